/*
 * Shows a work-summary screen. Three spinners choose a period, a department and a staff entry. The
 * OK button fetches fourteen totals over HTTP GET and writes them into fourteen text views.
 * Tapping a non-empty, non-zero total opens a detail activity. Department and staff lists come
 * from WebGetDep and the totals from WebGetList. Both build their query from values held by MyApp
 * and strip a bracketed wrapper off the reply. The department listener rebuilds the staff spinner.
 * Every detail activity receives a $-joined filter string under the extra TWPRA, which differs
 * only in its last field and its target class.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T6totalwork extends AppCompatActivity {
    private ImageButton t1_back;
    private Button btn_ok;
    /**
     * The three filter spinners. t1_depart's entries come from the server, and t1_play is rebuilt
     * by the department listener each time a department is selected.
     */
    private Spinner t1_date,t1_depart,t1_play;
    /**
     * Fourteen total views, matching bdis[0] to bdis[13] of the WebGetList reply. Each is looked
     * up both in onCreate and in the OK handler, and each also acts as a button that opens a
     * detail activity.
     */
    private TextView t1_xzkh,t1_xzhy,t1_gmrs,t1_xsze,t1_hkze,t1_fwcs,t1_fwrs,t1_jhzs,t1_zxzs;
    private TextView t1_qkze,t1_xjl,t1_czl,t1_yhq,t1_ml;
    /**
     * Application object that supplies the server host, store code, user code, check value, token
     * and message texts used by both web calls.
     */
    private MyApp tmpApp;
    /**
     * Backing arrays for the spinner adapters. Most handlers read the selected text from the
     * spinner itself; only the department listener indexes s_depart by position.
     */
    private String[] s_date,s_depart,s_play;
    /**
     * Holds the last totals reply split on commas. Splitting with limit -1 keeps trailing empty
     * fields so positions stay aligned, e.g. "1,,3," gives four entries rather than three.
     */
    private String[] bdis;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6totalwork);
        // Colours the status bar to match the title colour resource, since the action bar is
        // hidden.
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) this.getApplication();
        try {
            // The period is sent to the server by its position, not its text, so the order of
            // these nine entries defines the codes 0 to 8 that the server receives.
            String strDate = "今天,本周,上周,本月,上月,本季度,上季度,本年度,上年度";
            s_date = strDate.split(",");
            t1_date = (Spinner) this.findViewById(R.id.t1_tw_date);
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(ad);
            // Prepends the sentinel 无 so a no-department choice always exists. If WebGetDep
            // returns an empty string, "无,".split drops the trailing empty field and the list is
            // just [无].
            s_depart=("无,"+WebGetDep("0","0")).split(",");
            t1_depart = (Spinner) this.findViewById(R.id.t1_tw_depart);
            ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_depart);
            t1_depart.setAdapter(ad1);
            // Starts with only 全部 until the department listener fills in the staff entries.
            s_play="全部".split(",");
            t1_play = (Spinner) this.findViewById(R.id.t1_tw_play);
            ArrayAdapter<String> ad2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_play);
            t1_play.setAdapter(ad2);
        } catch (Exception e) {
            // Any failure while building the spinners opens Mymsg with the start-up message and
            // returns, so none of the listeners below get attached.
            String msg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        // Android calls onItemSelected once after the adapter is set, so this also loads the staff
        // list for the initially shown department.
        t1_depart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Department entries other than 无 are split on underscores and element [1] is
                    // taken, so "Store_12" yields 12. An entry with no underscore throws, and the
                    // exception is only logged.
                    String tobj = s_depart[position].toString();
                    String dtmp = tobj;
                    if (!dtmp.equals("无")) {
                        dtmp = tobj.split("_")[1].toString();
                        // UCON 1 with the department ID in USEL returns that department's staff as
                        // a comma list, which is then placed after 全部.
                        dtmp = WebGetDep("1", dtmp);
                    } else {
                        // With no department, "全部,".split drops the trailing empty field and the
                        // staff list becomes just [全部].
                        dtmp = "";
                    }
                    String strPlay= "全部,"+dtmp;
                    s_play = strPlay.split(",");
                    t1_play = (Spinner) findViewById(R.id.t1_tw_play);
                    ArrayAdapter<String> ad2 = new ArrayAdapter<String>(T6totalwork.this, R.layout.font_spinner, s_play);
                    t1_play.setAdapter(ad2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btn_ok=(Button)this.findViewById(R.id.t1_tw_btnok);
        // Totals are fetched only here; changing a spinner does not refresh the numbers until OK
        // is pressed again.
        btn_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try{
                    // Index of the chosen period, 0 for the first entry.
                    String ttmp = Integer.toString(t1_date.getSelectedItemPosition());
                    // Department 无 is sent as the literal text, URL-encoded inside WebGetList. Any
                    // other entry is reduced to its underscore-separated ID part.
                    String ttmp2 = t1_depart.getSelectedItem().toString();
                    if (!ttmp2.equals("无")) {
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3=t1_play.getSelectedItem().toString();
                    // 全部 is sent as staff ID 0. Any other staff entry is reduced to its part after
                    // the first underscore.
                    if (ttmp3.equals("全部")){
                        ttmp3="0";
                    }else{
                        ttmp3 = ttmp3.split("_")[1].toString();
                    }
                    ttmp = WebGetList(ttmp, ttmp2, ttmp3);
                    // Replies of two characters or fewer are treated as no data, and the totals
                    // already on screen are left as they are.
                    if (ttmp.length()>2){
                        // Views are filled in index order. A reply with fewer than fourteen fields
                        // fills the leading views, then the index error is caught and logged, and
                        // the later views keep their old text.
                        bdis = ttmp.split(",", -1);
                        t1_xzkh=(TextView)findViewById(R.id.t1_tw_cnbase);
                        t1_xzkh.setText(bdis[0]);
                        t1_xzhy=(TextView)findViewById(R.id.t1_tw_cnvip);
                        t1_xzhy.setText(bdis[1]);
                        t1_gmrs=(TextView)findViewById(R.id.t1_tw_tcnum);
                        t1_gmrs.setText(bdis[2]);
                        t1_xsze=(TextView)findViewById(R.id.t1_tw_tcmoney);
                        t1_xsze.setText(bdis[3]);
                        t1_hkze=(TextView)findViewById(R.id.t1_tw_tcin);
                        t1_hkze.setText(bdis[4]);
                        t1_fwcs=(TextView)findViewById(R.id.t1_tw_csnum);
                        t1_fwcs.setText(bdis[5]);
                        t1_fwrs=(TextView)findViewById(R.id.t1_tw_cscnum);
                        t1_fwrs.setText(bdis[6]);
                        t1_jhzs=(TextView)findViewById(R.id.t1_tw_pnum);
                        t1_jhzs.setText(bdis[7]);
                        t1_zxzs=(TextView)findViewById(R.id.t1_tw_pdnum);
                        t1_zxzs.setText(bdis[8]);
                        t1_qkze=(TextView)findViewById(R.id.t1_tw_tdebt);
                        t1_qkze.setText(bdis[9]);
                        t1_xjl=(TextView)findViewById(R.id.t1_tw_tcash);
                        t1_xjl.setText(bdis[10]);
                        t1_czl=(TextView)findViewById(R.id.t1_tw_tdmon);
                        t1_czl.setText(bdis[11]);
                        t1_yhq=(TextView)findViewById(R.id.t1_tw_tfmon);
                        t1_yhq.setText(bdis[12]);
                        t1_ml=(TextView)findViewById(R.id.t1_tw_tml);
                        t1_ml.setText(bdis[13]);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        t1_back=(ImageButton)this.findViewById(R.id.t1_tw_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each total view below follows one pattern. Taps are ignored while the text is empty or
        // zero; otherwise the handler builds "period$department$staff$type" and opens a detail
        // activity with request code 5.
        t1_xzkh=(TextView)this.findViewById(R.id.t1_tw_cnbase);
        t1_xzkh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_xzkh.getText().toString(); // 获得该项统计值
                // Turns 0.00 into 0 so a zero amount fails the check below. Non-zero amounts stay
                // non-zero, e.g. "10.00" becomes "10", which passes.
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    // Example: period position 2, department "Store_12" and staff 全部 give
                    // "2$12$0$0". With department 无 the string is "2$无$0$0".
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twbase.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_xzhy=(TextView)this.findViewById(R.id.t1_tw_cnvip);
        t1_xzhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_xzhy.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$1"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twbase.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_gmrs=(TextView)this.findViewById(R.id.t1_tw_tcnum);
        t1_gmrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_gmrs.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    // This view opens T6twnum with detail type 0.
                    intent.setClass(T6totalwork.this, T6twnum.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_xsze=(TextView)this.findViewById(R.id.t1_tw_tcmoney);
        t1_xsze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_xsze.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$1"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    // T6twcons serves five totals that differ only in the last field: 1 here, then
                    // 2, 3, 4, 5 and 6 for the next four views.
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_hkze=(TextView) this.findViewById(R.id.t1_tw_tcin);
        t1_hkze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_hkze.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$2"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_qkze=(TextView)this.findViewById(R.id.t1_tw_tdebt);
        t1_qkze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_qkze.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$3"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_xjl=(TextView)this.findViewById(R.id.t1_tw_tcash);
        t1_xjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_xjl.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$4"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_czl=(TextView)this.findViewById(R.id.t1_tw_tdmon);
        t1_czl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_czl.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$5"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_yhq=(TextView)this.findViewById(R.id.t1_tw_tfmon);
        t1_yhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_yhq.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$6"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twcons.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_ml=(TextView)this.findViewById(R.id.t1_tw_tml);
        t1_ml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_ml.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    // This view opens T6twmml with detail type 0.
                    intent.setClass(T6totalwork.this, T6twmml.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_fwcs=(TextView)this.findViewById(R.id.t1_tw_csnum);
        t1_fwcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_fwcs.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    // t1_fwcs and t1_fwrs send the identical string to T6twlink, so the receiving
                    // activity gets no indication of which view was tapped.
                    intent.setClass(T6totalwork.this, T6twlink.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_fwrs=(TextView)this.findViewById(R.id.t1_tw_cscnum);
        t1_fwrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_fwrs.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twlink.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_jhzs=(TextView)this.findViewById(R.id.t1_tw_pnum);
        t1_jhzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_jhzs.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$0"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    // T6twplan receives detail type 0 from this view and type 1 from t1_zxzs.
                    intent.setClass(T6totalwork.this, T6twplan.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });
        t1_zxzs=(TextView)this.findViewById(R.id.t1_tw_pdnum);
        t1_zxzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ttmp = t1_zxzs.getText().toString(); // 获得该项统计值
                ttmp = ttmp.replace("0.00", "0");
                if (!ttmp.equals("") && !ttmp.equals("0")) { //不为空则显示
                    ttmp = Integer.toString(t1_date.getSelectedItemPosition()); // 获得选项
                    String ttmp2 = t1_depart.getSelectedItem().toString();//获得选门店
                    if (!ttmp2.equals("无")) { //截取门店ID
                        ttmp2 = ttmp2.split("_")[1].toString();
                    }
                    String ttmp3 = t1_play.getSelectedItem().toString(); //获得选导购
                    if (ttmp3.equals("全部")) { //不选导购为总部数
                        ttmp3 = "0";
                    } else {
                        ttmp3 = ttmp3.split("_")[1].toString(); //选导购为导购的数
                    }
                    ttmp = ttmp + "$" + ttmp2 + "$"
                            + ttmp3 + "$1"; //末段为明细类型
                    Intent intent = new Intent(); //第一步生成一个Intent
                    intent.putExtra("TWPRA", ttmp); //将参数用“TWPRA”来存
                    intent.setClass(T6totalwork.this, T6twplan.class); //第二个参数是打开的新界面
                    T6totalwork.this.startActivityForResult(intent, 5); //第三步调用窗口打开新窗口
                }
            }
        });

    }
    /**
     * Fetches a comma-separated list from T1TolWorkGet.aspx. onCreate calls it with 0 and 0 to get
     * departments; the department listener calls it with 1 and a department ID to get that
     * department's staff. It returns the unwrapped reply, or an empty string for a non-200 status,
     * a reply without ]}, or any exception. On an exception it also opens Mymsg with the network
     * message.
     */
    private String WebGetDep(String pType,String pSel) {
        URL url = null;
        HttpURLConnection urlConnection;
        String datas = "";
        String ttmp = "";
        String tdcode = tmpApp.PGetDCODE();
        String ucode = tmpApp.PGetPcode();
        String tsercode = tmpApp.PGetUrl();
        String usechk = tmpApp.PGetSecond();
        String utck = tmpApp.PGetDTOK();
        ttmp = "http://" + tsercode + "/mp/T1TolWorkGet.aspx?"; //基地址
        ttmp = ttmp + "DCODE=" + tdcode; //门店代码
        // User codes longer than nine characters are sent from index 8 onward, e.g. a 12-character
        // code sends its last 4 characters and a 10-character code sends its last 2. Codes of nine
        // characters or fewer are sent whole.
        ttmp = ttmp + "&UID=" + ((ucode.length() > 9) ? ucode.substring(8): ucode); //用户名
        ttmp = ttmp + "&UCHK=" + usechk; //验证码
        ttmp = ttmp + "&UTOK=" + utck; //token
        // UCON selects which list is returned, and USEL names the department it applies to.
        ttmp = ttmp  + "&UCON=" + pType +"&USEL="+ pSel;
        Random tRnd = new Random();
        // A random value from 0 to 9999 makes repeated identical requests use different URLs.
        ttmp = ttmp + "&RndID=" + Integer.toString(tRnd.nextInt(10000));
        try {
            url = new URL(ttmp);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each wait up to 50 seconds before throwing, which lands in
            // the catch below.
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // Any status other than 200 returns an empty string without showing a message, unlike
            // the exception path.
            int respCode = urlConnection.getResponseCode();
            //200  OK , 404 not found
            if (respCode == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                StringBuilder result = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line reply is joined into one string
                // with no separators between the lines.
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                datas = result.toString();
                String spcode = "]}";
                // Only the first ]} counts; anything after it is ignored.
                int tlenspc = datas.indexOf(spcode, 0);
                // A match at index 0 is rejected as well as a missing one, since the kept text
                // starts at index 1.
                if (tlenspc > 0) {
                    // Example: for {[A_1,B_2]} the ]} is at index 9, so substring(1, 10) gives
                    // [A_1,B_2]. The next line strips both brackets, leaving A_1,B_2.
                    String ttmp1 = datas.substring(1, tlenspc + 1);
                    String ttmp2 = ttmp1.substring(1, ttmp1.length() - 1);
                    return ttmp2;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            // Callers treat the empty result like an empty list, so the message screen is the only
            // sign that the request failed.
            String msg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent(); //生成一个Intent
            intent.putExtra("MMSG", msg); //将字符串参数用“MMSG”来存
            intent.setClass(T6totalwork.this, Mymsg.class); //打开新界面
            T6totalwork.this.startActivityForResult(intent, 400); //调用窗口打开新窗口
            return "";
        }

    }
    /**
     * Fetches the totals for a period index, department and staff ID from T1TolWork.aspx. It uses
     * the same query prefix, timeouts and reply unwrapping as WebGetDep, and the reply is read as
     * fourteen comma-separated values. It returns an empty string on any failure, and on an
     * exception it also opens Mymsg.
     */
    private String WebGetList(String pDate,String pDep,String pPly) {
        URL url = null;
        HttpURLConnection urlConnection;
        String datas = "";
        String ttmp = "";
        String tdcode = tmpApp.PGetDCODE();
        String ucode = tmpApp.PGetPcode();
        String tsercode = tmpApp.PGetUrl();
        String usechk = tmpApp.PGetSecond();
        String utck = tmpApp.PGetDTOK();
        ttmp = "http://" + tsercode + "/mp/T1TolWork.aspx?"; //基地址
        ttmp = ttmp + "DCODE=" + tdcode; //门店代码
        // Same user-code trimming as in WebGetDep: codes longer than nine characters are sent from
        // index 8 onward.
        ttmp = ttmp + "&UID=" + ((ucode.length() > 9) ? ucode.substring(8): ucode); //用户名
        ttmp = ttmp + "&UCHK=" + usechk; //验证码
        ttmp = ttmp + "&UTOK=" + utck; //token
        // The try begins before the query parameters are added, so an encoding failure is handled
        // the same way as a network failure.
        try {
            // pDep is URL-encoded as UTF-8 because it can be the literal 无 rather than a numeric
            // ID; the period index and staff ID are appended as they are.
            ttmp = ttmp  + "&UDAT=" + pDate + "&UDEP=" + URLEncoder.encode(pDep, "UTF-8") + "&UPLY=" + pPly;
            Random tRnd = new Random();
            // A random value from 0 to 9999 makes repeated requests with the same filters use
            // different URLs.
            ttmp = ttmp + "&RndID=" + Integer.toString(tRnd.nextInt(10000));
            url = new URL(ttmp);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // A non-200 status returns an empty string, which the OK handler treats as no data, so
            // the previous totals stay visible.
            int respCode = urlConnection.getResponseCode();
            //200  OK , 404 not found
            if (respCode == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                datas = result.toString();
                String spcode = "]}";
                int tlenspc = datas.indexOf(spcode, 0);
                // Same unwrapping as WebGetDep: e.g. {[3,1,0]} becomes 3,1,0, and a reply without
                // ]} after index 0 yields an empty string.
                if (tlenspc > 0) {
                    String ttmp1 = datas.substring(1, tlenspc + 1);
                    String ttmp2 = ttmp1.substring(1, ttmp1.length() - 1);
                    return ttmp2;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            // The network message opens with request code 400, the same code the start-up failure
            // in onCreate uses.
            String msg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent(); //生成一个Intent
            intent.putExtra("MMSG", msg); //将字符串参数用“MMSG”来存
            intent.setClass(T6totalwork.this, Mymsg.class); //打开新界面
            T6totalwork.this.startActivityForResult(intent, 400); //调用窗口打开新窗口
            return "";
        }

    }
}
