/*
 * Loads a server page for the customer code stored in MyApp into a WebView, with a back button
 * that closes the screen. onCreate builds the GET URL from MyApp's stored values, including a
 * random RndID, and passes it to init. init sets cache, zoom, JavaScript and encoding before
 * loading.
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

public class T2iccode extends AppCompatActivity {
    private WebView myweb;
    private ImageButton t2_back;
    private MyApp tmpApp;
    private WebSettings webSettings;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t2iccode);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        this.tmpApp = (MyApp) this.getApplication();

        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok = tmpApp.PGetDTOK();
        String RndID = Integer.toString(new Random().nextInt(10000));
        // An id longer than 9 characters drops its first 8, e.g. ABCDEFGH12 sends 12; shorter ids
        // are sent whole.
        String mUID = uid.length() > 9 ? uid.substring(8) : uid;
        String mURL = "http://" + url + "/mp/T2CusIccode.aspx?DCODE=" + dcode + "&UID=" + mUID + "&UCHK=" + uchk + "&UTOK=" + utok
                + "&KHBH=" + tmpApp.PGetKHBH() + "&RndID=" + RndID;

        init(mURL);

        t2_back = findViewById(R.id.t2_ic_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Needs setContentView to have run first, since the WebView comes from the layout; loadUrl
     * comes last so every setting applies to the first load.
     */
    private void init(String myurl) {
        //WebView加载web资源
        myweb = findViewById(R.id.t2_ic_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);   // 设置所有缓存机制，包括HTML resource对象和其他，如图片等。
        webSettings.setLoadsImagesAutomatically(true); //这个方法用来判断是否显示图片。默认值为 true
        webSettings.setBuiltInZoomControls(true); // 使用内置的缩放机制
        webSettings.setSupportZoom(true); // 设置 WebView 是否支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON); // 启用或禁用插件
        webSettings.setJavaScriptEnabled(true);  //设置是否可以执行JS脚本。默认为false
        webSettings.setDefaultTextEncodingName("utf-8"); //用于设置默认的字符方式
        myweb.loadUrl(myurl); //加载地址
    }
}
