/*
 * A list adapter splits each entry on "$" and shows fields 1, 2 and 3 as name, type and phone in a
 * recycled row. Field 0 is never shown, and a ViewHolder kept in the view's tag avoids repeated
 * view lookups.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T2bsAdapter extends BaseAdapter {
    private String [] list;
    private Context context;
    public T2bsAdapter (Context context, String[] list){
        this.context = context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String[] tmplist;
        String sname,sspec,sphone;
        // The "$" is escaped because split takes a regex, and the limit -1 keeps trailing empty
        // fields. So "x$Ann$$" still yields index 3 as an empty phone; entries with fewer than
        // four fields throw.
        tmplist=list[position].split("\\$", -1);
        sname=tmplist[1];
        sspec=tmplist[2];
        sphone=tmplist[3];
        LayoutInflater inflater = LayoutInflater.from(context);//布局生成
        ViewHolder holder;//数据绑定类
        // Inflation and the view lookups happen only for a new row; a recycled row brings its
        // holder back through getTag.
        if(view==null) {//判断是否为空
            view = inflater.inflate(R.layout.ls_t2bs, null);//每一行
            holder = new ViewHolder();//绑定组件
            holder.lname = (TextView) view.findViewById(R.id.t2_lc_lname);
            holder.ltype = (TextView) view.findViewById(R.id.t2_lc_ltype);
            holder.lphone = (TextView) view.findViewById(R.id.t2_lc_lphone);
            view.setTag(holder);//绑定数据视图
        }else{
            holder = (ViewHolder) view.getTag();//获取数据
        }
        holder.lname.setText(sname);
        holder.lname.setTextSize(15);
        holder.ltype.setText(sspec);
        holder.ltype.setTextSize(15);
        // A single space is appended after the phone text before it is shown.
        sphone=sphone+" ";
        holder.lphone.setText(sphone);
        holder.lphone.setTextSize(15);
        return view;
    }
    class ViewHolder{
        TextView lname;
        TextView ltype;
        TextView lphone;

    }
}
