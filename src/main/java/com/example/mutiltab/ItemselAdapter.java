/*
 * Shows a string array as rows with one checkbox each, and keeps the checked state per position in
 * a static map that callers read through getIsSelected once the user is done. Each row view is
 * inflated once and then reused through a holder stored in the view tag.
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

// 通用选择项列表（一行一项+复选框），用于T2baseeditis、T2basenewis、T2basequery、T2conponsel
public class ItemselAdapter extends BaseAdapter {
    private String[] list;
    private Context context;
    /**
     * Static, so every instance shares one map; each constructor replaces it, leaving the most
     * recently built adapter's state visible to callers.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public ItemselAdapter(Context context, String[] listStr){
        this.context = context;
        this.list = listStr;
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }
    /**
     * Starts every position unchecked, so get(position) never unboxes null for rows in range; an
     * empty array leaves the map empty.
     */
    private void initData() {
        for(int i=0; i<list.length;i++) {
            getIsSelected().put(i,false);
        }
    }
    @Override
    public int getCount() {
        return list.length;
    }
    @Override
    public Object getItem(int i) {
        return list[i];
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);  // 布局加载器
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ls_itemsel, null);
            holder = new ViewHolder();
            holder.lname = (TextView) convertView.findViewById(R.id.t2_lis_lname);
            holder.cb = (CheckBox) convertView.findViewById(R.id.t2_lis_cb);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示选择项
        holder.lname.setText(list[position]);
        holder.lname.setTextSize(15);

        // 复选框单击，切换选中状态
        holder.cb.setOnClickListener(new View.OnClickListener() {
            // Set again on each getView because a recycled row may now show another position; the
            // listener captures this call's position and only flips its map entry, e.g. true
            // becomes false.
            public void onClick(View view) {
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        // 根据isSelected设置复选框状态
        holder.cb.setChecked(getIsSelected().get(position));
        return convertView;
    }
    class ViewHolder{
        TextView lname;
        CheckBox cb;
    }

    /**
     * Returns the live map, so a caller's changes show up in the checkboxes the next time rows are
     * drawn.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        ItemselAdapter.isSelected = isSelected;
    }
}
