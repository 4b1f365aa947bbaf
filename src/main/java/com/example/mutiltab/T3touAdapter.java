/*
 * Shows fields 3 to 8 of each "$"-separated string in six text views of a reused row layout;
 * fields 0 to 2 are not displayed. The field order differs from the view order, so the assignments
 * in getView decide where each field appears.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T3touAdapter extends BaseAdapter {

    private String []list;
    private Context context;

    //构造函数
    public T3touAdapter(Context context, String []list) {
        this.context=context;
        this.list=list;
    }

    //获得列表中选项数目
    @Override
    public int getCount() {
        return list.length;
    }

    //获得列表中的选项
    @Override
    public Object getItem(int i) {
        return list[i];
    }

    //获得选项的Id
    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs are unique only within one array.
        return i;
    }

    //获得选项视图
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String f4,f5,f6,f7,f8,f9;
        // The -1 limit keeps trailing empty fields, so each entry needs at least nine parts (eight
        // "$"), or tid[8] throws. For example "a$b$c$N$T$P$D$M$" gives f9 as "".
        String tid[]=list[i].split("\\$", -1);
        f4=tid[3];
        f5=tid[4];
        f6=tid[5];
        f7=tid[6];
        f8=tid[7];
        f9=tid[8];

        ViewHolder holder = null;
        //view是上移时被遮住的视图，可以重用
        if (view == null) {
            //加载布局
            view = LayoutInflater.from(context).inflate(R.layout.ls_tou, null);
            holder = new ViewHolder();
            holder.lname = (TextView) view.findViewById(R.id.t3_ltu_lname);
            holder.ldate = (TextView) view.findViewById(R.id.t3_ltu_ldate);
            holder.lmbol = (TextView) view.findViewById(R.id.t3_ltu_lmbol);
            holder.ltype = (TextView) view.findViewById(R.id.t3_ltu_ltype);
            holder.lphone = (TextView) view.findViewById(R.id.t3_ltu_lphone);
            holder.ltour = (TextView) view.findViewById(R.id.t3_ltu_ltour);
            // The holder is stored on the view so later reuse skips the lookups.
            view.setTag(holder);
        } else {
            //上移时被遮住的视图，可以重用
            holder = (ViewHolder) view.getTag();
        }
        // Fields are placed out of order: f4 to name, f5 to type, f6 to phone, f7 to date, f8 to
        // lmbol and f9 to ltour, each at size 15 sp.
        holder.lname.setText(f4);
        holder.lname.setTextSize(15);
        holder.ldate.setText(f7);
        holder.ldate.setTextSize(15);
        holder.lmbol.setText(f8);
        holder.lmbol.setTextSize(15);
        holder.ltype.setText(f5);
        holder.ltype.setTextSize(15);
        holder.lphone.setText(f6);
        holder.lphone.setTextSize(15);
        holder.ltour.setText(f9);
        holder.ltour.setTextSize(15);
        return view;
    }

    class ViewHolder {
        TextView lname;     //名称
        TextView ldate;     //日期
        TextView lmbol;
        TextView ltype;
        TextView lphone;    //电话
        TextView ltour;
    }
}
