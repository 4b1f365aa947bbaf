/*
 * Shows one customer's consignments in a spinner and drives three server-backed flows for the
 * selected one: viewing its details, launching and checking an e-signature, and confirming it with
 * an SMS code. onCreate reads session values from the MyApp object, loads the consignment list,
 * and wires every button to private helpers. Each helper sends one HTTP GET and reduces the reply
 * to a bare string, with "" meaning failure. The arrays s_sdh and s_pro are shared between the
 * listeners and index the spinner's current position. The code flow needs t2_ssend to succeed
 * before t2_schk can accept the code held in p_scode.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Random;

public class T2getchk extends AppCompatActivity {
    protected static final String TAG = "T2getchk";
    private TextView t2_khbh;
    private TextView t2_pro;
    private TextView t2_sl;
    private TextView t2_cdate;
    private TextView t2_tesign;
    private ImageButton t2_back;
    private Spinner t2_sdh;
    private Button t2_ok;
    /**
     * Application object that supplies this screen's session values: customer number, name, the
     * CON flag string, server host and credentials. It also receives the selection and summary
     * that the browse button stores for the next screen.
     */
    private MyApp tmpApp;
    private LinearLayout t2_lesign;
    private LinearLayout t2_lgetchk;
    private Button t2_besign;
    private Button t2_ssend;
    private Button t2_schk;
    private Button t2_print;
    private EditText t2_scode;
    /**
     * Consignment numbers from WebGetGet, split on commas; spinner position n always reads
     * s_sdh[n]. When the list is empty it holds the single placeholder "无".
     */
    private String[] s_sdh;
    /**
     * Comma fields of the selected consignment's detail reply: fields 1 to 3 fill t2_pro, t2_sl
     * and t2_cdate, and an optional field 4 holds the signing status.
     */
    private String[] s_pro;
    /**
     * Last code sent by t2_ssend; it stays null until the first send and each new send replaces
     * it, so only the most recent code passes the t2_schk comparison.
     */
    private String p_scode;

    /**
     * Builds the screen, loads the list synchronously and attaches all listeners; an exception in
     * the setup block returns before any listener below is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String as_con,as_sign,as_dh,as_kbh;
        String AllConsign;
        String sign_flag;

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws; the
        // action bar is hidden as well, so no title shows either way.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2getchk);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();
        // Customer number used for the list query here; the handlers read it again from tmpApp
        // instead of keeping this local.
        as_kbh=tmpApp.PGetKHBH();  // 获取客户编号
        as_dh=tmpApp.PGetNAME();

        try
        {
            t2_khbh = (TextView) findViewById(R.id.t2_gtc_khbh);
            t2_khbh.setText(as_dh +"(" + as_kbh + ")");

            t2_pro = (TextView) findViewById(R.id.t2_gtc_pro);t2_pro.setText("");
            t2_sl = (TextView) findViewById(R.id.t2_gtc_sl);t2_sl.setText("");
            t2_cdate = (TextView) findViewById(R.id.t2_gtc_cdate);t2_cdate.setText("");

            // WebGetGet returns "" on a network error, a non-200 status or a reply without "]}".
            // The placeholder then gives a one-element array, so the spinner shows just "无".
            AllConsign=WebGetGet(as_kbh);if (AllConsign.equals("")) AllConsign="无";
            s_sdh=AllConsign.split(",");

            t2_sdh = (Spinner) findViewById(R.id.t2_gtc_sdh);
            // Adapter over s_sdh, so spinner positions map straight to s_sdh indexes.
            ArrayAdapter adapter2 = new ArrayAdapter(this,R.layout.font_spinner, s_sdh);
            t2_sdh.setAdapter(adapter2);

            // 签章方式标志位
            as_con=tmpApp.PGetCON();sign_flag=as_con.length()>41?as_con.substring(41,42):"0";
            // Character 41 of CON picks the e-sign panel: "2" or "3" shows it. A CON of 41
            // characters or fewer falls back to "0", which hides the panel.
            t2_lesign = (LinearLayout) findViewById(R.id.t2_gtc_lesign);
            if (sign_flag.equals("2") || sign_flag.equals("3")) t2_lesign.setVisibility(View.VISIBLE);
            else  t2_lesign.setVisibility(View.GONE);

            // Character 42 of CON decides whether the SMS-code panel appears. With "1" it appears
            // with send enabled and check disabled, so a code must be sent before it can be
            // checked.
            as_sign=tmpApp.PGetCON();sign_flag=as_sign.length()>42?as_sign.substring(42,43):"0";
            t2_lgetchk = (LinearLayout) findViewById(R.id.t2_gtc_lgetchk);
            if (sign_flag.equals("1"))
            {
                t2_lgetchk.setVisibility(View.VISIBLE);
                t2_ssend=(Button)findViewById(R.id.t2_gtc_ssend);
                t2_schk=(Button)findViewById(R.id.t2_gtc_schk);
                t2_ssend.setEnabled(true);
                t2_schk.setEnabled(false);
            }
            else
                t2_lgetchk.setVisibility(View.GONE);
        }
        catch (Exception ex)
        {
            // Any failure in the setup above lands here, shows the start-up message in Mymsg with
            // request code 400, and leaves the screen without handlers.
            String as_info=tmpApp.PGetMsgStart();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return;
        }


        // Android also calls this once for the initial selection, so the first consignment's
        // details load without a tap.
        t2_sdh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//Spinner监听
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    // The placeholder skips the server; "无".split(",") has one element, so the
                    // length check below fails and the detail views keep their empty text.
                    String as_pro,as_sdh=s_sdh[position];
                    if (as_sdh.equals("无"))
                        as_pro=as_sdh;
                    else
                    {
                        String as_kbh=tmpApp.PGetKHBH();  // 获取客户编号
                        // Reply is a comma list for this consignment; the "]}" parsing in
                        // WebGetGetInf has already stripped its wrapper.
                        as_pro=WebGetGetInf(as_kbh,as_sdh);
                    }

                    s_pro=as_pro.split(",");
                    // Once the reply has more than one field it needs at least four; two or three
                    // fields throw into the catch below after some views were already set.
                    if (s_pro.length>1)
                    {
                        t2_pro.setText(s_pro[1]);
                        t2_sl.setText(s_pro[2]);
                        t2_cdate.setText(s_pro[3]);

                        t2_tesign = (TextView) findViewById(R.id.t2_gtc_tesign);
                        // Without a fifth field the status reads "合同未发起", the only text that lets
                        // the sign button launch a contract.
                        String s_signstate=s_pro.length>4?s_pro[4]:"合同未发起";
                        t2_tesign.setText(s_signstate);
                    }
                }
                catch (Exception ex)
                {
                    // Errors here are only printed, so a failed lookup leaves the previous
                    // consignment's details on screen.
                    ex.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 浏览合同
        t2_ok=(Button)findViewById(R.id.t2_gtc_ok);
        // Browse: stores the selected number and a comma summary in tmpApp, then opens T2gtccode,
        // which reads them from there.
        t2_ok.setOnClickListener(new View.OnClickListener() {//浏览
            @Override
            public void onClick(View v) {
                String as_pro,as_sdh,as_name,as_sl,as_cdt,as_hdbh;

                int s_pos=t2_sdh.getSelectedItemPosition();
                as_sdh=s_sdh[s_pos];
                if (as_sdh!="无")
                {
                    tmpApp.PSetSEL(as_sdh);

                    as_name=tmpApp.PGetNAME();
                    t2_pro = (TextView) findViewById(R.id.t2_gtc_pro);as_pro=t2_pro.getText().toString();
                    t2_sl = (TextView) findViewById(R.id.t2_gtc_sl);as_sl=t2_sl.getText().toString();
                    t2_cdate = (TextView) findViewById(R.id.t2_gtc_cdate);as_cdt=t2_cdate.getText().toString();
                    // Summary layout is name,product,quantity,date; for name A, product B,
                    // quantity 3 and date D it stores "A,B,3,D".
                    as_hdbh=as_name+","+as_pro+","+as_sl+","+as_cdt;
                    tmpApp.PSetHDBH(as_hdbh);

                    Intent br_intent=new Intent();
                    br_intent.setClass(T2getchk.this,T2gtccode.class);
                    startActivity(br_intent);
                }
            }
        });

        //3-更新合同信息
        t2_tesign=(TextView) findViewById(R.id.t2_gtc_tesign);
        // Tapping the status text asks the server for the current signing state of the selected
        // consignment.
        t2_tesign.setOnClickListener(new View.OnClickListener() {// 查询签署状态
            @Override
            public void onClick(View v) {
                String strReturn="";

                t2_besign = (Button) findViewById(R.id.t2_gtc_besign);
                t2_tesign=(TextView) findViewById(R.id.t2_gtc_tesign);
                String EsignStatus=t2_tesign.getText().toString();

                // An already signed contract only disables the sign button and skips the network
                // call.
                if (EsignStatus.equals("合同已签署"))
                {
                    t2_besign.setEnabled(false);
                    return;
                }

                String as_renxh=s_sdh[t2_sdh.getSelectedItemPosition()];
                // RENXH is the selected consignment number; a reply of "" means error or no
                // record.
                strReturn=WebEsignChk(as_renxh);
                // An empty reply is shown as "合同未发起", which lets the sign button try again.
                if (strReturn.equals(""))
                    strReturn="合同未发起";
                t2_tesign.setText(strReturn);
                if (strReturn.equals("合同已签署"))
                    t2_besign.setEnabled(false);
            }
        });

        //4-合同签名
        t2_besign=(Button)findViewById(R.id.t2_gtc_besign);
        // Sign flow: check permission, check status, resolve the customer id, fetch the file id,
        // then start signing; each failed step shows a Mymsg message and stops.
        t2_besign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  EsignStatus,as_bs="",as_con="",as_info="";

                try {

                    // Character 37 of CON is the permission flag. When CON has 37 characters or
                    // fewer the whole string is compared, so only a CON equal to "0" is refused.
                    as_con=tmpApp.PGetCON();if (as_con.length()>37) as_bs=as_con.substring(37,38);else as_bs=as_con;
                    if (as_bs.equals("0"))
                    {
                        as_info="没有发起合同权限";
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }

                    t2_tesign=(TextView) findViewById(R.id.t2_gtc_tesign);
                    EsignStatus=t2_tesign.getText().toString();
                    // Any other status text, such as "合同未签署" set after a launch, blocks a second
                    // launch.
                    if (!EsignStatus.equals("合同未发起"))
                    {
                        as_info="合同已签署或等待客户签署";
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }

                    String as_kbh=tmpApp.PGetKHBH();  // 获取客户编号
                    int s_pos=t2_sdh.getSelectedItemPosition();
                    String as_dh=s_sdh[s_pos];

                    String as_kid;
                    // The id from GetCusId comes first; when it is empty the account from
                    // GetCusAccount is used; both empty stops the flow.
                    as_kid=GetCusId(as_kbh);if (as_kid.equals("")) as_kid=GetCusAccount(as_kbh);
                    if (as_kid.equals(""))
                    {
                        as_info="顾客未认证且手机号未填写";
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }

                    // An empty file id means the server has no link yet, either still converting
                    // or because of an error, so signing waits.
                    String as_fid=GetSignFile(as_kbh,as_dh);
                    if (as_fid.equals(""))
                    {
                        as_info="合同文件正在更新转换中，请稍后再试";
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }
                    else
                    {
                        // Disabled before the call so a second tap can't start another flow; it is
                        // re-enabled only when StartSign returns "".
                        t2_besign.setEnabled(false);
                        as_info=StartSign(as_kbh,as_fid);
                        if (as_info.equals(""))
                        {
                            t2_besign.setEnabled(true);
                            as_info="启动签署流程出错";
                            Intent cintent=new Intent();
                            cintent.putExtra("MMSG",as_info);
                            cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        }
                        else
                        {
                            // On success the status text changes, so the check above refuses a
                            // relaunch until the status query reports otherwise.
                            t2_tesign.setText("合同未签署");
                            as_info="合同签署已发出，正等待客户签署";
                            Intent cintent=new Intent();
                            cintent.putExtra("MMSG",as_info);
                            cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        //5- 发验证码
        t2_ssend=(Button)findViewById(R.id.t2_gtc_ssend);
        // Send code: creates a four-digit code, keeps it in p_scode and asks the server to send it
        // for this customer.
        t2_ssend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String lsSendFlag,as_kid;

                SecureRandom rand = new SecureRandom();
                // nextInt(8999) yields 0 to 8998, so the code is 1000 to 9998 and always four
                // digits.
                int random = rand.nextInt(8999)+1000;
                p_scode=String.valueOf(random);
                as_kid=tmpApp.PGetKHBH();

                try {
                    // Disabled for the request and re-enabled only on failure, so a successful
                    // send can't be repeated from this screen.
                    t2_ssend.setEnabled(false);
                    lsSendFlag = WebSendCode(as_kid,p_scode);
                    // Reply "2" marks success and is the only value that enables the check button.
                    if (lsSendFlag.equals("2"))
                    {
                        Toast.makeText(T2getchk.this,"发送成功",Toast.LENGTH_LONG).show();
                        t2_schk=(Button)findViewById(R.id.t2_gtc_schk);
                        t2_schk.setEnabled(true);
                    }
                    else
                    {
                        // Any other reply, "" included, re-enables send so the user can retry;
                        // p_scode already holds the new code.
                        t2_ssend.setEnabled(true);
                        String as_info=tmpApp.PGetMsgExecErr();
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }
                }
                catch (Exception ex)
                {
                    // Same recovery as a non-"2" reply.
                    t2_ssend.setEnabled(true);
                    String as_info=tmpApp.PGetMsgExecErr();
                    Intent cintent=new Intent();
                    cintent.putExtra("MMSG",as_info);
                    cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                    return;
                }
            }
        });

        //6- 校验验证码并确认
        t2_schk=(Button)findViewById(R.id.t2_gtc_schk);
        // Check code: compares the typed code locally with p_scode, and only on a match tells the
        // server to confirm the consignment.
        t2_schk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                t2_scode=(EditText) findViewById(R.id.t2_gtc_scode);
                String as_scode=t2_scode.getText().toString();
                // While p_scode is still null, equals returns false, so every entry is rejected
                // before a code is sent.
                if (as_scode.equals("") || !as_scode.equals(p_scode))
                    Toast.makeText(T2getchk.this,"验证码错误",Toast.LENGTH_LONG).show();
                else
                {
                    try {

                        // Disabled before the server call so the confirmation is sent once per
                        // match.
                        t2_schk.setEnabled(false);
                        int s_pos=t2_sdh.getSelectedItemPosition();
                        String as_rid=s_sdh[s_pos];
                        // The confirmation sends the selected consignment number, not the code;
                        // matching was done locally above.
                        String lsChkFlag = WebSetCode(as_rid);
                        if (lsChkFlag.equals("2"))
                        {
                            Toast.makeText(T2getchk.this,"确认完成",Toast.LENGTH_LONG).show();
                            // Reply "2" closes the screen.
                            finish();
                        }
                        else
                        {
                            // Only send is re-enabled and check stays disabled, so a failed
                            // confirmation needs a new code.
                            t2_ssend.setEnabled(true);
                            String as_info=tmpApp.PGetMsgExecErr();
                            Intent cintent=new Intent();
                            cintent.putExtra("MMSG",as_info);
                            cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                            return;
                        }
                    }
                    catch (Exception ex)
                    {
                        t2_ssend.setEnabled(true);
                        String as_info=tmpApp.PGetMsgExecErr();
                        Intent cintent=new Intent();
                        cintent.putExtra("MMSG",as_info);
                        cintent.setClass(T2getchk.this, Mymsg.class);startActivityForResult(cintent,400);
                        return;
                    }
                }
            }
        });

        // 打印
        t2_print = (Button) findViewById(R.id.t2_gtc_print);
        // Print: asks the server for the print data of the selected consignment and passes it to
        // Mainprinter.
        t2_print.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    String as_pos, as_sdh;

                    int s_pos=t2_sdh.getSelectedItemPosition();
                    as_sdh=s_sdh[s_pos];

                    // An empty reply does nothing here; a network error already showed a Mymsg
                    // message inside the helper.
                    as_pos=WebGetPosGet(as_sdh);
                    if (!as_pos.equals(""))
                    {
                        Intent cintent=new Intent();
                        // USEL "3" and the reply under RENXH are the extras Mainprinter receives.
                        cintent.putExtra("USEL", "3");
                        cintent.putExtra("RENXH", as_pos);
                        cintent.setClass(T2getchk.this,Mainprinter.class);startActivity(cintent);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        // 返回[回退]
        t2_back = (ImageButton) findViewById(R.id.t2_gtc_back);
        // Back closes this activity without further calls.
        t2_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    // 生成动态口令用于服务器检查
    private String GetBaseToken()
    {
        Calendar c = null;
        int mon,d,n1,n2,n;
        String UTok="";

        // Token sent as UCHK by GetCusId, GetCusAccount, GetSignFile and StartSign; it depends
        // only on the device's current month and day, so it changes daily and repeats each year.
        c = Calendar.getInstance();
        mon=c.get(Calendar.MONTH)+1;d=c.get(Calendar.DATE);
        // Example for 10 March (mon=3, d=10): n1=1930+411+1110=3451 and n2=1022430, so
        // n=1025881%100000=25881. The largest n2, at d=31 and mon=12, is 12678132, which fits in
        // an int.
        n1=(d*193+mon*137+d*mon*37);n2=d*197*mon*173;
        n=(n1+n2)%100000;

        UTok=Integer.toString(n);
        return UTok;
    }

    // 获取客户编号
    private String GetCusId(String as_KBH)
    {
        // Customer id lookup for the sign flow. Like every helper below it sends a GET with a
        // random RndID, reads the body only on status 200, and returns "" for any other status or
        // an unparsable reply.
        int m;
        String strReturn="",CusAddUrl="",Url;

        Url=tmpApp.PGetUrl();
        CusAddUrl="http://"+ Url+ "/WeLinkes/GetCusSn.ashx?";

        Random rand = new Random();
        // RndID is 0 to 9999 and changes each request.
        m = rand.nextInt(10000);

        String PSCode=GetBaseToken();
        // KHBH goes into the query unencoded.
        String WebDataUrl=CusAddUrl + "KHBH="+ as_KBH +"&UCHK="+ PSCode+"&RndID="+ Integer.toString(m);

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            // Connect and read timeouts are each 50000 ms, and the call blocks the calling thread
            // until they expire.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            // Any status other than 200 skips parsing and returns "".
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                // The reply is cut at the first "]}": for a body {[A,B]}, i is 5, substring(1,6)
                // gives [A,B] and the second cut gives A,B. A body whose "]}" sits at index 0, or
                // has none, returns "".
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            // On an exception it shows the network-data message in Mymsg with request code 400 and
            // returns "", so callers can't tell a network failure from an empty answer.
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 获取客户账号
    private String GetCusAccount(String as_KBH)
    {
        // Same request and parsing as GetCusId against GetCusAccount.ashx; the sign flow falls
        // back to it when the id lookup returns "".
        int m;
        String strReturn="",CusAddUrl="",Url;

        Url=tmpApp.PGetUrl();
        CusAddUrl="http://"+ Url+ "/WeLinkes/GetCusAccount.ashx?";

        Random rand = new Random();
        m = rand.nextInt(10000);

        String PSCode=GetBaseToken();
        String WebDataUrl=CusAddUrl + "KHBH="+ as_KBH +"&UCHK="+ PSCode+"&RndID="+ Integer.toString(m);

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    //1-获取文件链接ID
    private String GetSignFile(String as_kid,String as_rid)
    {
        // Fetches the file id used to start signing; RENXH is URL-encoded as UTF-8, which makes
        // encode's checked exception part of the catch below, and PLINK is fixed to "link".
        int m;
        String strReturn="",CusAddUrl="",Url="";

        Url=tmpApp.PGetUrl();
        CusAddUrl="http://"+ Url+ "/WeLinkes/GetFileTempLink.ashx?";

        Random rand = new Random();
        m = rand.nextInt(10000);

        String PSCode=GetBaseToken();
        try {
            String WebDataUrl=CusAddUrl + "KHBH="+ as_kid + "&RENXH="+ URLEncoder.encode(as_rid,"UTF-8")+ "&PLINK="+ "link" +"&UCHK="+ PSCode + "&RndID="+ Integer.toString(m);

            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // Uses the same "]}" cut as GetCusId, and "" tells the sign flow that the file
                    // is not ready.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    //2-启动签署流程
    private String StartSign(String as_kid,String as_fid)
    {
        // Starts signing for the customer with the file id from GetSignFile; a non-empty reply
        // counts as success and its content is not read.
        int m;
        String strReturn="",CusAddUrl="",Url="";

        Url=tmpApp.PGetUrl();
        CusAddUrl="http://"+ Url+ "/WeLinkes/StartSign.ashx?";

        Random rand = new Random();
        m = rand.nextInt(10000);

        String PSCode=GetBaseToken();
        String WebDataUrl=CusAddUrl + "KHBH="+ as_kid + "&FILEID="+ as_fid + "&PLINK="+ "link" +"&UCHK="+ PSCode + "&RndID="+ Integer.toString(m);

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 查询合同签署状态
    private String WebEsignChk(String as_renxh)
    {
        // Status query that authenticates with session values from tmpApp (DCODE, a trimmed Pcode,
        // Second and DTOK) instead of GetBaseToken; all the /mp/ helpers below share this scheme.
        int im;
        String strReturn="",AddUrl="";

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2ConsignChk.aspx?";

        // A Pcode longer than 9 characters keeps only what follows index 8: 12 characters leave
        // the last 4, 10 leave 2, and 9 stay whole.
        int si=MUPcode.length();if (si> 9) MUPcode=MUPcode.substring(8);

        Random rand = new Random();im = rand.nextInt(10000);
        try {
            String WebDataUrl=AddUrl + "DCODE="+ MUId+"&UID="+ MUPcode+"&UCHK="+ MUChk+ "&UTOK="+ MUTok + "&RENXH="+ URLEncoder.encode(as_renxh,"UTF-8") + "&PLINK="+ "link" +"&RndID="+ Integer.toString(im);

            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // Returns the status text that the caller shows as is, or "" when nothing was
                    // parsed.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 获取托运单据信息
    private String WebGetGet(String as_kbh)
    {
        // Loads the comma list of consignment numbers for the customer; an empty SDH asks
        // T2GetChk.aspx for the whole list.
        int im;
        String strReturn="",AddUrl="";

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2GetChk.aspx?";

        int si=MUPcode.length();if (si> 9) MUPcode=MUPcode.substring(8);

        Random rand = new Random();im = rand.nextInt(10000);
        // KHBH is appended unencoded here.
        String WebDataUrl=AddUrl + "DCODE="+ MUId+"&UID="+ MUPcode+"&UCHK="+ MUChk+ "&UTOK="+ MUTok + "&KHBH="+ as_kbh + "&SDH="+ "" +"&RndID="+ Integer.toString(im);

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // Result feeds s_sdh in onCreate, where "" becomes the "无" placeholder.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 获取托运单据产品信息
    private String WebGetGetInf(String as_kbh,String as_sdh)
    {
        // Same page as WebGetGet, but with a consignment number in SDH and an empty PCODE, to get
        // that consignment's detail fields.
        int im;
        String strReturn="",AddUrl="";

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2GetChk.aspx?";

        int si=MUPcode.length();if (si> 9) MUPcode=MUPcode.substring(8);

        Random rand = new Random();im = rand.nextInt(10000);
        // SDH is concatenated directly into the URL here.
        String WebDataUrl=AddUrl + "DCODE="+ MUId+"&UID="+ MUPcode+"&UCHK="+ MUChk+ "&UTOK="+ MUTok + "&KHBH="+ as_kbh + "&SDH="+ as_sdh +"&PCODE="+ "" +"&RndID="+ Integer.toString(im);

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // Returns the comma fields that the spinner listener splits into s_pro.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 一般- 发送验证码
    private String WebSendCode(String as_KID,String as_SCode)
    {
        // Sends the locally made code in SCODE with the customer number in KID; the caller treats
        // only the reply "2" as sent.
        String strReturn="",AddUrl="";
        int im;

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2GetChkSmsSend.aspx?";

        int si=MUPcode.length();if (si> 9) MUPcode=MUPcode.substring(8);

        Random rand = new Random();im = rand.nextInt(10000);
        // RndID comes first in this URL; the order of parameters in a query string doesn't change
        // their values.
        String WebDataUrl=AddUrl + "RndID="+ Integer.toString(im) +
                "&DCODE="+ MUId+"&UID="+ MUPcode +"&UCHK="+ MUChk+ "&UTOK="+ MUTok +
                "&KID="+ as_KID+"&SCODE="+ as_SCode;

        try {
            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // The parsed reply is compared with "2" by the send button.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 一般- 验证码正确，关闭协约
    private String WebSetCode(String as_SDH)
    {
        // Reports a matching code for the consignment passed as SDH; only the reply "2" lets the
        // screen finish.
        String strReturn="",AddUrl="";
        int im;

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2GetChkSmsChk.aspx?";

        int si=MUPcode.length();if (si> 9) MUPcode=MUPcode.substring(8);

        Random rand = new Random();im = rand.nextInt(10000);
        try {
            // SDH is URL-encoded as UTF-8, so consignment numbers with non-ASCII characters reach
            // the page intact.
            String WebDataUrl=AddUrl + "RndID="+ Integer.toString(im) +
                    "&DCODE="+ MUId+"&UID="+ MUPcode +"&UCHK="+ MUChk+ "&UTOK="+ MUTok +
                    "&SDH="+ URLEncoder.encode(as_SDH,"UTF-8");

            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // The parsed reply is compared with "2" by the check button.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }

    // 获取托运打印
    private String WebGetPosGet(String as_sdh)
    {
        // Fetches print data for a consignment; a non-empty result is handed to Mainprinter as
        // RENXH.
        int im;
        String strReturn="",AddUrl="";

        // 获取用户认证信息
        String MUId=tmpApp.PGetDCODE();
        String MUPcode=tmpApp.PGetPcode();
        String MUUrl=tmpApp.PGetUrl();
        String MUChk=tmpApp.PGetSecond();
        String MUTok=tmpApp.PGetDTOK();

        AddUrl="http://" + MUUrl + "/mp/T2PosGet.aspx?";
        int si=MUPcode.length();if(si>9) MUPcode=MUPcode.substring(8);
        Random rand = new Random();im = rand.nextInt(10000);
        try {
            String WebDataUrl=AddUrl + "DCODE="+ MUId+"&UID="+ MUPcode+"&UCHK="+ MUChk+ "&UTOK="+ MUTok + "&SDH="+ URLEncoder.encode(as_sdh,"UTF-8") + "&RndID="+ Integer.toString(im);

            URL conurl = new URL(WebDataUrl);
            HttpURLConnection conn = (HttpURLConnection) conurl.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);  //读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String buffer;
                StringBuilder result = new StringBuilder();
                while ((buffer = in.readLine()) != null) {
                    result.append(buffer);
                }

                String s_value=result.toString();
                // Logs the raw body before parsing, so the unstripped reply shows in logcat under
                // TAG.
                Log.i(TAG,"WebGetPosGet: "+s_value);
                int i=s_value.indexOf("]}",0);
                if (i> 0)
                {
                    // The same "]}" cut as the other helpers; "" makes the print button do
                    // nothing.
                    strReturn=s_value.substring(1,i+1);
                    strReturn=strReturn.substring(1,strReturn.length()-1);
                }
            }
        }
        catch (Exception ex)
        {
            String as_info=tmpApp.PGetMsgNetData();
            Intent cintent=new Intent();
            cintent.putExtra("MMSG",as_info);
            cintent.setClass(this, Mymsg.class);startActivityForResult(cintent,400);
            return "";
        }
        return strReturn;
    }
}
