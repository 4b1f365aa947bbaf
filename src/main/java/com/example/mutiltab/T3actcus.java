/*
 * Lists the customers of one activity, filters them and submits ticked ones in batches. onCreate
 * reads the activity code from MyApp once, fills four filter spinners (the fourth from the
 * T6ActGet reply) and loads the list unfiltered; WebFresh reloads it from the spinner positions.
 * Rows are comma-separated records split into "$" fields: a tapped row's field 0 goes to MyApp,
 * and field 6 of each ticked row is what CusSet submits. The three action buttons differ only in
 * the endpoint name passed to WebSetActCus, and a reply of "2" triggers a refresh. Each request is
 * a synchronous GET with MyApp's credentials and a random RndID.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

// 顾客资料处理（活动顾客）
// 列表取自 /mp/T3ActCusGet.aspx（与T3actzpro相同，另加过滤 XPG 往期参与情况、PHDBH 往期活动）；往期活动列表取自 /mp/T6ActGet.aspx
// 以下处理接口不在现有代码中，参照 T3ActSetZpro.aspx、T2ConsCancel.aspx 命名：
//   确定 /mp/T3ActCusSet.aspx（设为已处理）、取消 /mp/T3ActCusCancel.aspx（取消处理，恢复未处理）、参与 /mp/T3ActCusAct.aspx（登记为实际参与）
public class T3actcus extends AppCompatActivity {
    protected static final String TAG = null;
    private TextView t3_khbh;
    private String[] s_cl,s_pg,s_xpg,s_phdbh;
    private Spinner t3_cl,t3_pg,t3_xpg,t3_phdbh;
    private CheckBox t3_lsel;
    private Button t3_fresh,t3_OK,t3_cancel,t3_act;
    private EditText t3_ms;
    private ListView cuslv;
    /**
     * Rows of the last list load, one comma-separated record each; CusSet indexes it by list
     * position together with T3acAdapter's selection store, so both must come from the same load.
     */
    private String[] plist;
    /**
     * Row count as text, or "0" when the server returned nothing and the list holds only the blank
     * placeholder row; row taps are ignored while it is "0".
     */
    private String msgnum;

    private T3acAdapter sAdapter;

    private ImageButton t3_back;
    private MyApp tmpApp;
    private String hdbh; //活动编号（客户资料二维码/微信按钮会改写全局HDBH）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();//设置需要覆盖工具条
        setContentView(R.layout.activity_t3actcus);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));


        tmpApp = (MyApp) getApplication();
        hdbh = tmpApp.PGetHDBH();

        // Read again for the title and the first load; at this point it equals hdbh.
        String tmphdbh=tmpApp.PGetHDBH();
        String tmphnam=tmpApp.PGetHNAM();
        String msgstr;
        try {
            // Title shows the activity name and code joined by an underscore.
            String tmpstr = tmphnam+"_"+tmphdbh;
            t3_khbh = (TextView) findViewById(R.id.t3_ac_khbh);
            t3_khbh.setText(tmpstr);

            //=initial parameter===================================================================
            String sList1 = "全部,已处理,未处理";
            // Only the selected position of this spinner and the next two reaches the server (see
            // WebFresh), so reordering these entries changes the codes sent.
            s_cl =sList1.split(",");

            t3_cl = (Spinner) findViewById(R.id.t3_ac_cl);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_cl);
            t3_cl.setAdapter(adapter1);

            String sList2 = "全部,意向参与,实际参与,实际购买,购买退货";
            s_pg =sList2.split(",");

            t3_pg = (Spinner) findViewById(R.id.t3_ac_pg);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_pg);
            t3_pg.setAdapter(adapter2);

            //往期活动参与情况
            String sList3 = "全部,意向参与,实际参与,实际购买,购买退货";
            s_xpg =sList3.split(",");

            t3_xpg = (Spinner) findViewById(R.id.t3_ac_xpg);
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_xpg);
            t3_xpg.setAdapter(adapter3);

            //WebGetAction 往期活动===================================================================
            String sList4 ="全部,"+WebGetAction();
            // An empty or failed T6ActGet reply leaves "全部,", which split turns into the single
            // entry 全部 because trailing empty strings are dropped; otherwise each comma-separated
            // entry of the reply becomes one option after 全部.
            s_phdbh =sList4.split(",");

            t3_phdbh = (Spinner) findViewById(R.id.t3_ac_phdbh);
            ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_phdbh);
            t3_phdbh.setAdapter(adapter4);

            //WebGetActCusGet===================================================================
            msgnum = "";
            // The first load sends code 0 for all three filters and no past activity, matching the
            // spinners' first entries.
            String sList5 = WebGetActCusGet(tmphdbh,"0","0","0","");//0 全部
            if (sList5.equals("")) {
                // A blank placeholder row keeps the list from being empty; msgnum "0" marks it so
                // row taps do nothing.
                sList5 =" $ $ $ ";
                msgnum ="0";
            }

            plist = sList5.split(",");
            if (msgnum.equals("")){
                // Otherwise the count is the number of comma-separated rows, e.g. "a$x,b$y" gives
                // 2.
                msgnum =Integer.toString(plist.length);
            }

            cuslv = (ListView) findViewById(R.id.t3_ac_cuslv);
            sAdapter = new T3acAdapter(T3actcus.this, plist,false); // 传入列表数据和上下文对象
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式

        }catch(Exception e){
            // Reached when building the screen throws; returning here leaves every listener below
            // unattached, and the message screen starts with request code 400. Network errors do
            // not land here because each Web* method catches its own.
            msgstr=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actcus.this,Mymsg.class);
            startActivityForResult(intent,400);
            return;
        }

        t3_lsel =(CheckBox)findViewById(R.id.t3_ac_lsel);
        t3_lsel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new adapter over the current plist replaces the old one with the box's state
                // as its flag, redrawing every row; nothing is fetched again.
                cuslv = (ListView) findViewById(R.id.t3_ac_cuslv);
                sAdapter = new T3acAdapter(T3actcus.this, plist,isChecked); // 传入列表数据和上下文对象
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式
            }
        });

        t3_fresh =(Button)findViewById(R.id.t3_ac_fresh);
        t3_fresh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    // Any exception from WebFresh, e.g. a past-activity entry without "_", is only
                    // printed.
                    WebFresh();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row stands for an empty result, so it opens nothing.
                if (msgnum.equals("0")) return;
                String[] slist1 ;
                String tmpstr;

                // Field 0 of the row is handed to the detail screen through MyApp, not through the
                // Intent.
                slist1=plist[position].split("\\$");//客户编号

                tmpstr=slist1[0];
                tmpApp.PSetKHBH(tmpstr);

                Intent intent = new Intent(T3actcus.this, T2basedis.class);
                startActivity(intent);
            }
        });

        //确定：选中顾客设为已处理
        t3_OK =(Button)findViewById(R.id.t3_ac_ok);
        t3_OK.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                hideKeyboard(v);
                CusSet("T3ActCusSet");
            }
        });

        //取消：选中顾客取消处理
        t3_cancel =(Button)findViewById(R.id.t3_ac_cancel);
        t3_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                hideKeyboard(v);
                CusSet("T3ActCusCancel");
            }
        });

        //参与：选中顾客登记为实际参与
        t3_act =(Button)findViewById(R.id.t3_ac_act);
        t3_act.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                hideKeyboard(v);
                CusSet("T3ActCusAct");
            }
        });

        t3_back = (ImageButton) findViewById(R.id.t3_ac_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                T3actcus.this.finish();
            }
        });

    }

    /**
     * Hides the soft keyboard for the window holding view; the call is skipped if no input service
     * is returned.
     */
    private void hideKeyboard(View view){
        InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //按过滤条件刷新列表
    private void WebFresh(){
        String tmphdbh=hdbh;

        // Each filter is sent as its spinner position, e.g. 未处理 is position 2 and goes out as
        // HCL=2.
        String tmpcl = Integer.toString(t3_cl.getSelectedItemPosition());
        //0 全部,1 已处理,2 未处理
        String tmppg = Integer.toString(t3_pg.getSelectedItemPosition());
        //0 全部,1 意向参与,2 实际参与,3 实际购买,4 购买退货
        String tmpxpg = Integer.toString(t3_xpg.getSelectedItemPosition());
        //往期活动参与情况 0 全部,1 意向参与,2 实际参与,3 实际购买,4 购买退货
        String tmpphdbh = t3_phdbh.getSelectedItem().toString();
        if (tmpphdbh.equals("全部")) {
            tmpphdbh = "";
        } else {
            // Past-activity entries are sent by their second "_"-separated part, e.g. "a_H0002"
            // sends PHDBH=H0002; an entry without "_" throws here, before plist is replaced.
            tmpphdbh = tmpphdbh.split("_")[1];
        }
        // Cleared so the count is recomputed below unless the reply is empty.
        msgnum = "";
        String sList5 = WebGetActCusGet(tmphdbh,tmpcl,tmppg,tmpxpg,tmpphdbh);
        if (sList5.equals("")) {
            sList5 =" $ $ $ ";
            msgnum ="0";
        }

        plist = sList5.split(",");

        if (msgnum.equals("")){
            msgnum =Integer.toString(plist.length);
        }

        cuslv = (ListView) findViewById(R.id.t3_ac_cuslv);
        sAdapter = new T3acAdapter(T3actcus.this, plist,false); // 传入列表数据和上下文对象
        cuslv.setAdapter(sAdapter);
        cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式
    }

    //选中顾客连同备注提交处理
    private void CusSet(String aspx){
        // Builds the HLST list, refuses an empty one, submits it with the note and reports the
        // outcome; any exception is only printed.
        try {
            String tmphdbh,tmplst,tmpms,msgstr,sList5;
            String[] slist1;

            boolean bcheck;
            String tmpstr = "";
            // Walks every row position and reads the selection store by that same index, so
            // plist[i] is the row the user ticked.
            for (int i = 0; i < cuslv.getCount(); i++) {
                bcheck = T3acAdapter.getIsSelected().get(i);
                if (bcheck) {
                    slist1 =plist[i].split("\\$");
                    if (tmpstr.equals("")) {
                        // Selected values are joined with "$" in row order, e.g. ticked rows 0 and
                        // 2 give "v0$v2".
                        tmpstr = slist1[6];
                    }else {
                        tmpstr = tmpstr+"$"+slist1[6];
                    }
                }
            }

            tmphdbh=hdbh;
            tmplst=tmpstr;
            // Nothing ticked: the message screen opens and no request is sent.
            if (tmplst.equals("")) {
                Intent intent = new Intent();
                intent.putExtra("MMSG", "未选择客户");
                intent.setClass(T3actcus.this, Mymsg.class);
                startActivityForResult(intent, 400);
                return;
            }

            t3_ms = (EditText) findViewById(R.id.t3_ac_ms);
            // The note passes through MyApp's CheckCom here and is URL-encoded later in
            // WebSetActCus.
            tmpms = tmpApp.CheckCom(t3_ms.getText().toString());

            sList5 = WebSetActCus(aspx,tmphdbh,tmplst,tmpms);
            msgstr=tmpApp.PGetMsgExecErr();
            // Only the reply "2" counts as saved; anything else shows MyApp's execution-error
            // message. The refresh runs before the message screen opens, so the list already
            // reflects the change.
            if (sList5.equals("2")) {
                msgstr = "保存成功";
                WebFresh();
            }

            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actcus.this,Mymsg.class);
            startActivityForResult(intent,400);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //========WebGetAction============================================================
    private String WebGetAction(){
        // Fetches past activities as the raw comma-separated text inside the reply's brackets, or
        // "" on a non-200 status, a reply without "]}" or an exception.
        final String urlPath;
        StringBuilder sb = new StringBuilder();
        String tmpstr ="";

        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        // Codes longer than 9 characters keep only the part from index 8, e.g. 12 characters leave
        // 4; codes of 9 or fewer are sent whole.
        if (UID.length()>9){
            UID = UID.substring(8);
        }

        // RndID is drawn from 0 to 9999 and varies the URL between calls.
        Random rand = new Random();
        int ff =rand.nextInt(10000);
        String tmprnd =Integer.toString(ff);//随机数

        urlPath = "http://"+URL+"/mp/T6ActGet.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&RndID="+tmprnd;

        try
        {
            URL url = new URL(urlPath);
            HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
            // Connect and read each time out after 50 s, and the caller waits until the reply or a
            // timeout.
            urlConn.setConnectTimeout(50000);
            urlConn.setReadTimeout(50000);
            urlConn.setRequestMethod("GET");
            urlConn.connect();

            // Lines are appended without separators, so line breaks in the body are dropped.
            if (urlConn.getResponseCode() == 200) {
                InputStream is = urlConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
            }else{
                return tmpstr;
            }

            String tmpdata = sb.toString();
            // Keeps the text between the first two characters and the first "]}": for "{[a,b]}"
            // the index is 5, the first substring gives "[a,b]" and the second "a,b". An index of
            // 0 or -1 yields "".
            int ilen = tmpdata.indexOf("]}",0);
            if(ilen > 0){
                tmpdata = tmpdata.substring(1,ilen+1);
                tmpdata = tmpdata.substring(1,tmpdata.length()-1);
            }else{
                tmpdata = "";
            }

            return tmpdata;
        }
        catch(Exception e ){
            // Network or parsing failure: the net-data message opens and "" is returned, which
            // callers treat as an empty reply.
            String msgstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actcus.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

    //========WebGetActCusGet============================================================
    private String WebGetActCusGet(String hdbh,String hcl,String hpg,String xpg,String phdbh){
        // Same request and parsing as WebGetAction, against T3ActCusGet with the five filter
        // values; hdbh here is the parameter, which shadows the field.
        final String urlPath;
        StringBuilder sb = new StringBuilder();
        String tmpstr ="";

        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        if (UID.length()>9){
            UID = UID.substring(8);
        }

        Random rand = new Random();
        int ff =rand.nextInt(10000);
        String tmprnd =Integer.toString(ff);//随机数

        String HDBH =hdbh;
        // DSEL is always 0 here, and the filter values go into the URL without encoding.
        urlPath = "http://"+URL+"/mp/T3ActCusGet.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HDBH="+HDBH
                +"&HCL="+hcl+"&HPG="+hpg+"&DSEL=0&XPG="+xpg+"&PHDBH="+phdbh+"&RndID="+tmprnd;

        try
        {
            URL url = new URL(urlPath);
            HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(50000);
            urlConn.setReadTimeout(50000);
            urlConn.setRequestMethod("GET");
            urlConn.connect();

            if (urlConn.getResponseCode() == 200) {
                InputStream is = urlConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
            }else{
                return tmpstr;
            }

            String tmpdata = sb.toString();
            int ilen = tmpdata.indexOf("]}",0);
            if(ilen > 0){
                tmpdata = tmpdata.substring(1,ilen+1);
                tmpdata = tmpdata.substring(1,tmpdata.length()-1);
            }else{
                tmpdata = "";
            }

            return tmpdata;
        }
        catch(Exception e ){
            String msgstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actcus.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

    /**
     * URL-encodes text as UTF-8 for a query value, e.g. a space becomes "+"; returns "" if the
     * encoding is unsupported.
     */
    private String GetURLCode(String spstr){
        String fstr = "";
        try {
            fstr = URLEncoder.encode(spstr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // 处理编码异常
        }
        return fstr;
    }

    //========WebSetActCus============================================================
    private String WebSetActCus(String aspx,String hdbh,String hlst,String ms){
        // Submits an HLST list to the endpoint named by aspx and returns the bracketed reply text,
        // parsed as in WebGetAction; CusSet reads "2" as success.
        final String urlPath;
        StringBuilder sb = new StringBuilder();
        String tmpstr ="";

        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        if (UID.length()>9){
            UID = UID.substring(8);
        }

        Random rand = new Random();
        int ff =rand.nextInt(10000);
        String tmprnd =Integer.toString(ff);//随机数

        // Only MS is encoded; HLST and the other values go into the URL as they are, so values
        // joined with "$" are sent literally.
        String tmpms =GetURLCode(ms);
        String HDBH =hdbh;
        urlPath = "http://"+URL+"/mp/"+aspx+".aspx?RndID="+tmprnd+"&DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HDBH="+HDBH
                +"&HLST="+hlst+"&MS="+tmpms;

        try
        {
            URL url = new URL(urlPath);
            HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(50000);
            urlConn.setReadTimeout(50000);
            urlConn.setRequestMethod("GET");
            urlConn.connect();

            if (urlConn.getResponseCode() == 200) {
                InputStream is = urlConn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = "";
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }
            }else{
                return tmpstr;
            }

            String tmpdata = sb.toString();
            int ilen = tmpdata.indexOf("]}",0);
            if(ilen > 0){
                tmpdata = tmpdata.substring(1,ilen+1);
                tmpdata = tmpdata.substring(1,tmpdata.length()-1);
            }else{
                tmpdata = "";
            }

            return tmpdata;
        }
        catch(Exception e ){
            String msgstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actcus.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

}
