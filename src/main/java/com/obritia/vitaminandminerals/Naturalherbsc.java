/*
 * Shows one natural herb entry at a time, read from a bundled database, with prev/next buttons,
 * copy and share of the entry's text, and an options menu of store and share links. onCreate reads
 * the "pos" extra, opens the database and starts Loaddata. Loaddata shows a blocking dialog, loads
 * listentity off the main thread, then closes the database and fills the three text views and the
 * header for the entry at index. After that, the buttons only move index within listentity and
 * redraw from it and from stt.
 */
package com.obritia.vitaminandminerals;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.NaturalEntity;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class Naturalherbsc extends AppCompatActivity {
	ProgressDialog progress_dialog;
	TextView tv1, tv2, tv3, natural_title_header;
	Typeface typefaceregular;
	ImageView btn_prev_natural, btn_next_natural;
	/**
	 * pos is the value from the starting intent and is passed to the database query; index is the
	 * entry on screen, starting at pos and changed only by the prev and next buttons.
	 */
	int index, pos;
	DatabaseHandler databaseHandler;
	/**
	 * Header titles, read with the same index as listentity rows; with 16 titles, index can reach
	 * at most 15 here.
	 */
	static final String[] stt = { "Aloe Vera", "Amla", "Ashwagandha", "Bitter Melon",
			"Boswellia Serrata", "Brahmi", "Garlic", "Guggul", "Holy Basil",
			"Neem", "Shilajit", "St John's Wort", "Terminalia Arjuna",
			"Triphala", "Turmeric", "Wheatgrass" };
	/**
	 * Starts empty and is replaced as a whole by the list that Loaddata returns; every display,
	 * copy and share path reads the entry at index from it.
	 */
	ArrayList<NaturalEntity> listentity = new ArrayList<NaturalEntity>();
	ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();

	int textcolor, backcolor;
	int textsize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.naturalherbsc);
		getSupportActionBar().setTitle("Natural Herbals");
		Intent mainIntent = getIntent();
		// Defaults to 0 when the intent carries no "pos" extra, so the first entry is shown.
		pos = mainIntent.getIntExtra("pos", 0);
		index = pos;
		typefaceregular = Typeface.createFromAsset(getAssets(),
				"AvenirNextLTPro-Regular.otf");
		Typeface bold = Typeface.createFromAsset(getAssets(),
				"AvenirNextLTPro-Demi.otf");
		TextView textView6 = (TextView) findViewById(R.id.textView6);
		textView6.setTypeface(bold);

		AdView adView = (AdView) this.findViewById(R.id.adViewnn);
		AdRequest adRequestn = new AdRequest.Builder().build();
		adView.loadAd(adRequestn);

		btn_prev_natural= (ImageView) findViewById(R.id.btn_prev_natural);
		btn_next_natural= (ImageView) findViewById(R.id.btn_next_natural);

		ImageView copy= (ImageView) findViewById(R.id.btn_copy_natural);
		ImageView share= (ImageView) findViewById(R.id.btn_share_natural);
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Joins the three fields under section labels, each label ending in a single
				// newline; the share text below puts a blank line after "About" and "health
				// Benifits" instead.
				copyToClipboard("Scientific Classification\n"
						+ listentity.get(index).getScientificqualif() + "About\n"
						+ listentity.get(index).getAbout() + "health Benifits\n"
						+ listentity.get(index).getHealthbenifits());
				Toast.makeText(getApplicationContext(), "Copy",
						Toast.LENGTH_LONG).show();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Asks that the chooser's target be cleared from this task when the task is reset,
				// so returning to the app lands on this screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT, "");
				intent.putExtra(Intent.EXTRA_TEXT,
						"Scientific Classification\n"
								+ listentity.get(index).getScientificqualif()
								+ "About\n\n" + listentity.get(index).getAbout()
								+ "health Benifits\n\n"
								+ listentity.get(index).getHealthbenifits());

				startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		// InitDatabase must run before the task starts, because doInBackground uses
		// databaseHandler at once.
		InitDatabase();
		new Loaddata().execute();

		// These views are assigned after execute(), but onPostExecute runs on the main thread only
		// after onCreate returns, so they are set by the time it writes to them.
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		tv3 = (TextView) findViewById(R.id.textView3);
		natural_title_header = (TextView) findViewById(R.id.natural_title_header);
		tv1.setTypeface(typefaceregular);
		tv2.setTypeface(typefaceregular);
		tv3.setTypeface(typefaceregular);
		natural_title_header.setTypeface(bold);

		// Reads the "colors" preferences; text and background default to 0 and text size to 16
		// when no value is stored.
		SharedPreferences pref = getSharedPreferences("colors", MODE_PRIVATE);
		this.textcolor = pref.getInt("text", 0);
		this.backcolor = pref.getInt("background", 0);

		this.textsize = pref.getInt("textsize", 16);

		// Button listeners are attached last, once the button fields above are set.
		InitAction();

	}

	private void InitAction() {
		btn_prev_natural.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// At index 0, prev does nothing, so index never goes below zero.
				if (index > 0) {
					index = index - 1;

					// Same redraw as onPostExecute: three fields from the row at index, then its
					// title.
					tv1.setText(listentity.get(index).getScientificqualif());
					tv2.setText(listentity.get(index).getAbout());
					tv3.setText(listentity.get(index).getHealthbenifits());

					// stt runs parallel to listentity, so the title at index must match row index.
					natural_title_header.setText(stt[index]);
				}

			}
		});

		btn_next_natural.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps index between 0 and size - 1. At the last entry, next does nothing, just as
				// prev does nothing at 0.
				if (index < listentity.size() - 1) {
					// With 16 entries and index 14, next moves to 15; a further tap fails the
					// check at 15 < 15 and leaves the screen unchanged.
					index = index + 1;

					tv1.setText(listentity.get(index).getScientificqualif());
					tv2.setText(listentity.get(index).getAbout());
					tv3.setText(listentity.get(index).getHealthbenifits());
					natural_title_header.setText(stt[index]);

				}
			}
		});

	}

	/**
	 * Picks the clipboard API by SDK level; any exception is caught and dropped, so the caller's
	 * "Copy" toast appears whether or not the copy worked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void copyToClipboard(String str) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);

				clipboard.setText(str);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip is stored as plain text with the label "Copy".
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("Copy", str);
				clipboard.setPrimaryClip(clip);
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Loads listentity in the background and draws the first entry once it is done; it is started
	 * with no arguments and returns null, so its String type parameters carry no data.
	 */
	class Loaddata extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgDialog();
		}

		@Override
		protected String doInBackground(String... f_url) {
			// Runs off the main thread and swaps in a new list object instead of filling the
			// existing one.
			listentity = databaseHandler.getNaturalHearbals(pos);
			return null;
		}

		/**
		 * Updating UI
		 * */
		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			// The load was the only query, so the connection is released here; in onDestroy it could
			// close under a load that is still running.
			databaseHandler.close();

			hideProgDialog();

			tv1.setText(listentity.get(index).getScientificqualif());
			tv2.setText(listentity.get(index).getAbout());
			tv3.setText(listentity.get(index).getHealthbenifits());
			natural_title_header.setText(stt[index]);
		}

	}

	// Show Progress Dialog
	private void showProgDialog() {
		// Cleared first so the field only ever holds the dialog created by this call.
		progress_dialog = null;
		// From Honeycomb on, the dialog uses the Holo light theme; older releases get the default
		// constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progress_dialog = new ProgressDialog(Naturalherbsc.this,
					ProgressDialog.THEME_HOLO_LIGHT);
		} else {
			progress_dialog = new ProgressDialog(Naturalherbsc.this);
		}

		progress_dialog.setMessage("Loading..");
		// Not cancelable, so the user must wait for hideProgDialog in onPostExecute before using
		// the screen.
		progress_dialog.setCancelable(false);
		progress_dialog.show();
	}

	private void hideProgDialog() {
		// The check lets this be called when no dialog was created or it is already closed.
		if (progress_dialog != null && progress_dialog.isShowing()) {
			progress_dialog.dismiss();
		}
	}

	/**
	 * Copies or creates the database, then opens it; an IOException from createdatabase becomes an
	 * Error that ends the activity, and an SQLException from opendatabase is rethrown unchanged.
	 */
	private void InitDatabase() {
		try {
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item starts an external intent; every path, handled or not, then falls
		// through to the superclass call below.
		switch (item.getItemId()) {
			case R.id.action_rate: {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				// Opens this app's store page through ACTION_VIEW.
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals"));
				startActivity(intentn);

				break;
			}
			// This item and action_share send the same subject and message through a chooser.
			case R.id.action_share2: {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT,
						"Vitamin and Minerals Guide");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Vitamin and Minerals app \nIt is a best app for read about vitamin and minerals.\nYou should also try\n https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals");

				startActivity(Intent.createChooser(intent, "Share via"));
				break;
			}

			case R.id.action_moreapp: {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
				startActivity(intent);
				break;
			}

			case R.id.action_moreapp2: {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.app.gkquiz"));
				startActivity(intent);
				break;
			}

			case R.id.action_share: {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(Intent.EXTRA_SUBJECT,
						"Vitamin and Minerals Guide");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Vitamin and Minerals app \nIt is a best app for read about vitamin and minerals.\nYou should also try\n https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals");

				startActivity(Intent.createChooser(intent, "Share via"));
				break;
			}

			default:
				break;
		}
		// Returns the superclass result even for items handled above, instead of returning true.
		return super.onOptionsItemSelected(item);
	}



}
