/*
 * Adapter that shows each $-separated record in the ls_monthlink row layout, with fields 2 to 6 in
 * five text views at size 15 and row views reused through a ViewHolder tag; fields 0 and 1 are not
 * shown.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1molAdapter extends BaseAdapter {
    private Context  context;
    private String[] list;
    class ViewHolder {
        TextView  lname;
        TextView  ldate;
        TextView  lplay;
        TextView  ltype;
        TextView  lms;
    }
    public T1molAdapter(Context context,String[] list) {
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
        String tMSGDate="";
        String tMSGName="";
        String tMSGType="";
        String tMSGPlay="";
        String tMSGMS="";
        // The -1 limit keeps trailing empty fields, so a seven-field record with an empty last
        // field still has index 6; fewer than seven fields throws.
        String[] ckView=list[position].split("\\$", -1);
        tMSGName=ckView[2];
        tMSGDate=ckView[3];
        tMSGPlay=ckView[4];
        tMSGType=ckView[5];
        tMSGMS=ckView[6];
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates only when no recycled view is given; otherwise the holder comes from the view's
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_monthlink, null);
            holder = new ViewHolder();
            holder.lname = (TextView)convertView.findViewById(R.id.t1_lmol_lname);holder.ldate = (TextView)convertView.findViewById(R.id.t1_lmol_ldate);
            holder.lplay = (TextView)convertView.findViewById(R.id.t1_lmol_lplay);holder.ltype = (TextView)convertView.findViewById(R.id.t1_lmol_ltype);
            holder.lms = (TextView)convertView.findViewById(R.id.t1_lmol_lms);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Date and type texts get one trailing space before display, e.g. a date "d" is shown as
        // "d ".
        holder.lname.setText(tMSGName);holder.lname.setTextSize(15);tMSGDate=tMSGDate+" ";
        holder.ldate.setText(tMSGDate);holder.ldate.setTextSize(15);
        holder.lplay.setText(tMSGPlay);holder.lplay.setTextSize(15);tMSGType=tMSGType+" ";
        holder.ltype.setText(tMSGType);holder.ltype.setTextSize(15);
        holder.lms.setText(tMSGMS);holder.lms.setTextSize(15);
        return convertView;
    }

}
