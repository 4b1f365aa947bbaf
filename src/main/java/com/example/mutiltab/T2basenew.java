/*
 * Collects a new contact's details on one form and posts them to a server. onCreate fetches a
 * semicolon-separated option list with WebBaseGet. It uses the reply's [0 group for caption texts
 * and groups [1 to [C to fill twelve spinners, then wires listeners; choosing a type refetches the
 * dependent list through WebGetTypeConsta. Three pick buttons hand a free-text field's current
 * text to the shared MyApp and open T2basenewis, and onActivityResult routes a returned value back
 * by its two-character prefix. The save button gathers every field, checks name and phone, and
 * calls PWebBaseSet, whose reply code decides between closing and showing a message.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import java.util.Calendar;
import java.util.Random;

/**
 * Activity for a single entry form; most handlers look their views up again with findViewById
 * before use, so the view fields mostly act as scratch references inside one handler.
 */
public class T2basenew extends AppCompatActivity {
    protected static final String TAG = "T2basenew";
    /**
     * Application object cast once in onCreate; it supplies the host, codes and tokens for every
     * request, the message texts shown on errors, and the PSetSEL2 hand-off used before opening
     * the picker screen.
     */
    private MyApp tmpApp;
    /**
     * Text inputs; t2_birth and t2_jinian receive their text from the date dialogs through
     * updateDisplay and updateDisplay2.
     */
    private EditText t2_name,t2_phone,t2_mobile,t2_birth,t2_address,t2_idcard,t2_unit;
    private EditText t2_year,t2_result,t2_jinian;
    /**
     * Twelve of these are filled from server groups [1 to [C and t2_yinli from a fixed two-item
     * list; save sends the selected position of each, except t2_consta, which sends its item text.
     */
    private Spinner t2_sex,t2_type,t2_consta,t2_workstate,t2_marsex,t2_term,t2_worktype,t2_source,t2_lnktype,t2_yinli;
    private Spinner t2_lnktime,t2_usetype,t2_minzu;
    private EditText t2_aihao,t2_jibing,t2_usems;

    /**
     * Option arrays backing the spinner adapters; bdis holds the comma-split [0 group, of which
     * indexes 0 to 11 and 18 are read as caption texts.
     */
    private String[] bdis,s_sex,s_type,s_consta,s_workstate,s_marsex,s_term,s_source,s_worktype,s_lnktype,s_usetype,s_lnktime,s_minzu,s_yinli ;

    /**
     * Captions whose texts come from bdis, so they follow the server reply; tc_unit falls back to
     * a fixed caption when bdis has 18 or fewer entries.
     */
    private TextView tc_workstate,tc_marsex,tc_term,tc_source,tc_worktype,tc_aihao,tc_jibing,tc_usems,tc_lnktype,tc_usetype;
    private TextView tc_lnktime,tc_minzu,tc_unit;

    private Button btn_ok;
    /**
     * btn_sel1 to btn_sel3 open the picker for aihao, jibing and usems in that order; t2_back
     * closes the form without saving.
     */
    private ImageButton btn_sel1,btn_sel2,btn_sel3,t2_back;

    /**
     * Ids passed to showDialog and matched in onCreateDialog: 0 opens the birth date picker, 2 the
     * picker bound to t2_jinian.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 2;
    /**
     * Birth date picker state with a zero-based month, as DatePicker uses it; onCreate seeds 1960,
     * 7, 1, which displays as 1960-8-1.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Date state for t2_jinian, seeded with today's date in onCreate and updated by
     * mDateSetListener2.
     */
    private int yYear;
    private int yMonth;
    private int yDay;


