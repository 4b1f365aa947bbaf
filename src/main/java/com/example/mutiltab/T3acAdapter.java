/*
 * Binds an array of $-separated records to rows, each with three text fields and a checkbox. Each
 * row's checked state is kept in a map keyed by position. The map is static, so all adapter
 * instances share it and each constructor call replaces it; outside code reads it through
 * getIsSelected.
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

public class T3acAdapter extends BaseAdapter {

    private Context context; //运行上下文  
    private String[] list;
    private static HashMap<Integer,Boolean> isSelected;  

    public T3acAdapter(Context context, String[] cl, boolean st)   
    {   
        this.context = context;   
        this.list = cl;
        isSelected = new HashMap<Integer,Boolean>(); 
        initData(st);
    }   

    /**
     * Puts the same starting state st at every position, so getView can unbox get(position) for
     * any row.
     */
    private void initData(boolean st){  
	    for (int i=0; i < list.length; i++) {  
	        getIsSelected().put(i,st);  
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

        // Limit -1 keeps trailing empty fields. Fields 1 to 3 are shown and field 0 is not, so
        // "a$b$c$d" shows b, c and d. A record with fewer than four fields throws.
        String [] strlist = list[position].split("\\$", -1);
        String lname = strlist[1];
        String lcl = strlist[2];
        String ldeal = strlist[3];
        
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
		// Rows are recycled: a view is inflated only when none is passed in, and the holder stored
		// in its tag avoids repeated lookups.
		if (convertView == null) {
            //使用自定义的ls_t3actcus作为Layout  
            convertView = inflater.inflate(R.layout.ls_t3actcus, null);
            //初始化组件  
            holder = new ViewHolder();  
            
            holder.lname = (TextView)convertView.findViewById(R.id.t3_lcus_lname);
            holder.lcl = (TextView)convertView.findViewById(R.id.t3_lcus_lcl);
            holder.ldeal =(TextView)convertView.findViewById(R.id.t3_lcus_ldeal);
            holder.cb = (CheckBox) convertView.findViewById(R.id.t3_lcus_cb);  
            convertView.setTag(holder);
        }  
		else {
            holder = (ViewHolder) convertView.getTag();  
        }
		
        //设置各TextView的文字和字号  
		holder.lname.setText(lname);  
		holder.lname.setTextSize(15);
		holder.lcl.setText(lcl);  
		holder.lcl.setTextSize(15);
		holder.ldeal.setText(ldeal);
		holder.ldeal.setTextSize(15);

		//监听checkBox并根据原来的状态来设置新的状态  
		holder.cb.setOnClickListener(new View.OnClickListener() {
			@Override  
			public void onClick(View v) {
				if (isSelected.get(position)) {   
					isSelected.put(position, false);   
					setIsSelected(isSelected);   
					} 
				else {   
					isSelected.put(position, true);   
					setIsSelected(isSelected);   
				}   
				} 
		}); 
		// The checked state comes from the map rather than the recycled view, so a tick does not
		// move to another row on scroll.
		holder.cb.setChecked(getIsSelected().get(position));
		return convertView;
	}
    class ViewHolder {   
        TextView lname;
        TextView lcl;
        TextView ldeal;
        CheckBox cb;   
    }   
    public static HashMap<Integer,Boolean> getIsSelected() {   
        return isSelected;   
        }   
    public static void setIsSelected(HashMap<Integer,Boolean> isSelected) {   
        T3acAdapter.isSelected = isSelected;   
        }
}
