/*
 * Runs DatabaseHandler under Robolectric against the real asset. It checks the first copy, the row
 * counts and order of all three tables, a favourite surviving a fresh handler and a repeated
 * createdatabase, and a copy that fails with an IOException and leaves no database file.
 */
package com.database;

import android.content.Context;

import com.entity.HomeRemediesEntity;
import com.entity.NaturalEntity;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Hard-coded to the same name as DatabaseHandler.DB_NAME; the two must match for the existence
     * checks to mean anything.
     */
    private final File dbFile = context.getDatabasePath("vitaminandminerals.sqlite");

    /**
     * Each call builds a new handler and repeats create then open, the order the handler needs, as
     * a fresh start would.
     */
    private DatabaseHandler opened() throws IOException {
        DatabaseHandler handler = new DatabaseHandler(context);
        handler.createdatabase();
        handler.opendatabase();
        return handler;
    }

    @Test
    public void createCopiesTheShippedDatabaseAndTheQueriesKeepScreenOrder() throws IOException {
        assertFalse(dbFile.exists());
        DatabaseHandler handler = opened();
        assertTrue(dbFile.exists());

        ArrayList<ShowDataEntity> vitamins = handler.getSmsMessage(0);
        assertEquals(25, vitamins.size());
        assertEquals("Vitamin A", vitamins.get(0).getName());
        assertEquals("Chromium", vitamins.get(24).getName());
        assertEquals("0", vitamins.get(0).getFavourite());
        assertTrue(vitamins.get(0).getDescription().endsWith("Read more"));
        assertTrue("no other category is shipped", handler.getSmsMessage(1).isEmpty());

        ArrayList<NaturalEntity> herbs = handler.getNaturalHearbals(5);
        assertEquals(16, herbs.size());
        assertTrue(herbs.get(0).getScientificqualif().contains("Aloe vera"));
        assertTrue(herbs.get(15).getScientificqualif().contains("Triticum"));

        ArrayList<HomeRemediesEntity> remedies = handler.getHomeRemedies(5);
        assertEquals(70, remedies.size());
        assertEquals("Acidity", remedies.get(0).getName());
        assertEquals("Backpain", remedies.get(5).getName());
        // Index 69 is the last of the 70 remedies, the same entry the remedy detail test reaches
        // by stepping forward.
        assertEquals("Yeast Infection", remedies.get(69).getName());
    }

    @Test
    public void aFavouriteIsKeptAcrossHandlersAndStarts() throws IOException {
        // Id "2" is the second row because getSmsMessage orders by id, which is why get(1) is
        // checked next.
        opened().addfavvalue("2", 0);
        // A second create must not copy the shipped file over the stored favourite.
        assertEquals("1", opened().getSmsMessage(0).get(1).getFavourite());
        // The neighbouring row keeps "0", showing the update touches only the matching id.
        assertEquals("0", opened().getSmsMessage(0).get(0).getFavourite());

        opened().removefavvalue("2", 0);
        assertEquals("0", opened().getSmsMessage(0).get(1).getFavourite());
    }

    @Test
    public void aFailedCopyIsAnIOExceptionAndLeavesNoDatabase() {
        // A folder where the copy is written makes the copy fail.
        assertTrue(new File(dbFile.getPath() + ".part").mkdirs());
        try {
            new DatabaseHandler(context).createdatabase();
            fail("the copy cannot succeed");
        } catch (IOException expected) {
            // Opening the .part directory for writing throws before any rename, so nothing appears
            // under the database name.
            assertFalse(dbFile.exists());
        }
    }
}
