/*
 * Lists records shared with or by the user, fetched over HTTP and chosen with a two-way spinner
 * whose position is sent as UALT. On create, the list is loaded for position 0, and refresh
 * reloads it for the current position. Each row is a '$'-separated record whose first two fields
 * are copied into MyApp on tap or long press. A tap opens the detail screen, and a long press
 * opens a permission-filtered context menu. msgnum is shared by the handlers and marks the
 * empty-list case.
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

public class T1monthshare extends AppCompatActivity {
    private MyApp tmpApp;
    protected static final String TAG = "T1monthshare";
    /**
     * msgnum holds the row count as text for the total label; "0" marks the placeholder row that
     * the click handlers ignore.
     */
    private String msgnum, sitem;
    private String[] list, s_type;
    private ImageButton t1_back;
    private ListView cuslv;
    private Button btn_refresh;
    private Spinner t1_mshtype;
    private T1mshAdapter sAdapter = null;
    private TextView t1_mshmsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t1monthshare);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();

        try {
            // Position 0 or 1 of these two labels is sent as UALT, so their order decides which
            // list is fetched.
            String _t = "共享给我的,我共享出的";
            s_type = _t.split(",");
            t1_mshtype = (Spinner) findViewById(R.id.t1_msh_type);
            ArrayAdapter adapterft = new ArrayAdapter<String>(this,R.layout.font_spinner, s_type);
            t1_mshtype.setAdapter(adapterft);

            msgnum = "";
            String str = WebGetList("0");
            if (str.equals("")) {
                // The placeholder has five empty fields to match the row layout used by this list.
                str = " $ $ $ $ ";
                msgnum = "0";
            }
            list = str.split(",");

            if (msgnum.equals("")) {
                msgnum = Integer.toString(list.length);
            }

            //利用自定义适配器绑定数据
            cuslv = (ListView) findViewById(R.id.t1_msh_listview);
            sAdapter = new T1mshAdapter(this, list);
            cuslv.setAdapter(sAdapter);

        } catch (Exception e) {
            String msgend = tmpApp.PGetMsgStart();
            //消息
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgend);
            intent.setClass(T1monthshare.this,Mymsg.class);//跳转到消息框
            startActivityForResult(intent,400);
        }

        //点击列表行
        cuslv = (ListView) findViewById(R.id.t1_msh_listview);
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    if (msgnum.equals("0")){
                        return;
                    }
                    // Rows here carry KHBH at field 0 and NAME at field 1, with no AID field.
                    String[] tmp = list[position].split("\\$");

                    String _khbh = tmp[0];
                    String _name = tmp[1];

                    tmpApp.PSetKHBH(_khbh);
                    tmpApp.PSetNAME(_name);

                    /*跳转*/
                    Intent intent = new Intent(T1monthshare.this, T2basedis.class);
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
                if (msgnum.equals("0")){
                    // Consuming the press on the placeholder row keeps its context menu from
                    // opening.
                    return true;
                }
                String[] tmp = list[position].split("\\$");

                String _khbh = tmp[0];
                String _name = tmp[1];
                tmpApp.PSetFUN("PLAN");
                // AID is overwritten with "" because these rows carry none, so the menu screens do
                // not see an AID left from an earlier selection.
                tmpApp.PSetAID("");
                tmpApp.PSetKHBH(_khbh);
                tmpApp.PSetNAME(_name);

                cuslv.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        // No item 0 is added here; the rest follow the same permission-string
                        // indexes (3, 4, 6, 8, 28) as the month-link screen.
                        String _contmp = tmpApp.PGetCON();
                        if (_contmp.substring(3,4).equals("1")){menu.add(0,1,0,"新增跟踪");}
                        if (_contmp.substring(4,5).equals("1")){menu.add(0,2,0,"新增计划");}
                        if (_contmp.substring(6,7).equals("1")){menu.add(0,3,0,"新增意向");}
                        if (_contmp.substring(8,9).equals("1")){menu.add(0,4,0,"客户任务");}
                        if (_contmp.substring(28,29).equals("1")){menu.add(0,5,0,"发送短信");}
                    }
                });
                // Returning false lets the list go on to show the context menu.
                return false;
            }
        });

        //刷新
        btn_refresh = (Button) findViewById(R.id.t1_msh_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int ityp = t1_mshtype.getSelectedItemPosition();
                    // The selected position, not the label, becomes UALT.
                    String styp = Integer.toString(ityp);

                    msgnum = "";
                    String str = WebGetList(styp);
                    if (str.equals("")) {
                        str = " $ $ $ $ ";
                        msgnum = "0";
                    }
                    list = str.split(",");
                    if (msgnum.equals("")) {
                        msgnum = Integer.toString(list.length);
                    }

                    //利用自定义适配器绑定数据
                    cuslv = (ListView) findViewById(R.id.t1_msh_listview);
                    sAdapter = new T1mshAdapter(T1monthshare.this, list);
                    cuslv.setAdapter(sAdapter);

                    // Shows "0" when the result was empty, although one placeholder row is
                    // displayed.
                    String msg = "合计：" + msgnum;
                    t1_mshmsg = (TextView) findViewById(R.id.t1_msh_msg);
                    t1_mshmsg.setText(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        //返回
        t1_back = (ImageButton) findViewById(R.id.t1_msh_back);
        t1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs even after the catch above, in which case msgnum may still be null or "".
        String msg = "合计：" + msgnum;
        t1_mshmsg = (TextView) findViewById(R.id.t1_msh_msg);
        t1_mshmsg.setText(msg);

    }

    /*获取列表*/
    private String WebGetList(String tmpa) {
        // Requests the shared list with tmpa as UALT, unencoded since it is a digit string. The
        // reply is trimmed to the text between the outer brackets before the first "]}"; a non-200
        // reply, a missing marker, or an exception (which also shows the network message) gives
        // "".
        String DCODE, UID, DTOK, UCHK, DATTMP, URLCODE;
        String content = "";
        DCODE = tmpApp.PGetDCODE();
        DTOK = tmpApp.PGetDTOK();
        UID = tmpApp.PGetPcode();
        UCHK = tmpApp.PGetSecond();
        URLCODE = tmpApp.PGetUrl();
        // IDs longer than nine characters are sent without their first eight characters.
        if (UID.length() > 9) {
            UID = UID.substring(8);
        }
        Random r = new Random();
        int i = r.nextInt(10000);
        String url = "http://" + URLCODE + "/mp/T1monthshare.aspx?DCODE=" + DCODE + "&UID=" + UID + "&UCHK=" + UCHK + "&UTOK=" + DTOK + "&UALT=" + tmpa + "&RndID=" + Integer.toString(i);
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
                    // e.g. "{[k1$n1,k2$n2]}" becomes "[k1$n1,k2$n2]" and then "k1$n1,k2$n2", which
                    // gives two rows.
                    content = DATTMP.substring(1, DATTMP.length() - 1);
                }
            }
        } catch (Exception e) {
            String msgend = tmpApp.PGetMsgNetData();
            //消息
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgend);
            intent.setClass(T1monthshare.this,Mymsg.class);//跳转到消息框
            startActivityForResult(intent,400);
            content = "";
        }
        return content;
    }

    //点击菜单
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // There is no case 0 because this menu never adds item 0; any other id falls to default
        // and is still reported as handled.
        switch(item.getItemId()){
            case 1:{
                Intent intent = new Intent(T1monthshare.this, T2baselink.class);
                startActivity(intent);
                break;
            }
            case 2:{
                Intent intent = new Intent(T1monthshare.this, T2baseplan.class);
                startActivity(intent);
                break;
            }
            case 3:{
                Intent intent = new Intent(T1monthshare.this, T2baseadd.class);
                startActivity(intent);
                break;
            }
            case 4:{
                Intent intent = new Intent(T1monthshare.this, T2basework.class);
                startActivity(intent);
                break;
            }
            case 5:{
                Intent intent = new Intent(T1monthshare.this, T2basesms.class);
                startActivity(intent);
                break;
            }
            default:{
                break;
            }
        };
        return true;
    }
}
