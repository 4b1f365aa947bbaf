/*
 * Shows a report in a WebView, filtered by three spinners: a period, a selection filter and an
 * item filter. Spinner setup runs inside a try block. If it fails, a Mymsg screen is opened with a
 * start message and onCreate returns early, leaving the buttons without listeners. Otherwise, OK
 * builds a query URL from the selected positions and the application's stored values, then loads
 * it through init. A second button opens T6tolprosel, and back closes the screen.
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

import java.util.Random;

public class T6totalget extends AppCompatActivity {
    protected static final String TAG = null;

    private MyApp tmpApp;

    //variable gobal for app
    private Spinner t1_date;
    /**
     * Only the selected index of each label array reaches the URL, so the order of the comma list
     * fixes the number the server receives.
     */
    private String[] s_date;
    private Spinner t1_sel;
    private String[] s_sel;
    private Spinner t1_item;
    private String[] s_item;
    private String[] blist;
    private ImageButton t1_back;

    //var to get screen control
    private Button btn_ok;


    private Button btn_psel;

    //variable for web view
    private WebView myweb;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏系统自带标题栏。
        getSupportActionBar().hide();
        //setup screen
        setContentView(R.layout.activity_t6totalget);

        Window window = this.getWindow();
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        // Assigned before the try block because the catch branch needs it to fetch the message
        // text.
        tmpApp = (MyApp) getApplication();
        // If anything in this block throws, the catch opens Mymsg with the PGetMsgStart text under
        // "MMSG" and request code 400. It then returns, so none of the three buttons below gets a
        // click listener.
        try {
            //setup spinner
            s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
            t1_date = (Spinner) findViewById(R.id.t1_tgt_date);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(adapter1);

            s_sel = "全部,本月领取,上月领取,本月未领取,3个月未领取,6个月未领取".split(",");
            t1_sel = (Spinner) findViewById(R.id.t1_tgt_sel);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_sel);
            t1_sel.setAdapter(adapter2);

            s_item = "全部,有欠款".split(",");
            t1_item = (Spinner) findViewById(R.id.t1_tgt_uitem);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_item);
            t1_item.setAdapter(adapter3);
        }catch (Exception e){
            String SMSG = tmpApp.PGetMsgStart();
            Intent it = new Intent();
            it.putExtra("MMSG", SMSG);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return ;
        }

        // Opens T6tolprosel with startActivity, so no result comes back here. The URL below is
        // built only from this screen's spinners and tmpApp's getters.
        btn_psel = (Button) findViewById(R.id.t1_tgt_psel);
        btn_psel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建Intent对象
                Intent it = new Intent(T6totalget.this, T6tolprosel.class);
                startActivity(it);
            }
        });

        btn_ok = (Button) findViewById(R.id.t1_tgt_btnok);
        // Each press re-reads the three spinner positions and all tmpApp values, then loads a new
        // page into the same WebView.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get index of spinner
                String Idat = Integer.toString(t1_date.getSelectedItemPosition());
                // Zero-based: choosing the second item entry sends "1", the first sends "0".
                String Iitm = Integer.toString(t1_item.getSelectedItemPosition());
                String Isel = Integer.toString(t1_sel.getSelectedItemPosition());
                //get app gobal
                String DCODE = tmpApp.PGetDCODE();
                String PCODE = tmpApp.PGetPcode();
                String LURL = tmpApp.PGetUrl();
                String UCHK = tmpApp.PGetSecond();
                String UTOK = tmpApp.PGetDTOK();


                //user id: long codes keep only the part after the 8-char prefix
                String UUID = PCODE;
                // Nine characters or fewer keeps the code unchanged. For a 10-character code,
                // substring(8) keeps only the final 2 characters.
                if (PCODE.length() > 9) {
                    UUID = PCODE.substring(8);
                }
                // Parameters are joined without encoding, in the order UDAT, UITM, USEL. RndID
                // adds a random number from 0 to 9999, so identical selections normally still
                // yield distinct URLs.
                String tmpUrl = "http://"+LURL+"/mp/GetTol.aspx?DCODE="+DCODE+"&UID="+UUID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&UDAT="+Idat+"&UITM="+Iitm+"&USEL="+Isel+"&RndID="+Integer.toString(new Random().nextInt(10000));
                init(tmpUrl);
            }
        });

        t1_back = (ImageButton) findViewById(R.id.t1_tgt_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发返回键响应
                finish();
            }
        });
    }

    /**
     * Called on every OK press. It re-finds the WebView, reapplies every setting and replaces the
     * loaded page with netUrl.
     */
    private void init(String netUrl) {
        myweb = findViewById(R.id.webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setBuiltInZoomControls(true);	// 设置缩放按钮
        webSettings.setSupportZoom(true);			// 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON); // 支持插件
        // JavaScript is switched on, so the report page's scripts run inside the app.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        //加载需要显示的网页
        myweb.loadUrl(netUrl);
    }
}
