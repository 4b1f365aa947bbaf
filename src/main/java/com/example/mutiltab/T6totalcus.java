/*
 * Shows a statistics report chosen by four spinners (period, unit, item and displayed measure) in
 * a WebView. Nothing is computed locally. Pressing OK reads the spinners' selected positions and
 * several values from the application object, builds a query URL from them and hands it to init,
 * which configures the WebView and loads the page. Each press builds and loads a fresh URL in the
 * same WebView. The back button only closes the activity.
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

public class T6totalcus extends AppCompatActivity {
    protected static final String TAG = null;

    /**
     * Cast from getApplication in onCreate. Its getters are read again on every OK press, so the
     * host and identity values are always current at click time, not at creation.
     */
    private MyApp tmpApp;

    //variable gobal for app
    private Spinner t1_date;
    /**
     * Each label array is split from a comma list. Only the selected position is sent, never the
     * label, so reordering or inserting an entry changes what the server receives for every later
     * entry.
     */
    private String[] s_date;
    private Spinner t1_unit;
    private String[] s_unit;
    private Spinner t1_item;
    private String[] s_item;
    private Spinner t1_udis;
    private String[] s_dis;
    private ImageButton t1_back;

    //var to get screen control
    private Button btn_ok;

    //variable for web view
    private WebView myweb;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws; keep this
        // order when adding setup steps.
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏系统自带标题栏。
        getSupportActionBar().hide();
        //setup screen
        setContentView(R.layout.activity_t6totalcus);

        Window window = this.getWindow();
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        //get something from app
        tmpApp = (MyApp) getApplication();

        //setup spinner
        s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
        t1_date = (Spinner) findViewById(R.id.t1_tkh_date);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_date);
        t1_date.setAdapter(adapter1);


        s_unit = "地区,负责人,服务人".split(",");
        t1_unit = (Spinner) findViewById(R.id.t1_tkh_unit);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_unit);
        t1_unit.setAdapter(adapter2);

        s_item = "性别,客户类型,会员级别,客户来源,月份,季度,年份,省份,城市".split(",");
        t1_item = (Spinner) findViewById(R.id.t1_tkh_item);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_item);
        t1_item.setAdapter(adapter3);

        s_dis = "全部,客户数量,购买客户,购买金额,客户数量占比,购买客户占比,购买金额占比".split(",");
        t1_udis = (Spinner) findViewById(R.id.t1_tkh_dis);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_dis);
        t1_udis.setAdapter(adapter4);


        btn_ok = (Button) findViewById(R.id.t1_tkh_btnok);
        // All four positions and all application values are gathered inside the listener, so the
        // URL reflects the spinner state at the moment of the click.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get index of spinner
                String Idat = Integer.toString(t1_date.getSelectedItemPosition());
                // Positions are zero-based: picking the third unit entry sends "2".
                String Iunt = Integer.toString(t1_unit.getSelectedItemPosition());
                String Iitm = Integer.toString(t1_item.getSelectedItemPosition());
                String Idis = Integer.toString(t1_udis.getSelectedItemPosition());
                //get app gobal
                String DCODE = tmpApp.PGetDCODE();
                String PCODE = tmpApp.PGetPcode();
                String LURL = tmpApp.PGetUrl();
                String UCHK = tmpApp.PGetSecond();
                String UTOK = tmpApp.PGetDTOK();
                //user id: long codes keep only the part after the 8-char prefix
                String UUID = PCODE;
                // A code of exactly 9 characters is kept whole. One of 12 characters passes the
                // test, and substring(8) leaves its last 4 characters.
                if (PCODE.length() > 9) {
                    UUID = PCODE.substring(8);
                }
                // Every value is concatenated exactly as returned, without URL encoding. RndID is
                // a random integer from 0 to 9999, so repeated presses with the same selections
                // usually produce different URLs.
                String tmpUrl = "http://"+LURL+"/mp/CusTol.aspx?DCODE="+DCODE+"&UID="+UUID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&UDAT="+Idat+"&UUNT="+Iunt+"&UITM="+Iitm+"&UDIS="+Idis+"&RndID="+Integer.toString(new Random().nextInt(10000));
                init(tmpUrl);
            }
        });

        t1_back = (ImageButton) findViewById(R.id.t1_tkh_back);
        // finish closes this screen without setting a result.
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发返回键响应
                finish();
            }
        });
    }

    /**
     * Runs on each OK press, so the WebView is looked up and its settings are reapplied every time
     * before the new URL replaces the current page.
     */
    private void init(String netUrl) {
        myweb = findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setBuiltInZoomControls(true);	// 设置缩放按钮
        webSettings.setSupportZoom(true);			// 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON); // 支持插件
        // Scripts on the loaded page run with these settings, so the report page may rely on
        // JavaScript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        //加载需要显示的网页
        myweb.loadUrl(netUrl);
    }
}
