/*
 * Lists customers for one of five reminder kinds chosen by the "MALT" extra: birthday today,
 * product running out, product used up, usage management expiring, or usage management expired. A
 * spinner filters the list by not expired, expired or all. Rows come from WebGetList as
 * comma-separated records of "$"-separated fields, where field 0 is the id sent back, field 1 the
 * customer number and field 2 the name. Two buttons collect the checked rows and send them through
 * WebAltSet with RWPL "1" or "0". A tap opens T2basedis; a long press stores the row on tmpApp and
 * opens a permission-filtered context menu, which onContextItemSelected turns into a screen.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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

//=========================================================================
public class T1altcus extends AppCompatActivity {

    //日志标签
    protected static final String TAG = "T1altcus";

    //全局变量，每个APP仅限一个
    private MyApp tmpApp;

    private TextView t1_altmsg;
    private TextView t1_mnum;
    private TextView t1_ldate;
    private CheckBox t1_lsel;
    private Spinner t1_dsel;
    /**
     * Rows of the last reply split on commas, indexed the same way as the list view. The submit
     * loops and the click handlers use these indexes to read fields.
     */
    private String[] list;
    /**
     * Row total kept as text; "0" marks the placeholder list, on which taps and long presses do
     * nothing.
     */
    private String msgnum;
    private ListView cuslv;
    private T1acAdapter sAdapter;
    private Button sel_PLAN;
    private Button sel_OK;
    private Button sel_refresh;
    private ImageButton t1_back;
    private String[] s_dstr;
    /**
     * Reminder kind from the "MALT" extra; it is sent as UALT when loading and as ALTM when
     * submitting.
     */
    private String sitem;

    //=========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altcus);
        getWindow().setStatusBarColor( getResources().getColor(R.color.col_btitle));

        //读取变量，仅限一个新对象
        tmpApp = (MyApp) getApplication();

        // Any exception from here to the end of the list binding opens Mymsg with the start-up
        // message and returns. In that case none of the listeners below are registered and the
        // total label is not set.
        try {
            //读取传进的参数
            Intent intent0 = getIntent();
            Bundle bundle0 = intent0.getExtras();
            // A missing extras bundle throws here. A missing "MALT" value gives null and throws at
            // the first equals below. Both cases end in the catch.
            sitem = bundle0.getString("MALT");

            //构建标题及日期标签
            String altm = "今天过生日的顾客";
            String lastdate = "结束日期";
            // Each kind sets the title and stores its code with PSetALTM; any value other than "0"
            // to "3" is treated as "4". Only kind "0", whose title is the default birthday title,
            // relabels the date column from end date to customer birthday.
            if (sitem.equals("0")) {
                lastdate = "客户生日";
                tmpApp.PSetALTM("0");
            } else if (sitem.equals("1")) {
                altm = "产品将用完顾客";
                tmpApp.PSetALTM("1");
            } else if (sitem.equals("2")) {
                altm = "产品已用完顾客";
                tmpApp.PSetALTM("2");

            } else if (sitem.equals("3")) {
                altm = "使用管理将到期顾客";
                tmpApp.PSetALTM("3");
            } else {
                altm = "使用管理已到期顾客";
                tmpApp.PSetALTM("4");
            }
            //显示标题及日期标签
            t1_altmsg = findViewById(R.id.t1_ac_msg);
            t1_altmsg.setText(altm);
            t1_ldate = findViewById(R.id.t1_ac_ldate);
            t1_ldate.setText(lastdate);

            //构建日期选择框
            s_dstr = "未过期,已过期,全部".split(",");
            // Entries are "未过期" (not expired), "已过期" (expired) and "全部" (all). The selected
            // position is sent as DSEL, and position 0 matches the first load below.
            t1_dsel = findViewById(R.id.t1_ac_dsel);
            ArrayAdapter<String> adapter0 = new ArrayAdapter<>(this, R.layout.font_spinner, s_dstr);
            t1_dsel.setAdapter(adapter0);

            //读取信息列表
            msgnum = "";
            String json = WebGetList(sitem, "0");
            if (json.equals("")) {
                // Placeholder row made of seven blank fields, one more than its six "$"
                // separators. msgnum "0" stops taps and long presses from acting on it, and the
                // submit loops skip its blank id " ".
                json = " $ $ $ $ $ $ ";
                msgnum = "0";
            }
            list = json.split(",");
            if (msgnum.equals("")) msgnum = Integer.toString(list.length);

            //构建客户选择列表视图(默认全不选)
            cuslv = findViewById(R.id.t1_ac_cuslv);
            // Per the existing note, false starts with no row checked. The select-all listener
            // passes isChecked in the same position instead.
            sAdapter = new T1acAdapter(T1altcus.this, list, false);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        }catch (Exception e) {
            String msgstr = tmpApp.PGetMsgStart();
            Intent intent1 = new Intent();
            intent1.putExtra("MMSG", msgstr);
            intent1.setClass(T1altcus.this, Mymsg.class);
            startActivityForResult(intent1, 400);
            return;
        }

        //*******************************************************************
        //是否全选
        t1_lsel = findViewById(R.id.t1_ac_lsel);
        // Toggling select-all rebuilds the adapter over the current list with the new check state.
        // It does not fetch the list again.
        t1_lsel.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cuslv = (ListView) findViewById(R.id.t1_ac_cuslv);
                sAdapter = new T1acAdapter(T1altcus.this, list, isChecked);
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });


        //*******************************************************************
        // 点击项以显示客户信息
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                //未载入列表则返回
                if (msgnum.equals("0")) return;

                //显示点击的一项
                String[] tmparr = list[position].split("\\$");
                // Field 1 of the row, for example "C01" in "7$C01$name", is stored as the current
                // customer number before T2basedis opens.
                String kbbh = tmparr[1];// 客户编号

                //显示
                tmpApp.PSetKHBH(kbbh);
                Intent i = new Intent(T1altcus.this, T2basedis.class);
                startActivity(i);
            }
        });

        //*******************************************************************
        //长按弹出菜单
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id){
                //未载入列表则返回
                if (msgnum.equals("0")) return true;

                //显示点击的一项
                String[] tmparr = list[position].split("\\$");
                String kbbh = tmparr[1];// 客户编号
                // The two clears and the two setters below run before the menu opens. This way the
                // state on tmpApp describes this row when onContextItemSelected starts a screen.
                String name = tmparr[2];// 客户称呼


                //显示
                tmpApp.PSetFUN("");
                tmpApp.PSetAID("");
                tmpApp.PSetKHBH(kbbh);
                tmpApp.PSetNAME(name);

                //按权限构建菜单
                View.OnCreateContextMenuListener menu1 = new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        //更新菜单的数据源
                        String pCon = tmpApp.PGetCON();
                        // Each entry is added only when the matching character of the PGetCON
                        // string is "1": index 3 adds id 1, index 6 adds id 2, index 8 adds id 3
                        // and index 28 adds id 4. These ids are the cases handled in
                        // onContextItemSelected.
                        if (pCon.substring(3, 4).equals("1")) menu.add(Menu.NONE, 1, Menu.NONE, "新增跟踪");
                        if (pCon.substring(6, 7).equals("1")) menu.add(Menu.NONE, 2, Menu.NONE, "新增意向");
                        if (pCon.substring(8, 9).equals("1")) menu.add(Menu.NONE, 3, Menu.NONE, "客户任务");
                        if (pCon.substring(28, 29).equals("1")) menu.add(Menu.NONE, 4, Menu.NONE, "发送短信");

                    }
                };
                // The listener is replaced on every long press, and PGetCON is read when the menu
                // is created.
                cuslv.setOnCreateContextMenuListener(menu1);

                // Returning false leaves the long press unhandled, so the list goes on to open its
                // context menu through the listener set just above.
                return false;
            }
        });


        //*******************************************************************
        //提交所选客户(RWPL=1)
        sel_PLAN = findViewById(R.id.t1_ac_btnpl);
        sel_PLAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //清空变量
                    String curList = "";

                    //收集所选客户，以$分隔
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        // Every row's check flag is read from the adapter class's static
                        // getIsSelected(). Ids of checked rows are joined with "$", so checked ids
                        // 12 and 15 give "12$15"; blank " " ids and empty ids are dropped.
                        if (T1acAdapter.getIsSelected().get(i)) {
                            String fid = list[i].split("\\$")[0];
                            if (fid.equals(" ")) fid = "";
                            if (!fid.equals("")) {
                                if (curList.equals("")) curList = fid;
                                else curList = curList + "$" + fid;
                            }
                        }
                    }
                    //无选择
                    if (curList.equals("")) {
                        // When nothing was collected, no request is sent; only the "无选择客户" (no
                        // customer selected) message appears.
                        Intent intent64 = new Intent();
                        intent64.putExtra("MMSG", "无选择客户");
                        intent64.setClass(T1altcus.this, Mymsg.class);
                        startActivityForResult(intent64, 400);
                        return;
                    }

                    //正常执行服务器
                    String json6 = WebAltSet(sitem, curList, "1");
                    //WEB执行并重新下载
                    String locmsg = tmpApp.PGetMsgExecErr();
                    // A reply of "2" is shown as "保存成功" (saved); any other reply shows the
                    // execution-error message. That includes "" after a network failure, which
                    // also opens its own message first.
                    if (json6.equals("2")) locmsg = "保存成功";

                    //信息框
                    Intent intent65 = new Intent();
                    intent65.putExtra("MMSG", locmsg);
                    intent65.setClass(T1altcus.this, Mymsg.class);
                    startActivityForResult(intent65, 400);

                } catch (Exception e) {
                    e.printStackTrace();
                }//end try
            }
        });

        //*******************************************************************
        //提交所选客户(RWPL=0)
        sel_OK = findViewById(R.id.t1_ac_btnok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //清空变量
                    String curList = "";

                    //收集所选客户，以$分隔
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        // Same collection and submission as the RWPL "1" button above; the only
                        // difference is that RWPL "0" is sent.
                        if (T1acAdapter.getIsSelected().get(i)) {
                            String fid = list[i].split("\\$")[0];
                            if (fid.equals(" ")) fid = "";
                            if (!fid.equals("")) {
                                if (curList.equals("")) curList = fid;
                                else curList = curList + "$" + fid;
                            }
                        }
                    }
                    //无选择
                    if (curList.equals("")) {
                        Intent intent64 = new Intent();
                        intent64.putExtra("MMSG", "无选择客户");
                        intent64.setClass(T1altcus.this, Mymsg.class);
                        startActivityForResult(intent64, 400);
                        return;
                    }
                    //正常执行服务器
                    String json6 = WebAltSet(sitem, curList, "0");
                    //WEB执行并重新下载
                    String locmsg = tmpApp.PGetMsgExecErr();
                    if (json6.equals("2")) locmsg = "保存成功";

                    //信息框
                    Intent intent65 = new Intent();
                    intent65.putExtra("MMSG", locmsg);
                    intent65.setClass(T1altcus.this, Mymsg.class);
                    startActivityForResult(intent65, 400);

                } catch (Exception e) {
                    e.printStackTrace();
                }//end try
            }
        });


        //*******************************************************************
        //转到刷新键
        sel_refresh = findViewById(R.id.t1_ac_btnre);
        sel_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //日期选择Index
                    String date_idx = Integer.toString(t1_dsel.getSelectedItemPosition());

                    //读取信息列表
                    msgnum = "";
                    // Reloads with the spinner position as DSEL, using the same empty-reply
                    // handling as onCreate. It then rebinds a new adapter with no row checked and
                    // rewrites the total.
                    String json = WebGetList(sitem, date_idx);
                    if (json.equals("")) {
                        json = " $ $ $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = json.split(",");
                    if (msgnum.equals("")) msgnum = Integer.toString(list.length);
                    cuslv = (ListView) findViewById(R.id.t1_ac_cuslv);
                    sAdapter = new T1acAdapter(T1altcus.this, list, false);
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                  //显示
                    String msgstr = "合计：" + msgnum;
                    t1_mnum = (TextView) findViewById(R.id.t1_ac_mnum);
                    t1_mnum.setText(msgstr);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //*******************************************************************
        //转回上页
        t1_back = findViewById(R.id.t1_ac_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //显示总数
        String msgstr = "合计：" + msgnum;
        // Set after the initial load so it shows the msgnum computed in the try above.
        t1_mnum = (TextView) findViewById(R.id.t1_ac_mnum);
        t1_mnum.setText(msgstr);

    }//oncreate() end


    //========================================================================
    private String WebGetList(String altmsg, String date_idx) {

        //返回变量
        String result = "";

        //get参数发送至服务器
        String DCODE = tmpApp.PGetDCODE();
        // Same request pattern as the other service calls: when UID is longer than 9 characters
        // its first 8 are dropped, and altmsg and date_idx go out as UALT and DSEL together with a
        // random RndID.
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        //长度超过9时从第9位截取
        if (UID.length() > 9) UID = UID.substring(8);


        //构建WEB服务的URL
        String url = "http://" + URL + "/mp/T1AltCus.aspx?DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&UALT=" + altmsg + "&DSEL=" + date_idx + "&RndID=" + Integer.toString(new Random().nextInt(10000));

        try {
            URL httpurl = new URL(url);
            //打开URL链接
            HttpURLConnection urlcon = (HttpURLConnection) httpurl.openConnection();

            //设置连接的超时时间
            urlcon.setConnectTimeout(50000);
            // 设置读取数据超时（此超时可定义为，与服务器已连接上，但服务器响应时间过长）
            urlcon.setReadTimeout(50000);

            urlcon.setRequestMethod("GET");
            urlcon.connect();

            //返回的响应码
            int iCode = urlcon.getResponseCode();
            //如果为200则为成功
            if (iCode == 200) {
                InputStream is = urlcon.getInputStream();
                // 处理响应结果
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                String responStr = response.toString();
                // The raw reply is logged under TAG before it is cut.
                Log.i(TAG, "WebGetList: " + responStr);

                //截取JSON内容 e.g. [{..},{..},..]
                int pos = responStr.indexOf("]}", 0);
                // For the body "{[x$y,z$w]}" pos is 9, dstr is "[x$y,z$w]" and the result is
                // "x$y,z$w". If "]}" is not found after index 0, the result stays "".
                if (pos > 0) {
                    String dstr = responStr.substring(1, pos + 1);
                    result = dstr.substring(1, dstr.length() - 1);
                }
            }//if end


        } catch (Exception e) {
            // A thrown exception shows the network-data message and returns "", which the caller
            // turns into the placeholder row.
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent1 = new Intent();
            intent1.putExtra("MMSG", msgstr);
            intent1.setClass(this, Mymsg.class);
            startActivityForResult(intent1, 400);
            return "";
        }

        return result;

    }//end of function


    //========================================================================
    private String WebAltSet(String altmsg, String hlist, String rwpl) {

        //返回变量
        String result = "";

        //get参数发送至服务器
        String DCODE = tmpApp.PGetDCODE();
        // Sends the reminder kind, the "$"-joined id list and the RWPL flag as ALTM, HLST and
        // RWPL. It uses the same UID trimming, random RndID and timeouts as WebGetList.
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        //长度超过9时从第9位截取
        if (UID.length() > 9) UID = UID.substring(8);


        //构建WEB服务的URL
        String url = "http://" + URL + "/mp/T1ACusRw.aspx?RndID=" + Integer.toString(new Random().nextInt(10000)) + "&DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + UTOK + "&ALTM=" + altmsg + "&HLST=" + hlist + "&RWPL=" + rwpl;

        try {
            URL httpurl = new URL(url);
            //打开URL链接
            HttpURLConnection urlcon = (HttpURLConnection) httpurl.openConnection();

            //设置连接的超时时间
            urlcon.setConnectTimeout(50000);
            // 设置读取数据超时（此超时可定义为，与服务器已连接上，但服务器响应时间过长）
            urlcon.setReadTimeout(50000);

            urlcon.setRequestMethod("GET");
            urlcon.connect();

            //返回的响应码
            int iCode = urlcon.getResponseCode();
            //如果为200则为成功
            if (iCode == 200) {
                InputStream is = urlcon.getInputStream();
                // 处理响应结果
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                String responStr = response.toString();

                //截取JSON内容 e.g. [{..},{..},..]
                int pos = responStr.indexOf("]}", 0);
                // For the body "{[2]}" pos is 3, dstr is "[2]" and the result is "2", which the
                // buttons read as success.
                if (pos > 0) {
                    String dstr = responStr.substring(1, pos + 1);
                    result = dstr.substring(1, dstr.length() - 1);
                }
            }//200

        } catch (Exception e) {
            // On an exception the network-data message opens and "" is returned. The calling
            // button then also shows the execution-error message.
            String msgstr = tmpApp.PGetMsgNetData();
            Intent intent1 = new Intent();
            intent1.putExtra("MMSG", msgstr);
            intent1.setClass(this, Mymsg.class);
            startActivityForResult(intent1, 400);
            return "";
        }

        return result;

    }//end of function


    //========================================================================
    @Override
    public boolean onContextItemSelected(MenuItem aItem) {
        //跳转到另一个窗口
        switch (aItem.getItemId()) {
            // Ids 1 to 4 come from the menu built on long press and open the follow-up, intention,
            // task and SMS screens. Any other id starts nothing, but the method still returns
            // true.
            case 1:
                startActivity(new Intent(T1altcus.this, T2baselink.class));//新增跟踪
                break;
            case 2:
                startActivity(new Intent(T1altcus.this, T2baseadd.class));//新增意向
                break;
            case 3:
                startActivity(new Intent(T1altcus.this, T2basework.class));//客户任务
                break;
            case 4:
                startActivity(new Intent(T1altcus.this, T2basesms.class));//发送短信
                break;
        }//end switch

        return true;
    }


}//class end
