/*
 * Binds an array of $-separated strings to list rows, one row per entry, showing fields 1 to 4 of
 * each entry in the ls_t6totalsign layout. Row views are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6tsAdapter extends BaseAdapter {
    private String list[];
    private Context context;
    public T6tsAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }
    public int getCount() {
        return list.length;//返回数组的长度
    }
    public Object getItem(int position) {
        return list[position];
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        // The -1 limit keeps trailing empty fields, so "0$a$b$c$" splits into five pieces and the
        // fifth shows as blank. Field 0 is not shown, and an entry with fewer than five pieces
        // throws here.
        String[] xqq=list[position].split("\\$", -1);
        String splay=xqq[1];
        String splan=xqq[2];
        String slink=xqq[3];
        String ssign=xqq[4];
        //优化listview
        final ViewHolder holder ;
        //加载布局为一个视图  使用LayoutInflater的inflate()或者直接View的inflate()
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated and its four TextViews looked up only when no recycled view is
        // passed in. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t6totalsign, null);
            holder = new ViewHolder();
            holder.lplay = (TextView) convertView.findViewById(R.id.t1_lts_lplay);
            holder.lplan = (TextView) convertView.findViewById(R.id.t1_lts_lplan);
            holder.llink = (TextView) convertView.findViewById(R.id.t1_lts_llink);
            holder.lsign = (TextView) convertView.findViewById(R.id.t1_lts_lsign);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lplay.setText(splay);        holder.lplay.setTextSize(15);
        holder.lplan.setText(splan);        holder.lplan.setTextSize(15);
        holder.llink.setText(slink);        holder.llink.setTextSize(15);
        holder.lsign.setText(ssign);        holder.lsign.setTextSize(15);
        return convertView;
    }
    class ViewHolder {
        TextView lplay,lplan,llink,lsign;
    }
}
