/*
 * Adapter for a selectable list: each $-separated record fills four text views (fields 1 to 4) and
 * a checkbox in the ls_t1mon_cus layout. Check state lives in a static map from row position to
 * Boolean, which the constructor replaces and fills with one starting value, and which outside
 * code reads through getIsSelected. Because the map is static, it belongs to the most recently
 * built adapter, not to each instance.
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

public class T1mocAdapter extends BaseAdapter {
    private String[] list;
    private Context context;
    /**
     * Keyed by row positions 0 to list.length - 1; every key is present after construction, so get
     * returns a value for every shown row.
     */
    private static HashMap<Integer, Boolean> isSelected;
    class ViewHolder {
        TextView lname;
        TextView lphone;
        TextView ltype;
        TextView ldate;
        CheckBox lsel;
    }
    public T1mocAdapter(Context context, String[] list,boolean booleanACT) {
        this.context = context;
        this.list=list;

        // A new map is made on each construction, dropping any earlier adapter's selection.
        isSelected = new HashMap<Integer, Boolean>();
        initData(booleanACT);
    }

    private void initData(boolean booleanACT) {
        for (int i = 0; i < list.length; i++) {
            getIsSelected().put(i, booleanACT);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        String tMSGName="";
        String tMSGPhone="";
        String tMSGType="";
        String tMSGDate="";
        // With the -1 limit, trailing empty fields survive; each record needs at least five
        // fields.
        String[] ckView=list[position].split("\\$", -1);
        tMSGName=ckView[1];
        tMSGPhone=ckView[2];
        tMSGType=ckView[3];
        tMSGDate=ckView[4];
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t1mon_cus, null);
            holder = new ViewHolder();
            holder.lname = (TextView)convertView.findViewById(R.id.t1_lmoc_lname);holder.lphone = (TextView)convertView.findViewById(R.id.t1_lmoc_lphone);
            holder.ltype = (TextView)convertView.findViewById(R.id.t1_lmoc_ltype);holder.ldate = (TextView)convertView.findViewById(R.id.t1_lmoc_ldate);
            holder.lsel = (CheckBox)convertView.findViewById(R.id.t1_lmoc_lsel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lname.setText(tMSGName);holder.lname.setTextSize(15);holder.lphone.setText(tMSGPhone);holder.lphone.setTextSize(15);
        holder.ltype.setText(tMSGType);holder.ltype.setTextSize(15);holder.ldate.setText(tMSGDate);holder.ldate.setTextSize(15);

        // The listener is replaced on each bind so that its captured position matches the row now
        // shown in a recycled view; a click flips that position's entry.
        holder.lsel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });
        // The checkbox is set from the map on every bind, so a recycled view shows this row's
        // state rather than the previous row's.
        holder.lsel.setChecked(getIsSelected().get(position));

        return convertView;
    }
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
    /**
     * Replaces the map shared by every instance; the click handler passes the same map back.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        T1mocAdapter.isSelected = isSelected;
    }
}
