/*
 * Shows a list of newly added members or customers for one date and filter. onCreate splits the
 * '$'-joined TWPRA extra into date, filter, permission and type, then sets the title from the
 * type. It calls WebGetList, which sends these values and the session values held by MyApp as a
 * GET query and cuts the record text out of the reply. The comma-separated records go to
 * T6twbAdapter, and an empty result becomes one blank placeholder row. A failure at either stage
 * opens Mymsg with a message taken from MyApp.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T6twbase extends AppCompatActivity {
    protected static final String TAG = "T6twbase";
    private MyApp tmpApp;
    /**
     * Holds one '$'-separated record per entry, split from the server text on commas. It is set
     * only when the setup in onCreate succeeds.
     */
    private String[] list;							//记录列表
    private TextView t6title;             //标题抬头
    private ListView cuslv;
    private T6twbAdapter sAdapter;
    private ImageButton t6_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6twbase);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();				// 重要

        String wdate; 					//系统日期
        String wdep; 						//过滤条件（部门/人员）
        String wplay; 				    //用户权限
        String wpra; 						//客户参数
        String tmpstr;              //临时使用
        try {
            // 固定参数
            tmpstr = getIntent().getExtras().getString("TWPRA");				//接收日期、部门、人员、参数(1:会员 2:客户)
            // split drops trailing empty strings. A missing extra, or fewer than four fields,
            // throws here and lands in the catch below, which returns before the back button is
            // wired.
            String[] wgetw = tmpstr.split("\\$");
            wdate = wgetw[0];
            wdep = wgetw[1];                        //仅本部门
            wplay = wgetw[2];                       //人员权限
            wpra = wgetw[3];                         //类型

            // Type "1" selects the member title. Every other value, including an unknown one, gets
            // the customer title.
            String texttile = wpra.equals("1") ? "新增的会员":"新增的客户" ;
            t6title = (TextView) findViewById(R.id.t6_twbase_title);	//标题抬头
            t6title.setText(texttile);

            String twres;
            twres = WebGetList(wdate,wdep,wplay,wpra);
            // A failed request and a reply without the expected marker both return "". That
            // becomes seven single-space fields, so the list still shows one blank row.
            if(twres.equals(""))
            {
                twres = " $ $ $ $ $ $ ";
            }
            list =  twres.split(",");

            cuslv = (ListView) findViewById(R.id.t6_base);
            sAdapter = new T6twbAdapter(this, list);
            cuslv.setAdapter(sAdapter);						             // 显示列表
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);          //设置ListView为单选模式
        }
        catch (Exception e) {
            tmpstr = tmpApp.PGetMsgStart();					// 起动时的异常信息
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpstr);
            intent.setClass(T6twbase.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        // 处理返回按钮事件
        t6_back = (ImageButton) findViewById(R.id.t6_twbase_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String WebGetList(String wdate, String wpltv, String wplay, String wpra){
        URL url;
        String webres = "";
        String wpdta = "";
        String wUrl = tmpApp.PGetUrl();
        String wPcode = tmpApp.PGetPcode();
        String wDCODE = tmpApp.PGetDCODE();
        String UidCD = wPcode;
        // A code longer than nine characters keeps only the part from index 8 on, so a
        // 12-character code sends its last four characters. A code of nine characters or fewer is
        // sent unchanged.
        if (UidCD.length() > 9) {UidCD = UidCD.substring(8);}
        String wsec = tmpApp.PGetSecond();
        String wuTK = tmpApp.PGetDTOK();

        // 使用get方式
        Random ran=new Random();
        // A value from 0 to 9999 is sent as RndID, so repeated requests usually carry different
        // query strings.
        int r1=ran.nextInt(10000);
        String RNDS = Integer.toString(r1);
        try{
            // Only the filter is URL-encoded. The other values go into the query as they are.
            String wrul = "http://" + wUrl + "/mp/T6twbase.aspx?DCODE=" + wDCODE + "&UID=" + UidCD + "&UCHK=" + wsec +
                    "&UTOK=" + wuTK + "&UDAT=" + wdate + "&UDEP=" + URLEncoder.encode(wpltv, "UTF-8") + "&UPLAY=" + wplay + "&UPSEL=" + wpra +
                    "&RndID=" + RNDS;
            // 日志中不输出校验码和令牌
            Log.i(TAG, "WebGetList: " + wrul.substring(0, wrul.indexOf("&UCHK=")));

            url = new URL(wrul); // URL对象
            HttpURLConnection urlConnection=(HttpURLConnection)url.openConnection(); // 使用URL打开一个链接
            // Both limits are 50 seconds. They bound how long the calling thread, here the one
            // running onCreate, can wait on this request.
            urlConnection.setConnectTimeout(50 * 1000); // 设置连接超时的时间
            urlConnection.setReadTimeout(50 * 1000); // 设置读取超时的时间
            urlConnection.setRequestMethod("GET"); // 使用get模式
            urlConnection.connect();    /*连接*/
            int wretc = urlConnection.getResponseCode();  /*获取结果*/
            if (wretc == 200) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response=new StringBuilder();
                String line;
                // readLine strips line breaks, so the lines of a multi-line body are joined with
                // no separator.
                while((line=reader.readLine())!=null){                    /* 读取数据 */
                    response.append(line);
                }
                webres = response.toString();
                Log.i(TAG, "WebGetList: " + webres);
                // For a body such as {[A$B,C$D]}, the ']' of "]}" is at index 9. The first cut
                // gives [A$B,C$D], and the second drops its first and last characters, leaving
                // A$B,C$D. If the body has no "]}", or it sits at index 0, the result stays "".
                int btpos = webres.indexOf("]}",0);
                if(btpos > 0){
                    webres = webres.substring(1,btpos+1);               //截去前头{
                    wpdta = webres.substring(1,webres.length()-1);
                }
            }
            else
            {
                wpdta = "";
            }
        }catch (Exception e) {
            // On any failure the error screen is started and "" is returned, so onCreate still
            // goes on to show the placeholder row.
            webres = tmpApp.PGetMsgNetData();			// 链接服务器异常信息
            Intent intent = new Intent();
            intent.putExtra("MMSG", webres);
            intent.setClass(T6twbase.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return wpdta;
    }
}
