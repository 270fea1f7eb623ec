package com.obritia.vitaminandminerals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the launcher in Robolectric and prints the rows of its main
 * menu. Not a test; its name keeps surefire from running it by default.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listpreparation);
        shadowOf(list).populateItems();
        System.out.println("Main menu:");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.cat_txtttmainitemm);
            System.out.println("  " + i + ". " + row.getText());
        }
    }
}
