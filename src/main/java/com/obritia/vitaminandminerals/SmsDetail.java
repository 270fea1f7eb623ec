/*
 * Shows one entry at a time from a list passed in the starting intent, with its name, function
 * text, natural source and daily requirement. The field pos is the single cursor: the previous and
 * next buttons and horizontal flings move it within the list's bounds and rewrite the same views,
 * and the share, copy and favourite handlers all read the entry at pos. Text colour and size come
 * from the "colors" preferences, and the size popup writes the size back there. Favourite toggles
 * go through a database handler that is opened in onCreate and closed in onDestroy. Backup must
 * run before Send_Email_Db, because the file it writes is what the e-mail attaches.
 */
package com.obritia.vitaminandminerals;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity that also serves as the click listener for the two cover layouts; its onClick is empty
 * and exists only for that registration.
 */
@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
public class SmsDetail extends AppCompatActivity implements OnClickListener
{
	TextView txt_function_header, txt_story_detail, txt_counter,
            txt_naturalsource_detail, txt_dailyrequire_detail,txt_dailyrequire_header,
            txt_source_header;
	ImageButton btn_st_share, btn_st_copy, butt_next, butto_prev,imgbtn_st_fav;

	/**
	 * Entries taken from the intent; every handler indexes it with pos.
	 */
	ArrayList<ShowDataEntity> listentity;

	/**
	 * Filled with the index strings "0" to "size-1" in onCreate.
	 */
	ArrayList<String> listprev = new ArrayList<String>();

	View.OnTouchListener gestureListener;
	private GestureDetector gestureDetector;
	/**
	 * Swipe limits in pixels and pixels per second: a fling counts when horizontal travel exceeds
	 * 120, vertical drift is at most 250 and horizontal speed exceeds 200.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Animation animnext, animprevious;

	/**
	 * pos is kept within 0..size-1 by the bounds checks before each step; positiontable is passed
	 * unchanged to every favourite database call.
	 */
	int pos, positiontable;
	Dialog dialog;
    String fav;
    RelativeLayout sms_main_cover,storymain_coversss;
	ScrollView scroll_detmainn;
	/**
	 * Set by Backup and read by Send_Email_Db; it stays null until Backup reaches the point where
	 * it assigns it.
	 */
	File filep;
    ImageView imgexploresss;
    TextView txtmoree,txtauthordetail;
    PopupWindow pwMyPopWindow_second;
	DatabaseHandler databaseHandler;
	/**
	 * A textcolor of 0 means no colour was stored, and the view keeps its layout colour.
	 */
	int textcolor,textsize;

	Typeface regular, bold;

	//---------------------font-------------------------
	
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	/**
	 * Paired by index with fontsize, so choosing "Small" (index 2) gives 14 sp; "Default" maps to
	 * 16, the same fallback onCreate uses when nothing is stored.
	 */
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	final String[] fontstyle = { "Adorable", "Aspire", "Astigma", "Boomerang", "Calligrapher", "Kids", "San", "Serief",
			"Monospace", "Default" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail);
		
		txtmoree=(TextView) findViewById(R.id.txtmoree);
		txtauthordetail=(TextView) findViewById(R.id.txtauthordetail);
		scroll_detmainn = (ScrollView) findViewById(R.id.scroll_detmainn);
		regular = Typeface.createFromAsset(getAssets(),"AvenirNextLTPro-Regular.otf");
		bold = Typeface.createFromAsset(getAssets(),"AvenirNextLTPro-Demi.otf");
		
		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		
		// The database must be ready before the favourite handler can run; a failure here throws
		// and ends onCreate.
		InitDatabase();
		
		textcolor = pref.getInt("text", 0);
		txt_counter = (TextView) findViewById(R.id.txt_counter);
		textsize = pref.getInt("textsize", 16);
		animnext = AnimationUtils.loadAnimation(SmsDetail.this,R.anim.popup_sideon);
		animprevious = AnimationUtils.loadAnimation(SmsDetail.this,	R.anim.pop_sideoff);
		txt_story_detail = (TextView) findViewById(R.id.txt_story_detail);
		imgbtn_st_fav = (ImageButton) findViewById(R.id.imgbtn_st_fav);
		butto_prev = (ImageButton) findViewById(R.id.imgbutto_prev);
		butt_next = (ImageButton) findViewById(R.id.imgbutt_next);
		btn_st_share = (ImageButton) findViewById(R.id.imgbtn_st_share);
		btn_st_copy = (ImageButton) findViewById(R.id.imgbtn_st_copy);
		
		imgexploresss=(ImageView) findViewById(R.id.imgexploresss);
		sms_main_cover= (RelativeLayout) findViewById(R.id.sms_main_cover);
		storymain_coversss= (RelativeLayout) findViewById(R.id.storymain_coversss);
		
