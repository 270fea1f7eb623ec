/*
 * Lists an array of strings as tappable rows and opens a detail screen for the tapped row. The
 * constructor loads a bold asset font, creates the database and briefly opens it, then gets the
 * inflater. getView inflates program_item, shows the string and attaches a click listener. The
 * listener starts Naturalherbsc when fromwhere is 0 and HomeRemediesDescription otherwise, passing
 * the row index as "pos".
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritia.vitaminandminerals.HomeRemediesDescription;
import com.obritia.vitaminandminerals.Naturalherbsc;
import com.obritia.vitaminandminerals.R;
import com.database.DatabaseHandler;

import java.io.IOException;

public class HomeRemediesAdapter extends BaseAdapter{

	
	Activity mActivity;ViewHolder holder;Context mContext; 
LayoutInflater mLayoutInflator = null;  
String[] listentity;
int textcolor,imgshown,fromwhere;
int positiontable;
Typeface bold;

String language;
DatabaseHandler databaseHandler;
/**
 * fromwherecome chooses the screen that taps open. arr is held by reference, so changes to its
 * elements show up the next time getView runs.
 */
public HomeRemediesAdapter(Activity context,String[] arr,int textcol,int fromwherecome) {
		this.listentity = arr;
		mActivity = context;
		textcolor=textcol;
		fromwhere=fromwherecome;
		
		bold  = Typeface.createFromAsset(mActivity.getAssets(),"AvenirNextLTPro-Demi.otf");
		 InitDatabase(mActivity);
		mLayoutInflator = (LayoutInflater)context.getSystemService( 
                    Activity.LAYOUT_INFLATER_SERVICE); 
	}

	/**
	 * An IOException from createdatabase becomes an Error. An SQLException from opening is
	 * rethrown unchanged.
	 */
	private void InitDatabase(Activity mActi) {
		try {
			databaseHandler=new DatabaseHandler(mActi);
			databaseHandler.createdatabase();
 
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
        
 
		try {
			databaseHandler.opendatabase();
			// The adapter runs no query, so the connection is released at once.
			databaseHandler.close();
		} catch (SQLException sqle) {
			throw sqle;
 
		}
	}

	@Override
	public int getCount() {
		// arr must be non-null, or the list's first size query throws NullPointerException.
		return listentity.length;
	}

	@Override
	public Object getItem(int arg0) {
		return listentity[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are just positions in the array.
		return arg0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup vg) {
		View rowView = null;
		if (rowView == null) {
			 rowView = mLayoutInflator.inflate(R.layout.program_item,null);
			 // The holder keeps the cover layout and title view found in the new row and is stored
			 // as the row's tag.
			 holder= new ViewHolder(); 
			 
			 holder.layout_cover=(LinearLayout) rowView.findViewById(R.id.ln_maincover);
			 holder.txtttmainitemm=(TextView) rowView.findViewById(R.id.txtttmainitemm);
			 holder.txtttmainitemm.setTypeface(bold); 
			 rowView.setTag(holder);
		}else{
			holder=(ViewHolder)rowView.getTag();				
		}
		holder.txtttmainitemm.setText(""+listentity[position]);	
	    // position is final, so each listener keeps the index of the row it was set on.
	    holder.layout_cover.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent in;
			// Only the value 0 leads to Naturalherbsc. Any other value, including negatives, leads
			// to HomeRemediesDescription.
			if(fromwhere==0){
				in=new Intent(mActivity,Naturalherbsc.class);	
			}
			else{
				in=new Intent(mActivity,HomeRemediesDescription.class);
			}
				
				// Only the index is sent, not the label, so what "pos" means depends on the order
				// of arr.
				in.putExtra("pos", position);
				mActivity.startActivity(in);
			}				
			
		});
	
		return rowView;
	}
	
	/**
	 * getView assigns only layout_cover and txtttmainitemm. The other fields stay null.
	 */
	private class ViewHolder {  
		TextView a_textcatname,textVsecitem,atextdesc,txtttmainitemm,txt_edit,txt_delete; 
		ImageButton imgbtn_stsub_fav,imgbtn_stsub_copy,imgbtn_stsub_whatsapp,imgbtn_stsub_sms,imgbtn_stsub_share;
		ImageView afavourite,imageView1_catlist;
		LinearLayout layout_cover;
	} 
	/**
	 * Picks the clipboard API by SDK level: setText on the text clipboard below Honeycomb,
	 * otherwise a plain-text ClipData labelled "Copy". Any exception is caught and dropped, so
	 * callers get no sign of failure.
	 */
	@SuppressLint("NewApi")
	public void copyToClipboard(String Textstring){
		try{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(Textstring);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("Copy",Textstring);
				clipboard.setPrimaryClip(clip);
			}
			}catch(Exception e){}
	}
	
	
}
