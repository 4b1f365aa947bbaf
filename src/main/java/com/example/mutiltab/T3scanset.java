/*
 * Shows a single-choice list of rows fetched from the server and lets one row be picked for
 * editing. onCreate and the refresh button both call WebGetList, split its comma-separated reply
 * into rows and pass them to T3ssAdapter, which splits each row on "$". A long press stores the
 * row's first field as the shared ID in MyApp and opens a context menu. Choosing the menu's one
 * item starts T3scansetedt, which reads that ID back, so the ID must be stored before the edit
 * screen opens. msgnum holds the row count shown in the total label, or "0" when there are no
 * rows.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T3scanset extends AppCompatActivity {
    protected static final String TAG = null;
    private T3ssAdapter sAdapter;
    /**
     * Rows from the last load, one comma-separated entry each; the long-click handler indexes it
     * by list position, so it must be the same array the adapter was given.
     */
    private String [] list;
    private ListView cuslv;
    private MyApp tmpApp;
    private Button t3_fresh;
    private ImageButton t3_back;
    /**
     * Row count as text for the total label; "0" marks the placeholder row that stands for an
     * empty reply, and the long-click handler checks for it.
     */
    private String msgnum;
    private TextView t3_msg;    //提示信息文本框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3scanset);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        // Any exception while loading or binding shows the start message in Mymsg and returns, so
        // in that case the long-click, refresh and back listeners and the total label are never
        // set up.
        try {
            // Cleared first so the check after splitting can tell a normal reply from the
            // empty-reply case.
            msgnum="";
            String msg = WebGetList();
            // An empty reply (a non-200 response, no "]}" in the body, or a failed request)
            // becomes one row of three blank fields, so the adapter still finds three
            // "$"-separated parts, and msgnum becomes "0".
            if (msg.equals("")) {
                msg=" $ $ ";
                msgnum="0";
            }
            list = msg.split(",");

            // Otherwise the count is the number of comma-separated rows; for example "1$a$x,2$b$y"
            // gives "2".
            if (msgnum.equals("")) msgnum=Integer.toString(list.length);

            //绑定ListView ,配置适配器Adapter
            cuslv = (ListView) findViewById(R.id.t3_ss_cuslv);
            sAdapter = new T3ssAdapter(this, list);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);   //设置ListView里的项只能单选
        } catch (Exception e) {
            String tmp=tmpApp.PGetMsgStart();
            Intent i=new Intent();
            i.putExtra("MMSG",tmp);
            i.setClass(T3scanset.this, Mymsg.class);
            T3scanset.this.startActivityForResult(i,400);
            return;
        }

        //ContextMenu 长按响应事件
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            //li:     1: ListView
            //v:      2: 当前项的视图对象
            //p:      3: 当前项的索引
            //eles:   4: id没用
            public boolean onItemLongClick(AdapterView<?> li, View v, int i, long eles) {
                // The placeholder row has no real ID; returning true consumes the press so no menu
                // opens.
                if (msgnum.equals("0")) {
                    return true;
                }
                String msg = list[i];
                // The ID is the text before the first "$"; for example "17$A01$note" stores "17".
                String myid = msg.split("\\$")[0];
                tmpApp.PSetAID(myid);

                //给listview添加上下文菜单
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
                        //(组ID,菜单ID,显示的顺序,显示的名称)
                        menu.add(0, 0, 0, "修改");
                    }
                });
                return false;//返回false，长按后继续弹出上下文菜单
            }
        });

        //刷新按钮
        t3_fresh = (Button) findViewById(R.id.t3_ss_fresh);
        t3_fresh.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the onCreate load and also rewrites the total label; unlike in onCreate,
                // an exception here is only printed.
                try {
                    msgnum="";
                    String msg = WebGetList();
                    if (msg.equals("")) {
                        msg = " $ $ ";
                        msgnum="0";
                    }
                    list = msg.split(",");
                    if (msgnum.equals("")) msgnum=Integer.toString(list.length);

                    //绑定ListView ,配置适配器Adapter
                    cuslv = (ListView) findViewById(R.id.t3_ss_cuslv);
                    sAdapter = new T3ssAdapter(T3scanset.this, list);
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);   //设置ListView里的项只能单选

                    msg = "合计：" + msgnum;
                    t3_msg = (TextView) findViewById(R.id.t3_ss_msg);
                    t3_msg.setText(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //退出
        t3_back=(ImageButton)findViewById(R.id.t3_ss_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T3scanset.this.finish();
            }
        });

        // Reached only when the first load succeeded; shows the row count, or 0 for an empty
        // reply.
        String msg="合计："+msgnum;
        t3_msg = (TextView) findViewById(R.id.t3_ss_msg);
        t3_msg.setText(msg);
    }

    /**
     * Builds a GET request from the login values held in MyApp and returns the body with its first
     * two characters and the closing "]}" removed. It returns "" on a non-200 response, when "]}"
     * is not found after the start, or on an exception; an exception also opens Mymsg with the
     * network-error message.
     */
    private String WebGetList() {
        String rmsg="";

        //获得登录参数
        String mydcode=tmpApp.PGetDCODE();      //接口号
        String mypcode=tmpApp.PGetPcode();      //个人ID
        String url=tmpApp.PGetUrl();
        String mcons=tmpApp.PGetSecond();

        // A code longer than 9 characters keeps only the part from index 8 on; for example, 12
        // characters leaves the last 4.
        if (mypcode.length()>9) mypcode=mypcode.substring(8);

        String token=tmpApp.PGetDTOK();

        Random rd = new Random();
        int  rid = rd.nextInt(10000);

        //附加随机数参数
        String wmset="http://" + url + "/mp/T3scanset.aspx?DCODE="+mydcode+"&UID=" + mypcode + "&UCHK="+mcons+"&UTOK="+ token;
        wmset +="&RndID="+Integer.toString(rid);

        try {
            URL connurl= new URL(wmset);

            //跟服务器建立连接  建立Http链接
            HttpURLConnection conn = (HttpURLConnection) connurl.openConnection();
            // Both timeouts are in milliseconds, so each is 50 seconds.
            conn.setConnectTimeout(50000);  //超时时间
            conn.setReadTimeout(50000);     //超时时间
            conn.setRequestMethod("GET");   //请求方式

            conn.connect();
            int code = conn.getResponseCode();
            if (code == 200) {
                //表明返回200(连接成功)
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String tmpStr;
                // readLine drops line breaks, so a multi-line body is joined into one string.
                while ((tmpStr = bufferedReader.readLine()) != null) {
                    stringBuilder.append(tmpStr);
                }
                tmpStr=stringBuilder.toString();

                // For example, in {[1$A$x,2$B$y]} the "]}" is at index 13; the first substring
                // gives [1$A$x,2$B$y] and the second strips the brackets, leaving 1$A$x,2$B$y.
                int idx=tmpStr.indexOf("]}",0);
                if (idx>0) {
                    rmsg=tmpStr.substring(1,idx+1);
                    rmsg=rmsg.substring(1,rmsg.length()-1);
                }
            }
        } catch (Exception e) {
            //访问网络异常
            String tmp=tmpApp.PGetMsgNetData();
            Intent i=new Intent();
            i.putExtra("MMSG",tmp);
            i.setClass(T3scanset.this, Mymsg.class);
            T3scanset.this.startActivityForResult(i,400);
            return "";
        }
        return rmsg;
    }

    //contextMenu事件处理函数
    public boolean onContextItemSelected(MenuItem item) {
        // Item 0 is the edit entry added on long press; the edit screen reads the ID stored at
        // that press.
        if(item.getItemId()==0){
            Intent i = new Intent(T3scanset.this, T3scansetedt.class);
            startActivity(i);
        }
        return true;
    }
}
