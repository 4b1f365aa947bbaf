/*
 * Loads one customer's record from the server by the customer number held in MyApp, fills the
 * detail screen, then wires buttons that open related screens. The reply is split on ";" into
 * segments: the one starting "[0" carries the values and the one starting "[4" carries field
 * titles. MyApp also serves as the hand-off to later screens, receiving the name and, before the
 * QR-code and WeChat screens open, an HDBH value. When the character at index 40 of the CON string
 * is "2", a risk-notice panel shows the signing status, and its button starts signing by looking
 * up the customer's id or account, then a file id, then calling the start endpoint. Network
 * failures launch Mymsg and make the request helpers return "".
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

// 客户详情（客户资料显示）
// 数据：/mp/T2BaseDis.aspx（同T2pubdis），风险告知：/mp/T2EsignChk.aspx 及 /WeLinkes/*.ashx（同T2basecons）
public class T2basedis extends AppCompatActivity {
    /**
     * Shared application object that supplies session values (server address, codes, tokens,
     * customer number) and receives values for later screens.
     */
    private MyApp tmpApp;
    private TextView t2_khbh, t2_phone,t2_vip,t2_sex,t2_type,t2_mon,t2_consta,t2_address,t2_unit;
    private TextView t2_workstate,t2_aihao,t2_jibing,t2_usems,t2_result,t2_play,t2_photo,t2_wxsta,t2_wxstad;
    private TextView tc_aihao,tc_jibing,tc_usems,tc_unit,t2_tesign;
    private LinearLayout t2_lesign;
    private ImageButton t2_back;
    private Button t2_linked,t2_buss,t2_serv,t2_shared,t2_qrcode,t2_wxsend,t2_besign;
    /**
     * Values from the "[0" segment after its marker is removed: index 1 is the name, 2 and 3 the
     * phone parts, 4 the value shown in the VIP field and used as card number, 17 the WeChat id,
     * 18 the photo value; stays null when that segment is absent.
     */
    private String[] bdis;
    /**
     * Titles from the "[4" segment; indices 5, 10, 11 and, when present, 18 label four of the
     * views.
     */
    private String[] pcap;
    private ScrollView myscrollView;
    protected static final String TAG = "T2basedis";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        this.getSupportActionBar().hide();// 隐藏ActionBar
        setContentView(R.layout.activity_t2basedis);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));// 设置状态栏颜色
        tmpApp = (MyApp) getApplication();
        String pkhbh = tmpApp.PGetKHBH();
        String rsan="";
        String jsan="";
        String csan="";
        try {
            // Returns "" on a non-200 status, a body without "]}", or a network exception, so an
            // empty reply gets exactly one more try.
            rsan=WebGetBaseDis(pkhbh);
            if (rsan.equals("")){
                rsan=WebGetBaseDis(pkhbh);//为空时再取一次
            }
            // A reply of two characters or fewer skips all field filling and leaves the layout's
            // own text, but the risk-notice part below still runs.
            if (rsan.length()>2) {
                String[] sJsons = rsan.split(";");
                for (int i = 0; i < sJsons.length; i++) {
                    String sJsonda = sJsons[i];
                    // The first two characters name the segment; if a marker repeats, the later
                    // segment wins, and a segment shorter than two characters throws into the
                    // catch below.
                    String sJsons2 = sJsonda.substring(0, 2);
                    if (sJsons2.equals("[0")) {
                        jsan = sJsonda;
                    }
                    if (sJsons2.equals("[4")) {
                        csan=sJsonda;
                    }
                }
                if (jsan.length() > 2) {
                    // Drops the three-character marker and the closing bracket, e.g. "[0,a,b,c]"
                    // becomes "a,b,c", so bdis[0] is "a" and bdis[1] is "b".
                    jsan = jsan.substring(3, jsan.length() - 1);
                    // split drops trailing empty fields, so a record with fewer than 19 entries
                    // makes a later index throw, which lands in the catch and shows the start
                    // message.
                    this.bdis = jsan.split(",");
                    tmpApp.PSetNAME(this.bdis[1]);//部分调用方只设置了客户编号，姓名以此为准
                    // Header text is the name followed by the customer number in parentheses, e.g.
                    // name "b" and number "1001" give "b(1001)".
                    jsan=this.bdis[1]+"("+pkhbh+")";
                    t2_khbh = (TextView) findViewById(R.id.t2_bd_khbh);
                    t2_khbh.setText(jsan);
                    t2_phone = (TextView) findViewById(R.id.t2_bd_phone);
                    jsan=this.bdis[2]+"／"+this.bdis[3];
                    t2_phone.setText(jsan);
                    t2_vip = (TextView) findViewById(R.id.t2_bd_vip);
                    t2_vip.setText(this.bdis[4]);
                    t2_sex = (TextView) findViewById(R.id.t2_bd_sex);
                    t2_sex.setText(this.bdis[5]);
                    t2_type = (TextView) findViewById(R.id.t2_bd_type);
                    t2_type.setText(this.bdis[6]);
                    t2_mon = (TextView) findViewById(R.id.t2_bd_mon);
                    t2_mon.setText(this.bdis[7]);
                    t2_consta = (TextView) findViewById(R.id.t2_bd_consta);
                    t2_consta.setText(this.bdis[8]);
                    t2_address = (TextView) findViewById(R.id.t2_bd_address);
                    t2_address.setText(this.bdis[9]);
                    t2_unit = (TextView) findViewById(R.id.t2_bd_unit);
                    t2_unit.setText(this.bdis[10]);
                    t2_workstate = (TextView) findViewById(R.id.t2_bd_workstate);
                    t2_workstate.setText(this.bdis[11]);
                    t2_aihao = (TextView) findViewById(R.id.t2_bd_aihao);
                    t2_aihao.setText(this.bdis[12]);
                    t2_jibing = (TextView) findViewById(R.id.t2_bd_jibing);
                    t2_jibing.setText(this.bdis[13]);
                    t2_usems = (TextView) findViewById(R.id.t2_bd_usems);
                    t2_usems.setText(this.bdis[14]);
                    t2_result = (TextView) findViewById(R.id.t2_bd_result);
                    t2_result.setText(this.bdis[15]);
                    t2_play = (TextView) findViewById(R.id.t2_bd_play);
                    t2_play.setText(this.bdis[16]);
                    t2_wxsta = (TextView) findViewById(R.id.t2_bd_wxsta);
                    jsan = this.bdis[17];//微信OPENID，"无"为未绑定
                    t2_wxsta.setText(jsan);
                    t2_wxstad = (TextView) findViewById(R.id.t2_bd_wxstad);
                    // Any value other than "无" is reduced to "有", so t2_wxsta shows the raw id
                    // while t2_wxstad only shows whether one exists.
                    if (!jsan.equals("无")) jsan = "有";
                    t2_wxstad.setText(jsan);
                    jsan = this.bdis[18];
                    t2_photo = (TextView) findViewById(R.id.t2_bd_photo);
                    if (!jsan.equals("无")) jsan = "有";
                    t2_photo.setText(jsan);
                }
                if (csan.length()>2) {
                    csan = csan.substring(3, csan.length() - 1);
                    this.pcap = csan.split(",");
                    tc_aihao = (TextView) findViewById(R.id.t2_bdc_aihao);
                    tc_aihao.setText(this.pcap[5]);
                    tc_jibing = (TextView) findViewById(R.id.t2_bdc_jibing);
                    tc_jibing.setText(this.pcap[10]);
                    tc_usems = (TextView) findViewById(R.id.t2_bdc_usems);
                    tc_usems.setText(this.pcap[11]);
                    tc_unit = (TextView) findViewById(R.id.t2_bdc_unit);
                    // Index 18 is optional; a titles segment with 18 or fewer entries falls back
                    // to the fixed title.
                    tc_unit.setText(this.pcap.length>18?this.pcap[18]:"工作单位");//标题同T2baseedit/T2basenew
                }
            }
            //风险告知（同T2basecons）
            String xt_tmp="0";
            String xt_con = tmpApp.PGetCON();
            // Only the character at index 40 matters; a CON string of 40 characters or fewer keeps
            // "0", which hides the panel.
            if(xt_con.length()>40) xt_tmp = xt_con.substring(40, 41);
            t2_lesign = (LinearLayout) findViewById(R.id.t2_bd_lesign);
            if (xt_tmp.equals("2")) {
                t2_lesign.setVisibility(View.VISIBLE);
                // Any non-empty reply counts as notified; an empty one, including one caused by a
                // failed request, reads as not yet notified.
                xt_tmp = WebEsignChk(pkhbh, "1");
                if (xt_tmp.equals("")) xt_tmp = "未进行风险告知";
                else xt_tmp = "已进行风险告知";
                t2_tesign = (TextView) findViewById(R.id.t2_bd_tesign);
                t2_tesign.setText(xt_tmp);
            } else {
                t2_lesign.setVisibility(View.GONE);
            }
        }catch(Exception e){
            // Any exception while loading or filling shows the start message and returns before
            // any button below gets a listener.
            String info = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", info);
            intent.setClass(T2basedis.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //消费记录
        t2_buss = (Button) findViewById(R.id.t2_bd_buss);
        t2_buss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(T2basedis.this, T2basebuss.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //服务记录
        t2_serv = (Button) findViewById(R.id.t2_bd_serv);
        t2_serv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(T2basedis.this, T2baseserv.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //共享客户
        t2_shared = (Button) findViewById(R.id.t2_bd_shared);
        t2_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(T2basedis.this, T2baseshare.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //客户二维码，HDBH传 姓名,电话,卡号
        t2_qrcode = (Button) findViewById(R.id.t2_bd_qrcode);
        t2_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // bdis is null when no "[0" segment arrived, and length 5 covers indices 1 to 4.
                // An empty name or card becomes one space, so HDBH always holds three
                // comma-separated parts, e.g. " ,139／x, ".
                if (bdis == null || bdis.length < 5) {
                    ShowMsg(tmpApp.PGetMsgExecErr());
                    return;
                }
                String sname = bdis[1].equals("") ? " " : bdis[1];
                String sphone = bdis[2] + "／" + bdis[3];
                String scard = bdis[4].equals("") ? " " : bdis[4];
                tmpApp.PSetHDBH(sname + "," + sphone + "," + scard);
                Intent intent = new Intent(T2basedis.this, T2qrcode.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //微信消息，HDBH传 微信OPENID
        t2_wxsend = (Button) findViewById(R.id.t2_bd_wxsend);
        t2_wxsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Index 17 needs at least 18 entries.
                if (bdis == null || bdis.length < 18) {
                    ShowMsg(tmpApp.PGetMsgExecErr());
                    return;
                }
                tmpApp.PSetHDBH(bdis[17]);
                Intent intent = new Intent(T2basedis.this, T2wxsend.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //跟踪记录
        t2_linked = (Button) findViewById(R.id.t2_bd_linked);
        t2_linked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(T2basedis.this, T2linklist.class);
                T2basedis.this.startActivity(intent);
            }
        });
        //风险告知签署按钮事件（同T2basecons）
        t2_besign=(Button)findViewById(R.id.t2_bd_besign);
        t2_besign.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // The status text decides the flow: only the exact not-notified text goes on,
                    // and any other text disables the button.
                    t2_tesign=(TextView)findViewById(R.id.t2_bd_tesign);
                    String tmp_tesign=t2_tesign.getText().toString();
                    if(!tmp_tesign.equals("未进行风险告知")){
                        ShowMsg("合同已签署或等待客户签署");
                        t2_besign.setEnabled(false);
                        return;
                    }
                    String midstr=tmpApp.PGetKHBH();
                    // Falls back to the account lookup when no id comes back; when both are empty
                    // the flow stops here with a message.
                    String strResult=GetCusId(midstr);
                    if (strResult.equals("")) strResult=GetCusAccount(midstr);
                    if (strResult.equals("")) {
                        ShowMsg("顾客未认证且手机号未填写");
                        return;
                    }
                    String strFileId=GetCusMsg(midstr);
                    if (strFileId.equals("")) {
                        ShowMsg("合同文件正在更新转换中，请稍后再试");
                        return;
                    }
                    // Disabled before the request so repeated taps cannot start a second signing;
                    // it is re-enabled only when StartSign returns "".
                    t2_besign.setEnabled(false);
                    String strResult2=StartSign(midstr,strFileId);
                    if(strResult2.equals("")){
                        t2_besign.setEnabled(true);
                        ShowMsg("启动签署流程出错");
                    }else{
                        ShowMsg("合同签署已发出，正等待客户签署");
                    }
                }catch (Exception e){
                    // Exceptions here are only printed, and the button keeps whatever enabled
                    // state it had reached.
                    e.printStackTrace();
                }
            }
        });
        //检查是否已进行风险告知并更新状态
        t2_tesign=(TextView)findViewById(R.id.t2_bd_tesign);
        // Tapping the status text queries the server again and updates the text and button; once
        // it reads notified, taps only disable the button.
        t2_tesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xt_tmp=null;
                t2_besign=(Button)findViewById(R.id.t2_bd_besign);
                t2_tesign=(TextView)findViewById(R.id.t2_bd_tesign);
                String tmp_tesign=t2_tesign.getText().toString();
                if(tmp_tesign.equals("已进行风险告知")){
                    t2_besign.setEnabled(false);
                    return;
                }
                String midstr=tmpApp.PGetKHBH();
                xt_tmp=WebEsignChk(midstr,"1");
                if(xt_tmp.equals("")) t2_tesign.setText("未进行风险告知");
                else {
                    t2_besign.setEnabled(false);
                    t2_tesign.setText("已进行风险告知");
                }
            }
        });
        t2_back=findViewById(R.id.t2_bd_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myscrollView=findViewById(R.id.t2_scrollview);
        // Posting runs the scroll after layout, when the content height is known, so the screen
        // opens at the top.
        myscrollView.post(new Runnable() {
            @Override
            public void run() {
                myscrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Opens Mymsg with the text under the extra "MMSG", using request code 400 like every message
     * launch in this class.
     */
    private void ShowMsg(String info){
        Intent intent = new Intent();
        intent.putExtra("MMSG", info);
        intent.setClass(T2basedis.this, Mymsg.class);
        startActivityForResult(intent, 400);
    }

    //客户资料
    private String WebGetBaseDis(String pkhbh){
        // Unlike WebGetStr, keeps the segment brackets, since onCreate needs the "[0" and "[4"
        // markers.
        String jsan="";
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String url = tmpApp.PGetUrl();
        String second = tmpApp.PGetSecond();
        String dtok = tmpApp.PGetDTOK();
        // Only codes longer than nine characters are cut, keeping the part from index 8, e.g.
        // "ABCDEFGH1234" sends "1234"; a nine-character code goes whole.
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        // A random number from 0 to 9999 usually makes each request URL differ from the previous
        // one.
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
            // 50-second connect and read limits; a timeout takes the exception path below.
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
                // Takes everything after the first character up to the "]" before the first "]}",
                // e.g. "{[0,a];[4,b]}" gives "[0,a];[4,b]".
                int col1 = rstr.indexOf("]}", 0);
                if(col1 > 0){
                    jsan = rstr.substring(1, col1+1);
                }
            }
        } catch (Exception e) {
            // Failure shows the network message and returns "", which onCreate treats like an
            // empty reply and retries once.
            String info = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", info);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return jsan;
    }

    //定义接口验证的Token
    private String GetBaseToken(){
        // The result depends only on the device's current month and day, so it is the same all
        // day.
        final Calendar c = Calendar.getInstance();
        int mMonth = c.get(Calendar.MONTH)+1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // For month 3 and day 5: 411 + 965 + 555 + 511215 = 513146; the largest case, month 12 day
        // 31, stays near 12.7 million, well inside int range.
        int tmpint=mMonth*137+mDay*193+mMonth*mDay*37+mDay*197*mMonth*173;
        // Keeps the last five digits without padding, so 513146 gives "13146" and a remainder
        // below 10000 gives fewer digits.
        String strtmp=Integer.toString(tmpint%100000);
        return strtmp;
    }

    //获取客户编号
    private String GetCusId(String pm_khno){
        // The endpoints under /WeLinkes get GetBaseToken as UCHK instead of the session value sent
        // to the /mp pages.
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        String strURL = "http://" + midstr + "/WeLinkes/GetCusSn.ashx?KHBH="+pm_khno+"&UCHK="+
                GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        return WebGetStr(strURL);
    }
    //获取客户系统账号
    private String GetCusAccount(String pm_khno){
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        String strURL = "http://" + midstr + "/WeLinkes/GetCusAccount.ashx?KHBH="+pm_khno+"&UCHK="+
                GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        return WebGetStr(strURL);
    }
    //获取风险告知书的文件ID
    private String GetCusMsg(String pm_khno){
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        String strURL = "http://" + midstr + "/WeLinkes/GetFileTempMsg.ashx?KHBH="+pm_khno+"&UCHK="+
                GetBaseToken()+"&PCON=1&RndID="+Integer.toString(tmpid);
        return WebGetStr(strURL);
    }
    //发起电子签署
    private String StartSign(String pm_khno,String pm_fid){
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        // The file id from GetCusMsg goes in FILEID; PLINK is always "msg".
        String strURL = "http://" + midstr + "/WeLinkes/StartSign.ashx?KHBH="+pm_khno+"&FILEID="+
                pm_fid+"&PLINK=msg"+"&UCHK="+GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        return WebGetStr(strURL);
    }
    //查询是否填写风险告知书
    private String WebEsignChk(String KH, String BCUS) {
        // Uses the session values like WebGetBaseDis; both callers pass BCUS "1".
        String dcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String upcode=pcode.length()>9?pcode.substring(8):pcode;
        String RndID = Integer.toString(new Random().nextInt(10000));
        String strURL = "http://" + tmpApp.PGetUrl() + "/mp/T2EsignChk.aspx?DCODE=" + dcode +
                "&UID=" + upcode +
                "&UCHK=" + tmpApp.PGetSecond() +
                "&UTOK=" + tmpApp.PGetDTOK() +
                "&KHBH=" + KH + "&BCUS=" + BCUS +
                "&RndID=" + RndID;
        return WebGetStr(strURL);
    }
    //GET请求，返回去掉{[ ]}后的内容
    private String WebGetStr(String strURL){
        // Returns "" unless the reply has status 200 and contains "]}" after its first character.
        String strResult = "";
        try {
            URL url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    // The second cut drops the brackets too, e.g. "{[abc]}" gives "[abc]" and then
                    // "abc".
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }
        } catch (Exception e) {
            // Same failure path as WebGetBaseDis, so a failed lookup both shows a message and
            // reads as an empty answer to the caller.
            String midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
}
