/*
 * Lets the user sign one participant up for one tour. On create it fetches the tour list into one
 * spinner. The refresh button looks up participants matching name, card, phone or key and fills a
 * second spinner. Choosing a tour fetches its count figures, and the OK button sends the chosen
 * participant code and tour code to the server. Each server call builds a GET URL from values held
 * in MyApp, reads the whole reply and cuts the payload out of a bracketed wrapper; a failed call
 * opens Mymsg with a message and yields an empty string. The arrays s_khbh and s_tour are the ones
 * handed to the spinner adapters, so spinner positions index straight into them.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T3tournew extends AppCompatActivity {
    protected static final String TAG = "T3tournew";
    private EditText t3_name,t3_card,t3_phone,t3_ekey,t3_lms;
    private Spinner t3_khbh;
    /**
     * Backing array for the participant spinner; the OK handler indexes it by the spinner's
     * selected position, so it must always be replaced together with the adapter.
     */
    private String[] s_khbh;
    private TextView t3_mnum,t3_added,t3_msy;
    private Spinner t3_tour;
    /**
     * Backing array for the tour spinner, indexed by selected position in the OK handler; element
     * 0 is the "全部" entry, which carries no code.
     */
    private String[] s_tour;
    private Button t3_fresh,t3_ok;
    private ImageButton t3_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3tournew);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // 获取全局变量
        tmpApp = (MyApp) getApplication();
        String msg = "";
        // 游客名单
        try {
            msg="无";
            // A lone "无" entry has no underscore, so until the refresh button finds participants
            // the OK handler extracts no participant code and refuses to submit.
            s_khbh = msg.split(",");
            //设定khbh内容
            t3_khbh = (Spinner) findViewById(R.id.t3_tnew_khbh);
            ArrayAdapter<String> adapterkhbh = new ArrayAdapter<String>(this, R.layout.font_spinner, s_khbh);
            t3_khbh.setAdapter(adapterkhbh);
            t3_mnum = (TextView)findViewById(R.id.t3_tnew_mnum);
            // The three counts start at zero until a tour entry with a code is selected.
            t3_mnum.setText("0");
            t3_added = (TextView)findViewById(R.id.t3_tnew_added);
            t3_added.setText("0");
            t3_msy = (TextView)findViewById(R.id.t3_tnew_msy);
            t3_msy.setText("0");
            //tour相关内容
            msg = "全部"+","+WebGetTour();
            s_tour = msg.split(",");
            //设定tour内容
            t3_tour = (Spinner) findViewById(R.id.t3_tnew_tour);
            ArrayAdapter<String> adaptertour = new ArrayAdapter<String>(this, R.layout.font_spinner, s_tour);
            t3_tour.setAdapter(adaptertour);
        } catch (final java.lang.Exception e) {
            // 初始化界面，显示文本信息
            msg =tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        // 操作按钮
        // 刷新按钮
        t3_fresh=(Button)findViewById(R.id.t3_tnew_fresh);
        t3_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);
                    //获取输入信息
                    t3_name = (EditText)findViewById(R.id.t3_tnew_name);
                    String nam = t3_name.getText().toString();
                    nam = tmpApp.CheckCom(nam);
                    t3_card = (EditText)findViewById(R.id.t3_tnew_card);
                    String card = t3_card.getText().toString();
                    card = tmpApp.CheckCom(card);
                    t3_phone = (EditText)findViewById(R.id.t3_tnew_phone);
                    String phone = t3_phone.getText().toString();
                    phone = tmpApp.CheckCom(phone);
                    t3_ekey = (EditText)findViewById(R.id.t3_tnew_ekey);
                    String ekey = t3_ekey.getText().toString();
                    ekey = tmpApp.CheckCom(ekey);
                    // The lookup needs at least one criterion; when all four are empty after
                    // CheckCom the input-check message is shown and no request is made.
                    if (nam.equals("")&&card.equals("")&&phone.equals("")&&ekey.equals("")){
                        String msg="";
                        msg= tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T3tournew.this, Mymsg.class);
                        startActivityForResult(intent,400);
                        return;
                    }
                    //获取参与人列表
                    String msg = WebGetIntro(nam,card,phone,ekey);
                    if (msg.equals("")){
                        s_khbh = ("无").split(",");
                    } else {
                        // The "无" placeholder stays at position 0, so the spinner starts on an
                        // entry without a code and the user must pick a participant before OK can
                        // submit.
                        msg = "无"+","+msg;
                        s_khbh = msg.split(",");
                    }
                    //设定khbh内容
                    t3_khbh = (Spinner) findViewById(R.id.t3_tnew_khbh);
                    // A new adapter over the new array keeps spinner positions aligned with
                    // s_khbh.
                    ArrayAdapter<String> adapterkhbh = new ArrayAdapter<String>(T3tournew.this, R.layout.font_spinner, s_khbh);
                    t3_khbh.setAdapter(adapterkhbh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 行程选择按钮
        t3_tour =  (Spinner) findViewById(R.id.t3_tnew_tour);
        t3_tour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Tour entries take the form code_label; the code is the part before the first
                    // underscore, e.g. "T01_Beach" gives "T01". "全部" has no underscore, so it
                    // yields no code and the counts fall back to zero.
                    String s1 = t3_tour.getSelectedItem().toString();
                    String[] tmp1 = s1.split("_");
                    String tourcode = ""; // 路线编号
                    if (tmp1.length>1) tourcode = tmp1[0];
                    String mnum="0",added="0", msy="0";
                    if (tourcode != ""){
                    // The reply is three $-separated values assigned in order to mnum, added and
                    // msy, e.g. "30$12$18"; msy is the figure the OK handler checks for places
                    // left. A reply with fewer than three parts throws before setText, so the
                    // labels keep their previous values.
                    String xx = WebGetTourMnum(tourcode);
                    if (!xx.equals("")) {
                        // split takes a regular expression, so $ is escaped to match the literal
                        // character.
                        String[] tmp2 = xx.split("\\$");
                        mnum = tmp2[0];
                        added = tmp2[1];
                        msy = tmp2[2];
                    }
                    }
                    t3_mnum = (TextView)findViewById(R.id.t3_tnew_mnum);
                    t3_mnum.setText(mnum);
                    t3_added = (TextView)findViewById(R.id.t3_tnew_added);
                    t3_added.setText(added);
                    t3_msy = (TextView)findViewById(R.id.t3_tnew_msy);
                    t3_msy.setText(msy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 确认按钮
        t3_ok = (Button) findViewById(R.id.t3_tnew_ok);
        t3_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);
                    //处理选中内容
                    t3_khbh =  (Spinner) findViewById(R.id.t3_tnew_khbh);
                    // Positions index the same arrays the adapters were built from, so s1 and s2
                    // are exactly the displayed entries.
                    String s1 = s_khbh[t3_khbh.getSelectedItemPosition()];
                    t3_tour =  (Spinner) findViewById(R.id.t3_tnew_tour);
                    String s2 = s_tour[t3_tour.getSelectedItemPosition()];
                    String[] tmp1 = s1.split("_");
                    String khbhcode = ""; // khbh编号
                    // Participant entries carry their code after the first underscore (index 1),
                    // unlike tour entries where it is index 0; e.g. "name_K001" gives "K001".
                    if (tmp1.length>1) khbhcode = tmp1[1];
                    String[] tmp2 = s2.split("_");
                    String tourcode = ""; // 路线编号
                    if (tmp2.length>1) tourcode = tmp2[0];
                    t3_msy = (TextView)findViewById(R.id.t3_tnew_msy);
                    // msy is read from the label last filled by the tour listener, so it reflects
                    // the most recent count lookup.
                    String msy = t3_msy.getText().toString();
                    t3_lms = (EditText)findViewById(R.id.t3_tnew_lms);
                    String lms = t3_lms.getText().toString();
                    // 判断输入信息合理性
                    if (khbhcode.equals("")|| tourcode.equals("")){
                        String msg="";
                        msg = "请选择参与人和旅游线路";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T3tournew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // Non-numeric text makes parseInt throw; the catch below only prints the
                    // trace, so nothing is submitted.
                    if (Integer.parseInt(msy)<1){
                        String msg="";
                        msg = "名额已满"; // 剩余名额为零
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T3tournew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    //保存输入信息
                    //发送给服务器
                    t3_ok.setEnabled(false);
                    String msg = WebSetTour(khbhcode,tourcode,lms);
                    // The server signals success with the payload "2"; anything else, including
                    // the "" returned on a network failure, is treated as an error.
                    if (msg.equals("2")){
                        Toast.makeText(T3tournew.this,"保存成功",Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        t3_ok.setEnabled(true);
                        msg= tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T3tournew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 返回按钮
        t3_back=(ImageButton)findViewById(R.id.t3_tnew_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
    }

    /**
     * Fetches count data for tour code lybh from T3tourmnum.aspx and returns the unwrapped
     * payload. It returns "" when the status is not 200 or the end marker is missing, and also
     * after any exception, once Mymsg has been opened.
     */
    private String WebGetTourMnum(String lybh)
    {
        String retStr = "";
        String sDCODE = tmpApp.PGetDCODE(); // 系统编号
        String sUID = tmpApp.PGetPcode(); // 用户编号
        String sServer =tmpApp.PGetUrl(); // 服务器地址
        String sSec = tmpApp.PGetSecond();
        String sToke = tmpApp.PGetDTOK(); // 通信许可证
        // 地址
        String Urlx, sUid;
        // IDs longer than nine characters are sent without their first eight, e.g. a 12-character
        // ID sends its last 4; IDs of nine characters or fewer go unchanged.
        if (sUID.length()>9) {
            sUid = sUID.substring(8);
        } else {
            sUid = sUID;
        }
        Urlx = "http://"+sServer+"/mp/T3tourmnum.aspx?DCODE="+sDCODE+"&UID="+sUid+"&UCHK="+sSec+"&UTOK="+sToke+"&LYBH="+lybh;
        // A random value from 0 to 9999 makes successive request URLs differ.
        Urlx = Urlx +"&RndID="+Integer.toString(new Random().nextInt(10000));
        // 产生网络访问数据
        InputStream is;
        try {
            URL url =new URL(Urlx);
            HttpURLConnection connection  = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50 000 ms, so a stalled server can block this call for up to 50 s
            // while connecting and again on any read.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line reply is joined into one string
                // with no separators.
                while((line =  reader.readLine()) != null){
                    builder.append(line);
                }
                // 定位处理，去掉两头的？字符
                line = builder.toString();
                int x = 0;
                // The payload is cut out of the reply in two steps. The first keeps the text from
                // index 1 through the ']' of the "]}" marker, and the second drops the first and
                // last characters of that text. E.g. {[a,b]} becomes "[a,b]" and then "a,b". If
                // the marker is missing or at index 0, retStr stays "".
                x = line.indexOf("]}",0); // 结束标记
                if (x>0) {
                    line = line.substring(1,x+1);
                    retStr = line.substring(1,(line.length()-1)); // 去掉json中[]
                }
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, shows the network-error
            // message through Mymsg and returns "".
            String msg="";
            msg=  tmpApp.PGetMsgNetData(); //读取网络出错
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T3tournew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            retStr = "";
        }
        return retStr;
    }
    /**
     * Fetches the tour list from T3tour.aspx using the same ID trimming, request settings and
     * unwrapping as WebGetTourMnum; callers split the payload on commas and each entry on
     * underscores.
     */
    private String WebGetTour()
    {
        String retStr = "";
        String sDCODE = tmpApp.PGetDCODE(); // 系统编号
        String sUID = tmpApp.PGetPcode(); // 用户编号
        String sServer =tmpApp.PGetUrl(); // 服务器地址
        String sSec = tmpApp.PGetSecond();
        String sToke = tmpApp.PGetDTOK(); // 通信许可证
        // 地址
        String Urlx, sUid;
        if (sUID.length()>9) {
            sUid = sUID.substring(8);
        } else {
            sUid = sUID;
        }
        Urlx = "http://"+sServer+"/mp/T3tour.aspx?DCODE="+sDCODE+"&UID="+sUid+"&UCHK="+sSec+"&UTOK="+sToke;
        Urlx = Urlx +"&RndID="+Integer.toString(new Random().nextInt(10000));
        // 产生网络访问数据
        InputStream is;
        try {
            URL url =new URL(Urlx);
            HttpURLConnection connection  = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                while((line =  reader.readLine()) != null){
                    builder.append(line);
                }
                // 定位处理，去掉两头的？字符
                line = builder.toString();
                int x = 0;
                x = line.indexOf("]}",0); // 结束标记
                if (x>0) {
                    line = line.substring(1,x+1);
                    retStr = line.substring(1,(line.length()-1)); // 去掉json中[]
                }
            }
        } catch (Exception e) {
            String msg="";
            msg=  tmpApp.PGetMsgNetData(); //读取网络出错
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T3tournew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            retStr = "";
        }
        return retStr;
    }
    /**
     * Looks up participants on T2baseintroGet.aspx by the four criteria, with the same request and
     * unwrapping as WebGetTourMnum.
     */
    private String WebGetIntro(String nam,String card,String phone,String ekey)
    {
        String retStr = "";
        String sDCODE = tmpApp.PGetDCODE(); // 系统编号
        String sUID = tmpApp.PGetPcode(); // 用户编号
        String sServer =tmpApp.PGetUrl(); // 服务器地址
        String sSec = tmpApp.PGetSecond();
        String sToke = tmpApp.PGetDTOK(); // 通信许可证
        // Only the name is URL-encoded; card, phone and ekey are appended exactly as returned by
        // CheckCom.
        String snam = GetURLCode(nam); // 需要转码的过程
        // 地址
        String Urlx, sUid;
        if (sUID.length()>9) {
            sUid = sUID.substring(8);
        } else {
            sUid = sUID;
        }
        Urlx = "http://"+sServer+"/mp/T2baseintroGet.aspx?DCODE="+sDCODE+"&UID="+sUid+"&UCHK="+sSec+"&UTOK="+sToke;
        Urlx = Urlx +"&NAM="+snam+"&CAD="+card+"&PHO="+phone+"&EKEY="+ekey;
        Urlx = Urlx +"&RndID="+Integer.toString(new Random().nextInt(10000));
        // 产生网络访问数据
        InputStream is;
        try {
            URL url =new URL(Urlx);
            HttpURLConnection connection  = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                while((line =  reader.readLine()) != null){
                    builder.append(line);
                }
                // 定位处理，去掉两头的？字符
                line = builder.toString();
                int x = 0;
                x = line.indexOf("]}",0); // 结束标记
                if (x>0) {
                    line = line.substring(1,x+1);
                    retStr = line.substring(1,(line.length()-1)); // 去掉json中[]
                }
            }
        } catch (Exception e) {
            String msg="";
            msg=  tmpApp.PGetMsgNetData(); //读取网络出错
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T3tournew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            retStr = "";
        }
        return retStr;
    }
    /**
     * Submits the participant code, tour code and the lms text to T3touradd.aspx and returns the
     * unwrapped payload for the caller to compare with "2".
     */
    private String WebSetTour(String khbhcode,String tourcode,String lms)
    {
        String retStr = "";
        String sDCODE = tmpApp.PGetDCODE(); // 系统编号
        String sUID = tmpApp.PGetPcode(); // 用户编号
        String sServer =tmpApp.PGetUrl(); // 服务器地址
        String sSec = tmpApp.PGetSecond();
        String sToke = tmpApp.PGetDTOK(); // 通信许可证
        // lms is free text from an EditText, so it is encoded as UTF-8 form data before being
        // appended.
        String slms = GetURLCode(lms); // 需要转码的过程
        // 地址
        String Urlx, sUid;
        if (sUID.length()>9) {
            sUid = sUID.substring(8);
        } else {
            sUid = sUID;
        }
        Urlx = "http://"+sServer+"/mp/T3touradd.aspx?DCODE="+sDCODE+"&UID="+sUid+"&UCHK="+sSec+"&UTOK="+sToke+"&KHBH="+khbhcode+"&LYBH="+tourcode+"&LMS="+slms;
        Urlx = Urlx +"&RndID="+Integer.toString(new Random().nextInt(10000));
        // 产生网络访问数据
        Log.i(TAG, "WebSetTour: KHBH="+khbhcode+"&LYBH="+tourcode);
        InputStream is;
        try {
            URL url =new URL(Urlx);
            HttpURLConnection connection  = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                while((line =  reader.readLine()) != null){
                    builder.append(line);
                }
                // 定位处理，去掉两头的？字符
                line = builder.toString();
                int x = 0;
                x = line.indexOf("]}",0); // 结束标记
                if (x>0) {
                    line = line.substring(1,x+1);
                    retStr = line.substring(1,(line.length()-1)); // 去掉json中[]
                }
            }
        } catch (Exception e) {
            String msg="";
            msg=  tmpApp.PGetMsgNetData(); //读取网络出错
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T3tournew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            retStr = "";
        }
        return retStr;
    }
    /**
     * Percent-encodes instr as UTF-8 form data, e.g. "a b&c" becomes "a+b%26c"; returns "" if the
     * encoding is reported as unsupported.
     */
    private String GetURLCode(String instr)
    {
        String strx = "";
        try {
            strx  = URLEncoder.encode(instr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strx;
    }
    //关闭键盘
    private void hideKeyboard(View v) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
