/*
 * Drives the herb detail and remedy detail screens, and the options menus of five screens, through
 * Robolectric. It uses Screens.await where a screen fills its views after a background load. The
 * herb and remedy tests check stepping between entries, the text copied to the clipboard and the
 * text handed to the share chooser. The menu test clicks every item and inspects the Intent each
 * one starts.
 */
package com.obritia.vitaminandminerals;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The herb and remedy detail screens, and the options menu of every screen that has it. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Every screen here reads its starting entry from the "pos" extra; setup drives the activity
     * through create, start and resume before returning it.
     */
    private static <T extends Activity> T start(Class<T> screen, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pos", pos);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theHerbDetailShowsStepsCopiesAndSharesOneHerb() throws InterruptedException {
        final Naturalherbsc herb = start(Naturalherbsc.class, 2);
        // The header is empty until the background load posts its result, so the test waits for
        // text before reading any view.
        Screens.await(() -> text(herb, R.id.natural_title_header).length() > 0);
        assertEquals("Ashwagandha", text(herb, R.id.natural_title_header));
        assertTrue(text(herb, R.id.textView1).contains("Withania somnifera"));
        assertTrue(text(herb, R.id.textView2).startsWith("A small shrub"));
        assertTrue(text(herb, R.id.textView3).contains("stress"));

        // From position 2, prev moves to 1 and two nexts reach 3, the same Bitter Melon row the
        // herb list shows at index 3.
        herb.findViewById(R.id.btn_prev_natural).performClick();
        assertEquals("Amla", text(herb, R.id.natural_title_header));
        herb.findViewById(R.id.btn_next_natural).performClick();
        herb.findViewById(R.id.btn_next_natural).performClick();
        assertEquals("Bitter Melon", text(herb, R.id.natural_title_header));
        assertTrue(text(herb, R.id.textView1).contains("Momordica charantia"));

        herb.findViewById(R.id.btn_copy_natural).performClick();
        String copied = Screens.clipboardText();
        assertTrue(copied.startsWith("Scientific Classification\n"));
        // The copied text is a run of labelled sections, each heading on its own line followed by
        // its content.
        assertTrue(copied.contains("Momordica charantia") && copied.contains("About\nKarela"));
        herb.findViewById(R.id.btn_share_natural).performClick();
        String shared = Screens.sharedText(shadowOf(herb).getNextStartedActivity());
        assertTrue(shared.contains("Momordica charantia") && shared.contains("Karela"));
    }

    @Test
    public void theRemedyDetailShowsStepsCopiesAndSharesOneRemedy() throws InterruptedException {
        final HomeRemediesDescription remedy = start(HomeRemediesDescription.class, 4);
        Screens.await(() -> text(remedy, R.id.textView4).length() > 0);
        assertEquals("Arthritis", text(remedy, R.id.textView4));
        assertTrue(text(remedy, R.id.textView2).contains("turmeric in warm milk"));

        // Four taps reach index 0 from 4; the other two check that prev does not go below the
        // first remedy.
        for (int i = 0; i < 6; i++) {
            remedy.prevButton.performClick();
        }
        assertEquals("Acidity", text(remedy, R.id.textView4));
        // 69 taps would reach the last of the 70 remedies; the extra three check that next stops
        // there.
        for (int i = 0; i < 72; i++) {
            remedy.nextButton.performClick();
        }
        assertEquals("Yeast Infection", text(remedy, R.id.textView4));

        // The expected text is built from what the screen displays, so copy and share must produce
        // this exact prefix joined to the name and the remedy body.
        String expected = "Home Remedies forYeast Infection\n" + text(remedy, R.id.textView2);
        remedy.butthomecopy.performClick();
        assertEquals(expected, Screens.clipboardText());
        remedy.butthomeshare.performClick();
        assertEquals(expected, Screens.sharedText(shadowOf(remedy).getNextStartedActivity()));
    }

    @Test
    public void everyOptionsMenuStartsItsFiveIntents() throws Exception {
        // SmsDetail is normally opened from the list with the whole category as a parcelable list,
        // so the test copies and opens the database itself and builds that Intent by hand.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.createdatabase();
        db.opendatabase();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), SmsDetail.class)
                .putExtra("pos", 0).putExtra("positiontable", 0)
                .putParcelableArrayListExtra("sentitynew", db.getSmsMessage(0));
        Activity[] screens = { start(SubCatActivity.class, 0),
                Robolectric.buildActivity(SmsDetail.class, detail).setup().get(),
                start(Naturalherbsc.class, 0), start(Homeremedies.class, 0),
                start(HomeRemediesDescription.class, 0) };
        for (Activity screen : screens) {
            ShadowActivity shadow = shadowOf(screen);
            String name = screen.getClass().getSimpleName();
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            // Five items each: two share items, rate, and two more-apps items, all clicked below.
            assertEquals(name, 5, menu.size());
            for (int share : new int[] { R.id.action_share, R.id.action_share2 }) {
                shadow.clickMenuItem(share);
                assertTrue(name, Screens.sharedText(shadow.getNextStartedActivity())
                        .contains("Vitamin and Minerals app"));
            }
            // Rate, more apps and more apps 2 open these store pages.
            String[] pages = { "details?id=com.", "?", "details?id=com.app.gkquiz" };
            int[] items = { R.id.action_rate, R.id.action_moreapp, R.id.action_moreapp2 };
            for (int i = 0; i < items.length; i++) {
                shadow.clickMenuItem(items[i]);
                Intent view = shadow.getNextStartedActivity();
                assertEquals(name, Intent.ACTION_VIEW, view.getAction());
                String page = view.getDataString();
                // Comparing endsWith with i == 2 makes the check two-sided: only the third page
                // may end in quiz.
                assertTrue(name + " " + page, page.startsWith("https://play.google.com/store/")
                        && page.contains(pages[i]) && page.endsWith("quiz") == (i == 2));
            }
        }
    }
}
