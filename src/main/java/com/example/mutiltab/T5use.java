/*
 * Shows a list of customer product-usage records fetched from a server, lets the user filter it
 * and opens follow-up screens for a chosen row. onCreate fills three spinners, loads the
 * unfiltered list through WebGetList and binds it to T5usAdapter. The refresh button runs
 * WebGetList again with the spinner positions and the search text. The fields list and msgnum are
 * shared by the loaders and the click handlers, and msgnum "0" marks the blank placeholder row. A
 * tap or long press copies the row's customer code, product id and name into MyApp, and T5useedit
 * reads them from there.
 */
package com.example.mutiltab;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

// 使用
public class T5use extends AppCompatActivity {
	/**
	 * Application object that supplies the login parameters and the permission string, and that
	 * receives the customer selected in the list handlers.
	 */
	private MyApp tmpApp;
	private ImageButton t5_back;
	private Spinner t5_date,t5_item,t5_pro;
	private EditText t5_inval;
	/**
	 * Spinner labels. For s_date and s_item only the selected position, 0 to 4, is sent, so
	 * reordering these labels changes the query.
	 */
	private String[] s_date,s_item,s_pro;
	private ListView cus_listview;
	/**
	 * Rows of the current list, one server item each, with fields separated by '$': index 0 is the
	 * customer code, 1 the product id and 2 the name. The tap handlers index it by list position.
	 */
	private String[] list;
	/**
	 * Count shown as the total. It is "" while loading, "0" when the server returned nothing and
	 * the placeholder row is shown, and otherwise list.length.
	 */
	private String msgnum;
	private T5usAdapter sAdapter;
	private TextView t5_msg;
	private Button btn_fresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_t5use);
		getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        // 转全局对象
        tmpApp  = (MyApp)getApplication();

		// 初始化数据
		try {
			// 查询条件
			t5_inval = (EditText) findViewById(R.id.t5_inval);
			// 开始结束
			s_date = "选择结束,今天结束,7天结束,15天结束,30天结束".split(",");
			t5_date = (Spinner) findViewById(R.id.t5_date);// 获得Spinner对象(日期)
			//建立一个适配器与Spinner关联
			ArrayAdapter<String> aAdapter = new ArrayAdapter<>(this, R.layout.font_spinner, s_date);
			t5_date.setAdapter(aAdapter);// 关联

			// 查询条件
			s_item = "姓名,电话,卡号,快捷码,会员级别".split(",");
			t5_item = (Spinner) findViewById(R.id.t5_item);// 获得Spinner对象(查询项)
			//建立一个适配器与Spinner关联
			ArrayAdapter<String> bAdapter = new ArrayAdapter<>(this, R.layout.font_spinner, s_item);
			t5_item.setAdapter(bAdapter);// 关联

			// 产品
			s_pro = ("选择产品,"+WebGetType()).split(",");
			t5_pro = (Spinner) findViewById(R.id.t5_pro);// 获得Spinner对象(产品)
			//建立一个适配器与Spinner关联
			ArrayAdapter<String> cAdapter = new ArrayAdapter<>(this, R.layout.font_spinner, s_pro);
			t5_pro.setAdapter(cAdapter);// 关联

			// 客户清单
			msgnum = "";
            // First load is unfiltered: product, end date and query field are all "0" and the
            // search text is empty.
            String resList = WebGetList("0","0","0","");
			if (resList.equals("")){
				// An empty reply becomes one row of blank '$'-separated fields, so the adapter
				// still draws a row. msgnum "0" makes taps on that row do nothing and makes the
				// total read 0.
				resList = " $"+" $"+" $"+" $"+" $ ";
				msgnum = "0";
			}
			// Split on ',', so 'C1$P1$A,C2$P2$B' gives two rows. The placeholder has no comma and
			// stays one row.
			list = resList.split(",");
			// 合计
			if (msgnum.equals("")){
				msgnum = Integer.toString(list.length);
			}
			// 绑定区域
			cus_listview = (ListView) findViewById(R.id.t5_listview);
			// 创建Adapter对象
			sAdapter = new T5usAdapter(this, list);
			// 绑定Adapter
			cus_listview.setAdapter(sAdapter);
		}catch(Exception e){
			// Any setup failure shows the start message. Returning here leaves the list, refresh
			// and back controls without listeners and the total unset.
			String mymsg = tmpApp.PGetMsgStart();
			Intent mymsgint= new Intent();
			mymsgint.putExtra("MMSG",mymsg);
			mymsgint.setClass(T5use.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return;
		}

		// 点击
		cus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// 没有记录不反应
				if (msgnum.equals("0")){
					return;
				}
				// 分割
				String[] citem = list[arg2].split("\\$");
				String akhbh = citem[0];
				String akname = citem[2];
				String aaid = citem[1];
				// 放到全局对象
				tmpApp.PSetKHBH(akhbh);// 顾客编号
				tmpApp.PSetNAME(akname);// 顾客名称
				tmpApp.PSetAID(aaid);// 顾客产品编号
				// 权限检查
				String ascon = tmpApp.PGetCON();
				// 14位
				String sscmd = ascon.substring(14, 15);
				if (sscmd.equals("1")){
					Intent initent = new Intent(T5use.this,T5useedit.class);
					startActivity(initent);
				}else{
					String mymsg = "没有修改使用信息权限";
					Intent mymsgint= new Intent();
					mymsgint.putExtra("MMSG",mymsg);
					mymsgint.setClass(T5use.this,Mymsg.class);
					startActivityForResult(mymsgint,400);
				}
			}
		});

		//注册上下文菜单
		cus_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
										   int arg2, long arg3) {
				// 没有记录不反应
				if (msgnum.equals("0")){
					return true;
				}
				// 分割
				String[] citem = list[arg2].split("\\$");
				String akhbh = citem[0];
				String akname = citem[2];
				String aaid = citem[1];
				// 放到全局对象
				tmpApp.PSetFUN("");// 功能
				tmpApp.PSetKHBH(akhbh);// 顾客编号
				tmpApp.PSetNAME(akname);// 顾客名称
				tmpApp.PSetAID(aaid);// 顾客产品编号

				// The menu listener is set on each long press, after the row's customer is stored,
				// so the menu is built from the current permission string.
				cus_listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
					@Override
					public void onCreateContextMenu(ContextMenu arg0, View arg1,
													ContextMenu.ContextMenuInfo arg2) {
						//生成动态菜单
						// 取全局权限
						String ascon = tmpApp.PGetCON();
						// Ids 0, 1, 2, 4 and 5 are matched in onContextItemSelected. 客户信息 is
						// always offered; the others appear only when the character at index 3, 6,
						// 8 or 28 is '1', so the string must have at least 29 characters.
						arg0.add(0, 0, 0, "客户信息");
						// 3
						if (ascon.substring(3, 4).equals("1")){
							arg0.add(0, 1, 0, "新增跟踪");
						}
						// 6
						if (ascon.substring(6, 7).equals("1")){
							arg0.add(0, 2, 0, "新增意向");
						}
						// 8
						if (ascon.substring(8, 9).equals("1")){
							arg0.add(0, 4, 0, "客户任务");
						}
						// 28
						if (ascon.substring(28, 29).equals("1")){
							arg0.add(0, 5, 0, "发送短信");
						}
					}
				});
				// Returning false leaves the long press unconsumed, so the ListView goes on to
				// show the context menu.
				return false;
			}
		});

		// 刷新
		btn_fresh = (Button) findViewById(R.id.t5_fresh);
		btn_fresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					// 隐藏输入法
					hideKeyboard(arg0);
					// 选择产品-->0
					String pmcode = t5_pro.getSelectedItem().toString();
					if (pmcode.equals("选择产品")){
						pmcode = "0";
					}
					// 提取编码
					String ppcode = "";
					if (!pmcode.equals("0")){
						ppcode = pmcode.split("_")[1];
					}else{
						ppcode = pmcode;
					}
					// 结束天数
					String psql = Integer.toString(t5_date.getSelectedItemPosition());
					// 查询项
					String psitw = Integer.toString(t5_item.getSelectedItemPosition());
					// 文字
					String pvaltxt = t5_inval.getText().toString();
					//加载URL地址
					msgnum = "";
					String resList = WebGetList(ppcode, psql, psitw, pvaltxt);
					if (resList.equals("")){
						resList = " $"+" $"+" $"+" $"+" $ ";
						msgnum = "0";
					}
					list = resList.split(",");
					// 合计
					if (msgnum.equals("")){
						msgnum = Integer.toString(list.length);
					}
					// 绑定区域
					cus_listview = (ListView) findViewById(R.id.t5_listview);
					// 创建Adapter对象
					sAdapter = new T5usAdapter(T5use.this, list);
					// 绑定Adapter
					cus_listview.setAdapter(sAdapter);
					// 合计
					String toaltxt = "合计："+msgnum;
					t5_msg = (TextView) findViewById(R.id.t5_msg);
					t5_msg.setText(toaltxt);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		//返回
		t5_back = (ImageButton) findViewById(R.id.t5_back);
		t5_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hideKeyboard(v);
				finish();
			}
		});
		//合计
		String toaltxt = "合计："+msgnum;
		t5_msg = (TextView) findViewById(R.id.t5_msg);
		t5_msg.setText(toaltxt);

	}
	// 隐藏键盘
	private void hideKeyboard(View view) {
		// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if( imm != null ) {
			imm.hideSoftInputFromWindow(
					view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS
			);
		}
	}

	//加载URL地址
	private String WebGetType(){
		// 赋初值
		String prestr = "";
		// 取全局参数
		String dcode = tmpApp.PGetDCODE();
		String pcode = tmpApp.PGetPcode();
		String url = tmpApp.PGetUrl();
		String second = tmpApp.PGetSecond();
		String dtok = tmpApp.PGetDTOK();
		// 随机数
		Random rand = new Random();
		// A random number from 0 to 9999 is sent as RndID, so repeated identical requests usually
		// get different URLs.
		int adnum = rand.nextInt(10000);
		String randNum = Integer.toString(adnum);
		// UID sends pcode from index 8 onward when pcode is longer than 9 characters, so a
		// 12-character pcode sends its last 4. Otherwise the whole pcode is sent.
		String strUrl = "http://"+url+"/mp/T5ListGet.aspx?DCODE="+dcode+"&UID="+(pcode.length()>9?pcode.substring(8, pcode.length()):pcode)+"&UCHK="+second+"&UTOK="+dtok+"&RndID="+randNum;
		try{
			HttpURLConnection conn=(HttpURLConnection)new URL(strUrl).openConnection();
			// Connect and read each wait up to 50 seconds, and the call blocks until a reply or a
			// timeout.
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
				// Lines are joined without line breaks.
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
			mymsgint.setClass(T5use.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return "";
		}
	}

	//加载URL地址
	private String WebGetList(String uion,String uitw,String uize,String zeva){
		// 赋初值
		String prestr = "";
		// 取全局参数
		String dcode = tmpApp.PGetDCODE();
		String pcode = tmpApp.PGetPcode();
		String url = tmpApp.PGetUrl();
		String second = tmpApp.PGetSecond();
		String dtok = tmpApp.PGetDTOK();
		// 随机数
		Random rand = new Random();
		int adnum = rand.nextInt(10000);
		String randNum = Integer.toString(adnum);
		// 拼接
		try{
			// Only the search text is URL-encoded as UTF-8. An encoding failure reaches the catch
			// below like a network error.
			String strUrl = "http://"+url+"/mp/T5List.aspx?DCODE="+dcode+"&UID="+(pcode.length()>9?pcode.substring(8,pcode.length()):pcode)+"&UCHK="+second+"&UTOK="+dtok+"&UION="+uion+"&UITW="+uitw+"&UIZE="+uize+"&ZEVA="+URLEncoder.encode(zeva,"UTF-8")+"&RndID="+randNum;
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
			mymsgint.setClass(T5use.this,Mymsg.class);
			startActivityForResult(mymsgint,400);
			return "";
		}
	}

	// 右键处理
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent intent;
		// Ids match those added in the long-press menu, where id 3 is never added. The customer
		// chosen on the long press is already stored in tmpApp.
		switch (item.getItemId()) {
			// 客户信息
			case 0:
				intent = new Intent(this, T2basedis.class);
				startActivity(intent);
				break;
			// 新增跟踪
			case 1:
				intent = new Intent(this, T2baselink.class);
				startActivity(intent);
				break;
			// 新增意向
			case 2:
				intent = new Intent(this, T2baseadd.class);
				startActivity(intent);
				break;
			// 客户任务
			case 4:
				intent = new Intent(this, T2basework.class);
				startActivity(intent);
				break;
			// 发送短信
			case 5:
				intent = new Intent(this, T2basesms.class);
				startActivity(intent);
				break;
		}
		// Every id, including an unmatched one, is reported as handled.
		return true;
	}
}
