/*
 * A dialog-sized activity shows a server-rendered page of the member's flow records in a WebView.
 * The page URL carries the same session parameters from MyApp as the recharge requests, plus the
 * member number. The window is sized from the display before the page loads, and only the back
 * button closes it.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import java.util.Random;

/*+--------------------------------------------------------------------------
 |  功能:  会员流水
+-------------------------------------------------------------------------*/
public class T2cardflowmem extends Activity {
    private ImageButton t2_back;
    private MyApp tmpApp;
    private WebView myweb;
    private WebSettings webSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dcode,pcode,url,second,dtok,suid;
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除顶栏标题
        setContentView(R.layout.activity_t2cardflowmem);
        //取当前页面的宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        //获取当前窗口的各项参数，包括宽高等
        wl.width = (int) (display.getWidth() * 0.95);//宽度0.95屏宽
        wl.height = (int) (display.getHeight() * 0.6); //高度0.6屏高
        wl.alpha = 1.0f; //设置透明度
        wl.dimAmount = 0.6f; //设置黑暗度
        getWindow().setAttributes(wl);//设置生效
        // Touching outside the window does not close it; the back button below or the system back
        // key must be used.
        setFinishOnTouchOutside(false);//点击区外不允许关闭
        //程序可全局调用组件绑定变量
        tmpApp=(MyApp)this.getApplication();
        //基本组件信息
        dcode=tmpApp.PGetDCODE();
        pcode=tmpApp.PGetPcode();
        url=tmpApp.PGetUrl();
        second=tmpApp.PGetSecond();
        dtok=tmpApp.PGetDTOK();
        suid=pcode;
        // The same UID rule as in T2cardflow: a pcode longer than 9 characters is sent from index
        // 8 onward.
        if(pcode.length()>9) suid=pcode.substring(8);
        Random rnd = new Random();
        int rndid=rnd.nextInt(10000);
        // KHBH is appended without URL encoding, and RndID from 0 to 9999 varies the URL on each
        // open.
        init("http://"+ url + "/mp/CardFlowMem.aspx?DCODE=" + dcode +
                "&UID="+ suid + "&UCHK=" + second + "&UTOK=" + dtok + "&KHBH=" + tmpApp.PGetKHBH() +
                "&RndID=" + Integer.toString(rndid));

        /*+--------------------------------------------------------------------------
        |  功能:  返回按钮
        +-------------------------------------------------------------------------*/
        t2_back= (ImageButton) findViewById(R.id.t2_cfm_back);
        t2_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The settings are applied before loadUrl, so they take effect on the first load. JavaScript
     * and zoom are switched on for the page.
     */
    private void init(String url){
        myweb=findViewById(R.id.t2_cfm_webview);
        //加载需要显示的网页
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);//设置缓存模式
        webSettings.setLoadsImagesAutomatically(true);//设置加载网页图片
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url);
    }
}
