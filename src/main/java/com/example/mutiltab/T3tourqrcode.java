/*
 * Shows a user's name, phone and effective date, taken from a comma-separated string held by the
 * application object, then loads a server page into an embedded WebView. onCreate fills the text
 * views, builds the page URL from further app-level values and hands it to init, which configures
 * the WebView before loading. The back button closes the screen.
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

public class T3tourqrcode extends AppCompatActivity {
    private TextView t3_name,t3_phone,t3_cdate;
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t3_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3tourqrcode);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // 获取全局变量
        tmpApp = (MyApp) getApplication();
        //显示用户内容
        String hdbh = tmpApp.PGetHDBH(); // 获取用户信息
        // The -1 limit keeps trailing empty fields, so "a,b,c," still yields four entries; fewer
        // than four fields makes the lookups below throw.
        String[] sz = hdbh.split(",", -1);
        String tabbh = sz[0]; // 客户编号
        String username = sz[1]; // 用户名
        String userphone = sz[2]; // 用户手机
        String usercdate = sz[3]; // 生效日期
        t3_name = (TextView)findViewById(R.id.t3_tc_name);
        t3_name.setText(username);
        t3_phone = (TextView)findViewById(R.id.t3_tc_phone);
        t3_phone.setText(userphone);
        t3_cdate = (TextView)findViewById(R.id.t3_tc_cdate);
        t3_cdate.setText(usercdate);
        // 通信web部分
        String sDCODE = tmpApp.PGetDCODE(); // 系统编号
        String sUID = tmpApp.PGetPcode(); // 用户编号
        String sServer =tmpApp.PGetUrl(); // 服务器地址
        String sSec = tmpApp.PGetSecond();
        String sToke = tmpApp.PGetDTOK(); // 通信许可证
        // 地址
        String Urlx, sUid;
        // Codes longer than nine characters lose their first eight, so a 12-character code sends
        // its last four; a 9-character code is sent whole.
        if (sUID.length()>9) {
            sUid = sUID.substring(8);
        } else {
            sUid = sUID;
        }
        Urlx = "http://"+sServer+"/mp/T2CusQrcode.aspx?DCODE="+sDCODE+"&UID="+sUid+"&UCHK="+sSec+"&UTOK="+sToke+"&KHBH="+tabbh;
        // Appends a random number from 0 to 9999, so the query string usually differs between
        // loads.
        Urlx = Urlx +"&RndID="+Integer.toString(new Random().nextInt(10000));
        init(Urlx);
        // 返回按钮
        t3_back=(ImageButton)findViewById(R.id.t3_tc_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Needs the layout set first, since it looks up the WebView by id.
     */
    private void init(String url) {
        myweb = (WebView) findViewById(R.id.t3_tc_webview);
        // 设置WebView属性，能够执行Javascript脚本
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setBuiltInZoomControls(true); // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON); // 启用插件
        // JavaScript is switched on before loadUrl, so scripts on the loaded page can run.
        webSettings.setJavaScriptEnabled(true); // 启用javascript
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url);
    }
}
