/*
 * Shows an activity report page for a chosen period, department and activity. onCreate fills three
 * spinners: nine fixed period names, departments from WebGetDep and activities from WebGetAction.
 * The server lists get a choice added on top meaning all departments or no activity. The OK button
 * turns the choices into query parameters, builds the ActSignle URL with the session values from
 * MyApp, and passes it to init, which loads it into the WebView. Fetch failures show a message by
 * starting Mymsg with request code 400.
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

public class T6totalact extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;



    private Button btn_ok;
    private ImageButton t6_back;

    private Spinner t6_date;
    private Spinner t6_dep;
    private Spinner t6_hdbh;     //活动编号

    /**
     * Spinner items; entries from the server have the form name_code, and only the code is sent.
     */
    private String[] dateOptions;
    private String[] depOptions;
    private String[] actOptions;

    private MyApp tmpApp;

    protected static final String TAG = null;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalact);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));//修改状态栏颜色

        tmpApp = (MyApp) getApplication();
        // Any exception here shows the start-error message and returns before the OK and back
        // listeners are set.
        try {
            //开始日期
            /*解析日期*/
            String tmp0 = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度";
            // The period is sent as its position, 0 for "今天" through 8 for "上年度", so reordering
            // these names changes the meaning of UDAT.
            dateOptions = tmp0.split(",");

            t6_date = findViewById(R.id.t6_ac_date);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,dateOptions);
            t6_date.setAdapter(adapter1);
            /*解析部门*/
            tmp0 = "全部," + WebGetDep("0", "0");
            // If the fetch returns "", "全部,".split(",") drops the trailing empty string, and the
            // spinner holds only "全部".
            depOptions = tmp0.split(",");
            t6_dep = findViewById(R.id.t6_ac_dep);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this,R.layout.font_spinner,depOptions);     //建立适配器
            t6_dep.setAdapter(adapter2);

            /*解析活动编号*/
            tmp0 = "无," + WebGetAction();
            // A failed fetch leaves only "无" here, which the OK handler refuses to load.
            actOptions = tmp0.split(",");
            t6_hdbh = findViewById(R.id.t6_ac_hdbh);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, R.layout.font_spinner, actOptions);     //建立适配器
            t6_hdbh.setAdapter(adapter3);

        } catch (Exception e) {
            String msgnum = tmpApp.PGetMsgStart();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6totalact.this, Mymsg.class);
            startActivityForResult(it, 400);
            return;
        }


        btn_ok = findViewById(R.id.t6_ac_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始日期
                String tudat = Integer.toString(t6_date.getSelectedItemPosition());
                //部门
                String tdepcode = t6_dep.getSelectedItem().toString();
                // "全部" sends an empty UDEP; any other entry sends the field after its first
                // underscore, e.g. "D1_03" gives "03".
                if (tdepcode.equals("全部")) {
                    tdepcode = "";
                } else {
                    tdepcode = tdepcode.split("_")[1];
                }
                //活动编号
                String thdbh = t6_hdbh.getSelectedItem().toString();
                // "无" becomes an empty activity code; any other entry sends its field after the
                // first underscore.
                if (!thdbh.equals("无"))
                    thdbh = thdbh.split("_")[1];
                else thdbh = "";
                // With no activity chosen, the handler shows a message and loads nothing.
                if (thdbh == "") {
                    Intent it = new Intent();
                    it.putExtra("MMSG", "没有选择活动");
                    it.setClass(T6totalact.this, Mymsg.class);
                    startActivityForResult(it, 400);
                    return;
                }
                //以下得到相关信息
                String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
                String tUID = tmpApp.PGetPcode();		//获取应用编号
                String tURL = tmpApp.PGetUrl();		//获取应用对应的网址
                String tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
                String tUTOK = tmpApp.PGetDTOK();		//令牌

                //拼接具体URL地址
                String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
                // Only UDAT, UDEP and UHDBH come from the spinners; the UID is trimmed as in the
                // fetch methods, and RndID differs on each press.
                String ur = "http://" + tURL + "/mp/ActSignle.aspx?DCODE=" + tDCODE + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                        + "&UCHK=" + tUCHK + "&UTOK=" + tUTOK + "&UDAT=" + tudat + "&UDEP=" + tdepcode
                        + "&UHDBH=" + thdbh + rid;
                // Each press fetches the WebView settings again and loads the new URL, replacing
                // the page shown before.
                init(ur);
            }
        });
        // 返回键
        t6_back = (ImageButton) findViewById(R.id.t6_ac_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    } //end oncreate

    //以下从网络获取相关的部门资料
    private String WebGetDep(String scon, String ssel)
    {
        // GETs the department list with UCON and USEL passed as given (onCreate uses "0" and "0").
        // It returns the text inside the outer brackets, e.g. "{[D1_01,D2_02]}" gives
        // "D1_01,D2_02", or "" on a non-200 status or when no "]}" is found.
        String result ="";
        String tUCHK;		    //获取时间戳
        String tUTOK;		    //令牌

        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		//获取应用编号
        String tURL = tmpApp.PGetUrl();		//获取应用对应的网址
        tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
        tUTOK = tmpApp.PGetDTOK();		//令牌

        //拼接具体URL地址
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = "http://" + tURL + "/mp/T1TolWorkGet.aspx?DCODE=" + tDCODE + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                + "&UCHK=" + tUCHK + "&UTOK=" + tUTOK + "&UCON=" + scon + "&USEL=" + ssel + rid;
        try
        {
            URL url = new URL(ur);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);    //设置链接超时，如果到了时间还未连接成功，提示异常。
            conn.setReadTimeout(50000);       //读流时间超时，如果到了时间还未获取获得数据，提示异常。
            conn.setRequestMethod("GET");
            conn.connect();
            int rc = conn.getResponseCode();
            if(rc == 200)
            {
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = br.readLine()) != null){ //循环读取数据每次读取一行赋值给line，如果line不为空则表示还未获取到数据，继续获取。
                    sb.append(line);                 //因为每次读取一行，这里用sb来拼接字符串，
                }
                String str = sb.toString();          //将获取的字符赋值给目标变量
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    t1 = t1.substring(1, (t1.length() - 1));
                    result = t1;
                }
            }
        } catch(Exception e) {
            // On failure, shows the network-error message and returns "", and onCreate carries on
            // with only "全部" in the department spinner.
            String msgnum = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6totalact.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }

    //以下从网络获取所有活动编号
    private String WebGetAction()
    {
        // Fetches all activities with the same GET and unwrapping as WebGetDep, with no filter
        // parameters beyond the session values.
        String result = "";
        String tUCHK;		            //获取时间戳
        String tUTOK;		            //令牌
        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		//获取应用编号
        String tURL = tmpApp.PGetUrl();		//获取应用对应的网址
        tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
        tUTOK = tmpApp.PGetDTOK();		//令牌

        //拼接具体URL地址
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = "http://" + tURL + "/mp/T6ActGet.aspx?DCODE=" + tDCODE + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                + "&UCHK=" + tUCHK + "&UTOK=" + tUTOK + rid;
        try {
            URL url = new URL(ur);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);    //设置链接超时，如果到了时间还未连接成功，提示异常。
            conn.setReadTimeout(50000);       //读流时间超时，如果到了时间还未获取获得数据，提示异常。
            conn.setRequestMethod("GET");
            conn.connect();
            int rc = conn.getResponseCode();
            if(rc == 200){
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();

                String line;
                while((line = br.readLine()) != null){      //循环读取数据每次读取一行赋值给line，如果line不为空则表示还未获取到数据，继续获取。
                    sb.append(line);                                 //因为每次读取一行，这里用sb来拼接字符串，
                }
                //将获取的字符赋值给目标变量
                String str = sb.toString();
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    t1 = t1.substring(1, (t1.length() - 1));
                    result = t1;
                }
            }
        }catch (Exception e) {
            // On failure, shows the network-error message and returns "", so the activity spinner
            // holds only "无".
            String msgnum = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6totalact.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }

    //显示 连接网络的网页
    private void init(String ur)
    {
        // 获取webview控件
        myweb = (WebView) this.findViewById(R.id.webview);
        // 获得webview的设置
        webSettings = myweb.getSettings();
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //其他的属性
        // 设置是否自动加载图片，true表示自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置WebView基础缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置支持javaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 加载需要显示的网页
        myweb.loadUrl(ur);
    }
}
