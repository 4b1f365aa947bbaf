/*
 * Shows a customer's business data as a web page in a WebView and lets the user choose a reporting
 * period from a spinner. The page address is built from session values read from the application
 * object, plus the period position as DSEL and a random RndID. onCreate loads the page once with
 * DSEL=0. Each spinner selection rebuilds the address with the chosen position and loads it again
 * through init. The back button finishes the activity.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class T2basebuss extends AppCompatActivity {

    private WebView myweb;
    private WebSettings webSettings;
    private MyApp tmpApp;

    private Spinner t2_cdate;
    private ImageButton t2_back;

    /**
     * Period labels for the spinner: last month, three months, half year and year. Only the
     * position reaches the server, as DSEL 0 to 3, so the order of the labels matters.
     */
    private String[] dlst;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_t2basebuss);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = ((MyApp) getApplication());

        dlst = "近一月,近三个月,近半年,近一年".split(",");

        t2_cdate = (Spinner)findViewById(R.id.t2_bb_cdate);
        ArrayAdapter<String> adapterSrc = new ArrayAdapter<String>(T2basebuss.this, R.layout.font_spinner, dlst);
        t2_cdate.setAdapter(adapterSrc);

        String DCODE,UID,UCHK,UTOK,ph;
        DCODE  = tmpApp.PGetDCODE();
        ph = tmpApp.PGetPcode();
        // Values longer than 9 characters drop their first 8 characters to form UID, so an
        // 11-character "abcdefghijk" gives "ijk". Values of 9 or fewer characters are sent whole.
        if (ph.length() > 9) {
            UID = ph.substring(8);
        } else {
            UID = ph;
        }
        UCHK = tmpApp.PGetSecond();
        UTOK = tmpApp.PGetDTOK();
        String url = "http://"+tmpApp.PGetUrl()+"/mp/CusBusiness.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&KHBH="+tmpApp.PGetKHBH()+"&DSEL=0";

        // nextInt(10000) gives 0 to 9999, so repeated loads of the same period usually get
        // different addresses.
        Random r = new Random();
        int intR = r.nextInt(10000);
        String StrRand = Integer.toString(intR);
        //防止缓冲
        url += "&RndID="+StrRand;

        init(url);

        t2_cdate = (Spinner)findViewById(R.id.t2_bb_cdate);
        t2_cdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // The selected position becomes DSEL, so picking the third label sends DSEL=2.
                int sid = t2_cdate.getSelectedItemPosition();
                String DCODE, UID, UCHK, UTOK, ph, con, ds;
                ds = Integer.toString(sid);

                DCODE = tmpApp.PGetDCODE();
                ph = tmpApp.PGetPcode();
                if (ph.length() > 9) {
                    UID = ph.substring(8);
                } else {
                    UID = ph;
                }
                UCHK = tmpApp.PGetSecond();
                UTOK = tmpApp.PGetDTOK();
                con = "http://" + tmpApp.PGetUrl() + "/mp/CusBusiness.aspx?DCODE="
                        + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&KHBH=" + tmpApp.PGetKHBH() + "&DSEL=" + ds;

                Random r = new Random();
                int intR = r.nextInt(10000);
                String StrRand = Integer.toString(intR);
                //防止缓冲
                con += "&RndID=" + StrRand;
                init(con);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        t2_back = (ImageButton)findViewById(R.id.t2_bb_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Looks up the WebView, applies the same settings on every call and then loads the given
     * address. It is called once from onCreate and again on each spinner selection.
     */
    private void init(String tmpurl) {
        myweb = (WebView) findViewById(R.id.t2_bb_webview);
        webSettings = myweb.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        // 设置默认显示的字符集
        webSettings.setDefaultTextEncodingName("utf-8");
        myweb.loadUrl(tmpurl);
    }
}
