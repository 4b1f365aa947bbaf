/*
 * Shows a grid of statistics buttons and sends each tap to its report screen. onCreateView
 * inflates the layout, and initDis caches the application object and looks up most buttons.
 * onActivityCreated looks every button up again from getView() and attaches the click listeners,
 * so no button responds before the view has been created. Eleven buttons are gated by one
 * character of the string returned by tmpApp.PGetCON(): a "1" opens the report, and anything else
 * opens Mymsg with a denial message under the "MMSG" extra. The other four buttons open their
 * screens without any check.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

//---------------------------------------------------------------------------------------------------
// 汇总统计窗口
//---------------------------------------------------------------------------------------------------
public class FragTab5 extends Fragment {
    protected static final String TAG = null;
    /**
     * Application object cast to MyApp. It is set in initDis and read by every gated listener, so
     * initDis must have run before any tap is handled.
     */
    private MyApp tmpApp;
    /**
     * Fifteen buttons in all; btn_sign is not looked up in initDis and is first assigned in
     * onActivityCreated.
     */
    private ImageButton btn_mon,
            btn_total,
            btn_con,
            btn_shop,
            btn_pro,
            btn_work,
            btn_cus,
            btn_cpro,
            btn_get,
            btn_link,
            btn_act,
            btn_add,
            btn_stype,
            btn_cash,
            btn_sign;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it a second time.
        View view = inflater.inflate(R.layout.fragment_fragtab5, container, false);
        // Must run after inflation because it searches this view for the button ids.
        initDis(view);
        return view;
    }

    //组件初始化
    private void initDis(View view) {


        // Requires the application object to be a MyApp, otherwise the cast throws
        // ClassCastException. getActivity() is available here because onCreateView only runs while
        // the fragment is attached.
        tmpApp = (MyApp) getActivity().getApplication();
        // 定义统计按钮
        btn_mon = (ImageButton) view.findViewById(R.id.t6_btn_mon);
        btn_total = (ImageButton) view.findViewById(R.id.t6_btn_total);
        btn_con = (ImageButton) view.findViewById(R.id.t6_btn_con);
        btn_shop = (ImageButton) view.findViewById(R.id.t6_btn_shop);
        btn_pro = (ImageButton) view.findViewById(R.id.t6_btn_pro);
        btn_work = (ImageButton) view.findViewById(R.id.t6_btn_work);
        btn_cus = (ImageButton) view.findViewById(R.id.t6_btn_cus);
        btn_cpro = (ImageButton) view.findViewById(R.id.t6_btn_cpro);
        btn_get = (ImageButton) view.findViewById(R.id.t6_btn_get);
        btn_link = (ImageButton) view.findViewById(R.id.t6_btn_link);
        btn_act = (ImageButton) view.findViewById(R.id.t6_btn_act);
        btn_add = (ImageButton) view.findViewById(R.id.t6_btn_add);
        btn_stype = (ImageButton) view.findViewById(R.id.t6_btn_stype);
        btn_cash = (ImageButton) view.findViewById(R.id.t6_btn_cash);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Looks the button up again from getView(), which returns the view produced by
        // onCreateView; the listener is attached to this lookup.
        btn_mon = (ImageButton) getView().findViewById(R.id.t6_btn_mon);
        btn_mon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // substring(20, 21) yields exactly the character at index 20, which gates the
                // customer statistics screens. PGetCON() must return at least 21 characters, or
                // substring throws StringIndexOutOfBoundsException. For example, if that character
                // is "1" T6mon opens, and if it is "0" the denial message is shown.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6mon.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    // Denial text for character 20, meaning no customer statistics permission;
                    // Mymsg reads it from the "MMSG" extra.
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    // Request code 400 is used for every denial message in this file.
                    startActivityForResult(mIntent, 400);
                }
            }
        });
        btn_total = (ImageButton) getView().findViewById(R.id.t6_btn_total);
        btn_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Character 18 gates the work summary screens, this one and btn_sign. When it is
                // not "1", the message says there is no work summary statistics permission.
                if (tmpApp.PGetCON().substring(18, 19).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalwork.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有工作汇总统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_con = (ImageButton) getView().findViewById(R.id.t6_btn_con);
        btn_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check as btn_mon, leading to T6totalcons.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalcons.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_shop = (ImageButton) getView().findViewById(R.id.t6_btn_shop);
        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalrule.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalrule.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_pro = (ImageButton) getView().findViewById(R.id.t6_btn_pro);
        btn_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalpro.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalpro.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_work = (ImageButton) getView().findViewById(R.id.t6_btn_work);
        btn_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Character 19 gates only the work check statistics screen T6totalchk, and it has
                // its own denial message.
                if (tmpApp.PGetCON().substring(19, 20).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalchk.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有工作检查统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        // This is the first assignment of btn_sign. R.id.t6_btn_sign must exist in
        // fragment_fragtab5, or the setOnClickListener call on the next line throws
        // NullPointerException.
        btn_sign = (ImageButton) getView().findViewById(R.id.t6_btn_sign);
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares character 18 with btn_total, so a given user either gets both screens or
                // is denied both.
                if (tmpApp.PGetCON().substring(18, 19).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalsign.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有工作汇总统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_cus = (ImageButton) getView().findViewById(R.id.t6_btn_cus);
        btn_cus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalcus.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalcus.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_cpro = (ImageButton) getView().findViewById(R.id.t6_btn_cpro);
        btn_cpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalcpro.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalcpro.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });

        btn_get = (ImageButton) getView().findViewById(R.id.t6_btn_get);
        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalget.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalget.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });
        btn_link = (ImageButton) getView().findViewById(R.id.t6_btn_link);
        btn_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same character-20 check, leading to T6totalconlnk.
                if (tmpApp.PGetCON().substring(20, 21).equals("1")) {
                    Intent intent = new Intent(getActivity(),
                            T6totalconlnk.class);
                    startActivity(intent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("MMSG", "没有客户统计权限");
                    mIntent.setClass(getActivity(), Mymsg.class);
                    startActivityForResult(mIntent, 400);
                }
            }
        });
        // No permission check: T6totalact opens for every user.
        btn_act = (ImageButton) getView().findViewById(R.id.t6_btn_act);
        btn_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(getActivity(),
                            T6totalact.class);
                    startActivity(intent);

            }
        });
        // No permission check: T6totalactadd opens for every user.
        btn_add = (ImageButton) getView().findViewById(R.id.t6_btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),
                        T6totalactadd.class);
                startActivity(intent);

            }
        });

        // No permission check: T6totalstype opens for every user.
        btn_stype = (ImageButton) getView().findViewById(R.id.t6_btn_stype);
        btn_stype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),
                        T6totalstype.class);
                startActivity(intent);

            }
        });

        // No permission check: T6cash opens for every user.
        btn_cash = (ImageButton) getView().findViewById(R.id.t6_btn_cash);
        btn_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),
                        T6cash.class);
                startActivity(intent);

            }
        });

    }


}
