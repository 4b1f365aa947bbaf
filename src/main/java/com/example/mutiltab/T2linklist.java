/*
 * Shows a server web page in a WebView for the customer code held by the MyApp application object.
 * onCreate reads that code, BaseList builds the LinkDisLst.aspx address from it plus the session
 * values kept in MyApp, and init sets up the WebView and loads the address. The back button only
 * finishes the activity.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

// 客户跟踪记录列表（网页），同T2baselink.BaseList：/mp/LinkDisLst.aspx?KHBH=
public class T2linklist extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t2_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2linklist);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        String khbh = tmpApp.PGetKHBH();
        BaseList(khbh);
        //返回按钮
        t2_back = (ImageButton) findViewById(R.id.t2_ll_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Every query value is concatenated without URL encoding, so each is sent exactly as MyApp
     * returns it.
     */
    private void BaseList(String khbh) {
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok =tmpApp.PGetDTOK();
        // An id longer than nine characters loses its first eight: a 12-character id keeps its
        // last 4, while a 9-character id is sent whole.
        if (uid.length() > 9) uid = uid.substring(8);
        Random rand = new Random();
        // RndID ranges from 0 to 9999, so repeated opens of the same customer usually request
        // different URLs.
        int num=rand.nextInt(10000);
        String RndID=Integer.toString(num);
        String actUrl="http://"+mip+"/mp/LinkDisLst.aspx?DCODE="+dcode+"&UID="+uid +
                "&UCHK="+uchk+"&UTOK="+utok+"&KHBH="+khbh+"&RndID="+RndID;
        init(actUrl);
    }
    /**
     * Must run after setContentView, because findViewById needs the inflated layout; the settings
     * are applied before loadUrl so the first load already uses them.
     */
    private void init(String strUrl)
    {
        myweb = (WebView) findViewById(R.id.t2_ll_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(strUrl);
    }
}
