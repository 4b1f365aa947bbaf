/*
 * Lists the gift records of the activity whose id is held in MyApp, filtered by a date range and a
 * gift, and confirms the checked records in one request. onCreate fills the date spinner, loads
 * the gift spinner from WebGetZpro, and loads the unfiltered list from WebGetZproList. WebFresh
 * reloads with the current filters, and the OK button sends the checked ids through
 * WebSetZproList. Replies are comma-separated rows with "$"-separated fields. Checks are read by
 * position from T3acAdapter's static map, so plist, msgnum and the adapter on screen must stay in
 * step.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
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
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

// 赠品发放记录（按日期、赠品查询本活动已发放的赠品，勾选后确认领取）
// 赠品列表取自 /mp/T3ActZpro.aspx（与T3actzpro相同）
// 以下接口不在现有代码中，参照 T3ActZpro.aspx、T3ActSetZpro.aspx 命名：
//   记录列表 /mp/T3ActZproList.aspx、确定（确认领取）/mp/T3ActZproListSet.aspx
public class T3actzprolist extends AppCompatActivity {
    protected static final String TAG = null;
    private TextView t3_khbh;
    /**
     * Options for the two filter spinners; WebFresh sends the date index and the gift's display
     * text.
     */
    private String[] s_date,s_zpro;
    private Spinner t3_date,t3_zpro;
    private CheckBox t3_lsel;
    private Button t3_fresh,t3_OK;
    private ListView cuslv;
    private String[] plist;
    /**
     * "0" when plist holds only the placeholder row, otherwise the row count as text.
     */
    private String msgnum;

    private T3acAdapter sAdapter;

    private ImageButton t3_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();//设置需要覆盖工具条
        setContentView(R.layout.activity_t3actzprolist);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));


        tmpApp = (MyApp) getApplication();

        String tmphdbh=tmpApp.PGetHDBH();
        String tmphnam=tmpApp.PGetHNAM();
        String msgstr;
        try {
            String tmpstr = tmphnam+"_"+tmphdbh;
            t3_khbh = (TextView) findViewById(R.id.t3_azl_khbh);
            t3_khbh.setText(tmpstr);

            //=initial parameter===================================================================
            String sList1 = "全部,今天,昨日,本周,上周,本月,上月";
            s_date =sList1.split(",");

            t3_date = (Spinner) findViewById(R.id.t3_azl_date);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_date);
            t3_date.setAdapter(adapter1);

            //WebGetZpro===================================================================
            String sList4 ="全部,"+WebGetZpro(tmphdbh);
            // If the gift list comes back "", the text is "全部," and split leaves 全部 as the only
            // option.
            s_zpro =sList4.split(",");

            t3_zpro = (Spinner) findViewById(R.id.t3_azl_zpro);
            ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_zpro);
            t3_zpro.setAdapter(adapter4);

            //WebGetZproList===================================================================
            msgnum = "";
            // Date code "0" and an empty gift both mean no filter.
            String sList5 = WebGetZproList(tmphdbh,"0","");//0 全部
            // An empty reply becomes one blank row so the list is not empty, and msgnum "0" makes
            // row clicks ignore it.
            if (sList5.equals("")) {
                sList5 =" $ $ $ ";
                msgnum ="0";
            }

            plist = sList5.split(",");
            // Otherwise msgnum counts the rows: "r1,r2,r3" gives "3".
            if (msgnum.equals("")){
                msgnum =Integer.toString(plist.length);
            }

            cuslv = (ListView) findViewById(R.id.t3_azl_cuslv);
            sAdapter = new T3acAdapter(T3actzprolist.this, plist,false); // 传入列表数据和上下文对象
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式

        }catch(Exception e){
            // A setup failure shows the start-up message and returns before any listener is
            // attached.
            msgstr=tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actzprolist.this,Mymsg.class);
            startActivityForResult(intent,400);
            return;
        }

        t3_lsel =(CheckBox)findViewById(R.id.t3_azl_lsel);
        // Rebuilds the adapter from the current plist with the checkbox value as its third
        // argument, replacing the ListView's adapter.
        t3_lsel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cuslv = (ListView) findViewById(R.id.t3_azl_cuslv);
                sAdapter = new T3acAdapter(T3actzprolist.this, plist,isChecked); // 传入列表数据和上下文对象
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式
            }
        });

        t3_fresh =(Button)findViewById(R.id.t3_azl_fresh);
        t3_fresh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    WebFresh();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row ignores clicks.
                if (msgnum.equals("0")) return;
                String[] slist1 ;
                String tmpstr;

                // Field 0 of the clicked row goes to MyApp via PSetKHBH before T2basedis is
                // started.
                slist1=plist[position].split("\\$");//客户编号

                tmpstr=slist1[0];
                tmpApp.PSetKHBH(tmpstr);

                Intent intent = new Intent(T3actzprolist.this, T2basedis.class);
                startActivity(intent);
            }
        });

        //确定：选中的发放记录确认领取
        t3_OK =(Button)findViewById(R.id.t3_azl_ok);
        // Joins field 6 of every checked row with "$" and sends the result with the activity id;
        // if rows 1 and 3 hold "p" and "q", HLST is "p$q". When no row is checked, it shows 未选择记录
        // and sends nothing.
        t3_OK.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    String tmphdbh,tmplst,msgstr,sList5;
                    String[] slist1;

                    boolean bcheck;
                    String tmpstr = "";
                    // Reads flags by ListView position from T3acAdapter's static map, so the map
                    // needs an entry for every position shown.
                    for (int i = 0; i < cuslv.getCount(); i++) {
                        bcheck = T3acAdapter.getIsSelected().get(i);
                        if (bcheck) {
                            slist1 =plist[i].split("\\$");
                            if (tmpstr.equals("")) {
                                tmpstr = slist1[6];
                            }else {
                                tmpstr = tmpstr+"$"+slist1[6];
                            }
                        }
                    }

                    tmphdbh=tmpApp.PGetHDBH();
                    tmplst=tmpstr;
                    if (tmplst.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "未选择记录");
                        intent.setClass(T3actzprolist.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    sList5 = WebSetZproList(tmphdbh,tmplst);
                    // Any reply other than "2" keeps the execution-error message. On "2", the list
                    // is refreshed with the current filters before the success message opens.
                    msgstr=tmpApp.PGetMsgExecErr();
                    if (sList5.equals("2")) {
                        msgstr = "保存成功";
                        WebFresh();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("MMSG", msgstr);
                    intent.setClass(T3actzprolist.this,Mymsg.class);
                    startActivityForResult(intent,400);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        t3_back = (ImageButton) findViewById(R.id.t3_azl_back);
        t3_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T3actzprolist.this.finish();
            }
        });

    }

    //按过滤条件刷新列表
    private void WebFresh(){
        // Reloads plist from the current date and gift selections and rebuilds the adapter so
        // checks start from the new rows.
        String tmphdbh=tmpApp.PGetHDBH();

        // The spinner position itself is the date code sent, so the order of the date options must
        // not change.
        String tmpdate = Integer.toString(t3_date.getSelectedItemPosition());
        //0 全部,1 今天,2 昨日,3 本周,4 上周,5 本月,6 上月
        String tmpzpro = t3_zpro.getSelectedItem().toString();
        // Any other gift option is sent as its full display text, which WebGetZproList
        // URL-encodes.
        if (tmpzpro.equals("全部")) {
            tmpzpro = "";
        }
        // msgnum is cleared first, so only an empty reply sets it to "0".
        msgnum = "";
        String sList5 = WebGetZproList(tmphdbh,tmpdate,tmpzpro);
        if (sList5.equals("")) {
            sList5 =" $ $ $ ";
            msgnum ="0";
        }

        plist = sList5.split(",");

        if (msgnum.equals("")){
            msgnum =Integer.toString(plist.length);
        }

        cuslv = (ListView) findViewById(R.id.t3_azl_cuslv);
        sAdapter = new T3acAdapter(T3actzprolist.this, plist,false); // 传入列表数据和上下文对象
        cuslv.setAdapter(sAdapter);
        cuslv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE); //设置为单选模式
    }

    //========WebGetZpro============================================================
    private String WebGetZpro(String hdbh){
        // Fetches T3ActZpro.aspx for the activity and returns the comma-separated gift options. It
        // returns "" on a non-200 status, on a reply without a usable "]}", or on failure.
        final String urlPath;
        StringBuilder sb = new StringBuilder();
        String tmpstr ="";

        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String URL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();

        // An id longer than nine characters drops its first eight, so 12 characters become the
        // last 4.
        if (UID.length()>9){
            UID = UID.substring(8);
        }

        Random rand = new Random();
        int ff =rand.nextInt(10000);
        String tmprnd =Integer.toString(ff);//随机数

        String HDBH =hdbh;

        urlPath = "http://"+URL+"/mp/T3ActZpro.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HDBH="+HDBH+"&RndID="+tmprnd;

        try
        {
            URL url = new URL(urlPath);
            HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
            // The connect and read timeouts are each 50 seconds.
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
            // For a reply like {[a,b]}, the first substring keeps "[a,b]" and the second keeps
            // "a,b". If "]}" is missing or sits at index 0, the result is "".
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
            // A failure opens Mymsg with the network-data message and returns "", which callers
            // handle like an empty list.
            String msgstr=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgstr);
            intent.setClass(T3actzprolist.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

    //========WebGetZproList============================================================
    private String WebGetZproList(String hdbh,String udat,String zpro){
        // Requests T3ActZproList.aspx with the activity id, the date code and the gift, and parses
        // the reply the same way as WebGetZpro.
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

        // Only the gift name is encoded. An empty gift encodes to "", so ZPRO is sent with no
        // value.
        String tmpzpro =GetURLCode(zpro);
        String HDBH =hdbh;
        urlPath = "http://"+URL+"/mp/T3ActZproList.aspx?DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HDBH="+HDBH
                +"&UDAT="+udat+"&ZPRO="+tmpzpro+"&RndID="+tmprnd;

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
            intent.setClass(T3actzprolist.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

    /**
     * Encodes a query value in UTF-8, turning spaces into "+" and non-ASCII characters into %XX
     * bytes. If the encoding is rejected, it returns "".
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

    //========WebSetZproList============================================================
    private String WebSetZproList(String hdbh,String hlst){
        // Sends the "$"-joined ids unencoded as HLST with the activity id, and returns the parsed
        // reply that the OK handler compares with "2".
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
        urlPath = "http://"+URL+"/mp/T3ActZproListSet.aspx?RndID="+tmprnd+"&DCODE="+DCODE+"&UID="+UID+"&UCHK="+UCHK+"&UTOK="+UTOK+"&HDBH="+HDBH
                +"&HLST="+hlst;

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
            intent.setClass(T3actzprolist.this,Mymsg.class);
            startActivityForResult(intent,400);
            return "";
        }

    };

}
