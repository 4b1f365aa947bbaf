/*
 * Shows the detail rows for one record chosen on the summary screen. It reads the PCODE and UDAT
 * extras that T6totalsign puts on its intent, queries T1TSignMem with them, and lists the
 * comma-separated reply as '$'-separated rows. OK repeats the same query to refresh the list. A
 * long press stores the row's first field through MyApp.PSetAID and offers a one-item context
 * menu. The request helper uses the same credential query, reply cutting and Mymsg error path as
 * the summary screen's helpers.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalsignmem extends AppCompatActivity {
    private ImageButton t1_back;
    private Button btn_ok;
    private ListView cuslv;
    /**
     * Rows currently shown; the long-click listener indexes this by position, so it is always
     * replaced together with the adapter.
     */
    private String[] list;
    /**
     * Record code and date index from the launching intent; both stay fixed for the life of this
     * screen and are reused by every refresh.
     */
    private String pcode;
    private String udat;
    private T6tsmAdapter sAdapter;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalsignmem);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        Bundle extras = getIntent().getExtras();

        pcode = extras.getString("PCODE");
        udat = extras.getString("UDAT");
        String tmp = "";
        tmpApp = (MyApp) getApplication();

        try {
            tmp = WebGetList(pcode,udat);

            // Six-field placeholder row used when the reply is empty, whether from a non-200
            // status, a missing "]}" or a request failure.
            if (tmp.equals("")) {
                tmp = " $ $ $ $ $ $ ";
            }
            list = tmp.split(",");
            cuslv = (ListView) findViewById(R.id.t1_tsm_tollv);
            sAdapter = new T6tsmAdapter(T6totalsignmem.this, list);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        catch (Exception ex){
            // A setup failure shows the start message and returns before any listener is attached.
            String msgstart = tmpApp.PGetMsgStart();
            Intent intent;
            intent = new Intent();
            intent.putExtra("MMSG",msgstart);
            //指定跳转
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // split(",") can return zero elements, for example ",".split(","), because
                // trailing empty strings are dropped; returning true consumes the press so no menu
                // opens.
                if (list.length==0){return true;}

                String tmp = list[position];
                String[] aa= tmp.split("\\$");
                String pcode = aa[0];
                // The first '$' field is stored in the application object, where it outlives this
                // screen.
                tmpApp.PSetAID(pcode);

                // The menu listener is installed again on every long press, replacing the previous
                // one.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        menu.add(0, 0, 0, "地址微调");
                    }
                });

                // Returning false leaves the long press unconsumed, so the ListView goes on to
                // show the context menu built by the listener above.
                return false;
            }
        });

        btn_ok = (Button)findViewById(R.id.t1_tsm_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Re-runs the query with the unchanged pcode and udat, so it only picks up
                    // server-side changes.
                    String tmp = WebGetList(pcode,udat);
                    if (tmp.equals("")) {
                        tmp = " $ $ $ $ $ $ ";
                    }
                    list = tmp.split(",");
                    cuslv = (ListView) findViewById(R.id.t1_tsm_tollv);
                    sAdapter = new T6tsmAdapter(T6totalsignmem.this, list);
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });

        t1_back = (ImageButton)findViewById(R.id.t1_tsm_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    /**
     * Sends the record code as MCODE and the date index as UDAT, returning the cut body text or
     * "".
     */
    private String WebGetList(String code,String tday) {
        String tmpstr = "";
        String pcode = "";
        String dcode = "";
        String ucode = "";
        String upass = "";
        String utok = "";

        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        ucode = pcode;
        // Codes longer than 9 characters lose their first 8 characters before being sent as UID.
        if (pcode.length() > 9) {
            ucode = pcode.substring(8);
        }

        upass = tmpApp.PGetUrl();
        // pcode now holds the value sent as UCHK; the code parameter is separate and goes out as
        // MCODE.
        pcode = tmpApp.PGetSecond();
        utok = tmpApp.PGetDTOK();
        Random rand = new Random();
        int iran = rand.nextInt(10000);
        String rndid = Integer.toString(iran);

        String tmpurl = "http://" + upass + "/mp/T1TSignMem.aspx" + "?DCODE=" + dcode + "&UID=" + ucode + "&UCHK=" + pcode + "&UTOK=" + utok + "&MCODE=" + code + "&UDAT=" + tday +"&RndID=" + rndid;

        try {
            URL url = new URL(tmpurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            //访问数据
            int code1 = connection.getResponseCode();
            if(code1 == 200){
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

                // For "{[a,b]}", bb is 5 and the two cuts leave "a,b"; a reply without "]}" leaves
                // tmpstr empty.
                if (bb > 0) {
                    aa = aa.substring(1, bb + 1);
                    aa = aa.substring(1, aa.length() - 1);

                    tmpstr = aa;
                }
            }
        } catch (Exception e){
            // An exception shows the network-data message through Mymsg and returns "", which the
            // callers replace with the placeholder row.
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
