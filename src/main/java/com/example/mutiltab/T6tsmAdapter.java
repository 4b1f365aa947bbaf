/*
 * Binds $-separated strings to rows of the ls_t6totalsignmem layout, showing fields 1 to 5 of each
 * entry in five TextViews. Row views are reused through a ViewHolder kept in the tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6tsmAdapter extends BaseAdapter {
        private String list[];
        private Context context;
        public T6tsmAdapter(Context context, String[] list) {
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
            // With limit -1, trailing empty fields survive as blanks. Each entry needs at least
            // six pieces or the reads below throw, and field 0 is ignored.
            String[] xqq=list[position].split("\\$", -1);
            String splay=xqq[1];
            String sday=xqq[2];
            String ssadr=xqq[3];
            String skadr=xqq[4];
            String szadr=xqq[5];
            //优化listview
            final ViewHolder holder ;
            //加载布局为一个视图  使用LayoutInflater的inflate()或者直接View的inflate()
            LayoutInflater inflater = LayoutInflater.from(context);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ls_t6totalsignmem, null);
                holder = new ViewHolder();
                holder.lplay = (TextView) convertView.findViewById(R.id.t1_ltsm_lplay);
                holder.ldate = (TextView) convertView.findViewById(R.id.t1_ltsm_ldate);
                holder.lsadr = (TextView) convertView.findViewById(R.id.t1_ltsm_lsadr);
                holder.lkadr = (TextView) convertView.findViewById(R.id.t1_ltsm_lkadr);
                // The fifth field, szadr, is shown in the view with id t1_ltsm_lqian, which is
                // held as lzadr.
                holder.lzadr = (TextView) convertView.findViewById(R.id.t1_ltsm_lqian);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Text and the 15 sp size are set again on each bind, so a recycled row never keeps
            // the previous entry's text.
            holder.lplay.setText(splay);        holder.lplay.setTextSize(15);
            holder.ldate.setText(sday);        holder.ldate.setTextSize(15);
            holder.lsadr.setText(ssadr);        holder.lsadr.setTextSize(15);
            holder.lkadr.setText(skadr);        holder.lkadr.setTextSize(15);
            holder.lzadr.setText(szadr);        holder.lzadr.setTextSize(15);
            return convertView;
        }
        class ViewHolder {
            TextView lplay,ldate,lsadr,lkadr,lzadr;
        }
    }
