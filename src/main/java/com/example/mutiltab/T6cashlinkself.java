/*
 * Lists records fetched from a server for one item, lets the user tick rows, and posts the IDs of
 * the ticked rows back. onCreate reads a '$'-separated parameter string from MyApp, fills the
 * header and a default date range, then calls WebGetBaseCon and builds a T6clsAdapter whose
 * selection map is pre-ticked from the reply; the refresh button repeats this with the typed
 * dates. The select-all checkbox and the save button both work on the shared sAdapter and blist,
 * so row k of blist must match list position k and selection key k. Both web methods return the
 * trimmed reply body, or an empty string after showing a Mymsg screen on failure.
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

public class T6cashlinkself extends AppCompatActivity{
    private MyApp tmpApp;
    protected static final String TAG = "T6cashlinkself";
    private ImageButton t6_back;
    private Button btn_fresh;
    private CheckBox t6_chk;
    private EditText t6_sdate;//定义文本框
    private EditText t6_edate;//定义文本框

    private TextView t6_ctype;//定义文本框
    private TextView t6_ctitle;//定义文本框

    /**
     * Server reply split at ';': element 0 holds the rows, element 1 (if present) holds the IDs to
     * pre-tick.
     */
    private String[] list;
    /**
     * IDs from the second reply section; each one is compared with the first '$' field of every
     * row.
     */
    private String[] slist;
    /**
     * Comma-separated rows of the current list, each row '$'-separated with its ID first; replaced
     * on every refresh together with sAdapter.
     */
    private String[] blist;
    private String msgnum;
    private String s_sdate;//开始日期
    private String s_edate;//结束日期

    /**
     * Start date parts; mMonth is 0-based as in Calendar, so the text shows mMonth+1.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * End date parts, also with a 0-based month.
     */
    private int yYear;
    private int yMonth;
    private int yDay;

    private ListView cuslv;//定义列表框
    private Button sel_OK;
    private T6clsAdapter sAdapter;//列表适配器

    /**
     * Dialog ids handled by onCreateDialog: 0 opens the start-date picker, 2 the end-date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();    // 隐藏标题栏
        setContentView(R.layout.activity_t6cashlinkself);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
/**********************************布局初始化*********************************************/
        tmpApp=(MyApp)this.getApplication();//获取全局变量
        try {
            // Needs at least five '$' fields: field 0 is sent as CID, field 4 goes to t6_ctype and
            // field 3 to t6_ctitle; fewer fields throw and land in the catch below.
            String rds=tmpApp.PGetAID();//获取参数编码
            String[] als=rds.split("\\$");
            String mcid=als[0]; String mcntnm=als[4]; String mctitle=als[3];
            t6_ctype=(TextView) findViewById(R.id.t6_cls_ctype);//获取文本框对象
            t6_ctype.setText(mcntnm);

            t6_ctitle=(TextView) findViewById(R.id.t6_cls_ctitle);//获取文本框对象
            t6_ctitle.setText(mctitle);

            //结束日期为明天
            final Calendar c = Calendar.getInstance();
            // The end date is tomorrow, built as year-month-day with no zero padding, so month
            // index 2 and day 5 become "-3-5".
            c.add(Calendar.DATE, 1);  // number of days to add
            yYear = c.get(Calendar.YEAR);
            yMonth = c.get(Calendar.MONTH);
            yDay = c.get(Calendar.DAY_OF_MONTH);
            s_edate=Integer.toString(yYear)+"-"+Integer.toString(yMonth+1)+"-"+Integer.toString(yDay);
            t6_edate=(EditText) findViewById(R.id.t6_cls_edate);
            t6_edate.setText(s_edate);

            //开始日期为结束日期前一个月
            c.add(Calendar.MONTH, -1);
            // Calendar clamps the day when the earlier month is shorter, so a 31st falls back to
            // that month's last day.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            s_sdate=Integer.toString(mYear)+"-"+Integer.toString(mMonth+1)+"-"+Integer.toString(mDay);
            t6_sdate=(EditText) findViewById(R.id.t6_cls_sdate);
            t6_sdate.setText(s_sdate);
            String mslist=WebGetBaseCon(mcid,s_sdate,s_edate);
            // One retry when the first call gives an empty string, which WebGetBaseCon returns on
            // any non-200 reply, unparsable body or exception.
            if(mslist.equals("")) mslist=WebGetBaseCon(mcid,s_sdate,s_edate);
            list=mslist.split(";");
            String mlist="";
            String mslist2="";
            if(list.length>1)
            {mlist=list[0]; mslist2=list[1];}
            else mlist=list[0];
            // An empty row section becomes a single row whose fields are all a space, so the list
            // shows one blank line; saving skips it because its ID is " ".
            if(mlist.equals("")) mlist=" $ $ $ $ $ ";
            blist=mlist.split(",");
            cuslv=(ListView) findViewById(R.id.t6_cls_cuslv);//获取列表框对象
            sAdapter=new T6clsAdapter(this,blist);
            // Pre-ticks every row whose first field equals any listed ID; several rows with the
            // same ID are all ticked, and IDs with no matching row are ignored.
            if(!mslist2.equals(""))
            {
                slist=mslist2.split(",");
                for(int k1=0;k1<slist.length;k1++)
                {
                    String t1=slist[k1];
                    for(int k2=0;k2<blist.length;k2++) {
                        String[] als2 = blist[k2].split("\\$");
                        String b1=als2[0];
                        if (t1.equals(b1)) {
                            sAdapter.getIsSelected().put(k2, true);
                        }
                    }
                }
            }
            cuslv.setAdapter(sAdapter);//设置适配器
            // Single choice mode only affects the ListView's own checked item; the tick state the
            // save button reads lives in the adapter's map.
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//设置数据列表为单选模式
        } catch (Exception e) {
            // On any failure during setup a message screen is shown and onCreate returns early, so
            // none of the click handlers below get attached.
            String mMsg=tmpApp.PGetMsgStart();
            Intent mintent = new Intent();
            mintent.putExtra("MMSG",mMsg);
            mintent.setClass(T6cashlinkself.this, Mymsg.class);
            startActivityForResult(mintent,400);
            return;
        }
