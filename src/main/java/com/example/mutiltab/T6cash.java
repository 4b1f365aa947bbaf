/*
 * Shows a filterable list of expense records fetched over HTTP and sends taps to detail, new,
 * edit, link, review and delete screens. onCreate fills three fixed filter spinners and one type
 * spinner loaded by WebGetType, then loads the first list with WebGetList using position 0 for
 * every filter. The refresh button reloads the list with the chosen spinner positions. Each list
 * row is one comma-separated record whose fields are split on '$'. A tap stores the record id in
 * MyApp, while a long press stores the whole row there for onContextItemSelected to read back.
 * Messages for the user are shown by starting Mymsg with request code 400.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class T6cash extends AppCompatActivity {
    protected static final String TAG = "T6cash";
    private Button btn_new,btn_fresh;
    private ListView cus_listview;
    private T6cashAdapter sAdapter;
    private Spinner t6_date,t6_type,t6_chk,t6_self;
    private TextView t6_msg;
    private ImageButton t6_back;
    private MyApp tmpApp;
    /**
     * Rows of the current list, one record per comma-separated item from WebGetList. The array is
     * replaced on each refresh, and the click handlers read it by index.
     */
    private String [] list = null;
    /**
     * Row count shown after the total label. It is "0" when the list holds only the blank
     * placeholder row, and otherwise the number of rows as text. The click handlers use "0" to
     * ignore taps on the placeholder.
     */
    private String msgnum;
    /**
     * Labels for the three fixed spinners and the type spinner. Only their positions, or the
     * selected type text, are sent to the service.
     */
    private String [] s_date = null;
    private String [] s_type = null;
    private String [] s_chk = null;
    private String [] s_self = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6cash);
        //获取当前Activity
        Activity currentActivity = this;
        //当前视窗
        Window window = currentActivity.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));
        //获取全局变量操作类
        tmpApp = (MyApp) getApplication();
        // Any exception while building the spinners or the first list sends the user to Mymsg and
        // returns early, so none of the listeners below are attached.
        try{
            s_self = "隶属,我的,我审核的".split(",");
            t6_self = findViewById(R.id.t6_self);
            ArrayAdapter<String> Aself = new ArrayAdapter<>(this,
                    R.layout.font_spinner, s_self);
            t6_self.setAdapter(Aself);
            s_date = "时间,本月,上月,本日,昨日,本周,上周".split(",");
            t6_date = findViewById(R.id.t6_date);
            ArrayAdapter<String> Adate = new ArrayAdapter<>(this,
                    R.layout.font_spinner, s_date);
            t6_date.setAdapter(Adate);
            s_chk = "状态,未开始,已完成,进行中".split(",");
            t6_chk = findViewById(R.id.t6_chk);
            ArrayAdapter<String> Achk = new ArrayAdapter<>(this,
                    R.layout.font_spinner, s_chk);
            t6_chk.setAdapter(Achk);

            // The placeholder first entry keeps position 0 meaning no type filter. An empty
            // WebGetType result leaves it as the only entry, because the trailing empty item from
            // the split is dropped.
            String tmp_type = "分类," + WebGetType();
            s_type = tmp_type.split(",");
            t6_type = findViewById(R.id.t6_type);
            ArrayAdapter<String> Atype = new ArrayAdapter<>(this,
                    R.layout.font_spinner, s_type);
            t6_type.setAdapter(Atype);

            msgnum = "";
            // The first load sends "0" for each filter and an empty type, matching the spinners'
            // initial selection.
            tmp_type = WebGetList("0","0","0","");
            if (tmp_type.equals("")){
                // An empty reply becomes one row of eleven blank '$'-separated fields, so the
                // adapter, which reads field index 10, can still draw it.
                tmp_type = " $ $ $ $ $ $ $ $ $ $ ";
                msgnum = "0";
            }
            list = tmp_type.split(",");
            if (msgnum.equals(""))
                msgnum = Integer.toString(list.length);
            cus_listview = findViewById(R.id.t6_listview);
            sAdapter = new T6cashAdapter(T6cash.this,list);
            cus_listview.setAdapter(sAdapter);
        }catch (Exception e){
            String tmpmsg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T6cash.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //获取ID
        cus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                try{
                    // Taps on the placeholder row are ignored. Otherwise field 0 of the row is the
                    // record id, which is stored in MyApp before T6cashdis is opened.
                    if (msgnum.equals("0")) return;
                    String sql = list[index];
                    String [] item=sql.split("\\$");
                    String tmpid = item[0];
                    tmpApp.PSetAID(tmpid);
                    Intent intent = new Intent(T6cash.this, T6cashdis.class);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        cus_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (msgnum.equals("0")) return true;
                String sql = list[position];
                // The whole row, not just its id, is stored so that onContextItemSelected can read
                // the audit flag and reviewer fields from it.
                tmpApp.PSetAID(sql);
                cus_listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        // Menu item ids 0 to 3 are the cases handled in onContextItemSelected.
                        menu.add(0,0,0,"费用修改");
                        menu.add(0,1,0,"关联数据");
                        menu.add(0,2,0,"费用审核");
                        menu.add(0,3,0,"删除费用");
                    }
                });
                // Returning false leaves the long press unconsumed, so the list goes on to show
                // the context menu.
                return false;
            }
        });
        //清单刷新
        btn_fresh = findViewById(R.id.t6_fresh);
        btn_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Filters are sent as spinner positions; for example, picking the third date
                    // entry sends "2".
                    String p_self = Integer.toString(t6_self.getSelectedItemPosition());
                    String p_date = Integer.toString(t6_date.getSelectedItemPosition());
                    String p_chk = Integer.toString(t6_chk.getSelectedItemPosition());
                    String tmp_type = t6_type.getSelectedItem().toString();
                    String p_type = "";
                    // Type entries other than the placeholder are split on '_', and the second
                    // part is sent as the type code, so "Travel_05" sends "05".
                    if (! tmp_type.equals("分类")) {
                        String [] tmp = tmp_type.split("_");
                        p_type = tmp[1];
                    }
                    // msgnum is cleared first so the empty-reply check below sets it again.
                    msgnum="";
                    String tmp_list = WebGetList(p_self,p_date,p_chk,p_type);
                    if (tmp_list.equals("")){
                        tmp_list = " $ $ $ $ $ $ $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = tmp_list.split(",");
                    if (msgnum.equals("")) msgnum = Integer.toString(list.length);
                    // A new adapter is built over the new array rather than updating the old one,
                    // and the total label is then rewritten with the new count.
                    cus_listview = findViewById(R.id.t6_listview);
                    sAdapter = new T6cashAdapter(T6cash.this,list);
                    cus_listview.setAdapter(sAdapter);
                    tmp_type = "合计："+msgnum;
                    t6_msg = findViewById(R.id.t6_msg);
                    t6_msg.setText(tmp_type);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //新建
        btn_new = findViewById(R.id.t6_ok);
        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(T6cash.this, T6cashnew.class);
                startActivity(intent);
            }
        });
        //返回
        t6_back = findViewById(R.id.t6_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //记录数
        String tmp_ms = "合计："+msgnum;
        t6_msg = findViewById(R.id.t6_msg);
        t6_msg.setText(tmp_ms);
    }
    //service 获取费用分类
    private String WebGetType()
    {
        // Returns the expense types as one comma-separated string. It returns "" when the reply is
        // not HTTP 200, when the reply has no "]}", or when the request throws; a throw also opens
        // Mymsg with the network message. The request runs on the calling thread and blocks until
        // it gets a reply or times out.
        String restype = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_url = tmpApp.PGetUrl();
        String tmp_usec = tmpApp.PGetSecond();
        String tmp_utok = tmpApp.PGetDTOK();
        // Codes longer than nine characters are sent without their first eight, so a 12-character
        // code sends its last 4. A code of exactly nine characters is sent whole.
        if (tmp_pcode.length()>9)
            tmp_pcode = tmp_pcode.substring(8);
        // A random RndID from 0 to 9999 is appended, so the request URLs differ between calls.
        Random r = new Random();
        int x=r.nextInt(10000);
        String strURL = "http://"+tmp_url+"/mp/T6cashtypeget.aspx?DCODE="+tmp_dcode+"&UID="+
                tmp_pcode+"&UCHK="+tmp_usec+"&UTOK="+tmp_utok+"&RndID="+Integer.toString(x);
        InputStream in = null;
        // Milliseconds, applied to both connecting and reading.
        int timeout = 50000;
        try {
            URL url = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                in=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder res = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    res.append(line);
                }
                String tmpjson = res.toString();
                Log.i(TAG, "WebGetType: "+tmpjson);
                // The payload is taken as the text from the second character up to the first "]}",
                // minus its outer brackets. For "{[a_1,b_2]}", pos is 9, substring(1,10) gives
                // "[a_1,b_2]", and dropping its first and last characters leaves "a_1,b_2".
                int pos = tmpjson.indexOf("]}",0);
                if (pos > 0) {
                    restype = tmpjson.substring(1,pos+1);
                    int mypos = restype.length()-1;
                    restype = restype.substring(1,mypos);
                }
            }
        } catch (Exception e) {
            String tmpmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T6cash.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return restype;
    }
    //service 获取费用列表
    private String WebGetList(String p_self,String p_date,String p_chk,String p_type){
        // Uses the same request and parsing steps as WebGetType against the list page, with the
        // four filters sent as UION, UITW, UITH and UIFU. It returns the comma-separated rows, or
        // "" when there is no data or the request fails.
        String reslist = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_url = tmpApp.PGetUrl();
        String tmp_usec = tmpApp.PGetSecond();
        String tmp_utok = tmpApp.PGetDTOK();
        if (tmp_pcode.length() >9)
            tmp_pcode = tmp_pcode.substring(8);
        Random r = new Random();
        int x=r.nextInt(10000);
        String strURL = "http://"+tmp_url+"/mp/T6cashList.aspx?DCODE="+tmp_dcode+"&UID="+tmp_pcode+
                "&UCHK="+tmp_usec+"&UTOK="+tmp_utok+"&UION="+p_self+"&UITW="+p_date+"&UITH="+p_chk+
                "&UIFU="+p_type+ "&RndID="+Integer.toString(x);
        InputStream in = null;
        int timeout = 50000;
        try {
            URL url = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                in=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder res = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    res.append(line);
                }
                String tmpRec = res.toString();
                Log.i(TAG, "WebGetList: "+tmpRec);
                int pos = tmpRec.indexOf("]}",0);
                if (pos > 0) {
                    reslist = tmpRec.substring(1,pos+1);
                    int mypos = reslist.length()-1;
                    reslist = reslist.substring(1,mypos);
                }
            }
        } catch (Exception e) {
            String tmpmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T6cash.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return reslist;
    }
    //service 删除费用
    private String WebSetCancel(String pCancelID)
    {
        // Asks the service to delete record pCancelID and returns the parsed reply;
        // onContextItemSelected treats "2" as success. Unlike the other two requests, this one
        // does not log the reply.
        String reslist = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_url = tmpApp.PGetUrl();
        String tmp_usec = tmpApp.PGetSecond();
        String tmp_utok = tmpApp.PGetDTOK();
        if (tmp_pcode.length()>9)
            tmp_pcode = tmp_pcode.substring(8);
        Random r = new Random();
        int x=r.nextInt(10000);
        String strURL = "http://"+tmp_url+"/mp/T6cashcancel.aspx?RndID="+Integer.toString(x)+
                "&DCODE="+tmp_dcode+"&UID="+tmp_pcode +"&UCHK="+tmp_usec+"&UTOK="+tmp_utok+
                "&CID="+pCancelID;
        InputStream in = null;
        int timeout = 50000;
        try {
            URL url = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                in=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder res = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    res.append(line);
                }
                String tmpRec = res.toString();
                int pos = tmpRec.indexOf("]}",0);
                if (pos > 0) {
                    reslist = tmpRec.substring(1,pos+1);
                    int mypos = reslist.length()-1;
                    reslist = reslist.substring(1,mypos);
                }
            }
        } catch (Exception e) {
            String tmpmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T6cash.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return reslist;
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent intent;
        // Reads back the row saved by the long-press handler. Field 0 is the id and field 7 is the
        // audit flag, where "1" blocks editing, linking and deleting.
        String sql = tmpApp.PGetAID();
        String[] tmp = sql.split("\\$");
        String tmpid = tmp[0];
        String tmpaudit = tmp[7];
        switch (item.getItemId()) {
            case 0: //费用修改
                if (tmpaudit.equals("1")){//已审核
                    String tmperr = "费用已审核，不能修改";
                    intent = new Intent();
                    intent.putExtra("MMSG", tmperr);
                    intent.setClass(T6cash.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    break;
                }
                intent = new Intent(this, T6cashedit.class);
                startActivity(intent);
                break;
            case 1: //关联业务
                if (tmpaudit.equals("1")){//已审核
                    String tmperr = "费用已审核，不能修改";
                    intent = new Intent();
                    intent.putExtra("MMSG", tmperr);
                    intent.setClass(T6cash.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    break;
                }
                intent = new Intent(this, T6cashlink.class);
                startActivity(intent);
                break;
            case 2: //费用审核
                // Only a user whose code equals field 8 or field 9 of the row may open the review
                // screen. The comparison uses the full code from MyApp, not the trimmed code sent
                // in URLs.
                String tmp_audit1 = tmp[8];
                String tmp_audit2 = tmp[9];
                String tmp_pcode = tmpApp.PGetPcode();
                if (tmp_pcode.equals(tmp_audit1) || tmp_pcode.equals(tmp_audit2)) {
                    intent = new Intent(this, T6cashchk.class);
                    startActivity(intent);
                }else{
                    String tmperr = "不是指定审核人";
                    intent = new Intent();
                    intent.putExtra("MMSG", tmperr);
                    intent.setClass(T6cash.this, Mymsg.class);
                    startActivityForResult(intent, 400);
                    break;
                }
                break;
            case 3: //删除费用
                String tmpmsg = "";
                if (tmpaudit.equals("1")){//已审核
                    tmpmsg = "费用已审核，不能删除";
                }else{
                    // Deletion runs only for unaudited rows and counts as done only when the
                    // service replies "2". Any other reply, including "" from a failed request,
                    // gets the generic execution error.
                    String tmpok = WebSetCancel(tmpid);
                    if (tmpok.equals("2")){
                        tmpmsg = "删除成功";
                    }else{
                        tmpmsg = tmpApp.PGetMsgExecErr(); }
                }
                intent = new Intent();
                intent.putExtra("MMSG", tmpmsg);
                intent.setClass(T6cash.this, Mymsg.class);
                startActivityForResult(intent, 400);
                break;
            default:
                break;
        }
        // Returns true for every item, including unknown ids, so the menu event is treated as
        // handled here.
        return true;
    }}
