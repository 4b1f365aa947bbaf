/*
 * Form for adding an entry under the KHBH and name held by MyApp. onCreate fetches three option
 * lists from T2BaseAddGet.aspx, fills three spinners from them, and puts today's date in the date
 * field. Tapping the date field opens a DatePickerDialog whose listener writes the picked date
 * back through mYear, mMonth and mDay. OK gathers the spinner choices, date and text and sends
 * them with WebSetAdd; a reply status of "2" shows a toast and finishes, and anything else opens
 * Mymsg with MyApp's error text. Every request is a plain GET built from the same MyApp session
 * values.
 */
package com.example.mutiltab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.Calendar;
import java.util.Random;

public class T2baseadd extends AppCompatActivity {
    /**
     * Id passed to showDialog and matched in onCreateDialog; no other dialog id is used.
     */
    static final  int DATE_DIALOG_ID = 0;
    private Spinner t2_type;
    private Spinner t2_hd;
    /**
     * Spinner contents, parsed from the reply segments tagged [0, [1 and [2 respectively.
     */
    private String[] s_type;
    private String[] s_hd;
    private String [] s_khbh;
    private EditText t2_date;
    /**
     * Date currently shown in t2_date; mMonth is 0-based as Calendar and DatePicker give it, so
     * every display adds 1.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Button btn_ok;
    private EditText t2_ms;
    private TextView t2_pkhbh;
    private MyApp tmpApp;
    private ImageButton t2_back;
    private Spinner t2_khbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t2baseadd);
        //5.0 以上
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));
        tmpApp = (MyApp) getApplication();
        String _khbh = tmpApp.PGetKHBH();
        String _name = tmpApp.PGetNAME();
        try{
            // Header text is NAME(KHBH); for a name A with KHBH 7 it shows A(7).
            String _d = _name+"("+_khbh+")";
            t2_pkhbh = (TextView)findViewById(R.id.t2_ba_pkhbh);
            t2_pkhbh.setText(_d);
            String _c_dat = WebGetBaseAdd(_khbh);
            // One retry when the first fetch returns ""; the second result is used whatever it is.
            if(_c_dat.equals("")) _c_dat = WebGetBaseAdd(_khbh);
            // A reply of two characters or fewer counts as no data, and the spinners are left
            // without adapters; the date is still filled in below.
            if(_c_dat.length()>2){
                // A trimmed reply such as [0,a,b];[1,x_1];[2,p_5] splits into three segments, each
                // identified by its first two characters.
                String[] d_arr = _c_dat.split(";");
                String d_1="";
                String d_2 = "";
                String d_khbh = "";
                for(int i=0;i<d_arr.length;i++){
                    // A segment shorter than two characters throws here and jumps to the catch,
                    // which ends setup. If a tag repeats, the last segment with it wins; segments
                    // with other tags are ignored.
                    String _h = d_arr[i].substring(0,2);
                    if(_h.equals("[0")) d_1 = d_arr[i];
                    if(_h.equals("[1")) d_2 = d_arr[i];
                    if(_h.equals("[2")) d_khbh = d_arr[i];
                }
                if(d_1.length()>2){
                    // Drops the three-character tag and the closing ], so [0,a,b] gives a,b; an
                    // empty list [0,] becomes the single option 无.
                    String d1 = d_1.substring(3,d_1.length()-1);
                    if(d1.equals("")) d1="无";
                    s_type=d1.split(",");
                    t2_type = (Spinner)findViewById(R.id.t2_ba_type);
                    ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_type);
                    t2_type.setAdapter(adapter);
                }
                if(d_2.length()>2){
                    // 无 is always the first option, so position 0 means none, and the OK handler
                    // sends 无 unchanged instead of splitting it.
                    String d2 = "无,"+d_2.substring(3,d_2.length()-1);
                    s_hd=d2.split(",");
                    t2_hd = (Spinner)findViewById(R.id.t2_ba_hd);
                    ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_hd);
                    t2_hd.setAdapter(adapter);
                }
                if(d_khbh.length()>2){
                    String d3 = d_khbh.substring(3,d_khbh.length()-1);
                    s_khbh = d3.split(",");
                    t2_khbh = (Spinner)findViewById(R.id.t2_ba_khbh);
                    ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_khbh);
                    t2_khbh.setAdapter(adapter);
                }

            }
            //获取日期
            final Calendar c=Calendar.getInstance();
            mYear=c.get(Calendar.YEAR)   ;
            mMonth=c.get(Calendar.MONTH);
            mDay=c.get(Calendar.DAY_OF_MONTH);
            // Calendar months are 0-based, hence the +1; there is no zero padding, so month index
            // 2 and day 5 end in -3-5.
            String dat = Integer.toString(mYear)+"-"+Integer.toString(mMonth+1)+"-"+Integer.toString(mDay);
            t2_date = (EditText)findViewById(R.id.t2_ba_date);
            t2_date.setText(dat);
        }catch (Exception e){
            // Any exception in the setup above shows MyApp's start message and returns early, so
            // the date field, OK and back buttons below get no listeners.
            String _msg = tmpApp.PGetMsgStart();
            Intent intent=new Intent();
            intent.putExtra("MMSG", _msg);
            intent.setClass(T2baseadd.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }
        //日期
        t2_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog builds the dialog through onCreateDialog only on the first call and
                // reuses that dialog afterwards.
                showDialog(DATE_DIALOG_ID);
            }
        });
        //确认
        btn_ok = (Button)findViewById(R.id.t2_ba_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    String _khbh = tmpApp.PGetKHBH();
                    hideKeyboard(view);
                    t2_khbh = (Spinner)findViewById(R.id.t2_ba_khbh);
                    // The part after the first underscore is sent as KID, so an option p_5 sends
                    // 5. An option without an underscore throws, and the catch below only prints
                    // it, so nothing is sent.
                    String kid =t2_khbh.getSelectedItem().toString();
                    if(!kid.equals("")){
                        String[] da = kid.split("_");
                        kid = da[1];
                    }
                    t2_type = (Spinner)findViewById(R.id.t2_ba_type);
                    // The type is sent as its 0-based position in s_type, not as its text.
                    String aty = Integer.toString(t2_type.getSelectedItemPosition());
                    t2_date = (EditText)findViewById(R.id.t2_ba_date);
                    String adat = t2_date.getText().toString();
                    t2_hd = (Spinner)findViewById(R.id.t2_ba_hd);
                    String hd = t2_hd.getSelectedItem().toString();
                    // For hd the part before the first underscore is sent, so x_1 sends x, the
                    // opposite end from kid.
                    if(!hd.equals("无")){
                        String[] da = hd.split("_");
                        hd = da[0];
                    }
                    t2_ms = (EditText)findViewById(R.id.t2_ba_ms);
                    String ams = t2_ms.getText().toString();
                    String t_ams = tmpApp.CheckCom(ams);
                    // An empty CheckCom result becomes 无, so the description never blocks the
                    // request.
                    if(t_ams.equals("")){
                        t_ams = "无";
                    }
                    // Only an empty date blocks the request; its format is not checked, so text
                    // typed by hand is sent as is.
                    if(adat.equals("")){
                        String _msg = "日期不能为空";
                        Intent intent=new Intent();
                        intent.putExtra("MMSG", _msg);
                        intent.setClass(T2baseadd.this,Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }else{
                        // Disabled during the synchronous request so it cannot be sent twice; it
                        // is re-enabled only on failure, since success finishes the activity.
                        btn_ok.setEnabled(false);
                        String _d_buf = WebSetAdd(_khbh,kid,aty, adat, hd, t_ams);
                        if( _d_buf.equals("2")){
                            Toast.makeText(T2baseadd.this, "保存成功", Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            btn_ok.setEnabled(true);
                            String _msg = tmpApp.PGetMsgExecErr();
                            Intent intent=new Intent();
                            intent.putExtra("MMSG", _msg);
                            intent.setClass(T2baseadd.this,Mymsg.class);
                            startActivityForResult(intent, 400);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        });
        //返回
        t2_back = (ImageButton)findViewById(R.id.t2_ba_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                finish();
            }
        });

    }
    private void hideKeyboard(View view) {
        //以下为隐藏键盘
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //获取T2
    private String WebGetBaseAdd(String khbh){
        // Returns the reply minus its first character and minus everything after the first "]}"
        // except the ']', which leaves the ;-separated segments that onCreate parses. It returns
        // "" on a non-200 reply, a reply without "]}", or an exception.
        HttpURLConnection connection = null;
        String result_d = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_dnet = tmpApp.PGetUrl();
        String tmp_second = tmpApp.PGetSecond();
        String tmp_tok = tmpApp.PGetDTOK();
        tmp_pcode = ((tmp_pcode.length()>9)?tmp_pcode.substring(8):tmp_pcode);
        int p_ins = new Random().nextInt(10000);
        // KHBH goes into the URL without URL-encoding.
        String p_url = "http://"+tmp_dnet+ "/mp/T2BaseAddGet.aspx"+"?"+ "DCODE="+tmp_dcode+"&UID="+tmp_pcode+"&UCHK="+tmp_second+"&UTOK="+tmp_tok+"&KHBH="+khbh+"&RndID=" + Integer.toString(p_ins);
        try{
            URL url = new URL(p_url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 从连接中读取数据
            int resCode = connection.getResponseCode();
            if (resCode == 200){
                InputStream is =  connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String temp = null;
                while( (temp = br.readLine()) != null ){
                    sb.append(temp);
                }
                String tmp_data = sb.toString();
                int po = 0;
                int p_i = tmp_data.indexOf("]}",po);
                if(p_i>0){
                    // Unlike WebSetAdd, this keeps the outer brackets so each segment still starts
                    // with its [n tag; for {[0,a];[1,b]} it returns [0,a];[1,b].
                    result_d = tmp_data.substring(1,p_i+1);
                }
            }
        }catch(Exception e){
            String _msg = tmpApp.PGetMsgNetData();
            Intent intent=new Intent();
            intent.putExtra("MMSG", _msg);
            intent.setClass(T2baseadd.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result_d;
    }
    /**
     * Returns "" if encoding throws; only HID and AMS go through it.
     */
    private String GetURLCode(String orin){
        String p_l_buf = "";
        try {
            p_l_buf = URLEncoder.encode(orin, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return p_l_buf;
    }
    /**
     * Sends the new entry and returns the status between the outer brackets, so a reply {[2]}
     * yields 2. It returns "" on a non-200 reply or a reply without "]}", and on an exception
     * after showing MyApp's network message.
     */
    private String WebSetAdd(String pkhbh,String kid,String atyp,String adat,String hid,String ams){
        HttpURLConnection connection = null;
        String result_d = "";
        String tmp_dcode = tmpApp.PGetDCODE();
        String tmp_pcode = tmpApp.PGetPcode();
        String tmp_dnet = tmpApp.PGetUrl();
        String tmp_second = tmpApp.PGetSecond();
        String tmp_tok = tmpApp.PGetDTOK();
        tmp_pcode = ((tmp_pcode.length()>9)?tmp_pcode.substring(8):tmp_pcode);
        int p_ins = new Random().nextInt(10000);
        String en_ssms = GetURLCode(ams);
        // Only HID and AMS are URL-encoded; ADAT goes in raw with its dashes, and the rest are
        // ids, a position index or session values.
        String p_url = "http://"+tmp_dnet+ "/mp/T2BaseAdd.aspx"+ "?RndID=" + Integer.toString(p_ins) + "&DCODE="+tmp_dcode+"&UID="+tmp_pcode+"&UCHK="+tmp_second+"&UTOK="+tmp_tok+"&PKHBH="+pkhbh+"&KID="+kid+"&ATYP="+atyp+"&ADAT="+adat+"&HID="+GetURLCode(hid)+"&AMS="+en_ssms;
        try{
            URL url = new URL(p_url);
            connection = (HttpURLConnection) url.openConnection();
            // 50-second connect and read timeouts; the click handler waits through both.
            connection.setConnectTimeout(50000);
            connection.setReadTimeout(50000);
            connection.setRequestMethod("GET");
            connection.connect(); // 从连接中读取数据
            int resCode = connection.getResponseCode();
            if (resCode == 200){
                InputStream is =  connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String temp = null;
                while( (temp = br.readLine()) != null ){
                    sb.append(temp);
                }
                String tmp_data = sb.toString();
                int po = 0;
                int p_i = tmp_data.indexOf("]}",po);
                if(p_i>0){
                    tmp_data = tmp_data.substring(1,p_i+1);
                    // 去掉首尾各一个字符
                    result_d = tmp_data.substring(1, tmp_data.length()-1);
                }
            }
        }catch(Exception e){
            String _msg = tmpApp.PGetMsgNetData();
            Intent intent=new Intent();
            intent.putExtra("MMSG", _msg);
            intent.setClass(T2baseadd.this,Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return result_d;
    }

    //日期
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Stores the picked date so updateDisplay shows it; month arrives 0-based.
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            updateDisplay();
        }
    };
    private void updateDisplay() {
        // Same Y-M-D format as in onCreate, with +1 on the month and no zero padding.
        t2_date.setText(new StringBuilder().append(mYear).append("-").append(mMonth+1).append("-").append(mDay));
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Seeded with the date currently held in the fields; any other id returns null, so
                // no dialog appears.
                return new DatePickerDialog(this,mDateSetListener,mYear, mMonth, mDay);
        }
        return null;
    }

}
