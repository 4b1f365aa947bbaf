/*
 * Shows a server page for one record in a WebView and lets the user post a text and three on/off
 * flags back to the server for that record. onCreate builds a GET URL from session values held by
 * the MyApp application object and loads it into the WebView. The OK button reads the EditText and
 * check boxes, runs the text through CheckCom, then calls WebWorkSet, which sends a second GET
 * request and pulls a short status out of the reply. A status of "2" shows a toast and closes the
 * activity; empty checked text or any other status opens Mymsg with a message from MyApp. The back
 * button only hides the keyboard and closes.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T1workdis extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private Button btn_ok;
    private EditText t1_zms;
    private CheckBox t1_sms;
    private CheckBox t1_msg;
    private CheckBox t1_link;
    private ImageButton t1_back;
    /**
     * Source of the host, DCODE, UCHK, UTOK, record id and message texts; onCreate, the click
     * handler and WebWorkSet each read the values from it again rather than caching them in
     * fields.
     */
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1workdis);
        //5.0 以上
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        String rid = tmpApp.PGetAID();
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_dnet = tmpApp.PGetUrl();
        String tmp_second = tmpApp.PGetSecond();
        String tmp_tok = tmpApp.PGetDTOK();
        // UID drops the first eight characters of the stored code only when it is longer than
        // nine, so a 12-character code sends its last 4 while a 9-character code is sent whole.
        // RndID is a random 0 to 9999, so each load has a different URL. None of these values is
        // URL-encoded.
        String p_url = "http://"+tmp_dnet+ "/mp/T1AWorkDis.aspx"+"?"+ "DCODE="+tmp_dcode+"&UID="+((tmp_pcode.length()>9)?tmp_pcode.substring(8):tmp_pcode)+"&UCHK="+tmp_second+"&UTOK="+tmp_tok+"&RID="+rid+"&RndID=" + Integer.toString(new Random().nextInt(10000));
        init(p_url);//加载网页
        btn_ok = (Button)findViewById(R.id.t1_awe_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The record id is read again at click time instead of reusing the one from
                    // onCreate.
                    String t_rid = tmpApp.PGetAID();
                    hideKeyboard(view);
                    t1_zms = (EditText)findViewById(R.id.t1_awe_zms);
                    String ts_zms = t1_zms.getText().toString();
                    // The checked text, not the raw text, is what gets sent; an empty result from
                    // CheckCom blocks the request below.
                    String ts_zms_ck = tmpApp.CheckCom(ts_zms);
                    t1_sms = (CheckBox)findViewById(R.id.t1_awe_sms);
                    // Each check box maps to "1" when checked and "0" otherwise, sent as SMS, MSG
                    // and LINK.
                    String ts_sms = "0";
                    if(t1_sms.isChecked()) ts_sms="1";
                    t1_msg = (CheckBox)findViewById(R.id.t1_awe_msg);
                    String ts_msg = "0";
                    if(t1_msg.isChecked()) ts_msg = "1";
                    t1_link = (CheckBox)findViewById(R.id.t1_awe_link);
                    String ts_link = "0";
                    if (t1_link.isChecked()) ts_link = "1";
                    if(ts_zms_ck.equals("")){
                        String _msg = tmpApp.PGetMsgInputChk();
                        Intent intent=new Intent();
                        intent.putExtra("MMSG", _msg);
                        intent.setClass(T1workdis.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                    }else {
                        // Disabled while the request runs so a second tap cannot resend it; it is
                        // re-enabled only on failure because success finishes the activity.
                        btn_ok.setEnabled(false);
                        // WebWorkSet runs synchronously, so this handler waits for the reply or a
                        // timeout.
                        String _d_buf = WebWorkSet(t_rid, ts_zms_ck, ts_sms, ts_msg, ts_link);
                        if( _d_buf.equals("2")){
                            Toast.makeText(T1workdis.this, "保存成功", Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            btn_ok.setEnabled(true);
                            String _msg = tmpApp.PGetMsgExecErr();
                            Intent intent=new Intent();
                            intent.putExtra("MMSG", _msg);
                            intent.setClass(T1workdis.this,Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        });
        //返回
        t1_back = (ImageButton)findViewById(R.id.t1_awd_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
    }
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //网页初始化
    private void init(String url) {
        myweb = (WebView) findViewById(R.id.t1_awd_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode( WebSettings.LOAD_DEFAULT );
        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // JavaScript is enabled so the page's scripts run; the activity loads the page once and
        // never reloads it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        myweb.loadUrl(url);
    }
    //编码
    private String GetURLCode(String orin){
        // Starts empty so an encoding failure returns "" rather than null; UTF-8 is a charset
        // every Java platform must support.
        String p_l_buf = "";
        try {
            p_l_buf = URLEncoder.encode(orin, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return p_l_buf;
    }
    /**
     * Sends the checked text as HMS and the three flags for record rid, and returns the status the
     * server reports. It returns "" on a non-200 reply, on a reply without "]}", or on an
     * exception. The parameter ssms carries the text, while c_sms is the SMS flag.
     */
    private String WebWorkSet(String rid,String ssms,String c_sms,String c_msg,String c_link){
        HttpURLConnection connection = null;
        String result_d = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_dnet = tmpApp.PGetUrl();
        String tmp_second = tmpApp.PGetSecond();
        String tmp_tok = tmpApp.PGetDTOK();
        tmp_pcode = ((tmp_pcode.length()>9)?tmp_pcode.substring(8):tmp_pcode);
        int p_ins = new Random().nextInt(10000);
        // Only the free text is URL-encoded; the flags are fixed "0" or "1" and the session values
        // go in raw.
        String en_ssms = GetURLCode(ssms);
        String p_url = "http://"+tmp_dnet+ "/mp/T1AWorkEdit.aspx"+ "?RndID=" + Integer.toString(p_ins) + "&DCODE="+tmp_dcode+"&UID="+tmp_pcode+"&UCHK="+tmp_second+"&UTOK="+tmp_tok+"&RID="+rid+"&HMS="+en_ssms+"&SMS="+c_sms+"&MSG="+c_msg+"&LINK="+c_link;
        try{
            URL url = new URL(p_url);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read each allow 50 seconds, so an unresponsive server can hold the
            // caller that long per phase.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 从连接中读取数据
            int resCode = connection.getResponseCode();
            if (resCode == 200){
                InputStream is =  connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String temp = null;
                // readLine drops line breaks, so a multi-line reply is joined into one string
                // before the search.
                while( (temp = br.readLine()) != null ){
                    sb.append(temp);
                }
                String tmp_data = sb.toString();
                int po = 0;
                // p_i > 0 also rejects a match at index 0, since at least one leading character is
                // skipped below.
                int p_i = tmp_data.indexOf("]}",po);
                if(p_i>0){
                    // Drops the first character and keeps everything up to and including the ']';
                    // the next line then strips that bracket pair. For a reply {[2]} the index of
                    // ]} is 2, this gives [2], and the result is 2.
                    tmp_data = tmp_data.substring(1,p_i+1);
                    // 去掉首尾各一个字符
                    result_d = tmp_data.substring(1, tmp_data.length()-1);
                }
            }
        }catch(Exception e){
            // On any network or parsing exception the user sees MyApp's network message through
            // Mymsg (request code 400) and "" is returned, which the click handler treats as a
            // failed save.
            String _msg = tmpApp.PGetMsgNetData();
            Intent intent=new Intent();
            intent.putExtra("MMSG", _msg);
            intent.setClass(T1workdis.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result_d;
    }
}
