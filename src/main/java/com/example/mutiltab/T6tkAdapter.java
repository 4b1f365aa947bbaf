/*
 * Display-only adapter that turns each dollar-separated record string into a row of six text
 * fields using the ls_t6totalchk layout. getView splits the string for its position, and either
 * reuses the row's cached ViewHolder or inflates a new row and caches its views in the tag. It
 * then writes the six values at text size 15. Unlike the checkbox adapters, it keeps no selection
 * state.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

// （存提对线）数据适配文件
public class T6tkAdapter extends BaseAdapter {
    private String[] list;
    private Context context;

    public T6tkAdapter(Context context, String[] listStr) {
        this.context = context; // 上下文参数，用于getView
        // The array must not be null, because getCount reads its length; an empty array yields an
        // empty list.
        this.list = listStr;
    }

    @Override
    public int getCount() {
        return list.length;// 子项总数， list列表长度
    }

    @Override
    public Object getItem(int i) {
        return list[i];// 返回i项内容
    }

    @Override
    public long getItemId(int i) {
        return i;// 获得i的下标
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        String str_split = "\\$";
        // The fields come from indexes 1 through 6, so each string needs at least seven parts
        // after split drops trailing empty ones. For "k$acct$Li$d$t$v1$m", the account is acct,
        // the name is Li and the phone column shows m.
        String[] join_info = list[position].split(str_split);
        String str_name = join_info[1];  // 账号
        String str_player = join_info[2];  // 姓名
        String str_date = join_info[3];  // 日期
        String str_type = join_info[4];  // 类型
        String str_vip = join_info[5];  // vip
        String str_photo = join_info[6];  // 手机

        LayoutInflater inflater = LayoutInflater.from(context);  // 布局加载器
        // Only new rows pay for the view lookups; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t6totalchk, null); // 声明单个list 引用对象
            holder = new ViewHolder(); // 用于保存View的结构容器（保存）
            // 找到list 各单项引用对象中的控件
            holder.lname = convertView.findViewById(R.id.t1_ltk_lname);
            holder.lplayer = convertView.findViewById(R.id.t1_ltk_lplayer);
            holder.ldate = convertView.findViewById(R.id.t1_ltk_ldate);
            holder.ltype = convertView.findViewById(R.id.t1_ltk_ltype);
            holder.lvip = convertView.findViewById(R.id.t1_ltk_lvip);
            holder.lphoto = convertView.findViewById(R.id.t1_ltk_lphoto);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置list 中各个控件的显示
        holder.lname.setText(str_name);  // 设置账号
        holder.lname.setTextSize(15);
        holder.lplayer.setText(str_player);  // 设置姓名
        holder.lplayer.setTextSize(15);
        holder.ldate.setText(str_date);  // 设置日期
        holder.ldate.setTextSize(15);
        holder.ltype.setText(str_type);  // 设置类型
        holder.ltype.setTextSize(15);
        holder.lvip.setText(str_vip);  // 设置VIP
        holder.lvip.setTextSize(15);
        holder.lphoto.setText(str_photo);  // 设置手机
        holder.lphoto.setTextSize(15);

        return convertView;
    }
    class ViewHolder{
        TextView lname;
        TextView lplayer;
        TextView ltype;
        TextView ldate;
        TextView lvip;
        TextView lphoto;
    }
}
