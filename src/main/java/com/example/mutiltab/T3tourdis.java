/*
 * Shows the details of one tour registration and lets staff toggle its payment flag, pass the
 * visitor's fields to a QR-code screen, check the contract-signing status and start a signing
 * flow. onCreate fetches a '$'-separated record through WebGetTour, fills the labels, shows or
 * hides the contract row based on a permission string, and then wires the button handlers. Each
 * server call is a blocking HTTP GET built from values held by the MyApp application object, and
 * each helper cuts the reply down to the text inside the brackets. A thrown failure opens the
 * Mymsg page and yields an empty string. The start handler runs its steps in order: permission
 * check, status check, identity check, sign-file lookup, then StartSign.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

/*---------------------------------------------------------------------------
  T3tourdis 行程详情
  合同签署（发起、状态查询）
  ---------------------------------------------------------------------------*/
public class T3tourdis extends AppCompatActivity {

    /**
     * Shared application object. It supplies the server address, session values, the permission
     * string, the current record IDs and message texts, and the QR button also writes to it.
     */
    private MyApp tmpApp;
    protected static final String TAG = "T3tourdis";
    /**
     * Fields of the tour record after the WebGetTour reply is split on '$'. Indexes 1 and 3 to 9
     * fill the labels; indexes 0 and 2 are never read.
     */
    private String[] s_dis;
    private TextView t3_khbh,t3_name,t3_type,t3_phone,t3_cdate,t3_tour,t3_lms,t3_mbol;
    private Button t3_mok,t3_chk;    //未交款是交款,已交款是取消登记
    private Button t3_besign ;  //合同发起
    private TextView t3_tesign; //合同状态
    private ImageButton t3_back;
    private LinearLayout t3_lesign; //合同签署行
    /**
     * Copied once in onCreate, before the QR button can overwrite the shared value with visitor
     * text, so the contract start still builds its file key from the value seen when the screen
     * opened.
     */
    private String hdbh; //行程编号（二维码按钮会改写全局HDBH）
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so these two
        // calls must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t3tourdis);

/* T3tourdis界面初始化 */
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));   //状态栏颜色

        tmpApp = (MyApp )getApplication();
        hdbh = tmpApp.PGetHDBH();
/*--------------读取游客信息为明细显示准备数据--------------*/
        try {
            // The AID held by the app identifies the record. The payment toggle and the status
            // query send this same value.
            String aidString = tmpApp.PGetAID();
            String s = WebGetTour(aidString);
            if (s == "") s = "无";
            // Splits on a literal '$', escaped because split takes a regex. A reply with no '$'
            // gives one element and the labels are skipped. A reply with two to eight fields
            // throws on a missing index and goes to the catch below.
            s_dis = s.split("\\$");
            if (s_dis.length > 1) {
                t3_khbh = (TextView) findViewById(R.id.t3_tdis_khbh);    //游客编号
                t3_khbh.setText(s_dis[1]);
                t3_name = (TextView) findViewById(R.id.t3_tdis_name);    //姓名
                t3_name.setText(s_dis[3]);
                t3_type = (TextView) findViewById(R.id.t3_tdis_type);    //类型
                t3_type.setText(s_dis[4]);
                t3_phone = (TextView) findViewById(R.id.t3_tdis_phone);   //手机
                t3_phone.setText(s_dis[5]);
                t3_tour = (TextView) findViewById(R.id.t3_tdis_tour);    //行程编号
                t3_tour.setText(s_dis[8]);

                t3_cdate = (TextView) findViewById(R.id.t3_tdis_cdate);   //创建日期
                t3_cdate.setText(s_dis[6]);
                // Field 7 is the payment flag text. It is shown unchanged and also picks the
                // button label: the unpaid value offers registering a payment, and any other value
                // offers cancelling.
                String smbol = s_dis[7];
                t3_mbol = (TextView) findViewById(R.id.t3_tdis_mbol);     //交款标志
t3_mbol.setText(smbol);
                if (smbol.equals("未交款")) {
                    smbol = "登记交款"; //操作按钮是交款
                }else {
                    smbol = "取消登记"; //操作按钮是取消登记
                }
                t3_mok = (Button) findViewById(R.id.t3_tdis_mok);   //操作按钮
                t3_mok.setText(smbol);

                // Field 9, the payment voucher, is optional and is shown only when the reply has a
                // tenth field.
                if (s_dis.length > 9) {
                    t3_lms = (TextView) findViewById(R.id.t3_tdis_lms); //交款凭证
                    t3_lms.setText(s_dis[9]);
                }
            }
/*---------------------判断是否有合同操作权限----------------------*/
            String con = tmpApp.PGetCON(); //权限配置
            // The contract row depends on the character at index 41 of the permission string. A
            // string of 40 characters or fewer keeps '0', which hides the row; only '1' or '3'
            // shows it.
            char bsign = '0';
            if (con.length() > 40) bsign = con.charAt(41);

            t3_lesign = (LinearLayout) findViewById(R.id.t3_tdis_lesign); //额外一行 合同提示
            if (bsign=='1' || bsign =='3'){
                t3_lesign.setVisibility(View.VISIBLE);  //显示合同签署额外一行
            }else{t3_lesign.setVisibility(View.GONE); }
        }catch (Exception e ){
            // Any failure while filling the screen opens Mymsg with the start message and returns,
            // so none of the click handlers below get attached.
            String ss = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return;  //结束
        }
