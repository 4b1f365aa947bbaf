/*
 * Full-screen activity that opens a server page for one message in an embedded WebView. onCreate
 * reads the session values held by MyApp and builds a GET URL from them, using the value from
 * PGetAID as MID. It hands that URL to init to load and wires the back button to finish the
 * activity.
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

public class T1msgdis extends AppCompatActivity {
    private MyApp tmpApp;
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t1_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getSupportActionBar().hide();//去除顶部栏
        setContentView(R.layout.activity_t1msgdis);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();

        String t1_mgd_mid=tmpApp.PGetAID();
        String t1_mgd_dcode=tmpApp.PGetDCODE();
        String t1_mgd_pcode=tmpApp.PGetPcode();
        String t1_mgd_webhost=tmpApp.PGetUrl();
        String t1_mgd_second=tmpApp.PGetSecond();
        String t1_mgd_dtok=tmpApp.PGetDTOK();
        // A code longer than nine characters keeps only its part from index 8 on, so a
        // 12-character value becomes its last four characters. A code of nine or fewer characters
        // is sent whole.
        int tmpp=9;
        //去掉公司代码，取得用户号
        if(t1_mgd_pcode.length() > tmpp){
            t1_mgd_pcode=t1_mgd_pcode.substring(tmpp -1);
        }
        // RndID is a random number from 0 to 9999, so repeated openings produce differing URLs.
        String t1_mgd_geturl="http://"+t1_mgd_webhost+"/mp/T1msgdis.aspx?DCODE="+t1_mgd_dcode+
                "&UID="+t1_mgd_pcode+"&UCHK="+ t1_mgd_second+"&UTOK="+t1_mgd_dtok+"&MID="+t1_mgd_mid+
                "&RndID="+Integer.toString(new Random().nextInt(10000));
        init(t1_mgd_geturl);

        t1_back=(ImageButton)findViewById(R.id.t1_mgd_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
    /**
     * Must run after setContentView, because it looks the WebView up from that layout. Settings
     * are applied before loadUrl, so the first page already loads with JavaScript enabled and
     * UTF-8 as its default encoding.
     */
    private void init(String url){
        myweb=(WebView)findViewById(R.id.t1_mgd_webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        myweb.loadUrl(url);
    }
}
