/*
 * Drives the first tab of a multi-tab screen. On creation it fetches a semicolon-separated reply
 * from a web service and splits it into bracketed segments tagged "[0", "[1", "[2" and "[4", whose
 * values fill two labels, eight counters and six message rows. Most labels and buttons open
 * another activity; some pass an extra named "MALT" and start for a result under request code 5,
 * while error notices go to Mymsg under request code 400. A refresh button repeats the fetch for
 * the counter and message segments, and an exit button calls a second endpoint and finishes the
 * host activity when the reply is "2". The application object kept in tmpApp supplies the server
 * address, the credentials and a status string whose characters at fixed indexes gate several
 * actions, so initDis must run before any handler or web call touches it.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Keeps references to the views it updates plus the eight last-parsed counter values; first
 * display and refresh both write the same fields.
 */
public class FragTab1 extends Fragment {
    protected static final String TAG = "FragTab1";      // Debug标记

    /**
     * Counter values taken from the "[1" segment, in order; each is reset to "0" before parsing,
     * so a reply without that segment shows zeros rather than earlier numbers.
     */
    private String sm1,sm2,sm3,sm4,sm5,sm6,sm7,sm8;

    private TextView t1_bdc,t1_mms;
    /**
     * tam1 to tam8 are wired to the same targets as al_m1 to al_m8 with the same digit, so either
     * view of a pair opens the same screen.
     */
    private TextView al_m1,al_m2,al_m3,al_m4,al_m5,al_m6,al_m7,al_m8;
    private TextView tam1,tam2,tam3,tam4,tam5,tam6,tam7,tam8;
    /**
     * Each message row has a text view and a value view; both halves of a row are given the same
     * click target, and only the value views receive data.
     */
    private TextView t1_msgm1text,t1_msgm2text,t1_msgm3text,t1_msgm4text,t1_msgm5text,t1_msgm6text;
    private TextView t1_msgm1val,t1_msgm2val,t1_msgm3val,t1_msgm4val,t1_msgm5val,t1_msgm6val;
    private ImageButton btn_pub,btn_use,btn_pwd,btn_exit;
    private Button btn_set,btn_speed,btn_fresh;
    private ImageButton btn_scan;

