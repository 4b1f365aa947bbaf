/*
 * Backs a list of checkable rows built from '$'-separated record strings: each row shows fields 2
 * to 6 of its record and a check box. The box state lives in a static map from row position to
 * Boolean. The constructor seeds that map for every position, getView binds recycled rows through
 * a ViewHolder and toggles the map entry on each box click, and getIsSelected exposes the map.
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

public class T1acAdapter extends BaseAdapter{
    private String []list;
    private Context context;

    /**
     * Because the map is static, building a new adapter replaces the map that every instance and
     * every getIsSelected caller sees.
     */
    public T1acAdapter(Context context,String []list,boolean bb){
        this.context=context;
        this.list=list;
        isSelected=new HashMap<Integer,Boolean>();
        initData(bb);
    }

    // 初始化isSelected的数据
    private void initData(boolean bb){
        // Keys are positions 0 to list.length-1, all set to bb; an empty array leaves the map
        // empty.
        for(int i=0; i<list.length;i++)
        {
            getIsSelected().put(i, bb);
        }
    }

    class ViewHolder{
        public TextView lname;
        public TextView lphone;
        public TextView ldate;
        public TextView lpro;
        public TextView ldsel;
        public CheckBox lsel;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int listpos) {
        return list[listpos];
    }

    @Override
    public long getItemId(int listpos) {
        return listpos;
    }

    @Override
    public View getView(int listpos, View allView, ViewGroup viewGroup) {
        ViewHolder holder;
        // 以$分隔的记录，第2~6项为显示字段
        String allstr=list[listpos];
        // The -1 limit keeps trailing empty fields, so "a$b$c$d$e$f$" still yields seven fields
        // with index 6 empty; a record with fewer than seven fields throws here.
        String [] temp=allstr.split("\\$", -1);
        final String khname=temp[2];
        final String khphone=temp[3];
        final String kdate=temp[4];
        final String kpro=temp[5];
        final String kdsel=temp[6];

        LayoutInflater inflater = LayoutInflater.from(context);
        // Only a fresh row is inflated and looked up; a recycled row brings its holder back from
        // its tag.
        if(allView == null){
            allView = inflater.inflate(R.layout.ls_tlalt_cus,null);
            holder = new ViewHolder();
            holder.lname=(TextView)allView.findViewById(R.id.t1_lac_lname);
            holder.lphone=(TextView)allView.findViewById(R.id.t1_lac_lphone);
            holder.ldate=(TextView)allView.findViewById(R.id.t1_lac_ldate);
            holder.lpro=(TextView)allView.findViewById(R.id.t1_lac_lpro);
            holder.ldsel=(TextView)allView.findViewById(R.id.t1_lac_ldsel);
            holder.lsel=(CheckBox) allView.findViewById(R.id.t1_lac_lsel);
            allView.setTag(holder);
        }else{
            holder = (ViewHolder)allView.getTag();
        }

        holder.lname.setText(khname);
        holder.lname.setTextSize(15);
        holder.lphone.setText(khphone);
        holder.lphone.setTextSize(15);
        holder.ldate.setText(kdate);
        holder.ldate.setTextSize(15);
        holder.lpro.setText(kpro);
        holder.lpro.setTextSize(15);
        holder.ldsel.setText(kdsel);
        holder.ldsel.setTextSize(15);

        // Set on every bind because a recycled box may have shown another position; each click
        // flips the entry for this listpos, e.g. true becomes false.
        holder.lsel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelected.get(listpos)) {  //是否选择,转换
                    isSelected.put(listpos, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(listpos, true);
                    setIsSelected(isSelected);
                }
            }
        });

        // 根据isSelected来设置checkbox的选中状况
        holder.lsel.setChecked(getIsSelected().get(listpos));

        return allView;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {

        return isSelected;

    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        T1acAdapter.isSelected = isSelected;
    }

    private static HashMap<Integer, Boolean> isSelected;
}
