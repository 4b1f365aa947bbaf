/*
 * Shows a customer list fetched from a web service and lets the user filter it, open one customer,
 * or act on one through a permission-driven context menu. initDis fills six filter spinners and
 * the default list through HTTP GET helpers that wait for the reply. onActivityCreated then wires
 * the click, button and spinner listeners onto that same view. Search, refresh and the result of
 * the query screen each rebuild the shared list array and the msgnum count. An msgnum of "0" marks
 * the placeholder row shown for an empty result. Fields of the chosen customer are handed to other
 * screens through setters on the MyApp object.
 */
package com.example.mutiltab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

public class FragTab2 extends Fragment {
    protected static final String TAG = "Fragment2";
    /**
     * The same ListView is looked up again through getView() in each handler, so this field always
     * points at the view inflated in onCreateView.
     */
    private ListView cus_listview;
    private Button btn_query,btn_new,btn_search,btn_refresh;
    private TextView t2_msg;
    private T2bsAdapter sAdapter;
    /**
     * Application object that holds the session values (server address, codes, token, permission
     * flags) read by every web helper and the customer fields set before other screens open.
     */
    private MyApp tmpApp;
    private Spinner t2_item,t2_type,t2_link,t2_gl,t2_dep,t2_play;
    /**
     * list holds the current rows, one "$"-separated record per entry; s_dep must stay aligned
     * with the region adapter because the region listener indexes it by spinner position.
     */
    private String[] list = null,s_item,s_type,s_link,s_gl,s_dep,s_play;
    /**
     * Either the row count as text or "0" for the placeholder row; the click handlers test it
     * before reading fields from list.
     */
    private String msgnum=null;
    private EditText t2_inval;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragTab2() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mView =  inflater.inflate(R.layout.fragment_fragtab2,container,false);
        initDis(mView);
        return  mView;
    }

    private void initDis(View mView)
    {
        // The cast requires the hosting application to be MyApp; all later web calls read their
        // session values from it.
        tmpApp=(MyApp) getActivity().getApplication();

        try {
            //步骤1：动态添加下拉列表框的数据
            t2_inval=(EditText) mView.findViewById(R.id.t2_inval);
            //地区下拉列表
            s_dep = ("选择地区,"+WebGetDep("0","0")).split(",");
            t2_dep =(Spinner) mView.findViewById(R.id.t2_dep);
            ArrayAdapter<String> depAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_dep);
            t2_dep.setAdapter(depAdapter);
            //连带人下拉列表
            s_play = ("全部").split(",");
            t2_play =(Spinner) mView.findViewById(R.id.t2_play);
            ArrayAdapter<String> playAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_play);
            t2_play.setAdapter(playAdapter);
            //客户要素下拉列表
            String kw="工作单位";
            //获取当前项目信息，第19项作为最后一个客户要素
            String strT=WebBaseGet();
            // WebBaseGet keeps the square brackets, so each ";"-separated group still starts with
            // "[" and the group for item 0 is found by its "[0" prefix. When several match the
            // last one wins; when none match, kw keeps its default label.
            String[] msgList = strT.split(";");
            String str= "";
            for (int i = 0;i<msgList.length;i++) {
                if (msgList[i].startsWith("[0")){
                    str = msgList[i];
                }
            }
            if (str.length()>2) {
                // Dropping three leading and one trailing character turns a group such as
                // "[0,a,b]" into "a,b". Index 18, the nineteenth value, replaces the last search
                // field label only when at least 19 values are present.
                str = str.substring(3, str.length() - 1);
                String[] ltmp = str.split(",");
                if (ltmp.length>18) {
                    kw=ltmp[18];
                }
            }
            // Only the position chosen here is sent to the server as UIZE, so reordering these
            // labels changes which number each field sends.
            s_item=("姓名,电话,卡号,快捷码,会员级别,地址,购买日期,购买产品,回访日期,回访方式,意向日期,意向分类,意向活动,"+kw).split(",");
            t2_item =(Spinner) mView.findViewById(R.id.t2_item);
            ArrayAdapter<String> itemAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_item);
            t2_item.setAdapter(itemAdapter);
            //客户类型与跟踪方案下拉列表
            s_type = ("客户类型,"+WebGetType("1")).split(",");
            t2_type =(Spinner) mView.findViewById(R.id.t2_type);
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_type);
            t2_type.setAdapter(typeAdapter);
            s_link = ("跟踪方案,"+WebGetType("3")).split(",");
            t2_link =(Spinner) mView.findViewById(R.id.t2_link);
            ArrayAdapter<String> linkAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_link);
            t2_link.setAdapter(linkAdapter);
            //特殊关联下拉列表
            s_gl= ("客户过滤,本月新增的顾客,上月新增的顾客,本月购买的顾客,上月购买的顾客," +
                    "本月跟踪的顾客,上月跟踪的顾客,本月分配的顾客,本月过生日的顾客,"+
                    "一个月未跟踪的顾客,三个月未跟踪的顾客,六个月未跟踪的顾客,两种以上产品的顾客,我共享出的顾客,共享给我的顾客").split(",");
            t2_gl =(Spinner) mView.findViewById(R.id.t2_gl);
            //将可选内容与ArrayAdapter连接起来
            ArrayAdapter<String> glAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_gl);
            t2_gl.setAdapter(glAdapter);

            //步骤1：加载默认查询数据
            msgnum="";
            // Same argument order as the search button, with every selector at position 0 and no
            // search text.
            String strDt=WebGetList("0","0","0","","0","0","0");
            if (strDt.equals("")) {
                // An empty reply becomes one placeholder row of blank "$"-separated fields so the
                // adapter still has an item to draw; msgnum "0" makes the click handlers ignore
                // it.
                strDt=" $ $ $ $ ";
                msgnum="0";
            }
            // Rows are split on commas and fields inside a row on "$"; for example
            // "7$Li$x$y,8$Wu$x$y" gives two rows and a count of 2.
            list=strDt.split(",");
            if (msgnum.equals("")) { msgnum =Integer.toString(list.length); }
            //绑定客户信息列表
            cus_listview =(ListView) mView.findViewById(R.id.t2_listview);
            // A new adapter is built for every reload rather than updating the old one's data.
            sAdapter = new T2bsAdapter(getActivity(), list);
            cus_listview.setAdapter(sAdapter);
            //步骤2：显示记录笔数
            String tmsg="合计："+msgnum;
            t2_msg=(TextView) mView.findViewById(R.id.t2_msg);
            t2_msg.setText(tmsg);
        }
        catch (Exception e)
        {
            // Any exception during setup, including an unexpected server reply, opens Mymsg with
            // the start-up message under request code 400. The views after the failing step stay
            // unbound.
            String message =tmpApp.PGetMsgStart();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //点击列表查看人员详细信息
        cus_listview=(ListView) getView().findViewById(R.id.t2_listview);
        cus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                try {
                    // The placeholder row carries no customer, so a tap on it does nothing.
                    if (msgnum.equals("0")) {
                        return;
                    }
                    String w=list[position];
                    // split takes a regular expression, so "$" must be escaped; a bare "$" would
                    // match only the end of input. Field 0 is the customer code and field 1 the
                    // name, both stored in MyApp before T2basedis starts.
                    String[] ZList=w.split("\\$");
                    String khbh=ZList[0];
                    String name=ZList[1];
                    tmpApp.PSetKHBH(khbh);
                    tmpApp.PSetNAME(name);
                    Intent intent = new Intent(getActivity(),T2basedis.class);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        //长按产生上下文菜单
        cus_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent,View view, int position,long id) {
                // Returning true consumes the long press on the placeholder row, so no context
                // menu opens for it.
                if (msgnum.equals("0")) {
                    return true;
                }
                String w=list[position];
                String[] ZList=w.split("\\$");
                String khbh=ZList[0];
                String name=ZList[1];
                // Every real row needs at least four fields. A fifth field supplies the user name;
                // without it the current user's code from PGetPcode is stored instead.
                String sel=ZList[3];
                String pcode=tmpApp.PGetPcode();
                //绑定员工信息
                String username=pcode;
                if (ZList.length>4){
                    username=ZList[4];
                }
                // FUN and AID are cleared so values left by an earlier menu action do not carry
                // over to the next one.
                tmpApp.PSetFUN("");
                tmpApp.PSetAID("");
                tmpApp.PSetKHBH(khbh);
                tmpApp.PSetNAME(name);
                tmpApp.PSetSEL(sel);
                tmpApp.PSetSEL2(username);
                // The menu listener is replaced on every long press and reads the permission
                // string from PGetCON each time the menu is built.
                cus_listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v,
                                                    ContextMenu.ContextMenuInfo menuInfo) {
                        String con =tmpApp.PGetCON();
                        // Each character of con is a flag, and "1" enables one entry with ids 0 to
                        // 16. Position 28 is read, so con must be at least 29 characters long or
                        // substring throws.
                        if(con.substring(0,1).equals("1"))  {
                            menu.add(0, 0, 0, "修改信息");
                        }
                        if(con.substring(1,2).equals("1"))  {
                            menu.add(0, 1, 0, "发会员卡");
                        }
                        if(con.substring(2,3).equals("1"))  {
                            menu.add(0, 2, 0, "新增购买");
                        }
                        if(con.substring(3,4).equals("1"))  {
                            menu.add(0, 3, 0, "新增跟踪");
                        }
                        if(con.substring(4,5).equals("1"))  {
                            menu.add(0, 4, 0, "制定计划");
                        }
                        if(con.substring(5,6).equals("1")) {
                            menu.add(0, 5, 0, "来电记录");
                        }
                        if(con.substring(6,7).equals("1")) {
                            menu.add(0, 6, 0, "意向记录");
                        }
                        if(con.substring(7,8).equals("1")) {
                            menu.add(0, 7, 0, "领取申请");
                        }
                        if(con.substring(8,9).equals("1")) { menu.add(0, 8, 0, "客户任务"); }
                        if(con.substring(9,10).equals("1")){ menu.add(0, 9, 0, "家庭成员"); }
                        if(con.substring(10,11).equals("1")){ menu.add(0, 10, 0, "设置客户关系"); }
                        // Position 28 enables id 11. Ids 12 and 16 are added with no flag check.
                        if(con.substring(28,29).equals("1")){ menu.add(0, 11, 0, "发送短信"); }
                        menu.add(0, 12, 0, "领取确认");
                        // Position 26 enables both ids 13 and 15, and position 1 enables both ids
                        // 1 and 14.
                        if(con.substring(26,27).equals("1")) {  menu.add(0, 13, 0, "订单收款");}
                        if(con.substring(1,2).equals("1")) { menu.add(0, 14, 0, "生成识别码");}
                        if(con.substring(26,27).equals("1")) { menu.add(0, 15, 0, "会员储值"); }
                        menu.add(0, 16, 0, "新增旅游出行");

                    }
                });

                // Returning false leaves the long press unconsumed, so the ListView goes on to
                // open the context menu built by the listener above.
                return false;
            }
        });

        //点击按钮调取查询记录
        btn_query =(Button) getView().findViewById(R.id.t2_query);
        btn_query.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),T2basequery.class);
                // Request code 1; the query screen's answer arrives in onActivityResult and
                // replaces the list.
                startActivityForResult(intent, 1);

            }
        });
        //新增客户
        btn_new=(Button) getView().findViewById(R.id.t2_new);
        btn_new.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Started without a result, so the list is not reloaded when that screen closes.
                Intent intent = new Intent(getActivity(),T2basenew.class);
                startActivity(intent);
            }
        });

        //根据条件查询数据信息

        btn_search =(Button) getView().findViewById(R.id.t2_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //收起软件键盘
                hideKeyboard(view);
//通过网络更新当前列表内容;
                try {
                    // Positions, not texts, are sent for field, type, plan and filter; position 0
                    // is each spinner's placeholder, matching the zeros of the default load.
                    String item=Integer.toString(t2_item.getSelectedItemPosition());
                    String type=Integer.toString(t2_type.getSelectedItemPosition());
                    String link=Integer.toString(t2_link.getSelectedItemPosition());
                    String gl=Integer.toString(t2_gl.getSelectedItemPosition());
                    //步骤1：读取单选列表内容 如果是第一个项目表示所有
                    String zeva =t2_inval.getText().toString();
                    //步骤2：读取地区
                    String dep=t2_dep.getSelectedItem().toString();
                    // Region entries take the part after the first "_" as their code, so
                    // "North_12" sends "12" and the placeholder sends "0". An entry without "_"
                    // throws, and the catch below only logs it.
                    if (!dep.equals("选择地区")) {
                        String[] ltmp1 = dep.split("_");
                        dep=ltmp1[1];
                    } else {
                        dep="0";
                    }
                    //步骤3：读取连带人
                    String play=t2_play.getSelectedItem().toString();
                    // The person spinner follows the same rule: the "all" entry sends "0" and
                    // other entries send the text after "_".
                    if (play.equals("全部")) {
                        play="0";
                    } else {
                        String[] ltmp2 = play.split("_");
                        play=ltmp2[1];
                    }
                    //步骤7：加载数据信息并显示
                    msgnum="";
                    // Argument order maps type to UION, filter to UITW, field to UIZE, text to
                    // ZEVA, region to UDEP, person to UPLAY and plan to ULINK.
                    String strDtmp =WebGetList(type,gl,item,zeva,dep,play,link);
                    if (strDtmp.equals("")) {
                        // This placeholder has one field fewer than the one built in initDis;
                        // either way msgnum "0" stops the handlers before they read its fields.
                        strDtmp = " $ $ $ ";
                        msgnum="0";
                    }
                    list=strDtmp.split(",");
                    if (msgnum.equals("")) { msgnum =Integer.toString(list.length); }
                    //绑定客户信息列表
                    cus_listview =(ListView) getView().findViewById(R.id.t2_listview);
                    sAdapter = new T2bsAdapter(getActivity(), list);
                    cus_listview.setAdapter(sAdapter);
                    //步骤8：显示记录笔数
                    String tmsg="合计："+msgnum;
                    t2_msg=(TextView) getView().findViewById(R.id.t2_msg);
                    t2_msg.setText(tmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //刷新列表
        btn_refresh =(Button) getView().findViewById(R.id.t2_refresh);
        // Sends the same request as the search button, built the same way from the current
        // selections and text.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //收起软件键盘
                hideKeyboard(view);
//通过网络更新当前列表内容;
                //步骤1：读取单选列表内容 如果是第一个项目表示所有
                String item=Integer.toString(t2_item.getSelectedItemPosition());
                String type=Integer.toString(t2_type.getSelectedItemPosition());
                String link=Integer.toString(t2_link.getSelectedItemPosition());
                String gl=Integer.toString(t2_gl.getSelectedItemPosition());
                //步骤2：读取查询内容
                String zeva =t2_inval.getText().toString();
                //步骤3：读取地区
                String dep=t2_dep.getSelectedItem().toString();
                if (!dep.equals("选择地区")) {
                    String[] ltmp1 = dep.split("_");
                    dep=ltmp1[1];
                } else {
                    dep="0";
                }
                //步骤4：读取连带人
                String play=t2_play.getSelectedItem().toString();
                if (play.equals("全部")) {
                    play="0";
                } else {
                    String[] ltmp2 = play.split("_");
                    play=ltmp2[1];
                }
                //步骤6：加载数据信息并显示
                msgnum="";
                String strDtmp =WebGetList(type,gl,item,zeva,dep,play,link);
                if (strDtmp.equals("")) {
                    msgnum="0";
                    strDtmp = " $ $ $ ";
                }
                list=strDtmp.split(",");
                if (msgnum.equals("")) { msgnum =Integer.toString(list.length); }
                //绑定客户信息列表
                cus_listview =(ListView) getView().findViewById(R.id.t2_listview);
                sAdapter = new T2bsAdapter(getActivity(), list);
                cus_listview.setAdapter(sAdapter);
                String tmsg="合计："+msgnum;
                t2_msg=(TextView) getView().findViewById(R.id.t2_msg);
                t2_msg.setText(tmsg);
            }
        });
        //地区变化，加载连带人列表
        t2_dep =(Spinner) getView().findViewById(R.id.t2_dep);
        // Fires on each region selection, including the spinner's first selection of position 0
        // after layout, which resets the person list to just "all".
        t2_dep.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    int index =position;
                    //步骤7：设定连带人信息
                    String str="";
                    // position indexes s_dep, the array behind the region adapter, so the two must
                    // hold the same entries in the same order.
                    String dep=s_dep[index];
                    if (!dep.equals("选择地区")) {
                        String[] ltmp2 = dep.split("_");
                        String tmpstr=ltmp2[1];
                        // With "1" and a region code, WebGetDep returns that region's people as a
                        // comma list, whose entries the search later splits on "_".
                        str=WebGetDep("1",tmpstr);
                    }
                    // When str is "", "all," splits into a single entry because split drops the
                    // trailing empty string.
                    str="全部,"+str;
                    s_play = str.split(",");
                    //连带人下拉列表
                    t2_play =(Spinner) getView().findViewById(R.id.t2_play);
                    ArrayAdapter<String> playAdapter = new ArrayAdapter<String>(getActivity(), R.layout.font_spinner, s_play);
                    // Setting a new adapter resets the person selection to position 0, so a person
                    // chosen under the previous region is discarded.
                    t2_play.setAdapter(playAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, and requestCode is not checked, so any screen started
        // from here that returns 200 with an MEVAL extra reloads the list.
        if (resultCode == 200) {
        Bundle bundle = data.getExtras();
        String strFun = bundle.getString("MEVAL");
        // An empty MEVAL leaves the current list and count untouched.
        if (strFun.equals("")) {
            return;
        }
        //步骤1：按查询条件加载数据
            msgnum="";
            // The MEVAL text goes URL-encoded as ZEVA to the query service. The reply becomes rows
            // and a count the same way as in the search.
            String strDtmp =WebGetQuery(strFun);
            if (strDtmp.equals("")) {
                strDtmp = " $ $ $ ";
                msgnum="0";
            }
            list=strDtmp.split(",");
            if (msgnum.equals("")) { msgnum =Integer.toString(list.length); }
            //绑定客户信息列表
            cus_listview =(ListView) getView().findViewById(R.id.t2_listview);
            sAdapter = new T2bsAdapter(getActivity(), list);
            cus_listview.setAdapter(sAdapter);
            //步骤2：显示记录笔数
            String tmsg="合计："+msgnum;
            t2_msg=(TextView) getView().findViewById(R.id.t2_msg);
            t2_msg.setText(tmsg);
        }
    }
    //URL编码
    private String GetURLCode( String str)
    {
        // UTF-8 support is required of every Java platform; if the exception were still raised,
        // the result would stay "" and the parameter would be sent empty.
        String strResult="";
        try {
            strResult= URLEncoder.encode(str,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strResult;
    }
    //收起键盘
    private void hideKeyboard(View view)
    {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; the view's
        // window token identifies which window's input to close.
        InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //地区与连带人下拉列表
    private String WebGetDep(String ucon,String usel) {
        // Called with "0","0" for the region list and with "1" plus a region code for that
        // region's people.
        String strResult="",strGuid="";
        String ip=tmpApp.PGetDCODE();
        String uid =tmpApp.PGetPcode();
        String url =tmpApp.PGetUrl();
        String second =tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        strGuid=uid;
        // A code longer than nine characters is sent without its first eight, so a
        // twelve-character code sends its last four; a code of nine or fewer characters is sent
        // whole.
        if (uid.length()>9) {strGuid=uid.substring(8); }
        //连接WEB
        Random random=new Random();
        // A random value from 0 to 9999 makes successive request URLs differ.
        int rn =random.nextInt(10000);
        // None of these values is URL-encoded; they go into the query string as they are.
        String path="http://"+url+"/mp/T1TolWorkGet.aspx?DCODE="+ip+"&UID="+strGuid+"&UCHK="+second+"&UTOK="+utok+"&UCON="+ucon+"&USEL="+usel+"&RndID="+ Integer.toString(rn);
        try {
            URL url_login = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url_login.openConnection();
            // Connecting and reading may each wait up to 50 seconds, on the thread that called the
            // helper.
            con.setConnectTimeout(50000);
            con.setReadTimeout(50000);
            con.setRequestMethod("GET");
            con.connect();
            // Any status other than 200 leaves strResult at "", which callers treat as an empty
            // reply.
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String strbufferRead;
                StringBuilder response = new StringBuilder();
                // readLine strips line breaks, so a body spread over several lines is joined into
                // one string before parsing.
                while ((strbufferRead = bufferedReader.readLine()) != null) {
                    response.append(strbufferRead);
                }
                String strBody = response.toString();
                int iPos,iPos2;
                // The text between the outer brackets is kept. For "{[a,b]}", "]}" sits at 5,
                // substring(1,6) gives "[a,b]", and trimming one character from each end leaves
                // "a,b". A body without "]}" after its first character yields "".
                iPos=strBody.indexOf("]}", 0);
                if (iPos>0) {
                    iPos2=iPos+1;
                    strResult=strBody.substring(1,iPos2);
                    iPos=strResult.length();
                    strResult=strResult.substring(1,iPos-1);
                }
            }
        } catch (Exception e) {
            // On failure Mymsg opens with the network error text under request code 400, and the
            // method still returns strResult, normally "", so callers react as to an empty reply.
            String message =tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return strResult;
    }

    //客户类型与跟踪方案下拉列表
    private String WebGetType(String utype) {
        // Same request and parsing as WebGetDep, but on the parameter service, with UTYPE choosing
        // which list is returned.
        String strResult="",strGuid="";
        String ip=tmpApp.PGetDCODE();
        String uid =tmpApp.PGetPcode();
        String url =tmpApp.PGetUrl();
        String second =tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        strGuid=uid;
        if (uid.length()>9) {strGuid=uid.substring(8); }
        //连接WEB
        Random random=new Random();
        int rn =random.nextInt(10000);
        // UTYPE is "1" for customer types and "3" for tracking plans in this fragment.
        String path="http://"+url+"/mp/T2Para.aspx?DCODE="+ip+"&UID="+strGuid+"&UCHK="+second+"&UTOK="+utok+"&UTYPE="+utype+"&RndID="+ Integer.toString(rn);
        try {
            URL url_login = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url_login.openConnection();
            con.setConnectTimeout(50000);
            con.setReadTimeout(50000);
            con.setRequestMethod("GET");
            con.connect();
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String strbufferRead;
                StringBuilder response = new StringBuilder();
                while ((strbufferRead = bufferedReader.readLine()) != null) {
                    response.append(strbufferRead);
                }
                String strBody = response.toString();
                int iPos,iPos2;
                iPos=strBody.indexOf("]}", 0);
                if (iPos>0) {
                    iPos2=iPos+1;
                    strResult=strBody.substring(1,iPos2);
                    iPos=strResult.length();
                    strResult=strResult.substring(1,iPos-1);
                }
            }
        } catch (Exception e) {
            String message =tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return strResult;
    }

    //按条件获取客户列表
    private String WebGetList(String uion,String uitw,String uize,String zeva,String udep,String uplay,String ulink) {
        String strResult="",strGuid="";
        String ip=tmpApp.PGetDCODE();
        String uid =tmpApp.PGetPcode();
        String url =tmpApp.PGetUrl();
        String second =tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        strGuid=uid;
        if (uid.length()>9) {strGuid=uid.substring(8); }
        Random random=new Random();
        int rn =random.nextInt(10000);
        // Only ZEVA, the free search text, is URL-encoded; every other value is a spinner position
        // or a code split from an entry.
        String path="http://"+url+"/mp/T2List.aspx?DCODE="+ip+"&UID="+strGuid+"&UCHK="+second+"&UTOK="+utok+
                "&UION="+uion+"&UITW="+uitw+"&UIZE="+uize+"&ZEVA="+GetURLCode(zeva)+"&UDEP="+udep+"&UPLAY="+uplay+"&ULINK="+ulink+"&RndID="+ Integer.toString(rn);

        try {
            URL url_login = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url_login.openConnection();
            con.setConnectTimeout(50000);
            con.setReadTimeout(50000);
            con.setRequestMethod("GET");
            con.connect();
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String strbufferRead;
                StringBuilder response = new StringBuilder();
                while ((strbufferRead = bufferedReader.readLine()) != null) {
                    response.append(strbufferRead);
                }
                String strBody = response.toString();
                int iPos,iPos2;
                iPos=strBody.indexOf("]}", 0);
                if (iPos>0) {
                    iPos2=iPos+1;
                    strResult=strBody.substring(1,iPos2);
                    iPos=strResult.length();
                    strResult=strResult.substring(1,iPos-1);
                }
            }
        } catch (Exception e) {
            String message =tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return strResult;
    }

    //按查询条件获取客户列表
    private String WebGetQuery(String zeva) {
        String strResult="",strGuid="";
        String ip=tmpApp.PGetDCODE();
        String uid =tmpApp.PGetPcode();
        String url =tmpApp.PGetUrl();
        String second =tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        strGuid=uid;
        if (uid.length()>9) {strGuid=uid.substring(8); }
        Random random=new Random();
        int rn =random.nextInt(10000);
        // ZEVA carries the whole condition text returned by the query screen.
        String path="http://"+url+"/mp/T2BaseQuery.aspx?DCODE="+ip+"&UID="+strGuid+"&UCHK="+second+"&UTOK="+utok+"&ZEVA="+GetURLCode(zeva)+"&RndID="+ Integer.toString(rn);
        try {
            URL url_login = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url_login.openConnection();
            con.setConnectTimeout(50000);
            con.setReadTimeout(50000);
            con.setRequestMethod("GET");
            con.connect();
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String strbufferRead;
                StringBuilder response = new StringBuilder();
                while ((strbufferRead = bufferedReader.readLine()) != null) {
                    response.append(strbufferRead);
                }
                String strBody = response.toString();
                int iPos,iPos2;
                iPos=strBody.indexOf("]}", 0);
                if (iPos>0) {
                    iPos2=iPos+1;
                    strResult=strBody.substring(1,iPos2);
                    iPos=strResult.length();
                    strResult=strResult.substring(1,iPos-1);
                }
            }
        } catch (Exception e) {
            String message =tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
        }
        return strResult;
    }

    //获取项目信息
    private String WebBaseGet() {
        String strResult="",strGuid="";
        String ip=tmpApp.PGetDCODE();
        String uid =tmpApp.PGetPcode();
        String url =tmpApp.PGetUrl();
        String second =tmpApp.PGetSecond();
        String utok=tmpApp.PGetDTOK();
        strGuid=uid;
        if (uid.length()>9) {strGuid=uid.substring(8); }
        //连接WEB
        Random random=new Random();
        int rn =random.nextInt(10000);
        // Unlike the other helpers, the reply keeps its square brackets: "{[0,a];[1,b]}" returns
        // "[0,a];[1,b]", which initDis then splits on ";".
        String path="http://"+url+"/mp/T2BasenewGet.aspx?DCODE="+ip+"&UID="+strGuid+"&UCHK="+second+"&UTOK="+utok+"&RndID="+ Integer.toString(rn);
        try {
            URL url_login = new URL(path);
            HttpURLConnection con = (HttpURLConnection) url_login.openConnection();
            con.setConnectTimeout(50000);
            con.setReadTimeout(50000);
            con.setRequestMethod("GET");
            con.connect();
            if (con.getResponseCode() == 200) {
                InputStream is = con.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                String strbufferRead;
                StringBuilder response = new StringBuilder();
                while ((strbufferRead = bufferedReader.readLine()) != null) {
                    response.append(strbufferRead);
                }
                String strBody = response.toString();
                int iPos,iPos2;
                iPos=strBody.indexOf("]}", 0);
                if (iPos>0) {
                    iPos2=iPos+1;
                    strResult=strBody.substring(1,iPos2);
                }
            }
        } catch (Exception e) {
            String message =tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",message);
            intent.setClass(getActivity(), Mymsg.class);
            startActivityForResult(intent, 400);
            // Returns "" explicitly after the error screen is started, so initDis falls back to
            // the default last field label.
            return "";
        }
        return strResult;
    }


}
