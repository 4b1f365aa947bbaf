/*
 * Shows a dialog-sized screen where the user picks an entry from a server-supplied type list, then
 * fills up to nine rows that each pair a product with a quantity, and returns those rows as one
 * encoded string. onCreate fetches the type list over HTTP, using session values from MyApp, and
 * fills the type spinner. Choosing a type fetches that type's rule data, which refills all nine
 * product spinners, resets every quantity to 1 and shows as many rows as the rule requires. The OK
 * handler reads the visible rows and builds a result only if exactly that many rows are filled,
 * then hands it back through setResult. Network failures open Mymsg with a message from MyApp,
 * while failures inside the listeners are only printed.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * The type listener writes the parsed fields below and the OK listener reads them, so the OK
 * handler depends on a type having been processed first.
 */
public class T2baseconsctype extends Activity{	
	private MyApp tmpApp;

	/**
	 * Customer key read from MyApp in onCreate and sent as the KHBH query parameter.
	 */
	private String khbh;
	/**
	 * Items of the type spinner, expected in name_id form; the part after the first underscore is
	 * sent as PAID.
	 */
	private String[] s_ctype;
	/**
	 * The ;-separated segments of the last rule response.
	 */
	private String[] blist;
	
	/**
	 * Required row count, taken from the first value of the "[1" segment; "0" means only row 1 is
	 * shown.
	 */
	private String pnum="0";
	/**
	 * Second value of the "[1" segment, copied unchanged into every result entry; it stays "100"
	 * until a rule sets it.
	 */
	private String pbl="100";	
	/**
	 * These four lists come from segments "[1" to "[4". prolist fills the product spinners, and
	 * prilist and scolist are read at the same position as the selected product, so they must be
	 * at least as long as prolist.
	 */
	private String[] parlist;
	private String[] prolist;
	private String[] prilist;
    private String[] scolist;
	
	private Spinner t2_ctype;
	private Spinner t2_spin1;
	private Spinner t2_spin2;
	private Spinner t2_spin3;
	private Spinner t2_spin4;
	private Spinner t2_spin5;
	private Spinner t2_spin6;
	private Spinner t2_spin7;
	private Spinner t2_spin8;
	private Spinner t2_spin9;
	
	private EditText t2_edit1;
	private EditText t2_edit2;
	private EditText t2_edit3;
	private EditText t2_edit4;
	private EditText t2_edit5;
	private EditText t2_edit6;
	private EditText t2_edit7;
	private EditText t2_edit8;
	private EditText t2_edit9;
	
	private LinearLayout t2_lay2;
	private LinearLayout t2_lay3;
	private LinearLayout t2_lay4;
	private LinearLayout t2_lay5;
	private LinearLayout t2_lay6;
	private LinearLayout t2_lay7;
	private LinearLayout t2_lay8;
	private LinearLayout t2_lay9;

	private Button btn_cancel;
	private Button btn_add;
	
