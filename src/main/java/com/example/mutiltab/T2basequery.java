/*
 * An Activity shown as a dialog-sized window that fetches one semicolon-separated list of
 * bracket-tagged options from the server and shows them as selectable rows. The first two
 * characters of each entry ("[0" to "[9", "[A" to "[G") pick its group. The "[0" entry supplies
 * the captions array bdis, which replaces the tags of most other groups. Each remaining row reads
 * "label:value". On OK, the selected values are grouped by label and returned to the caller as 16
 * "$"-separated fields under "MEVAL" with result code 200. Fetch or parse failures open Mymsg with
 * request code 400 instead.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2basequery extends Activity {
	private MyApp tmpApp;
	/**
	 * Rows shown in the list, each of the form "label:value"; an index here matches the adapter
	 * position read by the OK handler.
	 */
	private String[] s_type;
	private String[] plist;
	/**
	 * Captions parsed from the "[0" entry; group tags map to these indexes in the relabeling steps
	 * below, up to index 11.
	 */
	private String[] bdis;
	private ImageButton t2_back;
	private Button sel_OK;
	private ListView lv_type;
	private ItemselAdapter Ada_type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_t2basequery);	
        Display  d = this.getWindowManager().getDefaultDisplay();    
        WindowManager.LayoutParams p = getWindow().getAttributes(); 
        // Sizes the window from the display, e.g. 1080x1920 gives 1026x1152.
        p.width = (int) (d.getWidth() * 0.95);
        p.height = (int) (d.getHeight() * 0.6);
        p.alpha = 1.0f;
        p.dimAmount = 0.60f;    //设置背景的透明度

        getWindow().setAttributes(p);   
        // Touching outside does not close the window, so only OK (on success) or back finishes it.
        setFinishOnTouchOutside(false);
        
        tmpApp=(MyApp)getApplication();
        
		String url_info,zsex="",ztype="",zstage="";
		String zin1="",zin2="",zin5="",zin6="",zin7="",zin8="",zin9="",zinAA="",zinAB="",zinAC="",zinAD="",zinAE="",zinAF="",zinAG="";
        try {
        	url_info = WebBaseGet();        	
        	// WebBaseGet returns "" on a non-200 reply, a body without "]}", or an exception, so
        	// one more attempt is made before parsing.
        	if (url_info.equals(""))  url_info = WebBaseGet();  //如果失败了就多获取一次
        	plist = url_info.split(";");         	
           	for (int i = 0; i < plist.length; i++) {
           		// An entry shorter than two characters throws here and lands in the catch below.
           		// The "[0" entry keeps only the last one seen. The other tags collect their
           		// entries in order joined by ";". Entries with any other prefix are dropped.
           		if (plist[i].substring(0, 2).equals("[0")){zin9=plist[i];} 
           		if (plist[i].substring(0, 2).equals("[1")){if (zsex.equals("")){zsex = plist[i];} else {zsex = zsex + ";" + plist[i];}  }
           		if (plist[i].substring(0, 2).equals("[2")){if (ztype.equals("")){ztype = plist[i];} else {ztype = ztype + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[3")){if (zstage.equals("")){zstage = plist[i];} else {zstage = zstage + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[4")){if (zin1.equals("")){zin1 = plist[i];} else {zin1 = zin1 + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[5")){if (zin2.equals("")){zin2 = plist[i];} else {zin2 = zin2 + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[6")){if (zin5.equals("")){zin5 = plist[i];} else {zin5 = zin5 + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[7")){if (zin6.equals("")){zin6 = plist[i];} else {zin6 = zin6 + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[8")){if (zin7.equals("")){zin7 = plist[i];} else {zin7 = zin7 + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[9")){if (zin8.equals("")){zin8 = plist[i];} else {zin8 = zin8 + ";" + plist[i];}}
           		
           		if (plist[i].substring(0, 2).equals("[A")){if (zinAA.equals("")){zinAA = plist[i];} else {zinAA = zinAA + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[B")){if (zinAB.equals("")){zinAB = plist[i];} else {zinAB = zinAB + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[C")){if (zinAC.equals("")){zinAC = plist[i];} else {zinAC = zinAC + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[D")){if (zinAD.equals("")){zinAD = plist[i];} else {zinAD = zinAD + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[E")){if (zinAE.equals("")){zinAE = plist[i];} else {zinAE = zinAE + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[F")){if (zinAF.equals("")){zinAF = plist[i];} else {zinAF = zinAF + ";" + plist[i];}}
           		if (plist[i].substring(0, 2).equals("[G")){if (zinAG.equals("")){zinAG = plist[i];} else {zinAG = zinAG + ";" + plist[i];}}
        	}
           	// Drops the first three characters and the final "]" before splitting on commas, e.g.
           	// "[0:x,y]" gives {"x","y"}.
           	if (zin9.length()>2){bdis = zin9.substring(3, zin9.length()-1).split(",");}
           	// replace acts on every entry in the joined group and removes every "]", e.g.
           	// "[1:m];[1:f]" becomes "性别:m;性别:f".
           	if (zsex.length()>0){zsex = zsex.replace("[1", "性别").replace("]", "");}
       		if (ztype.length()>0){ztype = ztype.replace("[2", "客户类型").replace("]", "");}
       		if (zstage.length()>0){zstage = zstage.replace("[3", "发展阶段").replace("]", "");}
           	// If no "[0" entry arrived, bdis is still null and this throws into the catch.
           	// Likewise, a group whose caption index is past the end of bdis throws there too.
           	if (zin1.length()>0){zin1 = zin1.replace("[4", bdis[0]).replace("]", "");}
           	if (zin2.length()>0){zin2 = zin2.replace("[5", bdis[1]).replace("]", "");}
           	if (zin5.length()>0){zin5 = zin5.replace("[6", bdis[2]).replace("]", "");}
           	if (zin6.length()>0){zin6 = zin6.replace("[7", bdis[3]).replace("]", "");}
           	if (zin7.length()>0){zin7 = zin7.replace("[8", bdis[4]).replace("]", "");}
           	// Tag "[9" takes caption index 6; index 5 is used by tag "[E" further down.
           	if (zin8.length()>0){zin8 = zin8.replace("[9", bdis[6]).replace("]", "");}
           	
           	if (zinAA.length()>0){zinAA = zinAA.replace("[A", bdis[7]).replace("]", "");}
           	if (zinAB.length()>0){zinAB = zinAB.replace("[B", bdis[8]).replace("]", "");}
           	if (zinAC.length()>0){zinAC = zinAC.replace("[C", bdis[9]).replace("]", "");}
           	// Tag "[D" gets a fixed label instead of a caption.
           	if (zinAD.length()>0){zinAD = zinAD.replace("[D", "停用原因").replace("]", "");}
           	if (zinAE.length()>0){zinAE = zinAE.replace("[E", bdis[5]).replace("]", "");}
           	if (zinAF.length()>0){zinAF = zinAF.replace("[F", bdis[10]).replace("]", "");}
           	if (zinAG.length()>0){zinAG = zinAG.replace("[G", bdis[11]).replace("]", "");}
           	           	
           	// Empty groups leave adjacent ";" separators. split keeps the empty strings in the
           	// middle as blank rows but drops trailing ones.
           	s_type = (zsex+";"+ztype +";"+zstage+";"+ zin1 + ";" + zin2 + ";" + zin5+ ";" + zin6 + ";" + zin7+ ";" + zin8
           		                           + ";"+zinAA +";"+zinAB +";"+zinAC+";"+ zinAD+ ";"+ zinAE+";"	+ zinAF + ";"+ zinAG).split(";");
           	   
           	//listview 列表初始化设置  
            lv_type = (ListView) findViewById(R.id.t2_bq_ltype);  
            Ada_type = new ItemselAdapter(this, s_type);
			lv_type.setAdapter(Ada_type); 
			lv_type.setChoiceMode(ListView.CHOICE_MODE_SINGLE); //设置模式为单选
         
        } catch (Exception e) { 
        	
        	// The return below also skips wiring the OK and back listeners, so after a failure
        	// neither button has a click handler.
        	String tmpMsg=tmpApp.PGetMsgStart();    
        	Intent intent_msg=new Intent();
        	intent_msg.putExtra("MMSG",tmpMsg);
        	intent_msg.setClass(T2basequery.this,Mymsg.class);
        	startActivityForResult(intent_msg,400);
        	return;
        }

        sel_OK = (Button) findViewById(R.id.t2_bq_ok);
		sel_OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String zsv1 = "",zsv2 = "",zsv3 = "",zsv4 = "",zsv5 = "",zsv6 = "",zsv7 = "",zsv8 = "",zsv9 = "",zsv10 = "",zsv11 =""; 
					String zsv12 = "",zsv13 = "",zsv14 = "",zsv15="",zsv16="";
					     
		            // For each selected row, the text before the first ":" picks the output field
		            // and the text after it is appended with "_". For example, selecting "性别:m"
		            // and "性别:f" gives zsv1 = "m_f".
		            for(int i = 0;i<lv_type.getCount();i++){//循环遍历所有的list选项  
		                    	if(Ada_type.getIsSelected().get(i)){  //选中的
		                    		String[] sarr =s_type[i].split(":"); 
		                    		   if (sarr[0].equals("性别")){if (zsv1.equals("")){zsv1 = sarr[1];} else {zsv1 = zsv1 + "_" + sarr[1];}}
			                      		if (sarr[0].equals("客户类型")){if (zsv2.equals("")){zsv2 = sarr[1];} else {zsv2 = zsv2 + "_" + sarr[1];}}
			                       		if (sarr[0].equals("发展阶段")){if (zsv3.equals("")){zsv3 = sarr[1];} else {zsv3 = zsv3 + "_" + sarr[1];}}
			                       		if (sarr[0].equals("停用原因")){if (zsv4.equals("")){zsv4 = sarr[1];} else {zsv4 = zsv4 + "_" + sarr[1];}}
			                       		// These fields match captions by index in the same order
			                       		// as the relabeling above, so zsv14 holds "[E" values
			                       		// (index 5) after the "[C" ones.
			                       		if (sarr[0].equals(bdis[0])){if (zsv5.equals("")){zsv5 = sarr[1];} else {zsv5 = zsv5 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[1])){if (zsv6.equals("")){zsv6 = sarr[1];} else {zsv6 = zsv6 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[2])){if (zsv7.equals("")){zsv7 = sarr[1];} else {zsv7 = zsv7 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[3])){if (zsv8.equals("")){zsv8 = sarr[1];} else {zsv8 = zsv8 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[4])){if (zsv9.equals("")){zsv9 = sarr[1];} else {zsv9 = zsv9 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[6])){if (zsv10.equals("")){zsv10 = sarr[1];} else {zsv10 = zsv10 + "_" + sarr[1];}}
			                       		
			                       		if (sarr[0].equals(bdis[7])){if (zsv11.equals("")){zsv11 = sarr[1];} else {zsv11 = zsv11 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[8])){if (zsv12.equals("")){zsv12 = sarr[1];} else {zsv12 = zsv12 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[9])){if (zsv13.equals("")){zsv13 = sarr[1];} else {zsv13 = zsv13 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[5])){if (zsv14.equals("")){zsv14 = sarr[1];} else {zsv14 = zsv14 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[10])){if (zsv15.equals("")){zsv15 = sarr[1];} else {zsv15 = zsv15 + "_" + sarr[1];}}
			                       		if (sarr[0].equals(bdis[11])){if (zsv16.equals("")){zsv16 = sarr[1];} else {zsv16 = zsv16 + "_" + sarr[1];}}
		                       	}
		                  }
		            
					//构造返回字符型
					String strArr = zsv1+"$"+zsv2+"$"+zsv3+"$"+zsv4+"$"+zsv5+"$"+zsv6+"$"+zsv7+"$"+zsv8+"$"+zsv9+"$"+zsv10+"$"
		            	+zsv11+"$"+zsv12+"$"+zsv13+"$"+zsv14+"$"+zsv15+"$"+zsv16; 
					
		            Intent intent_msg=new Intent();
	    	        intent_msg.putExtra("MEVAL",strArr );
	    	        // On any exception, the stack trace is printed and the window stays open.
	    	        setResult(200, intent_msg);  
	    	        finish(); 
	    	        
				} catch (Exception e) {
					e.printStackTrace();  	
				}

			}
		});

        t2_back=(ImageButton)findViewById(R.id.t2_bq_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		finish();
        	}
        });
	}
	
	/**
	 * Builds the query URL from session values held in MyApp and performs a blocking GET from
	 * onCreate with 50-second connect and read timeouts. A UID longer than 9 characters loses its
	 * first 8, e.g. 12 characters become 4. RndID is a random 0–9999, so consecutive URLs usually
	 * differ.
	 */
	private String WebBaseGet() {
		String dcode, uid,uchk,utok,url,url_ok="";
		String url_str="";
		dcode = tmpApp.PGetDCODE();
    	uid = tmpApp.PGetPcode();
    	url = tmpApp.PGetUrl();
        uchk = tmpApp.PGetSecond();
        utok = tmpApp.PGetDTOK(); 
        Random random = new Random();
		int tmpid=random.nextInt(10000);
			
		url_str = "http://"+url+"/mp/T2BasequeryGet.aspx?"
					+ "DCODE=" + dcode + "&UID=" + ((uid.length()>9)?uid.substring(8):uid) + "&UCHK=" + uchk
					+ "&UTOK="+ utok + "&RndID="+Integer.toString(tmpid);
		          
		try {
			URL url_code = new URL(url_str);
			HttpURLConnection conn = (HttpURLConnection) url_code.openConnection();
			conn.setConnectTimeout(50000);
			conn.setReadTimeout(50000);
			conn.setRequestMethod("GET");
			conn.connect();
			int code = conn.getResponseCode();
			
			if (code == 200) {
				InputStream is = conn.getInputStream();
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				StringBuilder str = new StringBuilder();
				String line = null;
		
				while ((line = in.readLine()) != null) {
					str.append(line);

				}
				String tmpstr = str.toString();
				
				// Lines are joined without newlines. For example, "{[0:a];[1:m]}" gives
				// "[0:a];[1:m]", cut from the second character through the "]" of the first "]}".
				// If "]}" is missing, the result stays "".
				int aend = tmpstr.indexOf("]}",0);         //去掉首字符，截取到第一个 "]}" 中的 "]" 为止
				if (aend > 0 ) { url_ok = tmpstr.substring(1,aend+1); }        
			  
			}
		} catch (Exception e) { 
			    // Shows the network error text through Mymsg (request 400) and returns "", which
			    // the caller treats as a failed fetch.
			    String tmpMsg=tmpApp.PGetMsgNetData();    
	        	Intent intent_msg=new Intent();
	        	intent_msg.putExtra("MMSG",tmpMsg);
	        	intent_msg.setClass(this,Mymsg.class);
	        	startActivityForResult(intent_msg, 400);
			
			return "";
		}
		return url_ok; 
	}		
}
