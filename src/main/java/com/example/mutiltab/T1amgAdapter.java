/*
 * Adapter that shows each $-separated message record in the ls_alt_msg row layout, putting fields
 * 1, 2 and 3 into three text views at size 15 and reusing row views through a ViewHolder tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1amgAdapter extends BaseAdapter {
    private Context  context;
    private String[] list;
    class ViewHolder {
        TextView  lplay;
        TextView  ldate;
        TextView  lms;
    }
    public T1amgAdapter(Context context,String[] list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        String tMSGPlay="";
        String tMSGDate="";
        String tMSGMS="";
        // The -1 limit keeps trailing empty fields, so "x$a$b$" still yields four entries; every
        // record needs at least four fields, and field 0 is not shown.
        String[] ckView=list[position].split("\\$", -1);
        tMSGPlay=ckView[1];
        tMSGDate=ckView[2];
        tMSGMS=ckView[3];
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated only when no recycled view is given; a recycled view already
        // carries its holder as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_alt_msg, null);
            holder = new ViewHolder();
            holder.lplay = (TextView)convertView.findViewById(R.id.t1_lmg_lplay);
            holder.ldate = (TextView)convertView.findViewById(R.id.t1_lmg_ldate);
            holder.lms = (TextView)convertView.findViewById(R.id.t1_lmg_lms);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lplay.setText(tMSGPlay);holder.lplay.setTextSize(15);
        holder.ldate.setText(tMSGDate);holder.ldate.setTextSize(15);
        holder.lms.setText(tMSGMS);holder.lms.setTextSize(15);
        return convertView;
    }
}
