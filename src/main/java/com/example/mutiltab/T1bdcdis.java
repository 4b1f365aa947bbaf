/*
 * Opens a server page in a WebView for the record whose id MyApp returns from PGetAID. onCreate
 * builds the URL from the connection values stored in MyApp, adds that id and a random RndID, then
 * init configures the WebView and loads the page. The back button only finishes the activity.
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T1bdcdis extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private MyApp tmpApp;
    private ImageButton t1_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1bdcdis);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();
        String rKHBH=tmpApp.PGetAID();

        String tDCODE=tmpApp.PGetDCODE();
        String tOPCode=tmpApp.PGetPcode();
        String tURL=tmpApp.PGetUrl();
        String tSE=tmpApp.PGetSecond();
        String tTOK=tmpApp.PGetDTOK();
        // Codes longer than 9 characters lose their first 8, the same rule the task list uses.
        if (tOPCode.length()>9)
            tOPCode=tOPCode.substring(8);
        String strURL="http://"+tURL+"/mp/T1bdcdis.aspx?DCODE="+tDCODE+"&UID="+tOPCode+"&UCHK="+tSE+"&UTOK="+tTOK+"&RID="+rKHBH;
        // RndID is a random number from 0 to 9999, so each visit requests a different URL.
        Random rd = new Random();
        int iRand=rd.nextInt(10000);
        Integer irand=iRand;
        String sRand=irand.toString();
        strURL=strURL+"&RndID="+sRand;
        // init must run after setContentView, because it looks up the WebView in the inflated
        // layout.
        init(strURL);

        //返回
        t1_back = (ImageButton)findViewById(R.id.t1_bdd_back);
        t1_back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(String strURL) {
        // Loads the page with default caching, automatic image loading, zoom controls, plugins and
        // JavaScript enabled, and UTF-8 as the default text encoding for pages that declare none.
        myweb = (WebView) findViewById(R.id.t1_bdd_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webSettings.setLoadsImagesAutomatically(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(strURL);
    }
}
