/*
 * Shows a list of messages fetched over HTTP, filtered by a date-range spinner, with a total count
 * below it. onCreate and the refresh button both call WebGetList with the spinner position. Each
 * reply is split into rows on commas and fields on '$', handed to T1amgAdapter, and counted into
 * msgnum. The click handler reads the shared list and msgnum fields, stores the tapped row's first
 * field in the application object through PSetAID, and opens T1msgdis. Failures open Mymsg with a
 * message text taken from MyApp.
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

public class T1altmsg extends AppCompatActivity {

    private Spinner t1_date;
    private String[] s_date;
    private String[] list;  //列表数据信息
    /**
     * Row count as text; "0" marks the placeholder row shown for an empty reply, and the click
     * handler uses it to ignore taps.
     */
    private String msgnum;  //列表数据条数

    private ListView cuslv;
    private ImageButton t1_back;
    private Button btn_fresh;
    private MyApp tmpApp;
    private TextView t1_msg;
    private T1amgAdapter sAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altmsg);
        // 设置状态栏颜色 ----------------
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        // Must run first, since every later step and WebGetList read their settings through
        // tmpApp.
        Sta();  //初始化变量

        try
        {
            //日期初始化
            s_date = ("全部,本日,本周,本月").split(",");
            t1_date = (Spinner) findViewById(R.id.t1_amg_date);
            ArrayAdapter<String> aa = new ArrayAdapter<>(T1altmsg.this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(aa);

            //ListView 列表初始化
            msgnum = "";
            // Position 0 is the first spinner entry (全部), so the first load matches the spinner's
            // default selection.
            String res = WebGetList("0");
            if (res.equals(""))
            {
                // An empty reply, whether from no data, a non-200 status or a failed request,
                // becomes one row of four blank fields so the adapter has something to draw;
                // msgnum is set to "0" so that row is not counted as a record.
                res = " $ $ $ ";
                msgnum = "0";
            }

            list = res.split(",");
            // Otherwise the count is the number of comma-separated rows; e.g. "a$b$c$d,e$f$g$h"
            // gives 2.
            if (msgnum.equals("")){ msgnum = Integer.toString(list.length);  }  // 记录条数
            //列表初始化
            cuslv = (ListView) findViewById(R.id.t1_amg_cuslv);
            sAdapter = new T1amgAdapter(T1altmsg.this, list);
            cuslv.setAdapter(sAdapter);
        }
        catch (Exception ex)
        {

            // Any exception during setup shows Mymsg with the start message and returns before the
            // listeners and the total label are set.
            String tmpStr = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpStr);
            intent.setClass(T1altmsg.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        cuslv.setOnItemClickListener(  // 监听点击事件
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {    //arg2:从0开始为第一行
                        if (msgnum.equals("0")) { return; }

                        //第一个字段为AID
                        String aid = list[arg2].split("\\$")[0];

                        //取AID  ----------------
                        tmpApp.PSetAID(aid);
                        //转向一级页面
                        Intent intent = new Intent(T1altmsg.this, T1msgdis.class);
                        startActivity(intent);
                    }
                }
        );

        //通过ID找到按钮
        btn_fresh = (Button) findViewById(R.id.t1_amg_refresh);
        btn_fresh.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    //取各参数值  ----------------
                    String sta_date = Integer.toString(t1_date.getSelectedItemPosition());   //被选中的下拉菜单位置 -0
                    //---------  列表初始化 ------------------

                    msgnum = ""; //数量清空
                    String res = WebGetList(sta_date);
                    if (res.equals(""))
                    {
                        res = " $ $ $ ";
                        msgnum = "0";
                    }

                    list = res.split(",");
                    if (msgnum.equals("")){ msgnum = Integer.toString( list.length);  } //记录条数

                    //列表初始化
                    cuslv = (ListView) findViewById(R.id.t1_amg_cuslv);
                    // A new adapter replaces the old one rather than updating it, and list and
                    // msgnum now describe the new rows for the click handler.
                    sAdapter = new T1amgAdapter(T1altmsg.this, list);
                    cuslv.setAdapter(sAdapter);

                    //刷新消息数量
                    String tmpMsg = "合计：" + msgnum;
                    t1_msg = (TextView) findViewById(R.id.t1_amg_msg);
                    t1_msg.setText(tmpMsg);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        //通过ID找到按钮
        t1_back = (ImageButton) findViewById(R.id.t1_amg_back);
        t1_back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新信息数量
        String tmpMsg = "合计：" + msgnum;
        t1_msg = (TextView) findViewById(R.id.t1_amg_msg);
        t1_msg.setText(tmpMsg);
    }

    private void Sta()
    {
        tmpApp = (MyApp)getApplication();
    }

    private String WebGetList(String uion)
    {
        String strResult = "";

        //取各参数值  ----------------
        String DCODE = tmpApp.PGetDCODE(); //分公司代码
        String UID = tmpApp.PGetPcode(); //用户工号
        // Codes longer than nine characters lose their first eight; a twelve-character code keeps
        // only its last four.
        if (UID.length()>9){ UID = UID.substring(8); }  //减掉分公司代码
        String IPadress = tmpApp.PGetUrl();
        String Second = tmpApp.PGetSecond();

        String UTOK = tmpApp.PGetDTOK();

        //字符串拼接
        Random ui = new Random();
        // RndID is a fresh value from 0 to 9999 on each call, so two requests with the same
        // filters still produce different URLs.
        int UIRndID = ui.nextInt(10000);  //取10000以内随机数
        String str_uirnd = Integer.toString(UIRndID);

        final String serverUrl = "http://" + IPadress + "/mp/T1MsgList.aspx?DCODE=" + DCODE +
                "&UID=" + UID + "&UCHK=" + Second + "&UTOK=" + UTOK +
                "&UION="+uion+"&RndID=" +str_uirnd;

        HttpURLConnection connection;
        try {
            URL url = new URL(serverUrl);

            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);  //连接超时时间
            connection.setReadTimeout(50000); //读取超时时间
            connection.setRequestMethod("GET");  // 设置请求方式
            connection.connect(); //开始连接

            // Any other status leaves strResult empty, which the callers turn into the placeholder
            // row.
            if (connection.getResponseCode() == 200) {  //判断反馈是否成功
                InputStream inputStream = connection.getInputStream();  //获取io流
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without their line breaks, so rows must be separated by
                    // commas, not newlines.
                    response.append(line);
                }
                strResult = response.toString();

                //去掉json格式
                int loc = strResult.indexOf("]}",0);
                if (loc>0) //找到结束符
                {
                    String tmpStr = strResult.substring(1,loc+1);
                    strResult = tmpStr.substring(1,tmpStr.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            // On any exception the network-error text from MyApp is shown in Mymsg and "" is
            // returned, so the caller still builds the placeholder list.
            String tmpStr = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpStr);
            intent.setClass(T1altmsg.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }

        return strResult;
    }
}
