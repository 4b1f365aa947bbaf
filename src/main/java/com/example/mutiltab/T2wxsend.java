/*
 * Shows a dialog-sized window where the user types a reply for the customer held in MyApp and
 * sends it to the server in one HTTP GET. The Send handler reads the text and passes it through
 * MyApp.CheckCom. It then calls WebSend, which builds the query string from MyApp session values
 * and returns the trimmed response body. A result of "2" counts as success and closes the
 * activity; any other result re-enables the button and opens Mymsg with an error text. The request
 * runs inside the click handler, so the handler waits for the reply before going on.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T2wxsend extends Activity {
    private Button btn_ok;
    private ImageButton t2_back;
    
    private TextView t2_khbh;
    private EditText t2_wms;

    private MyApp tmpApp;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2wxsend);
        
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // The window size is a fraction of the display: a 1080x1920 display gives a window 1026
        // wide and 1152 high, with the area behind it dimmed by 0.6.
        lp.width = (int) (display.getWidth() * 0.95);// 设置窗口的宽
        lp.height = (int) (display.getHeight()*0.6);// 设置窗口的高
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;

        this.getWindow().setAttributes(lp);
        // Touches outside the window do not close it.
        this.setFinishOnTouchOutside(false);
        
        tmpApp = (MyApp)getApplication();
        String tmp_cid = tmpApp.PGetKHBH();
        String tmp_cnam = tmpApp.PGetNAME();
        // The label shows the name followed by the id in parentheses, so name X and id 12 give
        // X(12).
        tmp_cnam += "("+tmp_cid+")";
        
    	String tmp_wms = "";

    	/////// 客户编号名称 ///////
        t2_khbh = (TextView) findViewById(R.id.t2_ws_khbh);
        t2_khbh.setText(tmp_cnam);
        /////// 回复内容 ///////
        t2_wms = (EditText) findViewById(R.id.t2_ws_wms);
        t2_wms.setText(tmp_wms);
        /////// 回复按钮 ///////
        btn_ok = (Button) findViewById(R.id.t2_ws_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    hideKeyboard(arg0);

                    String st_khbh = tmpApp.PGetKHBH();
                    
                    t2_wms = (EditText) findViewById(R.id.t2_ws_wms);
                    String rt_wms = t2_wms.getText().toString();
                    rt_wms = tmpApp.CheckCom(rt_wms);
                    // If nothing is left after CheckCom, Mymsg opens with an empty-content message
                    // and nothing is sent.
                    if(rt_wms.equals("")) {
                    	Intent it =new Intent();
			            it.putExtra("MMSG", "内容不能为空");
			            it.setClass(T2wxsend.this, Mymsg.class);
			            startActivityForResult(it, 400);
			            return;
                    }
                    
                    // The button is disabled before the request so a second tap cannot resend the
                    // text. It is turned back on only on failure, because success finishes the
                    // activity.
                    btn_ok.setEnabled(false);
                    
                    String tmp_ok = WebSend(st_khbh, rt_wms);
                    if(tmp_ok.equals("2")) {
                    	Toast.makeText(T2wxsend.this,"提交成功",Toast.LENGTH_LONG).show();
                    	T2wxsend.this.finish();
                    }
                    else {
                    	btn_ok.setEnabled(true);
                    	// An empty result from WebSend also ends up here. WebSend returns empty
                    	// after a non-200 reply or after a caught exception.
                    	tmp_ok = tmpApp.PGetMsgExecErr();
    		            Intent it =new Intent();
    		            it.putExtra("MMSG", tmp_ok);
    		            it.setClass(T2wxsend.this, Mymsg.class);
    		            startActivityForResult(it, 400);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        /////// 返回 //////
        t2_back = (ImageButton) findViewById(R.id.t2_ws_back);
        t2_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	hideKeyboard(arg0);
               	T2wxsend.this.finish();
            }

        });
    }  
    
    /**
     * Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The tapped view's window token picks the
     * window whose keyboard is hidden.
     */
    private void hideKeyboard(View arg0) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) //隐藏键盘
            imm.hideSoftInputFromWindow(arg0.getWindowToken(), 2);
    }
    
    /**
     * Percent-encodes a value as UTF-8 for the query string, so a space becomes +. Returns an
     * empty string if the encoding is rejected.
     */
    private String GetURLCode(String ustr) {
    	String rtstr="";
    	try {
			rtstr = URLEncoder.encode(ustr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}    	
    	return rtstr;
    }
    
    private String WebSend(String ukhbh, String uwms) {
    	String rtls="";

		String uDCODE = tmpApp.PGetDCODE();
	    String uPcode = tmpApp.PGetPcode();
	    String uUrl = tmpApp.PGetUrl();
	    String uUCHK = tmpApp.PGetSecond();
	    String uTOK = tmpApp.PGetDTOK();
	    
	    // Codes longer than 9 characters lose their first 8, so a 12-character code sends its last
	    // 4. Codes of 9 characters or fewer are sent whole.
	    if (uPcode.length() > 9) uPcode = uPcode.substring(8);
	
		Random rd = new Random();
		// RndID is a number from 0 to 9999, drawn for each request.
		int itmp = rd.nextInt(10000);
		String ok_rand = Integer.toString(itmp);
		
		String t2wms = GetURLCode(uwms);
		String hdbh = tmpApp.PGetHDBH();
    	
    	try {
    		// Only WMS and OPENID go through GetURLCode; the other values are appended as they
    		// are.
    		String strurl="http://" + uUrl + "/mp/T2BaseWx.aspx?RndID="+ok_rand 
    						+ "&DCODE="+uDCODE    
		    				+ "&UID="+uPcode
		    				+ "&UCHK="+uUCHK 
		    				+ "&UTOK="+uTOK		    				    
		    				+ "&KHBH="+ukhbh
		    				+ "&OPENID="+GetURLCode(hdbh)
		    				+ "&WMS="+t2wms;
    		URL url = new URL(strurl);
    		//打开连接
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        //设置超时的时间
	        conn.setConnectTimeout(50000);
	        conn.setReadTimeout(50000);
	        //设置请求方式
	        conn.setRequestMethod("GET");
	        //发起连接
	        conn.connect();
	        //通过getResponseCode()的值来判断是否连接成功
	        int responseCode = conn.getResponseCode();
	        if(responseCode == 200) {
	            //网络连接成功
	            InputStream is = conn.getInputStream();
	            //下面对获取到的输入流进行读取
	            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	            StringBuilder response = new StringBuilder();
	            String line;
	            while((line = reader.readLine()) != null) {
	                response.append(line);
	            }
	            rtls = response.toString();
	            // Keeps the text between the first character and ]}, then drops one more character
	            // at each end. For example, a body {[2]} has ]} at index 3, becomes [2], then 2.
	            // If ]} is missing or sits at index 0, the result is empty.
	            int ipos = rtls.indexOf("]}", 0);
	            if(ipos>0) {
	            	rtls = rtls.substring(1, ipos+1);
		            rtls = rtls.substring(1, rtls.length()-1);	            	
	            }
	            else {
	            	rtls = "";
	            }
	        }
	    } catch (Exception e) {
			// On any exception, Mymsg shows the network-error text and the method returns an empty
			// string, so the caller also sees a failure.
			String netmsg = tmpApp.PGetMsgNetData();
			Intent it =new Intent();
            it.putExtra("MMSG", netmsg);
            it.setClass(T2wxsend.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
	    }
        return rtls;
    }
    
}
