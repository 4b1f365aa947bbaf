/*
 * Lets the user collect member card numbers for the HDBH held in MyApp, check each one with the
 * server, and save the list. Accepted numbers live in slist as a comma-separated string that
 * starts empty. Adding, deleting and saving all read or rewrite it, and every change rebuilds the
 * ListView adapter from it. Deleting takes two steps: a long press stores the pressed number with
 * MyApp.PSetSEL and opens a context menu, then onContextItemSelected removes that number.
 * WebActChk checks single cards, and WebActSet sends the $-separated list with a 0/1 flag. Each
 * sends one GET and returns the trimmed reply, where "2" means success.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T3actcard extends AppCompatActivity {
    private ImageButton t3_back;
    private Button btn_add;
    private Button btn_ok;
    
    private TextView t3_hdbh;
    private TextView t3_name;
    
    private EditText t3_card;
    
    private CheckBox t3_zs;
    private ListView cuslv;
    
 	/**
 	 * Comma-separated accepted card numbers, such as "A,B"; an empty string means none yet. The
 	 * list changes only in memory until Save sends it.
 	 */
 	private String slist;

    private MyApp tmpApp;
    @Override
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide(); //隐藏标题
        setContentView(R.layout.activity_t3actcard);
        
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        
        tmpApp = (MyApp)getApplication();
        String thdbh = tmpApp.PGetHDBH();    
    	String tmp_hnam = tmpApp.PGetHNAM();
    	
    	/////// 卡号名称 ///////
        t3_hdbh = (TextView) findViewById(R.id.t3_aca_khbh);
        t3_hdbh.setText(thdbh);
        t3_name = (TextView) findViewById(R.id.t3_aca_name);
        t3_name.setText(tmp_hnam);
        
        /////// 输入控件 ///////
        t3_card = (EditText) findViewById(R.id.t3_aca_card);
        cuslv = (ListView) findViewById(R.id.t3_aca_cuslv);

        String tmp_list = "";
        slist = tmp_list;
        
        if(tmp_list.equals("")) {
        	// An empty list is shown as " , ", which splits into two blank rows.
        	tmp_list = " , ";
        }
        
		String[] lkst = tmp_list.split(",");

		cuslv = (ListView) findViewById(R.id.t3_aca_cuslv);
		ArrayAdapter<String> dside = new ArrayAdapter<String>(this, R.layout.ls_t1info, lkst);
		cuslv.setAdapter(dside);

		//删除客户卡号
		cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){   //注册长点击事件
    	    
			@Override  
    	    public boolean onItemLongClick(AdapterView<?> arg0, View arg1,  
    	            int arg2, long arg3) {  
				// Maps the pressed row back to its number in slist. A row past the end, such as a
				// blank row while slist is empty, gives an empty selection.
				String[] ckst = slist.split(",");
    	        String tmp = arg2 < ckst.length ? ckst[arg2] : "";
                tmpApp.PSetSEL(tmp);
                
                // The menu has a single item with id 0, which onContextItemSelected treats as
                // delete.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener(){  
                    @Override  
                    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) { 
                        menu.add(0, 0, 0, "删除"); 
                    }    
                }); 

 
    	        // Returning false leaves the long press unhandled, so the list goes on to open the
    	        // context menu from the listener set just above.
    	        return false;  
    	    }
    	});
    	
    	btn_add = (Button) findViewById(R.id.t3_aca_add);
        btn_add.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View arg0) {
            	try {
	            	t3_card = (EditText) findViewById(R.id.t3_aca_card);
	            	String rt_card = t3_card.getText().toString();
	                rt_card = tmpApp.CheckCom(rt_card);
	                // Blank input after CheckCom is ignored, with no message.
	                if(rt_card.equals("")) {
	                	return;
	                } 
	                
	                String tmp_ok = WebActChk(rt_card);
	                // A card is added only when the server replies "2". Any other reply opens
	                // Mymsg with a wrong-number message.
	                if(tmp_ok.equals("2")) {

	                	if(slist.equals("")) {
	                		slist = rt_card;
	                	}
	                	else {
		    				// A number already in slist is blanked and not appended again. With
		    				// "A,B", adding B leaves "A,B" and adding C gives "A,B,C".
		    				String[] tbst = slist.split(",");
		    				for(int j=0; j<tbst.length; j++) {
		    					if(rt_card.equals(tbst[j])) {
		    						rt_card = "";
		    					}
		    				}
	                		if(!rt_card.equals("")) {
	                			slist += ","+rt_card;
	                		}
	                	}
	                	
						// The adapter is rebuilt from slist because ArrayAdapter holds a fixed
						// array. slist is never empty at this point, so no placeholder is needed.
						String[] lkst = slist.split(",");

						cuslv = (ListView) findViewById(R.id.t3_aca_cuslv);
						ArrayAdapter<String> dside = new ArrayAdapter<String>(T3actcard.this, R.layout.ls_t1info, lkst);
						cuslv.setAdapter(dside);	                	
	                }
	                else {
	            		tmp_ok = "号码错误";	            			
			            Intent it =new Intent();
			            it.putExtra("MMSG", tmp_ok);
			            it.setClass(T3actcard.this, Mymsg.class);
			            startActivityForResult(it, 400);
	            		return;
	                }
            	}catch (Exception e) {   
                    e.printStackTrace();
            	}
            } 
        });
        
        /////// 保存按钮 ///////
        btn_ok = (Button) findViewById(R.id.t3_aca_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    hideKeyboard(arg0);

                    String st_khbh = tmpApp.PGetHDBH();
                    
                    String st_zsfl = "0";
                    t3_zs = (CheckBox) findViewById(R.id.t3_aca_score);
                    // HJF is sent as 1 when the checkbox is ticked and 0 otherwise.
                    if(t3_zs.isChecked()) st_zsfl = "1";
                    
                    String st_list = slist;
                    
                    // With no collected cards, Mymsg opens and the server is not called.
                    if(st_list.equals("")) {
                    	String Mtmp = "无采集会员卡";
			            Intent it =new Intent();
			            it.putExtra("MMSG", Mtmp);
			            it.setClass(T3actcard.this, Mymsg.class);
			            startActivityForResult(it, 400);
			            return;
                    }
                   
                    //替换逗号
                    st_list = st_list.replace(",","$");
              
                    // The list was made $-separated just above, so "A,B,C" is sent as "A$B$C". The
                    // button is re-enabled on both outcomes because the activity stays open after
                    // saving.
                    btn_ok.setEnabled(false);
                    
                    String tmp_ok = WebActSet(st_khbh, st_zsfl, st_list);
                    if(tmp_ok.equals("2")) {
                    	Toast.makeText(T3actcard.this,"保存成功",Toast.LENGTH_LONG).show();
                    	btn_ok.setEnabled(true);
                    }
                    else {
                    	btn_ok.setEnabled(true);
                    	tmp_ok = tmpApp.PGetMsgExecErr();
    		            Intent it =new Intent();
    		            it.putExtra("MMSG", tmp_ok);
    		            it.setClass(T3actcard.this, Mymsg.class);
    		            startActivityForResult(it, 400);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        
        /////// 返回 /////
        t3_back = (ImageButton) findViewById(R.id.t3_aca_back);
        t3_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	hideKeyboard(arg0);
               	T3actcard.this.finish();
            }

        });
    }  
    
	private void hideKeyboard(View arg0) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) //隐藏键盘
            imm.hideSoftInputFromWindow(arg0.getWindowToken(), 2);
    }

    ///// 判断采集卡正确性 /////
    private String WebActChk(String ucid) {
    	// Asks the server whether card ucid is valid and returns the trimmed body, such as "2" for
    	// an accepted card. Returns an empty string on a non-200 status, on a body without ]}, or
    	// on an exception; the exception case also opens Mymsg with the network text.
    	String rtls="";

		String uDCODE = tmpApp.PGetDCODE();
	    String uPcode = tmpApp.PGetPcode();
	    String uUrl = tmpApp.PGetUrl();
	    String uUCHK = tmpApp.PGetSecond();
	    String uTOK = tmpApp.PGetDTOK();
	    
 	    // Codes longer than 9 characters keep only what follows the first 8, so a 12-character
 	    // code sends its last 4.
 	    if (uPcode.length() > 9) uPcode = uPcode.substring(8);
	
		Random rd = new Random();
		int itmp = rd.nextInt(10000);
		String ok_rand = Integer.toString(itmp);
		
    	try {
    		String strurl="http://" + uUrl + "/mp/T3ActCardChk.aspx?RndID="+ok_rand 
    						+ "&DCODE="+uDCODE    
		    				+ "&UID="+uPcode
		    				+ "&UCHK="+uUCHK 
		    				+ "&UTOK="+uTOK		    				    
		    				+ "&CID="+ucid;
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
	            // Keeps the text between the first character and ]}, minus one character at each
	            // end, so {[2]} yields 2.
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
			String netmsg = tmpApp.PGetMsgNetData();
			Intent it =new Intent();
            it.putExtra("MMSG", netmsg);
            it.setClass(T3actcard.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
	    }
        return rtls;
    }

    ////// 保存活动会员卡 ////
    private String WebActSet(String uhdbh, String uzs, String ulst) {
    	// Saves the card list: uhdbh is the HDBH value, uzs the 0/1 flag and ulst the $-separated
    	// cards. Returns the trimmed reply, or an empty string on the same failures as WebActChk.
    	String rtls="";

		String uDCODE = tmpApp.PGetDCODE();
	    String uPcode = tmpApp.PGetPcode();
	    String uUrl = tmpApp.PGetUrl();
	    String uUCHK = tmpApp.PGetSecond();
	    String uTOK = tmpApp.PGetDTOK();
	    
 	    if (uPcode.length() > 9) uPcode = uPcode.substring(8);
	
		Random rd = new Random();
		int itmp = rd.nextInt(10000);
		String ok_rand = Integer.toString(itmp);
    	
    	try {
    		String strurl="http://" + uUrl + "/mp/T3ActCard.aspx?RndID="+ok_rand 
    						+ "&DCODE="+uDCODE    
		    				+ "&UID="+uPcode
		    				+ "&UCHK="+uUCHK 
		    				+ "&UTOK="+uTOK		    				    
		    				+ "&HDBH="+uhdbh
		    				+ "&HLST="+ulst
		    				+ "&HJF="+uzs;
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
			String netmsg = tmpApp.PGetMsgNetData();
			Intent it =new Intent();
            it.putExtra("MMSG", netmsg);
            it.setClass(T3actcard.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
	    }
        return rtls;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Item 0 is the only menu entry. It rebuilds slist without any entry equal to the number
    	// stored by the long press, so "A,B,C" minus B gives "A,C".
    	if(item.getItemId()==0) { 
    		String tmpse = tmpApp.PGetSEL();
    		// Nothing is removed while slist is empty, so a long press on a placeholder row
    		// deletes nothing.
    		if(!slist.equals("")) {
    			String[] pbst = slist.split(",");
    			slist = "";
    			for(int j=0; j<pbst.length; j++) {
    				if(!tmpse.equals(pbst[j])) {
	    				if(slist.equals("")) {
	    					slist = pbst[j];
	    				}
	    				else {
	    					slist +=","+pbst[j];
	    				}
    				}
    			}
    			
    			String tmp_list = slist;
    	        // Deleting the last card brings back the two-blank-row placeholder used at start.
    	        if(tmp_list.equals("")) {
    	        	tmp_list = " , ";
    	        }
    	        
    			String[] lkst = tmp_list.split(",");

    			cuslv = (ListView) findViewById(R.id.t3_aca_cuslv);
    			ArrayAdapter<String> dside = new ArrayAdapter<String>(T3actcard.this, R.layout.ls_t1info, lkst);
    			cuslv.setAdapter(dside);        				
    		}
        }
    	// Returns true for every item, which marks the selection as handled.
    	return true;
    }
 
}
