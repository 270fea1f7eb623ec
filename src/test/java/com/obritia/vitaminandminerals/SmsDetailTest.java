/*
 * Tests the vitamins list and the SmsDetail screen under Robolectric by opening the list as the
 * main menu would and tapping a row. SmsDetail is then started with the exact Intent that tap
 * produced. The detail tests check paging by buttons and by flings, copy and share, and the
 * favourite toggle written through to the database file. They also check the text size popup,
 * whose choice carries over to a later detail screen.
 */
package com.obritia.vitaminandminerals;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vitamins and minerals list and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsDetailTest {

    /** Opens the list as the main menu's row 0 does and taps row pos, as a user would. */
    private static Intent tapVitamin(int pos) throws InterruptedException {
        Intent intent = new Intent().putExtra("pos", 0).putExtra("image", R.drawable.copy1);
        SubCatActivity list = Robolectric.buildActivity(SubCatActivity.class, intent).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.listpreparation);
        // The list screen sets its adapter only after a background load, so the rows are not there
        // until then.
        Screens.await(() -> rows.getAdapter() != null);
        shadowOf(rows).populateItems();
        // The Intent this click starts is returned for the callers to check or to open SmsDetail
        // with.
        rows.getChildAt(pos).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static SmsDetail open(int pos) throws InterruptedException {
        return Robolectric.buildActivity(SmsDetail.class, tapVitamin(pos)).setup().get();
    }

    /**
     * txt_counter shows the entry's name, so it identifies which entry is on screen.
     */
    private static String shown(SmsDetail detail) {
        return ((TextView) detail.findViewById(R.id.txt_counter)).getText().toString();
    }

    @Test
    public void theListShowsTheVitaminsAndARowOpensItsDetail() throws InterruptedException {
        Intent intent = tapVitamin(2);
        assertEquals(SmsDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
        // positiontable 0 selects the vitamins table in DatabaseHandler's FAV_TABLES.
        assertEquals(0, intent.getIntExtra("positiontable", -1));
        ArrayList<ShowDataEntity> sent = intent.getParcelableArrayListExtra("sentitynew");
        // The whole category travels in the Intent, not just the tapped entry, so the detail can
        // page through it.
        assertEquals(25, sent.size());
        assertEquals("Vitamin B2 (Riboflavin)", sent.get(2).getName());
    }

    @Test
    public void theDetailShowsTheChosenEntry() throws InterruptedException {
        SmsDetail detail = open(2);
        assertEquals("Vitamin B2 (Riboflavin)", shown(detail));
        assertEquals("Function", detail.txt_function_header.getText().toString());
        assertTrue(detail.txt_story_detail.getText().toString().startsWith("Helps release energy"));
        assertEquals("Natural Source", detail.txt_source_header.getText().toString());
        assertTrue(detail.txt_naturalsource_detail.getText().toString().startsWith("Milk"));
        assertEquals("Daily Requirment", detail.txt_dailyrequire_header.getText().toString());
        assertEquals("1.3 mg a day for men, 1.1 mg for women.",
                detail.txt_dailyrequire_detail.getText().toString());
    }

    @Test
    public void nextAndPrevStepAndStopAtBothEnds() throws InterruptedException {
        // Index 23 is second to last of the 25 entries: one next reaches 24, and a second must
        // stay there.
        SmsDetail detail = open(23);
        detail.butt_next.performClick();
        assertEquals("Chromium", shown(detail));
        detail.butt_next.performClick();
        assertEquals("Chromium", shown(detail));

        // The same check at the start: from 1, one prev reaches 0 and another stays.
        detail = open(1);
        detail.butto_prev.performClick();
        assertEquals("Vitamin A", shown(detail));
        detail.butto_prev.performClick();
        assertEquals("Vitamin A", shown(detail));
    }

    /**
     * Builds a down event at (400, 400) and an up event moved by dx and dy 100 ms later. It then
     * calls onFling directly on a new gesture detector bound to this screen, with vertical speed
     * 0.
     */
    private static void fling(SmsDetail detail, float dx, float dy, float velocityX) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 400 + dx, 400 + dy, 0);
        detail.new MyGestureDetector().onFling(down, up, velocityX, 0);
    }

    @Test
    public void aFlingPagesOnlyWhenLongFastAndLevelEnough() throws InterruptedException {
        SmsDetail detail = open(0);
        // Positive dx is a left-to-right swipe and moves back, negative moves forward; from the
        // first entry there is nothing to move back to.
        fling(detail, 300, 0, 1000);
        assertEquals("a right swipe at the first entry stays", "Vitamin A", shown(detail));
        fling(detail, -300, 0, -1000);
        assertEquals("Vitamin B1 (Thiamine)", shown(detail));
        fling(detail, 300, 0, 1000);
        assertEquals("Vitamin A", shown(detail));

        // Each rejected fling changes one value from the accepted -300, 0, -1000 case. Between
        // them, the asserts put the distance limit between 100 and 300 px, the speed limit between
        // 150 and 1000, and the off-path limit under 260 px.
        fling(detail, -100, 0, -1000);
        assertEquals("too short", "Vitamin A", shown(detail));
        fling(detail, -300, 0, -150);
        assertEquals("too slow", "Vitamin A", shown(detail));
        fling(detail, -300, 260, -1000);
        assertEquals("too far off path", "Vitamin A", shown(detail));
    }

    @Test
    public void copyAndShareSendTheDescriptionCutAtReadMore() throws InterruptedException {
        SmsDetail detail = open(0);
        String description = detail.listentity.get(0).getDescription();
        // Everything from "Read more" on is dropped; indexOf must find it, as this entry's stored
        // description contains it.
        String expected = description.substring(0, description.indexOf("Read more"));
        assertTrue(expected.startsWith("Vitamin A\n"));

        detail.btn_st_copy.performClick();
        assertEquals(expected, Screens.clipboardText());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());

        detail.btn_st_share.performClick();
        assertEquals(expected, Screens.sharedText(shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void theFavouriteButtonTogglesTheFlagAndTheDatabaseKeepsIt() throws Exception {
        SmsDetail detail = open(3);
        // A second handler on the same file; by this point the database file must already exist,
        // since opendatabase does not create it.
        DatabaseHandler db = new DatabaseHandler(detail);
        db.opendatabase();

        detail.imgbtn_st_fav.performClick();
        assertEquals("1", detail.listentity.get(3).getFavourite());
        // Reading through this separate handler shows the flag reached the database file, not only
        // the in-memory list.
        assertEquals("1", db.getSmsMessage(0).get(3).getFavourite());

        detail.imgbtn_st_fav.performClick();
        assertEquals("0", detail.listentity.get(3).getFavourite());
        assertEquals("0", db.getSmsMessage(0).get(3).getFavourite());
    }

    @Test
    public void moreTogglesTheSizePopupAndTheChosenSizeIsKept() throws InterruptedException {
        SmsDetail detail = open(0);
        detail.txtmoree.performClick();
        assertTrue(detail.pwMyPopWindow_second.isShowing());
        // A second tap on more closes the popup it opened.
        detail.txtmoree.performClick();
        assertFalse(detail.pwMyPopWindow_second.isShowing());

        detail.txtmoree.performClick();
        ListView sizes = (ListView) detail.pwMyPopWindow_second.getContentView();
        shadowOf(sizes).populateItems();
        assertEquals("Large", ((TextView) sizes.getChildAt(4)).getText().toString());
        // Choosing row 4 closes the popup and sets the description's text size, read back as 19.
        sizes.performItemClick(sizes.getChildAt(4), 4, 4);
        assertFalse(detail.pwMyPopWindow_second.isShowing());
        assertEquals(19f, detail.txt_story_detail.getTextSize(), 0.01f);

        // A new detail screen starts at the same size, so the choice is stored beyond this
        // activity.
        assertEquals(19f, open(1).txt_story_detail.getTextSize(), 0.01f);
    }
}
