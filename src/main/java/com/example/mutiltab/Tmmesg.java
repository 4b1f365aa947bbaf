/*
 * Shows a window-sized list of the user's pending tasks and messages fetched from the server, and
 * marks an entry read when it is tapped. onCreate sizes the window, loads the list through
 * WebGetList, binds it with TmAdapter and plays the notification sound. A tapped item calls
 * WebMesgSet and then reloads the list, and the refresh button reloads it without marking
 * anything. Both network helpers build a GET URL from session values held in MyApp and return the
 * trimmed reply body; on an exception they open Mymsg with an error text and return "". Leaving
 * through the back key or tm_back sets MyApp's PSetMMeg flag to 0.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class Tmmesg extends Activity {
    private MyApp tmpApp;                   //全局共用参数
    private ListView cuslv;
    /**
     * Rows of the current list, one per comma-separated segment of the server text; the click
     * handler splits each row on "$". The whole array is replaced on every reload, so click
     * positions always match the adapter built from it.
     */
    private String[] list;
    private TmAdapter sAdapter;
    private Button btn_fresh;
    private ImageButton tm_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tmmesg);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For a display 1080 wide and 2340 high, the window becomes 1026 wide and 1170 high.
        p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95
        p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.6f;      //设置黑暗度
        getWindow().setAttributes(p);     //设置生效

        // MyApp holds the host, codes and tokens that both request helpers read, so it must be
        // assigned before WebGetList runs.
        tmpApp = (MyApp) getApplication();
        //取得所有待办或者留言数据
        String tmwebmesg = "";

        try {
            tmwebmesg = WebGetList();
            // An empty result, from a non-200 reply or a caught network failure, is replaced by a
            // row of four blank fields. The list then still shows one row, and the click handler's
            // split still yields four elements.
            if (tmwebmesg.equals("")) {
                tmwebmesg = " $ $ $ ";
            }
            list = tmwebmesg.split(",");
            //适配器绑定视图
            cuslv = (ListView) findViewById(R.id.tm_listview);
            sAdapter = new TmAdapter(this, list);
            cuslv.setAdapter(sAdapter);
            // The sound plays on every load in onCreate, even when only the placeholder row is
            // shown.
            startAlarm();
        } catch (Exception e) {
            String errdata = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", errdata);
            intent.setClass(Tmmesg.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        //程序响应函数
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                try {
                    // i is the adapter position; it is valid because the adapter was built from
                    // this same array.
                    String ss = list[i];
                    // For "17$任务$x$y", result[0] is "17" and result[1] is "任务". An entry without
                    // "$" makes result[1] throw, and that is caught below.
                    String[] result = ss.split("\\$");  //特殊符号需要用2个\，否则会报错，String类或者字符串数组有特殊方法拆分

                    String webusel = "0";
                    String webrid = result[0];
                    // USEL becomes "1" only when the second field is exactly "任务", otherwise it
                    // stays "0"; the placeholder row sends "0" with a blank id.
                    if (result[1].equals("任务")) {
                        webusel = "1";
                    }

                    // The reply of WebMesgSet is not checked; the list is reloaded whatever the
                    // server answered.
                    WebMesgSet(webusel, webrid);

                    //再次手动获取新的待办和留言数据，适配于自动和手动
                    String tmwebmesgg = WebGetList();
                    if (tmwebmesgg.equals("")) {
                        tmwebmesgg = " $ $ $ ";
                    }
                    list = tmwebmesgg.split(",");
                    cuslv = (ListView) findViewById(R.id.tm_listview);
                    sAdapter = new TmAdapter(Tmmesg.this, list);
                    cuslv.setAdapter(sAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //点击刷新按钮
        btn_fresh = (Button) findViewById(R.id.tm_fresh);
        // Runs the same reload steps as after an item tap, without marking anything first.
        btn_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //手动获取待办和留言数据，适配于自动和手动
                    String tmwebmesg = WebGetList();
                    if (tmwebmesg.equals("")) {
                        tmwebmesg = " $ $ $ ";
                    }
                    list = tmwebmesg.split(",");
                    cuslv = (ListView) findViewById(R.id.tm_listview);
                    sAdapter = new TmAdapter(Tmmesg.this, list);
                    cuslv.setAdapter(sAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //点击退出账号按钮
        tm_back = (ImageButton) findViewById(R.id.tm_back);
        tm_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish only schedules closing, so the flag write after it still runs in this
                // call.
                finish();
                tmpApp.PSetMMeg(0);     //关闭自动拉取待办标志
            }
        });

    }

    //系统返回键同tm_back，恢复自动拉取待办
    @Override
    public void onBackPressed() {
        // Matches tm_back: both exit paths set the same MyApp flag to 0.
        super.onBackPressed();
        tmpApp.PSetMMeg(0);
    }

    /**
     * Creates a new MediaPlayer on each call and plays the default notification sound. Any failure
     * in setting the source, preparing or starting shows the toast below instead.
     */
    private void startAlarm() {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        try {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mMediaPlayer.setDataSource(this, alert);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            String errdata = "网络故障或内容不存在，请检查后继续";      //系统提示网络故障，请检查后继续操作
            Toast.makeText(this, errdata, Toast.LENGTH_LONG).show();
        }
    }

    //获取本人待办留言数据
    private String WebGetList() {
        // Stays "" when the reply code is not 200, so callers see the same value as for a failure.
        String gTMContent = "";
        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String UUrl = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        int myUID;        //随机数
        // A code longer than 9 characters keeps only the part after its first 8 characters, so
        // "ABCDEFGH1234" becomes "1234". A code of 9 or fewer characters is sent whole.
        if (UID.length() > 9) {
            UID = UID.substring(8);
        }
        Random myRndNum = new Random();
        // Sent as RndID so that consecutive request URLs differ.
        myUID = myRndNum.nextInt(10000);   //返回一个0到9999的随机数
        String RndID = Integer.toString(myUID);    //自加随机数
        String WebURL = "http://" + UUrl + "/mp/TMMesg.aspx?";
        // Values are joined without URL encoding and sent exactly as stored in MyApp. UTOK is the
        // token that Userlogin stores with PSetDTOK at login.
        String searchstr = "DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&RndID=" + RndID;
        WebURL = WebURL + searchstr;

        //异常信息
        HttpURLConnection conne;
        int conResultcode;  //服务返回代码
        try {
            URL url = new URL(WebURL);   //打开网页
            conne = (HttpURLConnection) url.openConnection();
            // 50000 ms limits for both connecting and reading.
            conne.setConnectTimeout(50000);   //50秒
            conne.setReadTimeout(50000);

            conne.setRequestMethod("GET");   //设置请求方式，GET方式能携带的参数有限，而且可能乱码
            conne.connect();    //建立TCP连接
            conResultcode = conne.getResponseCode();    //网络连接获取状态码，等于200说明可以连接，可正常传递数据  200,网页内容不存在404
            if (conResultcode == 200) {
                // 获取输入流
                InputStream inputStream = conne.getInputStream();
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder response = new StringBuilder();
                // readLine drops line breaks, so a multi-line body is joined into one string.
                while ((line = bufReader.readLine()) != null) {
                    response.append(line);
                }
                gTMContent = response.toString(); //[{"A25TAB":"页面无网页内容，网址异常","A72NOT":"999",A39MAL:"M$F"]}

                //检查错误返回内容
                String substr = "]}";
                // Trimming happens only when "]}" appears after index 0; otherwise the whole body
                // is returned unchanged.
                int subplace = gTMContent.indexOf(substr, 0);
                if (subplace > 0) {
                    // With the next line, this keeps the characters from index 2 up to just before
                    // "]}". For "xyABC]}", "]}" is at 5, the first cut gives "yABC]" and the
                    // second gives "ABC".
                    gTMContent = gTMContent.substring(1, subplace + 1);  //[""]  截取字符串失败，返回空值,开始截取到结束的前面字串，无内容则返回空值，有可能截取到回车换行符
                    String listslice = gTMContent.substring(1, gTMContent.length() - 1);  //“”，去除双引号
                    gTMContent = listslice;
                }

            }

        } catch (Exception e) {

            // Shows MyApp's shared network message in Mymsg and returns "", which onCreate and the
            // handlers turn into the placeholder row.
            String errdata = tmpApp.PGetMsgNetData();       //系统提示网络故障，请检查后继续操作
            Intent intent = new Intent();
            intent.putExtra("MMSG", errdata);
            intent.setClass(Tmmesg.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return gTMContent;
    }


    //设置留言或待办为已读状态
    private String WebMesgSet(String inWebusel,String inWebrid) {
        // Sends the read marker for one entry: USEL gives the kind ("1" for a task, "0" otherwise)
        // and RID gives its id. It sends the same session parameters and applies the same trimming
        // as WebGetList, returning the trimmed body or "".
        String gTMContent="";
        int myUID;        //随机数
        Random myRndNum = new Random();
        myUID = myRndNum.nextInt(10000);    //返回一个0到9999的随机数
        String RndID = Integer.toString(myUID);           //自加随机数

        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String UUrl = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        if (UID.length() > 9) {
            UID = UID.substring(8);
        }

        String USEL = inWebusel;
        String RID = inWebrid;


        //用GET方式传递RUL后面的参数
        String WebURL = "http://" + UUrl + "/mp/TMMesgSet.aspx?";
        // The parameter order differs from WebGetList, with RndID first and USEL and RID last;
        // values are again unencoded.
        String searchstr = "RndID=" + RndID + "&DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&USEL=" + USEL + "&RID=" + RID;
        WebURL = WebURL + searchstr;

        //异常信息
        HttpURLConnection conne;
        int conResultcode;  //服务返回代码
        try {
            URL url = new URL(WebURL);   //打开网页
            conne = (HttpURLConnection) url.openConnection();
            conne.setConnectTimeout(50000);   //50秒
            conne.setReadTimeout(50000);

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

                gTMContent = response.toString(); //[{"A25TAB":"页面无网页内容，网址异常","A72NOT":"999",A39MAL:"M$F"]}
                //检查错误返回内容
                String substr = "]}";
                int subplace = gTMContent.indexOf(substr, 0);
                // Same slicing as in WebGetList: characters from index 2 up to just before "]}".
                if (subplace > 0) {
                    gTMContent = gTMContent.substring(1, subplace+1);  //[""]  截取字符串失败，返回空值,开始截取到结束的前面字串，无内容则返回空值，有可能截取到回车换行符
                    String listslice = gTMContent.substring(1, gTMContent.length() - 1);  //“”，去除双引号
                    gTMContent = listslice;
                }

            }

        } catch (Exception e) {

            // Same failure path as WebGetList: Mymsg with the network message, then "".
            String errdata = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", errdata);
            intent.setClass(Tmmesg.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return gTMContent;
    }
}
