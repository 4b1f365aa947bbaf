/*
 * Shows and edits a service-link record for the customer held in MyApp. onCreate puts PGetNAME and
 * PGetKHBH into a header, fetches an option string over HTTP with WebGetBaseLink to fill a type
 * spinner and three labels, and loads a list page for that customer into the WebView through
 * BaseList and init. The save button checks the date and description, posts the form through
 * WebSetLink and stores the returned id with PSetSEL. The photo button only opens T2photoadd once
 * that id is no longer "0", so a save must succeed first. Errors are shown by starting Mymsg with
 * an MMSG extra and request code 400.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class T2baselink extends AppCompatActivity {
    protected static final String TAG = "T2baselink";
    /**
     * The picked date is shared by onCreate, the picker listener, updateDisplay and
     * onCreateDialog. mMonth is zero-based as in Calendar, so every display adds one.
     */
    private int mYear, mMonth, mDay;
    private WebView myweb;
    private WebSettings webSettings;
    private EditText t2_date, t2_ms, t2_fsour, t2_cyy,t2_khpj;
    private TextView t2_lc_fsour, t2_lc_cyy, t2_lc_khpj, t2_khbh;
    /**
     * s_type holds the spinner entries, with the prepended first entry at index 0. bdis holds the
     * comma-split fields of the segment starting "[4", and the first three of them are shown.
     */
    private String[] s_type, bdis;
    private ImageButton t2_back;
    private Spinner t2_type;
    /**
     * Id passed to showDialog. onCreateDialog answers only this id and returns null for any other.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Application object holding the session values that every request builder here reads through
     * its PGet methods.
     */
    private MyApp tmpApp;
    private Button btn_save, btn_photo, btn_chk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2baselink);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        // Resets the saved-record id to "0", so the photo button refuses until a save in this
        // screen returns a new id.
        tmpApp.PSetSEL("0");
        String khbh = tmpApp.PGetKHBH();
        String knames = tmpApp.PGetNAME();
        try {
            t2_khbh = findViewById(R.id.t2_bl_khbh);
            t2_khbh.setText(knames + "(" + khbh + ")");
            t2_ms = findViewById(R.id.t2_bl_ms);
            t2_ms.setText("");
            t2_fsour = findViewById(R.id.t2_bl_fsour);
            t2_fsour.setText("");
            t2_cyy = findViewById(R.id.t2_bl_cyy);
            t2_cyy.setText("");
            // Runs the HTTP GET synchronously. An empty result (non-200 status, no "]}" or an
            // exception) triggers exactly one retry.
            String strlink = WebGetBaseLink();
            if(strlink.equals("")) strlink = WebGetBaseLink();//为空时再取一次
            // Example trace: "[0,a,b];[4,x,y,z]" splits into two segments, and the first two
            // characters of each pick its role. A later segment with the same prefix overwrites an
            // earlier one. A segment shorter than two characters makes substring throw, which
            // lands in the catch below.
            if(strlink.length()>2){
                String[] strs =strlink.split(";");
                String strtype="",strbdi="";
                String str;
                for (int i = 0; i < strs.length; i++) {
                    str=strs[i].substring(0,2);
                    if(str.equals("[0")) strtype=strs[i];
                    if(str.equals("[4")) strbdi=strs[i];
                }
                if(strtype.length()>2){
                    // Drops the three-character prefix "[0," and the trailing "]", then prepends
                    // the 无 entry. "[0,a,b]" becomes {"无","a","b"}, so spinner position 0 is that
                    // entry and server items start at 1.
                    strtype="无,"+strtype.substring(3, strtype.length()-1);
                    s_type=strtype.split(",");
                    t2_type = findViewById(R.id.t2_bl_type);
                    ArrayAdapter<String> adapter1=new ArrayAdapter<String>(this, R.layout.font_spinner,s_type);
                    t2_type.setAdapter(adapter1);
                }
                if(strbdi.length()>2) {
                    // Same trim for "[4,x,y,z]", giving {"x","y","z"}. Fewer than three fields
                    // makes the index access below throw into the catch.
                    strbdi=strbdi.substring(3, strbdi.length()-1);
                    bdis=strbdi.split(",");
                    t2_lc_fsour = findViewById(R.id.t2_bc_fsour);
                    t2_lc_fsour.setText(bdis[0]);
                    t2_lc_cyy = findViewById(R.id.t2_bc_cyy);
                    t2_lc_cyy.setText(bdis[1]);
                    t2_lc_khpj = findViewById(R.id.t2_bc_khpj);
                    t2_lc_khpj.setText(bdis[2]);
                }
            }
            // The default date is today, built in the same unpadded year-month-day form as
            // updateDisplay. The save handler's yyyy-MM-dd parser accepts single-digit months and
            // days.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            String curDate = Integer.toString(mYear)+ "-"+ Integer.toString(mMonth + 1)+ "-"+  Integer.toString(mDay);
            t2_date = findViewById(R.id.t2_bl_date);
            t2_date.setText(curDate);
        }catch(Exception e){
            String st = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", st);
            intent.setClass(T2baselink.this, Mymsg.class);
            startActivityForResult(intent,400);
            return;
        }
        t2_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showDialog is the Activity-managed dialog API: onCreateDialog runs only the
                // first time. Later calls reuse the same picker, which keeps its own last
                // selection.
                showDialog(DATE_DIALOG_ID);
            }
        });

        // Loads the list page for this customer into the WebView, whether or not the option list
        // loaded.
        BaseList(khbh);
        btn_save = findViewById(R.id.t2_bl_ok);
        //链接设置保存按钮
        btn_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the customer code again at click time instead of using the onCreate
                    // local.
                    String khbh = tmpApp.PGetKHBH();
                    hideKeyboard(v);
                    t2_date = findViewById(R.id.t2_bl_date);
                    String fdat = t2_date.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date tmpdate = null;
                    try {
                        // A text that does not parse leaves tmpdate null. fdat is then blanked, so
                        // the input check below reports it instead of posting.
                        tmpdate = sdf.parse(fdat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (tmpdate == null) fdat = "";
                    Date curdate = new Date();
                    // Dates after the current moment are refused. Today is accepted because the
                    // parsed value is midnight at its start.
                    if (tmpdate != null && curdate.before(tmpdate)) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "跟踪日期错误");
                        intent.setClass(T2baselink.this, Mymsg.class);
                        startActivityForResult(intent,400);
                        return;
                    }
                    t2_type = (Spinner) findViewById(R.id.t2_bl_type);
                    // The selected index, not its text, is posted as FTYP, and 0 is the prepended
                    // 无 entry. If no "[0" segment arrived, the spinner has no adapter and this is
                    // Spinner's invalid position, -1.
                    String pos = Integer.toString(t2_type.getSelectedItemPosition());
                    String ftyp = pos;
                    t2_ms = findViewById(R.id.t2_bl_ms);
                    String fms = t2_ms.getText().toString();
                    // Each free-text field passes through CheckCom before it is checked or posted.
                    fms = tmpApp.CheckCom(fms);
                    t2_fsour = findViewById(R.id.t2_bl_fsour);
                    String fuse = t2_fsour.getText().toString();
                    fuse = tmpApp.CheckCom(fuse);
                    t2_cyy = findViewById(R.id.t2_bl_cyy);
                    String fcpro = t2_cyy.getText().toString();
                    fcpro = tmpApp.CheckCom(fcpro);
                    t2_khpj = findViewById(R.id.t2_bl_khpj);
                    String khpj = t2_khpj.getText().toString();
                    khpj = tmpApp.CheckCom(khpj);
                    // Only the date and the description are required; the other three texts may be
                    // empty.
                    if (fdat.equals("") || fms.equals("")) {
                        String smse= tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", smse);
                        intent.setClass(T2baselink.this, Mymsg.class);
                        startActivityForResult(intent,400);
                    } else {
                        String smse;
                            // FID carries the id from the previous successful save ("0" before
                            // any), so a second save in this screen sends the first save's id.
                            String fid = tmpApp.PGetSEL();
                            if (fid.equals("")) fid = "0";
                            // Disabled during the request so a second tap cannot post twice; both
                            // result branches enable it again.
                            btn_save.setEnabled(false);
                            smse = WebSetLink(khbh, fdat, ftyp, fms, fuse, fcpro, khpj, fid);

                            // An empty reply covers a non-200 status, a body without "]}" and
                            // exceptions. In the last case WebSetLink has already opened its own
                            // Mymsg, so two message screens appear.
                            if (smse.equals("")) {
                                btn_save.setEnabled(true);
                                smse = tmpApp.PGetMsgExecErr();
                                Intent intent = new Intent();
                                intent.putExtra("MMSG", smse);
                                intent.setClass(T2baselink.this, Mymsg.class);
                                startActivityForResult(intent,400);
                            } else {
                                // Stores the returned id, which makes the photo button usable and
                                // becomes FID for the next save.
                                tmpApp.PSetSEL(smse);
                                smse = "保存成功";
                                Toast msg = Toast.makeText(T2baselink.this, smse, Toast.LENGTH_LONG);
                                msg.show();
                                btn_save.setEnabled(true);
                            }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btn_photo = findViewById(R.id.t2_bl_photo);
        btn_photo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                String fid=tmpApp.PGetSEL();
                if (fid.equals("")) fid = "0";
                // A "0" or empty id means nothing was saved in this screen yet, so a message is
                // shown instead of opening T2photoadd.
                if(fid.equals("0")){
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", "服务记录保存后上传照片");
                    intent.setClass(T2baselink.this, Mymsg.class);
                    startActivityForResult(intent,400);
                }else {
                    Intent intent = new Intent(T2baselink.this, T2photoadd.class);
                    startActivity(intent);
                }
            }
        });
        btn_chk = findViewById(R.id.t2_bl_chk);
        //打开二维码扫描界面
        btn_chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(T2baselink.this,T2linkchkqrcode.class);
                startActivity(openCameraIntent);
            }
        });
        //链接返回按钮
        t2_back = (ImageButton)findViewById(R.id.t2_bl_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
    }
    /**
     * HIDE_NOT_ALWAYS hides the soft keyboard unless it was shown with SHOW_FORCED. The clicked
     * view's window token identifies the window.
     */
    private void hideKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    private void BaseList(String khbh) {
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok =tmpApp.PGetDTOK();
        // Ids longer than nine characters lose their first eight, so a twelve-character id keeps
        // its last four while a nine-character id is sent whole. WebGetBaseLink and WebSetLink
        // apply the same rule.
        if (uid.length() > 9) uid = uid.substring(8);
        Random rand = new Random();
        // A random number from 0 to 9999 is appended as RndID, so repeated requests usually differ
        // in their query string.
        int num=rand.nextInt(10000);
        String RndID=Integer.toString(num);
        String actUrl="http://"+mip+"/mp/LinkDisLst.aspx?DCODE="+dcode+"&UID="+uid +
                "&UCHK="+uchk+"&UTOK="+utok+"&KHBH="+khbh+"&RndID="+RndID;
        init(actUrl);
    }
    /**
     * Called once, from BaseList. JavaScript is enabled so the loaded list page can run its
     * scripts.
     */
    private void init(String strUrl)
    {
        myweb = (WebView) findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(strUrl);
    }
    /**
     * Returns the option string read by onCreate. It returns "" on a non-200 status, on a body
     * without "]}" past index zero, or on an exception; the exception path also opens Mymsg with
     * the PGetMsgNetData text.
     */
    private String WebGetBaseLink() {
        String rstr = "";
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok =tmpApp.PGetDTOK();
        if (uid.length() > 9) uid = uid.substring(8);
        Random rand = new Random();
        int num=rand.nextInt(10000);
        String RndID=Integer.toString(num);
        String urlString ="http://"+mip+"/mp/T2BaseLinkGet.aspx?DCODE="+dcode+"&UID="+uid +"&UCHK="+uchk+"&UTOK="+utok+"&RndID="+RndID;
        URL url = null;
        try {
            url = new URL(urlString);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();// 创建一个HTTP连接
            // Connect and read each wait up to 50000 ms, and the caller is blocked for that time.
            urlConn.setConnectTimeout(50000);
            urlConn.setReadTimeout(50000);
            urlConn.setRequestMethod("GET");
            urlConn.connect();
            int responseCode = urlConn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 得到输入流
                InputStream inputStream = urlConn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                // 处理服务器的响应结果
                String line = "";
                // Lines are joined without their separators, so a body split across lines is read
                // as one string.
                while( (line = reader.readLine()) != null)
                {
                    response.append(line);
                }
                String s = response.toString();
                int i = s.indexOf("]}", 0);
                if (i > 0) {
                    // Drops the first character and keeps everything up to and including the "]"
                    // of the first "]}". For example, "{[0,a];[4,x]}" gives "[0,a];[4,x]".
                    rstr = s.substring(1, i+1);// 去掉{[ }]前后符号
                }
            }
        } catch (Exception e) {
            String smse = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smse);
            intent.setClass(T2baselink.this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }
        return rstr;
    }
    /**
     * Posts one record and returns the id string the server sends back, or "" on failure. kid is
     * the customer code and fid the id from the previous save.
     */
    private String WebSetLink(String kid, String fdat, String ftyp,String fms,String fuse,String fcpro,String khpj,String fid) {
        final  int connTimeout=50000;
        final  int readTimeout=50000;
        final  String charset="UTF-8";
        String rstr="";
        String utok="";
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String fun =tmpApp.PGetFUN();
        String fgis =tmpApp.PGetALTM();
        String aid=tmpApp.PGetAID();//当修改时
        utok =tmpApp.PGetDTOK();
        if (uid.length() > 9) uid = uid.substring(8);
        Log.i(TAG, "WebSetLink: "+fun );
        Log.i(TAG, "WebSetLink: "+aid );
        if (aid.equals("")) aid = "0";
        String kid1="0",aid1="0";
        // PGetFUN decides where PGetAID goes: for "RW" it is sent as RID with AID "0", otherwise
        // as AID with RID "0". An empty id becomes "0" first.
        if(fun.equals("RW")){
            kid1 = aid;
            aid1="0";
        }
        else {
            kid1="0";
            aid1=aid;
        }
        Log.i(TAG, "WebSetLink: "+kid1 );
        // fun is reused as the request path, so its PGetFUN value is not used after the branch
        // above.
        fun="/mp/T2BaseLinkB.aspx";
        String urlString = "http://"+mip+fun;
        try {
            // Every value is URL-encoded as UTF-8, so the body is plain ASCII and getBytes below
            // gives the same bytes under any default charset.
            String data = "DCODE=" + URLEncoder.encode(dcode, charset);
            data += "&UID=" + URLEncoder.encode(uid, charset);
            data += "&UCHK=" + URLEncoder.encode(uchk, charset);
            data += "&UTOK=" + URLEncoder.encode(utok, charset);
            data += "&KID=" + URLEncoder.encode(kid, charset);
            data += "&FDAT=" + URLEncoder.encode(fdat, charset);
            data += "&FTYP=" + URLEncoder.encode(ftyp, charset);
            data += "&AID=" + URLEncoder.encode(aid1, charset);
            data += "&RID=" + URLEncoder.encode(kid1, charset);
            data += "&ALTM=" + URLEncoder.encode(fgis, charset);
            data += "&FID=" + URLEncoder.encode(fid, charset);
            data += "&FMS=" + URLEncoder.encode(fms, charset);
            data += "&FUSE=" + URLEncoder.encode(fuse, charset);
            data += "&FCPRO=" + URLEncoder.encode(fcpro, charset);
            data += "&KHPJ=" + URLEncoder.encode(khpj, charset);
            URL url = new URL(urlString);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();// 创建一个HTTP连接
            urlConn.setConnectTimeout(connTimeout);
            urlConn.setReadTimeout(readTimeout);
            urlConn.setRequestMethod("POST");
            // setDoOutput must be set before the output stream is requested, or HttpURLConnection
            // refuses to send a body.
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);// 设置输入和输出流
            urlConn.setUseCaches(false);
            urlConn.connect();
            DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());// 将要上传的内容写入流中
            dos.write(data.getBytes());
            dos.flush();// 输入完成后，刷新流
            // getResponseCode waits for the server's reply after the body is flushed.
            int responseCode = urlConn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 得到输入流
                InputStream inputStream = urlConn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                // 处理服务器的响应结果
                String line = "";
                while( (line = reader.readLine()) != null)
                {
                    response.append(line);
                }
                String s = response.toString();

                // Two trims strip one character at each end per step. For example, "{[57]}"
                // becomes "[57]" after the first and "57" after the second.
                int i = s.indexOf("]}", 0);
                if (i > 0) {
                    s = s.substring(1, i+1);// 去掉{[ }]前后符号
                    rstr = s.substring(1, s.length() - 1);// 去掉"{ 与}"前后符号
                }
            }
        } catch (Exception e) {
            String smse = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smse);
            intent.setClass(T2baselink.this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }
        return rstr;
    }
    //以下日期选择器
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Receives the picker's choice; monthOfYear is zero-based, matching mMonth.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };
    /**
     * Writes the picked date in the same unpadded form onCreate uses, so the save handler parses
     * both alike.
     */
    private void updateDisplay() {
        this.t2_date.setText(
                new StringBuilder()
                        .append(mYear)
                        .append("-")
                        .append(mMonth + 1)
                        .append("-")
                        .append(mDay));
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
}
