/*
 * Builds a report screen from a date spinner, a data spinner and a server-filled unit spinner, and
 * shows the resulting CusPro.aspx page in the embedded WebView. The unit list is fetched in
 * onCreate through WebGetDep, which cuts a comma list out of the server reply. If filling the
 * spinners throws, a Mymsg screen opens and no button listeners are attached. A separate button
 * opens T6tolprosel without reading any result back. OK combines the selections with MyApp session
 * values into a URL and calls init. Back finishes the activity.
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalcpro extends AppCompatActivity {

    private String[] s_date;
    private String[] s_dis;
    private String[] s_dep;
    private Spinner t6_date;
    private Spinner t6_dis;
    private Spinner t6_dep;
    private Button btn_ok;
    private Button btn_cpro;
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t6_back;
    private MyApp tmpApp;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalcpro);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        // Must be set before WebGetDep is called below, since that method reads every session
        // value from it.
        tmpApp=(MyApp)this.getApplication();   //全局变量
        Intent intent;
        try {
            //填充日期
            s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
            t6_date = findViewById(R.id.t6_tcp_date);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t6_date.setAdapter(adapter);
            //填充数据
            s_dis = "全部,购买数量,赠送数量,剩余数量".split(",");
            t6_dis = findViewById(R.id.t6_tcp_dis);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_dis);
            t6_dis.setAdapter(adapter1);
            //填充地区
            s_dep = ("无," + WebGetDep("0", "0")).split(",");
            t6_dep = findViewById(R.id.t6_tcp_dep);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_dep);
            t6_dep.setAdapter(adapter2);

        } catch (Exception ex) {
            // Any exception while filling the spinners starts Mymsg with request code 400 and
            // returns. The product, OK and back buttons are then left without listeners.
            String msg = tmpApp.PGetMsgStart();  //错误退出
            intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //选择产品
        btn_cpro = findViewById(R.id.t6_tcp_pro);
        btn_cpro.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                // Started with startActivity, so nothing chosen there comes back into this
                // activity's URL.
                Intent intent = new Intent(T6totalcpro.this, T6tolprosel.class);
                startActivity(intent);
            }
        });
        btn_ok = findViewById(R.id.t6_tcp_btnok);
        btn_ok.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                // Date and data are sent as zero-based positions: 0 to 8 for the date and 0 to 3
                // for the data.
                String value_date = Integer.toString(t6_date.getSelectedItemPosition());
                String value_dis = Integer.toString(t6_dis.getSelectedItemPosition());
                String value_dep =t6_dep.getSelectedItem().toString();
                String value_depcode="";
                // The "无" entry sends an empty UUNT. Otherwise the second underscore-separated
                // segment is sent, e.g. "X_12" and "X_12_Y" both give "12".
                if(!value_dep.equals("无")){
                    String[] s1=value_dep.split("_");
                    value_depcode=s1[1];
                }
                String Web_DCODE=tmpApp.PGetDCODE();
                String Web_Pcode=tmpApp.PGetPcode();
                // A Pcode longer than 9 characters loses its first 8, e.g. 12 characters leave the
                // last 4. A Pcode of exactly 9 characters is kept.
                if(Web_Pcode.length()>9){
                    Web_Pcode=Web_Pcode.substring(8);
                }
                String Web_Url=tmpApp.PGetUrl();
                String Web_Second=tmpApp.PGetSecond();
                String Web_Tok=tmpApp.PGetDTOK();
                Random tmpRandom= new Random();
                // RndID, drawn from 0 to 9999, gives repeated requests for the same selection
                // differing URLs.
                String Str_Url="http://"+Web_Url+"/mp/CusPro.aspx?DCODE="+Web_DCODE+"&UID="+Web_Pcode+"&UCHK="+Web_Second+"&UTOK="+Web_Tok+"&UDAT="+value_date+"&UUNT="+value_depcode+"&UDIS="+value_dis+"&RndID="+Integer.toString(tmpRandom.nextInt(10000));
                init(Str_Url);
            }
        });
        //返回
        t6_back = findViewById(R.id.t6_tcp_back);
        t6_back.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the unit list synchronously from T1TolWorkGet.aspx, using the session parameters
     * plus wtype and number as UCON and USEL. Returns the extracted comma list, or an empty string
     * in three cases: a non-200 response, a body with no "]}" after index 0, or an exception. The
     * exception case also starts the Mymsg screen.
     */
    private String WebGetDep(String wtype,String number) {
        String tmpRet = "";
        String Web_DCODE=tmpApp.PGetDCODE();
        String Web_Pcode=tmpApp.PGetPcode();
        if(Web_Pcode.length()>9){
            Web_Pcode=Web_Pcode.substring(8);
        }
        String Web_Url=tmpApp.PGetUrl();
        String Web_Second=tmpApp.PGetSecond();
        String Web_Tok=tmpApp.PGetDTOK();
        Random tmpRandom= new Random();
        String Str_Url="http://"+Web_Url+"/mp/T1TolWorkGet.aspx?DCODE="+Web_DCODE+"&UID="+Web_Pcode+"&UCHK="+Web_Second+"&UTOK="+Web_Tok+"&UCON="+wtype+"&USEL="+number+"&RndID="+Integer.toString(tmpRandom.nextInt(10000));
        try {
            URL url = new URL(Str_Url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 50,000 ms.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder tmpStr = new StringBuilder();
                // Lines are joined without line breaks, so the search below sees the body as one
                // string.
                while ((line = br.readLine()) != null) {
                    tmpStr.append(line);
                }
                //处理数据
                String tmpStr1=tmpStr.toString();
                // Takes the text inside the first bracket pair. For "{[a,b]}", ssx1 is 5, the
                // first substring yields "[a,b]" and the second strips the brackets to leave
                // "a,b". Exactly one character is dropped before the bracket, so the items must
                // start at index 2.
                int ssx1=tmpStr1.indexOf("]}",0);
                if(ssx1>0){
                    tmpStr1=tmpStr1.substring(1,ssx1+1);
                    tmpStr1=tmpStr1.substring(1,tmpStr1.length()-1);
                    tmpRet=tmpStr1;
                }
            }
        } catch (Exception e) {
            // Returning an empty string here lets onCreate continue with only the "无" entry while
            // the message screen is shown.
            String msg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            tmpRet="";
        }
        return tmpRet;
    }

    /**
     * Looks up the WebView and reapplies all settings on every call, then loads the URL, so each
     * OK press replaces the page shown.
     */
    private  void init(String url){
        myweb = findViewById(R.id.webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url);
    }


}
