/*
 * Backs a list of checkable rows, one per string of the form name_number, showing only the part
 * before the first underscore and keeping each row's ticked state in a static map keyed by
 * position. The constructor fills that map with false for every index. getView binds a new or
 * recycled row through its ViewHolder. The CheckBox click listener flips the row's map entry, and
 * callers read the choice back through getIsSelected.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

// 统计项目选择（项目名称_项目编号）
public class T6tpsAdapter extends BaseAdapter {
    private String[] list;
    private Context context;
    /**
     * Static, so building a second adapter replaces the map that getIsSelected hands out for every
     * caller; keys run from 0 to list.length-1.
     */
    private static HashMap<Integer, Boolean> isSelected;    //用来控制CheckBox的选中状况

    public T6tpsAdapter(Context context, String[] listStr){
        this.context = context; // 上下文参数，用于getView
        this.list = listStr;
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }
    private void initData() {
        for(int i=0; i<list.length;i++) {
            getIsSelected().put(i,false);   //初始全部不选
        }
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // For "A_01" split gives ["A", "01"] and only "A" is shown; a string with no "_" is shown
        // whole.
        String[] pro_info = list[position].split("_");
        String str_name = pro_info[0];  // 项目名称

        LayoutInflater inflater = LayoutInflater.from(context);  // 布局加载器
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t6tps, null); // 声明单个list 引用对象
            holder = new ViewHolder(); // 用于保存View的结构容器（保存）
            // 找到list 各单项引用对象中的控件
            holder.lname = (TextView) convertView.findViewById(R.id.t6_ltps_lname);
            holder.cb = (CheckBox) convertView.findViewById(R.id.t6_ltps_cb);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置项目名称
        holder.lname.setText(str_name);
        holder.lname.setTextSize(15);

        // 对每一个item 的CheckBox 设置单击事件
        holder.cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 根据单击之前的状态，重新设置它的状态
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                } else {
                    isSelected.put(position, true);
                }
            }
        });
        // 根据isSelected 来设置checkbox 的选中状况
        holder.cb.setChecked(getIsSelected().get(position));
        return convertView;
    }
    class ViewHolder{
        TextView lname;
        CheckBox cb;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
}