/**********************************事件处理*********************************************/
        t6_back =(ImageButton) findViewById(R.id.t6_cls_back);
        t6_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        //刷新数据
        btn_fresh=(Button) findViewById(R.id.t6_cls_fresh);
        btn_fresh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                String rds=tmpApp.PGetAID();
                String[] als=rds.split("\\$");

                // Unlike onCreate, refresh takes the dates as typed in the two text fields and
                // does not retry on an empty reply.
                String mslist=WebGetBaseCon(als[0],t6_sdate.getText().toString(),t6_edate.getText().toString());
                list=mslist.split(";");
                String mlist="";
                String mslist2="";
                if(list.length>1)
                {mlist=list[0]; mslist2=list[1];}
                else mlist=list[0];
                // This placeholder has six fields instead of five; either way the row's ID is a
                // space.
                if(mlist.equals("")) mlist=" $ $ $ $ $ $ ";
                blist=mlist.split(",");
                cuslv=(ListView) findViewById(R.id.t6_cls_cuslv);//获取列表框对象
                // A new adapter replaces the old one, so any ticks made before the refresh are
                // dropped.
                sAdapter=new T6clsAdapter(T6cashlinkself.this,blist);
                if(!mslist2.equals(""))
                {
                    slist=mslist2.split(",");
                    for(int k1=0;k1<slist.length;k1++)
                    {
                        String t1=slist[k1];
                        for(int k2=0;k2<blist.length;k2++) {
                            String[] als2 = blist[k2].split("\\$");
                            String b1=als2[0];
                            if (t1.equals(b1)) {
                                sAdapter.getIsSelected().put(k2, true);
                            }
                        }
                    }
                }
                cuslv.setAdapter(sAdapter);//设置适配器
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//设置数据列表为单选模式
            }
        });

        t6_chk=(CheckBox) findViewById(R.id.t6_cls_chk);
        t6_chk.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {//按复选框状态全选或全不选
                // Writes the checkbox state into every position of the current list, then sets the
                // adapter again so the rows redraw with the new ticks.
                boolean tflag1=t6_chk.isChecked();
                for(int kk=0;kk<cuslv.getCount();kk++) {
                    sAdapter.getIsSelected().put(kk, tflag1);
                }
                cuslv.setAdapter(sAdapter);//设置适配器
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//设置数据列表为单选模式
            }
        });

        // 保存设置
        sel_OK=(Button) findViewById(R.id.t6_cls_ok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Collects the IDs of the ticked rows joined by '$', in list order; a row
                    // whose ID is a space or empty is left out.
                    String lks="";
                    for(int kk=0;kk<cuslv.getCount();kk++) {
                        // Reads the adapter's map by list position, so it relies on blist matching
                        // the adapter the list was built from.
                        if (sAdapter.getIsSelected().get(kk)) {
                            String[] als = blist[kk].split("\\$");
                            String b1 = als[0];
                            if(b1.equals(" ")) b1="";
                            if (!b1.equals("")) {
                                if (lks.equals("")) {
                                    lks = b1;
                                } else {
                                    lks = lks + "$" + b1;
                                }
                            }
                        }
                    }
                    if(!lks.equals("")) {
                        String rds = tmpApp.PGetAID();
                        String[] als = rds.split("\\$");
                        String msucc = WebProSet(als[0],lks);
                        // Only a reply of exactly "2" shows the success text; any other reply,
                        // including the empty string from a failed call, shows MyApp's
                        // execution-error message.
                        if (msucc.equals("2")) {
                            msucc="保存成功";
                        } else {
                            msucc=tmpApp.PGetMsgExecErr();
                        }

                        Intent mintent = new Intent();
                        mintent.putExtra("MMSG",msucc);
                        mintent.setClass(T6cashlinkself.this, Mymsg.class);
                        startActivityForResult(mintent,400);
                    }
                    else
                    {
                        String msucc="没选择关联单据";
                        Intent mintent = new Intent();
                        mintent.putExtra("MMSG",msucc);
                        mintent.setClass(T6cashlinkself.this, Mymsg.class);
                        startActivityForResult(mintent,400);
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed, so the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    //获取单据信息方法
    private String WebGetBaseCon(String mcid, String sdate,String edate) {
        // Returns the text between the reply's outer wrappers, or an empty string.
        String retStr="";
        String DCODE=tmpApp.PGetDCODE();
        String UID=tmpApp.PGetPcode();
        String sUrl=tmpApp.PGetUrl();
        String UCHK=tmpApp.PGetSecond();
        String UTOK=tmpApp.PGetDTOK();
        // A UID longer than 9 characters keeps everything from index 8 on; for example a
        // 12-character value keeps its last 4 characters, while one of exactly 9 is sent whole.
        if(UID.length()>9) {
            UID = UID.substring(8);
        }
        // Values go into the query string without URL encoding; RndID adds a random number from 0
        // to 9999 so consecutive requests have different URLs.
        String url = "http://"+sUrl+"/mp/T6cashlinkselfget.aspx?DCODE="+DCODE
                +"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&CID="+mcid+"&SDATE="+sdate+"&EDATE="+edate+"&RndID="+Integer.toString(new Random().nextInt(10000));
        try{
            HttpURLConnection connection=null;// 定义HttpURLConnection
            URL newurl=new URL(url);// 创建URL对象
            connection = (HttpURLConnection) newurl.openConnection();//打开链接
            // Both timeouts are 50,000 ms.
            connection.setConnectTimeout(50000);// 设置请求时间
            connection.setReadTimeout(50000);// 设置读取
            connection.setRequestMethod("GET");// 设置请求方式
            connection.connect();// 连接网络
            int responseCode=connection.getResponseCode();
            if (responseCode == 200) {// 200是成功代码
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String text= br.readLine();// 读取返回内容第一行
                while (text != null) {
                    sb.append(text);
                    text= br.readLine();
                }
                text=sb.toString();
                // Keeps characters 2 through b-1, where b is the index of the first "]}": for
                // "{[abc]}" b is 5, the first substring gives "[abc]" and the second gives "abc".
                // Without "]}" after index 0 the result stays empty.
                int b=text.indexOf("]}",0);
                if(b>0) {
                    text=text.substring(1,b + 1);
                    text=text.substring(1,text.length()-1);
                    retStr = text;
                }
            }
        }catch(Exception e){//加载可能产生错误
            // The network-data message screen is opened here, and the caller still gets the empty
            // string.
            String mMsg=tmpApp.PGetMsgNetData();
            Intent mintent = new Intent();
            mintent.putExtra("MMSG",mMsg);
            mintent.setClass(T6cashlinkself.this, Mymsg.class);
            startActivityForResult(mintent,400);
        }
        return retStr;
    }

    //保存关联单据方法
    private String WebProSet(String mcid, String rlst) {
        // Posts the '$'-joined ID list for one item and returns the trimmed reply body, or an
        // empty string on failure.
        String retStr="";
        String DCODE=tmpApp.PGetDCODE();
        String UID=tmpApp.PGetPcode();
        String sUrl=tmpApp.PGetUrl();
        String UCHK=tmpApp.PGetSecond();
        String UTOK=tmpApp.PGetDTOK();
        if(UID.length()>9) {
            UID = UID.substring(8);
        }
        // Unlike the list request, parameters go in a POST body, each value URL-encoded as UTF-8.
        String url = "http://"+sUrl+"/mp/T6cashlinkselfset.aspx";
        try{
            String data="";// 拼接参数

            data+="DCODE="+ URLEncoder.encode(DCODE, "UTF-8");
            data+="&UID="+URLEncoder.encode(UID, "UTF-8");
            data+="&UCHK="+URLEncoder.encode(UCHK, "UTF-8");
            data+="&UTOK="+URLEncoder.encode(UTOK, "UTF-8");
            data+="&CID="+URLEncoder.encode(mcid, "UTF-8");
            data+="&RLST="+URLEncoder.encode(rlst, "UTF-8");

            HttpURLConnection connection=null;// 定义HttpURLConnection
            URL newurl=new URL(url);// 创建URL对象
            connection = (HttpURLConnection) newurl.openConnection();//打开链接
            connection.setConnectTimeout(50000);// 设置请求时间
            connection.setReadTimeout(50000);// 设置读取
            connection.setRequestMethod("POST");// 设置请求方式
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);// 设置是否使用缓存
            connection.connect();// 连接网络

            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            // After encoding the body is plain ASCII, so the default charset of getBytes does not
            // change the bytes sent.
            dos.write(data.getBytes());
            dos.flush();
            // getResponseCode sends the request and waits for the reply; only 200 leads to the
            // body being read.
            int responseCode=connection.getResponseCode();
            if (responseCode == 200) {// 200是成功代码
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String text= br.readLine();// 读取返回内容第一行
                while (text != null) {
                    sb.append(text);
                    text= br.readLine();
                }
                text=sb.toString();
                // Same trimming as in WebGetBaseCon: "{[2]}" comes back as "2".
                int b=text.indexOf("]}",0);
                if(b>0) {
                    text=text.substring(1,b + 1);
                    text=text.substring(1,text.length()-1);
                    retStr = text;
                }
            }
        }catch(Exception e){//加载可能产生错误
            // Any exception, including timeouts, shows the network message and leaves retStr
            // empty.
            String mMsg=tmpApp.PGetMsgNetData();
            Intent mintent = new Intent();
            mintent.putExtra("MMSG",mMsg);
            mintent.setClass(T6cashlinkself.this, Mymsg.class);
            startActivityForResult(mintent,400);
        }
        return retStr;
    }

    //隐藏软键盘
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null)
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }
    //日期选择框
    private void updateDisplay() {
        // Rewrites the start-date field from the m fields, adding 1 to the 0-based month.
        t6_sdate.setText(new StringBuilder().append(mYear)
                .append("-").append(mMonth+1).append("-").append(mDay));
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // The picker reports a 0-based month, which is stored unchanged and shifted only
                // for display.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    private void updateDisplay2() {
        // Rewrites the end-date field from the y fields, adding 1 to the 0-based month.
        t6_edate.setText(new StringBuilder().append(yYear)
                .append("-").append(yMonth+1).append("-").append(yDay));
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    yYear = year;
                    yMonth = monthOfYear;
                    yDay = dayOfMonth;
                    updateDisplay2();
                }
            };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Each picker opens on the date last stored in its fields; any other id gives null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
            case DATE_DIALOG_ID2:
                return new DatePickerDialog(this,
                        mDateSetListener2,
                        yYear, yMonth, yDay);
        }
        return null;
    }

}
