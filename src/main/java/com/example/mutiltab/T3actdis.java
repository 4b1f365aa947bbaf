/*
 * Shows a server page for the HDBH value from MyApp inside a WebView. onCreate builds the URL once
 * from MyApp session values plus a random RndID. init then configures the WebView and loads that
 * URL, and the back button finishes the activity.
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

public class T3actdis extends AppCompatActivity {
	private ImageButton t3_back;
	private WebView myweb;
	private WebSettings webSettings;

    private MyApp tmpApp;
    
	@Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          getSupportActionBar().hide(); //隐藏标题
          
          setContentView(R.layout.activity_t3actdis);
   
          this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
          
          tmpApp = (MyApp)getApplication();
          String tmp_hdbh = tmpApp.PGetHDBH(); 

          String tmp_DCODE = tmpApp.PGetDCODE();
          String tmp_pcode = tmpApp.PGetPcode();
          String tmp_url = tmpApp.PGetUrl();
          String tmp_uchk = tmpApp.PGetSecond();
          String tmp_token = tmpApp.PGetDTOK();
	  	    
          // Codes longer than 9 characters keep only what follows the first 8, so a 12-character
          // code sends its last 4.
          if (tmp_pcode.length() > 9) tmp_pcode = tmp_pcode.substring(8);
          
          Random rd = new Random();
    	  int itmp = rd.nextInt(10000);
    	  String okd = Integer.toString(itmp);
          // The query values are appended as they are, and RndID is a number from 0 to 9999.
          String tmpurl = "http://" + tmp_url + "/mp/ActDisLst.aspx?DCODE="+tmp_DCODE+"&UID="+tmp_pcode+"&UCHK="+tmp_uchk+"&UTOK="+tmp_token+"&HDBH="+tmp_hdbh+"&RndID="+okd;
          
	      init(tmpurl);
 
	      /////// 返回 //////
          t3_back = (ImageButton) findViewById(R.id.t3_ad_back);
          t3_back.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View arg0) {
              	T3actdis.this.finish();
              }

          });	      
	}
	
	/**
	 * Must run after setContentView because it looks up the WebView in the layout. JavaScript is
	 * enabled so scripts in the loaded page run. LOAD_DEFAULT lets the WebView use its cache as
	 * the page's cache headers allow.
	 */
	private void init(String rurl) {
        //初始化Webview
		myweb = (WebView) findViewById(R.id.t3_ad_webview);
		webSettings = myweb.getSettings();
        //设置缓存
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自动加载图片
		webSettings.setLoadsImagesAutomatically(true);
        //启用内置缩放装置
		webSettings.setBuiltInZoomControls(true);
        //可以缩放
		webSettings.setSupportZoom(true);
        //设置插件
		webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置可以运行JS
		webSettings.setJavaScriptEnabled(true);
        //设置默认编码
		webSettings.setDefaultTextEncodingName("utf-8");
		myweb.loadUrl(rurl);
	}

}
