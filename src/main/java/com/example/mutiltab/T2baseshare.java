/*
 * Shows a dialog-sized window in which the current target record, read from the shared MyApp, can
 * be shared with one chosen person. onCreate fills a department spinner from WebGetDep("0","0").
 * Picking a department calls WebGetDep("1", id) and rebuilds the person spinner. The OK button
 * sends the target number and the person id to WebSetShare. Both network helpers build a GET URL
 * from the same MyApp values, read the whole body and cut out the bracketed list, and the caller
 * treats a payload of "2" as success.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2baseshare extends Activity  {
    protected static final String TAG = null;
    private Button t2_ok;
    private ImageButton t2_back;
    private TextView t2_khbh;
    private MyApp tmpApp;
    private Spinner t2_dep;
    /**
     * Department entries as shown in t2_dep. Item 0 is always "全部", and the others are read back
     * by index in onItemSelected and split on "_" there.
     */
    private String[] s_dep;
    private Spinner t2_play;
    /**
     * Person entries backing t2_play, replaced whenever a department is picked. Item 0 is always
     * "全部", which the OK handler turns into id 0.
     */
    private String[] s_play;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2baseshare);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sizes the window relative to the screen. For example, a 1080x2340 display gives a
        // 1026x1404 window, and dimAmount 0.6 darkens the activity behind it.
        params.width = (int)(d.getWidth()*0.95);
        params.height = (int)(d.getHeight()*0.6);
        params.alpha=1.0f;
        params.dimAmount=0.6f;
        getWindow().setAttributes(params);
        // Taps outside the window do not close it. It closes through the back button or after a
        // successful save.
        setFinishOnTouchOutside(false);
        tmpApp=(MyApp)this.getApplication();
        String khbh=tmpApp.PGetKHBH();
        String tmpstr = tmpApp.PGetNAME();
        try {
            tmpstr += "(" + khbh + ")";
            t2_khbh = (TextView) this.findViewById(R.id.t2_sh_khbh);
            t2_khbh.setText(tmpstr);
            // Puts "全部" in front of the server's comma list. If WebGetDep returns "", then "全部,"
            // splits to the single item "全部", because split drops trailing empty strings.
            tmpstr = "全部," + WebGetDep("0", "0");
            s_dep = tmpstr.split(",");
//定义下拉框
            t2_dep=(Spinner) findViewById(R.id.t2_sh_depart);
//定义ArrayAdapter
            ArrayAdapter adapter = new ArrayAdapter(this,R.layout.font_spinner,s_dep);
//为下拉框添加ArrayAdapter
            t2_dep.setAdapter(adapter);
//部门名称 结束

//人员姓名 开始
            tmpstr = "全部";
            // Until a department is chosen, the person list holds only "全部", which the OK handler
            // rejects.
            s_play = tmpstr.split(",");
//定义下拉框
            t2_play=(Spinner) findViewById(R.id.t2_sh_player);
//定义ArrayAdapter
            ArrayAdapter adapter_p = new ArrayAdapter(this,R.layout.font_spinner,s_play);
//为下拉框添加ArrayAdapter
            t2_play.setAdapter(adapter_p);
        }catch(Exception ex){
//弹框显示信息
            tmpstr=tmpApp.PGetMsgStart();
            Intent intent = new Intent(); //调用Activity系统
            intent.putExtra("MMSG",tmpstr);
            intent.setClass(T2baseshare.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
//部门选中事件开始
        t2_dep.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    String usel="";
                    String players="";
                    // i is the picked position in s_dep. For an entry such as "Sales_12",
                    // split("_")[1] gives "12", which is sent as USEL with UCON "1". Choosing "全部"
                    // skips the request and leaves players empty.
                    String tmpstr=s_dep[i];
                    if(!tmpstr.equals("全部")){
                        usel=tmpstr.split("_")[1];
                        players=WebGetDep("1",usel);
                    }
//人员 开始
                    tmpstr="全部,"+players;
                    s_play=tmpstr.split(",");
                    t2_play=(Spinner) findViewById(R.id.t2_sh_player);
                    ArrayAdapter adapter = new ArrayAdapter(T2baseshare.this,R.layout.font_spinner,s_play);
                    t2_play.setAdapter(adapter);
//人员 结束
                }catch(Exception ex){
                    // An entry without "_" throws at the split. The person list then keeps its
                    // previous items.
                    ex.printStackTrace();
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
//部门选中事件结束
//提交按钮开始
        t2_ok=(Button) this.findViewById(R.id.t2_sh_ok);
        t2_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    String khbh_str = tmpApp.PGetKHBH();
                    // The shown text is parsed again: "全部" becomes "0", and otherwise the part
                    // after the first "_" is the person id.
                    String uid_str = t2_play.getSelectedItem().toString();
                    if (uid_str.equals("全部")) {
                        uid_str = "0";
                    } else {
                        String[] str_tmp = uid_str.split("_");
                        uid_str = str_tmp[1];
                    }
                    String pcode = tmpApp.PGetPcode();
                    // Rejects an empty target number, the "全部" placeholder, and the logged-in
                    // user. The user is matched against the full PGetPcode value, not the
                    // shortened UID form used in requests.
                    if ( khbh_str.equals("")||uid_str.equals("0")||uid_str.equals(pcode)) {
//弹框显示错误信息
                        Intent intent = new Intent(); //调用Activity系统
                        intent.putExtra("MMSG", "人员选择错误");
                        intent.setClass(T2baseshare.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    } else {
//写入数据库
                        t2_ok.setEnabled(false);//先不可用
                        String retval = WebSetShare(khbh_str, uid_str);
                        // Only the reply "2" means the share was stored. Anything else, including
                        // the "" returned after a network error, leaves the screen open.
                        if (retval.equals("2")) {
                            Toast.makeText(T2baseshare.this, "共享保存", Toast.LENGTH_LONG).show();
                            T2baseshare.this.finish();
                        } else {
                            t2_ok.setEnabled(true);
                            String tmpstr = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent(); //调用Activity系统
                            intent.putExtra("MMSG", tmpstr);
                            intent.setClass(T2baseshare.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });
//提交按钮结束

        t2_back=(ImageButton) this.findViewById(R.id.t2_sh_back);
        t2_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                T2baseshare.this.finish();//关闭当前窗体
            }
        });
    }
