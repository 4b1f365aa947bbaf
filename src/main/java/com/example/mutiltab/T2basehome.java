/*
 * Shows and edits one record for the code returned by the application's PGetKHBH. On start it
 * fetches a semicolon- and dollar-separated string from the T2BaseHomeGet.aspx page, which fills
 * the relation spinner and the phone, mobile and address fields; the sex spinner is fixed. Two
 * date fields each open their own DatePickerDialog, whose chosen values are kept in the m* and y*
 * fields and written back as text. Both save buttons read every field and send them as one GET to
 * T2basehome.aspx, differing only in the HRCON value. Server replies are cut down by the same
 * bracket-stripping step in both web methods, and a reply of "2" means the save succeeded.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

public class T2basehome extends AppCompatActivity {
	protected static final String TAG = null;
	/**
	 * Application object that supplies the record code, display name, connection parameters and
	 * every message text used here.
	 */
	private MyApp tmpApp;
	private Button btn_bhome,btn_brela;
	private ImageButton t2_back;
	private EditText t2_name,t2_year,t2_idc,t2_birth,t2_yinli,t2_phone,t2_mobile,t2_addr,t2_card;
	private Spinner t2_sex,t2_rela;
	private String[] s_sex,s_bdis,s_rela;
	private TextView t2_skhbh;
	/**
	 * Date held for the birth dialog; onCreate sets it to today and mDateSetListener replaces it.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * Date held for the yinli dialog; it starts as a copy of the m* date and is changed only by
	 * yDateSetListener.
	 */
	private int yYear, yMonth, yDay;
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_IDy = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_t2basehome);
		getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
		tmpApp = (MyApp)this.getApplication();
		try{
			// The same code is used in the title and as the KHBH parameter of the load request.
			String Skhbh=tmpApp.PGetKHBH();
			String shometitle=tmpApp.PGetNAME()+"_"+Skhbh;
			t2_skhbh = (TextView) this.findViewById(R.id.t2_bh_skhbh);
			t2_skhbh.setText(shometitle);
			// Two options, so the sex value sent on save is position 0 or 1.
			String smark="男,女";
			s_sex=smark.split(",");
			t2_sex = (Spinner) this.findViewById(R.id.t2_bh_sex);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_sex);
			t2_sex.setAdapter(adapter);
			//=============================================加载信息
			String sbdis="";
			String srela="";
			String swbhome=WebGetBaseHome(Skhbh);
			// An empty string means no usable reply (error, non-200 status or no "]}"), so the
			// load is tried exactly once more.
			if(swbhome.equals("")){
				swbhome=WebGetBaseHome(Skhbh);
			}
			// Replies of two characters or fewer leave the relation spinner, phone, mobile and
			// address untouched.
			if(swbhome.length()>2){
				// Expected shape is "relationOptions;details", where relationOptions is joined
				// with $ and details is a $-separated field list.
				String[] outs=swbhome.split(";");
				if(outs.length>0){
					srela=outs[0];
					sbdis=outs[1];
				}
				// "无" is put first, so relation position 0 is that entry and a server option n is
				// sent as PRELA n+1.
				smark="无$"+srela;
				s_rela=smark.split("\\$");
				t2_rela = (Spinner) this.findViewById(R.id.t2_bh_rela);
				adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_rela);
				t2_rela.setAdapter(adapter);
				s_bdis=sbdis.split("\\$");
				if(s_bdis.length>0){
					// Only detail indexes 1 to 3 are read, as phone, mobile and address; index 0
					// is skipped.
					String t_tel=s_bdis[1];
					String t_mob=s_bdis[2];
					String t_add=s_bdis[3];
					// A "无" value is shown as an empty mobile or address field; the phone is shown
					// as received.
					if(t_mob.equals("无")){ t_mob="";}
					if(t_add.equals("无")){ t_add="";}
					t2_phone = (EditText) this.findViewById(R.id.t2_bh_phone);
					t2_phone.setText(t_tel);
					t2_mobile = (EditText) this.findViewById(R.id.t2_bh_mobile);
					t2_mobile.setText(t_mob);
					t2_addr = (EditText) this.findViewById(R.id.t2_bh_addr);
					t2_addr.setText(t_add);
				}
			}
			final Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
		}catch(Exception e){
			String smsg=tmpApp.PGetMsgStart();
			Intent intent = new Intent();
			intent.putExtra("MMSG",smsg);
			intent.setClass(T2basehome.this, Mymsg.class);
			startActivityForResult(intent,400);
			return;
		}
        t2_birth = (EditText) this.findViewById(R.id.t2_bh_birth);
        t2_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
            }
        });
		// The yinli dialog starts on the same day as the birth dialog.
		yYear = mYear;
		yMonth = mMonth;
		yDay = mDay;
		t2_yinli = (EditText) this.findViewById(R.id.t2_bh_yinli);
		t2_yinli.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_IDy);
			}
		});
		// Saves with HRCON "1"; the other button runs the same steps with "0".
		btn_bhome = (Button) this.findViewById(R.id.t2_bh_bhome);
		btn_bhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String scode = tmpApp.PGetKHBH();
					hideKeyboard(v);
					// Views are looked up again on every click, so fields not found during loading
					// are still read here.
					t2_name = (EditText) T2basehome.this.findViewById(R.id.t2_bh_name);
					String sname = t2_name.getText().toString();
					sname=tmpApp.CheckCom(sname);
					t2_sex = (Spinner) T2basehome.this.findViewById(R.id.t2_bh_sex);
					String ssex=Integer.toString(t2_sex.getSelectedItemPosition());
					t2_year = (EditText) T2basehome.this.findViewById(R.id.t2_bh_year);
					String syear = t2_year.getText().toString();
					t2_idc = (EditText) T2basehome.this.findViewById(R.id.t2_bh_idc);
					String sidc = t2_idc.getText().toString();
					t2_birth = (EditText) T2basehome.this.findViewById(R.id.t2_bh_birth);
					String sbirth = t2_birth.getText().toString();
					t2_yinli = (EditText) T2basehome.this.findViewById(R.id.t2_bh_yinli);
					String syinli = t2_yinli.getText().toString();
					t2_phone = (EditText) T2basehome.this.findViewById(R.id.t2_bh_phone);
					String sphone = t2_phone.getText().toString();
					t2_mobile = (EditText) T2basehome.this.findViewById(R.id.t2_bh_mobile);
					String smobile = t2_mobile.getText().toString();
					t2_addr = (EditText) T2basehome.this.findViewById(R.id.t2_bh_addr);
					String saddr = t2_addr.getText().toString();
					saddr=tmpApp.CheckCom(saddr);
					t2_rela = (Spinner) T2basehome.this.findViewById(R.id.t2_bh_rela);
					String spela=Integer.toString(t2_rela.getSelectedItemPosition());
					t2_card = (EditText) T2basehome.this.findViewById(R.id.t2_bh_card);
					String scard = t2_card.getText().toString();
					scard=tmpApp.CheckCom(scard);
					// Name and phone are required; either empty stops the save before any request.
					if(sname.equals("")||sphone.equals("")){
						Intent intent = new Intent();
						intent.putExtra("MMSG", "姓名、电话为空"); intent.setClass(T2basehome.this, Mymsg.class); startActivityForResult(intent, 400);
						return;
					}
					// The button stays disabled while the request runs and is enabled again only
					// on failure, since success closes the activity.
					btn_bhome.setEnabled(false);
					String ncon=WebSetHome(scode,sname,ssex,syear,sidc,sbirth,syinli,sphone,smobile,saddr,spela,scard,"1");
					// Any reply other than "2", including the empty string from a network error,
					// is treated as a failed save.
					if(ncon.equals("2")){
						Toast.makeText(T2basehome.this,"保存成功",Toast.LENGTH_LONG).show();
						finish();
					}else{
						btn_bhome.setEnabled(true);
						String smsg=tmpApp.PGetMsgExecErr();
						Intent intent = new Intent(); intent.putExtra("MMSG",smsg);
						intent.setClass(T2basehome.this, Mymsg.class); startActivityForResult(intent,400); return;
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		// Same field reading and validation as the save button above, but sends HRCON "0".
		btn_brela = (Button) this.findViewById(R.id.t2_bh_brela);
		btn_brela.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String scode = tmpApp.PGetKHBH();
					hideKeyboard(v);
					t2_name = (EditText) T2basehome.this.findViewById(R.id.t2_bh_name);
					String sname = t2_name.getText().toString();
					sname=tmpApp.CheckCom(sname);
					t2_sex = (Spinner) T2basehome.this.findViewById(R.id.t2_bh_sex);
					String ssex=Integer.toString(t2_sex.getSelectedItemPosition());
					t2_year = (EditText) T2basehome.this.findViewById(R.id.t2_bh_year);
					String syear = t2_year.getText().toString();
					t2_idc = (EditText) T2basehome.this.findViewById(R.id.t2_bh_idc);
					String sidc = t2_idc.getText().toString();
					t2_birth = (EditText) T2basehome.this.findViewById(R.id.t2_bh_birth);
					String sbirth = t2_birth.getText().toString();
					t2_yinli = (EditText) T2basehome.this.findViewById(R.id.t2_bh_yinli);
					String syinli = t2_yinli.getText().toString();
					t2_phone = (EditText) T2basehome.this.findViewById(R.id.t2_bh_phone);
					String sphone = t2_phone.getText().toString();
					t2_mobile = (EditText) T2basehome.this.findViewById(R.id.t2_bh_mobile);
					String smobile = t2_mobile.getText().toString();
					t2_addr = (EditText) T2basehome.this.findViewById(R.id.t2_bh_addr);
					String saddr = t2_addr.getText().toString();
					saddr=tmpApp.CheckCom(saddr);
					t2_rela = (Spinner) T2basehome.this.findViewById(R.id.t2_bh_rela);
					String spela=Integer.toString(t2_rela.getSelectedItemPosition());
					t2_card = (EditText) T2basehome.this.findViewById(R.id.t2_bh_card);
					String scard = t2_card.getText().toString();
					scard=tmpApp.CheckCom(scard);
					if(sname.equals("")||sphone.equals("")){
						Intent intent = new Intent();
						intent.putExtra("MMSG", "姓名、电话为空"); intent.setClass(T2basehome.this, Mymsg.class); startActivityForResult(intent, 400);
						return;
					}
					btn_brela.setEnabled(false);
					String ncon=WebSetHome(scode,sname,ssex,syear,sidc,sbirth,syinli,sphone,smobile,saddr,spela,scard,"0");
					if(ncon.equals("2")){
						Toast.makeText(T2basehome.this,"保存成功",Toast.LENGTH_LONG).show();
						finish();
					}else{
						btn_brela.setEnabled(true);
						String smsg=tmpApp.PGetMsgExecErr();
						Intent intent = new Intent(); intent.putExtra("MMSG",smsg);
						intent.setClass(T2basehome.this, Mymsg.class); startActivityForResult(intent,400); return;
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
		t2_back=(ImageButton) this.findViewById(R.id.t2_bh_back);
		t2_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard(v);
				finish();
			}
		});
    }
	/**
	 * UTF-8 URL-encodes a value; if the encoding is unsupported it returns an empty string. Only
	 * name and address go through it; the other values are put into the query as typed.
	 */
	private String GetURLCode(String lStr){
		String rStr="";
		try{
			rStr = URLEncoder.encode(lStr, "UTF-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return rStr;
	}
	//保存数据
	private String WebSetHome(String pbh,String pname,String psex,String pyear,String pidc,String pbirth,
	String pyinli,String pphone,String pmobile,String paddr,String prela,String pcard,String phrcon){
		// Builds the save request from the given fields plus the application's connection values
		// and returns the reply cut down by the bracket step below, or "" on a non-200 status, a
		// reply without "]}" or any exception.
		String rStr="";
		String DCODE=tmpApp.PGetDCODE();
		String sUid=tmpApp.PGetPcode();
		String sUrl=tmpApp.PGetUrl();
		String sUchk=tmpApp.PGetSecond();
		String sUtok=tmpApp.PGetDTOK();
		// A user code longer than nine characters loses its first eight; one of twelve characters
		// keeps its last four, and one of exactly nine is sent whole.
		if(sUid.length()>9) {sUid=sUid.substring(8);}
		Random rand = new Random();  //从随机数开始取
		// A value from 0 to 9999 added as RndID, so repeated requests get different URLs.
		int rn = rand.nextInt(10000);
		String requestUrl = "http://"+sUrl+"/mp/T2basehome.aspx?DCODE="+DCODE+"&UID="+sUid+"&UCHK="+sUchk+"&UTOK="+sUtok+
				"&PBH="+pbh+"&PNAM="+GetURLCode(pname)+"&PSEX="+psex+"&PYEAR="+pyear+"&PIDC="+pidc+
				"&PBIRTH="+pbirth+"&PYL="+pyinli+"&PPHO="+pphone+"&PMOB="+pmobile+
				"&PRELA="+prela+"&PCARD="+pcard+"&PADDR="+GetURLCode(paddr)+"&HRCON="+phrcon+"&RndID="+Integer.toString(rn);
		URL url = null;
		try {
			url = new URL(requestUrl);
			URLConnection rulConnection = url.openConnection();
			HttpURLConnection httpUrlConnection = (HttpURLConnection) rulConnection;
			// Both connecting and reading may take up to 50 seconds each.
			httpUrlConnection.setConnectTimeout(50000);
			httpUrlConnection.setReadTimeout(50000);
			httpUrlConnection.setRequestMethod("GET");
			httpUrlConnection.connect();
			int resultCode = httpUrlConnection.getResponseCode();
			if (resultCode == 200) {
				//此处只考虑GET请求，要考虑POST请求还需要添加分支
				InputStream inputStream = httpUrlConnection.getInputStream();           //返回一个输入流，从输入流中读取响应信息
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {                           //readLine方法读取返回一行的数据
					sb.append(line);
				}
				// Takes the text from index 1 up to and including the first "]", then drops its
				// first and last character; "{[2]}" gives "[2]" and then "2".
				String sres = sb.toString();
				int ti1, ti2;
				ti1 = 1;
				ti2 = sres.indexOf("]}", 0);
				if (ti2 > 0) {
					rStr = sres.substring(ti1, ti2 + 1);
					rStr = rStr.substring(1, rStr.length() - 1);
				}
			}
		} catch(Exception e){
			String smsg=tmpApp.PGetMsgNetData();
			Intent intent = new Intent();
			intent.putExtra("MMSG",smsg);
			intent.setClass(T2basehome.this, Mymsg.class);
			startActivityForResult(intent,400);
			rStr="";
		}
		return rStr;
	}
	//加载数据
	private String WebGetBaseHome(String pbh){
		String rStr="";
		String DCODE=tmpApp.PGetDCODE();
		String sUid=tmpApp.PGetPcode();
		String sUrl=tmpApp.PGetUrl();
		String sUchk=tmpApp.PGetSecond();
		String sUtok=tmpApp.PGetDTOK();
		if(sUid.length()>9) {sUid=sUid.substring(8);}
		Random rand = new Random();  //从随机数开始取
		int rn = rand.nextInt(10000);
		String requestUrl = "http://"+sUrl+"/mp/T2BaseHomeGet.aspx?DCODE="+DCODE+"&UID="+sUid+"&UCHK="+sUchk+"&UTOK="+sUtok+"&KHBH="+pbh+"&RndID="+Integer.toString(rn);
		URL url = null;
		try {
			url = new URL(requestUrl);
			URLConnection rulConnection = url.openConnection();
			HttpURLConnection httpUrlConnection = (HttpURLConnection) rulConnection;
			httpUrlConnection.setConnectTimeout(50000);
			httpUrlConnection.setReadTimeout(50000);
			httpUrlConnection.setRequestMethod("GET");
			httpUrlConnection.connect();
			int resultCode = httpUrlConnection.getResponseCode();
			if (resultCode == 200) {
				//此处只考虑GET请求，要考虑POST请求还需要添加分支
				InputStream inputStream = httpUrlConnection.getInputStream();           //返回一个输入流，从输入流中读取响应信息
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {                           //readLine方法读取返回一行的数据
					sb.append(line);
				}
				String sres = sb.toString();
				// Logs the whole raw reply before it is cut down.
				Log.i(TAG,sres);
				int ti1, ti2;
				ti1 = 1;
				ti2 = sres.indexOf("]}", 0);
				if (ti2 > 0) {
					rStr = sres.substring(ti1, ti2 + 1);
					rStr = rStr.substring(1, rStr.length() - 1);
				}
			}
		} catch(Exception e){
			String smsg=tmpApp.PGetMsgNetData();
			Intent intent = new Intent();
			intent.putExtra("MMSG",smsg);
			intent.setClass(T2basehome.this, Mymsg.class);
			startActivityForResult(intent,400);
			rStr="";
		}
		return rStr;
	}
	/**
	 * Hides the soft keyboard using the window token of the clicked view; nothing happens if the
	 * service is unavailable.
	 */
	private void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Activity.INPUT_METHOD_SERVICE);
		if(imm != null) {
			// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
		}
	}
	// 当DatePickerDialog关闭时，更新日期显示
	private void updateDisplay_2(int pmod) {
		// Mode 0 writes the m* date into the birth field; any other value writes the y* date into
		// the yinli field.
		if(pmod==0){
			// Calendar months count from 0, hence the +1; month index 2 and day 5 show as "-3-5"
			// after the year, with no zero padding.
			t2_birth.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
		}else{
			t2_yinli.setText(new StringBuilder().append(yYear).append("-").append(yMonth + 1).append("-").append(yDay));
		}
	}
	/**
	 * Managed dialogs are created once per id, so the m* or y* values only set the starting date
	 * the first time that dialog is shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG_ID:
				return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			case DATE_DIALOG_IDy:
				return new DatePickerDialog(this, yDateSetListener, yYear, yMonth, yDay);
		}
		// Any other id gets no dialog.
		return null;
	}
	// 当点击DatePickerDialog控件的设置 按钮时，调用该方法
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				// Stores the chosen birth date and then shows it, so the stored date and the text
				// stay in step.
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					mYear = year; mMonth = monthOfYear; mDay = dayOfMonth;
					updateDisplay_2(0);
				}
			};
	private DatePickerDialog.OnDateSetListener yDateSetListener =
			new DatePickerDialog.OnDateSetListener() {
				// Stores the chosen yinli date and shows it through mode 1.
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					yYear = year; yMonth = monthOfYear; yDay = dayOfMonth;
					updateDisplay_2(1);
				}
			};
}
