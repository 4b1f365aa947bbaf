/*
 * Shows a month-scoped list of customer records fetched over HTTP, filtered by a date range and a
 * record type picked in two spinners. On create, WebGetBaseLink fills the type spinner, and
 * WebGetList loads the first list with date index 0 and the all-types label. Refresh sends the
 * current spinner choices again. Rows are comma-separated records whose '$'-separated fields are
 * copied into the shared MyApp object on tap or long press. Other screens read that selection,
 * including those opened from the permission-filtered context menu. msgnum is shared by all
 * handlers and marks the empty-list case.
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
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T1monthlink extends AppCompatActivity {
    private MyApp tmpApp;
    protected static final String TAG = "T1monthlink";
    /**
     * msgnum holds the row count as text for the total label; the value "0" means the list holds
     * only the placeholder row, and the click handlers check it to ignore taps.
     */
    private String msgnum, sitem;
    /**
     * list holds one record per row, each split on '$' by the handlers; s_type holds the type
     * labels, which are sent by text as UTYP; s_date holds the date labels, which are sent only by
     * position as UDAT.
     */
    private String[] list, s_type, s_date;
    private ImageButton t1_back;
    private ListView cuslv;
    private Button btn_refresh;
    private Spinner t1_moltype, t1_moldate;
    private T1molAdapter sAdapter = null;
    private TextView t1_molmsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t1monthlink);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();

        try {
            // Only the selected position (0, 1 or 2) of these labels reaches the server, so
            // reordering them changes the UDAT value sent.
            String _t = "本月,上月,全部";
            s_date = _t.split(",");
            t1_moldate = (Spinner) findViewById(R.id.t1_mol_date);
            ArrayAdapter adapterdate = new ArrayAdapter<String>(this,R.layout.font_spinner, s_date);
            t1_moldate.setAdapter(adapterdate);

            String _slttab = "";
            _slttab = WebGetBaseLink();
            // One retry when the first call returns empty, which happens on a non-200 reply, a
            // reply without the "]}" marker, or an exception; an exception also opens the message
            // screen.
            if ((_slttab.equals(""))) {
                _slttab = WebGetBaseLink();
            }

            // The type spinner is filled only when a usable reply came back; otherwise t1_moltype
            // and s_type stay unset.
            if (_slttab.length()>2){
                String[] tmp = _slttab.split(";");
                String ts = "";
                // The loop does not break, so ts ends up as the last ';' segment that starts with
                // "[0".
                for (int i = 0; i < tmp.length; i = i + 1) {
                    if (tmp[i].substring(0,2).equals("[0")) {
                        ts = tmp[i];
                    }
                }
                if (ts.length() > 2) {
                    // Drops the first three characters and the closing bracket; e.g. segment
                    // "[0|A,B]" gives "A,B", then "全部,A,B", so the spinner holds three labels with
                    // the all-types label at position 0.
                    _slttab = ts.substring(3,ts.length()-1);
                    _slttab = "全部," + _slttab;

                    s_type = _slttab.split(",");
                    t1_moltype = (Spinner) findViewById(R.id.t1_mol_type);
                    ArrayAdapter adapterft = new ArrayAdapter<String>(this, R.layout.font_spinner, s_type);
                    t1_moltype.setAdapter(adapterft);
                }
            }
                // Cleared before each fetch so that the empty check below is the only place that
                // sets "0".
                msgnum = "";
                String str = WebGetList("0", "全部");

                if (str.equals("")) {
                    // An empty result still gets one blank row (eight empty '$' fields) so the
                    // adapter has something to show; msgnum "0" keeps that row from being treated
                    // as a record.
                    str = " $ $ $ $ $ $ $ ";
                    msgnum = "0";
                }
                list = str.split(",");

                if (msgnum.equals("")) {
                    // e.g. "a$b$c,d$e$f" splits into two rows, giving "2".
                    msgnum = Integer.toString(list.length);
                }

                //利用自定义适配器绑定数据
                cuslv = (ListView) findViewById(R.id.t1_mol_listview);
                sAdapter = new T1molAdapter(this, list);
                cuslv.setAdapter(sAdapter);
        } catch (Exception e) {
            String msgend = tmpApp.PGetMsgStart();
            //消息
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgend);
            intent.setClass(T1monthlink.this,Mymsg.class);//跳转到消息框
            startActivityForResult(intent,400);
            return;
        }

        //点击列表行
        cuslv = (ListView) findViewById(R.id.t1_mol_listview);
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    if (msgnum.equals("0")){
                        return;
                    }
                    // Record fields by position: 0 is stored as AID, 1 as KHBH, 2 as NAME.
                    String[] tmp = list[position].split("\\$");
                    String _aid = tmp[0];
                    String _khbh = tmp[1];
                    String _name = tmp[2];

                    // The selection lives in the application object, which is how the detail
                    // screen opened next learns which record was tapped.
                    tmpApp.PSetAID(_aid);
                    tmpApp.PSetKHBH(_khbh);
                    tmpApp.PSetNAME(_name);

                    /*跳转*/
                    Intent intent = new Intent(T1monthlink.this, T2linkdis.class);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //显示菜单设置
        cuslv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the press, so no context menu opens on the placeholder
                // row.
                if (msgnum.equals("0")){
                    return true;
                }
                String[] tmp = list[position].split("\\$");
                String _aid = tmp[0];
                String _khbh = tmp[1];
                String _name = tmp[2];
                // FUN is set to "PLAN" along with the selection, for the screens reached from the
                // context menu.
                tmpApp.PSetFUN("PLAN");
                tmpApp.PSetAID(_aid);
                tmpApp.PSetKHBH(_khbh);
                tmpApp.PSetNAME(_name);

                // A fresh menu listener is installed on every long press and replaces the previous
                // one; it rereads the permission string each time the menu is built.
                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        String _contmp = tmpApp.PGetCON();
                        // Item 0 is always present; the others appear only when the permission
                        // string has '1' at index 3, 4, 6, 8 or 28. Each item id matches a case in
                        // onContextItemSelected.
                        menu.add(0,0,0,"客户信息");
                        if (_contmp.substring(3,4).equals("1")){menu.add(0,1,0,"新增跟踪");}
                        if (_contmp.substring(4,5).equals("1")){menu.add(0,2,0,"新增计划");}
                        if (_contmp.substring(6,7).equals("1")){menu.add(0,3,0,"新增意向");}
                        if (_contmp.substring(8,9).equals("1")){menu.add(0,4,0,"客户任务");}
                        if (_contmp.substring(28,29).equals("1")){menu.add(0,5,0,"发送短信");}
                    }
                });
                // Returning false leaves the press unconsumed, so the list goes on to open the
                // context menu built above.
                return false;
            }
        });

        //刷新
        btn_refresh = (Button) findViewById(R.id.t1_mol_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int idate = t1_moldate.getSelectedItemPosition();
                    String sdate = Integer.toString(idate);
                    int ityp = t1_moltype.getSelectedItemPosition();
                    // The type is sent as its label text, not its index; position 0 is the
                    // all-types label added in onCreate.
                    String styp = s_type[ityp];

                    msgnum = "";
                    String str = WebGetList(sdate, styp);
                    if (str.equals("")) {
                        str = " $ $ $ $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = str.split(",");
                    if (msgnum.equals("")) {
                        msgnum = Integer.toString(list.length);
                    }

                    //利用自定义适配器绑定数据
                    cuslv = (ListView) findViewById(R.id.t1_mol_listview);
                    sAdapter = new T1molAdapter(T1monthlink.this, list);
                    cuslv.setAdapter(sAdapter);

                    // Shows "0" for an empty result, even though the list then holds one
                    // placeholder row.
                    String msg = "合计：" + msgnum;
                    t1_molmsg = (TextView) findViewById(R.id.t1_mol_msg);
                    t1_molmsg.setText(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        //返回
        t1_back = (ImageButton) findViewById(R.id.t1_mol_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reached only when onCreate did not take the early return, so msgnum has been set by the
        // initial fetch.
        String msg = "合计：" + msgnum;
        t1_molmsg = (TextView) findViewById(R.id.t1_mol_msg);
        t1_molmsg.setText(msg);

    }

    /**
     * Encodes the value as UTF-8 for a query string; if the encoding is reported unsupported, the
     * value becomes "" instead.
     */
    private String GetURLCode(String temp){//URL编码
        String ret = "";
        try {
            ret = URLEncoder.encode(temp, "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return ret;
    }

    /*获取基础分页*/
    private String WebGetBaseLink() {
        // Builds the base-link URL from credentials stored in MyApp and returns the reply from its
        // second character through the first ']'. It returns "" on a non-200 reply, on a missing
        // marker, or after showing the network message on an exception.
        String DCODE, UID, DTOK, UCHK, DATTMP, URLCODE;
        String content = "";
        DCODE = tmpApp.PGetDCODE();
        DTOK = tmpApp.PGetDTOK();
        UID = tmpApp.PGetPcode();
        UCHK = tmpApp.PGetSecond();
        URLCODE = tmpApp.PGetUrl();
        // An ID longer than nine characters is sent without its first eight; e.g. a 12-character
        // code sends its last four.
        if (UID.length() > 9) {
            UID = UID.substring(8);
        }
        Random r = new Random();
        // Gives each request a varying RndID value from 0 to 9999.
        int i = r.nextInt(10000);
        String url = "http://" + URLCODE + "/mp/T2BaseLinkGet.aspx?DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + DTOK + "&RndID=" + Integer.toString(i);
        try {
            URL urlPath = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlPath.openConnection();
            // Connect and read each wait up to 50 seconds before throwing, and the throw lands in
            // the catch below.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line = "";
                // Lines are joined with no separator, so line breaks in the reply are lost.
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                DATTMP = result.toString();
                int iStartIndex = DATTMP.indexOf("]}", 0);
                if (iStartIndex > 0) {
                    // e.g. reply "{[0|A,B]}" has "]}" at index 7, so this keeps indices 1 to 7:
                    // "[0|A,B]". An index of 0 or -1 leaves content as "".
                    DATTMP = DATTMP.substring(1, iStartIndex + 1);
                    content = DATTMP;
                }
            }
        } catch (Exception e) {
            String msgend = tmpApp.PGetMsgNetData();
            //消息
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgend);
            intent.setClass(T1monthlink.this,Mymsg.class);//跳转到消息框
            startActivityForResult(intent,400);
            content = "";
        }
        return content;
    }

    /*获取列表*/
    private String WebGetList(String tmpa, String tmpb) {
        // Same request flow as WebGetBaseLink against the list page, with tmpa as UDAT (the date
        // index) and tmpb as UTYP (the type label). It also strips the outer brackets, so the
        // result is the bare comma-separated row list.
        String DCODE, UID, DTOK, UCHK, DATTMP, URLCODE;
        String content = "";
        DCODE = tmpApp.PGetDCODE();
        DTOK = tmpApp.PGetDTOK();
        UID = tmpApp.PGetPcode();
        UCHK = tmpApp.PGetSecond();
        URLCODE = tmpApp.PGetUrl();
        if (UID.length() > 9) {
            UID = UID.substring(8);
        }
        Random r = new Random();
        int i = r.nextInt(10000);
        // The type label is encoded because it may hold non-ASCII text; tmpa is a plain digit
        // string and is sent as is.
        tmpb = GetURLCode(tmpb);//对UTYP进行URLCode
        String url = "http://" + URLCODE + "/mp/T1monthlink.aspx?DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + DTOK + "&UDAT=" + tmpa + "&UTYP=" + tmpb + "&RndID=" + Integer.toString(i);
        try {
            URL urlPath = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlPath.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect();

            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                DATTMP = result.toString();
                int iStartIndex = DATTMP.indexOf("]}", 0);
                if (iStartIndex > 0) {
                    DATTMP = DATTMP.substring(1, iStartIndex + 1);
                    // e.g. "{[a$b$c,d$e$f]}" becomes "[a$b$c,d$e$f]" and then "a$b$c,d$e$f".
                    content = DATTMP.substring(1, DATTMP.length() - 1);
                }
            }
        } catch (Exception e) {
            String msgend = tmpApp.PGetMsgNetData();
            //消息
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgend);
            intent.setClass(T1monthlink.this,Mymsg.class);//跳转到消息框
            startActivityForResult(intent,400);
            content = "";
        }
        return content;
    }

    //点击菜单
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids 0 to 5 come from the menu built on long press; each opens a screen that reads
        // the record stored in MyApp at that time. Every selection is reported as handled.
        switch(item.getItemId()){
            case 0:{
                Intent intent = new Intent(T1monthlink.this, T2basedis.class);
                startActivity(intent);
                break;
            }
            case 1:{
                Intent intent = new Intent(T1monthlink.this, T2baselink.class);
                startActivity(intent);
                break;
            }
            case 2:{
                Intent intent = new Intent(T1monthlink.this, T2baseplan.class);
                startActivity(intent);
                break;
            }
            case 3:{
                Intent intent = new Intent(T1monthlink.this, T2baseadd.class);
                startActivity(intent);
                break;
            }
            case 4:{
                Intent intent = new Intent(T1monthlink.this, T2basework.class);
                startActivity(intent);
                break;
            }
            case 5:{
                Intent intent = new Intent(T1monthlink.this, T2basesms.class);
                startActivity(intent);
                break;
            }
        };
        return true;
    }


}
