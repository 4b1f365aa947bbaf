/*
 * Supplies the list screen's ListView with one row per "$"-separated string, showing the first
 * three fields in three text views. Scrolled-off row views are reused through a ViewHolder stored
 * as the view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T3ssAdapter extends BaseAdapter {
    private String []list;
    private Context context;

    //构造函数
    public T3ssAdapter(Context context, String []list) {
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
        String fld1,fld2,fld3;
        // The -1 limit keeps trailing empty fields, so "7$A$" still yields three parts with tid[2]
        // as "". An entry with fewer than two "$" makes the indexing throw.
        String tid[]=list[i].split("\\$", -1);
        fld1=tid[0];
        fld2=tid[1];
        fld3=tid[2];

        ViewHolder holder = null;
        //view是上移时被遮住的视图，可以重用
        if (view == null) {
            //加载布局
            view = LayoutInflater.from(context).inflate(R.layout.ls_t3scanset, null);
            holder = new ViewHolder();
            holder.ldid = (TextView) view.findViewById(R.id.t3_lss_ldid);
            holder.lhdbh = (TextView) view.findViewById(R.id.t3_lss_lhdbh);
            holder.lms = (TextView) view.findViewById(R.id.t3_lss_lms);
            view.setTag(holder);
        } else {
            //上移时被遮住的视图，可以重用
            holder = (ViewHolder) view.getTag();
        }
        holder.ldid.setText(fld1);
        // setTextSize with a plain number uses sp units.
        holder.ldid.setTextSize(15);
        holder.lhdbh.setText(fld2);
        holder.lhdbh.setTextSize(15);
        holder.lms.setText(fld3);
        holder.lms.setTextSize(15);
        return view;
    }

    class ViewHolder {
        TextView ldid;     //设备号
        TextView lhdbh;     //活动编号
        TextView lms;
    }
}
