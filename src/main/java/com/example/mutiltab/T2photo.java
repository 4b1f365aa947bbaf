/*
 * Shows a server web page for the customer code held by MyApp inside a WebView. onCreate builds
 * the T2PhotoDis.aspx address from the session values in MyApp plus a random RndID, then init sets
 * up the WebView and loads it. The back button only finishes the activity.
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

// 客户照片显示（网页），上传见T2photoadd
// 接口 /mp/T2PhotoDis.aspx 不在现有代码中，按显示页命名（同T4PlanDis.aspx等）
public class T2photo extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t2_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        this.getSupportActionBar().hide();// 隐藏ActionBar
        setContentView(R.layout.activity_t2photo);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));// 设置状态栏颜色
        tmpApp = (MyApp) getApplication();
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String second = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        // An id over nine characters drops its first eight, so a 10-character id keeps its last 2;
        // an id of nine or fewer characters is sent unchanged.
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        // The value is between 0 and 9999, so repeated visits usually request a different URL.
        String RndID = Integer.toString(new Random().nextInt(10000));
        // Nothing here is URL-encoded; each value is appended as returned by MyApp.
        String strUrlPath = "http://" +
                url + "/mp/T2PhotoDis.aspx?DCODE=" +dcode +
                "&UID=" +upcode +
                "&UCHK=" +second +
                "&UTOK=" +dtok +
                "&KHBH=" +tmpApp.PGetKHBH()+
                "&RndID=" + RndID;
        // Called after setContentView so that init can find the WebView in the inflated layout.
        init(strUrlPath);
        //返回
        t2_back = (ImageButton) findViewById(R.id.t2_pd_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Settings are applied before loadUrl, so the first load already uses them. Zoom controls and
     * JavaScript are enabled, and pages that declare no charset are decoded as UTF-8.
     */
    private void init(String strUrlPath) {
        myweb = (WebView) findViewById(R.id.t2_pd_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置网页的默认编码
        myweb.loadUrl(strUrlPath);
    }
}
