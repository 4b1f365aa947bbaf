/*
 * Edits one cash record over a web service. On creation the screen fetches the stored record, the
 * category list and the region list, then fills the spinners and text fields. The record comes
 * back as a '$'-separated string kept in bdis, and its fixed positions seed the title, date,
 * category, money, remark and the two person selections. Picking a region in either region spinner
 * fetches that region's people and refills the matching person spinner, preselecting the person
 * stored in the record. The confirm button checks the input and posts it. Every error is shown by
 * starting Mymsg with request code 400.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class T6cashedit extends AppCompatActivity {

    private MyApp tmpApp;
    private ImageButton t6_back;
    private Button btn_ok;
    /**
     * t6_done and t6_dtwo list regions; t6_cone and t6_ctwo list the people of the region chosen
     * in each, filled by the selection listeners set up in onCreate.
     */
    private Spinner t6_ctype,t6_done,t6_cone,t6_dtwo,t6_ctwo;
    private EditText t6_title,t6_date,t6_bz,t6_money;
    private CheckBox t6_chk;
    /**
     * bdis holds the fetched record split on '$', s_type and s_dep hold the category and region
     * entries, and s_play and e_play hold the person entries for the first and second region
     * spinners. Index 0 of each list is a fixed placeholder.
     */
    private String[] bdis,s_type,s_dep,s_play,e_play;
    /**
     * Id passed to showDialog by the date field and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    protected static final String TAG = "T6cashedit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashedit);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        String tmpstr="";

        tmpApp=(MyApp) getApplication();
        // Only the part before the first '$' of the app's id string is used, as the record id sent
        // to the record and save requests.
        String oaid = tmpApp.PGetAID();
        String[] aidstr=oaid.split("\\$");
        String fcid=aidstr[0];

        // Any exception in this block, including bdis still being null after an empty record
        // response or a short record, lands in the catch below. That catch returns before any
        // listener is registered, so the listeners further down only ever run with bdis set.
        try{
            tmpstr=WebGetCash(fcid);
            if(!tmpstr.equals("")){
                bdis=tmpstr.split("\\$");
            }
            // The placeholder meaning "choose category" is put at index 0. The server's comma list
            // follows it, so index 0 is the unselected state that the save handler turns into an
            // empty type.
            tmpstr="选择分类,"+WebGetType();
            s_type=tmpstr.split(",");
            t6_ctype=(Spinner) findViewById(R.id.t6_ce_ctype);
            ArrayAdapter<String> typeSpinner = new ArrayAdapter<String>(this,R.layout.font_spinner,s_type);
            t6_ctype.setAdapter(typeSpinner);
            // bdis[5] holds a full category entry exactly as listed. The loop keeps the last
            // matching index, and it falls back to 0, the placeholder, when nothing matches.
            if(bdis.length>5){
                int tpos=0;
                tmpstr=bdis[5];
                for (int i = 0; i < s_type.length; i++) {
                    if(tmpstr.equals(s_type[i])){
                        tpos=i;
                    }
                }
                t6_ctype.setSelection(tpos,true);
            }
            // Same placeholder scheme for regions, with "choose region" at index 0.
            tmpstr="选择地区,"+WebGetDep();
            s_dep=tmpstr.split(",");
            t6_done=(Spinner) findViewById(R.id.t6_ce_done);
            ArrayAdapter<String> depSpinner = new ArrayAdapter<String>(this,R.layout.font_spinner,s_dep);
            t6_done.setAdapter(depSpinner);
            // The first region spinner starts on the last region and the second on index 1, the
            // first real region. Spinner selection callbacks fire on the first layout, so these
            // starting picks also trigger the person lookups below.
            if (s_dep.length>1){
                t6_done.setSelection(s_dep.length-1);
            }
            t6_dtwo=(Spinner) findViewById(R.id.t6_ce_dtwo);
            ArrayAdapter<String> depStwo = new ArrayAdapter<String>(this,R.layout.font_spinner,s_dep);
            t6_dtwo.setAdapter(depStwo);
            if (s_dep.length>1){
                t6_dtwo.setSelection(1);
            }
            // Positions used from the record: 3 title, 4 date, 6 money, 7 remark. Positions 8 to
            // 11 are read later by the region listeners.
            if (bdis.length>5){
                t6_title=(EditText)findViewById(R.id.t6_ce_ctitle);
                t6_title.setText(bdis[3]);
                t6_money=(EditText)findViewById(R.id.t6_ce_cmoney);
                t6_money.setText(bdis[6]);
                t6_bz=(EditText)findViewById(R.id.t6_ce_cbz);
                t6_bz.setText(bdis[7]);
                t6_date=(EditText)findViewById(R.id.t6_ce_cdate);
                t6_date.setText(bdis[4]);
            }

        }catch(Exception e){
            // On any setup failure the generic start message from MyApp is shown, and onCreate
            // returns with the buttons left unwired.
            String mmm = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return;
        }

        t6_back = (ImageButton) findViewById(R.id.t6_ce_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_ok = (Button) findViewById(R.id.t6_ce_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tstr="";
                String[] curritem;
                // The record id is read from the app again here rather than reused from onCreate.
                String aid=tmpApp.PGetAID();
                String fcid=aid.split("\\$")[0];
                try{
                    //隐藏键盘
                    hideKeyboard(v);

                    t6_title=(EditText)findViewById(R.id.t6_ce_ctitle);
                    String ctitle=t6_title.getText().toString();
                    ctitle=tmpApp.CheckCom(ctitle);

                    t6_date=(EditText)findViewById(R.id.t6_ce_cdate);
                    String cdate=t6_date.getText().toString();
                    // The date is parsed as yyyy-MM-dd. SimpleDateFormat parsing also accepts the
                    // unpadded form written by updateDisplay, for example "2-5" for month and day.
                    // A date after the current moment is rejected with a "date error" message.
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                    Date date2 =null;
                    try{
                        date2=sdf.parse(cdate);
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                    Date std = new Date();
                    if(std.before(date2)){
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "日期错误");
                        intent.setClass(T6cashedit.this, Mymsg.class);
                        T6cashedit.this.startActivityForResult(intent, 400);
                        return;
                    }

                    t6_ctype=(Spinner) findViewById(R.id.t6_ce_ctype);
                    String ctype=t6_ctype.getSelectedItem().toString();
                    // Category entries carry an underscore, and the part after it is sent as the
                    // type. For example "Travel_3" gives "3". The placeholder sends an empty type.
                    if(!ctype.equals("选择分类")){
                        curritem=ctype.split("_");
                        ctype=curritem[1];
                    }else{
                        ctype="";
                    }

                    t6_bz=(EditText)findViewById(R.id.t6_ce_cbz);
                    String cbz=t6_bz.getText().toString();
                    cbz=tmpApp.CheckCom(cbz);

                    t6_money=(EditText)findViewById(R.id.t6_ce_cmoney);
                    String cmoney=t6_money.getText().toString();
                    cmoney=tmpApp.CheckCom(cmoney);

                    // A person entry without an underscore gives an empty value. That includes the
                    // "all" entry at index 0, so leaving either person spinner on "all" trips the
                    // "approver not selected" check below.
                    t6_cone=(Spinner) findViewById(R.id.t6_ce_cone);
                    String cone=t6_cone.getSelectedItem().toString();
                    if(!cone.equals("")){
                        curritem=cone.split("_");
                        if(curritem.length>1){
                            cone=curritem[1];
                        }else{
                            cone="";
                        }
                    }else{
                        cone="";
                    }

                    t6_ctwo=(Spinner) findViewById(R.id.t6_ce_ctwo);
                    String ctwo=t6_ctwo.getSelectedItem().toString();
                    if(!ctwo.equals("")){
                        curritem=ctwo.split("_");
                        if(curritem.length>1){
                            ctwo=curritem[1];
                        }else{
                            ctwo="";
                        }
                    }else{
                        ctwo="";
                    }

                    if(cone.equals("")||ctwo.equals("")){
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "审核人未选择");
                        intent.setClass(T6cashedit.this, Mymsg.class);
                        T6cashedit.this.startActivityForResult(intent, 400);
                        return;
                    }

                    t6_chk=(CheckBox)findViewById(R.id.t6_ce_chk);
                    // The checkbox is sent as "1" when ticked and "0" when not.
                    String cbol=t6_chk.isChecked()?"1":"0";

                    // An empty title or date stops the save with MyApp's input-check message.
                    // Title, remark and money have already passed through MyApp's CheckCom.
                    if(cdate.equals("")||ctitle.equals("")){
                        tstr=tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", tstr);
                        intent.setClass(T6cashedit.this, Mymsg.class);
                        T6cashedit.this.startActivityForResult(intent, 400);
                        return;
                    }
                    // The button stays disabled only while the request runs. Only a trimmed reply
                    // of exactly "2" counts as saved, which shows a toast and closes the screen.
                    // Any other reply re-enables the button so the user can retry.
                    btn_ok.setEnabled(false);
                    tstr=WebSetCash(fcid,ctitle,cdate,ctype,cbz,cmoney,cone,ctwo,cbol);
                    if(tstr.equals("2")){
                        Toast.makeText(T6cashedit.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    btn_ok.setEnabled(true);

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });


        // The picker starts on today's date. These fields are only read when the dialog is first
        // created, because showDialog reuses the same dialog after that.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        t6_date = (EditText) findViewById(R.id.t6_ce_cdate);
        t6_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        //选择地区
        t6_done=(Spinner) findViewById(R.id.t6_ce_done);
        // Runs on every region choice, including the initial one set in onCreate. It rebuilds the
        // first person spinner from that region's people, put after an "all" entry.
        t6_done.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> p, View v, int i, long i1) {
                String tstr="";
                int tpos=0;
                try{
                    // The spinner position indexes s_dep directly, since the adapter was built
                    // from that same array. For the placeholder no request is made, so tstr stays
                    // empty and "all," splits to the single entry "all", because split drops the
                    // trailing empty string.
                    String ddtt=s_dep[i];
                    if(!ddtt.equals("选择地区")){
                        String[] curritem=ddtt.split("_");
                        ddtt=curritem[1];
                        tstr=WebGetPlay(ddtt);
                    }
                    tstr="全部,"+tstr;
                    String[] tde=tstr.split(",");
                    s_play=tde;
                    t6_cone=(Spinner) findViewById(R.id.t6_ce_cone);
                    ArrayAdapter<String> depSpinner = new ArrayAdapter<String>(T6cashedit.this,R.layout.font_spinner,tde);
                    t6_cone.setAdapter(depSpinner);
                    // Person entries look like name part, underscore, id part. The stored pair is
                    // rebuilt as bdis[9] + "_" + bdis[8] to find the stored person, and index 0
                    // ("all") is the fallback when there is no match.
                    if(bdis.length>5){
                        tpos=0;
                        tstr=bdis[8];
                        String tstr2=bdis[9]+"_"+tstr;
                        for (int i2 = 0; i2 < s_play.length; i2++) {
                            if(tstr2.equals(s_play[i2])){
                                tpos=i2;
                            }
                        }
                        t6_cone.setSelection(tpos,true);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> p1){
            }
        });

        t6_dtwo=(Spinner) findViewById(R.id.t6_ce_dtwo);
        // Mirrors the first region listener for the second person spinner. It fills e_play and
        // matches the stored pair bdis[11] + "_" + bdis[10].
        t6_dtwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> p, View v, int i, long i1) {
                String tstr="";
                int tpos=0;
                try{
                    String ddtt=s_dep[i];
                    if(!ddtt.equals("选择地区")){
                        String[] curritem=ddtt.split("_");
                        ddtt=curritem[1];
                        tstr=WebGetPlay(ddtt);
                    }
                    tstr="全部,"+tstr;
                    String[] tde=tstr.split(",");
                    e_play=tde;
                    t6_ctwo=(Spinner) findViewById(R.id.t6_ce_ctwo);
                    ArrayAdapter<String> depStwo = new ArrayAdapter<String>(T6cashedit.this,R.layout.font_spinner,tde);
                    t6_ctwo.setAdapter(depStwo);
                    if(bdis.length>5){
                        tpos=0;
                        tstr=bdis[10];
                        String tstr2=bdis[11]+"_"+tstr;
                        for (int i2 = 0; i2 < e_play.length; i2++) {
                            if(tstr2.equals(e_play[i2])){
                                tpos=i2;
                            }
                        }
                        t6_ctwo.setSelection(tpos,true);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> p1){
            }
        });

    }



    /**
     * HIDE_NOT_ALWAYS hides the soft keyboard unless the user forced it open.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Strips trailing zero groups from an 8-character code, two characters at a time. For example
     * "12340000" goes to "123400" and then to "1234", and stops because "34" is not "00". A chain
     * can end at two characters ending in '0', which becomes "0": "10000000" gives "100000",
     * "1000", "10" and finally "0". Inputs of other lengths pass through unchanged unless they are
     * 6, 4 or 2 characters long.
     */
    private String PGetDzero(String rpd){
        String xpd=rpd;
        if(xpd.length()==8){
            String dpd = xpd.substring(6);
            Log.i(TAG, "PGetDzero: "+dpd);
            if(dpd.equals("00")){
                xpd = xpd.substring(0,6);
                Log.i(TAG, "PGetDzero: "+xpd);
            }
        }
        if(xpd.length()==6){
            String dpd = xpd.substring(4);
            if(dpd.equals("00")){
                xpd = xpd.substring(0,4);
            }
        }
        if(xpd.length()==4){
            String dpd = xpd.substring(2);
            if(dpd.equals("00")){
                xpd = xpd.substring(0,2);
            }
        }
        if(xpd.length()==2){
            String dpd = xpd.substring(1);
            if(dpd.equals("0")){
                xpd = "0";
            }
        }
        return xpd;
    }

    /**
     * Fetches the stored record for the given id by GET. It returns the trimmed body, or "" when
     * the status is not 200 or the body has no "]}". When an exception occurs it also opens the
     * network error message, and the empty result then makes onCreate's catch open its own message
     * too.
     */
    private String WebGetCash(String fcid){
        int tint=0;
        HttpURLConnection conn=null; 	// 接口联接对象
        String dcode=tmpApp.PGetDCODE();
        String tcode=tmpApp.PGetPcode();
        String nurl=tmpApp.PGetUrl();
        String tchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random ran=new Random();
        // RndID is a random number from 0 to 9999 appended to the query, so repeated requests get
        // different URLs.
        tint=ran.nextInt(10000);
        // A user code longer than 9 characters loses its first 8 characters. For example 12
        // characters leave the last 4, while exactly 9 are sent whole. Every request method here
        // repeats this rule.
        if(tcode.length()>9){
            tcode=tcode.substring(8);
        }
        // Values go into the query string as they are, without URL encoding.
        String urlPath="http://"+nurl+"/mp/T6cashedit.aspx?DCODE="+dcode+"&UID="+tcode+"&UCHK="+tchk+"&UTOK="+utok+"&FCID="+fcid+"&RndID="+Integer.toString(tint); //提交地址
        URL url;
        try {
            url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50*1000);
            conn.setReadTimeout(50*1000);
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求是否成功
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream inStream = conn.getInputStream();
                // All lines are joined without separators, so line breaks in the reply are lost
                // before the "]}" search.
                BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strData = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    strData.append(line);
                }
                String front = strData.toString();
                String last = "";
                // Trimming keeps what sits between the first character and the first "]}", minus
                // the outer brackets. For the body "{[a,b]}", the index is 5, substring(1,6) gives
                // "[a,b]", and substring(1,4) gives "a,b". The test tint>0 means a body that
                // starts with "]}" is also treated as empty.
                tint = front.indexOf("]}",0);
                if (tint>0){
                    front = front.substring(1,tint+1);
                    last = front.substring(1,front.length()-1);
                    return last;
                }

            }
        } catch (Exception e) {
            String mmm = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }

    /**
     * Same request and trimming pattern as WebGetCash, without a record id. It returns the
     * comma-separated category list used for s_type.
     */
    private String WebGetType(){
        int tint=0;
        HttpURLConnection conn=null; 	// 接口联接对象
        String dcode=tmpApp.PGetDCODE();
        String tcode=tmpApp.PGetPcode();
        String nurl=tmpApp.PGetUrl();
        String tchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random ran=new Random();
        tint=ran.nextInt(10000);
        if(tcode.length()>9){
            tcode=tcode.substring(8);
        }
        String urlPath="http://"+nurl+"/mp/T6cashtypeget.aspx?DCODE="+dcode+"&UID="+tcode+"&UCHK="+tchk+"&UTOK="+utok+"&RndID="+Integer.toString(tint); //提交地址
        URL url;
        try {
            url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50*1000);
            conn.setReadTimeout(50*1000);
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求是否成功
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream inStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strData = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    strData.append(line);
                }
                String front = strData.toString();
                String last = "";
                tint = front.indexOf("]}",0);
                if (tint>0){
                    front = front.substring(1,tint+1);
                    last = front.substring(1,front.length()-1);
                    return last;
                }

            }
        } catch (Exception e) {
            String mmm = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }

    /**
     * Same pattern again. It returns the comma-separated region list used for s_dep and both
     * region spinners.
     */
    private String WebGetDep(){
        int tint=0;
        HttpURLConnection conn=null; 	// 接口联接对象
        String dcode=tmpApp.PGetDCODE();
        String tcode=tmpApp.PGetPcode();
        String nurl=tmpApp.PGetUrl();
        String tchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random ran=new Random();
        tint=ran.nextInt(10000);
        if(tcode.length()>9){
            tcode=tcode.substring(8);
        }
        String urlPath="http://"+nurl+"/mp/T6cashdepget.aspx?DCODE="+dcode+"&UID="+tcode+"&UCHK="+tchk+"&UTOK="+utok+"&RndID="+Integer.toString(tint); //提交地址
        URL url;
        try {
            url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50*1000);
            conn.setReadTimeout(50*1000);
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求是否成功
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream inStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strData = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    strData.append(line);
                }
                String front = strData.toString();
                String last = "";
                tint = front.indexOf("]}",0);
                if (tint>0){
                    front = front.substring(1,tint+1);
                    last = front.substring(1,front.length()-1);
                    return last;
                }

            }
        } catch (Exception e) {
            String mmm = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }

    /**
     * Same pattern with the region's id part passed as DSEL. It returns that region's
     * comma-separated person entries, and either region listener may call it.
     */
    private String WebGetPlay(String rdep){
        int tint=0;
        HttpURLConnection conn=null; 	// 接口联接对象
        String dcode=tmpApp.PGetDCODE();
        String tcode=tmpApp.PGetPcode();
        String nurl=tmpApp.PGetUrl();
        String tchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random ran=new Random();
        tint=ran.nextInt(10000);
        if(tcode.length()>9){
            tcode=tcode.substring(8);
        }
        String ndep=rdep;
        String urlPath="http://"+nurl+"/mp/T6cashplayget.aspx?DCODE="+dcode+"&UID="+tcode+"&UCHK="+tchk+"&UTOK="+utok+"&DSEL="+ndep+"&RndID="+Integer.toString(tint); //提交地址
        URL url;
        try {
            url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50*1000);
            conn.setReadTimeout(50*1000);
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求是否成功
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream inStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strData = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    strData.append(line);
                }
                String front = strData.toString();
                String last = "";
                tint = front.indexOf("]}",0);
                if (tint>0){
                    front = front.substring(1,tint+1);
                    last = front.substring(1,front.length()-1);
                    return last;
                }

            }
        } catch (Exception e) {
            String mmm = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }

    /**
     * Posts the edited record as a form body and returns the trimmed reply, which onCreate
     * compares with "2". Each value is URL-encoded as UTF-8 before being joined into key=value
     * pairs.
     */
    private String WebSetCash(String fcid,String title,String date,String typeno,String bz,String money,String kone,String ktwo,String chkno){
        int tint=0;
        HttpURLConnection conn=null; 	// 接口联接对象
        String dcode=tmpApp.PGetDCODE();
        String tcode=tmpApp.PGetPcode();
        String nurl=tmpApp.PGetUrl();
        String tchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random ran=new Random();
        tint=ran.nextInt(10000);
        if(tcode.length()>9){
            tcode=tcode.substring(8);
        }
        String urlPath="http://"+nurl+"/mp/T6cashnew.aspx"; //提交地址

        String utfdcode="";
        String utftitle="";
        String utfdate="";
        String utftype="";
        String utfbz="";
        String utfmoney="";
        String utfkone="";
        String utfktwo="";
        String utftcode="";
        String utftchk="";
        String utfutok="";
        String utffcid="";
        String utfcbol="";
        // The user code was already shortened above, so the shortened form is what gets encoded
        // and sent.
        try {
            utfcbol= URLEncoder.encode(chkno,"UTF-8");
            utffcid=URLEncoder.encode(fcid,"UTF-8");
            utfktwo=URLEncoder.encode(ktwo,"UTF-8");
            utfkone=URLEncoder.encode(kone,"UTF-8");
            utfmoney=URLEncoder.encode(money,"UTF-8");
            utfbz=URLEncoder.encode(bz,"UTF-8");
            utftitle=URLEncoder.encode(title,"UTF-8");
            utfdate=URLEncoder.encode(date,"UTF-8");
            utftype=URLEncoder.encode(typeno,"UTF-8");
            utfdcode=URLEncoder.encode(dcode,"UTF-8");
            utftcode=URLEncoder.encode(tcode,"UTF-8");
            utftchk=URLEncoder.encode(tchk,"UTF-8");
            utfutok=URLEncoder.encode(utok,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            utftitle= "";
            utfdate= "";
            utftype= "";
            utfbz= "";
            utfmoney= "";
            utfkone= "";
            utfktwo= "";
        }
        StringBuilder builder =new StringBuilder();
        builder.append("DCODE="+utfdcode);
        builder.append("&UID="+utftcode);
        builder.append("&UCHK="+utftchk);
        builder.append("&UTOK="+utfutok);
        builder.append("&FTITLE="+utftitle);
        builder.append("&FDATE="+utfdate);
        builder.append("&FTYPE="+utftype);
        builder.append("&FBZ="+utfbz);
        builder.append("&FMONEY="+utfmoney);
        builder.append("&FONE="+utfkone);
        builder.append("&FTWO="+utfktwo);
        builder.append("&FCID="+utffcid);
        builder.append("&CBOL="+utfcbol);
        String body=builder.toString();
        URL url;
        try {
            url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50*1000);
            conn.setReadTimeout(50*1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            // The body is written before getResponseCode, which sends the request and waits for
            // the reply.
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(body.getBytes());
            dos.flush();
            //判断请求是否成功
            if (conn.getResponseCode() == 200) {
                // 获取返回的数据
                InputStream inStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strData = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    strData.append(line);
                }
                String front = strData.toString();
                String last = "";
                tint = front.indexOf("]}",0);
                if (tint>0){
                    front = front.substring(1,tint+1);
                    last = front.substring(1,front.length()-1);
                    return last;
                }

            }
        } catch (Exception e) {
            // A network failure shows MyApp's network message and returns "". The caller then
            // re-enables the save button.
            String mmm = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmm);
            intent.setClass(T6cashedit.this, Mymsg.class);
            T6cashedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }


    /**
     * Stores the picked date and writes it into the date field.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();
        }
    };

    //定义年月日
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Calendar months are 0-based, so 1 is added. Month 2 and day 5 are written as "-3-5", without
     * zero padding.
     */
    private void updateDisplay() {
        t6_date.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mDay));
    }
    /**
     * Called once per id by showDialog. Only DATE_DIALOG_ID gets a dialog, seeded with the current
     * mYear, mMonth and mDay, and any other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
}