    /**
     * Assigned in initDis, which runs from onCreateView; every click handler and both web methods
     * dereference it, so they rely on initDis having run first.
     */
    private MyApp tmpApp;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs after onCreateView has returned, so getView() is non-null here and the listeners attach
     * to the same view tree that initDis filled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The "[0" label opens T1altbdc directly, with no extra and no result expected.
        t1_bdc= (TextView) getView().findViewById(R.id.t1_al_bdc);
        t1_bdc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altbdc.class);
                startActivity(intent);
            }

        });

        // The "[4" label opens T1altmsg the same way.
        t1_mms= (TextView) getView().findViewById(R.id.t1_al_mms);
        t1_mms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altmsg.class);
                startActivity(intent);
            }

        });

        // Counters al_m1, al_m2, al_m3, al_m7 and al_m8 open T1altcus with MALT "0" to "4" in that
        // order, so al_m7 carries "3" and al_m8 carries "4"; each start waits for a result under
        // request code 5.
        al_m1= (TextView) getView().findViewById(R.id.t1_al_m1);
        al_m1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","0");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        al_m2= getView().findViewById(R.id.t1_al_m2);
        al_m2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","1");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        al_m3= (TextView) getView().findViewById(R.id.t1_al_m3);
        al_m3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","2");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        // al_m7 comes after al_m3 in the MALT sequence, so it takes "3".
        al_m7 =getView().findViewById(R.id.t1_al_m7);
        al_m7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","3");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        al_m8 =getView().findViewById(R.id.t1_al_m8);
        al_m8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","4");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        // al_m4 to al_m6 open their own screens without any extra, unlike the other five counters.
        al_m4= (TextView) getView().findViewById(R.id.t1_al_m4);
        al_m4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altadd.class);
                startActivity(intent);
            }

        });

        al_m5= (TextView) getView().findViewById(R.id.t1_al_m5);
        al_m5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altwork.class);
                startActivity(intent);
            }

        });

        al_m6= (TextView) getView().findViewById(R.id.t1_al_m6);
        al_m6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altplan.class);
                startActivity(intent);
            }

        });
        
        // Mirrors the al_m listeners: each tam view sends the same target class and MALT value as
        // the al_m view with the same digit.
        tam1= (TextView) getView().findViewById(R.id.t1_al_tm1);
        tam1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();;
                intent.putExtra("MALT","0");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });
        
        tam2= getView().findViewById(R.id.t1_al_tm2);
        tam2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","1");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        tam3= (TextView) getView().findViewById(R.id.t1_al_tm3);
        tam3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","2");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        // tam7 and tam8 follow al_m7 and al_m8, carrying "3" and "4".
        tam7 =getView().findViewById(R.id.t1_al_tm7);
        tam7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","3");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });

        tam8 =getView().findViewById(R.id.t1_al_tm8);
        tam8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("MALT","4");
                intent.setClass(getActivity(),T1altcus.class);
                startActivityForResult(intent, 5);
            }

        });
        
        // tam4 to tam6 match al_m4 to al_m6 and open plain screens.
        tam4= (TextView) getView().findViewById(R.id.t1_al_tm4);
        tam4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altadd.class);
                startActivity(intent);
            }

        });

        tam5= (TextView) getView().findViewById(R.id.t1_al_tm5);
        tam5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altwork.class);
                startActivity(intent);
            }

        });

        tam6= (TextView) getView().findViewById(R.id.t1_al_tm6);
        tam6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1altplan.class);
                startActivity(intent);
            }

        });
        
        // Message row 1 opens T1monthcus with MALT "0"; rows 2 and 4 use "1" and "2", while rows
        // 3, 5 and 6 open T1monthcons, T1monthlink and T1monthshare without an extra.
        t1_msgm1text= (TextView) getView().findViewById(R.id.t1_msg_m1text);
        t1_msgm1text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();;
                intent.putExtra("MALT","0");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });

        t1_msgm2text= (TextView) getView().findViewById(R.id.t1_msg_m2text);
        t1_msgm2text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();;
                intent.putExtra("MALT","1");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });

        // Row 3 skips T1monthcus, which is why row 4 carries "2" rather than "3".
        t1_msgm3text= (TextView) getView().findViewById(R.id.t1_msg_m3text);
        t1_msgm3text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthcons.class);
                startActivity(intent);
            }

        });

        t1_msgm4text= (TextView) getView().findViewById(R.id.t1_msg_m4text);
        t1_msgm4text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();;
                intent.putExtra("MALT","2");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });

        t1_msgm5text= (TextView) getView().findViewById(R.id.t1_msg_m5text);
        t1_msgm5text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthlink.class);
                startActivity(intent);
            }

        });

        t1_msgm6text= (TextView) getView().findViewById(R.id.t1_msg_m6text);
        t1_msgm6text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthshare.class);
                startActivity(intent);
            }

        });

        // The value views repeat the targets of the text view in the same row, so tapping either
        // half of a row has the same effect.
        t1_msgm1val= (TextView) getView().findViewById(R.id.t1_msg_m1val);
        t1_msgm1val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("MALT","0");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });

        t1_msgm2val= (TextView) getView().findViewById(R.id.t1_msg_m2val);
        t1_msgm2val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("MALT","1");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });

        t1_msgm3val= (TextView) getView().findViewById(R.id.t1_msg_m3val);
        t1_msgm3val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthcons.class);
                startActivity(intent);
            }

        });

        t1_msgm4val= (TextView) getView().findViewById(R.id.t1_msg_m4val);
        t1_msgm4val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("MALT","2");
                intent.setClass(getActivity(),T1monthcus.class);
                startActivityForResult(intent,5);
            }

        });


        t1_msgm5val= (TextView) getView().findViewById(R.id.t1_msg_m5val);
        t1_msgm5val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthlink.class);
                startActivity(intent);
            }

        });

        t1_msgm6val= (TextView) getView().findViewById(R.id.t1_msg_m6val);
        t1_msgm6val.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),T1monthshare.class);
                startActivity(intent);
            }

        });
        
        // 公共档案
        btn_pub = getView().findViewById(R.id.t1_btn_pub);
        // Gated on the application status string: the public screen opens only when its character
        // at index 11 is "1"; any other character shows the refusal message through Mymsg.
        btn_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String tCon;
                    String tChar;

                    tCon = tmpApp.PGetCON();
                    // A status string shorter than 12 characters makes substring throw; the catch
                    // only prints the stack trace, so the tap then shows nothing.
                    tChar=tCon.substring(11,12);
                    if(!tChar.equals("1")){
                        Intent intent = new Intent();
                        String msg="没有公共档案权限";
                        intent.putExtra("MMSG",msg);
                        intent.setClass(getActivity(),Mymsg.class);
                        startActivityForResult(intent,400);
                        return;
                    }
                    Intent intent = new Intent(getActivity(),T2basepub.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        btn_use = (ImageButton) getView().findViewById(R.id.t1_btn_use);
        btn_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens without any status check.
                Intent intent = new Intent(getActivity(),T5use.class);
                startActivity(intent);
            }
        });
        
        //修改密码
        btn_pwd = (ImageButton) getView().findViewById(R.id.t1_btn_pwd);
        btn_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens without any status check; the new password is handled by the opened
                // screen.
                Intent intent = new Intent(getActivity(),T1updpwd.class);
                startActivity(intent);
            }
        });
        
        //退出
        btn_exit = (ImageButton) getView().findViewById(R.id.t1_exit);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String exitWebStr = ""; //退出结果
                String msgErr;          //错误信息
                Intent intent;
                try {
                    exitWebStr = WebSetExit();
                    
                    // Only the reply "2" finishes the host activity. An empty string, which
                    // WebSetExit returns on a non-200 status, on a reply without "]}" or after its
                    // own exception, shows the exit error through Mymsg instead.
                    if (exitWebStr.equals("2")){
                        getActivity().finish();
                    }else{
                        msgErr="退出过程出错";
                        intent = new Intent();
                        intent.putExtra("MMSG",msgErr);
                        intent.setClass(getActivity(),Mymsg.class);
                        startActivityForResult(intent,400);
                    }
                } catch (Exception e) {
                    // Reached when this branch throws or when WebSetExit throws before its own
                    // try, while reading application values and building the URL; the message text
                    // then comes from the application object.
                    msgErr=tmpApp.PGetMsgExecErr();
                    intent = new Intent();
                    intent.putExtra("MMSG",msgErr);
                    intent.setClass(getActivity(),Mymsg.class);
                    startActivityForResult(intent,400);
                }
            }
        });
        
        //设置
        btn_set = (Button) getView().findViewById(R.id.t1_btn_set);
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),T1setup.class);
                startActivity(intent);
            }
        });
        
        //扫码
        btn_scan=getView().findViewById(R.id.t1_al_scan);
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the QR screen directly, with no extra.
                Intent intent = new Intent(getActivity(),T1playerqrcode.class);
                startActivity(intent);
            }
        });
        
        //未进行风险告知时不进入
        btn_speed = (Button) getView().findViewById(R.id.t1_msg_new);
        btn_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tCon;
                String tChar;
                tCon = tmpApp.PGetCON();
                // A status string of 41 characters or more supplies its character at index 40;
                // shorter ones default to "0", which lets T1speed open. Only "2" blocks entry,
                // with a long Toast instead.
                if (tCon.length() > 40) {
                    tChar = tCon.substring(40, 41);
                } else {
                    tChar = "0";
                }
                
                if (tChar.equals("2")) {
                    Toast.makeText(getActivity(), "未进行风险告知", Toast.LENGTH_LONG).show();
                } else {
                    
                    Intent intent = new Intent(getActivity(), T1speed.class);
                    startActivity(intent);
                }
            }
        });
        
        //刷新
        btn_fresh = (Button) getView().findViewById(R.id.t1_al_fresh);
        // Repeats the first-display fetch but reads only the "[1" counter segment and the "[2"
        // message segment; the "[0" and "[4" labels keep the values set by initDis.
        btn_fresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s1 = "", s2 = "", tMsg = "";
                String[] strTmp;
                
                try {
                    
                    String str = WebGetList();
                    // One retry when the first call returns an empty string; a second empty reply
                    // has length 0, so the block below is skipped and no view changes.
                    if (str.equals("")) {//重试
                        str = WebGetList();
                    }
                    
                    if (str.length() > 2) {
                        strTmp = str.split(";");
                        // Each segment is classified by its first two characters, and a later
                        // segment with the same tag overwrites an earlier one. A segment shorter
                        // than two characters makes substring throw and ends in the catch below.
                        for (String s : strTmp) {
                            s1 = s.substring(0, 2);
                            if (s1.equals("[1")) {
                                s2 = s;
                            }
                            if (s1.equals("[2")) {
                                tMsg = s;
                            }
                        }
                        if (tMsg.length() > 0) {
                            // Drops the first three characters, the tag and the one after it, plus
                            // the last character. Example: "[2,4,5,6,7,8,9]" becomes
                            // "4,5,6,7,8,9", which splits into six values shown as "：4" through
                            // "：9".
                            tMsg = tMsg.substring(3, tMsg.length() - 1);
                            String[] tmsg = tMsg.split(",");
                            
                            // Fewer than six comma-separated values raise an index exception,
                            // caught below after the earlier rows have already been updated.
                            String m1 = "：" + tmsg[0];
                            t1_msgm1val = getView().findViewById(R.id.t1_msg_m1val);
                            t1_msgm1val.setText(m1);
                            
                            String m2 = "：" + tmsg[1];
                            t1_msgm2val = getView().findViewById(R.id.t1_msg_m2val);
                            t1_msgm2val.setText(m2);
                            
                            String m3 = "：" + tmsg[2];
                            t1_msgm3val = getView().findViewById(R.id.t1_msg_m3val);
                            t1_msgm3val.setText(m3);
                            
                            String m4 = "：" + tmsg[3];
                            t1_msgm4val = getView().findViewById(R.id.t1_msg_m4val);
                            t1_msgm4val.setText(m4);
                            
                            String m5 = "：" + tmsg[4];
                            t1_msgm5val = getView().findViewById(R.id.t1_msg_m5val);
                            t1_msgm5val.setText(m5);
                            
                            String m6 = "：" + tmsg[5];
                            t1_msgm6val = getView().findViewById(R.id.t1_msg_m6val);
                            t1_msgm6val.setText(m6);

                            // When the status character at index 34 is "0", the third and fourth
                            // values are hidden; INVISIBLE keeps their layout space, and the
                            // matching text views stay shown.
                            if (tmpApp.PGetCON().substring(34, 35).equals("0")) {
                                t1_msgm3val.setVisibility(View.INVISIBLE);
                                t1_msgm4val.setVisibility(View.INVISIBLE);
                            }
                            
                        }
                        //数量更新
                        sm1 = "0";
                        sm2 = "0";
                        sm3 = "0";
                        sm4 = "0";
                        sm5 = "0";
                        sm6 = "0";
                        sm7 = "0";
                        sm8 = "0";
                        // Without a "[1" segment the counters keep the "0" defaults set just
                        // above; with one, the segment must hold at least eight values, or
                        // indexing throws before any counter view is updated.
                        if (s2.length() > 0) {
                            // Example: "[1,3,0,12,1,0,0,2,5]" trims to "3,0,12,1,0,0,2,5", so sm1
                            // is "3", sm3 is "12" and sm8 is "5".
                            s2 = s2.substring(3, s2.length() - 1);
                            strTmp = s2.split(",");
                            sm1 = strTmp[0];
                            sm2 = strTmp[1];
                            sm3 = strTmp[2];
                            sm4 = strTmp[3];
                            sm5 = strTmp[4];
                            sm6 = strTmp[5];
                            sm7 = strTmp[6];
                            sm8 = strTmp[7];
                        }
                        // Each counter is looked up again from getView() and drawn with synthetic
                        // bold set on its Paint.
                        al_m1 = getView().findViewById(R.id.t1_al_m1);
                        al_m1.setText(sm1);
                        al_m1.getPaint().setFakeBoldText(true);
                        al_m2 = getView().findViewById(R.id.t1_al_m2);
                        al_m2.setText(sm2);
                        al_m2.getPaint().setFakeBoldText(true);
                        al_m3 = getView().findViewById(R.id.t1_al_m3);
                        al_m3.setText(sm3);
                        al_m3.getPaint().setFakeBoldText(true);
                        al_m4 = getView().findViewById(R.id.t1_al_m4);
                        al_m4.setText(sm4);
                        al_m4.getPaint().setFakeBoldText(true);
                        al_m5 = getView().findViewById(R.id.t1_al_m5);
                        al_m5.setText(sm5);
                        al_m5.getPaint().setFakeBoldText(true);
                        al_m6 = getView().findViewById(R.id.t1_al_m6);
                        al_m6.setText(sm6);
                        al_m6.getPaint().setFakeBoldText(true);
                        al_m7 = getView().findViewById(R.id.t1_al_m7);
                        al_m7.setText(sm7);
                        al_m7.getPaint().setFakeBoldText(true);
                        al_m8 = getView().findViewById(R.id.t1_al_m8);
                        al_m8.setText(sm8);
                        al_m8.getPaint().setFakeBoldText(true);
                    }
                }
                catch (Exception e){
                    // Any exception in the refresh path, including parse errors, shows the start
                    // message from the application object, not the network message that WebGetList
                    // uses.
                    String msgErr=tmpApp.PGetMsgStart();
                    Intent intent = new Intent();
                    intent.putExtra("MMSG",msgErr);
                    intent.setClass(getActivity(),Mymsg.class);
                    startActivityForResult(intent,400);
                }
            }
        });
        
    }



    // 初始化显示
    private void initDis(View view){
        // Called from onCreateView with the freshly inflated view, before the fragment's own view
        // is set, so it looks views up on the argument instead of getView(). It also caches the
        // application object in tmpApp, which the rest of the class needs.
        String s1 = "", s2 ="",s3 = "",s4= "",tMsg = "";
        final String msgErr;
        String[] strTmp;
        // A single Intent is built up front and used only by the error path at the end.
        final Intent intent = new Intent();

        tmpApp=(MyApp)getActivity().getApplication();    // 获得Application
        try {
            tmpApp.PSetALTM("");

            String str=WebGetList();
            // A second empty reply leaves the view as inflated, because parsing needs more than
            // two characters.
            if (str.equals("")){//重试
                str=WebGetList();
            }

            // First display reads four tags: "[0" for t1_bdc, "[1" for the counters, "[2" for the
            // message values and "[4" for t1_mms.
            if(str.length()>2){
                strTmp=str.split(";");
                for(String s : strTmp) {
                    s1=s.substring(0,2);
                    if (s1.equals("[0")){
                        tMsg= s;
                    }
                    if (s1.equals("[1")){
                        s2 = s;
                    }
                    if (s1.equals("[2")){
                        s3 = s;
                    }
                    if (s1.equals("[4")){
                        s4=s;
                    }
                }
                // Both "[0" and "[4" are required: if either is missing its string stays empty,
                // substring(3, -1) throws, and the catch shows the initialisation error before any
                // view is filled. Example: "[0,7]" yields "7".
                String m1 = tMsg.substring(3, tMsg.length() - 1);
                String m2 = s4.substring(3, s4.length() - 1);

                t1_bdc = view.findViewById(R.id.t1_al_bdc);
                t1_bdc.setText(m1);
                t1_mms = view.findViewById(R.id.t1_al_mms);
                t1_mms.setText(m2);
                
                // The "[2" segment is optional here; when present it must carry at least six
                // values, as in refresh.
                if(s3.length()>0) {
                    tMsg = s3.substring(3, s3.length() - 1);
                    String[] tmsg = tMsg.split(",");
                    String m3 = "：" + tmsg[0];
                    t1_msgm1val = view.findViewById(R.id.t1_msg_m1val);
                    t1_msgm1val.setText(m3);

                    String m4 = "：" + tmsg[1];
                    t1_msgm2val = view.findViewById(R.id.t1_msg_m2val);
                    t1_msgm2val.setText(m4);

                    String m5 = "：" + tmsg[2];
                    t1_msgm3val = view.findViewById(R.id.t1_msg_m3val);
                    t1_msgm3val.setText(m5);

                    String m6 = "：" + tmsg[3];
                    t1_msgm4val = view.findViewById(R.id.t1_msg_m4val);
                    t1_msgm4val.setText(m6);

                    String m7 = "：" + tmsg[4];
                    t1_msgm5val = view.findViewById(R.id.t1_msg_m5val);
                    t1_msgm5val.setText(m7);

                    String m8 = "：" + tmsg[5];
                    t1_msgm6val = view.findViewById(R.id.t1_msg_m6val);
                    t1_msgm6val.setText(m8);

                    // Same index-34 hiding rule as in refresh.
                    if (tmpApp.PGetCON().substring(34, 35).equals("0")) {
                        t1_msgm3val.setVisibility(View.INVISIBLE);
                        t1_msgm4val.setVisibility(View.INVISIBLE);
                    }
                }

                //数量更新
                sm1="0";
                sm2="0";
                sm3="0";
                sm4="0";
                sm5="0";
                sm6="0";
                sm7="0";
                sm8="0";
                // Counters follow the same "0" defaults and eight-value rule as in refresh.
                if (s2.length()>0){
                    s2 = s2.substring(3, s2.length() - 1);
                    strTmp=s2.split(",");
                    sm1 = strTmp[0];
                    sm2 = strTmp[1];
                    sm3 = strTmp[2];
                    sm4 = strTmp[3];
                    sm5 = strTmp[4];
                    sm6 = strTmp[5];
                    sm7 = strTmp[6];
                    sm8 = strTmp[7];
                }
                al_m1 = view.findViewById(R.id.t1_al_m1);
                al_m1.setText(sm1);
                al_m1.getPaint().setFakeBoldText(true);
                al_m2 = view.findViewById(R.id.t1_al_m2);
                al_m2.setText(sm2);
                al_m2.getPaint().setFakeBoldText(true);
                al_m3 = view.findViewById(R.id.t1_al_m3);
                al_m3.setText(sm3);
                al_m3.getPaint().setFakeBoldText(true);
                al_m4 = view.findViewById(R.id.t1_al_m4);
                al_m4.setText(sm4);
                al_m4.getPaint().setFakeBoldText(true);
                al_m5 = view.findViewById(R.id.t1_al_m5);
                al_m5.setText(sm5);
                al_m5.getPaint().setFakeBoldText(true);
                al_m6 = view.findViewById(R.id.t1_al_m6);
                al_m6.setText(sm6);
                al_m6.getPaint().setFakeBoldText(true);
                al_m7 = view.findViewById(R.id.t1_al_m7);
                al_m7.setText(sm7);
                al_m7.getPaint().setFakeBoldText(true);
                al_m8 = view.findViewById(R.id.t1_al_m8);
                al_m8.setText(sm8);
                al_m8.getPaint().setFakeBoldText(true);
            }
        }
        catch (Exception e){
            // Any parse or lookup failure during first display ends here; views already set keep
            // their new text.
            msgErr="页面初始化错误，请返回重试";
            intent.putExtra("MMSG",msgErr);
            intent.setClass(getActivity(),Mymsg.class);
            startActivityForResult(intent,400);
        }

    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and fills the view through initDis, so the
        // web request finishes before onCreateView returns.
        View view =inflater.inflate(R.layout.fragment_fragtab1, container, false);
        initDis(view);
        return view;
    }

    /**
     * Sends a GET built from application values, reads the whole reply and returns the part after
     * its first character, up to and including the "]" of the first "]}". For "{[0,7];[4,2]}" the
     * "]}" starts at index 11, so substring(1, 12) gives "[0,7];[4,2]". A non-200 status, a reply
     * without "]}" or with it at index 0, and any exception give an empty string; an exception
     * also opens Mymsg with the network message.
     */
    private String WebGetList(){
        String tmsg="";         //返回消息
        URL urlLink;
        
        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String WSERVER=tmpApp.PGetUrl();
        String SCODE=tmpApp.PGetSecond();
        String DTOK=tmpApp.PGetDTOK();
        String temp=PCODE;
        // Codes longer than nine characters are sent from index 8 on: a 12-character code sends
        // its last four characters, while a code of exactly nine is sent whole.
        if(PCODE.length()>9){
            temp = PCODE.substring(8);
        }
        // RndID appends a random number from 0 to 9999, so consecutive requests usually differ in
        // URL.
        String path = "http://" + WSERVER + "/mp/T1List.aspx?"
                +"DCODE="+DCODE
                +"&UID="+temp
                +"&UCHK="+SCODE
                +"&UTOK="+DTOK
                +"&RndID="+Integer.toString(new Random().nextInt(10000));;

        try {
            //建立http连接
            urlLink=new URL(path);
            HttpURLConnection huc=(HttpURLConnection)urlLink.openConnection();

            // Both limits are 50000 ms, that is 50 seconds for connecting and 50 seconds for
            // reading.
            huc.setConnectTimeout(50000);           //设置连接超时
            huc.setReadTimeout(50000);              //设置读取页面超时
            huc.setRequestMethod("GET");            //设置连接方式

            huc.connect();  //打开连接

            // Any status other than 200 skips reading and leaves tmsg empty.
            if(huc.getResponseCode()==200){
                //使用InputStreamReader和BufferedReader组合读取网络数据
                InputStream in =huc.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(in));
                //创建stringbuilder保存结果
                StringBuilder sb=new StringBuilder();
                String mLine="";
                // readLine strips line terminators, so the lines are joined with nothing between
                // them and the "]}" search runs over one continuous string.
                while ((mLine=br.readLine())!=null){
                    sb.append(mLine);
                }
                tmsg=sb.toString();
                int pos = tmsg.indexOf("]}",0);
                // pos must be above 0, so a reply that begins with "]}" is treated like one
                // without it.
                if (pos>0){
                    tmsg=tmsg.substring(1,pos+1);
                } else {
                    tmsg="";
                }
            }


        } catch (Exception e) {
            final String msgErr=tmpApp.PGetMsgNetData();
            final Intent intent = new Intent();
            intent.putExtra("MMSG",msgErr);
            intent.setClass(getActivity(),Mymsg.class);
            startActivityForResult(intent,400);
            // Callers treat this empty string like an empty reply; initDis and refresh then retry
            // once.
            tmsg="";
        }

        return tmsg;
    }


    /**
     * Uses the same request scheme as WebGetList against the exit endpoint, with one more trim:
     * after cutting at the first "]}", the first and last characters are removed as well. For
     * "{[2]}" the cut gives "[2]" and the trim gives "2", the value the exit button waits for.
     */
    private String WebSetExit(){
        String tmsg="";         //返回消息
        URL urlLink;

        String DCODE=tmpApp.PGetDCODE();
        String PCODE=tmpApp.PGetPcode();
        String WSERVER=tmpApp.PGetUrl();
        String SCODE=tmpApp.PGetSecond();
        String DTOK=tmpApp.PGetDTOK();
        String temp=PCODE;
        if(PCODE.length()>9){
            temp = PCODE.substring(8);
        }
        // UID, UCHK, UTOK and RndID follow the same rules as in WebGetList.
        String path = "http://" + WSERVER + "/mp/T1Exit.aspx?"
                +"DCODE="+DCODE
                +"&UID="+temp
                +"&UCHK="+SCODE
                +"&UTOK="+DTOK
                +"&RndID="+Integer.toString(new Random().nextInt(10000));;

        try {
            //建立http连接
            urlLink=new URL(path);
            HttpURLConnection huc=(HttpURLConnection)urlLink.openConnection();

            huc.setConnectTimeout(50000);           //设置连接超时
            huc.setReadTimeout(50000);              //设置读取页面超时
            huc.setRequestMethod("GET");            //设置连接方式

            huc.connect();  //打开连接

            if(huc.getResponseCode()==200){
                //使用InputStreamReader和BufferedReader组合读取网络数据
                InputStream in =huc.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(in));
                //创建stringbuilder保存结果
                StringBuilder sb=new StringBuilder();
                String mLine="";
                while ((mLine=br.readLine())!=null){
                    sb.append(mLine);
                }
                tmsg=sb.toString();
                int pos = tmsg.indexOf("]}",0);
                if (pos>0){
                    tmsg=tmsg.substring(1,pos+1);
                    // The cut string always ends in "]" here, so this removes its leading
                    // character and that "]".
                    tmsg=tmsg.substring(1,tmsg.length()-1);
                } else {
                    tmsg="";
                }
            }


        } catch (Exception e) {
            final String msgErr=tmpApp.PGetMsgNetData();
            final Intent intent = new Intent();
            intent.putExtra("MMSG",msgErr);
            intent.setClass(getActivity(),Mymsg.class);
            startActivityForResult(intent,400);
            // An empty result makes the exit button show its own error too.
            tmsg="";
        }

        return tmsg;
    }
    
    
    
}
