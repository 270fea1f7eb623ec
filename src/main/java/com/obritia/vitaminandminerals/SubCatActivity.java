/*
 * Shows a list for one category. onCreate reads a position and an image resource from the
 * launching intent, opens the database, then starts Loaddata. Loaddata shows a blocking progress
 * dialog and runs getDatebyCategorywise on a background thread to fill listentity. Back on the
 * main thread it closes the database, hides the dialog and binds a SubCategoriesAdapter to the
 * ListView. The options menu fires share, rate and store-link intents.
 */
package com.obritia.vitaminandminerals;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCatActivity extends AppCompatActivity {
    ListView listpreparation;
    int pos,imageshow;
    DatabaseHandler databaseHandler;

    /**
     * Never changed here, so the adapter always receives 0 for this argument.
     */
    int flafgtype=0;
    /**
     * Replaced, not appended to, by the background query, and read only in onPostExecute once the
     * query has finished.
     */
    ArrayList<ShowDataEntity> listentity=new ArrayList<ShowDataEntity>();
    SubCategoriesAdapter adp;
    ArrayList<ShowDataEntity> listentitysecond=new ArrayList<ShowDataEntity>();
    TextView btnA, btnB, btnC, btn, btnf;
    TextView btnRateus,btnSetting,btnReport,btnshare,btnother,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10;
    ProgressDialog progress_dialog;
    int backcolor;
    int textcolor,textsize;
    int flagtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity);
        AdView adView=(AdView)findViewById(R.id.adViewnn);
        AdRequest adRequestn=new AdRequest.Builder().build();
        adView.loadAd(adRequestn);
        listpreparation = (ListView) findViewById(R.id.listpreparation);


        Intent in = getIntent();
        // A missing "pos" extra falls back to 0, which is passed to the query as is.
        pos = in.getIntExtra("pos", 0);
        // Image resource handed to the adapter; it defaults to R.drawable.copy1 when the caller
        // sends none.
        imageshow=in.getIntExtra("image",R.drawable.copy1);


        // Must come before execute(): doInBackground uses databaseHandler, which would still be
        // null otherwise.
        InitDatabase();
        Loaddata load = new Loaddata();
        load.execute();


    }
    private void showProgDialog() {

        progress_dialog = null;
        // The themed constructor is used only from API 11 (Honeycomb) up; older devices get the
        // default dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            progress_dialog = new ProgressDialog(this,
                    ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progress_dialog = new ProgressDialog(this);
        }
        progress_dialog.setMessage("Loading..");
        // Not cancelable, so the user can't dismiss it while the query runs; only hideProgDialog
        // closes it.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }
    class Loaddata extends AsyncTask<String,String,String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and only fills fields without touching views, which may be
            // changed only on the main thread.
            getDatebyCategorywise();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The load was the only query, so the connection is released here; in onDestroy it could
            // close under a load that is still running.
            databaseHandler.close();
            hideProgDialog();
           // Safe to build here because AsyncTask runs onPostExecute on the main thread after
           // doInBackground returns, so listentity already holds the query result.
           adp=new SubCategoriesAdapter(SubCatActivity.this,listentity,0,flafgtype,"english",0,imageshow);

            listpreparation.setAdapter(adp);

        }
    }
    public void getDatebyCategorywise()
    {
         // The returned list becomes the adapter's data. listentitysecond gets the same entries
         // appended, so it grows on each call.
         listentity=databaseHandler.getSmsMessage(pos);
        listentitysecond.addAll(listentity);
    }
    private void hideProgDialog() {
        // The checks keep dismiss from running on a dialog that was never created or is already
        // closed.
        if (progress_dialog != null && progress_dialog.isShowing()) {
            progress_dialog.dismiss();
        }

    }

    private void InitDatabase() {
        try
        {
            databaseHandler=new DatabaseHandler(this);
            databaseHandler.createdatabase();
        }
        catch (IOException e) {
            // A failed database creation becomes an Error, which nothing here catches, so the
            // activity crashes.
            throw  new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        }catch(SQLException sqle){
            throw sqle;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId())
        {
            case R.id.action_share2:
                Intent intent2=new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent2.putExtra(Intent.EXTRA_SUBJECT,"Vitamin and Minerals Guide");
                String sharebodym="Hi I have downloaded Vitamin and Minerals app \nIt is a best app for read about vitamin and minerals.\nYou should also try\n"+ " https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals";
                intent2.putExtra(Intent.EXTRA_TEXT, sharebodym);
                startActivity(Intent.createChooser(intent2, "Share via"));
                break;
            case R.id.action_share:
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT,"Vitamin and Minerals Guide");
                String sharebodyn="Hi I have downloaded Vitamin and Minerals app \nIt is a best app for read about vitamin and minerals.\nYou should also try\n"+ " https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals";
                intent.putExtra(Intent.EXTRA_TEXT, sharebodyn);
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case R.id.action_rate:
                // Rate and both store items open a web link with ACTION_VIEW, and the system picks
                // an app to handle it.
                Intent intentn=new Intent(Intent.ACTION_VIEW);
                intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals"));
                startActivity(intentn);
                break;
            case R.id.action_moreapp:

                Intent intent4=new Intent(Intent.ACTION_VIEW);
                intent4.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                startActivity(intent4);
                break;
            case R.id.action_moreapp2:
                Intent intent3=new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.app.gkquiz"));
                startActivity(intent3);
                break;
        }

        // Each case breaks instead of returning true, so the superclass result is returned even
        // for handled items.
        return super.onOptionsItemSelected(item);
    }



}
