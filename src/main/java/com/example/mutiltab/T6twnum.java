/*
 * Fetches a list from a server and shows each comma-separated row through T6twnAdapter. onCreate
 * takes four query values from the "$"-joined TWPRA extra and hands them to WebGetList. WebGetList
 * builds a GET URL from those values plus session values read from MyApp, reads the reply and
 * returns the text inside its outer brackets. Rows are display only, since no item click listener
 * is set.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class T6twnum extends AppCompatActivity {

    protected static final String TAG = "T6twnum";
    private ListView cuslv;
    private T6twnAdapter sAdapter;
    private String[] list;
    private TextView t6title;
    private ImageButton t6_back;
    private MyApp tmpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6twnum);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.col_btitle));

        tmpApp = (MyApp) getApplication();
        try{
            // At least four "$"-separated parts are required; a missing extra or a shorter string
            // throws and is handled by the catch below.
            String AB = getIntent().getExtras().getString("TWPRA");
            String[] twArr = AB.split("\\$");
            String TWD = twArr[0];
            String TWP = twArr[1];
            String TWPL = twArr[2];
            String TWPS = twArr[3];
            String PLVF = WebGetList(TWD,TWP,TWPL,TWPS);

            // The placeholder has seven blank fields, matching the indices 0 to 6 that
            // T6twnAdapter reads.
            if (PLVF.equals("")) PLVF = " $ $ $ $ $ $ ";
            list = PLVF.split(",");

            cuslv = findViewById(R.id.t6_num);//对应的ListView对象
            sAdapter = new T6twnAdapter(this, list);
            cuslv.setAdapter(sAdapter);//设置适配器
            cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } catch (Exception e) {
            String msg = tmpApp.PGetMsgStart();
            Intent intent4 = new Intent();
            intent4.putExtra("MMSG", msg);
            intent4.setClass(T6twnum.this, Mymsg.class);
            startActivityForResult(intent4, 400);
            return;
        }
        //设置返回按钮
        t6_back = findViewById(R.id.t6_twnum_back);
        t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String WebGetList(String TWD,String TWP,String TWPL,String TWPS) {

        String MMret = "";
        String NID =  tmpApp.PGetDCODE();
        String sUID=tmpApp.PGetPcode();
        int LUID=sUID.length();
        // An id longer than nine characters has its first eight dropped; shorter ones, including
        // exactly nine, are sent unchanged.
        if (LUID>9){ sUID=sUID.substring(8);}
        String CHKS = tmpApp.PGetUrl();
        String cSecond = tmpApp.PGetSecond();
        String sUTOK=tmpApp.PGetDTOK();
        Random rndnum = new Random();
        // A random 0 to 9999 value goes into RndID, so identical requests usually get distinct
        // URLs.
        int numran = rndnum.nextInt(10000);
        try {
            // TWP is the only value passed through URLEncoder; the rest are inserted raw.
            String  GetUrl = "http://"+CHKS+"/mp/T6twnum.aspx?DCODE="+NID+"&UID="+sUID+"&UCHK="+cSecond+"&UTOK="+sUTOK+"&UDAT="+TWD+"&UDEP="+URLEncoder.encode(TWP,"UTF-8")+"&UPLAY="+TWPL+"&UPSEL="+TWPS+"&RndID="+Integer.toString(numran);

            // 只记录不含参数的地址，避免令牌写入日志
            Log.i(TAG,"WebGetList: "+GetUrl.substring(0, GetUrl.indexOf('?')));

            URL url =new URL(GetUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int LD =  conn.getResponseCode();
            if (LD == 200)
            {
                InputStream is = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line=br.readLine()) != null) {
                    sb.append(line);
                }
                String mres =  sb.toString();
                Log.i(TAG,"WebGetList: "+mres);
                int eid=mres.indexOf("]}",0);
                // For "{[R1,R2]}", eid is 7, the first cut gives "[R1,R2]" and the second removes
                // its brackets, leaving "R1,R2". A non-200 status or a missing "]}" leaves MMret
                // empty.
                if (eid>0){ mres=mres.substring(1,eid+1); MMret=mres.substring(1,mres.length()-1);}
            }
        }
        catch (Exception e) {
            String msg = tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG", msg);
            intent.setClass(T6twnum.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return MMret;
    }

}
