/*
 * Binds '$'-separated records to rows of ls_t6tw_mml. It shows fields 2 to 7 (name, salesperson,
 * date, stored value, sales total and the 幼儿账 amount) and skips fields 0 and 1. Rows are recycled
 * through a ViewHolder in the view tag, and the last column is always drawn blue.
 */
package com.example.mutiltab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twmAdapter extends BaseAdapter {
    private String[] list;     /*数据项*/
    private Context context;

    public T6twmAdapter(Context context, String[] list) {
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
        String tname, tplay, tdate, tmymoney, tcons, tml;
        // GUID$ID=BH$姓名$销售$日期$会员预存$销售金额$幼儿账
        String[] tget = list[position].split("\\$", -1);
        tname = tget[2];
        tplay = tget[3];
        tdate = tget[4];
        tmymoney = tget[5];
        tcons = tget[6];
        tml = tget[7];

        T6twmAdapter.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A row is inflated and its views looked up only when no recycled row is passed in.
        // Otherwise the holder comes from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.ls_t6tw_mml, null);
            vh = new T6twmAdapter.ViewHolder();
            vh.lname = (TextView) view.findViewById(R.id.t6_twm_lname);
            vh.lplay = (TextView) view.findViewById(R.id.t6_twm_lplay);
            vh.ldate = (TextView) view.findViewById(R.id.t6_twm_ldate);
            vh.lymoney = (TextView) view.findViewById(R.id.t6_twm_lymoney);
            vh.lcons = (TextView) view.findViewById(R.id.t6_twm_lcons);
            vh.lml = (TextView) view.findViewById(R.id.t6_twm_lml);
            view.setTag(vh);
        } else {
            vh = (T6twmAdapter.ViewHolder) view.getTag();
        }

        vh.lname.setText(tname);
        // setTextSize(float) uses sp units, so each field is drawn at 15sp.
        vh.lname.setTextSize(15);
        vh.lplay.setText(tplay);
        vh.lplay.setTextSize(15);
        vh.ldate.setText(tdate);
        vh.ldate.setTextSize(15);
        vh.lymoney.setText(tmymoney);
        vh.lymoney.setTextSize(15);
        vh.lcons.setText(tcons);
        vh.lcons.setTextSize(15);
        vh.lml.setText(tml);
        vh.lml.setTextSize(15);
        // Blue is applied on every bind, so recycled rows show the same colour in this column.
        vh.lml.setTextColor(Color.BLUE);

        return view;
    }
    /**
     * Caches the six text views of one row so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView lname;        //姓名(宝宝名称)
        TextView lplay;         //销售人员
        TextView ldate;        //日期
        TextView lymoney;      //会员储值
        TextView lcons;        //销售总额
        TextView lml;          //幼儿账
    }
}
