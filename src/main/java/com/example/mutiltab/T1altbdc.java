/*
 * Shows a list fetched from the web service, filtered by a date-range spinner whose entries are
 * all, today, this week and this month. onCreate builds the spinner, calls WebGetList with range
 * "0", splits the reply into list and binds it through T1abdAdapter. The refresh button repeats
 * those steps using the spinner's current position. The load, refresh and item-click code share
 * list and msgnum: msgnum "0" marks the placeholder row used when nothing came back. Tapping a
 * real row stores that row's first field with tmpApp.PSetAID and then opens T1bdcdis.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

//=========================================================================
public class T1altbdc extends AppCompatActivity {

    protected static final String TAG = "T1altbdc";
    /**
     * Application object that supplies the connection settings and messages, and receives the id
     * of the tapped row.
     */
    private MyApp tmpApp;
    private TextView t1_msg;
    private Spinner t1_date;
    private String[] s_date;
    /**
     * Rows of the last reply, split on commas; each row is split on "$" when it is used. When the
     * reply was empty it holds a single placeholder row.
     */
    private String[] list;
    /**
     * Row count shown after "合计：" (total), kept as text; "0" marks the placeholder list and makes
     * item taps return without acting.
     */
    private String msgnum;
    private ListView cuslv;
    private T1abdAdapter sAdapter;
    private Button btn_fresh;
    private ImageButton t1_back;


    //=========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altbdc);
        getWindow().setStatusBarColor( getResources().getColor(R.color.col_btitle));

        //读取变量
        tmpApp = (MyApp) getApplication();

        // Any exception while building the spinner or fetching and binding the list goes to the
        // catch. The catch opens Mymsg with the start-up message and returns, so the listeners and
        // the total label below are never set up.
        try {
            //构建日期选择框
            s_date = "全部,本日,本周,本月".split(",");
            t1_date = findViewById(R.id.t1_bdc_date);
            ArrayAdapter<String> adapter0 = new ArrayAdapter<>(this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(adapter0);

            //读取信息列表
            msgnum = "";
            // "0" is the first spinner entry, "全部" (all), so the first load matches the spinner's
            // default position.
            String json = WebGetList("0");  //默认全部
            // An empty reply comes from a network failure, a non-200 status or a body without
            // "]}". It becomes one row of blank fields so the adapter still has a row to show, and
            // msgnum is forced to "0" so the total reads 0 rather than 1.
            if (json.equals("")) {
                json = " $ $ ";
                msgnum = "0";
            }
            list = json.split(",");
            // Otherwise the total is the number of comma-separated rows; for example "a$b,c$d"
            // gives 2.
            if (msgnum.equals("")) msgnum = Integer.toString(list.length);

            //构建客户列表视图
            cuslv = findViewById(R.id.t1_bdc_cuslv);
            sAdapter = new T1abdAdapter(T1altbdc.this, list);
            cuslv.setAdapter(sAdapter);


        }catch (Exception e) {
            String msgstr = tmpApp.PGetMsgStart();
            Intent intent1 = new Intent();
            intent1.putExtra("MMSG", msgstr);
            intent1.setClass(T1altbdc.this, Mymsg.class);
            startActivityForResult(intent1, 400);
            return;
        }

        //*******************************************************************
        // 点击项以显示详细信息
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                //未载入列表则返回
                if (msgnum.equals("0")) return;

                //显示点击的一项
                String[] tmparr = list[position].split("\\$");
                // Field 0 of the tapped row; for the row "12$x$y" this is "12".
                String fid = tmparr[0];// 编号

                //显示
                tmpApp.PSetAID(fid);
                Intent i = new Intent(T1altbdc.this, T1bdcdis.class);
                startActivity(i);
            }
        });


        //*******************************************************************
        //转到刷新键
        btn_fresh = findViewById(R.id.t1_bdc_refresh);
        btn_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //日期选择Index
                    String date_idx = Integer.toString(t1_date.getSelectedItemPosition());

                    //读取信息列表
                    msgnum = "";
                    // Same sequence as onCreate, but with the spinner position as the range. A new
                    // adapter then replaces the old one and the total label is rewritten.
                    String json = WebGetList(date_idx);
                    if (json.equals("")) {
                        json = " $ $ ";
                        msgnum = "0";
                    }
                    list = json.split(",");
                    if (msgnum.equals("")) msgnum = Integer.toString(list.length);
                    cuslv = (ListView) findViewById(R.id.t1_bdc_cuslv);
                    sAdapter = new T1abdAdapter(T1altbdc.this, list);
                    cuslv.setAdapter(sAdapter);
                    //显示
                    String msgstr = "合计：" + msgnum;
                    t1_msg = (TextView) findViewById(R.id.t1_bdc_msg);
                    t1_msg.setText(msgstr);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //*******************************************************************
        //转回上页
        t1_back = findViewById(R.id.t1_bdc_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //显示总数
        String msgstr = "合计：" + msgnum;
        // Set after the initial load so the label shows the msgnum computed above.
        t1_msg = (TextView) findViewById(R.id.t1_bdc_msg);
        t1_msg.setText(msgstr);

    }//oncreate() end


    //========================================================================
    private String WebGetList(String date_idx) {

        //返回变量
        String result = "";

        //get参数发送至服务器
        String DCODE = tmpApp.PGetDCODE();
        // Builds a GET request from the settings on tmpApp. When UID is longer than 9 characters,
        // its first 8 characters are dropped before it goes into the query.
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        //长度超过9时从第9位截取
        if (UID.length() > 9) UID = UID.substring(8);


        //构建WEB服务的URL
        String url = "http://" + URL + "/mp/T1BdcList.aspx?DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&UION=" + date_idx + "&RndID=" + Integer.toString(new Random().nextInt(10000));

        // RndID is a random number from 0 to 9999 appended to the URL, so repeated requests have
        // different URLs.
        try {
            URL httpurl = new URL(url);
            //打开URL链接
            HttpURLConnection urlcon = (HttpURLConnection) httpurl.openConnection();

            //设置连接的超时时间
            urlcon.setConnectTimeout(50000);
            // 设置读取数据超时（此超时可定义为，与服务器已连接上，但服务器响应时间过长）
            urlcon.setReadTimeout(50000);

            // Both the connect and read timeouts are 50000 ms; if either runs out, the call throws
            // into the catch below.
            urlcon.setRequestMethod("GET");
            urlcon.connect();

            //返回的响应码
            int iCode = urlcon.getResponseCode();
            //如果为200则为成功
            if (iCode == 200) {
                InputStream is = urlcon.getInputStream();
                // 处理响应结果
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                // readLine strips line breaks, so a body that spans several lines is joined into
                // one string before "]}" is searched for.
                String responStr = response.toString();

                //截取JSON内容 e.g. [{..},{..},..]
                int pos = responStr.indexOf("]}", 0);
                // Example: for the body "{[x$y,z$w]}" pos is 9, dstr becomes "[x$y,z$w]" and
                // result becomes "x$y,z$w". Each cut drops one outer character, and a pos of 0 or
                // -1 leaves result as "".
                if (pos > 0) {
                    String dstr = responStr.substring(1, pos + 1);
                    result = dstr.substring(1, dstr.length() - 1);
                }
            }//if end


        } catch (Exception e) {
            // An exception opens Mymsg with the network-data message and returns "", which callers
            // treat as an empty list. A non-200 status also returns "", but shows no message.
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent1 = new Intent();
            intent1.putExtra("MMSG", msgstr);
            intent1.setClass(this, Mymsg.class);
            startActivityForResult(intent1, 400);
            return "";
        }

        return result;

    }//end of function



}//class end
