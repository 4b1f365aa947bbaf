/*
 * List adapter for an array of '$'-delimited strings, where each row shows a name, a date and a
 * product with its count. getView splits the entry for the row and fills three TextViews, reusing
 * inflated rows through a ViewHolder stored in the view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T5usAdapter extends BaseAdapter {
    //用来导入布局
    private Context context;
    /**
     * Each entry needs at least six '$'-separated fields; getView reads indexes 2 through 5.
     */
    private String[] list;

    public T5usAdapter(Context context, String[] list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取字符串的值
        String xstr=list[position];
        // The -1 limit keeps trailing empty fields, so "a$b$N$P$D$" still has six fields, with an
        // empty count at index 5.
        String[] strs=xstr.split("\\$", -1);
        String lname = strs[2] ;  //姓名
        String ldate= strs[4] ;  //日期
        String lproduct= strs[3] ;  //产品
        String lprodnum=strs[5];    //数量
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        // 如果缓存convertView为空，则需要创建View
        if (convertView == null) {
            // Inflated only when there is no recycled view; the holder saves findViewById lookups
            // when the view is reused.
            convertView = inflater.inflate(R.layout.ls_t5us, null);
            holder = new ViewHolder();
            // 得到各个控件的对象
            holder.lname = (TextView) convertView.findViewById(R.id.t5_lp_lname);
            holder.ldate = (TextView) convertView.findViewById(R.id.t5_lp_ldate);
            holder.lproduct = (TextView) convertView.findViewById(R.id.t5_lp_lproduct);
            convertView.setTag(holder);  // 绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();  // 取出ViewHolder对象
        }
        // 为View设置值
        holder.lname.setText(lname);
        holder.lname.setTextSize(15);
        // A trailing space is added to the date before it is shown.
        ldate+=" ";
        holder.ldate.setText(ldate);
        holder.ldate.setTextSize(15);
        // A product of exactly one space is shown as it is; any other product gets "×" and the
        // count, so "P" with count "3" shows "P×3".
        if(!lproduct.equals(" ")){
            lproduct+="×"+lprodnum;
        }
        holder.lproduct.setText(lproduct);
        holder.lproduct.setTextSize(15);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    class ViewHolder {
        TextView lname ;
        TextView ldate ;
        TextView lproduct ;

    }

}
