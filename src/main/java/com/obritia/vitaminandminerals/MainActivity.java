package com.obritia.vitaminandminerals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.adapter.CategoriesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: the main menu. CategoriesAdapter picks each row's action by its position, so the
 * rows stay in this order.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity);
        AdView adView = (AdView) findViewById(R.id.adViewnn);
        adView.loadAd(new AdRequest.Builder().build());

        ArrayList<String> rows = new ArrayList<String>(Arrays.asList("Vitamins and Minerals",
                "Natural Herbals", "Home Remedies", "Share App", "Rate App", "More Apps"));
        // Row 0 sends listimg's first entry as its image.
        ArrayList<Integer> listimg = new ArrayList<Integer>();
        listimg.add(R.drawable.copy1);
        ListView list = (ListView) findViewById(R.id.listpreparation);
        list.setAdapter(new CategoriesAdapter(this, rows, 0, 0, "english", 0, listimg));
    }
}
