/*
 * Shows a server-generated page for a chosen period inside a WebView. A spinner offers nine period
 * labels. Clicking the confirm button reads session values from the MyApp application object,
 * builds a query URL with them and the period index, and passes it to init, which configures the
 * WebView and loads the page. The back button closes the activity.
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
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

import java.util.Random;

public class T6mon extends AppCompatActivity {
    private Spinner t6_date;
    private String[] s_date;
    private ImageButton t6_back;
    private MyApp tmpApp;

    private Button btn_ok;
    private WebView myweb;
    private WebSettings webSettings;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, and the support action bar is
        // hidden as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6mon); //绑定布局
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // The application object supplies the session values the confirm handler reads on each
        // click.
        tmpApp = (MyApp)T6mon.this.getApplication();
        // 日期
        s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
        t6_date = findViewById(R.id.t6_tm_date);

        ArrayAdapter<String> sp_adapter = new ArrayAdapter<>(
                T6mon.this, R.layout.font_spinner, s_date);
        t6_date.setAdapter(sp_adapter);  // 绑定日期选择框

        // 查看
        btn_ok = findViewById(R.id.t6_tm_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The period is sent as its index, so picking the third entry gives "2".
                String s_udat = Integer.toString(t6_date.getSelectedItemPosition());// 日期
                String s_dcode = tmpApp.PGetDCODE();
                String s_pcode = tmpApp.PGetPcode(); // 用户号
                // A code longer than nine characters keeps only the part from index 8 onward, so a
                // ten-character code keeps its last two characters; a code of nine characters or
                // fewer passes unchanged.
                if (s_pcode.length()>9){
                    s_pcode = s_pcode.substring(8);
                }
                String s_url = tmpApp.PGetUrl();
                String s_second = tmpApp.PGetSecond();  // 验证码
                String s_token = tmpApp.PGetDTOK();
                Random rndID = new Random();
                // A value from 0 to 9999, sent as RndID so that repeated requests for the same
                // period usually differ in their query string.
                int i_rndID = rndID.nextInt(10000);
                // Every value is read at click time, so a change made to MyApp after the screen
                // opened is still picked up.
                String s_url_all = "http://" + s_url + "/mp/MonTol.aspx?DCODE="+s_dcode +
                        "&UID="+s_pcode +
                        "&UCHK="+s_second +
                        "&UTOK="+s_token +
                        "&UDAT="+s_udat +
                        "&RndID="+Integer.toString(i_rndID);
                init(s_url_all);
            }
        });

        // 返回
        t6_back = findViewById(R.id.t6_tm_back);
        t6_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            }
        });
    }
    // 加载WebView
    @SuppressLint("SetJavaScriptEnabled")
    private void init(String s_url_all) {
// 获取webview的显示界面
        myweb = findViewById(R.id.webview);
// 获取webview的网络设置对象
        webSettings = myweb.getSettings();
// 设置网络缓冲模式（根据情况自选）
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
// 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
// 设置缩放工具可用
        webSettings.setBuiltInZoomControls(true);
// 设置支持缩放
        webSettings.setSupportZoom(true);
// 设置插件状态
        webSettings.setPluginState(WebSettings.PluginState.ON);
// 设置使用脚本语言
        webSettings.setJavaScriptEnabled(true);
// 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // init runs on every click: the settings are applied again, then the page for the new URL
        // replaces whatever the WebView showed.
        myweb.loadUrl(s_url_all);
    }
}
