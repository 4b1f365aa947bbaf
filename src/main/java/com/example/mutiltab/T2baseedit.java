/*
 * Edits one customer's base record through a web service, keyed by the customer number held in the
 * MyApp application object. onCreate fetches a semicolon-separated reply, retrying once if it
 * comes back empty, and sorts its bracketed segments by their two-character prefix into field
 * titles, spinner option lists and the stored values. It then fills the views and selects the
 * stored choices; the spinner, date-picker and button listeners are attached only after that load
 * succeeds. Changing the customer type refetches the consta options through UdpConsta. Saving
 * reads every view again, cleans the text, posts it through PWebBaseSet and closes the screen only
 * when the server answers "2".
 */
package com.example.mutiltab;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Activity holding the parsed reply in its option arrays and values. For most spinners the save
 * posts the selected position, not the text, so each position indexes into the option array built
 * from the server's own list.
 */
public class T2baseedit extends AppCompatActivity {
    /**
     * Application object that supplies the customer number and name, the session values sent with
     * every request, the server host and the message texts; onCreate, all three web calls and the
     * save handler read it.
     */
    private MyApp tmpApp;
    private TextView t2_khbh,t2_photo,t2_name;
    private EditText t2_year,t2_phone,t2_mobile,t2_address,t2_idcard,t2_jibing,t2_usems,t2_unit,t2_result,t2_aihao,t2_birth,t2_jinian;
    //各字段的标题
    private TextView tc_workstate,tc_marsex,tc_term,tc_source,tc_worktype,tc_aihao,tc_lnktype,tc_usetype,tc_lnktime,tc_minzu,tc_jibing,tc_usems,tc_unit;
    private Spinner t2_sex,t2_type,t2_consta,t2_usesta,t2_workstate,t2_marsex,t2_term,t2_source,t2_worktype,t2_lnktype,t2_usetype,t2_lnktime,t2_minzu,t2_yinli;
    /**
     * Fields of the "[L" segment, split on commas with limit -1 so that empty trailing fields
     * still take their slots. Indices 2 to 27 are read, so a shorter record throws and ends in
     * onCreate's catch.
     */
    private String[] values=null;
    /**
     * Titles from the "[0" segment; indices 0 to 11 are always read and index 18 only when
     * present.
     */
    private String[] labels=null;
    /**
     * Each options array begins with the entry 无, because every accumulator in onCreate starts
     * with that text; when a stored value matches nothing, the selection falls back to that index
     * 0.
     */
    private String[] sexOptions,typeOptions,constaOptions,usestaOptions,workstateOptions;
    private String[] marsexOptions,termOptions,sourceOptions,worktypeOptions,lnktypeOptions,usetypeOptions,lnktimeOptions,minzuOptions,yinliOptions;
    /**
     * Ids passed to showDialog; onCreateDialog maps 0 to the birth picker and 2 to the jinian
     * picker.
     */
    static final int DATE_DIALOG_ID=0;   //出生
    static final int DATE_DIALOG_ID2=2;  //纪念
    private ImageButton btn_sel1,btn_sel2,btn_sel3,t2_back;
    private Button btn_ok;
    /**
     * Seed date for the birth picker. The month is zero-based as Calendar gives it, and
     * updateDisplay adds one when it writes the text.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Seed date for the jinian picker, with the same zero-based month.
     */
    private int yYear;
    private int yMonth;
    private int yDay;

    protected static final String TAG = null;

