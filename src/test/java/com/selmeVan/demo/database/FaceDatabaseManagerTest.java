/*
 * Exercises FaceDatabaseManager against a real SQLite file under Robolectric. It covers inserts,
 * reads and updates, server-face lookups, sync bookkeeping and statistics, five-digit id
 * allocation, bulk deletes, and upgrades from older database files. Each test resets the
 * singletons so getInstance opens the database of the test's own Application. Thread.sleep(3)
 * between inserts gives rows distinct timestamps, which the ordering checks depend on.
 */
package com.selmeVan.demo.database;

import static com.selmeVan.demo.TestSupport.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSONObject;
import com.selmeVan.demo.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceDatabaseManagerTest {
    private Context context;
    private FaceDatabaseManager db;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        db = FaceDatabaseManager.getInstance(context);
    }

    /**
     * Row count of any table through raw SQL; the table name is concatenated, so only literal
     * names are passed.
     */
    private int count(String table) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void storesAndReadsFaces() throws Exception {
        // Overloads with 4, 5 and 7 arguments. A missing name becomes an empty string, source 1
        // rows start synced (status 1), and source 0 rows start unsynced (status 0).
        assertTrue(db.insertFace("a", "/p/a", "1,2", 0));
        Thread.sleep(3);
        assertTrue(db.insertFace("b", "/p/b", "3,4", 2, "Bo"));
        Thread.sleep(3);
        assertTrue(db.insertFace("c", "/p/c", "5,6", 1, "Cy", "key-c", "hash-c"));
        // A duplicate face_id returns false rather than throwing.
        assertFalse("face_id is unique", db.insertFace("a", "/p/x", "", 0));

        FaceDatabaseManager.FaceData c = db.getFace("c");
        assertEquals("/p/c", c.getImagePath());
        assertEquals("5,6", c.getEmbedding());
        assertEquals("Cy", c.getFaceName());
        assertEquals("key-c", c.getServerPersonKey());
        assertEquals("hash-c", c.getFaceContentHash());
        assertEquals(1, c.getSource());
        assertEquals("server faces start synced", 1, c.getSyncStatus());
        assertEquals(0, db.getFace("a").getSyncStatus());
        assertEquals("", db.getFace("a").getFaceName());
        assertNull(db.getFace("nobody"));

        // getAllFaces lists newest first: c, b, a. Pagination takes an offset and then a limit
        // over that order. (1,1) skips c and returns b; (2,5) skips c and b and returns only a.
        assertEquals(Arrays.asList("c", "b", "a"), ids(db.getAllFaces()));
        assertEquals(Arrays.asList("b"), ids(db.getFacesBySource(2)));
        assertEquals(Arrays.asList("b"), ids(db.getFacesWithPagination(1, 1)));
        assertEquals(Arrays.asList("a"), ids(db.getFacesWithPagination(2, 5)));
        assertEquals(3, db.getFaceCount());

        // updateFace rewrites path and embedding and puts sync status back to 0, even for a server
        // face. An unknown id gives false.
        assertTrue(db.updateFace("c", "/p/c2", "7,8"));
        assertEquals("/p/c2", db.getFace("c").getImagePath());
        assertEquals("7,8", db.getFace("c").getEmbedding());
        assertEquals("a local edit resets sync status", 0, db.getFace("c").getSyncStatus());
        assertFalse(db.updateFace("nobody", "/p", ""));

        // A second delete of the same id returns false, because the result reflects rows actually
        // removed.
        assertTrue(db.deleteFace("a"));
        assertFalse(db.deleteFace("a"));
        assertNull(db.getFace("a"));
        assertEquals(2, db.getFaceCount());
    }

    @Test
    public void findsServerFacesBySourceOneAndLatestUpdate() throws Exception {
        // A source 0 row with the same key and hash is not seen by server lookups or duplicate
        // checks.
        db.insertFace("local", "/p/l", "", 0, "Ann", "K", "H");
        assertNull("source 0 rows are not server faces", db.getServerFaceByPersonKey("K"));
        assertFalse(db.existsServerDownloadDuplicate("K", "H"));

        db.insertFace("s1", "/p/1", "", 1, "Ann", "K", "H");
        Thread.sleep(3);
        db.insertFace("s2", "/p/2", "", 1, "Ann", "K", "H");
        // Keys are trimmed before lookup, so " K " finds K. When several server rows match, the
        // one updated last wins: s2, inserted after s1.
        assertEquals("s2", db.getServerFaceByPersonKey(" K ").getFaceId());
        assertEquals("s2", db.getServerFaceByContentHash("H").getFaceId());
        assertEquals("s2", db.getServerFaceByName("Ann").getFaceId());
        Thread.sleep(3);
        // updateSyncStatus also moves update_time forward, so s1 becomes the latest and wins.
        db.updateSyncStatus("s1", 1);
        assertEquals("latest update wins", "s1", db.getServerFaceByPersonKey("K").getFaceId());

        // Blank, null or empty inputs give null rather than matching rows whose columns are empty.
        assertNull(db.getServerFaceByPersonKey("  "));
        assertNull(db.getServerFaceByContentHash(null));
        assertNull(db.getServerFaceByName(""));
        assertNull(db.getServerFaceByPersonKey("other"));

        // A duplicate exists when either the key or the hash matches a server row. An empty hash
        // with a matching key still counts, while a blank key with a null hash never matches.
        assertTrue(db.existsServerDownloadDuplicate("K", ""));
        assertTrue(db.existsServerDownloadDuplicate("other", "H"));
        assertFalse(db.existsServerDownloadDuplicate("other", "other"));
        assertFalse(db.existsServerDownloadDuplicate(" ", null));

        // updateServerFace turns the local row into a server row. It rewrites path, name and key,
        // sets source 1 and status 1, and the row is then found by K2.
        db.updateSyncStatus("local", 0);
        assertTrue(db.updateServerFace("local", "/p/new", "9", "Bea", "K2", "H2"));
        FaceDatabaseManager.FaceData updated = db.getFace("local");
        assertEquals("/p/new", updated.getImagePath());
        assertEquals("Bea", updated.getFaceName());
        assertEquals(1, updated.getSource());
        assertEquals(1, updated.getSyncStatus());
        assertEquals("local", db.getServerFaceByPersonKey("K2").getFaceId());
        assertFalse(db.updateServerFace("nobody", "/p", "", "", "", ""));
    }

    @Test
    public void keepsSyncBookkeeping() throws Exception {
        // s1 is left out because server faces start synced. Unsynced rows come oldest first (l1,
        // then l2), the reverse of getAllFaces.
        db.insertFace("l1", "/p/1", "", 0);
        Thread.sleep(3);
        db.insertFace("l2", "/p/2", "", 0);
        db.insertFace("s1", "/p/3", "", 1);
        assertEquals(Arrays.asList("l1", "l2"), ids(db.getUnsyncedFaces()));

        // Status 2 takes l1 off the unsynced list and is counted as sync_failed in the stats
        // below.
        assertTrue(db.updateSyncStatus("l1", 2));
        assertFalse(db.updateSyncStatus("nobody", 1));
        assertEquals(Arrays.asList("l2"), ids(db.getUnsyncedFaces()));

        assertTrue(db.addSyncRecord("l1", 1, 0));
        // A sync log accepts a null name and a null error message.
        assertTrue(db.addSyncLogRecord(null, "K", "H", true, null));
        assertEquals(1, count("sync_records"));
        assertEquals(1, count("sync_logs"));

        // By status: l2 is unsynced, s1 synced and l1 failed. By source: two local and one server.
        JSONObject stats = db.getSyncStatusStats();
        assertEquals(1, stats.getIntValue("unsynced"));
        assertEquals(1, stats.getIntValue("synced"));
        assertEquals(1, stats.getIntValue("sync_failed"));
        assertEquals(2, stats.getIntValue("local"));
        assertEquals(1, stats.getIntValue("server"));
        assertEquals(3, stats.getIntValue("total"));
    }

    @Test
    public void allocatesTheNextFiveDigitId() {
        // With no rows, allocation starts at 10001.
        assertEquals("10001", db.allocateNextFiveDigitFaceId());
        // Of these ids, only 10005 is five digits and at least 10001. 123 and 100001 have the
        // wrong length, A1234 is not numeric, and 09999 and 10000 are below the range.
        for (String id : new String[] {"10005", "123", "100001", "A1234", "09999", "10000"}) {
            db.insertFace(id, "/p", "", 0);
        }
        // The result is one past the highest counted id, not the first gap: 10001 is still free,
        // yet 10006 comes back.
        assertEquals("only five-digit ids from 10001 count", "10006", db.allocateNextFiveDigitFaceId());
        // Once 99999 exists, no five-digit id is left and the result is null.
        db.insertFace("99999", "/p", "", 0);
        assertNull(db.allocateNextFiveDigitFaceId());
    }

    @Test
    public void deletesInBulk() {
        // Empty or null lists delete nothing and return 0.
        assertEquals(0, db.batchDeleteFaces(new ArrayList<>()));
        assertEquals(0, db.batchDeleteFaces(null));
        db.insertFace("a", "/p", "", 0);
        db.insertFace("b", "/p", "", 0);
        db.insertFace("c", "/p", "", 0);
        // The return value counts rows removed; the unknown id is ignored, so the result is 2.
        assertEquals(2, db.batchDeleteFaces(Arrays.asList("a", "b", "nobody")));
        assertEquals(Arrays.asList("c"), ids(db.getAllFaces()));
        assertTrue(db.clearAllFaces());
        assertEquals(0, db.getFaceCount());
        // Clearing an already empty table still returns true.
        assertTrue(db.clearAllFaces());
    }

    /** Writes a database file as versions 1, 2 and 4 left it, with or without download_audit. */
    private void writeOldDatabase(int version, boolean withAudit) {
        // Removes the file from the previous loop pass so the old schema is created from scratch.
        context.deleteDatabase("face_database.db");
        context.getDatabasePath("face_database.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("face_database.db"), null);
        // Version 1 has no face_name. Version 2 adds it, and version 4 also takes the version >= 3
        // branch with server_person_key and face_content_hash.
        old.execSQL("CREATE TABLE faces (id INTEGER PRIMARY KEY AUTOINCREMENT, face_id TEXT UNIQUE NOT NULL, "
                + "face_image_path TEXT NOT NULL, face_embedding TEXT, create_time INTEGER NOT NULL, "
                + "update_time INTEGER NOT NULL, sync_status INTEGER DEFAULT 0, source INTEGER DEFAULT 0"
                + (version >= 2 ? ", face_name TEXT DEFAULT ''" : "")
                + (version >= 3 ? ", server_person_key TEXT DEFAULT '', face_content_hash TEXT DEFAULT ''" : "")
                + ")");
        old.execSQL("CREATE TABLE sync_records (sync_id INTEGER PRIMARY KEY AUTOINCREMENT, face_id TEXT NOT NULL, "
                + "sync_time INTEGER NOT NULL, sync_type INTEGER NOT NULL, sync_result INTEGER NOT NULL)");
        old.execSQL("INSERT INTO faces (face_id, face_image_path, face_embedding, create_time, update_time) "
                + "VALUES (?, ?, ?, ?, ?)", new Object[] {"old", "/p/old", "1,2", 5, 5});
        // download_audit holds one row, which the upgrade is expected to move into sync_logs.
        if (withAudit) {
            old.execSQL("CREATE TABLE download_audit (audit_time INTEGER, audit_result INTEGER, audit_msg TEXT, "
                    + "face_name TEXT, server_person_key TEXT, face_content_hash TEXT)");
            old.execSQL("INSERT INTO download_audit VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[] {7, 1, "ok", "Ann", "K", "H"});
        }
        // The stored version decides which upgrade steps run when the manager next opens the file.
        old.setVersion(version);
        old.close();
    }

    @Test
    public void upgradesOlderDatabaseFiles() throws Exception {
        // Each start version with and without the audit table: six fresh files, each opened by a
        // new manager.
        for (int version : new int[] {1, 2, 4}) {
            for (boolean withAudit : new boolean[] {false, true}) {
                String when = "version " + version + (withAudit ? " with" : " without") + " download_audit";
                TestSupport.resetSingletons();
                writeOldDatabase(version, withAudit);
                db = FaceDatabaseManager.getInstance(context);

                // The existing row survives, with empty defaults for the added columns.
                FaceDatabaseManager.FaceData old = db.getFace("old");
                assertEquals(when, "/p/old", old.getImagePath());
                assertEquals(when, "", old.getFaceName());
                assertEquals(when, "", old.getServerPersonKey());
                // Inserting with the new columns and finding the row by key shows the columns
                // exist after the upgrade.
                assertTrue(when, db.insertFace("new", "/p/new", "", 1, "Bo", "K", "H"));
                assertEquals(when, "new", db.getServerFaceByPersonKey("K").getFaceId());
                // sync_logs exists in every case and holds only the migrated audit row, if there
                // was one.
                assertEquals(when, withAudit ? 1 : 0, count("sync_logs"));
                assertTrue(when, db.addSyncLogRecord("Bo", "K", "H", false, "x"));
                // The download_audit table must be gone after the upgrade.
                try (Cursor c = db.getReadableDatabase().rawQuery(
                        "SELECT COUNT(*) FROM sqlite_master WHERE name = ?", new String[] {"download_audit"})) {
                    c.moveToFirst();
                    assertEquals(when, 0, c.getInt(0));
                }
                if (withAudit) {
                    try (Cursor c = db.getReadableDatabase().rawQuery(
                            "SELECT log_time, log_result, log_msg, face_name, server_person_key, face_content_hash "
                                    + "FROM sync_logs ORDER BY log_id", null)) {
                        c.moveToFirst();
                        // Each audit column lands in its log column: time, result and message,
                        // then name, key and hash.
                        assertEquals(when, "7|1|ok|Ann|K|H", c.getLong(0) + "|" + c.getInt(1) + "|" + c.getString(2)
                                + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5));
                    }
                }
            }
        }
    }
}
