/*
 * Records a sales order on a form. On startup it fetches the customer, product and payment-type
 * lists from HTTP endpoints. Typed text narrows the customer and product spinners, and each
 * product pick fetches that customer's price for it. "Add" checks the quantity, works out the line
 * amount and appends the line to the static string plist, and a long-press context menu removes a
 * line. Save validates the header, reformats plist into a "$"-delimited list and sends everything
 * in one GET request, closing the screen only when the server answers "2". CuaJe is the one place
 * amounts are recalculated, and the CuaCon flag tells the add handler whether a recalculation is
 * still pending.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/**
 * All form state lives in fields, because the anonymous listeners created in onCreate read and
 * overwrite the same views, arrays and plist.
 */
public class T1speed extends AppCompatActivity {
    /**
     * Passed to showDialog by the date field's key listener and matched in onCreateDialog to build
     * the date picker.
     */
    static final int DATE_DIALOG_ID=0;
    /**
     * The arrays the customer and product spinners actually show; at startup each holds at most
     * the first 10 entries, and the filter watchers replace them with the current matches.
     */
    private String[] s_cus,s_pro;
    /**
     * Full comma-split lists as returned by the server; the filter watchers always search these,
     * never the shortened spinner arrays.
     */
    private String[] cuslist,prolist;
    private MyApp tmpApp;
    private Spinner t1_skhbh,t1_pro;
    private Spinner t1_stype;
    private TextView t1_khbh;
    private EditText t1_qtext;
    private Button btn_save,btn_add;
    private ImageButton t1_back;
    private EditText t1_date,t1_num,t1_znum,t1_pri,t1_ssje,t1_lq,t1_mon,t1_ms;
    private CheckBox t1_chk;
    private TextView t1_zje,t1_sy;
    private LinearLayout t2_lesign;
    private ListView conlv;
    /**
     * Order lines joined by ";", each line being pcode,pname,snum,jprice,jpri,stnum,adje,sknum;
     * static, so it is shared by every instance of the screen, and onCreate resets it to an empty
     * string.
     */
    private static String plist;
    private T2bcAdapter cAdapter;
    /**
     * cdis is plist split into lines for T2bcAdapter; blist has no use in this class.
     */
    private String[] blist,cdis;
    /**
     * s_type backs the payment-type spinner, and its position index is what save sends as STYPE,
     * so the order of its entries matters.
     */
    private String[] zflist,s_type;
    protected static final String TAG="T1speed";
    /**
     * Screen height in pixels and the pixel height of the fixed area above the list; the list gets
     * the difference.
     */
    private int lstheight;
    private float lsttop;
    /**
     * Set to 1 when a quantity, price or gift field gains focus, or when the add handler lowers
     * the price; CuaJe resets it to 0.
     */
    private int CuaCon=0;
    /**
     * Date shown in the date field; mMonth is zero-based, as Calendar returns it and
     * DatePickerDialog expects.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1speed);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);//动态取屏幕高度；
        lstheight = metrics.heightPixels;//显示高度:像素个数
        // Converts 402dp to pixels with +0.5 for rounding; at density 2.0 this is 804.5, so on a
        // 1920-pixel screen the list later gets (int)(1920-804.5) = 1115 pixels.
        lsttop=402*this.getResources().getDisplayMetrics().density + 0.5f;//标题底部信息
        tmpApp=(MyApp) getApplication();
        try {
            Calendar tc=Calendar.getInstance();
            mYear=tc.get(Calendar.YEAR);
            mMonth=tc.get(Calendar.MONTH);
            mDay=tc.get(Calendar.DAY_OF_MONTH);
            // Month is shifted by one because Calendar.MONTH counts from 0; parts are not
            // zero-padded, so a single-digit month or day produces one digit.
            String str_2=Integer.toString(mYear)+"-"+Integer.toString(mMonth+1)+"-"+Integer.toString(mDay);

            t1_date=(EditText) findViewById(R.id.t1_sp_date);
            t1_date.setText(str_2);
            // The character at index 27 of the PGetCON string must be "1" for the date to be
            // editable; a string shorter than 28 characters throws here and lands in the catch
            // below.
            boolean tflen=tmpApp.PGetCON().substring(27,28).equals("1");
            t1_date.setEnabled(tflen);
            t1_num=(EditText) findViewById(R.id.t1_sp_num);t1_num.setText("1");
            t1_znum=(EditText) findViewById(R.id.t1_sp_znum);t1_znum.setText("0");
            t1_pri=(EditText) findViewById(R.id.t1_sp_pri);t1_pri.setText("0");
            t1_ssje=(EditText) findViewById(R.id.t1_sp_ssje);t1_ssje.setText("0");
            t1_lq=(EditText) findViewById(R.id.t1_sp_lq);t1_lq.setText("0");
            t1_mon=(EditText) findViewById(R.id.t1_sp_mon);t1_mon.setText("0");
            t1_zje=(TextView) findViewById(R.id.t1_sp_zje);t1_zje.setText("0");
            t1_sy=(TextView)findViewById(R.id.t1_sp_sy);t1_sy.setText("0");

            t1_chk=(CheckBox)findViewById(R.id.t1_sp_chk);t1_chk.setChecked(false);
            // Index 26 of the same string controls the collected-amount field, and index 25
            // controls both the unit price and line-amount fields.
            tflen=tmpApp.PGetCON().substring(26,27).equals("1");
            t1_mon.setEnabled(tflen);
            tflen=tmpApp.PGetCON().substring(25,26).equals("1");
            t1_pri.setEnabled(tflen);
            t1_ssje.setEnabled(tflen);
            // The reply is one comma-separated string; an empty reply splits into a single empty
            // element, so the spinner then shows one blank entry.
            String tmpstr=WebGetCus();//客户名称
            cuslist=tmpstr.split(",");
            // Only the first 10 names go to the spinner; for example 25 customers give a 10-entry
            // s_cus while cuslist keeps all 25.
            int mlen=cuslist.length;if(mlen>10){mlen=10;}//默认10
            tmpstr="";if(mlen>0){tmpstr=cuslist[0];}
            for(int k=1;k<mlen;k++){tmpstr=tmpstr+","+cuslist[k];}
            s_cus=tmpstr.split(",");
            tmpstr=WebGetPro();//产品
            prolist=tmpstr.split(",");
            mlen=prolist.length;if(mlen>10){mlen=10;}//默认10
            tmpstr="";if(mlen>0){tmpstr=prolist[0];}
            for(int k=1;k<mlen;k++){tmpstr=tmpstr+","+prolist[k];}
            s_pro=tmpstr.split(",");
            // Five fixed payment types come first; server types are appended only when indexOf
            // finds no match in the text so far, so a server type that is a substring of an
            // existing entry is skipped too.
            tmpstr="现金,储值卡,银联卡,现金券,网上支付";
            String zfstr=WebGetZftype();
            if(zfstr!=""){
                zflist=zfstr.split(",");
                for(int k=0;k<zflist.length;k++){
                    String tmp=zflist[k];
                    if(tmpstr.indexOf(tmp)<0){tmpstr=tmpstr+","+tmp;}
                }
            }
            s_type=tmpstr.split(",");//销售方式
            t1_stype=(Spinner)findViewById(R.id.t1_sp_stype);
            // Positions in this adapter become the STYPE value on save, where positions 1 and 3
            // trigger the balance check.
            ArrayAdapter listAdapter=new ArrayAdapter<String>(this,R.layout.font_spinner,s_type);
            t1_stype.setAdapter(listAdapter);
        }catch (Exception e) {
            String mymsg=tmpApp.PGetMsgStart();//	启动系统错误
            Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//报错
            mintent.setClass(this ,Mymsg.class);startActivityForResult(mintent,400);
            return;}
        // Any key event on the date field opens the date picker; returning false lets the key
        // event continue to the field as well.
        t1_date.setOnKeyListener(new Button.OnKeyListener() {
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {showDialog(DATE_DIALOG_ID);return false;}
        });
        plist="";
        conlv=(ListView)findViewById(R.id.t1_sp_listview);
        ViewGroup.LayoutParams params = conlv.getLayoutParams();
        // Height left below the fixed header area, applied directly to the list's layout params.
        int pilst=(int)(lstheight-lsttop);
        params.height = (int)pilst ;
        conlv.setLayoutParams(params);
        // The pressed row index is stored in MyApp through PSetSEL. Returning false lets the long
        // click go on to open the context menu, whose single item (id 0) is handled by
        // onContextItemSelected.
        conlv.setOnItemLongClickListener(new  AdapterView.OnItemLongClickListener() {//长按删除行
            public boolean onItemLongClick( AdapterView<?> parent, View view, int position,long id){ //长按操作
                String strpos=Integer.toString(position);
                tmpApp.PSetSEL(strpos);
                conlv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
                        menu.add(0,0,0, "删除产品");
                    }
                });return false;
            }
        });
        t1_num=(EditText) findViewById(R.id.t1_sp_num);
        // Gaining focus only marks a pending recalculation; losing focus runs CuaJe so the line
        // amount follows the new quantity.
        t1_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {//数量
            public void onFocusChange(View v, boolean hasFocus){
                if (hasFocus) {CuaCon=1;}else{CuaJe();}
            }
        });
        t1_pri=(EditText) findViewById(R.id.t1_sp_pri);
        t1_pri.setOnFocusChangeListener(new View.OnFocusChangeListener() {//单价
            public void onFocusChange(View v, boolean hasFocus){
                if (hasFocus) {CuaCon=1;}else{CuaJe();}
            }
        });
        t1_znum=(EditText) findViewById(R.id.t1_sp_znum);
        t1_znum.setOnFocusChangeListener(new View.OnFocusChangeListener() {//赠送
            public void onFocusChange(View v, boolean hasFocus){
                if (hasFocus) {CuaCon=1;}else{CuaJe();}
            }
        });
        t1_skhbh=(Spinner) findViewById(R.id.t1_sp_skhbh);//客户
        // Shows the first 10 customers until the user types in the customer short-name field.
        ArrayAdapter listAdapter=new ArrayAdapter<String>(this,R.layout.font_spinner,s_cus);
        t1_skhbh.setAdapter(listAdapter);
        t1_khbh=(EditText) findViewById(R.id.t1_sp_khbh);
        t1_khbh.addTextChangedListener(new TextWatcher() {//输入客户短名
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the spinner from every customer whose text contains the typed string.
                // The first match always goes in and nine more are added while pj < 10, so at most
                // 10 entries appear. With no match the spinner holds one empty entry.
                String mstr=t1_khbh.getText().toString();
                if(mstr!=""){
                    int mlen=cuslist.length,mlen2=10,pj=0;//默认
                    String mmstr="";
                    for(int k=0;k<mlen;k++){
                        String tmp=cuslist[k];
                        if(tmp.indexOf(mstr)>=0){
                            if(mmstr==""){mmstr=tmp;}else{if(pj<mlen2){mmstr=mmstr+","+tmp;}}
                            pj=pj+1;
                        }
                    }
                    s_cus=mmstr.split(",");
                    ArrayAdapter listAdapter=new ArrayAdapter<String>(T1speed.this,R.layout.font_spinner,s_cus);
                    t1_skhbh.setAdapter(listAdapter);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        t1_pro=(Spinner)findViewById(R.id.t1_sp_pro);//产品
        ArrayAdapter listAdapter2=new ArrayAdapter<String>(this,R.layout.font_spinner,s_pro);
        t1_pro.setAdapter(listAdapter2);
        t1_qtext=(EditText) findViewById(R.id.t1_sp_qtext);
        t1_qtext.addTextChangedListener(new TextWatcher() {//输入产品短名
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same filter as the customer field, applied to prolist for the product spinner,
                // again capped at 10 matches.
                String mstr=t1_qtext.getText().toString();
                if(mstr!=""){
                    int mlen=prolist.length,mlen2=10,pj=0;//默认
                    String mmstr="";
                    for(int k=0;k<mlen;k++){
                        String tmp=prolist[k];
                        if(tmp.indexOf(mstr)>=0){
                            if(mmstr==""){mmstr=tmp;}else{if(pj<mlen2){mmstr=mmstr+","+tmp;}}
                            pj=pj+1;
                        }
                    }
                    s_pro=mmstr.split(",");
                    ArrayAdapter listAdapter2=new ArrayAdapter<String>(T1speed.this,R.layout.font_spinner,s_pro);
                    t1_pro.setAdapter(listAdapter2);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        t1_pro.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()   {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                try {
                    // Product entries must look like name_code and customer entries use their last
                    // "_" part as the code; a product without "_" throws here and the exception is
                    // only printed.
                    String pcode=t1_pro.getSelectedItem().toString().split("_")[1];
                    String kcode=t1_skhbh.getSelectedItem().toString();
                    String[] bb=kcode.split("_");
                    if(bb.length>1){kcode=bb[bb.length-1];}
                    // The price reply is comma-separated: field 0 is the unit price and field 2 is
                    // copied to t1_sy with ".00" removed, and the save handler checks payments
                    // against it.
                    String tmpstr=WebGetSelfPrice(kcode,pcode);//单价;自定义价格的单价、销售
                    String mcsfy="0";
                    if(!tmpstr.equals("")){
                        bb=tmpstr.split(",");tmpstr=bb[0];mcsfy=bb[2].replace(".00","");
                    }
                    // An empty reply leaves the price field empty and t1_sy at "0"; CuaJe then
                    // treats the empty price as 0.
                    t1_pri.setText(tmpstr);t1_sy.setText(mcsfy);
                    CuaJe();
                }catch (Exception e) {e.printStackTrace();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)   {
            }
        });
        btn_add=(Button)findViewById(R.id.t1_sp_add);//加入
        btn_add.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                try{
                    hideKeyboard(v);
                    // A field that still has focus has not fired its focus-loss recalculation yet,
                    // so the amount is computed here first.
                    if(t1_num.hasFocus()||t1_pri.hasFocus()||t1_znum.hasFocus()){CuaJe();}//仍在输入的数量、单价先计算金额
                    String kcode=t1_skhbh.getSelectedItem().toString();//客户
                    String[] bb=kcode.split("_");
                    if(bb.length>1){kcode=bb[bb.length-1];}
                    String pcode=t1_pro.getSelectedItem().toString();//产品
                    // Index 1 of the product entry is the code and index 0 is the display name
                    // stored in the line.
                    bb=pcode.split("_");pcode=bb[1];String pname=bb[0];
                    if(kcode.equals("")||pcode.equals("")){//
                        String mymsg="客户、产品未选择";Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//报错
                        mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    String snum=t1_num.getText().toString();if(snum.equals("")){snum="1";}
                    t1_date=(EditText) findViewById(R.id.t1_sp_date);
                    String sdat=t1_date.getText().toString();
                    String stnum=t1_znum.getText().toString();if(stnum.equals("")){stnum="0";}
                    String sknum=t1_lq.getText().toString();if(sknum.equals("")){sknum="0";}
                    float ah=Float.parseFloat(snum);
                    float ah3=Float.parseFloat(stnum);
                    float ah2=Float.parseFloat(sknum);
                    // Sold plus gift quantity must not be near zero, and the received quantity
                    // must not exceed it in absolute value; for example 2 sold plus 1 gift with 4
                    // received fails the second check.
                    float anum=ah+ah3;
                    if(Math.abs(anum)<0.01){
                        String mymsg="数量错误";Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//报错
                        mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    if(Math.abs(ah2)>Math.abs(anum)){
                        String mymsg="领取数量错误";Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//报错
                        mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    String jprice=t1_pri.getText().toString();if(jprice.equals("")){jprice="0";}
                    float dj=Float.parseFloat(jprice);
                    String csf="0";//取标准售价与自定义的小
                    String adje="0";//成本总额
                    String jpri="0";//实售金额
                    // A checked box adds the line at price 0, leaving jpri, adje and ssje3 at
                    // zero, so the running total does not change.
                    if(t1_chk.isChecked()){csf="1";}
                    float ssje3=0;
                    if(csf.equals("0")){
                        // The price reply gives the standard price in field 0 and the cost price
                        // in field 1. The lower of that price and the typed price is kept: typed
                        // 12 against 10 gives dj = 10 and forces a recalculation. An empty reply
                        // keeps the typed price and a cost of 0.
                        String tmpstr=WebGetSelfPrice(kcode,pcode);//计:单价-成本-销售
                        String mcbja="0";//成本价;
                        if(!tmpstr.equals("")){bb=tmpstr.split(",");tmpstr=bb[0];mcbja=bb[1];}else{tmpstr=jprice;}
                        float sdj1=Float.parseFloat(tmpstr);
                        if(sdj1<dj){dj=sdj1;CuaCon=1;}
                        // Float.toString writes the price back with a decimal point, e.g. 10
                        // becomes "10.0", and that text is what the line stores as jprice.
                        tmpstr=Float.toString(dj);
                        t1_pri.setText(tmpstr);if(CuaCon==1){CuaJe();}
                        // Cost is cost price times the sold quantity only; gift units are not
                        // included, so a cost of 6 and a quantity of 2 give 12.00.
                        float ssje2=Float.parseFloat(mcbja)*ah;//成本投入
                        t1_ssje=(EditText) findViewById(R.id.t1_sp_ssje);//实售金额
                        // The line amount is read back from the field CuaJe just filled, or from
                        // what the user typed when that field is enabled.
                        ssje3=Float.parseFloat(t1_ssje.getText().toString());//售额
                        jpri=new DecimalFormat("0.00").format(ssje3);//实售金额
                        adje=new DecimalFormat("0.00").format(ssje2);
                        jprice=tmpstr;
                    }else{
                        jprice="0";
                    }
                    if(plist.equals("")){
                        // The field order here is the one the save handler and
                        // onContextItemSelected index into: 0 code, 2 quantity, 3 price, 4 amount,
                        // 5 gift, 6 cost, 7 received.
                        plist=pcode+","+pname+","+snum+","+jprice+","+jpri+","+stnum+","+adje+","+sknum;
                    }else{
                        plist=plist+";"+pcode+","+pname+","+snum+","+jprice+","+jpri+","+stnum+","+adje+","+sknum;
                    }
                    cdis=plist.split(";");
                    String mmoeny=t1_zje.getText().toString();
                    // The running total adds only this line's amount to the value already
                    // displayed, so it stays correct only while lines are added through this
                    // handler.
                    float zkje=Float.parseFloat(mmoeny)+ssje3;
                    mmoeny=new DecimalFormat("0.00").format(zkje);
                    t1_zje.setText(mmoeny);
                    conlv=(ListView)findViewById(R.id.t1_sp_listview);
                    // The adapter is rebuilt from every line of plist each time, not appended to.
                    cAdapter=new T2bcAdapter(T1speed.this,cdis);
                    conlv.setAdapter(cAdapter);
                }catch (Exception e) {e.printStackTrace();}
            }
        });
        btn_save=(Button)findViewById(R.id.t1_sp_ok);
        btn_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    hideKeyboard(v);
                    String mshno=t1_skhbh.getSelectedItem().toString();
                    String[] aa=mshno.split("_");if(aa.length>1){mshno=aa[aa.length-1];}
                    t1_date=(EditText) findViewById(R.id.t1_sp_date);
                    String moption=t1_date.getText().toString();
                    // Saving needs a customer code, at least one order line and a date; otherwise
                    // the app's incomplete-data message is shown.
                    if(mshno.equals("")||plist.equals("")||moption.equals("")){
                        String mymsg=tmpApp.PGetMsgInputChk();Intent mintent=new Intent();//	数据不完整
                        mintent.putExtra("MMSG",mymsg);mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    SimpleDateFormat formatter	= new SimpleDateFormat("yyyy-MM-dd");
                    Date date =null;
                    try {
                        // The text must match yyyy-MM-dd, which also accepts the unpadded form the
                        // screen writes; a date later than now is rejected below.
                        date = formatter.parse(moption);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date curDate=new Date(System.currentTimeMillis());//获取当前时间
                    if(curDate.before(date)){
                        String mymsg="购买日期错误";Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//
                        mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    // The payment type is sent as the spinner position, not its text.
                    t1_stype=(Spinner)findViewById(R.id.t1_sp_stype);String styp=Integer.toString(t1_stype.getSelectedItemPosition());
                    t1_mon=(EditText) findViewById(R.id.t1_sp_mon);
                    String pmon=t1_mon.getText().toString();
                    pmon=tmpApp.CheckCom(pmon);if(pmon.equals("")){pmon="0";}
                    t1_zje=(TextView) findViewById(R.id.t1_sp_zje);
                    String pje=t1_zje.getText().toString();
                    float zkje=Float.parseFloat(pje);
                    float apmon=Float.parseFloat(pmon);
                    // The collected amount may not exceed the order total in absolute value.
                    if(Math.abs(apmon)>Math.abs(zkje)){
                        String mymsg="收款金额错误";Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//
                        mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);return;
                    }
                    // For the second and fourth payment types the collected amount may not exceed
                    // the value held in t1_sy, which came from field 2 of the price reply.
                    if(styp.equals("1")||styp.equals("3")){
                        String mcsf=t1_sy.getText().toString();
                        float amcsf=Float.parseFloat(mcsf);
                        if(apmon>amcsf){
                            String mymsg="储值不足";
                            Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);
                            return;}
                    }
                    t1_ms=(EditText) findViewById(R.id.t1_sp_ms);
                    String mnote=t1_ms.getText().toString();
                    mnote=tmpApp.CheckCom(mnote);
                    String plistt="";
                    // Each line is reordered to code$qty$price$gift$cost$received$amount and lines
                    // are joined with "$$"; for example "P1,Tea,2,10.0,20.00,1,12.00,3" becomes
                    // "P1$2$10.0$1$12.00$3$20.00".
                    aa=plist.split(";");//pcode,pname,snum,jprice,jpri,stnum,adje,sknum
                    for(int i=0;i<aa.length;i++){String[] bb=aa[i].split(",");//
                        if(plistt.equals("")){plistt=bb[0]+"$"+bb[2]+"$"+bb[3]+"$"+bb[5]+"$"+bb[6]+"$"+bb[7]+"$"+bb[4];}
                        else{plistt=plistt+"$$"+bb[0]+"$"+bb[2]+"$"+bb[3]+"$"+bb[5]+"$"+bb[6]+"$"+bb[7]+"$"+bb[4];}
                    }
                    // The button stays disabled while the request runs, which blocks a second
                    // submit; it is enabled again only when the reply is not "2".
                    btn_save.setEnabled(false);
                    String tmpstr=WebSetCons(mshno,moption,plistt,pmon,mnote,styp,pje);
                    // The server signals a stored order with the reply "2"; the screen then
                    // closes.
                    if(tmpstr.equals("2")){
                        Toast.makeText(T1speed.this, "保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        btn_save.setEnabled(true);
                        String mymsg=tmpApp.PGetMsgExecErr();//	操作失败
                        Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);mintent.setClass(T1speed.this ,Mymsg.class);startActivityForResult(mintent,400);}
                }catch (Exception e) {e.printStackTrace();}
            }
        });
        t1_back=(ImageButton) findViewById(R.id.t1_sp_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {finish();}});
    }
    //end create
    private void CuaJe(){
        String tmpstr=t1_num.getText().toString();
        if(tmpstr.equals("")){tmpstr="0";}
        String stnum=t1_znum.getText().toString();
        if(stnum.equals("")){stnum="0";}
        String jprice=t1_pri.getText().toString();
        if(jprice.equals("")){jprice="0";}
        float dj=Float.parseFloat(jprice);
        float ah=Float.parseFloat(tmpstr);
        float ah3=Float.parseFloat(stnum);
        float amoney=dj*ah;
        tmpstr=new DecimalFormat("0.00").format(amoney);
        String knum=new DecimalFormat("0.00").format(ah+ah3).replace(".00","");
        t1_ssje=(EditText) findViewById(R.id.t1_sp_ssje);t1_ssje.setText(tmpstr);//
        // The received-quantity field is overwritten only when character 39 of PGetCON is "0"; a
        // string of 40 characters or fewer counts as "0", so the field is then always filled.
        String acon=tmpApp.PGetCON();
        String acon39="0";
        if(acon.length()>39){acon39=acon.substring(39,40);}
        t1_lq=(EditText) findViewById(R.id.t1_sp_lq);
        if(acon39.equals("0")){t1_lq.setText(knum);}
        CuaCon=0;
    }
    /**
     * Handles the "delete product" item (id 0) created by the long-press menu; any item id returns
     * true.
     */
    @Override public boolean onContextItemSelected(MenuItem item){
        boolean ff=true;int mid=item.getItemId();
        // The row index saved by the long-press handler is read back; an empty value removes row
        // 0.
        if(mid==0){String sel=tmpApp.PGetSEL();//删除产品条显
            if(sel.equals("")){sel="0";}int pos=Integer.parseInt(sel);
            String plst=plist;String[] aa=plst.split(";");
            plist="";
            if(aa.length>0){
                for(int i=0;i<aa.length;i++){
                    // Rebuilds plist from every line except the selected index; an index past the
                    // end removes nothing.
                    if(i!=pos){if(plist.equals("")){plist=aa[i];}else{plist=plist+";"+aa[i];}
                    }
                }
            }plst=plist;String pmon="0.00";
            DecimalFormat df1=new DecimalFormat("0.00");
            // With no lines left, a single row of blank fields is shown and the total becomes
            // "0.00"; otherwise the total is recomputed as the sum of field 4 (line amount) over
            // the remaining lines.
            if(plist.equals("")){plst=" , , , , , , , ";}else{
                aa=plist.split(";");
                float zkamo=0;
                for(int i=0;i<aa.length;i++){
                    String[] bb=aa[i].split(",");
                    String tmps=bb[4];if(!tmps.equals(" ")){zkamo=zkamo+Float.parseFloat(tmps);}
                }pmon=df1.format(zkamo);
            }
            t1_zje=(TextView) findViewById(R.id.t1_sp_zje);
            t1_zje.setText(pmon);
            cdis=plst.split(";");
            conlv=(ListView)findViewById(R.id.t1_sp_listview);
            cAdapter=new T2bcAdapter(T1speed.this,cdis);
            conlv.setAdapter(cAdapter);
        }return ff;
    }
    /**
     * Hides the soft keyboard for the window that holds the tapped view, so it does not cover
     * messages or the list.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm  = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {//隐藏键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * URL-encodes with UTF-8 and returns an empty string if the encoding is rejected; only the
     * note passes through it, and the other query values are sent as they are.
     */
    private String GetURLCode(String mcode){//返回 UTF8格式
        String tmpmcode="";
        try {tmpmcode = URLEncoder.encode(mcode,"UTF-8");} catch (UnsupportedEncodingException e) {e.printStackTrace();}
        return tmpmcode;}
    /**
     * Builds a GET URL from the session values in MyApp. A UID longer than 9 characters loses its
     * first 8, so a 12-character UID sends its last 4. The random RndID (0-9999) varies each URL.
     * Timeouts are 50 seconds.
     */
    private String WebGetCus(){//客户
        String retVal = "";
        URL url = null;
        int statecode = 404;
        String mdcode = tmpApp.PGetDCODE();
        String mwuid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String mcid = tmpApp.PGetSecond();
        String mutok = tmpApp.PGetDTOK();
        int aid=mwuid.length();
        if(aid>9){mwuid=mwuid.substring(8);}
        url = null;String mapir = "";int mID = new Random().nextInt(10000);
        mapir = "http://" + mip + "/mp/GetSelfCus.aspx?DCODE="+mdcode+"&UID="+mwuid+"&UCHK="+mcid+"&UTOK="+mutok+"&RndID="+Integer.toString(mID);
        try {
            url = new URL(mapir);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            statecode = conn.getResponseCode();
            if (statecode == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                // Lines are joined without separators, so a reply split across lines reaches the
                // parser as one string.
                while ((line = br.readLine()) != null){buffer.append(line);}
                String content = buffer.toString();
                // The first "]}" must come after position 0. Text from index 1 through "]" is
                // taken, and its first and last characters are dropped: for "{[a_1,b_2]}" that
                // gives "[a_1,b_2]" and then "a_1,b_2".
                int aa=content.indexOf("]}",0);
                if(aa>0){
                    content=content.substring(1,aa+1);
                    retVal=content.substring(1,content.length()-1);
                }
            }
        }catch (Exception e) {String mymsg=tmpApp.PGetMsgNetData();Intent mintent=new Intent();//网络获取数据有误！
            mintent.putExtra("MMSG",mymsg);mintent.setClass(this ,Mymsg.class);startActivityForResult(mintent,400);return retVal;}
        return retVal;}
    /**
     * Same request and reply parsing as WebGetCus, against the product endpoint.
     */
    private String WebGetPro(){//产品
        String retVal = "";
        URL url = null;
        int statecode = 404;
        String mdcode = tmpApp.PGetDCODE();
        String mwuid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String mcid = tmpApp.PGetSecond();
        String mutok = tmpApp.PGetDTOK();
        int aid=mwuid.length();
        if(aid>9){mwuid=mwuid.substring(8);}
        url = null;String mapir = "";int mID = new Random().nextInt(10000);
        mapir = "http://" + mip + "/mp/GetSelfPro.aspx?DCODE="+mdcode+"&UID="+mwuid+"&UCHK="+mcid+"&UTOK="+mutok+"&RndID="+Integer.toString(mID);
        try {
            url = new URL(mapir);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            statecode = conn.getResponseCode();
            if (statecode == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null){buffer.append(line);}
                String content = buffer.toString();
                int aa=content.indexOf("]}",0);
                if(aa>0){
                    content=content.substring(1,aa+1);
                    retVal=content.substring(1,content.length()-1);}
            }
        } catch (Exception e) {
            String mymsg=tmpApp.PGetMsgNetData();//网络获取数据有误！
            Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);  //报错
            mintent.setClass(this ,Mymsg.class);startActivityForResult(mintent,400);
            return retVal;
        }
        return retVal;}
    /**
     * Same pattern again, fetching extra payment types that onCreate merges after the fixed five.
     */
    private String WebGetZftype(){
        String retVal = "";
        URL url = null;
        int statecode = 404;
        String mdcode = tmpApp.PGetDCODE();
        String mwuid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String mcid = tmpApp.PGetSecond();
        String mutok = tmpApp.PGetDTOK();
        int aid=mwuid.length();
        if(aid>9){mwuid=mwuid.substring(8);}
        url = null;String mapir = "";
        int mID = new Random().nextInt(10000);
        mapir = "http://" + mip + "/mp/GetSelfType.aspx?DCODE="+mdcode+"&UID="+mwuid+"&UCHK="+mcid+"&UTOK="+mutok+"&RndID="+Integer.toString(mID);
        try {
            url = new URL(mapir);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            statecode = conn.getResponseCode();
            if (statecode == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null){
                    buffer.append(line);
                }
                String content = buffer.toString();
                int aa=content.indexOf("]}",0);
                if(aa>0){
                    content=content.substring(1,aa+1);
                    retVal=content.substring(1,content.length()-1);}
            }
        } catch (Exception e) {
            String mymsg=tmpApp.PGetMsgNetData();//网络获取数据有误！
            Intent mintent=new Intent();
            mintent.putExtra("MMSG",mymsg);  //报错
            mintent.setClass(this ,Mymsg.class);
            startActivityForResult(mintent,400);
            return retVal;
        }
        return retVal;
    }
    /**
     * Same pattern with the customer code and product code added as KHBH and PCODE; callers split
     * the reply on commas and read fields 0, 1 and 2.
     */
    private String WebGetSelfPrice(String pcusno,String pcode) {
        String retVal = "";
        URL url = null;
        int statecode = 404;
        String mdcode = tmpApp.PGetDCODE();
        String mwuid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String mcid = tmpApp.PGetSecond();
        String mutok = tmpApp.PGetDTOK();
        int aid=mwuid.length();
        if(aid>9){mwuid=mwuid.substring(8);}
        url = null;String mapir = "";
        int mID = new Random().nextInt(10000);
        mapir = "http://" + mip + "/mp/GetSelfPrice.aspx?DCODE="+mdcode+"&UID="+mwuid+"&UCHK="+mcid+"&UTOK="+mutok+"&KHBH="+pcusno+"&PCODE="+pcode+"&RndID="+Integer.toString(mID);
        try {
            url = new URL(mapir);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            statecode = conn.getResponseCode();
            if (statecode == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null){
                    buffer.append(line);
                }
                String content = buffer.toString();
                int aa=content.indexOf("]}",0);
                if(aa>0){
                    content=content.substring(1,aa+1);
                    retVal=content.substring(1,content.length()-1);
                }
            }
        } catch (Exception e) {
            String mymsg=tmpApp.PGetMsgNetData();//网络获取数据有误！
            Intent mintent=new Intent();
            mintent.putExtra("MMSG",mymsg);  //报错
            mintent.setClass(this ,Mymsg.class);
            startActivityForResult(mintent,400);
            return retVal;
        }
        return retVal;
    }
    /**
     * Sends the whole order in one GET query: customer, date, the "$"-encoded line list, collected
     * amount, note, payment-type index and order total, and returns the parsed reply.
     */
    private String WebSetCons(String kid,String gmdat,String glst,String pmon,String pms,String stype,String pje) {//销售
        String retVal = "";
        URL url = null;
        int statecode = 404;
        String mdcode = tmpApp.PGetDCODE();
        String mwuid = tmpApp.PGetPcode();
        String mip = tmpApp.PGetUrl();
        String mcid = tmpApp.PGetSecond();
        String mutok = tmpApp.PGetDTOK();
        int aid=mwuid.length();
        if(aid>9){mwuid=mwuid.substring(8);}
        url = null;String mapir = "";
        int mID = new Random().nextInt(10000);
        pms=GetURLCode(pms);
        // The line list goes into the query without encoding, so its "$" separators and decimal
        // points are sent as they are.
        mapir = "http://" + mip + "/mp/T2BaseCons.aspx?RndID="+Integer.toString(mID)+"&DCODE="+mdcode+"&UID="+mwuid+"&UCHK="+mcid+"&UTOK="+mutok+"&KID="+kid+
                "&GMDAT="+gmdat+"&GLST="+glst+"&PMON="+pmon+"&PMS="+pms+"&STYPE="+stype+"&PJE="+pje;
        try {
            url = new URL(mapir);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);//设置连接主机超时（单位：毫秒）
            conn.setReadTimeout(50000);//设置从主机读取数据超时（单位：毫秒）
            conn.setRequestMethod("GET");
            conn.connect();//连接，从上述url.openConnection()至此的配置必须要在connect之前完成，要注意的是connection.getOutputStream会隐含的进行connect。
            statecode = conn.getResponseCode();
            if (statecode == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = br.readLine()) != null){buffer.append(line);}
                String content = buffer.toString();
                int aa=content.indexOf("]}",0);
                // The parsed reply is what the save handler compares with "2".
                if(aa>0){content=content.substring(1,aa+1);retVal=content.substring(1,content.length()-1);}
            }
        }catch(Exception e) { String mymsg=tmpApp.PGetMsgNetData();//
            Intent mintent=new Intent();mintent.putExtra("MMSG",mymsg);//	网络获取数据有误！
            mintent.setClass(this ,Mymsg.class);startActivityForResult(mintent,400);return retVal;}
        return retVal;
    }
    /**
     * Writes the picked date in the same unpadded year-month-day form used at startup.
     */
    private void updateDisplay() {t1_date.setText( new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay ));}
    /**
     * Stores the chosen date in the fields, so updateDisplay writes it and a later dialog starts
     * from it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear=year;mMonth=monthOfYear;mDay=dayOfMonth;
            updateDisplay();}
    };
    /**
     * Called through showDialog; the Activity keeps the dialog it returns for DATE_DIALOG_ID and
     * reuses it on later calls, and any other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(T1speed.this, mDateSetListener,mYear, mMonth, mDay);
        }return null;}}//end
