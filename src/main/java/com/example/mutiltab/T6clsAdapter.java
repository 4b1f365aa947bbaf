/*
 * Binds an array of dollar-separated record strings to rows showing five text fields and a
 * checkbox, using the ls_cashlinkself layout. The constructor keeps the array and resets a static
 * map to false for every index. getView splits the string for its position, reuses the row's
 * cached ViewHolder or inflates and caches a new one, and fills in the texts. Each checkbox click
 * flips the position's entry in the map, and the map is reached statically through getIsSelected
 * and setIsSelected. Creating another instance replaces that map for everyone.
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

// 现金关联自有
public class T6clsAdapter extends BaseAdapter {
    private String[] list;
    private Context context;
    /**
     * A single map for the class, not one per adapter, holding one Boolean per row index.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public T6clsAdapter(Context context, String[] listStr){
        this.context = context; // 上下文参数，用于getView
        this.list = listStr;
        // The map must exist before initData, which fills it through the static getter.
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }
    private void initData() {
        // Seeds every index from 0 to length-1 with false, so get(position) in getView and in the
        // click handler always finds an entry for a valid row.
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
        T6clsAdapter.ViewHolder holder = null;
        String str_split = "\\$";
        // Splits on a literal dollar sign (escaped, since split takes a regex) and reads indexes 1
        // to 5. "a$Hall$acct$Deposit$t1$500" gives hall Hall, account acct, type Deposit, time t1
        // and amount 500. Fewer than six parts, counting trailing empty fields that split removes,
        // throws ArrayIndexOutOfBoundsException.
        String[] join_info = list[position].split(str_split);
        String str_lplay = join_info[1];  // 游戏大厅
        String str_ltitle = join_info[2];  // 账号
        String str_ltype = join_info[3];  // 类型
        String str_ldate = join_info[4];  // 时间
        String str_lcmoney = join_info[5];  // 存取金额

        LayoutInflater inflater = LayoutInflater.from(context);  // 布局加载器
        // Only a newly inflated row looks up its child views; a recycled row gets them from the
        // tag set below.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ls_cashlinkself, null); // 声明单个list 引用对象
            holder = new T6clsAdapter.ViewHolder(); // 用于保存View的结构容器（保存）
            // 找到list 各单项引用对象中的控件
            holder.lplay = convertView.findViewById(R.id.t6cls_lplay);
            holder.ltitle =  convertView.findViewById(R.id.t6cls_ltitle);
            holder.ltype =  convertView.findViewById(R.id.t6cls_ltype);
            holder.ldate =  convertView.findViewById(R.id.t6cls_ldate);
            holder.lcmoney =  convertView.findViewById(R.id.t6cls_lcmoney);
            holder.cb = convertView.findViewById(R.id.t6cls_cb);
            convertView.setTag(holder);
        }else{
            holder = (T6clsAdapter.ViewHolder) convertView.getTag();
        }
        // 设置list 中各个控件的显示
        holder.lplay.setText(str_lplay);  // 设置大厅
        holder.lplay.setTextSize(16);
        holder.ltitle.setText(str_ltitle);  // 设置账号
        holder.ltitle.setTextSize(16);
        holder.ltype.setText(str_ltype);  // 设置类型
        holder.ltype.setTextSize(16);
        holder.ldate.setText(str_ldate);  // 设置时间
        holder.ldate.setTextSize(16);
        holder.lcmoney.setText(str_lcmoney);  // 设置存取金额
        holder.lcmoney.setTextSize(16);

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
        TextView lplay;
        TextView ltitle;
        TextView ltype;
        TextView ldate;
        TextView lcmoney;
        CheckBox cb;
    }

    /**
     * Gives direct access to the shared map, so outside code can read which rows are checked after
     * the user is done.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        T6clsAdapter.isSelected = isSelected;
    }
}
