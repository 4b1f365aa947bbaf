/*
 * Lists scanned-customer records fetched from the server, lets the user filter them and select
 * rows, and sends the selection to an edit screen, a gift screen or an update request. onCreate
 * fills five filter spinners: date and time are fixed lists, and department, device and activity
 * come from server calls. It then loads an unfiltered first list. Every request is built by
 * GetUrlHead and fetched and trimmed by WebGetData. WebFresh reloads the list from the current
 * spinner positions. Row selection is read through T6tslAdapter.getIsSelected() by row index, so
 * list and the ListView rows must stay in step.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

// 扫描顾客人员列表
// 部门取自 /mp/T1TolWorkGet.aspx，扫描设备取自 /mp/T3scanset.aspx，活动取自 /mp/T3ScanHD.aspx
// 以下接口不在现有代码中，参照 T3scanlistudp.aspx、T3scanlistzpro.aspx 命名：
//   扫描记录列表 /mp/T3scanlist.aspx、更新（选中记录更新到活动顾客资料）/mp/T3scanlistupdate.aspx
// 修改活动、发放赠品分别打开 T6totalscanlistedt、T6totalscanlistzpro，参数 MEIS 为选中记录号（$分隔）
public class T6totalscanlist extends AppCompatActivity {
    protected static final String TAG = null;
    private ImageButton t3_back;
    private Button t3_fresh,t3_change,t3_zpro,t3_update;
    private Spinner t3_date,t3_time,t3_depart,t3_devid,t3_hdbh;
    /**
     * Entries of the five spinners. Each array starts with "全部", which WebFresh turns into an
     * empty filter value.
     */
    private String[] s_date,s_time,s_depart,s_devid,s_hdbh;
    private CheckBox t3_lsel;
    private ListView cuslv;
    private TextView t3_msg;    //合计信息
    /**
     * One string per list row, with fields separated by "$". The first field is the record number
     * that GetSelList collects.
     */
    private String[] list;
    /**
     * Text of the row total. It is "0" when the server returns nothing, otherwise the number of
     * rows.
     */
    private String msgnum;
    private T6tslAdapter sAdapter;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalscanlist);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));//修改状态栏颜色

        tmpApp = (MyApp) getApplication();

        try {
            //扫描日期
            s_date = "今天,昨日,本周,上周,本月,上月".split(",");
            t3_date = (Spinner) findViewById(R.id.t3_sl_date);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t3_date.setAdapter(adapter1);

            //扫描时段
            s_time = "全部,上午,下午,晚上".split(",");
            t3_time = (Spinner) findViewById(R.id.t3_sl_time);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_time);
            t3_time.setAdapter(adapter2);

            //部门
            s_depart = ("全部," + WebGetDep("0", "0")).split(",");
            t3_depart = (Spinner) findViewById(R.id.t3_sl_depart);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_depart);
            t3_depart.setAdapter(adapter3);

            //扫描设备（设备号$活动编号$备注，取设备号）
            String tmp = "全部";
            String sdev = WebGetDevice();
            if (!sdev.equals("")) {
                String[] dlist = sdev.split(",");
                for (int i = 0; i < dlist.length; i++) {
                    String did = dlist[i].split("\\$")[0];
                    if (!did.trim().equals("")) {
                        tmp = tmp + "," + did;
                    }
                }
            }
            s_devid = tmp.split(",");
            t3_devid = (Spinner) findViewById(R.id.t3_sl_devid);
            ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_devid);
            t3_devid.setAdapter(adapter4);

            //活动
            s_hdbh = ("全部," + WebGetAction()).split(",");
            t3_hdbh = (Spinner) findViewById(R.id.t3_sl_hdbh);
            ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_hdbh);
            t3_hdbh.setAdapter(adapter5);

            //扫描记录列表
            msgnum = "";
            // The first load uses date 0 and time 0, with no department, device or activity
            // filter.
            String msg = WebGetList("0", "0", "", "", "");
            if (msg.equals("")) {
                // An empty reply becomes a single placeholder row of nine blank fields, and the
                // total is forced to "0" rather than 1. GetSelList ignores its record number " ".
                msg = " $ $ $ $ $ $ $ $ ";
                msgnum = "0";
            }
            list = msg.split(",");
            if (msgnum.equals("")) msgnum = Integer.toString(list.length);

            cuslv = (ListView) findViewById(R.id.t3_sl_cuslv);
            // The third argument is the select-all state, the same value the checkbox handler
            // below passes in.
            sAdapter = new T6tslAdapter(this, list, false);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);   //设置ListView里的项只能单选
        } catch (Exception e) {
            String tmp = tmpApp.PGetMsgStart();
            Intent it = new Intent();
            it.putExtra("MMSG", tmp);
            it.setClass(T6totalscanlist.this, Mymsg.class);
            startActivityForResult(it, 400);
            return;
        }

        //全选
        t3_lsel = (CheckBox) findViewById(R.id.t3_sl_lsel);
        t3_lsel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cuslv = (ListView) findViewById(R.id.t3_sl_cuslv);
                // Rebuilds the adapter over the same rows with every row selected or every row
                // cleared, so single selections made before are lost.
                sAdapter = new T6tslAdapter(T6totalscanlist.this, list, isChecked);
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });

        //刷新按钮
        t3_fresh = (Button) findViewById(R.id.t3_sl_fresh);
        t3_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    WebFresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //修改活动
        t3_change = (Button) findViewById(R.id.t3_sl_change);
        t3_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a message under request code 400, which
                // onActivityResult ignores.
                String slst = GetSelList();
                if (slst.equals("")) {
                    Intent it = new Intent();
                    it.putExtra("MMSG", "未选择客户");
                    it.setClass(T6totalscanlist.this, Mymsg.class);
                    startActivityForResult(it, 400);
                    return;
                }
                Intent it = new Intent();
                // MEIS carries the "$"-joined record numbers. Request code 1 makes
                // onActivityResult refresh the list on return.
                it.putExtra("MEIS", slst);
                it.setClass(T6totalscanlist.this, T6totalscanlistedt.class);
                startActivityForResult(it, 1);
            }
        });

        //发放赠品
        t3_zpro = (Button) findViewById(R.id.t3_sl_zpro);
        t3_zpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String slst = GetSelList();
                if (slst.equals("")) {
                    Intent it = new Intent();
                    it.putExtra("MMSG", "未选择客户");
                    it.setClass(T6totalscanlist.this, Mymsg.class);
                    startActivityForResult(it, 400);
                    return;
                }
                Intent it = new Intent();
                it.putExtra("MEIS", slst);
                it.setClass(T6totalscanlist.this, T6totalscanlistzpro.class);
                // Request code 2 makes onActivityResult refresh the list when the gift screen
                // returns.
                startActivityForResult(it, 2);
            }
        });

        //更新：选中记录更新到活动顾客资料
        t3_update = (Button) findViewById(R.id.t3_sl_update);
        t3_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String slst = GetSelList();
                    if (slst.equals("")) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "未选择客户");
                        it.setClass(T6totalscanlist.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    // Only the reply "2" counts as success, and the list is then reloaded before
                    // the message is shown. Any other reply, including "" after a network error,
                    // shows the PGetMsgExecErr text.
                    String rtn = WebSetUpdate(slst);
                    String emsg = tmpApp.PGetMsgExecErr();
                    if (rtn.equals("2")) {
                        emsg = "保存成功";
                        WebFresh();
                    }
                    Intent it = new Intent();
                    it.putExtra("MMSG", emsg);
                    it.setClass(T6totalscanlist.this, Mymsg.class);
                    startActivityForResult(it, 400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //退出
        t3_back = (ImageButton) findViewById(R.id.t3_sl_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T6totalscanlist.this.finish();
            }
        });

        // Shows the total from the first load; WebFresh rewrites it on each refresh.
        String msg = "合计：" + msgnum;
        t3_msg = (TextView) findViewById(R.id.t3_sl_msg);
        t3_msg.setText(msg);
    }

    //修改活动、发放赠品返回后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list reloads however the child screen ended.
        if (requestCode == 1 || requestCode == 2) {
            try {
                WebFresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //取选中的记录号，$分隔
    private String GetSelList() {
        String slst = "";
        // Relies on row i of the ListView being list[i]. With rows "A1$…" and "A2$…" both
        // selected, the result is "A1$A2".
        for (int i = 0; i < cuslv.getCount(); i++) {
            if (T6tslAdapter.getIsSelected().get(i)) {
                String sid = list[i].split("\\$")[0];
                if (sid.equals(" ")) sid = "";
                if (!sid.equals("")) {
                    if (slst.equals("")) slst = sid;
                    else slst = slst + "$" + sid;
                }
            }
        }
        return slst;
    }

    //按过滤条件刷新列表
    private void WebFresh() {
        // Sends spinner positions as codes, with the codes as listed below.
        String udat = Integer.toString(t3_date.getSelectedItemPosition());
        //0 今天,1 昨日,2 本周,3 上周,4 本月,5 上月
        String utim = Integer.toString(t3_time.getSelectedItemPosition());
        //0 全部,1 上午,2 下午,3 晚上
        String udep = t3_depart.getSelectedItem().toString();
        if (udep.equals("全部")) {
            udep = "";
        } else {
            // Sends the text after the first "_", so "A_01" gives "01". An entry without "_" would
            // throw here.
            udep = udep.split("_")[1];
        }
        String udid = t3_devid.getSelectedItem().toString();
        // Device ids are sent exactly as shown in the spinner.
        if (udid.equals("全部")) {
            udid = "";
        }
        String uhdbh = t3_hdbh.getSelectedItem().toString();
        if (uhdbh.equals("全部")) {
            uhdbh = "";
        } else {
            uhdbh = uhdbh.split("_")[1];
        }

        msgnum = "";
        String msg = WebGetList(udat, utim, udep, udid, uhdbh);
        // Same placeholder and total rule as the first load in onCreate.
        if (msg.equals("")) {
            msg = " $ $ $ $ $ $ $ $ ";
            msgnum = "0";
        }
        list = msg.split(",");
        if (msgnum.equals("")) msgnum = Integer.toString(list.length);

        cuslv = (ListView) findViewById(R.id.t3_sl_cuslv);
        sAdapter = new T6tslAdapter(T6totalscanlist.this, list, false);
        cuslv.setAdapter(sAdapter);
        cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        msg = "合计：" + msgnum;
        t3_msg = (TextView) findViewById(R.id.t3_sl_msg);
        t3_msg.setText(msg);
    }

    //从网络读取数据（STD格式，去掉首尾括号）
    private String WebGetData(String ur) {
        String result = "";
        try {
            URL url = new URL(ur);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both the connect and read timeouts are 50 seconds. A response code other than 200
            // leaves the result "".
            conn.setConnectTimeout(50000);    //设置链接超时，如果到了时间还未连接成功，提示异常。
            conn.setReadTimeout(50000);       //读流时间超时，如果到了时间还未获取获得数据，提示异常。
            conn.setRequestMethod("GET");
            conn.connect();
            int rc = conn.getResponseCode();
            if (rc == 200) {
                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined without separators, so line breaks in the response are dropped.
                while ((line = br.readLine()) != null) { //循环读取数据每次读取一行
                    sb.append(line);
                }
                String str = sb.toString();          //将获取的字符赋值给目标变量
                // Trims the wrapper around the payload by taking text up to the first "]}",
                // dropping the first character, and then dropping one character at each end. For
                // example, "{[a,b]}" gives "a,b". If no "]}" follows the first character, the
                // result is "".
                int a1 = str.indexOf("]}", 0);
                if (a1 > 0) {  //如果找到尾部标志
                    String t1 = str.substring(1, a1 + 1);
                    t1 = t1.substring(1, (t1.length() - 1));
                    result = t1;
                }
            }
        } catch (Exception e) {
            // After a failure, a network message is shown and "" is returned, so callers cannot
            // tell a failure from an empty reply.
            String msgstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", msgstr);
            it.setClass(T6totalscanlist.this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return result;
    }

    //拼接URL地址的公共参数
    private String GetUrlHead(String aspx) {
        String tDCODE = tmpApp.PGetDCODE();		//获取应用账套号
        String tUID = tmpApp.PGetPcode();		//获取应用编号
        String tURL = tmpApp.PGetUrl();		    //获取应用对应的网址
        String tUCHK = tmpApp.PGetSecond();		//获取本次登录的时间戳
        String tUTOK = tmpApp.PGetDTOK();		//令牌
        // Applies the same UID rule as the QR screen: codes longer than nine characters lose their
        // first eight.
        return "http://" + tURL + "/mp/" + aspx + ".aspx?DCODE=" + tDCODE + "&UID=" + (tUID.length() > 9 ? tUID.substring(8) : tUID)
                + "&UCHK=" + tUCHK + "&UTOK=" + tUTOK;
    }

    //部门
    private String WebGetDep(String scon, String ssel) {
        // A random RndID from 0 to 9999 is added to each request, as in the other request
        // builders.
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        // onCreate passes "0" and "0" as UCON and USEL.
        String ur = GetUrlHead("T1TolWorkGet") + "&UCON=" + scon + "&USEL=" + ssel + rid;
        return WebGetData(ur);
    }

    //扫描设备
    private String WebGetDevice() {
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = GetUrlHead("T3scanset") + rid;
        return WebGetData(ur);
    }

    //现场活动
    private String WebGetAction() {
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = GetUrlHead("T3ScanHD") + rid;
        return WebGetData(ur);
    }

    //扫描记录列表
    private String WebGetList(String udat, String utim, String udep, String udid, String uhdbh) {
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        String ur = GetUrlHead("T3scanlist") + "&UDAT=" + udat + "&UTIM=" + utim + "&UDEP=" + udep
                + "&UDID=" + udid + "&HDBH=" + uhdbh + rid;
        return WebGetData(ur);
    }

    //更新选中记录
    private String WebSetUpdate(String hlst) {
        String rid = "&RndID=" + Integer.toString(new Random().nextInt(10000));//随机数
        // HLST is the "$"-joined record-number list built by GetSelList.
        String ur = GetUrlHead("T3scanlistupdate") + "&HLST=" + hlst + rid;
        return WebGetData(ur);
    }
}
