package com.obritia.vitaminandminerals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.adapter.HomeRemediesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the herb names; a tap opens Naturalherbsc at that row, so the names are Naturalherbsc's
 * own, in its order.
 */
public class Naturalherbs extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeremedies);
		getSupportActionBar().setTitle("Natural Herbals");
		AdView adView = (AdView) this.findViewById(R.id.adViewnn);
		adView.loadAd(new AdRequest.Builder().build());

		ListView listview = (ListView) findViewById(R.id.listView1);
		listview.setAdapter(new HomeRemediesAdapter(this, Naturalherbsc.stt, 1, 0));
	}
}
