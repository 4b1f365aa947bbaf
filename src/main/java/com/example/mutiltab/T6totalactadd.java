/*
 * Shows an activity reporting screen: it fills a period spinner and a department spinner, then
 * loads a server-built report page into a WebView once the user confirms. The department list
 * comes from a blocking HTTP GET in WebGetDep during onCreate, and its comma-separated text
 * becomes the spinner entries. The OK handler and WebGetDep build their query strings the same way
 * from the MyApp getters, and init loads the result. Network failures open Mymsg with request code
 * 400 instead of the screen.
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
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

public class T6totalactadd extends AppCompatActivity {
    protected static final String TAG = null;
    private ImageButton t6_back;
    private Spinner t6_date;
    private Spinner t6_dep;
    private String[] s_date;
    private String[] s_dep;
    private Button btn_ok;
    /**
     * Application object cast in onCreate; it supplies the connection values and message texts, so
     * it must be set before WebGetDep runs.
     */
    private MyApp tmpApp;
    private WebView myweb;
    private WebSettings webSettings; //通过设置WebSetting可以对WebBrowser进行配置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题
        this.getSupportActionBar().hide(); // 不显示顶部Action Bar
        setContentView(R.layout.activity_t6totalactadd);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle)); //顶部状态栏颜色
        tmpApp = (MyApp)getApplication();
        //初始化日期和部门下拉框
        try {
            // The position of the chosen item (0 for the first through 4 for the last) is what
            // gets sent as UDAT, so this order must match what the server expects.
            String date_s="今天,本周,上周,本月,上月";
            s_date = date_s.split(",");
            t6_date = (Spinner) findViewById(R.id.t6_aa_date);
            ArrayAdapter<String> adspDate = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t6_date.setAdapter(adspDate);

            // Both arguments go out as UCON and USEL; an empty reply still leaves the list with
            // the leading "全部" entry, because split drops the trailing empty string from "全部,".
            String tmp = WebGetDep("0", "0");
            tmp = "全部," + tmp;
            s_dep = tmp.split(",");
            t6_dep = (Spinner) findViewById(R.id.t6_aa_dep);
            ArrayAdapter<String> adspDep = new ArrayAdapter<String>(this, R.layout.font_spinner, s_dep);
            t6_dep.setAdapter(adspDep);
        }catch (Exception e) {
            // On failure the method returns here, so the OK and back buttons never get listeners.
            String e_msg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", e_msg);
            intent.setClass(T6totalactadd.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        btn_ok = (Button) findViewById(R.id.t6_aa_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择日期
                String s_dt = Integer.toString(t6_date.getSelectedItemPosition());
                //选择部门
                String s_dp = t6_dep.getSelectedItem().toString();
                // "全部" means all departments and is sent as an empty UDEP.
                if (!s_dp.equals("全部")) {
                    // Any other entry sends the text after its first underscore, for example
                    // "Sales_12" sends "12".
                    String[] arr = s_dp.split("_");
                    s_dp = arr[1];
                }else {
                    s_dp = "";
                }

                String dcode = tmpApp.PGetDCODE();
                String uid = tmpApp.PGetPcode();
                String azopstr = tmpApp.PGetUrl();
                String uchk = tmpApp.PGetSecond();
                String utok = tmpApp.PGetDTOK();
                // A code longer than nine characters drops its first eight, so a 12-character code
                // sends its last four.
                if (uid.length()>9) {
                    uid = uid.substring(8); //超过9位的PCode从第9位开始截取
                }
                //项目使用
                String allurl = "http://" + azopstr + "/mp/ActRep.aspx?DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + uchk + "&UTOK=" + utok + "&UDAT=" + s_dt + "&UDEP=" + s_dp + "&RndID=" + Integer.toString(new Random().nextInt(10000));

                // Each click reloads the same WebView, and the random RndID (0 to 9999) gives each
                // request a different URL.
                init(allurl);
            }
        });

        t6_back = (ImageButton) findViewById(R.id.t6_aa_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T6totalactadd.this.finish();
            }
        });
    }

    //获取部门
    private String WebGetDep (String date1,String date2) {
        // Stays empty on a non-200 status or when the body lacks "]}".
        String resText = "";
        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String azopstr = tmpApp.PGetUrl();
        String uchk = tmpApp.PGetSecond();
        String utok = tmpApp.PGetDTOK();
        if (uid.length()>9) {
            uid = uid.substring(8); //超过9位的PCode从第9位开始截取
        }
        //项目使用
        String allurl = "http://" + azopstr + "/mp/T1TolWorkGet.aspx?DCODE=" + dcode + "&UID=" + uid + "&UCHK=" + uchk + "&UTOK=" + utok + "&UCON=" + date1 + "&USEL=" + date2 + "&RndID=" + Integer.toString(new Random().nextInt(10000));
        try {

            URL url = new URL(allurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50000 ms, and this call runs on the thread that invoked onCreate.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            // 设置请求方式为GET
            conn.setRequestMethod("GET");
            // 建立连接
            conn.connect();
            // 获取响应码   请求成功返回200
            int getStatus = conn.getResponseCode();
            // 获取响应中的逗号分隔的json
            if (getStatus == 200) {
                //如果网页正常
                InputStream in = conn.getInputStream();
                //BufferedReader设计之初就在于包装Reader类，而InputStreamReader就是Java流中的一个Reader类
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                //字符串拼接工具:StringBuilder
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) { //将每行的字符串赋值给line，如果每行都读完了则line为null
                    builder.append(line);
                }
                String inText = builder.toString();
                // Lines are joined without separators, so the list must sit before the first "]}".
                int btPos = inText.indexOf("]}", 0);
                if (btPos > 0) {
                    // For a body "{[a_1,b_2]}", btPos is 9, this gives "[a_1,b_2]", and the next
                    // cut drops the brackets to leave "a_1,b_2".
                    String rtext = inText.substring(1, btPos + 1);
                    btPos = rtext.length();
                    rtext = rtext.substring(1, btPos - 1);
                    resText = rtext;
                }
            } else {
                //获取响应失败
                resText = "";
            }
        } catch (Exception e) {
            // Starts Mymsg with the network-data message and returns an empty list, so onCreate
            // continues with only "全部".
            String e_msg = tmpApp.PGetMsgNetData(); //检查网络，然后重新开始
            Intent intent = new Intent();
            intent.putExtra("MMSG", e_msg);
            intent.setClass(T6totalactadd.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return resText;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(String murl) {
        // Settings are reapplied on every call, and JavaScript is enabled before the URL loads.
        myweb = (WebView) findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //根据cache-control决定是否从网络获取数据。
        webSettings.setLoadsImagesAutomatically(true); //通知方法浏览器加载各种图片资源
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(murl);
    }
}
