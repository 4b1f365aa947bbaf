/*
 * Dialog-style activity for changing the member password. OK reads the three fields, checks them
 * locally, encodes the old password and the first new one with GetPwd, and sends both through
 * WebWorkSet as a GET request built from the session values in MyApp. The reply code decides
 * between closing with a toast and showing a message through Mymsg. Cancel hides the keyboard and
 * closes. OK is disabled while a request is handled and re-enabled whenever the reply is not
 * success.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

//修改会员密码
public class T1updpwd extends Activity {
    private  Button btn_ok;//确认
    private  Button btn_cancel;//取消
    private EditText t1_old;
    private EditText t1_new1;
    private EditText t1_new2;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.activity_t1updpwd);

        //设置弹出对话框的窗口属性
        Display d=getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p=getWindow().getAttributes();
        // The window is sized as a share of the display: on a 1080 by 2340 pixel display it
        // becomes 972 by 1170.
        p.width=(int)(d.getWidth()*0.9);//设置宽度
        p.height=(int)(d.getHeight()*0.5);//设置高度
        p.alpha=1.0f;//设置透明度
        p.dimAmount=0.6f;//设置黑暗度
        getWindow().setAttributes(p);
        //点击外部不销毁
        setFinishOnTouchOutside(false);

        tmpApp=(MyApp)getApplication();

        //确认
        btn_ok=(Button)findViewById(R.id.t1_up_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // 收起键盘
                    hideKeyboard(v);

                    t1_old = (EditText)findViewById(R.id.t1_up_old);
                    String tmp_t1_old=t1_old.getText().toString();
                    t1_new1 = (EditText)findViewById(R.id.t1_up_new1);
                    String tmp_t1_new1=t1_new1.getText().toString();
                    t1_new2 = (EditText)findViewById(R.id.t1_up_new2);
                    String tmp_t1_new2=t1_new2.getText().toString();

                    // Input fails if the old password or the first new password is empty, or if
                    // the two new entries differ. A filled first entry with an empty second one
                    // therefore fails through the mismatch. The message text comes from MyApp and
                    // Mymsg shows it under request code 400.
                    if(tmp_t1_old.equals("")|| tmp_t1_new1.equals("") || !tmp_t1_new1.equals(tmp_t1_new2))
                    {
                        String msg_tmp=tmpApp.PGetMsgInputChk();
                        Intent intentmsg=new Intent();
                        intentmsg.putExtra("MMSG",msg_tmp);
                        intentmsg.setClass(T1updpwd.this,Mymsg.class);
                        startActivityForResult(intentmsg,400);
                        return;
                    }
                    // Only the old and the first new value are encoded; the second entry is used
                    // only for the match check.
                    tmp_t1_old=GetPwd(tmp_t1_old);
                    tmp_t1_new1=GetPwd(tmp_t1_new1);
                    btn_ok.setEnabled(false);
                    // WebWorkSet returns the code parsed from the reply, or "" when the request
                    // fails or the reply has no code.
                    String rstr=WebWorkSet(tmp_t1_old,tmp_t1_new1);
                    // "2" means the password was changed and "9" means the old password was wrong.
                    // Any other value, including "", shows the general error message.
                    if(rstr.equals("2") ){
                        Toast.makeText(T1updpwd.this,"修改成功",Toast.LENGTH_LONG).show();
                        finish();
                    }else if (rstr.equals("9"))
                    {
                        btn_ok.setEnabled(true);
                        Intent intentmsg=new Intent();
                        String msg_tmp="原密码错误";
                        intentmsg.putExtra("MMSG",msg_tmp);
                        intentmsg.setClass(T1updpwd.this,Mymsg.class);
                        startActivityForResult(intentmsg,400);
                    }else{
                        btn_ok.setEnabled(true);
                        String msg_tmp=tmpApp.PGetMsgExecErr();
                        Intent intentmsg=new Intent();
                        intentmsg.putExtra("MMSG",msg_tmp);
                        intentmsg.setClass(T1updpwd.this,Mymsg.class);
                        startActivityForResult(intentmsg,400);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //取消
        btn_cancel=(Button)findViewById(R.id.t1_up_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 收起键盘
                hideKeyboard(view);
                finish();
            }
        });

    }
    //输入框密码编码
    private String GetPwd(String inStr){
        // Replaces each input character found in pstr with the character at the same index in
        // sstr. Characters not in pstr are dropped, so "ab!" gives a two-character result and ""
        // gives "". Each character of pstr occurs once, so at most one replacement is made per
        // input character.
        String rs="";
        String xstr="";
        String xsub="";
        int tmp_i=0;
        String pstr="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        //替换字符表，与pstr逐位对应
        String sstr="AzByCxDwEvFuGtHsIrJqKpLoMn13579NmOlPkQjRiShTgUfVeWdXcYbZa02468";
        while (!inStr.equals("")){
            xsub=inStr.substring(0,1);
            inStr=inStr.substring(1);
            for(tmp_i=0;tmp_i<pstr.length();tmp_i++){
                if(xsub.equals(pstr.substring(tmp_i,tmp_i+1))){
                    rs=rs+sstr.substring(tmp_i,tmp_i+1);
                }
            }
        }
        return rs;
    }
    //原始密码, 新密码
    private String WebWorkSet(String ppwd,String mpwd){
        String rs="";
        String t1_mgd_dcode=tmpApp.PGetDCODE();
        String t1_mgd_pcode=tmpApp.PGetPcode();
        String t1_mgd_webhost=tmpApp.PGetUrl();
        String t1_mgd_second=tmpApp.PGetSecond();
        String t1_mgd_dtok=tmpApp.PGetDTOK();
        // As in the message screen, a code longer than nine characters keeps its part from index 8
        // on, so 12 characters become the last four.
        int tmpp=9;
        //去掉公司代码，取得用户号
        if(t1_mgd_pcode.length() > tmpp){
            t1_mgd_pcode=t1_mgd_pcode.substring(tmpp-1);
        }
        String aesrepqurl="http://"+ t1_mgd_webhost +"/mp/T1UdpPwd.aspx?RndID="+Integer.toString(new Random().nextInt(10000))+
                "&DCODE="+ t1_mgd_dcode+
                "&UID="+ t1_mgd_pcode+
                "&UCHK="+ t1_mgd_second+
                "&UTOK="+t1_mgd_dtok+
                "&POLD="+ppwd+
                "&PNEW="+mpwd;
        try {
            URL url=new URL(aesrepqurl);
            HttpURLConnection connection =(HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);	//连接超时设为50秒
            connection.setReadTimeout(50000);		//读数据超时设为50秒
            connection.setRequestMethod("GET");
            connection.connect();
            int ResponseCode =connection.getResponseCode();
            // A status other than 200 leaves rs as "".
            if(ResponseCode == HttpURLConnection.HTTP_OK) {
                InputStream is =connection.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder response=new StringBuilder();
                while ((line=br.readLine())!=null){
                    response.append(line);
                }
                String ReturnValue=response.toString();
                // The code is taken from between the brackets that end at "]}". For "{[2]}" the
                // index is 3, the first substring gives "[2]" and the second strips the brackets
                // to leave "2". If "]}" is absent or at index 0, rs stays "".
                int l=ReturnValue.indexOf("]}",0);
                if(l>0){
                    ReturnValue=ReturnValue.substring(1,l+1);
                    rs=ReturnValue.substring(1,ReturnValue.length()-1);
                }
            }
        }catch (Exception e){
            // Any exception, including a connect or read timeout, shows the network-data message
            // from MyApp and returns "".
            String msg_tmp=tmpApp.PGetMsgNetData();
            Intent intentmsg=new Intent();
            intentmsg.putExtra("MMSG",msg_tmp);
            intentmsg.setClass(this,Mymsg.class);
            startActivityForResult(intentmsg,400);
            rs="";
            return rs;
        }

        return rs;
    }
    //收起键盘
    private void hideKeyboard(View v) {
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists. HIDE_NOT_ALWAYS leaves the keyboard open if it was forced open.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
