/*
 * Lets the user pick a date range, a comparison mode, a period, a department and an activity
 * number, then shows a report page built by the server in a WebView. onCreate fills three spinners
 * from fixed lists and two from GET requests made by WebGetDep and WebGetAction. Those requests
 * read the connection details held by MyApp. Pressing OK turns the choices into query parameters
 * for the ScanSign page and passes the URL to init. The back button closes the activity, and
 * request failures open Mymsg with a message taken from MyApp.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalstype extends AppCompatActivity {
    protected static final String TAG = null;
    private ImageButton t6_back;
    private Button btn_ok;
    private MyApp tmpApp;
    private WebView myweb;
    private WebSettings webSettings;
    /**
     * The OK handler reads the selected positions of the first three spinners and the item text of
     * the last two.
     */
    private Spinner t6_date,t6_cmp,t6_mon,t6_dep,t6_hdbh;
    private String s_date[], s_cmp[], s_mon[], s_dep[], s_hdbh[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏头部栏
        this.getSupportActionBar().hide();
        // setContentView comes after requestWindowFeature, because window features must be
        // requested before content is added.
        setContentView(R.layout.activity_t6totalstype);
        //定制外观
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // MyApp supplies the server address, codes and tokens that every URL here is built from,
        // and the message texts passed to Mymsg.
        tmpApp=(MyApp)getApplication();
        // Any exception in this block opens Mymsg and returns early, so the OK and back buttons
        // below get no click listeners.
        try{
            //日期
            s_date="今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
            t6_date=(Spinner) findViewById(R.id.t6_as_date);
            ArrayAdapter<String> t6Adapter_date=new ArrayAdapter<String>(this,R.layout.font_spinner,s_date);
            t6_date.setAdapter(t6Adapter_date);
            //比较方式
            s_cmp="地区,日期".split(",");
            t6_cmp=(Spinner) findViewById(R.id.t6_as_cmp);
            ArrayAdapter<String> t6Adapter_cmp=new ArrayAdapter<String>(this,R.layout.font_spinner,s_cmp);
            t6_cmp.setAdapter(t6Adapter_cmp);
            //期间
            s_mon="天,月,季度".split(",");
            t6_mon=(Spinner) findViewById(R.id.t6_as_mon);
            ArrayAdapter<String> t6Adapter_mon=new ArrayAdapter<String>(this,R.layout.font_spinner,s_mon);
            t6_mon.setAdapter(t6Adapter_mon);
            //部门
            String result1=WebGetDep("0","0");
            String s_dep_t=result1;
            s_dep=("全部,"+s_dep_t).split(",");
            t6_dep=(Spinner) findViewById(R.id.t6_as_dep);
            ArrayAdapter<String> t6Adapter_dep=new ArrayAdapter<String>(this,R.layout.font_spinner,s_dep);
            t6_dep.setAdapter(t6Adapter_dep);
            //活动编号
            String result2=WebGetAction();
            String s_hdbh_t=result2;
            // Built the same way as the department list, with 无 first so that position 0 means no
            // activity filter.
            s_hdbh=("无,"+s_hdbh_t).split(",");
            t6_hdbh=(Spinner) findViewById(R.id.t6_as_hdbh);
            ArrayAdapter<String> t6Adapter_hdbh=new ArrayAdapter<String>(this,R.layout.font_spinner,s_hdbh);
            t6_hdbh.setAdapter(t6Adapter_hdbh);
        }catch(Exception e){
            String ts=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ts);
            intent.setClass(T6totalstype.this, Mymsg.class);
            T6totalstype.this.startActivityForResult(intent, 400);
            return;
        }
        btn_ok=(Button)findViewById(R.id.t6_as_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // These locals shadow the array fields of the same names and hold the text sent to
                // the server.
                String s_date,s_cmp,s_mon,s_dep,s_hdbh;
                // The first three choices are sent as zero-based positions, so 本月 in the date list
                // gives "3".
                s_date=Integer.toString(t6_date.getSelectedItemPosition());
                s_cmp=Integer.toString(t6_cmp.getSelectedItemPosition());
                s_mon=Integer.toString(t6_mon.getSelectedItemPosition());
                //部门
                s_dep=t6_dep.getSelectedItem().toString();
                // Any item except 全部 is expected as text_code, and the piece after the first
                // underscore is sent, so "Sales_12" gives "12" and "a_b_c" gives "b". An item with
                // no underscore splits into one piece, so index 1 throws. 全部 sends an empty UDEP.
                if (!s_dep.equals("全部")){
                    s_dep=s_dep.split("_")[1];
                }else{
                    s_dep="";
                }
                //活动编号
                s_hdbh=t6_hdbh.getSelectedItem().toString();
                // The activity list follows the same rule, and 无 sends an empty UHDBH.
                if (!s_hdbh.equals("无")){
                    s_hdbh=s_hdbh.split("_")[1];
                }else{
                    s_hdbh="";
                }

                String url=tmpApp.PGetUrl();
                String dcode=tmpApp.PGetDCODE();
                String pcode=tmpApp.PGetPcode();
                // Ids longer than nine characters lose their first eight, so a 12-character id
                // sends its last 4. An id of exactly nine characters is sent whole.
                if (pcode.length()>9){
                    pcode=pcode.substring(8);
                }
                String uchk=tmpApp.PGetSecond();
                String utok=tmpApp.PGetDTOK();
                Random r = new Random();
                // RndID is a number from 0 to 9999, so repeated presses with the same choices
                // usually produce different URLs.
                String rnd_code = Integer.toString(r.nextInt(10000));
                String url_collect = "http://"+url+"/mp/ScanSign.aspx?DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok;
                url_collect+="&UDAT="+s_date+"&UCMP="+s_cmp+"&UMON="+s_mon+"&UDEP="+s_dep+"&UHDBH="+s_hdbh+"&RndID="+rnd_code;
                // The report is not parsed here. init reapplies the WebView settings and loads the
                // page on each press.
                init(url_collect);
            }
        });
        t6_back=(ImageButton)findViewById(R.id.t6_as_back);
        t6_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Closing the activity returns to whatever screen started it.
                T6totalstype.this.finish();
            }
        });
    }
    // 获取部门列表
    private String WebGetDep(String con,String sel) {
        // The query is built the same way as in the OK handler: the trimmed id, the check and
        // token values, and a random RndID.
        String url=tmpApp.PGetUrl();
        String dcode=tmpApp.PGetDCODE();
        String pcode=tmpApp.PGetPcode();
        if (pcode.length()>9){
            pcode=pcode.substring(8);
        }
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random r = new Random();
        String rnd_code = Integer.toString(r.nextInt(10000));
        String url_collect = "http://"+url+"/mp/T1TolWorkGet.aspx?DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok;
        url_collect+="&UCON="+con+"&USEL="+sel+"&RndID="+rnd_code;
        try {
            URL d_url = new URL(url_collect);
            HttpURLConnection mConnection = (HttpURLConnection) d_url.openConnection();
            // Each timeout is 50000 ms, so a stalled server can hold the caller for up to 50
            // seconds while connecting and again while reading.
            mConnection.setConnectTimeout(50000);
            mConnection.setReadTimeout(50000);
            mConnection.setRequestMethod("GET");
            mConnection.connect();
            // Any status other than 200 falls through to the final return of an empty string.
            if (mConnection.getResponseCode() == 200) {
                InputStream inputStream = mConnection.getInputStream();
                BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                String s;
                StringBuilder sbs = new StringBuilder();
                // readLine drops line breaks, so a body spread over several lines is joined into
                // one string.
                while ((s = buffer.readLine()) != null) {
                    sbs.append(s);
                }
                String result = sbs.toString();
                // The list is cut at the first "]}". For the body {[a,b]} the index is 5,
                // substring(1, 6) gives [a,b], and the next step gives a,b. A body with no "]}",
                // or with it at index 0, returns an empty string.
                int index = result.indexOf("]}", 0);
                if (index>0){
                    // 去掉首字符,截到"]"为止
                    result = result.substring(1, index + 1);
                    // 再去掉首尾的"["和"]"
                    result = result.substring(1, result.length() - 1);
                    return result;
                }
            }
        } catch (Exception e) {
            // On any exception Mymsg opens with the network-data message and an empty list is
            // returned. onCreate then goes on with only the fixed first item.
            String ts = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ts);
            intent.setClass(T6totalstype.this, Mymsg.class);
            T6totalstype.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }
    // 获取活动列表
    private String WebGetAction() {
        // Makes the same request and does the same parsing as WebGetDep, but against T6ActGet.aspx
        // and without UCON or USEL.
        String url=tmpApp.PGetUrl();
        String dcode=tmpApp.PGetDCODE();
        String pcode=tmpApp.PGetPcode();
        if (pcode.length()>9){
            pcode=pcode.substring(8);
        }
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        Random r = new Random();
        String rnd_code = Integer.toString(r.nextInt(10000));
        String url_collect = "http://"+url+"/mp/T6ActGet.aspx?DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok;
        url_collect+="&RndID="+rnd_code;
        try {
            URL d_url = new URL(url_collect);
            HttpURLConnection mConnection = (HttpURLConnection) d_url.openConnection();
            mConnection.setConnectTimeout(50000);
            mConnection.setReadTimeout(50000);
            mConnection.setRequestMethod("GET");
            mConnection.connect();
            if (mConnection.getResponseCode() == 200) {
                InputStream inputStream = mConnection.getInputStream();
                BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                String s;
                StringBuilder sbs = new StringBuilder();
                while ((s = buffer.readLine()) != null) {
                    sbs.append(s);
                }
                String result = sbs.toString();
                int index = result.indexOf("]}", 0);
                if (index>0){
                    // 去掉首字符,截到"]"为止
                    result = result.substring(1, index + 1);
                    // 再去掉首尾的"["和"]"
                    result = result.substring(1, result.length() - 1);
                    return result;
                }
            }
        } catch (Exception e) {
            String ts = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ts);
            intent.setClass(T6totalstype.this, Mymsg.class);
            T6totalstype.this.startActivityForResult(intent, 400);
            return "";
        }
        return "";
    }
    // 加载网页
    private void init(String url) {
        // The WebView is looked up on every call, and all settings are applied before loadUrl so
        // that they hold for this load.
        myweb = (WebView)findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //开启内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //开启缩放功能
        webSettings.setSupportZoom(true);
        //webview也就是网页已经支持插件了
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置编码为UTF-8
        webSettings.setDefaultTextEncodingName("utf-8");
        // Loading a new URL replaces any report shown by an earlier OK press.
        myweb.loadUrl(url);
    }
}
