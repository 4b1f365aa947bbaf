/*
 * Shows one record fetched by the ID from MyApp's PGetAID and lets the user cancel it or send it
 * to printing. onCreate calls WebGetFlowDis against T2FlowDis.aspx, splits the comma-separated
 * reply into bdis and fills the text views. The cancel button calls WebSetEsf against
 * T2FlowCancel.aspx, and the print button joins bdis for Mainprinter. Both web methods build their
 * URLs from the same MyApp getters and trim the reply the same way, and their failures open Mymsg
 * with an MMSG text.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2flowdis extends AppCompatActivity {
    private static final String TAG = null;
    private TextView  t2_did,t2_khbh,t2_sdate,t2_pname,t2_score,t2_rmoney,t2_xmoney,t2_dms;
    private Button t2_cancel,t2_prn;
    private ImageButton t2_back;
    /**
     * Filled once in onCreate and reused by the print button, so printing sends every reply field,
     * including indexes 1 and 2, which no view shows.
     */
    private String  bdis[];
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t2flowdis);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        this.tmpApp = (MyApp) this.getApplication();
        String aid=tmpApp.PGetAID();

        String rtn="";
        String mrtn;
        String mmsg="";
        try {
            mrtn=WebGetFlowDis(aid);
            // 首次返回为空时再请求一次
            if (mrtn.equals("")){  mrtn=WebGetFlowDis(aid);}
            // The limit -1 keeps trailing empty fields, so "A,B," gives three entries and the
            // later indexes stay aligned; an empty reply gives one empty entry and the views stay
            // blank.
            bdis=mrtn.split(",",-1);
            // Indexes up to 8 are read, so a reply with two to eight fields throws here and ends
            // in the catch block.
            if (bdis.length>1) {
                t2_did =findViewById(R.id.t2_fld_did); t2_did.setText(bdis[0]);
                // The customer line comes from MyApp, not the reply, as "name(KHBH)"; the cancel
                // handler parses the ID back out of this text.
                rtn=tmpApp.PGetKHBH();
                rtn=tmpApp.PGetNAME()+"("+rtn+")";
                t2_khbh =findViewById(R.id.t2_fld_name);  t2_khbh.setText(rtn);
                t2_sdate =findViewById(R.id.t2_fld_sdate); t2_sdate.setText(bdis[3]);
                t2_pname = findViewById(R.id.t2_fld_pname); t2_pname.setText(bdis[4]);
                t2_score =findViewById(R.id.t2_fld_score); t2_score.setText(bdis[5]);
                t2_rmoney =findViewById(R.id.t2_fld_rmoney); t2_rmoney.setText(bdis[6]);
                t2_xmoney =findViewById(R.id.t2_fld_xmoney); t2_xmoney.setText(bdis[7]);
                t2_dms = findViewById(R.id.t2_fld_dms);  t2_dms.setText(bdis[8]);
            }
        }catch (Exception err){
            // Returning here skips attaching the button listeners.
            mmsg=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T2flowdis.this, Mymsg.class);
            startActivityForResult(intent,400); return;
        }

        t2_cancel=findViewById(R.id.t2_fld_cancel);
        t2_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg="";
                try {
                    // Only the character at index 36 of the PGetCON string is checked: "0" stops
                    // with a message, other values continue, and a shorter string throws into the
                    // catch, which only logs.
                    String mpw = tmpApp.PGetCON(); mpw = mpw.substring(36, 37);
                    if (mpw.equals("0")) {
                        msg = "没有撤销权限";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T2flowdis.this, Mymsg.class);
                        startActivityForResult(intent, 400); return;
                    }
                    String aid = tmpApp.PGetAID();
                    t2_khbh =findViewById(R.id.t2_fld_name);
                    String mkhbh=t2_khbh.getText().toString();
                    // 取出"姓名(客户编号)"括号内的10位客户编号
                    mkhbh=mkhbh.substring(mkhbh.length() - 11);
                    // For "Li(0123456789)" the last 11 characters are "0123456789)" and the first
                    // 10 of those are "0123456789"; a text under 11 characters throws and is only
                    // logged.
                    mkhbh=mkhbh.substring(0,10);
                    String mrtn=WebSetEsf(mkhbh,aid);
                    // Only the reply "2" counts as success; the "" returned by a failed request
                    // goes to the error branch.
                    if (mrtn.equals("2")){
                        Toast.makeText(T2flowdis.this, "撤销成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        msg=tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T2flowdis.this, Mymsg.class);
                        startActivityForResult(intent, 400); return;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        t2_prn=findViewById(R.id.t2_fld_prn);
        t2_prn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prt="";
                // Joins the fields with ";" in reply order, e.g. ["A","B",""] gives "A;B;"; after
                // an empty reply bdis is [""], so prt stays "" and nothing is launched.
                for (int i=0; i<bdis.length; i++){if (i==0){prt=bdis[0];}else{prt=prt+";"+bdis[i];}}
                if (!prt.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("USEL", "2");
                    intent.putExtra("RENXH", prt);
                    intent.setClass(T2flowdis.this, Mainprinter.class);
                    startActivity(intent);

                }
            }
        });

        t2_back=findViewById(R.id.t2_fld_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * Sends the cancel request and returns the trimmed reply, or "" when the status is not 200,
     * the body has no "]}" after index 0, or an exception occurs.
     */
    private String WebSetEsf(String mkhbh, String mdid){
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        String RndID=Integer.toString(new Random().nextInt(10000));
        // An ID longer than 9 characters loses its first 8, so 12 characters leave the last 4; 9
        // or fewer are sent whole.
        String mUID=uid.length()>9?uid.substring(8):uid;
        String mURL="http://"+url+"/mp/T2FlowCancel.aspx?DCODE="+dcode+"&UID="+mUID+"&UCHK="+uchk+"&UTOK="+utok+"&DID="+mdid+"&KHBH="+mkhbh+"&RndID="+RndID;
        try {
            URL mpage = new URL(mURL);
            HttpURLConnection conn = (HttpURLConnection) mpage.openConnection();
            conn.setConnectTimeout(50 * 1000); //设置超时间为50秒
            conn.setReadTimeout(50 * 1000);
            conn.setRequestMethod("GET");    //设置请求方式为GET
            conn.connect();    //向网络发起连接请求，联网并访问资源
            String rtn="";
            if (conn.getResponseCode() == 200) {
                //读取服务器返回过来的流对象
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder strBuilds = new StringBuilder();
                String wline = null;
                while ((wline = br.readLine()) != null) { //循环读取数据
                    strBuilds.append(wline);  //将数据追加到字符串生成器中
                }
                String strs = strBuilds.toString();  //将字符串生成器的数据转成字符串
                // readLine drops the line breaks, so the body is one string, and only the text up
                // to the first "]}" is kept.
                int pos=strs.indexOf("]}",0);
                if (pos>0) {
                    // For "{[A,B]}" pos is 5, the first cut gives "[A,B]" and the second drops the
                    // brackets, leaving "A,B".
                    strs= strs.substring(1,pos+1);
                    strs= strs.substring(1,strs.length()-1);
                    rtn=strs;
                }

            }
            return rtn;

        }
        catch (Exception err) {
            // Besides opening Mymsg, returns "", the same value as a non-200 reply.
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T2flowdis.this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    }


    /**
     * Fetches the record for DID did with the same request, reading and trimming as WebSetEsf. In
     * onCreate an empty result triggers one more call, so a failure on both tries opens Mymsg
     * twice.
     */
    private String WebGetFlowDis(String did){
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        String RndID=Integer.toString(new Random().nextInt(10000));
        String mUID=uid.length()>9?uid.substring(8):uid;
        String mURL="http://"+url+"/mp/T2FlowDis.aspx?DCODE="+dcode+"&UID="+mUID+"&UCHK="+uchk+"&UTOK="+utok+"&DID="+did+"&RndID="+RndID;
        try {
            URL mpage = new URL(mURL);
            HttpURLConnection conn = (HttpURLConnection) mpage.openConnection();
            conn.setConnectTimeout(50 * 1000); //设置超时间为50秒
            conn.setReadTimeout(50 * 1000);
            conn.setRequestMethod("GET");    //设置请求方式为GET
            conn.connect();    //向网络发起连接请求，联网并访问资源
            String rtn="";
            if (conn.getResponseCode() == 200) {
                //读取服务器返回过来的流对象
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder strBuilds = new StringBuilder();
                String wline = null;
                while ((wline = br.readLine()) != null) { //循环读取数据
                    strBuilds.append(wline);  //将数据追加到字符串生成器中
                }
                String strs = strBuilds.toString();  //将字符串生成器的数据转成字符串
                int pos=strs.indexOf("]}",0);
                if (pos>0) {

                    strs= strs.substring(1,pos+1);
                    strs= strs.substring(1,strs.length()-1);
                    rtn=strs;
                }

            }
            return rtn;

        }
        catch (Exception err) {
            String mmsg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mmsg);
            intent.setClass(T2flowdis.this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    }




}
