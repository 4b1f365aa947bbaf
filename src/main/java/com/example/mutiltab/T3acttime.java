/*
 * Shows the server page for the current record in a WebView and reloads it about every five
 * seconds. A Timer ticks once a second on its own thread and posts messages to mHandler, which
 * runs on the main thread, so the WebView is only touched there. count is shared by the timer task
 * and the handler. The timer stops through the back button or onDestroy.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class T3acttime extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t3_back;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3acttime);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();
        WebDis();
        timerTask();
        t3_back=findViewById(R.id.t3_ast_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is nulled so that onDestroy skips a second cancel.
                mTimer.cancel();
                mTimer=null;
                finish();
            }
        });
    }
    //系统返回键退出时也停止刷新
    @Override
    protected void onDestroy() {
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }
    /**
     * Created with the activity; its thread runs until cancel is called.
     */
    public Timer mTimer=new Timer();
    private int count=0;
    // 每秒计数一次，超过3次后发送刷新消息
    public void timerTask() {
        // First tick after 1000 ms, then every 1000 ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks with count 0 to 3 send message 1; the fifth tick, with count 4, sends
                // message 2, which asks for a reload.
                if(count<=3) {
                    mHandler.sendEmptyMessage(1);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
                count++;
            }
        }, 1000, 1000);
    }
    // 创建一个Handler用于接收处理消息
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is ignored; message 2 resets count on the main thread and reloads the
            // page.
            int what = msg.what;
            if (what == 2) {
                count=0;
                WebDis();
            }
            super.handleMessage(msg);
        }
    };
    //显示WEB界面
    private void WebDis(){
        String dcode, pcode, hdbh, url, url1,second,dtok,uid;
        int rdn;
        dcode=tmpApp.PGetDCODE();
        pcode=tmpApp.PGetPcode();
        url=tmpApp.PGetUrl();
        second=tmpApp.PGetSecond();
        dtok=tmpApp.PGetDTOK();
        uid=pcode;
        // Same uid rule as the edit screen: a code longer than nine characters keeps only what
        // follows its first eight.
        if(uid.length()>9){
            uid=uid.substring(8);
        }
        Random random=new Random();
        rdn=random.nextInt(10000);
        hdbh=tmpApp.PGetHDBH();
        url1="http://"+url+"/mp/T3ActTime.aspx?"+"DCODE="+dcode+"&UID="+uid+"&UCHK="+second+"&UTOK="+dtok+"&HDBH="+hdbh+"&RndID="+Integer.toString(rdn);
        init(url1);
    }
    private void init(String url) {
        // Each reload finds the view again, re-applies the settings and loads a fresh URL with a
        // new RndID.
        myweb = findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存策略
        webSettings.setLoadsImagesAutomatically(true); //调用了WebView 所加载的网页支持在webview中加载图片；
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON); //多媒体支持
        webSettings.setJavaScriptEnabled(true); //启用JavaScript
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url);
    }
}
