/*
 * Copies a SQLite file bundled in assets into the app's database directory once, opens that copy
 * read-write, and maps rows of its three tables into entity lists for the screens, and writes a
 * favourite flag back. Callers construct it with a Context, then call createdatabase, then
 * opendatabase, then any query or favourite call, and close last. Every query and update goes
 * through the single database field that opendatabase fills. Each query closes its cursor before
 * returning, so only the open database is held between calls.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.entity.HomeRemediesEntity;
import com.entity.NaturalEntity;
import com.entity.ShowDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the database shipped in assets. createdatabase copies it to the app's database path the
 * first time, so favourites written later survive the next start; opendatabase must follow it.
 */
public class DatabaseHandler {
    /**
     * Used both as the asset's name and as the file name under the database path, so the asset and
     * the copy must keep this one name.
     */
    public static final String DB_NAME = "vitaminandminerals.sqlite";
    /** The tables a positiontable selects; 0 is the vitamins and minerals table. */
    private static final String[] FAV_TABLES = { "vitaminsminerals" };

    private final Context mContext;
    /**
     * Null until opendatabase runs; close and every query dereference it, so calling them first
     * throws a NullPointerException.
     */
    private SQLiteDatabase database;

    public DatabaseHandler(Context context) {
        mContext = context;
    }

    public void createdatabase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // Any file already at this path counts as done; its contents are not checked.
        if (dbFile.exists()) {
            return;
        }
        // On a first run the database directory may not exist yet, and FileOutputStream does not
        // create missing parent folders.
        dbFile.getParentFile().mkdirs();
        // Copied under a temporary name first, so a failed copy leaves no half file behind.
        File part = new File(dbFile.getPath() + ".part");
        InputStream input = mContext.getAssets().open(DB_NAME);
        try {
            OutputStream output = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at the end of the asset, which ends the loop; each pass writes
                // only the bytes that read filled.
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        // Only a successful rename puts the file under DB_NAME, and only then will the next
        // createdatabase skip the copy.
        if (!part.renameTo(dbFile)) {
            throw new IOException("Unable to move " + part + " to " + dbFile);
        }
    }

    /**
     * Without a create flag the open fails if createdatabase has not put the file in place.
     */
    public void opendatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        database.close();
    }

    /** The vitamins and minerals of category pos, in their list order. */
    public ArrayList<ShowDataEntity> getSmsMessage(int pos) {
        ArrayList<ShowDataEntity> list = new ArrayList<ShowDataEntity>();
        // The category is bound as a string parameter. The getString indexes below rely on the
        // column order in this SELECT, so a column added or moved here must be matched there. A
        // category with no rows yields an empty list.
        Cursor c = database.rawQuery("SELECT id, name, function, naturalsource, dailyrequirment,"
                + " description, content, favourite FROM vitaminsminerals WHERE category = ?"
                + " ORDER BY id", new String[] { String.valueOf(pos) });
        try {
            while (c.moveToNext()) {
                ShowDataEntity entity = new ShowDataEntity();
                entity.setId(c.getString(0));
                entity.setName(c.getString(1));
                entity.setFunction(c.getString(2));
                entity.setNaturalsource(c.getString(3));
                entity.setDailyrequirment(c.getString(4));
                entity.setDescription(c.getString(5));
                entity.setContent(c.getString(6));
                entity.setFavourite(c.getString(7));
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Every herb, in the order of Naturalherbsc's names; the screen indexes it with pos. */
    public ArrayList<NaturalEntity> getNaturalHearbals(int pos) {
        ArrayList<NaturalEntity> list = new ArrayList<NaturalEntity>();
        // Rows come back sorted by id, which is what lets a screen position line up with the entry
        // at the same list index.
        Cursor c = database.rawQuery("SELECT id, scientificqualif, about, healthbenifits"
                + " FROM naturalherbs ORDER BY id", null);
        try {
            while (c.moveToNext()) {
                NaturalEntity entity = new NaturalEntity();
                entity.setId(c.getString(0));
                entity.setScientificqualif(c.getString(1));
                entity.setAbout(c.getString(2));
                entity.setHealthbenifits(c.getString(3));
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Every remedy, in the order of Homeremedies' names; the screen indexes it with pos. */
    public ArrayList<HomeRemediesEntity> getHomeRemedies(int pos) {
        ArrayList<HomeRemediesEntity> list = new ArrayList<HomeRemediesEntity>();
        Cursor c = database.rawQuery("SELECT name, homeremedies FROM homeremedies ORDER BY id",
                null);
        try {
            while (c.moveToNext()) {
                HomeRemediesEntity entity = new HomeRemediesEntity();
                entity.setName(c.getString(0));
                entity.setHomeremedies(c.getString(1));
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void addfavvalue(String id, int positiontable) {
        setFavourite(id, positiontable, "1");
    }

    /**
     * Stores "0", the value the shipped rows carry before any favourite is set.
     */
    public void removefavvalue(String id, int positiontable) {
        setFavourite(id, positiontable, "0");
    }

    private void setFavourite(String id, int positiontable, String value) {
        ContentValues values = new ContentValues();
        values.put("favourite", value);
        // The table name comes from FAV_TABLES, so positiontable 0 is the only index accepted and
        // any other throws ArrayIndexOutOfBoundsException. An id that matches no row changes
        // nothing and raises no error.
        database.update(FAV_TABLES[positiontable], values, "id = ?", new String[] { id });
    }
}
