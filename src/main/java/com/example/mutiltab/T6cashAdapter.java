/*
 * Binds the expense rows from T6cash to list items. Each row is split on '$', and six of its
 * fields are shown in the ls_cash layout along with a status text derived from two flag fields.
 * Item views are reused through a ViewHolder kept in each view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6cashAdapter extends BaseAdapter {
    private String [] list;
    private Context context;
    public T6cashAdapter(Context pContext,String [] list) {
        this.context = pContext;
        // The array is held as given, not copied; T6cash builds a new adapter on each refresh
        // instead of changing this array.
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        String tmplist = list[position];
        // The -1 limit keeps trailing empty fields, so a row with eleven fields, like the blank
        // placeholder, still has index 10.
        String [] tmp = tmplist.split("\\$", -1);
        String m_id = tmp[1];
        String m_name = tmp[2];
        String m_title = tmp[3];
        String m_date = tmp[4];
        String m_type = tmp[5];
        String m_money = tmp[6];
        String m_start = tmp[7];
        String m_audit = tmp[10];
        // A field 7 of "0" means not started. Otherwise a field 10 of "0" gives the first-review
        // label and any other value gives the audited label, so fields 7="1" and 10="0" show 一审过.
        String m_state = "一审过";
        if (m_start.equals("0"))
            m_state = "未开始";
        else if (m_audit.equals("0"))
            m_state = "一审过";
        else
            m_state = "已审核";
        //初始化对象
        ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        // A view is inflated only when there is none to reuse. Its TextViews are looked up once
        // and cached in the tag, and every bind then resets their text and size.
        if (convertView == null) { //第一次初始化对象
            convertView = mInflater.inflate(R.layout.ls_cash, null);
            holder = new ViewHolder();
            holder.lname = (TextView) convertView.findViewById(R.id.t6_lp_lname);
            holder.ltype = (TextView) convertView.findViewById(R.id.t6_lp_ltype);
            holder.ltitle = (TextView) convertView.findViewById(R.id.t6_lp_ltitle);
            holder.ldate = (TextView) convertView.findViewById(R.id.t6_lp_ldate);
            holder.lmoney = (TextView) convertView.findViewById(R.id.t6_lp_lmoney);
            holder.lstate = (TextView) convertView.findViewById(R.id.t6_lp_lstate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lname.setText(m_name);
        holder.lname.setTextSize(15);
        holder.ltype.setText(m_type);
        holder.ltype.setTextSize(15);
        holder.ltitle.setText(m_title);
        holder.ltitle.setTextSize(15);
        holder.ldate.setText(m_date);
        holder.ldate.setTextSize(15);
        holder.lmoney.setText(m_money);
        holder.lmoney.setTextSize(15);
        holder.lstate.setText(m_state);
        holder.lstate.setTextSize(15);
        return convertView;
    }
    class ViewHolder {
        TextView lname;
        TextView ltype;
        TextView ltitle;
        TextView ldate;
        TextView lmoney;
        TextView lstate;
    }
}