	/**
	 * Integer form of pnum; the OK handler requires exactly this many filled rows.
	 */
	private int rnum=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_t2baseconsctype);
		
		// Sizes the window to 95% of the display width and 60% of its height, with the background
		// dimmed; for example, a 1080x1920 display gives 1026x1152.
		Display d = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes(); 
		p.width = (int) (d.getWidth() * 0.95);  
        p.height = (int) (d.getHeight() * 0.6);  
        p.alpha = 1.0f;  
        p.dimAmount = 0.6f;  
        getWindow().setAttributes(p);
        // A touch outside the dialog does not close it, so stray taps do not discard the entries.
        setFinishOnTouchOutside(false);
        
		// The customer key, server address, codes and tokens used by both requests are all read
		// from this MyApp instance.
		tmpApp=(MyApp)getApplication();
		khbh=tmpApp.PGetKHBH();	
	    String tmpstr="";
	    
	    try {
	    	// This call blocks until the request returns. An empty reply still yields one empty
	    	// spinner item, because splitting "" on a comma gives a single empty string.
	    	tmpstr=WebGetBaseCon(khbh);
	    	
    		s_ctype=tmpstr.split(",");
			t2_ctype=(Spinner)findViewById(R.id.t2_bct_ctype);
			ArrayAdapter<String> adapter_ctype=new ArrayAdapter<String>(this,R.layout.font_spinner,s_ctype);
			t2_ctype.setAdapter(adapter_ctype);
			
			// Until a type is loaded, every product spinner holds this single placeholder item,
			// and all nine share one adapter.
			tmpstr="无";
			prolist=tmpstr.split(",");			
			t2_spin1=(Spinner)findViewById(R.id.t2_bct_spin1);
			ArrayAdapter<String> adapterpro1=new ArrayAdapter<String>(this,R.layout.font_spinner,prolist);
			t2_spin1.setAdapter(adapterpro1);
			t2_spin2=(Spinner)findViewById(R.id.t2_bct_spin2);
			t2_spin2.setAdapter(adapterpro1);
			t2_spin3=(Spinner)findViewById(R.id.t2_bct_spin3);
			t2_spin3.setAdapter(adapterpro1);
			t2_spin4=(Spinner)findViewById(R.id.t2_bct_spin4);
			t2_spin4.setAdapter(adapterpro1);
			t2_spin5=(Spinner)findViewById(R.id.t2_bct_spin5);
			t2_spin5.setAdapter(adapterpro1);
			t2_spin6=(Spinner)findViewById(R.id.t2_bct_spin6);
			t2_spin6.setAdapter(adapterpro1);
			t2_spin7=(Spinner)findViewById(R.id.t2_bct_spin7);
			t2_spin7.setAdapter(adapterpro1);
			t2_spin8=(Spinner)findViewById(R.id.t2_bct_spin8);
			t2_spin8.setAdapter(adapterpro1);
			t2_spin9=(Spinner)findViewById(R.id.t2_bct_spin9);
			t2_spin9.setAdapter(adapterpro1);

			// Each quantity starts at 1, so a row counts as filled unless the user clears it or
			// enters 0.
			t2_edit1=(EditText)findViewById(R.id.t2_bct_edit1);
			t2_edit1.setText("1");
			t2_edit2=(EditText)findViewById(R.id.t2_bct_edit2);
			t2_edit2.setText("1");
			t2_edit3=(EditText)findViewById(R.id.t2_bct_edit3);
			t2_edit3.setText("1");
			t2_edit4=(EditText)findViewById(R.id.t2_bct_edit4);
			t2_edit4.setText("1");
			t2_edit5=(EditText)findViewById(R.id.t2_bct_edit5);
			t2_edit5.setText("1");
			t2_edit6=(EditText)findViewById(R.id.t2_bct_edit6);
			t2_edit6.setText("1");
			t2_edit7=(EditText)findViewById(R.id.t2_bct_edit7);
			t2_edit7.setText("1");
			t2_edit8=(EditText)findViewById(R.id.t2_bct_edit8);
			t2_edit8.setText("1");
			t2_edit9=(EditText)findViewById(R.id.t2_bct_edit9);
			t2_edit9.setText("1");
			
	    } catch (Exception e) {	    	
			// This branch runs if a view lookup or adapter setup throws; returning here means none
			// of the listeners below get attached.
			String mymsg=tmpApp.PGetMsgStart();				
			Intent icl=new Intent();
			icl.putExtra("MMSG", mymsg);
			icl.setClass(T2baseconsctype.this, Mymsg.class);
			startActivityForResult(icl,400);
	    	return;	    	
	    }
	    
	    // A Spinner reports its initial selection once laid out, so this handler normally also
	    // runs for the first type without any user action.
	    t2_ctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long id) {	
				try {
				    String proid="";
				    // Type items are split on "_", so "Promo_12" gives id "12"; an item without an
				    // underscore leaves the id empty, and the handler returns without fetching.
				    String paiarr[]=t2_ctype.getSelectedItem().toString().split("_");
				    if(paiarr.length>1){
				    	proid=paiarr[1];
				    }
				    if(proid.equals("")) return;				    

					// The rule data comes back as segments separated by ";", each starting with
					// "[" and a digit from 1 to 4 that names its role.
					String parstr=WebGetTypeCon(proid);
				    blist=parstr.split(";");
				    
				    String par1="";
				    String par2="";
				    String par3="";
				    String par4="";
				    
				    String tmpstr="";
				    // Only the first two characters are compared, so a later segment with the same
				    // tag replaces an earlier one, and any other tag is ignored.
				    for(int i=0;i<blist.length;i++){
	   				     tmpstr=blist[i].substring(0, 2);
					     if(tmpstr.equals("[1")){
			             	   par1=blist[i];
						 } 
					     if(tmpstr.equals("[2")){
			             	   par2=blist[i];
						 } 
					     if(tmpstr.equals("[3")){
			             	   par3=blist[i];
						 } 
					     if(tmpstr.equals("[4")){
			             	   par4=blist[i];
						 } 
				    }
				    
				    // Drops the three-character prefix and the final character, so "[1:3,100]"
				    // becomes "3,100". A segment that never arrived is still "" here, so this
				    // throws and the catch below ends the handler.
				    par1=par1.substring(3, par1.length()-1);
				    par2=par2.substring(3, par2.length()-1);
				    par3=par3.substring(3, par3.length()-1);
				    par4=par4.substring(3, par4.length()-1);
				    
					// For "3,100", parlist is {"3","100"}, so pnum becomes "3" and pbl becomes
					// "100".
					parlist=par1.split(",");
					prolist=par2.split(",");
					prilist=par3.split(",");
  				    scolist=par4.split(",");
					
					// A fresh adapter replaces the placeholder list in all nine spinners, so every
					// row offers the same products and any earlier choice goes back to the first
					// item.
					t2_spin1=(Spinner)findViewById(R.id.t2_bct_spin1);
					ArrayAdapter<String> adapterpro1=new ArrayAdapter<String>(T2baseconsctype.this,R.layout.font_spinner,prolist);
					t2_spin1.setAdapter(adapterpro1);
					t2_spin2=(Spinner)findViewById(R.id.t2_bct_spin2);
					t2_spin2.setAdapter(adapterpro1);
					t2_spin3=(Spinner)findViewById(R.id.t2_bct_spin3);
					t2_spin3.setAdapter(adapterpro1);
					t2_spin4=(Spinner)findViewById(R.id.t2_bct_spin4);
					t2_spin4.setAdapter(adapterpro1);
					t2_spin5=(Spinner)findViewById(R.id.t2_bct_spin5);
					t2_spin5.setAdapter(adapterpro1);
					t2_spin6=(Spinner)findViewById(R.id.t2_bct_spin6);
					t2_spin6.setAdapter(adapterpro1);
					t2_spin7=(Spinner)findViewById(R.id.t2_bct_spin7);
					t2_spin7.setAdapter(adapterpro1);
					t2_spin8=(Spinner)findViewById(R.id.t2_bct_spin8);
					t2_spin8.setAdapter(adapterpro1);
					t2_spin9=(Spinner)findViewById(R.id.t2_bct_spin9);
					t2_spin9.setAdapter(adapterpro1);
					
					// Quantities are reset to 1 on every type change, including rows that stay
					// hidden.
					t2_edit1=(EditText)findViewById(R.id.t2_bct_edit1);
					t2_edit1.setText("1");
					t2_edit2=(EditText)findViewById(R.id.t2_bct_edit2);
					t2_edit2.setText("1");
					t2_edit3=(EditText)findViewById(R.id.t2_bct_edit3);
					t2_edit3.setText("1");
					t2_edit4=(EditText)findViewById(R.id.t2_bct_edit4);
					t2_edit4.setText("1");
					t2_edit5=(EditText)findViewById(R.id.t2_bct_edit5);
					t2_edit5.setText("1");
					t2_edit6=(EditText)findViewById(R.id.t2_bct_edit6);
					t2_edit6.setText("1");
					t2_edit7=(EditText)findViewById(R.id.t2_bct_edit7);
					t2_edit7.setText("1");
					t2_edit8=(EditText)findViewById(R.id.t2_bct_edit8);
					t2_edit8.setText("1");
					t2_edit9=(EditText)findViewById(R.id.t2_bct_edit9);
					t2_edit9.setText("1");
										
					if(parlist.length>0){
						   pnum=parlist[0];
						   pbl=parlist[1];
					}
					
					// Rows 2 to 9 are hidden first, so switching to a type with fewer rows does
					// not leave extra rows visible from the previous type.
					for(int lay : new int[]{R.id.t2_bct_lay2,R.id.t2_bct_lay3,R.id.t2_bct_lay4,R.id.t2_bct_lay5,R.id.t2_bct_lay6,R.id.t2_bct_lay7,R.id.t2_bct_lay8,R.id.t2_bct_lay9}) findViewById(lay).setVisibility(View.GONE);
					// With pnum "3", rnum is 3 and rows 2 and 3 are shown next to row 1, which is
					// always visible. A non-numeric pnum throws and is caught below.
					if(!pnum.equals("0")){
						rnum=Integer.parseInt(pnum);		    
					    if(rnum>=2) {
						     t2_lay2=(LinearLayout)findViewById(R.id.t2_bct_lay2);
						     t2_lay2.setVisibility(View.VISIBLE);
					    }			
					    if(rnum>=3) {
						     t2_lay3=(LinearLayout)findViewById(R.id.t2_bct_lay3);
						     t2_lay3.setVisibility(View.VISIBLE);
						}
					    if(rnum>=4) {
						     t2_lay4=(LinearLayout)findViewById(R.id.t2_bct_lay4);
						     t2_lay4.setVisibility(View.VISIBLE);
						}
					    if(rnum>=5) {
						     t2_lay5=(LinearLayout)findViewById(R.id.t2_bct_lay5);
						     t2_lay5.setVisibility(View.VISIBLE);
					    }			
					    if(rnum>=6) {
						     t2_lay6=(LinearLayout)findViewById(R.id.t2_bct_lay6);
							 t2_lay6.setVisibility(View.VISIBLE);
						}
					    if(rnum>=7) {
						     t2_lay7=(LinearLayout)findViewById(R.id.t2_bct_lay7);
																 t2_lay7.setVisibility(View.VISIBLE);
						}
					    if(rnum>=8) {
						     t2_lay8=(LinearLayout)findViewById(R.id.t2_bct_lay8);
							 t2_lay8.setVisibility(View.VISIBLE);
						}
					    if(rnum>=9) {
						     t2_lay9=(LinearLayout)findViewById(R.id.t2_bct_lay9);
							 t2_lay9.setVisibility(View.VISIBLE);
						}
					}
				}catch(Exception e){
					// Failures while loading or parsing a type are only printed, leaving the
					// spinners and rows in whatever state they had reached.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
	     });
	    
	    btn_add=(Button)findViewById(R.id.t2_bct_ok);
        btn_add.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try {
				   // The keyboard is hidden before the rows are read, so it is already gone if
				   // Mymsg opens or the dialog finishes.
				   hideKeyboard(v);
				   String newval="";	
				   String proinfo="";
				   String tmpid="";
				   String temstr="";
				   String[] temarr;
				   String tmpnum="";
				   String valst="";
				   int prosum=0;
				   int selpro=0;
				   
				   // Row 1 is always read, while rows 2 to 9 are read only while visible, so
				   // hidden rows never count toward the total.
				   t2_spin1=(Spinner)findViewById(R.id.t2_bct_spin1);
				   proinfo=t2_spin1.getSelectedItem().toString();
				   selpro=t2_spin1.getSelectedItemPosition();
				   // A product item such as "A_5" splits into name "A" and id "5"; any parts after
				   // a second underscore are ignored.
				   temarr=proinfo.split("_");
				   // without "_" the whole item text is used as the id
				   tmpid=proinfo;
				   if(temarr.length>1){
					   tmpid=temarr[1];
					   temstr=temarr[0];
				   }
				   t2_edit1=(EditText)findViewById(R.id.t2_bct_edit1);
				   tmpnum=t2_edit1.getText().toString();
				   // An empty quantity counts as 0, which leaves the row out of the result.
				   if(tmpnum.equals("")) tmpnum="0";
				   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
					   prosum++;
					   // Each filled row becomes id$qty$pbl$name$pri$sco. For example, item "A_5"
					   // at position 0 with quantity 2, pbl "100", prilist[0] "9" and scolist[0]
					   // "3" gives "5$2$100$A$9$3".
					   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
					   valst=newval;
				   }
				   
				   // Follows the same steps as row 1, except that the entry is appended after an
				   // underscore to those already collected.
				   t2_lay2 = (LinearLayout) findViewById(R.id.t2_bct_lay2);
				   if(t2_lay2.getVisibility()==View.VISIBLE){
					   t2_spin2=(Spinner)findViewById(R.id.t2_bct_spin2);
					   proinfo=t2_spin2.getSelectedItem().toString();
					   selpro=t2_spin2.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit2=(EditText)findViewById(R.id.t2_bct_edit2);
					   tmpnum=t2_edit2.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   // Rows 3 to 9 repeat the row 2 steps, each with its own layout, spinner and
				   // quantity field.
				   t2_lay3 = (LinearLayout) findViewById(R.id.t2_bct_lay3);
				   if(t2_lay3.getVisibility()==View.VISIBLE){
					   t2_spin3=(Spinner)findViewById(R.id.t2_bct_spin3);
					   proinfo=t2_spin3.getSelectedItem().toString();
					   selpro=t2_spin3.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit3=(EditText)findViewById(R.id.t2_bct_edit3);
					   tmpnum=t2_edit3.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay4 = (LinearLayout) findViewById(R.id.t2_bct_lay4);
				   if(t2_lay4.getVisibility()==View.VISIBLE){
					   t2_spin4=(Spinner)findViewById(R.id.t2_bct_spin4);
					   proinfo=t2_spin4.getSelectedItem().toString();
					   selpro=t2_spin4.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit4=(EditText)findViewById(R.id.t2_bct_edit4);
					   tmpnum=t2_edit4.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay5 = (LinearLayout) findViewById(R.id.t2_bct_lay5);
				   if(t2_lay5.getVisibility()==View.VISIBLE){
					   t2_spin5=(Spinner)findViewById(R.id.t2_bct_spin5);
					   proinfo=t2_spin5.getSelectedItem().toString();
					   selpro=t2_spin5.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit5=(EditText)findViewById(R.id.t2_bct_edit5);
					   tmpnum=t2_edit5.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay6 = (LinearLayout) findViewById(R.id.t2_bct_lay6);
				   if(t2_lay6.getVisibility()==View.VISIBLE){
					   t2_spin6=(Spinner)findViewById(R.id.t2_bct_spin6);
					   proinfo=t2_spin6.getSelectedItem().toString();
					   selpro=t2_spin6.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit6=(EditText)findViewById(R.id.t2_bct_edit6);
					   tmpnum=t2_edit6.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay7 = (LinearLayout) findViewById(R.id.t2_bct_lay7);
				   if(t2_lay7.getVisibility()==View.VISIBLE){
					   t2_spin7=(Spinner)findViewById(R.id.t2_bct_spin7);
					   proinfo=t2_spin7.getSelectedItem().toString();
					   selpro=t2_spin7.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit7=(EditText)findViewById(R.id.t2_bct_edit7);
					   tmpnum=t2_edit7.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay8 = (LinearLayout) findViewById(R.id.t2_bct_lay8);
				   if(t2_lay8.getVisibility()==View.VISIBLE){
					   t2_spin8=(Spinner)findViewById(R.id.t2_bct_spin8);
					   proinfo=t2_spin8.getSelectedItem().toString();
					   selpro=t2_spin8.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit8=(EditText)findViewById(R.id.t2_bct_edit8);
					   tmpnum=t2_edit8.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }
				   
				   t2_lay9 = (LinearLayout) findViewById(R.id.t2_bct_lay9);
				   if(t2_lay9.getVisibility()==View.VISIBLE){
					   t2_spin9=(Spinner)findViewById(R.id.t2_bct_spin9);
					   proinfo=t2_spin9.getSelectedItem().toString();
					   selpro=t2_spin9.getSelectedItemPosition();
					   temarr=proinfo.split("_");
					   tmpid=proinfo;
					   if(temarr.length>1){
						   tmpid=temarr[1];
						   temstr=temarr[0];
					   }
					   t2_edit9=(EditText)findViewById(R.id.t2_bct_edit9);
					   tmpnum=t2_edit9.getText().toString();
					   if(tmpnum.equals("")) tmpnum="0";
					   if(!tmpid.equals("")&&(!tmpnum.equals("0"))){
						   prosum++;
						   newval = tmpid+"$"+tmpnum+"$"+pbl+"$"+temstr+"$"+prilist[selpro]+"$"+scolist[selpro];
						   valst=valst+"_"+newval;
					   }
				   }				    				 				   
				   
				   // The input is rejected with a fixed message through Mymsg unless at least one
				   // row is filled and the filled count equals rnum. For example, with rnum 3 and
				   // only two non-zero quantities, the dialog stays open.
				   if(valst.equals("")||prosum!=rnum){
					    Intent icl=new Intent();
						icl.putExtra("MMSG", "选择产品不符合促销规则");
						icl.setClass(T2baseconsctype.this, Mymsg.class);
						startActivityForResult(icl,400);
					    return;
				   }
				   
				   // On success, the caller receives the joined entries in the MEVAL extra with
				   // RESULT_OK, such as "5$2$100$A$9$3_7$1$100$B$4$2" for two rows.
				   Intent icl=new Intent();
				   icl.putExtra("MEVAL", valst);				
		           setResult(RESULT_OK,icl);
		           T2baseconsctype.this.finish();  
				}catch(Exception e){
					// Any exception while reading the rows is printed, and the dialog stays open
					// without a result.
					e.printStackTrace();
				}
			}        	
        });
        
        // Cancel closes without calling setResult, so the caller sees the default canceled result.
        btn_cancel=(Button)findViewById(R.id.t2_bct_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			    hideKeyboard(v);
                T2baseconsctype.this.finish();   
			}        	
        });
        
	}  
	
	/**
	 * Hides the soft keyboard for the window of the given view; nothing happens if the input
	 * service is unavailable.
	 */
	private void hideKeyboard(View v) {  
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
      if(imm != null) {  
          imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
      }  
  }
	
	/**
	 * Fetches the comma-separated type list for a customer. It returns "" on a non-200 reply or a
	 * reply without "]}", and on any exception it also opens Mymsg with the network message from
	 * MyApp.
	 */
	private String WebGetBaseCon(String kehubh){
		String tmpstr="";	
		String dcode=tmpApp.PGetDCODE();
		 String pcode=tmpApp.PGetPcode();
		 String web=tmpApp.PGetUrl();
		 String qs=tmpApp.PGetSecond();
		 String qtok=tmpApp.PGetDTOK();
		 // Each query gets a random value from 0 to 9999 as RndID.
		 String rndid=Integer.toString(new Random().nextInt(10000));
		 String uid=pcode;
		 // A pcode longer than nine characters is cut to the part from index 8 on, so a
		 // 12-character code keeps its last 4; shorter codes are sent whole.
		 if(uid.length()>9) uid=uid.substring(8);
		 String uchk=qs;
		 String utok=qtok;
		 
		 String urlins="http://"+web+"/mp/T2ConCtypeSel.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&KHBH="+kehubh+"&RndID="+rndid;
		 try{
		 URL loadurl =new URL(urlins);
		 HttpURLConnection conn = (HttpURLConnection)loadurl.openConnection();
		 // Both connecting and reading wait up to 50 seconds.
		 conn.setConnectTimeout(50*1000);
		 conn.setReadTimeout(50*1000);
		 conn.setRequestMethod("GET");
		 conn.connect();
		 // Only a 200 status reads the body; any other status returns the still-empty tmpstr.
		 if(conn.getResponseCode()==200){
		     InputStream is = conn.getInputStream();  
		     BufferedReader reader = new BufferedReader(new InputStreamReader(is)); 
		     StringBuilder response = new StringBuilder();  
		     String line; 
		       // Lines are joined without their line breaks.
		       while ((line = reader.readLine()) != null) {  
		           response.append(line);  
		       } 
		       tmpstr=response.toString();
		       // posv must be above 0, so a reply whose "]}" is missing or starts at index 0 gives
		       // "".
		       int posv = tmpstr.indexOf("]}",0);		
				if (posv > 0) {
					// Two trims turn a body like "{[A_1,B_2]}" into "A_1,B_2": the first drops the
					// leading character and everything after the "]", and the second drops the
					// brackets.
					tmpstr = tmpstr.substring(1, posv + 1);
					tmpstr=tmpstr.substring(1, tmpstr.length()-1);
				}else{
					tmpstr="";
				}
		       return tmpstr;
		 }else{
		     return tmpstr;
		 }
		 }catch(Exception e){
			 // The message is shown on top of this dialog, while the empty return lets onCreate
			 // carry on with an empty list.
			 String mymsg=tmpApp.PGetMsgNetData();				
				Intent icl=new Intent();
				icl.putExtra("MMSG", mymsg);
				icl.setClass(T2baseconsctype.this, Mymsg.class);
				startActivityForResult(icl,400);
			 return "";
		 }		
	}
	
	/**
	 * Uses the same request pattern as WebGetBaseCon, but against the per-type page with the type
	 * id as PAID; the result keeps its brackets and is split into segments by the selection
	 * handler.
	 */
	private String WebGetTypeCon(String proid){
		String tmpstr="";	
		String dcode=tmpApp.PGetDCODE();
		 String pcode=tmpApp.PGetPcode();
		 String web=tmpApp.PGetUrl();
		 String qs=tmpApp.PGetSecond();
		 String qtok=tmpApp.PGetDTOK();
		 String rndid=Integer.toString(new Random().nextInt(10000));
		 String uid=pcode;
		 if(uid.length()>9) uid=uid.substring(8);
		 String uchk=qs;
		 String utok=qtok;
		 
		 String urlins="http://"+web+"/mp/T2ConCtypeSelect.aspx?DCODE="+dcode+"&UID="+uid+"&UCHK="+uchk+"&UTOK="+utok+"&PAID="+proid+"&RndID="+rndid;
		 try{
		 URL loadurl =new URL(urlins);
		 HttpURLConnection conn = (HttpURLConnection)loadurl.openConnection();
		 conn.setConnectTimeout(50*1000);
		 conn.setReadTimeout(50*1000);
		 conn.setRequestMethod("GET");
		 conn.connect();
		 if(conn.getResponseCode()==200){
		     InputStream is = conn.getInputStream();  
		     BufferedReader reader = new BufferedReader(new InputStreamReader(is)); 
		     StringBuilder response = new StringBuilder();  
		     String line; 
		       while ((line = reader.readLine()) != null) {  
		           response.append(line);  
		       } 
		       tmpstr=response.toString();
		       int posv = tmpstr.indexOf("]}",0);		
				if (posv > 0) {
					// Only the leading character and the text after the closing "]" are dropped,
					// so a body like "{[1:3,100]}" becomes "[1:3,100]".
					tmpstr = tmpstr.substring(1, posv + 1);
				}else{
					tmpstr="";
				}
		       return tmpstr;
		 }else{
		     return tmpstr;
		 }
		 }catch(Exception e){
			 String mymsg=tmpApp.PGetMsgNetData();				
			 Intent icl=new Intent();
			 icl.putExtra("MMSG", mymsg);
			 icl.setClass(T2baseconsctype.this, Mymsg.class);
			 startActivityForResult(icl,400);
			 return "";
		 }		
	}

}