/* T3tourdis界面 按钮事件处理 */
        t3_mok = (Button) findViewById(R.id.t3_tdis_mok);  //交款
        // Payment toggle: sends MBOL '1' when the button shows the register-payment label and '0'
        // for any other label.
        t3_mok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变交款标志
                String mb = "0";
                String bok = t3_mok.getText().toString();
                if ( bok.equals("登记交款") ) mb = "1";
                // The button stays disabled for the duration of the blocking request and is
                // re-enabled on both outcomes.
                t3_mok.setEnabled(false); //关闭保存按钮

                // Despite the comment, this is the same AID that loaded the record, sent as TID.
                String ss = tmpApp.PGetAID(); //行程编号
                String rc = WebSetTourInmoney(ss,mb);
                // Any reply other than exactly '2' counts as a failure, including the empty string
                // from a network error. In that case the helper's net-data page is followed by
                // this exec-error page.
                if (!rc.equals("2")) {  //保存不成功，显示错误信息
                    t3_mok.setEnabled(true); //打开保存按钮
                    ss = tmpApp.PGetMsgExecErr();
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", ss);
                    intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                    startActivityForResult(intent, 400);
                    return;  //结束
                }
                // After success, neither the button label nor the flag text is refreshed; the
                // screen keeps showing the earlier state.
                Toast.makeText(T3tourdis.this,"保存成功",Toast.LENGTH_LONG).show();
                t3_mok.setEnabled(true); //打开保存按钮
                /*没有跳转，页面留给用户选择 */
            }
        });
        t3_chk = (Button) findViewById(R.id.t3_tdis_chk);  //签到二维码
        // QR button: reads back the customer number, name, phone and creation date from the labels
        // and joins them with commas in that order, using whatever text the labels currently hold.
        t3_chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
/*---------------读取当前页面内容为合同内容------------------*/
                t3_khbh = (TextView) findViewById(R.id.t3_tdis_khbh);    //客户编号
                String ss = t3_khbh.getText().toString();
                t3_name = (TextView) findViewById(R.id.t3_tdis_name);    //姓名
                ss = ss + "," + t3_name.getText().toString();
                t3_phone = (TextView) findViewById(R.id.t3_tdis_phone);   //手机
                ss = ss + "," + t3_phone.getText().toString();
                t3_cdate = (TextView) findViewById(R.id.t3_tdis_cdate);   //创建日期
                ss = ss + "," + t3_cdate.getText().toString();
                // The joined text replaces the shared HDBH value just before T3tourqrcode starts.
                // The hdbh field keeps the earlier value for the contract flow.
                tmpApp.PSetHDBH(ss);

//直接生成二维码
                Intent intent = new Intent(T3tourdis.this, T3tourqrcode.class);
                startActivity(intent);
            }
        });
/*---------------------合同状态查询tesign-------------------------*/
        t3_tesign = (TextView) findViewById(R.id.t3_tdis_tesign);  //合同状态
        t3_tesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up both views again on each tap, so this handler does not depend on the
                // fields being set elsewhere.
                t3_besign = (Button) findViewById(R.id.t3_tdis_besign);  //合同发起，改变状态,方便签署提示
                t3_tesign = (TextView) findViewById(R.id.t3_tdis_tesign);  //合同提示
                String s1 = t3_tesign.getText().toString();
                // Once the status text reads signed, no query is made and the start button is only
                // disabled; otherwise the status for the AID is fetched and shown.
                if (s1.equals("合同已签署")) {//合同已签署，不再查询
                     t3_besign.setEnabled(false);
                }else{ //查询
                    s1 = tmpApp.PGetAID(); //合同编号
                    String rc = WebEsignChk(s1); //合同状态查询
                    // An empty reply (no 200, no match, or a failure) is shown as not-started.
                    // That is the only status text that lets the start button continue.
                    if (rc.equals("")) rc = "合同未发起";
                    t3_tesign.setText(rc);
                    if (rc.equals("合同已签署")) t3_besign.setEnabled(false);
                }
            }
        });

