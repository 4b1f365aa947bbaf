/*
 * Shows a cash record in a WebView and offers three buttons that each open another screen.
 * onCreate takes the first '$'-separated field of the record string in MyApp as CID. It builds the
 * same display page URL used by the check and display screens and loads it through init. The
 * intents that open the other screens carry no extras.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T6cashlink extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton t6_back;

    private Button btn_cons;
    private Button btn_self;
    private Button btn_photo;

    private MyApp tmpApp;

    protected static final String TAG = "T6cashlink";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cashlink);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)getApplication();
        String cid=tmpApp.PGetAID();
        // split returns at least one element for any string, so index 0 exists even when there is
        // no '$'. The other fields are not used here.
        String[] trellis = cid.split("\\$");
        String strcid=trellis[0];

        String dcode = tmpApp.PGetDCODE();
        String uid = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String ssfo = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        // UID is shortened by the same rule as in the other screens: an id longer than nine
        // characters loses its first eight, so an 11-character id sends 3.
        String t6Url = "http://" + url + "/mp/T6cashdis.aspx?DCODE=" + dcode + "&UID=" + (uid.length() > 9 ? uid.substring(8) : uid) + "&UCHK=" +
                ssfo + "&UTOK=" + dtok + "&CID=" + strcid + "&RndID=" +
                Integer.toString(new Random().nextInt(10000));
        //初始化
        init(t6Url);

        //初始化返回按钮
        t6_back=(ImageButton)findViewById(R.id.t6_cl_back);
        t6_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                T6cashlink.this.finish();
            }
        });
        btn_cons=(Button)findViewById(R.id.t6_cl_cons);
        // Each of these three buttons starts its screen on top of this one without finishing it,
        // so going back returns here.
        btn_cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(T6cashlink.this, T6cashlinkcons.class);
                startActivity(i);
            }
        });
        btn_self=(Button)findViewById(R.id.t6_cl_self);
        btn_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(T6cashlink.this, T6cashlinkself.class);
                startActivity(i);
            }
        });
        btn_photo=(Button)findViewById(R.id.t6_cl_photo);
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(T6cashlink.this, T6cashlinkphoto.class);
                startActivity(i);
            }
        });
    }

    /**
     * Configures caching, images, zoom, JavaScript and UTF-8 encoding, then loads the one URL
     * built in onCreate.
     */
    private void init(String url) {
        myweb = (WebView) findViewById(R.id.t6_cl_webview);
        //step1 浏览器设置
        webSettings = myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        myweb.getSettings().setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置文件编码

        //step2 加载网页
        myweb.loadUrl(url);
    }
}
