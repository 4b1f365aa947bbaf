/*
 * Lets the user choose which projects are selected by loading the choices from the server and
 * posting the chosen codes back. onCreate fetches one reply that is split into bracketed segments.
 * Segment 1 holds the project list, segment 2 the type names for the spinner, and segment 3 the
 * codes already chosen. Picking a type refetches segments 1 and 3 through GetProType and rebuilds
 * the list. Each row is a "name_code" entry, and its checked state sits in the map
 * T6tpsAdapter.getIsSelected() returns, which the select-all, clear-all and OK handlers read and
 * write by position. OK joins the checked codes with "$" and sends them with the type through
 * WebProSet; results and network errors are shown by starting Mymsg with request code 400.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

/**
 * Keeps the parsed lists in fields because the spinner listener and the button handlers run later
 * and must work on the list that is currently shown.
 */
public class T6tolprosel extends AppCompatActivity {
    private Button btn_all;     //全选按钮
    private Button btn_zero;    //全不选按钮
    private Button sel_OK;      //选中完成按钮

    private ImageButton t6_back;  //后退图标

    private Spinner t6_ptype;     //项目类型

    /**
     * Holds the last message text given to Mymsg; the catch blocks write it before starting that
     * activity.
     */
    private String msgnum;      //提示信息

    /**
     * Entries of the project list now shown, each "name_code"; row position i in cuslv maps to
     * list[i], which the OK handler relies on when it reads codes.
     */
    private String[] list;      //项目列表
    /**
     * The reply split on ";"; both onCreate and the spinner listener overwrite it.
     */
    private String[] blist;     //返回数据分段
    /**
     * Codes from segment 3 whose rows start out checked.
     */
    private String[] slist;     //选择列表
    /**
     * Spinner items; position 0 is always "全部", which is added on the device and not by the
     * server.
     */
    private String[] typeOptions;  //项目类型列表
    private ListView cuslv;
    private T6tpsAdapter sAdapter;
    private MyApp tmpApp;               //定义APP