		txt_source_header = (TextView) findViewById(R.id.txt_source_header);
		txt_naturalsource_detail = (TextView) findViewById(R.id.txt_naturalsource_detail);
		txt_dailyrequire_header = (TextView) findViewById(R.id.txt_dailyrequire_header);
		txt_dailyrequire_detail = (TextView) findViewById(R.id.txt_dailyrequire_detail);
		txt_function_header = (TextView) findViewById(R.id.txt_function_header);
		
		// Both calls need views found above: ApplyGesture uses the two cover layouts, and the
		// txtmoree listener below uses the popup built by InitPopup.
		ApplyGesture();
		InitPopup();
		
		
		txtmoree.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();
				} else {

					pwMyPopWindow_second.showAsDropDown(txtmoree);

				}
			}
		});
		
		Intent in = getIntent();
		// The intent must carry extras holding pos, positiontable and the list, and pos must be a
		// valid index into the list, or the reads below throw.
		pos = in.getExtras().getInt("pos");
		positiontable = in.getExtras().getInt("positiontable");
		listentity = in.getParcelableArrayListExtra("sentitynew");
		
		txt_counter.setText((pos + 1) + "/" + listentity.size());
		for (int i = 0; i < listentity.size(); i++) {
			
				// Logs each entry's content, tagged with its index.
				Log.d("valll " + i, "AA " + listentity.get(i).getContent());
				
		}
		if (textcolor != 0) {
				txt_story_detail.setTextColor(textcolor);
		}
		txt_story_detail.setTextSize(textsize);
		
		for (int i = 0; i < listentity.size(); i++) {
			listprev.add("" + i);
		}
		
		
		txt_counter.setText(""
				+ listentity.get(pos).getName());
		txt_counter.setTypeface(bold);
		txt_function_header.setText("Function");
		txt_function_header.setTypeface(bold);
		// split keeps only the text before the first "Read more", or the whole text if it is
		// absent; for example, "Builds bones Read more here" shows as "Builds bones ".
		txt_story_detail.setText(""
				+ listentity.get(pos).getFunction().split("Read more")[0]);
		txt_story_detail.setTypeface(regular);
		
		txt_source_header.setText("Natural Source");
		txt_source_header.setTypeface(bold);
		txt_naturalsource_detail.setText(""
				+ listentity.get(pos).getNaturalsource());
		txt_naturalsource_detail.setTypeface(regular);
		txt_dailyrequire_header.setText("Daily Requirment");
		txt_dailyrequire_detail.setText(""
				+ listentity.get(pos).getDailyrequirment());
		
		
		txt_dailyrequire_header.setTypeface(bold);
		txt_dailyrequire_detail.setTypeface(regular);
		
		btn_st_share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				 Intent intent = new Intent(Intent.ACTION_SEND);
				    intent.setType("text/plain");
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				    intent.putExtra(Intent.EXTRA_SUBJECT, "");
				    // Shares the entry's description, not the function text shown on screen, cut
				    // at the first "Read more" the same way.
				    intent.putExtra(Intent.EXTRA_TEXT, ""+ listentity.get(pos)
							.getDescription().split("Read more")[0]);
				    startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		
		btn_st_copy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Copies the same cut description that the share button sends.
				copyToClipboard(""
						+ listentity.get(pos).getDescription().split("Read more")[0]);
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
				
			}
		});
		
		
		butto_prev.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// At the first entry the press does nothing, so pos never goes below 0.
				if (pos > 0) {

					pos--;
					
					sms_main_cover.startAnimation(animprevious);
					
					txt_counter.setText(""
							+ listentity.get(pos).getName());
					txt_function_header.setText("Function");
					txt_story_detail.setText(""
							+ listentity.get(pos).getFunction().split("Read more")[0]);
					txt_source_header.setText("Natural Source");
					txt_naturalsource_detail.setText(""
							+ listentity.get(pos).getNaturalsource());
					txt_dailyrequire_header.setText("Daily Requirment");
					txt_dailyrequire_detail.setText(""
							+ listentity.get(pos).getDailyrequirment());
					
					// Scrolls back to the top so the newly shown entry is read from its start.
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
				
			}
		});

		
		butt_next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// At the last entry the press does nothing, so pos never passes size-1.
				if (pos < listentity.size() - 1) {

					pos++;
					
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText(""
							+ listentity.get(pos).getName());
					txt_function_header.setText("Function");
					txt_story_detail.setText(""
							+ listentity.get(pos).getFunction().split("Read more")[0]);
					txt_source_header.setText("Natural Source");
					txt_naturalsource_detail.setText(""
							+ listentity.get(pos).getNaturalsource());
					txt_dailyrequire_header.setText("Daily Requirment");
					txt_dailyrequire_detail.setText(""
							+ listentity.get(pos).getDailyrequirment());
					
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});

		
		imgexploresss.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
			}
		});
		
		
		
		// toggles the favourite state of the current item
		imgbtn_st_fav.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				fav=listentity.get(pos).getFavourite();
				// Only the exact string "1" counts as a favourite; any other value, "0" included,
				// leads to adding.
				if(fav.equals("1")){
					
					// The in-memory flag is updated along with the database, so a second press in
					// the same session reverses the first.
					listentity.get(pos).setFavourite("0");
					databaseHandler.removefavvalue(listentity.get(pos).getId(), positiontable);
				}else{
					
					listentity.get(pos).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(pos).getId(), positiontable);
				}
			}
		});
		
	}
	
	@SuppressLint("NewApi")
	public void copyToClipboard(String text)
	{ 
		try
		{
			// Below HONEYCOMB, only the older text clipboard class exists; from HONEYCOMB on, the
			// clip is stored as plain text labelled "Copy".
			int sdk = android.os.Build.VERSION.SDK_INT;
			if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
			    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			    clipboard.setText(text);
			} else {
			    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			    android.content.ClipData clip = android.content.ClipData.newPlainText("Copy",text);
			    clipboard.setPrimaryClip(clip);
			}
		}
		catch (Exception e)
		{
			
		}
	}
	


	protected void Backup() {
		try {
			// Copies this app's database file to external storage. The name is the
			// locale's default date-time text plus ".sqlite". filep is set here and read by
			// Send_Email_Db.
			File dbFile = getDatabasePath(DatabaseHandler.DB_NAME);
			FileInputStream fis = new FileInputStream(dbFile);
			try {
			
				 String mydate = java.text.DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
			 
				filep = new File(Environment.getExternalStorageDirectory(),mydate+".sqlite");

				// Open the empty db as the output stream
				OutputStream output = new FileOutputStream(filep);
				try {
					// Transfer bytes from the input file to the output file
					byte[] buffer = new byte[1024];
					int length;
					// read returns -1 at end of file, which ends the loop; each pass writes only
					// the bytes actually read, so a short last chunk of, say, 300 bytes is written
					// without trailing buffer data.
					while ((length = fis.read(buffer)) > 0) {
						output.write(buffer, 0, length);
					}

					output.flush();
				} finally {
					// Close the streams, on an error too
					output.close();
				}
			} finally {
				fis.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	protected void Send_Email_Db(int position) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// Recipient list for the e-mail; the subject and body that follow are fixed text.
		final String[] namearraych = new String[] { "support@example.com" };

		i.putExtra(Intent.EXTRA_EMAIL, namearraych);
		String mySubject = "Subject";
		String mybody = "Some message text";
		i.putExtra(Intent.EXTRA_SUBJECT, mySubject);
		i.putExtra(Intent.EXTRA_TEXT, mybody);
		// The octet-stream type offers the chooser apps that accept file attachments.
		i.setType("application/octet-stream");
		
		
		// Attaches the file that Backup last wrote.
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));
		

		startActivity(Intent.createChooser(i, "Send e-mail"));
	}
	
	
	
	
	/**
	 * Creates the handler, runs its create step, then opens it. An IOException from the create
	 * step becomes an Error, and an SQLException from opening is rethrown, so in both cases the
	 * activity does not start.
	 */
	private void InitDatabase()
	{
		try
		{
			//getting assets db file
			databaseHandler = new DatabaseHandler(this);

			//creating database
			databaseHandler.createdatabase();
		}
		catch (IOException e)
		{
			throw new Error("Unable to create database");
		}

		try
		{
			databaseHandler.opendatabase();
		}
		catch (SQLException sqle)
		{
			throw sqle;

		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The favourite button uses the connection until the screen is gone.
		databaseHandler.close();
	}
	
	
	
	/**
	 * The "more" popup lists the text sizes. A choice resizes the detail text, is stored under
	 * "textsize" for the next start and closes the popup.
	 */
	private void InitPopup()
	{
		// The size list is built in code; its rows come straight from fontsize.
		ListView sizes = new ListView(this);
		sizes.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontsize));
		sizes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				// which is the row index, so it selects the matching size in fontsizeint.
				textsize = fontsizeint[which];
				txt_story_detail.setTextSize(textsize);
				// commit writes synchronously under the same file and key that onCreate reads, so
				// the size survives a restart.
				getSharedPreferences("colors", MODE_PRIVATE).edit().putInt("textsize", textsize).commit();
				pwMyPopWindow_second.dismiss();
			}
		});
		// The popup is half the screen wide, for example 540 px on a 1080 px display, and as tall
		// as its list.
		pwMyPopWindow_second = new PopupWindow(sizes, getResources().getDisplayMetrics().widthPixels / 2,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pwMyPopWindow_second.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}
	
	private void ApplyGesture()
	{
		// The detector gets events only through the touch listener below; MyGestureDetector
		// decides what a fling does.
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				return gestureDetector.onTouchEvent(event);
			}
		};
		
		
		
		// Registering a click listener makes the layout clickable, so it accepts the down event
		// that the gesture listener passes on, and the rest of the gesture then reaches the
		// detector.
		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		
		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener); 
		
	}

	class MyGestureDetector extends SimpleOnGestureListener
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			try
			{
				// A gesture that drifts more than 250 px vertically, for example 300 px, is not
				// treated as a swipe.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) return false;


				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				{

					
					// Same upper bound as the next button, so a fling at the last entry does
					// nothing.
					if (pos < listentity.size() - 1) {

						pos++;
						
					
						sms_main_cover.startAnimation(animnext);					
						txt_counter.setText(""+ listentity.get(pos).getName());
						txt_function_header.setText("Function");
						txt_story_detail.setText(""
								+ listentity.get(pos).getFunction().split("Read more")[0]);
						txt_source_header.setText("Natural Source");
						txt_naturalsource_detail.setText(""
								+ listentity.get(pos).getNaturalsource());
						txt_dailyrequire_header.setText("Daily Requirment");
						txt_dailyrequire_detail.setText(""
								+ listentity.get(pos).getDailyrequirment());
						
					}
					

				}
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				{
					

					if (pos > 0) {

						pos--;
						
						sms_main_cover.startAnimation(animprevious);
						
						txt_counter.setText(""
								+ listentity.get(pos).getName());
						txt_function_header.setText("Function");
						txt_story_detail.setText(""
								+ listentity.get(pos).getFunction().split("Read more")[0]);
						txt_source_header.setText("Natural Source");
						txt_naturalsource_detail.setText(""
								+ listentity.get(pos).getNaturalsource());
						txt_dailyrequire_header.setText("Daily Requirment");
						txt_dailyrequire_detail.setText(""
								+ listentity.get(pos).getDailyrequirment());
						
					}
				}
				
			}
			catch (Exception e)
			{
				
			}
			// The method reports false whether or not it moved, so the touch listener never marks
			// the event as consumed.
			return false;
		}
	}

	
	/**
	 * Empty handler required by the OnClickListener interface; it is what makes the cover layouts
	 * clickable.
	 */
	public void onClick(View arg0) {
		
	}
	
	
	
