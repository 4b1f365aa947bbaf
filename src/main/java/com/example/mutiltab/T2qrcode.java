/*
 * Shows a dialog-sized window with the current entry's name, phone and a third field taken from a
 * comma-separated MyApp string, then loads a server page into an embedded WebView. The window is
 * sized to 95% of the screen width and 80% of its height, dims the screen behind it, and ignores
 * taps outside it. The page URL carries the same DCODE, shortened UID, UCHK, UTOK, KHBH and random
 * RndID parameters that the other screens send.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class T2qrcode extends Activity{
    private MyApp tmpApp;
    private ImageButton t2_back;
    private TextView t2_name, t2_phone, t2_idcard;
    private WebView myweb;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2qrcode);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();//获取对话框当前的参数值
        lp.width = (int) (display.getWidth() * 0.95); //宽度为屏幕的95%
        lp.height = (int) (display.getHeight() * 0.8);; //高度为屏幕的80%
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        this.getWindow().setAttributes(lp);
        this.setFinishOnTouchOutside(false); //点击外部不消失
        this.tmpApp = (MyApp) getApplication();
        String tmpst=this.tmpApp.PGetHDBH();
        // The string must hold at least three comma-separated values, otherwise indexing throws
        // and onCreate fails with no handler.
        String[] rows = tmpst.split(",");
        String pname=rows[0];
        String phone=rows[1];
        String pinfo=rows[2];
        t2_name = (TextView)findViewById(R.id.t2_qc_name);
        t2_name.setText(pname);
        t2_phone = (TextView)findViewById(R.id.t2_qc_phone);
        t2_phone.setText(phone);
        t2_idcard = (TextView)findViewById(R.id.t2_qc_idcard);
        t2_idcard.setText(pinfo);
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String url2 = tmpApp.PGetUrl();
        String second = tmpApp.PGetSecond();
        String dok = tmpApp.PGetDTOK();
        // Codes longer than 9 characters drop their first 8 characters, matching how the other
        // screens send UID.
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        int tmpRndID = new Random().nextInt(10000);
        String strUrlPath = "http://" +
                url2 + "/mp/T2CusQrcode.aspx?" +
                "DCODE=" + dcode +
                "&UID=" + upcode +
                "&UCHK=" + second +
                "&UTOK=" + dok +
                "&KHBH=" + tmpApp.PGetKHBH()+
                "&RndID=" + Integer.toString(tmpRndID);
        init(strUrlPath);

        this.t2_back=(ImageButton) this.findViewById(R.id.t2_qc_back);
        this.t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T2qrcode.this.finish();
            }
        });
    }

    /**
     * Configures the WebView with default caching, automatic image loading, zoom controls,
     * JavaScript and UTF-8 as the fallback text encoding, then starts loading the given URL.
     */
    private void init(String strUrlPath) {
        myweb = (WebView) findViewById(R.id.t2_qc_webview);
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置网页的默认编码
        myweb.loadUrl(strUrlPath);
    }

}
