/*
 * Shows one home-remedy entry at a time (its name and its text) from a list loaded out of the
 * local database, and lets the user step back and forth, copy the current entry or share it as
 * plain text. onCreate reads the starting position from the "pos" extra, binds the views and
 * fonts, and reads saved color and size settings. It then opens the database and starts Loaddata,
 * which fills listentity off the main thread and writes the first entry into the two text views
 * when it finishes. The index field is shared by the navigation, copy and share listeners, so each
 * of them acts on the entry currently on screen. The listeners are attached right after the load
 * is started, not when it finishes.
 */
package com.obritia.vitaminandminerals;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.HomeRemediesEntity;
import com.entity.ShowDataEntity;

import java.io.IOException;
import java.util.ArrayList;

public class HomeRemediesDescription extends AppCompatActivity {
	/**
	 * Position in listentity of the entry on screen; it starts at pos and moves by one per
	 * prev/next tap, and the button checks keep it between 0 and listentity.size()-1.
	 */
	int index=0;
	DatabaseHandler databaseHandler;
	EditText ed;
	/**
	 * Read from the "colors" preferences in onCreate, defaulting to 0, 0 and 16 when a key is
	 * absent.
	 */
	int textcolor,backcolor,textsize;
	ImageView prevButton, nextButton;
	ProgressDialog progress_dialog;
	int j=99;int k=0;
	/**
	 * Replaced as a whole by Loaddata.doInBackground with the list the database returns.
	 */
	ArrayList<HomeRemediesEntity>listentity=new ArrayList<HomeRemediesEntity>();
	ArrayList<ShowDataEntity>listentitysecond=new ArrayList<ShowDataEntity>();
	/**
	 * Row tapped in the list screen; used both as the query argument and as the first index shown.
	 */
	int pos = 0;
	 ImageView butthomecopy,butthomeshare;
	Typeface typefaceregular;
    TextView tv1,tv2,tv3,tv4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.homeremediesc);
		prevButton= (ImageView) findViewById(R.id.butthomeprev);

		getSupportActionBar().setTitle("Home Remedies");
		// Falls back to 0 when the caller sent no "pos" extra.
		pos = getIntent().getIntExtra("pos", 0);
		index=pos;
		typefaceregular = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Regular.otf");
		Typeface bold=Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");
         butthomecopy= (ImageView) findViewById(R.id.butthomecopy);
         butthomeshare= (ImageView) findViewById(R.id.butthomeshare);
         nextButton= (ImageView) findViewById(R.id.button1);
		tv1=(TextView)findViewById(R.id.textView1);
		tv2=(TextView)findViewById(R.id.textView2);
		tv1.setTypeface(typefaceregular);		
		tv2.setTypeface(bold);
		tv4=(TextView)findViewById(R.id.textView4);
		SharedPreferences pref = getSharedPreferences("colors",MODE_PRIVATE);
		tv4.setTypeface(bold);
		textcolor=pref.getInt("text", 0);
		backcolor=pref.getInt("background", 0);
		textsize=pref.getInt("textsize", 16);
		// Must run before Loaddata starts, because doInBackground reads databaseHandler.
		InitDatabase();
		
		new Loaddata().execute();

		InitAction();
		
	}

	private void InitAction() {


		butthomecopy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The text is "Home Remedies for" followed directly by the name, with no space,
				// then a newline and the remedy text; the toast below is shown even if the copy
				// fails, since copyToClipboard swallows errors.
				copyToClipboard("Home Remedies for" +listentity.get(index).getName()+"\n"+listentity.get(index).getHomeremedies());
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});



		butthomeshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				// Same text as the copy button, so copied and shared content match.
				share.putExtra(Intent.EXTRA_TEXT, "Home Remedies for" +listentity.get(index).getName()+"\n"+listentity.get(index).getHomeremedies());

				startActivity(Intent.createChooser(share, "Share via"));
			}
		});



		prevButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Lower bound: on the first entry a tap does nothing, so index never goes below 0.
				if (index > 0) {
					index--;
					tv4.setText(listentity.get(index).getName());
					tv2.setText(listentity.get(index).getHomeremedies());

					
				}
				
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Upper bound: with 5 entries, index stops at 4 and further taps are ignored.
				if (index<listentity.size()-1) {					
						
					index++;
					tv4.setText(listentity.get(index).getName());
					tv2.setText(listentity.get(index).getHomeremedies());

					
				}
				
			}
		});
	
	}
	/**
	 * Method to copy text to clipboard
	 * 
	 * @param text
	 */
	@SuppressLint("NewApi")
	public void copyToClipboard(String text) {
		// Any exception from the clipboard service is caught and dropped, so a failed copy ends
		// silently.
		try {
			// Below API 11 the older android.text.ClipboardManager takes the text directly; from
			// API 11 the text is wrapped in a ClipData labelled "Copy".
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {

		}
	}
	/**
	 * Builds a new non-cancelable "Loading.." dialog each call, Holo light themed on API 11 and
	 * up; called from Loaddata.onPreExecute.
	 */
	private void showProgDialog() {
		progress_dialog = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(this,
					ProgressDialog.THEME_HOLO_LIGHT);

		} else {
			progress_dialog = new ProgressDialog(this);

		}

		progress_dialog.setMessage("Loading..");
		progress_dialog.setCancelable(false);
		progress_dialog.show();

	}

	private void hideProgDialog() {
		// The checks make a call with no dialog, or with one already dismissed, do nothing.
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}

	}
	/**
	 * Copies or creates the database and then opens it; an IOException is turned into an Error
	 * that ends the app, and an SQLException is rethrown unchanged.
	 */
	private void InitDatabase() {
		/////////////////////////database intialization
		try 
		{				
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		}
		catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try 
		{
			databaseHandler.opendatabase();

		}catch(SQLException sqle)
		{

			throw sqle;
		}
		/////////////////////////database intialization end
	}
