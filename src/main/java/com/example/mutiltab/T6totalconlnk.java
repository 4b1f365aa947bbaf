/*
 * Builds a report screen from three spinners and shows the server's report page in the embedded
 * WebView. The date and distribution lists are fixed and are sent by position. The unit list is
 * fetched from the server in onCreate through WebGetDep. Pressing OK combines the selections with
 * the session values read from the MyApp application object into a query URL and passes it to
 * init, which configures and loads the WebView. The back button closes the activity.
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

public class T6totalconlnk extends AppCompatActivity {

    private String[] s_date;
    private String[] s_unit;
    private String[] s_dis;
    private Spinner t1_date;
    private Spinner t1_unit;
    private Spinner t1_dis;
    private Button btn_ok;
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t1_back;
    /**
     * Source of the values returned by its PGet methods, which every request reads. It must be
     * assigned before WebGetDep runs.
     */
    private MyApp tmpApp;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalconlnk);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)this.getApplication();   //全局变量

        Intent intent;

        try {

            //填充日期
            s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
            t1_date = findViewById(R.id.t1_tcl_date);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(adapter);
            //填充地区
            s_unit = ("全部," + WebGetDep("0", "0")).split(",");
            t1_unit = findViewById(R.id.t1_tcl_unit);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_unit);
            t1_unit.setAdapter(adapter1);
            //填充分布
            s_dis = "全部,客户数量,购买金额,客户数量占比,购买金额占比".split(",");
            t1_dis = findViewById(R.id.t1_tcl_dis);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_dis);
            t1_dis.setAdapter(adapter2);

        }catch (Exception ex){
            // On failure a Mymsg screen is started with request code 400 and onCreate returns
            // early, so neither the OK nor the back button gets a listener.
            String msg = tmpApp.PGetMsgStart();  //错误退出
            intent = new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent,400);
            return;
        }

        btn_ok = findViewById(R.id.t1_tcl_btnok);
        btn_ok.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                // Date and distribution are sent as zero-based positions, so the server receives 0
                // to 8 for the date and 0 to 4 for the distribution.
                String value_date = Integer.toString(t1_date.getSelectedItemPosition());

                String value_unit = t1_unit.getSelectedItem().toString();
                String value_dis = Integer.toString(t1_dis.getSelectedItemPosition());
                // The all-entry sends an empty UUNT. Any other label sends the text after its
                // first underscore, e.g. "X_12" sends "12". A label with no underscore, or one
                // that starts with one, is sent whole.
                if(value_unit.equals("全部")){
                    value_unit="";
                }else{
                    int ssx=value_unit.indexOf("_");
                    if(ssx>0){
                        ssx=ssx+1;
                        value_unit=value_unit.substring(ssx);
                    }
                }
                String Web_DCODE=tmpApp.PGetDCODE();
                String Web_Pcode=tmpApp.PGetPcode();
                // A Pcode longer than 9 characters loses its first 8, e.g. 12 characters leave the
                // last 4. A Pcode of exactly 9 characters is kept whole.
                if(Web_Pcode.length()>9){
                    Web_Pcode=Web_Pcode.substring(8);
                }
                String Web_Url=tmpApp.PGetUrl();
                String Web_Second=tmpApp.PGetSecond();
                String Web_Tok=tmpApp.PGetDTOK();
                Random tmpRandom= new Random();
                // Parameters are concatenated directly. RndID, drawn from 0 to 9999, gives
                // repeated requests for the same selection differing URLs.
                String Str_Url="http://"+Web_Url+"/mp/LinkTol.aspx?DCODE="+Web_DCODE+"&UID="+Web_Pcode+"&UCHK="+Web_Second+"&UTOK="+Web_Tok+"&UDAT="+value_date+"&UUNT="+value_unit+"&UDIS="+value_dis+"&RndID="+Integer.toString(tmpRandom.nextInt(10000));
                init(Str_Url);
            }
        });
        //返回
        t1_back = findViewById(R.id.t1_tcl_back);
        t1_back.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the unit list synchronously from T1TolWorkGet.aspx, using the same session
     * parameters as the report URL plus wtype and number as UCON and USEL. Returns the extracted
     * list, or an empty string in three cases: a non-200 response, a body with no "]}" after index
     * 0, or an exception. The exception case also starts the Mymsg screen.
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
                // Lines are appended without their line breaks, so the body is parsed as a single
                // string.
                while ((line = br.readLine()) != null) {
                    tmpStr.append(line);
                }
                //处理数据
                String tmpStr1=tmpStr.toString();
                // Takes the text inside the first bracket pair. For a body "{[a,b]}", ssx1 is 5,
                // the first substring gives "[a,b]" and the second strips the brackets to leave
                // "a,b". Each substring drops exactly one leading character, so the list items
                // must start at index 2.
                int ssx1=tmpStr1.indexOf("]}",0);
                if(ssx1>0){
                    tmpStr1=tmpStr1.substring(1,ssx1+1);
                    tmpStr1=tmpStr1.substring(1,tmpStr1.length()-1);
                    tmpRet=tmpStr1;
                }
            }
        } catch (Exception e) {
            // An empty string is still returned, so onCreate goes on with only the all-entry in
            // the unit spinner while the message screen is shown.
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
     * Looks up the WebView and reapplies its settings on every call, then loads the URL, so each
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
