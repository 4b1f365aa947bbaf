/*
 * Lets the user write a text message about the current target from MyApp, choose a recipient
 * category, and optionally schedule it by date, hour and minute. The message is saved through a
 * GET request to T2BaseSms.aspx. onCreate fills the fixed spinners and sets the date field to
 * today. Tapping the date opens a DatePickerDialog whose listener writes mYear, mMonth and mDay
 * back and refreshes the field. The OK handler collects the fields, passes the text through
 * MyApp.CheckCom and calls WebSetSms, and it closes the screen only when the server answers "2".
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

public class T2basesms extends AppCompatActivity {
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    private Button btn_ok;
    private EditText t2_ms;
    private ImageButton t2_speech;
    private ImageButton t2_back;
    private TextView t2_khbh;
    private MyApp tmpApp;
    private Spinner t2_type;
    private CheckBox t2_chk;
    private Spinner t2_hour;
    private Spinner t2_minute;
    private EditText t2_date;
    private String[] s_type;
    private String[] s_hour;
    private String[] s_minute;
    /**
     * Last chosen date, with mMonth zero-based as in Calendar. It is shared by onCreate, the
     * picker listener, updateDisplay and onCreateDialog.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basesms);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)this.getApplication();
        String khbh=tmpApp.PGetKHBH();
        String name = tmpApp.PGetNAME();
        name += "(" + khbh + ")";
        t2_khbh = (TextView) this.findViewById(R.id.t2_bs_khbh);
        t2_khbh.setText(name);
//目标编号 结束
        t2_ms = (EditText) this.findViewById(R.id.t2_bs_ms);
        t2_ms.setText("");//清空
//短信消息 结束
//短信接收人员类别 开始
        String tmpstr="无,负责人,地区";
        s_type=tmpstr.split(",");
//定义下拉框
        t2_type=(Spinner) findViewById(R.id.t2_bs_type);
//定义ArrayAdapter
        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.font_spinner,s_type);
//为下拉框添加ArrayAdapter
        t2_type.setAdapter(adapter);
//短信接收人员类别 结束

//设置小时
        tmpstr="1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24";
        s_hour=tmpstr.split(",");
//定义下拉框
        t2_hour=(Spinner) findViewById(R.id.t2_bs_hour);
//定义ArrayAdapter
        ArrayAdapter hour = new ArrayAdapter(this,R.layout.font_spinner,s_hour);
//为下拉框添加ArrayAdapter
        t2_hour.setAdapter(hour);

//设置分钟
        tmpstr="5,10,15,20,25,30,35,40,45,50,55,59";
        s_minute=tmpstr.split(",");
//定义下拉框
        t2_minute=(Spinner) findViewById(R.id.t2_bs_minute);
//定义ArrayAdapter
        ArrayAdapter minute = new ArrayAdapter(this,R.layout.font_spinner,s_minute);
//为下拉框添加ArrayAdapter
        t2_minute.setAdapter(minute);
//获取当前日期
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
//设置日期
        tmpstr=Integer.toString(mYear)+"-"+Integer.toString(mMonth+1)+"-"+Integer.toString(mDay);
        t2_date=(EditText) this.findViewById(R.id.t2_bs_date);
        t2_date.setText(tmpstr);
//日期设置 结束
        t2_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first call builds the dialog through onCreateDialog, and later calls reuse
                // that dialog.
                showDialog(DATE_DIALOG_ID);
            }
        });

//确定按钮开始
        btn_ok=(Button) this.findViewById(R.id.t2_bs_ok);
        btn_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String zid_str=tmpApp.PGetKHBH();
                try {
                    hideKeyboard(view);
                    String tset_str="0";
                    // The checkbox decides scheduling: tset is "1" when checked and "0" otherwise.
                    t2_chk=(CheckBox) findViewById(R.id.t2_bs_tset);
                    if(t2_chk.isChecked()){
                        tset_str="1";
                    }
                    t2_type=(Spinner) findViewById(R.id.t2_bs_type);
                    // Sends the index of the chosen category, not its text.
                    String ptyp_str= Integer.toString(t2_type.getSelectedItemPosition());
                    t2_date=(EditText) findViewById(R.id.t2_bs_date);
                    String pdat_str=t2_date.getText().toString();
                    //定时发送时在日期后补上时间
                    if(tset_str.equals("1")&&!pdat_str.equals("")) {
                        pdat_str += "$"+t2_hour.getSelectedItem().toString()+":"+ t2_minute.getSelectedItem().toString()+":00";
                    }
                    t2_ms=(EditText) findViewById(R.id.t2_bs_ms);
                    String pms_str=t2_ms.getText().toString();
                    // CheckCom's result replaces the message text. An empty result blocks the save
                    // and shows the empty-field message.
                    String backctl=tmpApp.CheckCom(pms_str);
                    if(backctl.equals("")){
                        Intent intent = new Intent(); //调用Activity系统
                        intent.putExtra("MMSG","目标、内容、日期不能为空");
                        intent.setClass(T2basesms.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    pms_str=backctl;
                    // The button is disabled while the request runs. It is enabled again only when
                    // the reply is not "2".
                    btn_ok.setEnabled(false);
//写入数据库
                    String backinfo=WebSetSms(zid_str,ptyp_str,tset_str,pdat_str,pms_str);
                    // Only the reply "2" counts as saved. Otherwise the button is re-enabled and
                    // the execution-error message is shown.
                    if(backinfo.equals("2")){
                        Toast.makeText(T2basesms.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        btn_ok.setEnabled(true);
                        String tmpstr=tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent(); //调用Activity系统
                        intent.putExtra("MMSG",tmpstr);
                        intent.setClass(T2basesms.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });
//确定按钮结束
        t2_back=(ImageButton) this.findViewById(R.id.t2_bs_back);
        t2_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Hides the keyboard before closing, so it does not stay open over the previous
                // screen.
                hideKeyboard(view);
                T2basesms.this.finish();
            }
        });
    }
//转utf-8编码
    private String GetURLCode(String data){
        String utf8str="";
        try {
            utf8str = URLEncoder.encode(data, "UTF-8");
        }catch(UnsupportedEncodingException ue){
            ue.printStackTrace();
        }
        return utf8str;
    }
    private void hideKeyboard(View v)
    {
        // Checks the service for null before use. HIDE_NOT_ALWAYS hides the keyboard only if it
        // was not shown explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
//保存数据库
    private String WebSetSms(String zid,String ptyp,String tset,String pdat,String pms){
        String retdata="";
        String dcode=tmpApp.PGetDCODE();
        String pcode=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        // Shortens the code sent as UID as in the share screen: more than 9 characters keeps
        // everything from index 8.
        int idx=pcode.length()>9?8:0;
        pcode=pcode.substring(idx);
        Random rnd = new Random();
        int irnd=rnd.nextInt(10000);
        String id=Integer.toString(irnd);
        // Only the message text is URL-encoded. The date and the other values go into the query as
        // they are.
        pms=GetURLCode(pms);
        String zurl="http://"+url+"/mp/T2BaseSms.aspx?RndID="+id+
                "&DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok+"&KID="+zid+"&PTYP="+ptyp+
                "&TSET="+tset+"&PDAT="+pdat+"&PMS="+pms;
        HttpURLConnection connection = null;
        InputStream inStream = null;
        BufferedReader reader = null;
        StringBuilder sbstr=null;
        String regex="";
        try {
            URL url_li = new URL(zurl);
            // 创建HttpURLConnection对象
            connection = (HttpURLConnection) url_li.openConnection();
            // 设置http连接属性
            connection.setConnectTimeout(50000); // 设置连接超时时间
            connection.setReadTimeout(50000); // 设置读取超时时间
            connection.setRequestMethod("GET"); //设置请求方法
            connection.connect();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inStream));
                sbstr = new StringBuilder();
                String line = null;
                // 开始获取数据
                while ((line = reader.readLine()) != null) {
                    sbstr.append(line);
                }
                regex=sbstr.toString();
                String startflg="]}";
                // When "]}" is found past index 0, the text from index 1 through the "]" is kept,
                // then one character is stripped from each end. For example, {[2]} gives 2.
                int idx1=regex.indexOf(startflg, 0);
                if(idx1>0){
                    retdata=regex.substring(1,idx1+1);
                    retdata=retdata.substring(1,retdata.length()-1);
                }
            }
        }catch(Exception ex){
//弹框显示信息
            String tmpstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent(); //调用Activity系统
            intent.putExtra("MMSG",tmpstr);
            intent.setClass(T2basesms.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return retdata;
    }
//日期设置 开始
    //更新日期显示
    private void updateDisplay() {
        // Rebuilds the field in the same year-month-day form as onCreate, adding 1 to the
        // zero-based month.
        this.t2_date.setText(
                new StringBuilder()
                        //月份从0开始，所以要+1
                        .append(mYear).append("-")
                        .append((mMonth + 1)).append("-")
                        .append(mDay));
    }

    //日期控件的事件
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Stores the picked date so that later dialog creation and updateDisplay use
                    // it.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };
//创建一个日期
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_DIALOG_ID builds a dialog, seeded with the stored date; any other id gets
        // null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }
//日期设置 结束

}
