/*
 * Lets a customer, identified through the application object, pick a value in a first spinner and
 * then a product in a second, shows two quantity figures for that pair, and submits a quantity
 * with a remark. Data moves in stages: onCreate loads a header text and the first spinner's list,
 * choosing in the first spinner loads the product list, choosing a product loads the two figures,
 * and OK sends everything to the server. The arrays s_renxh and s_pro back the two spinners, and
 * each selection position indexes them. All four web methods build the same credential query and
 * trim the response the same way.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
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

public class T2baseget extends AppCompatActivity {

    /**
     * Application object that supplies the customer id and name, server address, credentials and
     * the message texts shown on errors.
     */
    private MyApp tmpApp;
    private Spinner t2_renxh,t2_pro;
    private TextView t2_khbh,t2_bdsy,t2_gksy;
    private EditText t2_num,t2_cms,t2_ms;
    private Button btn_ok;
    private ImageButton t2_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the window title and the support action bar are hidden, so the layout's own back
        // button is the only header control.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t2baseget);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp=(MyApp)getApplication();

        // Both stay empty if the lookups below throw, because control then jumps to the catch.
        String vip="",vipkm="";
        try {
            vip=tmpApp.PGetKHBH();
            vipkm=tmpApp.PGetNAME()+"("+vip+")";
            t2_khbh=(TextView)findViewById(R.id.t2_bg_khbh);
            t2_khbh.setText(vipkm);
            t2_bdsy=(TextView)findViewById(R.id.t2_bg_bdsy);
            t2_bdsy.setText("0");
            t2_gksy=(TextView)findViewById(R.id.t2_bg_gksy);
            t2_gksy.setText("0");
            t2_num=(EditText)findViewById(R.id.t2_bg_sl);
            t2_num.setText("1");
            // The product spinner starts with only the placeholder entry 无, so s_pro is never null
            // when its listener first fires.
            String tmp="无";
            s_pro=tmp.split(",");
            t2_pro=(Spinner)findViewById(R.id.t2_bg_pro);
            ArrayAdapter<String> adapter1= new ArrayAdapter<String>(this, R.layout.font_spinner, s_pro);
            t2_pro.setAdapter(adapter1);

            // Blocks until the request finishes or times out; an empty result leaves the first
            // spinner without an adapter.
            String iret= WebGetBaseGet(vip);
            String[] s_ret=iret.split("\\$");
            t2_renxh = (Spinner) findViewById(R.id.t2_bg_renxh);
            // The first $-separated field fills the text box and the second is a comma list for
            // the spinner; "note$A,B" gives the text "note" and items A and B, while a reply with
            // no $ splits to one field and fills neither.
            if (s_ret.length>1) {
                t2_cms=(EditText)findViewById(R.id.t2_bg_cms);
                t2_cms.setText(s_ret[0]);
                s_renxh = s_ret[1].split(",");
                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.font_spinner, s_renxh);
                t2_renxh.setAdapter(adapter2);
            }
        } catch (Exception e){
            String msg=tmpApp.PGetMsgStart();
            Intent intent= new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(T2baseget.this,Mymsg.class);
            startActivityForResult(intent,400);
            return;
        }

        // Each new choice in the first spinner rebuilds the product list and clears the two
        // figures, because they belong to the previous product.
        t2_renxh.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept when the placeholder is chosen, so the product list collapses to that
                // single placeholder.
                String iret="无";
                try {
                    String rid = s_renxh[position];
                    if (!rid.equals("无")){
                        String kid=tmpApp.PGetKHBH();
                        iret= WebGetBaseGetP(kid,rid);
                    }
                    // Replaces the shared s_pro array, so later product selections index the new
                    // list.
                    s_pro=iret.split(",");
                    t2_pro = (Spinner) findViewById(R.id.t2_bg_pro);
                    ArrayAdapter<String> proadapter = new ArrayAdapter<String>(T2baseget.this, R.layout.font_spinner, s_pro);
                    t2_pro.setAdapter(proadapter);
                    t2_bdsy.setText("0");
                    t2_gksy.setText("0");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each product choice asks the server for its two figures for the current first-spinner
        // value.
        t2_pro.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Default used for the placeholder product, so both figures show 0.
                    String iret = "0,0";
                    String rid = s_pro[position];
                    if (!rid.equals("无")) {
                        // the product code follows the underscore
                        String[] rpro=rid.split("_");
                        // A product entry is expected to contain an underscore; without one,
                        // rpro[1] throws and the catch leaves the figures as they were.
                        rid=rpro[1];
                        String kid = tmpApp.PGetKHBH();
                        String renxh=t2_renxh.getSelectedItem().toString();
                        iret = WebGetBaseGetS(kid, renxh,rid);
                    }
                    String[] s_ret=iret.split(",");
                    // Both fields are needed; a reply without a comma leaves the figures
                    // unchanged.
                    if (s_ret.length>1) {
                        t2_bdsy.setText(s_ret[0]);
                        t2_gksy.setText(s_ret[1]);
                        }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_ok=(Button)findViewById(R.id.t2_bg_ok);
        btn_ok.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                hideKeyboard(v);
                try {
                    t2_num=(EditText)findViewById(R.id.t2_bg_sl);
                    String snum=t2_num.getText().toString();
                    // An empty quantity box counts as 1.
                    if (snum.equals(""))
                        snum="1";
                    String sbdsy=t2_bdsy.getText().toString();
                    String sgksy=t2_gksy.getText().toString();
                    float fnum=Float.parseFloat(snum);
                    float fbdsy=Float.parseFloat(sbdsy);
                    float fgksy=Float.parseFloat(sgksy);
                    // The allowed quantity is the smaller of the two figures: with quantity 5,
                    // figures 3 and 7, the limit is 3, 5 > 3, so the shortage message opens and
                    // nothing is sent.
                    float fkeyf=fbdsy;
                    if (fbdsy>fgksy) fkeyf=fgksy;
                    // Absolute values are compared, so a quantity of -2 passes when the limit is
                    // at least 2.
                    if (Math.abs(fnum)>Math.abs(fkeyf)) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "数量不足");
                        intent.setClass(T2baseget.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    String kid=tmpApp.PGetKHBH();
                    String renxh=t2_renxh.getSelectedItem().toString();
                    String procode2=t2_pro.getSelectedItem().toString();
                    // The placeholder is sent as it is; otherwise only the part after the
                    // underscore is sent, so "Name_P01" becomes "P01".
                    if (!procode2.equals("无")){
                        String[] rpro=procode2.split("_");
                        procode2=rpro[1];
                    }

                    t2_ms=(EditText)findViewById(R.id.t2_bg_ms);
                    String ms=t2_ms.getText().toString();
                    // Disabled while the request runs so a second tap cannot resubmit; each
                    // failure path below enables it again.
                    btn_ok.setEnabled(false);
                    String iret=WebSetGet(kid,renxh,procode2,snum,ms);

                    // Only the exact reply "2" counts as saved; any other text, including the
                    // empty string from a failed request, opens the error message.
                    if (iret.equals("2")) {
                        Toast.makeText(T2baseget.this,"保存成功",Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        btn_ok.setEnabled(true);
                        String msg= tmpApp.PGetMsgExecErr();
                        Intent intent= new Intent();
                        intent.putExtra("MMSG",msg);
                        intent.setClass(T2baseget.this,Mymsg.class);
                        startActivityForResult(intent,400);
                    }
                }catch (Exception e){
                    btn_ok.setEnabled(true);
                    String msg= tmpApp.PGetMsgExecErr();
                    Intent intent= new Intent();
                    intent.putExtra("MMSG",msg);
                    intent.setClass(T2baseget.this,Mymsg.class);
                    startActivityForResult(intent,400);
                }
            }
        });
        t2_back=(ImageButton)findViewById(R.id.t2_bg_back);
        t2_back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                hideKeyboard(v);
                finish();
            }
        });
    }
    /**
     * Hides the soft keyboard for the window holding v before the screen changes or a message
     * opens.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Requests the header text and first-spinner list with PCON=0 and empty RENXH and PCODE,
     * returning the trimmed payload or "" on any failure.
     */
    private String WebGetBaseGet(String kid){
        String ret="";
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String ted=tmpApp.PGetSecond();
        String tok=tmpApp.PGetDTOK();

        String tmpuid;
        // Ids longer than nine characters are sent from index 8 on, so a 12-character id sends its
        // last four; ids of nine or fewer go whole.
        if (uid.length()>9) tmpuid=uid.substring(8);
        else tmpuid=uid;
        Random random = new Random();
        // A value from 0 to 9999 added as RndID, so consecutive identical requests usually differ
        // in URL.
        int rid=random.nextInt(10000);
        // Query values are concatenated as they are, without URL encoding.
        String sumurl="http://"+url+"/mp/T2BaseGetGet.aspx?DCODE="+dcode+"&UID="+tmpuid+"&UCHK="+ted+"&UTOK="+tok+"&KHBH="+kid+"&PCON=0&RENXH=&PCODE=&RndID="+Integer.toString(rid);
        String sret="";
        try{
            URL url0=new URL(sumurl);
            HttpURLConnection connection_getRequest =(HttpURLConnection)url0.openConnection();
            // Both timeouts are 50 seconds, and the call runs on the thread that invoked it.
            connection_getRequest.setConnectTimeout(50000);
            connection_getRequest.setReadTimeout(50000);
            connection_getRequest.setRequestMethod("GET");
            connection_getRequest.connect();
            int responseCode = connection_getRequest.getResponseCode();
            // Any status other than 200 leaves ret empty.
            if(responseCode == connection_getRequest.HTTP_OK) {

                InputStream inStream = connection_getRequest.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strB = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so a multi-line body is joined into one string with
                // no separators.
                while((line = reader.readLine())!= null ) {
                    strB.append(line);
                }
                sret = strB.toString();
                // cut the payload out of the surrounding brackets and quotes
                int Ipos=sret.indexOf("]}",0);
                // Ipos must be above 0, so a missing "]}" (-1) or one at the very start returns
                // "". For "X[abc]}", Ipos is 5, the first cut gives "[abc]" and the second gives
                // "abc".
                if (Ipos>0){
                    sret=sret.substring(1,Ipos+1);
                    ret=sret.substring(1,sret.length()-1);
                }

            }
        }catch (Exception e){
            // After showing the network message the method still returns, normally with an empty
            // result.
            String msg=tmpApp.PGetMsgNetData();
            Intent intent= new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(T2baseget.this,Mymsg.class);
            startActivityForResult(intent,400);
        }
        return ret;
    }
    /**
     * Same request as WebGetBaseGet but with PCON=1 and the chosen first-spinner value, returning
     * a comma list of product entries.
     */
    private String WebGetBaseGetP(String kid,String renxh){
        String ret="";
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String ted=tmpApp.PGetSecond();
        String tok=tmpApp.PGetDTOK();

        String tmpuid;
        if (uid.length()>9) tmpuid=uid.substring(8);
        else tmpuid=uid;
        Random random = new Random();
        int rid=random.nextInt(10000);
        String sumurl="http://"+url+"/mp/T2BaseGetGet.aspx?DCODE="+dcode+"&UID="+tmpuid+"&UCHK="+ted+"&UTOK="+tok+"&KHBH="+kid+"&PCON=1&RENXH="+renxh+"&PCODE=&RndID="+Integer.toString(rid);
        String sret="";
        try{
            URL url0=new URL(sumurl);
            HttpURLConnection connection_getRequest =(HttpURLConnection)url0.openConnection();
            connection_getRequest.setConnectTimeout(50000);
            connection_getRequest.setReadTimeout(50000);
            connection_getRequest.setRequestMethod("GET");
            connection_getRequest.connect();
            int responseCode = connection_getRequest.getResponseCode();
            if(responseCode == connection_getRequest.HTTP_OK) {

                InputStream inStream = connection_getRequest.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strB = new StringBuilder();
                String line = null;
                while((line = reader.readLine())!= null ) {
                    strB.append(line);
                }
                sret = strB.toString();
                int Ipos=sret.indexOf("]}",0);
                if (Ipos>0){
                    sret=sret.substring(1,Ipos+1);
                    ret=sret.substring(1,sret.length()-1);
                }

            }
        }catch (Exception e){
            String msg=tmpApp.PGetMsgNetData();
            Intent intent= new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(T2baseget.this,Mymsg.class);
            startActivityForResult(intent,400);
        }
        return ret;
    }
    /**
     * Same request with PCON=2, the first-spinner value and the product code, returning the two
     * figures as "a,b".
     */
    private String WebGetBaseGetS(String kid,String renxh,String procode){
        String ret="";
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String ted=tmpApp.PGetSecond();
        String tok=tmpApp.PGetDTOK();
        String tmpuid;
        if (uid.length()>9) tmpuid=uid.substring(8);
        else tmpuid=uid;
        Random random = new Random();
        int rid=random.nextInt(10000);
        String sumurl="http://"+url+"/mp/T2BaseGetGet.aspx?DCODE="+dcode+"&UID="+tmpuid+"&UCHK="+ted+"&UTOK="+tok+"&KHBH="+kid+"&PCON=2&RENXH="+renxh+"&PCODE="+procode+"&RndID="+Integer.toString(rid);
        String sret="";
        try{
            URL url0=new URL(sumurl);
            HttpURLConnection connection_getRequest =(HttpURLConnection)url0.openConnection();
            connection_getRequest.setConnectTimeout(50000);
            connection_getRequest.setReadTimeout(50000);
            connection_getRequest.setRequestMethod("GET");
            connection_getRequest.connect();
            int responseCode = connection_getRequest.getResponseCode();
            if(responseCode == connection_getRequest.HTTP_OK) {

                InputStream inStream = connection_getRequest.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strB = new StringBuilder();
                String line = null;
                while((line = reader.readLine())!= null ) {
                    strB.append(line);
                }
                sret = strB.toString();
                int Ipos=sret.indexOf("]}",0);
                if (Ipos>0){
                    sret=sret.substring(1,Ipos+1);
                    ret=sret.substring(1,sret.length()-1);
                }

            }
        }catch (Exception e){
            String msg=tmpApp.PGetMsgNetData();
            Intent intent= new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(T2baseget.this,Mymsg.class);
            startActivityForResult(intent,400);
        }
        return ret;
    }
    /**
     * Sends the save to a different page, T2BaseGet.aspx, and returns the trimmed reply the OK
     * handler compares against "2".
     */
    private String WebSetGet(String kid,String kren,String kcode,String knum,String kms){
        String ret="";
        String dcode=tmpApp.PGetDCODE();
        String uid=tmpApp.PGetPcode();
        String url=tmpApp.PGetUrl();
        String ted=tmpApp.PGetSecond();
        String tok=tmpApp.PGetDTOK();
        String tmpuid;
        if (uid.length()>9) tmpuid=uid.substring(8);
        else tmpuid=uid;
        Random random = new Random();
        int rid=random.nextInt(10000);
        // Only the remark, KREN and KCODE pass through GetURLCode; the customer id and quantity
        // are sent as they are.
        kms=GetURLCode(kms);

        String sumurl="http://"+url+"/mp/T2BaseGet.aspx?RndID="+Integer.toString(rid)+"&DCODE="+dcode+"&UID="+tmpuid+"&UCHK="+ted+"&UTOK="+tok+
                "&KID="+kid+"&KREN="+GetURLCode(kren)+"&KCODE="+GetURLCode(kcode)+"&KNUM="+knum+"&KMS="+kms;
        String sret="";
        try{
            URL url0=new URL(sumurl);
            HttpURLConnection connection_getRequest =(HttpURLConnection)url0.openConnection();
            connection_getRequest.setConnectTimeout(50000);
            connection_getRequest.setReadTimeout(50000);
            connection_getRequest.setRequestMethod("GET");
            connection_getRequest.connect();
            int responseCode = connection_getRequest.getResponseCode();
            if(responseCode == connection_getRequest.HTTP_OK) {

                InputStream inStream = connection_getRequest.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
                StringBuilder strB = new StringBuilder();
                String line = null;
                while((line = reader.readLine())!= null ) {
                    strB.append(line);
                }
                sret = strB.toString();
                int Ipos=sret.indexOf("]}",0);
                if (Ipos>0){
                    sret=sret.substring(1,Ipos+1);
                    ret=sret.substring(1,sret.length()-1);
                }

            }
        }catch (Exception e){
            String msg=tmpApp.PGetMsgNetData();
            Intent intent= new Intent();
            intent.putExtra("MMSG",msg);
            intent.setClass(T2baseget.this,Mymsg.class);
            startActivityForResult(intent,400);
        }


        return ret;
    }
    /**
     * Form-encodes text as UTF-8, so "a b" becomes "a+b"; if the encoding throws, the result is
     * the empty string.
     */
    private String GetURLCode(final String strOrg)
    {
        String strUrlCode="";
        try {
            strUrlCode = URLEncoder.encode(strOrg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return(strUrlCode);
    }
    /**
     * Items behind the first and product spinners; each is replaced whenever its spinner's adapter
     * is rebuilt, and selection positions index into them.
     */
    private String[] s_renxh, s_pro;
}
