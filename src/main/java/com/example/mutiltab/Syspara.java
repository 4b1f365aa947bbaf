/*
 * Lets the user edit the stored connection settings: a server address entered in two parts, plus
 * three customer fields. onCreate fills the fields from stored slot "0" (the address) and slot "1"
 * (the customer text) through WebSet and ReadSet. On save, each field is passed through
 * tmpApp.CheckCom and validated. The address is then written as "first.second" to slot "0" and the
 * customer fields as "a;b;c" to slot "1", after which Userlogin opens and this screen closes. A
 * validation failure instead opens Mymsg, with the text under "MMSG" and request code 400.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class Syspara extends AppCompatActivity {
    protected static final String TAG = null;

    private MyApp tmpApp;
    private EditText wsite,wsite2,wdcode,wpcode,wuid;
    private Button btn_save,btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The platform requires requestWindowFeature before setContentView and throws if it is
        // called later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_syspara);
        // 设置状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        // WebSet and ReadSet write into these fields, so they must run after the lookups. An
        // exception anywhere in this block is only printed, leaving the later fields unset or
        // unfilled.
        try {
            wdcode=(EditText)findViewById(R.id.sp_dcode);
            wsite=(EditText)findViewById(R.id.sp_ser);
            wpcode=(EditText)findViewById(R.id.sp_pcode);
            wuid=(EditText)findViewById(R.id.sp_uid);
            wsite2=(EditText)findViewById(R.id.sp_ser2);
            WebSet();
            ReadSet();
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_save=(Button)findViewById(R.id.sp_btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏软键盘
                hideKeyboard(view);
                String s1 =wsite.getText().toString();
                String s2 =wsite2.getText().toString();
                String s3 =wdcode.getText().toString();
                String s4 =wpcode.getText().toString();
                String s5 =wuid.getText().toString();
                //检查TextView逗号问题
                s1 = tmpApp.CheckCom(s1);
                s2 = tmpApp.CheckCom(s2);
                s3 = tmpApp.CheckCom(s3);
                s4 = tmpApp.CheckCom(s4);
                s5 = tmpApp.CheckCom(s5);

                // Rejecting '.' in the first part keeps the round trip exact. WebSet splits the
                // stored value at its first '.', so "shop" and "vendor.example" are saved as
                // "shop.vendor.example" and read back as the same two parts.
                if(s1.indexOf(".")!=-1 || s1.indexOf(":")!=-1){
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", "主域名不能包含.或者http://");
                    intent.setClass(Syspara.this,Mymsg.class);
                    startActivityForResult(intent, 400);
                }else{
                    String s0 = s1 + "." + s2;
                    //检查网址
                    if(s0.equals(".")==true || s3.equals("")==true || s4.equals("")==true || s5.equals("")==true){
                        String tmsg = tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", tmsg);
                        intent.setClass(Syspara.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                    } else {
                        MyFile myfile_web = new MyFile(getApplicationContext());
                        try {
                            // A failure here is only logged, so the customer fields are still
                            // saved and navigation continues.
                            myfile_web.save(s0,"0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //客户信息
                        String s6 = s3 + ";" + s4 + ";" + s5;
                        try {
                            myfile_web.save(s6,"1");
                        } catch (Exception e) {
                            // A failure here returns before Userlogin starts, so this screen stays
                            // open.
                            return;
                        }
                        Intent i = new Intent(Syspara.this, Userlogin.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });

        btn_back=(Button)findViewById(R.id.sp_btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Syspara.this.finish();
            }
        });

    }

    //隐藏软键盘方法
    private void hideKeyboard(View view){
        InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void ReadSet() {

        MyFile userfile = new MyFile(getApplicationContext());
        String ss = "";
        try {
            ss = userfile.read("1");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // ss is empty when nothing could be read, and the fields then keep their layout values.
        if(ss.equals("")==false){
            String[] fgms = ss.split(";");
            if(fgms.length>=2){
                wdcode.setText(fgms[0]);
                wpcode.setText(fgms[1]);
                wuid.setText(fgms[2]);
            }
        }
    }

    private void WebSet() {
        String ss = "";
        MyFile myfile = new MyFile(getApplicationContext());
        try {
            ss = myfile.read("0");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Default address parts, used when the stored value is "0" or has no '.' after its first
        // character.
        String s1 = "shop";
        String s2 = "vendor.example";
        // A failed read leaves ss as "", which takes this branch. indexOf then returns -1, so the
        // defaults are shown.
        if (ss.equals("0")==false){
            int i = ss.indexOf(".");
            if(i>0){
                s1 = ss.substring(0,i);
                s2 = ss.substring(i+1);
            }
            wsite.setText(s1);
            wsite2.setText(s2);
        }else {
            wsite.setText("shop");
            wsite2.setText("vendor.example");
        }
    }


}
