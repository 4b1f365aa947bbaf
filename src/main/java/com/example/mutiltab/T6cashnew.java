/*
 * Builds a form for entering a new cash record. On start it fetches the category list and the area
 * list over HTTP, fills spinners from the comma-separated replies, and restores the area and
 * person choices remembered from the last submission. Picking an area in either of the two area
 * spinners fetches that area's people into the matching person spinner. Submitting checks the date
 * and the chosen people, stores the four choices locally, then posts the form and closes on a
 * reply of "2". The requests run synchronously from onCreate and from click or selection
 * callbacks, and a request that throws opens Mymsg with a message.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * State lives in fields shared by the callbacks, and each handler looks its views up again by id
 * before reading them.
 */
public class T6cashnew extends AppCompatActivity {
    protected static final String TAG = "T6cashnew";
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    private MyApp tmpApp;
    private EditText t6_title;
    private EditText t6_money;
    private EditText t6_bz;
    private ImageButton t6_back;
    private EditText t6_date;
    /**
     * Date shown in the date field. mMonth is zero-based, as Calendar and DatePicker give it, so
     * every text display adds 1.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Arrays backing the spinners, where a spinner position indexes straight into its array, so
     * each array must be replaced together with its adapter. s_type backs the category spinner and
     * s_dep backs both area spinners.
     */
    private String[] s_type;
    private String[] s_dep;
    private String[] s_play;
    private Spinner t6_ctype;
    private Spinner t6_done;
    private Spinner t6_cone;
    private Spinner t6_dtwo;
    private Spinner t6_ctwo;
    /**
     * Backs the second person spinner, as s_play backs the first.
     */
    private String[] e_play;
    /**
     * Remembered choices kept in storage slot "3" as "area,person,area,person". The value "0"
     * means nothing was read, and an exception from the read also leaves it at "0".
     */
    private String pset="";
    private String[] plst;
    /**
     * Full spinner labels from the last submit, compared by exact text to reselect the same
     * entries. An empty string means there is no memory.
     */
    private String depone="";
    private String playone="";
    private String deptwo="";
    private String playtwo="";
    /**
     * Disabled while a submit is in flight and enabled again if the server reply is not "2".
     */
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or the platform throws. Hiding the
        // action bar as well leaves only the layout on screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashnew);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        pset="0";
        MyFile fq=new MyFile(getApplicationContext());
        try {
            // Only a successful read replaces the "0" default.
            pset=fq.read("3");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if(!pset.equals("0")){
            // Splits into the four remembered labels, in the order the submit handler writes them.
            plst=pset.split(",");
            if(plst.length >1) {
                depone = plst[0];
                playone = plst[1];
                deptwo = plst[2];
                playtwo = plst[3];
            }
        }  
        try {
            t6_title = (EditText) findViewById(R.id.t6_cn_ctitle);
            t6_title.setText("");
            t6_money=(EditText)findViewById(R.id.t6_cn_cmoney);
            t6_money.setText("0");
            t6_bz=(EditText)findViewById(R.id.t6_cn_cbz);
            t6_bz.setText("");
            // The reply is a comma list, and the placeholder label goes first so that index 0
            // means nothing is chosen. If the fetch returns "", the text "label," splits to just
            // the placeholder, because split drops trailing empty strings.
            String s_all=WebGetType();
            s_all="选择分类,"+s_all;
            s_type=s_all.split(",");
            t6_ctype=(Spinner) findViewById(R.id.t6_cn_ctype);
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.font_spinner,s_type);
            t6_ctype.setAdapter(adapter);
            //2级目录-地区
            String s_adep=WebGetDep();
            s_adep="选择地区,"+s_adep;
            s_dep=s_adep.split(",");
            t6_done=(Spinner) findViewById(R.id.t6_cn_done);
            adapter=new ArrayAdapter<String>(this,R.layout.font_spinner,s_dep);
            t6_done.setAdapter(adapter);
            // With only the placeholder (length 1), no selection is made. Otherwise the remembered
            // area is matched by text, with a later duplicate winning. With no memory the last
            // area is chosen: placeholder plus three areas selects index 3.
            if(s_dep.length>1){
                if(!depone.equals("")){
                    for(int i=0;i<s_dep.length;i++){
                        if(depone.equals(s_dep[i])){
                            t6_done.setSelection(i);
                        }
                    }
                }else{
                    t6_done.setSelection(s_dep.length-1);
                }
            }
            //2级-地区
            t6_dtwo=(Spinner) findViewById(R.id.t6_cn_dtwo);
            // Same list and selection rule as the first area spinner, using the second remembered
            // area.
            adapter=new ArrayAdapter<String>(this,R.layout.font_spinner,s_dep);
            t6_dtwo.setAdapter(adapter);
            if(s_dep.length>1){
                if(!deptwo.equals("")){
                    for(int i=0;i<s_dep.length;i++){
                        if(deptwo.equals(s_dep[i])){
                            t6_dtwo.setSelection(i);
                        }
                    }
                }else{
                    t6_dtwo.setSelection(s_dep.length-1);
                }
            }
            //获得日期
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            StringBuilder mDate=new StringBuilder()
                    .append(Integer.toString(mYear)).append("-")
                    .append(Integer.toString(mMonth+1)).append("-")
                    .append(Integer.toString(mDay));
            t6_date=(EditText) findViewById(R.id.t6_cn_cdate);
            t6_date.setText(mDate);
        }catch(Exception e) {
            String mmsg=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T6cashnew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;//退出
        }
        //返回按钮
        t6_back=(ImageButton)findViewById(R.id.t6_cn_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //界面日期
        t6_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View variable) {
                showDialog(DATE_DIALOG_ID);
            }
        } );
        //一级-》二级
        t6_done=(Spinner) findViewById(R.id.t6_cn_done);
        // Spinner fires onItemSelected for the initial selection once the adapter is set. This
        // also loads the people for the restored area and then reselects the remembered person.
        t6_done.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    String sel=s_dep[position];
                    String stxt="";
                    if(!sel.equals("选择地区")){
                        // Area labels carry their code after an underscore, so "North_12" gives
                        // "12", which is sent as DSEL. A label without "_" throws here and is only
                        // logged, leaving the person spinner unchanged.
                        String[] spsdt=sel.split("_");
                        String dlst=spsdt[1];
                        // This local s_play shadows the field only inside this block, and the
                        // split below assigns the field.
                        String s_play=WebGetPlay(dlst);
                        stxt=s_play;
                    }
                    // A leading "all" entry is added. It has no underscore, so on submit it yields
                    // no person code.
                    stxt="全部,"+stxt;
                    s_play=stxt.split(",");
                    t6_cone=(Spinner) findViewById(R.id.t6_cn_cone);
                    ArrayAdapter<String> adapter=new ArrayAdapter<String>(T6cashnew.this,R.layout.font_spinner,s_play);
                    t6_cone.setAdapter(adapter);
                    // The remembered person is matched by exact text. With no match, the adapter's
                    // default first entry stays selected.
                    if(!playone.equals("")){
                        for(int i=0;i<s_play.length;i++){
                            if(playone.equals(s_play[i])){
                                t6_cone.setSelection(i);
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //二级-》三级
        t6_dtwo=(Spinner) findViewById(R.id.t6_cn_dtwo);
        // Mirrors the first area listener for the second pair, filling e_play and the second
        // person spinner and reselecting playtwo.
        t6_dtwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    String sel=s_dep[position];
                    String stxt="";
                    if(!sel.equals("选择地区")){
                        String[] spsdt=sel.split("_");
                        String dlst=spsdt[1];
                        String s_play=WebGetPlay(dlst);
                        stxt=s_play;
                    }
                    stxt="全部,"+stxt;
                    e_play=stxt.split(",");
                    t6_ctwo=(Spinner) findViewById(R.id.t6_cn_ctwo);
                    ArrayAdapter<String> adapter=new ArrayAdapter<String>(T6cashnew.this,R.layout.font_spinner,e_play);
                    t6_ctwo.setAdapter(adapter);
                    if(!playtwo.equals("")){
                        for(int i=0;i<e_play.length;i++){
                            if(playtwo.equals(e_play[i])){
                                t6_ctwo.setSelection(i);
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //提交按钮
        btn_ok=(Button) findViewById(R.id.t6_cn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The keyboard is closed before any of the checks below can open Mymsg.
                    hideKeyboard(view);//隐藏键盘
                    Intent intent;
                    t6_title = (EditText) findViewById(R.id.t6_cn_ctitle);
                    String stitle = t6_title.getText().toString();
                    // CheckCom is applied to the title, note and amount, and its result is what
                    // gets checked and posted.
                    stitle = tmpApp.CheckCom(stitle);
                    t6_date = (EditText)findViewById(R.id.t6_cn_cdate);
                    String sdate = t6_date.getText().toString();
                    // The field holds unpadded values such as year-3-5, and SimpleDateFormat still
                    // parses a single-digit month and day for "MM" and "dd".
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date insertdate = null;
                    try {
                        insertdate = format.parse(sdate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //获得当前系统时间，与预约日期相比较
                    Date curdate = new Date(System.currentTimeMillis());//获取当前时间
                    // The parsed date is midnight of that day, so today passes because midnight is
                    // before now. Only a later day opens the date error.
                    if (curdate.before(insertdate) == true) {
                        intent = new Intent();
                        intent.putExtra("MMSG", "日期错误");
                        intent.setClass(T6cashnew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;//退出
                    }
                    String stype = "";
                    t6_ctype = (Spinner) findViewById(R.id.t6_cn_ctype);
                    String sltdt = t6_ctype.getSelectedItem().toString();//取得选中项的ID
                    // The category code is the part after "_". The placeholder leaves stype empty,
                    // which is allowed through.
                    if (!sltdt.equals("选择分类")) {
                        String[] spsdt = sltdt.split("_");
                        stype = spsdt[1];
                    }
                    t6_bz = (EditText) findViewById(R.id.t6_cn_cbz);
                    String sbz = t6_bz.getText().toString();
                    sbz = tmpApp.CheckCom(sbz);
                    t6_money = (EditText) findViewById(R.id.t6_cn_cmoney);
                    String smoney = t6_money.getText().toString();
                    smoney = tmpApp.CheckCom(smoney);
                    String sone = "";
                    t6_cone = (Spinner) findViewById(R.id.t6_cn_cone);
                    sltdt = t6_cone.getSelectedItem().toString();//取得选中项的ID
                    // A label with no underscore, such as the leading "all" entry, leaves the code
                    // empty.
                    if (!sltdt.equals("")) {
                        String[] spsdt = sltdt.split("_");
                        if (spsdt.length > 1) sone = spsdt[1];
                    }
                    String stwo = "";
                    t6_ctwo = (Spinner) findViewById(R.id.t6_cn_ctwo);
                    sltdt = t6_ctwo.getSelectedItem().toString();//取得选中项的ID
                    if (!sltdt.equals("")) {
                        String[] spsdt = sltdt.split("_");
                        if (spsdt.length > 1) stwo = spsdt[1];
                    }
                    // Both person codes are required. This check runs before the title check, so
                    // with both missing the person message shows first.
                    if(sone.equals("") || stwo.equals("")){
                        intent = new Intent();
                        intent.putExtra("MMSG", "审核人未选择");
                        intent.setClass(T6cashnew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;//退出
                    }
                    // Title and date must be non-empty, and the title is tested after CheckCom.
                    if (sdate.equals("") || stitle.equals("")) {
                        String mmsg=tmpApp.PGetMsgInputChk();
                        intent = new Intent();
                        intent.putExtra("MMSG", mmsg);
                        intent.setClass(T6cashnew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;//退出
                    }
                    // From here on the button stays disabled unless the reply is not "2".
                    btn_ok.setEnabled(false);    //人工提交，锁定按钮以防重复提交
                    //全局记忆
                    depone = t6_done.getSelectedItem().toString();
                    playone = t6_cone.getSelectedItem().toString();
                    deptwo = t6_dtwo.getSelectedItem().toString();
                    playtwo = t6_ctwo.getSelectedItem().toString();
                    pset = "";
                    // Written in the order onCreate reads them back: area one, person one, area
                    // two, person two.
                    pset = depone + "," + playone + "," + deptwo + "," + playtwo;
                    MyFile fp = new MyFile(getApplicationContext());
                    try {
                        fp.save(pset, "3");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // The last argument fills CBOL. A reply of "2" counts as success, and anything
                    // else, including "" from a failed request, enables the button again.
                    String del = WebSetCash(stitle, sdate, stype, sbz, smoney, sone, stwo, "0");
                    if (del.equals("2")) {
                        Toast.makeText(T6cashnew.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        btn_ok.setEnabled(true);
                        return;//退出
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //收回键盘
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //网络获取分类
    private String WebGetType(){
        String mDCODE=tmpApp.PGetDCODE();
        String mUID=tmpApp.PGetPcode();
        String mHost=tmpApp.PGetUrl();
        String mUCHK=tmpApp.PGetSecond();
        String mUTOK=tmpApp.PGetDTOK();
        String defurl="/mp/T6cashtypeget.aspx";
        // Ids longer than nine characters are sent without their first eight, so a 12-character id
        // sends its last 4, while a 9-character id is sent whole. Query values are appended
        // without URL encoding.
        String mypost=defurl+"?DCODE="+mDCODE+"&UID="+(mUID.length()>9?mUID.substring(8):mUID);
        // RndID adds a random value from 0 to 9999, so repeated requests get different URLs.
        mypost+="&UCHK="+mUCHK+"&UTOK="+mUTOK+"&RndID="+Integer.toString((new Random()).nextInt(10000));
        String url="http://"+mHost+mypost;
        HttpURLConnection conn=null;
        String result="";
        try {
            URL myurl=new URL(url);
            conn = (HttpURLConnection) myurl.openConnection();
            // Both timeouts are in milliseconds, so each is 50 seconds.
            conn.setConnectTimeout(50000);//设置连接超时时间
            conn.setReadTimeout(50000);//设置读取超时时间
            conn.setRequestMethod("GET");
            conn.connect();
            int response = conn.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb=new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String sreturn=sb.toString();
                // Cuts the bracketed list out of the body. For {[a_1,b_2]}, pos is 9 and
                // substring(1,10) gives [a_1,b_2]; the second cut drops the brackets to leave
                // a_1,b_2. pos must be above 0, so a "]}" at the very start is ignored.
                int pos=sreturn.indexOf("]}",0);
                if(pos>0) {
                    sreturn = sreturn.substring(1, pos + 1);
                    sreturn = sreturn.substring(1, sreturn.length() - 1);
                    result = sreturn;
                }
            }
        }catch(Exception e){
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T6cashnew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result;
    }
    //网络获取第二级-地区
    private String WebGetDep(){
        String mDCODE=tmpApp.PGetDCODE();
        String mUID=tmpApp.PGetPcode();
        String mHost=tmpApp.PGetUrl();
        String mUCHK=tmpApp.PGetSecond();
        String mUTOK=tmpApp.PGetDTOK();
        String defurl="/mp/T6cashdepget.aspx";
        String mypost=defurl+"?DCODE="+mDCODE+"&UID="+(mUID.length()>9?mUID.substring(8):mUID);
        mypost+="&UCHK="+mUCHK+"&UTOK="+mUTOK+"&RndID="+Integer.toString((new Random()).nextInt(10000));
        String url="http://"+mHost+mypost;
        HttpURLConnection conn=null;
        String result="";
        try {
            URL myurl=new URL(url);
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(50000);//设置连接超时时间
            conn.setReadTimeout(50000);//设置读取超时时间
            conn.setRequestMethod("GET");
            conn.connect();
            int response = conn.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb=new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String sreturn=sb.toString();
                int pos=sreturn.indexOf("]}",0);
                if(pos>0) {
                    sreturn = sreturn.substring(1, pos + 1);
                    sreturn = sreturn.substring(1, sreturn.length() - 1);
                    result = sreturn;
                }
            }
        }catch(Exception e){
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T6cashnew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result;
    }
    //网络获取第三级
    private String WebGetPlay(String getdep){
        String mDCODE=tmpApp.PGetDCODE();
        String mUID=tmpApp.PGetPcode();
        String mHost=tmpApp.PGetUrl();
        String mUCHK=tmpApp.PGetSecond();
        String mUTOK=tmpApp.PGetDTOK();
        String defurl="/mp/T6cashplayget.aspx";
        String mypost=defurl+"?DCODE="+mDCODE+"&UID="+(mUID.length()>9?mUID.substring(8):mUID);
        mypost+="&UCHK="+mUCHK+"&UTOK="+mUTOK+"&DSEL="+getdep+"&RndID="+Integer.toString((new Random()).nextInt(10000));
        String url="http://"+mHost+mypost;
        HttpURLConnection conn=null;
        String result="";
        try {
            URL myurl=new URL(url);
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(50000);//设置连接超时时间
            conn.setReadTimeout(50000);//设置读取超时时间
            conn.setRequestMethod("GET");
            conn.connect();
            int response = conn.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb=new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String sreturn=sb.toString();
                int pos=sreturn.indexOf("]}",0);
                if(pos>0) {
                    sreturn = sreturn.substring(1, pos + 1);
                    sreturn = sreturn.substring(1, sreturn.length() - 1);
                    result = sreturn;
                }
            }
        }catch(Exception e){
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T6cashnew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result;
    }
    //////////////////////////////////////////提交资料//////////////////////////////////////////////////////
    private String WebSetCash(String cttitle,String ctdate,String cttype,String ctbz,String ctmoney,String ctone,String cttwo,String ctchk){
        String mHost="",mUID="",mUTOK="",mUCHK="";
        String mDCODE=tmpApp.PGetDCODE();
        mUID=tmpApp.PGetPcode();
        mHost=tmpApp.PGetUrl();
        mUCHK=tmpApp.PGetSecond();
        mUTOK=tmpApp.PGetDTOK();
        if(mUID.length()>9) {
            mUID=mUID.substring(8);
        }
        new Random().nextInt(10000);
        String mfirst="/mp/T6cashnew.aspx";
        mfirst="http://"+mHost+mfirst;
        String result="";
        HttpURLConnection conn=null;
        try {
            // Each value is UTF-8 percent-encoded, so the body is plain ASCII and getBytes writes
            // it unchanged under the platform's default UTF-8.
            String mpost="DCODE="+URLEncoder.encode(mDCODE, "UTF-8");
            mpost+="&UID="+URLEncoder.encode(mUID, "UTF-8");
            mpost+="&UCHK="+URLEncoder.encode(mUCHK, "UTF-8")+"&UTOK="+URLEncoder.encode(mUTOK, "UTF-8");
            mpost+="&FTITLE="+URLEncoder.encode(cttitle, "UTF-8");
            mpost+="&FDATE="+URLEncoder.encode(ctdate, "UTF-8");
            mpost+="&FTYPE="+URLEncoder.encode(cttype, "UTF-8");
            mpost+="&FBZ="+URLEncoder.encode(ctbz, "UTF-8");
            mpost+="&FMONEY="+URLEncoder.encode(ctmoney, "UTF-8");
            mpost+="&FONE="+URLEncoder.encode(ctone, "UTF-8");
            mpost+="&FTWO="+URLEncoder.encode(cttwo, "UTF-8");
            mpost+="&FCID="+URLEncoder.encode("0", "UTF-8");
            mpost+="&CBOL="+URLEncoder.encode(ctchk, "UTF-8");
            URL url=new URL(mfirst);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);//设置连接超时时间
            conn.setReadTimeout(50000);//设置读取超时时间
            conn.setRequestMethod("POST");
            //是否输入参数
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            //post方式不能设置缓存
            conn.connect();
            OutputStream os=conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.write(mpost.getBytes());
            dos.flush();

            // getResponseCode completes the request that was written and flushed above, then reads
            // the status.
            int response = conn.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb=new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String sreturn=sb.toString();
                int pos=sreturn.indexOf("]}",0);
                if(pos>0) {
                    sreturn = sreturn.substring(1, pos + 1);
                    sreturn = sreturn.substring(1, sreturn.length() - 1);
                    result = sreturn;
                }
            }
        }catch(Exception e){
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T6cashnew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result;
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private void updateDisplay() {
        t6_date.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mDay));
    }
    //日期监听器
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Receives the dialog's choice. monthOfYear is zero-based like Calendar.MONTH, so
                // it is stored unchanged.
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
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
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }
}
