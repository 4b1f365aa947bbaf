/*
 * Shows a server page for the record chosen on the list screen and posts a check-box flag and a
 * note back for it. onCreate reads the session values kept in MyApp, builds the page URL from them
 * and loads it in a JavaScript-enabled WebView. The OK button collects the flag and note and hands
 * them to WebAddSet, which sends them as a GET query and unwraps the reply. A reply of "2" closes
 * the screen with a toast; anything else re-enables the button and opens Mymsg with an error text.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T1adddis extends AppCompatActivity {
    private MyApp tmpApp;
    private EditText t1_cms;
    private WebView myweb;
    private WebSettings webSettings;
    private Button btn_ok;
    private ImageButton t1_back;
    private CheckBox t1_cl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t1adddis);

        //设置状态栏颜色
        Window MyWindow = this.getWindow();
        MyWindow.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)this.getApplication();
        String AID="",DCODE="",PCODE="",UUU="",UCHK="",UTOK="";
        AID=tmpApp.PGetAID();
        DCODE=tmpApp.PGetDCODE();
        PCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UCHK=tmpApp.PGetSecond();
        UTOK=tmpApp.PGetDTOK();
        // Codes longer than nine characters keep only the part from index 8 on: a 12-character
        // code sends its last 4 characters, while a 9-character code is sent whole.
        if(PCODE.length()>9){PCODE=PCODE.substring(8);}

        String WEBTT="";
        Random rd = new Random();
        // A number from 0 to 9999, so repeated loads of the same page carry different query
        // strings.
        String RNDID=Integer.toString(rd.nextInt(10000));
        WEBTT="http://"+UUU+"/mp/T1AAdddis.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HID="+AID+"&RndID="+RNDID;
        init(WEBTT);
        btn_ok=(Button)findViewById(R.id.t1_aae_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String AID="";
                    // Read again at click time so the request uses the record id MyApp holds now.
                    AID=tmpApp.PGetAID();
                    hideKeyboard(v);

                    t1_cl=(CheckBox)findViewById(R.id.t1_aae_cl);
                    String HCL="0";
                    if(t1_cl.isChecked()){HCL="1";}

                    t1_cms= (EditText) findViewById(R.id.t1_aae_cms);
                    String HMS=t1_cms.getText().toString();
                    HMS= tmpApp.CheckCom(HMS);

                    // Disabled while the blocking request runs; re-enabled only on failure, since
                    // success finishes the screen.
                    btn_ok.setEnabled(false);
                    String  msg=WebAddSet(AID,HCL,HMS);
                    // WebAddSet returns "" for a non-200 status, an unrecognised reply or a
                    // network error, so each of those takes the error branch.
                    if(msg.equals("2")){
                        Toast.makeText(T1adddis.this,"保存成功",Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        btn_ok.setEnabled(true);
                        String s=tmpApp.PGetMsgExecErr();
                        Intent intgoerror=new Intent();
                        intgoerror.putExtra("MMSG",s);
                        intgoerror.setClass(T1adddis.this, Mymsg.class);
                        startActivityForResult(intgoerror,400);
                    }
                }catch (Exception ee){ee.printStackTrace();}
            }
        });

        t1_back=(ImageButton)findViewById(R.id.t1_aad_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                T1adddis.this.finish();
            }
        });
    }

    private void hideKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void init(String urls){
        myweb=(WebView) findViewById(R.id.t1_aad_webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓冲
        webSettings.setLoadsImagesAutomatically(true); // 设置自动加载图片
        webSettings.setBuiltInZoomControls(true);  //增加内置缩放
        webSettings.setSupportZoom(true);       //设置可缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true); // 设置可使用js
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        myweb.loadUrl(urls);
    }

    /**
     * Percent-encodes the text as UTF-8 for a query value, e.g. a space becomes +; returns "" if
     * the encoding is rejected.
     */
    private String GetURLCode(String sss){
        String strPlan="";
        try{
            strPlan=URLEncoder.encode(sss,"UTF-8");
        }catch (UnsupportedEncodingException ex){ex.printStackTrace();}
        return strPlan;
    }

    private String WebAddSet(String HID,String HCL,String HMS){
        String msg="";
        String WebGetset="";
        String UDCODE="",UUU="",UPCODE="",UUCHK="",UUTOK="";
        UDCODE=tmpApp.PGetDCODE();
        UPCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UUCHK=tmpApp.PGetSecond();
        UUTOK=tmpApp.PGetDTOK();
        if(UPCODE.length()>9){UPCODE=UPCODE.substring(8);}

        Random rd = new Random();
        String WEBRND=Integer.toString(rd.nextInt(10000));

        // The note is free text, so encoding keeps any &, = or spaces in it from splitting the
        // query.
        HMS=GetURLCode(HMS);

        WebGetset="http://"+UUU+"/mp/T1AAddEdit.aspx?RndID="+WEBRND+ "&DCODE="+UDCODE+"&UID="+UPCODE+"&UCHK="+UUCHK+ "&UTOK="+UUTOK+"&HID="+HID+"&HCL="+HCL+"&HMS="+HMS;
        try {
            URL url = new URL(WebGetset);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // Both limits are 50 000 ms, so a stalled server can block the caller up to 50 s for
            // connecting and again for reading.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            // 判断连接是否成功
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 实例化输入流，并获取网页代码
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without separators, so line breaks in the reply are dropped.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                String MM = msg;
                msg=sb.toString();
                String fff="]}";
                // Cuts at the first "]}": for {[2]} the index is 3, substring(1,4) gives [2] and
                // stripping its ends leaves 2. If "]}" is missing or at index 0, MM keeps the
                // earlier empty msg and "" is returned.
                int iii=msg.indexOf(fff,0);
                if(iii>0){
                    MM=msg.substring(1,iii+1);//"[{.....}]"  [{.....]}
                    MM=MM.substring(1,MM.length()-1);
                }
                msg=MM;
            }
        }catch(Exception e)
        {
            // On any exception Mymsg is opened with the network message and "" is returned.
            UUU=tmpApp.PGetMsgNetData();
            Intent intgoerror=new Intent();
            intgoerror.putExtra("MMSG",UUU);
            intgoerror.setClass(this, Mymsg.class);
            startActivityForResult(intgoerror,400);
            msg="";
        }
        return msg;
    }
}