/**
 * onPreExecute shows the dialog on the UI thread, doInBackground runs the query on a worker
 * thread, and onPostExecute closes the database, hides the dialog and fills the views back on the
 * UI thread.
 */
class Loaddata extends AsyncTask<String, String, String>
{
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showProgDialog();
		
	}

	@Override
	protected String doInBackground(String... arg0) {
		// The query is keyed by pos, the row number from the list screen.
		listentity = databaseHandler.getHomeRemedies(pos);
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The load was the only query, so the connection is released here; in onDestroy it could
		// close under a load that is still running.
		databaseHandler.close();
		hideProgDialog();
		// Shows the entry at index, which still equals pos unless a prev/next tap changed it
		// during the load.
		tv4.setText(listentity.get(index).getName());
		tv2.setText(listentity.get(index).getHomeremedies());
	}
	
	
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	
	
	MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_main, menu);
	return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Each handled item starts a share chooser or opens a store page; every path then returns the
    // superclass result.
    switch (item.getItemId()) {
           case R.id.action_share:
   		
   		Intent intent = new Intent(Intent.ACTION_SEND);
   		intent.setType("text/plain");
   		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
   		intent.putExtra(Intent.EXTRA_SUBJECT,"Vitamin and Minerals Guide");
   		intent.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Vitamin and Minerals app " + "\n"
   				+ "It is a best app for read about vitamin and minerals." + "\n" + "You should also try"+ "\n"+" https://play.google.com/store/apps/details?id=com.example.vitaminandminerals");
   		
   		startActivity(Intent.createChooser(intent, "Share via"));
   		
           break;
      
       case R.id.action_rate:
           
    	   Intent intentn = new Intent(Intent.ACTION_VIEW);
    	 intentn.setData(Uri
    				.parse("https://play.google.com/store/apps/details?id=com.example.vitaminandminerals"));
    	 startActivity(intentn);

    	   
    	   
    	   break;
    	   
           
       case R.id.action_moreapp:
 	      
 	   Intent intent4= new Intent(Intent.ACTION_VIEW);
 	   intent4.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
 	   startActivity(intent4);
         break;
       // Builds the same message as action_share, so both menu entries share identically.
       case R.id.action_share2:
    		
      		Intent intent2 = new Intent(Intent.ACTION_SEND);
      		intent2.setType("text/plain");
      		intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
      		intent2.putExtra(Intent.EXTRA_SUBJECT,"Vitamin and Minerals Guide");
      		intent2.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Vitamin and Minerals app " + "\n"
      				+ "It is a best app for read about vitamin and minerals." + "\n" + "You should also try"+ "\n"+" https://play.google.com/store/apps/details?id=com.example.vitaminandminerals");
      		
      		startActivity(Intent.createChooser(intent2, "Share via"));
      		
              break;
          
          case R.id.action_moreapp2:
       	      
        	   Intent intent3= new Intent(Intent.ACTION_VIEW);
        	   intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.app.gkquiz"));
        	   startActivity(intent3);
            break;
     

   }
    return super.onOptionsItemSelected(item);
}

}
