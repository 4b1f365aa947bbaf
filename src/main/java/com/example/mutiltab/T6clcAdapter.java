/*
 * Binds an array of dollar-separated record strings to list rows that show five text fields and a
 * checkbox. The constructor stores the array and fills a static map with false for every index.
 * getView splits the string for its position and either inflates the row layout or reuses a
 * recycled row through its ViewHolder tag. It then writes the texts and links the checkbox to that
 * position's map entry. Because the map is static, other code reads the checks through
 * getIsSelected, and constructing a new adapter replaces the map for every caller.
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

// 现金关联对应
public class T6clcAdapter extends BaseAdapter {
    private String[] list;
    private Context context;
    /**
     * Keyed by row index and shared by every instance, so the most recent constructor call decides
     * its contents.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public T6clcAdapter(Context context, String[] listStr){
        this.context = context; // 上下文参数，用于getView
        this.list = listStr;
        // The map is created before initData runs, because initData writes through getIsSelected,
        // which would otherwise return the previous map or null.
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }
    private void initData() {
        // Puts false for each index from 0 to length-1, so a later get(position) for a row inside
        // the array never unboxes a null.
        for(int i=0; i<list.length;i++) {
            getIsSelected().put(i,false);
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        String str_split = "\\$";
        // split takes a regex, so the dollar sign is escaped. For "a$Li$d1$x$Cash$100$-20", index
        // 1 is Li, 2 is d1, 4 is Cash, 5 is 100 and 6 is -20. Because split drops trailing empty
        // fields, a string with fewer than seven parts throws ArrayIndexOutOfBoundsException here.
        String[] join_info = list[position].split(str_split);
        String str_name = join_info[1];  // 姓名
        String str_gmdate = join_info[2];  // 游戏日期
        String str_type = join_info[4];  // 类型
        String str_ymoney = join_info[5];  // 有效金额
        String str_inmoney = join_info[6];  // 输赢金额

        LayoutInflater inflater = LayoutInflater.from(context);  // 布局加载器
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ls_cashlinkcon, null); // 声明单个list 引用对象
            holder = new ViewHolder(); // 用于保存View的结构容器（保存）
            // 找到list 各单项引用对象中的控件
            holder.lname = convertView.findViewById(R.id.t6clc_lname);
            holder.lgmdate =  convertView.findViewById(R.id.t6clc_lgmdate);
            holder.lstype =  convertView.findViewById(R.id.t6clc_lstype);
            holder.lymoney =  convertView.findViewById(R.id.t6clc_lymoney);
            holder.linmoney =  convertView.findViewById(R.id.t6clc_linmoney);
            holder.cb = convertView.findViewById(R.id.t6clc_cb);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置list 中各个控件的显示
        holder.lname.setText(str_name);  // 设置Name
        holder.lname.setTextSize(16);
        holder.lgmdate.setText(str_gmdate);  // 设置gmdate
        holder.lgmdate.setTextSize(16);
        holder.lstype.setText(str_type);  // 设置类型
        holder.lstype.setTextSize(16);
        holder.lymoney.setText(str_ymoney);  // 设置有效金额
        holder.lymoney.setTextSize(16);
        holder.linmoney.setText(str_inmoney);  // 设置输赢金额
        holder.linmoney.setTextSize(16);

        // 对每一个item 的CheckBox 设置单击事件
        holder.cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 此处需要判断按钮单击之前的状态，然后重新设置它的状态，因为点击之后要改变Ui 显示的状态
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        // 根据isSelected 来设置checkbox 的选中状况
        holder.cb.setChecked(getIsSelected().get(position));
        return convertView;
    }
    class ViewHolder{
        TextView lname;
        TextView lgmdate;
        TextView lstype;
        TextView lymoney;
        TextView linmoney;
        CheckBox cb;
    }

    /**
     * Returns the live map rather than a copy, so callers see and change the same entries the rows
     * use.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        T6clcAdapter.isSelected = isSelected;
    }
}
