/*
 * Supplies ListView rows from '$'-separated records, showing field 1 and field 2 in the two texts
 * of ls_t1alt_bdc; field 0 is not shown. Each row view is inflated once, its text views are kept
 * in a ViewHolder set as the view's tag, and every getView call rebinds both texts.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1abdAdapter extends BaseAdapter {
    private  Context context;
    /**
     * Kept as passed in. getItem returns the raw record, and getItemId is the position.
     */
    private  String[] list;

    public T1abdAdapter(Context context, String[] list){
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
        //通过LayoutInflater将ls_t1alt_bdc.xml转换为View，并且复值给newView
        String[] dt = list[position].split("\\$", -1);
        // With the -1 limit in the split above, "x$y$" gives ["x", "y", ""], so dt[2] is empty
        // rather than out of range. A record needs at least two '$' characters.
        String alname = dt[1];
        String aldate = dt[2];
        View newView;
        ViewHolder holder;
        //因为getView()返回的对象，adapter会自动赋值给ListView
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only a new row is inflated. A recycled row already carries the holder set below and
        // reuses it through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            newView  = inflater.inflate(R.layout.ls_t1alt_bdc, null);
            holder.lcap = (TextView) newView.findViewById(R.id.t1_lbd_lcap);
            holder.ldate = (TextView) newView.findViewById(R.id.t1_lbd_ldate);
            newView.setTag(holder);
        }else {
//如果缓存的view不为空，直接取出，然后从存放行布局里面取文本
            newView = convertView;
            holder = (ViewHolder) newView.getTag();
        }
        // Both texts are set on every call, so a recycled row always shows the current record.
        holder.lcap.setText(alname);
        holder.lcap.setTextSize(15);
        holder.ldate.setText(aldate);
        holder.ldate.setTextSize(15);

        return newView;
    }

    class ViewHolder{
        TextView lcap;
        TextView ldate;
    }
}
