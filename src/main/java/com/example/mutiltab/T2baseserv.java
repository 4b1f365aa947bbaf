/*
 * Shows a server-rendered page for the current customer in a WebView, with a spinner of four time
 * ranges. Session values from MyApp build a CusService.aspx URL, and DSEL carries the spinner
 * position 0–3. onCreate loads DSEL=0 once. Each spinner selection rebuilds the URL and reloads it
 * through init.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T2baseserv extends AppCompatActivity {
	private ImageButton t2_back;
	private MyApp tmpApp;
	private String[] dlst;
	private Spinner t2_cdate; 
	private WebSettings webSettings; 
	private WebView myweb; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getSupportActionBar().hide();  
		setContentView(R.layout.activity_t2baseserv);
		this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));	
		tmpApp=(MyApp)getApplication();
				
		// Position in this array, 0 to 3, is what gets sent as DSEL.
		dlst="近一月,近三个月,近半年,近一年".split(",");
		//列表初始化
		t2_cdate=(Spinner)findViewById(R.id.t2_bse_cdate);
		ArrayAdapter<String>  adater =new ArrayAdapter<String>(this, R.layout.font_spinner,dlst);
		t2_cdate.setAdapter(adater);	

		String dcode, uid, uchk,utok;
		dcode =tmpApp.PGetDCODE();
		uid =tmpApp.PGetPcode();
		String url = tmpApp.PGetUrl();
		uchk = tmpApp.PGetSecond();
		utok=tmpApp.PGetDTOK();
		
		// Trims the UID the same way as the other query screens, e.g. 12 characters become the
		// last 4.
		if(uid.length()>9) {uid=uid.substring(8);} //uid 超过9位时去掉前8位
		Random random = new Random();
		int tmpid=random.nextInt(10000);
		
		String url1 = "http://"+url+"/mp/CusService.aspx?"
						+ "DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + uchk
						+ "&UTOK="+ utok+ "&KHBH="+tmpApp.PGetKHBH()+"&DSEL=" + Integer.toString(0)+"&RndID="+Integer.toString(tmpid);
					
        
		// First load always uses DSEL=0, matching the spinner's initial position.
		init(url1);
		//浏览WEB      
	  	
        t2_cdate=(Spinner)findViewById(R.id.t2_bse_cdate);
		// A Spinner normally reports its initial selection after layout as well, so position 0 can
		// be loaded a second time here.
		t2_cdate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				String dcode, uid,uchk,utok;
				// The position is read from the spinner rather than from arg2.
				String num =Integer.toString(t2_cdate.getSelectedItemPosition());
				dcode =tmpApp.PGetDCODE();						
				uid =tmpApp.PGetPcode();						
				String url = tmpApp.PGetUrl();							
				uchk = tmpApp.PGetSecond();
				utok=tmpApp.PGetDTOK();
				
				if(uid.length()>9) {uid=uid.substring(8);} //uid 超过9位时去掉前8位
				Random random = new Random();
				int tmpid=random.nextInt(10000);
				
				String url1 = "http://"+url+"/mp/CusService.aspx?"
								+ "DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + uchk
								+ "&UTOK="+ utok+ "&KHBH="+tmpApp.PGetKHBH()+"&DSEL=" + num+"&RndID="+Integer.toString(tmpid);

				//网页打开
				init(url1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		
		t2_back=(ImageButton)findViewById(R.id.t2_bse_back);
	    t2_back.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		finish();
	    	}
	    });
			
			
		}
	
		/**
		 * Looks up the WebView and reapplies its settings on every call before loading. Settings
		 * enable JavaScript, zoom controls, default caching, automatic images and UTF-8 as the
		 * default text encoding.
		 */
		private void init(String url) {
			myweb= (WebView)findViewById(R.id.t2_bse_webview);
			webSettings = myweb.getSettings(); 
			// 让WebView缓存内容
		    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
			// 允许加载图片
 			webSettings.setLoadsImagesAutomatically(true);
			webSettings.setBuiltInZoomControls(true);
			//显示可缩放按钮
			webSettings.setSupportZoom(true);
			 //支持插件
	        webSettings.setPluginState(WebSettings.PluginState.ON);
		    webSettings.setJavaScriptEnabled(true);
		    webSettings.setDefaultTextEncodingName("utf-8");
		    myweb.loadUrl(url);
		    
		}

	}