//读取部门，人员，信息
    private String WebGetDep(String ucon,String usel){
        String retdata="";
        String dcode=tmpApp.PGetDCODE();
        String pcode=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String uchk=tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        // Shortens long codes before they are sent as UID. A code longer than 9 characters keeps
        // everything from index 8, so 12 characters leave the last 4; shorter codes are sent
        // whole.
        int idx=pcode.length()>9?8:0;
        pcode=pcode.substring(idx);
        Random rnd = new Random();
        // RndID adds a value from 0 to 9999, so consecutive request URLs usually differ.
        int irnd=rnd.nextInt(10000);
        String id= Integer.toString(irnd);
        String zurl="http://"+url+"/mp/T2ShareSel.aspx?DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok+"&UCON="+ucon+"&USEL="+usel+"&RndID="+id;
        HttpURLConnection connection = null;
        InputStream inStream = null;
        BufferedReader reader = null;
        StringBuilder sbstr=null;
        String regex="";
        try {
            URL url_li = new URL(zurl);
            // 创建HttpURLConnection对象
            connection = (HttpURLConnection) url_li.openConnection();
            // 设置http连接属性
            connection.setConnectTimeout(50000); // 设置连接超时时间
            connection.setReadTimeout(50000); // 设置读取超时时间
            connection.setRequestMethod("GET"); //设置请求方法
            connection.connect();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inStream));
                sbstr = new StringBuilder();
                String line = null;
                // 开始获取数据
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so a body spread over several lines is joined
                    // into one string.
                    sbstr.append(line);
                }
                regex=sbstr.toString();
                String startflg="]}";
                // Extraction example: the body {[a_1,b_2]} has "]}" at index 9. substring(1,10)
                // gives [a_1,b_2], and stripping its first and last character leaves a_1,b_2. If
                // "]}" is missing or at index 0, the result stays "".
                int idx1=regex.indexOf(startflg, 0);
                if(idx1>0){
                    retdata=regex.substring(1,idx1+1);
                    retdata=retdata.substring(1,retdata.length()-1);
                }
            }
        }catch(Exception ex){
//弹框显示信息
            String tmpstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent(); //调用Activity系统
            intent.putExtra("MMSG",tmpstr);
            intent.setClass(T2baseshare.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return retdata;
    }
//保存数据库
private String WebSetShare(String zid,String zuid){
    String retdata="";
    String dcode=tmpApp.PGetDCODE();
    String pcode=tmpApp.PGetPcode();
    String url=tmpApp.PGetUrl();
    String uchk=tmpApp.PGetSecond();
    String utok=tmpApp.PGetDTOK();
    int idx=pcode.length()>9?8:0;
    pcode=pcode.substring(idx);
    Random rnd = new Random();
    int irnd=rnd.nextInt(10000);
    String id= Integer.toString(irnd);
    String zurl="http://"+url+"/mp/T2baseshare.aspx?DCODE="+dcode+"&UID="+pcode+"&UCHK="+uchk+"&UTOK="+utok+"&KHBH="+zid+"&PCODE="+zuid+"&RndID="+id;
    HttpURLConnection connection = null;
    InputStream inStream = null;
    BufferedReader reader = null;
    StringBuilder sbstr=null;
    String regex="";
    try {
        URL url_li = new URL(zurl);
        // 创建HttpURLConnection对象
        connection = (HttpURLConnection) url_li.openConnection();
        // 设置http连接属性
        connection.setConnectTimeout(50000); // 设置连接超时时间
        connection.setReadTimeout(50000); // 设置读取超时时间
        connection.setRequestMethod("GET"); //设置请求方法
        connection.connect();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inStream));
                sbstr = new StringBuilder();
                String line = null;
                // 开始获取数据
                while ((line = reader.readLine()) != null) {
                    sbstr.append(line);
                }
                regex=sbstr.toString();
                String startflg="]}";
                // Uses the same cut-out rule as WebGetDep, so a reply body of {[2]} yields "2",
                // the value onClick expects for success.
                int idx1=regex.indexOf(startflg, 0);
                if(idx1>0){
                    retdata=regex.substring(1,idx1+1);
                    retdata=retdata.substring(1,retdata.length()-1);
                }
            }
    }catch(Exception ex){
//弹框显示信息
            String tmpstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent(); //调用Activity系统
            intent.putExtra("MMSG",tmpstr);
            intent.setClass(T2baseshare.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
    }
    return retdata;
}
}
