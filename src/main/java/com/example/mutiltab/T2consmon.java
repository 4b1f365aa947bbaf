/*
 * Shows a customer's consumption summary, lets the user enter a payment and posts it to a web
 * service. onCreate fetches the customer's comma-separated fields and the payment-type list over
 * HTTP GET, fills the views and wires three buttons. The OK handler checks the entered amounts
 * against the displayed balances before sending them through WebSetCons. The three Web* methods
 * share one pattern: session values from MyApp, a random RndID, and extraction of the text between
 * the first two and last two characters of a body ending in "]}". onActivityResult writes a value
 * returned by a child activity into the fmoney field.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T2consmon extends AppCompatActivity {

    private static final String TAG = null;
    private ImageButton t2_back;
    private Button t2_ok,t2_qchk;
    private TextView t2_renxh,t2_khbh,t2_gmdate,t2_ymoney,t2_ysk,t2_qk,t2_sy,t2_fmoney;
    private Spinner t2_zftype;
    private EditText t2_inmoney,t2_dmoney;
    /**
     * Application object holding session values (agent, customer number, host, token) and the
     * message texts shown on errors.
     */
    private MyApp tmpApp;
    /**
     * Customer fields split from WebGetConsDis; index 0 is shown as RENXH and sent back as RENXH
     * when saving, so it must be filled before OK is pressed.
     */
    private String[] bdis;
    /**
     * Payment-type items backing the spinner; the first entry is always the fixed "无" item added
     * in onCreate.
     */
    private String[] zftype;

    /**
     * All network calls here run synchronously inside onCreate and the click handlers, so the
     * screen waits for each response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // no title
        getSupportActionBar().hide(); //  hide title bar
        setContentView(R.layout.activity_t2consmon);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle)); //改变状态栏颜色
        tmpApp = (MyApp) getApplication();
        String AID = tmpApp.PGetAID(); //代理商

        String KHBH = tmpApp.PGetKHBH(); //当前客户编号
        String rdis ;
        try {
            // Returns "" on a non-200 status, on a body without "]}", or after a network
            // exception, in which case an error screen has also been opened.
            rdis = WebGetConsDis(AID,KHBH); //WEB服务读取客户信息，返回第一行
            if (!rdis.equals("")) {
                // Six comma-separated fields are read (indexes 0 to 5); a shorter result throws
                // ArrayIndexOutOfBounds, which lands in the catch below.
                bdis = rdis.split(",");
                String cons = bdis[0]; //RENXH
                t2_renxh = (TextView) findViewById(R.id.t2_csm_renxh);
                t2_renxh.setText(cons);

                // Builds the label as NAME(KHBH), e.g. name "Li" and number "1001" give
                // "Li(1001)".
                String cuslab = tmpApp.PGetKHBH();
                cuslab = tmpApp.PGetNAME() + "(" + cuslab + ")";
                t2_khbh = (TextView) findViewById(R.id.t2_csm_name);
                t2_khbh.setText(cuslab);

                cuslab = bdis[1];
                t2_gmdate = (TextView) findViewById(R.id.t2_csm_gmdate);
                t2_gmdate.setText(cuslab);

                cuslab = bdis[2];
                t2_ymoney = (TextView) findViewById(R.id.t2_csm_ymoney);
                t2_ymoney.setText(cuslab);

                cuslab = bdis[3];
                t2_ysk = (TextView) findViewById(R.id.t2_csm_ysk);
                t2_ysk.setText(cuslab);

                cuslab = bdis[4];
                t2_qk = (TextView) findViewById(R.id.t2_csm_qk);
                t2_qk.setText(cuslab);

                cuslab = bdis[5];
                t2_sy = (TextView) findViewById(R.id.t2_csm_sy);
                t2_sy.setText(cuslab);
            }

            // Prepending "无," keeps at least one spinner item: an empty service result gives "无,",
            // which split turns into just ["无"] because trailing empty strings are dropped.
            String ftype = "无," + WebGetZftype();
            zftype = ftype.split(",");
            t2_zftype = (Spinner) findViewById(R.id.t2_csm_zftype);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, zftype);
            t2_zftype.setAdapter(adapter);

            // Defaulting the amount fields to "0" lets the OK handler parse them even if the user
            // leaves them untouched.
            t2_inmoney = (EditText) findViewById(R.id.t2_csm_inmoney);
            t2_inmoney.setText("0");
            t2_dmoney = (EditText) findViewById(R.id.t2_csm_dmoney);
            t2_dmoney.setText("0");
            t2_fmoney = (TextView) findViewById(R.id.t2_csm_fmoney);
            t2_fmoney.setText("0");
    } catch (Exception e) {
            // Any failure above shows the start message and returns before the buttons get their
            // listeners, so none of them respond on this screen.
            String etapp = tmpApp.PGetMsgStart();
            Intent mmsg = new Intent();
            mmsg.putExtra("MMSG", etapp);
            mmsg.setClass(T2consmon.this, Mymsg.class);
            startActivityForResult(mmsg, 400);
            return;
        }

        t2_qchk = findViewById(R.id.t2_csm_qchk);
        t2_qchk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String AID = tmpApp.PGetAID(); //代理商
                String KHBH = tmpApp.PGetKHBH(); //当前用户编号

                // Joins customer number and agent with an underscore, e.g. "1001" and "88" give
                // "1001_88", passed to the selection screen as MNIS.
                String ppat=KHBH+"_"+AID;
                Intent chk = new Intent();
                chk.putExtra("MNIS", ppat);
                chk.setClass(T2consmon.this, T2conponsel.class);
                // The chosen value comes back through onActivityResult and lands in the fmoney
                // field.
                startActivityForResult(chk, 0);
            }
        });


        t2_ok = findViewById(R.id.t2_csm_ok);
        t2_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    hideKeyboard(view); //主动隐藏键盘
                    // Views are looked up again on each click, so the handler reads the current
                    // on-screen text rather than anything cached at startup.
                    t2_qk = (TextView) findViewById(R.id.t2_csm_qk);
                    String qkmoney = t2_qk.getText().toString();
                    float summv = 0.0f, inmv = 0.0f,dnmv=0.0f,fnmv=0.0f;
                    t2_inmoney = (EditText) findViewById(R.id.t2_csm_inmoney);
                    String tmpurl=t2_inmoney.getText().toString();
                    t2_dmoney = (EditText) findViewById(R.id.t2_csm_dmoney);
                    String dnmoney=t2_dmoney.getText().toString();
                    t2_fmoney = (TextView) findViewById(R.id.t2_csm_fmoney);
                    String fnmoney=t2_fmoney.getText().toString();
                    t2_sy = (TextView) findViewById(R.id.t2_csm_sy);
                    String dsy=t2_sy.getText().toString();

                    t2_zftype = (Spinner) findViewById(R.id.t2_csm_zftype);
                    String zftype= t2_zftype.getSelectedItem().toString();

                    // Parsing each field as float also catches non-numeric text:
                    // NumberFormatException drops into the catch below and nothing is sent.
                    summv = Float.parseFloat(qkmoney);
                    inmv = Float.parseFloat(tmpurl);
                    dnmv= Float.parseFloat(dnmoney);
                    fnmv= Float.parseFloat(fnmoney);
                    float syv= Float.parseFloat(dsy);
                    // The stored-value amount may not exceed the SY figure shown, e.g. DMONEY 50
                    // against SY 40 is rejected.
                    if (dnmv>syv){
                        String ettm = "储值金额错误";
                        Intent ettms = new Intent();
                        ettms.putExtra("MMSG", ettm);
                        ettms.setClass(T2consmon.this, Mymsg.class);
                        startActivityForResult(ettms, 400);
                        return;
                    }

                    // BigDecimal keeps the total exact: INMONEY 30 + DMONEY 20 + FMONEY 0 = 50
                    // against a QK of 40 compares greater than zero, so the save is refused; a
                    // total equal to QK is accepted.
                    if (new BigDecimal(tmpurl).add(new BigDecimal(dnmoney)).add(new BigDecimal(fnmoney)).compareTo(new BigDecimal(qkmoney))>0){
                        String ettm = "收款金额错误";
                        Intent ettms = new Intent();
                        ettms.putExtra("MMSG", ettm);
                        ettms.setClass(T2consmon.this, Mymsg.class);
                        startActivityForResult(ettms, 400);
                        return;
                    }
                    // Disabled before the blocking request and re-enabled only on failure, since
                    // success closes the activity.
                    t2_ok.setEnabled(false); //防止重复触发
                    String khbh = tmpApp.PGetKHBH();
                    String renxh=bdis[0];
                    // FCODE is always sent empty from here; the spinner text goes as ZFTYPE,
                    // including "无" when no type is chosen.
                    String retok = WebSetCons(khbh,renxh,tmpurl,dnmoney,fnmoney,"",zftype );

                    // Only the exact reply "2" counts as saved; anything else, including "" from a
                    // network error, shows the execution-error message.
                    if (retok.equals("2")) {
                        Toast toast = Toast.makeText(T2consmon.this, "保存成功", Toast.LENGTH_LONG);
                        toast.show();
                        finish();
                    } else {
                        t2_ok.setEnabled(true);
                        String ettm = tmpApp.PGetMsgExecErr();
                        Intent ettms = new Intent();
                        ettms.putExtra("MMSG", ettm);
                        ettms.setClass(T2consmon.this, Mymsg.class);
                        startActivityForResult(ettms, 400);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t2_back = (ImageButton) findViewById(R.id.t2_csm_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view); //主动隐藏键盘
                finish();
            }
        });

    }
    /**
     * 隐藏软键盘
     * @param view
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends one payment as query parameters and returns the extracted reply text, or "" when the
     * call fails or the reply lacks "]}".
     */
    private String WebSetCons(String KHBH, String RENXH, String INMONEY, String DMONEY,String FMONEY,String FCODE,String ZFTYPE) { //浏览器访问获得URL中XML字符串
        String rstval = "";  //网络返回内容

        String rnd=""; //随机数
        String dcode = tmpApp.PGetDCODE(); //DB标识
        String ucode = tmpApp.PGetPcode(); //用户ID
        String webhost = tmpApp.PGetUrl(); //本地HOST
        String ucheck = tmpApp.PGetSecond(); //用户标识
        String utok = tmpApp.PGetDTOK(); //访问令牌

        // Codes longer than nine characters keep only the part from index 8 on, e.g. a
        // 12-character code keeps its last four; a nine-character code is sent whole.
        if (ucode.length() > 9) {
            ucode = ucode.substring(8); //简化户编号
        }
        // RndID is a number from 0 to 9999, so repeated identical requests usually carry different
        // URLs.
        Random rand = new Random();
        int nd = rand.nextInt(10000);
        rnd = Integer.toString(nd); //转为字符串
        // Only ZFTYPE passes through GetURLCode; the other values are concatenated into the query
        // string as they are.
        String weburl="http://" + webhost + "/mp/T2ConsMonSet.aspx?DCODE="+dcode+"&UID="+ucode+"&UCHK="+ucheck+"&UTOK="+utok+"&RENXH="+RENXH+"&KHBH="+KHBH+"&INMONEY="+INMONEY+"&DMONEY="+DMONEY+"&FMONEY="+FMONEY+"&FCODE="+FCODE+"&ZFTYPE="+GetURLCode(ZFTYPE)+"&RndID=" + rnd;
        try {
            HttpURLConnection urlConnection = null;
            URL url = new URL(weburl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are in milliseconds, so each phase may block up to 50
            // seconds.
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");

            urlConnection.connect();
            int retCode = urlConnection.getResponseCode();
            // Any status other than 200 leaves rstval as "" without showing an error screen.
            if (retCode == 200) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String xmlstring = stringBuilder.toString();
                // For a body "{[abc]}", "]}" is found at 5, substring(1, 6) gives "[abc]", and
                // dropping the first and last characters leaves "abc"; a marker at index 0 or none
                // at all leaves "".
                int tmps = xmlstring.indexOf("]}", 0);
                if (tmps > 0) {
                    xmlstring = xmlstring.substring(1, tmps + 1);
                    xmlstring = xmlstring.substring(1, xmlstring.length() - 1);
                    rstval = xmlstring;
                }
            }
        } catch (Exception e) {
            // Opens the network-error screen but still returns the empty rstval, so callers must
            // handle "" as well.
            String etapp = tmpApp.PGetMsgNetData();
            Intent mmsg = new Intent();
            mmsg.putExtra("MMSG", etapp);
            mmsg.setClass(T2consmon.this, Mymsg.class);
            startActivityForResult(mmsg, 400);
        }
        return rstval;
    }
    /**
     * Fetches the customer summary line; note that the AID argument travels in the RENXH query
     * parameter, not in one named AID.
     */
    private String WebGetConsDis(String AID, String KHBH) { //浏览器访问获得URL中XML字符串
        String rstval = "";  //网络返回内容
        String rnd=""; //随机数
        String dcode = tmpApp.PGetDCODE(); //DB标识
        String ucode = tmpApp.PGetPcode(); //用户ID
        String webhost = tmpApp.PGetUrl(); //本地HOST
        String ucheck = tmpApp.PGetSecond(); //用户标识
        String utok = tmpApp.PGetDTOK(); //访问令牌

        if (ucode.length() > 9) {
            ucode = ucode.substring(8); //简化户编号
        }
        Random rand = new Random();
        int nd = rand.nextInt(10000);
        rnd = Integer.toString(nd); //转为字符串
        // Same URL layout as the save call but against the read page, with only the agent and
        // customer number added.
        String weburl="http://" + webhost + "/mp/T2ConsMonGet.aspx?DCODE="+dcode+"&UID="+ucode+"&UCHK="+ucheck+"&UTOK="+utok+"&RENXH="+AID+"&KHBH="+KHBH+"&RndID=" + rnd;
        try {
            HttpURLConnection urlConnection = null;
            URL url = new URL(weburl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");

            urlConnection.connect();
            int retCode = urlConnection.getResponseCode();
            if (retCode == 200) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String xmlstring = stringBuilder.toString();
                int tmps = xmlstring.indexOf("]}", 0);
                if (tmps > 0) {
                    xmlstring = xmlstring.substring(1, tmps + 1);
                    xmlstring = xmlstring.substring(1, xmlstring.length() - 1);
                    rstval = xmlstring;
                }
            }
        } catch (Exception e) {
            String etapp = tmpApp.PGetMsgNetData();
            Intent mmsg = new Intent();
            mmsg.putExtra("MMSG", etapp);
            mmsg.setClass(T2consmon.this, Mymsg.class);
            startActivityForResult(mmsg, 400);
        }
        return rstval;
    }
    /**
     * Fetches the comma-separated list of payment types for the spinner; the parsing and error
     * handling match the other two requests.
     */
    private String WebGetZftype() { //浏览器访问获得URL中XML字符串
        String rstval = "";  //网络返回内容

        String rnd=""; //随机数
        String dcode = tmpApp.PGetDCODE(); //DB标识
        String ucode = tmpApp.PGetPcode(); //用户ID
        String webhost = tmpApp.PGetUrl(); //本地HOST
        String ucheck = tmpApp.PGetSecond(); //用户标识
        String utok = tmpApp.PGetDTOK(); //访问令牌

        if (ucode.length() > 9) {
            ucode = ucode.substring(8); //简化户编号
        }
        Random rand = new Random();
        int nd = rand.nextInt(10000);
        rnd = Integer.toString(nd); //转为字符串
        String weburl="http://" + webhost + "/mp/T2conmontype.aspx?DCODE="+dcode+"&UID="+ucode+"&UCHK="+ucheck+"&UTOK="+utok+"&RndID=" + rnd;
        try {
            HttpURLConnection urlConnection = null;
            URL url = new URL(weburl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");

            urlConnection.connect();
            int retCode = urlConnection.getResponseCode();
            if (retCode == 200) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String xmlstring = stringBuilder.toString();
                // Logs the raw reply body before extraction, with TAG as the log tag.
                Log.i(TAG, xmlstring);
                int tmps = xmlstring.indexOf("]}", 0);
                if (tmps > 0) {
                    xmlstring = xmlstring.substring(1, tmps + 1);
                    xmlstring = xmlstring.substring(1, xmlstring.length() - 1);
                    rstval = xmlstring;
                }
            }
        } catch (Exception e) {
            String etapp = tmpApp.PGetMsgNetData();
            Intent mmsg = new Intent();
            mmsg.putExtra("MMSG", etapp);
            mmsg.setClass(T2consmon.this, Mymsg.class);
            startActivityForResult(mmsg, 400);
        }
        return rstval;
    }
    /**
     * URL-encodes a value as UTF-8, e.g. a space becomes "+" and Chinese text becomes
     * percent-escaped bytes; returns "" only if the encoding is unsupported.
     */
    private String GetURLCode(String s) {
        String s1 = "";
        try {
            s1 = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s1;
    }
    @Override
    protected void onActivityResult(int RequestCode, int ResultCode, Intent mydata) {
        if (ResultCode == RESULT_OK) {
            // getExtras() is read without a null check, so a RESULT_OK reply must carry an extras
            // bundle.
            String tmpind = mydata.getExtras().getString("MNVAL");
            t2_fmoney = (TextView) findViewById(R.id.t2_csm_fmoney);
            t2_fmoney.setText(tmpind);
        }
    }

}
