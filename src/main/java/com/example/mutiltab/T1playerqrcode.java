/*
 * Shows the signed-in player's code and the value from PGetUid in two TextViews, then loads a
 * server page into a WebView using the session values kept in MyApp. The stored code goes into the
 * URL in full, as both UID and PCODE, without trimming, along with a random RndID from 0 to 9999.
 * The back button only finishes the activity.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T1playerqrcode extends AppCompatActivity {
    private MyApp tmpApp;
    private ImageButton t1_back;
    private WebView myweb;
    private WebSettings webSettings;
    private TextView t1_pcode;
    private TextView t1_pname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getSupportActionBar().hide();//去除顶部栏
        setContentView(R.layout.activity_t1playerqrcode);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();

        String t1_mgd_dcode=tmpApp.PGetDCODE();
        String t1_mgd_pcode=tmpApp.PGetPcode();
        String t1_mgd_webhost=tmpApp.PGetUrl();
        String t1_mgd_second=tmpApp.PGetSecond();
        String t1_mgd_dtok=tmpApp.PGetDTOK();
        String t1_mgd_uname=tmpApp.PGetUid();
        // These TextViews show the raw stored values, independent of what the page below loads.
        t1_pcode =(TextView)findViewById(R.id.t1_pc_pcode);
        t1_pcode.setText(t1_mgd_pcode);
        t1_pname=(TextView)findViewById(R.id.t1_pc_pname);
        t1_pname.setText(t1_mgd_uname);

        String t1_mgd_geturl="http://"+t1_mgd_webhost+"/mp/T1PlayerQrcode.aspx?DCODE="+t1_mgd_dcode+
                "&UID="+t1_mgd_pcode+"&UCHK="+ t1_mgd_second+"&UTOK="+t1_mgd_dtok+
                "&PCODE="+t1_mgd_pcode+"&RndID="+Integer.toString(new Random().nextInt(10000));
        init(t1_mgd_geturl);

        t1_back=(ImageButton)findViewById(R.id.t1_pc_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * The view comes from the layout set in onCreate, so this must run after setContentView.
     * Settings are applied before loadUrl so they take effect for the first page.
     */
    private void init(String url){
        myweb=(WebView)findViewById(R.id.t1_pc_webview);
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
