/*
 * Loads one plan record from a web service, lets the user change its type, date and description,
 * and sends the changes back. onCreate first fills the type spinner from one GET request, then
 * fetches the record for the AID held by the application object and splits it on commas to preset
 * the spinner, date and description. mYear, mMonth and mDay are shared by the parsed record, the
 * date picker and updateDisplay. Saving sends the spinner index, the date text and the URL-encoded
 * description. A reply of "2" closes the screen; any other reply or a network error opens Mymsg
 * with a message from the application object.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class T4planedit extends AppCompatActivity {
    private TextView t4_khbh;
    private ImageButton t4_back;
    private Button btn_ok;
    private EditText t4_date;
    private EditText t4_ms;
    private Spinner t4_type;
    private MyApp tmpApp;
    /**
     * Spinner entries: "无" at index 0, followed by the server's type names. The saved value is the
     * index into this array, not the text.
     */
    private String[] s_type;
    /**
     * The comma-split plan record. Index 2 is read as the type name, 3 as the date text and 5 as
     * the description.
     */
    private String[] bdis;
    /**
     * Passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * These start as today's date when the activity object is built. They are replaced when a
     * stored date parses or the user picks one, and the picker opens at their current values.
     */
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);
    private int mMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    // 使用匿名内部类来监听日期改变事件
    private DatePickerDialog.OnDateSetListener mDateSetListener=new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Stores the picked date, where month is zero-based as in Calendar, and rewrites the
            // date field through updateDisplay.
            mYear = year;
            mMonth = month;
            mDay = day;
            updateDisplay();
        }
    };
    protected static final String TAG = "T4planedit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call stays ahead of the
        // layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏标题栏
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_t4planedit);
        // 修改状态栏背景颜色
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle)); // 设置状态栏背景颜色
        tmpApp = (MyApp) T4planedit.this.getApplication();
        String KHBH = tmpApp.PGetKHBH();
        String NAME = tmpApp.PGetNAME();
        try {
            t4_khbh = (TextView) findViewById(R.id.t4_pe_khbh);
            // The header shows NAME(KHBH), both read from the application object.
            KHBH = NAME + "(" + KHBH + ")";
            t4_khbh.setText(KHBH);
            // split without a limit drops trailing empty strings. If WebGetType returns "", the
            // string "无," gives the single entry "无".
            s_type = ("无," + WebGetType()).split(",");
            t4_type = (Spinner) findViewById(R.id.t4_pe_type);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.font_spinner, s_type);
            t4_type.setAdapter(adapter);
            // A failed request returns "", which fails the length test below. The fields then stay
            // empty and no exception is raised.
            String MsgStr = WebGetPlanDis(tmpApp.PGetAID());
            if (MsgStr.length() > 2) {
                // The limit of -1 keeps trailing empty fields, so index 5 still exists when the
                // last fields are blank. A record with fewer than six fields throws here or below,
                // and the catch at the end takes over.
                bdis = MsgStr.split(",", -1);
                String TypeStr = bdis[2];
                int IISel = 0;
                // The last matching entry wins. If nothing matches, IISel stays 0 and the spinner
                // shows "无".
                for (int i = 0; i < s_type.length; i++) {
                    if (TypeStr.equals(s_type[i])) {
                        IISel = i;
                    }
                }
                t4_type.setSelection(IISel);

                String DateStr = bdis[3];
                t4_date = (EditText) findViewById(R.id.t4_pe_date);
                // An empty stored date leaves the picker at today while the field itself stays
                // blank.
                if (DateStr.equals("")) {
                    Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                } else {
                    // For example, "2024-3-15" gives mYear 2024, mMonth 2 (zero-based) and mDay
                    // 15. On a parse failure the stack trace is printed and the earlier values
                    // remain.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
                    try {
                        Date tmpd = sdf.parse(DateStr);
                        Calendar c = Calendar.getInstance();
                        c.setTime(tmpd);
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The stored text is shown as received; only a pick from the dialog rewrites it in
                // updateDisplay's format.
                t4_date.setText(DateStr);

                String MSG2Str = bdis[5];
                t4_ms = (EditText) findViewById(R.id.t4_pe_ms);
                t4_ms.setText(MSG2Str);
            }
        } catch (Exception e) {
            String MSGX = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", MSGX);
            intent.setClass(T4planedit.this, Mymsg.class);
            T4planedit.this.startActivityForResult(intent, 400);
            return;
        }
        // Looked up again because the assignment above only runs when a record was parsed.
        t4_date = (EditText) findViewById(R.id.t4_pe_date);
        t4_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        btn_ok = (Button) findViewById(R.id.t4_pe_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String returnStr = "";
                try {
                    String TYPStr, DATEStr, MSStr;
                    String AID = tmpApp.PGetAID();
                    hideKeyboard(v);
                    DATEStr = t4_date.getText().toString();
                    // The position is sent, so 0 means "无" and the other values follow the
                    // server's list order.
                    TYPStr = Integer.toString(t4_type.getSelectedItemPosition());
                    // Re-found for the same reason as t4_date: the earlier lookup only happens
                    // inside the record branch.
                    t4_ms = (EditText) findViewById(R.id.t4_pe_ms);
                    MSStr = t4_ms.getText().toString();
                    MSStr = tmpApp.CheckCom(MSStr);
                    // An empty AID or date skips the request and shows the input-check message
                    // instead.
                    if (AID.equals("") || DATEStr.equals("")) {
                        String MSGX = tmpApp.PGetMsgInputChk();
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", MSGX);
                        intent.setClass(T4planedit.this, Mymsg.class);
                        T4planedit.this.startActivityForResult(intent, 400);
                    } else {
                        // The button stays disabled while the blocking request runs and is turned
                        // back on only on failure, because success finishes the activity.
                        btn_ok.setEnabled(false);
                        returnStr = WebPlanSet(AID, TYPStr, DATEStr, MSStr);
                        // WebPlanSet returns the text between the outer brackets of the reply, so
                        // "2" is the success code. An empty string from a network error falls into
                        // the failure branch.
                        if (returnStr.equals("2")) {
                            Toast.makeText(T4planedit.this, "保存成功", Toast.LENGTH_LONG).show();
                            T4planedit.this.finish();
                        } else {
                            btn_ok.setEnabled(true);
                            String MSGX = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", MSGX);
                            intent.setClass(T4planedit.this, Mymsg.class);
                            T4planedit.this.startActivityForResult(intent, 400);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t4_back = findViewById(R.id.t4_pe_back);
        t4_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeyboard(v);
                T4planedit.this.finish();
            }
        });

    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the hide call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the type list and returns the inner text of the reply, or "" on a non-200 status, a
     * reply without "]}", or an exception.
     */
    private String WebGetType() {
        String returnStr = "";
        String DCODE = tmpApp.PGetDCODE();
        String PCODE = tmpApp.PGetPcode();
        String IURL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String DTOK = tmpApp.PGetDTOK();
        String S1 = "", S2 = "";
        // Only codes longer than 9 characters are cut. substring(8) drops the first 8, so a
        // 10-character code sends its last 2, while a 9-character code is sent whole.
        PCODE = PCODE.length() > 9 ? PCODE.substring(8) : PCODE;
        Random r = new Random();
        // Adds a value from 0 to 9999, so successive request URLs usually differ.
        int rndid = r.nextInt(10000);
        String LogUrl = "http://" + IURL + "/mp/T4ListGet.aspx?" +
                "DCODE=" + DCODE +
                "&UID=" + PCODE +
                "&UCHK=" + UCHK +
                "&UTOK=" + DTOK +
                "&RndID=" + Integer.toString(rndid);
        try {
            URL url = new URL(LogUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both limits are 50000 ms, that is 50 seconds each for connecting and for reading.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                // 定义一个BufferedReader输入流来读取URL的响应
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder sb = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                String strTmp = sb.toString();
                // For the reply {[A,B]}, itmp is 5. S1 = substring(1,6) = "[A,B]", and S2 drops
                // its outer brackets to give "A,B". itmp must be above 0, so "]}" at the very
                // start yields "".
                int itmp = strTmp.indexOf("]}", 0);
                if (itmp > 0) {
                    S1 = strTmp.substring(1, itmp + 1);
                    S2 = S1.substring(1, S1.length() - 1);
                    returnStr = S2;
                }
            }
        } catch (Exception e) {
            // The error message is shown here, and the caller gets "" as if nothing was returned.
            String MSGX = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", MSGX);
            intent.setClass(T4planedit.this, Mymsg.class);
            T4planedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return returnStr;
    }

    /**
     * Same request, cutting and error handling as WebGetType, with the AID added to the query.
     * onCreate expects a comma-separated record back.
     */
    private String WebGetPlanDis(String AID) {
        String returnStr = "";
        String DCODE = tmpApp.PGetDCODE();
        String PCODE = tmpApp.PGetPcode();
        String IURL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String DTOK = tmpApp.PGetDTOK();
        String S1 = "", S2 = "";
        PCODE = PCODE.length() > 9 ? PCODE.substring(8) : PCODE;
        Random r = new Random();
        int rndid = r.nextInt(10000);
        String LogUrl = "http://" + IURL + "/mp/T4PlanDisGet.aspx?" +
                "DCODE=" + DCODE +
                "&UID=" + PCODE +
                "&UCHK=" + UCHK +
                "&UTOK=" + DTOK +
                "&AID=" + AID +
                "&RndID=" + Integer.toString(rndid);
        try {
            URL url = new URL(LogUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                // 定义一个BufferedReader输入流来读取URL的响应
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder sb = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                String strTmp = sb.toString();
                int itmp = strTmp.indexOf("]}", 0);
                if (itmp > 0) {
                    S1 = strTmp.substring(1, itmp + 1);
                    S2 = S1.substring(1, S1.length() - 1);
                    returnStr = S2;
                }
            }
        } catch (Exception e) {
            String MSGX = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", MSGX);
            intent.setClass(T4planedit.this, Mymsg.class);
            T4planedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return returnStr;
    }

    /**
     * Sends the edited fields with the same query parameters and reply cutting as the two fetches.
     * The caller treats "2" as saved.
     */
    private String WebPlanSet(String AID, String TYPStr, String DATEStr, String MSStr) {
        String returnStr = "";
        String DCODE = tmpApp.PGetDCODE();
        String PCODE = tmpApp.PGetPcode();
        String IURL = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String DTOK = tmpApp.PGetDTOK();
        String S1 = "", S2 = "";
        PCODE = PCODE.length() > 9 ? PCODE.substring(8) : PCODE;
        Random r = new Random();
        int rndid = r.nextInt(10000);
        // Only the description is URL-encoded here. For example, a space becomes "+" and non-ASCII
        // text becomes UTF-8 percent escapes.
        MSStr = GetURLCode(MSStr);
        String LogUrl = "http://" + IURL + "/mp/T4PlanEdit.aspx?" +
                "RndID=" + Integer.toString(rndid) +
                "&DCODE=" + DCODE +
                "&UID=" + PCODE +
                "&UCHK=" + UCHK +
                "&UTOK=" + DTOK +
                "&AID=" + AID +
                "&PTYP=" + TYPStr +
                "&PDAT=" + DATEStr +
                "&PMS=" + MSStr;
        try {
            URL url = new URL(LogUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                // 定义一个BufferedReader输入流来读取URL的响应
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder sb = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                String strTmp = sb.toString();
                int itmp = strTmp.indexOf("]}", 0);
                if (itmp > 0) {
                    S1 = strTmp.substring(1, itmp + 1);
                    S2 = S1.substring(1, S1.length() - 1);
                    returnStr = S2;
                }
            }
        } catch (Exception e) {
            String MSGX = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", MSGX);
            intent.setClass(T4planedit.this, Mymsg.class);
            T4planedit.this.startActivityForResult(intent, 400);
            return "";
        }
        return returnStr;
    }

    private void updateDisplay() {
        // Months are zero-based in Calendar, so 1 is added. The parts are not padded: year 2024,
        // mMonth 2 and day 5 give "2024-3-5".
        t4_date.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(mMonth + 1).append("-")
                        .append(mDay));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed dialogs are created once per id and reused by showDialog. The picker's start
        // date therefore comes from the fields at the first opening.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        // Unknown ids get no dialog.
        return null;
    }

    private String GetURLCode(String str) {
        String returnStr = "";
        try {
            // UTF-8 is a standard charset on every Java platform. The catch, which leaves "", is
            // therefore not expected to run.
            returnStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return returnStr;
    }
}
