/*
 * Builds a screen for entering product lines, each with a quantity and a price, for the customer
 * number that MyApp.PGetKHBH returns, and then saving them with a payment amount. onCreate reads
 * the configuration string from MyApp, fills the views, loads the product, product-type and
 * payment lists through WebGetBaseCon, and then wires the listeners. Product picks, the add button
 * and focus changes call the price service WebGetBaseConP and the local calculator CuaJe. Batch
 * picks come back through onActivityResult. Every path that adds, deletes or saves rows reads or
 * rewrites the static string plist, whose rows have eight comma-separated fields, and the text of
 * t2_zje, which holds the running total. Each network helper sends a GET request, cuts the body
 * around a "]}" marker, and returns an empty string on failure; on an exception it also starts
 * Mymsg with the PGetMsgNetData text.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class T2basecons extends AppCompatActivity {

    /**
     * Application object cast in onCreate; it supplies the customer number, the configuration
     * string read by index (PGetCON), the server host, the credential parts appended to every
     * request, and the message texts passed to Mymsg.
     */
    private MyApp tmpApp;
    private EditText t2_date, t2_num, t2_znum, t2_pri, t2_ssje, t2_lq, t2_mon,t2_ms;
    private TextView t2_zje, t2_sy,t2_tesign;
    private LinearLayout t2_lesign;
    private Spinner t2_pro, t2_ptype,t2_stype;
    /**
     * s_pro holds the product spinner entries, which the listeners split on "_" and index at 0 and
     * 1. blist holds the raw ";" segments of the base-data response, zflist the extra payment
     * names from that response, s_type the final payment list, and cdis the rows handed to
     * T2bcAdapter.
     */
    private String[] s_pro, s_ptype, blist, zflist,s_type, cdis;
    private CheckBox t2_chk;
    /**
     * Date picker state; mMonth is zero-based as Calendar returns it, so every place that formats
     * it adds 1.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private EditText t2_qtext;
    private Button t2_qur, btn_add, btn_ctadd, btn_save,t2_besign;
    private ListView conlv;
    private TextView t2_khbh;
    private T2bcAdapter cAdapter;
    private ImageButton t2_back;
    /**
     * Static, so it is shared by every instance of this activity in the process. Rows are
     * separated by ";" and hold eight fields separated by ","; field 4 is the line amount that the
     * delete handler sums. onCreate clears it only after the base-data load has succeeded.
     */
    private static String plist;
    protected static final String TAG = "T2basecons";
    /**
     * lstheight is the screen height in pixels, used to size the list. CuaCon is set to 1 when a
     * quantity or price field gains focus, or when the server price undercuts the typed one; CuaJe
     * resets it to 0.
     */
    private int lstheight,CuaCon=0;
    /**
     * Pixel equivalent of 402dp, the vertical space reserved above the list; it is subtracted from
     * lstheight.
     */
    private float lsttop;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it sits ahead of the
        // layout inflation.
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2basecons);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        lstheight = outMetrics.heightPixels;
        // Converts 402dp to pixels with +0.5 for rounding. At density 2.0 this gives 804.5; with a
        // screen 1920 px high the list later gets (int)(1920 - 804.5) = 1115 px.
        lsttop = 402 * getResources().getDisplayMetrics().density + 0.5f;

        tmpApp = (MyApp) T2basecons.this.getApplication();
        try {
            String xt_khbh = tmpApp.PGetKHBH();
            String lt_khno= xt_khbh;
            // The header shows the name followed by the number in parentheses; lt_khno keeps the
            // bare number for the server calls below.
            xt_khbh = tmpApp.PGetNAME()+"("+xt_khbh+")";
            t2_khbh = (TextView) findViewById(R.id.t2_bco_khbh);
            t2_khbh.setText(xt_khbh);

            //获取当前系统时间
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // The date is built unpadded, for example year-3-5, with no leading zeros. The save
            // handler parses this same text.
            String nowDate=Integer.toString(mYear) + "-" + Integer.toString(mMonth + 1) + "-" + Integer.toString(mDay);
            t2_date = (EditText) findViewById(R.id.t2_bco_date);
            t2_date.setText(nowDate);
            // Character 27 of the configuration string decides whether the date can be edited. The
            // string must be at least 28 characters long, or substring throws and the catch below
            // ends setup.
            Boolean xt_enable=tmpApp.PGetCON().substring(27,28).equals("1");
            t2_date.setEnabled(xt_enable);

            t2_num = (EditText) findViewById(R.id.t2_bco_num);
            t2_num.setText("1");
            t2_znum = (EditText) findViewById(R.id.t2_bco_znum);
            t2_znum.setText("0");
            t2_pri = (EditText) findViewById(R.id.t2_bco_pri);
            t2_pri.setText("0");
            t2_ssje = (EditText) findViewById(R.id.t2_bco_ssje);
            t2_ssje.setText("0");
            t2_lq = (EditText) findViewById(R.id.t2_bco_lq);
            t2_lq.setText("0");
            t2_mon = (EditText) findViewById(R.id.t2_bco_mon);
            t2_mon.setText("0");
            t2_zje = (TextView) findViewById(R.id.t2_bco_zje);
            t2_zje.setText("0");
            t2_sy = (TextView) findViewById(R.id.t2_bco_sy);
            t2_sy.setText("0");
            t2_chk = (CheckBox) findViewById(R.id.t2_bco_chk);
            t2_chk.setChecked(false);
            // Character 26 enables t2_mon; character 25 enables both the unit price field and the
            // actual-amount field.
            xt_enable=tmpApp.PGetCON().substring(26,27).equals("1");
            t2_mon.setEnabled(xt_enable);
            xt_enable=tmpApp.PGetCON().substring(25,26).equals("1");
            t2_pri.setEnabled(xt_enable);
            t2_ssje.setEnabled(xt_enable);
            // An empty response is retried once. If the second call is empty too, "".split gives
            // one empty segment, and substring(0, 2) on it throws into the catch.
            String strResult = WebGetBaseCon(lt_khno);
            if (strResult.equals("")) {
                strResult = WebGetBaseCon(lt_khno);
            }
            String[] xt_split = strResult.split(";");
            blist = xt_split;
            String xt_tmp = "";
            String xt_split1 = "";
            String xt_split2 = "";
            // Each segment is sorted by its first two characters. A later segment with the same
            // prefix overwrites an earlier one, and segments with any other prefix are ignored.
            // Every segment must be at least two characters long.
            for (int i = 0; i < blist.length; i++) {
                String tmpleft = blist[i].substring(0, 2);
                if (tmpleft.equals("[1")) xt_tmp = blist[i];
                if (tmpleft.equals("[2")) xt_split1 = blist[i];
                if (tmpleft.equals("[3")) xt_split2 = blist[i];
            }
            // Removes three leading characters and one trailing character from each bucket. A
            // bucket that was never filled is "", so substring(3, -1) throws; all three prefixes
            // must therefore be present in the response.
            xt_tmp = xt_tmp.substring(3, xt_tmp.length() - 1);
            xt_split1 = xt_split1.substring(3, xt_split1.length() - 1);
            xt_split2 = xt_split2.substring(3, xt_split2.length() - 1);
            s_pro = xt_tmp.split(",");
            t2_pro = (Spinner) findViewById(R.id.t2_bco_pro);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_pro);
            t2_pro.setAdapter(adapter);
            s_ptype = xt_split1.split(",");
            t2_ptype = (Spinner) findViewById(R.id.t2_bco_ptype);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_ptype);
            t2_ptype.setAdapter(adapter2);
            // Five built-in payment names always come first, so their positions stay fixed. The
            // save handler relies on positions 1 and 3 of this list.
            String zf_prod = "现金,储值卡,银联卡,现金券,网上支付";
            if (xt_split2 != "") {
                zflist = xt_split2.split(",");
                // Server names are appended only when zf_prod does not already contain them. The
                // check is a substring test on the whole joined text, so a name that appears
                // inside an existing entry is skipped.
                for (int i = 0; i < zflist.length; i++) {
                    xt_tmp = zflist[i];
                    if (!zf_prod.contains(xt_tmp)) {
                        zf_prod = zf_prod + "," + xt_tmp;
                    }
                }
            }
            s_type = zf_prod.split(",");
            t2_stype = (Spinner) findViewById(R.id.t2_bco_stype);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_type);
            t2_stype.setAdapter(adapter3);

            xt_tmp="0";
            xt_khbh = tmpApp.PGetCON();
            // Character 40 is read only when the configuration string is longer than 40; otherwise
            // "0" is kept and the signing section stays hidden.
            if(xt_khbh.length()>40) xt_tmp = xt_khbh.substring(40, 41);
            t2_lesign = (LinearLayout) findViewById(R.id.t2_bco_lesign);
            if (xt_tmp.equals("2")) {
                t2_lesign.setVisibility(View.VISIBLE);
                // WebEsignChk with "1" returns an empty string when nothing is recorded for this
                // customer. The label text set here is compared literally by the save, sign and
                // status handlers.
                xt_tmp = WebEsignChk(lt_khno, "1");
                if (xt_tmp.equals("")) xt_tmp = "未进行风险告知";
                else xt_tmp = "已进行风险告知";
                t2_tesign = (TextView) findViewById(R.id.t2_bco_tesign);
                t2_tesign.setText(xt_tmp);
            } else {
                t2_lesign.setVisibility(View.GONE);
            }

           } catch (Exception e) {
            // Any exception during setup, such as a short configuration string or a malformed
            // response, starts Mymsg with the start-failure text and returns. In that case no
            // listeners are wired and plist is not cleared.
            String str = tmpApp.PGetMsgStart();
            Intent it = new Intent();
            it.putExtra("MMSG", str);
            it.setClass(T2basecons.this, Mymsg.class);
            startActivityForResult(it, 400);
            return;
        }

        //日期选项单击
        t2_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the managed-dialog mechanism; onCreateDialog builds the picker for this id.
                showDialog(DATE_DIALOG_ID);
            }
        });
        //产品类型选择
        t2_ptype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            // Spinner also reports its initial selection once laid out, so the product list from
            // the base response is replaced by the list for the first type as soon as the screen
            // appears. Setting a new adapter on t2_pro in turn fires the product listener and its
            // price lookup.
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    //按选中的产品类型查询该类型的产品
                    String str_typecode = t2_ptype.getSelectedItem().toString();
                    String strResult = WebGetTypeCon(str_typecode);
                    // The type response is a comma-separated list of product entries. An empty
                    // response yields a single empty entry.
                    s_pro = strResult.split(",");
                    t2_pro = (Spinner) findViewById(R.id.t2_bco_pro);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(T2basecons.this, R.layout.font_spinner, s_pro);
                    t2_pro.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //产品选择
        t2_pro.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // The part after "_" is sent as the product code for the price query. An entry
                    // without "_" makes index 1 throw, and the catch only logs the stack trace.
                    String xt_pcode = t2_pro.getSelectedItem().toString();     //当前选择的产品代码
                    String xt_splitpro[]=xt_pcode.split("_");
                    xt_pcode=xt_splitpro[1];
                    String xt_khbh = tmpApp.PGetKHBH();    //系统配置中的客户编号
                    String tmp_num = t2_num.getText().toString();
                    // A blank or zero quantity is replaced with 1 and written back, so the price
                    // query always carries a quantity of at least one.
                    if((tmp_num.equals(""))||(tmp_num.equals("0"))) tmp_num="1";
                    t2_num.setText(tmp_num);
                    t2_date=(EditText)findViewById(R.id.t2_bco_date);
                    String tmp_date=t2_date.getText().toString();     //当前选择日期
                    String strResult ="";
                    strResult = WebGetBaseConP(xt_khbh, xt_pcode, tmp_num,tmp_date);
                    String tmp_sy = "0";
                    // The price response has comma fields: 0 is the unit price and 2 is the
                    // balance, shown with ".00" removed ("300.00" becomes "300"). An empty
                    // response leaves the price field blank and the balance at "0".
                    if (!strResult.equals("")) {
                        String[] xt_split = strResult.split(",");
                        strResult=xt_split[0];
                        tmp_sy=xt_split[2].replace(".00", "");
                    }
                    t2_pri.setText(strResult);
                    t2_sy.setText(tmp_sy);
                    // Recomputes the actual amount from the new price, so the amount and price
                    // fields change together.
                    CuaJe();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //初始化产品列表
        plist = "";
        conlv = (ListView) findViewById(R.id.t2_bco_listview);
        ViewGroup.LayoutParams lp= conlv.getLayoutParams();
        // Fills the space below the fixed 402dp header; see the worked figures where lsttop is
        // set.
        lp.height=(int)(lstheight-lsttop);
        conlv.setLayoutParams(lp);
        //实现List的长按菜单点击事件
        conlv.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
            // Stores the pressed row index in tmpApp as text, for onContextItemSelected to read.
            // Returning false leaves the long press unconsumed, so the list goes on to open the
            // context menu whose single item, id 0, is registered here.
            public boolean onItemLongClick(AdapterView<?> liv, View view, int pos, long id) {
                String tmp_pos=Integer.toString(pos);
                tmpApp.PSetSEL(tmp_pos);
                conlv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        menu.add(0, 0, 0, "删除产品");
                    }
                });
                return false;
            }
        });
        //数量失去焦点时重新计算金额
        t2_num = (EditText) findViewById(R.id.t2_bco_num);
        // Gaining focus marks the amounts as needing recalculation. Losing focus runs CuaJe, so
        // the actual amount and the collected quantity follow every edit of the quantity, price or
        // gift-quantity field.
        t2_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    CuaCon =1;
                }else {
                    CuaJe();
                }
            }
        });
        //单价失去焦点时重新计算金额
        t2_pri = (EditText) findViewById(R.id.t2_bco_pri);
        // Same focus pattern as the quantity field; a new unit price changes the actual amount
        // through CuaJe.
        t2_pri.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    CuaCon =1;
                }else {
                    CuaJe();
                }
            }
        });
        //赠送数量失去焦点时重新计算金额
        t2_znum = (EditText) findViewById(R.id.t2_bco_znum);
        // The gift quantity does not affect the amount, but CuaJe uses it in the collected
        // quantity it may write.
        t2_znum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    CuaCon =1;
                }else {
                    CuaJe();
                }
            }
        });
        //产品查询
        t2_qur = (Button) findViewById(R.id.t2_bco_qur);
        t2_qur.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    //收缩键盘
                    hideKeyboard(v);
                    t2_qtext = (EditText) findViewById(R.id.t2_bco_qtext);
                    String xt_qtext = t2_qtext.getText().toString();
                    Log.i(TAG, "onClick: "+xt_qtext);
                    // The query text is URL-encoded inside WebGetQurCon. The new adapter fires the
                    // product listener, which prices the first result.
                    String strResult = WebGetQurCon(xt_qtext);
                    s_pro = strResult.split(",");
                    t2_pro = (Spinner) findViewById(R.id.t2_bco_pro);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(T2basecons.this, R.layout.font_spinner, s_pro);
                    t2_pro.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //点击单次添加
        btn_add = (Button) findViewById(R.id.t2_bco_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    //收缩键盘
                    hideKeyboard(v);
                    // A field that still has focus has not yet fired its focus-loss recalculation,
                    // so the amount is brought up to date here before it is read.
                    if(t2_num.hasFocus() || t2_pri.hasFocus() || t2_znum.hasFocus()) CuaJe(); //仍在输入的数量、单价先计算金额
                    //定义网络执行返回字符串
                    String strResult = "";
                    String xt_splittyp[];
                    String xt_pcode = t2_pro.getSelectedItem().toString();     //当前选择的产品
                    xt_splittyp=xt_pcode.split("_");
                    // Part 0 of the entry becomes field 1 of the row. Part 1 becomes field 0 and
                    // is also the code sent to the price service.
                    xt_pcode=xt_splittyp[0];
                    String xt_typecode = xt_splittyp[1];        //当前选择的产品代码
                    String xt_khbh = tmpApp.PGetKHBH();    //系统配置中的客户编号
                    String tmp_num = t2_num.getText().toString();
                    // Only a blank quantity becomes 1 here. Unlike the product listener, a typed 0
                    // is kept, and the check below catches a zero total.
                    if(tmp_num.equals("")) tmp_num="1";
                    t2_date=(EditText)findViewById(R.id.t2_bco_date);
                    String tmp_date=t2_date.getText().toString();     //当前选择日期
                    String ls_znum = t2_znum.getText().toString();  //赠送数量
                    if (ls_znum.equals("")) ls_znum = "0";
                    String ls_lq = t2_lq.getText().toString();     //领取数量
                    if (ls_lq.equals("")) ls_lq = "0";
                    float li_ginum=Float.parseFloat(tmp_num);
                    float li_znum=Float.parseFloat(ls_znum);
                    float li_lq=Float.parseFloat(ls_lq);

                    // Rejects a line whose paid quantity plus gift quantity is zero within 0.01;
                    // for example, quantity 2 with gift -2 is refused.
                    if (Math.abs(li_znum + li_ginum) < 0.01) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "数量错误");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    // The collected quantity may not exceed the total in absolute value. With
                    // quantity 2 and gift 1, a collected quantity of 4 is refused and 3 is
                    // allowed.
                    if ((Math.abs(li_lq) > Math.abs(li_znum+li_ginum))) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "领取数量错误");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    String tmp_pri = t2_pri.getText().toString();          //用户输入单价
                    if (tmp_pri.equals("")) tmp_pri="0";
                    float tmp_pri2=Float.parseFloat(tmp_pri);
                    String xt_zsl = "0";
                    if (t2_chk.isChecked()) xt_zsl = "1";
                    DecimalFormat df = new DecimalFormat("0.00");
                    String xt_rule = "0";
                    float tmp_je;
                    String xt_je;
                    String xt_yje;
                    // With the checkbox ticked the line is free: amount, original amount and price
                    // field all become "0" and no price query is made.
                    if (xt_zsl.equals("1")) {
                        tmp_je = 0;
                        xt_je = "0";
                        xt_yje = "0";
                    } else {
                        // Response field 0 is the unit price and field 1 is a factor multiplied by
                        // the quantity below. An empty response falls back to the typed price and
                        // leaves the factor at "0".
                        strResult = WebGetBaseConP(xt_khbh, xt_typecode, tmp_num,tmp_date);
                        if (!strResult.equals("")) {
                            String[] xt_split = strResult.split(",");
                            strResult = xt_split[0];
                            xt_rule = xt_split[1];
                        } else {
                            strResult = tmp_pri;
                        }
                        float tmp_realpro=Float.parseFloat(strResult); //实际商品价格
                        // The lower of the server price and the typed price wins. For a server
                        // price of 8 and a typed price of 10, "8.0" (Float.toString form) goes
                        // into the price field and CuaCon is set, so CuaJe recalculates the
                        // amount.
                        if (tmp_realpro <tmp_pri2) {
                            strResult = Float.toString(tmp_realpro);
                            CuaCon =1;
                        } else {
                            strResult = Float.toString(tmp_pri2);
                        }
                        t2_pri.setText(strResult);
                        if(CuaCon ==1){
                            CuaJe(); // 判断金额
                        }
                        // The original amount is quantity times the server factor. For quantity 2
                        // and factor 12 this formats as "24.00".
                        float num=Float.parseFloat(tmp_num) * Float.parseFloat(xt_rule);
                        t2_ssje = (EditText) findViewById(R.id.t2_bco_ssje);
                        // The line amount comes from the actual-amount field, that is, from the
                        // last CuaJe run or a manual edit, and not from the chosen price directly.
                        tmp_je=Float.parseFloat(t2_ssje.getText().toString());
                        xt_je = df.format(tmp_je);        //计算当前商品金额,并且转换成字符串
                        xt_yje = df.format(num);
                        // Row field 3 ends up holding the chosen unit price, not the factor.
                        xt_rule = strResult;
                    }
                    // Row layout: code, second entry part, quantity, unit price, line amount, gift
                    // quantity, original amount, collected quantity.
                    if (plist.equals(""))
                        plist = xt_typecode + "," + xt_pcode + "," + tmp_num + "," + xt_rule + "," +
                                xt_je + "," + ls_znum + "," + xt_yje + "," + ls_lq;
                    else
                        plist = plist + ";" + xt_typecode + "," + xt_pcode + "," + tmp_num + "," + xt_rule + "," +
                                xt_je + "," + ls_znum + "," + xt_yje + "," + ls_lq;
                    cdis = plist.split(";");
                    strResult = t2_zje.getText().toString(); //获取原有总金额
                    // Adds only this line's amount to the total already displayed; a free line
                    // adds 0.
                    tmp_je= Float.parseFloat(strResult)+tmp_je;
                    strResult = df.format(tmp_je);        //计算当前总金额,并且转换成字符串
                    t2_zje.setText(strResult);
                    conlv = (ListView) findViewById(R.id.t2_bco_listview);
                    // The adapter is rebuilt from the whole plist each time rather than appended
                    // to.
                    cAdapter = new T2bcAdapter(T2basecons.this, cdis);
                    conlv.setAdapter(cAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //批量采购
        btn_ctadd = (Button) findViewById(R.id.t2_bco_ctadd);
        btn_ctadd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent;
                intent = new Intent();
                intent.setClass(T2basecons.this, T2baseconsctype.class);
                // Request code 1; the picks return through onActivityResult as the MEVAL extra.
                startActivityForResult(intent, 1);
            }
        });
        //点击保存事件
        btn_save = (Button) findViewById(R.id.t2_bco_ok);
        btn_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    hideKeyboard(v);
                    String xt_tmp="0";
                    String xt_tmp2 = tmpApp.PGetCON();
                    // When configuration character 40 is "2", saving is blocked until the signing
                    // label no longer shows the not-informed text set in onCreate or by the status
                    // check.
                    if(xt_tmp2.length()>40) xt_tmp = xt_tmp2.substring(40, 41);
                    t2_tesign =  (TextView) findViewById(R.id.t2_bco_tesign);
                    xt_tmp2 = t2_tesign.getText().toString();
                    if (xt_tmp.equals("2") && xt_tmp2.equals("未进行风险告知")) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", xt_tmp2);
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    t2_date=(EditText)findViewById(R.id.t2_bco_date);
                    String xt_date=t2_date.getText().toString();
                    // Saving requires at least one row and a non-blank date.
                    if(plist.equals("")||xt_date.equals("")){
                        String str = tmpApp.PGetMsgInputChk();
                        Intent it = new Intent();
                        it.putExtra("MMSG", str);
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    //购买日期不能晚于当前时间
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date skrq=null;
                    try {
                        skrq=formatter.parse(xt_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date ampm=new Date();
                    // A date later than the current moment is refused; today's date parses to
                    // midnight and passes.
                    if(ampm.before(skrq)) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "购买日期错误");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    // ChkDelcon returns "1" when the server reports the date as closed, and saving
                    // stops there.
                    xt_tmp2 = ChkDelcon(xt_date);
                    if (xt_tmp2.equals("1")) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "已封账");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    t2_stype=(Spinner)findViewById(R.id.t2_bco_stype);
                    // The payment type is sent as the spinner position, not its label, which is
                    // why the fixed names must keep their order.
                    String strPtype = Integer.toString(t2_stype.getSelectedItemPosition());
                    t2_mon=(EditText)findViewById(R.id.t2_bco_mon);
                    String strMon = t2_mon.getText().toString();
                    strMon = tmpApp.CheckCom(strMon);
                    if (strMon.equals("")) strMon = "0";
                    t2_zje = (TextView) findViewById(R.id.t2_bco_zje);
                    // xt_tmp2 now holds the total text; it is checked below and then sent as PJE.
                    xt_tmp2 = t2_zje.getText().toString();
                    float tmp_pri2=Float.parseFloat(xt_tmp2);
                    float tmp_mon =Float.parseFloat(strMon);
                    // The collected amount may not exceed the total in absolute value: 120 is
                    // refused against a total of 100.
                    if(Math.abs(tmp_mon)>Math.abs(tmp_pri2)){
                        Intent it = new Intent();
                        it.putExtra("MMSG", "收款金额错误");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                        // For payment positions 1 and 3, the collected amount must also not exceed
                        // the balance shown in t2_sy, which the product listener filled.
                        if ((strPtype.equals("1")||strPtype.equals("3"))
                                &&(tmp_mon>Float.parseFloat(t2_sy.getText().toString()))){
                            Intent it = new Intent();
                            it.putExtra("MMSG", "储值不足");
                            it.setClass(T2basecons.this, Mymsg.class);
                            startActivityForResult(it, 400);
                            return;
                        }
                    t2_ms=(EditText)findViewById(R.id.t2_bco_ms);
                    String strMs = t2_ms.getText().toString();
                    strMs=tmpApp.CheckCom(strMs);
                    String xt_khbh= tmpApp.PGetKHBH();
                    String ls_typ[],ls_lst,ls_spro[];
                    ls_lst="";
                    // Reorders each row for the server as fields 0,2,3,5,6,7,4 joined by "$", with
                    // rows joined by "$$". The row A,B,2,8.0,16.00,0,24.00,2 becomes
                    // A$2$8.0$0$24.00$2$16.00.
                    ls_typ=plist.split(";");
                       for (int i=0;i<ls_typ.length;i++){
                            ls_spro=ls_typ[i].split(",");
                           if(ls_lst.equals("")) ls_lst=ls_spro[0]+"$"+ls_spro[2]+"$"+ls_spro[3]+"$"+ls_spro[5]+
                                   "$"+ls_spro[6]+"$"+ls_spro[7]+"$"+ls_spro[4];
                           else ls_lst=ls_lst+"$$"+ls_spro[0]+"$"+ls_spro[2]+"$"+ls_spro[3]+"$"+ls_spro[5]+
                                   "$"+ls_spro[6]+"$"+ls_spro[7]+"$"+ls_spro[4];
                       }

                   // The button stays disabled during the request so a second tap cannot resend.
                   // It is enabled again only on failure; success closes the screen.
                   btn_save.setEnabled(false);
                  //将相关数据传入服务器进行数据添加
                  String strResult = "";
                  strResult = WebSetCons(xt_khbh, xt_date, ls_lst,strMon,strMs,strPtype,xt_tmp2);
                  // Only the reply "2" counts as success. Any other text, including the empty
                  // result of a network exception, re-enables saving and shows the execution-error
                  // text.
                  if (strResult.equals("2")) {
                      Toast toast = Toast.makeText(T2basecons.this, "保存成功", Toast.LENGTH_LONG);
                      toast.show();
                      finish();
                  } else {
                      btn_save.setEnabled(true);
                      String str = tmpApp.PGetMsgExecErr();
                      Intent it = new Intent();
                      it.putExtra("MMSG", str);
                      it.setClass(T2basecons.this, Mymsg.class);
                      startActivityForResult(it, 400);
                      return;
                  }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //图片退出按钮
        t2_back = (ImageButton) findViewById(R.id.t2_bco_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
        //电子合同签名按钮事件
        t2_besign=(Button)findViewById(R.id.t2_bco_besign);
        t2_besign.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    t2_tesign=(TextView)findViewById(R.id.t2_bco_tesign);
                    String tmp_tesign=t2_tesign.getText().toString();
                    // Any label other than the exact not-informed text means signing is done or
                    // pending, so the button is disabled and nothing is sent.
                    if(!tmp_tesign.equals("未进行风险告知")){
                        Intent it = new Intent();
                        it.putExtra("MMSG", "合同已签署或等待客户签署");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        t2_besign.setEnabled(false);
                        return;
                    }

                    String midstr=tmpApp.PGetKHBH();
                    String strResult=GetCusId(midstr);
                    // The customer id is tried first and the account lookup is a fallback; both
                    // being empty stops the flow. A network exception inside either helper has
                    // already started its own Mymsg before this one.
                    if (strResult.equals("")) strResult=GetCusAccount(midstr);
                    if (strResult.equals("")) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "顾客未认证且手机号未填写");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    // An empty file id from GetCusMsg stops the flow before any signing request is
                    // made.
                    String strFileId=GetCusMsg(midstr);
                    if (strFileId.equals("")) {
                        Intent it = new Intent();
                        it.putExtra("MMSG", "合同文件正在更新转换中，请稍后再试");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                        return;
                    }
                    // The button is disabled before StartSign and re-enabled only when that call
                    // returns an empty string.
                    t2_besign.setEnabled(false);
                    String strResult2=StartSign(midstr,strFileId);
                    if(strResult2.equals("")){
                        t2_besign.setEnabled(true);
                        Intent it = new Intent();
                        it.putExtra("MMSG", "启动签署流程出错");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                    }else{
                        Intent it = new Intent();
                        it.putExtra("MMSG", "合同签署已发出，正等待客户签署");
                        it.setClass(T2basecons.this, Mymsg.class);
                        startActivityForResult(it, 400);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //检查是否已进行风险告知并更新状态
        t2_tesign=(TextView)findViewById(R.id.t2_bco_tesign);
        t2_tesign.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                // Re-queries the status only while the label still shows the not-informed text.
                // Once it is informed, the sign button is disabled and the server is not asked
                // again.
                String xt_tmp=null;
                t2_besign=(Button)findViewById(R.id.t2_bco_besign);
                t2_tesign=(TextView)findViewById(R.id.t2_bco_tesign);
                String tmp_tesign=t2_tesign.getText().toString();
                if(tmp_tesign.equals("已进行风险告知")){
                    t2_besign.setEnabled(false);
                    return;
                }
                String midstr=tmpApp.PGetKHBH();
                xt_tmp=WebEsignChk(midstr,"1");
                if(xt_tmp.equals("")) t2_tesign.setText("未进行风险告知");
                else {
                    t2_besign.setEnabled(false);
                    t2_tesign.setText("已进行风险告知");
                }
            }
        });
        //点击剩余金额，跳转到明细
        t2_sy=(TextView)findViewById(R.id.t2_bco_sy);
        t2_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" and "0.00" both count as no balance; any other text opens T2cardflowmem.
                String str=t2_sy.getText().toString();
                if(str.equals("0.00")) str="0";
                Boolean ls_tmp=str.equals("0");
                if(!ls_tmp) {
                    Intent it = new Intent(T2basecons.this, T2cardflowmem.class);
                    startActivity(it);
                }
            }
        });
    }
    //获取Activity返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        // Only resultCode is checked, not requestCode. Any child that finishes with RESULT_OK
        // reaches this parsing; a missing MEVAL makes getString return null, and the split then
        // throws into the catch.
        if(resultCode == RESULT_OK){
            try {
                String xt_tmp = data.getExtras().getString("MEVAL");    //实现产品多项选择
                String xt_list[], xt_list1[], tmpN = "";    //字符串操作变量
                float abc = 0;
                DecimalFormat df = new DecimalFormat("0.00");

                // Items are separated by "_" and their fields by "$": code, quantity, rule, name,
                // price, second price. split always returns at least one element, so the length
                // test always passes.
                xt_list = xt_tmp.split("_");
                if (xt_list.length > 0) {
                    xt_tmp = t2_zje.getText().toString();
                    abc = Float.parseFloat(xt_tmp);
                    for (int i = 0; i < xt_list.length; i++) {
                        xt_list1 = xt_list[i].split("\\$");
                        //获取产品代码、数量、折扣、名称以及两个单价
                        String p_code = xt_list1[0];
                        String p_num = xt_list1[1];
                        String p_rule = xt_list1[2];
                        String p_name = xt_list1[3];
                        String P_pri = xt_list1[4];
                        String P_pri2 = xt_list1[5];
                        float p_price = Float.parseFloat(P_pri);
                        float p_price2 = Float.parseFloat(P_pri2);
                        float p_rule_p = Float.parseFloat(p_rule);
                        float p_num2 = Float.parseFloat(p_num);
                        // The unit price is price times rule divided by 100. For price 50, rule 80
                        // and quantity 3, the unit is "40.00", the line amount "120.00" and p_je
                        // "180.0" from a second price of 60.
                        float tmp_num = p_price * p_rule_p / 100;
                        tmpN = df.format(tmp_num);
                        tmp_num = tmp_num * p_num2;
                        P_pri = df.format(tmp_num);
                        String p_je = Float.toString(p_price2 * p_num2);
                        if (plist.equals("")) {
                            // Row order matches the add button: code, name, quantity, unit, line
                            // amount, gift 0, original amount, and the quantity again as collected
                            // quantity.
                            plist = p_code + "," + p_name + "," + p_num + "," + tmpN + "," + P_pri + ",0," + p_je + "," + p_num;
                        }
                        else {
                            plist = plist + ";" +p_code + "," + p_name + "," + p_num + "," + tmpN + "," + P_pri + ",0," + p_je + "," + p_num;
                        }
                        cdis = plist.split(";");
                        // The running total starts from the displayed total and grows by each line
                        // amount; it is written back once after the loop.
                        abc=abc +tmp_num;
                    }
                    tmpN = df.format(abc);
                    t2_zje.setText(tmpN);
                    conlv = (ListView) findViewById(R.id.t2_bco_listview);
                    cAdapter = new T2bcAdapter(T2basecons.this, cdis);
                    conlv.setAdapter(cAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //根据数量与单价计算金额
    private void CuaJe(){
        String xt_num=t2_num.getText().toString();
        if(xt_num.equals("")) xt_num="0";
        String xt_znum=t2_znum.getText().toString();
        if(xt_znum.equals("")) xt_znum="0";
        String xt_pri=t2_pri.getText().toString();
        if(xt_pri.equals("")) xt_pri="0";
        float pri2=Float.parseFloat(xt_pri);
        float num=Float.parseFloat(xt_num);
        float znum=Float.parseFloat(xt_znum);
        DecimalFormat df = new DecimalFormat("0.00");
        xt_pri= df.format(pri2*num);
        xt_num= df.format(num+znum).replace(".00","");
        t2_ssje=(EditText)findViewById(R.id.t2_bco_ssje);
        t2_ssje.setText(xt_pri);
        String xt_con= tmpApp.PGetCON();
        String xt_lq="0";
        // Character 39 of the configuration string is read only when the string is longer than 39.
        // Only "0", which is also the default, lets CuaJe overwrite the collected quantity.
        if(xt_con.length()>39)
            xt_lq=xt_con.substring(39, 40);
        t2_lq=(EditText)findViewById(R.id.t2_bco_lq);
        if(xt_lq.equals("0"))
            t2_lq.setText(xt_num);
        // Clears the recalculation flag so the add button does not run CuaJe a second time.
        CuaCon =0;
    }

    //删除产品数据
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 0 is the only menu entry added by the long-press listener.
        int tmpid=item.getItemId();
        String strPos;
        int tmpPos=0;
        if (tmpid == 0) {
            strPos=tmpApp.PGetSEL();
            if(strPos.equals("")) strPos="0";
            // The index saved at long-press time picks the row to drop; a blank index means row 0.
            tmpPos = Integer.parseInt(strPos);
            // Rebuilds plist from every row except the chosen one, keeping the order of the rest.
            String[] ls_rows=plist.split(";");
            plist="";
            if (ls_rows.length > 0) {
                for (int i = 0; i < ls_rows.length; i++) {
                    if (i != tmpPos) {
                        if (plist.equals("")) plist = ls_rows[i];
                        else plist = plist + ";" + ls_rows[i];
                    }
                }
            }
            strPos=plist;
            String xt_zje="0.00";
            DecimalFormat df = new DecimalFormat("0.00");
            float MyJe=0;
            // When the list is empty, one row of eight blank fields keeps the list showing a line,
            // while plist itself stays empty so saving still reports missing input.
            if(plist.equals("")) {
                //列表为空时显示一行空白
                strPos=" , , , , , , , ";
            }else {
                ls_rows=plist.split(";");
                for (int i = 0; i < ls_rows.length; i++) {
                    // The total is recomputed from field 4 of every remaining row instead of
                    // subtracting the removed amount.
                    String xt_je=ls_rows[i].split(",")[4];
                    if(!(xt_je.equals(" ")))
                        MyJe=MyJe+Float.parseFloat(xt_je);
                }
                xt_zje = df.format(MyJe);
            }
            t2_zje = (TextView) findViewById(R.id.t2_bco_zje);
            t2_zje.setText(xt_zje);
            cdis=strPos.split(";");
            conlv = (ListView) findViewById(R.id.t2_bco_listview);
            cAdapter = new T2bcAdapter(this, cdis);
            conlv.setAdapter(cAdapter);
        }
        return true;
    }
    //定义接口验证的Token
    private String GetBaseToken(){
        final Calendar c = Calendar.getInstance();
        int mMonth = c.get(Calendar.MONTH)+1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int tmpint=mMonth*137+mDay*193+mMonth*mDay*37+mDay*197*mMonth*173;
        String strtmp=Integer.toString(tmpint%100000);
        return strtmp;
    }

    //获取客户编号
    private String GetCusId(String pm_khno){
        String strResult="";
        String strURL="";
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        // The customer number is placed in the URL unencoded. RndID adds a value from 0 to 9999,
        // so each request differs.
        strURL = "http://" + midstr + "/WeLinkes/GetCusSn.ashx?KHBH="+pm_khno+"&UCHK="+
                GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                // Cuts the reply down to its inner text. For {[abc]}, "]}" is at index 5,
                // substring(1, 6) gives [abc], and the second cut gives abc. A reply starting with
                // "]}" gives pos 0 and is treated as empty.
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //获取客户系统账号
    private String GetCusAccount(String pm_khno){
        String strResult="";
        String strURL="";
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        strURL = "http://" + midstr + "/WeLinkes/GetCusAccount.ashx?KHBH="+pm_khno+"&UCHK="+
                GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //获取电子合同的文件ID
    private String GetCusMsg(String pm_khno){
        String strResult="";
        String strURL="";
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        strURL = "http://" + midstr + "/WeLinkes/GetFileTempMsg.ashx?KHBH="+pm_khno+"&UCHK="+
                 GetBaseToken()+"&PCON=1&RndID="+Integer.toString(tmpid);
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
                midstr = tmpApp.PGetMsgNetData();
                Intent it = new Intent();
                it.putExtra("MMSG", midstr);
                it.setClass(this, Mymsg.class);
                startActivityForResult(it, 400);
                return "";
        }
        return strResult;
    }
    //发起电子合同签署
    private String StartSign(String pm_khno,String pm_fid){
        String strResult="";
        String strURL="";
        String midstr = tmpApp.PGetUrl();
        Random rd = new Random();
        int tmpid=rd.nextInt(10000);
        strURL = "http://" + midstr + "/WeLinkes/StartSign.ashx?KHBH="+pm_khno+"&FILEID="+
                pm_fid+"&PLINK=msg"+"&UCHK="+GetBaseToken()+"&RndID="+Integer.toString(tmpid);
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //webserivice获取顾客类型和产品信息
    private String WebGetBaseCon(String KH) {
        String strResult = "";
        String strURL = "";
        // The DCODE value from MyApp comes first, and the credential parameters, customer number
        // and RndID are appended to it. All of it follows "DCODE=" in the final URL.
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        // Codes longer than nine characters are sent from index 8 onward, so a 12-character code
        // sends its last 4 characters. Shorter codes are sent whole.
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&KHBH=" + KH;
        Random rd = new Random();
        int tmpid = rd.nextInt(10000);
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/T2BaseconsGet.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    // Only the leading character is dropped here; {[1...]} becomes [1...], and the
                    // bucket parsing in onCreate removes the remaining wrapper characters.
                    sTemp = sTemp.substring(1, pos + 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //隐藏键盘
    private void hideKeyboard(View v) {
        // HIDE_NOT_ALWAYS hides the keyboard only if it was not forced open; the null check covers
        // a missing service.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //查询方式查询产品类型
    private String WebGetTypeCon(String TypeCode) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&STYPE=" + GetURLCode(TypeCode);
        Random rd = new Random();
        int tmpid = rd.nextInt(10000);
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/T2BaseconstypeGet.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //webserivice根据商品汉字获取商品代码
    private String WebGetQurCon(String QurTxt) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&QTEXT=" + GetURLCode(QurTxt);
        Random rd = new Random();
        int tmpid = rd.nextInt(10000);
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/T2BaseconQurGet.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //webserivice获取顾客类型和产品信息的价格和折扣
    private String WebGetBaseConP(String KH, String ProCode,String NUM,String DAT) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&KHBH=" + KH;
        strURL = strURL + "&PCODE=" + ProCode;
        strURL = strURL + "&PNUM=" + NUM;
        strURL = strURL + "&PDAT=" + DAT;
        Random rd = new Random();
        int tmpid = rd.nextInt(10000);
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/T2BaseconspriGet.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //中文处理
    private String GetURLCode(String urlstr) {
        String strResult = "";
        try {
            strResult = URLEncoder.encode(urlstr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strResult;
    }

    //保存数据
    private String WebSetCons(String KID, String GMDAT, String GLST,String PMON,String PMS,String STYPE,String PJE) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&KID=" + KID;
        strURL = strURL + "&GMDAT=" + GMDAT + "&GLST=" + GLST;
        strURL = strURL + "&PMON=" + PMON + "&PMS=" + GetURLCode(PMS);
        strURL = strURL + "&STYPE=" + STYPE + "&PJE=" + PJE;
        Random rd = new Random();
        int tmpid = rd.nextInt(10000);
        midstr = tmpApp.PGetUrl();
        // RndID is placed before DCODE here, while the other helpers append it inside the DCODE
        // text.
        strURL = "http://" + midstr + "/mp/T2BaseCons.aspx?RndID=" + Integer.toString(tmpid) + "&DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //查询是否填写风险告知书
    private String WebEsignChk(String KH, String BCUS) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&KHBH=" + KH + "&BCUS=" + BCUS;
        Random rd = new Random(10000);
        int tmpid = rd.nextInt();
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/T2EsignChk.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
    //更新日期显示
    private void updateDisplay() {
        // Writes the picked date in the same unpadded year-month-day form that onCreate uses, with
        // the zero-based month increased by 1.
        t2_date.setText(new StringBuilder().append(mYear).append("-")
                .append(mMonth + 1).append("-").append(mDay));
    }
    /**
     * Id passed to showDialog by the date field's click listener.
     */
    static final int DATE_DIALOG_ID = 0;
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
    /**
     * Stores the picked values and refreshes the date text; the save handler reads that text, not
     * the fields.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            //更新日期
            updateDisplay();
        }
    };
    //查询该日期是否已封账
    private String ChkDelcon(String PGMRQ) {
        String strResult = "";
        String strURL = "";
        String midstr = tmpApp.PGetDCODE();
        strURL = midstr;
        midstr = tmpApp.PGetPcode();
        if (midstr.length() > 9) midstr = midstr.substring(8);
        strURL = strURL + "&UID=" + midstr;
        midstr = tmpApp.PGetSecond();
        strURL = strURL + "&UCHK=" + midstr;
        midstr = tmpApp.PGetDTOK();
        strURL = strURL + "&UTOK=" + midstr;
        strURL = strURL + "&PGMRQ=" + PGMRQ;
        Random rd = new Random(10000);
        int tmpid = rd.nextInt();
        strURL = strURL + "&RndID=" + Integer.toString(tmpid);
        midstr = tmpApp.PGetUrl();
        strURL = "http://" + midstr + "/mp/ChkDelcon.aspx?DCODE=" + strURL;
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == 200) {
                //得到输入流
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String sTemp = response.toString();
                int pos = sTemp.indexOf("]}", 0);
                if (pos > 0) {
                    sTemp = sTemp.substring(1, pos + 1);
                    sTemp = sTemp.substring(1, sTemp.length() - 1);
                    strResult = sTemp;
                }
            }

        } catch (Exception e) {
            midstr = tmpApp.PGetMsgNetData();
            Intent it = new Intent();
            it.putExtra("MMSG", midstr);
            it.setClass(this, Mymsg.class);
            startActivityForResult(it, 400);
            return "";
        }
        return strResult;
    }
}