    /**
     * Builds the form in stages: load options from the server, attach spinner listeners, attach
     * pick and date handlers, then attach save and back. The later stages run even when loading
     * fails, because every exception in the first stage is caught and printed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();//去除默认Actionbar
        setContentView(R.layout.activity_t2basenew);
        //状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        // Every network method reads its inputs from tmpApp, so it must be assigned before the
        // first request below.
        tmpApp = (MyApp) getApplication();
        String strtp = "",cmp = "";
        String[] strtps;

        try {
            // A reply of "" means the request threw, returned a non-200 status or had no "]}"
            // marker; one retry is made, and each attempt that threw has already opened the
            // message screen.
            strtp = WebBaseGet();
            if(strtp.equals("")){
                strtp = WebBaseGet();
            }
            // Example reply after WebBaseGet trimming: "[0:A,B];[1:M];[1:F]" splits into
            // "[0:A,B]", "[1:M]" and "[1:F]". An empty reply splits to one empty string, whose
            // substring(0,2) throws, so the catch skips all remaining setup in this block.
            strtps = strtp.split(";");
            String str1 = "";
            // Each group starts as the placeholder "无", so index 0 of every server-filled spinner
            // is that placeholder and the first real option sits at position 1.
            String str2 = "无";
            String str3 = "无";
            String str4 = "无";
            String str5 = "无";
            String str6 = "无";
            String str7 = "无";
            String str8 = "无";
            String str9 = "无";
            String str10 = "无";
            String str11 = "无";
            String str12 = "无";
            String str13 = "无";
            // Routes each entry by its first two characters: "[0" replaces str1 outright, while
            // "[1" to "[9" and "[A" to "[C" are appended after a ";", so repeated entries of one
            // group accumulate in reply order. An entry shorter than two characters throws here.
            for(int ijk=0;ijk<strtps.length;ijk++){
                cmp = strtps[ijk].substring(0,2);
                if(cmp.equals("[0")) str1 = strtps[ijk];
                if(cmp.equals("[1")) str2 = str2 + ";" + strtps[ijk];
                if(cmp.equals("[2")) str3 = str3 + ";" + strtps[ijk];
                if(cmp.equals("[3")) str4 = str4 + ";" + strtps[ijk];
                if(cmp.equals("[4")) str5 = str5 + ";" + strtps[ijk];
                if(cmp.equals("[5")) str6 = str6 + ";" + strtps[ijk];
                if(cmp.equals("[6")) str7 = str7 + ";" + strtps[ijk];
                if(cmp.equals("[7")) str8 = str8 + ";" + strtps[ijk];
                if(cmp.equals("[8")) str9 = str9 + ";" + strtps[ijk];
                if(cmp.equals("[9")) str10 = str10 + ";" + strtps[ijk];
                if(cmp.equals("[A")) str11 = str11 + ";" + strtps[ijk];
                if(cmp.equals("[B")) str12 = str12 + ";" + strtps[ijk];
                if(cmp.equals("[C")) str13 = str13 + ";" + strtps[ijk];
            }

            // str1 stays "" unless a [0 entry arrived; with one, characters from index 3 up to the
            // last are kept, e.g. "[0:A,B]" gives "A,B". bdis needs at least 12 entries, or an
            // index error aborts the rest of this block, spinners included.
            if(str1.length()>2) {
                String BDIS = str1.substring(3, str1.length() - 1);
                bdis = BDIS.split(",");
                tc_workstate = findViewById(R.id.t2_cn_workstate);
                tc_workstate.setText(bdis[0]);
                tc_marsex = findViewById(R.id.t2_cn_marsex);
                tc_marsex.setText(bdis[1]);
                tc_term = findViewById(R.id.t2_cn_term);
                tc_term.setText(bdis[2]);
                tc_source = findViewById(R.id.t2_cn_source);
                tc_source.setText(bdis[3]);
                tc_worktype = findViewById(R.id.t2_cn_worktype);
                tc_worktype.setText(bdis[4]);
                tc_aihao = findViewById(R.id.t2_cn_aihao);
                tc_aihao.setText(bdis[5]);
                tc_lnktype = findViewById(R.id.t2_cn_lnktype);
                tc_lnktype.setText(bdis[6]);
                tc_usetype = findViewById(R.id.t2_cn_usetype);
                tc_usetype.setText(bdis[7]);
                tc_lnktime = findViewById(R.id.t2_cn_lnktime);
                tc_lnktime.setText(bdis[8]);
                tc_minzu = findViewById(R.id.t2_cn_minzu);
                tc_minzu.setText(bdis[9]);
                tc_jibing = findViewById(R.id.t2_cn_jibing);
                tc_jibing.setText(bdis[10]);
                tc_usems = findViewById(R.id.t2_cn_usems);
                tc_usems.setText(bdis[11]);
                tc_unit = findViewById(R.id.t2_cn_unit);
                // Index 18 is the only entry read past 11; indexes 12 to 17 are not read here.
                if(bdis.length>18) tc_unit.setText(bdis[18]);
                else tc_unit.setText("工作单位");
            }

            //阳历/阴历//
            String impisegc2 = "阳历,阴历";
            // Fixed list, not from the server: position 0 is 阳历 and 1 is 阴历, and that position is
            // what save sends as IYL.
            s_yinli = impisegc2.split(",");
            t2_yinli = findViewById(R.id.t2_bn_yinli);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_yinli);
            t2_yinli.setAdapter(adapter2);

            // This test always passes because str2 starts as "无"; the replace calls strip the
            // group tag and every "]", e.g. "无;[1:M];[1:F]" becomes "无;M;F", giving the options 无,
            // M and F.
            if(str2.length()>0){
                str2 = str2.replace("[1:","").replace("]","");
                s_sex = str2.split(";");
                t2_sex = findViewById(R.id.t2_bn_sex);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_sex);
                // 绑定适配器和值
                t2_sex.setAdapter(adapter1);
            }
            // Group [2 fills t2_type; its selected text, not its position, is what the type
            // listener sends to WebGetTypeConsta.
            if(str3.length()>0){
                str3 = str3.replace("[2:","").replace("]","");
                s_type = str3.split(";");
                t2_type = findViewById(R.id.t2_bn_type);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_type);
                // 绑定适配器和值
                t2_type.setAdapter(adapter1);
            }
            // Initial t2_consta options from group [3; the t2_type listener below replaces them
            // with the list fetched for the selected type.
            if(str4.length()>0){
                str4 = str4.replace("[3:","").replace("]","");
                s_consta = str4.split(";");
                t2_consta = findViewById(R.id.t2_bn_consta);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_consta);
                // 绑定适配器和值
                t2_consta.setAdapter(adapter1);
            }
            // Groups [4 to [9 follow the same strip-and-split steps, feeding workstate, marsex,
            // term, source, worktype and lnktype in that order.
            if(str5.length()>0){
                str5 = str5.replace("[4:","").replace("]","");
                s_workstate = str5.split(";");
                t2_workstate = findViewById(R.id.t2_bn_workstate);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_workstate);
                // 绑定适配器和值
                t2_workstate.setAdapter(adapter1);
            }
            if(str6.length()>0){
                str6 = str6.replace("[5:","").replace("]","");
                s_marsex = str6.split(";");
                t2_marsex = findViewById(R.id.t2_bn_marsex);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_marsex);
                // 绑定适配器和值
                t2_marsex.setAdapter(adapter1);
            }
            if(str7.length()>0){
                str7 = str7.replace("[6:","").replace("]","");
                s_term = str7.split(";");
                t2_term = findViewById(R.id.t2_bn_term);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_term);
                // 绑定适配器和值
                t2_term.setAdapter(adapter1);
            }
            if(str8.length()>0){
                str8 = str8.replace("[7:","").replace("]","");
                s_source = str8.split(";");
                t2_source = findViewById(R.id.t2_bn_source);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_source);
                // 绑定适配器和值
                t2_source.setAdapter(adapter1);
            }
            if(str9.length()>0){
                str9 = str9.replace("[8:","").replace("]","");
                s_worktype = str9.split(";");
                t2_worktype = findViewById(R.id.t2_bn_worktype);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_worktype);
                // 绑定适配器和值
                t2_worktype.setAdapter(adapter1);
            }
            if(str10.length()>0){
                str10 = str10.replace("[9:","").replace("]","");
                s_lnktype = str10.split(";");
                t2_lnktype = findViewById(R.id.t2_bn_lnktype);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_lnktype);
                // 绑定适配器和值
                t2_lnktype.setAdapter(adapter1);
            }
            // After [9 the tags continue with letters: [A fills t2_usetype, [B t2_lnktime and [C
            // t2_minzu, each stripped by its full "[X:" tag.
            if(str11.length()>0){
                str11 = str11.replace("[A:","").replace("]","");
                s_usetype = str11.split(";");
                t2_usetype = findViewById(R.id.t2_bn_usetype);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_usetype);
                // 绑定适配器和值
                t2_usetype.setAdapter(adapter1);
            }
            if(str12.length()>0){
                str12 = str12.replace("[B:","").replace("]","");
                s_lnktime = str12.split(";");
                t2_lnktime = findViewById(R.id.t2_bn_lnktime);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_lnktime);
                // 绑定适配器和值
                t2_lnktime.setAdapter(adapter1);
            }
            if(str13.length()>0){
                str13 = str13.replace("[C:","").replace("]","");
                s_minzu = str13.split(";");
                t2_minzu = findViewById(R.id.t2_bn_minzu);
                //适配器
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.font_spinner,s_minzu);
                // 绑定适配器和值
                t2_minzu.setAdapter(adapter1);
            }

        } catch (Exception e) {
            // Any parse or index error lands here and is only printed; spinners keep whatever
            // adapters were set before the failure.
            e.printStackTrace();
        }

        // Views are looked up again here because the try block may have ended before assigning
        // them. Each plain listener only clears focus, which takes the cursor out of any text
        // field when an option is chosen.
        t2_sex = findViewById(R.id.t2_bn_sex);
        t2_sex.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting a type fetches the matching t2_consta list from the server, so the consta
        // options depend on the type chosen.
        t2_type = findViewById(R.id.t2_bn_type);
        t2_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                try {
                    if (getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                    // The item text is sent, not the position; WebGetTypeConsta URL-encodes it
                    // into the query.
                    String tp_type = t2_type.getSelectedItem().toString();
                    String tp1 = WebGetTypeConsta(tp_type);
                    // An empty reply becomes the single option "无". The reply is comma-separated,
                    // unlike the ";" lists of onCreate, e.g. "X,Y" gives the options X and Y.
                    if(tp1.equals("")){
                        tp1 = "无";
                    }
                    s_consta = tp1.split(",");
                    t2_consta = findViewById(R.id.t2_bn_consta);
                    //适配器
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(T2basenew.this,R.layout.font_spinner,s_consta);
                    // 绑定适配器和值
                    t2_consta.setAdapter(adapter1);
                } catch (Exception e) {
                    // On any failure the previous t2_consta list stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        t2_consta = findViewById(R.id.t2_bn_consta);
        t2_consta.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        t2_workstate = findViewById(R.id.t2_bn_workstate);
        t2_workstate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            // Unlike sex, consta and minzu, these spinners also clear focus when the selection
            // becomes empty.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_marsex = findViewById(R.id.t2_bn_marsex);
        t2_marsex.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_term = findViewById(R.id.t2_bn_term);
        t2_term.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_source = findViewById(R.id.t2_bn_source);
        t2_source.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_worktype = findViewById(R.id.t2_bn_worktype);
        t2_worktype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_lnktype = findViewById(R.id.t2_bn_lnktype);
        t2_lnktype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_usetype = findViewById(R.id.t2_bn_usetype);
        t2_usetype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_lnktime = findViewById(R.id.t2_bn_lnktime);
        t2_lnktime.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }
        });
        t2_minzu = findViewById(R.id.t2_bn_minzu);
        t2_minzu.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each pick button stores the field's current text through tmpApp.PSetSEL2 and opens
        // T2basenewis with MNIS naming the field; request code 0 is not checked on return, since
        // onActivityResult picks the field from the reply prefix instead.
        btn_sel1 = findViewById(R.id.t2_bn_sel1);
        btn_sel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_aihao = findViewById(R.id.t2_bn_aihao);
                String tpmis = t2_aihao.getText().toString();
                tmpApp.PSetSEL2(tpmis);
                Intent intent = new Intent();
                intent.putExtra("MNIS","aihao");
                intent.setClass(T2basenew.this, T2basenewis.class);
                startActivityForResult(intent, 0);
            }
        });
        // Same hand-off for jibing; onActivityResult maps a "2:" reply to this field.
        btn_sel2 = findViewById(R.id.t2_bn_sel2);
        btn_sel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_jibing = findViewById(R.id.t2_bn_jibing);
                String tpmis = t2_jibing.getText().toString();
                tmpApp.PSetSEL2(tpmis);
                Intent intent = new Intent();
                intent.putExtra("MNIS","jibing");
                intent.setClass(T2basenew.this, T2basenewis.class);
                startActivityForResult(intent, 0);
            }
        });
        // Same hand-off for usems, which onActivityResult fills for any reply prefix other than
        // "1:" and "2:".
        btn_sel3 = findViewById(R.id.t2_bn_sel3);
        btn_sel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2_usems = findViewById(R.id.t2_bn_usems);
                String tpmis = t2_usems.getText().toString();
                tmpApp.PSetSEL2(tpmis);
                Intent intent = new Intent();
                intent.putExtra("MNIS","usems");
                intent.setClass(T2basenew.this, T2basenewis.class);
                startActivityForResult(intent, 0);
            }
        });

        //第一步：设置出生日期框的默认日期
        mYear = 1960;
        // Month 7 is zero-based, so the first dialog opens on 1960-08-01.
        mMonth = 7;
        mDay = 1;
        t2_birth = findViewById(R.id.t2_bn_birth);
        t2_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog creates the dialog through onCreateDialog only the first time and
                // reuses it afterwards, so the seed values apply to the first opening only.
                showDialog(DATE_DIALOG_ID);
            }
        });
        //第一步：设置日期框获取到当前的日期
        final Calendar c = Calendar.getInstance();
        // Today's date seeds the t2_jinian dialog; the field's text is not set here, and
        // updateDisplay2 writes it only after a pick.
        yYear = c.get(Calendar.YEAR);
        yMonth = c.get(Calendar.MONTH);
        yDay = c.get(Calendar.DAY_OF_MONTH);
        t2_jinian = findViewById(R.id.t2_bn_jinian);
        t2_jinian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID2);
            }
        });
        //保存
        btn_ok = findViewById(R.id.t2_bn_ok);
        // Save handler: reads every field, normalizes or validates some, requires name and phone,
        // then posts and blocks until the reply, acting on its code.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The keyboard is hidden before any message screen or toast appears.
                    hideKeyboard(view);

                    t2_name = findViewById(R.id.t2_bn_name);
                    String tp_name = t2_name.getText().toString();
                    // Name and the other free texts go through tmpApp.CheckCom before sending; the
                    // checked name, not the raw text, is tested for emptiness below.
                    String tp_name1 = tmpApp.CheckCom(tp_name);

                    t2_phone = findViewById(R.id.t2_bn_phone);
                    String tp_phone = t2_phone.getText().toString();
                    // Separators are removed from both numbers one character at a time, e.g.
                    // "(010)123-4567" becomes "0101234567"; spaces and other characters stay.
                    tp_phone = tp_phone.replace(",","");
                    tp_phone = tp_phone.replace("-","");
                    tp_phone = tp_phone.replace(";","");
                    tp_phone = tp_phone.replace("/","");
                    tp_phone = tp_phone.replace("#","");
                    tp_phone = tp_phone.replace("(","");
                    tp_phone = tp_phone.replace(")","");
                    tp_phone = tp_phone.replace("*","");
                    tp_phone = tp_phone.replace(".","");

                    t2_mobile = findViewById(R.id.t2_bn_mobile);
                    String tp_mobile = t2_mobile.getText().toString();
                    tp_mobile = tp_mobile.replace(",","");
                    tp_mobile = tp_mobile.replace("-","");
                    tp_mobile = tp_mobile.replace(";","");
                    tp_mobile = tp_mobile.replace("/","");
                    tp_mobile = tp_mobile.replace("#","");
                    tp_mobile = tp_mobile.replace("(","");
                    tp_mobile = tp_mobile.replace(")","");
                    tp_mobile = tp_mobile.replace("*","");
                    tp_mobile = tp_mobile.replace(".","");

                    t2_sex = findViewById(R.id.t2_bn_sex);
                    // Positions line up with the lists built in onCreate, where index 0 is the "无"
                    // placeholder.
                    String tp_sex = Integer.toString(t2_sex.getSelectedItemPosition());

                    t2_year = findViewById(R.id.t2_bn_year);
                    String tp_year = t2_year.getText().toString();

                    t2_birth = findViewById(R.id.t2_bn_birth);
                    // Birth and t2_jinian are sent as displayed, year-month-day without zero
                    // padding, e.g. "1960-8-1".
                    String tp_birth = t2_birth.getText().toString();

                    t2_yinli = findViewById(R.id.t2_bn_yinli);
                    String tp_yinli = Integer.toString(t2_yinli.getSelectedItemPosition());//1--阴历

                    t2_jinian = findViewById(R.id.t2_bn_jinian);
                    String tp_jinian = t2_jinian.getText().toString();

                    t2_address = findViewById(R.id.t2_bn_address);
                    String tp_address = t2_address.getText().toString();
                    String tp_address1 = tmpApp.CheckCom(tp_address);

                    t2_idcard = findViewById(R.id.t2_bn_idcard);
                    String tp_idcard = t2_idcard.getText().toString();
                    // Upper-casing turns a trailing x into X before the pattern check, which
                    // accepts 15 digits, or 17 digits then a digit or X. The check is skipped when
                    // the configured host equals the literal compared here; otherwise a
                    // non-matching value clears the field and is sent as "", without stopping the
                    // save.
                    String tp_idcard1 = tmpApp.CheckCom(tp_idcard).toUpperCase();
                    if(!tmpApp.PGetUrl().equals("www.demo-host.example")){
                        if(!tp_idcard1.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")){
                            t2_idcard.setText("");
                            tp_idcard1 = "";
                        }
                    }

                    t2_unit = findViewById(R.id.t2_bn_unit);
                    String tp_unit = t2_unit.getText().toString();
                    String tp_unit1 = tmpApp.CheckCom(tp_unit);

                    t2_type = findViewById(R.id.t2_bn_type);
                    String tp_type = Integer.toString(t2_type.getSelectedItemPosition());

                    t2_consta = findViewById(R.id.t2_bn_consta);
                    // t2_consta is the one spinner sent as item text, since its list is the
                    // per-type reply; on an empty list getSelectedItem returns null and toString
                    // throws into the catch, so nothing is sent.
                    String tp_consta = t2_consta.getSelectedItem().toString();

                    t2_workstate = findViewById(R.id.t2_bn_workstate);
                    String tp_workstate = Integer.toString(t2_workstate.getSelectedItemPosition());

                    t2_marsex = findViewById(R.id.t2_bn_marsex);
                    String tp_marsex = Integer.toString(t2_marsex.getSelectedItemPosition());

                    t2_term = findViewById(R.id.t2_bn_term);
                    String tp_term = Integer.toString(t2_term.getSelectedItemPosition());

                    t2_worktype = findViewById(R.id.t2_bn_worktype);
                    String tp_worktype = Integer.toString(t2_worktype.getSelectedItemPosition());

                    t2_minzu = findViewById(R.id.t2_bn_minzu);
                    String tp_minzu = Integer.toString(t2_minzu.getSelectedItemPosition());

                    t2_source = findViewById(R.id.t2_bn_source);
                    String tp_source = Integer.toString(t2_source.getSelectedItemPosition());

                    t2_lnktime = findViewById(R.id.t2_bn_lnktime);
                    String tp_lnktime = Integer.toString(t2_lnktime.getSelectedItemPosition());

                    t2_lnktype = findViewById(R.id.t2_bn_lnktype);
                    String tp_lnktype = Integer.toString(t2_lnktype.getSelectedItemPosition());

                    t2_usetype = findViewById(R.id.t2_bn_usetype);
                    String tp_usetype = Integer.toString(t2_usetype.getSelectedItemPosition());

                    t2_aihao = findViewById(R.id.t2_bn_aihao);
                    String tp_aihao = t2_aihao.getText().toString();
                    String tp_aihao1 = tmpApp.CheckCom(tp_aihao);

                    t2_jibing = findViewById(R.id.t2_bn_jibing);
                    String tp_jibing = t2_jibing.getText().toString();
                    String tp_jibing1 = tmpApp.CheckCom(tp_jibing);

                    t2_usems = findViewById(R.id.t2_bn_usems);
                    String tp_usems = t2_usems.getText().toString();
                    String tp_usems1 = tmpApp.CheckCom(tp_usems);

                    t2_result = findViewById(R.id.t2_bn_result);
                    String tp_result = t2_result.getText().toString();
                    String tp_result1 = tmpApp.CheckCom(tp_result);

                    //保存
                    if(tp_name1.equals("") || tp_phone.equals("")){
                        Intent intent = new Intent();
                        intent.putExtra("MMSG","电话、姓名不能为空");
                        intent.setClass(T2basenew.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }else{
                        // The button stays disabled during the blocking request and is enabled
                        // again only on failure, since success finishes the activity.
                        btn_ok.setEnabled(false);
                        //保存
                        String tpissave = PWebBaseSet(tp_name1, tp_phone, tp_mobile, tp_sex, tp_year, tp_type, tp_consta,
                        tp_birth, tp_address1, tp_idcard1, tp_unit1, tp_workstate, tp_marsex, tp_term, tp_worktype, tp_minzu, tp_source,
                        tp_lnktime, tp_lnktype, tp_usetype, tp_aihao1, tp_jibing1, tp_usems1, tp_result1, tp_yinli, tp_jinian);
                        // Reply codes after PWebBaseSet trimming: "2" means saved and "9"
                        // duplicate; anything else, "" included, shows tmpApp.PGetMsgExecErr. When
                        // PWebBaseSet itself threw, it has already opened one message screen, so
                        // this branch opens a second.
                        if(tpissave.equals("2")){
                            Toast.makeText(T2basenew.this, "保存成功", Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            if(tpissave.equals("9")){
                                btn_ok.setEnabled(true);
                                Intent intent = new Intent();
                                intent.putExtra("MMSG","数据重复");
                                intent.setClass(T2basenew.this, Mymsg.class);
                                startActivityForResult(intent, 400);
                            }else{
                                btn_ok.setEnabled(true);
                                String strmsg = tmpApp.PGetMsgExecErr();
                                Intent intent = new Intent();
                                intent.putExtra("MMSG",strmsg);
                                intent.setClass(T2basenew.this, Mymsg.class);
                                startActivityForResult(intent, 400);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Errors while reading the fields are only printed; in that case no request is
                    // made and the button stays enabled.
                    e.printStackTrace();
                }



            }
        });
        //返回
        t2_back = findViewById(R.id.t2_bn_back);
        // Back leaves without saving; nothing typed is kept.
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回-隐藏键盘
                hideKeyboard(view);
                //退出
                finish();
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(View view) {
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened explicitly; the window token
        // comes from the clicked view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//隐藏键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the option list for onCreate with a GET and returns the body from its second
     * character through the "]" of the first "]}", or "" on a non-200 status, a missing marker or
     * an exception.
     */
    private String WebBaseGet(){
        String tpmmg = "";
        // Every request input comes from tmpApp, which onCreate assigns before the first call.
        String tpdcode = tmpApp.PGetDCODE();
        String tpuid = tmpApp.PGetPcode();
        String tpurl = tmpApp.PGetUrl();
        String tpuchk = tmpApp.PGetSecond();
        String tputok = tmpApp.PGetDTOK();
        String rndid = "";
        // RndID is a random value from 0 to 9999, so successive request URLs usually differ.
        int id=new java.util.Random().nextInt(10000);
        rndid = Integer.toString(id);

        String tpuid1 = tpuid;
        // UIDs longer than nine characters lose their first eight, e.g. a 12-character code sends
        // its last 4; one of exactly nine characters is sent whole.
        if(tpuid1.length()>9){
            tpuid1 = tpuid1.substring(8);
        }
        // These query values are concatenated without URL-encoding, so they must already be
        // URL-safe.
        String str_get = "http://" + tpurl + "/mp/T2BasenewGet.aspx?DCODE=" + tpdcode + "&UID=" + tpuid1
                + "&UCHK=" + tpuchk + "&UTOK=" + tputok + "&RndID=" + rndid;
        try {
            URL url = new URL(str_get);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // Each timeout is 50 seconds, and the calling thread waits for the connect and for
            // each read.
            connection.setConnectTimeout(50000); //50秒不到  read time out
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            // Only status 200 is read; any other status returns "" without opening the message
            // screen.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                // Lines are joined with no separator because readLine drops line breaks; the
                // reader uses the platform default charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String tpdstr = response.toString();
                // Example: "{[0:A,B];[1:M]}" has "]}" at index 13, so substring(1,14) returns
                // "[0:A,B];[1:M]", dropping the leading brace and keeping the closing bracket. A
                // marker at index 0 counts as missing.
                int icnt = tpdstr.indexOf("]}",0);
                if(icnt>0){
                    tpmmg = tpdstr.substring(1,icnt+1);
                }
            }
        } catch (Exception e) {
            // The message screen is opened here with tmpApp's network text; the caller only sees
            // the returned "".
            String rmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",rmsg);
            intent.setClass(T2basenew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            tpmmg = "";
        }
        return tpmmg;
    }

