/*
 * Lets a signed-in customer choose a referrer and, optionally, a relation type for another
 * customer, then submits the choice to a web service. On start it loads the relation list for the
 * current customer number from the server into one spinner. The query button sends the typed name,
 * card, phone and key and loads the matching customers into the other spinner. Two buttons each
 * send the selected customer, and the save button also sends the chosen relation position. All
 * four requests share the same session parameters taken from the application object. Each request
 * runs on the calling thread and returns "" on failure.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T2baseintro extends AppCompatActivity {
    /**
     * Application object that supplies the session values, server address, customer number and
     * message texts used by every request and error dialog.
     */
    private MyApp tmpApp;
    /**
     * Entries of the relation spinner; index 0 is always the placeholder "无", so a position sent
     * to the server counts from 1 for real entries.
     */
    private String[]     s_rela;
    /**
     * Entries of the customer spinner, each expected as "label_number", with "无" first as the
     * no-choice entry.
     */
    private String[]     s_khbh;
    protected static final String TAG = null;
    private Spinner  t2_rela;
    private Spinner  t2_khbh;
    private Button   btn_query;
    private Button   btn_ok;
    private Button   btn_save;
    private EditText t2_name;
    private EditText t2_card;
    private EditText t2_pho;
    private EditText t2_ekey;
    private ImageButton t2_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2baseintro);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) this.getApplication();

        //   进行界面初始化
        try {
            // Before any query the customer spinner holds only the placeholder, so the OK and save
            // buttons reject a submit until a query has filled it.
            String sKHBH = "无";
            s_khbh = sKHBH.split(",");
            t2_khbh = findViewById(R.id.t2_bi_khbh);
            ArrayAdapter<String> adapter_khbh = new ArrayAdapter<String>(this,R.layout.font_spinner, s_khbh);
            t2_khbh.setAdapter(adapter_khbh);

            //  考虑查询基础信息
            sKHBH = tmpApp.PGetKHBH();
            // Returns "" on a network error or a non-200 reply, and in that case the relation
            // spinner is left without an adapter.
            String ss_rela = WebGetBaseHome(sKHBH);

            // Only replies longer than two characters fill the relation spinner; an empty or
            // near-empty reply skips it.
            if (ss_rela.length()>2){
                String  sTmp = ss_rela;
                String  srela1 = "无$";
                String  srela2 = "";
                // Only the text before the first ';' is used. Example: "A$B;C" gives "A$B", then
                // "无$A$B", which splits into ["无","A","B"].
                String[] sTmpList = sTmp.split(";");
                if (sTmpList.length > 0){
                    srela2 = sTmpList[0];
                }
                srela2 = srela1 + srela2;
                // The '$' is escaped because split takes a regular expression.
                s_rela = srela2.split("\\$");

                t2_rela = findViewById(R.id.t2_bi_rela);
                ArrayAdapter<String> adapter_rela = new ArrayAdapter<String>(this,R.layout.font_spinner, s_rela);
                t2_rela.setAdapter(adapter_rela);
            }

        }catch(Exception e) {
            // If setup fails, a message screen is shown and the method returns before any button
            // listener is attached.
            String smsg  = tmpApp.PGetMsgStart();;
            Intent intent = new Intent();
            intent.putExtra("MMSG",smsg);
            intent.setClass(T2baseintro.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }

        this.btn_query = findViewById(R.id.t2_bi_query);
        this.btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);
                    t2_name = findViewById(R.id.t2_bi_name);
                    String sName = t2_name.getText().toString();
                    // Each field passes through the application's CheckCom before the empty test,
                    // so that test applies to the returned value and not to the raw text.
                    sName = tmpApp.CheckCom(sName);

                    t2_card = findViewById(R.id.t2_bi_card);
                    String sCard = t2_card.getText().toString();
                    sCard = tmpApp.CheckCom(sCard);

                    t2_pho = findViewById(R.id.t2_bi_pho);
                    String sPho = t2_pho.getText().toString();
                    sPho = tmpApp.CheckCom(sPho);

                    t2_ekey = findViewById(R.id.t2_bi_ekey);
                    String sEkey = t2_ekey.getText().toString();
                    sEkey = tmpApp.CheckCom(sEkey);

                    // The query is refused only when all four fields are empty; any single filled
                    // field is enough to search.
                    if ((sName.equals("") && sCard.equals("")) && (sPho.equals("") && sEkey.equals("")) ) {
                        String smsg  = tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG",smsg);
                        intent.setClass(T2baseintro.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    //   数据经过检测符合要求，可以查询信息
                    String ss_khbh = WebGetIntro(sName,sCard, sPho, sEkey);
                    String sKHBH = "";
                    // The reply is a comma-separated list of customers. Example: "x_12,y_34"
                    // becomes "无,x_12,y_34", so the spinner shows the placeholder and then two
                    // entries.
                    if (ss_khbh.equals("")){
                        sKHBH = "无";
                    }else{
                        sKHBH = "无,"+ss_khbh;
                    }

                    s_khbh = sKHBH.split(",");
                    t2_khbh  = findViewById(R.id.t2_bi_khbh);

                    ArrayAdapter<String> adapter_khbh = new ArrayAdapter<String>(T2baseintro.this,R.layout.font_spinner, s_khbh);

                    t2_khbh.setAdapter(adapter_khbh);
            }catch (Exception e) {
            e.printStackTrace();
            }
            }
        });
        this.btn_ok = findViewById(R.id.t2_bi_ok);
        this.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);

                    // Uses the customer spinner, which holds only the placeholder until a query
                    // has succeeded.
                    String pIntro = t2_khbh.getSelectedItem().toString();

                    if (pIntro.equals("")||pIntro.equals("无")){
                        //   选择为无，则告知无效
                        Intent intent = new Intent();
                        intent.putExtra("MMSG","请选择引荐人");
                        intent.setClass(T2baseintro.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    //   以下可以提交引荐关系
                    pIntro = pIntro.split("_")[1];
                    // The logged-in customer's own number is sent as PKHBH and the selected one as
                    // KHBH.
                    String pKHBH = tmpApp.PGetKHBH();

                    // Disabled before the blocking request so a second tap cannot send it twice;
                    // it is turned back on only when the request does not succeed.
                    btn_ok.setEnabled(false);
                    //  等待执行，防止重复提交来
                    String sxgy = WebSetIntro(pKHBH,pIntro);

                    // A reply of exactly "2" counts as success; any other value, including "" from
                    // a network error, shows the error message.
                    if (sxgy.equals("2")){
                        Toast.makeText(T2baseintro.this,"保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        btn_ok.setEnabled(true);
                        String smsg = tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", smsg);
                        intent.setClass(T2baseintro.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.btn_save = findViewById(R.id.t2_bi_save);
        this.btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(v);
                    // The relation target is taken from the same customer spinner that the OK
                    // button uses.
                    String pIntro = t2_khbh.getSelectedItem().toString();

                    if (pIntro.equals("")||pIntro.equals("无")){
                        //   选择为无，则告知无效
                        Intent intent = new Intent();
                        intent.putExtra("MMSG","请选择关系客户");
                        intent.setClass(T2baseintro.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }

                    //   以下可以提交关系
                    pIntro = pIntro.split("_")[1];
                    String pKHBH = tmpApp.PGetKHBH();

                    //  取出所选关系的序号
                    t2_rela = findViewById(R.id.t2_bi_rela);
                    // Sends the position, not the text. With ["无","A","B"], choosing "B" sends
                    // "2". Choosing the placeholder sends "0", which is not rejected here.
                    String pRela = Integer.toString(t2_rela.getSelectedItemPosition());


                    // Same double-submit guard as the OK button, applied to this button.
                    btn_save.setEnabled(false);

                    //  等待执行，防止重复提交来
                    String sxgy = WebSetRela(pKHBH,pIntro,pRela);

                    // Same success rule as the OK button: only "2" finishes the screen.
                    if (sxgy.equals("2")){
                        Toast.makeText(T2baseintro.this,"保存成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        btn_save.setEnabled(true);
                        String smsg = tmpApp.PGetMsgExecErr();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", smsg);
                        intent.setClass(T2baseintro.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.t2_back = findViewById(R.id.t2_bi_back);
        this.t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });
    }

    /**
     * URL-encodes a value as UTF-8 and returns "" if the encoding is refused.
     */
    private String GetURLCode(String sURL){
        String sCode="";
        try {
            sCode = URLEncoder.encode(sURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sCode;
    }

    /**
     * Hides the soft keyboard attached to the given view's window; it does nothing if the input
     * service is unavailable.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Searches customers by the four typed values and returns the unwrapped reply, or "" on a
     * non-200 status, an error or a reply without "]}".
     */
    private String WebGetIntro(String sCname, String sCard, String sPhone, String sEcokey){
        String sUrl="";
        String sRet = "";
        String smsg;
        String myDCODE  = tmpApp.PGetDCODE();
        String shand = tmpApp.PGetPcode();
        String surl = tmpApp.PGetUrl();
        String sCheck = tmpApp.PGetSecond();
        String sDTOK      = tmpApp.PGetDTOK();

        // IDs longer than nine characters lose their first eight. Example: "ABCDEFGH1234" becomes
        // "1234", while a nine-character ID is sent unchanged.
        if (shand.length() > 9){
            shand = shand.substring(8);
        }

        // Only the name is URL-encoded; the card, phone and key are appended to the query string
        // as given.
        String sName = GetURLCode(sCname);

        // RndID adds a random number from 0 to 9999, so repeated identical requests usually differ
        // in URL.
        sUrl = "http://"+surl+"/mp/T2baseintroGet.aspx?DCODE="+myDCODE+"&UID="+shand+"&UCHK="+sCheck+"&UTOK="+sDTOK+"&NAM="+sName+"&CAD="+sCard+"&PHO="+sPhone+"&EKEY="+sEcokey+"&RndID="+Integer.toString(new Random().nextInt(10000));

        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Both the connect and read limits are 50 seconds, and the caller's thread waits for
            // the full request.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 启动连接
            int rCode = connection.getResponseCode(); //判断返回状态是否为200
            if (rCode == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));//用BufferedReader读取流
                StringBuilder sb = new StringBuilder();//用StringBuilder，高效
                String s = "";
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before it is parsed.
                while ((s = br.readLine()) != null) {
                    sb.append(s);
                }
                String res = sb.toString();
                // Unwraps the text between the outer brackets. Example: "{[abc]}" has "]}" at
                // index 5, substring(1,6) gives "[abc]", and trimming one character from each end
                // gives "abc".
                int i1 = res.indexOf("]}",0);
                if (i1>0) {
                    sRet = res.substring(1,i1+1);
                    sRet = sRet.substring(1,sRet.length()-1);
                }
            return sRet;
             }
        } catch (Exception e) {
            // On any exception a message screen is started before returning "", so callers see
            // only an empty result.
            smsg =  tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",smsg);
            intent.setClass(T2baseintro.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        // Reached only for a non-200 status, where sRet is still "".
        return sRet;
    }
    /**
     * Fetches the relation list for the given customer number, with the same session parameters
     * and reply unwrapping as WebGetIntro.
     */
    private String WebGetBaseHome(String nkhbh){
        String sUrl="";
        String sRet = "";
        String smsg;
        String myDCODE  = tmpApp.PGetDCODE();
        String shand = tmpApp.PGetPcode();
        String surl = tmpApp.PGetUrl();
        String sCheck = tmpApp.PGetSecond();
        String sDTOK      = tmpApp.PGetDTOK();

        // Applies the same ID shortening as the other requests.
        if (shand.length() > 9){
            shand = shand.substring(8);
        }

        sUrl = "http://"+surl+"/mp/T2BaseHomeGet.aspx?DCODE="+myDCODE+"&UID="+shand+"&UCHK="+sCheck+"&UTOK="+sDTOK+"&KHBH="+nkhbh+"&RndID="+Integer.toString(new Random().nextInt(10000));
        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 启动连接
            int rCode = connection.getResponseCode(); //判断返回状态是否为200
            if (rCode == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));//用BufferedReader读取流
                StringBuilder sb = new StringBuilder();//用StringBuilder，高效
                String s = "";
                while ((s = br.readLine()) != null) {
                    sb.append(s);
                }
                String res = sb.toString();
                // Logs the raw reply before unwrapping; this is the only request that logs it.
                Log.i(TAG,res);
                int i1 = res.indexOf("]}",0);
                // A reply without "]}", or with it at the very start, leaves the result as "".
                if (i1>0) {
                    sRet = res.substring(1,i1+1);
                    sRet = sRet.substring(1,sRet.length()-1);
                }
                return sRet;
            }
        } catch (Exception e) {
            // An error is reported through the message screen here as well, so a failed load
            // during onCreate shows a dialog but does not end the activity.
            smsg =  tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",smsg);
            intent.setClass(T2baseintro.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return sRet;
    }

    /**
     * Submits the chosen customer number for the logged-in customer; the caller treats the reply
     * "2" as success.
     */
    private String WebSetIntro(String nPKHBH, String nKHBH){
        String sUrl="";
        String sRet = "";
        String smsg;
        String myDCODE  = tmpApp.PGetDCODE();
        String shand = tmpApp.PGetPcode();
        String surl = tmpApp.PGetUrl();
        String sCheck = tmpApp.PGetSecond();
        String sDTOK      = tmpApp.PGetDTOK();

        // Same ID shortening as the other requests.
        if (shand.length() > 9){
            shand = shand.substring(8);
        }

        // PKHBH and KHBH are appended without URL encoding.
        sUrl = "http://"+surl+"/mp/T2baseintro.aspx?DCODE="+myDCODE+"&UID="+shand+"&UCHK="+sCheck+"&UTOK="+sDTOK+"&PKHBH="+nPKHBH+"&KHBH="+nKHBH+"&RndID="+Integer.toString(new Random().nextInt(10000));
        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 启动连接
            int rCode = connection.getResponseCode(); //判断返回状态是否为200
            if (rCode == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));//用BufferedReader读取流
                StringBuilder sb = new StringBuilder();//用StringBuilder，高效
                String s = "";
                while ((s = br.readLine()) != null) {
                    sb.append(s);
                }
                String res = sb.toString();
                int i1 = res.indexOf("]}",0);
                // Uses the same reply unwrapping as WebGetIntro.
                if (i1>0) {
                    sRet = res.substring(1,i1+1);
                    sRet = sRet.substring(1,sRet.length()-1);
                }
                return sRet;
            }

        } catch (Exception e) {
            // On failure this returns "", which the OK button treats as a failed save.
            smsg =  tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",smsg);
            intent.setClass(T2baseintro.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return sRet;
    }
    /**
     * Submits a relation between the logged-in customer and the chosen one, with nrela as the
     * spinner position. Like WebSetIntro, only "2" counts as success.
     */
    private String WebSetRela(String nPKHBH, String nKHBH,String nrela){
        String sUrl="";
        String sRet = "";
        String smsg;
        String myDCODE  = tmpApp.PGetDCODE();
        String shand = tmpApp.PGetPcode();
        String surl = tmpApp.PGetUrl();
        String sCheck = tmpApp.PGetSecond();
        String sDTOK      = tmpApp.PGetDTOK();

        // Same ID shortening as the other requests.
        if (shand.length() > 9){
            shand = shand.substring(8);
        }

        // RRELA carries the position index as text, for example "1" for the first real entry after
        // the placeholder.
        sUrl = "http://"+surl+"/mp/T2baserela.aspx?DCODE="+myDCODE+"&UID="+shand+"&UCHK="+sCheck+"&UTOK="+sDTOK+"&PKHBH="+nPKHBH+"&KHBH="+nKHBH+"&RRELA="+nrela+"&RndID="+Integer.toString(new Random().nextInt(10000));

        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 启动连接
            int rCode = connection.getResponseCode(); //判断返回状态是否为200
            if (rCode == 200) {
                InputStream is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));//用BufferedReader读取流
                StringBuilder sb = new StringBuilder();//用StringBuilder，高效
                String s = "";
                while ((s = br.readLine()) != null) {
                    sb.append(s);
                }
                String res = sb.toString();
                int i1 = res.indexOf("]}",0);
                // Uses the same reply unwrapping as WebGetIntro.
                if (i1>0) {
                    sRet = res.substring(1,i1+1);
                    sRet = sRet.substring(1,sRet.length()-1);
                }
                return sRet;
            }

        } catch (Exception e) {
            // A failed request shows the network message and returns "", so the save button is
            // turned back on by its caller.
            smsg =  tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",smsg);
            intent.setClass(T2baseintro.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return sRet;
    }

}
