/*
 * Binds '$'-separated sales records to rows of ls_t6tw_cons, one row per array entry. Inflated
 * rows are reused through a ViewHolder kept in the view tag. Fields 2 through 10 fill nine text
 * views, and fields 0 and 1 are not shown. The psel code passed in by T6twcons picks one amount
 * column to draw in blue, the same column for every row.
 */
package com.example.mutiltab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twcAdapter extends BaseAdapter {
    private String[] list;     /*数据项*/
    private Context context;
    /**
     * A type code from "1" to "6". Any other value leaves every column in its layout colour.
     */
    private String psel;

    public T6twcAdapter(Context context, String[] list, String ipsel) {
        this.context = context;
        this.list = list;
        this.psel = ipsel;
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
        String tname, tplay, tdate, tymoney, tinmoney, tdmoney, tfmoney, tcons, tdebt;
        // GUID$ID=BH$姓名$销售$日期$应收$实收$抵用券$促销奖$销售金额$余额
        String[] tget = list[position].split("\\$", -1);
        tname = tget[2];
        tplay = tget[3];
        tdate = tget[4];
        tymoney = tget[5];
        tinmoney = tget[6];
        tdmoney = tget[7];
        tfmoney = tget[8];
        tcons = tget[9];
        tdebt = tget[10];

        ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated and its views are looked up once. A recycled row reuses the holder
        // stored in its tag, so only the texts change per position.
        if (view == null) {
            view = inflater.inflate(R.layout.ls_t6tw_cons, null);
            vh = new ViewHolder();
            vh.lname = (TextView) view.findViewById(R.id.t6_twc_lname);
            vh.lplay = (TextView) view.findViewById(R.id.t6_twc_lplay);
            vh.ldate = (TextView) view.findViewById(R.id.t6_twc_ldate);
            vh.lymoney = (TextView) view.findViewById(R.id.t6_twc_lymoney);
            vh.linmoney = (TextView) view.findViewById(R.id.t6_twc_linmoney);
            vh.ldmoney = (TextView) view.findViewById(R.id.t6_twc_ldmoney);
            vh.lfmoney = (TextView) view.findViewById(R.id.t6_twc_lfmoney);
            vh.lcons = (TextView) view.findViewById(R.id.t6_twc_lcons);
            vh.ldebt = (TextView) view.findViewById(R.id.t6_twc_ldebt);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.lname.setText(tname);
        // setTextSize(float) takes sp units, so every field is drawn at 15sp.
        vh.lname.setTextSize(15);
        vh.lplay.setText(tplay);
        vh.lplay.setTextSize(15);
        vh.ldate.setText(tdate);
        vh.ldate.setTextSize(15);
        vh.lymoney.setText(tymoney);
        vh.lymoney.setTextSize(15);
        vh.linmoney.setText(tinmoney);
        vh.linmoney.setTextSize(15);
        vh.ldmoney.setText(tdmoney);
        vh.ldmoney.setTextSize(15);
        vh.lfmoney.setText(tfmoney);
        vh.lfmoney.setTextSize(15);
        vh.lcons.setText(tcons);
        vh.lcons.setTextSize(15);
        vh.ldebt.setText(tdebt);
        vh.ldebt.setTextSize(15);
        // Code 1 colours lymoney, 2 colours lcons, 3 colours ldebt, 4 colours linmoney, 5 colours
        // ldmoney and 6 colours lfmoney. psel is fixed for the adapter's lifetime, so recycled
        // rows get the same column coloured.
        if(psel.equals("1")){
            vh.lymoney.setTextColor(Color.BLUE);
        }else if(psel.equals("2")){
            vh.lcons.setTextColor(Color.BLUE);
        }else if(psel.equals("3")){
            vh.ldebt.setTextColor(Color.BLUE);
        }else if(psel.equals("4")){
            vh.linmoney.setTextColor(Color.BLUE);
        }else if(psel.equals("5")){
            vh.ldmoney.setTextColor(Color.BLUE);
        }else if(psel.equals("6")){
            vh.lfmoney.setTextColor(Color.BLUE);
        }

        return view;
    }
    /**
     * Caches the nine text views of one row so that getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        TextView lname;        //姓名(宝宝名称)
        TextView lplay;         //销售人员
        TextView ldate;          //日期
        TextView lymoney;      //应收
        TextView linmoney;     //实收
        TextView ldmoney;      //抵用金
        TextView lfmoney;      //优惠金
        TextView lcons;         //销售金额
        TextView ldebt;         //余额
    }
}
