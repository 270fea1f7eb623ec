/*
 * Shows a fixed list of remedy names above a banner ad and opens the detail screen for the tapped
 * row. onCreate loads the ad, builds the adapter from a hard-coded name array and registers the
 * activity itself as the row click listener. onItemClick passes the row position on as "pos", and
 * the detail screen uses it as its database query argument and starting index. The options menu
 * offers sharing, rating and more-apps links.
 */
package com.obritia.vitaminandminerals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.adapter.HomeRemediesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Homeremedies extends AppCompatActivity implements OnItemClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeremedies);
		getSupportActionBar().setTitle("Home Remedies");
		// Requests an ad with a default, empty AdRequest.
		AdView adView = (AdView) this.findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Order matters: the row position, not the name, is what the detail screen receives, so
		// inserting or reordering names changes which record each row opens.
		String[] name = {
				"Acidity","Achne","Allergies","Anemia",
				"Arthritis","Backpain","Bad Breath","Body Care"
				,"Bruises","Burning Urine","Burns","Chicken Pox"
				,"Cholera","Cholesterol","Cold","Constipation"
				,"Cough","Drandruff","Depression","Diabetes"
				,"Diarrhea","Dry Lip","Dry Cough","Ears","Eczema"
				,"Excessive Sweating","Eyes","Fewer","Flu","Gas"
				,"Grey Hair","Hair Fall","Head Ache","Head Lice","Healthy Hair"
				,"Heart Attack","High Blood Pressure","Improve Appetite"
				,"Increase Memory Power","Increase Weight","Indigestion"
				,"Injury","Insomnia","Itching","Jaundice","Loose Motion"
				,"Low Blood Pressure","Malaria","Migraine","Mouth Ulcer"
				,"Natural Hair Loss","Nose Bleeding","Overweight","Pains Remedies"
				,"Piles","Pneumonia","Poisonous Bites","Pyorrhea"
				,"Sinus Infection","Skin","Stretch Marks","Teeth Whitening"
				,"Tongue Cuts","Tonsillitis","Typhoid","Vomiting"
				,"Weight Loss","Worms","Wrinkles","Yeast Infection"
 };

		
		ListView listview = (ListView) findViewById(R.id.listView1);
	    HomeRemediesAdapter gridBinder = new HomeRemediesAdapter(
				this, name, 1,1);
		
		listview.setAdapter(gridBinder);
		// The activity's own onItemClick handles every row tap.
		listview.setOnItemClickListener(this);
		
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		
		// Worked example: tapping the third row (arg2 = 2) sends pos = 2, next = 4 and prev = 2.
		Intent k=new Intent(getApplicationContext(),HomeRemediesDescription.class);
		// The detail screen reads "pos" as both its query argument and the first entry it shows.
		k.putExtra("pos", arg2);	
		k.putExtra("next", arg2+2);	
		k.putExtra("prev", arg2);
	    startActivity(k);	
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_main, menu);
		return true;
	}
	/**
	 * Same menu handling as the detail screen, except that action_moreapp opens a store search
	 * here instead of a developer page.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // After any case, or for an unhandled item, control falls through to the superclass, whose
	    // result is returned.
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
	 	   intent4.setData(Uri.parse("https://play.google.com/store/search?q=ExampleStudio"));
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
