/*
 * Builds a statistics query screen: spinners pick a date range, a staff role, a record kind, a
 * department and an employee, and the OK button sends their positions or ids to the server and
 * shows the returned rows in a ListView through T6tkAdapter. WebGetDep fills the department
 * spinner at start, and fills the employee spinner again whenever a department is picked. The
 * record kind spinner sets both the column headers and which detail activity a row tap opens.
 * Before that activity starts, the row's first, second and eighth fields are stored in MyApp. Both
 * network helpers read their connection values from MyApp and return an empty string on failure,
 * which callers replace with a blank placeholder row.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6totalchk extends AppCompatActivity {
    // 声明布局控件
    private MyApp tmpApp; //在类中申明继承 Application 的类
    private ImageButton t1_back;
    private Spinner  t1_date,t1_pitem,t1_citem,t1_depart,t1_player;
    private Button btn_ok;
    private CheckBox t1_px;
    private TextView t_lname,t_lplayer,t_ldate,t_ltype,t_lvip,t_lphoto,t_ms;
    /**
     * In s_depart and s_player, every entry except the leading "无" or "全部" is read as text_id, and
     * the part after the first underscore is sent as the id. Each tollist element is one list row
     * whose fields are separated by '$'.
     */
    private String[] s_date,s_pitem,s_citem,s_depart,s_player,plist,tollist;
    private ListView tollv;
    private T6tkAdapter toladapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalchk);
        //设置状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        // 获取全局变量
        tmpApp = (MyApp) getApplication();
        // If filling the spinners fails, the start-up message screen is shown and the method
        // returns before any listener is attached, so row taps, department changes and the OK
        // button do nothing.
        try {
            // 附值日期
            s_date = "今天,昨日,本周,上周,本月,上月,本季度,上季度".split(",");
            t1_date = (Spinner) findViewById(R.id.t1_tk_date);
            // 创建ArrayAdapter
            ArrayAdapter<String> adapter = new ArrayAdapter<>( this, R.layout.font_spinner, s_date );
            // 设置adapter
            t1_date.setAdapter( adapter );
            // 附值人员项目
            s_pitem = "负责人,服务人,销售人,回访人".split(",");
            t1_pitem = (Spinner) findViewById(R.id.t1_tk_pitem);
            // 创建ArrayAdapter
            adapter = new ArrayAdapter<>( this, R.layout.font_spinner, s_pitem );
            // 设置adapter
            t1_pitem.setAdapter( adapter );
            // 附值内容项目
            s_citem = "新增基本资料,新增购买记录,新增服务记录,服务计划,客户协作,客户意向,资源分配转移,新增收款记录,新增储值记录".split(",");
            t1_citem = (Spinner) findViewById(R.id.t1_tk_citem);
            // 创建ArrayAdapter
            adapter = new ArrayAdapter<>( this, R.layout.font_spinner, s_citem );
            // 设置adapter
            t1_citem.setAdapter( adapter );
            //-----------附值部门-------------------
            String resdep = "无,"+ WebGetDep( "0", "0");
            s_depart = resdep.split(",");
            t1_depart = (Spinner) findViewById(R.id.t1_tk_depart);
            // 创建ArrayAdapter
            adapter = new ArrayAdapter<>( this, R.layout.font_spinner, s_depart );
            // 设置adapter
            t1_depart.setAdapter( adapter );
            //-----------附值员工-------------------
            String resplayer = "全部";
            s_player = resplayer.split(",");
            t1_player = (Spinner) findViewById(R.id.t1_tk_player);
            // 创建ArrayAdapter
            adapter = new ArrayAdapter<>( this, R.layout.font_spinner, s_player );
            // 设置adapter
            t1_player.setAdapter( adapter );
            //--------------------------------------列表-------------------------
            String result = " $ $ $ $ $ $ $ ";
            tollist= result.split(",");
            tollv = (ListView) findViewById(R.id.t1_tk_tollv);
            toladapter = new T6tkAdapter(this,tollist);
            tollv.setAdapter(toladapter);
        } catch (Exception e) {
            String strmsg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", strmsg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        //--------------列表单击事件，按内容项目打开对应页面
        tollv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record kind is read at tap time, not query time, so changing that spinner
                // after a query opens a different screen for the same row.
                int tpos = t1_citem.getSelectedItemPosition();
                String cdata = tollist[position];
                String[] sdata = cdata.split("\\$");
                String skhbh = sdata[0];
                String sname = sdata[1];
                String aids = sdata[7];
                // Placeholder rows, whose first field is a single space, are ignored.
                if (!skhbh.equals(" ")) {
                    // The row's fields 0, 1 and 7 are stored in the application object before the
                    // detail screen is started.
                    tmpApp.PSetKHBH(skhbh);
                    tmpApp.PSetNAME(sname);
                    tmpApp.PSetAID(aids);
                    switch (tpos) {
                        case 0:
                            Intent intent0 = new Intent(T6totalchk.this, T2basedis.class);
                            startActivity(intent0);
                            break;
                        case 1:
                            Intent intent1 = new Intent(T6totalchk.this, T2consdis.class);
                            startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(T6totalchk.this, T2linkdis.class);
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(T6totalchk.this, T4plandis.class);
                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(T6totalchk.this, T4workdis.class);
                            startActivity(intent4);
                            break;
                        case 5:
                            Intent intent5 = new Intent(T6totalchk.this, T1adddis.class);
                            startActivity(intent5);
                            break;
                        case 6:
                            // Position 6 opens the same screen as position 0.
                            Intent intent6 = new Intent(T6totalchk.this, T2basedis.class);
                            startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7 = new Intent(T6totalchk.this, T2inmondis.class);
                            startActivity(intent7);
                            break;
                        case 8:
                            Intent intent8 = new Intent(T6totalchk.this, T2flowdis.class);
                            startActivity(intent8);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        //--------------部门选择事件，刷新员工列表
        t1_depart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String tmps = "";
                    // The position indexes s_depart, which holds the department adapter's entries
                    // in the same order.
                    String sdep = s_depart[position];
                    if(!sdep.equals("无")) {
                        // For example, "A_12" yields "12", which is sent with UCON=1 to fetch that
                        // department's employees.
                        String[] sarr = sdep.split("_");
                        String tdep = sarr[1];
                        tmps = WebGetDep("1", tdep);
                    }
                    // When tmps is empty, "全部," splits to only ["全部"].
                    String resplayer = "全部,"+tmps;
                    s_player = resplayer.split(",");
                    // Setting a new adapter resets the employee choice to position 0, "全部".
                    t1_player = (Spinner) findViewById(R.id.t1_tk_player);
                    // 创建ArrayAdapter
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(T6totalchk.this, R.layout.font_spinner, s_player);
                    // 设置adapter
                    t1_player.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        //----------------------------------
        btn_ok = (Button) findViewById(R.id.t1_tk_btnok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 0:姓名 1:类型列 2:会员列 3:人员列 4:照片列 5:日期
                String ltxt0="姓名",ltxt1="金额",ltxt2="处理",ltxt3="操作人",ltxt4="照片",ltxt5="日期";
                // getSelectedItemPosition returns -1 when nothing is selected, which falls into
                // the default branch and blanks all six headers.
                int tpos = t1_citem.getSelectedItemPosition();
                // Example: for position 1 the headers become name 姓名, type 产品, vip 数量, player 销售人,
                // photo 金额, date 日期.
                switch (tpos){
                    case 0:
                        ltxt2="会员";ltxt1="类型";ltxt3="负责人";
                        break;
                    case 1:
                        ltxt3="销售人";ltxt2="数量";ltxt4="金额";ltxt1="产品";
                        break;
                    case 2:
                        ltxt1="方式";ltxt2="跟踪人";ltxt3="负责人";
                        break;
                    case 3:
                        ltxt2="执行";ltxt1="分类";ltxt4="类型";ltxt3="负责人";
                        break;
                    case 4:
                        ltxt3="发送人";ltxt1="任务";ltxt4="类型";
                        break;
                    case 5:
                        ltxt4="参与";ltxt1="分类";ltxt3="负责人";
                        break;
                    case 6:
                        ltxt2="操作人";ltxt4="会员";ltxt1="类型";ltxt3="负责人";
                        break;
                    case 7:
                        ltxt3="收款人";ltxt4="支付";ltxt2="分类";
                        break;
                    case 8:
                        ltxt1="积分";ltxt4="有效";ltxt2="实际";
                        break;
                    default:
                        ltxt0="";ltxt1="";ltxt2="";ltxt3="";ltxt4="";ltxt5="";
                        break;
                }
                //-------------增加一行标题------------
                t_lname = (TextView)findViewById(R.id.t1_tk_lname);
                // The header views take ltxt0 for name, ltxt3 for player, ltxt5 for date, ltxt1
                // for type, ltxt2 for vip and ltxt4 for photo.
                t_lname.setText(ltxt0);
                t_lplayer = (TextView)findViewById(R.id.t1_tk_lplayer);
                t_lplayer.setText(ltxt3);
                t_ldate = (TextView)findViewById(R.id.t1_tk_ldate);
                t_ldate.setText(ltxt5);
                t_ltype = (TextView)findViewById(R.id.t1_tk_ltype);
                t_ltype.setText(ltxt1);
                t_lvip = (TextView)findViewById(R.id.t1_tk_lvip);
                t_lvip.setText(ltxt2);
                t_lphoto = (TextView)findViewById(R.id.t1_tk_lphoto);
                t_lphoto.setText(ltxt4);
                //--------------列表--------------------
                try {
                    //-----------------------------
                    String tdat = Integer.toString(t1_date.getSelectedItemPosition());
                    String tdep = "";
                    String tpos0 = Integer.toString(t1_pitem.getSelectedItemPosition());
                    String tpos1 = Integer.toString(t1_citem.getSelectedItemPosition());
                    // With "无" selected, UDEP is sent empty.
                    String ader = t1_depart.getSelectedItem().toString();
                    if(!ader.equals("无")){
                        String[] sarr0 = ader.split("_");
                        tdep = sarr0[1];
                    }
                    String aply = t1_player.getSelectedItem().toString();
                    // With "全部" selected, UPLY is sent as "0".
                    String apl0 = "0";
                    if(!aply.equals("全部")) {
                        String[] sarr = aply.split("_");
                        apl0 = sarr[1];
                    }
                    t1_px = (CheckBox) findViewById(R.id.t1_tk_cpx);
                    String spx = "0";
                    if (t1_px.isChecked()) {
                        spx = "1";
                    }
                    //调用网络读取数据
                    String result = WebGetList(tdat,tdep,apl0,tpos0,tpos1,spx);
                    String tips = "";
                    // 以;分隔：第1段为说明，第2段为列表数据
                    if(result.equals("")){
                        tips="说明";result = " $ $ $ $ $ $ $ ";
                    }else {
                        //------------说明--------------
                        plist = result.split(";");
                        String pl0 = plist[0]; //说明
                        String pl1 = plist[1]; //内容
                        // Each segment loses its first three characters and its last one; for
                        // example, "S:[abc]" becomes substring(3, 6) = "abc".
                        tips =  pl0.substring(3,pl0.length()-1);
                        result = pl1.substring(3,pl1.length()-1);
                    }
                    t_ms = (TextView)findViewById(R.id.t1_tk_ms);
                    t_ms.setText(tips);//说明
                    // An empty data segment also falls back to the single blank row.
                    if(result.equals("")){
                        result = " $ $ $ $ $ $ $ ";
                    }
                    // Rows are separated by ',', so a field containing a comma would split one row
                    // into two.
                    tollist= result.split(",");
                    tollv = (ListView) findViewById(R.id.t1_tk_tollv);
                    toladapter = new T6tkAdapter(T6totalchk.this,tollist);
                    tollv.setAdapter(toladapter);
                } catch (Exception e) {
                    // 捕获异常并在此处理  // 显示异常的详细信息
                    e.printStackTrace();
                }
            }
        });
        //----------------------------------
        t1_back=(ImageButton) findViewById(R.id.t1_tk_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the screen and returns to the previous activity.
                finish();
            }
        });
    }
    //---------------网络数据分析，生成spinner数据-----------------
    private String WebGetDep(String spara, String tpara){
        // SS stays "" when the response code is not 200 or the body has no "]}" after index 0.
        String SS = ""; //以,分隔
        String UCODE = tmpApp.PGetDCODE(); //UCODE
        String UID = tmpApp.PGetPcode(); //UID
        // Longer codes are cut to the part from index 8; for example, a 12-character code keeps
        // its last 4 characters, while a 9-character code is sent unchanged.
        if (UID.length()>9){UID=UID.substring(8);}
        String SERVER = tmpApp.PGetUrl(); //服务器地址
        String UCHK = tmpApp.PGetSecond(); //UCHK
        String UTOK = tmpApp.PGetDTOK(); //UTOK
        String MyUrl = "http://" + SERVER +"/mp/T1TolWorkGet.aspx?DCODE="+UCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK;
        // The department list is requested with UCON=0 and USEL=0, and the employees of one
        // department with UCON=1 and USEL set to its id. RndID is a random 0 to 9999 value
        // appended to the URL.
        MyUrl = MyUrl +"&UCON="+spara+"&USEL="+tpara+"&RndID="+Integer.toString(new Random().nextInt(10000));
        try {
            URL url = new URL(MyUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are 50,000 ms each, so a stalled server can hold the
            // caller for up to about 50 seconds per phase.
            connection.setConnectTimeout(50000); // 设置连接超时时间
            connection.setReadTimeout(50000); // 设置读取超时时间
            connection.setRequestMethod("GET");
            connection.connect();  //--无参数时
            // 读取响应
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line body is joined into one string.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                // 在这里处理服务器的响应数据
                String resp = response.toString();
                int tpos = resp.indexOf("]}",0);
                //如果找不到信息，则返回空
                if (tpos > 0) {
                    // The result is resp from index 2 up to just before the ']' of "]}". For
                    // example, "{[a_1,b_2]}" has "]}" at 9, the first substring gives "[a_1,b_2]"
                    // and the second gives "a_1,b_2".
                    SS = resp.substring(1, tpos+1);
                    SS = SS.substring(1, SS.length()-1);
                }
            }
        } catch (Exception e) {
            // On any exception a network message screen is shown and "" is returned, which callers
            // treat the same as an empty answer.
            String strmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", strmsg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return SS;
    }
    //------------网络数据分析，list----------------------
    private  String WebGetList(String tdat,String tdep,String apl0,String tpos0,String tpos1,String spx){
        String SS = ""; //以,分隔
        String UCODE = tmpApp.PGetDCODE(); //UCODE
        String UID = tmpApp.PGetPcode(); //UID
        if (UID.length()>9){UID=UID.substring(8);}
        String SERVER = tmpApp.PGetUrl(); //服务器地址
        String UCHK = tmpApp.PGetSecond(); //UCHK
        String UTOK = tmpApp.PGetDTOK(); //UTOK
        String MyUrl = "http://"+SERVER+"/mp/T1TolCheck.aspx?DCODE="+UCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK;
        // The spinner positions, the department and employee ids and the sort flag are passed as
        // UDAT, UDEP, UPLY, UITM, USEL and UPX.
        MyUrl = MyUrl +"&UDAT="+tdat+"&UDEP="+tdep+"&UPLY="+apl0+"&UITM="+tpos0+"&USEL="+tpos1+"&UPX="+spx+"&RndID="+Integer.toString(new Random().nextInt(10000));
        try {
            URL url = new URL(MyUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000); // 设置连接超时时间
            connection.setReadTimeout(50000); // 设置读取超时时间
            connection.setRequestMethod("GET");
            connection.connect();  //--无参数时
            // 读取响应
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                // 在这里处理服务器的响应数据
                String resp = response.toString();
                //如果找不到信息，则返回空
                int tpos = resp.indexOf("]}",0);
                // Unlike WebGetDep, only the first character is dropped, and the result keeps the
                // ']' before '}'. The caller then splits it on ';' and trims each segment itself.
                if (tpos > 0) {SS = resp.substring(1, tpos+1);}
            }
        } catch (Exception e) {
            String strmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", strmsg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return SS;
    }
}
