/*
 * Feeds a ListView from an array of "$"-separated row strings and keeps a checked flag per row.
 * For each row, fields 1 to 3 are shown as name, type and phone, and field 0 is not displayed. The
 * flags live in a static map keyed by row position, so all instances share one map and each
 * constructor call resets it. Other code reads the flags through getIsSelected.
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

// 公海客户列表（T2basepub），行内容 KHBH$姓名$类型$电话，带复选框
public class T2pbuAdapter extends BaseAdapter {
    private String [] list;
    private Context context;
    /**
     * Static, so it is shared by every adapter of this class; after construction it holds one
     * entry for each position from 0 to list.length-1.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public T2pbuAdapter (Context context, String[] list){
        this.context = context;
        this.list=list;
        // Replaces the shared map, which drops any checks made through an earlier adapter.
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }
    /**
     * Every position starts as false, so get(position) in getView and in the click handler finds a
     * key for each row.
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
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        String[] tmplist;
        String sname,sspec,sphone;
        // Missing trailing fields become empty text: "a$b" gives name "b", type "" and phone "".
        tmplist=list[position].split("\\$");
        sname=tmplist.length>1?tmplist[1]:"";
        sspec=tmplist.length>2?tmplist[2]:"";
        sphone=tmplist.length>3?tmplist[3]:"";
        LayoutInflater inflater = LayoutInflater.from(context);//布局生成
        ViewHolder holder;//数据绑定类
        // Only a newly inflated row looks up its child views; a recycled row reuses the ViewHolder
        // stored in its tag.
        if(view==null) {//判断是否为空
            view = inflater.inflate(R.layout.ls_t2pbu, null);//每一行
            holder = new ViewHolder();//绑定组件
            holder.lname = (TextView) view.findViewById(R.id.t2_lpu_lname);
            holder.ltype = (TextView) view.findViewById(R.id.t2_lpu_ltype);
            holder.lphone = (TextView) view.findViewById(R.id.t2_lpu_lphone);
            holder.cb = (CheckBox) view.findViewById(R.id.t2_lpu_cb);
            view.setTag(holder);//绑定数据视图
        }else{
            holder = (ViewHolder) view.getTag();//获取数据
        }
        holder.lname.setText(sname);
        holder.lname.setTextSize(15);
        holder.ltype.setText(sspec);
        holder.ltype.setTextSize(15);
        sphone=sphone+" ";
        holder.lphone.setText(sphone);
        holder.lphone.setTextSize(15);
        //复选框单击，切换选中状态
        holder.cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is reattached on every getView call, so a recycled row toggles the
                // flag of its current position (true becomes false, false becomes true). It does
                // not toggle the position the row was first built for.
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        // This runs after the listener is attached. setChecked does not fire an OnClickListener,
        // so restoring a recycled row's state leaves the map unchanged.
        holder.cb.setChecked(getIsSelected().get(position));
        return view;
    }
    class ViewHolder{
        TextView lname;
        TextView ltype;
        TextView lphone;
        CheckBox cb;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the shared map; the click handler passes back the same map, so that call leaves the
     * reference as it was.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        T2pbuAdapter.isSelected = isSelected;
    }
}
