/*
 * Fetches four fields for one record, shows them, and lets the user trigger a send request for
 * that record. onCreate takes the RENXH extra from the launching Intent, calls WebGetSms and fills
 * the labels from its semicolon-separated reply. The send button reads RENXH back from its label
 * and passes it to WebSmsSet, finishing on the reply "2". Both web calls build the same query from
 * MyApp values, trim long user ids, and unwrap the reply, returning "" on failure.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2consms extends AppCompatActivity {
    private static final String TAG = null;
    private MyApp tmpApp;
    private TextView t2_renxh,t2_khbh,t2_mobile,t2_oms;
    private ImageButton t2_back;
    private Button t2_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // no title
        getSupportActionBar().hide(); //  hide title bar
        setContentView(R.layout.activity_t2consms);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle)); //改变状态栏颜色
        tmpApp = (MyApp) getApplication();
        //获取上个界面传递过来的参数
        Intent intent= getIntent();
        // The launching Intent must carry extras holding RENXH. getExtras runs outside the try, so
        // a missing bundle throws here.
        Bundle bundle=intent.getExtras();
        String speKey=bundle.getString("RENXH");
        String rstr = "";
        try {
            rstr = WebGetSms(speKey); //WEB服务读取短信信息
            // Labels are filled only when the reply splits into at least four parts. An empty
            // reply splits into one part and leaves the layout's text.
            String[] tinf = rstr.split(";");
            if (tinf.length > 3) {
                rstr = tinf[0];
                t2_renxh = (TextView) findViewById(R.id.t2_csms_renxh);
                t2_renxh.setText(rstr);
                rstr = tinf[1];
                t2_khbh = (TextView) findViewById(R.id.t2_csms_khbh);
                t2_khbh.setText(rstr);
                rstr = tinf[2];
                t2_mobile = (TextView) findViewById(R.id.t2_csms_mobile);
                t2_mobile.setText(rstr);
                rstr = tinf[3];
                t2_oms = (TextView) findViewById(R.id.t2_csms_oms);
                t2_oms.setText(rstr);
            }
        } catch (Exception e) {
            // Setup continues after the start message is shown, so both buttons below are still
            // wired.
            String etapp = tmpApp.PGetMsgStart();
            Intent mmsg = new Intent();
            mmsg.putExtra("MMSG", etapp);
            mmsg.setClass(T2consms.this, Mymsg.class);
            startActivityForResult(mmsg, 400);
        }

        t2_send = findViewById(R.id.t2_csms_send);
        t2_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RENXH is read from the label, so if the fetch did not fill it, the layout's own
                // text is what gets sent.
                t2_renxh = (TextView) findViewById(R.id.t2_csms_renxh);
                String renxh=t2_renxh.getText().toString();
                // WebSmsSet catches its own exceptions and returns "" on failure, which falls to
                // the else branch. The button stays enabled while the request runs.
                String resok = WebSmsSet(renxh);
                if (resok.equals("2")) {
                    Toast toast = Toast.makeText(T2consms.this, "发送成功", Toast.LENGTH_LONG);
                    toast.show();
                    finish();
                } else {
                    String ettm = tmpApp.PGetMsgExecErr();
                    Intent ettms = new Intent();
                    ettms.putExtra("MMSG", ettm);
                    ettms.setClass(T2consms.this, Mymsg.class);
                    startActivityForResult(ettms, 400);
                }
            }
        });

        t2_back = (ImageButton) findViewById(R.id.t2_csms_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
/**
 * Requests the send for RENXH through T2Consmsset.aspx and returns the unwrapped reply, which the
 * caller treats as success only when it is "2". It returns "" after a non-200 status, a body
 * without "]}" past index 0, or an exception.
 */
