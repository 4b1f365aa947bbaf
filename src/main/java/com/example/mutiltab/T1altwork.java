/*
 * Shows a task list fetched from a server, filtered by three spinners, and lets the user open a
 * task or act on its customer. onCreate builds the spinners, loads the list once with every filter
 * at position 0 and attaches the handlers. The refresh button reloads the list using the current
 * spinner positions. WebGetList sends the GET request and trims the reply to a comma-separated
 * string of records, each holding $-separated fields. A row click copies the first three fields
 * into the shared MyApp object and starts another activity; a long click does the same before the
 * context menu opens, and onContextItemSelected turns the chosen menu item into an activity.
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

public class T1altwork extends AppCompatActivity {
    private MyApp tmpApp;
    private ListView cuslv;
    /**
     * Records from the last load, one per comma-separated entry of the server reply; both click
     * handlers index it by row position.
     */
    private String[] list;
    private String [] s_date,s_send,s_cl;
    private Spinner t1_date,t1_send,t1_cl;
    private ImageButton t1_back;
    private Button btn_fresh;
    private TextView t1_msg;
    /**
     * Row count shown as the total, or "0" when the server returned nothing; "0" also makes both
     * click handlers ignore taps on the placeholder row.
     */
    private String msgnum;
    private T1aaAdapter sAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t1altwork);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp)getApplication();

        try {
            // The order of each option string matters: refresh sends the selected position, not
            // the text, so position 0 of each spinner matches the filters of the first load.
            String strMS = "全部,本日,本周,本月";
            s_date = strMS.split(",");
            t1_date = (Spinner) findViewById(R.id.t1_aw_date);
            ArrayAdapter<String> mArrayIKAdapter = new ArrayAdapter<String>(T1altwork.this, R.layout.font_spinner, s_date);
            t1_date.setAdapter(mArrayIKAdapter);
            strMS = "我接收的任务,我发送的任务";
            s_send = strMS.split(",");
            t1_send = (Spinner) findViewById(R.id.t1_aw_send);
            ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(T1altwork.this, R.layout.font_spinner, s_send);
            t1_send.setAdapter(mArrayAdapter);
            strMS = "未处理,已处理,全部";
            s_cl = strMS.split(",");
            t1_cl = (Spinner) findViewById(R.id.t1_aw_cl);
            ArrayAdapter<String> mArrayClAdapter = new ArrayAdapter<String>(T1altwork.this, R.layout.font_spinner, s_cl);
            t1_cl.setAdapter(mArrayClAdapter);
            msgnum = "";
            // The first load sends 0 for every filter, the first option of each spinner.
            String rList = WebGetList("0", "0", "0");
            // An empty reply (no data, a status other than 200, or a network error) is replaced by
            // one record of blank fields, so the list still shows a single row, and msgnum is
            // forced to "0".
            if (rList.equals("")) {
                rList = " $ $ $ $ $ ";
                msgnum = "0";
            }
            list = rList.split(",");
            // msgnum is still empty only when real data came back; then the total is the record
            // count, e.g. "a$x,b$y" gives 2.
            if (msgnum.equals("")) {
                msgnum = Integer.toString(list.length);
            }
            cuslv = (ListView) findViewById(R.id.t1_aw_cuslv);
            sAdapter = new T1aaAdapter(this, list);
            cuslv.setAdapter(sAdapter);
        } catch (Exception e) {
            String strMsg;
            // Any failure while building the screen opens Mymsg with the app's start message and
            // returns before the listeners and the total text are set up.
            strMsg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", strMsg);
            intent.setClass(T1altwork.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        //短击列表
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (msgnum.equals("0")) return;
                // split without a limit drops trailing empty fields; fields 0 to 2 are copied into
                // MyApp, so the record must keep at least three fields.
                String[] authorID = list[pos].split("\\$");
                String AID = authorID[0];
                String KHBH = authorID[1];
                String NAME = authorID[2];
                tmpApp.PSetAID(AID);
                tmpApp.PSetKHBH(KHBH);
                tmpApp.PSetNAME(NAME);
                Intent m2 = new Intent(T1altwork.this, T1workdis.class);
                startActivity(m2);
            }
        });

        //长击列表
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (msgnum.equals("0")) return true;
                String[] authorID = list[position].split("\\$");
                String AID = authorID[0];
                String KHBH = authorID[1];
                String NAME = authorID[2];
                // Besides the row fields, this also stores the "RW" function code in MyApp.
                tmpApp.PSetFUN("RW");
                tmpApp.PSetAID(AID);
                tmpApp.PSetKHBH(KHBH);
                tmpApp.PSetNAME(NAME);
                // The menu listener is set again on every long click and builds the menu afresh
                // each time, with item ids 0 to 3 that onContextItemSelected maps to activities.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                        String funRight = tmpApp.PGetCON();
                        menu.add(0, 0, 0, "客户信息");
                        // Permission flags are single characters of the PGetCON string: index 3
                        // enables item 1, index 4 enables item 2 and index 28 enables item 3, so
                        // the string must be at least 29 characters long or substring throws.
                        if (funRight.substring(3, 4).equals("1"))
                            menu.add(0, 1, 0, "新增跟踪");
                        if (funRight.substring(4, 5).equals("1"))
                            menu.add(0, 2, 0, "制定计划");
                        if (funRight.substring(28, 29).equals("1"))
                            menu.add(0, 3, 0, "发送短信");
                    }
                });
                // Returning false leaves the long press unconsumed, so the ListView goes on to
                // create the context menu.
                return false;
            }
        });

        //刷新数据
        btn_fresh = (Button) findViewById(R.id.t1_aw_refresh);
        btn_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Spinner positions become the filter codes, e.g. choosing "本周" in the date
                    // spinner sends "2".
                    String tDate = Integer.toString(t1_date.getSelectedItemPosition());
                    String tSend = Integer.toString(t1_send.getSelectedItemPosition());
                    String tCL = Integer.toString(t1_cl.getSelectedItemPosition());
                    msgnum = "";
                    String rList = WebGetList(tDate, tSend, tCL);
                    if (rList.equals("")) {
                        rList = " $ $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = rList.split(",");
                    if (msgnum.equals("")) {
                        msgnum = Integer.toString(list.length);
                    }
                    // A new adapter is built on the new array, and the total text below is updated
                    // to match it.
                    cuslv = (ListView) findViewById(R.id.t1_aw_cuslv);
                    sAdapter = new T1aaAdapter(T1altwork.this, list);
                    cuslv.setAdapter(sAdapter);
                    String ckinfo = "合计：" + msgnum;
                    t1_msg = (TextView) findViewById(R.id.t1_aw_msg);
                    t1_msg.setText(ckinfo);
                } catch (Exception e) {
                    // Errors here are only printed to the stack trace; no message is shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        });
        //返回
        t1_back = (ImageButton)findViewById(R.id.t1_aw_back);
        t1_back.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String ckinfo="合计："+msgnum;
        t1_msg=(TextView)findViewById(R.id.t1_aw_msg);
        t1_msg.setText(ckinfo);
    }

    //提交服务器返回查询结果
    private String WebGetList(String i_oDate,String i_oSend,String i_oCL){
        // Returns the trimmed list string, or "" when the status is not 200, when the reply has no
        // "]}" after its first character, or after a failure, which also opens the Mymsg error
        // screen.
        String keyValue="";
        String strURLHead,strURLParS;

        String tDCODE=tmpApp.PGetDCODE();
        String tOPCode=tmpApp.PGetPcode();
        String tURL=tmpApp.PGetUrl();
        String tSE=tmpApp.PGetSecond();
        String tTOK=tmpApp.PGetDTOK();
        // Operator codes longer than 9 characters lose their first 8, e.g. a 12-character code is
        // sent as its last 4 characters.
        if (tOPCode.length()>9)
            tOPCode=tOPCode.substring(8);
        strURLHead="http://"+tURL+"/mp/T1AWList.aspx?DCODE="+tDCODE+"&UID="+tOPCode+"&UCHK="+tSE+"&UTOK="+tTOK;

        strURLParS="&UION="+i_oDate+"&UITW="+i_oSend+"&UICL="+i_oCL;

        // A random number from 0 to 9999 is appended as RndID, so consecutive requests use
        // differing URLs.
        Random rd = new Random();
        int iRand=rd.nextInt(10000);
        Integer irand=iRand;
        String sRand=irand.toString();
        String strURL=strURLHead+strURLParS+"&RndID="+sRand;

        try {
            URL getUrl = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) getUrl.openConnection();
            // Both timeouts are 50 seconds, and the request runs on the calling thread, which is
            // the UI thread for both callers.
            conn.setConnectTimeout(50000);//连接超时 单位毫秒
            conn.setReadTimeout(50000);//读取超时 单位毫秒
            conn.setRequestMethod("GET");
            conn.connect();
            int i = conn.getResponseCode();
            if (i == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one line.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String tempList = stringBuilder.toString();
                int ll=0,sl=0;

                // Cuts the reply at the first "]}": e.g. {[a,b]} gives ll = 5, substring(1, 6)
                // gives [a,b], and removing the outer two characters leaves a,b.
                ll=tempList.indexOf("]}",sl);
                if (ll>0) {
                    keyValue=tempList.substring(1,ll+1);
                    keyValue=keyValue.substring(1,(keyValue.length()-1));
                }
            }
        } catch (Exception e) {
            // Opens the error screen and returns "", so the callers fall back to the blank
            // placeholder row.
            Intent dintent = new Intent();
            dintent.putExtra("MMSG","网络故障，数据读取或更新未成功，请检查后重新执行");
            dintent.setClass(T1altwork.this, Mymsg.class);
            startActivityForResult(dintent, 400);
            return "";
        }
        return keyValue;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids are the ones added by the long-click menu listener, which has already stored
        // the selected row in MyApp before the menu opened.
        switch(item.getItemId()){
            case 0:
                Intent m3=new Intent(T1altwork.this,T2basedis.class);
                startActivity(m3);
                break;
            case 1:
                Intent m4=new Intent(T1altwork.this,T2baselink.class);
                startActivity(m4);
                break;
            case 2:
                Intent m5=new Intent(T1altwork.this,T2baseplan.class);
                startActivity(m5);
                break;
            case 3:
                Intent m6=new Intent(T1altwork.this,T2basesms.class);
                startActivity(m6);
                break;
        }
        return true;
    }
}
