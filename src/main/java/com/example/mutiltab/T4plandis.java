/*
 * Shows a server page for the current AID in a WebView and lets the user send a text for that AID
 * back to the server. onCreate reads session values from the MyApp application object, builds a
 * T4PlanDis.aspx URL from them and passes it to init, which sets up and loads the WebView. The OK
 * button reads the text, sends it through WebPlanSet as a blocking GET to T4PlanDue.aspx, and
 * checks the reply. A reply of "2" shows a toast and closes the screen; any other reply opens
 * Mymsg with an error text. The back button hides the keyboard and closes the screen.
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

public class T4plandis extends AppCompatActivity {


    private WebView myweb;
    private WebSettings webSettings;

    private ImageButton t4_back;
    private Button btn_ok;
    private EditText t4_cms;
    /**
     * Application object cast to MyApp; every URL in this class is built from its getters, so it
     * is set in onCreate before init runs or any click can happen.
     */
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏标题栏
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t4plandis);
        // 修改状态栏背景颜色
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle)); // 设置状态栏背景颜色
        tmpApp = (MyApp) T4plandis.this.getApplication();
        String AID = tmpApp.PGetAID();
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String IURL=tmpApp.PGetUrl();
        String UCHK=tmpApp.PGetSecond();
        String DTOK=tmpApp.PGetDTOK();
        // PCODE is shortened only when it is longer than 9 characters, keeping everything from
        // index 8 on; a 10-character "ABCDEFGH12" becomes "12", while a 9-character code is sent
        // unchanged.
        PCODE=PCODE.length()>9? PCODE.substring(8): PCODE;
        Random r=new Random();
        // Random value in 0..9999 sent as RndID, so two requests built from the same session
        // values usually still have different URLs.
        int rndid=r.nextInt(10000);
        // The session values go into the query string as they are; only the user's text in
        // WebPlanSet goes through URL encoding.
        String LogUrl="http://"+IURL+"/mp/T4PlanDis.aspx?" +
                "DCODE="+DCODE +
                "&UID="+PCODE +
                "&UCHK="+UCHK+
                "&UTOK="+DTOK+
                "&AID="+AID+
                "&RndID="+Integer.toString(rndid);
        // init looks up the WebView by id, so it has to run after setContentView.
        init(LogUrl);
        btn_ok=(Button)findViewById(R.id.t4_pdu_bok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String returnStr="";
                try {
                    String cmsStr;
                    String cmsStr2;
                    String AID = tmpApp.PGetAID();
                    hideKeyboard(v);
                    t4_cms = (EditText) findViewById(R.id.t4_pdu_cms);
                    cmsStr = t4_cms.getText().toString();
                    // The text goes through tmpApp.CheckCom first, and WebPlanSet then URL-encodes
                    // that result, so whatever CheckCom returns is what the server receives.
                    cmsStr2 = tmpApp.CheckCom(cmsStr);
                    // Disabled before the blocking request so a second tap cannot send the text
                    // twice; it is enabled again only on the failure branch, because success
                    // closes the screen.
                    btn_ok.setEnabled(false);
                    returnStr = WebPlanSet(AID, cmsStr2);
                    // Only the exact reply "2" counts as saved; an empty string from a non-200
                    // response, an unparsable body or a caught exception takes the error branch.
                    if(returnStr.equals("2")){
                        Toast.makeText(T4plandis.this, "保存成功",Toast.LENGTH_LONG ).show();
                        T4plandis.this.finish();
                    } else {
                        btn_ok.setEnabled(true);
                        String MSGX = tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", MSGX);
                        intent.setClass(T4plandis.this, Mymsg.class);
                        T4plandis.this.startActivityForResult(intent, 400);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        t4_back=findViewById(R.id.t4_pd_back);
        t4_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard(v);
                T4plandis.this.finish();
            }
        });

    }
    /**
     * Hides the soft keyboard using the window token of the view that was clicked; if the system
     * returns no InputMethodManager, the call does nothing.
     */
    private void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Turns on JavaScript, zoom and automatic image loading for the WebView, then loads the page
     * at LogUrl.
     */
    private void init(String LogUrl) {
        myweb = (WebView)findViewById(R.id.t4_pd_webview);
        //得到该WebView的配置项内容
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(LogUrl);
    }

    /**
     * Sends the text for AID to T4PlanDue.aspx and returns the bare result string cut from the
     * reply; it returns "" when the status is not 200 or the reply has no "]}".
     */
    private String WebPlanSet(String AID,String cmsStr){
        String returnStr="";
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String IURL=tmpApp.PGetUrl();
        String UCHK=tmpApp.PGetSecond();
        String DTOK=tmpApp.PGetDTOK();
        String S1="",S2="";
        PCODE=PCODE.length()>9? PCODE.substring(8): PCODE;
        Random r=new Random();
        int rndid=r.nextInt(10000);
        // The text is the only value encoded, so spaces, '&' and '=' in it cannot break up the
        // query; for example, "a b" is sent as "a+b".
        String cmsStrZ=GetURLCode(cmsStr);
        String LogUrl="http://"+IURL+"/mp/T4PlanDue.aspx?" +
                "RndID="+Integer.toString(rndid) +
                "&DCODE="+DCODE +
                "&UID="+PCODE +
                "&UCHK="+UCHK+
                "&UTOK="+DTOK+
                "&AID="+AID+
                "&CMS="+cmsStrZ;
        try {
            URL url = new URL(LogUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50 s, so the caller can block for up to that long per phase while
            // the request runs.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200){
                InputStream is = conn.getInputStream();
                // 定义一个BufferedReader输入流来读取URL的响应
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder sb = new StringBuilder();
                // readLine drops line breaks, so a reply spread over several lines is joined into
                // one string before parsing.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                String strTmp=sb.toString();
                // Keeps the text between the first and last characters of the span that ends at
                // the first "]}"; for example, "{[2]}" gives itmp 3, S1 "[2]" and S2 "2". A "]}"
                // at index 0 or no "]}" at all leaves the result "".
                int itmp=strTmp.indexOf("]}",0);
                if(itmp>0){
                    S1=strTmp.substring(1,itmp+1);
                    S2=S1.substring(1,S1.length()-1);
                    returnStr=S2;
                }
            }
        } catch (Exception e) {
            String MSGX=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",MSGX);
            intent.setClass(T4plandis.this, Mymsg.class);
            T4plandis.this.startActivityForResult(intent, 400);
            return "";
        }
        return returnStr;
    }
    /**
     * URL-encodes str as UTF-8 form data; if the encoding call throws, it returns "" instead.
     */
    private String GetURLCode(String str){
        String returnStr="";
        try {
            returnStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

}
