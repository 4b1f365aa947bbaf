/*
 * Lets the user pick which records get linked to the current item and saves that choice to the
 * server. onCreate reads the item key and two captions from the $-separated string the application
 * object holds. It sets the end date to tomorrow and the start date to one month before that, then
 * calls WebGetBaseCon and fills the list. The reply is split on ';' into the candidate rows and
 * the keys already linked, each comma-separated, and rows whose first $-field matches a linked key
 * start checked. The refresh button repeats the load with the typed dates, and OK sends the
 * checked keys through WebProSet; each outcome is reported through the Mymsg activity.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Random;

public class T6cashlinkcons extends AppCompatActivity {

	protected static final String TAG = "T6cashlinkcons";
	private MyApp tmpApp;

	/**
	 * Raw reply split on ';': index 0 holds the candidate rows, and index 1, when present, holds
	 * the keys already linked.
	 */
	private String[] list;
    /**
     * Candidate rows, one per list position; each row is $-separated and field 0 is the key sent
     * back on save.
     */
    private String[] blist;
    /**
     * Keys the server reports as already linked, compared against field 0 of each row in blist.
     */
    private String[] slist;

    private String s_sdate;
    private String s_edate;
    /**
     * Text of the last message passed to Mymsg from this activity.
     */
    private String msgnum;
    private Button sel_OK;
    private Button btn_fresh;
    private ListView cuslv;
    private CheckBox t6_chk;

    /**
     * Holds the per-position checked map that the select-all box and the OK button read and write.
     */
    private T6clcAdapter sAdapter;

    /**
     * Start date parts; the month is 0-based like Calendar, so it is written out plus one.
     */
    private int mYear;

    private int mMonth;

    private int mDay;

    /**
     * End date parts, kept in the same 0-based month form as the start date.
     */
    private int yYear;

    private int yMonth;

    private int yDay;

    private TextView t6_ctitle;
    private TextView t6_ctype;
    private EditText t6_sdate;
    private EditText t6_edate;
    private ImageButton t6_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
		setContentView(R.layout.activity_t6cashlinkcons);

        this.getWindow().setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();

        //抬头显示
        try {
            // Index 0 is the item key, 3 the title and 4 the type caption, so the string needs at
            // least five $-fields; a shorter one throws and lands in the catch below.
            String aidstr = tmpApp.PGetAID();
            String[] aidary = aidstr.split("\\$");
            String aid = aidary[0];
            String cap0 = aidary[4];
            String cap1 = aidary[3];

            t6_ctype = (TextView)findViewById(R.id.t6_clc_ctype);
            t6_ctype.setText(cap0);

            t6_ctitle = (TextView)findViewById(R.id.t6_clc_ctitle);
            t6_ctitle.setText(cap1);

            Calendar date = Calendar.getInstance();
            // The window ends one day after today, so records dated today fall inside it.
            date.add(Calendar.DAY_OF_MONTH, 1);

            yYear = date.get(Calendar.YEAR);
            yMonth = date.get(Calendar.MONTH);
            yDay = date.get(Calendar.DAY_OF_MONTH);

            // Month is 0-based, so January (0) is written as 1; no zero padding is added, so
            // single-digit months and days appear without a leading zero.
            s_edate = Integer.toString(yYear) + "-" + Integer.toString(1 + yMonth) + "-" + Integer.toString(yDay);

            t6_edate = (EditText)findViewById(R.id.t6_clc_edate);
            t6_edate.setText(s_edate);

            // Subtracting from the already shifted calendar puts the start one month before the
            // end; Calendar clamps the day when the earlier month is shorter.
            date.add(Calendar.MONTH, -1);//直接减去一个月

            mYear = date.get(Calendar.YEAR);
            mMonth = date.get(Calendar.MONTH);
            mDay = date.get(Calendar.DAY_OF_MONTH);

            s_sdate = Integer.toString(mYear) + "-" + Integer.toString(1 + mMonth) + "-" + Integer.toString(mDay);

            t6_sdate = (EditText)findViewById(R.id.t6_clc_sdate);
            t6_sdate.setText(s_sdate);

            //List显示
            String wstr = WebGetBaseCon(aid, s_sdate, s_edate);
            // A single retry when the first load comes back empty; the second result is used
            // whatever it is.
            if (wstr.equals("")) { wstr = WebGetBaseCon(aid, s_sdate, s_edate); }

            // For a reply "r1,r2;k1" this gives wbase "r1,r2" and wsrc "k1"; with no ';' the whole
            // reply is the row list and nothing starts checked.
            list = wstr.split(";");
            String wbase = "";
            String wsrc = "";
            if (list.length > 1) {
                wbase = list[0];
                wsrc =  list[1];
            } else {
                wbase = list[0];
            }
            // An empty reply splits to one empty string, so this placeholder gives the list one
            // blank row of $-separated spaces; its key field is a single space, which the OK
            // handler drops.
            if (wbase.equals("")) { wbase = " $ $ $ $ $ $ "; }

            blist = wbase.split(",");

            cuslv = (ListView) findViewById(R.id.t6_clc_cuslv);
            sAdapter = new T6clcAdapter(this, blist);

            //处理原先选择的项目
            if (!wsrc.equals("")) {
                slist = wsrc.split(",");
                for (int i = 0; i < slist.length; i++) {
                    String s_s = slist[i];
                    for(int j = 0; j<blist.length;j++)
                    {
                        String s_b = blist[j];
                        String[] bz = s_b.split("\\$");
                        if (s_s.equals(bz[0])) {
                            sAdapter.getIsSelected().put(j, true);
                        }
                    }
                }
            }

            cuslv.setAdapter(sAdapter);
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        catch (Exception ex){
            // Any failure while building the header or list shows a start-up message and returns
            // before the back, refresh, select-all and OK handlers are attached.
            msgnum = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgnum);
            intent.setClass(T6cashlinkcons.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return;
        }


        t6_back = (ImageButton)findViewById(R.id.t6_clc_back);
        t6_back.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View arg0) {
                finish();
		    }
	    });


        btn_fresh = (Button) findViewById(R.id.t6_clc_fresh);
        btn_fresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the key again from the application object at click time rather than
                // reusing the one from onCreate.
                String ss = tmpApp.PGetAID();
                String[] sss = ss.split("\\$");
                String aid = sss[0];

                // Dates are passed exactly as typed in the two fields, with no check or encoding;
                // unlike onCreate there is no retry when the reply is empty.
                String wstr = WebGetBaseCon(aid, t6_sdate.getText().toString(), t6_edate.getText().toString());
                list = wstr.split(";");
                String wbase = "";
                String wsrc = "";
                if (list.length > 1) {
                    wbase = list[0];
                    wsrc =  list[1];
                } else {
                    wbase = list[0];
                }
                if (wbase.equals("")) { wbase = " $ $ $ $ $ $ "; }

                blist = wbase.split(",");

                cuslv = (ListView) findViewById(R.id.t6_clc_cuslv);
                // A new adapter replaces the old one, so checks made by hand are dropped and only
                // the server's linked keys start checked.
                sAdapter = new T6clcAdapter(T6cashlinkcons.this, blist);
                //处理原先选择的项目
                if (!wsrc.equals("")) {
                    slist = wsrc.split(",");
                    for (int i = 0; i < slist.length; i++) {
                        String s_s = slist[i];
                        for(int j = 0; j<blist.length;j++)
                        {
                            String s_b = blist[j];
                            String[] bz = s_b.split("\\$");
                            if (s_s.equals(bz[0])) {
                                sAdapter.getIsSelected().put(j, true);
                            }
                        }
                    }
                }

                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        });

		t6_chk = (CheckBox) findViewById(R.id.t6_clc_chk);
		t6_chk.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean bchk = t6_chk.isChecked();
                // Writes the box state for every position from 0 to getCount() - 1, checking or
                // clearing all rows at once.
                for(int i=0; i<cuslv.getCount(); i++){
                    sAdapter.getIsSelected().put(i,bchk);
                }
                // Setting the same adapter again makes the list redraw its rows from the updated
                // map.
                cuslv.setAdapter(sAdapter);
                cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            }
        }));

		sel_OK = (Button) this.findViewById(R.id.t6_clc_ok);
		sel_OK.setOnClickListener(new View.OnClickListener() {

            @Override
                public void onClick(View v) {
                    try {
                        String msg = "";
                        String tim = "";
                        for(int i=0; i<cuslv.getCount(); i++){
                            // Unboxes the map entry for position i; any exception in this handler
                            // is only printed and no message is shown.
                            boolean ischk = sAdapter.getIsSelected().get(i);
                            if (ischk){
                                String[] mstr = blist[i].split("\\$");
                                tim = mstr[0];
                                // The placeholder row's key is a single space; mapping it to empty
                                // keeps it out of the request.
                                tim = tim.equals(" ") ? "" : tim;

                                if (!tim.equals("")) {
                                    if (msg.equals("")) {
                                        msg = tim;
                                    } else {
                                        // Keys are joined with '$', so checked rows with keys A
                                        // and B give "A$B".
                                        msg = msg + "$" + tim;
                                    }
                                }
                            }
                        }
                        if (!msg.equals("")) {
                            String ss = tmpApp.PGetAID();
                            String[] sss = ss.split("\\$");
                            String aid = sss[0];

                            String wret = WebProSet(aid, msg);
                            // Only a reply of exactly "2" counts as saved; anything else,
                            // including an empty reply from a failed request, shows the
                            // execution-error message.
                            if (wret.equals("2")) {
                                msg = "保存成功";
                            } else {
                                msg = tmpApp.PGetMsgExecErr();
                            }
                        } else {
                            // With nothing usable checked, no request is made and a prompt is
                            // shown instead.
                            msg = "没选择关联单据";
                        }

                        Intent intent = new Intent();
                        intent.putExtra("MMSG", msg);
                        intent.setClass(T6cashlinkcons.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
        });

	}

    /**
     * Builds a GET URL from the session values held by the application object plus the item key
     * and date range, and reads the whole body. Returns the text inside the outer wrapper
     * characters, or an empty string on a non-200 status, an unexpected shape or an exception.
     */
    private String WebGetBaseCon(String ssMaxid, String ssSDate, String ssEDate) {
        String wstr = "";
        String pDCODE = tmpApp.PGetDCODE();
        String pPcode = tmpApp.PGetPcode();
        String hostIP = tmpApp.PGetUrl();
        String pUchk = tmpApp.PGetSecond();
        String pUTOK = tmpApp.PGetDTOK();
        String s_carid = pPcode;
        // Codes longer than nine characters drop their first eight, so a 12-character code sends
        // its last four; codes of nine or fewer go as they are.
        if (pPcode.length() > 9) {
            s_carid = pPcode.substring(8);
        }

        // Values are concatenated without URL encoding; RndID adds a number from 0 to 9999 so the
        // URL differs between calls.
        final String RequestStr = "http://" + hostIP + "/mp/T6cashlinkconget.aspx?"
                + "DCODE=" + pDCODE
                + "&UID=" + s_carid
                + "&UCHK=" + pUchk
                + "&UTOK=" + pUTOK
                + "&CID=" + ssMaxid
                + "&SDATE=" + ssSDate
                + "&EDATE=" + ssEDate
                + "&RndID=" + Integer.toString((new Random()).nextInt(10000));

        try {
            URL url = new URL(RequestStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both connect and read timeouts are 50 seconds.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);

            conn.setRequestMethod("GET");

            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream mInstream = conn.getInputStream();
                // 把刚才读取的 inputStream 流转换为 StringBuilder字符串
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(mInstream));
                StringBuilder buffer = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one line.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }

                wstr = buffer.toString();
                // For body {[a;b]} the marker ]} is at 5, the first substring gives [a;b] and the
                // second strips the brackets to a;b. A marker that is missing or at position 0
                // yields an empty result.
                int wi = wstr.indexOf("]}", 0);
                if (wi > 0) {
                    wstr = wstr.substring(1, wi + 1);
                    wstr = wstr.substring(1, wstr.length() - 1);
                } else {
                    wstr = "";
                }
            }
        } catch (Exception ex) {
            // Besides returning empty, a failure opens Mymsg with the network-data message, so
            // onCreate's retry can open it twice.
            wstr = "";
            msgnum = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgnum);
            intent.setClass(T6cashlinkcons.this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return (wstr);
    }

    /**
     * Posts the item key and the $-joined selected keys as a URL-encoded form to the save
     * endpoint. Returns the reply reduced the same way WebGetBaseCon reduces its reply.
     */
    private String WebProSet(String aCID, String aRSLT) {
        String wstr = "";
        String pDcode = tmpApp.PGetDCODE();
        String pPcode = tmpApp.PGetPcode();
        String hostip = tmpApp.PGetUrl();
        String suchk = tmpApp.PGetSecond();
        String pUtok = tmpApp.PGetDTOK();
        String s_carid = pPcode;
        if (pPcode.length() > 9) {
            s_carid = pPcode.substring(8);
        }

        final String RequestStr = "http://" + hostip + "/mp/T6cashlinkconset.aspx";

        try {
            // Each value is URL-encoded as UTF-8, so the '$' separators in RLST arrive intact
            // after the server decodes them.
            String sepd = "DCODE=" + URLEncoder.encode(pDcode, "UTF-8")
                    + "&UID=" + URLEncoder.encode(s_carid, "UTF-8")
                    + "&UCHK=" + URLEncoder.encode(suchk, "UTF-8")
                    + "&UTOK=" + URLEncoder.encode(pUtok, "UTF-8")
                    + "&CID=" + URLEncoder.encode(aCID, "UTF-8")
                    + "&RLST=" + URLEncoder.encode(aRSLT, "UTF-8");

            URL url = new URL(RequestStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);

            conn.setRequestMethod("POST");

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            conn.connect();
            DataOutputStream postwr = new DataOutputStream(conn.getOutputStream());
            // After encoding, the body is plain ASCII, so the default charset used by getBytes
            // does not alter it.
            postwr.write(sepd.getBytes());
            postwr.flush();

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream mInstream = conn.getInputStream();
                // 把刚才读取的 inputStream 流转换为 StringBuilder字符串
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(mInstream));
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }

                wstr = buffer.toString();
                // Same reduction as in WebGetBaseCon: the text from the second character up to the
                // ]} marker, minus its outer pair.
                int posstr = wstr.indexOf("]}", 0);
                if (posstr > 0) {
                    wstr = wstr.substring(1, posstr + 1);
                    wstr = wstr.substring(1, wstr.length() - 1);

                } else {
                    wstr = "";
                }
            }
        } catch (Exception ex) {
            wstr = "";
            msgnum = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msgnum);
            intent.setClass(T6cashlinkcons.this, Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return (wstr);
    }

    /**
     * Hides the soft keyboard attached to the window of the given view, when the input method
     * service is available.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 调用隐藏软件盘
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Dialog ids for the start and end date pickers, matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;

    static final int DATE_DIALOG_ID2 = 2;

    /**
     * Start-date picker callback: stores the picked values and rewrites the start field.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * End-date picker callback, doing the same for the end field.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener2 =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    yYear = year;
                    yMonth = monthOfYear;
                    yDay = dayOfMonth;
                    updateDisplay2();
                }
            };

    // 更新日期显示
    private void updateDisplay() {
        // Writes the same year-month-day form onCreate uses, adding one to the 0-based month.
        t6_sdate.setText(
                new StringBuilder()
                        // 0-11
                        .append(mYear).append("-").append(mMonth + 1).append("-")
                        .append(mDay));
    }

    // 更新日期显示
    private void updateDisplay2() {
        t6_edate.setText(
                new StringBuilder()
                        // 0-11
                        .append(yYear).append("-").append(yMonth + 1).append("-")
                        .append(yDay));
    }

    /**
     * Creates a picker seeded with the current start or end values for the matching id; any other
     * id gives null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
            case DATE_DIALOG_ID2:
                return new DatePickerDialog(this,
                        mDateSetListener2,
                        yYear, yMonth, yDay);
        }
        return null;
    }

}