    /**
     * Same GET pattern as WebBaseGet against another page, with the type text URL-encoded as TYPE.
     * The reply is trimmed one more character at each end, e.g. "{[X,Y]}" gives "[X,Y]" and then
     * "X,Y".
     */
    private String WebGetTypeConsta(String TYPE){
        String tpmmg = "";
        String tpdcode = tmpApp.PGetDCODE();
        String tpuid = tmpApp.PGetPcode();
        String tpurl = tmpApp.PGetUrl();
        String tpuchk = tmpApp.PGetSecond();
        String tputok = tmpApp.PGetDTOK();
        String rndid = "";
        int id=new java.util.Random().nextInt(10000);
        rndid = Integer.toString(id);

        String tpuid1 = tpuid;
        if(tpuid1.length()>9){
            tpuid1 = tpuid1.substring(8);
        }
        String str_get = "http://" + tpurl + "/mp/T2BaseTypeConsta.aspx?DCODE=" + tpdcode + "&UID=" + tpuid1
                + "&UCHK=" + tpuchk + "&UTOK=" + tputok + "&TYPE=" + GetURLCode(TYPE) + "&RndID=" + rndid;
        try {
            URL url = new URL(str_get);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(50000); //50秒不到  read time out
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            // A non-200 status returns "" silently, which the type listener turns into the single
            // option "无".
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String tpdstr = response.toString();
                int icnt = tpdstr.indexOf("]}",0);
                if(icnt>0){
                    tpmmg = tpdstr.substring(1,icnt+1);
                    // With "]}" at index 1 the first cut is "]" alone, and this second cut throws,
                    // which the catch below turns into the network message and "".
                    tpmmg = tpmmg.substring(1,tpmmg.length()-1);
                }
            }
        } catch (Exception e) {
            String rmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",rmsg);
            intent.setClass(T2basenew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            tpmmg = "";
        }
        return tpmmg;
    }

////URLEncode编码
private String GetURLCode(String IStr){
    String EncodeStr = "";
    try {
        EncodeStr = URLEncoder.encode(IStr, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        EncodeStr = "";
    }
    return EncodeStr;
}

    /**
     * Parameters arrive in the save handler's order: FNA name, FPH phone, FMO mobile, ISE sex, FYE
     * year, ITY type, ICS consta, FBR birth, FAD address, FID idcard, FUN unit, IWS workstate, IMS
     * marsex, ITM term, IWY worktype, IMZ minzu, ILY source, ISJ lnktime, IFS lnktype, IYT
     * usetype, AHF aihao, JBF jibing, UMS usems, BZF result, IYL yinli, FJN jinian.
     */
    private String PWebBaseSet(String FNA,String FPH,String FMO,String ISE,String FYE,String ITY,String ICS,
                               String FBR,String FAD,String FID,String FUN,String IWS,String IMS,String ITM,String IWY,
                               String IMZ,String ILY,String ISJ,String IFS,String IYT,String AHF,String JBF,String UMS,String BZF,
                               String IYL,String FJN){
        String tpmmg = "";
        String tpdcode = tmpApp.PGetDCODE();
        String tpuid = tmpApp.PGetPcode();
        String tpurl = tmpApp.PGetUrl();
        String tpuchk = tmpApp.PGetSecond();
        String tputok = tmpApp.PGetDTOK();

        String tpuid1 = tpuid;
        // Same UID shortening as the GET methods.
        if(tpuid1.length()>9){
            tpuid1 = tpuid1.substring(8);
        }
        // The session values that the GET methods put in the query travel in the POST body here.
        String str_url = "http://" + tpurl + "/mp/T2BaseNewB.aspx";
        try {
            // Unlike the GET methods, every value, session values included, is URL-encoded,
            // because an unencoded & or = inside a value would split it into extra body pairs.
            tpdcode = GetURLCode(tpdcode);
            tpuid1 = GetURLCode(tpuid1);
            tpuchk = GetURLCode(tpuchk);
            tputok = GetURLCode(tputok);
            FNA = GetURLCode(FNA);
            FPH = GetURLCode(FPH);
            FMO = GetURLCode(FMO);
            ISE = GetURLCode(ISE);
            FYE = GetURLCode(FYE);
            ITY = GetURLCode(ITY);
            ICS = GetURLCode(ICS);
            FBR = GetURLCode(FBR);
            FAD = GetURLCode(FAD);
            FID = GetURLCode(FID);
            FUN = GetURLCode(FUN);
            IWS = GetURLCode(IWS);
            IMS = GetURLCode(IMS);
            IFS = GetURLCode(IFS);
            ITM = GetURLCode(ITM);
            IMZ = GetURLCode(IMZ);
            ISJ = GetURLCode(ISJ);
            IYT = GetURLCode(IYT);
            ILY = GetURLCode(ILY);
            IWY = GetURLCode(IWY);
            AHF = GetURLCode(AHF);
            JBF = GetURLCode(JBF);
            UMS = GetURLCode(UMS);
            BZF = GetURLCode(BZF);
            IYL = GetURLCode(IYL);
            FJN = GetURLCode(FJN);

            // Pair order in the body differs from the argument order; the server reads named
            // pairs, so only the names matter.
            String postStr = "DCODE=" + tpdcode + "&UID=" + tpuid1 + "&UCHK=" + tpuchk
                    + "&UTOK=" + tputok + "&FNA=" + FNA + "&FPH=" + FPH + "&FMO=" + FMO
                    + "&ISE=" + ISE + "&FYE=" + FYE + "&ITY=" + ITY + "&ICS=" + ICS
                    + "&FBR=" + FBR + "&FAD=" + FAD + "&FID=" + FID + "&FUN=" + FUN
                    + "&IMZ=" + IMZ + "&ILY=" + ILY + "&ISJ=" + ISJ + "&IFS=" + IFS
                    + "&IYT=" + IYT + "&IWS=" + IWS + "&IMS=" + IMS + "&ITM=" + ITM
                    + "&IWY=" + IWY + "&IYL=" + IYL + "&FJN=" + FJN + "&AHF=" + AHF
                    + "&JBF=" + JBF + "&UMS=" + UMS + "&BZF=" + BZF;
            URL url = new URL(str_url);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(50000); //50秒不到  read time out
            connection.setReadTimeout(50000);
            connection.setRequestMethod("POST");
            // setDoOutput must be on before getOutputStream is called, and caching is off for this
            // request.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // Every value was encoded above, so the body is plain ASCII and the default charset of
            // getBytes does not change it.
            out.write(postStr.getBytes());
            out.flush();
            // getResponseCode waits for the server's reply, so it comes after the body is written.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                String tpdstr = response.toString();
                // Same trimming as WebGetTypeConsta, e.g. "{[2]}" gives "[2]" and then "2", the
                // success code the save handler checks.
                int icnt = tpdstr.indexOf("]}",0);
                if(icnt>0){
                    tpmmg = tpdstr.substring(1,icnt+1);
                    tpmmg = tpmmg.substring(1,tpmmg.length()-1);
                }
            }
        } catch (Exception e) {
            // Only exceptions reach here; a non-200 status skips the read and returns "" with no
            // message, which the save handler reports through PGetMsgExecErr.
            String rmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",rmsg);
            intent.setClass(T2basenew.this, Mymsg.class);
            startActivityForResult(intent, 400);
            tpmmg = "";
        }
        return tpmmg;
    }

