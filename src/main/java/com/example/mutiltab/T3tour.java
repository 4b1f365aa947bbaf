/*
 * Shows a list of records fetched over HTTP, lets the user filter it, and opens the detail screen
 * for a tapped record. onCreate fills the field spinner with four fixed labels and fills the tour
 * spinner from WebGetTour's comma list, with an extra first entry. It then loads the unfiltered
 * list through WebGetList. The refresh button repeats the list fetch using the spinner selections
 * and the typed text. The list array and msgnum are shared by the refresh and tap handlers, so a
 * tap indexes whichever list was loaded last. Server address and credentials come from MyApp, and
 * a request exception opens Mymsg instead.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class T3tour extends AppCompatActivity {

    private Button t3_new,t3_fresh;

    private T3touAdapter sAdapter;

    private ListView cuslv;

    /**
     * list holds one comma-separated record per entry, and each record's fields are separated by
     * '$'; s_tour holds the tour spinner entries.
     */
    private String[] list , s_tour;

    private Spinner t3_tour,t3_item;

    private String[] s_item;

    private TextView t3_msg;

    private MyApp tmpApp;

    /**
     * Holds the record count as text, or "0" when list contains only the blank placeholder row.
     */
    private String msgnum;

    private android.widget.EditText t3_inval;

    private android.widget.ImageButton t3_back;

    protected  static final  String TAG = "T3tour";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView is called.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_t3tour);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp)getApplication() ;

        //初始化变量
        t3_inval = findViewById(R.id.t3_tou_inval);

        try
        {
            //字段变量初始化
            String svalue = "客户类型,会员级别,客户姓名,联系电话";
            // The position of the chosen label (0 to 3) is what gets sent as DSEL on refresh, so
            // this order must stay in step with the server.
            s_item = svalue.split(",");
            t3_item = findViewById(R.id.t3_tou_item);
            //适配器
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(T3tour.this,R.layout.font_spinner,s_item);
            t3_item.setAdapter(adapter);

            //活动变量初始化
            String dname = WebGetTour();
            // Prepends the "all" entry at position 0. If WebGetTour returns "", this becomes "全部,"
            // and split drops the trailing empty piece, leaving a single entry.
            dname = "全部," + dname;
            s_tour = dname.split(",");
            t3_tour = findViewById(R.id.t3_tou_tour);
            //适配器
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(T3tour.this,R.layout.font_spinner,s_tour);
            t3_tour.setAdapter(adapter1);

            //列表变量初始化
            msgnum = "";
            // The initial load sends field position 0 with empty text and an empty tour code.
            String msg = WebGetList("0","","");
            if(msg.equals(""))
            {
                //空字符串也处理成一条空数据记录
                msg = " $ $ $ $ $ $ $ $ ";
                msgnum = "0";
            }
            list = msg.split(",");
            // Only a real result reaches here with msgnum still empty; for example, "a$..,b$.."
            // yields msgnum "2".
            if(msgnum.equals(""))
                msgnum = Integer.toString(list.length) ;

            //列表列初始化
            cuslv = (ListView) findViewById(R.id.t3_tou_cuslv);
            //适配器
            sAdapter = new T3touAdapter(this,list);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        catch (Exception e)
        {
            // Because of this return, a failure anywhere above leaves the buttons and the list
            // without any listeners.
            String msgs = tmpApp.PGetMsgStart();
            Intent i = new Intent();
            i.putExtra("MMSG",msgs);
            i.setClass( T3tour.this,Mymsg.class);
            startActivityForResult(i,400);
            return;
        }
        //新加子活动段开始
        t3_new = (Button) findViewById(R.id.t3_tou_new);
        t3_new.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(T3tour.this,T3tournew.class);
                startActivity(i);
            }
        });

        //刷新子活动段开始
        t3_fresh = (Button) findViewById(R.id.t3_tou_fresh);
        t3_fresh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    t3_tour = findViewById(R.id.t3_tou_tour);
                    String dmsg = t3_tour.getSelectedItem().toString();
                    // Only entries containing '_' send their leading part as LYBH; the prepended
                    // "全部" entry has no '_' and therefore sends "".
                    String[] str = dmsg.split("_");
                    dmsg = str.length>1?str[0]:"";

                    t3_item = findViewById(R.id.t3_tou_item);
                    String itempos = Integer.toString(t3_item.getSelectedItemPosition());

                    t3_inval = findViewById(R.id.t3_tou_inval);
                    String tousel = t3_inval.getText().toString();

                    //列表变量初始化
                    msgnum = "";
                    // The call passes the field position, the raw text, and the tour code;
                    // WebGetList encodes only the text.
                    String msg = WebGetList(itempos,tousel,dmsg);
                    if(msg.equals(""))
                    {
                        msg = " $ $ $ $ $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = msg.split(",");
                    if(msgnum.equals(""))
                        msgnum = Integer.toString(list.length) ;

                    cuslv = (ListView) findViewById(R.id.t3_tou_cuslv);
                    // The adapter is replaced rather than updated, so the row positions now refer
                    // to the new list array.
                    sAdapter = new T3touAdapter(T3tour.this,list);
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //处理点选数据
        cuslv = (ListView) findViewById(R.id.t3_tou_cuslv);
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try {
                    // Ignores taps on the placeholder row, whose fields are blank.
                    if(msgnum.equals("0"))
                        return;

                    String kbtmp = list[position];
                    // The separator is escaped because split takes a regex. A record with fewer
                    // than three fields throws here, and the empty catch swallows that exception.
                    String[] data = kbtmp.split("\\$");
                    String kage = data[0];
                    String kkhbh = data[1];
                    String khdbh = data[2];

                    // These three values are stored in the shared MyApp so that T3tourdis can read
                    // them after it starts.
                    tmpApp.PSetAID(kage);
                    tmpApp.PSetKHBH(kkhbh);
                    tmpApp.PSetHDBH(khdbh);

                    //窗体打开
                    Intent intent = new Intent(T3tour.this, T3tourdis.class);
                    startActivity(intent);
                }catch (Exception e)
                {
                }
            }
        });

        //返回
        t3_back = (android.widget.ImageButton) findViewById(R.id.t3_tou_back);
        t3_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

    private String WebGetTour()
    {
        String sbinfo = "" ;

        String msCode = tmpApp.PGetDCODE();
        String msPar = tmpApp.PGetPcode();
        String msUrl = tmpApp.PGetUrl();
        String msUchk = tmpApp.PGetSecond();
        String msUtok = tmpApp.PGetDTOK();

        msUrl = "http://" + msUrl + "/mp/T3tour.aspx?DCODE=" + msCode ;
        // A code longer than 9 characters is cut to the part from index 8 onward; a 12-character
        // code sends its last 4 characters, while a 9-character code is sent whole.
        msUrl += "&UID=" + (msPar.length()>9?msPar.substring(8):msPar);
        msUrl += "&UCHK=" + msUchk + "&UTOK=" + msUtok ;
        // A random value from 0 to 9999 makes repeated requests use different URLs.
        msUrl += "&RndID=" + Integer.toString((new Random().nextInt(10000))) ;

        HttpURLConnection connection = null;
        InputStream mInputStream;
        String RetMsg="";
        try
        {
            URL url = new URL(msUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Each timeout is 50000 ms.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            // For any status other than 200, the method returns "" without opening Mymsg.
            if (connection.getResponseCode() == 200) {
                mInputStream = connection.getInputStream();
                StringBuilder sb = new StringBuilder();
                String line = "";
                //将字节输入流转换为字符流
                BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream));
                // readLine strips the line breaks, so a multi-line body is joined into a single
                // line.
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }

                RetMsg = sb.toString();
                // The result stays "" unless "]}" appears after index 0.
                int disn = RetMsg.indexOf("]}",0);
                if(disn>0)
                {
                    // For the body "{[a,b]}", disn is 5, so this gives "[a,b]", and the next line
                    // strips the brackets to give "a,b".
                    sbinfo = RetMsg.substring(1, disn+1);
                    sbinfo = sbinfo.substring(1,sbinfo.length()-1);
                }
            }
        }
        catch (Exception e)
        {
            String msgs = tmpApp.PGetMsgNetData();
            Intent i = new Intent();
            i.putExtra("MMSG",msgs);
            i.setClass( this,Mymsg.class);
            startActivityForResult(i,400);
            // Callers get "" both here and on an empty result, so onCreate cannot tell a failure
            // apart from an empty reply.
            return "" ;

        }

        return sbinfo;
    }

    private String WebGetList(String itemsel,String inval,String tousel)
    {
        String sbinfo = "" ;

        String msCode = tmpApp.PGetDCODE();
        String msPar = tmpApp.PGetPcode();
        String msUrl = tmpApp.PGetUrl();
        String msUchk = tmpApp.PGetSecond();
        String msUtok = tmpApp.PGetDTOK();

        msUrl = "http://" + msUrl + "/mp/T3tourlist.aspx?DCODE=" + msCode ;
        msUrl += "&UID=" + (msPar.length()>9?msPar.substring(8):msPar);
        msUrl += "&UCHK=" + msUchk + "&UTOK=" + msUtok ;
        // DSEL and LYBH are inserted raw; only the free text in TSEL is URL-encoded.
        msUrl += "&DSEL=" + itemsel + "&TSEL=" + GetURLCode(inval) + "&LYBH=" + tousel ;
        msUrl += "&RndID=" + Integer.toString((new Random().nextInt(10000))) ;

        HttpURLConnection connection = null;
        InputStream mInputStream;
        String RetMsg="";
        try
        {
            URL url = new URL(msUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getResponseCode() == 200) {
                mInputStream = connection.getInputStream();
                StringBuilder sb = new StringBuilder();
                String line = "";
                //将字节输入流转换为字符流
                BufferedReader br = new BufferedReader(new InputStreamReader(mInputStream));
                while ((line = br.readLine()) != null)
                {
                    sb.append(line);
                }

                RetMsg = sb.toString();
                // Logs the full raw response body before it is parsed.
                Log.i(TAG, "WebGetList: " + RetMsg);
                int disn = RetMsg.indexOf("]}",0);
                if(disn>0)
                {
                    sbinfo = RetMsg.substring(1, disn+1);
                    sbinfo = sbinfo.substring(1,sbinfo.length()-1);
                }
            }
        }
        catch (Exception e)
        {
            String msgs = tmpApp.PGetMsgNetData();
            Intent i = new Intent();
            i.putExtra("MMSG",msgs);
            i.setClass( this,Mymsg.class);
            startActivityForResult(i,400);
            return "" ;

        }

        return sbinfo;
    }

    //中文编码成URL格式
    private String GetURLCode(String msinfo)
    {
        String sret = "";
        try
        {
            // UTF-8 is always supported by the platform, so the catch should not run in practice;
            // if it did, "" would be returned and an empty TSEL sent.
            sret = URLEncoder.encode(msinfo, "UTF-8");
        }catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return sret ;
    }

}
