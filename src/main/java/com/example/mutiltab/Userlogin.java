/*
 * Handles sign-in. onCreate reads the server host and the saved user record through MyFile and
 * stores them in MyApp. It then fetches a public token from one of two check hosts and derives
 * MToken from that token and the current month and day. The save button validates the inputs and
 * sends code, user id, transformed password and token to the server host. It parses the reply into
 * a level; on success it keeps the reply fields in MyApp, saves the record if asked and opens
 * Mymain. Back opens Syspara. Every request runs synchronously inside onCreate or the click
 * handler.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class Userlogin extends AppCompatActivity {
    private MyApp tmpApp;                   //全局共用参数
    private EditText dcodeInput;
    private EditText uidInput;
    private EditText pwdInput;
    private TextView verName;
    private CheckBox saveCheck;
    private Button btn_save;
    private Button btn_back;
    protected static final String TAG = "Userlogin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏
        getSupportActionBar().hide();
        setContentView(R.layout.activity_userlogin);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle)); //设置状态栏背景色

        // The thread policy only logs disk and network access made on this thread; the VM policy
        // ends the process when a leaked SQLite object is detected.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyLog().penaltyDeath().build());

        tmpApp = (MyApp) getApplication();
        String URLstring = "";

        MyFile myf = new MyFile(getApplication());

        try {
            // Slot "0" holds the server host. If reading fails, URLstring stays "" and that empty
            // host is stored in MyApp.
            URLstring = myf.read("0");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        tmpApp.PSetUrl(URLstring);      //返回的字符串类型为主机地址

        String UserInfo = "";
        try {
            // Slot "1" holds "DCODE;Pcode;Uid;Pwd;", the same layout the save handler writes.
            UserInfo = myf.read("1");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // All views and both button handlers are set up only inside this branch, so when no record
        // is saved neither button gets a listener.
        if (!UserInfo.equals("")) {
            // split drops the trailing empty field, so "D;P;U;W;" gives four elements and a
            // three-field record leaves SPwd empty. Fewer than three fields makes result[2] throw.
            String[] result = UserInfo.split(";");
            String SDCODE = result[0];
            String SPcode = result[1];
            String SUid = result[2];
            String SPwd = "";
            if (result.length > 3) {
                SPwd = result[3];
            }
            dcodeInput = (EditText) findViewById(R.id.ul_dcode);
            uidInput = (EditText) findViewById(R.id.ul_uid);
            pwdInput = (EditText) findViewById(R.id.ul_pwd);
            verName = (TextView) findViewById(R.id.ul_vername);
            saveCheck = (CheckBox) findViewById(R.id.ul_chk_pwd);
            dcodeInput.setText(SDCODE);     //填入DCODE
            uidInput.setText(SUid);        //填入UID
            pwdInput.setText(SPwd);        //填入PWD


            tmpApp.PSetDCODE(SDCODE);
            tmpApp.PSetPcode(SPcode);


            tmpApp.PSetUid(SUid);
            //获取公共参数令牌，若获取不到则尝试使用备用网址，若仍然获取不到则用179和111
            String UTOKEN = "";
            // Asks the primary check host first, then the backup. WebGetToken returns "" on a
            // non-200 reply or a failure, and a failure also opens Mymsg.
            UTOKEN = WebGetToken(URLstring, 1);
            if (UTOKEN.equals("")) {
                UTOKEN = WebGetToken(URLstring, 2);
            }
            String num1 = "179";
            String num2 = "111";
            if (UTOKEN.equals("")) {
                num1 = "179";
                num2 = "111";
            } else {
                // Takes the first and last three characters of the reply, so "123456" gives "123"
                // and "456". GetToken parses both as integers, so the reply must be at least three
                // characters long and both slices must be digits.
                num1 = UTOKEN.substring(0, 3);
                num2 = UTOKEN.substring(UTOKEN.length() - 3);
            }
            // MToken is stored in MyApp and later sent as UCHK by the save handler.
            String MToken = GetToken(num1, num2);
            tmpApp.PSetToken(MToken);

            String CurVersion = "示例软件 SampleCRM 版本：";
            CurVersion = CurVersion + getAppVersionName(Userlogin.this);
            verName.setText(CurVersion);

            //点击保存
            btn_save = (Button) findViewById(R.id.ul_btn_save);
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //隐藏软键盘
                    hideKeyboard(v);

                    //获取输入项参数
                    String SDCODE = dcodeInput.getText().toString();
                    String SUid = uidInput.getText().toString();
                    String SPwd = pwdInput.getText().toString();
                    // Any empty field stops here with MyApp's input-check message.
                    if ((SDCODE.equals("")) || (SUid.equals("")) || (SPwd.equals(""))) {
                        String errdata = tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", errdata);
                        intent.setClass(Userlogin.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // DCODE is stored before the request, so it stays changed even if login then
                    // fails.
                    tmpApp.PSetDCODE(SDCODE);
                    String oldUID = tmpApp.PGetUid();
                    String OldPcode = tmpApp.PGetPcode();
                    // Built from the untrimmed Pcode and the plain password. It is written to slot
                    // "1" only after a successful login with the box ticked.
                    String Indata = SDCODE + ";" + OldPcode + ";" + SUid + ";" + SPwd + ";";   //文档中写入的标准数据，;号分割
                    // When the typed id equals the saved one, Pcode is sent from its ninth
                    // character on, which needs at least 8 characters. Otherwise the full Pcode is
                    // sent as UID.
                    if (oldUID.equals(SUid)) {
                        OldPcode = OldPcode.substring(8);        //只保留9位数及后续字符
                    }

                    //网络提交
                    HttpURLConnection conne;
                    int myUID;        //随机数
                    String resultterror = "";

                    //开始处理网络连接信息
                    String CPwd = GetPwd(SPwd);
                    String UUrl = tmpApp.PGetUrl();
                    String UToken = tmpApp.PGetToken();
                    Random myRndNum = new Random();
                    myUID = myRndNum.nextInt(10000);           //返回一个0到9999的随机数
                    String RndID = Integer.toString(myUID);         //自加随机数

                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;    //MONTH的分布为0-11所以要加1
                    int day = cal.get(Calendar.DATE);       //月内日期的获取
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);
                    int second = cal.get(Calendar.SECOND);
                    // Gives 14 digits: year, month, day, hour, minute and second, each zero-padded
                    // to its width.
                    String datacALL = String.format("%04d", year) + String.format("%02d", month) + String.format("%02d", day) + String.format("%02d", hour) + String.format("%02d", minute) + String.format("%02d", second);


                    //用GET方式传递RUL后面的参数
                    String WebURL = "http://" + UUrl + "/mp/TMUser.aspx?";
                    String searchstr = "DCODE=" + SDCODE + "&UID=" + OldPcode + "&UPWD=" + CPwd + "&UCHK=" + UToken + "&PDTMP=" + datacALL + "&RanID=" + RndID;
                    WebURL = WebURL + searchstr;

                    //异常信息
                    int conResultcode;  //服务返回代码
                    try {
                        URL url = new URL(WebURL);   //打开网页
                        conne = (HttpURLConnection) url.openConnection();
                        // 8000 ms limits here, shorter than the 50000 ms used for the list
                        // requests.
                        conne.setConnectTimeout(8000);   //8秒
                        conne.setReadTimeout(8000);

                        conne.setRequestMethod("GET");   //设置请求方式，GET方式能携带的参数有限，而且可能乱码
                        conne.connect();    //建立TCP连接
                        conResultcode = conne.getResponseCode();    //网络连接获取状态码，等于200（成功）说明可以连接，可正常传递数据  200,网页内容不存在404
                        if (conResultcode == 200) {
                            // 获取输入流
                            InputStream inputStream = conne.getInputStream();
                            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
                            String line;
                            StringBuilder response = new StringBuilder();
                            while ((line = bufReader.readLine()) != null) {
                                response.append(line);
                            }
                            resultterror = response.toString();
                            String substr = "]}";
                            int subplace1 = resultterror.indexOf(substr, 0);
                            int UidLevel = 0;
                            String mytoken = "";
                            if (subplace1 > 0) {
                                // Drops the first two characters and everything from "]}" on, then
                                // splits on commas. Name, receipt string and token are read only
                                // when there are more than three fields; otherwise they keep their
                                // defaults of 45 zeros and empty strings.
                                resultterror = resultterror.substring(2, subplace1);    //””之间字符串
                                String[] firlist = resultterror.split(",");
                                String DTTMSG = "000000000000000000000000000000000000000000000";
                                String UTname = "";
                                if (firlist.length > 3) {
                                    UTname = firlist[1];  //截取用户名
                                    DTTMSG = firlist[2];  //截取回执信息
                                    mytoken = firlist[3];
                                }
                                Log.i(TAG, "onClick: " + DTTMSG);
                                // PSetCON and PSetDTOK run for any reply containing "]}", before
                                // the name check decides success. The DTOK value is what Tmmesg
                                // later sends as UTOK.
                                tmpApp.PSetCON(DTTMSG);

                                tmpApp.PSetDTOK(mytoken);
                                //判断是否完全匹配
                                if (UTname.equals(SUid)) {
                                    UidLevel = 2;
                                } else {
                                    UidLevel = 3;
                                }
                            } else {
                                // Without "]}", the body is searched for "0}<", "1}<" and "5}<" in
                                // that order. A marker at index 0 does not count, and with no
                                // marker found the level stays 0.
                                String substr6 = "0}<";
                                int subplace6 = resultterror.indexOf(substr6, 0);
                                if (subplace6 > 0) {
                                    UidLevel = 0;
                                } else {
                                    String substr7 = "1}<";
                                    int subplace7 = resultterror.indexOf(substr7, 0);
                                    if (subplace7 > 0) {
                                        UidLevel = 1;
                                    } else {
                                        String substr8 = "5}<";                //系统网站正在维护中
                                        int subplace8 = resultterror.indexOf(substr8, 0);
                                        if (subplace8 > 0) {
                                            UidLevel = 5;
                                        }
                                    }
                                }
                            }

                            // Levels 0, 1, 3 and 5 are the only values other than 2 set above;
                            // each maps to one message and stops the login here.
                            if (UidLevel != 2) {
                                String errdata = "网络链接故障，系统提示";
                                switch (UidLevel) {
                                    case 0:
                                        errdata = "登录失败，请联系管理员";
                                        break;
                                    case 1:
                                        errdata = "账号或密码错误，系统提示";
                                        break;
                                    case 3:
                                        errdata = "账号信息不全或信息不一致，请检查后重新登录";
                                        break;
                                    case 5:
                                        errdata = "登录账号已满，请稍后再试";
                                        break;
                                }

                                Intent intent = new Intent();
                                intent.putExtra("MMSG", errdata);
                                intent.setClass(Userlogin.this, Mymsg.class);
                                startActivityForResult(intent, 400);
                                return;

                            }
                        } else {
                            // A non-200 reply returns without showing any message.
                            return;
                        }

                    } catch (IOException e) {
                        String errdata = tmpApp.PGetMsgNetData();       //系统提示网络故障，请检查后继续操作
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", errdata);
                        intent.setClass(Userlogin.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    // The record is saved only when the box is ticked; otherwise the previously
                    // saved record stays as it was.
                    if (saveCheck.isChecked()) {
                        MyFile myf = new MyFile(getApplicationContext());
                        try {
                            myf.save(Indata, "1");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //进入Mymain，开启新的页面并关闭本活动页面
                    Intent intent = new Intent(Userlogin.this, Mymain.class);
                    startActivity(intent);
                    finish();

                }
            });


            //点击返回
            btn_back = (Button) findViewById(R.id.ul_btn_back);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the Syspara screen and closes this one.
                    Intent intent = new Intent(Userlogin.this, Syspara.class);
                    startActivity(intent);
                    finish();
                }
            });
        }

    }

    //隐藏键盘
    private void hideKeyboard(View view) {
        // HIDE_NOT_ALWAYS leaves the keyboard showing if the user opened it explicitly.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //获取公共参数令牌码
    private String WebGetToken(String WebURL, int intUrls) {
        // intUrls 2 selects the backup host and any other value the primary one. The WebURL
        // argument is the app's own server host, sent as WNAME rather than used as the request
        // address.
        String WebUrls = "app.crmhost.example";
        if (intUrls == 2) {             //备份使用
            WebUrls = "backup.crmhost.example";
        }
        String gTokenNum = "";
        int myUID;        //随机数
        Random myRndNum = new Random();
        myUID = myRndNum.nextInt(10000);           //返回一个0到9999的随机数
        String RndID = Integer.toString(myUID);         //自加随机数

        // LID comes from GetBaseToken and changes only when the month or day changes.
        String loginid = GetBaseToken();

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;    //MONTH的分布为0-11所以要加1
        int day = cal.get(Calendar.DATE);       //月内日期的获取
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        String datacALL = String.format("%04d", year) + String.format("%02d", month) + String.format("%02d", day) + String.format("%02d", hour) + String.format("%02d", minute) + String.format("%02d", second);
        //用GET方式传递RUL后面的参数
        String urlname = "http://";
        urlname = urlname + WebUrls + "/Appcheck.aspx?";
        String searchstr = "LID=" + loginid + "&WNAME=" + WebURL + "&PDTMP=" + datacALL + "&RanID=" + RndID;
        urlname = urlname + searchstr;

        //异常信息
        HttpURLConnection conne;
        int conResultcode;  //服务返回代码
        try {
            URL url = new URL(urlname);   //打开网页
            conne = (HttpURLConnection) url.openConnection();
            conne.setConnectTimeout(8000);   //8秒
            conne.setReadTimeout(8000);

            conne.setRequestMethod("GET");   //设置请求方式，GET方式能携带的参数有限，而且可能乱码

            conne.connect();    //建立TCP连接
            conResultcode = conne.getResponseCode();    //网络连接获取状态码，等于200（成功）说明可以连接，可正常传递数据  200,网页内容不存在404
            if (conResultcode == 200) {
                // 获取输入流
                InputStream inputStream = conne.getInputStream();
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder response = new StringBuilder();
                while ((line = bufReader.readLine()) != null) {
                    response.append(line);
                }

                gTokenNum = response.toString(); //[{"A25TAB":"页面无网页内容，网址异常","A72NOT":"999",A39MAL:"M$F"]}

                //检查错误返回内容
                String substr = "]}";
                int subplace = gTokenNum.indexOf(substr, 0);
                if (subplace > 0) {
                    // Unlike the list parser, this trims two characters from each end of the whole
                    // body, so "xy123456]}" gives "123456".
                    gTokenNum = gTokenNum.substring(2, gTokenNum.length() - 2);  //[""]  截取字符串失败，返回空值,开始截取到结束的前面字串，无内容则返回空值，有可能截取到回车换行符
                }

            }

        } catch (Exception e) {
            // On failure, shows the network message in Mymsg and returns "", which lets onCreate
            // move on to the backup host or to the fixed pair.
            String errdata = tmpApp.PGetMsgNetData();       //系统提示网络故障，请检查后继续操作
            Intent intent = new Intent();
            intent.putExtra("MMSG", errdata);
            intent.setClass(Userlogin.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return gTokenNum;
    }

    /**
     * Mixes month and day into one number reduced mod 100000, giving 0 to 99999 without zero
     * padding. The largest term, 31·197·12·173 = 12,678,132, stays well inside int range.
     */
    private String GetBaseToken() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);       //月内日期的获取

        int toknum = (month * 137 + day * 193 + month * day * 37 + day * 197 * month * 173) % 100000;
        return Integer.toString(toknum);            //最多5位数
    }

    /**
     * Uses GetBaseToken's formula with the two parsed numbers in place of 197 and 173. With 999
     * and 999 the product term is at most 31·999·12·999 = 371,256,372, still below int overflow.
     * onCreate passes 179 and 111 when no token was received.
     */
    private String GetToken(String num1, String num2) {

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);       //月内日期的获取

        int toknum = (month * 137 + day * 193 + month * day * 37 + day * Integer.parseInt(num1) * month * Integer.parseInt(num2)) % 100000;
        return Integer.toString(toknum);            //最多5位数
    }

    //密码加密算法
    private String GetPwd(String strPwd) {

        // Replaces each character found in targetstr with the character at the same index of
        // compstr and drops any other character, so "1!" becomes "z". Both tables are 62
        // characters long, and an empty password returns "".
        String pString = strPwd;    //原始密码
        String targetstr = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        String compstr = "AzByCxDwEvFuGtHsIrJqKpLoMn13579NmOlPkQjRiShTgUfVeWdXcYbZa02468";

        String gNewPwd = "";    //新密码字符串，加密返回的内容

        //逐个查找密码中的字符是否在目标字符串中，不在其中的字符被丢弃
        while (!pString.equals("")) {
            String scmpstr = pString.substring(0, 1);
            pString = pString.substring(1);       //去掉首个字符


            //逐个字符比较
            for (int i = 0; i < targetstr.length(); i++) {

                String scmpstr0 = targetstr.substring(i, i + 1);
                if (scmpstr.equals(scmpstr0)) {
                    //替换为对应位置的字符
                    String ncompstr = compstr.substring(i, i + 1);
                    gNewPwd = gNewPwd + ncompstr;
                }
            }

        }

        return gNewPwd;
    }

    //得到当前版本
    private String getAppVersionName(Context context) {
        // Falls back to "1.0" when the package lookup throws or gives a null or empty name.
        String versionName = "1.0";
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;

            if (versionName == null || versionName.length() <= 0) {
                return "1.0";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
}