    /**
     * Writes the birth date as year-month-day without zero padding, e.g. 1960, mMonth 7 and day 1
     * give "1960-8-1"; t2_birth is assigned in onCreate before the dialog can call this.
     */
    private void updateDisplay() {
        t2_birth.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear).append("-")
                        .append(mMonth+1).append("-")
                        .append(mDay));
    }
    /**
     * Same format for t2_jinian from the yYear, yMonth and yDay fields.
     */
    private void updateDisplay2() {
        t2_jinian.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(yYear).append("-")
                        .append(yMonth+1).append("-")
                        .append(yDay));
    }
    //第二步：弹出面板监听
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // The picked date is stored before redrawing, so the fields match the text shown.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();//重设日期
                }
            };
    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    yYear = year;
                    yMonth = monthOfYear;
                    yDay = dayOfMonth;
                    updateDisplay2();//重设日期
                }
            };

    //第三步：创建日期框
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only the two ids above produce a dialog, and any other id returns null; the initial date
        // is read from the fields only when a dialog is first created.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener,
                        mYear, mMonth, mDay);
            case DATE_DIALOG_ID2:
                return new DatePickerDialog(this, mDateSetListener2,
                        yYear, yMonth, yDay);
        }
        return null;
    }
    ///////////返回值///////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, whatever the request code, and data must carry an MNVAL of at
        // least two characters. The first two characters choose the field and the rest becomes its
        // text, e.g. "2:abc" sets t2_jibing to "abc"; any prefix other than "1:" or "2:" goes to
        // t2_usems.
        if(resultCode == RESULT_OK){
            Bundle bundle  = data.getExtras();
            String str1 = bundle.getString("MNVAL");
            String str0 = str1.substring(0,2);
            str1 = str1.substring(2);
            if(str0.equals("1:")){
                t2_aihao = findViewById(R.id.t2_bn_aihao);
                t2_aihao.setText(str1);
            }else if(str0.equals("2:")){
                t2_jibing = findViewById(R.id.t2_bn_jibing);
                t2_jibing.setText(str1);
            }else{
                t2_usems = findViewById(R.id.t2_bn_usems);
                t2_usems.setText(str1);
            }
        }
    }
}
