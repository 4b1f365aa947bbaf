/*
 * Loads one activity record from the server into an edit form and sends the edited fields back.
 * onCreate takes the record number from MyApp and fetches the record with WebGetActDis, asking a
 * second time if the first reply is empty. It splits the reply into fields, fills the views, then
 * wires the date field, the OK button and the back button. mYear, mMonth and mDay are shared by
 * the loaded record, the date picker and updateDisplay. The OK button reads the views, calls
 * WebActSet and closes the activity only when the server answers "2".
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class T3actedit extends AppCompatActivity {

    private EditText t3_hms,t3_name,t3_date,t3_addr,t3_ms,t3_score;
    private ImageButton t3_back;
    private TextView t3_hdbh;
    private Button btn_ok;
    private CheckBox t3_smod,t3_cmod;
    private String[] bdis;
    /**
     * Application object that supplies the record number, server address, session values, CheckCom
     * and the message texts shown through Mymsg.
     */
    private MyApp tmpApp;
    /**
     * Date the picker opens at; mMonth is zero-based as in Calendar, so the text date is shifted
     * by one in both directions.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3actedit);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();
        String hdbh,dis,name,hms,mdat,score,addr,ms,tmps,bsmod,bcmod;
        hdbh=tmpApp.PGetHDBH();
        t3_hdbh=(TextView)findViewById(R.id.t3_ae_khbh);
        t3_hdbh.setText(hdbh);
        try {
            // An empty reply (network error, non-200 status or no "]}" in the body) triggers one
            // more request; if that is empty too, the form stays unfilled but the buttons are
            // still wired.
            dis = WebGetActDis(hdbh);
            if(dis.equals("")){
                dis=WebGetActDis(hdbh);
            }
            // Records are separated by ";"; the loop keeps overwriting bd, so the last segment
            // that starts with "[0" is the one used. A segment shorter than two characters makes
            // substring throw, which lands in the outer catch.
            if (dis.length() > 2) {
                int iis = dis.split(";").length;
                String[] bds = dis.split(";");
                String bd = "";
                for (i = 0; i < iis; i++) {
                    tmps = bds[i].substring(0, 2);
                    if (tmps.equals("[0")) {
                        bd = bds[i];
                    }
                }
                if (bd.length() > 2) {
                    // Drops the leading three characters and the final one, e.g. "[0,a,b,c]"
                    // becomes "a,b,c". Fields are then read by position; index 0 and indexes 2 and
                    // 5 are never read. A record with fewer than 11 fields throws and goes to the
                    // outer catch.
                    dis=bd.substring(3,bd.length()-1);
                    bdis=dis.split(",");
                    name=bdis[1];
                    t3_name=findViewById(R.id.t3_ae_name);
                    t3_name.setText(name);
                    hms=bdis[3];
                    t3_hms=findViewById(R.id.t3_ae_hms);
                    t3_hms.setText(hms);
                    mdat=bdis[4];
                    t3_date=findViewById(R.id.t3_ae_date);
                    // With no stored date the picker starts at today; otherwise the stored text is
                    // parsed, and on a parse error the three fields keep their earlier values (0
                    // on a fresh activity).
                    if(mdat.equals("")) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    }else{
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
                        try {
                            Date initData = simpleDateFormat.parse(mdat);
                            Calendar c = Calendar.getInstance();
                            c.setTime(initData);
                            mYear=c.get(Calendar.YEAR);
                            mMonth=c.get(Calendar.MONTH);
                            mDay=c.get(Calendar.DATE);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    t3_date.setText(mdat);
                    addr=bdis[6];
                    t3_addr=findViewById(R.id.t3_ae_addr);
                    t3_addr.setText(addr);
                    score=bdis[7];
                    t3_score=findViewById(R.id.t3_ae_score);
                    t3_score.setText(score);
                    ms=bdis[8];
                    t3_ms=findViewById(R.id.t3_ae_ms);
                    t3_ms.setText(ms);
                    bsmod=bdis[9];
                    t3_smod=findViewById(R.id.t3_ae_smod);
                    // Each check box is checked only when its field equals the fixed text exactly;
                    // any other value leaves it unchecked.
                    t3_smod.setChecked(bsmod.equals("\u5141\u8bb8\u91cd\u590d"));
                    bcmod=bdis[10];
                    t3_cmod=findViewById(R.id.t3_ae_cmod);
                    t3_cmod.setChecked(bcmod.equals("\u5141\u8bb8"));
                }
            }
        }catch (Exception e){
            // Any failure while loading shows the start message and returns before the listeners
            // below are set, so the date field, OK and back buttons then do nothing.
            String message = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", message);
            intent.setClass(T3actedit.this, Mymsg.class);
            startActivityForResult(intent,400) ;
            return;
        }
        t3_date=findViewById(R.id.t3_ae_date);
        t3_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first call builds the dialog through onCreateDialog; the Activity keeps that
                // dialog and shows it again on later calls.
                showDialog((int) DATE_DIALOG_ID);
            }
        });
        btn_ok = findViewById(R.id.t3_ae_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String hdbh, name,name1, hms, hms1, date, date1, score, score1, addr, addr1, ms, ms1, smod, cmod, result;
                    hdbh = tmpApp.PGetHDBH();
                    //隐藏键盘
                    hideKeyboard(v);
                    // Views are looked up again because loading may have skipped assigning them
                    // when no "[0" record was found.
                    t3_name=findViewById(R.id.t3_ae_name);
                    name1=t3_name.getText().toString();
                    name=tmpApp.CheckCom(name1);
                    t3_hms=findViewById(R.id.t3_ae_hms);
                    hms1=t3_hms.getText().toString();
                    hms=tmpApp.CheckCom(hms1);
                    t3_date=findViewById(R.id.t3_ae_date);
                    date1=t3_date.getText().toString();
                    date=tmpApp.CheckCom(date1);
                    t3_score=findViewById(R.id.t3_ae_score);
                    score1=t3_score.getText().toString();
                    score=tmpApp.CheckCom(score1);
                    t3_addr=findViewById(R.id.t3_ae_addr);
                    addr1=t3_addr.getText().toString();
                    addr=tmpApp.CheckCom(addr1);
                    t3_ms=findViewById(R.id.t3_ae_ms);
                    ms1=t3_ms.getText().toString();
                    ms=tmpApp.CheckCom(ms1);
                    t3_smod=findViewById(R.id.t3_ae_smod);
                    // Check boxes are sent as "1" or "0", although they were loaded from text
                    // values.
                    smod = t3_smod.isChecked() ? "1" : "0";
                    t3_cmod = findViewById(R.id.t3_ae_cmod);
                    cmod = t3_cmod.isChecked() ? "1" : "0";
                    // Only the name is required, and it is tested after CheckCom has processed it.
                    if (name.equals("")) {
                        String message = tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", message);
                        intent.setClass(T3actedit.this, Mymsg.class);
                        startActivityForResult(intent,400) ;
                    }else{
                        // The button stays disabled while the request runs and is re-enabled only
                        // on failure; on success the activity finishes instead.
                        btn_ok.setEnabled(false);
                        result=WebActSet(hdbh, name, hms, date, score, addr, ms, smod, cmod);
                        // "2" is the only success value; an empty result from a network failure
                        // takes the else branch and shows the error message after the one
                        // WebActSet already launched.
                        if(result.equals("2")){
                            Toast.makeText(T3actedit.this, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_LONG).show();
                            finish();
                        }else {
                            btn_ok.setEnabled(true);
                            String message = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", message);
                            intent.setClass(T3actedit.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t3_back=findViewById(R.id.t3_ae_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideKeyboard(v);
                finish();
            }
        });
    }
    //隐藏软键盘
    private void hideKeyboard(View v) {
        // getSystemService may return null, hence the check; HIDE_NOT_ALWAYS leaves a keyboard the
        // user opened explicitly on screen.
        InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //活动信息获取
    private String WebGetActDis(String hdbh) {
        // Sends a GET with the session values from MyApp and the record number, and returns the
        // record part of the reply, or "" on any failure.
        String dcode, pcode, url, second, dtok, uid, url1, returnLine, result;
        int rdn;
        int indexw;
        HttpURLConnection conn;
        result = "";
        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        url = tmpApp.PGetUrl();
        second = tmpApp.PGetSecond();
        dtok = tmpApp.PGetDTOK();
        uid = pcode;
        // A pcode longer than nine characters loses its first eight, e.g. a 12-character code
        // keeps its last 4; a code of exactly nine is sent whole.
        if (uid.length() > 9) {
            uid = uid.substring(8);
        }
        Random random = new Random();
        // A random number below 10000 is added as RndID so successive request URLs usually differ.
        rdn = random.nextInt(10000);
        url1 = "http://" + url + "/mp/T3ActDis.aspx?" + "DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + second + "&UTOK=" + dtok + "&HDBH=" + hdbh + "&RndID=" + Integer.toString(rdn);
        try {
            URL webUrl = new URL(url1);
            conn = (HttpURLConnection) webUrl.openConnection();
            // Both the connect and the read wait up to 50 seconds.
            conn.setConnectTimeout(50000);//设置连接超时的时间
            conn.setReadTimeout(50000);//设置读取超时的时间
            conn.setRequestMethod("GET");
            //设置给服务器以什么方式进行获取
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                // readLine drops line breaks, so the lines are joined with no separator.
                while ((returnLine = bufferedReader.readLine()) != null) {
                    sb.append(returnLine);//一行一行的拼接起来
                }
                returnLine = sb.toString();
                // Keeps the text from the second character up to and including the "]" before the
                // first "]}", e.g. "{[a;b]}" gives "[a;b]". If "]}" is missing or at position 0,
                // result stays "".
                indexw = returnLine.indexOf("]}", 0);
                if (indexw > 0) {
                    result = returnLine.substring(1, indexw + 1);
                }
            }
        } catch (Exception e) {
            // Network or parsing errors show the network message and return "", which callers
            // treat as no data.
            String message = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", message);
            intent.setClass(T3actedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return (result);
    }
    //信息保存
    private String WebActSet(String hdbh,String name,String hms,String date,String score,String addr,String ms,String smod,String cmod) {
        // Same request setup as WebGetActDis, with the edited values added as query parameters;
        // returns the bare status text, or "".
        String dcode, pcode, url, second, dtok, uid, url1, returnLine, result,name1,hms1,addr1,ms1;
        int rdn;
        int indexw;
        HttpURLConnection conn;
        result = "";
        dcode = tmpApp.PGetDCODE();
        pcode = tmpApp.PGetPcode();
        url = tmpApp.PGetUrl();
        second = tmpApp.PGetSecond();
        dtok = tmpApp.PGetDTOK();
        uid = pcode;
        if (uid.length() > 9) {
            uid = uid.substring(8);
        }
        Random random = new Random();
        rdn = random.nextInt(10000);
        // Only these four free-text fields are URL-encoded; date, score and the two flags are put
        // into the URL as given.
        name1=GetURLCode(name);
        hms1=GetURLCode(hms);
        addr1=GetURLCode(addr);
        ms1=GetURLCode(ms);
        url1 = "http://" + url + "/mp/T3ActEdit.aspx?" + "RndID=" + Integer.toString(rdn) + "&DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + second + "&UTOK=" + dtok + "&HDBH=" + hdbh + "&HNAM=" + name1 + "&HMS=" + hms1 + "&SDAT=" + date+"&SCORE="+score+"&HADD="+addr1+"&MS="+ms1+"&SMOD="+smod+"&CMOD="+cmod;
        try {
            URL webUrl = new URL(url1);
            conn = (HttpURLConnection) webUrl.openConnection();
            conn.setConnectTimeout(50000);//设置连接超时的时间
            conn.setReadTimeout(50000);//设置读取超时的时间
            conn.setRequestMethod("GET");           //设置给服务器以什么方式进行获取
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                while ((returnLine = bufferedReader.readLine()) != null) {
                    sb.append(returnLine);//一行一行的拼接起来
                }
                returnLine = sb.toString();
                indexw = returnLine.indexOf("]}", 0);
                if (indexw > 0) {
                    result = returnLine.substring(1, indexw + 1);
                    // Strips one more character from each end, e.g. "{[2]}" gives "[2]" and then
                    // "2".
                    result = result.substring(1, result.length() - 1);
                }
            }
        } catch (Exception e) {
            String message = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", message);
            intent.setClass(T3actedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return (result);
    }
    private void updateDisplay() {
        // Writes the date without zero padding, e.g. mMonth 2 and mDay 5 give "-3-5", a form the
        // "yyyy-M-dd" parser in onCreate reads back.
        t3_date.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
    }
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Called when the user confirms the picker; monthOfYear is zero-based and is
                // stored as is.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };
    /**
     * Only DATE_DIALOG_ID builds a dialog, seeded with the current mYear, mMonth and mDay; any
     * other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }
    private String GetURLCode(String sdata){
        // UTF-8 encoding turns spaces into "+" and non-ASCII text into %XX bytes; "" comes back
        // only if encoding throws.
        String result="";
        try {
            result = URLEncoder.encode(sdata, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
