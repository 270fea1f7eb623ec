/*
 * Starts MainActivity under Robolectric and clicks its rows, checking the Intent each row starts.
 * For the herb and remedy rows it also opens the started screen and clicks into its list. Each
 * test gets a freshly created activity from start. Clicks are read back through
 * getNextStartedActivity rather than by launching the next screen.
 */
package com.obritia.vitaminandminerals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu and the lists it opens, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView menu;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        menu = (ListView) activity.findViewById(R.id.listpreparation);
        // A Robolectric ListView has no child views until populateItems lays them out, and
        // getChildAt needs them.
        shadowOf(menu).populateItems();
    }

    /**
     * Clicks the row view itself, so it goes through whatever click listener that view carries,
     * not the ListView's item click path.
     */
    private static Intent tap(Activity screen, ListView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the Intent targets the expected class before building the screen from it, so
        // a wrong route fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTheSixMenuRows() {
        String[] rows = { "Vitamins and Minerals", "Natural Herbals", "Home Remedies",
                "Share App", "Rate App", "More Apps" };
        assertEquals(rows.length, menu.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            TextView text = (TextView) menu.getChildAt(i).findViewById(R.id.cat_txtttmainitemm);
            assertEquals(rows[i], text.getText().toString());
        }
    }

    @Test
    public void rowZeroOpensTheVitaminsList() {
        Intent intent = tap(activity, menu, 0);
        assertEquals(SubCatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("pos", -1));
        assertEquals(R.drawable.copy1, intent.getIntExtra("image", -1));
    }

    @Test
    public void rowOneListsTheHerbsAndAHerbOpensItsDetail() {
        Naturalherbs herbs = open(Naturalherbs.class, tap(activity, menu, 1));
        assertEquals("Natural Herbals", herbs.getSupportActionBar().getTitle());
        ListView list = (ListView) herbs.findViewById(R.id.listView1);
        shadowOf(list).populateItems();
        // 16 matches the row count of the herb table, since the names and the table must line up
        // index by index.
        assertEquals(16, list.getChildCount());
        TextView row = (TextView) list.getChildAt(3).findViewById(R.id.txtttmainitemm);
        assertEquals("Bitter Melon", row.getText().toString());

        Intent detail = tap(herbs, list, 3);
        assertEquals(Naturalherbsc.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("pos", -1));
    }

    @Test
    public void rowTwoListsTheRemediesAndAnItemClickOpensThatRemedy() {
        Homeremedies remedies = open(Homeremedies.class, tap(activity, menu, 2));
        ListView list = (ListView) remedies.findViewById(R.id.listView1);
        shadowOf(list).populateItems();
        assertEquals(70, list.getChildCount());

        // Unlike tap, this goes through the ListView's item click path, with position and id both
        // 5.
        list.performItemClick(list.getChildAt(5), 5, 5);
        Intent detail = shadowOf(remedies).getNextStartedActivity();
        assertEquals(HomeRemediesDescription.class.getName(), detail.getComponent().getClassName());
        // The detail screen opens at the index sent as "pos".
        assertEquals(5, detail.getIntExtra("pos", -1));
    }

    @Test
    public void rowsThreeToFiveShareTheAppAndOpenTheStore() {
        // Row 3 shares text that contains the app's store page address.
        assertTrue(Screens.sharedText(tap(activity, menu, 3))
                .contains("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals"));

        Intent rate = tap(activity, menu, 4);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obritia.vitaminandminerals",
                rate.getDataString());

        // Row 5 opens a developer page, not this app's details page.
        Intent more = tap(activity, menu, 5);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                more.getDataString());
    }
}
