/*
 * Start-up screen that requires agreement to the privacy terms and then sends the user to setup or
 * login. onCreate reads the stored agreement flag through MyFile. If the flag is not "YES",
 * showPrivacy displays the agreement dialog; otherwise MainRocess runs after 3.5 seconds.
 * onClickArgee stores "YES" and calls MainRocess at once, while onClickRejust closes the activity.
 * MainRocess opens Syspara when the stored setup flag is "0" and Userlogin otherwise, finishing
 * this activity in both cases.
 */
package com.example.mutiltab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {

    /**
     * Agreement dialog built by showPrivacy. onClickArgee dismisses it, so showPrivacy must have
     * run before that handler is reached.
     */
    Dialog mydialog;
    protected static final String TAG = "MainActivity";
    /**
     * Agreement flag read from the MyFile entry under "2".
     */
    private String tagree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This default is kept if the read below throws, and it leads to the dialog being shown.
        tagree = "NO";
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 除去标题栏
        getSupportActionBar().hide();// 除去功能栏

        setContentView(R.layout.activity_main);
        // 设置状态栏颜色
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));


        MyFile myfile = new MyFile(getApplicationContext());
        try {

            // 读取是否已同意隐私协议
            tagree = myfile.read("2");

        } catch (Throwable e1) {
            e1.printStackTrace();

        }
        // Any value other than "YES", including the default left by a failed read, shows the
        // dialog.
        if(!tagree.equals("YES")){
            showPrivacy(null);

        }else{
            // A Handler built with no arguments binds to the looper of the calling thread, here
            // the main thread, so MainRocess runs on the UI thread 3500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainRocess();
                }
            }, 3500);

        }

    }

    //确认同意并继续
    public void onClickArgee(View v) {

        MyFile myfile = new MyFile(getApplicationContext());
        try {

            // 保存同意状态
            myfile.save("YES", "2");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed before MainRocess finishes the activity, so its window is not
        // left attached to a finished activity.
        mydialog.dismiss();
        MainRocess();

    }



    private void MainRocess() {
        // This local variable hides the field of the same name; only the setup flag read under "0"
        // is used below.
        String tagree;
        MyFile myfile = new MyFile(getApplicationContext());
        try {

            // 读取是否已完成系统参数设置，读取失败时写入默认值
            tagree = myfile.read("0");

        } catch (Throwable e1) {
            // On a failed read, writes "0" under key "0" and reads again. If that read also fails,
            // the value falls back to "0", so a device with no stored flag goes to Syspara.
            try {
                myfile.save("0", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tagree = myfile.read("0");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                tagree ="0";

            }
            e1.printStackTrace();

        }

        if (tagree.equals("0")) {
            Intent intent = new Intent(this, Syspara.class);
            startActivity(intent);
            // Finishing removes this screen, so pressing Back from Syspara or Userlogin does not
            // return here.
            this.finish();
        } else {
            Intent intent = new Intent(this, Userlogin.class);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Rejecting stores nothing, so the agreement dialog appears again on the next launch.
     */
    public void onClickRejust(View v) {

        finish();

    }


    /**
     * Loads privacy.txt from assets, makes every occurrence of the two agreement titles a
     * coloured, clickable span, and shows the text in a non-cancelable dialog inflated from
     * preagree.
     */
    public void showPrivacy(View v) {
        //1.打开强大的SpannableStringBuilder
        String tongcontent=initAssets("privacy.txt");
        //创建
        SpannableStringBuilder ssb = new SpannableStringBuilder(tongcontent);
        //填充


        String reg="《用户服务协议》";
        // The titles contain no regex metacharacters, so each pattern matches its title literally;
        // each match gets its own span.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(ssb);
        while (matcher.find()) {
            setClickableSpan(ssb,matcher);
        }

        reg="《隐私政策》";
        pattern = Pattern.compile(reg);
        matcher = pattern.matcher(ssb);
        while (matcher.find()) {
            setClickableSpan(ssb,matcher);
        }


        LayoutInflater inflater= LayoutInflater.from(this);
        View layout=inflater.inflate(com.example.mutiltab.R.layout.preagree, null);
        TextView tv= (TextView) layout.findViewById(com.example.mutiltab.R.id.tong_content);


        tv.setText(ssb);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan
        // objects.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        //3.创建弹出框
        mydialog = new AlertDialog.Builder(this)
                .setView(layout)
                .show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = mydialog.getWindow().getAttributes();
        // The dialog takes 4/5 of the screen width and 3/5 of its height; for example, a 1080×2340
        // pixel screen gives 864×1404.
        layoutParams.width = dm.widthPixels*4/5;
        layoutParams.height = dm.heightPixels*3/5;
        mydialog.getWindow().setAttributes(layoutParams);
        // Back presses and outside taps cannot close the dialog; the code closes it only in
        // onClickArgee.
        mydialog.setCancelable(false);
        //设置窗体背景透明
        mydialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }



    /**
     *
     * @param ssb
     * @param matcher
     * 内容设置点击事件
     */
    private void setClickableSpan( SpannableStringBuilder ssb,Matcher matcher){
        int start=matcher.start();
        int end=matcher.end();
        // Keeps the matched text so the click handler can tell which title was tapped.
        final String mysel= ssb.toString().substring(start,end);
        ClickableSpan click= new ClickableSpan(){
            @Override
            public void onClick(@NonNull View widget) {
                // "0" for the user service agreement title and "1" for any other title, here the
                // privacy policy. TPrivacy receives the value as the "MYSP" extra.
                String sp="1";
                if (mysel.equals("《用户服务协议》")){
                    sp="0";
                }

                Intent mIntent = new Intent();
                mIntent.putExtra("MYSP", sp);
                mIntent.setClass(MainActivity.this, TPrivacy.class);
                startActivityForResult(mIntent, 1);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the text keeps the colour set by the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(new ForegroundColorSpan(Color.rgb(255, 99, 71)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(click,start,end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    public  String initAssets(String fileName){
        String res;
        try{
            InputStream in = getAssets().open(fileName);
            res=getString(in);
        }catch(Exception e){
            e.printStackTrace();
            // On any failure to open or read the asset, the result is null.
            res=null;
        }
        return res;
    }

    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // readLine strips line terminators and one "\n" is appended per line. As a result
            // "\r\n" endings become "\n", the text always ends with "\n" unless the stream is
            // empty, and an empty stream yields "".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
