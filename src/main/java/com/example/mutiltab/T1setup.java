/*
 * Settings screen with four text links and a back button. Each link starts TPrivacy for a result
 * with request code 1 and passes an extra MYSP. Both service-terms links send "0" and both
 * privacy-policy links send "1", so the two pairs differ only in that value.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class T1setup extends AppCompatActivity {

    private TextView t1_sul_service;
    private TextView t1_sur_service;
    private TextView t1_sul_privicy;
    private TextView t1_sur_privicy;
    private ImageButton t1_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getSupportActionBar().hide();//去除顶部栏
        setContentView(R.layout.activity_t1setup);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        //领游戏-账号管理服务条款
        t1_sul_service=(TextView)findViewById(R.id.t1_sul_service);
        t1_sul_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // "0" is the value both service-terms links send; changing what TPrivacy expects
                // means editing this listener and the next one.
                intent.putExtra("MYSP","0");
                intent.setClass(T1setup.this,TPrivacy.class);
                // All four links share request code 1, so a returned result cannot tell which link
                // was tapped.
                startActivityForResult(intent,1);
            }
        });
        //我的-账号管理服务条款
        t1_sur_service=(TextView)findViewById(R.id.t1_sur_service);
        t1_sur_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("MYSP","0");
                intent.setClass(T1setup.this,TPrivacy.class);
                startActivityForResult(intent,1);
            }
        });
        //领游戏-账号管理隐私政策
        t1_sul_privicy=(TextView)findViewById(R.id.t1_sul_privacy);
        t1_sul_privicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // "1" is sent by both privacy-policy links; keep this listener and the next one in
                // step.
                intent.putExtra("MYSP","1");
                intent.setClass(T1setup.this,TPrivacy.class);
                startActivityForResult(intent,1);
            }
        });
        //我的-账号管理隐私政策
        t1_sur_privicy=(TextView)findViewById(R.id.t1_sur_privacy);
        t1_sur_privicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("MYSP","1");
                intent.setClass(T1setup.this,TPrivacy.class);
                startActivityForResult(intent,1);
            }
        });




        //返回键
        t1_back=(ImageButton)findViewById(R.id.t1_su_back);
        // Back closes this screen without setting a result.
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
