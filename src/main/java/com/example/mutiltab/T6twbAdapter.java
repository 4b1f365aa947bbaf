/*
 * Binds $-separated strings to rows of ls_t6tw_base, showing fields 1 to 6 of each entry in six
 * TextViews. Row views are reused through a ViewHolder stored in the tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twbAdapter extends BaseAdapter {
    private Context context;
    private String[] list;
    public T6twbAdapter(Context context, String[] s_l_tw) {
        this.context = context;
        this.list = s_l_tw;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each entry needs at least seven pieces. Limit -1 keeps trailing empty fields, so
        // "x$n$p$q$t$v$" still yields seven pieces with a blank last date. Field 0 is not shown.
        String[] xqq=list[position].split("\\$", -1);
        String sname=xqq[1];
        String slplay=xqq[2];
        String splay=xqq[3];
        String stype=xqq[4];
        String svip=xqq[5];
        String sdate=xqq[6];
        //优化listview
        final ViewHolder holder ;
        //加载布局为一个视图  使用LayoutInflater的inflate()或者直接View的inflate()
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t6tw_base, null);
            holder = new ViewHolder();
            holder.lname = (TextView) convertView.findViewById(R.id.t6_twb_lname);
            holder.lplay = (TextView) convertView.findViewById(R.id.t6_twb_lplay);
            holder.lphone = (TextView) convertView.findViewById(R.id.t6_twb_lphone);
            holder.ltype = (TextView) convertView.findViewById(R.id.t6_twb_ltype);
            holder.lvip = (TextView) convertView.findViewById(R.id.t6_twb_lvip);
            holder.ldate = (TextView) convertView.findViewById(R.id.t6_twb_ldate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and the 15 sp size are set on every bind, so reused rows show only the current
        // entry.
        holder.lname.setText(sname);        holder.lname.setTextSize(15);
        // Values are placed by field position: field 2 fills lplay and field 3 fills lphone,
        // whatever the locals slplay and splay are called.
        holder.lplay.setText(slplay);        holder.lplay.setTextSize(15);
        holder.lphone.setText(splay);        holder.lphone.setTextSize(15);
        holder.ltype.setText(stype);        holder.ltype.setTextSize(15);
        holder.lvip.setText(svip);        holder.lvip.setTextSize(15);
        holder.ldate.setText(sdate);        holder.ldate.setTextSize(15);
        return convertView;
    }
    class ViewHolder {
        TextView lname,lplay,lphone,ltype,lvip,ldate;
    }
}
