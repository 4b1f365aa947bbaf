/*
 * Binds $-separated scan records to rows that have seven text fields and a checkbox, and keeps
 * each row's checked state by position in a static map. The constructor rebuilds that map with
 * every position set to the given flag. The checkbox click handler flips the entry for its row,
 * and other code reads the choices through getIsSelected.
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

public class T6tslAdapter extends BaseAdapter {
    private String list[];
    private Context context;
    /**
     * The map is static, so all instances share one map, and creating a new adapter resets the
     * selection that getIsSelected returns for all of them.
     */
    private static HashMap<Integer,Boolean> isSelected;    //用来控制CheckBox的选中状况
    public T6tslAdapter(Context shareLogin, String[] lts, boolean b) {
        this.context = shareLogin;
        this.list = lts;
        isSelected=new HashMap<Integer,Boolean>();
        // This must run after list is set, because initData sizes the map from list.length and
        // creates entries for positions 0 to length-1.
        initData(b);
    }

    private void initData(boolean b){
        for (int i=0;i<list.length;i++) {
            getIsSelected().put(i,b);
        }
    }
    @Override
    public int getCount() {
        return list.length;//返回数组的长度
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fields 2 to 8 are shown, so each entry needs at least nine pieces. Fields 0 and 1 are
        // not displayed.
        String[] xqq=list[position].split("\\$", -1);
        String sresult=xqq[2];
        String sdid=xqq[3];
        String sname=xqq[4];
        String stime=xqq[5];
        String shdbh=xqq[6];
        String stype=xqq[7];
        String szpro=xqq[8];

        final ViewHolder holder ;
        //加载布局为一个视图  使用LayoutInflater的inflate()或者直接View的inflate()
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ls_t6totalscanlist, null);
            holder = new ViewHolder();
            holder.lresult = (TextView) convertView.findViewById(R.id.t3_lsl_lresult);
            holder.ldid = (TextView) convertView.findViewById(R.id.t3_lsl_ldid);
            holder.lname = (TextView) convertView.findViewById(R.id.t3_lsl_lname);
            holder.ltype = (TextView) convertView.findViewById(R.id.t3_lsl_ltype);
            holder.ltime = (TextView) convertView.findViewById(R.id.t3_lsl_ltime);
            holder.lhdbh = (TextView) convertView.findViewById(R.id.t3_lsl_lhdbh);
            holder.lzpro = (TextView) convertView.findViewById(R.id.t3_lsl_lzpro);
            holder.lsel = (CheckBox) convertView.findViewById(R.id.t3_lsl_lsel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lresult.setText(sresult);        holder.lresult.setTextSize(15);
        holder.ldid.setText(sdid);        holder.ldid.setTextSize(15);
        holder.lname.setText(sname);        holder.lname.setTextSize(15);
        holder.ltype.setText(stype);        holder.ltype.setTextSize(15);
        holder.ltime.setText(stime);        holder.ltime.setTextSize(15);
        holder.lhdbh.setText(shdbh);        holder.lhdbh.setTextSize(15);
        holder.lzpro.setText(szpro);        holder.lzpro.setTextSize(15);
        //复选框的初始化;
        holder.lsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxing the stored Boolean relies on the map holding this position, and
                // initData fills every position in the list.
                if (T6tslAdapter.getIsSelected().get(position)) {
                    T6tslAdapter.getIsSelected().put(position, false);
                    T6tslAdapter.setIsSelected(T6tslAdapter.getIsSelected());
                } else {
                    T6tslAdapter.getIsSelected().put(position, true);
                    T6tslAdapter.setIsSelected(T6tslAdapter.getIsSelected());
                }
            }
        });

        // setChecked does not fire the click listener, so restoring a recycled row's state here
        // leaves the map unchanged.
        holder.lsel.setChecked(getIsSelected().get(position));

        return convertView;
    }
    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }
    public static void setIsSelected(HashMap<Integer,Boolean> isSelected) {
        T6tslAdapter.isSelected = isSelected;
    }

    class ViewHolder {
        TextView lresult,ldid,lname,ltype,ltime,lhdbh,lzpro;
        CheckBox lsel;
    }
}
