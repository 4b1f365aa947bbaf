/*
 * Lets the user pick an activity for the device whose ID the list screen stored in MyApp, and
 * saves that choice to the server. onCreate shows the ID, fetches the activity list with
 * WebGetAction and fills a spinner with a placeholder entry followed by the comma-separated server
 * entries. The OK button takes the part after "_" in the chosen entry and sends it with the ID
 * through WebSetScanHd. A reply of "2" means saved and closes the screen; any other reply
 * re-enables the button and shows the execution-error message. Both web methods build a GET URL
 * from the same MyApp login values and trim the reply the same way.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T3scansetedt extends AppCompatActivity {

    protected static final String TAG = null;
    private MyApp tmpApp;
    private TextView t3_did;
    private Spinner t3_hdbh;
    /**
     * Spinner entries: the placeholder first, then server entries expected in the form
     * text_number.
     */
    private String [] s_hdbh;
    private Button btn_ok;
    private ImageButton t3_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3scansetedt);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        // A failure while filling the screen shows the start message and returns before the OK and
        // back buttons get listeners.
        try {
            String str=tmpApp.PGetAID();
            t3_did = (TextView) findViewById(R.id.t3_sse_did);
            t3_did.setText(str);

            // The placeholder always comes first; if WebGetAction returns "", the string "无,"
            // splits to just the placeholder because split drops trailing empty strings.
            str="无,"+WebGetAction();
            s_hdbh=str.split(",");


            //绑定
            t3_hdbh = (Spinner) findViewById(R.id.t3_sse_hdbh);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.font_spinner, s_hdbh);
            t3_hdbh.setAdapter(adapter2);

        } catch (Exception e) {
            String tmp = tmpApp.PGetMsgStart();
            Intent i=new Intent();
            i.putExtra("MMSG",tmp);
            i.setClass(T3scansetedt.this, Mymsg.class);
            T3scansetedt.this.startActivityForResult(i,400);
            return;
        }
        //确定按钮：更改设置
        btn_ok = (Button) findViewById(R.id.t3_sse_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String str = t3_hdbh.getSelectedItem().toString();
                    // The placeholder carries no activity number, so a prompt is shown instead of
                    // saving.
                    if (str.equals("无")) {
                        str = "请选择活动";
                        Intent i=new Intent();
                        i.putExtra("MMSG",str);
                        i.setClass(T3scansetedt.this, Mymsg.class);
                        T3scansetedt.this.startActivityForResult(i,400);
                        return;
                    }
                    // Only the text after the first "_" is sent; for example "Fair_305" sends
                    // "305". An entry without "_" throws here, and the exception is only printed.
                    str=str.split("_")[1];

                    String did = tmpApp.PGetAID();      //ID数据

                    //按下前先禁用
                    btn_ok.setEnabled(false);
                    String msg = WebSetScanHd(did, str);
                    // The server answers "2" for a saved setting. Any other text counts as
                    // failure, including the "" returned after a network error, which has already
                    // opened its own message.
                    if (msg.equals("2")) {
                        Toast.makeText(T3scansetedt.this, "保存成功", Toast.LENGTH_LONG).show();
                        T3scansetedt.this.finish();
                    } else {
                        btn_ok.setEnabled(true);
                        msg=tmpApp.PGetMsgExecErr();
                        Intent i=new Intent();
                        i.putExtra("MMSG",msg);
                        i.setClass(T3scansetedt.this, Mymsg.class);
                        T3scansetedt.this.startActivityForResult(i,400);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //退出
        t3_back=(ImageButton)findViewById(R.id.t3_sse_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T3scansetedt.this.finish();
            }
        });
    }


    //现场活动
    private String WebGetAction() {
        // Fetches the activity list from T3ScanHD.aspx and returns the trimmed body. It returns ""
        // on a non-200 response, when "]}" is not found past the start, or on an exception; an
        // exception also opens Mymsg with the network-error message.
        String rmsg = "";
        String url;

        //获得登录参数
        String mydcode=tmpApp.PGetDCODE();      //接口号
        String mypcode=tmpApp.PGetPcode();      //个人ID
        String urlex=tmpApp.PGetUrl();

        // A code longer than 9 characters keeps only the part from index 8 on; for example, 12
        // characters leaves the last 4.
        if (mypcode.length()>9) mypcode=mypcode.substring(8);

        String mcons=tmpApp.PGetSecond();
        String token=tmpApp.PGetDTOK();

        Random rd = new Random();
        // RndID is a random number from 0 to 9999 added to the query.
        int  rid = rd.nextInt(10000);

        url ="http://" + urlex + "/mp/T3ScanHD.aspx?DCODE="+mydcode+"&UID=" + mypcode + "&UCHK="+mcons+"&UTOK="+token + "&RndID=" + Integer.toString(rid);

        try {
            URL connurl= new URL(url);
            //跟服务器建立连接  建立Http链接
            HttpURLConnection conn = (HttpURLConnection) connurl.openConnection();
            // Timeouts are in milliseconds, 50 seconds each.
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
                while ((tmpStr = bufferedReader.readLine()) != null) {
                    stringBuilder.append(tmpStr);
                }
                tmpStr=stringBuilder.toString();

                // Keeps the text between the body's first two characters and the first "]}"; for
                // example {[A_1,B_2]} gives A_1,B_2.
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
            i.setClass(T3scansetedt.this, Mymsg.class);
            T3scansetedt.this.startActivityForResult(i,400);
            return "";
        }
        return rmsg;
    }

    //保存设备的活动设置
    private String WebSetScanHd(String did,String hdbh) {
        // Saves activity number hdbh for device did and returns the trimmed reply, which the OK
        // handler compares with "2". On an exception it shows the network-error message and
        // returns "".
        String rmsg="";
        String url;

        //获得登录参数
        String mydcode=tmpApp.PGetDCODE();      //接口号
        String mypcode=tmpApp.PGetPcode();      //个人ID
        String urlex=tmpApp.PGetUrl();
        // Same rule as the list request: a code longer than 9 characters keeps only the part from
        // index 8 on.
        if (mypcode.length()>9) mypcode=mypcode.substring(8);

        String mcons=tmpApp.PGetSecond();
        String token=tmpApp.PGetDTOK();

        Random rd = new Random();
        int  rid = rd.nextInt(10000);

        // Here RndID comes first, and DID and HDBH are appended after the login values.
        url ="http://" + urlex + "/mp/T3scansetedt.aspx?RndID=" + Integer.toString(rid) + "&DCODE="+mydcode+"&UID=" + mypcode + "&UCHK="+mcons+"&UTOK="+token;

        //设备号与活动编号参数
        url=url+"&DID="+did+"&HDBH="+hdbh;
        try {
            URL connurl= new URL(url);
            //跟服务器建立连接  建立Http链接
            HttpURLConnection conn = (HttpURLConnection) connurl.openConnection();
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
                while ((tmpStr = bufferedReader.readLine()) != null) {
                    stringBuilder.append(tmpStr);
                }
                tmpStr=stringBuilder.toString();

                // The reply is trimmed like the list replies: the first two characters and the
                // trailing "]}" are removed.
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
            i.setClass(T3scansetedt.this, Mymsg.class);
            T3scansetedt.this.startActivityForResult(i,400);
            return "";
        }
        return rmsg;
    }
}
