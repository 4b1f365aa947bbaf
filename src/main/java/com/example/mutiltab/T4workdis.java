/*
 * Shows a read-only server page for the current AID in a WebView. onCreate reads session values
 * from MyApp, shortens PCODE the same way the other screens do, and builds a T1AWorkDis.aspx URL
 * that sends the AID as RID with a random RndID; init then configures and loads it. The back
 * button only finishes the activity.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T4workdis  extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;

    private ImageButton t4_back;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏标题栏
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t4workdis);

        Window window = getWindow();

        window.setStatusBarColor(getResources().getColor(R.color.col_btitle)); // 设置状态栏背景颜色

        tmpApp = (MyApp) T4workdis.this.getApplication();
        String AID = tmpApp.PGetAID();
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String IURL=tmpApp.PGetUrl();
        String UCHK=tmpApp.PGetSecond();
        String DTOK=tmpApp.PGetDTOK();
        // A code longer than 9 characters keeps only its part from index 8 on; a code of 9
        // characters or fewer is sent whole.
        PCODE=PCODE.length()>9? PCODE.substring(8): PCODE;
        Random r=new Random();
        // Random RndID in 0..9999 so repeated visits request differing URLs.
        int rndid=r.nextInt(10000);
        String LogUrl="http://"+IURL+"/mp/T1AWorkDis.aspx?" +
                "DCODE="+DCODE +
                "&UID="+PCODE +
                "&UCHK="+UCHK+
                "&UTOK="+DTOK+
                "&RID="+AID+
                "&RndID="+Integer.toString(rndid);
        // Must run after setContentView, because init looks up the WebView by id.
        init(LogUrl);
        t4_back=(ImageButton)findViewById(R.id.t4_tcw_back);
        t4_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                T4workdis.this.finish();
            }
        });

    }
    /**
     * Enables JavaScript, zoom controls and image loading, sets UTF-8 as the default text
     * encoding, then loads LogUrl.
     */
    private void init(String LogUrl) {
        myweb = (WebView)findViewById(R.id.t4_tcw_webview);
        //得到该WebView的配置项内容
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(LogUrl);
    }

}
