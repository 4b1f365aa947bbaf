/*
 * Shows a screen that fetches a list of entries from a web service, shows three counts for the
 * selected entry and submits a signup for the khbh held in MyApp. onCreate fills the spinner from
 * WebGetTour. A selection listener then calls WebGetTourMnum to fill the total, taken and
 * remaining count views, and the OK handler reads the remaining count back from its view before
 * calling WebSetTour. The three web helpers share one pattern: build a GET URL from values held in
 * the MyApp application object, read the reply and cut out the text inside its outer brackets.
 * Errors are shown by opening Mymsg with an MMSG extra.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class T2basetour extends AppCompatActivity {
    protected static final String TAG = "T2tour";
    /**
     * Application object cast once in onCreate; every web helper reads its server address, DCODE,
     * pcode, UCHK and UTOK from it, so it must be set before any helper runs.
     */
    private MyApp tmpApp;
    private TextView t2_pkhbh,t2_mnum,t2_added,t2_msy;
    private Spinner t2_tour;
    private EditText t2_lms;
    private ImageButton t2_back;
    /**
     * Spinner items exactly as passed to the adapter; the OK handler indexes this array by the
     * spinner's selected position, so both must stay in step.
     */
    private String[] s_tour;
    private Button t2_ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request has to come before setContentView, since Android rejects it
        // once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basetour);

        // 普通的修改状态栏颜色
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        //取得全域变数
        tmpApp = (MyApp) getApplication();

        try
        {
            String khbh,pk;
            khbh=tmpApp.PGetKHBH();
            // Header text is the name and khbh joined by an underscore, e.g. name "A" and khbh "9"
            // give "A_9".
            pk=tmpApp.PGetNAME()+"_"+khbh;
            //设置页面内容
            t2_pkhbh=findViewById(R.id.t2_tour_khbh); t2_pkhbh.setText(pk);
            // The three counts start at "0" until a selection fetches real values.
            t2_mnum=findViewById(R.id.t2_tour_mnum); t2_mnum.setText("0");
            t2_added=findViewById(R.id.t2_tour_added); t2_added.setText("0");
            t2_msy=findViewById(R.id.t2_tour_msy); t2_msy.setText("0");
            //初始化Spinner中的内容
            String st=WebGetTour();  s_tour=("全部,"+st).split(",");
            t2_tour= findViewById(R.id.t2_tour_tour);
            ArrayAdapter<String> arrayadapter =new ArrayAdapter<String>(this, R.layout.font_spinner,s_tour);
            t2_tour.setAdapter(arrayadapter);

        }catch (Exception e)
        {
            // Any exception while filling the screen opens Mymsg with the start message and
            // returns before the listeners below are attached, so the spinner and buttons get no
            // handlers.
            String stmp;
            stmp=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG",stmp);
            intent.setClass(T2basetour.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //设定旅游线路的内容修改时
        t2_tour= findViewById(R.id.t2_tour_tour);
        t2_tour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner also reports the initial selection after the adapter is set, so the counts
            // are refreshed for the first entry without user action.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                try
                {
                    String lybh,mnum,giv,msy;
                    String stmp=t2_tour.getSelectedItem().toString();
                    String[] sstmp = stmp.split("_");
                    // Entries are read as code_text: "12_X" gives lybh "12", while the fixed first
                    // entry has no underscore and gives an empty code.
                    if(sstmp.length>1) { lybh=sstmp[0]; }else{ lybh="";}
                    // With no code the counts are zeroed without any network call.
                    if(lybh==""){ mnum="0"; giv="0"; msy="0"; }
                    else {
                        String st=WebGetTourMnum(lybh);
                        if (st.equals("")) { mnum="0"; giv="0"; msy="0"; }
                        else{
                            //返回格式为：总名额$已报名数$剩余名额
                            String[] slb=st.split("\\$");
                            // Example: a reply "30$12$18" sets total 30, taken 12 and remaining
                            // 18; a reply with fewer than three parts throws, which the catch only
                            // prints, leaving the previous counts on screen.
                            mnum=slb[0]; giv=slb[1];msy=slb[2];
                        }

                    }
                    t2_mnum=findViewById(R.id.t2_tour_mnum); t2_mnum.setText(mnum);
                    t2_added=findViewById(R.id.t2_tour_added); t2_added.setText(giv);
                    t2_msy=findViewById(R.id.t2_tour_msy); t2_msy.setText(msy);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //报名按扭
        t2_ok=findViewById(R.id.t2_tour_ok);
        t2_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    String khbh,lybh,lms;
                    khbh=tmpApp.PGetKHBH();
                    t2_tour= findViewById(R.id.t2_tour_tour);
                    // The entry comes from s_tour by position rather than from the spinner item,
                    // so s_tour must match the adapter contents.
                    String stmp_tour=s_tour[t2_tour.getSelectedItemPosition()];
                    String[] sstmp = stmp_tour.split("_");
                    if(sstmp.length>1) { lybh=sstmp[0]; }else{ lybh="";}
                    // The remaining count is taken from the view the selection listener last
                    // filled, so the quota check uses whatever the latest fetch showed.
                    t2_msy=findViewById(R.id.t2_tour_msy); String stmp_msy=t2_msy.getText().toString();
                    t2_lms=findViewById(R.id.t2_tour_lms); lms=t2_lms.getText().toString();
                    // A chosen entry with a remaining count below 1 is refused; because the test
                    // short-circuits, the fixed first entry (empty lybh) skips parseInt and
                    // reaches the next check, while a non-numeric count throws into the outer
                    // catch.
                    if(!lybh.equals("")&&Integer.parseInt(stmp_msy)<1){
                        String stmp="名额已满";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",stmp);
                        intent.setClass(T2basetour.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    //判断数据存放
                    if(khbh.equals("")||lybh.equals("")){
                        String stmp="请选择旅游线路";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",stmp);
                        intent.setClass(T2basetour.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // The button stays disabled during the request so a second tap cannot resend;
                    // it is re-enabled only on failure, since success finishes the activity.
                    t2_ok.setEnabled(false);
                    String st= WebSetTour(khbh,lybh,lms);
                    // Only the exact reply "2" counts as saved; any other text, including "" from
                    // a failed request, shows the execution-error message.
                    if(st.equals("2")){
                        //完成后提示
                        Toast.makeText(T2basetour.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        t2_ok.setEnabled(true);
                        //显示出错提示信息
                        String stmp=tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",stmp);
                        intent.setClass(T2basetour.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        //退出返回按扭
        t2_back=findViewById(R.id.t2_tour_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //根据旅游线路代码获取已报名人数，返回格式为：总名额$已报名数$剩余名额
    private String WebGetTourMnum(String lybh)
    {
        // Sends DCODE, UID, UCHK, UTOK and LYBH as a GET query and returns the bracket-cut reply,
        // or "" on a non-200 status, a reply without "]}" or an exception.
        String dcode,pcode,url,uchk,utok,uid;
        dcode=tmpApp.PGetDCODE(); pcode=tmpApp.PGetPcode(); url=tmpApp.PGetUrl(); uchk=tmpApp.PGetSecond(); utok=tmpApp.PGetDTOK();
        // UID is the whole pcode when it has at most 9 characters, otherwise pcode from index 8
        // on; e.g. a 12-character pcode yields its last 4 characters.
        uid=pcode; if(pcode.length()>9) uid=pcode.substring(8);
        // RndID is a random number from 0 to 9999, so successive request URLs differ.
        Random r = new Random();int n = r.nextInt(10000);
        String urlurl="http://"+url+"/mp/T3tourmnum.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&LYBH="+lybh;
        urlurl+="&RndID="+Integer.toString(n);
        String  ures="";
        try {
            URL u = new URL(urlurl);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Connect and read timeouts are 50000 ms, i.e. 50 seconds each.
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
                // Lines are joined without separators, so line breaks in the reply are lost before
                // parsing.
                while ((inputLine = br.readLine()) != null)
                    response.append(inputLine);
                String strINFO=response.toString();
                String stmp="]}";
                int ipos=strINFO.indexOf(stmp,0);
                // Keeps text from the second character to the first "]}" and then drops the outer
                // pair: "{[A,B]}" becomes "[A,B]" and then "A,B"; text after the first "]}" is
                // discarded, and with no "]}" past index 0 the result stays "".
                if(ipos>0) {
                    strINFO=strINFO.substring(1,ipos+1);
                    ures=strINFO.substring(1,strINFO.length()-1);
                }
            }
        } catch (Exception e) {
            // Any exception shows the network-data message through Mymsg and returns "", which
            // callers handle like an empty reply.
            String st;
            st=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",st);
            intent.setClass(T2basetour.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }
        return  ures;
    }
    //返回旅游线路清单
    private String WebGetTour()
    {
        // Same request pattern as WebGetTourMnum without LYBH; the comma-separated result is what
        // onCreate splits into spinner entries.
        String dcode,pcode,uid,url,utok,uchk;
        dcode=tmpApp.PGetDCODE(); pcode=tmpApp.PGetPcode(); url=tmpApp.PGetUrl(); uchk=tmpApp.PGetSecond();utok=tmpApp.PGetDTOK();
        uid=pcode; if(pcode.length()>9) uid=pcode.substring(8);
        Random r = new Random();int n = r.nextInt(10000);
        String urlurl="http://"+url+"/mp/T3tour.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&RndID="+Integer.toString(n);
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
                if(ipos>0) {
                    strINFO=strINFO.substring(1,ipos+1);
                    ures=strINFO.substring(1,strINFO.length()-1);
                }
            }
        } catch (Exception e) {
            String st;
            st=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",st);
            intent.setClass(T2basetour.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }
        return  ures;
    }
    //保存旅游线路
    private String WebSetTour(String khbh,String lybh,String lms)
    {
        // Sends khbh, lybh and the text lms; lms is URL-encoded first, so spaces or ampersands in
        // it stay inside the LMS value.
        String dcode,pcode,uid,url,utok,uchk;
        dcode=tmpApp.PGetDCODE(); pcode=tmpApp.PGetPcode(); url=tmpApp.PGetUrl(); uchk=tmpApp.PGetSecond();utok=tmpApp.PGetDTOK();
        uid=pcode; if(pcode.length()>9) uid=pcode.substring(8);
        String stmp= GetURLCode(lms);
        Random r = new Random();int n = r.nextInt(10000);
        // The reply is later compared with "2" by the OK handler to decide success.
        String urlurl="http://"+url+"/mp/T3touradd.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&KHBH="+khbh+"&LYBH="+lybh+"&LMS="+stmp;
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
                String stmp2="]}";
                int ipos=strINFO.indexOf(stmp2,0);
                if(ipos>0) {
                    strINFO=strINFO.substring(1,ipos+1);
                    ures=strINFO.substring(1,strINFO.length()-1);
                }
            }
        } catch (Exception e) {
            String st;
            st=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",st);
            intent.setClass(T2basetour.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return  "";
        }
        return  ures;
    }
    //将网页变成可传参数的组合
    private String GetURLCode(String wadres)
    {
        // Stays "" only if UTF-8 is reported unsupported; otherwise e.g. "a b&c" becomes
        // "a+b%26c".
        String selStr = "";

        try {
            selStr = URLEncoder.encode(wadres, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return selStr;
    }

}
