/*
 * Adds a plan record for the current customer taken from MyApp: a goal, a type chosen from a
 * server-supplied list, a date and a description. onCreate shows the customer name and code, fills
 * the type spinner from WebGetBasePlan and puts today's date in the date field. Tapping the date
 * field opens a DatePickerDialog, whose callback writes the chosen date back through mYear, mMonth
 * and mDay. OK hides the keyboard and checks the goal and the date. It then sends all values
 * through WebSetPlan and closes the screen only when the reply is "2".
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

//关怀计划
public class T2baseplan extends AppCompatActivity {

    private MyApp tmpApp;

    private EditText t2_aid;
    private ImageButton t2_back;

    private TextView t2_khbh;

    private EditText t2_date; //日期

    /**
     * The chosen date is shared by onCreate, onDateSet, updateDisplay and onCreateDialog; mMonth
     * is 0-based, as in Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private EditText t2_ms;

    private Spinner t2_type;
    /**
     * Spinner entries: "无" at index 0, followed by the server's items. The save sends the selected
     * index, not the text.
     */
    private String[] s_type;

    private Button btn_ok;

    // for Date
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_t2baseplan);
        //改变状态栏颜色
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        //实例化全局变量
        tmpApp = (MyApp)getApplication();

        String kid = tmpApp.PGetKHBH();
        String kidname = tmpApp.PGetNAME();

        try {

            t2_khbh = findViewById(R.id.t2_bp_khbh);
            // Shown as name(code), using the same customer code that is later sent as KHBH and
            // KID.
            t2_khbh.setText(kidname+"("+kid+")");

            //描述
            t2_ms = (EditText) findViewById(R.id.t2_bp_ms);
            t2_ms.setText("");

            //目标
            t2_aid = (EditText) findViewById(R.id.t2_bp_aid);
            t2_aid.setText("");

            //加载列表
            String sdip = WebGetBasePlan(kid);
            // A reply like "[x,y]" (longer than 2 characters) becomes entries "无","x","y". A reply
            // of "" or "[]" leaves the spinner without an adapter.
            if (sdip.length()>2){
                s_type = ("无,"+sdip.substring(1,sdip.length()-1)).split(",");
                t2_type = (Spinner) findViewById(R.id.t2_bp_type);
                ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.font_spinner, s_type);
                t2_type.setAdapter(adapter);

            }

            //日期处理
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            String snnian = Integer.toString(mYear);
            // Calendar months are 0-based and no zero padding is applied, so month index 2 and day
            // 5 give "…-3-5".
            String snyue = Integer.toString(mMonth+1);
            String snri = Integer.toString(mDay);

            String zdate = snnian+"-"+snyue+"-"+snri;
            t2_date = (EditText) findViewById(R.id.t2_bp_date);
            t2_date.setText(zdate);

        } catch (Exception e) {
            //显示错误信息
            String msg = tmpApp.PGetMsgStart();
            Intent intent2 = new Intent();
            intent2.putExtra("MMSG", msg);
            intent2.setClass(T2baseplan.this,Mymsg.class);
            startActivityForResult(intent2,400);
            // A failure here opens the message screen and returns before any button or date-field
            // listener is attached.
            return;

        }

        //选日期动作
        t2_date.setOnClickListener( new EditText.OnClickListener(){
            public  void  onClick(View v){
                // The first call goes through onCreateDialog; the Activity keeps that dialog and
                // reuses it on later taps.
                showDialog(DATE_DIALOG_ID);
            }
        });

        //保存数据
        btn_ok= (Button) findViewById(R.id.t2_bp_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    String sret = "";

                    String kid = tmpApp.PGetKHBH();


                   //隐藏键盘
                   hideKeyboard(v);

                   //获取目标
                   t2_aid = (EditText) findViewById(R.id.t2_bp_aid);
                   String s_aid = t2_aid.getText().toString();

                    //过滤符号
                    String nowtext = "";
                    // The goal passes through CheckCom before the empty check, so a goal that
                    // CheckCom reduces to "" is rejected.
                    nowtext = tmpApp.CheckCom(s_aid);

                   //获取类型
                   t2_type = (Spinner) findViewById(R.id.t2_bp_type);
                   // This local shadows the field. If the spinner got no adapter, the position is
                   // -1 and is sent as "-1".
                   String s_type = Integer.toString(t2_type.getSelectedItemPosition());

                   //获取日期
                    t2_date = (EditText) findViewById(R.id.t2_bp_date);
                    String s_date = t2_date.getText().toString();

                    //描述处理
                    t2_ms =(EditText) findViewById(R.id.t2_bp_ms);
                    String s_ms = t2_ms.getText().toString();

                    //过滤符号
                    String nowtext2 = "";
                    nowtext2 = tmpApp.CheckCom(s_ms);

                   // Only the goal and the date are required; the description may be empty.
                   if (s_date.equals("") || nowtext.equals("")){
                       //目标/日期不能为空
                       Intent intent_ss = new Intent();
                       intent_ss.putExtra("MMSG", "目标、日期不能为空");
                       intent_ss.setClass(T2baseplan.this, Mymsg.class);
                       startActivityForResult(intent_ss, 400);

                       return;
                   }


                   // The button stays disabled while the request runs. It is turned back on only
                   // on the failure path, because success finishes the screen.
                   btn_ok.setEnabled(false);
                   sret = WebSetPlan(kid,nowtext,s_type,s_date,nowtext2);

                    // Only the reply "2" counts as success; any other value, including the "" that
                    // WebSetPlan returns on failure, shows the execution-error message.
                    if (sret.equals("2")) {
                        Toast.makeText(T2baseplan.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        //保存失败，解除禁止
                        btn_ok.setEnabled(true);
                        String msg = tmpApp.PGetMsgExecErr();
                        Intent intent_ss = new Intent();
                        intent_ss.putExtra("MMSG", msg);
                        intent_ss.setClass(T2baseplan.this, Mymsg.class);
                        startActivityForResult(intent_ss, 400);

                        return;
                    }

                }
                catch(Exception e){
                    e.printStackTrace();

                }
            }
        });

        //返回不保存
        t2_back = (ImageButton) findViewById(R.id.t2_bp_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideKeyboard(v);

                finish();
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(View vv){
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the clicked view only for its window token; HIDE_NOT_ALWAYS leaves the keyboard
            // open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(vv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    //获取计划列表
    private String WebGetBasePlan(String kid){
        String strResult = "";
        String url ="";
        String sdcode;

        sdcode=tmpApp.PGetDCODE();

        String username=tmpApp.PGetPcode();
        String spur= tmpApp.PGetUrl();

        String upswd_add = tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();

        int rnd = new Random().nextInt(10000);

        // UID uses the same rule as WebSetPlan: codes longer than 9 characters are sent from index
        // 8 on.
        url="http://"+spur+"/mp/T2BasePlanGet.aspx?DCODE="+sdcode+"&UID=" + (username.length()>9?username.substring(8):username) + "&UCHK=" + upswd_add + "&UTOK="+utok+"&KHBH="+kid+"&RndID="+Integer.toString(rnd);

        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            // get方式请求
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                strResult = sb.toString();

                //排除{ }符号，保留[ ]
                int in=strResult.indexOf("]}",0);
                if (in>0){
                    strResult = strResult.substring(1,in+1);
                }
                else{
                    strResult ="";
                }

            } else {
                strResult ="";
                return strResult;
            }


        } catch (Exception e) {

            //网络异常
            String msg = tmpApp.PGetMsgNetData();
            Intent intent2 = new Intent();
            intent2.putExtra("MMSG", msg);
            intent2.setClass(T2baseplan.this,Mymsg.class);
            startActivityForResult(intent2,400);
            return "";
        }

        //返回结果值
        return strResult;
    }

    //URL编码
    private String GetURLCode(String strValue){
        String tmps="";
        try {
            tmps=URLEncoder.encode(strValue, "UTF-8");
        } catch (UnsupportedEncodingException ec) {
            ec.printStackTrace();
        }

        return tmps;
    }

    //新增关怀计划
    private String WebSetPlan(String kid,String paid,String ptyp,String pdat,String pms){
        String strResult = "";
        String url ="";
        String sdcode;

        sdcode=tmpApp.PGetDCODE();

        String username=tmpApp.PGetPcode();
        String spur= tmpApp.PGetUrl();

        String upswd_add = tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();

        int rnd = new Random().nextInt(10000);

        //特殊字符编码
        String pmsx = GetURLCode(pms);

        //目标内容
        String pmsa = GetURLCode(paid);

        // RndID is a random 0–9999. UID follows the same length rule as the other requests.
        url = "http://" + spur + "/mp/T2BasePlan.aspx?RndID=" + Integer.toString(rnd) + "&DCODE=" + sdcode + "&UID=" + (username.length()>9?username.substring(8):username) + "&UCHK=" + upswd_add + "&UTOK=" + utok 
                   + "&KID=" + kid + "&PAID=" + pmsa + "&PTYP=" + ptyp + "&PDAT=" + pdat + "&PMS=" + pmsx;

        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            // get方式请求
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                strResult = sb.toString();

                //排除{ }及[ ]符号
                String tmp="";
                // Same cut as the option list: "{[2]}" has "]}" at 3, so substring(1,4) is "[2]"
                // and the inner cut leaves "2", the success value.
                int in=strResult.indexOf("]}",0);
                if (in>0){
                    tmp=strResult.substring(1,in+1);
                    strResult = tmp.substring(1, tmp.length()-1);
                }
                else{
                    strResult ="";
                }

            } else {
                strResult ="";
                return strResult;
            }


        } catch (Exception e) {

            //网络异常
            String msg = tmpApp.PGetMsgNetData();
            Intent intent2 = new Intent();
            intent2.putExtra("MMSG", msg);
            intent2.setClass(T2baseplan.this,Mymsg.class);
            startActivityForResult(intent2,400);
            // On an exception the network message screen opens and "" is returned, so the caller
            // also starts its execution-error screen.
            return "";
        }

        //返回结果值
        return strResult;
    }

    //修改日期处理
    private void updateDisplay() {
        // Writes the same unpadded year-month-day form as onCreate, so the field looks the same
        // whichever path set it.
        t2_date.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mDay));
    }

    // the callback received when the user "sets" the date in the
    // dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear is stored 0-based as received; updateDisplay adds 1 when
                    // formatting.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    //创建日期对话框
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_DIALOG_ID builds a dialog, seeded from the current date fields; any other id
        // returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
        }
        return null;


    }


}
