/*
 * Shows a server page for the follow-up record number held in MyApp's SEL value, with the current
 * user's id above it. The URL carries the session code, user code, check and token values, the
 * record number as FID and a random RndID, and is loaded into a WebView with JavaScript and zoom
 * enabled.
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

// 跟踪记录确认二维码（同T2conschkqrcode），SEL为T2baselink刚保存的跟踪记录号
// 接口 /mp/T2LinkChkQrcode.aspx 不在现有代码中，按T2ConsChkQrcode.aspx命名，记录号参数同T2BaseLinkB用FID
public class T2linkchkqrcode extends AppCompatActivity {
    private WebView myweb;
    private WebSettings webSettings;
    private TextView t2_splayer;
    private ImageButton t2_back;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2linkchkqrcode);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp)getApplication();

        //服务人员（当前用户）
        t2_splayer = (TextView) findViewById(R.id.t2_lcq_splayer);
        // Shows the value from PGetUid as the service person.
        t2_splayer.setText(tmpApp.PGetUid());

        String pdcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String purl = tmpApp.PGetUrl();
        String wchk = tmpApp.PGetSecond();
        String dutok = tmpApp.PGetDTOK();

        String strAdr = "http://"+ purl + "/mp/T2LinkChkQrcode.aspx?DCODE=" + pdcode + "&UID=";
        // Codes longer than nine characters send only the part from index 8; shorter ones, or
        // exactly nine, go whole.
        int istr = pcode.length();
        if (istr > 9) {
            strAdr = strAdr + pcode.substring(8) + "&UCHK=" + wchk;
        } else {
            strAdr = strAdr + pcode + "&UCHK=" + wchk;
        }
        // The record number comes from SEL, so the caller has to set it before this screen opens.
        strAdr += "&UTOK=" + dutok+"&FID="+tmpApp.PGetSEL();
        Random random = new Random();// 定义随机类
        int RndID = random.nextInt(10000);// 返回[0,10000)集合中的整数
        strAdr = strAdr+"&RndID="+Integer.toString(RndID);

        init(strAdr);

        t2_back = (ImageButton) findViewById(R.id.t2_lcq_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The page and any script in it run inside the WebView; the activity reads nothing back from
     * it.
     */
    private void init(String ss) {
        myweb = (WebView) findViewById(R.id.t2_lcq_webview);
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
