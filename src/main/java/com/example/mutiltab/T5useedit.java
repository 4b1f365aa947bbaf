/*
 * Edits one usage record for the customer chosen on the list screen. It reads the customer code,
 * name and product id from MyApp, shows the name with the code, and shows the product from that
 * customer's server list whose code matches. The date field opens a date picker through showDialog
 * and onCreateDialog and starts at today. Save requires product, remaining amount and date, sends
 * them with the description through WebUseSet, and closes on the reply "2". WebGetType and
 * WebUseSet build GET URLs from MyApp's parameters and cut the reply out of the body in the same
 * way.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

// 修改使用信息
public class T5useedit extends AppCompatActivity {
	/**
	 * Application object that supplies the selected customer and the login parameters.
	 */
	private MyApp tmpApp;
	private ImageButton t5_back;
	private Button btn_ok;// 保存
	/**
	 * t5_pro is a label, so the product cannot be chosen here, and save takes the code from its
	 * text.
	 */
	private TextView t5_khbh,t5_pro;
	/**
	 * Product options: index 0 is '无', followed by the 'label_code' items from the server.
	 */
	private String[] s_pro;
	private EditText t5_syl,t5_zdate,t5_ms;
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;//设定DialogId
	/**
	 * The chosen date. mMonth is 0-based, as in Calendar.
	 */
	private int mYear, mMonth, mDay;//声明年月日全局变量

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_t5useedit);
		getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        // 转全局对象
        tmpApp  = (MyApp)getApplication();
		// 变量
		String strkhbh = tmpApp.PGetKHBH();
		String strname = tmpApp.PGetNAME();
		String straid = tmpApp.PGetAID();
		try{
			// 姓名
			strname = strname + "(" + strkhbh + ")";
			t5_khbh = (TextView) findViewById(R.id.t5_ue_khbh);
			t5_khbh.setText(strname);
			// 产品
			s_pro = ("无,"+WebGetType(strkhbh)).split(",");
			int sspos = 0;//初始化调用的数据项
			// Finds the item whose part after '_' equals the stored product id, so 'A_17' matches
			// id 17. The last match wins, and 0 ('无') is kept when nothing matches. An item
			// without '_' throws and goes to the catch.
			for (int i=1;s_pro.length>i;i++)
			{
				String tmpstr = s_pro[i];
				if (!tmpstr.equals("无")){
					String tmpaid = tmpstr.split("_")[1];
					if (straid.equals(tmpaid)){
						sspos = i;
					}
				}
			}
			String app = s_pro[sspos];
			t5_pro = (TextView) findViewById(R.id.t5_ue_pro);
			t5_pro.setText(app);
		}catch(Exception e){
			// A setup failure shows the start message and returns before the date and button
			// listeners are attached.
			String mymsg = tmpApp.PGetMsgStart();
			Intent mymsgint= new Intent();
			mymsgint.putExtra("MMSG",mymsg);
			mymsgint.setClass(T5useedit.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return;
		}

		// 日期
		t5_zdate=(EditText)findViewById(R.id.t5_ue_zdate);
		t5_zdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		// The date starts as today.
		final Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		updateDisplay();

		// 保存
		btn_ok = (Button) findViewById(R.id.t5_ue_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					// 客户编号
					String khbh = tmpApp.PGetKHBH();
					// 隐藏输入法
					hideKeyboard(arg0);
					String pmname = t5_pro.getText().toString();
					// '无' means no product. It becomes an empty code, so the input check below
					// fails.
					if (pmname.equals("无")){
						pmname = "";
					}
					// 产品
					String pmcode ="";
					if (!pmname.equals("")){
						// The code is the part after '_' in the shown label.
						pmcode = pmname.split("_")[1];
					}
					// 剩余量
					t5_syl = (EditText) findViewById(R.id.t5_ue_sysl);
					String psyl = t5_syl.getText().toString();

					// 日期
					String pdat = t5_zdate.getText().toString();

					// 描述
					t5_ms = (EditText) findViewById(R.id.t5_ue_ms);
					String pms = t5_ms.getText().toString();
					pms = tmpApp.CheckCom(pms);

					// Product, remaining amount and date are required; the description may be
					// empty.
					if (pmcode.equals("") ||psyl.equals("")|| pdat.equals("")){
						// 检查输入
						String mymsg = tmpApp.PGetMsgInputChk();
						Intent mymsgint= new Intent();
						mymsgint.putExtra("MMSG",mymsg);
						mymsgint.setClass(T5useedit.this,Mymsg.class);
						startActivityForResult(mymsgint,400);
						return;
					}
					// 屏蔽
					btn_ok.setEnabled(false);
					//加载URL地址
					String strres = WebUseSet(khbh,pmcode,psyl,pdat,pms);

					// Reply "2" means success, and the button stays disabled because the screen
					// closes. Any other reply, including the "" returned after a network failure,
					// re-enables the button and opens the execution-error message, so a network
					// failure opens that message after the network one.
					if (strres.equals("2")){
						Toast.makeText(T5useedit.this, "保存成功", Toast.LENGTH_LONG).show();
						// 关闭
						finish();
					}else{
						btn_ok.setEnabled(true);
						// 执行失败
						String mymsg = tmpApp.PGetMsgExecErr();
						Intent mymsgint= new Intent();
						mymsgint.putExtra("MMSG",mymsg);
						mymsgint.setClass(T5useedit.this,Mymsg.class);
						startActivityForResult(mymsgint,400);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		//返回
		t5_back = (ImageButton) findViewById(R.id.t5_ue_back);
		t5_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideKeyboard(v);
				finish();
			}
		});
	}

	// 隐藏键盘
	private void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if( imm != null ) {
			imm.hideSoftInputFromWindow(
					view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS
			);
		}
	}

	//加载URL地址
	private String WebGetType(String psokhbh){
		// 赋初值
		String prestr = "";
		// 取全局参数
		String dcode = tmpApp.PGetDCODE();
		// Fetches this customer's product items from T5UseEditGet, with the same UID rule and
		// reply cutting as the list screen, so '{[a,b]}' yields 'a,b'. It returns "" on a non-200
		// reply, on a missing ']}' or on an exception, and the exception also opens the network
		// message.
		String pcode = tmpApp.PGetPcode();
		String url = tmpApp.PGetUrl();
		String second = tmpApp.PGetSecond();
		String dtok = tmpApp.PGetDTOK();
		// 随机数
		Random rand = new Random();
		int adnum = rand.nextInt(10000);
		String randNum = Integer.toString(adnum);
		String strUrl = "http://"+url+"/mp/T5UseEditGet.aspx?DCODE="+dcode+"&UID="+(pcode.length()>9?pcode.substring(8, pcode.length()):pcode)+"&UCHK="+second+"&UTOK="+dtok+"&KHBH="+psokhbh+"&RndID="+randNum;
		try{
			HttpURLConnection conn=(HttpURLConnection)new URL(strUrl).openConnection();
			conn.setConnectTimeout(50000);
			conn.setReadTimeout(50000);
			conn.setRequestMethod("GET");
			//连接
			conn.connect();
			//得到服务器返回码
			if(conn.getResponseCode()== HttpURLConnection.HTTP_OK){
				//获得服务器返回的流资料
				InputStream inputStream =conn.getInputStream();

				BufferedReader bReader = new BufferedReader(new InputStreamReader(
						inputStream));
				String line = "";
				StringBuilder builder = new StringBuilder();
				while ((line = bReader.readLine()) != null) {
					builder.append(line);
				}
				// 分隔处理
				String midstr = builder.toString();
				// 分隔成两
				int endpt = midstr.indexOf("]}",0);
				if (endpt>0){
					// 从1开始取长度
					midstr = midstr.substring(1, endpt+1);
					prestr = midstr.substring(1, midstr.length()-1);
					return prestr;
				}else{
					prestr = "";
					return prestr;
				}
			}else{
				prestr = "";
				return prestr;
			}
		}catch(Exception e){
			String mymsg = tmpApp.PGetMsgNetData();
			Intent mymsgint= new Intent();
			mymsgint.putExtra("MMSG", mymsg);
			mymsgint.setClass(T5useedit.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return "";
		}
	}

	// URL编码
	private String GetURLCode(String str){
		// 编码
		String outstr = "";
		// Returns the UTF-8 URL encoding, or "" if the charset is unsupported, in which case the
		// description is sent empty.
		try {
			outstr = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// 转码失败返回空串
			outstr = "";
			e.printStackTrace();
		}
		return outstr;
	}

	//加载URL地址
	private String WebUseSet(String strkhbh,String pcode,String psyl,String pdat,String pms){
		// 赋初值
		String prestr = "";
		// 取全局参数
		String dcode = tmpApp.PGetDCODE();
		// pcodes is the login code used for UID, while pcode is the product code sent as PCODE.
		String pcodes = tmpApp.PGetPcode();
		String url = tmpApp.PGetUrl();
		String second = tmpApp.PGetSecond();
		String dtok = tmpApp.PGetDTOK();
		// 随机数
		Random rand = new Random();
		int adnum = rand.nextInt(10000);
		String randNum = Integer.toString(adnum);
		// 描述转码
		String gmzm = GetURLCode(pms);

		// 拼接
		String strUrl = "http://"+url+"/mp/T5UseEdit.aspx?RndID="+randNum+"&DCODE="+dcode
				+"&UID="+(pcodes.length()>9?pcodes.substring(8, pcodes.length()):pcodes)+"&UCHK="+second+"&UTOK="+dtok
				+"&KHBH="+strkhbh+"&PCODE="+pcode+"&SYL="+psyl+"&PDAT="+pdat+"&PMS="+gmzm;

		// Same request and reply cutting as WebGetType. The description is the only encoded
		// parameter, and the cut reply text, such as "2", is what the save handler checks.
		try{
			HttpURLConnection conn=(HttpURLConnection)new URL(strUrl).openConnection();
			conn.setConnectTimeout(50000);
			conn.setReadTimeout(50000);
			conn.setRequestMethod("GET");
			//连接
			conn.connect();
			//得到服务器返回码
			if(conn.getResponseCode()== HttpURLConnection.HTTP_OK){
				//获得服务器返回的流资料
				InputStream inputStream =conn.getInputStream();

				BufferedReader bReader = new BufferedReader(new InputStreamReader(
						inputStream));
				String line = "";
				StringBuilder builder = new StringBuilder();
				while ((line = bReader.readLine()) != null) {
					builder.append(line);
				}
				// 分隔处理
				String midstr = builder.toString();
				// 分隔成两
				int endpt = midstr.indexOf("]}",0);
				if (endpt>0){
					// 从1开始取长度
					midstr = midstr.substring(1, endpt+1);
					prestr = midstr.substring(1, midstr.length()-1);
					return prestr;
				}else{
					prestr = "";
					return prestr;
				}
			}else{
				prestr = "";
				return prestr;
			}
		}catch(Exception e){
			String mymsg = tmpApp.PGetMsgNetData();
			Intent mymsgint= new Intent();
			mymsgint.putExtra("MMSG", mymsg);
			mymsgint.setClass(T5useedit.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return "";
		}
	}

	//更新日期显示
	private void updateDisplay() {
		// The month is 0-based, so 1 is added, and nothing is zero-padded: month index 2 and day 7
		// give 'YYYY-3-7'.
		t5_zdate.setText(new StringBuilder()
				// Month is 0 based so add 1
				.append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
	}

	//DatePickerDialog接收到点选日期按下SET按键时，此接口将被呼叫
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Stores the picked date so the field shows it, and a newly created dialog starts from it.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				// Opens at the stored date; any other id returns null.
				return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		}
		return null;
	}
}
