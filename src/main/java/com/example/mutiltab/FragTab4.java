/*
 * Shows a server-supplied list of records with a count line, filtered by a date-range spinner and
 * a status spinner and fetched again by the refresh button. WebGetList makes a blocking HTTP GET
 * from values held in MyApp, cuts the bracketed body out of the reply and returns comma-separated
 * records whose fields are separated by '$'. initDis fills the list while the view is created,
 * before onActivityCreated wires the listeners that read list, msgnum and the spinners. Several
 * actions are allowed only by a '1' at a fixed position of the PGetCON string.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class FragTab4 extends Fragment{
    private ListView cus_listview;
    private Button t3_scanset, t3_scaned, t3_tour, t3_refresh;
    private Spinner t3_date, t3_hsta;
    private MyApp tmpApp;
    private String[] s_date, s_hsta;
    /**
     * Records of the last fetch, indexed by list position; each is split on '$' when a row is
     * tapped or long-pressed.
     */
    private String[] list; //活动数据
    /**
     * "" while a fetch is handled, "0" when the fetch returned nothing and only a placeholder row
     * is shown, otherwise the record count; the row handlers check for "0".
     */
    private String msgnum;  //返回记录数
    private T3taAdapter sAdapter;
    private TextView t3_msg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragtab4, container, false);
        //初始化控件和活动列表
        initDis(view);
        return view;
    }

    /**
     * Fetches with "0" and "0", the positions of both spinners' first entries, so the first list
     * matches the default selections.
     */
    private void initDis(View view){
        String ErrorMeg;
        // Assigned before the try so the catch can still read the start-up message from it.
        tmpApp = (MyApp)getActivity().getApplication();
        try{
            //初始化日期选择线盒
            s_date = "全部,本月,上月,下月".split(",");
            t3_date = (Spinner) view.findViewById(R.id.t3_date);
            // The index of the chosen entry, not its text, is sent to the server, so the order of
            // these entries is part of the query.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_date);
            t3_date.setAdapter(adapter);

            //初始化状态选择线盒
            s_hsta="进行中,准备中,全部".split(",");
            t3_hsta = (Spinner) view.findViewById(R.id.t3_hsta);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_hsta);
            t3_hsta.setAdapter(adapter2);

            //通过端口获取活动内容
            msgnum = "";
            // Empty when the reply was not 200, held no "]}" marker, or the request threw.
            ErrorMeg = WebGetList("0","0");
            if(ErrorMeg.equals("")){
                // Splitting this placeholder yields one row of blank fields, and msgnum "0" makes
                // the tap and long-press handlers ignore it while the count shows 0.
                ErrorMeg = ErrorMeg + " $ $ $ $ $ "; //填充一条空活动记录，给appAdapter挤占位子
                msgnum = "0";
            }
            list = ErrorMeg.split(",");  //显示所有活动
            if (msgnum.equals("")){
                // Example: "a$x,b$y,c$z" splits into 3 records and the count line shows 3.
                msgnum = Integer.toString(list.length);
            }
            cus_listview = (ListView) view.findViewById(R.id.t3_listview);
            sAdapter = new T3taAdapter(this.getActivity(), list);
            cus_listview.setAdapter(sAdapter);
            //显示合计行
            ErrorMeg = "合计：" + msgnum;
            t3_msg = (TextView) view.findViewById(R.id.t3_msg);
            t3_msg.setText(ErrorMeg);
        } catch (Exception e) {
            // Any failure while building the view opens Mymsg with the PGetMsgStart text under
            // "MMSG", request code 400.
            ErrorMeg = tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG", ErrorMeg);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) { //Activity 和 Fragment 已经创建完毕
        super.onActivityCreated(savedInstanceState);

        //单击listview某一项时激活--浏览活动
        cus_listview = (ListView) getView().findViewById(R.id.t3_listview);
        // getView returns the view from onCreateView, so these ids resolve in the layout initDis
        // already filled.
        cus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                //在单击事件中启动activity
                if (msgnum.equals("0")) {return;}

                // Reached only for real records; "$" is escaped because split takes a regular
                // expression, and the first field is stored via PSetHDBH before T3actdis opens.
                String tmchr;
                tmchr = list[position];
                String tmpchr[] = tmchr.split("\\$");  //待处理
                tmchr = tmpchr[0]; //获取ACTBH
                tmpApp.PSetHDBH(tmchr);
                Intent intent = new Intent(getActivity(), T3actdis.class);
                startActivity(intent);
                return;
            }
        });
        //长按listview某一项时出现--维护活动
        cus_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // Returning true consumes the long press on the placeholder row, so no context
                // menu appears for it.
                if(msgnum.equals("0")){return true;}

                String tmchr, hbh;
                tmchr = list[position];
                String tmpchr[] = tmchr.split("\\$");  //待处理
                tmchr = tmpchr[0]; //获取ACTBH
                // Requires at least two '$' fields in each real record; the second is stored via
                // PSetHNAM alongside the first.
                hbh = tmpchr[1]; //活动名称
                tmpApp.PSetHDBH(tmchr);
                tmpApp.PSetHNAM(hbh);
                // Replaced on every long press; returning false below lets the list go on to show
                // the context menu this listener fills.
                cus_listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v,
                                                    ContextMenu.ContextMenuInfo menuInfo) {

                        String m_item = "";
                        String ConInfo = tmpApp.PGetCON();
                        // Needs PGetCON to be at least 30 characters; items are added in id order
                        // 0 to 7, ids 3, 5 and 7 always, the flag at index 16 gates both 2 and 4,
                        // and flags at 15, 17 and 29 gate 0, 1 and 6.
                        if (ConInfo.substring(15, 16).equals("1")) {
                            m_item = "修改活动";
                            menu.add(0, 0, 0, m_item);
                        }

                        if (ConInfo.substring(17, 18).equals("1")) {
                            m_item = "参与登记";
                            menu.add(0, 1, 0, m_item);
                        }

                        if (ConInfo.substring(16, 17).equals("1")) {
                            m_item = "顾客资料处理";
                            menu.add(0, 2, 0, m_item);
                        }

                        m_item = "生成二维码";
                        menu.add(0, 3, 0, m_item);

                        if (ConInfo.substring(16, 17).equals("1")) {
                            m_item = "发放赠品";
                            menu.add(0, 4, 0, m_item);
                        }

                        m_item = "赠品发放记录";
                        menu.add(0, 5, 0, m_item);


                        if (ConInfo.substring(29, 30).equals("1")) {
                            m_item = "对应扫描设备";
                            menu.add(0, 6, 0, m_item);
                        }

                        m_item = "扫描状态";
                        menu.add(0, 7, 0, m_item);
                    }
                });
                return false;
            }
        });

        //点击刷新按钮  重新计算合计并生成listview数据
        t3_refresh = (Button) getView().findViewById(R.id.t3_refresh);
        t3_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Spinner positions go to the server as strings, e.g. date position 2 and
                    // status position 0 send "2" and "0".
                    String SID = Integer.toString(t3_date.getSelectedItemPosition()); //记录日期控件选择
                    String HSTA = Integer.toString(t3_hsta.getSelectedItemPosition()); //记录状态控件选择

                    //重新取活动清单
                    msgnum = "";
                    // msgnum was cleared just above; otherwise a previous "0" would survive a
                    // non-empty reply and keep blocking row taps.
                    String ErrorMse = WebGetList(SID, HSTA);
                    if (ErrorMse.equals("")) {
                        ErrorMse = ErrorMse + " $ $ $ $ $ "; //填充一条空活动记录，给appAdapter挤占位子
                        msgnum = "0";
                    }
                    list = ErrorMse.split(",");
                    if (msgnum.equals("")) {
                        msgnum = Integer.toString(list.length);
                    }
                    //显示活动 listview
                    cus_listview = (ListView) getView().findViewById(R.id.t3_listview);
                    // A new adapter replaces the old one so the list shows the new records.
                    sAdapter = new T3taAdapter(getActivity(), list);
                    cus_listview.setAdapter(sAdapter);
                    //显示合计行
                    ErrorMse = "合计：" + msgnum;
                    t3_msg = (TextView) getView().findViewById(R.id.t3_msg);
                    t3_msg.setText(ErrorMse);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //点击扫描设置按钮
        t3_scanset = (Button) getView().findViewById(R.id.t3_scanset);
        t3_scanset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String ErrorMse = "";
                String ConInfo = tmpApp.PGetCON();
                // Index 29 is the same flag that gates context-menu item 6; without it Mymsg shows
                // the refusal text instead.
                if (ConInfo.substring(29, 30).equals("1")) {
                    Intent intent = new Intent(getActivity(), T3scanset.class);
                    startActivity(intent);
                    return;
                } else {
                    ErrorMse = "没有扫描设置权限";
                }
                Intent intent = new Intent();
                intent.putExtra("MMSG", ErrorMse);
                intent.setClass(getActivity(), Mymsg.class);
                startActivityForResult(intent, 400);
                return;
            }
        });


        //打开扫描顾客人员列表
        t3_scaned = (Button) getView().findViewById(R.id.t3_scaned);
        t3_scaned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String ErrorMse = "";
                String ConInfo = tmpApp.PGetCON();
                // Reads index 30, so PGetCON must be at least 31 characters long for this button.
                if (ConInfo.substring(30, 31).equals("1")) {
                    Intent intent = new Intent(getActivity(), T6totalscanlist.class);
                    startActivity(intent);
                    return;
                } else {
                    ErrorMse = "没有操作扫码客户权限";
                }
                Intent intent = new Intent();
                intent.putExtra("MMSG", ErrorMse);
                intent.setClass(getActivity(), Mymsg.class);
                startActivityForResult(intent, 400);
                return;
            }
        });

        //排班跟踪按钮
        t3_tour = (Button) getView().findViewById(R.id.t3_tour);
        t3_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens T3tour without reading any PGetCON flag.
                Intent intent = new Intent(getActivity(), T3tour.class);
                startActivity(intent);
                return;
            }
        });
        }

        //查询活动，形成活动列表
        private String WebGetList(String cons, String itwz){
            // Builds the query from MyApp's server, DCODE, second and DTOK values plus the two
            // spinner positions; a pcode of 10 or more characters is sent from index 8, so
            // "ABCDEFGH12" sends "12", while shorter ones go whole. RndID carries a random value
            // from 0 to 9999.
            String URLinf="";

            String dcode = tmpApp.PGetDCODE();
            String pcode = tmpApp.PGetPcode();
            String url = tmpApp.PGetUrl();
            String second = tmpApp.PGetSecond();
            String dtok = tmpApp.PGetDTOK();
            String ToLink = "http://" + url + "/mp/T3List.aspx?DCODE=" + dcode + "&UID=" + (pcode.length() > 9 ? pcode.substring(8) : pcode) +"&UCHK=" + second + "&UTOK=" + dtok + "&UION=" + cons + "&UITW=" + itwz + "&RndID=" + Integer.toString(new Random().nextInt(10000)) ;  //链接在线文件
            try {
                java.net.URL u = new URL(ToLink);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();//利用HttpURLConnection对象,我们可以从网络中获取网页数据.
                // Connecting and reading may each wait up to 50 seconds, and the calling thread
                // waits with them.
                conn.setConnectTimeout(50 * 1000); //设置连接超时和读取超时(50s)做为超时控制
                conn.setReadTimeout(50 * 1000);
                conn.setRequestMethod("GET");//设置获取斜页的连接方式为GET请求
                conn.connect();
                int code = conn.getResponseCode();
                if (code == 200) {//连接成功后发送请求
                    // 对返回的流信息进行读取
                    InputStream inputStream = conn.getInputStream();
                    // Decodes with the platform default charset, and readLine drops line breaks,
                    // so a multi-line reply is joined into one string.
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        stringBuilder.append(line);  //把返回的信息存为一串字符
                    }
                    String data = stringBuilder.toString();

                    // Example: "{[a$b,c$d]}" has "]}" at index 9; the first substring gives
                    // "[a$b,c$d]" and the second strips the brackets to "a$b,c$d". A reply with no
                    // "]}" after its first character returns "".
                    int idx = data.indexOf("]}", 0); //找出前端的]} 将其后面的清空
                    if (idx > 0) {
                        data = data.substring(1, idx + 1);
                        URLinf = data.substring(1, data.length()-1);
                    }
                    return URLinf;
                } else {
                    // Any status other than 200 returns "", which callers turn into the
                    // placeholder row.
                    return URLinf;
                }
            } catch (Exception e) {
                // Network errors show the PGetMsgNetData text in Mymsg and return "", so the
                // caller still shows the placeholder row.
                String ErrorMse = tmpApp.PGetMsgNetData();
                Intent intent = new Intent();
                intent.putExtra("MMSG", ErrorMse);
                intent.setClass(getActivity(), Mymsg.class);
                startActivityForResult(intent, 400);

                return "";
            }
        }
}
