/*
 * Shows a task form that picks an area and then a worker from lists fetched through WebGetDep, and
 * saves the typed description through WebSetWork. onCreate fills the area spinner with UCON "0".
 * Each area selection refetches the worker spinner with UCON "1" for that area's code, and the
 * save button reads the chosen worker, two check boxes and the description and sends them. All web
 * helpers build a GET URL from values in MyApp, cut the reply down to the text inside its outer
 * brackets and report exceptions by opening Mymsg.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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

public class T2basework extends AppCompatActivity {
    //因为是窗体输入，因此设定为全域变数
    private String[] s_dep,s_play;
    private CheckBox t2_sms,t2_msg;
    /**
     * t2_play is assigned only inside the area listener, so the save handler relies on that
     * listener having run at least once.
     */
    private Spinner t2_dep,t2_play;
    private EditText t2_wms;
    private Button btn_ok;
    private TextView t2_khbh;
    private ImageButton t2_back;
    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basework);
        // 普通的修改状态栏颜色
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));
        //取得全域变数
        tmpApp = (MyApp) getApplication();
        String khbh,kbm;
        // khbh and the name are read once for the header, shown as name(khbh), e.g. "N(5)".
        khbh=tmpApp.PGetKHBH(); kbm=tmpApp.PGetNAME();
        try
        {
            //显示顾客名称
            String stmp=kbm+"("+khbh+")";
            t2_khbh=findViewById(R.id.t2_bw_khbh); t2_khbh.setText(stmp);
            //初始化任务描述
            t2_wms=findViewById(R.id.t2_bw_wms); t2_wms.setText("");
            //初始化地区
            String st=WebGetDep("0","0");
            s_dep=("选择地区,"+st).split(",");
            t2_dep= (Spinner)findViewById(R.id.t2_bw_wdep);
            ArrayAdapter<String> arrayadapter =new ArrayAdapter<String>(this, R.layout.font_spinner,s_dep);
            t2_dep.setAdapter(arrayadapter);

        }catch (Exception e)
        {
            String stmp;
            stmp=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG",stmp);
            intent.setClass(T2basework.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //切换地区后，显示相对应的地区内容
        t2_dep= (Spinner)findViewById(R.id.t2_bw_wdep);
        t2_dep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner reports the initial selection too, so the worker list is loaded as soon as
            // the area adapter is set.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                try
                {
                    String dcode;
                    String st=s_dep[arg2];
                    // The fixed first entry falls back to the DCODE held in MyApp; other entries
                    // are split on "_" and the second part is used, e.g. "North_07" gives "07".
                    if(st.equals("选择地区")){
                        dcode=tmpApp.PGetDCODE();
                    }else {
                        String[] sstmp = st.split("_");
                        //对应的dcode
                        dcode=sstmp[1];
                    }
                    // The new adapter replaces the previous worker list, so the worker selection
                    // goes back to its first entry.
                    st=WebGetDep("1",dcode);
                    s_play=("全部,"+st).split(",");
                    t2_play= (Spinner)findViewById(R.id.t2_bw_wplay);
                    ArrayAdapter<String> arrayadapter =new ArrayAdapter<String>(T2basework.this, R.layout.font_spinner,s_play);
                    t2_play.setAdapter(arrayadapter);

                }catch (Exception e){
                    // A failure here leaves the worker spinner with its previous list, or
                    // unassigned if none was ever loaded.
                    e.printStackTrace();
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //保存按扭
        btn_ok=findViewById(R.id.t2_bw_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String khbh;
                khbh=tmpApp.PGetKHBH();
                try{
                    //隐藏软键盘
                    hideKeyboard(v);
                    //读取各值内容
                    t2_wms=findViewById(R.id.t2_bw_wms); String wms=t2_wms.getText().toString();
                    wms=tmpApp.CheckCom(wms);
                    //完成人
                    String wply="";
                    //取得任务对应的劳动者
                    if(t2_play.getCount()>0){
                        String st=t2_play.getSelectedItem().toString();
                        String[] sstmp = st.split("_");
                        //对应的wply
                        wply=sstmp.length>1?sstmp[1]:"";
                    }
                    t2_sms=findViewById(R.id.t2_bw_wsms);
                    // Each check box is sent as "1" when checked and "0" otherwise.
                    String sms=t2_sms.isChecked()?"1":"0";
                    t2_msg=findViewById(R.id.t2_bw_wmsg);
                    String msg=t2_msg.isChecked()?"1":"0";
                    //判断任务说明的内容是否输入否？
                    if(wms.equals("")){
                        //显示出错提示信息
                        String stmp="任务说明不能为空";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",stmp);
                        intent.setClass(T2basework.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // Disabled during the request to stop a second submit; re-enabled only when
                    // the reply is not "2", since success finishes the activity.
                    btn_ok.setEnabled(false);
                    String st= WebSetWork(khbh,wms,wply,sms,msg);
                    if(st.equals("2")){
                        //完成后提示
                        Toast.makeText(T2basework.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        btn_ok.setEnabled(true);
                        //显示出错提示信息
                        String stmp=tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",stmp);
                        intent.setClass(T2basework.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //退出
        t2_back=findViewById(R.id.t2_bw_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                hideKeyboard(v);
                finish();
            }
        });

    }
    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View v) {
        // Uses the tapped view's window token; if the input method service is unavailable nothing
        // is hidden.
        InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //读取某一对应代码的内容,ucon=0，地区，ucon=1，劳动者代码
    private String WebGetDep(String ucon,String usel)
    {
        // ucon picks which list to fetch and usel the code it is filtered by; returns the
        // bracket-cut reply, e.g. "{[A_1,B_2]}" gives "A_1,B_2", or "" on a non-200 status, a
        // reply without "]}" or an exception.
        String dcode,pcode,uid,url,uchk,utok;
        dcode=tmpApp.PGetDCODE(); pcode=tmpApp.PGetPcode(); url=tmpApp.PGetUrl(); uchk=tmpApp.PGetSecond(); utok=tmpApp.PGetDTOK();
        // UID is the whole pcode up to 9 characters, otherwise pcode from index 8 on, the same
        // rule as in the other helpers.
        uid=pcode; if(pcode.length()>9) uid=pcode.substring(8);
        Random r = new Random();int n = r.nextInt(10000);
        String urlurl="http://"+url+"/mp/T2WorkPlayGet.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok;
        urlurl+="&UCON="+ucon+"&USEL="+usel;
        urlurl+="&RndID="+Integer.toString(n);
        String  ures="";
        try {
            URL u = new URL(urlurl);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            //可设置请求方式，默认为get
            conn.setRequestMethod("GET");
            conn.connect();//表示连接服务
            int code = conn.getResponseCode();
            if (code == 200) {//状态码
                InputStream in = conn.getInputStream();
                // 拿到返回数据 读取服务器返回的数据
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                StringBuilder response = new StringBuilder();
                while ((inputLine = br.readLine()) != null)
                    response.append(inputLine);
                String strINFO=response.toString();
                String stmp="]}";
                int ipos=strINFO.indexOf(stmp,0);
                // Text after the first "]}" is dropped, and the first and last characters of what
                // remains are cut off.
                if(ipos>0) {
                    strINFO=strINFO.substring(1,ipos+1);
                    ures=strINFO.substring(1,strINFO.length()-1);
                }
            }
        } catch (Exception e) {
            // The network-data message is shown and "" returned, so both spinners then hold only
            // their fixed first entry.
            String st;
            st=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",st);
            intent.setClass(T2basework.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }
        return  ures;
    }
    //将网页变成可传参数的组合
    private String GetURLCode(String wadres)
    {
        // Stays "" only if UTF-8 is reported unsupported; the encoded text keeps spaces and
        // ampersands inside the CITM value.
        String selStr = "";

        try {
            selStr = URLEncoder.encode(wadres, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return selStr;
    }
    //保存任务
    private String WebSetWork(String kid,String citm,String cply,String sms,String msg)
    {
        // Only citm is URL-encoded; kid, cply and the two flags go into the query as they are.
        String dcode,pcode,uid,url,utok,uchk;
        dcode=tmpApp.PGetDCODE(); pcode=tmpApp.PGetPcode(); url=tmpApp.PGetUrl(); uchk=tmpApp.PGetSecond();
        uid=pcode; if(pcode.length()>9) uid=pcode.substring(8); utok=tmpApp.PGetDTOK();
        Random r = new Random();int n = r.nextInt(10000);
        String stmp;
        stmp=GetURLCode(citm);
        //若无劳动力成员，cply即为当前用户ID
        if(cply.equals(""))cply=uid;
        // RndID comes first in this query but still makes each URL differ; the reply "2" is what
        // the save handler treats as success.
        String urlurl="http://"+url+"/mp/T2Basework.aspx?RndID="+Integer.toString(n)+"&DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&KID="+kid+"&CITM="+stmp+"&CPLY="+cply+"&SMS="+sms+"&MSG="+msg;
        String  ures="";
        try {
            URL u = new URL(urlurl);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            //可设置请求方式，默认为get
            conn.setRequestMethod("GET");
            conn.connect();//表示连接服务
            int code = conn.getResponseCode();
            if (code == 200) {//状态码
                InputStream in = conn.getInputStream();
                // 拿到返回数据 读取服务器返回的数据
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                StringBuilder response = new StringBuilder();
                while ((inputLine = br.readLine()) != null)
                    response.append(inputLine);
                String strINFO=response.toString();
                String stmp2="]}";
                int ipos=strINFO.indexOf(stmp2,0);
                if(ipos>0) {
                    strINFO=strINFO.substring(1,ipos+1);
                    ures=strINFO.substring(1,strINFO.length()-1);
                }
            }
        } catch (Exception e) {
            // Any exception shows the network-data message and returns "", which the save handler
            // reports as an execution error.
            String st;
            st=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",st);
            intent.setClass(T2basework.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }
        return  ures;
    }
}