/*-------------------------发起合同流程（sign）---------------------*/
        t3_besign = (Button) findViewById(R.id.t3_tdis_besign);  //合同发起
        t3_besign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String con = tmpApp.PGetCON(); //合同发起权限
                    // Start permission is the character at index 37. If the string is 37
                    // characters or shorter, the whole string is compared instead, so there only a
                    // bare '0' blocks.
                    String hq = con.length() > 37 ? con.substring(37, 38) : con;

                    if (hq.equals("0")) {//没有发起合同权限
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "没有发起合同权限");
                        startActivityForResult(intent, 400);
                        return; //结束
                    }

                    t3_tesign = (TextView) findViewById(R.id.t3_tdis_tesign);  //合同查询
                    String s1 = t3_tesign.getText().toString();
                    // Start is refused unless the status label reads not-started exactly, which
                    // the status query sets on an empty reply.
                    if (!s1.equals("合同未发起") ){ //合同已发起
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "合同已签署或等待客户签署");  //合同发起或等待客户签署
                        startActivityForResult(intent, 400);
                        return;  //结束
                    }

/*---------------展示合同前的权限判断-------------------*/
                    String kh_bh = tmpApp.PGetKHBH(); //客户编号
                    String he_bh = hdbh;   //合同编号
//客户未认证且手机号未填写
                    String cusId = GetCusId(kh_bh);     //获取是否实名认证
                    if (cusId.equals(""))         //客户未认证
                        cusId = GetCusAccount(kh_bh);   //获取客户手机号
                    if (cusId.equals("")) { //未认证且未填写手机号，不能发起合同
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "顾客未认证且手机号未填写");
                        startActivityForResult(intent, 400);
                        return;  //结束
                    }
/*---------------获取合同签署文件 GetSignFile-------------------*/
                    String fileId = GetSignFile(kh_bh, he_bh + kh_bh); //后台生成的签名文件
                    if (fileId.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "合同文件正在更新转换中，请稍后再试");
                        startActivityForResult(intent, 400);
                        return;  //结束
                    }
//立即发起客户签名
                    t3_besign.setEnabled(false); //发起按钮先关闭
