/*
 * Backs a list of menu rows. Each row shows one string from listentity in a bold font loaded from
 * assets, and a tap runs an action chosen by the row's position. The constructor loads the font,
 * then prepares the bundled database by creating it and briefly opening it, then gets the inflater
 * that getView uses. getView inflates cat_item, fills in the text and attaches a click listener.
 * Positions 0 to 2 open app screens, 3 opens a share chooser, 4 and 5 open store pages in a
 * viewer, and higher positions do nothing.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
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

import com.obritia.vitaminandminerals.Homeremedies;
import com.obritia.vitaminandminerals.Naturalherbs;
import com.obritia.vitaminandminerals.R;
import com.obritia.vitaminandminerals.SubCatActivity;
import com.database.DatabaseHandler;

import java.io.IOException;
import java.util.ArrayList;

public class CategoriesAdapter extends BaseAdapter{

	
	Activity mActivity;ViewHolder holder;Context mContext; 
LayoutInflater mLayoutInflator = null;  
ArrayList<String> listentity;
ArrayList<Integer> listimg;
int textcolor,backcolor,positiontable;
Typeface bold;

String language;
DatabaseHandler databaseHandler;
/**
 * arr supplies the row labels, and its size is the row count. listimgn is read only at index 0,
 * when the first row is tapped.
 */
public CategoriesAdapter(Activity context,ArrayList<String>  arr,int textcol,int backcol,String lang,int position,ArrayList<Integer> listimgn) {
		this.listentity = arr;
		mActivity = context;
		textcolor=textcol;
		backcolor=backcol;
		language=lang;
		this.listimg=listimgn;
		positiontable=position;
		
		bold  = Typeface.createFromAsset(mActivity.getAssets(),"AvenirNextLTPro-Demi.otf");
		 // Runs before the inflater is fetched, so a failure to create the database ends
		 // construction with an Error.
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
		// Ids are just positions, so they shift whenever the list changes.
		return arg0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup vg) {
		View rowView = null;
		if (rowView == null) {
			 rowView = mLayoutInflator.inflate(R.layout.cat_item,null);
			 // The holder keeps the cover layout and title view found in the new row and is stored
			 // as the row's tag.
			 holder= new ViewHolder(); 
			 
			 holder.layout_cover=(LinearLayout) rowView.findViewById(R.id.cat_ln_maincover);
			 holder.txtttmainitemm=(TextView) rowView.findViewById(R.id.cat_txtttmainitemm);
			 holder.txtttmainitemm.setTypeface(bold); 
			 rowView.setTag(holder);
		}else{
			holder=(ViewHolder)rowView.getTag();				
		}
		Log.d("adppp", "AAA  +"+listentity.get(position));
		// Concatenating with an empty string turns a null entry into the text "null" instead of
		// throwing.
		holder.txtttmainitemm.setText(""+listentity.get(position));	
		// position is final, so each listener keeps its own row's index. Taps anywhere in the
		// cover layout trigger it.
		holder.layout_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(position==0){
					// Row 0 sends its index under "pos" and the image resource under "image". The
					// loop only logs every label.
					Intent in=new Intent(mActivity,SubCatActivity.class);
					for(int i=0;i<listentity.size();i++){
						Log.d("valllviewadp "+i, "AA "+listentity.get(i));
					}
					in.putExtra("pos", position);
					// listimg must hold an entry at index 0, or this throws
					// IndexOutOfBoundsException.
					in.putExtra("image", listimg.get(position));
					mActivity.startActivity(in);
				}
				else if(position==1){
					Intent in=new Intent(mActivity,Naturalherbs.class);
					
					mActivity.startActivity(in);
				}
				else if(position==2){
					Intent in=new Intent(mActivity,Homeremedies.class);
					
					mActivity.startActivity(in);
				}
				else if(position==3){
					Intent sendIntent = new Intent(Intent.ACTION_SEND); 
					sendIntent.setType("text/plain");
					sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Vitamin and Minerals Guide");
						sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Vitamin and Minerals app \nIt is a best app for read about vitamin and minerals.\nYou should also try\n https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals");	
					 // createChooser shows the system picker on every share instead of using a
					 // remembered default app.
					 mActivity.startActivity(Intent.createChooser(sendIntent, "Share via"));
				}
				else if(position==4){
					// If no installed app handles ACTION_VIEW for this https URI, startActivity
					// throws ActivityNotFoundException. The same holds for position 5.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals"));
					mActivity.startActivity(intent);
				}
				else if(position==5){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
					mActivity.startActivity(intent);
				}
				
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
	 * Picks the clipboard API by SDK level. Below Honeycomb it calls setText on the text
	 * clipboard; otherwise it sets a plain-text ClipData labelled "Copy" as the primary clip. Any
	 * exception is caught and dropped, so callers get no sign of failure. SuppressLint silences
	 * the lint warning for the newer API, which is reached only behind the version check.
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
