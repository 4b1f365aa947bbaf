/*
 * Turns each "$"-separated string into a row of five text views, skipping field 0 and showing
 * fields 1 to 5. Row views are inflated once and reused through a ViewHolder kept in the view's
 * tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T3taAdapter extends BaseAdapter {

    private String []list;
    private Context context;

    public T3taAdapter(Context context, String []list) {
        this.context=context;
        this.list=list;
    }

    //获得列表中选项数目
    @Override
    public int getCount() {
        return list.length;
    }

    //获得列表中的选项
    @Override
    public Object getItem(int i) {
        return list[i];
    }

    //获得选项的Id
    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs are unique only within one array.
        return i;
    }

    //获得选项视图
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String f2,f3,f4,f5,f6;
        // The -1 limit keeps trailing empty fields, so each entry needs at least six parts (five
        // "$"); for example "0$a$b$c$d$" gives six parts with f6 as "". Fewer than six parts
        // throws.
        String tid[]=list[i].split("\\$", -1);
        f2=tid[1];
        f3=tid[2];
        f4=tid[3];
        f5=tid[4];
        f6=tid[5];

        ViewHolder holder = null;
        //view是上移时被遮住的视图，可以重用
        if (view == null) {
            //加载布局
            view = LayoutInflater.from(context).inflate(R.layout.ls_t3ac, null);
            holder = new ViewHolder();
            holder.lname = (TextView) view.findViewById(R.id.t3_lp_lname);
            holder.ldate = (TextView) view.findViewById(R.id.t3_lp_ldate);
            holder.lscore = (TextView) view.findViewById(R.id.t3_lp_lscore);
            holder.lsmod = (TextView) view.findViewById(R.id.t3_lp_lsmod);
            holder.lhsta = (TextView) view.findViewById(R.id.t3_lp_lhsta);
            // The holder is stored on the view so later reuse skips the lookups.
            view.setTag(holder);
        } else {
            //上移时被遮住的视图，可以重用
            holder = (ViewHolder) view.getTag();
        }
        // f2 to f6 fill name, date, score, lsmod and lhsta in that order, each at size 15 in sp
        // units.
        holder.lname.setText(f2);
        holder.lname.setTextSize(15);
        holder.ldate.setText(f3);
        holder.ldate.setTextSize(15);
        holder.lscore.setText(f4);
        holder.lscore.setTextSize(15);
        holder.lsmod.setText(f5);
        holder.lsmod.setTextSize(15);
        holder.lhsta.setText(f6);
        holder.lhsta.setTextSize(15);
        return view;
    }

    class ViewHolder {
        TextView lname;     //名称
        TextView ldate;     //日期
        TextView lscore;
        TextView lsmod;
        TextView lhsta;
    }
}
