/*
 * Shows ShowDataEntity items by name in tappable rows. On a tap it starts SmsDetail with the whole
 * list, the tapped index and the table position given to the constructor. Construction loads a
 * bold asset font, creates and briefly opens the database through DatabaseHandler, and gets the
 * inflater. getView inflates program_item, sets the name in the bold font and attaches the click
 * listener.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritia.vitaminandminerals.R;
import com.obritia.vitaminandminerals.SmsDetail;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesAdapter extends BaseAdapter{

	
	Activity mActivity;ViewHolder holder;Context mContext; 
LayoutInflater mLayoutInflator = null;  
ArrayList<ShowDataEntity> listentity;
int textcolor,backcolor,positiontable;
int imgshown;
Typeface bold;

String language;
DatabaseHandler databaseHandler;
/**
 * position is stored as positiontable and sent with every tap, so all rows of one adapter share
 * it.
 */
public SubCategoriesAdapter(Activity context,ArrayList<ShowDataEntity>  arr,int textcol,int backcol,String lang,int position,int imgshownn) {
		this.listentity = arr;
		mActivity = context;
		textcolor=textcol;
		backcolor=backcol;
		language=lang;		
		positiontable=position;
		imgshown=imgshownn;
		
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
		return listentity.size();
	}

	@Override
	public Object getItem(int arg0) {
		return listentity.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are just positions in the list.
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
		// String concatenation logs the entity through its toString, not through getName.
		Log.d("adppp", "AAA  +"+listentity.get(position));
		// A null element throws here, because getName is called on it. A null name shows as
		// "null".
		holder.txtttmainitemm.setText(""+listentity.get(position).getName());	
		holder.layout_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loop only logs each entity before the Intent is filled.
				Intent in=new Intent(mActivity,SmsDetail.class);
				for(int i=0;i<listentity.size();i++){
					Log.d("valllviewadp "+i, "AA "+listentity.get(i));
				}
				// The extra needs ShowDataEntity to be Parcelable. The whole list goes into the
				// Intent on every tap, so the receiver gets every item, not just the tapped one.
				in.putParcelableArrayListExtra("sentitynew", listentity);
				// "pos" is the index of the tapped item within the list sent under "sentitynew".
				in.putExtra("pos", position);
				in.putExtra("positiontable", positiontable);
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
	 * Uses the text clipboard below Honeycomb and a plain-text ClipData labelled "Copy" otherwise.
	 * Any exception is caught and dropped, so callers get no sign of failure.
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
