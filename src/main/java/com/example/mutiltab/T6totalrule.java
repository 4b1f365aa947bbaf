/*
 * Shows a report for one chosen period in a WebView. A single spinner picks the period. On OK, its
 * selected position is combined with host, code and token values from the application object into
 * a query URL, and init loads that URL after configuring the WebView. Back simply finishes the
 * activity.
 */
package com.example.mutiltab;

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

public class T6totalrule extends AppCompatActivity {
    /**
     * Read on every OK press, so the values placed in the URL are those current at the click.
     */
    private MyApp tmpApp;

    //variable gobal for app
    private Spinner t1_date;
    /**
     * Only the selected index is sent, so the order of these period labels determines the number
     * the server sees.
     */
    private String[] s_date;
    private ImageButton t1_back;

    //var to get screen control
    private Button btn_ok;
    //variable for web view
    private WebView myweb;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws; keep that
        // order.
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏系统自带标题栏。
        getSupportActionBar().hide();
        //setup screen
        setContentView(R.layout.activity_t6totalrule);

        Window window = this.getWindow();
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();

        //setup spinner
        s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
        t1_date = (Spinner) findViewById(R.id.t1_tr_date);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_date);
        t1_date.setAdapter(adapter1);

        btn_ok = (Button) findViewById(R.id.t1_tr_btnok);
        // Each press takes the current spinner position and fresh application values, then loads a
        // new URL into the same WebView.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get index of spinner
                String Idat = Integer.toString(t1_date.getSelectedItemPosition());
                //get app gobal
                String DCODE = tmpApp.PGetDCODE();
                String PCODE = tmpApp.PGetPcode();
                String LURL = tmpApp.PGetUrl();
                String UCHK = tmpApp.PGetSecond();
                String UTOK = tmpApp.PGetDTOK();

                //user id: long codes keep only the part after the 8-char prefix
                String UUID = PCODE;
                // A 9-character code is sent whole. A 12-character code passes the test, and
                // substring(8) keeps its last 4 characters.
                if (PCODE.length() > 9) {
                    UUID = PCODE.substring(8);
                }
                // Only UDAT carries a selection here. Values are concatenated without encoding,
                // and RndID (0 to 9999) usually makes repeated requests differ.
                String tmpUrl = "http://"+LURL+"/mp/ShopTol.aspx?DCODE="+DCODE+"&UID="+UUID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&UDAT="+Idat+"&RndID="+Integer.toString(new Random().nextInt(10000));
                init(tmpUrl);
            }
        });

        t1_back = (ImageButton) findViewById(R.id.t1_tr_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发返回键响应
                finish();
            }
        });
    }

    /**
     * Runs on every OK press. The WebView is found again, its settings are reapplied and netUrl
     * replaces the current page.
     */
    private void init(String netUrl) {
        myweb = findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setBuiltInZoomControls(true);	// 设置缩放按钮
        webSettings.setSupportZoom(true);			// 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON); // 支持插件
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        //加载需要显示的网页
        myweb.loadUrl(netUrl);
    }
}
