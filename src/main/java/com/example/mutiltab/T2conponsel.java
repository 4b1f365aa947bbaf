/*
 * Shows a dialog-sized list of coupons fetched from a web page for a customer and person key, and
 * lets the user tick some of them. On OK it rejects any mix that includes a non-combinable coupon,
 * sends the chosen coupon ids to a second page, and returns the summed amount to the caller when
 * that page answers "2". Both requests take their connection settings from MyApp, and any failure
 * is reported through the Mymsg activity with request code 400.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2conponsel extends Activity {
    protected static final String TAG = null;
    private Button sel_OK;
    private ImageButton t2_back;
    private ItemselAdapter sAdapter;
    private ListView lv;
    /**
     * Coupon rows as returned by the server, split on "$"; within a row, "_" separates the fields,
     * of which index 1 is the amount, 2 the kind and 3 the id.
     */
    private String[] slist;
    /**
     * Parts of the incoming "MNIS" extra; only the first two are read.
     */
    private String[] klist;
    private String sitem ="";
    private String khbh="";
    private  String renxh="";

    private MyApp tmpApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2conponsel);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        // The window is sized to 95% of the display width and 60% of its height, and everything
        // behind it is dimmed by 0.6.
        lParams.width = (int) (display.getWidth() * 0.95);
        lParams.height = (int) (display.getHeight() * 0.6);
        lParams.alpha = 1.0f;  // 设置本身透明度
        lParams.dimAmount = 0.6f;

        getWindow().setAttributes(lParams);
        setFinishOnTouchOutside(false);

        Bundle extras = getIntent().getExtras();
        sitem = extras.getString("MNIS");
        tmpApp = (MyApp)getApplication();

        try {
            // With fewer than two parts, khbh and renxh stay "" and are still sent to the server.
            klist = sitem.split("_");
            if (klist.length>1) {
                khbh = klist[0];
                renxh = klist[1];
            }
            // The request runs directly inside onCreate, so the list is filled only after the
            // reply or a timeout.
            String s1 = WebBaseGet(khbh,renxh);
            // An empty reply, whether from failure, a non-200 status or no "]}" marker, becomes a
            // single combinable row with amount 0 and id 0.
            if (s1.equals("")) {
                s1 = "无_0_可联合_0";
            }
            slist = s1.split("\\$");
            lv = (ListView) findViewById(R.id.t2_cps_listview);
            sAdapter = new ItemselAdapter(this, slist);
            lv.setAdapter(sAdapter);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } catch (Exception ex) {
            String mymsg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mymsg);
            intent.setClass(this, Mymsg.class);
            // Returning here leaves the OK and back buttons without listeners.
            startActivityForResult(intent, 400);
            return;

        }

        sel_OK = (Button) findViewById(R.id.t2_cps_ok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int j = 0;
                    int k = 0;
                    String ids = "";
                    BigDecimal ss = BigDecimal.ZERO;


                    // j counts selected non-combinable coupons and k the others, while ss sums
                    // their amounts and ids joins their ids with "_", e.g. "12_15".
                    for (int i = 0; i < lv.getCount(); i++) {
                        if (sAdapter.getIsSelected().get(i)) {
                            String[] ilist = slist[i].split("_");
                            String s = ilist[1];
                            String skind = ilist[2];
                            String rid = ilist[3];
                            if (skind.equals("不可联合")) {
                                j = j + 1;
                            } else {
                                k = k + 1;
                            }
                            // BigDecimal keeps the scale of the text, so amounts "5" and "10.50"
                            // sum to "15.50".
                            ss = ss.add(new BigDecimal(s));
                            if (ids.equals("")) {
                                ids = rid;
                            } else {
                                ids = ids + "_" + rid;
                            }
                        }
                    }
                    // Because && binds tighter than ||, this rejects two or more non-combinable
                    // coupons, or one with any other; for example, j=1,k=0 passes, j=1,k=1 fails,
                    // and j=0,k=3 passes.
                    if ((j > 1) || (j > 0) && (k > 0)) {
                        Intent intent = new Intent();
                        intent.putExtra("MMSG", "优惠券不可联合");
                        intent.setClass(T2conponsel.this, Mymsg.class);
                        startActivityForResult(intent, 400);
                        return;
                    }
                    // With nothing selected ids stays "" and the click does nothing.
                    if (!ids.equals("")) {
                        String s1 = WebConponSet(khbh, ids);
                        // Only the reply "2" counts as success; then the sum is passed back as
                        // "MNVAL" and the dialog closes.
                        if (s1.equals("2")) {
                            String ss1 = String.valueOf(ss);
                            Intent intent = new Intent();
                            intent.putExtra("MNVAL", ss1);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            String mymsg = tmpApp.PGetMsgExecErr();
                            Intent intent = new Intent();
                            intent.putExtra("MMSG", mymsg);
                            intent.setClass(T2conponsel.this, Mymsg.class);
                            startActivityForResult(intent, 400);
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t2_back = (ImageButton) findViewById(R.id.t2_cps_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Builds a GET URL from MyApp values plus the customer and person keys, reads the whole body,
     * and returns the text cut out by the marker logic below, or "" on any failure.
     */
    private String WebBaseGet(String kh,String renxh) {
        String retstring = "";
        String pdcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String purl = tmpApp.PGetUrl();
        String wchk = tmpApp.PGetSecond();
        String dutok = tmpApp.PGetDTOK();

        Random random = new Random();// 定义随机类
        // A fresh number in 0..9999 is added as RndID so each request URL differs.
        int RndID = random.nextInt(10000);// 返回[0,10000)集合中的整数，注意不包括10000

        String strAdr = "http://" + purl + "/mp/T2Conponsel.aspx?DCODE=" + pdcode + "&UID=";
        int istr = pcode.length();

        // A pcode of 10 or more characters is sent without its first 8, e.g. a 12-character pcode
        // sends its last 4; 9 or fewer are sent whole.
        if (istr > 9) {
            strAdr = strAdr + pcode.substring(8) + "&UCHK=" + wchk;

        } else {
            strAdr = strAdr + pcode + "&UCHK=" + wchk;
        }

        strAdr += "&UTOK=" + dutok + "&KHBH=" + kh + "&RENXH=" + renxh + "&RndID=" + Integer.toString(RndID);


        try {
            URL url = new URL(strAdr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are each 50000 ms.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");//设置请求方式
            //判断请求Url是否成功
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one string.
                while ((line = bufferedReader.readLine()) != null) {
                    response.append(line);
                }
                String ss = response.toString();
                // The text between the second character and the first "]}" is kept without its
                // outer brackets: for "{[abc]}", ii is 5, substring(1,6) gives "[abc]" and the
                // second cut gives "abc".
                int ii = ss.indexOf("]}", 0);
                if (ii > 0) {
                    String s2 = ss.substring(1, ii + 1);
                    int m1 = s2.length();
                    s2 = s2.substring(1, m1 - 1);
                    retstring = s2;
                }
            }
        } catch (Exception e) {
            // After showing the network message the caller still receives "", which onCreate turns
            // into the placeholder row.
            String mymsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mymsg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";

        }

        return retstring;
    }
    /**
     * Sends the customer key and the "_"-joined coupon ids as KID to the set page and returns the
     * reply text cut out the same way as in WebBaseGet, or "" on failure.
     */
    private  String  WebConponSet(String khbh,String kid) {
        String retstring = "";
        String pdcode = tmpApp.PGetDCODE();
        String pcode = tmpApp.PGetPcode();
        String purl = tmpApp.PGetUrl();
        String wchk = tmpApp.PGetSecond();
        String dutok = tmpApp.PGetDTOK();

        Random random = new Random();// 定义随机类
        int RndID = random.nextInt(10000);// 返回[0,10000)集合中的整数，注意不包括10000

        // Here RndID comes first in the query string, but the other parameters and the UID rule
        // match WebBaseGet.
        String strAdr = "http://" + purl + "/mp/T2Conponset.aspx?RndID="+Integer.toString(RndID)+"&DCODE=" + pdcode + "&UID=";
        int istr = pcode.length();
        if (istr > 9) {
            strAdr = strAdr + pcode.substring(8) + "&UCHK=" + wchk;

        } else {
            strAdr = strAdr + pcode + "&UCHK=" + wchk;
        }
        strAdr += "&UTOK=" + dutok + "&KHBH=" + khbh + "&KID=" + kid;

        try {
            URL url = new URL(strAdr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");//设置请求方式
            //判断请求Url是否成功
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    response.append(line);
                }
                String ss = response.toString();
                int ii = ss.indexOf("]}", 0);
                if (ii > 0) {
                    String s2 = ss.substring(1, ii + 1);
                    int m1 = s2.length();
                    s2 = s2.substring(1, m1 - 1);
                    retstring = s2;
                }
            }
        } catch (Exception e) {
            // Returning "" here makes the OK handler also open its execution-error message on top
            // of this one.
            String mymsg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", mymsg);
            intent.setClass(this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";

        }
        return retstring;
    }
}
