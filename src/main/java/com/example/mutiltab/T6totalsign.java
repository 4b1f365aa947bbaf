/*
 * Shows a filterable summary list whose rows come from a web service over HTTP GET. onCreate fills
 * the department spinner from T1TolWorkGet and the plan and link spinners from T1TolSignGet, then
 * shows a one-row placeholder list. Pressing OK sends the four selections to T1TolSign and
 * rebuilds the list from the comma-separated reply, each row being a '$'-separated record. Tapping
 * a row opens T6totalsignmem with that row's first field and the date index. All three web helpers
 * build the same credential query from MyApp and cut the reply down the same way; on an exception
 * they open Mymsg with request code 400 and return an empty string.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalsign extends AppCompatActivity {
    private ImageButton t1_back;
    private Button btn_ok;
    private Spinner t1_date;
    private Spinner t1_plan;
    private Spinner t1_link;
    private Spinner t1_depart;
    /**
     * Backing arrays for the four spinners; only the department entry's text is sent, the other
     * three are sent as selected positions.
     */
    private String[] s_date;
    private String[] s_depart;
    private String[] s_plan;
    private String[] s_link;
    private ListView tollv;
    /**
     * Rows currently shown; the item-click listener indexes this by position, so it is always
     * replaced together with the adapter built from it.
     */
    private String[] tollist;
    private T6tsAdapter toladapter;

    /**
     * Application object supplying the server host, the session values put in every query, and the
     * message texts for Mymsg.
     */
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalsign);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        try {
            // The selected index (0 to 4), not the label, is what goes to the server as UDAT.
            s_date = "今天,本周,上周,本月,上月".split(",");
            t1_date = (Spinner) findViewById(R.id.t1_ts_date);
            ArrayAdapter<String> adapter_date=new ArrayAdapter<String>(T6totalsign.this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(adapter_date);

            // The "无" entry is prepended so that position 0 means no department; the OK handler
            // takes the text after the first '_' of any other entry.
            String tmp = "无,"+ WebGetDep("0", "0");
            s_depart = tmp.split(",");
            t1_depart = (Spinner) findViewById(R.id.t1_ts_depart);
            ArrayAdapter<String> adapter_depart = new ArrayAdapter<String>(T6totalsign.this, R.layout.font_spinner, s_depart);
            t1_depart.setAdapter(adapter_depart);

            tmp=WebGetType();
            String[] aa =tmp.split(";");
            int bb = aa.length;
            String dd ="";
            String ff="";
            // plan and link lists are separated by ';'
            if (bb>1){
                dd = aa[0];
                ff = aa[1];
            }
            // When the reply has fewer than two ';' parts, dd and ff stay empty and
            // "无,".split(",") yields just ["无"], because split drops trailing empty strings.
            tmp = "无,"+dd;
            String tmp2 = "无,"+ff;
            s_plan = tmp.split(",");
            t1_plan = (Spinner) findViewById(R.id.t1_ts_plan);
            ArrayAdapter<String> adapter_plan = new ArrayAdapter<String>(T6totalsign.this, R.layout.font_spinner, s_plan);
            t1_plan.setAdapter(adapter_plan);

            s_link = tmp2.split(",");
            t1_link = (Spinner) findViewById(R.id.t1_ts_link);
            ArrayAdapter<String> adapter_link = new ArrayAdapter<String>(T6totalsign.this, R.layout.font_spinner, s_link);
            t1_link.setAdapter(adapter_link);

            // Placeholder of one row whose first '$' field is a single space, which the click
            // listener treats as no record.
            tmp = " $ $ $ $ ";
            tollist = tmp.split(",");
            tollv = (ListView) findViewById(R.id.t1_ts_tollv);
            toladapter = new T6tsAdapter(T6totalsign.this, tollist);
            tollv.setAdapter(toladapter);
        }
        catch (Exception ex){
            // Any setup failure shows the start message through Mymsg and returns early, so the
            // click listeners below are never attached.
            String msgstart = tmpApp.PGetMsgStart();
            Intent intent;
            intent = new Intent();
            intent.putExtra("MMSG",msgstart);
            //指定跳转
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        tollv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String tmp = tollist[position];
                // For the placeholder, " $ $ $ $ ".split("\\$") gives five " " fields, so pcode is
                // " " and no screen opens.
                String[] aa= tmp.split("\\$");

                String pcode = aa[0];
                // The detail screen receives the same date index so it queries the same range.
                String udat = Integer.toString(t1_date.getSelectedItemPosition());
                if (!pcode.equals(" ")){
                    Intent intent;
                    intent = new Intent();
                    intent.putExtra("PCODE",pcode);
                    intent.putExtra("UDAT",udat);
                    //指定跳转
                    intent.setClass(T6totalsign.this, T6totalsignmem.class);
                    //启动，正好返回也能监听到
                    startActivityForResult(intent, 0);
                }

            }
        });

        btn_ok = (Button)findViewById(R.id.t1_ts_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String udat = Integer.toString(t1_date.getSelectedItemPosition());
                    // Position 0 of plan and link is the prepended "无", so "0" means no filter for
                    // that field.
                    String ssplan = Integer.toString(t1_plan.getSelectedItemPosition());
                    String sslink = Integer.toString(t1_link.getSelectedItemPosition());

                    String sdep = t1_depart.getSelectedItem().toString();
                    String udep = "";
                    if (!sdep.equals("无")) {
                        // For example "Sales_12" gives "12"; an entry with no '_' throws here, and
                        // the catch below only logs it, leaving the list unchanged.
                        udep = sdep.split("_")[1];
                    }
                    // Disabled while the request runs and re-enabled once the new adapter is set.
                    btn_ok.setEnabled(false);
                    String tmp = WebGetList(udat, udep, ssplan, sslink);
                    // An empty string covers a non-200 status, a reply without "]}" and a request
                    // failure; each shows the placeholder row.
                    if (tmp.equals("")) {
                        tmp = " $ $ $ $ ";
                    }
                    tollist = tmp.split(",");
                    tollv = (ListView) findViewById(R.id.t1_ts_tollv);
                    toladapter = new T6tsAdapter(T6totalsign.this, tollist);
                    tollv.setAdapter(toladapter);
                    btn_ok.setEnabled(true);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });


        t1_back = (ImageButton)findViewById(R.id.t1_ts_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the department list from T1TolWorkGet with the given UCON and USEL values and
     * returns the comma-separated body text, or "" when the status is not 200 or no "]}" is found.
     */
    private String WebGetDep(String ucon,String usel) {
        String tmpstr = "";
        String pcode = "";
        String dcode = "";
        String ucode = "";
        String upass = "";
        String utok = "";

        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        ucode = pcode;
        // Only codes longer than 9 characters are cut: a 12-character code keeps its last 4
        // characters, while a 9-character one is sent whole.
        if (pcode.length() > 9) {
            ucode = pcode.substring(8);
        }

        upass = tmpApp.PGetUrl();
        // pcode is reused here and now holds the value sent as UCHK, not the user code.
        pcode = tmpApp.PGetSecond();
        utok = tmpApp.PGetDTOK();
        Random rand = new Random();
        // Gives each request URL a RndID between 0 and 9999.
        int iran = rand.nextInt(10000);
        String rndid = Integer.toString(iran);

        String tmpurl = "http://" + upass + "/mp/T1TolWorkGet.aspx" + "?DCODE=" + dcode + "&UID=" + ucode + "&UCHK=" + pcode + "&UTOK=" + utok + "&UCON=" + ucon + "&USEL=" + usel + "&RndID=" + rndid;

        try {
            URL url = new URL(tmpurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are in milliseconds, so a stalled connect or read waits up to 50
            // seconds before throwing into the catch below.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            //访问数据
            int code = connection.getResponseCode();
            // Any other status returns "" without showing a message, unlike an exception.
            if(code == 200){
                InputStream is = connection.getInputStream();
                //下面对获取到的输入流进行读取
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line reply is joined into one string
                // with no separators.
                while((line = reader.readLine())!=null){
                    response.append(line);
                }
                String aa = response.toString();
                int bb = aa.indexOf("]}", 0);

                // bb > 0 skips both a missing marker (-1) and one at index 0. Example: "{[a,b]}"
                // has bb = 5; substring(1, 6) gives "[a,b]", and the second cut gives "a,b".
                if (bb > 0) {
                    aa = aa.substring(1, bb + 1);
                    aa = aa.substring(1, aa.length() - 1);

                    tmpstr = aa;
                }
            }
        } catch (Exception e){
            // On any exception, shows the network-data message through Mymsg with request code 400
            // and returns "".
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent;
            intent = new Intent();
            intent.putExtra("MMSG",msgstr);
            //指定跳转
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return tmpstr;
    }

    /**
     * Same request and parsing steps as WebGetDep, against T1TolSignGet without UCON and USEL;
     * onCreate expects the body to hold the plan list and link list split by ';'.
     */
    private String WebGetType() {
        String tmpstr = "";
        String pcode = "";
        String dcode = "";
        String ucode = "";
        String upass = "";
        String utok = "";

        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        ucode = pcode;
        if (pcode.length() > 9) {
            ucode = pcode.substring(8);
        }

        upass = tmpApp.PGetUrl();
        pcode = tmpApp.PGetSecond();
        utok = tmpApp.PGetDTOK();
        Random rand = new Random();
        int iran = rand.nextInt(10000);
        String rndid = Integer.toString(iran);

        String tmpurl = "http://" + upass + "/mp/T1TolSignGet.aspx" + "?DCODE=" + dcode + "&UID=" + ucode + "&UCHK=" + pcode + "&UTOK=" + utok + "&RndID=" + rndid;

        try {
            URL url = new URL(tmpurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            //访问数据
            int code = connection.getResponseCode();
            if(code == 200){
                InputStream is = connection.getInputStream();
                //下面对获取到的输入流进行读取
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while((line = reader.readLine())!=null){
                    response.append(line);
                }
                String aa = response.toString();
                int bb = aa.indexOf("]}", 0);

                if (bb > 0) {
                    aa = aa.substring(1, bb + 1);
                    aa = aa.substring(1, aa.length() - 1);

                    tmpstr = aa;
                }
            }
        } catch (Exception e){
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent;
            intent = new Intent();
            intent.putExtra("MMSG",msgstr);
            //指定跳转
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return tmpstr;
    }

    /**
     * Queries T1TolSign with the date index, department code, plan index and link index, returning
     * the comma-separated rows or "" on any failure.
     */
    private String WebGetList(String Tday,String code,String plan,String work) {

        String pcode = "";
        String dcode = "";
        String ucode = "";
        String upass = "";
        String utok = "";

        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        ucode = pcode;
        if (pcode.length() > 9) {
            ucode = pcode.substring(8);
        }

        upass = tmpApp.PGetUrl();
        pcode = tmpApp.PGetSecond();
        utok = tmpApp.PGetDTOK();
        Random rand = new Random();
        int iran = rand.nextInt(10000);
        String rndid = Integer.toString(iran);

        // The department code goes out as UDEP and is empty when "无" is selected; the status
        // variable below is code1 because code is taken by this parameter.
        String tmpurl = "http://" + upass + "/mp/T1TolSign.aspx" + "?DCODE=" + dcode + "&UID=" + ucode + "&UCHK=" + pcode + "&UTOK=" + utok + "&UDAT=" + Tday + "&UDEP=" + code + "&UPLAN=" + plan + "&ULINK="+work +"&RndID=" + rndid;

        String tmpstr = "";
        try {
            URL url = new URL(tmpurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            //访问数据
            int code1 = connection.getResponseCode();
            if (code1 == 200) {
                InputStream is = connection.getInputStream();
                //下面对获取到的输入流进行读取
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String aa = response.toString();
                // The same cut as in WebGetDep: the result is the text from index 2 up to, but not
                // including, the first "]}".
                int bb = aa.indexOf("]}", 0);

                if (bb > 0) {
                    aa = aa.substring(1, bb + 1);
                    aa = aa.substring(1, aa.length() - 1);

                    tmpstr = aa;
                }
            }
        } catch (Exception e){
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent;
            intent = new Intent();
            intent.putExtra("MMSG",msgstr);
            //指定跳转
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return tmpstr;
    }

}
