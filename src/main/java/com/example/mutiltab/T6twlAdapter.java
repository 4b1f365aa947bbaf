/*
 * Binds '$'-separated contact records to rows of ls_t6tw_link, one row per array entry. Fields 1
 * to 6 go to the name, salesperson, phone, type, VIP and count views, and field 0 is not shown.
 * Rows are reused through a ViewHolder stored in the view tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twlAdapter extends BaseAdapter {
    private String[] list;     /*数据项*/
    private Context context;

    public T6twlAdapter(Context context, String[] list) {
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        String tname, tplay, tphone, ttype, tvip, tnum;
        // [0]为编号，其后依次为姓名、销售、电话、类型、VIP、次数
        String[] tget = list[position].split("\\$", -1);
        tname = tget[1];
        tplay = tget[2];
        tphone = tget[3];
        ttype = tget[4];
        tvip = tget[5];
        tnum = tget[6];

        T6twlAdapter.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Views are looked up only when a row is first inflated. Recycled rows take their holder
        // from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.ls_t6tw_link, null);
            vh = new T6twlAdapter.ViewHolder();
            vh.lname = (TextView) view.findViewById(R.id.t6_twl_lname);
            vh.lplay = (TextView) view.findViewById(R.id.t6_twl_lplay);
            vh.lphone = (TextView) view.findViewById(R.id.t6_twl_lphone);
            vh.ltype = (TextView) view.findViewById(R.id.t6_twl_ltype);
            vh.lvip = (TextView) view.findViewById(R.id.t6_twl_lvip);
            vh.lnum = (TextView) view.findViewById(R.id.t6_twl_lnum);
            view.setTag(vh);
        } else {
            vh = (T6twlAdapter.ViewHolder) view.getTag();
        }

        vh.lname.setText(tname);
        // setTextSize(float) uses sp units, so every field is drawn at 15sp.
        vh.lname.setTextSize(15);
        vh.lplay.setText(tplay);
        vh.lplay.setTextSize(15);
        vh.lphone.setText(tphone);
        vh.lphone.setTextSize(15);
        vh.ltype.setText(ttype);
        vh.ltype.setTextSize(15);
        vh.lvip.setText(tvip);
        vh.lvip.setTextSize(15);
        vh.lnum.setText(tnum);
        vh.lnum.setTextSize(15);

        return view;
    }
    /**
     * Caches the six text views of one row for reuse by getView.
     */
    class ViewHolder {
        TextView lname;        //姓名(宝宝名称)
        TextView lplay;         //销售人员
        TextView lphone;       //电话
        TextView ltype;        //类型
        TextView lvip;         //VIP
        TextView lnum;         //次数
    }
}
