/*
 * Shows one customer's detail record from a server page, relabels some captions from the same
 * reply, and offers a button that claims the customer. onCreate calls WebGetBaseDis and splits the
 * reply on ';'. The segment starting "[0" fills bdis and the record TextViews, and the segment
 * starting "[4" fills pcap and the caption TextViews. The claim button calls WebPlinkSet and
 * treats a reply of "2" as success. Both web methods build the same query from MyApp values
 * (DCODE, shortened Pcode, Second, DTOK, a random RndID) and issue a GET. On an exception they
 * start Mymsg with request code 400 and return "", which callers treat like an empty reply.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2pubdis extends AppCompatActivity {
    private MyApp tmpApp;
    private TextView t2_khbh, t2_phone,t2_vip,t2_sex,t2_type,t2_mon,t2_consta,t2_address,t2_unit;
    private TextView t2_workstate,t2_aihao,t2_jibing,t2_usems,t2_result,t2_play,t2_photo,t2_wxsta,t2_wxstad;
    private TextView tc_aihao,tc_jibing,tc_usems,tc_unit;
    private ImageButton t2_back;
    private Button t2_linked, t2_esf;
    /**
     * Comma-split values of the "[0" segment; indexes 1 to 18 are shown, and index 0 is never
     * read.
     */
    private String[] bdis;
    /**
     * Comma-split values of the "[4" segment; only indexes 5, 10, 11 and, if present, 18 are used,
     * as caption texts.
     */
    private String[] pcap;
    private ScrollView myscrollView;
    protected static final String TAG = "T2pubdis";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        this.getSupportActionBar().hide();// 隐藏ActionBar
        setContentView(R.layout.activity_t2pubdis);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));// 设置状态栏颜色
        tmpApp = (MyApp) getApplication();
        String pkhbh = tmpApp.PGetKHBH();
        String rsan="";
        String jsan="";
        String csan="";
        // Looked up before parsing so the record can hide the claim button; it is fetched again
        // before its listener is attached.
        t2_esf=findViewById(R.id.t2_pud_esf);
        try {
            // An empty result triggers exactly one more request; the cause can be a non-200
            // status, a reply without "]}", or a caught exception, which has already shown a
            // message.
            rsan=WebGetBaseDis(pkhbh);
            if (rsan.equals("")){
                rsan=WebGetBaseDis(pkhbh);
            }
            // Parsing is skipped for replies of two characters or fewer, leaving the layout's
            // default texts.
            if (rsan.length()>2) {
                String[] sJsons = rsan.split(";");
                for (int i = 0; i < sJsons.length; i++) {
                    String sJsonda = sJsons[i];
                    // A segment shorter than two characters makes substring throw, which the outer
                    // catch turns into the start message; if several segments share a prefix, the
                    // last one wins.
                    String sJsons2 = sJsonda.substring(0, 2);
                    if (sJsons2.equals("[0")) {
                        jsan = sJsonda;
                    }
                    if (sJsons2.equals("[4")) {
                        csan=sJsonda;
                    }
                }
                if (jsan.length() > 2) {
                    // Removes the first three characters and the last one, e.g. "[0,a,b,c]"
                    // becomes "a,b,c" and splits into {"a","b","c"}.
                    jsan = jsan.substring(3, jsan.length() - 1);
                    // Split on ',' is positional, so a value containing a comma shifts every later
                    // field, and fewer than 19 fields throws an index error handled by the outer
                    // catch.
                    this.bdis = jsan.split(",");
                    // The top line shows field 1 followed by the customer number in parentheses.
                    jsan=this.bdis[1]+"("+pkhbh+")";
                    t2_khbh = (TextView) findViewById(R.id.t2_pud_khbh);
                    t2_khbh.setText(jsan);
                    t2_phone = (TextView) findViewById(R.id.t2_pud_phone);
                    jsan=this.bdis[2]+"／"+this.bdis[3];
                    t2_phone.setText(jsan);
                    if(this.bdis[2].equals("*"))t2_esf.setVisibility(View.GONE);//用"*"屏蔽领取按钮
                    t2_vip = (TextView) findViewById(R.id.t2_pud_vip);
                    t2_vip.setText(this.bdis[4]);
                    t2_sex = (TextView) findViewById(R.id.t2_pud_sex);
                    t2_sex.setText(this.bdis[5]);
                    t2_type = (TextView) findViewById(R.id.t2_pud_type);
                    t2_type.setText(this.bdis[6]);
                    t2_mon = (TextView) findViewById(R.id.t2_pud_mon);
                    t2_mon.setText(this.bdis[7]);
                    t2_consta = (TextView) findViewById(R.id.t2_pud_consta);
                    t2_consta.setText(this.bdis[8]);
                    t2_address = (TextView) findViewById(R.id.t2_pud_address);
                    t2_address.setText(this.bdis[9]);
                    t2_unit = (TextView) findViewById(R.id.t2_pud_unit);
                    t2_unit.setText(this.bdis[10]);
                    t2_workstate = (TextView) findViewById(R.id.t2_pud_workstate);
                    t2_workstate.setText(this.bdis[11]);
                    t2_aihao = (TextView) findViewById(R.id.t2_pud_aihao);
                    t2_aihao.setText(this.bdis[12]);
                    t2_jibing = (TextView) findViewById(R.id.t2_pud_jibing);
                    t2_jibing.setText(this.bdis[13]);
                    t2_usems = (TextView) findViewById(R.id.t2_pud_usems);
                    t2_usems.setText(this.bdis[14]);
                    t2_result = (TextView) findViewById(R.id.t2_pud_result);
                    t2_result.setText(this.bdis[15]);
                    t2_play = (TextView) findViewById(R.id.t2_pud_play);
                    t2_play.setText(this.bdis[16]);
                    t2_wxsta = (TextView) findViewById(R.id.t2_pud_wxsta);
                    // The raw field 17 is shown in t2_wxsta, while t2_wxstad gets only a summary
                    // of it.
                    jsan = this.bdis[17];
                    t2_wxsta.setText(jsan);
                    t2_wxstad = (TextView) findViewById(R.id.t2_pud_wxstad);
                    // Any value other than "无" is replaced with "有", so the summary view only ever
                    // shows one of those two words.
                    if (!jsan.equals("无")) jsan = "有";
                    t2_wxstad.setText(jsan);
                    jsan = this.bdis[18];
                    t2_photo = (TextView) findViewById(R.id.t2_pud_photo);
                    // Field 18 is only shown in this summarised form.
                    if (!jsan.equals("无")) jsan = "有";
                    t2_photo.setText(jsan);
                }
                if (csan.length()>2) {
                    csan = csan.substring(3, csan.length() - 1);
                    this.pcap = csan.split(",");
                    tc_aihao = (TextView) findViewById(R.id.t2_pudc_aihao);
                    tc_aihao.setText(this.pcap[5]);
                    tc_jibing = (TextView) findViewById(R.id.t2_pudc_jibing);
                    tc_jibing.setText(this.pcap[10]);
                    tc_usems = (TextView) findViewById(R.id.t2_pudc_usems);
                    tc_usems.setText(this.pcap[11]);
                    tc_unit = (TextView) findViewById(R.id.t2_pudc_unit);
                    // The fourth caption is optional: with 18 or fewer caption values the default
                    // label text is used instead.
                    tc_unit.setText(this.pcap.length>18?this.pcap[18]:"工作单位");
                }
            }
        }catch(Exception e){
            // Any failure while fetching or parsing shows the start message and returns before any
            // click listener or scroll reset is set up, so no button on the screen responds.
            String info = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", info);
            intent.setClass(T2pubdis.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        t2_esf= (Button) findViewById(R.id.t2_pud_esf);
        t2_esf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String pkhbh = tmpApp.PGetKHBH();
                    String jsan = WebPlinkSet(pkhbh);
                    // WebPlinkSet strips the reply down to its inner value, so "2" here means the
                    // server reply was of the form "{[2]}" trace-wise. A success shows a toast and
                    // closes the screen, and anything else, including "", shows the exec-error
                    // message.
                    if (jsan.equals("2")){
                        Toast.makeText(T2pubdis.this, "领取成功", Toast.LENGTH_LONG).show();
                        T2pubdis.this.finish();
                    }else{
                        String info=tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", info);
                        intent.setClass(T2pubdis.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed and the user sees nothing.
                    e.printStackTrace();
                }
            }
        });
        t2_linked = (Button) findViewById(R.id.t2_pud_linked);
        t2_linked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // No extras are added; T2linklist gets whatever it needs from elsewhere.
                Intent intent = new Intent(T2pubdis.this, T2linklist.class);
                T2pubdis.this.startActivity(intent);
            }
        });
        t2_back=findViewById(R.id.t2_pud_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myscrollView=findViewById(R.id.t2_pscrollview);
        // Posting defers the scroll until after layout, so fullScroll acts on measured content and
        // the view opens at the top.
        myscrollView.post(new Runnable() {
            @Override
            public void run() {
                myscrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Returns the reply from its second character through the ']' of the first "]}", e.g.
     * "{[0,a];[4,b]}" yields "[0,a];[4,b]"; it returns "" on a non-200 status, when "]}" is
     * missing, or after an exception.
     */
    private String WebGetBaseDis(String pkhbh){
        String jsan="";
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String second = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        // Codes longer than 9 characters drop their first 8, e.g. a 12-character code sends its
        // last 4; codes of 9 characters or fewer are sent whole.
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        // A random number from 0 to 9999 makes repeated requests use differing URLs.
        String RndID = Integer.toString(new Random().nextInt(10000));
        String strUrlPath = "http://" +
                url + "/mp/T2BaseDis.aspx?DCODE=" +dcode +
                "&UID=" +upcode +
                "&UCHK=" +second +
                "&UTOK=" +dtok +
                "&KHBH=" +pkhbh+
                "&RndID=" + RndID;
        try {
            URL url2 = new URL(strUrlPath);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String rstr = stringBuilder.toString();
                // The reply must contain "]}" after its first character, otherwise jsan stays "".
                int col1 = rstr.indexOf("]}", 0);
                if(col1 > 0){
                    jsan = rstr.substring(1, col1+1);
                }
            }
        } catch (Exception e) {
            String info = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", info);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return jsan;
    }

    /**
     * Sends the claim request for pkhbh as KLST to a different page with the same credential
     * parameters, and returns the value inside the outer brackets.
     */
    private String WebPlinkSet(String pkhbh){
        String jsan="";
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String second = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        String RndID = Integer.toString(new Random().nextInt(10000));
        String strUrlPath = "http://" +
                url + "/mp/T2basepublink.aspx?RndID=" + RndID +
                "&DCODE=" +dcode +
                "&UID=" +upcode +
                "&UCHK=" +second +
                "&UTOK=" +dtok +
                "&KLST=" +pkhbh;
        try {
            URL url2 = new URL(strUrlPath);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String rstr = stringBuilder.toString();
                int col1 = rstr.indexOf("]}", 0);
                if(col1 > 0){
                    jsan = rstr.substring(1, col1+1);
                    // Strips one more character from each end, e.g. "{[2]}" becomes "[2]" and then
                    // "2", the value the claim handler checks for.
                    jsan = jsan.substring(1, jsan.length()-1);
                }
            }
        } catch (Exception e) {
            String info = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", info);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return jsan;
    }
}
