/*
 * Hosts the four-page main screen: a ViewPager2 of four fragments kept in step with a bottom row
 * of tab containers and icons, where both a swipe and a tab click go through ChangeTab, which
 * moves the selected state to one icon and records it in ivCurrent. ivCurrent then decides what
 * most context-menu items open, together with the SEL, SEL2 and user-code values read from the
 * MyApp instance. A Timer thread counts ticks and posts to mHandler, which about every fifty ticks
 * polls the message endpoint through WebGetList and opens Tmmesg while the app's MMeg flag is 0.
 * Three helpers build GET URLs from the app's host, DCODE, user id, UCHK and UTOK, read the whole
 * reply and cut one bracketed payload out of it; errors open Mymsg with a text.
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Mymain extends AppCompatActivity implements View.OnClickListener{
    protected static final String TAG = "Mymain";
    private ViewPager2 myViewPager;
    /**
     * Order matters: index 0..3 here is the pager position that ChangeTab maps to ivTab1, ivTab2,
     * ivTab4 and ivTab5.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter pagerAdapter;

    private LinearLayout llTab1;   //定义Tab1容器
    private ImageView ivTab1;  //定义Tab1图标
    private LinearLayout llTab2;
    private ImageView ivTab2;
    private LinearLayout llTab4;
    private ImageView ivTab4;
    private LinearLayout llTab5;
    private ImageView ivTab5;
    /**
     * Icon of the tab now selected; ChangeTab clears its selected state before picking a new one,
     * and onContextItemSelected compares it by reference with ivTab2 and ivTab4 to choose which
     * screen an item opens.
     */
    private ImageView ivCurrent;  //当前页面图标
    private FragTab1 tab1;  //定义Tab1片段
    private FragTab2 tab2;
    private FragTab4 tab4;
    private FragTab5 tab5;
    /**
     * Shared application object; all three web helpers and the handler read settings and flags
     * from it, so it is set in onCreate before the timer starts.
     */
    private MyApp tmpApp;


    //更新消息
    public Timer mTimer = new Timer();
    /**
     * Tick counter shared by the timer thread (which increments it) and mHandler (which resets it
     * to 1).
     */
    private int count = 1;
    /**
     * Runs on the main thread; what == 1 (ticks 1 to 50) is ignored, only what == 2 does work.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With the first tick at 6 s and one tick per second, count reaches 51 on the 51st
            // tick, so the first message 2 comes about 56 s after onCreate; resetting count starts
            // the next cycle of roughly 50 s.
            if (msg.what == 2) {
                count = 1;
                // Short-circuit: WebGetList is only called while the MMeg flag is 0; once Tmmesg
                // is opened the flag is set to 1, so later cycles make no request and open nothing
                // until MyApp clears it.
                if ((tmpApp.PGetMMeg()==0) && !WebGetList().equals("")) {
                    final Intent intent = new Intent();
                    intent.setClass(Mymain.this, Tmmesg.class);
                    Mymain.this.startActivity(intent);
                    tmpApp.PSetMMeg(1);
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_mymain);
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp)this.getApplication();
        // Order: ChangeTab, reached from the pager callback, dereferences ivCurrent, which
        // initTabView sets; the timer starts last, after tmpApp is available.
        try {
            initPager();  //初始化ViewPager
            initTabView();  //初始化底部选项卡
            timerTask();
        } catch (Exception ex) {
            // Any initialization exception shows a generic error dialog through Mymsg instead of
            // ending the activity; the same pattern, with request code 400 and the text in extra
            // MMSG, recurs throughout this class.
            final Intent intent = new Intent();
            intent.putExtra("MMSG","系统初始化过程错误，请检查后继续");
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
    }


    private void initPager() {  //初始化View页头
        myViewPager=findViewById(R.id.id_viewpager);
        // 分别将每个fragment添加到集合中
        tab1 = new FragTab1();
        tab2 = new FragTab2();
        tab4 = new FragTab4();
        tab5 = new FragTab5();
        fragments.add(tab1);
        fragments.add(tab2);
        fragments.add(tab4);
        fragments.add(tab5);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        myViewPager.setAdapter(pagerAdapter);  //设置适配器
        // A limit equal to the page count (4) keeps every page alive while the user switches tabs.
        myViewPager.setOffscreenPageLimit(fragments.size());
        myViewPager.setCurrentItem(0); // 默认显示第一个页面
        // 设置ViewPager滑动时调用的方法
        myViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {  //滑动页面的时候发生变化
                super.onPageSelected(position);
                // Swipes arrive here as positions 0..3, which ChangeTab handles in its numeric
                // cases.
                ChangeTab(position);  //调用页面切换函数ChangeTab
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private void initTabView() {  //初始化底部选项卡
        try {
            // Each container uses this activity as click listener, so onClick passes its view id
            // to ChangeTab.
            llTab1 = findViewById(R.id.mymain_tab1); //1
            llTab1.setOnClickListener(this);
            llTab2 = findViewById(R.id.mymain_tab2); //2
            llTab2.setOnClickListener(this);
            llTab4 = findViewById(R.id.mymain_tab4); //3
            llTab4.setOnClickListener(this);
            llTab5 = findViewById(R.id.mymain_tab5); //4
            llTab5.setOnClickListener(this);

            ivTab1 = findViewById(R.id.mymain_tab1_image); //1
            ivTab2 = findViewById(R.id.mymain_tab2_image); //2
            // The icon for pager position 2 is looked up under mymain_tab3_image.
            ivTab4 = findViewById(R.id.mymain_tab3_image); //3
            ivTab5 = findViewById(R.id.mymain_tab5_image); //4

            // Page 0 is shown first, so its icon starts selected and is the initial ivCurrent.
            this.ivTab1.setSelected(true);  //默认首页选中
            this.ivCurrent=ivTab1;
        } catch (Exception ex) {
            final Intent intent = new Intent();
            intent.putExtra("MMSG","系统初始化过程错误，请检查后继续");
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
    }

    private void ChangeTab(int position) {
        // ChangeTab takes two kinds of input: a container view id from onClick, or a pager
        // position 0..3 from onPageSelected.
        this.ivCurrent.setSelected(false);  //将之前的图片置为未选中状态
        try {
            switch (position) {  //判断位置
                // A view id case moves the pager and then falls through (no break) into the
                // matching position case, so clicks and swipes both end with the same icon update;
                // e.g. a click on mymain_tab2 sets page 1, then selects ivTab2 and stores it in
                // ivCurrent.
                case R.id.mymain_tab1:
                    myViewPager.setCurrentItem(0);  //选中指定页面(0的页面的选项卡设置选中)
                case 0:
                    ivTab1.setSelected(true);  //设置选项卡选中
                    ivCurrent = ivTab1;
                    break;
                case R.id.mymain_tab2:
                    myViewPager.setCurrentItem(1);  //选中指定页面(1的页面的选项卡设置选中)
                case 1:
                    ivTab2.setSelected(true);  //设置选项卡选中
                    ivCurrent = ivTab2;
                    break;
                case R.id.mymain_tab4:
                    myViewPager.setCurrentItem(2);  //选中指定页面(2的页面的选项卡设置选中)
                case 2:
                    ivTab4.setSelected(true);  //设置选项卡选中
                    ivCurrent = ivTab4;
                    break;
                case R.id.mymain_tab5:
                    myViewPager.setCurrentItem(3);  //选中指定页面(3的页面的选项卡设置选中)
                case 3:
                    ivTab5.setSelected(true);  //设置选项卡选中
                    ivCurrent = ivTab5;
                    break;}
        } catch (Exception ex) {
            final Intent intent = new Intent();
            intent.putExtra("MMSG","系统初始化过程错误，请检查后继续");
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
    }

    @Override
    public void onClick(View view) {  //覆盖OnClick方法，当选项卡点击时调用
        // The clicked container's id selects the case in ChangeTab.
        ChangeTab(view.getId());  //调用页面切换函数ChangeTab
    }


    //更新时间计时器
    public void timerTask(){
        // Fixed-rate timer on its own thread: first run after 6000 ms, then every 1000 ms; it only
        // posts messages, and all UI and network work happens in mHandler.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks with count 1..50 send what 1; from 51 on they send what 2 until the
                // handler resets count.
                if(count <= 50){
                    mHandler.sendEmptyMessage(1);
                }else{
                    mHandler.sendEmptyMessage(2);
                }
                count++;
            }
        }, 6000, 1000);
    }

    @Override
    protected void onStop() {  //覆盖onStop方法
        super.onStop();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a Back press shows the dialog; held-key repeats are
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 创建退出对话框
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            // 设置对话框标题
            isExit.setTitle("退出");
            // 设置对话框消息
            isExit.setMessage("确认退出Lumen App?");
            // 添加选择按钮并注册监听
            isExit.setCancelable(false);
            // Confirming finishes this activity; cancelling only closes the dialog, and
            // setCancelable(false) means a tap outside or Back does not dismiss it.
            isExit.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // End Activity
                    Mymain.this.finish();
                }
            });
            isExit.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // 显示对话框
            isExit.show();
        }

        // The key event is always passed on to the superclass as well, including Back after the
        // dialog is shown.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the given HDBH number to the scan endpoint and returns the extracted reply payload;
     * onContextItemSelected treats "2" as success. Returns "" on a non-200 status, on a reply
     * without the end marker, or after an exception, in which case an error dialog has already
     * been started.
     */
    private String WebSetScanHd(String sHDBh) {
        String MngID = tmpApp.PGetDCODE();
        String UseID = tmpApp.PGetPcode();
        String MBurl = tmpApp.PGetUrl();
        String UCHK= tmpApp.PGetSecond();
        String UTOK= tmpApp.PGetDTOK();

        String pcode2="";
        // Ids longer than 9 characters lose their first 8: a 12-character id sends its last 4,
        // while a 9-character id is sent whole.
        int PcLen = UseID.length();
        if (PcLen>9){
            pcode2=UseID.substring(8);
        }else{
            pcode2=UseID;
        }

        String QString="";
        String HttpUrl = "";
        Random random = new Random();
        // A value 0..9999 added as RndID, so repeated identical requests still differ in their
        // URL.
        int x = random.nextInt(10000); //0~10000 之间的随机整数（不包含10000）
        String myRandID= Integer.toString(x);

        // Parameter values are concatenated without URL encoding, so they must not contain
        // characters such as & or spaces.
        QString="http://"+MBurl+"/mp/T3scansetall.aspx?" +
                "RndID=" + myRandID +
                "&DCODE=" + MngID  +
                "&UID=" + pcode2  +
                "&UCHK=" + UCHK +
                "&UTOK=" + UTOK+
                "&HDBH="+sHDBh;

        HttpURLConnection conn = null;
        String GDgetData="";
        HttpUrl=QString;
        try {
            URL url=new URL(HttpUrl);
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            // Lines are joined without separators, so the payload is read as one string.
            if(conn.getResponseCode()==200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    result.append(line);
                };
                String gg=result.toString();  //Data
                // Extraction: for a reply "{[abc]}" kk is 5, the first substring gives "[abc]" and
                // the second strips its outer brackets to "abc". When "]}" is absent (kk is -1) or
                // at index 0 the result stays "".
                int kk=gg.indexOf("]}",0);
                if (kk>0) {
                    line=gg.substring(1,kk+1);
                    GDgetData=line.substring(1,line.length()-1);
                }
             };
        } catch (Exception ex) {
            // The error text comes from MyApp; returning "" makes callers see the same value as an
            // empty reply.
            String s = tmpApp.PGetMsgNetData();
            final Intent intent = new Intent();
            intent.putExtra("MMSG",s);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        };
        return GDgetData;
    }

    /**
     * Opens the screen for a context-menu item id 0..16; for ids 0 to 7 the result depends on
     * whether the tab 2 icon is current, while ids 8 to 16 ignore the tab.
     */
    public boolean onContextItemSelected(MenuItem item) {
        String UsERCODE = tmpApp.PGetPcode();
        switch (item.getItemId()) {
            case 0:
                if (ivCurrent== ivTab2) {
                    String tSEL=tmpApp.PGetSEL();
                    String tSEL2=tmpApp.PGetSEL2();
                    Boolean bCanDo=true;
                    // Access rule repeated in several cases: the action is refused only when SEL
                    // is "*" and SEL2 is not the current user code; any other SEL value always
                    // allows it.
                    if (tSEL.equals("*")&&!tSEL2.equals(UsERCODE)) {
                        bCanDo = false;
                    }
                    if (bCanDo) {
                        final Intent intent = new Intent(this, T2baseedit.class);
                        startActivity(intent);
                    } else {
                        final Intent intent = new Intent();
                        intent.putExtra("MMSG", "非本人顾客资料，不能修改");
                        intent.setClass(this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    };
                } else {
                    final Intent intent = new Intent(this, T3actedit.class);
                    startActivity(intent);
                }
                break;
            case 1:
                if (ivCurrent== ivTab2) {
                    String tSEL=tmpApp.PGetSEL();
                    String tSEL2=tmpApp.PGetSEL2();
                    Boolean bCanDo=true;
                    if (tSEL.equals("*")&&!tSEL2.equals(UsERCODE)) {
                        bCanDo = false;
                    }
                    if (bCanDo) {
                        final Intent intent = new Intent(this, T2basecard.class);
                        startActivity(intent);
                    } else {
                        final Intent intent = new Intent();
                        intent.putExtra("MMSG", "非本人顾客资料，不能发卡");
                        intent.setClass(this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } else {
                    final Intent intent = new Intent(this, T3actcard.class);
                    startActivity(intent);
                }
                break;
            case 2:
                if (ivCurrent== ivTab2) {
                    String tSEL=tmpApp.PGetSEL();
                    String tSEL2=tmpApp.PGetSEL2();
                    String ConInfo=tmpApp.PGetCON();
                    String tCHK="0";
                    // The flag is the character at index 40 of the CON string, which needs a
                    // length of at least 41; shorter strings keep "0" and skip the e-sign check.
                    if (ConInfo.length()>40) {
                        tCHK=ConInfo.substring(40,41);
                    }
                    if (tCHK.equals("1")) {
                        // With the flag "1", an empty reply from the e-sign check blocks ordering
                        // and returns before the ownership check runs.
                        String EChk=WebEsignChk(tmpApp.PGetKHBH(),"0");
                        if (EChk.equals("")) {
                            final Intent intent = new Intent();
                            intent.putExtra("MMSG", "未进行风险告知");
                            intent.setClass(this, Mymsg.class);
                            startActivityForResult(intent, 400);
                            return true;
                       }  ;
                    };

                    Boolean bCanDo=true;
                    if (tSEL.equals("*")&&!tSEL2.equals(UsERCODE)) {
                        bCanDo = false;
                    }
                    if (bCanDo) {
                        final Intent intent = new Intent(this, T2basecons.class);
                        startActivity(intent);
                    } else {
                        final Intent intent = new Intent();
                        intent.putExtra("MMSG", "非本人顾客资料，不能下单");
                        intent.setClass(this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } else  {
                    final Intent intent = new Intent(this, T3actcus.class);
                    startActivity(intent);
                }
                break;
            case 3:
                if (ivCurrent== ivTab2) {
                    final Intent intent = new Intent(this, T2baselink.class);
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(this, T3qrcode.class);
                    startActivity(intent);
                }
                break;
            case 4:
                if (ivCurrent== ivTab2) {
                    final Intent intent = new Intent(this, T2baseplan.class);
                    startActivity(intent);
                } else if (ivCurrent== ivTab4) {
                    final Intent intent = new Intent(this, T3actzpro.class);
                    startActivity(intent);
                };
                break;
            case 5:
                if (ivCurrent== ivTab2) {
                    final Intent intent = new Intent(this, T2basedian.class);
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(this, T3actzprolist.class);
                    startActivity(intent);
                }
                break;
            case 6:
                if (ivCurrent== ivTab2) {
                    final Intent intent = new Intent(this, T2baseadd.class);
                    startActivity(intent);
                } else {
                    // Sends the stored HDBH to the scan endpoint and shows the result: "2" gives
                    // the success text, any other reply (including "" after a failure) the app's
                    // execution-error text.
                    String HDBh=tmpApp.PGetHDBH();
                    String tCL=WebSetScanHd(HDBh);
                    String s = tmpApp.PGetMsgExecErr();
                    if (tCL.equals("2")) {
                        s="对应成功";
                    };
                    final Intent intent = new Intent();
                    intent.putExtra("MMSG",s);
                    intent.setClass(this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    // Returning here skips the break; the item is reported handled either way.
                    return true;
                }
                break;
            case 7:
                if (ivCurrent== ivTab2) {
                    String tSEL=tmpApp.PGetSEL();
                    String tSEL2=tmpApp.PGetSEL2();
                    Boolean bCanDo=true;
                    if (tSEL.equals("*")&&!tSEL2.equals(UsERCODE)) {
                        bCanDo = false;
                    }
                    if (bCanDo) {
                        final Intent intent = new Intent(this, T2baseget.class);
                        startActivity(intent);
                    } else {
                        final Intent intent = new Intent();
                        intent.putExtra("MMSG", "非本人顾客资料，不能领取");
                        intent.setClass(this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } else {
                    final Intent intent = new Intent(this, T3acttime.class);
                    startActivity(intent);
                }
                break;
            case 8:
                // Cases 8 to 16 open their screen whatever tab is current; 10, 13 and 15 still
                // apply the SEL ownership rule.
                final Intent intent8 = new Intent(this, T2basework.class);
                startActivity(intent8);
                break;
            case 9:
                final Intent intent9 = new Intent(this, T2basehome.class);
                startActivity(intent9);
                break;
            case 10:
                String tSEL=tmpApp.PGetSEL();
                String tSEL2=tmpApp.PGetSEL2();
                Boolean bCanDo=true;
                if (tSEL.equals("*")&&!tSEL2.equals(UsERCODE)) {
                    bCanDo = false;
                }
                if (bCanDo) {
                    final Intent intent10 = new Intent(this, T2baseintro.class);
                    startActivity(intent10);
                } else {
                    final Intent intent = new Intent();
                    intent.putExtra("MMSG", "非本人顾客资料，不能引荐");
                    intent.setClass(this, Mymsg.class);
                    startActivityForResult(intent, 400);
                }
                break;
            case 11:
                final Intent intent11 = new Intent(this, T2basesms.class);
                startActivity(intent11);
                break;
            case 12:
                final Intent intent12 = new Intent(this, T2getchk.class);
                startActivity(intent12);
                break;
            case 13:
                String tSEL13=tmpApp.PGetSEL();
                String tSEL213=tmpApp.PGetSEL2();
                Boolean bCanDo13=true;
                if (tSEL13.equals("*")&&!tSEL213.equals(UsERCODE)) {
                    bCanDo13 = false;
                }
                if (bCanDo13) {
                    final Intent intent13 = new Intent(this, T2basemoney.class);
                    startActivity(intent13);
                } else {
                    final Intent intent13 = new Intent();
                    intent13.putExtra("MMSG", "非本人顾客资料，不能收款");
                    intent13.setClass(this, Mymsg.class);
                    startActivityForResult(intent13, 400);
                }
                break;
            case 14:
                final Intent intent14 = new Intent(this, T2iccode.class);
                startActivity(intent14);
                break;
            case 15:
                String tSEL15=tmpApp.PGetSEL();
                String tSEL215=tmpApp.PGetSEL2();
                Boolean bCanDo15=true;
                if (tSEL15.equals("*")&&!tSEL215.equals(UsERCODE)) {
                    bCanDo15 = false;
                }
                if (bCanDo15) {
                    final Intent intent15 = new Intent(this, T2cardflow.class);
                    startActivity(intent15);
                } else {
                    final Intent intent15 = new Intent();
                    intent15.putExtra("MMSG", "非本人顾客资料，不能储值");
                    intent15.setClass(this, Mymsg.class);
                    startActivityForResult(intent15, 400);
                }
                break;
            case 16:
                final Intent intent16 = new Intent(this, T2basetour.class);
                startActivity(intent16);
                break;
        }
        // Every item id, including ones no case handles, is reported as consumed.
        return true;
    }

    /**
     * Queries the message-list endpoint and returns its extracted payload; the handler opens
     * Tmmesg only when this is not "". The id shortening, random RndID and reply extraction work
     * as in WebSetScanHd.
     */
    private String WebGetList() {
        //获取消息列表
        String MngID = tmpApp.PGetDCODE();
        String UseID = tmpApp.PGetPcode();
        String MBurl = tmpApp.PGetUrl();
        String UCHK= tmpApp.PGetSecond();  //读取秒加密
        String UTOK= tmpApp.PGetDTOK();

        String HttpUrl = "";
        String QString="";
        //随机数
        Random random = new Random();
        int x = random.nextInt(10000); //0~10000 之间的随机整数（不包含10000）
        String myRandID= Integer.toString(x);

        String pcode2="";
        int PcLen = UseID.length();
        if (PcLen>9){
            pcode2=UseID.substring(8);
        }else{
            pcode2=UseID;
        };

        // Same parameters as the scan request except HDBH, with RndID placed last.
        QString="http://"+MBurl+"/mp/TMMesg.aspx?" +
                "DCODE=" + MngID  +
                "&UID=" + pcode2  +
                "&UCHK=" + UCHK +
                "&UTOK=" + UTOK+
                "&RndID="+ myRandID;

        HttpURLConnection conn = null;
        String GDgetData="";
        HttpUrl=QString;
        try {
            URL url=new URL(HttpUrl);
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if(conn.getResponseCode()==200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    result.append(line);
                };
                String gg=result.toString();  //Data
                int kk=gg.indexOf("]}",0);
                if (kk>0) {
                    line=gg.substring(1,kk+1);
                    GDgetData=line.substring(1,line.length()-1);
                }
           };
        } catch (Exception ex) {
            String s = tmpApp.PGetMsgNetData();
            final Intent intent = new Intent();
            intent.putExtra("MMSG",s);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return GDgetData;
    }

    /**
     * Asks the e-sign check endpoint about customer KHBH with flag BCUS (the menu passes "0"); an
     * empty result means no record, and the menu then blocks ordering. Errors and non-200 replies
     * also return "".
     */
    private String WebEsignChk(String KHBH,String BCUS) {
        String MngID = tmpApp.PGetDCODE();
        String UseID = tmpApp.PGetPcode();
        String MBurl = tmpApp.PGetUrl();
        String UCHK= tmpApp.PGetSecond();
        String UTOK= tmpApp.PGetDTOK();

        String pcode2="";
        int PcLen = UseID.length();
        if (PcLen>9){
            pcode2=UseID.substring(8);
        }else{
            pcode2=UseID;
        }

        String QString="";
        String HttpUrl = "";
        Random random = new Random();
        int x = random.nextInt(10000); //0~10000 之间的随机整数（不包含10000）
        String myRandID= Integer.toString(x);

        // KHBH and BCUS are appended unencoded like the other values.
        QString="http://"+MBurl+"/mp/T2EsignChk.aspx?" +
                "DCODE=" + MngID  +
                "&UID=" + pcode2  +
                "&UCHK=" + UCHK +
                "&UTOK=" + UTOK+
                "&KHBH=" + KHBH+
                "&BCUS=" + BCUS+
                "&RndID="+ myRandID;

        HttpURLConnection conn = null;
        String GDgetData="";
        HttpUrl=QString;
        try {
            URL url=new URL(HttpUrl);
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if(conn.getResponseCode()==200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    result.append(line);
                };
                String gg=result.toString();  //Data
                int kk=gg.indexOf("]}",0);
                if (kk>0) {
                    line=gg.substring(1,kk+1);
                    GDgetData=line.substring(1,line.length()-1);
                }
            };
        } catch (Exception ex) {
            String s = tmpApp.PGetMsgNetData();
            final Intent intent = new Intent();
            intent.putExtra("MMSG",s);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        };
        return GDgetData;
    }
}
