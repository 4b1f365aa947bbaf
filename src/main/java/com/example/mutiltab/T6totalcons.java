/*
 * Builds a report screen from four fixed spinners and shows the server page in the embedded
 * WebView. Every option list is a literal, so nothing is fetched in onCreate and there is no error
 * path there. Each selection is sent as its zero-based position. Pressing OK combines the
 * selections with session values read from MyApp into a ConTol.aspx URL and passes it to init. The
 * back button finishes the activity.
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

public class T6totalcons extends AppCompatActivity {

    private String[] s_date;
    private String[] s_unit;
    private String[] s_item;
    private String[] s_dis;
    private Button btn_ok;
    private Spinner t1_date;
    private Spinner t1_unit;
    private Spinner t1_item;
    private Spinner t1_dis;
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t1_back;
    private MyApp tmpApp;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalcons);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        // Must be assigned before any click, since the OK listener reads every session value from
        // it.
        tmpApp=(MyApp)this.getApplication();   //全局变量

        //填充日期
        s_date = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度".split(",");
        t1_date = findViewById(R.id.t1_tc_date);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
        t1_date.setAdapter(adapter);
        //填充人员
        s_unit = "地区,销售人,负责人,服务人".split(",");
        t1_unit = findViewById(R.id.t1_tc_unit);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_unit);
        t1_unit.setAdapter(adapter1);
        //填充项目
        s_item= "性别,客户类型,会员级别,客户来源,月份,季度,年份,省份,城市".split(",");
        t1_item = findViewById(R.id.t1_tc_item);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_item);
        t1_item.setAdapter(adapter2);
        //填充分布
        s_dis = "全部,购买客户,购买金额,回款金额,欠款金额,购买客户占比,购买金额占比,回款金额占比,欠款金额占比".split(",");
        t1_dis = findViewById(R.id.t1_tc_dis);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_dis);
        t1_dis.setAdapter(adapter3);
        btn_ok = findViewById(R.id.t1_tc_btnok);
        btn_ok.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                // The server receives date 0 to 8, unit 0 to 3, item 0 to 8 and distribution 0 to
                // 8. Reordering any literal list changes what each number means.
                String value_date = Integer.toString(t1_date.getSelectedItemPosition());
                String value_unit = Integer.toString(t1_unit.getSelectedItemPosition());
                String value_item = Integer.toString(t1_item.getSelectedItemPosition());
                String value_dis = Integer.toString(t1_dis.getSelectedItemPosition());
                String Web_DCODE=tmpApp.PGetDCODE();
                String Web_Pcode=tmpApp.PGetPcode();
                // A Pcode longer than 9 characters loses its first 8 characters, e.g. 12
                // characters leave the last 4. A Pcode of 9 or fewer characters is sent unchanged.
                if(Web_Pcode.length()>9){
                    Web_Pcode=Web_Pcode.substring(8);
                }
                String Web_Url=tmpApp.PGetUrl();
                String Web_Second=tmpApp.PGetSecond();
                String Web_Tok=tmpApp.PGetDTOK();
                Random tmpRandom= new Random();
                // RndID, drawn from 0 to 9999, gives repeated requests for the same selection
                // differing URLs.
                String Str_Url="http://"+Web_Url+"/mp/ConTol.aspx?DCODE="+Web_DCODE+"&UID="+Web_Pcode+"&UCHK="+Web_Second+"&UTOK="+Web_Tok+"&UDAT="+value_date+"&UUNT="+value_unit+"&UITM="+value_item+"&UDIS="+value_dis+"&RndID="+Integer.toString(tmpRandom.nextInt(10000));
                init(Str_Url);
            }
        });
        //返回
        t1_back = findViewById(R.id.t1_tc_back);
        t1_back.setOnClickListener(new Button.OnClickListener()//创建监听
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Looks up the WebView and reapplies its settings on each call, then loads the URL. JavaScript
     * is enabled before loading, so scripts in the report page run.
     */
    private  void init(String url){
        myweb = findViewById(R.id.webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url);
    }

}
