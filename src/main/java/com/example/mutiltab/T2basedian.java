/*
 * Shows a form for recording a contact against the current customer and sends it to the server.
 * onCreate fills the header and phone from MyApp and builds the fixed type spinner. It then
 * fetches option lists for the two server-driven spinners through WebGetBaseDian, retrying once on
 * an empty reply. The OK handler reads every field, checks phone and problem text through
 * CheckCom, and submits spinner positions and text through WebSetDian, closing the screen only
 * when the reply is "2". Both web calls block the calling method, read login values from MyApp on
 * each call, and report failures by starting Mymsg with request code 400.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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

public class T2basedian extends AppCompatActivity {
    private MyApp tmpApp;

    private TextView t2_khbh;
    private EditText t2_pho;
    private EditText t2_ms;
    private EditText t2_cms;

    private ImageButton t2_bback;
    private Button btn_ok;

    private Spinner t2_type;
    private String[] s_type;

    private Spinner t2_ztype;
    /**
     * Option labels for the t2_bdl_ztype spinner, taken from the reply part tagged "[1"; stays
     * null when that part is missing.
     */
    private String[] s_ztype;
    private Spinner t2_back;
    /**
     * Option labels for the t2_bdl_back spinner, taken from the reply part tagged "[0".
     */
    private String[] s_back;

    private CheckBox t2_jj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_t2basedian);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)getApplication();

        String tkhbh,tname,tphone;
        try {
            tkhbh = tmpApp.PGetKHBH();
            tname = tmpApp.PGetNAME();
            tphone = tmpApp.PGetSEL();

            // Header shows the name followed by the code in parentheses, e.g. name A and code 7
            // give "A(7)".
            String thint = tname + "(" + tkhbh + ")";
            t2_khbh = findViewById(R.id.t2_bdl_khbh);
            t2_khbh.setText(thint);

            t2_pho = findViewById(R.id.t2_bdl_pho);
            t2_pho.setText(tphone);

            // Fixed two-item list; the submit sends the selected index (0 or 1) as STYP, not the
            // label.
            String stype = "客户咨询,客户投诉";
            s_type = stype.split(",");
            t2_type = findViewById(R.id.t2_bdl_type);
            ArrayAdapter<String> st = new ArrayAdapter<String>(this, R.layout.font_spinner, s_type);
            t2_type.setAdapter(st);

            // An empty reply (non-200 status, a body without "]}", or a caught network error)
            // triggers exactly one retry.
            String tsbase_s = WebGetBaseDian(tkhbh);
            if(tsbase_s.equals(""))
            {
                tsbase_s = WebGetBaseDian(tkhbh);
            }
            // Replies of two characters or fewer leave both server-driven spinners without an
            // adapter.
            if (tsbase_s.length()>2){
                String[] tsbases = tsbase_s.split(";");
                String stsbase;
                String tstr = "",ttstr="";
                // Each ;-separated part is classified by its first two characters, and when
                // several parts share a tag the last one wins; a part shorter than two characters
                // makes substring throw, which the catch below turns into the start-error message.
                for (int i = 0; i < tsbases.length; i++) {
                    stsbase = tsbases[i];
                    stsbase = stsbase.substring(0, 2);
                    if(stsbase.equals("[0"))
                    {
                        tstr = tsbases[i];
                    }

                    if(stsbase.equals("[1"))
                    {
                        ttstr = tsbases[i];
                    }
                }

                // Drops the three-character prefix and the closing character before splitting on
                // commas, e.g. "[1:c,d]" gives "c,d" and the spinner items c and d.
                if(ttstr.length()>2) {
                    ttstr = ttstr.substring(3, ttstr.length() - 1);
                    s_ztype = ttstr.split(",");
                    t2_ztype = findViewById(R.id.t2_bdl_ztype);
                    ArrayAdapter<String> ss = new ArrayAdapter<String>(this, R.layout.font_spinner, s_ztype);
                    t2_ztype.setAdapter(ss);
                }

                if(tstr.length()>2) {
                    tstr = tstr.substring(3, tstr.length() - 1);
                    s_back = tstr.split(",");
                    t2_back = findViewById(R.id.t2_bdl_back);
                    ArrayAdapter<String> ss = new ArrayAdapter<String>(this, R.layout.font_spinner, s_back);
                    t2_back.setAdapter(ss);
                }

            }
        }
        catch (Exception ex) {
            // Any exception while loading ends onCreate before the OK and back listeners are
            // attached, so the screen then only shows the Mymsg message.
            String smsg= tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smsg);
            intent.setClass(T2basedian.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        btn_ok = findViewById(R.id.t2_bdl_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tkhbh = tmpApp.PGetKHBH();
                try{
                    hideKeyboard(v);

                    // Views are looked up again on each click and positions rather than labels are
                    // sent; a spinner left without an adapter reports -1 (INVALID_POSITION).
                    t2_type = findViewById(R.id.t2_bdl_type);
                    int typepos= t2_type.getSelectedItemPosition();
                    String ttype=Integer.toString(typepos);

                    t2_ztype = findViewById(R.id.t2_bdl_ztype);
                    int ztypepos= t2_ztype.getSelectedItemPosition();
                    String tztype=Integer.toString(ztypepos);

                    t2_pho = findViewById(R.id.t2_bdl_pho);
                    String tpho=t2_pho.getText().toString();
                    // The CheckCom results are what get sent; an empty result for phone or problem
                    // text counts as invalid input at the check below, while the remark field may
                    // be empty.
                    String tpho_js = tmpApp.CheckCom(tpho);

                    t2_ms = findViewById(R.id.t2_bdl_wt);
                    String tms=t2_ms.getText().toString();
                    String tms_js = tmpApp.CheckCom(tms);

                    t2_cms = findViewById(R.id.t2_bdl_ms);
                    String tcms=t2_cms.getText().toString();
                    String tcms_js = tmpApp.CheckCom(tcms);


                    t2_back = findViewById(R.id.t2_bdl_back);
                    int backpos= t2_back.getSelectedItemPosition();
                    String tback=Integer.toString(backpos);

                    // The checkbox is sent as FJJ: "1" when checked, "0" otherwise.
                    t2_jj = findViewById(R.id.t2_bdl_cl);
                    String tjj;
                    if(t2_jj.isChecked())
                    {
                        tjj="1";
                    }
                    else
                    {
                        tjj="0";
                    }


                    if(tpho_js.equals("") || tms_js.equals(""))
                    {
                        String smsg= tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", smsg);
                        intent.setClass(T2basedian.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    // Disabling before the blocking request keeps a second tap from submitting
                    // twice; it is re-enabled only on the failure branch because success closes
                    // the screen.
                    btn_ok.setEnabled(false);

                    String tres= WebSetDian(tkhbh,ttype,tztype,tpho_js,tms_js,tcms_js,tback,tjj);
                    // Only a stripped reply of exactly "2" counts as saved; anything else,
                    // including "" after a network error, shows the execution-error message.
                    if(tres.equals("2")){
                        Toast.makeText(T2basedian.this,"保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else
                    {
                        btn_ok.setEnabled(true);
                        String smsg= tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", smsg);
                        intent.setClass(T2basedian.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }

                }
                catch (Exception e)
                {
                    // Exceptions here are only logged; no message is shown to the user.
                    e.printStackTrace();
                }

            }
        });

        t2_bback = findViewById(R.id.t2_bdl_bback);
        t2_bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });

    }

    /**
     * Hides the soft keyboard for the window holding v, and does nothing when the input service is
     * unavailable.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the option lists for ukhbh with a GET and returns the body from its second character
     * up to and including the "]" of the first "]}". It returns "" on a non-200 status, a missing
     * marker or an exception; for a body "{[0:a,b];[1:c]}" it returns "[0:a,b];[1:c]".
     */
    private String WebGetBaseDian(String ukhbh) {
        String tstr_get = "";
        String tMDCODE = tmpApp.PGetDCODE();
        String tpcode = tmpApp.PGetPcode();
        String turl= tmpApp.PGetUrl();
        String tsecond= tmpApp.PGetSecond();
        String tDTOK= tmpApp.PGetDTOK();
        // Codes longer than nine characters are sent from index 8 on, so a 12-character code
        // becomes its last 4 characters, while a 9-character code is sent whole.
        if (tpcode.length() > 9) {
            tpcode = tpcode.substring(8);
        }

        // RndID is a random value from 0 to 9999 added to the query so that successive request
        // URLs differ.
        Random r = new Random();
        int Rndid=r.nextInt(10000);

        // Query values are concatenated without encoding, so they reach the server exactly as
        // MyApp returns them.
        String tstrall="http://" + turl +
                "/mp/T2BasedianGet.aspx?DCODE="+tMDCODE+"&UID="+tpcode+"&UCHK="+tsecond+"&UTOK="+tDTOK+"&KHBH="+ukhbh+"&RndID="+Integer.toString(Rndid);

        HttpURLConnection conn;
        try {
            URL urlGet = new URL(tstrall);
            conn=(HttpURLConnection) urlGet.openConnection();
            // Connect and read each allow 50 seconds, and the caller blocks for that long.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();

            if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
            {
                InputStream inputStream=conn.getInputStream();
                // Lines are joined without their line breaks before the marker search.
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder=new StringBuilder();
                String temp;
                while ((temp=bufferedReader.readLine())!=null)
                {
                    stringBuilder.append(temp);
                }

                String strjson= stringBuilder.toString();
                int wjson = strjson.indexOf("]}", 0);
                // A marker at index 0, or no marker at all, leaves the result empty.
                if ( wjson>0){
                    tstr_get = strjson.substring(1, wjson + 1);
                }

            }
            return  tstr_get;
        }
        catch (Exception e)
        {
            // On any exception Mymsg shows the network-data message and "" is returned, which
            // onCreate treats like an empty reply.
            String smsg= tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smsg);
            intent.setClass(T2basedian.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }

    }

    /**
     * Encodes tstr as UTF-8 form data, with spaces becoming +; it returns "" only if UTF-8 is
     * reported unsupported.
     */
    private String GetURLCode(String tstr) {
        String encodedParam = "";
        try {
            encodedParam = URLEncoder.encode(tstr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedParam;
    }

    /**
     * Submits the whole form as query parameters of one GET and returns the reply body with its
     * outer wrapping removed twice, or "" on failure. Only the two free-text fields are
     * URL-encoded here; the phone and the numeric values go in as given.
     */
    private String WebSetDian(String ukhbh,String ustype,String uztype,String upho,String ums,String ucms,String uback,String ufjj) {
        String tstr_set = "";
        String tMDCODE = tmpApp.PGetDCODE();
        String tpcode = tmpApp.PGetPcode();
        String turl= tmpApp.PGetUrl();
        String tsecond= tmpApp.PGetSecond();
        String tDTOK= tmpApp.PGetDTOK();
        if (tpcode.length() > 9) {
            tpcode = tpcode.substring(8);
        }

        Random r = new Random();
        int Rndid=r.nextInt(10000);

        ums = GetURLCode(ums);
        ucms = GetURLCode(ucms);

        String tstrall="http://" + turl +
                "/mp/T2BaseDian.aspx?RndID=" + Integer.toString(Rndid)+"&DCODE="+tMDCODE+"&UID="+tpcode+"&UCHK="+tsecond+"&UTOK="+tDTOK+"&KID="+ukhbh
                +"&STYP="+ustype+"&ZTYP="+uztype+"&PHO="+upho+"&PMS="+ums+"&PCMS="+ucms+"&FBA="+uback+"&FJJ="+ufjj;

        HttpURLConnection conn;
        try {
            URL urlGet = new URL(tstrall);
            conn=(HttpURLConnection) urlGet.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();

            if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
            {
                InputStream inputStream=conn.getInputStream();
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder=new StringBuilder();
                String temp;
                while ((temp=bufferedReader.readLine())!=null)
                {
                    stringBuilder.append(temp);
                }

                String strjson= stringBuilder.toString();
                int wjson = strjson.indexOf("]}", 0);
                if ( wjson>0){
                    tstr_set = strjson.substring(1, wjson + 1);
                    // The first cut drops the leading character and everything after the first
                    // "]", and this one drops one more character from each end, e.g. "{[2]}"
                    // becomes "[2]" and then "2".
                    tstr_set = tstr_set.substring(1, tstr_set.length() - 1);
                }

            }
            return  tstr_set;
        }
        catch (Exception e)
        {
            String smsg= tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", smsg);
            intent.setClass(T2basedian.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }

    }
}
