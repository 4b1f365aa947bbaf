/*
 * Shows a window sized like a dialog with a multi-select list of options fetched from a web
 * endpoint, and hands the picked items back to the caller. onCreate reads the "MNIS" extra to
 * choose a category and calls WebBaseGet with "0", "1" or "2". It splits the comma-separated reply
 * into slist and marks rows already present in the app-wide string from PGetSEL2. OK joins the
 * checked rows with commas, adds a category prefix and returns the result as "MNVAL" with
 * RESULT_OK. Back finishes without setting a result.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

//新增数据
public class T2basenewis extends Activity {
    /**
     * Application-wide object that supplies the server host, the request parameters, the message
     * texts and the saved selection string.
     */
    private MyApp tmpApp;

    private ImageButton t2_back;
    private Button sel_OK;

    private ListView lv;
    private ItemselAdapter sAdapter;

    /**
     * Rows shown in the list, in reply order; index i here is row i and key i in the adapter's
     * selection map.
     */
    private String[] slist;
    /**
     * Category key from the "MNIS" extra, read in onCreate to choose the request and again in the
     * OK handler to choose the prefix.
     */
    private String sitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2basenewis);

        //设定对话框大小
        Display mydisp = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Worked example: a 1080x2340 display gives a 1026x1872 window.
        lp.width = (int) (mydisp.getWidth() * 0.95);  // 宽度95%屏宽
        lp.height = (int) (mydisp.getHeight() * 0.8);  // 高度80%屏高

        lp.alpha = 1.0f;      // 透明度
        lp.dimAmount = 0.6f; // 黑暗度，0－1.0,越大越暗

        getWindow().setAttributes(lp);

        // Touches outside the window do not close it, so only OK or back end the screen.
        setFinishOnTouchOutside(false);

        //接收消息
        Intent intent = getIntent();
        Bundle kv_bd = intent.getExtras();

        // The caller must pass "MNIS": "aihao" selects category 0, "jibing" selects 1, and any
        // other value falls through to 2.
        sitem = kv_bd.getString("MNIS");

        //实例化全局变量
        tmpApp = (MyApp) getApplication();

        try {

            String res_list = "";
            //根据爱好类别
            if (sitem.equals("aihao")){
                res_list = (String) WebBaseGet("0");
            }
            //疾病类别
            else if (sitem.equals("jibing")){
                res_list = (String) WebBaseGet("1");
            }
            //曾经服用
            else {
                res_list = (String) WebBaseGet("2");
            }

            // An empty reply (no data, unexpected shape or a network error) still produces a
            // one-row list holding "无".
            if (res_list.equals("")){
                res_list = "无";
            }
            slist = res_list.split(",");

            //显示列表
            lv = findViewById(R.id.t2_bnis_listview);
            sAdapter = new ItemselAdapter(T2basenewis.this, slist);

            //设置选中
            String sels =tmpApp.PGetSEL2();
            if (!res_list.equals("")){
                for (int i=0;i< slist.length;i++){
                    // This is a substring test, so an item is marked if it appears anywhere in
                    // sels; with sels "ab,cd", item "b" is marked too.
                    int idx = sels.indexOf(slist[i]);
                    if (idx>=0){
                        // The map is reached through the class here and through the instance in
                        // the OK handler; keys are row indexes into slist.
                        ItemselAdapter.getIsSelected().put(i, true);
                    }
                }

            }

            lv.setAdapter(sAdapter);

            //listview设定为单选模式，选中状态由适配器记录
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        } catch (Exception e) {
            //显示错误信息
            String msg = tmpApp.PGetMsgStart();
            Intent intent2 = new Intent();
            intent2.putExtra("MMSG", msg);
            intent2.setClass(T2basenewis.this,Mymsg.class);
            // Any failure while building the list opens the message screen and returns early, so
            // the OK and back buttons never get listeners.
            startActivityForResult(intent2,400);

            return;
        }

        //保存处理
        sel_OK=(Button) findViewById(R.id.t2_bnis_ok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    //选中字串
                    String sret="";
                    String item ;
                    // 遍历list，收集选中项的值
                    for (int i = 0; i < lv.getCount(); i++) {
                        // Rows are visited in list order, so rows a, b, c with a and c checked
                        // give "a,c".
                        if (sAdapter.getIsSelected().get(i)) {
                            item = slist[i];
                            if (sret.equals("")){
                                sret=item;
                            }
                            else{
                                sret+=","+item;
                            }
                        }
                    }

                    //返回上级
                    Intent intent_ss =new Intent();
                    //加前缀以区别类别
                    if (sitem.equals("aihao")){
                        sret = "1:"+sret;
                    }
                    else if (sitem.equals("jibing")){
                        sret = "2:"+sret;
                    }
                    else {
                        sret = "3:"+sret;
                    }
                    intent_ss.putExtra("MNVAL",sret);
                    setResult(RESULT_OK,intent_ss);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        //返回不保存
        t2_back = (ImageButton) findViewById(R.id.t2_bnis_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //获取选项列表
    private String WebBaseGet(String pcon) {
        String strResult ="";
        String url="";

        String sdcode=tmpApp.PGetDCODE();

        String username=tmpApp.PGetPcode();
        String spur= tmpApp.PGetUrl();

        String upswd_add = tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();

        //列表类型
        //0-爱好类型
        //1-疾病类型
        //2-曾经服用
        int rnd = new Random().nextInt(10000);

        // UID: a code longer than 9 characters is sent from index 8 on (a 12-character code sends
        // its last 4); shorter codes are sent whole. RndID is a random 0–9999.
        url="http://"+spur+"/mp/T2Baseitemsel.aspx?DCODE="+sdcode+"&UID=" + (username.length()>9?username.substring(8):username) + "&UCHK=" + upswd_add + "&UTOK="+utok+"&PCON="+pcon+"&RndID="+Integer.toString(rnd);

        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            // get方式请求
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = "";
                // readLine drops line breaks, so a multi-line reply is joined into one string.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                strResult = sb.toString();

                //排除{ }及[ ]符号
                String tmp="";
                // Trace: "{[a,b,c]}" has "]}" at 7, so substring(1,8) is "[a,b,c]" and the inner
                // cut leaves "a,b,c".
                int in=strResult.indexOf("]}",0);
                if (in>0){
                    tmp=strResult.substring(1,in+1);
                    strResult =tmp.substring(1, tmp.length()-1);
                }
                else{
                    strResult ="";
                }

            } else {
                strResult ="";
                return strResult;
            }


        } catch (Exception e) {
            //网络异常
            String msg = tmpApp.PGetMsgNetData();
            Intent intent2 = new Intent();
            intent2.putExtra("MMSG", msg);
            intent2.setClass(T2basenewis.this,Mymsg.class);
            // The exception path also opens the message screen and returns "", which onCreate then
            // turns into "无".
            startActivityForResult(intent2,400);
            return "";
        }

        //返回结果值
        return strResult;
    }

}
