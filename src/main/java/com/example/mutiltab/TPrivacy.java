/*
 * Shows either the service agreement or the privacy policy in a WebView. onCreate reads the MYSP
 * extra, asks the matching host through GetPrivacyFile for the current file name, and uses a fixed
 * file name when that comes back empty. init then loads the resulting address. GetPrivacyFile
 * sends a day-based number from GetBaseToken and a timestamp with its request.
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

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class TPrivacy extends AppCompatActivity  {

    protected static final String TAG = "TPrivacy";
    private WebView myweb;
    private WebSettings webSettings;
    private ImageButton tp_back;
    private TextView tp_title;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tprivacy);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // The MYSP extra is required here; onCreate has no catch, so a missing extra stops the
        // screen.
        String TYPSTR= getIntent().getExtras().getString("MYSP");//"0"  为服务协议 != 0 为隐私政策
        tp_title=findViewById(R.id.tp_title);
        String LinkUrl="";
        if (TYPSTR.equals("0")) {
            tp_title.setText("用户服务协议");
            String REurl=GetPrivacyFile("2"); // 第二个为服务协议
            // An empty name comes back after a network error, a non-200 status or a reply without
            // "]}", and each of these cases selects the fixed file.
            if (REurl.equals("")){ REurl="service_agreement.html";}
            LinkUrl = "http://crm.host.example/"+REurl;
        }
        else {
            tp_title.setText("隐私政策");
            String REurl=GetPrivacyFile("1"); // 第一个为隐私政策
            if (REurl.equals("")){ REurl="privacy_policy.html";}
            LinkUrl = "http://app.host.example/"+REurl;
        }

        init(LinkUrl);//初始化
        //设置返回按钮
        tp_back = findViewById(R.id.tp_back);
        tp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String GetPrivacyFile(String LID){
        String retFileName="";
        Random rndnum = new Random();
        int numran = rndnum.nextInt(10000);
        String PrivacyTokenStr = GetBaseToken();
        String LiCHKS = "crm.host.example";
        if (LID!="2"){ LiCHKS = "app.host.example"; }
        Calendar curTime = Calendar.getInstance();
        int year = curTime.get(Calendar.YEAR);
        int month = curTime.get(Calendar.MONTH)+1;
        int day = curTime.get(Calendar.DATE);
        int hour = curTime.get(Calendar.HOUR_OF_DAY);
        int minute = curTime.get(Calendar.MINUTE);
        int second = curTime.get(Calendar.SECOND);
        // Builds a 14-digit local timestamp of year, month, day, hour, minute and second, each
        // zero-padded. Calendar.MONTH starts at 0, hence the +1 above.
        String PDTMP=String.format("%04d", year)+String.format("%02d", month)+String.format("%02d", day)+String.format("%02d", hour)+String.format("%02d", minute)+String.format("%02d", second);
        String  GetUrl = "http://"+LiCHKS+"/WePrivacy.aspx?LID="+PrivacyTokenStr+"&WID="+LID+"&PDTMP="+PDTMP+"&RanID="+Integer.toString(numran);
        try {
            URL url =new URL(GetUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // Uses 8-second connect and read timeouts, much shorter than the list screens, so the
            // fallback file is reached sooner on a slow network.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setRequestMethod("GET");
            conn.connect();
            int LD =  conn.getResponseCode();
            if (LD == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line=br.readLine()) != null) { sb.append(line); }
                String mres =  sb.toString();
                int eid=mres.indexOf("]}",0);
                // Unlike the list screens, this cut ignores where "]}" sits and drops two
                // characters from each end, so "{[x.html]}" gives "x.html".
                if (eid>0){ retFileName=mres.substring(2,mres.length()-2);}
            }
        }
        catch (Exception e) { }
        return retFileName;
        }

    private String GetBaseToken(){
        Calendar curTime = Calendar.getInstance();
        int month = curTime .get(Calendar.MONTH)+1;
        int day = curTime.get(Calendar.DATE);
        // Mixes month (1 to 12) and day (1 to 31) into one number. Every term is non-negative, so
        // the remainder lies in 0 to 99999, and it is the same for every call on the same day.
        int Base = (month*137+day*193+month*day*37+day*197*month*173)%100000;
        return  Integer.toString(Base);
    }

    private void init(String url) {
        // All settings are applied before loadUrl so the first page load uses them.
        myweb = findViewById(R.id.tp_webview);
        webSettings=myweb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 使用默认缓存模式
        webSettings.setLoadsImagesAutomatically(true);      // 支持自动加载图片
        webSettings.setBuiltInZoomControls(true);           // 放大，缩小
        webSettings.setSupportZoom(true);                   // 支持缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);// 允许插件
        webSettings.setJavaScriptEnabled(true);             // 加入js支持

        // Sets the encoding used for pages that do not declare one.
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(url); // 加载网址
    }

}
