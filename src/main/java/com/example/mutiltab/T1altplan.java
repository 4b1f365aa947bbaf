/*
 * Lists plans fetched over HTTP, filtered by three spinners (date range, handled state and plan
 * type), and shows a total. The type spinner is filled from one request (WebGetType) and the list
 * from another (WebGetList), both on create and, for the list, again on the query button. The
 * reply is split into rows on commas and fields on '$'. The list, msgnum and the application
 * object are shared by the handlers: a tap stores the row's first three fields in MyApp and opens
 * T4plandis. A long press stores them too and builds a context menu whose entries depend on flags
 * from MyApp, and onContextItemSelected opens the screen for the chosen entry.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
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

public class T1altplan extends AppCompatActivity {

    private Spinner t4_date;
    private Spinner t4_cl; //处理情况
    private Spinner t4_type; //计划分类
    private String[] s_date;
    private String[] s_cl;
    private String[] s_type;


    /**
     * One element per row, each a '$'-separated record beginning AID, KHBH, NAME; the array is
     * replaced whole on each load.
     */
    private String[] list;  //列表数据信息
    /**
     * Row count as text; "0" marks the placeholder row, and both click handlers return early on
     * it.
     */
    private String msgnum;  //列表数据条数

    private MyApp tmpApp;
    private ListView cus_listview;
    private Button t4_fresh;
    private ImageButton t4_back;
    private TextView t4_msg;
    private T4plAdapter sAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altplan);
        // 设置状态栏颜色 ----------------
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        // Must run before any request, since WebGetType and WebGetList read every setting through
        // tmpApp.
        Sta();  //初始化变量

        try
        {
            //日期初始化------------------------------
            s_date = ("全部,本日,本周,本月").split(",");
            t4_date = (Spinner) findViewById(R.id.t4_date);
            ArrayAdapter<String> aa = new ArrayAdapter<>(T1altplan.this, R.layout.font_spinner, s_date);
            t4_date.setAdapter(aa);

            //处理情况初始化------------------------------
            s_cl = ("未处理,已处理,全部").split(",");
            t4_cl = (Spinner) findViewById(R.id.t4_cl);
            ArrayAdapter<String> aa1 = new ArrayAdapter<>(T1altplan.this, R.layout.font_spinner, s_cl);
            t4_cl.setAdapter(aa1);

            //计划分类初始化------------------------------
            String res_type = "行动分类," + WebGetType();
            s_type = res_type.split(",");
            t4_type = (Spinner) findViewById(R.id.t4_ptype);
            ArrayAdapter<String> aa2 = new ArrayAdapter<>(T1altplan.this, R.layout.font_spinner, s_type);
            t4_type.setAdapter(aa2);

            //ListView 列表初始化------------------------------
            msgnum = "";
            // All three filters start at 0, the first entry of each spinner, matching their
            // default selections.
            String res = WebGetList("0", "0", "0");
            if (res.equals(""))
            {
                // An empty reply becomes one row of seven blank fields for the adapter to draw;
                // msgnum "0" keeps it from being counted and makes the click handlers ignore it.
                res = " $ $ $ $ $ $ ";
                msgnum = "0";
            }

            list = res.split(",");
            // Otherwise the count is the number of comma-separated rows.
            if (msgnum.equals("")){ msgnum = Integer.toString(list.length);  }  // 记录条数
            //列表初始化
            cus_listview = (ListView) findViewById(R.id.t4_listview);
            sAdapter = new T4plAdapter(T1altplan.this, list);
            cus_listview.setAdapter(sAdapter);
        }
        catch (Exception ex)
        {

            // Any exception during setup shows Mymsg with the start message and returns before the
            // listeners and the total label are set.
            String tmpStr = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpStr);
            intent.setClass(T1altplan.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        cus_listview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {    //arg2:从0开始为第一行
                        if (msgnum.equals("0")) { return; }

                        //AID$KHBH$NAME$...
                        String[] arr = list[arg2].split("\\$");
                        String aid = arr[0];
                        String khbh = arr[1];
                        String name = arr[2];

                        //转向一级页面
                        //取aid  ----------------
                        tmpApp.PSetAID(aid);
                        tmpApp.PSetKHBH(khbh);
                        tmpApp.PSetNAME(name);

                        // The selection travels only through MyApp; the Intent carries no extras.
                        Intent intent = new Intent(T1altplan.this, T4plandis.class);
                        startActivity(intent);
                    }
                }
        );

        cus_listview.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0,
                                           View arg1, int arg2, long arg3)
            {

                // Returning true for the placeholder consumes the press, so no context menu
                // appears for it.
                if (msgnum.equals("0")) { return true; }

                //AID$KHBH$NAME$...
                String[] arr = list[arg2].split("\\$");
                String aid = arr[0];
                String khbh = arr[1];
                String name = arr[2];

                // The row and the "PLAN" marker are stored in MyApp before the menu is built,
                // because the screens opened from the menu receive no extras.
                tmpApp.PSetFUN("PLAN");
                tmpApp.PSetAID(aid);
                tmpApp.PSetKHBH(khbh);
                tmpApp.PSetNAME(name);

                // The menu listener is set again on every long press, replacing the previous one;
                // the ListView calls it when the menu opens.
                cus_listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v,
                                                    ContextMenu.ContextMenuInfo menuInfo) {

                        // PGetCON is read as a string of flags by character: a "1" at index 3, 13,
                        // 6, 8 or 28 adds items 1 to 5 in that order, while item 0 is always
                        // added. The string needs at least 29 characters for the last check.
                        String ucon = tmpApp.PGetCON();
                        menu.add(0, 0, 0, "客户信息");
                        if (ucon.substring(3,4).equals("1")) //跟进action
                        {  menu.add(0, 1, 0, "新增跟踪");  }
                        if (ucon.substring(13,14).equals("1")) //修改计划
                        {  menu.add(0, 2, 0, "修改计划");  }
                        if (ucon.substring(6,7).equals("1")) //新增意向
                        {  menu.add(0, 3, 0, "新增意向");  }
                        if (ucon.substring(8,9).equals("1")) //客户任务
                        {  menu.add(0, 4, 0, "客户任务");  }
                        if (ucon.substring(28,29).equals("1")) //发送短信
                        {  menu.add(0, 5, 0, "发送短信");  }
                    }
                });

                // Returning false leaves the press unconsumed, so the ListView goes on to show its
                // context menu.
                return false;

            }
        });

        //通过ID找到按钮
        t4_fresh = (Button) findViewById(R.id.t4_quy_btn);
        t4_fresh.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    // 查询按钮事件 -----------------
                    //取各参数值  ----------------
                    String sta_date = Integer.toString(t4_date.getSelectedItemPosition());   //被选中的下拉菜单位置 -0
                    String sta_ptype = Integer.toString(t4_type.getSelectedItemPosition());   //被选中的下拉菜单位置 -0
                    String sta_icl = Integer.toString(t4_cl.getSelectedItemPosition());   //被选中的下拉菜单位置 -0
                    //---------  列表初始化 ------------------

                    msgnum = ""; //数量清空
                    String res = WebGetList(sta_date, sta_ptype, sta_icl);
                    if (res.equals(""))
                    {
                        // Empty reply becomes the same seven-field placeholder row with a count of
                        // "0".
                        res = " $ $ $ $ $ $ ";
                        msgnum = "0";
                    }

                    list = res.split(",");
                    if (msgnum.equals("")){ msgnum = Integer.toString( list.length);  } //记录条数

                    //列表初始化
                    cus_listview = (ListView) findViewById(R.id.t4_listview);
                    sAdapter = new T4plAdapter(T1altplan.this, list);
                    // The whole adapter is rebuilt, so the click and menu handlers, which read
                    // list and msgnum, see the new rows.
                    cus_listview.setAdapter(sAdapter);

                    //刷新消息数量
                    String tmpMsg = "合计：" + msgnum;
                    t4_msg = (TextView) findViewById(R.id.t4_msg);
                    t4_msg.setText(tmpMsg);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        //通过ID找到按钮
        t4_back = (ImageButton) findViewById(R.id.t4_back);
        t4_back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新信息数量
        String tmpMsg = "合计：" + msgnum;
        t4_msg = (TextView) findViewById(R.id.t4_msg);
        t4_msg.setText(tmpMsg);
    }

    private void Sta()
    {
        tmpApp = (MyApp)getApplication();
    }

    private String WebGetType()
    {
        String strResult = "";

        //取各参数值  ----------------
        String DCODE = tmpApp.PGetDCODE(); //分公司代码
        String UID = tmpApp.PGetPcode(); //用户工号
        // Codes longer than nine characters lose their first eight; e.g. a twelve-character code
        // keeps its last four.
        if (UID.length()>9){ UID = UID.substring(8); }  //减掉分公司代码
        String IPadress = tmpApp.PGetUrl();
        String Second = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        //字符串拼接
        Random ui = new Random();
        // RndID is a fresh value from 0 to 9999 per call, so repeated requests have different
        // URLs.
        int UIRndID = ui.nextInt(10000);  //取10000以内随机数
        String str_uirnd = Integer.toString(UIRndID);

        final String serverUrl = "http://" + IPadress + "/mp/T4ListGet.aspx?DCODE=" + DCODE +
                "&UID=" + UID + "&UCHK=" + Second + "&UTOK=" + UTOK+
                "&RndID=" +str_uirnd;

        HttpURLConnection connection;
        try {

            URL url = new URL(serverUrl);

            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);  //连接超时时间
            connection.setReadTimeout(50000); //读取超时时间
            connection.setRequestMethod("GET");  // 设置请求方式
            connection.connect(); //开始连接

            // Any other status leaves strResult empty, so the type spinner ends up holding only
            // its label.
            if (connection.getResponseCode() == 200) {  //判断反馈是否成功
                InputStream inputStream = connection.getInputStream();  //获取io流
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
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
            // On any exception the network-error text is shown in Mymsg and "" is returned,
            // leaving the spinner with only its label.
            String tmpStr = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpStr);
            intent.setClass(T1altplan.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }

        return strResult;
    }

    /**
     * ion, itw and icl are the date, type and handled-state spinner positions as text, and go out
     * as UION, UITW and UICL.
     */
    private String WebGetList(String ion, String itw, String icl)
    {
        String strResult = "";

        //取各参数值  ----------------
        String DCODE = tmpApp.PGetDCODE(); //分公司代码
        String UID = tmpApp.PGetPcode(); //用户工号
        if (UID.length()>9){ UID = UID.substring(8); }  //减掉分公司代码
        String IPadress = tmpApp.PGetUrl();
        String Second = tmpApp.PGetSecond();

        String UTOK = tmpApp.PGetDTOK();

        //字符串拼接
        Random ui = new Random();
        int UIRndID = ui.nextInt(10000);  //取10000以内随机数
        String str_uirnd = Integer.toString(UIRndID);

        final String serverUrl = "http://" + IPadress + "/mp/T4List.aspx?DCODE=" + DCODE +
                "&UID=" + UID + "&UCHK=" + Second + "&UTOK=" + UTOK +
                "&UION="+ion+"&UITW="+itw+"&UICL="+icl+"&RndID=" +str_uirnd;

        HttpURLConnection connection;
        try {
            URL url = new URL(serverUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);  //连接超时时间
            connection.setReadTimeout(50000); //读取超时时间
            connection.setRequestMethod("GET");  // 设置请求方式
            connection.connect(); //开始连接

            if (connection.getResponseCode() == 200) {  //判断反馈是否成功
                InputStream inputStream = connection.getInputStream();  //获取io流
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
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
            // On failure Mymsg shows the network-error text and "" is returned, which the caller
            // turns into the placeholder row.
            String tmpStr = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpStr);
            intent.setClass(T1altplan.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return strResult;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Item ids match those given in the menu builder. Each target screen is opened without
        // extras, after the long press has stored AID, KHBH, NAME and the PLAN marker in MyApp.
        switch (item.getItemId()) {
            case 0:
                startActivity(new Intent(T1altplan.this, T2basedis.class));
                break;
            case 1:
                startActivity(new Intent(T1altplan.this, T2baselink.class));
                break;
            case 2:
                startActivity(new Intent(T1altplan.this, T4planedit.class));
                break;
            case 3:
                startActivity(new Intent(T1altplan.this, T2baseadd.class));
                break;
            case 4:
                startActivity(new Intent(T1altplan.this, T2basework.class));//客户任务
                break;
            case 5:
                startActivity(new Intent(T1altplan.this, T2basesms.class));//发送短信
                break;
        }
        // Returns true for every id, including any not listed, so the selection is always treated
        // as handled.
        return true;
    }
}
