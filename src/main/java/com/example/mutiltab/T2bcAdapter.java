/*
 * A list adapter turns comma-separated strings into rows with two lines of text, using fields 1 to
 * 5 of each string; field 0 is never shown. Rows are recycled through a ViewHolder stored as the
 * view's tag, so the TextViews are looked up only when a row is first inflated.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T2bcAdapter extends BaseAdapter {
    private String [] list;
    private Context context;
    public T2bcAdapter (Context context, String[] list){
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
        String sname,sspec,slje,scount,sunit;
        // Each entry needs at least six comma-separated fields or the index reads below throw.
        // split(",") with no limit drops trailing empty fields, so an entry that ends in an empty
        // unit comes back too short.
        tmplist=list[position].split(",");
        sname=tmplist[1];
        sspec=tmplist[2];
        slje=tmplist[3];
        scount=tmplist[4];
        sunit=tmplist[5];
        LayoutInflater inflater = LayoutInflater.from(context);//布局生成
        ViewHolder holder;//数据绑定类
        // A view is inflated only when the list offers no recycled row; otherwise the holder saved
        // in its tag is reused.
        if(view==null) {//判断是否为空
            view = inflater.inflate(R.layout.ls_t2con_lpro, null);//每一行
            holder = new ViewHolder();//绑定组件
            holder.lcp = (TextView) view.findViewById(R.id.t2_bco_lcp);
            holder.lje = (TextView) view.findViewById(R.id.t2_bco_lje);
            view.setTag(holder);//绑定数据视图
        }else{
            holder = (ViewHolder) view.getTag();//获取数据
        }
        String tmp="";
        // For example, "0,Tea,500ml,12.5,2,cup" shows "Tea×500ml…cup" and "12.5…2". A name that is
        // exactly one space is shown alone, without the other fields.
        if(!sname.equals(" ")){
            tmp+=sname+"×"+sspec+"…"+sunit;
        }else{
            tmp+=sname;
        }
        holder.lcp.setText(tmp);
        holder.lcp.setTextSize(15);
        tmp=slje+"…"+scount;
        holder.lje.setText(tmp);
        holder.lje.setTextSize(15);
        return view;
    }
    class ViewHolder{
        TextView lcp;
        TextView lje;
    }

}