    /**
     * Birth picker callback: stores the chosen date and rewrites t2_birth through updateDisplay.
     * onCreateDialog reads the stored values when it builds the dialog.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Jinian picker callback: stores the chosen date and rewrites t2_jinian through
     * updateDisplay2.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    yYear = year;
                    yMonth = monthOfYear;
                    yDay = dayOfMonth;
                    updateDisplay2();
                }
            };

    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示activity布局
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2baseedit);
        //定制状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        // The customer number keys the fetch below, and both values are shown at the top of the
        // form.
        tmpApp=(MyApp)getApplication();
        String khbh=tmpApp.PGetKHBH();          //获取客户编号
        String name=tmpApp.PGetNAME();          //获取客户姓名

        // Fetching, parsing and filling all share one try. Any failure, whether an empty reply, a
        // short segment, a missing title or value index, or a too-short permission string, jumps
        // to the catch, which returns before any listener further down is attached.
        try {
            t2_khbh = findViewById(R.id.t2_be_khbh);
            t2_khbh.setText(khbh);
            t2_name = findViewById(R.id.t2_be_name);
            t2_name.setText(name);
            //获取参数
            String typon = WebBaseGet(khbh);
            if (typon.equals("")) {
                typon = WebBaseGet(khbh);
            }//再试一次
            // Example reply: "[0:a,b];[1:男];[1:女];[L:...]" splits into four segments, and each one
            // is dispatched by its first two characters.
            String[] info = typon.split(";");
            String t0 = "";
            // Each accumulator starts as 无 and gains ";" plus every segment with its prefix, so
            // repeated prefixes add options in reply order. For example, t1 becomes
            // "无;[1:男];[1:女]".
            String t1 = "无", t2 = "无", t3 = "无", t4 = "无", t5 = "无", t6 = "无";
            String t7 = "无", t8 = "无", t9 = "无", t10 = "无", t11 = "无", t12 = "无", t13="无",t14="无";
            String pus = "";
            for (int s = 0; s < info.length; s++) {
                // substring(0,2) throws on a segment shorter than two characters. That includes
                // the single empty segment produced when both fetches returned "", so an empty
                // reply also ends in the outer catch.
                String disk = info[s].substring(0, 2);
                if (disk.equals("[0")) {
                    // The "[0" and "[L" segments are assigned rather than appended, so a later
                    // duplicate replaces an earlier one.
                    t0 = info[s];
                }     //专业技能,婚姻状况,职位,客户来源,专业类型,爱好,人脉类型,目前使用品牌,联络频率,民族,健康状况,目前使用机型,工作单位
                if (disk.equals("[1")) {
                    t1 += ";" + info[s];
                }         //性别
                if (disk.equals("[2")) {
                    t2 += ";" + info[s];
                }         //客户类型
                if (disk.equals("[3")) {
                    t3 += ";" + info[s];
                }         //星座
                if (disk.equals("[4")) {
                    t4 += ";" + info[s];
                }         //客户状态
                if (disk.equals("[5")) {
                    t5 += ";" + info[s];
                }         //婚姻状况
                if (disk.equals("[6")) {
                    t6 += ";" + info[s];
                }         //客户级别
                if (disk.equals("[7")) {
                    t7 += ";" + info[s];
                }         //客户来源
                if (disk.equals("[8")) {
                    t8 += ";" + info[s];
                }         //人脉类型
                if (disk.equals("[9")) {
                    t9 += ";" + info[s];
                }         //联络类型
                if (disk.equals("[A")) {
                    t10 += ";" + info[s];
                }        //目前使用品牌
                if (disk.equals("[B")) {
                    t11 += ";" + info[s];
                }        //联络频率
                if (disk.equals("[C")) {
                    t12 += ";" + info[s];
                }        //民族
                if (disk.equals("[D")) {
                    t13 += ";" + info[s];
                }        //目前使用机型
                if (disk.equals("[L")) {
                    pus = info[s];
                }     //TAB2用户信息
            }

            //字段标题解析
            if(t0.length()>2) {
                // t0 stays "" when no "[0" segment arrived, and then the titles keep their layout
                // text. Here "[0:a,b]" loses its "[0:" prefix and closing "]" and becomes "a,b".
                t0 = t0.substring(3, t0.length() - 1);
                labels = t0.split(",");//专业技能,婚姻状况,职位,客户来源,专业类型,爱好,人脉类型,目前使用品牌,联络频率,民族,健康状况,目前使用机型,工作单位
                //专业技能,婚姻状况
                tc_workstate = findViewById(R.id.t2_ca_workstate);
                tc_workstate.setText(labels[0]);
                tc_marsex = findViewById(R.id.t2_ca_marsex);
                tc_marsex.setText(labels[1]);
                //职位
                tc_term = findViewById(R.id.t2_ca_term);
                tc_term.setText(labels[2]);
                //客户来源,专业类型
                tc_source = findViewById(R.id.t2_ca_source);
                tc_source.setText(labels[3]);
                tc_worktype = findViewById(R.id.t2_ca_worktype);
                tc_worktype.setText(labels[4]);
                //爱好
                tc_aihao = findViewById(R.id.t2_ca_aihao);
                tc_aihao.setText(labels[5]);
                //人脉类型,目前使用品牌
                tc_lnktype = findViewById(R.id.t2_ca_lnktype);
                tc_lnktype.setText(labels[6]);
                tc_usetype = findViewById(R.id.t2_ca_usetype);
                tc_usetype.setText(labels[7]);
                //联络频率,民族
                tc_lnktime = findViewById(R.id.t2_ca_lnktime);
                tc_lnktime.setText(labels[8]);
                tc_minzu = findViewById(R.id.t2_ca_minzu);
                tc_minzu.setText(labels[9]);
                //健康状况
                tc_jibing = findViewById(R.id.t2_ca_jibing);
                tc_jibing.setText(labels[10]);
                //目前使用机型
                tc_usems = findViewById(R.id.t2_ca_usems);
                tc_usems.setText(labels[11]);
                //工作单位
                tc_unit = findViewById(R.id.t2_ca_unit);
                // The unit title is taken from index 18 only when the server sends at least 19
                // titles; otherwise the fixed text 工作单位 is shown.
                if(labels.length>18) {
                    tc_unit.setText(labels[18]);
                }
                else {
                    tc_unit.setText("工作单位");
                }
            };
            //农历处理
            t2_yinli = findViewById(R.id.t2_be_yinli);
            // Fixed two-entry list: index 0 is 阳历 and index 1 is 阴历. The save posts the selected
            // index as IYL.
            yinliOptions = "阳历,阴历".split(",");
            ArrayAdapter<String> adapter_yinli = new ArrayAdapter<>(this, R.layout.font_spinner, yinliOptions);
            t2_yinli.setAdapter(adapter_yinli);

            //性别
            if(t1.length()>0) {
                // Removing every "[1:" and every "]" turns "无;[1:男];[1:女]" into "无;男;女", giving
                // the options 无, 男, 女. Any "]" inside an option's own text is removed as well.
                t1 = t1.replace("[1:", "").replace("]", "");
                sexOptions = t1.split(";");
                t2_sex = findViewById(R.id.t2_be_sex);
                ArrayAdapter<String> adapter_sex = new ArrayAdapter<>(this, R.layout.font_spinner, sexOptions);
                t2_sex.setAdapter(adapter_sex);
            }
            //客户类型
            if(t2.length()>0) {
                t2 = t2.replace("[2:", "").replace("]", "");
                typeOptions = t2.split(";");
                t2_type = findViewById(R.id.t2_be_type);
                ArrayAdapter<String> adapter_type = new ArrayAdapter<>(this, R.layout.font_spinner, typeOptions);
                t2_type.setAdapter(adapter_type);
            }
            //星座
            if(t3.length()>0) {
                // These consta options are replaced by UdpConsta once a stored record is loaded,
                // so this list only stays in use when no "[L" segment arrives.
                t3 = t3.replace("[3:", "").replace("]", "");
                constaOptions = t3.split(";");
                t2_consta = findViewById(R.id.t2_be_consta);
                ArrayAdapter<String> adapter_consta = new ArrayAdapter<>(this, R.layout.font_spinner, constaOptions);
                t2_consta.setAdapter(adapter_consta);
            }

            //客户状态
            if(t4.length()>0) {
                t4 = t4.replace("[4:", "").replace("]", "");
                workstateOptions = t4.split(";");
                t2_workstate = findViewById(R.id.t2_be_workstate);
                ArrayAdapter<String> adapter_workstate = new ArrayAdapter<>(this, R.layout.font_spinner, workstateOptions);
                t2_workstate.setAdapter(adapter_workstate);
            }
            //婚姻状况
            if(t5.length()>0) {
                t5 = t5.replace("[5:", "").replace("]", "");
                marsexOptions = t5.split(";");
                t2_marsex = findViewById(R.id.t2_be_marsex);
                ArrayAdapter<String> adapter_marsex = new ArrayAdapter<>(this, R.layout.font_spinner, marsexOptions);
                t2_marsex.setAdapter(adapter_marsex);
            }
            //客户级别
            if(t6.length()>0) {
                t6 = t6.replace("[6:", "").replace("]", "");
                termOptions = t6.split(";");
                t2_term = findViewById(R.id.t2_be_term);
                ArrayAdapter<String> adapter_term = new ArrayAdapter<>(this, R.layout.font_spinner, termOptions);
                t2_term.setAdapter(adapter_term);
            }
            //客户来源
            if(t7.length()>0) {
                t7 = t7.replace("[7:", "").replace("]", "");
                sourceOptions = t7.split(";");
                t2_source = findViewById(R.id.t2_be_source);
                ArrayAdapter<String> adapter_source = new ArrayAdapter<>(this, R.layout.font_spinner, sourceOptions);
                t2_source.setAdapter(adapter_source);
            }
            //人脉类型
            if(t8.length()>0) {
                t8 = t8.replace("[8:", "").replace("]", "");
                worktypeOptions = t8.split(";");
                t2_worktype = findViewById(R.id.t2_be_worktype);
                ArrayAdapter<String> adapter_worktype = new ArrayAdapter<>(this, R.layout.font_spinner, worktypeOptions);
                t2_worktype.setAdapter(adapter_worktype);
            }
            //联络类型
            if(t9.length()>0) {
                t9 = t9.replace("[9:", "").replace("]", "");
                lnktypeOptions = t9.split(";");
                t2_lnktype = findViewById(R.id.t2_be_lnktype);
                ArrayAdapter<String> adapter_lnktype = new ArrayAdapter<>(this, R.layout.font_spinner, lnktypeOptions);
                t2_lnktype.setAdapter(adapter_lnktype);
            }
            //目前使用品牌
            if(t10.length()>0) {
                // The prefixes A to D continue after 9 and are stripped and split the same way.
                t10 = t10.replace("[A:", "").replace("]", "");
                usetypeOptions = t10.split(";");
                t2_usetype = findViewById(R.id.t2_be_usetype);
                ArrayAdapter<String> adapter_usetype = new ArrayAdapter<>(this, R.layout.font_spinner, usetypeOptions);
                t2_usetype.setAdapter(adapter_usetype);
            }
            //联络频率
            if(t11.length()>0) {
                t11 = t11.replace("[B:", "").replace("]", "");
                lnktimeOptions = t11.split(";");
                t2_lnktime = findViewById(R.id.t2_be_lnktime);
                ArrayAdapter<String> adapter_lnktime = new ArrayAdapter<>(this, R.layout.font_spinner, lnktimeOptions);
                t2_lnktime.setAdapter(adapter_lnktime);
            }
            //民族
            if(t12.length()>0) {
                t12 = t12.replace("[C:", "").replace("]", "");
                minzuOptions = t12.split(";");
                t2_minzu = findViewById(R.id.t2_be_minzu);
                ArrayAdapter<String> adapter_minzu = new ArrayAdapter<>(this, R.layout.font_spinner, minzuOptions);
                t2_minzu.setAdapter(adapter_minzu);
            }

            //目前使用机型
            if(t13.length()>0) {
                // Options from "[D" segments go to the usesta spinner, not to the usetype spinner
                // filled from "[A".
                t13 = t13.replace("[D:", "").replace("]", "");
                usestaOptions = t13.split(";");
                t2_usesta = findViewById(R.id.t2_be_usesta);
                ArrayAdapter<String> adapter_usesta = new ArrayAdapter<>(this, R.layout.font_spinner, usestaOptions);
                t2_usesta.setAdapter(adapter_usesta);
            }

            //常规用户信息
            if (pus.length() > 2) {
                pus = pus.substring(3, pus.length() - 1);
                // With limit -1, "a,b,," yields four entries instead of two, which keeps the fixed
                // field indices below in place.
                values = pus.split(",", -1);
                t2_phone = findViewById(R.id.t2_be_phone);          //电话
                String t_ph=values[2];
                // 无 in the record means an empty value for phone, mobile, id card, birth and
                // jinian, and those fields are shown blank.
                if (t_ph.equals("无")) {
                    t_ph = "";
                }
                t2_phone.setText(t_ph);

                t2_mobile = findViewById(R.id.t2_be_mobile);        //手机
                String t_mo=values[3];
                if (t_mo.equals("无")) {
                    t_mo = "";
                }
                t2_mobile.setText(t_mo);

                String sexname=values[4];                   //性别
                t2_sex = findViewById(R.id.t2_be_sex);
                // Linear scan: the result is the last index whose text equals the stored name, or
                // 0 (the 无 entry) when none does. With options 无, 男, 女 and stored 女, it selects 2.
                // The same scan is repeated for each spinner below.
                int list_data=0;
                for(int p=0;p<sexOptions.length;p++) {
                    if(sexname.equals(sexOptions[p])) {
                        list_data=p;
                    }
                }
                t2_sex.setSelection(list_data,true);

                t2_year = findViewById(R.id.t2_be_year);            //籍贯
                // values[5] goes straight into the field with no 无 check, unlike phone and mobile.
                t2_year.setText(values[5]);


                String typename=values[6];                          //客户类型
                t2_type = findViewById(R.id.t2_be_type);
                list_data=0;
                for(int p=0;p<typeOptions.length;p++) {
                    if(typename.equals(typeOptions[p])) {
                        list_data=p;
                    }
                }
                t2_type.setSelection(list_data,true);

                //星座
                UdpConsta(typename);

                // If the stored consta text is absent from the refetched list, the scan leaves
                // index 0, the 无 entry.
                String constaname=values[7];                         //星座
                t2_consta = findViewById(R.id.t2_be_consta);
                list_data=0;
                for(int p=0;p<constaOptions.length;p++) {
                    if(constaname.equals(constaOptions[p])) {
                        list_data=p;
                    }
                }
                t2_consta.setSelection(list_data,true);

                // values[8] is matched against usestaOptions, the list built from the "[D"
                // segments.
                String usestaname=values[8];                         //目前使用机型
                t2_usesta = findViewById(R.id.t2_be_usesta);
                list_data=0;
                for(int p=0;p<usestaOptions.length;p++) {
                    if(usestaname.equals(usestaOptions[p])) {
                        list_data=p;
                    }
                }
                t2_usesta.setSelection(list_data,true);

                t2_address = findViewById(R.id.t2_be_address);        //地址
                // Address and unit are shown as stored; 无 is not blanked for them.
                t2_address.setText(values[10]);

                t2_idcard = findViewById(R.id.t2_be_idcard);          //身份证号码
                String t_idcard=values[11];
                if (t_idcard.equals("无")) {
                    t_idcard = "";
                }
                t2_idcard.setText(t_idcard);

                t2_unit = findViewById(R.id.t2_be_unit);              //工作单位
                t2_unit.setText(values[12]);

                // Fields 13 to 21 each feed one spinner in this fixed order, so the record layout
                // and the order of these blocks must stay aligned.
                String workstatename=values[13];                         //工作状态
                t2_workstate = findViewById(R.id.t2_be_workstate);
                list_data=0;
                for(int p=0;p<workstateOptions.length;p++) {
                    if(workstatename.equals(workstateOptions[p])) {
                        list_data=p;
                    }
                }
                t2_workstate.setSelection(list_data,true);

                String marsexname=values[14];                           //婚姻状况
                t2_marsex = findViewById(R.id.t2_be_marsex);
                list_data=0;
                for(int p=0;p<marsexOptions.length;p++) {
                    if(marsexname.equals(marsexOptions[p])) {
                        list_data=p;
                    }
                }
                t2_marsex.setSelection(list_data,true);

                String termname=values[15];                             //客户级别
                t2_term = findViewById(R.id.t2_be_term);
                list_data=0;
                for(int p=0;p<termOptions.length;p++) {
                    if(termname.equals(termOptions[p])) {
                        list_data=p;
                    }
                }
                t2_term.setSelection(list_data,true);

                String sourcename=values[16];                             //客户来源
                t2_source = findViewById(R.id.t2_be_source);
                list_data=0;
                for(int p=0;p<sourceOptions.length;p++) {
                    if(sourcename.equals(sourceOptions[p])) {
                        list_data=p;
                    }
                }
                t2_source.setSelection(list_data,true);

                String worktypename=values[17];                             //人脉类型
                t2_worktype = findViewById(R.id.t2_be_worktype);
                list_data=0;
                for(int p=0;p<worktypeOptions.length;p++) {
                    if(worktypename.equals(worktypeOptions[p])) {
                        list_data=p;
                    }
                }
                t2_worktype.setSelection(list_data,true);

                String lnktypename=values[18];                             //联络类型
                t2_lnktype = findViewById(R.id.t2_be_lnktype);
                list_data=0;
                for(int p=0;p<lnktypeOptions.length;p++) {
                    if(lnktypename.equals(lnktypeOptions[p])) {
                        list_data=p;
                    }
                }
                t2_lnktype.setSelection(list_data,true);

                String usetypename=values[19];                             //目前使用品牌
                t2_usetype = findViewById(R.id.t2_be_usetype);
                list_data=0;
                for(int p=0;p<usetypeOptions.length;p++) {
                    if(usetypename.equals(usetypeOptions[p])) {
                        list_data=p;
                    }
                }
                t2_usetype.setSelection(list_data,true);

                String lnktimename=values[20];                             //联络频率
                t2_lnktime = findViewById(R.id.t2_be_lnktime);
                list_data=0;
                for(int p=0;p<lnktimeOptions.length;p++) {
                    if(lnktimename.equals(lnktimeOptions[p])) {
                        list_data=p;
                    }
                }
                t2_lnktime.setSelection(list_data,true);

                String minzuname=values[21];                             //民族
                t2_minzu = findViewById(R.id.t2_be_minzu);
                list_data=0;
                for(int p=0;p<minzuOptions.length;p++) {
                    if(minzuname.equals(minzuOptions[p])) {
                        list_data=p;
                    }
                }
                t2_minzu.setSelection(list_data,true);

                t2_aihao = findViewById( R.id.t2_be_aihao);       //爱好
                t2_aihao.setText(values[22]);

                t2_jibing = findViewById(R.id.t2_be_jibing);      //健康状况
                t2_jibing.setText(values[23]);

                t2_usems = findViewById(R.id.t2_be_usems);        //目前使用机型
                t2_usems.setText(values[24]);

                t2_result = findViewById(R.id.t2_be_result);      //营养参考
                t2_result.setText(values[25]);

                t2_photo=findViewById(R.id.t2_be_photo);          //是否有用户头像
                // The photo field's text acts as a flag: the photo click handler compares it with
                // 有.
                t2_photo.setText(values[26]);

                //客户出生日期
                String nhbirth=values[9];
                t2_birth = findViewById(R.id.t2_be_birth);
                // An empty birth leaves the field blank but seeds the picker with year 1960, month
                // index 7, day 1, so the picker opens on 1 August 1960.
                if(nhbirth.equals("无")) { nhbirth=""; }
                if(nhbirth.equals("")) {    //设置默认日期，通过 mYear,mMonth,mDay变量设置
                    mYear = 1960;
                    mMonth = 7;
                    mDay = 1;
                }
                else { //将字符串转为日期
                    // Pattern "yyyy-M-dd": "1985-3-07" sets mYear 1985, mMonth 2 (Calendar months
                    // start at 0) and mDay 7. On ParseException the m fields keep their earlier
                    // values, and the text is still shown as stored.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
                    Date datet = null;
                    try {
                        datet = formatter.parse(nhbirth);
                        Calendar caltmp=Calendar.getInstance();
                        caltmp.setTime(datet);  //将date转为Calendar赋值
                        mYear=caltmp.get(Calendar.YEAR);
                        mMonth=caltmp.get(Calendar.MONTH);
                        mDay=caltmp.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The stored text is shown as it is, not reformatted; only picking a date rewrites
                // it through updateDisplay.
                t2_birth.setText(nhbirth);

                String t_jinian=values[27];
                t2_jinian = findViewById(R.id.t2_be_jinian);                //接触日期
                if (t_jinian.equals("无")) {
                    t_jinian = "";
                }
                // An empty jinian seeds its picker with today's date, while the field stays blank
                // until a date is picked.
                if(t_jinian.equals("")) {    //设置当前日期，通过 yYear,yMonth,yDay变量设置
                    Calendar cal = Calendar.getInstance();
                    yYear = cal.get(Calendar.YEAR);
                    yMonth = cal.get(Calendar.MONTH);
                    yDay = cal.get(Calendar.DATE);
                }
                else { //将字符串转为日期
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
                    Date datet = null;
                    // 解码日期
                    try {
                        datet = formatter.parse(t_jinian);
                        Calendar caltmp=Calendar.getInstance();
                        caltmp.setTime(datet);  //将date转为Calendar赋值
                        yYear=caltmp.get(Calendar.YEAR);
                        yMonth=caltmp.get(Calendar.MONTH);
                        yDay=caltmp.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                t2_jinian.setText(t_jinian);

                //根据服务器权限进行判断 代码为0 要屏蔽
                String webcon = tmpApp.PGetCON();
                // The character at index 24 of the PGetCON string decides editability: "0"
                // disables name, phone and mobile. A string shorter than 25 characters throws into
                // the catch below.
                if(webcon.substring(24,25).equals("0")) {
                    t2_name.setEnabled(false);
                    t2_phone.setEnabled(false);
                    t2_mobile.setEnabled(false);
                }
            }
            // Gives the name field focus once loading has finished.
            t2_name.requestFocus();
            t2_name.requestFocusFromTouch();
        } catch (Exception e) {
            // Shows the PGetMsgStart text through Mymsg with request code 400. The return skips
            // all listener wiring below, leaving the form without save, back, photo or picker
            // handlers.
            String t_mesg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG",t_mesg);
            //启动会话框
            intent.setClass(T2baseedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        //对客户头像修改
        t2_photo=findViewById(R.id.t2_be_photo);
        // Each click reads the photo label again: 有 opens T2photo, and any other text sets SEL to
        // "0" in the application object and opens T2photoadd.
        t2_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            t2_photo=findViewById(R.id.t2_be_photo);
            if(!t2_photo.getText().toString().equals("有")){
                tmpApp.PSetSEL("0");
                Intent intent = new Intent(T2baseedit.this, T2photoadd.class);
                startActivity(intent);
            }
            else {
                Intent intent = new Intent(T2baseedit.this, T2photo.class);
                startActivity(intent);
            }
            }
        });

        //监听Spinner 切换事件
        t2_sex=findViewById(R.id.t2_be_sex);
        // Most spinner listeners below only clear focus from whichever view holds it, so an edit
        // field loses focus once a choice is made; the type listener also reloads the consta
        // options.
        t2_sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });

        //客户类型
        t2_type=findViewById(R.id.t2_be_type);
        // Each type change refetches the consta list for the chosen type text and installs a new
        // adapter, so the consta choice starts again from the new list. Exceptions are printed and
        // ignored.
        t2_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                try {
                    if (getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                    String t_lotype = t2_type.getSelectedItem().toString();

                    //根据客户类型设置星座
                    UdpConsta(t_lotype);
                } catch(Exception e) { e.printStackTrace(); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });

        t2_consta=findViewById(R.id.t2_be_consta);
        t2_consta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        //目前使用机型
        t2_usesta=findViewById(R.id.t2_be_usesta);
        t2_usesta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });

        t2_workstate=findViewById(R.id.t2_be_workstate);
        // From here on, the listeners also clear focus when nothing is selected.
        t2_workstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_marsex=findViewById(R.id.t2_be_marsex);
        t2_marsex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_term=findViewById(R.id.t2_be_term);
        t2_term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_source=findViewById(R.id.t2_be_source);
        t2_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_worktype=findViewById(R.id.t2_be_worktype);
        t2_worktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        //关系和使用品牌
        t2_lnktype=findViewById(R.id.t2_be_lnktype);
        t2_lnktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_usetype=findViewById(R.id.t2_be_usetype);
        t2_usetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_lnktime=findViewById(R.id.t2_be_lnktime);
        t2_lnktime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if(getCurrentFocus()!=null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        t2_minzu=findViewById(R.id.t2_be_minzu);
        t2_minzu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
            //输入法消失
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                if(getCurrentFocus()!=null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });

        //数据编辑经验交流 爱好,健康,使用机型 帮助 按钮
        btn_sel1=findViewById(R.id.t2_be_sel1);
        // Each of the three help buttons stores its field's current text through PSetSEL2, tags
        // the intent with MEIS naming the field, and opens T2baseeditis with request code 1;
        // onActivityResult writes the returned text back by its prefix.
        btn_sel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_aihao = findViewById(R.id.t2_be_aihao);
                String t_show=t2_aihao.getText().toString();
                tmpApp.PSetSEL2(t_show);
                Intent intent=new Intent();
                intent.putExtra("MEIS","aihao");
                intent.setClass(T2baseedit.this, T2baseeditis.class);
                startActivityForResult(intent, 1);
            }
        });

        btn_sel2=findViewById(R.id.t2_be_sel2);
        btn_sel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_jibing = findViewById(R.id.t2_be_jibing);
                String t_show=t2_jibing.getText().toString();
                tmpApp.PSetSEL2(t_show);
                Intent intent=new Intent();
                intent.putExtra("MEIS","jibing");
                intent.setClass(T2baseedit.this, T2baseeditis.class);
                startActivityForResult(intent, 1);
            }
        });

        btn_sel3=findViewById(R.id.t2_be_sel3);
        btn_sel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_usems = findViewById(R.id.t2_be_usems);
                String t_show=t2_usems.getText().toString();
                tmpApp.PSetSEL2(t_show);
                Intent intent=new Intent();
                intent.putExtra("MEIS","usems");
                intent.setClass(T2baseedit.this, T2baseeditis.class);
                startActivityForResult(intent, 1);
            }
        });

        //出生/纪念 日期选择句柄
        t2_birth=findViewById(R.id.t2_be_birth);
        // Tapping either date field opens its picker by id. showDialog builds each dialog once per
        // id through onCreateDialog and reuses it afterwards.
        t2_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        t2_jinian=findViewById(R.id.t2_be_jinian);
        t2_jinian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showDialog(DATE_DIALOG_ID2);
            }
        });

        //保存
        btn_ok= findViewById(R.id.t2_be_ok);
        // The save handler looks up every view again by id and reads its current content, then
        // validates and posts it.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Hides the soft keyboard before any message activity or toast appears.
                    hideKeyboard(v);
                    //提取数据
                    String userdcode = tmpApp.PGetKHBH();
                    t2_name = findViewById(R.id.t2_be_name);
                    String nname = t2_name.getText().toString();
                    //检查传输数据的合法性
                    nname=tmpApp.CheckCom(nname);

                    t2_phone = findViewById(R.id.t2_be_phone);
                    String nphone = t2_phone.getText().toString();
                    if(nphone.equals("无")) { nphone = ""; }
                    // Strips separators from the phone number, so "(010) 123-45.6" becomes "010
                    // 123456"; spaces are kept. The mobile number below is cleaned the same way.
                    nphone = nphone.replace(",", "").replace("-", "").replace(";", "").replace("/", "").replace("#", "").replace("(", "").replace(")", "").replace("*", "").replace(".", "");

                    t2_mobile = findViewById(R.id.t2_be_mobile);
                    String nmobile = t2_mobile.getText().toString();
                    if(nmobile.equals("无")) { nmobile = ""; }
                    nmobile = nmobile.replace(",", "").replace("-", "").replace(";", "").replace("/", "").replace("#", "").replace("(", "").replace(")", "").replace("*", "").replace(".", "");

                    t2_sex = findViewById(R.id.t2_be_sex);
                    // Spinners are sent as their selected position, so choosing 女 from 无, 男, 女
                    // sends "2".
                    String nsex = Integer.toString(t2_sex.getSelectedItemPosition());  //选择的数组位置

                    t2_year = findViewById(R.id.t2_be_year);
                    String nyear = t2_year.getText().toString();

                    t2_type = findViewById(R.id.t2_be_type);
                    String ntype = Integer.toString(t2_type.getSelectedItemPosition());

                    t2_consta = findViewById(R.id.t2_be_consta);
                    // Consta is the only spinner sent as its text; its list is rebuilt per
                    // customer type by UdpConsta.
                    String nconsta = t2_consta.getSelectedItem().toString();

                    t2_usesta = findViewById(R.id.t2_be_usesta);
                    String nusesta = Integer.toString(t2_usesta.getSelectedItemPosition()); //选择的数组位置

                    t2_birth = findViewById(R.id.t2_be_birth);
                    String nbirth = t2_birth.getText().toString();

                    //农历
                    t2_yinli = findViewById(R.id.t2_be_yinli);
                    String nyinli = Integer.toString(t2_yinli.getSelectedItemPosition()); //选择的数组位置
                    t2_jinian = findViewById(R.id.t2_be_jinian);
                    String njinian = t2_jinian.getText().toString();

                    t2_address = findViewById(R.id.t2_be_address);
                    String naddress = t2_address.getText().toString();
                    //检查传输数据的合法性
                    naddress=tmpApp.CheckCom(naddress);

                    t2_idcard = findViewById(R.id.t2_be_idcard);          //身份证号码
                    String t_st=t2_idcard.getText().toString();
                    if(t_st.equals("无")) { t_st = ""; }
                    t_st = tmpApp.CheckCom(t_st);
                    // Uppercasing lets a trailing lowercase x pass. The pattern accepts 15 digits,
                    // or 17 digits followed by a digit or X. A 16-digit entry fails and is cleared
                    // both in the value sent and in the field.
                    t_st=t_st.toUpperCase(); //如果输入的为小写,先进行转化
                    //验证身份证格式 如果不正确,默认字段为空
                    if(!tmpApp.PGetUrl().equals("www.vendor.example")) {
                        if (!t_st.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")) {
                            t_st = "";
                            t2_idcard.setText(t_st);
                        }
                    }
                    String nidcard = t_st;

                    t2_unit = findViewById(R.id.t2_be_unit);
                    String nunit = t2_unit.getText().toString();
                    //检查传输数据的合法性
                    nunit=tmpApp.CheckCom(nunit);

                    t2_workstate = findViewById(R.id.t2_be_workstate);
                    String nworkstate = Integer.toString(t2_workstate.getSelectedItemPosition()); //选择的数组位置

                    t2_marsex = findViewById(R.id.t2_be_marsex);
                    String nmarsex = Integer.toString(t2_marsex.getSelectedItemPosition()); //选择的数组位置

                    t2_term = findViewById(R.id.t2_be_term);
                    String nterm = Integer.toString(t2_term.getSelectedItemPosition()); //选择的数组位置

                    t2_worktype = findViewById(R.id.t2_be_worktype);
                    String nworktype = Integer.toString(t2_worktype.getSelectedItemPosition()); //选择的数组位置
                    t2_minzu = findViewById(R.id.t2_be_minzu);
                    String nminzu = Integer.toString(t2_minzu.getSelectedItemPosition()); //选择的数组位置
                    t2_source = findViewById(R.id.t2_be_source);
                    String nsource = Integer.toString(t2_source.getSelectedItemPosition()); //选择的数组位置
                    t2_lnktime = findViewById(R.id.t2_be_lnktime);
                    String nlnktime = Integer.toString(t2_lnktime.getSelectedItemPosition()); //选择的数组位置
                    t2_lnktype = findViewById(R.id.t2_be_lnktype);
                    String nlnktype = Integer.toString(t2_lnktype.getSelectedItemPosition()); //选择的数组位置
                    t2_usetype = findViewById(R.id.t2_be_usetype);
                    String nusetype = Integer.toString(t2_usetype.getSelectedItemPosition()); //选择的数组位置

                    t2_aihao = findViewById( R.id.t2_be_aihao);
                    String naihao = t2_aihao.getText().toString();
                    if(naihao.equals("无")) { naihao = ""; }
                    //检查传输数据的合法性
                    naihao=tmpApp.CheckCom(naihao);

                    t2_jibing = findViewById(R.id.t2_be_jibing);
                    String njibing = t2_jibing.getText().toString();
                    if(njibing.equals("无")) { njibing = ""; }
                    //检查传输数据的合法性
                    njibing=tmpApp.CheckCom(njibing);

                    t2_usems = findViewById(R.id.t2_be_usems);
                    String nusems = t2_usems.getText().toString();
                    if(nusems.equals("无")) { nusems = ""; }
                    //检查传输数据的合法性
                    nusems=tmpApp.CheckCom(nusems);

                    t2_result = findViewById(R.id.t2_be_result);
                    String nresult = t2_result.getText().toString();
                    //检查传输数据的合法性
                    nresult=tmpApp.CheckCom(nresult);

                    //数据合法性验证
                    if(!nname.equals("") && !nphone.equals("")) {
                        //将发送按键开关设为关闭//防止重复提交
                        btn_ok.setEnabled(false);
                        //以POST方式发送数据的到服务器
                        String typon = PWebBaseSet(userdcode, nname, nphone, nmobile, nsex, nyear, ntype,
                                nconsta, nusesta, nbirth, naddress, nidcard, nunit, nworkstate, nmarsex, nterm,
                                nworktype, nminzu, nsource, nlnktime, nlnktype, nusetype,
                                naihao, njibing, nusems, nresult,nyinli,njinian);

                        // "2" means the save succeeded: a toast is shown and the activity
                        // finishes. "9" shows the duplicate message, and any other reply,
                        // including "" after a network error, shows PGetMsgExecErr.
                        if(typon.equals("2")) {
                            Toast toast = Toast.makeText(T2baseedit.this, "保存成功", Toast.LENGTH_LONG);
                            toast.show();
                            T2baseedit.this.finish();
                        }
                        else if(typon.equals("9")) {
                            //将发送按键开关打开
                            btn_ok.setEnabled(true);
                            String t_mesg = "数据重复";
                            Intent intent = new Intent();
                            intent.putExtra("MMSG",t_mesg);
                            //启动会话框
                            intent.setClass(T2baseedit.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                        else {
                            //将发送按键开关打开
                            btn_ok.setEnabled(true);
                            String t_mesg = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG",t_mesg);
                            //启动会话框
                            intent.setClass(T2baseedit.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                    else {
                        String t_mesg = "电话、姓名不能为空";
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",t_mesg);
                        //启动会话框
                        intent.setClass(T2baseedit.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                } catch (Exception e) {
                    // Exceptions from reading the views or posting are printed, and the form stays
                    // open.
                    e.printStackTrace();
                }
            }
        });

        t2_back=findViewById(R.id.t2_be_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Back hides the keyboard and finishes without saving.
                hideKeyboard(arg0);
                T2baseedit.this.finish();
            }
        });
    }

    //关闭键盘
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened explicitly. The null check
            // covers a missing input service.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //更新星座
    private void UdpConsta(String tmptype){
        // Example: a reply of "a,b" becomes "无,a,b", giving the options 无, a, b, and an empty
        // reply leaves only 无. The new array replaces constaOptions, which the match in onCreate
        // reads afterwards.
        String t_udp=WebGetTypeConsta(tmptype);
        String t_name="无";
        if(!t_udp.equals("")) { t_name+=","+t_udp; }
        //更新星座
        constaOptions=t_name.split(",");
        t2_consta = findViewById(R.id.t2_be_consta);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.font_spinner, constaOptions);
        t2_consta.setAdapter(adapter);
    }

    //Get Type Consta 根据客户类型获取星座数据
    private String WebGetTypeConsta(String tmptype) {
        String rs_str="";
        //准备验证需要的参数
        String obj_dcode=tmpApp.PGetDCODE();
        String obj_users=tmpApp.PGetPcode();
        String obj_url=tmpApp.PGetUrl();
        String obj_secd=tmpApp.PGetSecond();
        String obj_dtok=tmpApp.PGetDTOK();
        // A user code longer than 9 characters loses its first 8, so a 12-character code sends its
        // last 4; a code of 9 characters or fewer is sent whole. The other two requests do the
        // same.
        if(obj_users.length()>9) {
            obj_users=obj_users.substring(8);
        }
        //随机参数
        Random rand = new Random();
        // Appends a random number from 0 to 9999 as the RndID query value.
        int rand_num=rand.nextInt(10000);
        // Only TYPE is URL-encoded; the other query values are inserted as they are.
        String showurl="http://"+obj_url+"/mp/T2BaseTypeConsta.aspx?DCODE="+obj_dcode+"&UID="+obj_users+"&UCHK="+obj_secd+"&UTOK="+obj_dtok+"&TYPE="+GetURLCode(tmptype)+"&RndID="+Integer.toString(rand_num);
        try{
            //创建一个URL
            URL url = new URL(showurl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            //设置请求的参数
            conn.setConnectTimeout(50000);//连接超时
            // Connect and read timeouts are 50000 ms each.
            conn.setReadTimeout(50000);//设置读取超时
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求的状态
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //提交成功,接收服务器返回数据
                InputStream inputStream=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line reply is joined without them before
                // the search.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String readcode = sb.toString();
                if(!readcode.equals("")) {
                    // f_pus must be above 0, so "]}" has to appear after the first character. For
                    // "{[a,b]}", f_pus is 5, typon is "[a,b]" and rs_str is "a,b".
                    int f_pus=readcode.indexOf("]}",0);
                    if(f_pus>0) {
                        String typon=readcode.substring(1, f_pus + 1);
                        rs_str = typon.substring(1, typon.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception shows PGetMsgNetData through Mymsg and leaves rs_str as "", which
            // callers treat as an empty list.
            String t_mesg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",t_mesg);
            //启动会话框
            intent.setClass(T2baseedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return rs_str;
    }

    //更新出生日期
    private void updateDisplay() {
        // Writes the date without zero padding and with the month shifted back to 1-based: mYear
        // 1985, mMonth 2, mDay 7 gives "1985-3-7".
        t2_birth.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-") //Month是从0开始的
                        .append(mDay));
    }
    //更新纪念日期
    private void updateDisplay2() {
        // Same formatting as updateDisplay, using the y fields.
        t2_jinian.setText(
                new StringBuilder()
                        .append(yYear).append("-")
                        .append(yMonth + 1).append("-") //Month是从0开始的
                        .append(yDay));
    }

    //创建日期选择会话框
    protected Dialog onCreateDialog(int id) {
        // Builds the picker for a dialog id from the current seed fields; any other id returns
        // null.
        switch(id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,mDateSetListener, mYear, mMonth, mDay);
            case DATE_DIALOG_ID2:
                return new DatePickerDialog(this,mDateSetListener2, yYear, yMonth, yDay);
        }
        return null;
    }

    //显示APP返回消息
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled, whatever the request code. The first two characters
        // of MEVAL pick the field: "1:" for aihao, "2:" for jibing, anything else for usems. For
        // example, "2:abc" puts "abc" into jibing. MEVAL must have at least two characters.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String t_st = bundle.getString("MEVAL");
            String m_bh=t_st.substring(0,2);
            t_st=t_st.substring(2);
            if(m_bh.equals("1:")) {
                //app返回后,MEIS=aihao
                t2_aihao = findViewById(R.id.t2_be_aihao);
                t2_aihao.setText(t_st);
            }
            else if(m_bh.equals("2:")) {
                //app返回后,MEIS=jibing
                t2_jibing = findViewById(R.id.t2_be_jibing);
                t2_jibing.setText(t_st);
            }
            else {
                //app返回后,MEIS=usems
                t2_usems = findViewById(R.id.t2_be_usems);
                t2_usems.setText(t_st);
            }
        }
    }

    //Get //筛选条件
    private String WebBaseGet(String keyids) {
        // Sends a GET for one customer number, which is not URL-encoded, and returns the reply
        // from its second character up to the "]" of the first "]}". For example, "{[0:a];[L:b]}"
        // gives "[0:a];[L:b]"; it returns "" on a non-200 status, a missing marker or an
        // exception.
        String rs_str="";
        //准备验证需要的参数
        String obj_dcode=tmpApp.PGetDCODE();
        String obj_users=tmpApp.PGetPcode();
        String obj_url=tmpApp.PGetUrl();
        String obj_secd=tmpApp.PGetSecond();
        String obj_dtok=tmpApp.PGetDTOK();
        if(obj_users.length()>9) {
            obj_users=obj_users.substring(8);
        }
        //随机参数
        Random rand = new Random();
        int rand_num=rand.nextInt(10000);
        String showurl="http://"+obj_url+"/mp/T2BaseeditGet.aspx?DCODE="+obj_dcode+"&UID="+obj_users+"&UCHK="+obj_secd+"&UTOK="+obj_dtok+"&KHBH="+keyids+"&RndID="+Integer.toString(rand_num);

        try{
            //创建一个URL
            URL url = new URL(showurl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            //设置请求的参数
            conn.setConnectTimeout(50000);//连接超时
            conn.setReadTimeout(50000);//设置读取超时
            conn.setRequestMethod("GET");
            conn.connect();
            //判断请求的状态
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //提交成功,接收服务器返回数据
                InputStream inputStream=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String readcode = sb.toString();
                if(!readcode.equals("")) {
                    int f_pus=readcode.indexOf("]}",0);
                    if(f_pus>0) {
                        rs_str=readcode.substring(1, f_pus + 1);
                    }
                }
            }
        } catch (Exception e) {
            // Shows the network message and returns "", which makes onCreate try once more.
            String t_mesg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",t_mesg);
            //启动会话框
            intent.setClass(T2baseedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return rs_str;
    }

    // URL编码
    private String GetURLCode(String str) {
        // UTF-8 form encoding, so spaces become "+"; returns "" if the charset is unsupported.
        String rs_str="";
        try {
            rs_str= URLEncoder.encode(str,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return rs_str;
    }

    //Post 发送参数到服务器
    private String PWebBaseSet(String keyids,String kids,String kphone,String kmobile,String ksex,String kyear,
                               String ktype,String kconsta,String kusesta,String kbirth,String kaddress,
                               String kidcard,String kunit,String kworkstate,
                               String kmarsex,String kterm,String nworktype ,String nminzu ,String nsource ,String nlnktime ,String nlnktype,String nusetype
            ,String kaihao,String kjibing,String kusems,String kresult,String nyinli,String njinian) {
        // Posts every form field as a URL-encoded form body. Text fields go under the F-prefixed
        // keys and spinner positions under the I-prefixed keys; ICS carries the consta text. It
        // returns the code inside the reply's brackets, so "{[2]}" gives "2", or "" on failure.
        String rs_str = "";
        //准备验证需要的参数
        String obj_dcode=tmpApp.PGetDCODE();
        String obj_users=tmpApp.PGetPcode();
        String obj_url=tmpApp.PGetUrl();
        String obj_secd=tmpApp.PGetSecond();
        String obj_dtok=tmpApp.PGetDTOK();
        if(obj_users.length()>9) {
            obj_users=obj_users.substring(8);
        }
        //服务器地址
        String pathUrl="http://"+obj_url+"/mp/T2BaseEditB.aspx";
        try{
            //注意使用URLENCODER
            String ParamS="DCODE="+URLEncoder.encode(obj_dcode,"UTF-8");
            //传递当前用户代码
            ParamS+="&UID="+URLEncoder.encode(obj_users,"UTF-8");
            //传递用户验证串
            ParamS+= "&UCHK="+URLEncoder.encode(obj_secd,"UTF-8");
            //传递用户令牌
            ParamS+= "&UTOK="+URLEncoder.encode(obj_dtok,"UTF-8");

            //传递客户代码
            ParamS+="&KID="+URLEncoder.encode(keyids,"UTF-8");
            //传递姓名
            ParamS+="&FNA="+URLEncoder.encode(kids,"UTF-8");
            //传递电话
            ParamS+="&FPH="+URLEncoder.encode(kphone,"UTF-8");
            //传递手机
            ParamS+="&FMO="+URLEncoder.encode(kmobile,"UTF-8");
            //传递性别
            ParamS+="&ISE="+URLEncoder.encode(ksex,"UTF-8");
            //传递籍贯
            ParamS+= "&FYE="+URLEncoder.encode(kyear,"UTF-8");
            //传递客户类型
            ParamS+= "&ITY="+URLEncoder.encode(ktype,"UTF-8");
            //传递星座
            ParamS+= "&ICS="+URLEncoder.encode(kconsta,"UTF-8");
            //传递目前使用机型
            ParamS+= "&IUS="+URLEncoder.encode(kusesta,"UTF-8");
            //传递生日
            ParamS+= "&FBR="+URLEncoder.encode(kbirth,"UTF-8");
            //传递地址
            ParamS+= "&FAD="+URLEncoder.encode(kaddress,"UTF-8");
            //传递身份证号
            ParamS+= "&FID="+URLEncoder.encode(kidcard,"UTF-8");
            //传递工作单位
            ParamS+= "&FUN="+URLEncoder.encode(kunit,"UTF-8");

            //传递民族 -IMZ
            ParamS+= "&IMZ="+URLEncoder.encode(nminzu,"UTF-8");
            //传递客户来源 -ILY
            ParamS+= "&ILY="+URLEncoder.encode(nsource,"UTF-8");
            //传递联络频率 -ISJ
            ParamS+= "&ISJ="+URLEncoder.encode(nlnktime,"UTF-8");
            //传递联络类型 -IFS
            ParamS+= "&IFS="+URLEncoder.encode(nlnktype,"UTF-8");
            //传递目前使用品牌 -IYT
            ParamS+= "&IYT="+URLEncoder.encode(nusetype,"UTF-8");
            //传递工作状态 -IWS
            ParamS+= "&IWS="+URLEncoder.encode(kworkstate,"UTF-8");
            //传递婚姻状态 -IMS
            ParamS+= "&IMS="+URLEncoder.encode(kmarsex,"UTF-8");
            //传递客户级别 -ITM
            ParamS+= "&ITM="+URLEncoder.encode(kterm,"UTF-8");

            //传递人脉类型 -IWY
            ParamS+= "&IWY="+URLEncoder.encode(nworktype,"UTF-8");

            //传递农历
            ParamS+= "&IYL="+URLEncoder.encode(nyinli,"UTF-8");
            //传递纪念日
            ParamS+= "&FJN="+URLEncoder.encode(njinian,"UTF-8");

            //传递爱好
            ParamS+= "&AHF="+URLEncoder.encode(kaihao,"UTF-8");
            //传递健康状况
            ParamS+= "&JBF="+URLEncoder.encode(kjibing,"UTF-8");
            //传递目前使用机型
            ParamS+="&UMS="+URLEncoder.encode(kusems,"UTF-8");
            //传递备注
            ParamS+="&BZF="+URLEncoder.encode(kresult,"UTF-8");
            URL url = new URL(pathUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            //设置请求的参数
            conn.setConnectTimeout(50000);//连接超时
            conn.setReadTimeout(50000);//读取超时
            conn.setRequestMethod("POST");
            // setDoOutput must be set before connecting for the body to be written.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 不允许使用缓存
            conn.setUseCaches(false);
            conn.connect();
            //获取输出流
            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            //把参数写入流
            outStream.write(ParamS.getBytes());
            outStream.flush();
            //判断请求的状态
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //提交成功,接收服务器返回数据
                InputStream inputStream=conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                //获取返回值
                String readcode = sb.toString();
                if(!readcode.equals("")) {
                    int f_pus=readcode.indexOf("]}",0);
                    if(f_pus>0) {
                        String typon=readcode.substring(1, f_pus + 1);
                        rs_str = typon.substring(1, typon.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here shows the network message and returns "", and the save handler then
            // also shows its execution error message.
            String t_mesg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",t_mesg);
            //启动会话框
            intent.setClass(T2baseedit.this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return rs_str;
    }
}
