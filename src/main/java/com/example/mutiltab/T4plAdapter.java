/*
 * Adapts an array of $-separated record strings to ListView rows, showing five of their fields in
 * the ls_t4pl layout. Each row's views are looked up once and cached in a ViewHolder tagged on the
 * recycled view.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

// 说明：ListView的适配器

public class T4plAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry needs at least seven $-separated fields; fields 0 and 1 are never shown.
     */
    private String[] list;

    public T4plAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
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
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取内容
        String str = list[position];
        // A limit of -1 keeps trailing empty fields, so "a$b$c$d$e$f$" still yields seven parts
        // with sz[6] equal to ""; with the default limit the array would have six parts and sz[6]
        // would throw.
        String[] sz = str.split("\\$", -1);
        // 取数据
        String name = sz[2];
        String type = sz[3];
        String ldate = sz[4];
        String lms = sz[5];
        String lcl = sz[6];
        ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        //获得每个条目的布局文件视图对象
        if (convertView == null) {
            // A fresh row is inflated without a parent; a recycled convertView skips inflation and
            // reuses the holder stored in its tag.
            convertView = inflater.inflate(R.layout.ls_t4pl, null);//自定义列表项样式布局文件
            // 设计ViewHolder，优化List效率减少repaint操作
            holder = new ViewHolder();
            holder.lname = (TextView) convertView.findViewById(R.id.t4_lp_lname);
            holder.ltype = (TextView) convertView.findViewById(R.id.t4_lp_ltype);
            holder.ldate = (TextView) convertView.findViewById(R.id.t4_lp_ldate);
            holder.lcl = (TextView) convertView.findViewById(R.id.t4_lp_lcl);
            holder.lms = (TextView) convertView.findViewById(R.id.t4_lp_lms);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置属性
        holder.lname.setText(name);
        holder.lname.setTextSize(15);
        // The date and lcl values get a trailing space before they are displayed.
        ldate = ldate+" ";// 末尾补空格
        holder.ldate.setText(ldate);
        holder.ldate.setTextSize(15);
        holder.ltype.setText(type);
        holder.ltype.setTextSize(15);
        lcl = lcl+" ";// 末尾补空格
        holder.lcl.setText(lcl);
        holder.lcl.setTextSize(15);
        holder.lms.setText(lms);
        holder.lms.setTextSize(15);
        return convertView;
    }
    // 定义ViewHolder类
    class ViewHolder {
        TextView lname,ltype,ldate,lms,lcl;
    }
}
