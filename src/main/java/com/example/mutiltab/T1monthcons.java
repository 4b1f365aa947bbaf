/*
 * Loads a list of customer rows with amount and received totals from a web endpoint, fills a
 * ListView, and lets the user filter the list, open a row, or long-press a row for a context menu.
 * WebGetList sends the request and cuts the reply down to a bracketed payload; onCreate and the
 * refresh button both split that payload into a totals segment and a row segment. The fields list
 * and msgnum are shared by the click handlers: msgnum "0" marks the placeholder row so clicks on
 * it do nothing. Clicks and long presses copy the row's first three fields into MyApp before
 * another activity starts.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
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

public class T1monthcons extends AppCompatActivity {
    protected static final String TAG = "T1monthcons";
    private ListView cuslv;
    private MyApp tmpApp;
    private ImageButton t1_back;
    private TextView t1_mosmsg;
    private TextView t1_mosymon;
    private TextView t1_mosinmon;
    private String sitem;
    /**
     * Row count as text, shown as "合计：" plus the count; the value "0" means the list holds only
     * the blank placeholder row.
     */
    private String msgnum;
    private T1mosAdapter sAdapter;
    /**
     * Current rows, one string per row with fields separated by "$"; click handlers index it by
     * list position, so it must match the adapter's data.
     */
    private String[] list;
    private String[] s_date;
    /**
     * Totals split on "$": index 0 goes to the amount label and index 1 to the received label.
     */
    private String[] s_debet;
    private String[] s_tol;
    private Spinner  t1_mosdate;
    private Spinner  t1_mosdebet;
    private Button btn_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws at this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1monthcons);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        try {
            String s1_tol ;
            // The spinner position is sent as UDAT by the refresh button, so this order fixes the
            // codes: 0 this month, 1 last month, 2 all.
            s_date = "本月,上月,全部".split(",");
            t1_mosdate = findViewById(R.id.t1_mos_date);
            ArrayAdapter<String> adapterd = new ArrayAdapter<String>(
                    this, R.layout.font_spinner,s_date);
                    t1_mosdate.setAdapter(adapterd);

            // Same for MTYP: position 0 all, 1 with debt, 2 without debt.
            s_debet = "全部,有欠款,无欠款".split(",");
            t1_mosdebet = findViewById(R.id.t1_mos_debet);
            ArrayAdapter<String> adapterm = new ArrayAdapter<String>(
                    this, R.layout.font_spinner,s_debet);
                    t1_mosdebet.setAdapter(adapterm);
            s1_tol = "";
            msgnum = "";
            //获取数据，首次为空时重试一次
            String resultStr = WebGetList("0", "0");
            if(resultStr.equals("")){
                resultStr = WebGetList("0", "0");
            } //获取数据
            // Replies of two characters or fewer are not parsed, so the list keeps no adapter and
            // msgnum stays "".
            if(resultStr.length() > 2 ){
                String[] ss = resultStr.split(";");
                String s_list = "";
                // Each ";" segment starts with a tag: "[0" marks totals and "[1" marks rows;
                // substring(3, length-1) drops the three-character prefix and the closing bracket,
                // so a segment "[0:12$5]" gives "12$5".
                for (int i = 0; i < ss.length; i++) {
                    //获取数据集
                    if (ss[i].substring(0,2).equals("[0")) {
                        s1_tol = ss[i].substring(3, ss[i].length() - 1);
                    }
                    if (ss[i].substring(0,2).equals("[1")) {
                        s_list = ss[i].substring(3, ss[i].length() - 1);
                    }
                }
                //处理金额栏信息
                if(s1_tol.length() > 1) {
                    s_tol = s1_tol.split("\\$");
                    if(s_tol.length > 1) {
                        t1_mosymon = (TextView) findViewById(R.id.t1_mos_ymoney);
                        t1_mosymon.setText("金额：" + s_tol[0]);
                        t1_mosinmon = (TextView) findViewById(R.id.t1_mos_inmoney);
                        t1_mosinmon.setText("收款：" + s_tol[1]);
                    }
                }
                //处理列表
                if (s_list.equals("无")) {
                    msgnum = "0";
                    s_list = " $ $ $ $ $ $ $ ";
                }
                list = s_list.split(",");
                // Split on "," turns the placeholder into a one-element array, so this check
                // catches it whether the server sent "无" or the blank row itself.
                if (list[0].equals(" $ $ $ $ $ $ $ ")) {
                    msgnum = "0";
                } else {
                    msgnum = Integer.toString(list.length);
                }
                cuslv = (ListView) findViewById(R.id.t1_mos_listview);
                sAdapter = new T1mosAdapter(this, list);
                cuslv.setAdapter(sAdapter);
            }
        } catch (Exception e) {
            // Any failure during setup opens Mymsg with the start message and returns early, so
            // none of the listeners below are attached.
            String xMsg = tmpApp.PGetMsgStart();
            Intent mIntent = new Intent();
            mIntent.putExtra("MMSG",  xMsg );
            mIntent.setClass(T1monthcons.this , Mymsg.class);
            startActivityForResult(mIntent, 400);
            return  ;

        }

        cuslv=this.findViewById(R.id.t1_mos_listview);
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    //没有记录跳出
                    if(msgnum.equals("0")) return;
                    //取出详细参数
                    String[] s_data = list[position].split("\\$");
                    // Row fields are read by position: 0 is the id, 1 is KHBH and 2 is the name; a
                    // row with fewer than three fields throws and is only printed.
                    String s_aid = s_data[0];
                    String s_khbh = s_data[1];
                    String s_name = s_data[2];
                    tmpApp.PSetAID(s_aid);
                    tmpApp.PSetKHBH(s_khbh);
                    tmpApp.PSetNAME(s_name);
                    Intent intent = new Intent(T1monthcons.this, T2consdis.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //没有记录跳出
                if(msgnum.equals("0")) return true;
                // Unlike a plain click, this path sets FUN to "PLAN" as well as the three row
                // fields, and has no catch around the split.
                String[] s_data = list[position].split("\\$");
                String s_aid = s_data[0];
                String s_khbh = s_data[1];
                String s_name = s_data[2];
                tmpApp.PSetFUN("PLAN");
                tmpApp.PSetAID(s_aid);
                tmpApp.PSetKHBH(s_khbh);
                tmpApp.PSetNAME(s_name);
                // The menu listener is installed on each long press; it runs when the ListView
                // builds the context menu for this press.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        String scon = tmpApp.PGetCON();
                        menu.add(0, 0, 0, "客户信息");
                        // PGetCON must be at least 29 characters long; characters 3, 4, 6, 8 and
                        // 28 each enable one menu item when they are "1", while item 0 is always
                        // added.
                        if (scon.substring(3,4).equals("1")) {
                            menu.add(0, 1, 0, "新增跟踪");
                        }
                        if (scon.substring(4,5).equals("1")) {
                            menu.add(0, 2, 0, "新增计划");
                        }
                        if (scon.substring(6,7).equals("1")) {
                            menu.add(0, 3, 0, "新增意向");
                        }
                        if (scon.substring(8,9).equals("1")) {
                            menu.add(0, 4, 0, "客户任务");
                        }
                        if (scon.substring(28,29).equals("1")) {
                            menu.add(0, 5, 0, "发送短信");
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so the ListView goes on to
                // show the context menu built above.
                return false ;
            }
        });
        btn_refresh = findViewById(R.id.t1_mos_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    String s1_tol = "";
                    // Spinner positions become the filter codes, for example "上月" and "有欠款" send
                    // UDAT=1 and MTYP=1.
                    String str_date = Integer.toString(t1_mosdate.getSelectedItemPosition());
                    String str_debet = Integer.toString(t1_mosdebet.getSelectedItemPosition());
                    msgnum = "";
                    String resultStr = WebGetList(str_date, str_debet); //获取数据
                    //拆分数据集
                    String[] s = resultStr.split(";");
                    String s_list = "";
                    for (int i = 0; i < s.length; i++) {
                        if (s[i].substring(0, 2).equals("[0")) {
                            s1_tol = s[i].substring(3, s[i].length() - 1);
                        }
                        if (s[i].substring(0, 2).equals("[1")) {
                            s_list = s[i].substring(3, s[i].length() - 1);
                        }
                    }
                    //处理金额栏信息
                    if (s1_tol.length() > 1) {
                        s_tol = s1_tol.split("\\$");
                        if (s_tol.length > 1) {
                            t1_mosymon = (TextView) findViewById(R.id.t1_mos_ymoney);
                            t1_mosymon.setText("金额：" + s_tol[0]);
                            t1_mosinmon = (TextView) findViewById(R.id.t1_mos_inmoney);
                            t1_mosinmon.setText("收款：" + s_tol[1]);
                        }
                    }
                    //处理列表
                    if (s_list.equals("无")) {
                        msgnum = "0";
                        s_list = " $ $ $ $ $ $ $ ";
                    }
                    list = s_list.split(",");
                    if (list[0].equals(" $ $ $ $ $ $ $ ")) {
                        msgnum = "0";
                    } else {
                        msgnum = Integer.toString(list.length);
                    }
                    // A new adapter replaces the old one, so the view and list point at the same
                    // new array.
                    cuslv = (ListView) findViewById(R.id.t1_mos_listview);
                    sAdapter = new T1mosAdapter(T1monthcons.this, list);
                    cuslv.setAdapter(sAdapter);
                    String smsg = "合计：" + msgnum;
                    t1_mosmsg = (TextView) findViewById(R.id.t1_mos_msg);
                    t1_mosmsg.setText(smsg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        t1_back = findViewById(R.id.t1_mos_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs only when setup finished without an exception; the label reads "合计：" with an empty
        // count if the first reply was too short to parse.
        String smsg = "合计：" + msgnum;
        t1_mosmsg = (TextView) findViewById(R.id.t1_mos_msg);
        t1_mosmsg.setText(smsg);
    }
    /**
     * Returns the payload between the reply's first character and the "]" of the first "]}", or ""
     * on a non-200 status, a missing marker or any exception.
     */
    private String WebGetList(String weektype, String mtype) {
        String str = "";
        String pcode = tmpApp.PGetDCODE();
        String s_uid = tmpApp.PGetPcode();
        String weburl = tmpApp.PGetUrl();
        String webcdc = tmpApp.PGetSecond();
        String user_name = tmpApp.PGetDTOK();
        // IDs longer than nine characters keep only what follows the first eight, so a
        // 12-character ID sends its last 4; a 9-character ID is sent whole.
        s_uid = s_uid.length() > 9 ? s_uid.substring(8) : s_uid;
        //建立请求
        Random rand = new Random();
        // A random number from 0 to 9999 makes one request URL differ from the next.
        String RndID = Integer.toString(rand.nextInt(10000));
        String url = "http://" + weburl + "/mp/T1monthcons.aspx?DCODE=" + pcode + "&UID=" + s_uid + "&UCHK=" + webcdc + "&UTOK=" + user_name + "&UDAT=" + weektype + "&MTYP=" + mtype + "&RndID=" + RndID;
        try {
            URL webrul = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) webrul.openConnection();
            // Both timeouts are 50 seconds each, and the call blocks the calling thread until it
            // completes.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int outcnt = conn.getResponseCode();
            if (outcnt == 200) {
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, so the reply is joined into one line before the
                // marker search.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                //获取json字符
                String send_str = response.toString();
                // out_pos > 0 also rejects a reply that starts with "]}"; for a reply
                // "{[0:a];[1:b]}" the result is "[0:a];[1:b]".
                int out_pos = send_str.indexOf("]}", 0);
                if (out_pos > 0) {
                    str = send_str.substring(1, out_pos + 1);
                }
            }
        } catch (Exception e) {
            // On failure Mymsg is shown with the network message and "" is returned, which makes
            // onCreate retry once.
            String xMsg = tmpApp.PGetMsgNetData();
            Intent mIntent = new Intent();
            mIntent.putExtra("MMSG",  xMsg );
            mIntent.setClass(T1monthcons.this , Mymsg.class);
            startActivityForResult(mIntent, 400);
            return "";
        }
        return str;
    }
    //长按菜单响应函数
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids 0 to 5 match those added in onCreateContextMenu; each opens its screen, and the
        // row fields set during the long press stay in MyApp.
        switch (item.getItemId()) {
            case 0:
                Intent intent = new Intent(T1monthcons.this, T2basedis.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(T1monthcons.this, T2baselink.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(T1monthcons.this, T2baseplan.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(T1monthcons.this, T2baseadd.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(T1monthcons.this, T2basework.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(T1monthcons.this, T2basesms.class);
                startActivity(intent);
                break;
        }
        // Every item, including an unknown id, counts as handled.
        return true;
    }
}