    protected static final String TAG = T6tolprosel.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6tolprosel);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));//修改状态栏颜色

        tmpApp = (MyApp) getApplication();

        // Any exception while parsing or building the views jumps to the catch, which shows the
        // start-error message and returns before any listener below is set.
        try {
            String tstr = WebGetBaseCon();
            // An empty result, from a failed request or a reply without "]}", is fetched once
            // more; if it is still empty, "".split(";") gives one empty segment, and its
            // substring(0, 2) throws into the catch.
            if (tstr.equals("")) {
                tstr = WebGetBaseCon();
            }
            // Example: the reply "[1:A_11,B_12];[2:T1,T2];[3:11]" splits into "[1:A_11,B_12]",
            // "[2:T1,T2]" and "[3:11]".
            blist = tstr.split(";");

            tstr = "";
            String tmp2 = "";
            String tmp3 = "";
            // Segments are picked by their first two characters; if a prefix appears twice the
            // later segment wins, and a segment shorter than two characters throws.
            for (int i = 0; i < blist.length; i++) {
                String tmp1 = blist[i].substring(0, 2);
                if (tmp1.equals("[1")) {
                    tstr = blist[i];
                }
                if (tmp1.equals("[2")) {
                    tmp2 = blist[i];
                }
                if (tmp1.equals("[3")) {
                    tmp3 = blist[i];
                }
            }
            // Cuts the three-character prefix and the closing bracket, so "[1:A_11,B_12]" becomes
            // "A_11,B_12"; a segment that never appeared is still "" here, and substring(3, -1)
            // throws.
            tstr = tstr.substring(3, tstr.length() - 1);
            tmp2 = tmp2.substring(3, tmp2.length() - 1);
            tmp3 = tmp3.substring(3, tmp3.length() - 1); //已选择的项目号
            // The value "无" in segment 3 means no code is chosen yet.
            if (tmp3.equals("无"))
                tmp3 = "";

            // Prepends "全部" so position 0 stands for every type; the listeners turn it back into
            // an empty type string.
            tmp2 = "全部," + tmp2;
            typeOptions = tmp2.split(",");
            t6_ptype = findViewById(R.id.t6_tps_ptype);
            ArrayAdapter<String> adapter0 = new ArrayAdapter<String>(this, R.layout.font_spinner, typeOptions);
            t6_ptype.setAdapter(adapter0);

            // Each entry is name_code; the field after the first underscore is the code that
            // segment 3 lists and that OK sends.
            list = tstr.split(",");
            cuslv = findViewById(R.id.t6_tps_cuslv);
            sAdapter = new T6tpsAdapter(this, list);
            // Marks each row whose code appears in segment 3. With list "A_11,B_12" and chosen
            // "12", only position 1 is set true. An entry without an underscore makes ii[1] throw
            // into the catch.
            if (!tmp3.equals("")) {
                slist = tmp3.split(",");
                for (int i = 0; i < slist.length; i++) {
                    String d = slist[i];
                    for (int j = 0; j < list.length; j++) {
                        String[] ii = list[j].split("_");
                        if (d.equals(ii[1])) {
                            T6tpsAdapter.getIsSelected().put(j, true);
                        }
                    }
                }
            }
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } catch (Exception e) {
            msgnum = tmpApp.PGetMsgStart();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6tolprosel.this, Mymsg.class);
            startActivityForResult(it, 400);
            return;
        }

        // A Spinner also reports its first selection after layout, so this runs soon after
        // onCreate with "全部" and rebuilds the list built above.
        t6_ptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    String ptype;
                    ptype = t6_ptype.getSelectedItem().toString();
                    if (ptype.equals("全部")) {
                        ptype = "";
                    }

                    // Asks the server for the reply filtered by the chosen type, where an empty
                    // string means all types. Only segments 1 and 3 are used, so the type spinner
                    // keeps its items.
                    String tstr = GetProType(ptype);
                    blist = tstr.split(";");

                    tstr = "";
                    String tmp1 = "";
                    for (int i1 = 0; i1 < blist.length; i1++) {
                        String tmp2 = blist[i1].substring(0, 2);
                        if (tmp2.equals("[1")) {
                            tstr = blist[i1];
                        }
                        if (tmp2.equals("[3")) {
                            tmp1 = blist[i1];
                        }
                    }

                    // A failed fetch leaves tstr empty, so this substring throws before list and
                    // sAdapter are replaced; the catch only logs it, and the old list stays on
                    // screen.
                    tstr = tstr.substring(3, tstr.length() - 1);
                    tmp1 = tmp1.substring(3, tmp1.length() - 1); //已选择的项目号
                    if (tmp1.equals("无")) {
                        tmp1 = "";
                    }
                    list = tstr.split(",");
                    cuslv = (ListView) findViewById(R.id.t6_tps_cuslv);
                    // Replaces the fields list and sAdapter, which the button handlers then use.
                    sAdapter = new T6tpsAdapter(T6tolprosel.this, list);
                    if (!tmp1.equals("")) {
                        slist = tmp1.split(",");
                        for (int i2 = 0; i2 < slist.length; i2++) {
                            String d = slist[i2];
                            for (int j = 0; j < list.length; j++) {
                                String[] ii = list[j].split("_");
                                if (d.equals(ii[1])) {
                                    T6tpsAdapter.getIsSelected().put(j, true);
                                }
                            }
                        }
                    }
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        /*选择全部按钮事件*/
        btn_all = (Button) findViewById(R.id.t6_tps_all);
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置为全选
                for (int i = 0; i < cuslv.getCount(); i++) {
                    // Sets every row position true, then sets the same adapter again so the
                    // ListView rebuilds its rows and shows the new marks.
                    T6tpsAdapter.getIsSelected().put(i, true);
                }
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });

        /*选择全不选按钮事件*/
        btn_zero = (Button) findViewById(R.id.t6_tps_zero);
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消全选
                for (int i = 0; i < cuslv.getCount(); i++) {
                    // Works like select-all but writes false for every position.
                    T6tpsAdapter.getIsSelected().put(i, false);
                }
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });

        /*选中完成按钮事件*/
        sel_OK = (Button) findViewById(R.id.t6_tps_ok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The type sent with the codes is the spinner's current text, or empty for
                    // "全部".
                    String ptype = t6_ptype.getSelectedItem().toString();
                    if (ptype.equals("全部")) {
                        ptype = "";
                    }

                    String selPromp = "";     //选择的项目号

                    String tmp1 = "";
                    // Walks rows by position and reads each code from list[i], so list must be the
                    // array the current adapter shows. Example: list "A_11,B_ ,C_13" with all rows
                    // checked gives "11$13", and B's blank code is dropped.
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        //判断是否选中
                        if (T6tpsAdapter.getIsSelected().get(i)) {
                            //获取选中项目的编号
                            tmp1 = list[i].split("_")[1];
                            // A code made of a single space counts as empty and is not sent.
                            if (tmp1.equals(" ")) {
                                tmp1 = "";
                            }
                            //如果该项目编号不为空
                            if (!(tmp1.equals(""))) {
                                // Joins codes with "$" and puts no separator in front; if no row
                                // is checked, selPromp stays empty and is still sent.
                                if (selPromp.equals("")) {
                                    selPromp = tmp1;
                                } else {
                                    selPromp = selPromp + "$" + tmp1;
                                }
                            }
                        }
                    } //end for

                    // WebProSet returns "2" on success. Anything else, including "" after a
                    // network error (when WebProSet has already started Mymsg once), shows the
                    // app's execution-error text.
                    String msgid = WebProSet(ptype, selPromp);
                    String emsg = tmpApp.PGetMsgExecErr();
                    if (msgid.equals("2")) {
                        emsg = "保存成功";
                    }
                    Intent it = new Intent();
                    it.putExtra("MMSG", emsg);
                    it.setClass(T6tolprosel.this, Mymsg.class);
                    startActivityForResult(it, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }); //end sel_OK

        //后退图标
        t6_back = (ImageButton) findViewById(R.id.t6_tps_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    //获取工程基础资料
    private String WebGetBaseCon(){
        // Fetches the base reply with a GET and returns it with its outer wrapper cut off. It
        // returns "" when the status is not 200 or no "]}" is found.
        String result = "";
        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		//获取应用编号
        String tURL = tmpApp.PGetUrl();		//获取应用对应的网址
        String tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
        String tUTOK = tmpApp.PGetDTOK();		//令牌

        // A UID longer than nine characters is sent without its first eight, e.g. "ABCDEFGH12"
        // becomes "12"; RndID adds a value from 0 to 9999 so each request URL differs.
        String ur = "http://" + tURL + "/mp/T6tolproselGet.aspx?DCODE=" + tDCODE + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                + "&UCHK=" + tUCHK+ "&UTOK=" + tUTOK + "&RndID="+Integer.toString(new Random().nextInt(10000));

        try {
            URL url = new URL(ur);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);    //设置链接超时，如果到了时间还未连接成功，提示异常。
            conn.setReadTimeout(50000);       //读流时间超时，如果到了时间还未获取获得数据，提示异常。
            conn.setRequestMethod("GET");
            conn.connect();
            int rc = conn.getResponseCode();
            if(rc == 200){
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();

                String line;
                // Lines are joined with their line breaks dropped.
                while((line = br.readLine()) != null){
                    sb.append(line);
                }
                String str = sb.toString();
                // Example: in "{[1:A_11];[3:无]}" a1 points at the first "]}", and substring(1, a1
                // + 1) drops the first character and everything after that "]", leaving
                // "[1:A_11];[3:无]". If "]}" is at index 0 the result stays "".
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    result = t1;
                }
            }
        }catch(Exception e) {
            // On any exception, shows the network-error message through Mymsg and returns "",
            // which makes onCreate fetch once more.
            msgnum = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6tolprosel.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }

    //获取项目类型
    private String GetProType(String stype) {

        // Uses the same GET and unwrapping as WebGetBaseCon, against the type endpoint with STYPE
        // added. The type text from the spinner is URL-encoded as UTF-8.
        String result = "";
        String tUCHK;		            //获取时间戳
        String tUTOK;		            //令牌
        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		    //获取应用编号
        String tURL = tmpApp.PGetUrl();		    //获取应用对应的网址
        tUCHK = tmpApp.PGetSecond();		        //获取本次登录的时间戳
        tUTOK = tmpApp.PGetDTOK();		    //令牌

        //拼接具体URL地址
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = "http://" + tURL + "/mp/T6tolproseltype.aspx?DCODE=" + tDCODE
                + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                + "&UCHK=" + tUCHK + "&UTOK=" + tUTOK + "&STYPE=" + GetURLCode(stype) + rid;

        try {
            URL url = new URL(ur);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);    //设置链接超时，如果到了时间还未连接成功，提示异常。
            conn.setReadTimeout(50000);       //读流时间超时，如果到了时间还未获取获得数据，提示异常。
            conn.setRequestMethod("GET");
            conn.connect();
            int rc = conn.getResponseCode();
            if(rc == 200){
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = br.readLine()) != null){
                    sb.append(line);
                }
                //将获取的字符赋值给目标变量
                String str = sb.toString();
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    result = t1;
                }
            }
        }catch(Exception e) {
            // On failure, shows the network-error message and returns ""; the spinner listener
            // then throws at its substring and keeps the old list.
            msgnum = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6tolprosel.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }

    //进行URL的编码,用于网络传输
    private String GetURLCode(String stg){
        // Returns "" only if UTF-8 were unsupported, and every Java platform must support it.
        String res = "";
        try {
            res = java.net.URLEncoder.encode(stg, "UTF-8"); //转换为http Url字符串
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    //提交选择的项目号
    private String WebProSet(String ptype, String klist){
        // Posts the chosen type and the "$"-joined codes as a form body and returns the reply's
        // inner value, or "" on failure.
        String result = "";
        String plink = "";

        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		//获取应用编号
        String tURL = tmpApp.PGetUrl();		//获取应用对应的网址
        String tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
        String tUTOK = tmpApp.PGetDTOK();		//令牌
        // Trims the UID by the same rule as the GET fetches: more than nine characters drops the
        // first eight.
        if (tUID.length() > 9) {
            tUID = tUID.substring(8);
        }

        String stg = "http://" + tURL + "/mp/T6proselset.aspx";
        try {
            // Every field is URL-encoded as UTF-8, so the "$" separators in KLST go out as "%24".
            plink = "DCODE=" + URLEncoder.encode(tDCODE, "UTF-8");
            plink = plink + "&UID=" + URLEncoder.encode(tUID, "UTF-8");
            plink = plink + "&UCHK=" + URLEncoder.encode(tUCHK, "UTF-8");
            plink = plink + "&UTOK=" + URLEncoder.encode(tUTOK, "UTF-8");
            plink = plink + "&KLST=" + URLEncoder.encode(klist, "UTF-8");
            plink = plink + "&STYPE=" + URLEncoder.encode(ptype, "UTF-8");
            URL url =new URL(stg);
            HttpURLConnection httpUrlConnection = (HttpURLConnection)url.openConnection();
            httpUrlConnection.setConnectTimeout(50000);  //设置连接超时 50秒
            httpUrlConnection.setReadTimeout(50000);      //设置读取超时 50秒
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setUseCaches(false);
            // The setters above must run before connect, because request settings cannot be
            // changed on a connected HttpURLConnection.
            httpUrlConnection.connect();	//连接网络

            DataOutputStream out = new DataOutputStream(httpUrlConnection.getOutputStream());
            // After URL-encoding the body is plain ASCII, so the default charset used by
            // getBytes() does not change it.
            out.write(plink.getBytes());
            out.flush();

            int rc = httpUrlConnection.getResponseCode();
            if(rc == 200){
                InputStream in = httpUrlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = br.readLine()) != null){      //循环读取数据每次读取一行赋值给line，如果line不为空则表示还未获取到数据，继续获取。
                    sb.append(line);                                 //因为每次读取一行，这里用sb来拼接字符串
                }
                String str = sb.toString();         //将获取的字符赋值给目标变量
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    // Strips one more character on each side than the GET fetches do: "{[2]}"
                    // gives "[2]" and then "2".
                    t1 = t1.substring(1, (t1.length() - 1));
                    result = t1;         //消息类型
                }
            }
        } catch(Exception e) {
            // On failure, shows the network-error message and returns "", which the OK handler
            // treats as a failed save.
            msgnum = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgnum);
            it.setClass(T6tolprosel.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }
}
