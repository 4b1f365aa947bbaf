/*
 * A member recharge screen that works for the member number and operator held in MyApp. On create
 * it fetches the member's card record with one HTTP GET and shows the card id and type. The OK
 * button checks that a card id was filled and that the amounts are valid, then posts the recharge
 * with a second GET. It closes only when the server replies exactly "2". Both requests build the
 * same session query string from MyApp and strip the reply down to the text inside its outer
 * brackets.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

/*+--------------------------------------------------------------------------
 |  功能:  会员充值
+-------------------------------------------------------------------------*/
public class T2cardflow extends AppCompatActivity {
    protected static final String TAG=null ;
    private TextView t2_khbh,t2_cardid,t2_ctype;
    private EditText t2_rmoney,t2_xmoney,t2_ms;
    private Button t2_ok;
    private ImageButton t2_back;
    private MyApp tmpApp;
    /**
     * Filled by splitting the card reply on "$"; index 2 is the card id and index 3 the card type.
     */
    private String []s_card; //查询的卡资料
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除顶栏标题
        getSupportActionBar().hide();//隐藏顶部导航栏
        setContentView(R.layout.activity_t2cardflow);
        //状态栏颜色变与顶部颜色一致灰色
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        //程序可全局调用组件绑定变量
        tmpApp=(MyApp)this.getApplication();
        //基本组件信息
        String dkhbh=tmpApp.PGetKHBH();//查询卡号
        String name=tmpApp.PGetNAME();//操作员
        // Any exception during setup opens Mymsg with the start message and returns before the
        // button listeners are attached.
        try {
            String stitle = name + "(" + dkhbh + ")";//显示操作员,会员编号
            t2_khbh = (TextView) findViewById(R.id.t2_cf_khbh);
            t2_khbh.setText(stitle);
            t2_rmoney = (EditText) findViewById(R.id.t2_cf_rmoney);
            // Both amounts start at "0", so submitting the form untouched fails the xmoney check
            // below.
            t2_rmoney.setText("0");
            t2_xmoney = (EditText) findViewById(R.id.t2_cf_xmoney);
            t2_xmoney.setText("0");
            t2_ms = (EditText) findViewById(R.id.t2_cf_ms);
            t2_ms.setText("");
            //查询卡资料
            String tmp=WebCardflow(dkhbh);
            // On an empty reply the card fields are not filled, so the card id keeps the layout's
            // text; the OK handler refuses to submit while that text is empty.
            if(!tmp.equals("")) {
                s_card = tmp.split("\\$");
                t2_cardid = (TextView) findViewById(R.id.t2_cf_cardid);
                t2_cardid.setText(s_card[2]);
                t2_ctype = (TextView) findViewById(R.id.t2_cf_ctype);
                t2_ctype.setText(s_card[3]);
            }
        }catch(Exception e){
            String msg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T2cardflow.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        /*+--------------------------------------------------------------------------
         |  功能:  确定按钮，校验后保存会员储值
         +-------------------------------------------------------------------------*/
        t2_ok= (Button) findViewById(R.id.t2_cf_ok);
        t2_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try{
                    hideKeyboard(v);//隐藏软键盘
                    // The views are looked up again here instead of reusing the fields, so this
                    // handler still works when the card block above was skipped.
                    t2_cardid=(TextView) findViewById(R.id.t2_cf_cardid);
                    String s_cardid = t2_cardid.getText().toString();
                    t2_rmoney=(EditText) findViewById(R.id.t2_cf_rmoney);
                    String s_rmoney = t2_rmoney.getText().toString();
                    t2_xmoney=(EditText) findViewById(R.id.t2_cf_xmoney);
                    String s_xmoney = t2_xmoney.getText().toString();
                    t2_ms=(EditText) findViewById(R.id.t2_cf_ms);
                    String s_ms = t2_ms.getText().toString();
                    // Empty or non-numeric input throws NumberFormatException; the catch below
                    // only prints it, and no message is shown to the user.
                    float rmoney=Float.parseFloat(s_rmoney);//导入转换
                    float xmoney=Float.parseFloat(s_xmoney);
                    //正确性验证
                    if(s_cardid.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "不能给非本人会员储值");
                        intent.setClass(T2cardflow.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }else if(xmoney==0 || xmoney<rmoney) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "金额错误");
                        intent.setClass(T2cardflow.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }else{
                        String dkhbh=tmpApp.PGetKHBH();
                        //提交期间按钮失效
                        t2_ok.setEnabled(false);
                        String tmp =WebSetFlow( dkhbh, s_rmoney,s_xmoney,s_ms);
                        // Only the exact reply "2" counts as success; an empty reply from a
                        // network or parse failure takes the error branch.
                        if(tmp.equals("2")) {
                            Toast.makeText( T2cardflow.this, "保存成功", Toast.LENGTH_LONG).show();
                            finish();
                        }else {
                            //面板按钮重新生效
                            t2_ok.setEnabled(true);
                            String msg = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", msg);
                            intent.setClass(T2cardflow.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

        });

        /*+--------------------------------------------------------------------------
        |  功能:  返回按钮
        +-------------------------------------------------------------------------*/
        t2_back= (ImageButton) findViewById(R.id.t2_cf_back);
        t2_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                hideKeyboard( v);//隐藏软键盘
                finish();
            }
        });
    }
    //隐藏键盘
    private void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
        }
    }
    /*+--------------------------------------------------------------------------
    |  功能:  查询会员信息
    |  输入: 会员编号
    |  返回:  内容
    +-------------------------------------------------------------------------*/
    private String WebCardflow(String khbh){
        // Returns the card record for khbh, with fields separated by "$", or "" on a non-200
        // status, a missing "]}" or any exception. An exception also opens Mymsg with the network
        // message.
        String mURL="";
        String msg="";
        String dcode,pcode,url,second,dtok,suid;
        String b64data="",param="";
        int i,rndid;
        //基本组件信息
        dcode=tmpApp.PGetDCODE();
        pcode=tmpApp.PGetPcode();
        url=tmpApp.PGetUrl();
        second=tmpApp.PGetSecond();
        dtok=tmpApp.PGetDTOK();
        // khbh is appended without URL encoding.
        param="&KHBH="+khbh;//数据段组合
        suid=pcode;
        // A pcode longer than 9 characters is cut to the part from index 8 onward; for example, 12
        // characters leave the last 4. A pcode of 9 characters or fewer is sent whole.
        if(pcode.length()>9) suid=pcode.substring(8);
        Random rnd = new Random();
        // A number from 0 to 9999 is appended as RndID, so the URL varies between requests.
        rndid=rnd.nextInt(10000);
        mURL="http://" + url +"/mp/T2CardflowGet.aspx?DCODE=" + dcode +
                "&UID="+ suid + "&UCHK=" + second + "&UTOK=" + dtok + param+ "&RndID=" + Integer.toString(rndid) ;
        try {
            URL getUrl = new URL(mURL);
            HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == connection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                //处理输入流的文本内容
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined without separators
                // before it is parsed.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                msg = response.toString();
                Log.i(TAG, "WebCardflow: "+msg);
                /*分析数据段，如果为"]}",则正确
                否则为 [{"CHECK":"1","D1":"-12","D2":"ER","D3":"12345678",……"D10":"……"}]
                */
                i=msg.indexOf("]}",0);
                if(i>0){
                    b64data=msg.substring(1,i+1);
                    msg=b64data.substring(1,b64data.length()-1);
                }else msg="";
            }else msg="";
        }catch(Exception ee){
            msg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }
        return msg;
    }

    /*+--------------------------------------------------------------------------
    |  功能:  录入会员流水，不能给非本人充值
    |  输入: 会员编号,金额，赠金，备注
    |  返回:  内容
    +-------------------------------------------------------------------------*/
    private String WebSetFlow(String khbh,
                         String rmoney,
                         String xmoney,
                         String ms){
        // Sends the recharge and returns the stripped reply, for example "2" from "{[2]}". It
        // returns "" on a non-200 status, a missing "]}" or an exception, and an exception also
        // opens Mymsg.
        String mURL="";
        String msg="";
        String dcode,pcode,url,second,dtok,suid,ms1;
        int i,rndid;
        //基本组件信息
        dcode=tmpApp.PGetDCODE();
        pcode=tmpApp.PGetPcode();
        url=tmpApp.PGetUrl();
        second=tmpApp.PGetSecond();
        dtok=tmpApp.PGetDTOK();
        suid=pcode;
        if(pcode.length()>9) suid=pcode.substring(8);
        Random rnd = new Random();
        rndid=rnd.nextInt(10000);

        //备注编码
        ms1=GetURLCode(ms);
        mURL="http://" + url +"/mp/T2Cardflow.aspx?DCODE=" + dcode + "&UID="+ suid + "&UCHK=" + second + "&UTOK=" + dtok +
                "&KHBH=" + khbh + "&RMONEY=" + rmoney+"&XMONEY=" + xmoney +"&MS=" + ms1 +
                "&RndID=" + Integer.toString(rndid) ;
        try {
            URL getUrl = new URL(mURL);
            HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == connection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                //处理输入流的文本内容
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                msg = response.toString();
                /*分析数据段，如果为"]}",则正确
                否则为 [{"CHECK":"1","D1":"-12","D2":"ER","D3":"12345678",……"D10":"……"}]*/
                i=msg.indexOf("]}",0);
                if(i>0){
                    // The same trimming as in WebCardflow: drop the first character and everything
                    // after "]", then the outer bracket pair.
                    msg=msg.substring(1,i+1);
                    msg=msg.substring(1,msg.length()-1);
                }else msg="";
            }else msg="";
        }catch(Exception ee){
            msg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }
        return msg;
    }
    /**
     * UTF-8 is always supported, so the catch is not expected to run; if it did, the result would
     * be "". URLEncoder turns spaces into "+".
     */
    private String GetURLCode(String src){
        String newsrc="";
        try {
            newsrc = URLEncoder.encode(src, "UTF-8");//url编码函数,用于get上传数据
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return newsrc;
    }

}
