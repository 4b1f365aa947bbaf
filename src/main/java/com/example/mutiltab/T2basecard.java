/*
 * Lets the user set a card for the current customer: an ID, a card type, a validity period and a
 * password entered twice. On start it fetches the type names from the server to fill one spinner.
 * It also fetches the customer's existing settings to prefill the ID and type, and loads a web
 * page listing the customer's cards. Every request is a GET built from the same session values
 * (DCODE, UID, UCHK, UTOK) with a random RndID added. Each request is parsed by cutting the reply
 * at its first "]}". Pressing OK validates the input, sends it through WebSetCard and acts on the
 * one-character reply.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T2basecard extends AppCompatActivity {
    protected static final String TAG = "T2basecard";
    private WebView myweb;
    private WebSettings webSettings;
    private MyApp tmpApp;
    private TextView t2_khbh;
    private EditText t2_id,t2_pwd,t2_epwd;
    /**
     * Type names as returned by WebGetType. The selected index is sent as CTY, not the name, so
     * this order must match the server's.
     */
    private String[] s_type;
    /**
     * Validity labels of 1, 2, 3, 5 and 10 years. The position is sent as CYX, so choosing "5年" at
     * index 3 sends "3", not "5".
     */
    private String[] s_num;
    private Button btn_ok;
    private Spinner t2_type,t2_num;
    private ImageButton t2_back;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basecard);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = ((MyApp) getApplication());
        String KHBH,KHMC;
        KHBH = tmpApp.PGetKHBH();
        KHMC = tmpApp.PGetNAME();
        // All setup runs inside this try. Any exception shows the start message through Mymsg and
        // returns before the spinner, OK and back listeners below are attached.
        try {
            KHMC = KHMC + "(" + KHBH + ")";
            t2_khbh = (TextView) findViewById(R.id.t2_bc_khbh);
            t2_khbh.setText(KHMC);

            t2_id = (EditText) findViewById(R.id.t2_bc_id);
            t2_id.setText("");
            t2_pwd = (EditText) findViewById(R.id.t2_bc_pwd);
            t2_pwd.setText("");
            t2_epwd = (EditText) findViewById(R.id.t2_bc_pwd2);
            t2_epwd.setText("");

            s_num = "1年,2年,3年,5年,10年".split(",");
            t2_num = (Spinner) findViewById(R.id.t2_bc_num);
            ArrayAdapter<String> adapterNum = new ArrayAdapter<String>(T2basecard.this, R.layout.font_spinner, s_num);
            t2_num.setAdapter(adapterNum);

            String tmps = "";
            String pidd = "";
            // The reply is a comma-separated list. An empty reply still gives one empty entry,
            // because "".split(",") returns a single empty string.
            tmps = WebGetType();
            s_type = tmps.split(",");
            t2_type = (Spinner) findViewById(R.id.t2_bc_type);
            ArrayAdapter<String> adapterType = new ArrayAdapter<String>(T2basecard.this, R.layout.font_spinner, s_type);
            t2_type.setAdapter(adapterType);

            // An empty result is retried exactly once. A second empty result skips the prefill,
            // leaving the ID blank and the type at its first entry.
            String tmpw = WebGetBaseDis(KHBH);
            if (tmpw.equals("")) {
                tmpw = WebGetBaseDis(KHBH);
            }
            // The reply is split on ";" and the segment starting with "[0" is kept; if several
            // match, the last one wins. Its field at comma index 5 holds the ID and the type name
            // joined by "、". For example, "X1、TypeA" becomes "X1,TypeA", which gives the ID "X1"
            // and the type "TypeA".
            if (tmpw.length() > 2) {
                String[] tmpstr = tmpw.split(";");
                tmpw = "";
                for (int i = 0; i < tmpstr.length; i++) {
                    if (tmpstr[i].substring(0, 2).equals("[0")) {
                        tmpw = tmpstr[i];
                    }
                }
                if (tmpw.length() > 2) {
                    tmpstr = tmpw.split(",");
                    tmpw = tmpstr[5].replace("、", ",");
                    tmpstr = tmpw.split(",");
                    if (tmpstr.length > 1) {
                        tmps = tmpstr[0];
                        pidd = tmpstr[1];
                        t2_id = (EditText) findViewById(R.id.t2_bc_id);
                        t2_id.setText(tmps);
                        int it = 0;
                        t2_type = (Spinner) findViewById(R.id.t2_bc_type);
                        // Looks for the received type name among the spinner entries. Without a
                        // match the selection stays at 0; with duplicate names the last matching
                        // index is used.
                        for (int i = 0; i < s_type.length; i++) {
                            if (pidd.equals(s_type[i])) {
                                it = i;
                            }
                        }
                        t2_type.setSelection(it);
                    }
                }
            }
            // Puts the cursor in the ID field so typing can start at once.
            t2_id.requestFocus();
            t2_id.requestFocusFromTouch();

            String DCODE, UID, UCHK, UTOK, ph;
            DCODE  = tmpApp.PGetDCODE();
            ph = tmpApp.PGetPcode();
            if (ph.length() > 9) {
                UID = ph.substring(8);
            } else {
                UID = ph;
            }
            UCHK = tmpApp.PGetSecond();
            UTOK = tmpApp.PGetDTOK();
            // The WebView shows the customer's card list, selected by KHBH. It is loaded after the
            // prefill, so a network failure above throws or returns before this page loads.
            String url = "http://" + tmpApp.PGetUrl() + "/mp/CardDisLst.aspx?DCODE="
                    + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&KHBH=" + KHBH;

            Random r = new Random();
            int intR = r.nextInt(10000);
            String StrRand = Integer.toString(intR);
            //防止缓冲
            url += "&RndID=" + StrRand;
            init(url);
        }catch(Exception e)
        {
            String MStart;
            MStart = tmpApp.PGetMsgStart();
            Intent iM = new Intent();
            iM.putExtra("MMSG", MStart);
            iM.setClass(T2basecard.this, Mymsg.class);
            startActivityForResult(iM, 400);
            return;
        }
        t2_type = (Spinner)findViewById(R.id.t2_bc_type);
        t2_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /**
             * Callback method to be invoked when an item in this view has been
             * selected. This callback is invoked only when the newly selected
             * position is different from the previously selected position or if
             * there was no selected item.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need to
             * access the data associated with the selected item.
             *
             * @param parent   The AdapterView where the selection happened
             * @param view     The view within the AdapterView that was clicked
             * @param position The position of the view in the adapter
             * @param id       The row id of the item that is selected
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only focus is cleared when a type is chosen. The value is read from the spinner
                // later, when OK is pressed. getCurrentFocus returns null when no view holds
                // focus.
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }

            /**
             * Callback method to be invoked when the selection disappears from this
             * view. The selection can disappear for instance when touch is activated
             * or when the adapter becomes empty.
             *
             * @param parent The AdapterView that now contains no selected item.
             */
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_num = (Spinner)findViewById(R.id.t2_bc_num);
        t2_num.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /**
             * Callback method to be invoked when an item in this view has been
             * selected. This callback is invoked only when the newly selected
             * position is different from the previously selected position or if
             * there was no selected item.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need to
             * access the data associated with the selected item.
             *
             * @param parent   The AdapterView where the selection happened
             * @param view     The view within the AdapterView that was clicked
             * @param position The position of the view in the adapter
             * @param id       The row id of the item that is selected
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same handling for the period spinner; its position is read only in the OK
                // handler.
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }

            /**
             * Callback method to be invoked when the selection disappears from this
             * view. The selection can disappear for instance when touch is activated
             * or when the adapter becomes empty.
             *
             * @param parent The AdapterView that now contains no selected item.
             */
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        btn_ok = (Button) findViewById(R.id.t2_bc_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String KHBH, tmps, ppp, ids, tys, nym, pid, npw, epw;
                    KHBH = tmpApp.PGetKHBH();

                    hideKeyboard(v);

                    t2_id = (EditText) findViewById(R.id.t2_bc_id);
                    ids = t2_id.getText().toString();
                    // The ID goes through CheckCom, and an empty result is treated as invalid
                    // input by the check below.
                    pid = tmpApp.CheckCom(ids);

                    tys = Integer.toString(t2_type.getSelectedItemPosition());
                    nym = Integer.toString(t2_num.getSelectedItemPosition());

                    t2_pwd = (EditText) findViewById(R.id.t2_bc_pwd);
                    npw = t2_pwd.getText().toString();
                    npw = tmpApp.CheckCom(npw);
                    t2_epwd = (EditText) findViewById(R.id.t2_bc_pwd2);
                    epw = t2_epwd.getText().toString();
                    epw = tmpApp.CheckCom(epw);

                    // The request is sent only when both password fields match after CheckCom and
                    // the checked ID is not empty. Otherwise the input-check message is shown and
                    // nothing is sent.
                    if (!npw.equals(epw) || pid.equals("")) {
                        ppp = tmpApp.PGetMsgInputChk();
                        Intent iM = new Intent();
                        iM.putExtra("MMSG", ppp);
                        iM.setClass(T2basecard.this, Mymsg.class);
                        startActivityForResult(iM, 400);
                        return;
                    }
                    // The button is disabled for the duration of the request. It is re-enabled on
                    // both failure branches, and on success it stays disabled because the activity
                    // finishes.
                    btn_ok.setEnabled(false);
                    tmps = WebSetCard(KHBH, pid, tys, nym, npw);
                    // Reply codes: "2" means saved (the toast says so) and closes the screen, and
                    // "9" reports duplicate data. Anything else, including "" from a failed
                    // request, shows the general execution-error message.
                    if (tmps.equals("2")) {
                        String ssy;
                        ssy = "保存成功";
                        Toast.makeText(T2basecard.this, ssy, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        if (tmps.equals("9")) {
                            btn_ok.setEnabled(true);
                            ppp = "数据重复";
                            Intent iM = new Intent();
                            iM.putExtra("MMSG", ppp);
                            iM.setClass(T2basecard.this, Mymsg.class);
                            startActivityForResult(iM, 400);
                        } else {
                            btn_ok.setEnabled(true);
                            ppp = tmpApp.PGetMsgExecErr();
                            Intent iM = new Intent();
                            iM.putExtra("MMSG", ppp);
                            iM.setClass(T2basecard.this, Mymsg.class);
                            startActivityForResult(iM, 400);
                        }
                    }
                }catch(Exception e)
                {
                    // Exceptions here are only printed, and the screen stays open.
                    e.printStackTrace();
                }
            }
        });

        t2_back = (ImageButton)findViewById(R.id.t2_bc_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard first, while the view still has its window token.
                hideKeyboard(v);
                finish();
            }
        });

    }

    /**
     * Hides the soft keyboard using the given view's window token. HIDE_NOT_ALWAYS leaves it open
     * if it was shown with SHOW_FORCED.
     */
    private void hideKeyboard(View mView) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the card type names (UTYPE=2) and returns them as one comma-separated string. It
     * returns "" on a non-200 status, on a reply without "]}", or after showing the network
     * message on any exception.
     */
    private String WebGetType() {
        String tmpStr,tmpxs,DCODE,UID,UCHK,UTOK,ph,tmpurl;
        tmpStr = "";
        DCODE  = tmpApp.PGetDCODE();
        ph = tmpApp.PGetPcode();
        if (ph.length() > 9) {
            UID = ph.substring(8);
        } else {
            UID = ph;
        }
        UCHK = tmpApp.PGetSecond();
        UTOK = tmpApp.PGetDTOK();
        tmpurl = "http://"+tmpApp.PGetUrl()+"/mp/T2Para.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&UTYPE=2";

        Random r = new Random();
        int intR = r.nextInt(10000);
        String StrRand = Integer.toString(intR);
        //防止缓冲
        tmpurl += "&RndID="+StrRand;
        try {
            URL url = new URL(tmpurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50000 ms, that is 50 seconds each. The call is synchronous, so the
            // calling handler waits for the reply or the timeout.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();

                String temp;
                // readLine strips line breaks, so a reply split over several lines is joined
                // without separators before parsing.
                while((temp=br.readLine())!=null){
                    sb.append(temp);
                }
                temp = sb.toString();
                int k;
                // For the reply "{[a,b,c]}", k is 7: substring(1,8) gives "[a,b,c]" and the second
                // substring gives "a,b,c". If k is -1 or 0, the result stays "".
                k = temp.indexOf("]}", 0);
                if(k>0){
                    tmpxs = temp.substring(1,k+1);
                    ph = tmpxs.substring(1,tmpxs.length()-1);
                    tmpStr = ph;
                }
            }
        }catch(Exception e)
        {
            String MStart;
            MStart = tmpApp.PGetMsgNetData();
            Intent iM = new Intent();
            iM.putExtra("MMSG", MStart);
            iM.setClass(T2basecard.this, Mymsg.class);
            startActivityForResult(iM, 400);
            return "";
        }
        return tmpStr;
    }

    /**
     * Fetches the customer's existing settings for KHBH. The text is returned with its leading "["
     * kept, which the "[0" test in onCreate relies on. The failure cases match WebGetType.
     */
    private String WebGetBaseDis(String KHBH) {
        String tmpStr,DCODE,UID,UCHK,UTOK,ph,tmpurl;
        tmpStr = "";
        DCODE  = tmpApp.PGetDCODE();
        ph = tmpApp.PGetPcode();
        if (ph.length() > 9) {
            UID = ph.substring(8);
        } else {
            UID = ph;
        }
        UCHK = tmpApp.PGetSecond();
        UTOK = tmpApp.PGetDTOK();

        tmpurl = "http://"+tmpApp.PGetUrl()+"/mp/T2BaseDis.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&KHBH="+KHBH;

        Random r = new Random();
        int intR = r.nextInt(10000);
        String StrRand = Integer.toString(intR);
        //防止缓冲
        tmpurl += "&RndID="+StrRand;
        try {
            URL url = new URL(tmpurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String temp;
                while((temp=br.readLine())!=null){
                    sb.append(temp);
                }
                temp = sb.toString();
                int k;
                k = temp.indexOf("]}", 0);
                if(k>0){
                    // For the reply "{[0,x]}", k is 5 and the result is "[0,x]": only the first
                    // character is dropped.
                    tmpStr = temp.substring(1,k+1);
                }
            }
        }catch(Exception e)
        {
            String MStart;
            MStart = tmpApp.PGetMsgNetData();
            Intent iM = new Intent();
            iM.putExtra("MMSG", MStart);
            iM.setClass(T2basecard.this, Mymsg.class);
            startActivityForResult(iM, 400);
            return "";
        }
        return tmpStr;
    }

    /**
     * URL-encodes a value as UTF-8. UTF-8 is a charset every Java platform must support, so the
     * catch is not expected to run; if it did, the result would be "".
     */
    private String GetURLCode(String strPass){
        String tmpurl = "";
        try {
            // A space becomes "+" and "&" becomes "%26", so "a b&c" becomes "a+b%26c".
            tmpurl = URLEncoder.encode(strPass,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tmpurl;
    }

    /**
     * Sends one card setting: customer KID, card ID CID, type index CTY, period index CYX and
     * password CMM. It returns the server's result code, with the same parsing and failure
     * handling as WebGetType.
     */
    private String WebSetCard(String KID, String CID, String CTY, String CYX, String CMM) {
        String tmpStr,tmpxs,DCODE,UID,UCHK,UTOK,ph,tmpurl;
        tmpStr = "";
        DCODE  = tmpApp.PGetDCODE();
        ph = tmpApp.PGetPcode();
        if (ph.length() > 9) {
            UID = ph.substring(8);
        } else {
            UID = ph;
        }
        UCHK = tmpApp.PGetSecond();
        UTOK = tmpApp.PGetDTOK();

        tmpurl = "http://"+tmpApp.PGetUrl()+"/mp/T2BaseCard.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK;
        // Only CMM is URL-encoded. The other values are appended exactly as given.
        tmpurl += "&KID="+KID+"&CID="+CID+"&CTY="+CTY+"&CYX="+CYX+"&CMM="+GetURLCode(CMM);

        Random r = new Random();
        int intR = r.nextInt(10000);
        String StrRand = Integer.toString(intR);
        //防止缓冲
        tmpurl += "&RndID="+StrRand;
        try {
            URL url = new URL(tmpurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String temp;
                while((temp=br.readLine())!=null){
                    sb.append(temp);
                }
                temp = sb.toString();
                int k;
                k = temp.indexOf("]}", 0);
                if(k>0){
                    // Same two-step cut as in WebGetType, so the reply "{[2]}" returns "2".
                    tmpxs = temp.substring(1,k+1);
                    ph = tmpxs.substring(1,tmpxs.length()-1);
                    tmpStr = ph;
                }
            }
        }catch(Exception e)
        {
            String MStart;
            MStart = tmpApp.PGetMsgNetData();
            Intent iM = new Intent();
            iM.putExtra("MMSG", MStart);
            iM.setClass(T2basecard.this, Mymsg.class);
            startActivityForResult(iM, 400);
            return "";
        }
        return tmpStr;
    }

    /**
     * Same WebView setup as the other screens, applied to this layout's view and then loading the
     * given address. It is called once from onCreate.
     */
    private void init(String tmpurl) {
        myweb = (WebView) findViewById(R.id.t2_card_webview);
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
