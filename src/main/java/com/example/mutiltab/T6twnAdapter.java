/*
 * Turns each "$"-separated row string into one list item with six text fields, reusing inflated
 * row views through a ViewHolder kept in the view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class  T6twnAdapter extends BaseAdapter {

    private Context context;
    private String[] list;

    public T6twnAdapter(Context context, String[] list) {
        this.context = context;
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
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        String LBFF = list[position];
        // The -1 limit keeps trailing empty fields, so a row ending in "$" still reaches index 6.
        // Each row needs at least seven fields or the indexing below throws. Field 0 is not
        // displayed.
        String VF[] = LBFF.split("\\$", -1);
        String type = VF[1];
        String name = VF[2];
        String phone = VF[3];
        String place = VF[4];
        String opin = VF[5];
        String lnum = VF[6];

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewHolder holder;
        // A new row view is inflated and its six TextViews looked up once; a recycled view gets
        // the same holder back from its tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.ls_t6tw_num, null);
            holder = new ViewHolder();

            holder.lname=(TextView) convertView.findViewById(R.id.t6_twn_lname);
            holder.lplay=(TextView) convertView.findViewById(R.id.t6_twn_lplay);
            holder.lphone=(TextView) convertView.findViewById(R.id.t6_twn_lphone);
            holder.ltype=(TextView) convertView.findViewById(R.id.t6_twn_ltype);
            holder.lvip=(TextView) convertView.findViewById(R.id.t6_twn_lvip);
            holder.lnum=(TextView) convertView.findViewById(R.id.t6_twn_lnum);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Field 1 goes into lname, field 2 into lplay, field 4 into ltype and field 5 into lvip,
        // so holder names do not follow the field order.
        holder.lname.setText(type);
        holder.lname.setTextSize(15);//设置字体大小

        holder.lplay.setText(name);
        holder.lplay.setTextSize(15);//设置字体大小

        holder.lphone.setText(phone);
        holder.lphone.setTextSize(15);//设置字体大小

        holder.ltype.setText(place);
        holder.ltype.setTextSize(15);//设置字体大小

        holder.lvip.setText(opin);
        holder.lvip.setTextSize(15);//设置字体大小

        holder.lnum.setText(lnum);
        holder.lnum.setTextSize(15);//设置字体大小

        return convertView;
    }

    class ViewHolder {
        TextView lname,lplay,lphone,ltype,lvip,lnum;
    }

}
