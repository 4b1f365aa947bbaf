/*
 * Maps each "$"-separated row string to a list item with six text fields, the last joining two
 * fields with "+". Inflated rows are reused through a ViewHolder stored in the view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twpAdapter extends BaseAdapter {

    private Context context;
    private String[] list;

    public T6twpAdapter(Context context, String[] list) {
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
        // The -1 limit keeps trailing empty fields, so "…$" endings still fill index 7. Each row
        // needs at least eight fields, otherwise the indexing below throws. Field 0 is not
        // displayed.
        String VF[] = LBFF.split("\\$", -1);
        String name = VF[1];
        String play = VF[2];
        String phone = VF[3];
        String place = VF[4];
        String opin = VF[5];
        String lno = VF[6];
        String lnc = VF[7];

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewHolder holder;
        // Inflation and the six lookups happen once per new view; a recycled view supplies its
        // holder through getTag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.ls_t6tw_plan, null);
            holder = new ViewHolder();


            holder.lname=(TextView) convertView.findViewById(R.id.t6_twp_lname);
            holder.lplay=(TextView) convertView.findViewById(R.id.t6_twp_lplay);
            holder.lphone=(TextView) convertView.findViewById(R.id.t6_twp_lphone);
            holder.ltype=(TextView) convertView.findViewById(R.id.t6_twp_ltype);
            holder.lvip=(TextView) convertView.findViewById(R.id.t6_twp_lvip);
            holder.lnum=(TextView) convertView.findViewById(R.id.t6_twp_lnum);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.lname.setText(name);
        holder.lname.setTextSize(15);//设置字体大小

        holder.lplay.setText(play);
        holder.lplay.setTextSize(15);//设置字体大小

        holder.lphone.setText(phone);
        holder.lphone.setTextSize(15);//设置字体大小

        // The place field goes into ltype and opin into lvip, so holder names do not match the
        // data they show.
        holder.ltype.setText(place);
        holder.ltype.setTextSize(15);//设置字体大小

        holder.lvip.setText(opin);
        holder.lvip.setTextSize(15);//设置字体大小

        // Two fields share one view: with lno "3" and lnc "2" the text is "3+2"; blank placeholder
        // fields give " + ".
        String LNUM=lno+"+"+lnc;
        holder.lnum.setText(LNUM);
        holder.lnum.setTextSize(15);//设置字体大小

        return convertView;
    }

    class ViewHolder {
        TextView lname,lplay,lphone,ltype,lvip,lnum;
    }

}
