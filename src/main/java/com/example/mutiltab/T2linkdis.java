/*
 * Shows a follow-up record by its number (AID from MyApp) and saves edits to it. Two field titles
 * come from the "[4" segment of a titles request, the record itself is rendered by a server page
 * in a WebView, and the OK button sends three text inputs, each passed through CheckCom and
 * URL-encoded, to an edit endpoint. A reply of "2" means saved and closes the screen; any other
 * reply re-enables the button and shows the error message.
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
import java.util.Random;

// 跟踪（服务）记录显示与修改，AID为记录号（同T1adddis/T4plandis）
// 字段标题取 /mp/T2BaseLinkGet.aspx 的[4段（同T2baselink）
// 接口 /mp/T2BaseLinkDis.aspx（显示）、/mp/T2BaseLinkEdit.aspx（保存）不在现有代码中，按T2BaseLinkGet/T2BaseLinkB命名，
// 记录号参数同T2BaseLinkB用FID，字段参数同T2BaseLinkB：FMS内容，FUSE，FCPRO
public class T2linkdis extends AppCompatActivity {
    private MyApp tmpApp;
    private EditText t2_cms, t2_cfsour, t2_ccyy;
    private TextView t2_fsour, t2_cyy;
    /**
     * Titles from the "[4" segment; only indices 0 and 1 are used, for the two labels.
     */
    private String[] bdis;
    private WebView myweb;
    private WebSettings webSettings;
    private Button btn_ok;
    private ImageButton t2_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t2linkdis);

        //设置状态栏颜色
        Window MyWindow = this.getWindow();
        MyWindow.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)this.getApplication();
        // AID is the record number, later sent as FID; the rest are session values shared by every
        // request here.
        String AID="",DCODE="",PCODE="",UUU="",UCHK="",UTOK="";
        AID=tmpApp.PGetAID();
        DCODE=tmpApp.PGetDCODE();
        PCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UCHK=tmpApp.PGetSecond();
        UTOK=tmpApp.PGetDTOK();
        // Same trimming as the other requests: a code longer than nine characters keeps the part
        // from index 8.
        if(PCODE.length()>9){PCODE=PCODE.substring(8);}

        //字段标题
        try {
            // Returns "" on failure or on a body without "]}".
            String strlink = WebGetBaseLink();
            if(strlink.equals("")) strlink = WebGetBaseLink();//为空时再取一次
            if(strlink.length()>2){
                String[] strs =strlink.split(";");
                String strbdi="";
                for (int i = 0; i < strs.length; i++) {
                    // The last piece starting "[4" wins; a piece shorter than two characters
                    // throws into the catch.
                    if(strs[i].substring(0,2).equals("[4")) strbdi=strs[i];
                }
                if(strbdi.length()>2) {
                    // Drops "[4," and the closing bracket, e.g. "[4,T1,T2]" gives "T1,T2"; with
                    // one title only, bdis[1] throws after the first label is set.
                    strbdi=strbdi.substring(3, strbdi.length()-1);
                    bdis=strbdi.split(",");
                    t2_fsour = (TextView) findViewById(R.id.t2_eld_fsour);
                    t2_fsour.setText(bdis[0]);
                    t2_cyy = (TextView) findViewById(R.id.t2_eld_cyy);
                    t2_cyy.setText(bdis[1]);
                }
            }
        }catch(Exception e){
            // Shows the start message but does not return, so the WebView and buttons below are
            // still set up and the labels keep their layout text.
            String st = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", st);
            intent.setClass(T2linkdis.this, Mymsg.class);
            startActivityForResult(intent,400);
        }

        //记录内容
        String WEBTT="";
        Random rd = new Random();
        String RNDID=Integer.toString(rd.nextInt(10000));
        // The record number is sent as FID along with a fresh random RndID.
        WEBTT="http://"+UUU+"/mp/T2BaseLinkDis.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+UCHK+"&UTOK="+UTOK+"&FID="+AID+"&RndID="+RNDID;
        init(WEBTT);

        btn_ok=(Button)findViewById(R.id.t2_eld_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String AID="";
                    // Read again at click time, so the save goes to whatever record number MyApp
                    // holds then.
                    AID=tmpApp.PGetAID();
                    hideKeyboard(v);

                    t2_cms= (EditText) findViewById(R.id.t2_eld_cms);
                    String FMS=t2_cms.getText().toString();
                    // Each input goes through CheckCom here and is URL-encoded later in
                    // WebLinkSet.
                    FMS= tmpApp.CheckCom(FMS);
                    t2_cfsour= (EditText) findViewById(R.id.t2_eld_cfsour);
                    String FUSE=t2_cfsour.getText().toString();
                    FUSE= tmpApp.CheckCom(FUSE);
                    t2_ccyy= (EditText) findViewById(R.id.t2_eld_ccyy);
                    String FCPRO=t2_ccyy.getText().toString();
                    FCPRO= tmpApp.CheckCom(FCPRO);

                    // Disabled while the request runs so a second tap cannot send the same save
                    // twice.
                    btn_ok.setEnabled(false);
                    String  msg=WebLinkSet(AID,FMS,FUSE,FCPRO);
                    // Only "2" counts as saved; "" from a failed request also lands in the else
                    // branch, so a network failure shows the network message and then this error
                    // message.
                    if(msg.equals("2")){
                        Toast.makeText(T2linkdis.this,"保存成功",Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        btn_ok.setEnabled(true);
                        String s=tmpApp.PGetMsgExecErr();
                        Intent intgoerror=new Intent();
                        intgoerror.putExtra("MMSG",s);
                        intgoerror.setClass(T2linkdis.this, Mymsg.class);
                        startActivityForResult(intgoerror,400);
                    }
                }catch (Exception ee){ee.printStackTrace();}
            }
        });

        t2_back=(ImageButton)findViewById(R.id.t2_eld_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                T2linkdis.this.finish();
            }
        });
    }

    /**
     * Closes the soft keyboard attached to the window of the given view; does nothing if the input
     * service is unavailable.
     */
    private void hideKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads the page with JavaScript, images and zoom enabled; the record is shown only as the
     * page renders it.
     */
    private void init(String urls){
        myweb=(WebView) findViewById(R.id.t2_eld_webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓冲
        webSettings.setLoadsImagesAutomatically(true); // 设置自动加载图片
        webSettings.setBuiltInZoomControls(true);  //增加内置缩放
        webSettings.setSupportZoom(true);       //设置可缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true); // 设置可使用js
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        myweb.loadUrl(urls);
    }

    /**
     * UTF-8 form encoding, e.g. "a b&c" becomes "a+b%26c", so spaces and "&" in the text cannot
     * split the query; on the encoding exception it returns "".
     */
    private String GetURLCode(String sss){
        String strPlan="";
        try{
            strPlan=URLEncoder.encode(sss,"UTF-8");
        }catch (UnsupportedEncodingException ex){ex.printStackTrace();}
        return strPlan;
    }

    //字段标题（同T2baselink）
    private String WebGetBaseLink() {
        String rstr = "";
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok =tmpApp.PGetDTOK();
        // Keeps the part from index 8 for codes longer than nine characters, as in onCreate.
        if (uid.length() > 9) uid = uid.substring(8);
        Random rand = new Random();
        int num=rand.nextInt(10000);
        String RndID=Integer.toString(num);
        String urlString ="http://"+mip+"/mp/T2BaseLinkGet.aspx?DCODE="+dcode+"&UID="+uid +"&UCHK="+uchk+"&UTOK="+utok+"&RndID="+RndID;
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();// 创建一个HTTP连接
            urlConn.setConnectTimeout(50000);
            urlConn.setReadTimeout(50000);
            urlConn.setRequestMethod("GET");
            urlConn.connect();
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line = "";
                while( (line = reader.readLine()) != null)
                {
                    response.append(line);
                }
                String s = response.toString();
                // Example: "{[0,x];[4,T1,T2]}" gives "[0,x];[4,T1,T2]", keeping the markers
                // onCreate looks for.
                int i = s.indexOf("]}", 0);
                if (i > 0) {
                    rstr = s.substring(1, i+1);// 去掉{ }前后符号
                }
            }
        } catch (Exception e) {
            // Failure launches the network message and returns "", which onCreate retries once.
            String smse = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smse);
            intent.setClass(T2linkdis.this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }
        return rstr;
    }

    //保存修改
    private String WebLinkSet(String FID,String FMS,String FUSE,String FCPRO){
        String msg="";
        String WebGetset="";
        String UDCODE="",UUU="",UPCODE="",UUCHK="",UUTOK="";
        UDCODE=tmpApp.PGetDCODE();
        UPCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UUCHK=tmpApp.PGetSecond();
        UUTOK=tmpApp.PGetDTOK();
        if(UPCODE.length()>9){UPCODE=UPCODE.substring(8);}

        Random rd = new Random();
        String WEBRND=Integer.toString(rd.nextInt(10000));

        // Only the three text fields are encoded; the session values and FID go in as they are.
        WebGetset="http://"+UUU+"/mp/T2BaseLinkEdit.aspx?RndID="+WEBRND+ "&DCODE="+UDCODE+"&UID="+UPCODE+"&UCHK="+UUCHK+ "&UTOK="+UUTOK
                +"&FID="+FID+"&FMS="+GetURLCode(FMS)+"&FUSE="+GetURLCode(FUSE)+"&FCPRO="+GetURLCode(FCPRO);
        try {
            URL url = new URL(WebGetset);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            // 判断连接是否成功
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                // MM starts as "", so a 200 reply without "]}" returns "" rather than the raw
                // body.
                String MM = msg;
                msg=sb.toString();
                int iii=msg.indexOf("]}",0);
                if(iii>0){
                    // Two cuts strip the braces, then the brackets, e.g. "{[2]}" gives "[2]" and
                    // then "2".
                    MM=msg.substring(1,iii+1);
                    MM=MM.substring(1,MM.length()-1);
                }
                msg=MM;
            }
        }catch(Exception e)
        {
            UUU=tmpApp.PGetMsgNetData();
            Intent intgoerror=new Intent();
            intgoerror.putExtra("MMSG",UUU);
            intgoerror.setClass(this, Mymsg.class);
            startActivityForResult(intgoerror,400);
            // "" after a failure, which the caller treats as not saved.
            msg="";
        }
        return msg;
    }
}