//************************************* menu Activity *************************************

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item starts a chooser or view intent, and every item is then also passed to
		// super.
		switch (item.getItemId()) {
		
		case R.id.action_share:
		    Intent intent = new Intent(Intent.ACTION_SEND);
		    intent.setType("text/plain");
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    intent.putExtra(Intent.EXTRA_SUBJECT, "Vitamin and Minerals Guide");
		    // Fixed promotional text shared to any app that accepts plain text.
		    intent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Vitamin and Minerals app " +"\n"+"It is a best app for read about vitamin and minerals." +"\n"+ "You should also try" +"\n"+" https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals");
		    startActivity(Intent.createChooser(intent, "Share via"));
			break;
			
		case R.id.action_share2:
		    Intent intent2 = new Intent(Intent.ACTION_SEND);
		    intent2.setType("text/plain");
		    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    intent2.putExtra(Intent.EXTRA_SUBJECT, "Vitamin and Minerals Guide");
		    intent2.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded Vitamin and Minerals app " +"\n"+"It is a best app for read about vitamin and minerals." +"\n"+ "You should also try" +"\n"+" https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals");
		    startActivity(Intent.createChooser(intent2, "Share via"));
			break;
			
		case R.id.action_moreapp2:
		    Intent intent3 = new Intent(Intent.ACTION_VIEW);
			// ACTION_VIEW on a web link opens the store page; startActivity throws if no app can
			// handle the link.
			intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.app.gkquiz"));
			startActivity(intent3);
			break;	
		
		case R.id.action_moreapp:
		    Intent intent4 = new Intent(Intent.ACTION_VIEW);
			intent4.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			startActivity(intent4);
			break;
		
		case R.id.action_rate:
			Intent intentn = new Intent(Intent.ACTION_VIEW);
			intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals"));
			startActivity(intentn);
			break;	
			
		}
		// super gets every item, handled above or not.
		return super.onOptionsItemSelected(item);
	}
	
	
	
}
