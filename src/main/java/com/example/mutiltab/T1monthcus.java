/*
 * Shows one category of this month's customers fetched from a web endpoint, lets the user tick
 * customers and post their codes back, and opens follow-up screens for a single customer. onCreate
 * reads the category from the "MALT" extra, records it with PSetALTM, fetches comma-separated
 * records with WebGetList and binds them to the ListView through T1mocAdapter. The fields list,
 * msgnum and sAdapter are shared by every listener. Each record's first "$" field is the customer
 * code and its second is the name. Clicks store the chosen customer in MyApp before starting
 * another activity, and the two save buttons send the ticked codes through WebAltSet.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T1monthcus extends AppCompatActivity {

    /**
     * Log tag used when the refresh button logs the raw response.
     */
    protected static final String TAG = "T1monthcus";
    private MyApp tmpApp;
    /**
     * Row count shown in the total label; the value "0" also marks the single placeholder row,
     * which the click handlers must ignore.
     */
    private String msgnum;
    /**
     * Records from the last fetch, one per list row, so a row position indexes straight into this
     * array.
     */
    private String[] list;
    private TextView t1_mocmsg;
    private TextView t1_ldate;
    private ImageButton t1_back;
    private CheckBox t1_lsel;
    private TextView t1_mnum;
    /**
     * Category code from the extra; it is sent as UALT when fetching and as ALTM when saving.
     */
    private String sitem;
    private ListView cuslv;
    private Button sel_OK;
    private Button sel_refresh;
    /**
     * Rebuilt on every checkbox toggle and refresh; the save buttons read ticked rows from its
     * getIsSelected().
     */
    private T1mocAdapter sAdapter;
    private String s_dstr [];
    private Button sel_PLAN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1monthcus);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp)getApplication() ;
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // A missing extras bundle or key throws here, and the catch below handles it like any
            // other failure.
            sitem = bundle.getString("MALT");
            //设置标题
            String msgTitle = "";
            String msgDate = "";
            // Each of "0", "1" and "2" sets a title and date-column label and stores the code; any
            // other value leaves both labels empty and skips PSetALTM.
            if (sitem.equals("0")) {
                msgTitle = "本月新增客户";
                msgDate = "录入日期";
                tmpApp.PSetALTM("0");
            } else if (sitem.equals("1")) {
                msgTitle = "本月购买客户";
                msgDate = "购买日期";
                tmpApp.PSetALTM("1");
            } else if(sitem.equals("2"))
            {
                tmpApp.PSetALTM("2");
                msgTitle = "本月应收款客户";
                msgDate = "购买日期";
            }
            t1_mocmsg = (TextView) findViewById(R.id.t1_mcs_msg);
            t1_mocmsg.setText(msgTitle);
            t1_ldate = (TextView) findViewById(R.id.t1_mcs_ldate);
            t1_ldate.setText(msgDate);
            //列表数据
            msgnum = "";
            String slist = WebGetList(sitem);
            // An empty response, including a failed request, becomes one blank record so the list
            // still shows a row, and msgnum "0" flags it as not a customer.
            if (slist.equals("")) {
                slist = " $ $ $ $ ";
                msgnum = "0";
            }
            list = slist.split(",");
            // The count is the number of comma pieces; for example "A1$Li,B2$Wang" gives 2.
            if (msgnum.equals("")) msgnum = Integer.toString(list.length);

            cuslv = (ListView) findViewById(R.id.t1_mcs_cuslv);

            // 创建Adapter
            sAdapter = new T1mocAdapter(this, list, false);
            // 对ListView添加Adapter
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(cuslv.CHOICE_MODE_SINGLE);
        }catch (Exception e)
        {
            // On any failure a Mymsg screen opens with the start message, and the return skips
            // attaching all listeners and the total label below.
            String errmsg=tmpApp.PGetMsgStart();
            Intent tmpintent = new Intent();
            tmpintent.putExtra("MMSG", errmsg);
            tmpintent.setClass(T1monthcus.this, Mymsg.class);
            startActivityForResult(tmpintent, 400);
            return;
        }
        t1_lsel = (CheckBox) findViewById(R.id.t1_mcs_lsel);
        // Toggling builds a new adapter over the same list, passing the checked state as its third
        // argument; the initial adapter gets false.
        t1_lsel.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                                               @Override
                                               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                   cuslv = (ListView) findViewById(R.id.t1_mcs_cuslv);
                                                   sAdapter = new T1mocAdapter(T1monthcus.this, list, isChecked);
                                                   cuslv.setAdapter(sAdapter);
                                                   cuslv.setChoiceMode(cuslv.CHOICE_MODE_SINGLE);
                                               }
                                           }
        );
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The placeholder row has a blank code, so taps on it do nothing.
                    if (msgnum.equals("0")) return;
                    String cstr=list[position];
                    // The regex is escaped because a bare "$" means end of input and would not
                    // split on the character.
                    String s_dstr[]=cstr.split("\\$");
                    String s_btype = s_dstr[0]; //客户编号
                    // The code goes into MyApp rather than the intent, since T2basedis is started
                    // with no extras.
                    tmpApp.PSetKHBH(s_btype);
                    Intent intent = new Intent(T1monthcus.this, T2basedis.class);
                    startActivity(intent);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press on the placeholder, so no context menu
                // appears.
                if(msgnum.equals("0")) return true;
                String cstr=list[position];
                String s_dstr[]=cstr.split("\\$");
                String s_btype=s_dstr[0];
                String s_bname=s_dstr[1];
                // FUN and AID are cleared and the code and name stored before any context-menu
                // activity starts.
                tmpApp.PSetFUN("");
                tmpApp.PSetAID("");
                tmpApp.PSetKHBH(s_btype);
                tmpApp.PSetNAME(s_bname);

                // The listener is replaced on each long press. Returning false below lets the
                // ListView go on to show the context menu it builds.
                cuslv.setOnCreateContextMenuListener(
                        new View.OnCreateContextMenuListener() {
                            public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
                                String SCON=tmpApp.PGetCON();
                                // Single-character flags in SCON decide which items appear; SCON
                                // must hold at least 29 characters. Item ids 0 to 4 match the
                                // cases in onContextItemSelected.
                                if(SCON.substring(26,27).equals("1")) menu.add(0, 0, 0, "订单收款");
                                if(SCON.substring(3,4).equals("1")) menu.add(0, 1, 0, "新增跟踪");
                                if(SCON.substring(6,7).equals("1")) menu.add(0, 2, 0, "新增意向");
                                if(SCON.substring(8,9).equals("1")) menu.add(0, 3, 0, "客户任务");
                                if(SCON.substring(28,29).equals("1")) menu.add(0, 4, 0, "发送短信");
                            }
                        });
                return false;
            }
        });
        // This button matches the OK button except that it sends RWPL "1" instead of "0".
        sel_PLAN = (Button)findViewById(R.id.t1_mcs_btnpl);
        sel_PLAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent mintent;
                    String sCUSCODES = "";
                    // Ticked rows are collected in row order and their codes joined with "$"; for
                    // example ticked codes A1 and B2 give "A1$B2".
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        if (sAdapter.getIsSelected().get(i)) {
                            //选中的客户输出
                            String cstr = list[i];
                            String s_dstr[] = cstr.split("\\$");
                            String scode = s_dstr[0];
                            // The placeholder's code is a single space, so it is dropped here.
                            if (scode.equals(" ")) scode = "";
                            if (!scode.equals("")) {
                                if (sCUSCODES.equals("")) sCUSCODES = scode;
                                else sCUSCODES = sCUSCODES + "$" + scode;
                            }
                        }
                    }
                    // With nothing ticked a message screen opens and no request is sent.
                    if (sCUSCODES.equals("")) {
                        mintent = new Intent();
                        mintent.putExtra("MMSG", "无选择客户");
                        mintent.setClass(T1monthcus.this, Mymsg.class);
                        startActivityForResult(mintent, 400);
                        return;
                    }
                    // Only a reply of "2" is reported as saved; any other reply, including ""
                    // after a failure, shows the app's execution-error message.
                    String wok = T1monthcus.this.WebAltSet(sitem, sCUSCODES, "1");
                    String winfo = tmpApp.PGetMsgExecErr();
                    if (wok.equals("2")) winfo = "保存成功";
                    mintent = new Intent();
                    mintent.putExtra("MMSG", winfo);
                    mintent.setClass(T1monthcus.this, Mymsg.class);
                    startActivityForResult(mintent, 400);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        //选定
        sel_OK = (Button)findViewById(R.id.t1_mcs_btnok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent mintent;
                    String sCUSCODES = "";
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        if (sAdapter.getIsSelected().get(i)) {
                            //选中的客户输出
                            String cstr = list[i];
                            String s_dstr[] = cstr.split("\\$");
                            String scode = s_dstr[0];
                            if (scode.equals(" ")) scode = "";
                            if (!scode.equals("")) {
                                if (sCUSCODES.equals("")) sCUSCODES = scode;
                                else sCUSCODES = sCUSCODES + "$" + scode;
                            }
                        }
                    }
                    if (sCUSCODES.equals("")) {
                        mintent = new Intent();
                        mintent.putExtra("MMSG", "无选择客户");
                        mintent.setClass(T1monthcus.this, Mymsg.class);
                        startActivityForResult(mintent, 400);
                        return;
                    }
                    // Same save path as the plan button, sending RWPL "0".
                    String wok = T1monthcus.this.WebAltSet(sitem, sCUSCODES, "0");
                    String winfo = tmpApp.PGetMsgExecErr();
                    if (wok.equals("2")) winfo = "保存成功";
                    mintent = new Intent();
                    mintent.putExtra("MMSG", winfo);
                    mintent.setClass(T1monthcus.this, Mymsg.class);
                    startActivityForResult(mintent, 400);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        sel_refresh = (Button)findViewById(R.id.t1_mcs_btnre);
        sel_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // msgnum is cleared first so the count is worked out again from the new
                    // response.
                    msgnum = "";
                    String slist = WebGetList(sitem);
                    Log.i(TAG, "onClick: "+slist);

                    if (slist.equals("")) {
                        slist = " $ $ $ $ ";
                        msgnum = "0";
                    }
                    // The new records replace list, so later clicks and saves index into the
                    // refreshed data.
                    list = slist.split(",");
                    if (msgnum.equals("")) msgnum = Integer.toString(list.length);

                    cuslv = (ListView) findViewById(R.id.t1_mcs_cuslv);
                    // 创建Adapter
                    sAdapter = new T1mocAdapter(T1monthcus.this, list, false);
                    // 对ListView添加Adapter
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(cuslv.CHOICE_MODE_SINGLE);
                    //合计
                    String mnum_msg = "合计：" + msgnum;
                    t1_mnum = (TextView) findViewById(R.id.t1_mcs_mnum);
                    t1_mnum.setText(mnum_msg);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        t1_back = (ImageButton)findViewById(R.id.t1_mcs_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whichever screen started it.
                finish();
            }
        });
        //合计
        String mnum_msg = "合计："+msgnum;
        t1_mnum = (TextView) findViewById(R.id.t1_mcs_mnum);
        t1_mnum.setText(mnum_msg);

    }
    //获取列表
    private String WebGetList(String sITEMS){
        String WebData="";
        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String sURL = tmpApp.PGetUrl();
        String sSecond = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        int num = UID.length();//分配编号
        int nlen = 9;
        // Identifiers longer than 9 characters are cut from index 8 on; for example "ABCDEFGHIJK"
        // becomes "IJK".
        if (num > nlen) UID = UID.substring(nlen-1);

        String urlStr = null ;
        Random rnd = new Random();
        // A random number from 0 to 9999 gives each request a differing query value.
        int n = rnd.nextInt(10000);
        String sRndID =  Integer.toString(n);
        urlStr = "http://"+sURL+"/mp/T1monthCus.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+sSecond+"&UTOK="+UTOK+"&UALT="+sITEMS+"&RndID="+sRndID;
        try {
            java.net.URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 50 seconds.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);//读取超时 单位毫秒
            conn.setRequestMethod("GET");// 请求方式
            conn.connect();
            // 获取服务器端的响应码
            int resultCode = conn.getResponseCode();
            if (resultCode == 200) {
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder builder = new StringBuilder();
                String line = "";
                // readLine strips line breaks, so a multi-line body is joined with no separators.
                while ((line = reader.readLine()) != null) // read content
                {
                    builder.append(line);
                }
                String ss = builder.toString();
                int ns=0;
                int ne=0;
                // For a body "{[A1$Li,B2$Wang]}", ne is 15; substring(1, 16) gives
                // "[A1$Li,B2$Wang]", then dropping the first and last characters gives
                // "A1$Li,B2$Wang". The parse assumes exactly two characters before the data.
                ne = ss.indexOf("]}", ns);
                // A "]}" at index 0 or nowhere yields "".
                if (ne > 0) {
                    String s1 = ss.substring(ns+1, ne+1);
                    s1=s1.substring(1,s1.length()-1);
                    return s1;
                }else{
                    return WebData;
                }
            }else {
                return WebData;
            }
        }catch (Exception e) {
            // A failure opens a message screen and returns "", so onCreate and refresh then show
            // the placeholder row.
            String errmsg=tmpApp.PGetMsgNetData();
            //弹出消息窗体
            Intent tmpintent = new Intent();
            tmpintent.putExtra("MMSG", errmsg);
            tmpintent.setClass(T1monthcus.this, Mymsg.class);
            startActivityForResult(tmpintent, 400);
            return "";
        }
    }
    //保存
    private String WebAltSet(String sALT,String sLST,String RWPL){
        String WebData="";
        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String sURL = tmpApp.PGetUrl();
        String sSecond = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        int num = UID.length();//分配编号
        int nlen = 9;
        // Same identifier trimming as in WebGetList.
        if (num > nlen) UID = UID.substring(nlen-1);
        String urlStr = null ;
        Random rnd = new Random();
        int n = rnd.nextInt(10000);
        String sRndID =  Integer.toString(n);
        urlStr = "http://"+sURL+"/mp/T1ACusRw.aspx?RndID="+sRndID+"&DCODE="+DCODE+"&UID="+UID+"&UCHK="+sSecond+"&UTOK="+UTOK+"&ALTM="+sALT+"&HLST="+sLST+"&RWPL="+RWPL;

        try {
            java.net.URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);//读取超时 单位毫秒
            conn.setRequestMethod("GET");// 请求方式
            conn.connect();
            // 获取服务器端的响应码
            int resultCode = conn.getResponseCode();
            if (resultCode == 200) {
                InputStream input = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                StringBuilder builder = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) // read content
                {
                    builder.append(line);
                }
                String ss = builder.toString();
                int ns=0;
                int ne=0;
                ne = ss.indexOf("]}", ns);
                if (ne > 0) {
                    String s1 = ss.substring(ns+1, ne+1);
                    s1=s1.substring(1,s1.length()-1);
                    return s1;
                }else{
                    return WebData;
                }
            }else {
                return WebData;
            }
        }catch (Exception e) {
            // After this message the calling button sees "" and opens a second message with the
            // execution-error text.
            String errmsg=tmpApp.PGetMsgNetData();
            //弹出消息窗体
            Intent mintent = new Intent();
            mintent.putExtra("MMSG", errmsg);
            mintent.setClass(T1monthcus.this, Mymsg.class);
            startActivityForResult(mintent, 400);
            return "";
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                Intent intent0 = new Intent(T1monthcus.this, T2basemoney.class);
                startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(T1monthcus.this, T2baselink.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(T1monthcus.this, T2baseadd.class);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(T1monthcus.this, T2basework.class);
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(T1monthcus.this, T2basesms.class);
                startActivity(intent4);
                break;
        }
        return true;
    }
}