//签署后台控制 StartSign
                    String msign = StartSign(kh_bh, fileId);
                    // An empty reply means the start failed. Any non-empty text counts as started,
                    // and the label is set to not-signed, which makes later start taps fail the
                    // status check.
                    if (msign.equals("")){//签署未成功
                        t3_besign.setEnabled(true); //发起按钮打开
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "启动签署流程出错");
                        startActivityForResult(intent, 400);
                    }else{
                        t3_tesign.setText("合同未签署");
                        Intent intent = new Intent();
                        intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
                        intent.putExtra("MMSG", "合同签署已发出，正等待客户签署");
                        startActivityForResult(intent, 400);
                    }
                } catch (Exception e) {
                    // Exceptions in this handler are only printed to the stack trace; no message
                    // page is shown.
                    e.printStackTrace();
                }
            }
        });

        t3_back = (ImageButton) findViewById(R.id.t3_tdis_back); //返回
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*-----------------按月日生成校验码--------------------------*/
    private String GetBaseToken( ){
        String sem = "";
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Example: month 3, day 10 gives 3*10*37=1110,
        // 10*197*3*173=1022430 and 10*193+3*137=2341. These sum to 1025881, which is kept as
        // 25881.
        int ss = 1+ calendar.get(Calendar.MONTH); //1-12
        int sm = ss;
        int sd = calendar.get(Calendar.DATE);
        // The largest sum, month 12 and day 31, is 12699523, well inside int range. The result has
        // up to five digits with no leading zeros and is the same for a whole day in the device's
        // time zone.
        ss = sm*sd*37+sd*197*sm*173+(sd*193+sm*137);
        ss = ss % 100000;
        sem = Integer.toString(ss);
        return sem;
    }

    /**
     * Asks GetCusSn.ashx for the customer's real-name result using the daily token. Returns the
     * bracketed text, or empty when the status is not 200, no ']}' follows the first character, or
     * the call throws; a throw also opens the net-data message page.
     */
    private String GetCusId(String khbh) { //GetCusSn.ashx得到用户实名或账号
        String sk = "";
        String c_url = tmpApp.PGetUrl();
        Random random = new Random();
        // RndID is a random number from 0 to 9999, so successive URLs for the same customer
        // differ.
        int sn = random.nextInt(10000);
        String urls = "http://" + c_url+"/Nexora/GetCusSn.ashx?KHBH="+khbh+"&UCHK="+GetBaseToken( )+"&RndID="+Integer.toString(sn);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);    //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are 50 seconds each, and the calling thread waits for the
            // whole exchange.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();  //返回的响应码，200，是成功
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {   //循环读取内容
                    stringBuilder.append(line);
                }
                String ps = stringBuilder.toString();
                // Cut example: for '{[abc]}', ']}' is at index 5, substring(1,6) gives '[abc]',
                // and trimming one character from each end leaves 'abc'. A body that does not
                // start with one character followed by '[' is cut at other points.
                int bt = ps.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    ps = ps.substring(1, bt + 1);
                    sk = ps.substring(1, ps.length() - 1);
                }
            }
        } catch (Exception e) {
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return sk;
    }
    /**
     * Same request and cut as GetCusId, but against GetCusAccount.ashx. The caller uses it only as
     * a fallback when the real-name lookup is empty.
     */
    private String GetCusAccount(String khbh) {//GetCusAccount.ashx得到客户手机账号
        String sk = "";
        String c_url = tmpApp.PGetUrl();
        Random random = new Random();
        int sn = random.nextInt(10000);
        String urls = "http://" + c_url+"/Nexora/GetCusAccount.ashx?KHBH="+khbh+"&UCHK="+GetBaseToken( )+"&RndID="+Integer.toString(sn);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);    //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();  //返回的响应码，200，是成功
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {   //循环读取内容
                    stringBuilder.append(line);
                }
                String ps = stringBuilder.toString();
                int bt = ps.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    ps = ps.substring(1, bt + 1);
                    sk = ps.substring(1, ps.length() - 1);
                }

            }
        } catch (Exception e) {
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return sk;
    }
/*---------------------合同签名文件 GetFileTempTour.ashx-------------------------*/
//GetSignFile(kh_bh,he_bh+kh_bh) 获取fileId
    private String GetSignFile(String khbh,String lybh){
        String sk = "";
        String c_url = tmpApp.PGetUrl();
        Random random = new Random();
        int sn = random.nextInt(10000);
        String urls = "http://" + c_url+"/Nexora/GetFileTempTour.ashx?KHBH="+khbh+"&LYBH="+lybh+"&PLINK=free&UCHK="+GetBaseToken( )+"&RndID="+Integer.toString(sn);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);  //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();  //返回的响应码，200，是成功
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {   //循环读取内容
                    stringBuilder.append(line);
                }
                String ps = stringBuilder.toString();
                int bt = ps.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    ps = ps.substring(1, bt + 1);
                    sk = ps.substring(1, ps.length() - 1);
                }
            }
        } catch (Exception e) {
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return sk;
    }
//调起合同签名 StartSign.ashx
    private String StartSign(String khbh,String fileId){
        String sk = "";
        String c_url = tmpApp.PGetUrl();
        Random random = new Random();
        int sn = random.nextInt(10000);
        String urls = "http://" + c_url+"/Nexora/StartSign.ashx?KHBH="+khbh+"&FILEID="+fileId+"&PLINK=free&UCHK="+GetBaseToken( )+"&RndID="+Integer.toString(sn);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);  //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();  //返回的响应码，200，是成功
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {   //循环读取内容
                    stringBuilder.append(line);
                }
                String ps = stringBuilder.toString();
                int bt = ps.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    ps = ps.substring(1, bt + 1);
                    sk = ps.substring(1, ps.length() - 1);
                }
            }
        } catch (Exception e) {
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return sk;
    }
