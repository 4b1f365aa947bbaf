/*
 * Shows a cash record in a WebView and lets the current user approve or revoke its review step
 * over HTTP. onCreate splits the '$'-separated record string held by MyApp and uses its status,
 * reviewer ids and second-pass flag to pick each button's label and enabled state, then loads the
 * display page. Each button handler reads the record again, disables itself and calls WebSetChk or
 * WebSetChkCancel. Those send a GET with the session values from MyApp and cut the reply down to a
 * short code. The screen closes only when that code is "2".
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6cashchk extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t6_back;
    private TextView t6_sta;
    private Button btn_chk;
    private Button btn_cancel;

    /**
     * Application object that supplies the record string, user id, server host and session values
     * to every request built here.
     */
    private MyApp tmpApp;

    protected static final String TAG = "T6cashchk";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashchk);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)getApplication();
        //判断状态,
        String cid="";
        String sta;//状态
        String fircode;//一审用户id
        String seccode;//二审用户id
        String gpstr;//二审通过标志
        String usrid;//当前用户id
        String dcode;
        //初始化
        boolean bcan=false;
        boolean bsec=false;
        String sfir="";
        String ssec="审核";
        String scan="撤销";
        String idata=tmpApp.PGetAID();//存的字段
        // The record needs at least eleven '$'-separated fields, because indices 0 and 7 to 10 are
        // read; with fewer, the array access throws out of onCreate.
        String[] arr_idata = idata.split("\\$");
        cid=arr_idata[0];
        usrid=tmpApp.PGetPcode();//当前用户id
        sta=arr_idata[7];//状态
        fircode=arr_idata[8];//一审用户id
        seccode=arr_idata[9];//二审用户id
        gpstr=arr_idata[10];//二审通过标志
        // When the second review has passed, only the revoke button is enabled, labelled for
        // revoking the second review. The review button stays disabled unless the status is "0".
        if(gpstr.equals("1")){
            bcan=true;
            scan="撤销二审";
            sfir="二审已通过";
        }
        //没有审核
        if(sta.equals("0")){//状态为未审核
            bsec=true;
            bcan=false;
            ssec="一审通过";
            sfir="一审未审核";
        }
        //已审核 一审要判断id  二审也要判断id
        if(sta.equals("1") && gpstr.equals("0")) {
            if (usrid.equals(seccode)) {//当前是二审才能二审
                ssec = "二审通过";
                bsec = true;
            }
            if (usrid.equals(fircode)) {//当前是一审才能撤销
                bcan = true;
                scan = "撤销一审";
            }
            sfir="一审已通过";
        }
        //初始化界面
        t6_sta=(TextView)findViewById(R.id.t6_cc_sta);
        t6_sta.setText(sfir);

        btn_chk=(Button)findViewById(R.id.t6_cc_cchk);
        btn_chk.setText(ssec);//审核
        btn_chk.setEnabled(bsec);

        btn_cancel=(Button)findViewById(R.id.t6_cc_ccancel);
        btn_cancel.setText(scan);
        btn_cancel.setEnabled(bcan);

        dcode = tmpApp.PGetDCODE();
        String url = tmpApp.PGetUrl();
        String ssfo = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();

        // UID drops the first eight characters when the user id is longer than nine, e.g. a
        // 12-character id sends its last four; ids of nine or fewer are sent unchanged. RndID is a
        // number from 0 to 9999 that varies the URL on each load.
        String t6Url = "http://" + url + "/mp/T6cashdis.aspx?DCODE=" + dcode + "&UID=" + (usrid.length() > 9 ? usrid.substring(8) : usrid) + "&UCHK=" +
                ssfo + "&UTOK=" + dtok + "&CID=" + cid + "&RndID=" +
                Integer.toString(new Random().nextInt(10000));
        init(t6Url);

        //初始化返回按钮
        t6_back = (ImageButton)findViewById(R.id.t6_cc_back);
        t6_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                T6cashchk.this.finish();
            }

        });
        //审核
        btn_chk=(Button)findViewById(R.id.t6_cc_cchk);
        btn_chk.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Record fields are read again at click time instead of reusing the onCreate
                // locals, so the request uses whatever MyApp holds at that moment.
                String idata=tmpApp.PGetAID();//存的字段
                String[] arr_idata = idata.split("\\$");
                String cid=arr_idata[0];
                String fircode=arr_idata[8];//一审用户id
                String seccode=arr_idata[9];//二审用户id

                try{
                    // Disabling first stops repeat taps while the request runs. Nothing re-enables
                    // the button, so it stays disabled if the reply is anything but "2".
                    btn_chk.setEnabled(false);
                    String rt=WebSetChk(cid,fircode,seccode);
                    // Only "2" counts as success. An empty string from a failed or non-200 request
                    // leaves the screen open with no toast here.
                    if (rt.equals("2")){
                        Toast.makeText(T6cashchk.this, "审核完成", Toast.LENGTH_LONG).show();
                        T6cashchk.this.finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        //撤销
        btn_cancel=(Button)findViewById(R.id.t6_cc_ccancel);
        btn_cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                String idata=tmpApp.PGetAID();//存的字段
                String[] arr_idata = idata.split("\\$");
                String cid=arr_idata[0];
                String fircode=arr_idata[8];//一审用户id
                String seccode=arr_idata[9];//二审用户id

                try{
                    // Same flow as the review button: disable, send, and close only on "2". The
                    // toast text is the same as for approval.
                    btn_cancel.setEnabled(false);
                    String rt=WebSetChkCancel(cid,fircode,seccode);
                    if (rt.equals("2")){
                        Toast.makeText(T6cashchk.this, "审核完成", Toast.LENGTH_LONG).show();
                        T6cashchk.this.finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * All settings are applied before loadUrl, so the first page already has caching, images,
     * zoom, JavaScript and UTF-8 text.
     */
    private void init(String url) {
        myweb = (WebView) findViewById(R.id.t6_cc_webview);
        //step1 浏览器设置
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        myweb.getSettings().setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置文件编码

        //step2 加载网页
        myweb.loadUrl(url);
    }
    //审核
    private String WebSetChk(String cid,String fircode,String seccode) {
        String webRet="";
        String dcode = tmpApp.PGetDCODE();
        String usrid=tmpApp.PGetPcode();//当前用户id
        String url = tmpApp.PGetUrl();
        String ssfo = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();

        // Unlike the display URL, RndID comes first here, and the record's reviewer ids are sent
        // as FIRCODE and SECCODE. UID is shortened by the same rule as in onCreate.
        String t6Url = "http://" + url + "/mp/T6cashchk.aspx?RndID=" + Integer.toString(new Random().nextInt(10000))
                +"&DCODE=" + dcode + "&UID=" + (usrid.length() > 9 ? usrid.substring(8) : usrid) + "&UCHK=" +
                ssfo + "&UTOK=" + dtok + "&CID=" + cid + "&FIRCODE=" + fircode + "&SECCODE=" + seccode;

        Log.i(TAG, "WebSetChk: CID="+cid);

        try {
            URL url1 = new URL(t6Url);
            HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
            // Connecting and reading each wait up to 50,000 ms before throwing, and the exception
            // lands in the catch below.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            // Any status other than 200 skips parsing and returns the empty string without showing
            // a message.
            if (connection.getResponseCode() == 200) {

                InputStream iStrm=connection.getInputStream();
                BufferedReader rd=new BufferedReader(new InputStreamReader(iStrm));
                String tmp=null;
                StringBuilder builder = new StringBuilder();
                // readLine strips line breaks, so a multi-line body is joined into one line with
                // nothing between the pieces.
                while((tmp=rd.readLine())!=null){
                    builder.append(tmp);
                }
                String result= builder.toString();
                Log.i(TAG, "WebSetChk: "+result);
                // Cuts the body down to the text between the first bracket pair. For {[2]} the
                // marker is at index 3, the first substring gives [2] and the second gives 2. If
                // "]}" is absent or at index 0, webRet stays empty.
                int p = result.indexOf("]}", 0);
                if (p>0) {
                    result = result.substring(1, p+1);
                    result = result.substring(1, result.length()-1);
                    webRet=result;
                }

            }
        } catch (Exception e) {

            // On any failure the user is sent to Mymsg with MyApp's network-error text under the
            // "MMSG" extra and request code 400. The caller gets an empty string.
            String strMsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",strMsg);
            intent.setClass(T6cashchk.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return  ("");
        }

        return webRet;
    }
    //撤销 一审 二审撤销
    private String WebSetChkCancel(String cid,String fircode,String seccode) {
        String webRet="";
        String dcode = tmpApp.PGetDCODE();
        String usrid=tmpApp.PGetPcode();//当前用户id
        String url = tmpApp.PGetUrl();
        String ssfo = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();

        String t6Url = "http://" + url + "/mp/T6cashchkcancel.aspx?RndID=" + Integer.toString(new Random().nextInt(10000))
                +"&DCODE=" + dcode + "&UID=" + (usrid.length() > 9 ? usrid.substring(8) : usrid) + "&UCHK=" +
                ssfo + "&UTOK=" + dtok + "&CID=" + cid + "&FIRCODE=" + fircode + "&SECCODE=" + seccode;
        try {
            URL url1 = new URL(t6Url);
            HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getResponseCode() == 200) {

                InputStream iStrm=connection.getInputStream();
                BufferedReader rd=new BufferedReader(new InputStreamReader(iStrm));
                String tmp=null;
                StringBuilder builder = new StringBuilder();
                while((tmp=rd.readLine())!=null){
                    builder.append(tmp);
                }
                String result= builder.toString();
                // Same trimming as in WebSetChk: the code between the brackets, or empty when "]}"
                // is missing or comes first.
                int p = result.indexOf("]}", 0);
                if (p>0) {
                    result = result.substring(1, p+1);
                    result = result.substring(1, result.length()-1);
                    webRet=result;
                }

            }
        } catch (Exception e) {

            String strMsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",strMsg);
            intent.setClass(T6cashchk.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return  ("");
        }

        return webRet;
    }
}
