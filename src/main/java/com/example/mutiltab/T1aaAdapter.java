/*
 * Supplies ListView rows from an array of '$'-separated records, showing fields 2 to 5 of each
 * record in a four-text row. getView inflates ls_t1alt_add only for a new row and caches its text
 * views in a ViewHolder stored as the view's tag. On every call it rebinds all four texts, so a
 * recycled row never shows old values.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1aaAdapter  extends BaseAdapter{
    private  Context context;
    /**
     * Kept as passed in. getItem returns the raw record, and getItemId is simply the position.
     */
    private  String[] list;

    public  T1aaAdapter(Context context,String[] list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {  //返回list 数组长度，这样list中有几条数据就加载几行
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
        //通过LayoutInflater将ls_t1alt_add.xml转换为View，并且复值给newView
        String[] dt = list[position].split("\\$", -1);
        // The -1 limit in the split above keeps trailing empty fields. "a$b$c$d$e$" yields six
        // parts with dt[5] empty, whereas the default split would drop it and the index would
        // throw. Fields are read in the order 2, 4, 3, 5 into name, date, add and cl.
        String alname = dt[2];
        String aldate = dt[4];
        String aladd = dt[3];
        String alcl = dt[5];
        View newView;
        ViewHolder holder;
        //因为getView()返回的对象，adapter会自动赋值给ListView
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated and its holder attached with setTag. A recycled row returns that
        // holder through getTag in the else branch.
        if (convertView == null) {
            holder = new ViewHolder();
            newView  = inflater.inflate(R.layout.ls_t1alt_add, null);
            holder.lname = (TextView) newView.findViewById(R.id.t1_laa_lname);
            holder.ldate = (TextView) newView.findViewById(R.id.t1_laa_ldate);
            holder.ladd = (TextView) newView.findViewById(R.id.t1_laa_ladd);
            holder.lcl = (TextView)newView.findViewById(R.id.t1_laa_lcl);
            newView.setTag(holder);
        }else {
//如果缓存的view不为空，直接取出，然后从存放行布局里面取文本
            newView = convertView;
            holder = (ViewHolder) newView.getTag();
        }
        holder.lname.setText(alname);
        // setTextSize with a plain float uses scaled pixels, and the size is applied again on
        // every bind.
        holder.lname.setTextSize(15);
        holder.ldate.setText(aldate);
        holder.ldate.setTextSize(15);
        holder.ladd.setText(aladd);
        holder.ladd.setTextSize(15);
        holder.lcl.setText(alcl);
        holder.lcl.setTextSize(15);

        return newView;
    }

    class ViewHolder{
        TextView lname;
        TextView ldate;
        TextView ladd;
        TextView lcl;
    }
}
