/*
 * Adapter that shows '$'-delimited strings as rows of the month share layout. getView splits each
 * string, reuses or inflates the row, keeps its four TextViews in a ViewHolder tag, and fills them
 * from fields 1 to 4.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T1mshAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry needs at least five '$'-separated fields, or getView throws
     * ArrayIndexOutOfBoundsException; field 0 is never displayed.
     */
    private String[] list;

    public T1mshAdapter(Context context,String[] list){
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
        // The split keeps trailing empties because of limit -1, so "a$b$c$d$" yields five fields
        // and tmpStr[4] is "".
        String t1_msh_lname=tmpStr[1];
        String t1_msh_ltype=tmpStr[2];
        String t1_msh_lplayer=tmpStr[3];
        String t1_msh_lshared=tmpStr[4];

        LayoutInflater inflater=LayoutInflater.from(context);
        ViewHolder holder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.ls_monthshare,null);
            holder=new ViewHolder();
            holder.lname=(TextView)convertView.findViewById(R.id.t1_lmsh_lname);;
            holder.ltype=(TextView)convertView.findViewById(R.id.t1_lmsh_ltype);
            holder.lplayer=(TextView)convertView.findViewById(R.id.t1_lmsh_lplayer);
            holder.lshared=(TextView)convertView.findViewById(R.id.t1_lmsh_lshared);
            convertView.setTag(holder);
        }else{
            // A recycled row already carries its holder, so the view lookups are not repeated.
            holder=(ViewHolder)convertView.getTag();
        }
        holder.lname.setText(t1_msh_lname);
        holder.lname.setTextSize(15);
        // The type and shared fields get a trailing space, while name and player are shown
        // unchanged. The text size 15 is reapplied on every bind.
        t1_msh_ltype=t1_msh_ltype+" ";
        holder.ltype.setText(t1_msh_ltype);
        holder.ltype.setTextSize(15);
        holder.lplayer.setText(t1_msh_lplayer);
        holder.lplayer.setTextSize(15);
        t1_msh_lshared=t1_msh_lshared+" ";
        holder.lshared.setText(t1_msh_lshared);
        holder.lshared.setTextSize(15);

        return convertView;
    }
    class ViewHolder{
        TextView lname;
        TextView ltype;
        TextView lplayer;
        TextView lshared;

    }
}
