/*
 * Shows a dialog-sized window for picking one entry from a list fetched from the server, and saves
 * that choice for the item passed in under the MEIS extra. onCreate sizes the window, reads the
 * item, fetches the list with WebGetAction and fills the spinner behind a leading 无 entry. The OK
 * handler sends the second underscore-separated part of the chosen entry through WebSetHd. Both
 * requests are GET calls built from values held by MyApp, and each reply body is cut down by the
 * same trimming steps. A trimmed reply of 2 shows a toast and closes the window; other results
 * open Mymsg with a message.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalscanlistedt extends Activity {
	protected static final String TAG = null;
	private ImageButton t3_back;
	private Spinner t3_hdbh;	
	private Button btn_ok;
	/**
	 * Item key read from the MEIS extra in onCreate and sent as HLST when saving.
	 */
	private	String sitem;
	/**
	 * Spinner entries: 无 first, then the comma-separated pieces of the trimmed list reply.
	 */
	private String[] s_hdbh;
	private MyApp tmpApp;	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_t6totalscanlistedt);
		//根据屏幕的宽度来确定windows的宽度
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The window takes 95% of the screen width and 50% of its height; e.g. a 1080x1920 display
		// gives 1026x960 after the int casts truncate.
		double tmpd = 0.95*display.getWidth();
		p.width=(int) tmpd;
		tmpd = 0.5*display.getHeight();
		p.height=(int) tmpd;
		p.alpha = 1.0f;    
	    p.dimAmount = 0.6f;
		this.getWindow().setAttributes(p); 
		// Keeps the window open when the user touches outside it, so only the back button or a
		// successful save closes it.
		setFinishOnTouchOutside(false);
		//获得上一级参数
		Bundle extra = getIntent().getExtras();  
	    // getExtras returns null when the starting intent carried no extras, and this line runs
	    // outside the try, so callers must pass MEIS.
	    sitem=extra.getString("MEIS");
		// Must be set before WebGetAction runs, because that method reads the URL, codes and
		// messages from this application object.
		tmpApp=(MyApp)getApplication();	
	    try{
	    	// Prefixing 无 makes the first entry a placeholder; when the fetch yields "" the split
	    	// gives just ["无"], since split drops the trailing empty piece.
	    	s_hdbh=("无,"+WebGetAction()).split(",");
	    	t3_hdbh = (Spinner)findViewById(R.id.t3_sle_hdbh);
	    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.font_spinner, s_hdbh);	    
	    	t3_hdbh.setAdapter(adapter);		
	    } catch (Exception e) {
            // Returning here leaves the OK and back buttons without listeners.
            String strmsg=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", strmsg);
            intent.setClass(T6totalscanlistedt.this, Mymsg.class);
            startActivityForResult(intent, 400); 
	        return;
        }
	    btn_ok = (Button) findViewById(R.id.t3_sle_ok);		
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) { 
				try{
					String shdbh=t3_hdbh.getSelectedItem().toString();
					// The placeholder is rejected before any network call, and the button stays
					// enabled.
					if (shdbh.equals("无")){     //未选择活动
			            Intent intent = new Intent();
			            intent.putExtra("MMSG", "请选择活动");
			            intent.setClass(T6totalscanlistedt.this, Mymsg.class);
			            startActivityForResult(intent, 400); 
				        return;
			        }
					// Only the second underscore-separated part is sent; e.g. "abc_17" sends 17.
					// An entry without an underscore makes stmp[1] throw before the button is
					// disabled, and the catch below only prints the trace.
					String[]stmp=shdbh.split("_");
					shdbh=stmp[1];
					// Disabled while the save runs; it is re-enabled only when the save fails,
					// since success closes the window.
					btn_ok.setEnabled(false);
					String rtn=WebSetHd(sitem,shdbh);
					// Success is only the exact trimmed reply 2; the "" returned for a non-200
					// status or a network error falls to the else branch.
					if (rtn.equals("2")){       //执行成功
						Toast.makeText(T6totalscanlistedt.this,"保存成功",Toast.LENGTH_LONG).show();
						finish();
					}else{
						btn_ok.setEnabled(true);
						String strmsg=tmpApp.PGetMsgExecErr();
						Intent intent = new Intent();
						intent.putExtra("MMSG", strmsg);
						intent.setClass(T6totalscanlistedt.this, Mymsg.class);
						startActivityForResult(intent, 400); 
						return;
					}	 
				}catch(Exception e){
		        	e.printStackTrace();
		        }
			}	
		});
		t3_back = (ImageButton) findViewById(R.id.t3_sle_back);
		t3_back.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				finish();		
			}
	    });
	}	
		// 获取数据
		private String WebGetAction() {
	        // Requests the selectable list and returns it as a comma-separated string, or "" when
	        // the status is not 200, the reply has no "]}" after its first character, or an
	        // exception occurs (the last case also opens Mymsg).
	        String mMsg = null;
	        String dcode = tmpApp.PGetDCODE();
	        String pcode = tmpApp.PGetPcode();
	        String uid = pcode;
	        // Codes longer than nine characters lose their first eight; e.g. a ten-character code
	        // keeps its last two, while a nine-character code is sent whole.
	        if (uid.length() > 9) {
	            uid = uid.substring(8);
	        }
	        String url = tmpApp.PGetUrl();
	        int rtn = 0;
	        String vtmp_url = "";
	        String mret = "";
	        String mRetJson = "";
	        // RndID adds a number from 0 to 9999, so the request URL varies between calls.
	        Random ra =new Random();
	        String tmp_uchk = tmpApp.PGetSecond();
	        String tmp_utok = tmpApp.PGetDTOK();
	        // http请求
	        vtmp_url = "http://" + url + "/mp/T3ScanHD.aspx" + "?DCODE=" + dcode
	                + "&UID=" + uid + "&UCHK=" + tmp_uchk + "&UTOK=" + tmp_utok
	                + "&RndID=" + Integer.toString(ra.nextInt(10000));
	        HttpURLConnection mHttpURLConnection = null;
	        URL mURL = null;
	        InputStream mInputStream = null;
	        try {
	            mURL = new URL(vtmp_url);
	            mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
	            // Both limits are 50000 ms, i.e. 50 seconds each for connecting and for reading.
	            mHttpURLConnection.setConnectTimeout(50000);
	            mHttpURLConnection.setReadTimeout(50000);
	            mHttpURLConnection.setRequestMethod("GET");

	            mHttpURLConnection.connect();

	            rtn = mHttpURLConnection.getResponseCode();	            
	            if (rtn == HttpURLConnection.HTTP_OK) {
	                mInputStream = mHttpURLConnection.getInputStream();
	                BufferedReader mBufferedReader = new BufferedReader(
	                        new InputStreamReader(mInputStream));
	                // 读取返回内容
	                String line = null;
	                StringBuilder builder = new StringBuilder();
	                // readLine strips line breaks, so the lines of a multi-line body are joined
	                // with nothing between them.
	                while ((line = mBufferedReader.readLine()) != null) {
	                    builder.append(line);
	                }
	                mRetJson = builder.toString();
	                //过滤
	                String stmp = ""; 
	                int start=0;
	                // For a body like {[a_1,b_2]}, "]}" is at index 9, substring(1,10) gives
	                // [a_1,b_2], and dropping its first and last characters leaves a_1,b_2. Only
	                // the first "]}" counts; a match at index 0 or no match leaves mret empty.
	                start=mRetJson.indexOf("]}",start);
	                if (start>0){
	                	mRetJson = mRetJson.substring(1, start+1);
	                    stmp=mRetJson;
	                    stmp=stmp.substring(1, stmp.length()-1);
	                    mRetJson = stmp;
	                    mret = mRetJson; 
	                }               
	            }
	        } catch (Exception e) {
	        	// The user sees the network-data message, and "" is returned, so onCreate still
	        	// builds a spinner holding only 无.
	        	mMsg=tmpApp.PGetMsgNetData();
		        Intent intent = new Intent();
		        intent.putExtra("MMSG", mMsg);
		        intent.setClass(T6totalscanlistedt.this, Mymsg.class);
		        startActivityForResult(intent, 400); 
		        return "";
	        }
		    return mret;
	    }
	  //修改保存	
		 private String WebSetHd(String vlst,String vhdbh) {		
	        // Sends the chosen code as HDBH with the item as HLST, both placed into the query as
	        // given; the reply goes through the same trimming as WebGetAction, so a body of {[2]}
	        // yields 2.
	        String dcode = tmpApp.PGetDCODE();
	        String pcode = tmpApp.PGetPcode();
	        String uid = pcode;
	        if (uid.length() > 9) {
	            uid = uid.substring(8);
	        }
	        String url = tmpApp.PGetUrl();
	        String mMsg = "";
	        int rttn = 0;
			String mret = "";
			String mRetJson = "";
			Random ra =new Random();
	        String tmp_uchk = tmpApp.PGetSecond();
	        String tmp_utok = tmpApp.PGetDTOK();
	        // http请求
	        String vtmp_url = "http://" + url + "/mp/T3scanlistudp.aspx" + "?DCODE="
	                + dcode + "&UID=" + uid + "&UCHK=" + tmp_uchk + "&UTOK=" + tmp_utok + "&HLST="
	                + vlst + "&HDBH="+vhdbh+"&RndID=" + Integer.toString(ra.nextInt(10000));
	        HttpURLConnection mHttpURLConnection = null;
	        URL mURL = null;
	        InputStream mInputStream = null;
	        try {
	            mURL = new URL(vtmp_url);
	            mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
	            mHttpURLConnection.setConnectTimeout(50000);
	            mHttpURLConnection.setReadTimeout(50000);
	            mHttpURLConnection.setRequestMethod("GET");
	            mHttpURLConnection.connect();
	            rttn = mHttpURLConnection.getResponseCode();

	            // A non-200 status returns "" with no message here, and the caller then shows the
	            // execution-error message.
	            if (rttn == HttpURLConnection.HTTP_OK) {
	                mInputStream = mHttpURLConnection.getInputStream();
	                BufferedReader mBufferedReader = new BufferedReader(
	                        new InputStreamReader(mInputStream));
	                // 读取返回内容
	                String line = null;
	                StringBuilder builder = new StringBuilder();
	                while ((line = mBufferedReader.readLine()) != null) {
	                    builder.append(line);
	                }
	                mRetJson = builder.toString();
	                //过滤
	                String stmp = ""; 
	                int start=0;
	                start=mRetJson.indexOf("]}",start);
	                if (start>0){
	                	mRetJson = mRetJson.substring(1, start+1);
	                	stmp=mRetJson;
	                	stmp=stmp.substring(1, stmp.length()-1);
	                    mRetJson = stmp;
	                    mret = mRetJson; 
	                }                
	            }
	        } catch (Exception e) {
	        	// Exceptions open Mymsg here and return "", so the caller also opens its own error
	        	// message on top.
	        	mMsg=tmpApp.PGetMsgNetData();
		        Intent intent = new Intent();
		        intent.putExtra("MMSG", mMsg);
		        intent.setClass(T6totalscanlistedt.this, Mymsg.class);
		        startActivityForResult(intent, 400); 
	            return "";
	        }
		    return mret;
		} 
}
