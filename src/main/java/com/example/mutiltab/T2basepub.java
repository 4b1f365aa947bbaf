/*
 * Shows a customer list fetched from a server over HTTP GET, lets the user filter it by one of
 * seven fields, and submits the checked customers back to the server. WebGetList and WebPlinkSet
 * build their URLs from session values held in MyApp and return the body text between the outer
 * brackets, or "" on any failure. onCreate and the search button both parse that text into `list`,
 * one comma-separated record per row, with "$"-separated fields whose first field is the customer
 * code. `list`, `sAdapter` and `msgnum` are replaced together on each search so row positions stay
 * aligned.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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

public class T2basepub extends AppCompatActivity {
    private Spinner t2_item;
    private EditText t2_inval;
    private ImageButton t2_back;
    private CheckBox t2_chk;
    private TextView t2_msg;
    private Button btn_search, sel_OK;
    /**
     * Row count shown in the total label, or "0" when the server returned nothing and a single
     * placeholder row is displayed.
     */
    private String msgnum;
    private MyApp tmpApp;
    /**
     * Spinner labels; the selected position is sent as the search field index, so their order must
     * match what the server expects.
     */
    private String s_item[];
    private T2pbuAdapter sAdapter;
    private ListView cuslv;
    /**
     * Raw records backing the adapter rows; position i in the ListView is list[i].
     */
    private String[] list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();//隐藏标题
        setContentView(R.layout.activity_t2basepub);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) this.getApplication();
        t2_inval = (EditText) findViewById(R.id.t2_bpu_inval);
        try {
            String str = "客户类型,客户来源,发展阶段,消费总额,累计积分,客户姓名,联系电话";
            s_item = str.split(",");
            t2_item =  (Spinner)  findViewById(R.id.t2_bpu_item);
            ArrayAdapter ca_adapter = new ArrayAdapter(this,R.layout.font_spinner,s_item);
            t2_item.setAdapter(ca_adapter);

            String tmplist = "";
            msgnum = "";
            // Field index "0" with an empty value is the unfiltered first load.
            tmplist = WebGetList("0", "");
            // An empty reply becomes one placeholder record whose fields are all blanks. It splits
            // into a single row, so the adapter still has something to show, and msgnum "0" marks
            // it as not real.
            if (tmplist.equals("")) { tmplist = " $ $ $ "; msgnum = "0"; }
            list = tmplist.split(",");
            // For example, "A1$x$y$z,B2$x$y$z" splits into 2 records, so msgnum is "2".
            if (msgnum.equals("")) { msgnum = Integer.toString(list.length); }
            cuslv = (ListView) findViewById(R.id.t2_bpu_cuslv);
            sAdapter = new T2pbuAdapter(T2basepub.this,  list);
            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }catch (Exception ex) {
            // Any failure while building the list opens the message screen and returns early, so
            // none of the click listeners below are attached.
            String tmpmsg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T2basepub.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        cuslv = (ListView) findViewById(R.id.t2_bpu_cuslv);
        cuslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try{
                    // Tapping the placeholder row does nothing.
                    if (msgnum.equals("0")) { return; }
                    String valKHBH = list[position].split("\\$")[0];
                    // The selected code is handed over through the shared MyApp instance rather
                    // than the Intent, so T2pubdis must read it from there.
                    tmpApp.PSetKHBH(valKHBH);
                    Intent intent=new Intent(T2basepub.this,T2pubdis.class);
                    startActivity(intent);//跳转到客户详情

                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        //**全选
        t2_chk = (CheckBox)findViewById(R.id.t2_bpu_chk);
        // Select-all sets every row's flag in the adapter's selection map to the checkbox state.
        t2_chk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ischk = t2_chk.isChecked();
                for(int i=0; i<cuslv.getCount(); i++){
                    sAdapter.getIsSelected().put(i, ischk);
                }
                // Reassigning the adapter makes every visible row redraw with its new check state.
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });

        sel_OK = (Button) findViewById(R.id.t2_bpu_link);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String selklst = "";
                    // Collects the codes of checked rows into one "$"-joined string. For example,
                    // checked records "A1$…" and "B2$…" give "A1$B2", while the placeholder's " "
                    // code is turned into "" and skipped.
                    for(int i=0; i<cuslv.getCount(); i++){
                        if(sAdapter.getIsSelected().get(i)){
                            String valKHBH = list[i].split("\\$")[0];
                            if (valKHBH.equals(" ")) { valKHBH = ""; }
                            if (!valKHBH.equals("")) {
                                if (selklst.equals("")) { selklst = valKHBH; }
                                else { selklst += "$" + valKHBH; }
                            }
                        }
                    }
                    if (selklst.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "无选择客户");
                        intent.setClass(T2basepub.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // The button is disabled before the request and re-enabled only if the reply
                    // is not "2", so a successful save cannot be submitted twice.
                    sel_OK.setEnabled(false);
                    String jdat = "";
                    jdat = WebPlinkSet(selklst);
                    String tmpmsg =  tmpApp.PGetMsgExecErr();
                    // "2" is the only reply treated as success; anything else, including "" from a
                    // failed request, shows the generic execution-error message.
                    if (jdat.equals("2")) { tmpmsg = "保存成功"; } else { sel_OK.setEnabled(true); }
                    Intent intent = new Intent();
                    intent.putExtra("MMSG", tmpmsg);
                    intent.setClass(T2basepub.this, Mymsg.class);
                    startActivityForResult(intent, 400);

                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        //**搜索单击
        btn_search= (Button) findViewById(R.id.t2_bpu_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    hideKeyboard(v);
                    // The spinner position, not its label, is sent as UITM.
                    String itm = Integer.toString(t2_item.getSelectedItemPosition());
                    String val = t2_inval.getText().toString();
                    String tmplist = "";
                    msgnum = "";
                    tmplist = WebGetList(itm, val);
                    // Same parsing as the first load; a fresh adapter is created, so any earlier
                    // checkbox selections are dropped.
                    if (tmplist.equals("")) { tmplist = " $ $ $ "; msgnum = "0"; }
                    list = tmplist.split(",");
                    if (msgnum.equals("")) { msgnum = Integer.toString(list.length); }
                    cuslv = (ListView) findViewById(R.id.t2_bpu_cuslv);
                    sAdapter = new T2pbuAdapter(T2basepub.this,  list);
                    cuslv.setAdapter(sAdapter);
                    cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    //合计条数
                    String mstr = "合计：" + msgnum;
                    t2_msg= (TextView) findViewById(R.id.t2_bpu_msg);
                    t2_msg.setText(mstr);
                }catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        t2_back = (ImageButton) findViewById(R.id.t2_bpu_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
        //合计条数
        String mstr = "合计：" + msgnum;
        t2_msg = (TextView) findViewById(R.id.t2_bpu_msg);
        t2_msg.setText(mstr);


    }//end create

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //**获取客户列表
    private String WebGetList(String itm, String val) {

        String tmplist = "";
        String dcode = tmpApp.PGetDCODE();
        String p = tmpApp.PGetPcode();
        String u = tmpApp.PGetUrl();
        String b = tmpApp.PGetSecond();
        String tok = tmpApp.PGetDTOK();;
        // A code longer than 9 characters is cut to everything from index 8 on; for example, a
        // 12-character code keeps its last 4 characters.
        if (p.length() > 9) { p = p.substring(8); }
        Random random=new Random();
        // A number from 0 to 9999 is appended as RndID so successive identical searches still
        // produce different URLs.
        int rannum=random.nextInt(10000);//获得随机数
        // Only the search value is URL-encoded; the other parameters are inserted as they are.
        String url = "http://" + u + "/mp/T2Basepub.aspx?DCODE=" + dcode + "&UID=" + p + "&UCHK=" + b + "&UTOK=" + tok
                + "&UITM=" + itm + "&UVAL=" + GetURLCode(val) + "&RndID=" + Integer.toString(rannum);
        try {
            URL urlObject = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObject
                    .openConnection();
            conn.setConnectTimeout(50000);// 设置超时的时间
            conn.setReadTimeout(50000);// 设置获取数据超时的时间
            conn.setRequestMethod("GET");
            conn.connect();// 连接服务器
            // 获得响应状态码
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                // 读取资源
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String temp = null;
                // Lines are concatenated without separators, so any line breaks in the body are
                // lost.
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
                String data = sb.toString();
                int indexend = data.indexOf("]}", 0);
                if (indexend > 0) {
                    data = data.substring(1, indexend + 1);
                    data = data.substring(1, data.length()-1);
                    tmplist = data;
                }
            }
        } catch (Exception ex) {

            // On a network or parsing exception the error screen is opened here. The method still
            // returns "", so callers fall back to the empty-list or failed-save path.
            String tmpmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T2basepub.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";

        }
        return tmplist;
    }

    //**提交选中客户
    private String WebPlinkSet(String klst) {

        String tmplist = "";
        String dcode = tmpApp.PGetDCODE();
        String p = tmpApp.PGetPcode();
        String u = tmpApp.PGetUrl();
        String b = tmpApp.PGetSecond();
        String tok = tmpApp.PGetDTOK();
        if (p.length() > 9) { p = p.substring(8); }
        Random random=new Random();
        int rannum=random.nextInt(10000);//获得随机数
        String url = "http://" + u + "/mp/T2basepublink.aspx?RndID=" + Integer.toString(rannum) + "&DCODE=" + dcode + "&UID=" + p + "&UCHK=" + b + "&UTOK=" + tok
                + "&KLST=" + klst;
        try {
            URL urlObject = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObject
                    .openConnection();
            conn.setConnectTimeout(50000);// 设置超时的时间
            conn.setReadTimeout(50000);// 设置获取数据超时的时间
            conn.setRequestMethod("GET");
            conn.connect();// 连接服务器
            // 获得响应状态码
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                // 读取资源
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String temp = null;
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
                String data = sb.toString();
                int indexend = data.indexOf("]}", 0);
                if (indexend > 0) {
                    // Same bracket stripping as in WebGetList. A reply of "{[2]}" yields "2".
                    data = data.substring(1, indexend + 1);
                    data = data.substring(1, data.length()-1);
                    tmplist = data;
                }
            }
        } catch (Exception ex) {

            // The caller gets "" back here as well, which it treats as a failed save and
            // re-enables the button.
            String tmpmsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", tmpmsg);
            intent.setClass(T2basepub.this, Mymsg.class);
            startActivityForResult(intent, 400);

            return "";
        }
        return tmplist;
    }

    //**URL编码
    private String GetURLCode(String inurl) {

        String code = "";
        try {
            // Encodes with UTF-8, so spaces become "+" and non-ASCII characters become
            // percent-escaped bytes. If the encoding is reported as unsupported, "" is returned
            // and the search is sent with an empty value.
            code = URLEncoder.encode(inurl, "UTF-8");
        }catch(UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return "";
        }
        return code;
    }

}