/*---------------------合同状态查询 联网查询-------------------------*/
    private String WebEsignChk(String sbh) {
        String strResult = "";
        String c_dcode = tmpApp.PGetDCODE();  //公司企业编号
        String c_uid = tmpApp.PGetPcode();     //公司用户auid
        String c_url = tmpApp.PGetUrl();   //服务器地址
        String c_uchk = tmpApp.PGetSecond();    //local秒
        String c_utok = tmpApp.PGetDTOK();
        // IDs longer than nine characters lose their first eight; for example, 'ABCDEFGH1234'
        // becomes '1234'. A nine-character ID is kept whole.
        if (c_uid.length() > 9) c_uid = c_uid.substring(8); //uid较长时截取第8位之后
        String urls = "http://" + c_url + "/mp/T2ToursignChk.aspx?DCODE=" + c_dcode +
                "&UID=" + c_uid + "&UCHK=" + c_uchk + "&UTOK=" + c_utok+"&LYBH="+sbh +"&PLINK=free" +
                "&RndID=" + Integer.toString((new Random(10000)).nextInt()); //验证并显示
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);    //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);//50秒超时
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {
                    stringBuilder.append(line);
                }
// 得到JSON格式的返回信息。
                strResult = stringBuilder.toString();  //XX[]XX字符
                int bt = strResult.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    strResult = strResult.substring(1, bt + 1);
                    strResult = strResult.substring(1, strResult.length() - 1);
                }
            }

        } catch (Exception e) {
// 其他错误
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return strResult;
    }

/*---------------功能 数据联网处理（读取交款标志）---------------------*/
    private String WebGetTour(String sbh) {
        String strResult = "";
        String c_dcode = tmpApp.PGetDCODE();  //公司企业编号
        String c_uid = tmpApp.PGetPcode();     //公司用户auid
        String c_url = tmpApp.PGetUrl();   //服务器地址
        String c_uchk = tmpApp.PGetSecond();    //local秒
        String c_utok = tmpApp.PGetDTOK();
        if (c_uid.length() > 9) c_uid = c_uid.substring(8); //uid较长时截取第8位之后
        String urls = "http://" + c_url + "/mp/T3tourdis.aspx?DCODE=" + c_dcode +
                "&UID=" + c_uid + "&UCHK=" + c_uchk + "&UTOK=" + c_utok+"&TID=" + sbh +
                "&RndID=" + Integer.toString((new Random()).nextInt(10000)); //验证并显示
        HttpURLConnection connection = null;
// Logs the requested TID and, after a 200 reply, the raw body before it is cut.
Log.i(TAG,"WebGetTour: TID="+sbh);
        try {
            URL url = new URL(urls);    //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);//50秒超时
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {
                    stringBuilder.append(line);
                }
// 得到JSON格式的用户信息。
                strResult = stringBuilder.toString();  //XX[]XX字符
Log.i(TAG,"WebGetTour: "+strResult);
                int bt = strResult.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    strResult = strResult.substring(1, bt + 1);
                    strResult = strResult.substring(1, strResult.length() - 1);
                }
            }

        } catch (Exception e) {
// 其他错误
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return strResult;
    }

/*---------------功能 数据联网处理（改变交款标志）---------------------*/
    private String WebSetTourInmoney(String sbh,String sval) {
        String strResult = "";
        String c_dcode = tmpApp.PGetDCODE();  //公司企业编号
        String c_uid = tmpApp.PGetPcode();     //公司用户auid
        String c_url = tmpApp.PGetUrl();   //服务器地址
        String c_uchk = tmpApp.PGetSecond();    //local秒
        String c_utok = tmpApp.PGetDTOK();
        if (c_uid.length() > 9) c_uid = c_uid.substring(8); //uid较长时截取第8位之后
        String urls = "http://" + c_url + "/mp/T3tourmoney.aspx?DCODE=" + c_dcode +
                "&UID=" + c_uid + "&UCHK=" + c_uchk + "&UTOK=" + c_utok+"&TID=" + sbh +"&MBOL=" + sval+
                "&RndID=" + Integer.toString((new Random()).nextInt(10000)); //验证并显示
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urls);    //把String类型的url转化为URL类型
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);//50秒超时
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int res = connection.getResponseCode();
            if (res == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                for (String line; (line = br.readLine()) != null; ) {
                    stringBuilder.append(line);
                }
// 得到JSON格式的返回信息。
                strResult = stringBuilder.toString();  //XX[]XX字符
                int bt = strResult.indexOf("]}", 0); //取[]内的内容
                if (bt > 0) {
                    strResult = strResult.substring(1, bt + 1);
                    strResult = strResult.substring(1, strResult.length() - 1);
                }
            }
        } catch (Exception e) {
// 其他错误
            String ss = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ss);
            intent.setClass(T3tourdis.this, Mymsg.class); //跳转到提示页面
            startActivityForResult(intent, 400);
            return "";  //结束
        }
        return strResult;
    }
}
