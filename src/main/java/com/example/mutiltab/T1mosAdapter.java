/*
 * Binds an array of '$'-delimited strings to a list, one row per string. getView splits the row's
 * string and reuses a recycled row when it has one, otherwise inflating the month row layout. It
 * keeps the row's six TextViews in a ViewHolder stored as the view's tag and fills them from
 * fields 2 through 7 of the split.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1mosAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each entry must hold at least eight '$'-separated fields, or getView throws
     * ArrayIndexOutOfBoundsException; fields 0 and 1 are never shown.
     */
    private String[] list;

    public T1mosAdapter(Context context,String[] list){
        this.context=context;
        this.list=list;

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
        //展现列表视图
        String[] tmpStr=list[position].split("\\$", -1);
        // The split above uses limit -1, so trailing empty fields are kept: "a$b$c$d$e$f$g$" gives
        // eight fields, the last one empty, and tmpStr[7] is then "" rather than out of range.
        String t1_my_lname=tmpStr[2];
        String t1_my_ldate=tmpStr[3];
        String t1_my_lplay=tmpStr[4];
        String t1_my_ltype=tmpStr[5];
        String t1_my_lymon=tmpStr[6];
        String t1_my_linmon=tmpStr[7];

        LayoutInflater inflater=LayoutInflater.from(context);
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.ls_monthcons,null);
            holder=new ViewHolder();
            holder.lname=(TextView)convertView.findViewById(R.id.t1_lmos_lname);
            holder.ldate=(TextView)convertView.findViewById(R.id.t1_lmos_ldate);
            holder.lplay=(TextView)convertView.findViewById(R.id.t1_lmos_lplay);
            holder.ltype=(TextView)convertView.findViewById(R.id.t1_lmos_ltype);
            holder.lymon=(TextView)convertView.findViewById(R.id.t1_lmos_lymon);
            holder.linmon=(TextView)convertView.findViewById(R.id.t1_lmos_linmon);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups in the else branch.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.lname.setText(t1_my_lname);
        holder.lname.setTextSize(15);
        // A trailing space is appended to the date, type and last field before display, while the
        // other three are shown unchanged. The text size 15 is set on every bind, not only when
        // the row is inflated.
        t1_my_ldate=t1_my_ldate+" ";
        holder.ldate.setText(t1_my_ldate);
        holder.ldate.setTextSize(15);
        holder.lplay.setText(t1_my_lplay);
        holder.lplay.setTextSize(15);
        t1_my_ltype=t1_my_ltype+" ";
        holder.ltype.setText(t1_my_ltype);
        holder.ltype.setTextSize(15);
        holder.lymon.setText(t1_my_lymon);
        holder.lymon.setTextSize(15);
        t1_my_linmon=t1_my_linmon+" ";
        holder.linmon.setText(t1_my_linmon);
        holder.linmon.setTextSize(15);

        return convertView;
    }
    class ViewHolder{
        TextView lname;
        TextView ldate;
        TextView lplay;
        TextView ltype;
        TextView lymon;
        TextView linmon;
    }

}
