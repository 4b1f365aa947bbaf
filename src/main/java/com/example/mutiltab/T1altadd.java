/*
 * Lists records fetched from the server and sends a chosen record on to follow-up screens.
 * onCreate fills three filter spinners, two from fixed lists and one from item types returned by
 * WebGetType, then loads the unfiltered list via WebGetList; the refresh button reloads it with
 * the spinner positions. The reply is a comma-separated list of '$'-separated records, and a tap
 * or long press stores a record's first three fields in MyApp before opening T1adddis or a context
 * menu. msgnum is both the total shown and, when "0", a flag that makes taps ignore the
 * placeholder row.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class T1altadd extends AppCompatActivity {
    private T1aaAdapter sAdapter;
    private MyApp tmpApp;
    private String[] s_date;
    private String[] s_cl;
    private String[] s_item;
    /**
     * One '$'-separated record per row, replaced on each refresh and indexed by row position in
     * the click handlers.
     */
    private String[] list;
    private Spinner t1_date;
    private Spinner t1_cl;
    private Spinner t1_item;
    private ListView cuslv;
    private ImageButton t1_back;
    private Button btn_ok;
    private TextView t1_msg;
    private String msgnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altadd);

        //设置状态栏颜色
        Window MyWindow = this.getWindow();
        MyWindow.setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        tmpApp=(MyApp)this.getApplication();
        try{
            // The date and state spinners send their selected position, so entry order is what the
            // server receives: 本周 is sent as 2, and 全部 in the state spinner as 2.
            s_date="全部,本日,本周,本月".split(",");
            t1_date=(Spinner)findViewById(R.id.t1_aa_date);
            ArrayAdapter<String> ttt_date=new ArrayAdapter<String>(this, R.layout.font_spinner,s_date);
            t1_date.setAdapter(ttt_date);

            s_cl="未处理,已处理,全部".split(",");
            t1_cl=(Spinner)findViewById(R.id.t1_aa_cl);
            ArrayAdapter<String> ttt_cl=new ArrayAdapter<String>(this, R.layout.font_spinner,s_cl);
            t1_cl.setAdapter(ttt_cl);

            String c_item=WebGetType();
            // Prepending 全部 makes position 0 mean all types and shifts a server type at index k to
            // k+1; an empty reply still gives the single entry 全部, since split drops the trailing
            // empty string.
            s_item=("全部,"+c_item).split(",");
            t1_item=(Spinner)findViewById(R.id.t1_aa_item);
            ArrayAdapter<String> ttt_item=new ArrayAdapter<String>(this, R.layout.font_spinner,s_item);
            t1_item.setAdapter(ttt_item);

            msgnum="";
            // Position 0 for each filter, matching each spinner's first entry at startup.
            String allstr =WebGetList("0","0","0");
            // An empty reply becomes one placeholder record with blank fields so the adapter has a
            // row, and msgnum "0" keeps the total at 0 instead of 1.
            if(allstr.equals("")){allstr=" $ $ $ $ $ ";msgnum="0";}
            list =allstr.split(",");
            if(msgnum.equals("")){
                msgnum=Integer.toString(list.length);
            }
            cuslv=(ListView) findViewById(R.id.t1_aa_cuslv);
            sAdapter=new T1aaAdapter(this,list);
            cuslv.setAdapter(sAdapter);
        }catch (Exception eee) {
            String MmsgStart = tmpApp.PGetMsgStart();
            Intent intgoerror = new Intent();
            intgoerror.putExtra("MMSG", MmsgStart);
            intgoerror.setClass(T1altadd.this, Mymsg.class);
            startActivityForResult(intgoerror, 400);
            return;
        }

        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,View arg1,int cont,long arg3) {
                if(msgnum.equals("0")){return;}
                String aall=list[cont];
                // Only fields 0 to 2 are read, so trailing empty fields dropped by split do not
                // matter; T1adddis later reads the id back through PGetAID.
                String [] aaa=aall.split("\\$");
                String AID=aaa[0];
                String KHBH=aaa[1];
                String HNAME=aaa[2];

                tmpApp.PSetAID(AID);
                tmpApp.PSetKHBH(KHBH);
                tmpApp.PSetNAME(HNAME);

                Intent tttintent = new Intent(T1altadd.this, T1adddis.class);
                startActivity(tttintent);
            }
        });

        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0,View arg1,final int arg2,long arg3) {
                if(msgnum.equals("0")){return true;}
                String aall=list[arg2];
                String [] aaa=aall.split("\\$");
                String AID=aaa[0];
                String KHBH=aaa[1];
                String HNAME=aaa[2];

                // FUN is cleared and the record's three fields are stored so MyApp holds this
                // record when a menu item is chosen.
                tmpApp.PSetFUN("");
                tmpApp.PSetAID(AID);
                tmpApp.PSetKHBH(KHBH);
                tmpApp.PSetNAME(HNAME);

                // Item ids 0 to 3 added here are the cases handled in onContextItemSelected.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo f) {
                        String CON = tmpApp.PGetCON();
                        menu.add(0, 0, 0, "客户信息");
                        // CON is read as '1' flags by position: index 3 enables id 1, index 4 id 2
                        // and index 28 id 3, so CON needs at least 29 characters or substring
                        // throws; entry 0 is always added.
                        if (CON.substring(3, 4).equals("1")) {
                            menu.add(0, 1, 0, "新增跟踪");
                        }

                        if (CON.substring(4, 5).equals("1")) {
                            menu.add(0, 2, 0, "制定计划");
                        }

                        if (CON.substring(28, 29).equals("1")) {
                            menu.add(0, 3, 0, "发送短信");
                        }
                    }
                });
                // Returning false leaves the long press unhandled, so the list goes on to show the
                // context menu built by the listener above.
                return false;
            }
        });

        btn_ok=(Button)findViewById(R.id.t1_aa_refresh);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Positions go out as strings, e.g. date 本月 gives "3" and item 全部 gives "0".
                    String date=Integer.toString(t1_date.getSelectedItemPosition());
                    String item=Integer.toString(t1_item.getSelectedItemPosition());
                    String cl=Integer.toString(t1_cl.getSelectedItemPosition());

                    btn_ok.setEnabled(false);
                    // Reset so the count comes from the new list unless the reply is empty.
                    msgnum="";
                    String allstr =WebGetList(date,item,cl);
                    if(allstr.equals("")){allstr=" $ $ $ $ $ ";msgnum="0";}
                    list =allstr.split(",");
                    if(msgnum.equals("")){
                        msgnum=Integer.toString(list.length);
                    }
                    cuslv=(ListView) findViewById(R.id.t1_aa_cuslv);
                    // A new adapter is built over the new array each time.
                    sAdapter=new T1aaAdapter(T1altadd.this,list);
                    cuslv.setAdapter(sAdapter);

                    String msgs = "合计：" + msgnum;
                    t1_msg = (TextView) findViewById(R.id.t1_aa_msg);
                    t1_msg.setText(msgs);

                    btn_ok.setEnabled(true);
                }catch (Exception ee) {ee.printStackTrace();}
            }
        });

        t1_back=(ImageButton)findViewById(R.id.t1_aa_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T1altadd.this.finish();
            }
        });

        // Shows the count from the initial load; refresh rewrites the same label.
        String msgs="合计："+ msgnum;
        t1_msg=(TextView) findViewById(R.id.t1_aa_msg);
        t1_msg.setText(msgs);
    }

    /**
     * Fetches the item type names as one comma-separated string, unwrapped as in WebGetList;
     * returns "" on a non-200 status or an unrecognised reply, and on an exception also opens
     * Mymsg with the network message.
     */
    private String WebGetType(){
        String msg="";
        String c_item="",UDCODE="",UUU="",UPCODE="",UUCHK="",UUTOK="";
        UDCODE=tmpApp.PGetDCODE();
        UPCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UUCHK=tmpApp.PGetSecond();
        UUTOK=tmpApp.PGetDTOK();
        if(UPCODE.length()>9){UPCODE=UPCODE.substring(8);}

        Random rd = new Random();
        String WEBRND=Integer.toString(rd.nextInt(10000));
        String WebGet="";
        WebGet="http://"+UUU+"/mp/T1AAListGet.aspx?DCODE="+UDCODE+"&UID="+UPCODE+"&UCHK="+UUCHK+"&UTOK="+UUTOK+"&RndID="+WEBRND;
        try {
            URL url = new URL(WebGet);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            // 判断连接是否成功
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 实例化输入流，并获取网页代码
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                String MM = msg;
                msg=sb.toString();
                String fff="]}";
                int iii=msg.indexOf(fff,0);
                if(iii>0){
                    MM=msg.substring(1,iii+1);//"[{.....}]"  [{.....]}
                    MM=MM.substring(1,MM.length()-1);
                }
                msg=MM;
                c_item=msg;
            }
        }catch(Exception e)
        {
            UUU=tmpApp.PGetMsgNetData();
            Intent intgoerror = new Intent();
            intgoerror.putExtra("MMSG", UUU);
            intgoerror.setClass(T1altadd.this, Mymsg.class);
            startActivityForResult(intgoerror, 400);
            c_item="";
        }
        return c_item;
    }

    private String WebGetList(String date,String item,String cl){
        String msg="";
        String c_item="",UDCODE="",UUU="",UPCODE="",UUCHK="",UUTOK="";
        UDCODE=tmpApp.PGetDCODE();
        UPCODE=tmpApp.PGetPcode();
        UUU=tmpApp.PGetUrl();
        UUCHK=tmpApp.PGetSecond();
        UUTOK=tmpApp.PGetDTOK();
        if(UPCODE.length()>9){UPCODE=UPCODE.substring(8);}

        Random rd = new Random();
        String WEBRND=Integer.toString(rd.nextInt(10000));
        String WebGet="";
        // UION, UITW and UICL carry the date, item and state spinner positions.
        WebGet="http://"+UUU+"/mp/T1AAList.aspx?DCODE="+UDCODE+"&UID="+UPCODE+"&UCHK="+UUCHK+ "&UTOK="+UUTOK+"&UION="+date+"&UITW="+item+"&UICL="+cl+
                "&RndID="+WEBRND;
        try {
            URL url = new URL(WebGet);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            // 判断连接是否成功
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 实例化输入流，并获取网页代码
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                String MM = msg;
                msg=sb.toString();
                String fff="]}";
                // For {[a$b,c$d]} the index of "]}" is 9, substring(1,10) gives [a$b,c$d] and
                // trimming its ends leaves a$b,c$d, two records; without "]}" past index 0 the
                // result is "".
                int iii=msg.indexOf(fff,0);
                if(iii>0){
                    MM=msg.substring(1,iii+1);//"[{.....}]"  [{.....]}
                    MM=MM.substring(1,MM.length()-1);
                }
                msg=MM;
                c_item=msg;
            }
        }catch(Exception e)
        {
            UUU=tmpApp.PGetMsgNetData();
            Intent intgoerror = new Intent();
            intgoerror.putExtra("MMSG", UUU);
            intgoerror.setClass(T1altadd.this, Mymsg.class);
            startActivityForResult(intgoerror, 400);
            c_item="";
        }
        return c_item;
    }

    @Override
    public boolean onContextItemSelected(MenuItem ttt) {
        // Each id opens its screen with no extras, and every selection, including unknown ids, is
        // reported as handled.
        switch (ttt.getItemId()) {
            case 0://客户信息
                Intent tintcus = new Intent(T1altadd.this, T2basedis.class);
                startActivity(tintcus);
                break;
            case 1://新增跟踪
                Intent tinttra = new Intent(T1altadd.this, T2baselink.class);
                startActivity(tinttra);
                break;
            case 2://制定计划
                Intent tintpla = new Intent(T1altadd.this, T2baseplan.class);
                startActivity(tintpla);
                break;
            case 3://发送短信
                Intent tintsms = new Intent(T1altadd.this, T2basesms.class);
                startActivity(tintsms);
                break;
            default:
                break;
        }
        return true;
    }

}
