/*
 * Shows five text values and a server page in a full-screen view. The five values come by position
 * from the comma-separated string in MyApp.PGetHDBH. The page URL is built from MyApp's
 * credentials plus PGetAID as RENXH and a random parameter, then loaded by init into a WebView
 * with JavaScript enabled. The back button only finishes the activity.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T2conschkqrcode extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private TextView t2_name;
    private TextView t2_gmdate;
    private TextView t2_splayer;
    private TextView t2_ymoney;
    private TextView t2_stype;
    private ImageButton t2_back;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2conschkqrcode);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp)getApplication();
        // At least five comma-separated fields are needed, and they are shown by position in the
        // five labels. split drops trailing empty strings, so "a,b,c,d," yields four fields and
        // dlist[4] throws, which crashes onCreate.
        String[] dlist = tmpApp.PGetHDBH().split(",");

        String sName=dlist[0];
        String sGmdate=dlist[1];
        String sPay=dlist[2];
        String sYmoney=dlist[3];
        String tName=dlist[4];

        t2_name = (TextView) findViewById(R.id.t2_ccq_name);
        t2_name.setText(sName);

        t2_gmdate = (TextView) findViewById(R.id.t2_ccq_gmdate);
        t2_gmdate.setText(sGmdate);

        t2_splayer = (TextView) findViewById(R.id.t2_ccq_splayer);
        t2_splayer.setText(sPay);

        t2_ymoney = (TextView) findViewById(R.id.t2_ccq_ymoney);
        t2_ymoney.setText(sYmoney);

        t2_stype = (TextView) findViewById(R.id.t2_ccq_stype);
        t2_stype.setText(tName);

        String pdcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String purl = tmpApp.PGetUrl();
        String wchk = tmpApp.PGetSecond();
        String dutok = tmpApp.PGetDTOK();

        String strAdr = "http://"+ purl + "/mp/T2ConsChkQrcode.aspx?DCODE=" + pdcode + "&UID=";
        int istr = pcode.length();
        // Same rule as the coupon screen: codes longer than nine characters send only the part
        // from index 8 on.
        if (istr > 9) {
            strAdr = strAdr + pcode.substring(8) + "&UCHK=" + wchk;

        } else {
            strAdr = strAdr + pcode + "&UCHK=" + wchk;
        }
        strAdr += "&UTOK=" + dutok+"&RENXH="+tmpApp.PGetAID();
        Random random = new Random();// 定义随机类
        int RndID = random.nextInt(10000);// 返回[0,10000)集合中的整数，注意不包括10000
        // The random value in [0,10000) goes last in the query so repeated opens request a
        // differing URL.
        strAdr = strAdr+"&RndID="+Integer.toString(RndID);

        init(strAdr);

        t2_back = (ImageButton) findViewById(R.id.t2_ccq_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Applies the settings before loadUrl so that the first load already uses them. LOAD_DEFAULT
     * follows HTTP cache headers, and the page text defaults to UTF-8 when it declares no
     * encoding.
     */
    private void init(String ss) {
        myweb = (WebView) findViewById(R.id.t2_ccq_webview);
        webSettings = myweb.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(ss);

    }
}
