/*
 * Shows a dialog-sized picker of items fetched from the server for one of three categories and
 * returns the ticked items to the caller. The MEIS extra chooses the category and so the PCON code
 * that WebBaseGet sends. Items already present in MyApp's PGetSEL2 string start out ticked through
 * ItemselAdapter's selection map. OK joins the ticked labels with commas, prefixes a category
 * digit and returns them as MEVAL with RESULT_OK, while the back button closes without setting a
 * result.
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T2baseeditis extends Activity {
    private MyApp tmpApp;
    private String sitem;
    private Button sel_OK;
    private ListView lv;
    private ItemselAdapter sAdapter;
    private String[] slist;
    private ImageButton t2_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_t2baseeditis);

        //background dim

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to 95% of screen width and 80% of its height and dims the content
        // behind it at 0.6; touches outside do not close it.
        lp.width = (int) (display.getWidth() * 0.95);
        lp.height = (int) (display.getHeight() * 0.8);
        lp.alpha = 1f;
        lp.dimAmount = 0.6f;
        getWindow().setAttributes(lp);

        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // MEIS must be present: "aihao" and "jibing" select their own lists, and any other value
        // selects the third.
        sitem= bundle.getString("MEIS");

        tmpApp=(MyApp)getApplication();
        String tsgetitem;

        try {
            // Request codes here are 0, 1 and 2, while the returned prefix below uses 1, 2 and 3
            // for the same categories.
            if(sitem.equals("aihao"))
            {
                tsgetitem = "0";
            }
            else if(sitem.equals("jibing"))
            {
                tsgetitem = "1";
            }
            else
            {
                tsgetitem = "2";
            }
            String tret = WebBaseGet(tsgetitem);
            // An empty reply becomes a single placeholder item, so the list still shows one entry.
            if(tret.equals(""))
            {
                tret="无";
            }
            slist = tret.split(",");


            lv = (ListView)findViewById(R.id.t2_beis_listview);
            sAdapter = new ItemselAdapter(this, slist);
            String tsel=tmpApp.PGetSEL2();
            if(!tret.equals("")) {
                for (int i = 0; i < slist.length; i++) {
                    // Preselection is a substring test, so an item is ticked whenever its text
                    // appears anywhere in the stored selection, e.g. item "ab" inside "xab,c", not
                    // only as a whole entry.
                    if (tsel.indexOf(slist[i]) >= 0) {
                        // The selection map is reached through the class here and through the
                        // instance in the OK handler; both calls resolve to the same static method
                        // and share one map.
                        ItemselAdapter.getIsSelected().put(i, true);
                    }
                }
            }

            lv.setAdapter(sAdapter);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        catch (Exception ex) {
            String smsg= tmpApp.PGetMsgStart();
            Intent mintent = new Intent();
            mintent.putExtra("MMSG", smsg);
            mintent.setClass(T2baseeditis.this, Mymsg.class);
            startActivityForResult(mintent, 400);
            return;
        }


        sel_OK = findViewById(R.id.t2_beis_ok);
        sel_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String tsel="";
                    // Ticked labels are joined in list order; e.g. ticking x and y under "aihao"
                    // returns "1:x,y", and ticking none returns just "1:".
                    for (int i = 0; i < lv.getCount(); i++) {
                        if (sAdapter.getIsSelected().get(i)) {
                            String str=slist[i].toString();
                            if(tsel.equals(""))
                            {
                                tsel=str;
                            }
                            else
                            {
                                tsel=tsel+","+str;
                            }

                        }
                    }

                    if(sitem.equals("aihao"))
                    {
                        tsel = "1:"+tsel;
                    }
                    else if(sitem.equals("jibing"))
                    {
                        tsel = "2:"+tsel;
                    }
                    else
                    {
                        tsel = "3:"+tsel;
                    }

                    Intent intent=new Intent();
                    intent.putExtra("MEVAL",tsel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                catch (Exception e)
                {
                    // Exceptions are only logged, and the dialog stays open without a result.
                    e.printStackTrace();
                }


            }
        });

        t2_back = findViewById(R.id.t2_beis_back);
        t2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Requests the item list for category code ucon. It keeps the body from its second character
     * through the first "]" of "]}", then strips one more character from each end, so "{[a,b]}"
     * yields "a,b". A non-200 status, a missing marker or an exception gives ""; an exception also
     * starts Mymsg.
     */
    private String WebBaseGet(String ucon) {
        String tstr_get = "";
        String tMDCODE = tmpApp.PGetDCODE();
        String tpcode = tmpApp.PGetPcode();
        String turl= tmpApp.PGetUrl();
        String tsecond= tmpApp.PGetSecond();
        String tDTOK= tmpApp.PGetDTOK();
        // As in T2basedian's requests, codes longer than nine characters are sent from index 8 on.
        if (tpcode.length() > 9) {
            tpcode = tpcode.substring(8);
        }

        Random r = new Random();
        int Rndid=r.nextInt(10000);

        String tstrall="http://" + turl +
                "/mp/T2Baseitemsel.aspx?DCODE="+tMDCODE+"&UID="+tpcode+"&UCHK="+tsecond+"&UTOK="+tDTOK+"&PCON="+ucon+"&RndID="+Integer.toString(Rndid);

        HttpURLConnection conn;
        try {
            URL urlGet = new URL(tstrall);
            conn=(HttpURLConnection) urlGet.openConnection();
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
                conn.connect();

                if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
                {
                    InputStream inputStream=conn.getInputStream();
                    BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder=new StringBuilder();
                    String temp;
                    while ((temp=bufferedReader.readLine())!=null)
                    {
                        stringBuilder.append(temp);
                    }

                    String strjson= stringBuilder.toString();
                    int wjson = strjson.indexOf("]}", 0);
                    if ( wjson>0){
                        tstr_get = strjson.substring(1, wjson + 1);
                        tstr_get = tstr_get.substring(1, tstr_get.length() - 1);
                    }

                }
            return  tstr_get;
        }
        catch (Exception e)
            {
                String smsg= tmpApp.PGetMsgNetData();
                Intent intent = new Intent();
                intent.putExtra("MMSG", smsg);
                intent.setClass(T2baseeditis.this, Mymsg.class);
                startActivityForResult(intent, 400);
                return  "";
            }

    }
}