private String WebSmsSet(String RENXH) { //浏览器访问获得URL中XML字符串
    String rstval = "";  //网络返回内容

    String rnd = ""; //随机数
    String dcode = tmpApp.PGetDCODE(); //DB标识
    String ucode = tmpApp.PGetPcode(); //用户ID
    String webhost = tmpApp.PGetUrl(); //本地HOST
    String ucheck = tmpApp.PGetSecond(); //用户标识
    String utok = tmpApp.PGetDTOK(); //访问令牌

    // Ids longer than nine characters keep only what follows their first eight; a nine-character
    // id is sent whole.
    if (ucode.length() > 9) {
        ucode = ucode.substring(8); //简化户编号
    }
    // RndID appends a value from 0 to 9999, so consecutive requests carry differing URLs.
    Random rand = new Random();
    int nd = rand.nextInt(10000);
    rnd = Integer.toString(nd); //转为字符串

   String weburl="http://" + webhost + "/mp/T2Consmsset.aspx?DCODE="+dcode+"&UID="+ucode+"&UCHK="+ucheck+"&UTOK="+utok+"&RENXH="+RENXH+"&RndID=" + rnd;
    try {
        HttpURLConnection urlConnection = null;
        URL url = new URL(weburl);
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(50000);
        urlConnection.setReadTimeout(50000);
        urlConnection.setRequestMethod("GET");

        urlConnection.connect();
        int retCode = urlConnection.getResponseCode();
        if (retCode == 200) {
            InputStream is = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            String jxmlString = stringBuilder.toString();
            // Same unwrapping as WebGetSms: "{[2]}" has "]}" at index 3, the first cut gives "[2]"
            // and the second gives "2".
            int tmps = jxmlString.indexOf("]}", 0);
            if (tmps > 0) {
                jxmlString = jxmlString.substring(1, tmps + 1);
                jxmlString = jxmlString.substring(1, jxmlString.length() - 1);
                rstval = jxmlString;
            }
        }
    } catch (Exception e) {
        String etapp = tmpApp.PGetMsgNetData();
        Intent mmsg = new Intent();
        mmsg.putExtra("MMSG", etapp);
        mmsg.setClass(T2consms.this, Mymsg.class);
        startActivityForResult(mmsg, 400);
    }
    return rstval;
}private String WebGetSms(String RENXH) { //浏览器访问获得URL中XML字符串
    String rstval = "";  //网络返回内容

    String rnd = ""; //随机数
    String dcode = tmpApp.PGetDCODE(); //DB标识
    String ucode = tmpApp.PGetPcode(); //用户ID
    String webhost = tmpApp.PGetUrl(); //本地HOST
    String ucheck = tmpApp.PGetSecond(); //用户标识
    String utok = tmpApp.PGetDTOK(); //访问令牌

    if (ucode.length() > 9) {
        ucode = ucode.substring(8); //简化户编号
    }
    Random rand = new Random();
    int nd = rand.nextInt(10000);
    rnd = Integer.toString(nd); //转为字符串

   String weburl="http://" + webhost + "/mp/T2Consmsget.aspx?DCODE="+dcode+"&UID="+ucode+"&UCHK="+ucheck+"&UTOK="+utok+"&RENXH="+RENXH+"&RndID=" + rnd;
    try {
        HttpURLConnection urlConnection = null;
        URL url = new URL(weburl);
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(50000);
        urlConnection.setReadTimeout(50000);
        urlConnection.setRequestMethod("GET");

        urlConnection.connect();
        int retCode = urlConnection.getResponseCode();
        if (retCode == 200) {
            InputStream is = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            String jxmlString = stringBuilder.toString();
            Log.i(TAG, "WebGetSms: "+ jxmlString);
            int tmps = jxmlString.indexOf("]}", 0);
            if (tmps > 0) {
                jxmlString = jxmlString.substring(1, tmps + 1);
                jxmlString = jxmlString.substring(1, jxmlString.length() - 1);
                rstval = jxmlString;
            }
        }
    } catch (Exception e) {
        // Connection and read errors end here. Mymsg is opened with the network message and
        // onCreate then sees "", which leaves the labels unchanged.
        String etapp = tmpApp.PGetMsgNetData();

        Intent mmsg = new Intent();
        mmsg.putExtra("MMSG", etapp);
        mmsg.setClass(T2consms.this, Mymsg.class);
        startActivityForResult(mmsg, 400);
    }
    return rstval;
}
}
