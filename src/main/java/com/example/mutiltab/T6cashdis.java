/*
 * Shows a cash record read-only. onCreate builds the display page URL from the session values in
 * MyApp, init configures and loads the WebView, and the back button only closes the activity.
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

public class T6cashdis extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t6_back;

    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashdis);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)getApplication();

        // The whole PGetAID string is sent as CID without splitting on '$', so the page receives
        // exactly what MyApp holds.
        String cid=tmpApp.PGetAID();
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String ssfo = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        // UID drops its first eight characters when it is longer than nine, e.g. a 10-character id
        // keeps its last two. RndID is a number from 0 to 9999.
        String t6Url = "http://" + url + "/mp/T6cashdis.aspx?DCODE=" + dcode + "&UID=" + (uid.length() > 9 ? uid.substring(8) : uid) + "&UCHK=" +
                ssfo + "&UTOK=" + dtok + "&CID=" + cid + "&RndID=" +
                Integer.toString(new Random().nextInt(10000));

        //初始化
        init(t6Url);

        t6_back=(ImageButton)findViewById(R.id.t6_cd_back);
        t6_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                T6cashdis.this.finish();
            }

        });

    }


    /**
     * Settings are applied before loadUrl, so the first load already has JavaScript, zoom and
     * UTF-8 text enabled.
     */
    private void init(String url){
        myweb=(WebView)findViewById(R.id.t6_cd_webview);
        //step1 浏览器设置
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        myweb.getSettings().setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置文件编码

        //step2 加载网页
        myweb.loadUrl(url);
    }
}
