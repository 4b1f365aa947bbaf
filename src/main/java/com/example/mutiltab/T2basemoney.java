/*
 * Shows a payment-collection screen for one customer's outstanding order and posts the collected
 * amounts to a web service. onCreate fills two spinners from server lists (payment types and the
 * customer's orders). Choosing an order fetches its figures into the read-only fields. A second
 * screen can supply a discount amount, which comes back through onActivityResult. The OK handler
 * validates the amounts and sends them through WebSetCons. All four Web* helpers build a GET URL
 * from the same MyApp session values. They strip the response the same way and return an empty
 * string on any failure.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T2basemoney extends AppCompatActivity {

    protected static final String TAG = null;
    private Spinner t2_renxh;
    /**
     * Parallel to the order spinner's adapter: index 0 is always the "无" (none) entry, and the
     * item listener indexes this array by spinner position.
     */
    private String[] s_renxh;
    /**
     * Application object that supplies the customer number, name, session codes, server address
     * and the message texts shown by Mymsg.
     */
    private MyApp tmpApp;
    private TextView t2_khbh;
    private EditText t2_inmoney;
    private EditText t2_dmoney;
    private TextView t2_fmoney;
    private Spinner t2_zftype;
    /**
     * Parallel to the payment-type spinner's adapter; the selected text from this list is sent
     * URL-encoded as ZFTYPE.
     */
    private String[] s_zftype;
    private TextView t2_qk;
    private TextView t2_ymoney;
    private TextView t2_ysk;
    private TextView t2_sy;
    private EditText t2_pro;
    private Button t2_ok;
    private Button t2_qchk;

    private ImageButton t2_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, so these two lines must stay in
        // this order.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basemoney);

        Window window = T2basemoney.this.getWindow();
        //设置系统状态栏的颜色
        window.setStatusBarColor(T2basemoney.this.getResources().getColor(R.color.col_btitle));

        // Everything up to the end of the try block needs the network. If it throws, the start
        // message is shown and onCreate returns before any listener is attached.
        tmpApp=(MyApp) this.getApplication();
        try {

            String KHBH = tmpApp.PGetKHBH();
            // Heading text is the customer name followed by the number in brackets, e.g. name "Li"
            // and number "K01" give "Li(K01)".
            String KName = tmpApp.PGetNAME()+"("+KHBH+")";
            t2_khbh=(TextView) findViewById(R.id.t2_bcm_khbh);
            t2_khbh.setText(KName);
            t2_inmoney=(EditText) findViewById(R.id.t2_bcm_inmoney);
            // The three money inputs start at "0" so the Float and BigDecimal parsing in the OK
            // handler succeeds even when the user leaves them untouched.
            t2_inmoney.setText("0");
            t2_dmoney=(EditText) findViewById(R.id.t2_bcm_dmoney);
            t2_dmoney.setText("0");
            t2_fmoney=(TextView) findViewById(R.id.t2_bcm_fmoney);
            t2_fmoney.setText("0");
            // A "无" entry is prefixed so position 0 means no selection. If the server returns an
            // empty string, "无,".split(",") drops the trailing empty item and the spinner holds
            // only "无".
            String RenxhArrStr="无," + WebGetZftype();
            s_zftype=RenxhArrStr.split(",");
            t2_zftype=(Spinner) findViewById(R.id.t2_bcm_zftype);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(T2basemoney.this,R.layout.font_spinner,s_zftype);
            t2_zftype.setAdapter(adapter);

            // Same prefixing for the customer's order list, requested with PCON=0 and an empty
            // RENXH.
            String renxhstr="无," + WebMoneyBaseGet(KHBH);
            s_renxh=renxhstr.split(",");
            t2_renxh=(Spinner) findViewById(R.id.t2_bcm_renxh);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(T2basemoney.this,R.layout.font_spinner,s_renxh);
            t2_renxh.setAdapter(adapter2);

        } catch (Exception e) {
            String DMSG=tmpApp.PGetMsgStart();
            Intent MessageIntent=new Intent();
            MessageIntent.putExtra("MMSG",DMSG);
            MessageIntent.setClass(T2basemoney.this, Mymsg.class);
            startActivityForResult(MessageIntent,400);
            return;
        }

        // Runs when an order is picked. Position 0 ("无") does nothing, so the detail fields keep
        // whatever they last showed.
        t2_renxh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String RENXSTR=s_renxh[position];
                    if (RENXSTR.equals("无")){
                        return;
                    }
                    // Order entries carry the order key before the first underscore, e.g. "A12_2
                    // items" gives "A12"; only that key is sent to the server.
                    String[] RENSplit = RENXSTR.split("_");
                    String RENX = RENSplit[0];
                    String KHBH = tmpApp.PGetKHBH();

                    // An empty reply (no data or a network failure) leaves the fields unchanged.
                    String ret=WebMoneyBaseGetP(KHBH,RENX);
                    if (!ret.equals("")) {
                        // The reply is comma-separated. Fields 0 and 1 are not used; fields 2 to 6
                        // go to the five detail views in order. A reply with fewer than seven
                        // fields throws and is only logged.
                        String[] attr = ret.split(",");
                        String proval = "";
                        String yk = attr[2];
                        t2_ymoney = (TextView) findViewById(R.id.t2_bcm_ymoney);
                        t2_ymoney.setText(yk);
                        String ysk = attr[3];
                        t2_ysk = (TextView) findViewById(R.id.t2_bcm_ysk);
                        t2_ysk.setText(ysk);

                        t2_qk = (TextView) findViewById(R.id.t2_bcm_qk);
                        String qk = attr[4];
                        t2_qk.setText(qk);

                        t2_sy = (TextView) findViewById(R.id.t2_bcm_sy);
                        String sy = attr[5];
                        t2_sy.setText(sy);

                        t2_pro = (EditText) findViewById(R.id.t2_bcm_pro);
                        proval = attr[6];
                        t2_pro.setText(proval);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens T2conponsel to pick a discount for the selected order; the result is written into
        // the discount field by onActivityResult.
        t2_qchk= (Button) findViewById(R.id.t2_bcm_qchk);
        t2_qchk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);

                    t2_qk = (TextView) findViewById(R.id.t2_bcm_qk);
                    String qk = t2_qk.getText().toString();
                    // The outstanding-amount view is empty until an order has been chosen, so an
                    // empty value means no order is selected yet.
                    if (qk.equals("")) {
                        Intent MessageIntent=new Intent();
                        MessageIntent.putExtra("MMSG","请选择欠款订单");
                        MessageIntent.setClass(T2basemoney.this, Mymsg.class);
                        startActivityForResult(MessageIntent,400);
                        return;
                    }
                    float fqk=Float.parseFloat(qk);
                    // Outstanding amounts below 0.01 count as already paid ("订单已收款"); a text that
                    // is not a number throws and is only logged.
                    if (fqk<0.01){
                        Intent MessageIntent=new Intent();
                        MessageIntent.putExtra("MMSG","订单已收款");
                        MessageIntent.setClass(T2basemoney.this, Mymsg.class);
                        startActivityForResult(MessageIntent,400);
                        return;
                    }

                    String RENXSTR=t2_renxh.getSelectedItem().toString();
                    if (RENXSTR.equals("无")){
                        return;
                    }
                    String[] RENSplit = RENXSTR.split("_");
                    String RENX = RENSplit[0];

                    // The extra passed on is the customer number and order key joined by an
                    // underscore, e.g. "K01" and "A12" give "K01_A12". Request code 0 separates it
                    // from the message screens, which use 400.
                    String KHBH = tmpApp.PGetKHBH()+"_"+RENX;
                    Intent MnSelIntent = new Intent();
                    MnSelIntent.putExtra("MNIS", KHBH);
                    MnSelIntent.setClass(T2basemoney.this, T2conponsel.class);
                    startActivityForResult(MnSelIntent, 0);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        t2_ok=(Button)findViewById(R.id.t2_bcm_ok);
        t2_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    hideKeyboard(v);
                    t2_qk=(TextView)findViewById(R.id.t2_bcm_qk);
                    String strqk=t2_qk.getText().toString();

                    t2_inmoney = (EditText)findViewById(R.id.t2_bcm_inmoney);
                    String strinmoney =  t2_inmoney.getText().toString();

                    t2_dmoney=(EditText)findViewById(R.id.t2_bcm_dmoney);
                    String strdmoney = t2_dmoney.getText().toString();

                    t2_fmoney=(TextView)findViewById(R.id.t2_bcm_fmoney);
                    String strfmoney=t2_fmoney.getText().toString();
                    // The discount field may be empty after a selection screen returns nothing
                    // usable, so empty is treated as zero before parsing.
                    if (strfmoney.equals("")){
                        strfmoney="0";
                    }

                    t2_sy=(TextView)findViewById(R.id.t2_bcm_sy);
                    String strsy=t2_sy.getText().toString();

                    t2_zftype = (Spinner) findViewById(R.id.t2_bcm_zftype);
                    String strzftype =  t2_zftype.getSelectedItem().toString();

                    // These parses double as format checks. Any empty or non-numeric field (for
                    // example, no order selected so the outstanding amount is "") throws here and
                    // ends the handler in the catch with only a log entry.
                    float iqk=Float.parseFloat(strqk);
                    float iinmoney=Float.parseFloat(strinmoney);
                    float idmoney=Float.parseFloat(strdmoney);
                    float ifmoney=Float.parseFloat(strfmoney);
                    float isy=Float.parseFloat(strsy);
                    // The stored-value amount is compared against the balance field, e.g. balance
                    // 50 and stored value 60 gives "储值金额错误".
                    if (idmoney>isy)
                    {
                        Intent MessageIntent=new Intent();
                        MessageIntent.putExtra("MMSG","储值金额错误");
                        MessageIntent.setClass(T2basemoney.this, Mymsg.class);
                        startActivityForResult(MessageIntent,400);
                        return;
                    }
                    // BigDecimal is used for the sum so decimal amounts add exactly. Example:
                    // outstanding "100.00", cash "60", stored "30", discount "15" sums to 105 and
                    // is rejected. With discount "10" the sum equals 100, and equality is allowed.
                    if (new BigDecimal(strinmoney).add(new BigDecimal(strdmoney)).add(new BigDecimal(strfmoney)).compareTo(new BigDecimal(strqk))>0){
                        Intent MessageIntent=new Intent();
                        MessageIntent.putExtra("MMSG","收款金额错误");
                        MessageIntent.setClass(T2basemoney.this, Mymsg.class);
                        startActivityForResult(MessageIntent,400);
                        return;
                    }

                    String KHBH = tmpApp.PGetKHBH();
                    String RENXARR=t2_renxh.getSelectedItem().toString();
                    // With no order selected the literal "无" is sent as RENXH; otherwise only the
                    // key before the first underscore is sent.
                    String RENX=RENXARR;

                    if (!RENXARR.equals("无")) {
                        String[] RENSplit = RENXARR.split("_");
                        RENX = RENSplit[0];
                    }
                    // The button stays disabled while the blocking request runs. It is re-enabled
                    // only on the failure branch, because success closes the screen.
                    t2_ok.setEnabled(false);
                    String retval=WebSetCons(KHBH,RENX,strinmoney,strdmoney,strfmoney,strzftype);
                    // Success is recognised only by the stripped reply being exactly "2". Any
                    // other reply, including "" from a network error, shows the execution-error
                    // message.
                    if (retval.equals("2")) {
                        Toast.makeText(T2basemoney.this,"保存成功",Toast.LENGTH_LONG).show();
                        finish();
                    }
                    else {
                        t2_ok.setEnabled(true);
                        String DMSG=tmpApp.PGetMsgExecErr();
                        Intent MessageIntent=new Intent();
                        MessageIntent.putExtra("MMSG",DMSG);
                        MessageIntent.setClass(T2basemoney.this, Mymsg.class);
                        startActivityForResult(MessageIntent,400);
                        return;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        t2_sy=(TextView)findViewById(R.id.t2_bcm_sy);
        t2_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strsy=t2_sy.getText().toString();
                // "0.00" and "0" both mean no balance, so tapping the balance opens the card-flow
                // screen only when it is non-zero.
                if (strsy.equals("0.00")){
                    strsy="0";
                }
                if (strsy.equals("0")){
                    return;
                }

                Intent LogsIntent=new Intent(T2basemoney.this,T2cardflowmem.class);
                T2basemoney.this.startActivity(LogsIntent);

            }
        });

        t2_back=(ImageButton) findViewById(R.id.t2_bcm_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                T2basemoney.this.finish();
            }
        });

    }

    /**
     * HIDE_NOT_ALWAYS hides the soft keyboard unless it was opened explicitly by the user; imm is
     * null-checked because getSystemService can return null.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the customer's order list (PCON=0) as a comma-separated string; returns "" on a
     * non-200 status, on a reply without "]}" at a position above 0, or on an exception.
     */
    private String WebMoneyBaseGet(String KHBH)
    {
        String retposval="";
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String urlval=tmpApp.PGetUrl();
        String sec=tmpApp.PGetSecond();
        String TokStr=tmpApp.PGetDTOK();
        // Codes longer than nine characters are cut to start at index 8, e.g. a 12-character code
        // keeps its last 4 characters. A 9-character code is sent whole.
        if (PCODE.length()>9){
            PCODE= PCODE.substring(8);
        }

        Random rand = new Random();
        // A random number from 0 to 9999 is appended as RndID, so repeated identical requests
        // usually get different query strings.
        int b = rand.nextInt(10000);
        String RndStr=Integer.toString(b);
        // KHBH and the session values are concatenated without URL encoding, unlike RENXH and
        // ZFTYPE in WebSetCons.
        String urlpath="http://"+urlval+"/mp/T2BaseMoneyGet.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+sec+"&UTOK="+TokStr+"&KHBH="+KHBH+"&PCON=0&RENXH=&RndID="+RndStr;
        try
        {
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50000 ms, so a stalled server can block the caller for up to 50
            // seconds per phase.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int code = conn.getResponseCode();

            if (code == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
                String JsonStr=sb.toString();
                // The reply is trimmed by position rather than parsed. For "{[a,b,c]}", "]}" is at
                // 7, substring(1,8) gives "[a,b,c]", and the second substring drops the first and
                // last characters, leaving "a,b,c".
                int MatchPlace=JsonStr.indexOf("]}",0);
                if(MatchPlace>0){
                    JsonStr=JsonStr.substring(1,MatchPlace+1);
                    retposval=JsonStr.substring(1,JsonStr.length()-1);

                }
                return retposval;
            } else
            {
                return retposval;
            }
        } catch (Exception e)
        {
            // On any exception the network-error message screen is started and "" is returned, so
            // callers cannot tell a failure from an empty result.
            String DMSG=tmpApp.PGetMsgNetData();
            Intent MessageIntent=new Intent();
            MessageIntent.putExtra("MMSG",DMSG);
            MessageIntent.setClass(T2basemoney.this, Mymsg.class);
            startActivityForResult(MessageIntent,400);
            return "";
        }
    }

    /**
     * Same request as WebMoneyBaseGet but with PCON=1 and the chosen order key, returning that
     * order's detail fields for the item listener.
     */
    private String WebMoneyBaseGetP(String KHBH,String RENXH)
    {
        String retposval="";
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String urlval=tmpApp.PGetUrl();
        String sec=tmpApp.PGetSecond();
        String TokStr=tmpApp.PGetDTOK();
        if (PCODE.length()>9){
            PCODE= PCODE.substring(8);
        }

        Random rand = new Random();
        int b = rand.nextInt(10000);
        String RndStr=Integer.toString(b);
        String urlpath="http://"+urlval+"/mp/T2BaseMoneyGet.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+sec+"&UTOK="+TokStr+"&KHBH="+KHBH+"&PCON=1&RENXH="+RENXH+"&RndID="+RndStr;
        try
        {
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int code = conn.getResponseCode();

            if (code == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
                String JsonStr=sb.toString();
                int MatchPlace=JsonStr.indexOf("]}",0);
                if(MatchPlace>0){
                    JsonStr=JsonStr.substring(1,MatchPlace+1);
                    retposval=JsonStr.substring(1,JsonStr.length()-1);

                }
                return retposval;
            } else
            {
                return retposval;
            }
        } catch (Exception e)
        {
            String DMSG=tmpApp.PGetMsgNetData();
            Intent MessageIntent=new Intent();
            MessageIntent.putExtra("MMSG",DMSG);
            MessageIntent.setClass(T2basemoney.this, Mymsg.class);
            startActivityForResult(MessageIntent,400);
            return "";
        }
    }

    /**
     * Posts the collection: cash as INMONEY, stored value as DMONEY, discount as FMONEY and the
     * payment type. The stripped reply is returned for the caller to compare with "2".
     */
    private String WebSetCons(String KHBH,String RenxhStr,String cash,String bzmoney,String disc,String zftype)
    {
        String retposval="";
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String urlval=tmpApp.PGetUrl();
        String sec=tmpApp.PGetSecond();
        String TokStr=tmpApp.PGetDTOK();
        if (PCODE.length()>9){
            PCODE= PCODE.substring(8);
        }

        Random rand = new Random();
        int b = rand.nextInt(10000);
        String RndStr=Integer.toString(b);
        String urlpath="http://"+urlval+"/mp/T2ConsMonSet.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+sec+"&UTOK="+TokStr;
                // Only the order key and payment type go through GetURLCode, because those values
                // come from spinner text; the amounts are sent as typed.
                urlpath=urlpath+"&RENXH="+GetURLCode(RenxhStr)+"&KHBH="+KHBH;
                urlpath=urlpath+"&INMONEY="+cash;
                urlpath=urlpath+"&DMONEY="+bzmoney;
                urlpath=urlpath+"&FMONEY="+disc;
                urlpath=urlpath+"&ZFTYPE="+GetURLCode(zftype);
                urlpath=urlpath+"&RndID="+RndStr;

        try
        {
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int code = conn.getResponseCode();

            if (code == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
                String JsonStr=sb.toString();
                int MatchPlace=JsonStr.indexOf("]}",0);
                if(MatchPlace>0){
                    JsonStr=JsonStr.substring(1,MatchPlace+1);
                    retposval=JsonStr.substring(1,JsonStr.length()-1);

                }
                return retposval;
            } else
            {
                return retposval;
            }
        } catch (Exception e)
        {
            String DMSG=tmpApp.PGetMsgNetData();
            Intent MessageIntent=new Intent();
            MessageIntent.putExtra("MMSG",DMSG);
            MessageIntent.setClass(T2basemoney.this, Mymsg.class);
            startActivityForResult(MessageIntent,400);
            return "";
        }
    }

    /**
     * Fetches the payment-type list used to fill the first spinner; parsing and error handling
     * match the other Web* helpers.
     */
    private String WebGetZftype()
    {
        String retposval="";
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String urlval=tmpApp.PGetUrl();
        String sec=tmpApp.PGetSecond();
        String TokStr=tmpApp.PGetDTOK();
        if (PCODE.length()>9){
            PCODE= PCODE.substring(8);
        }

        Random rand = new Random();
        int b = rand.nextInt(10000);
        String RndStr=Integer.toString(b);
        String urlpath="http://"+urlval+"/mp/T2conmontype.aspx?DCODE="+DCODE+"&UID="+PCODE+"&UCHK="+sec+"&UTOK="+TokStr+"&RndID="+RndStr;
        try
        {
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int code = conn.getResponseCode();

            if (code == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();

                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
                String JsonStr=sb.toString();
                int MatchPlace=JsonStr.indexOf("]}",0);
                if(MatchPlace>0){
                    JsonStr=JsonStr.substring(1,MatchPlace+1);
                    retposval=JsonStr.substring(1,JsonStr.length()-1);

                }
                return retposval;
            } else
            {
                return retposval;
            }
        } catch (Exception e)
        {
            String DMSG=tmpApp.PGetMsgNetData();
            Intent MessageIntent=new Intent();
            MessageIntent.putExtra("MMSG",DMSG);
            MessageIntent.setClass(T2basemoney.this, Mymsg.class);
            startActivityForResult(MessageIntent,400);
            return "";
        }
    }

    /**
     * Percent-encodes a value as UTF-8 for a query string; if the encoding is rejected the
     * exception is logged and "" is returned.
     */
    private String GetURLCode(String Source)
    {
        String wt = "";
        try
        {
            wt=URLEncoder.encode(Source, "UTF-8" );
        }
        catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        return wt;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child screen that finishes with RESULT_OK has
        // its "MNVAL" extra written into the discount field, which the OK handler later adds into
        // the total.
        if (resultCode == RESULT_OK) {
            String smbh=data.getExtras().getString("MNVAL");
            t2_fmoney=(TextView)findViewById(R.id.t2_bcm_fmoney);
            t2_fmoney.setText(smbh);

        }
    }


}
