/*
 * Adapts "$"-separated row strings to list items showing three fields each, reusing row views
 * through a ViewHolder stored in the view's tag.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TmAdapter extends BaseAdapter {

    private Context context;
    private String[] list;

    public TmAdapter(Context context, String[] list) {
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
        // Fields 1 to 3 are shown, so each row needs at least four fields. The -1 limit keeps
        // trailing empties, so "x$y$z$" gives an empty date instead of throwing. Field 0 is not
        // displayed.
        String VF[] = LBFF.split("\\$", -1);
        String type = VF[1];
        String name = VF[2];
        String ldate = VF[3];

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewHolder holder;
        // Only new views are inflated and searched for their three TextViews; recycled views
        // return their holder from the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.ls_tm, null);
            holder = new ViewHolder();

            holder.ltype=(TextView) convertView.findViewById(R.id.tm_lp_ltype);
            holder.lname=(TextView) convertView.findViewById(R.id.tm_lp_lname);
            holder.ldate=(TextView) convertView.findViewById(R.id.tm_lp_ldate);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ltype.setText(type);
        holder.ltype.setTextSize(15);//设置字体大小

        holder.lname.setText(name);
        holder.lname.setTextSize(15);//设置字体大小

        holder.ldate.setText(ldate);
        holder.ldate.setTextSize(15);//设置字体大小

        return convertView;
    }

    class ViewHolder {
        TextView ltype,lname,ldate;
    }

}
