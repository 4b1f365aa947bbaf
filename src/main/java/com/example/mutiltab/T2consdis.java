/*
 * Shows one order's details on an Android screen and offers actions on it. onCreate fetches a
 * record for the id from tmpApp.PGetAID(), splits it into fields shown in TextViews, loads a list
 * page for the same id into a WebView, and then wires the buttons. The buttons check single
 * characters of the tmpApp.PGetCON() string and read the displayed values back out of the views.
 * They then either call the server (cancel, e-sign status, e-sign start, print data) or hand off
 * to other activities (payment, QR check, SMS, printer). The request helpers build a GET URL from
 * tmpApp values plus a random RndID and cut the reply at the "]}" marker. On an exception they
 * open Mymsg and return an empty string, which the callers treat as no result. All network calls
 * run on the calling thread, inside onCreate or a click handler.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class T2consdis extends AppCompatActivity {

    private static final String TAG = null;
    /**
     * View references filled by findViewById in onCreate. Several click handlers look the same
     * views up again before reading their text, so the displayed text, not a separate model, is
     * the source for later actions.
     */
    private TextView t2_renxh;
    private TextView t2_khbh;
    private TextView t2_gmdate;
    private TextView t2_depart;
    private TextView t2_splayer;
    private TextView t2_shaddr;
    private TextView t2_shphn;
    private TextView t2_stype;
    private TextView t2_ymoney;
    private TextView t2_dmoney;
    private TextView t2_inmoney;
    private TextView t2_flow;
    private TextView t2_pms;
    private TextView t2_ksend;
    private TextView t2_ksid;
    private TextView t2_pchk;
    private TextView t2_pcon;
    private TextView t2_wacode;
    private LinearLayout t2_lesign;
    private TextView t2_tesign;


    /**
     * Application object. It supplies the order id, customer number, name, the per-character
     * permission string, the server host and the session values that go into every request URL.
     */
    private MyApp tmpApp;
    private Button t2_cancel;
    private Button t2_mon;
    private Button t2_chk;
    private Button t2_prn;
    private Button t2_besign;
    private Button t2_sms;
    private ImageButton t2_back;

    /**
     * Holds the comma-split fields of the "[0" record from the last successful parse in onCreate.
     */
    private String[] bdis;

    /**
     * WebView that ConsList/init load with the ConsDisLst page for the current id.
     */
    private WebView myweb;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Requires a theme that provides a support action bar, because getSupportActionBar()
        // returns null otherwise.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2consdis);

        Window wrow = this.getWindow();
        // Colors the status bar with the app's title color, since the title bar itself is removed
        // above.
        wrow.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        // The cast only succeeds when the manifest's application class is MyApp.
        tmpApp = (MyApp) getApplication();

        String renxh = tmpApp.PGetAID();

        try {
            // Network call on the UI thread. An exception inside it is caught by the helper, so an
            // empty string comes back instead of a throw.
            String res = WebGetConsDis(renxh);

            // One retry only. If the second call is also empty, the length check below skips all
            // field filling, but the WebView list is still loaded.
            if (res.equals("")) res = WebGetConsDis(renxh);

            // A reply of two characters or fewer is treated as no data and leaves every detail
            // view at its layout default.
            if (res.length() > 2) {
                // The reply is split into ";"-separated records, and only a record whose first two
                // characters are "[0" is used. When several match, the last one wins.
                String[] resarr = res.split(";");
                String decret = "";
                for (int i=0; i<resarr.length; i++){
                    // A segment shorter than two characters makes substring throw, which jumps to
                    // the catch below and skips the rest of setup.
                    String recno = resarr[i].substring(0, 2);
                    if (recno.equals("[0")) decret = resarr[i];
                }

                if (decret.length() > 2) {
                    // Drops the three-character "[0," prefix and the final character. For example,
                    // "[0,A,B,C]" becomes "A,B,C" before it is split on commas. Any field that
                    // itself contains a comma shifts every later index.
                    decret = decret.substring(3, decret.length() - 1);
                    String[] resflds = decret.split(",");
                    bdis = resflds;
                    // Fields are read by fixed position: 0 id, 1 to 3 date/depart/splayer, 5 to 16
                    // the remaining views. Index 4 is not displayed. Fewer than 17 fields throws
                    // ArrayIndexOutOfBoundsException into the catch.
                    String srenxh = resflds[0];
                    t2_renxh = (TextView) findViewById(R.id.t2_ecd_renxh);
                    t2_renxh.setText(srenxh);

                    String khbh = tmpApp.PGetKHBH();
                    // The view text is built as NAME(KHBH). The cancel, payment and e-sign
                    // handlers later cut the customer number back out of this text by position, so
                    // the format must not change.
                    khbh = tmpApp.PGetNAME() + "(" + khbh + ")";
                    t2_khbh = (TextView) findViewById(R.id.t2_ecd_name);
                    t2_khbh.setText(khbh);

                    String gmdate = resflds[1];
                    t2_gmdate = (TextView) findViewById(R.id.t2_ecd_gmdate);
                    t2_gmdate.setText(gmdate);

                    String depart = resflds[2];
                    t2_depart = (TextView) findViewById(R.id.t2_ecd_depart);
                    t2_depart.setText(depart);

                    String splayer = resflds[3];
                    t2_splayer = (TextView) findViewById(R.id.t2_ecd_splayer);
                    t2_splayer.setText(splayer);

                    String shaddr = resflds[5];
                    t2_shaddr = (TextView) findViewById(R.id.t2_ecd_shaddr);
                    t2_shaddr.setText(shaddr);

                    String shphn = resflds[6];
                    t2_shphn = (TextView) findViewById(R.id.t2_ecd_shphn);
                    t2_shphn.setText(shphn);

                    String stype = resflds[7];
                    t2_stype = (TextView) findViewById(R.id.t2_ecd_stype);
                    t2_stype.setText(stype);

                    String ymoney = resflds[8];
                    t2_ymoney = (TextView) findViewById(R.id.t2_ecd_ymoney);
                    t2_ymoney.setText(ymoney);

                    String dmoney = resflds[9];
                    t2_dmoney = (TextView) findViewById(R.id.t2_ecd_dmoney);
                    t2_dmoney.setText(dmoney);

                    String inmoney = resflds[10];
                    t2_inmoney = (TextView) findViewById(R.id.t2_ecd_inmoney);
                    t2_inmoney.setText(inmoney);

                    String flow = resflds[11];
                    t2_flow = (TextView) findViewById(R.id.t2_ecd_flow);
                    t2_flow.setText(flow);

                    String pms = resflds[12];
                    t2_pms = (TextView) findViewById(R.id.t2_ecd_pms);
                    t2_pms.setText(pms);

                    String ksend = resflds[13];
                    t2_ksend = (TextView) findViewById(R.id.t2_ecd_ksend);
                    t2_ksend.setText(ksend);

                    String ksid = resflds[14];
                    t2_ksid = (TextView) findViewById(R.id.t2_ecd_ksid);
                    t2_ksid.setText(ksid);

                    String pchk = resflds[15];
                    t2_pchk = (TextView) findViewById(R.id.t2_ecd_pchk);
                    t2_pchk.setText(pchk);

                    String pcon = resflds[16];
                    t2_pcon = (TextView) findViewById(R.id.t2_ecd_pcon);
                    t2_pcon.setText(pcon);

                    t2_wacode = (TextView) findViewById(R.id.t2_ecd_wacode);

                    String wacode = "00000000";

                    // The wacode field is optional. With 18 or fewer fields, the fixed "00000000"
                    // default is shown instead.
                    if (resflds.length > 18) wacode = resflds[18];

                    t2_wacode.setText(wacode);

                    String myPcon = tmpApp.PGetCON();
                    String esign = "0";
                    // Character 40 of the permission string decides whether the e-sign panel is
                    // shown. A string of 40 characters or fewer keeps the default "0" and hides
                    // the panel.
                    if (myPcon.length() > 40) esign = myPcon.substring(40, 41);
                    t2_lesign = (LinearLayout) findViewById(R.id.t2_ecd_lesign);

                    // Only "3" shows the panel. Its status text comes from field 17 when present,
                    // otherwise it stays at the "not started" label.
                    if (esign.equals("3")) {
                        t2_lesign.setVisibility(View.VISIBLE);

                        String tesign = "合同未发起";

                        if (resflds.length > 17) tesign = resflds[17];

                        t2_tesign = (TextView) findViewById(R.id.t2_ecd_tesign);
                        t2_tesign.setText(tesign);
                    } else {
                        t2_lesign.setVisibility(View.GONE);
                    }

                }

            }

            // Reached only when nothing above threw. It loads the order list page into the WebView
            // for the same id.
            ConsList(renxh);

        } catch (Exception ef) {
            // Reuses renxh to carry the start-up error text to Mymsg. The return means none of the
            // button listeners below are attached in this case.
            renxh = tmpApp.PGetMsgStart();
            Intent in = new Intent();
            in.putExtra("MMSG", renxh);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return;
        }

        // Cancel: gated by character 36, blocked for an order that is both "已审核" and "手动审核", then
        // sent to the server with the customer number and id.
        t2_cancel = (Button) findViewById(R.id.t2_ecd_cancel);
        t2_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {

                    String myPcon = tmpApp.PGetCON();

                    // The permission string must be at least 37 characters. A shorter one throws,
                    // and the exception only reaches printStackTrace below.
                    String scon = myPcon.substring(36, 37);

                    if (scon.equals("0")) {
                        String msg = "没有撤销权限";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    t2_pchk = (TextView) findViewById(R.id.t2_ecd_pchk);
                    String spchk = t2_pchk.getText().toString();

                    t2_pcon = (TextView) findViewById(R.id.t2_ecd_pcon);
                    String spcon = t2_pcon.getText().toString();

                    // Both conditions must hold to block the cancel. An approved order that was
                    // not manually approved can still be cancelled.
                    if (spchk.equals("已审核") && spcon.equals("手动审核")) {
                        String msg = "订单已审核，不能撤销";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    String renxh = tmpApp.PGetAID();

                    t2_khbh = (TextView) findViewById(R.id.t2_ecd_name);

                    String khbh = t2_khbh.getText().toString();

                    // Takes the last 11 characters and drops the final ")". For example,
                    // "Li(1234567890)" gives "1234567890". The customer number must be exactly 10
                    // characters, and text under 11 characters throws.
                    khbh = khbh.substring(khbh.length() - 11).substring(0, 10);

                    String res = WebSetEsf(khbh, renxh);

                    // Only the reply "2" counts as success. It shows a toast and closes this
                    // screen. Any other reply, including the empty one from a failed request,
                    // shows the generic execution-error message.
                    if (res.equals("2")) {
                        String msg = "撤销成功";
                        Toast.makeText(T2consdis.this, msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        String msg = tmpApp.PGetMsgExecErr();
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });

        // Payment: gated by character 26, then starts T2consmon.
        t2_mon = (Button) findViewById(R.id.t2_ecd_mon);
        t2_mon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {

                    String myPcon = tmpApp.PGetCON();

                    String scon = myPcon.substring(26, 27);

                    if (scon.equals("0")) {
                        String msg = "没有收款权限";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    t2_khbh = (TextView) findViewById(R.id.t2_ecd_name);

                    String khbh = t2_khbh.getText().toString();

                    khbh = khbh.substring(khbh.length() - 11).substring(0, 10);

                    // The customer number is handed over through tmpApp rather than as an intent
                    // extra, so it must be set before startActivity.
                    tmpApp.PSetKHBH(khbh);

                    Intent intent = new Intent(T2consdis.this, T2consmon.class);

                    startActivity(intent);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });

        // QR check: no permission gate. It packs displayed values into one string stored with
        // PSetHDBH and opens T2conschkqrcode.
        t2_chk = (Button) findViewById(R.id.t2_ecd_chk);
        t2_chk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                String smanger = tmpApp.PGetNAME();

                t2_gmdate = (TextView) findViewById(R.id.t2_ecd_gmdate);
                String sgmdate = t2_gmdate.getText().toString();

                t2_splayer = (TextView) findViewById(R.id.t2_ecd_splayer);
                String splayer = t2_splayer.getText().toString();

                t2_ymoney = (TextView) findViewById(R.id.t2_ecd_ymoney);
                // The ymoney view's text, field 8, is the fourth item in the packed string.
                String sdmoney = t2_ymoney.getText().toString();

                t2_stype = (TextView) findViewById(R.id.t2_ecd_stype);
                String sstyp = t2_stype.getText().toString();

                // Comma-joined in a fixed order: name, date, splayer, ymoney, stype. For example,
                // "N,G,S,Y,T". A comma inside any value would shift the later items.
                smanger = smanger + "," + sgmdate + "," + splayer + "," + sdmoney + "," + sstyp;

                tmpApp.PSetHDBH(smanger);

                Intent intent = new Intent(T2consdis.this, T2conschkqrcode.class);

                startActivity(intent);

            }

        });


        // Print: fetches print data for the current id and passes it to Mainprinter as the RENXH
        // extra, with USEL set to "0".
        t2_prn = (Button) findViewById(R.id.t2_ecd_prn);
        t2_prn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {

                    String renxh = tmpApp.PGetAID();

                    String res = WebGetPoscon(renxh);

                    // An empty reply, which covers both a non-200 status and an exception, makes
                    // the tap do nothing. The exception case also shows the network message from
                    // the helper.
                    if (res.equals("")) return;

                    Intent intent = new Intent();
                    intent.putExtra("USEL", "0");
                    intent.putExtra("RENXH", res);
                    intent.setClass(T2consdis.this, Mainprinter.class);
                    startActivity(intent);


                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        });


        // Tapping the status text refreshes the e-sign state from the server. The listener is
        // attached even when the panel is GONE, so t2_ecd_tesign must exist in the layout.
        t2_tesign = (TextView) findViewById(R.id.t2_ecd_tesign);
        t2_tesign.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t2_besign = (Button) findViewById(R.id.t2_ecd_besign);

                t2_tesign = (TextView) findViewById(R.id.t2_ecd_tesign);

                String tesest = t2_tesign.getText().toString();

                // A contract already shown as signed is not re-queried. The tap only makes sure
                // the start button stays disabled.
                if (tesest.equals("合同已签署")) {

                    t2_besign.setEnabled(false);

                    return;
                }

                String renxh = tmpApp.PGetAID();

                String res = WebEsignChk(renxh);

                // An empty server reply is shown as "合同未发起", the same label that the start button
                // requires before it will proceed.
                if (res.equals("")) res = "合同未发起";

                t2_tesign.setText(res);

                if (res.equals("合同已签署")) {

                    t2_besign.setEnabled(false);

                }

            }

        });



        // Starting an e-sign runs four steps in order: permission check, status check, customer
        // lookup and sign file lookup, then the sign request. Each step stops with a Mymsg message
        // on failure.
        t2_besign = (Button) findViewById(R.id.t2_ecd_besign);
        t2_besign.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {

                    String myPcon = tmpApp.PGetCON();

                    String scon = myPcon;

                    // Character 37 is the gate. If the string has 37 characters or fewer, the
                    // whole string is compared instead, so only a string that is exactly "0" is
                    // refused.
                    if (myPcon.length() > 37) scon = myPcon.substring(37, 38);

                    if (scon.equals("0")) {
                        String msg = "没有发起合同权限";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    t2_tesign = (TextView) findViewById(R.id.t2_ecd_tesign);

                    String tesest = t2_tesign.getText().toString();

                    // Proceeds only from the "合同未发起" state. Any other label, including one set by
                    // the status refresh, is refused.
                    if (!tesest.equals("合同未发起")) {
                        String msg = "合同已签署或等待客户签署";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    String renxh = tmpApp.PGetAID();

                    t2_khbh = (TextView) findViewById(R.id.t2_ecd_name);

                    String khbh = t2_khbh.getText().toString();

                    khbh = khbh.substring(khbh.length() - 11).substring(0, 10);

                    String userId = GetCusId(khbh);

                    // Falls back to the account lookup only when the id lookup returns empty. If
                    // the first lookup threw, both lookups show a network message.
                    if (userId.equals("")) userId = GetCusAccount(khbh);

                    if (userId.equals("")) {
                        String msg = "顾客未认证且手机号未填写";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    String fileId = GetSignFile(khbh, renxh);

                    if (fileId.equals("")) {
                        String msg = "合同文件正在更新转换中，请稍后再试";
                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);
                        return;
                    }

                    // The button is disabled before the sign request so a repeated tap cannot
                    // start a second flow. It is re-enabled only if the request returns empty.
                    t2_besign.setEnabled(false);

                    String signId = StartSign(khbh, fileId);

                    if (signId.equals("")) {

                        t2_besign.setEnabled(true);

                        String msg = "启动签署流程出错";

                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);

                        return;

                    } else {

                        // On success the status text moves to "合同未签署". The start button is left
                        // disabled and the status-tap refresh is the way to follow progress.
                        t2_tesign.setText("合同未签署");

                        String msg = "合同签署已发出，正等待客户签署";

                        Intent in = new Intent();
                        in.putExtra("MMSG", msg);
                        in.setClass(T2consdis.this, Mymsg.class);
                        startActivityForResult(in, 400);

                    }

                } catch (Exception ee) {

                    ee.printStackTrace();

                }

            }

        });


        // SMS: gated by character 28, then opens T2consms with the id as the RENXH extra.
        t2_sms = (Button) findViewById(R.id.t2_ecd_sms);
        t2_sms.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                String myPcon = tmpApp.PGetCON();

                // This handler has no try block, so a permission string shorter than 29 characters
                // throws out of onClick.
                String scon = myPcon.substring(28, 29);

                if (scon.equals("0")) {
                    String msg = "没有发送短信权限";
                    Intent in = new Intent();
                    in.putExtra("MMSG", msg);
                    in.setClass(T2consdis.this, Mymsg.class);
                    startActivityForResult(in, 400);
                    return;
                }

                String renxh = tmpApp.PGetAID();

                Intent intent = new Intent();
                intent.putExtra("RENXH", renxh);
                intent.setClass(T2consdis.this, T2consms.class);
                startActivity(intent);

            }

        });

        // Back only closes this activity. No result is set.
        t2_back = (ImageButton) findViewById(R.id.t2_ecd_back);
        t2_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                finish();

            }
        });

    }

    // Check value derived from the current month and day
    private String GetBaseToken() {

        // Uses the device's local calendar, so the value changes at local midnight and follows the
        // device clock and time zone.
        Calendar nowTime = Calendar.getInstance();
        int month = nowTime.get(Calendar.MONTH) + 1;
        int day = nowTime.get(Calendar.DAY_OF_MONTH);

        // Month is 1 to 12 and day is 1 to 31, so the largest sum stays well inside int range. For
        // example, month 3 and day 5 give 411 + 965 + 555 + 511215 = 513146, and 513146 % 100000 =
        // 13146.
        int result = ((month * 137) + (day * 193) + (month * day * 37) + (day * 197 * month * 173)) % 100000;

        String wstk = Integer.toString(result);

        return (wstk);

    }

    /**
     * Looks up a customer value by customer number. It returns the text between the reply's
     * bracket pair, or "" on a non-200 status, on a missing marker or after showing the
     * network-error screen.
     */
    private String GetCusId(String wkey) {

        String wres = "";

        String wrst = tmpApp.PGetUrl();

        Random rnd = new Random();
        // A value from 0 to 9999 added as RndID, so repeated calls usually produce different URLs.
        int wrdm = rnd.nextInt(10000);

        // Parameters are concatenated without URL encoding, so the customer number and host are
        // sent as they stand.
        String wdstr = "http://" + wrst + "/WeLinkes/GetCusSn.ashx?KHBH=" + wkey + "&UCHK=" + GetBaseToken() + "&RndID=" + Integer.toString(wrdm);

        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are 50 seconds each. That is the longest the UI thread can
            // block at each stage.
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line reply is joined into one string
                // before the marker search.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                // For a reply of "{[abc]}", "]}" is found at index 5. substring(1, 6) gives
                // "[abc]", and trimming one character from each end gives "abc". A marker at index
                // 0 or none at all leaves the result "".
                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            // Opening Mymsg from here means the caller may also show its own message for the same
            // empty result.
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }

    /**
     * Same request and trimming as GetCusId, against the account lookup endpoint. The e-sign flow
     * uses it as the fallback when GetCusId returns empty.
     */
    private String GetCusAccount(String wkey) {

        String wres = "";

        String wrst = tmpApp.PGetUrl();

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + wrst + "/WeLinkes/GetCusAccount.ashx?KHBH=" + wkey + "&UCHK=" + GetBaseToken() + "&RndID=" + Integer.toString(wrdm);

        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }


    /**
     * Requests the sign file id for a customer number and order id, with PLINK=con. An empty
     * result makes the e-sign flow ask the user to retry later.
     */
    private String GetSignFile(String wkey, String wrenxh) {

        String wres = "";

        String wrst = tmpApp.PGetUrl();

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + wrst + "/WeLinkes/GetFileFromTemp.ashx?KHBH=" + wkey + "&RENXH=" + wrenxh + "&PLINK=con&UCHK=" + GetBaseToken() + "&RndID=" + Integer.toString(wrdm);

        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }

    /**
     * The second argument is sent as FILEID. The only caller passes the GetSignFile result. A
     * non-empty trimmed reply is treated as the sign request having started.
     */
    private String StartSign(String wkey, String wrenxh) {

        String wres = "";

        String wrst = tmpApp.PGetUrl();

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + wrst + "/WeLinkes/StartSign.ashx?KHBH=" + wkey + "&FILEID=" + wrenxh + "&PLINK=con&UCHK=" + GetBaseToken() + "&RndID=" + Integer.toString(wrdm);

        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }


    /**
     * Fetches the e-sign status text for an order, using the session values from tmpApp. The
     * trimmed reply is shown directly in the status view.
     */
    private String WebEsignChk(String iRen) {

        String wres = "";

        String Dcode = tmpApp.PGetDCODE();
        String Puid = tmpApp.PGetPcode();
        String Prst = tmpApp.PGetUrl();
        String Pcha = tmpApp.PGetSecond();
        String Pntk = tmpApp.PGetDTOK();

        // A pcode longer than 9 characters keeps only what follows its first 8. For example,
        // "ABCDEFGHIJ" becomes "IJ". Values of 9 characters or fewer are sent whole.
        if (Puid.length() > 9) Puid = Puid.substring(8);

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + Prst + "/mp/T2ConsignChk.aspx?DCODE=" + Dcode + "&UID=" + Puid + "&UCHK=" + Pcha + "&UTOK=" + Pntk + "&RENXH=" + iRen + "&PLINK=con&RndID=" + Integer.toString(wrdm);


        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }

    /**
     * Sends the cancel request for a customer number and order id. The caller compares the trimmed
     * reply with "2".
     */
    private String WebSetEsf(String iKey, String iRen) {

        String wres = "";

        String Dcode = tmpApp.PGetDCODE();
        String Puid = tmpApp.PGetPcode();
        String Prst = tmpApp.PGetUrl();
        String Pcha = tmpApp.PGetSecond();
        String Pntk = tmpApp.PGetDTOK();

        if (Puid.length() > 9) Puid = Puid.substring(8);

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + Prst + "/mp/T2ConsCancel.aspx?DCODE=" + Dcode + "&UID=" + Puid + "&UCHK=" + Pcha + "&UTOK=" + Pntk + "&RENXH=" + iRen + "&KHBH=" + iKey + "&RndID=" + Integer.toString(wrdm);


        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }

    /**
     * Unlike the other helpers, this one keeps the outer brackets. It returns everything from the
     * second character through the "]" before "}", which onCreate then splits into "[0"-prefixed
     * records.
     */
    private String WebGetConsDis(String iRen) {

        String wres = "";

        String Dcode = tmpApp.PGetDCODE();
        String Puid = tmpApp.PGetPcode();
        String Prst = tmpApp.PGetUrl();
        String Pcha = tmpApp.PGetSecond();
        String Pntk = tmpApp.PGetDTOK();

        if (Puid.length() > 9) Puid = Puid.substring(8);

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + Prst + "/mp/T2ConsDis.aspx?DCODE=" + Dcode + "&UID=" + Puid + "&UCHK=" + Pcha + "&UTOK=" + Pntk + "&RENXH=" + iRen + "&RndID=" + Integer.toString(wrdm);


        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    // For a reply of "{[0,A,B]}", this yields "[0,A,B]".
                    wres = myresult.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }

    /**
     * Fetches print data for an order. The trimmed reply is passed to the printer screen as it
     * stands.
     */
    private String WebGetPoscon(String iRen) {

        String wres = "";

        String Dcode = tmpApp.PGetDCODE();
        String Puid = tmpApp.PGetPcode();
        String Prst = tmpApp.PGetUrl();
        String Pcha = tmpApp.PGetSecond();
        String Pntk = tmpApp.PGetDTOK();

        if (Puid.length() > 9) Puid = Puid.substring(8);

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String wdstr = "http://" + Prst + "/mp/T2Poscon.aspx?DCODE=" + Dcode + "&UID=" + Puid + "&UCHK=" + Pcha + "&UTOK=" + Pntk + "&RENXH=" + iRen + "&RndID=" + Integer.toString(wrdm);


        try {

            URL url = new URL(wdstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                String myresult = stringBuilder.toString();
                int wpos = myresult.indexOf("]}", 0);

                if (wpos > 0) {
                    wpos = wpos + 1;
                    wres = myresult.substring(1, wpos);
                    wpos = wres.length();
                    wpos = wpos - 1;
                    wres = wres.substring(1, wpos);
                }

            }
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent in = new Intent();
            in.putExtra("MMSG", msg);
            in.setClass(T2consdis.this, Mymsg.class);
            startActivityForResult(in, 400);
            return "";
        }

        return wres;
    }


    /**
     * Builds the list page URL with the same session parameters as the detail request, then hands
     * it to init to display.
     */
    private void ConsList(String iKey) {

        String Dcode = tmpApp.PGetDCODE();
        String Puid = tmpApp.PGetPcode();
        String Prst = tmpApp.PGetUrl();
        String Pcha = tmpApp.PGetSecond();
        String Pntk = tmpApp.PGetDTOK();

        if (Puid.length() > 9) Puid = Puid.substring(8);

        Random rnd = new Random();
        int wrdm = rnd.nextInt(10000);

        String webstr = "http://" + Prst + "/mp/ConsDisLst.aspx?DCODE=" + Dcode + "&UID=" + Puid + "&UCHK=" + Pcha + "&UTOK=" + Pntk + "&RENXH=" + iKey + "&RndID=" + Integer.toString(wrdm);

        init(webstr);

    }


    /**
     * Configures the WebView and loads the page. Because JavaScript is enabled, scripts on the
     * loaded page run.
     */
    private void init(String url) {

        myweb = (WebView) findViewById(R.id.webview);

        webSettings = myweb.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        webSettings.setBuiltInZoomControls(true);//显示放大缩小 controler

        webSettings.setSupportZoom(true);//可以缩放

        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件

        webSettings.setJavaScriptEnabled(true);//设置js可用

        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码：

        myweb.loadUrl(url);

    }



}
