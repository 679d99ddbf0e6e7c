/*
 * Keeps face records and their sync history in one local SQLite database behind a single shared
 * SQLiteOpenHelper, with three tables: faces, sync_records and sync_logs. Every public method
 * opens the database itself and closes it in a finally block, so no connection is held between
 * calls. Rows with source 1 are treated as server downloads and can be found by person key,
 * content hash or name, which lets a caller reuse or update an existing row instead of inserting a
 * duplicate. Each read turns rows into FaceData through faceDataFromCursor. Sync status moves
 * between 0, 1 and 2 through insertFace, updateFace, updateServerFace and updateSyncStatus.
 */
package com.selmeVan.demo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸数据库管理器
 * 负责人脸数据的存储、查询和同步状态管理
 */
public class FaceDatabaseManager extends SQLiteOpenHelper {
    private static final String TAG = "FaceDatabaseManager";

    // 数据库信息
    private static final String DATABASE_NAME = "face_database.db";
    /**
     * Raising this makes SQLite call onUpgrade with the stored version; onUpgrade only has blocks
     * for old versions below 2, 3 and 5, so a version-4 database only runs the last block.
     */
    private static final int DATABASE_VERSION = 5;

    // 表名和字段名
    private static final String TABLE_FACES = "faces";
    /**
     * Row key assigned by SQLite, separate from face_id, which is the UNIQUE NOT NULL identifier
     * every update, delete and lookup uses.
     */
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_FACE_ID = "face_id";
    private static final String COLUMN_FACE_IMAGE_PATH = "face_image_path";
    private static final String COLUMN_FACE_EMBEDDING = "face_embedding";
    private static final String COLUMN_CREATE_TIME = "create_time";
    private static final String COLUMN_UPDATE_TIME = "update_time";
    /**
     * Values 0, 1 and 2 are the ones getSyncStatusStats counts separately; insertFace writes 1 for
     * source 1 and 0 otherwise.
     */
    private static final String COLUMN_SYNC_STATUS = "sync_status";
    /**
     * Server-download lookups filter on the string "1" here, and getSyncStatusStats reports 0 as
     * local and 1 as server.
     */
    private static final String COLUMN_SOURCE = "source";
    private static final String COLUMN_FACE_NAME = "face_name";
    /**
     * Server person key and content hash are the two keys used to detect an already-downloaded
     * face; an empty string stands for "not known" and is never searched for.
     */
    private static final String COLUMN_SERVER_PERSON_KEY = "server_person_key";
    private static final String COLUMN_FACE_CONTENT_HASH = "face_content_hash";

    // 同步日志表
    private static final String TABLE_SYNC_LOGS = "sync_logs";
    /**
     * Log rows carry their own copies of name, key and hash rather than a reference to a faces
     * row, so they stay readable after the face is deleted.
     */
    private static final String COLUMN_LOG_ID = "log_id";
    private static final String COLUMN_LOG_TIME = "log_time";
    private static final String COLUMN_LOG_RESULT = "log_result";
    private static final String COLUMN_LOG_MSG = "log_msg";

    // 同步记录表
    private static final String TABLE_SYNC_RECORDS = "sync_records";
    /**
     * sync_records links to a face only by the face_id text, with no foreign key, so deleting a
     * face leaves its records in place.
     */
    private static final String COLUMN_SYNC_ID = "sync_id";
    private static final String COLUMN_SYNC_TIME = "sync_time";
    private static final String COLUMN_SYNC_TYPE = "sync_type";
    private static final String COLUMN_SYNC_RESULT = "sync_result";

    // 单例模式
    private static FaceDatabaseManager instance;
    /**
     * Holds the application context passed in by getInstance.
     */
    private Context context;

    /**
     * 私有构造函数
     */
    private FaceDatabaseManager(Context context) {
        // Null cursor factory means the default cursors are used for every query.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * 获取单例实例
     */
    public static synchronized FaceDatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not keep the first caller's
            // Activity or Service context alive.
            instance = new FaceDatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only a fresh install reaches here, and onUpgrade is not run afterwards, so any new column
     * must be added both here and in an onUpgrade block.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建人脸数据表
        String createFacesTable = "CREATE TABLE " + TABLE_FACES + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_FACE_ID + " TEXT UNIQUE NOT NULL, "
                + COLUMN_FACE_IMAGE_PATH + " TEXT NOT NULL, "
                + COLUMN_FACE_EMBEDDING + " TEXT, "
                + COLUMN_CREATE_TIME + " INTEGER NOT NULL, "
                + COLUMN_UPDATE_TIME + " INTEGER NOT NULL, "
                + COLUMN_SYNC_STATUS + " INTEGER DEFAULT 0, "
                + COLUMN_SOURCE + " INTEGER DEFAULT 0, "
                + COLUMN_FACE_NAME + " TEXT DEFAULT '', "
                + COLUMN_SERVER_PERSON_KEY + " TEXT DEFAULT '', "
                + COLUMN_FACE_CONTENT_HASH + " TEXT DEFAULT ''"
                + ")";

        // 创建同步记录表
        String createSyncRecordsTable = "CREATE TABLE " + TABLE_SYNC_RECORDS + " ("
                + COLUMN_SYNC_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_FACE_ID + " TEXT NOT NULL, "
                + COLUMN_SYNC_TIME + " INTEGER NOT NULL, "
                + COLUMN_SYNC_TYPE + " INTEGER NOT NULL, "
                + COLUMN_SYNC_RESULT + " INTEGER NOT NULL"
                + ")";

        // The same definition appears in onUpgrade; both must stay identical or fresh and upgraded
        // installs get different sync_logs schemas.
        String createSyncLogsTable = "CREATE TABLE " + TABLE_SYNC_LOGS + " ("
                + COLUMN_LOG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_LOG_TIME + " INTEGER NOT NULL, "
                + COLUMN_LOG_RESULT + " INTEGER NOT NULL, "
                + COLUMN_LOG_MSG + " TEXT DEFAULT '', "
                + COLUMN_FACE_NAME + " TEXT DEFAULT '', "
                + COLUMN_SERVER_PERSON_KEY + " TEXT DEFAULT '', "
                + COLUMN_FACE_CONTENT_HASH + " TEXT DEFAULT ''"
                + ")";

        db.execSQL(createFacesTable);
        db.execSQL(createSyncRecordsTable);
        db.execSQL(createSyncLogsTable);

        Log.d(TAG, "数据库表创建完成");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each block checks oldVersion on its own, so older databases run every later block in
        // turn; for example 1 -> 5 adds face_name, then the key and hash columns, then builds
        // sync_logs.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_FACES + " ADD COLUMN " + COLUMN_FACE_NAME + " TEXT DEFAULT ''");
            Log.d(TAG, "数据库升级: 添加 face_name 列");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE " + TABLE_FACES + " ADD COLUMN " + COLUMN_SERVER_PERSON_KEY + " TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE " + TABLE_FACES + " ADD COLUMN " + COLUMN_FACE_CONTENT_HASH + " TEXT DEFAULT ''");
            Log.d(TAG, "数据库升级: 添加 server_person_key / face_content_hash 列");
        }
        // IF NOT EXISTS keeps this step harmless if sync_logs is already present when the block
        // runs.
        if (oldVersion < 5) {
            String createSyncLogsTable = "CREATE TABLE IF NOT EXISTS " + TABLE_SYNC_LOGS + " ("
                    + COLUMN_LOG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_LOG_TIME + " INTEGER NOT NULL, "
                    + COLUMN_LOG_RESULT + " INTEGER NOT NULL, "
                    + COLUMN_LOG_MSG + " TEXT DEFAULT '', "
                    + COLUMN_FACE_NAME + " TEXT DEFAULT '', "
                    + COLUMN_SERVER_PERSON_KEY + " TEXT DEFAULT '', "
                    + COLUMN_FACE_CONTENT_HASH + " TEXT DEFAULT ''"
                    + ")";
            db.execSQL(createSyncLogsTable);
            // Copies rows from the older download_audit table; if that table does not exist the
            // INSERT throws, the DROP is skipped and only a warning is logged, while the new
            // sync_logs table remains.
            try {
                db.execSQL("INSERT INTO " + TABLE_SYNC_LOGS + " ("
                        + COLUMN_LOG_TIME + "," + COLUMN_LOG_RESULT + "," + COLUMN_LOG_MSG + ","
                        + COLUMN_FACE_NAME + "," + COLUMN_SERVER_PERSON_KEY + "," + COLUMN_FACE_CONTENT_HASH + ") "
                        + "SELECT audit_time, audit_result, audit_msg, face_name, server_person_key, face_content_hash "
                        + "FROM download_audit");
                // Reached only after the copy succeeded, so old audit rows are not dropped before
                // they are moved.
                db.execSQL("DROP TABLE IF EXISTS download_audit");
                Log.d(TAG, "数据库升级: 迁移 download_audit -> sync_logs");
            } catch (Exception e) {
                Log.w(TAG, "数据库升级: 迁移 download_audit 失败或旧表不存在", e);
            }
        }
        Log.d(TAG, "数据库升级: " + oldVersion + " -> " + newVersion);
    }

    /**
     * 添加同步日志记录
     */
    public boolean addSyncLogRecord(String faceName, String serverPersonKey, String faceContentHash,
                                    boolean success, String msg) {
        // Nulls become empty strings to match the columns' '' defaults, and success is stored as 1
        // or 0.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_LOG_TIME, System.currentTimeMillis());
            values.put(COLUMN_LOG_RESULT, success ? 1 : 0);
            values.put(COLUMN_LOG_MSG, msg != null ? msg : "");
            values.put(COLUMN_FACE_NAME, faceName != null ? faceName : "");
            values.put(COLUMN_SERVER_PERSON_KEY, serverPersonKey != null ? serverPersonKey : "");
            values.put(COLUMN_FACE_CONTENT_HASH, faceContentHash != null ? faceContentHash : "");
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so that
            // value becomes false.
            long result = db.insert(TABLE_SYNC_LOGS, null, values);
            return result != -1;
        } catch (Exception e) {
            Log.e(TAG, "添加同步日志失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 按 serverPersonKey 查询已存在的服务器下发人脸
     */
    public FaceData getServerFaceByPersonKey(String serverPersonKey) {
        // The key is trimmed, and a null or blank key returns null without opening the database.
        String key = serverPersonKey == null ? "" : serverPersonKey.trim();
        if (key.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Only source 1 rows qualify; ordering by update_time DESC with limit "1" picks the
            // most recently updated row when several share the key.
            Cursor cursor = db.query(TABLE_FACES, null,
                    COLUMN_SOURCE + "=? AND " + COLUMN_SERVER_PERSON_KEY + "=?",
                    new String[] { "1", key }, null, null,
                    COLUMN_UPDATE_TIME + " DESC", "1");
            // The cursor is closed in its own finally so it is released before the database is
            // closed in the outer one.
            try {
                if (cursor.moveToFirst()) {
                    return faceDataFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "根据 server_person_key 查询人脸失败", e);
        } finally {
            db.close();
        }
        // Reached for both "no match" and a query error, so callers get null in either case.
        return null;
    }

    /**
     * 按 face_content_hash 查询已存在的服务器下发人脸
     */
    public FaceData getServerFaceByContentHash(String faceContentHash) {
        String key = faceContentHash == null ? "" : faceContentHash.trim();
        if (key.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // The trimmed hash is compared exactly with the stored value, and stored values are
            // not trimmed by insertFace, so a hash saved with surrounding spaces would not match.
            Cursor cursor = db.query(TABLE_FACES, null,
                    COLUMN_SOURCE + "=? AND " + COLUMN_FACE_CONTENT_HASH + "=?",
                    new String[] { "1", key }, null, null,
                    COLUMN_UPDATE_TIME + " DESC", "1");
            try {
                if (cursor.moveToFirst()) {
                    return faceDataFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "根据 face_content_hash 查询人脸失败", e);
        } finally {
            db.close();
        }
        return null;
    }

    /**
     * 根据人员名称查询已存在的服务器下发人脸
     */
    public FaceData getServerFaceByName(String faceName) {
        String key = faceName == null ? "" : faceName.trim();
        if (key.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Name matching is exact and case-sensitive under SQLite's default comparison; two
            // server faces with the same name return only the newest.
            Cursor cursor = db.query(TABLE_FACES, null,
                    COLUMN_SOURCE + "=? AND " + COLUMN_FACE_NAME + "=?",
                    new String[] { "1", key }, null, null,
                    COLUMN_UPDATE_TIME + " DESC", "1");
            try {
                if (cursor.moveToFirst()) {
                    return faceDataFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "根据 face_name 查询人脸失败", e);
        } finally {
            db.close();
        }
        return null;
    }

    /**
     * 更新已存在的服务器下发人脸
     */
    public boolean updateServerFace(String faceId, String imagePath, String embedding,
                                    String faceName, String serverPersonKey, String faceContentHash) {
        // Forces sync_status and source to 1, so any row updated here, even one first created
        // locally, is counted as a synced server face; create_time is left as it was.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_FACE_IMAGE_PATH, imagePath);
            values.put(COLUMN_FACE_EMBEDDING, embedding);
            values.put(COLUMN_UPDATE_TIME, System.currentTimeMillis());
            values.put(COLUMN_SYNC_STATUS, 1);
            values.put(COLUMN_SOURCE, 1);
            values.put(COLUMN_FACE_NAME, faceName != null ? faceName : "");
            values.put(COLUMN_SERVER_PERSON_KEY, serverPersonKey != null ? serverPersonKey : "");
            values.put(COLUMN_FACE_CONTENT_HASH, faceContentHash != null ? faceContentHash : "");
            int result = db.update(TABLE_FACES, values, COLUMN_FACE_ID + " = ?",
                    new String[] { faceId });
            // False both when faceId matches no row and on an error, so callers cannot tell the
            // two apart.
            return result > 0;
        } catch (Exception e) {
            Log.e(TAG, "更新服务器下发人脸失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 插入人脸数据
     */
    public boolean insertFace(String faceId, String imagePath, String embedding, int source) {
        // The overloads fill missing values with empty strings and all end in the seven-argument
        // version.
        return insertFace(faceId, imagePath, embedding, source, "");
    }

    /**
     * 插入人脸数据（含名称）
     */
    public boolean insertFace(String faceId, String imagePath, String embedding, int source, String faceName) {
        return insertFace(faceId, imagePath, embedding, source, faceName, "", "");
    }

    /**
     * 插入人脸数据（含 serverPersonKey、faceContentHash）
     */
    public boolean insertFace(String faceId, String imagePath, String embedding, int source,
                              String faceName, String serverPersonKey, String faceContentHash) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_FACE_ID, faceId);
            values.put(COLUMN_FACE_IMAGE_PATH, imagePath);
            values.put(COLUMN_FACE_EMBEDDING, embedding);
            values.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
            values.put(COLUMN_UPDATE_TIME, System.currentTimeMillis());
            // A face that came from the server starts as synced; any other source starts at 0, so
            // it shows up in getUnsyncedFaces, e.g. source 0 gives status 0.
            values.put(COLUMN_SYNC_STATUS, source == 1 ? 1 : 0);
            values.put(COLUMN_SOURCE, source);
            values.put(COLUMN_FACE_NAME, faceName != null ? faceName : "");
            values.put(COLUMN_SERVER_PERSON_KEY, serverPersonKey != null ? serverPersonKey : "");
            values.put(COLUMN_FACE_CONTENT_HASH, faceContentHash != null ? faceContentHash : "");

            // A face_id that already exists breaks the UNIQUE constraint; insert then returns -1
            // and this method returns false instead of replacing the row.
            long result = db.insert(TABLE_FACES, null, values);
            Log.d(TAG, "插入人脸数据: " + faceId + ", 结果: " + (result != -1));
            return result != -1;
        } catch (Exception e) {
            Log.e(TAG, "插入人脸数据失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 判断是否已存在同一来源（服务器下发）的重复记录：按 serverPersonKey 或 faceContentHash 匹配
     */
    public boolean existsServerDownloadDuplicate(String serverPersonKey, String faceContentHash) {
        // Both values are trimmed, and if both are blank the method returns false without a query.
        String sk = serverPersonKey == null ? "" : serverPersonKey.trim();
        String hk = faceContentHash == null ? "" : faceContentHash.trim();
        if (sk.isEmpty() && hk.isEmpty()) {
            return false;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // The person key is checked first; the hash is queried only when the key is blank or
            // found nothing, e.g. key "A" unmatched and hash "h" matched gives true.
            if (!sk.isEmpty()) {
                // Only the id column is fetched and the limit is 1, since the method just needs to
                // know whether a row exists.
                Cursor c = db.query(TABLE_FACES, new String[] { COLUMN_ID },
                        COLUMN_SOURCE + "=? AND " + COLUMN_SERVER_PERSON_KEY + "=?",
                        new String[] { "1", sk }, null, null, null, "1");
                try {
                    if (c.moveToFirst()) {
                        return true;
                    }
                } finally {
                    c.close();
                }
            }
            if (!hk.isEmpty()) {
                Cursor c = db.query(TABLE_FACES, new String[] { COLUMN_ID },
                        COLUMN_SOURCE + "=? AND " + COLUMN_FACE_CONTENT_HASH + "=?",
                        new String[] { "1", hk }, null, null, null, "1");
                try {
                    if (c.moveToFirst()) {
                        return true;
                    }
                } finally {
                    c.close();
                }
            }
        } finally {
            db.close();
        }
        return false;
    }

    /**
     * 更新人脸数据
     */
    public boolean updateFace(String faceId, String imagePath, String embedding) {
        // Resets sync_status to 0 so the edited face goes back into getUnsyncedFaces; source,
        // name, key and hash are left unchanged.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_FACE_IMAGE_PATH, imagePath);
            values.put(COLUMN_FACE_EMBEDDING, embedding);
            values.put(COLUMN_UPDATE_TIME, System.currentTimeMillis());
            values.put(COLUMN_SYNC_STATUS, 0);

            int result = db.update(TABLE_FACES, values, COLUMN_FACE_ID + " = ?", new String[]{faceId});
            Log.d(TAG, "更新人脸数据: " + faceId + ", 结果: " + (result > 0));
            return result > 0;
        } catch (Exception e) {
            Log.e(TAG, "更新人脸数据失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 删除人脸数据
     */
    public boolean deleteFace(String faceId) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Removes only the faces row; sync_records and sync_logs entries for the same face are
            // kept.
            int result = db.delete(TABLE_FACES, COLUMN_FACE_ID + " = ?", new String[]{faceId});
            Log.d(TAG, "删除人脸数据: " + faceId + ", 结果: " + (result > 0));
            return result > 0;
        } catch (Exception e) {
            Log.e(TAG, "删除人脸数据失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 查询人脸数据
     */
    public FaceData getFace(String faceId) {
        SQLiteDatabase db = this.getReadableDatabase();
        FaceData faceData = null;

        try {
            // face_id is UNIQUE, so at most one row can match and only the first is read.
            Cursor cursor = db.query(TABLE_FACES, null, COLUMN_FACE_ID + " = ?",
                    new String[]{faceId}, null, null, null);

            if (cursor.moveToFirst()) {
                faceData = faceDataFromCursor(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "查询人脸数据失败", e);
        } finally {
            db.close();
        }

        return faceData;
    }

    /**
     * Needs a cursor positioned on a row fetched with every column; the first eight fields are
     * read without checks, while the last three fall back to "" when the column is missing (index
     * -1) or NULL.
     */
    private FaceData faceDataFromCursor(Cursor cursor) {
        FaceData faceData = new FaceData();
        faceData.setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
        faceData.setFaceId(cursor.getString(cursor.getColumnIndex(COLUMN_FACE_ID)));
        faceData.setImagePath(cursor.getString(cursor.getColumnIndex(COLUMN_FACE_IMAGE_PATH)));
        faceData.setEmbedding(cursor.getString(cursor.getColumnIndex(COLUMN_FACE_EMBEDDING)));
        faceData.setCreateTime(cursor.getLong(cursor.getColumnIndex(COLUMN_CREATE_TIME)));
        faceData.setUpdateTime(cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATE_TIME)));
        faceData.setSyncStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_SYNC_STATUS)));
        faceData.setSource(cursor.getInt(cursor.getColumnIndex(COLUMN_SOURCE)));
        int nameIdx = cursor.getColumnIndex(COLUMN_FACE_NAME);
        faceData.setFaceName(nameIdx >= 0 && !cursor.isNull(nameIdx) ? cursor.getString(nameIdx) : "");
        int sk = cursor.getColumnIndex(COLUMN_SERVER_PERSON_KEY);
        faceData.setServerPersonKey(sk >= 0 && !cursor.isNull(sk) ? cursor.getString(sk) : "");
        int hk = cursor.getColumnIndex(COLUMN_FACE_CONTENT_HASH);
        faceData.setFaceContentHash(hk >= 0 && !cursor.isNull(hk) ? cursor.getString(hk) : "");
        return faceData;
    }

    /**
     * 查询未同步的人脸数据（同步状态=未同步）
     */
    public List<FaceData> getUnsyncedFaces() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<FaceData> faceList = new ArrayList<>();

        try {
            // 同步状态：0=未同步，1=已同步，2=同步失败
            // 只查询未同步的数据（同步状态=0）
            Cursor cursor = db.query(TABLE_FACES, null,
                    COLUMN_SYNC_STATUS + " = 0",
                    null, null, null, COLUMN_CREATE_TIME + " ASC");

            // moveToNext from the starting position walks every row, oldest created first, so
            // unsynced faces come back in the order they were added.
            while (cursor.moveToNext()) {
                faceList.add(faceDataFromCursor(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "查询未同步人脸数据失败", e);
        } finally {
            db.close();
        }

        return faceList;
    }

    /**
     * 查询所有人脸数据
     */
    public List<FaceData> getAllFaces() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<FaceData> faceList = new ArrayList<>();

        try {
            // Newest created first, with no limit, so every row is loaded into memory at once.
            Cursor cursor = db.query(TABLE_FACES, null, null, null, null, null, COLUMN_CREATE_TIME + " DESC");

            while (cursor.moveToNext()) {
                faceList.add(faceDataFromCursor(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "查询所有人脸数据失败", e);
        } finally {
            db.close();
        }

        return faceList;
    }

    /**
     * 根据来源查询人脸数据
     */
    public List<FaceData> getFacesBySource(int source) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<FaceData> faceList = new ArrayList<>();

        try {
            // The int source is bound as a string argument, which SQLite compares against the
            // INTEGER column by type affinity.
            Cursor cursor = db.query(TABLE_FACES, null, COLUMN_SOURCE + " = ?",
                    new String[]{String.valueOf(source)}, null, null, COLUMN_CREATE_TIME + " DESC");

            while (cursor.moveToNext()) {
                faceList.add(faceDataFromCursor(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "根据来源查询人脸数据失败", e);
        } finally {
            db.close();
        }

        return faceList;
    }

    /**
     * 分页查询人脸数据
     */
    public List<FaceData> getFacesWithPagination(int offset, int limit) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<FaceData> faceList = new ArrayList<>();

        try {
            // The limit string uses SQLite's "offset,limit" form; e.g. offset 20 and limit 10
            // gives "20,10", which returns the 21st to 30th rows in newest-first order.
            Cursor cursor = db.query(TABLE_FACES, null, null, null, null, null, 
                    COLUMN_CREATE_TIME + " DESC", offset + "," + limit);

            while (cursor.moveToNext()) {
                faceList.add(faceDataFromCursor(cursor));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "分页查询人脸数据失败", e);
        } finally {
            db.close();
        }

        return faceList;
    }

    /**
     * 获取人脸数据总数
     */
    public int getFaceCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        int count = 0;

        try {
            // Returns 0 when the table is empty or the query fails, since count starts at 0.
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_FACES, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "获取人脸数据总数失败", e);
        } finally {
            db.close();
        }

        return count;
    }

    /**
     * 分配下一个5位人脸ID：取库中 10001~99999 范围内的最大5位数ID加1，库中没有时从 10001 开始。
     * 超过 99999 或扫描失败时返回 {@code null}。
     */
    public String allocateNextFiveDigitFaceId() {
        // Scans every face_id, not just the largest, because ids are stored as text and may mix
        // formats.
        final int min = 10001;
        final int max = 99999;
        // Starts at 10000 so an empty table, or one without valid five-digit ids, yields 10001.
        int maxNum = min - 1;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT " + COLUMN_FACE_ID + " FROM " + TABLE_FACES, null);
            while (cursor.moveToNext()) {
                String s = cursor.getString(0);
                if (s == null) {
                    continue;
                }
                s = s.trim();
                // Only exactly five digits count; e.g. among "10005", "abc", "00042" and "10010",
                // "abc" is skipped here, "00042" later fails the range check, and the result is
                // "10011".
                if (s.length() != 5 || !s.matches("\\d{5}")) {
                    continue;
                }
                try {
                    int n = Integer.parseInt(s);
                    // Gaps are never reused: with ids 10001 and 10050 the next id is 10051.
                    if (n >= min && n <= max && n > maxNum) {
                        maxNum = n;
                    }
                } catch (NumberFormatException e) {
                    // skip
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "扫描人脸ID失败", e);
            // A scan failure returns null, the same as running out of ids, so callers see both
            // cases alike.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        int next = maxNum + 1;
        // If 99999 already exists, next is 100000, which is above max, so null is returned.
        if (next <= max) {
            return String.valueOf(next);
        }
        return null;
    }

    /**
     * 获取同步状态统计
     */
    public JSONObject getSyncStatusStats() {
        // Builds keys unsynced, synced, sync_failed, local, server and total; rows with other
        // status or source values appear only in total.
        SQLiteDatabase db = this.getReadableDatabase();
        JSONObject stats = new JSONObject();

        try {
            // 统计各种同步状态的数量
            String[] syncStatuses = {"0", "1", "2"}; // 未同步，已同步，同步失败
            String[] statusNames = {"unsynced", "synced", "sync_failed"};

            for (int i = 0; i < syncStatuses.length; i++) {
                Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_FACES + " WHERE " + COLUMN_SYNC_STATUS + " = ?",
                        new String[]{syncStatuses[i]});
                
                if (cursor.moveToFirst()) {
                    // A key is added only when the count query returns a row, so after a failure
                    // partway some keys may be missing.
                    stats.put(statusNames[i], cursor.getInt(0));
                }
                cursor.close();
            }

            // 统计各种来源的数量
            String[] sources = {"0", "1"}; // 本地创建，服务器同步
            String[] sourceNames = {"local", "server"};

            for (int i = 0; i < sources.length; i++) {
                Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_FACES + " WHERE " + COLUMN_SOURCE + " = ?",
                        new String[]{sources[i]});
                
                if (cursor.moveToFirst()) {
                    stats.put(sourceNames[i], cursor.getInt(0));
                }
                cursor.close();
            }

            // 总数
            stats.put("total", getFaceCount());

        } catch (Exception e) {
            Log.e(TAG, "获取同步状态统计失败", e);
        } finally {
            db.close();
        }

        return stats;
    }

    /**
     * 批量删除人脸数据
     */
    public int batchDeleteFaces(List<String> faceIds) {
        // A null or empty list returns 0 without opening the database.
        if (faceIds == null || faceIds.isEmpty()) {
            return 0;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        int deletedCount = 0;

        try {
            // All deletes share one transaction; if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls them all back, but the count returned still
            // includes the rows counted before the exception.
            db.beginTransaction();
            
            for (String faceId : faceIds) {
                int result = db.delete(TABLE_FACES, COLUMN_FACE_ID + " = ?", new String[]{faceId});
                // Repeated ids count once, since the second delete finds nothing; e.g. ["a", "a"]
                // with one matching row gives 1.
                if (result > 0) {
                    deletedCount++;
                }
            }
            
            db.setTransactionSuccessful();
            Log.d(TAG, "批量删除人脸数据: " + deletedCount + "/" + faceIds.size());
        } catch (Exception e) {
            Log.e(TAG, "批量删除人脸数据失败", e);
        } finally {
            db.endTransaction();
            db.close();
        }

        return deletedCount;
    }

    /**
     * 删除所有人脸数据（清空表）
     */
    public boolean clearAllFaces() {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Returns true even when the table was already empty; sync_records and sync_logs are
            // untouched, and AUTOINCREMENT keeps counting from the highest id used before.
            int result = db.delete(TABLE_FACES, null, null);
            Log.d(TAG, "清空所有人脸数据: " + result + " 条记录");
            return true;
        } catch (Exception e) {
            Log.e(TAG, "清空人脸数据失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 更新同步状态
     */
    public boolean updateSyncStatus(String faceId, int syncStatus) {
        // The status is stored as given with no range check; values other than 0 to 2 are missed
        // by the breakdown in getSyncStatusStats.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_SYNC_STATUS, syncStatus);
            values.put(COLUMN_UPDATE_TIME, System.currentTimeMillis());

            // The update time changes along with the status, which moves the row in the
            // newest-first ordering used by the server lookups.
            int result = db.update(TABLE_FACES, values, COLUMN_FACE_ID + " = ?", new String[]{faceId});
            Log.d(TAG, "更新同步状态: " + faceId + ", 状态: " + syncStatus + ", 结果: " + (result > 0));
            return result > 0;
        } catch (Exception e) {
            Log.e(TAG, "更新同步状态失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 添加同步记录
     */
    public boolean addSyncRecord(String faceId, int syncType, int syncResult) {
        // Type and result are stored as given, and the face_id is not checked against the faces
        // table.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_FACE_ID, faceId);
            values.put(COLUMN_SYNC_TIME, System.currentTimeMillis());
            values.put(COLUMN_SYNC_TYPE, syncType);
            values.put(COLUMN_SYNC_RESULT, syncResult);

            long result = db.insert(TABLE_SYNC_RECORDS, null, values);
            Log.d(TAG, "添加同步记录: " + faceId + ", 类型: " + syncType + ", 结果: " + syncResult);
            return result != -1;
        } catch (Exception e) {
            Log.e(TAG, "添加同步记录失败", e);
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * 人脸数据实体类
     */
    public static class FaceData {
        /**
         * Plain holder mirroring one faces row; faceDataFromCursor fills name, key and hash with
         * "" rather than null, while embedding can still be null because its column allows NULL.
         */
        private long id;
        private String faceId;
        private String imagePath;
        private String embedding;
        private long createTime;
        private long updateTime;
        private int syncStatus;
        private int source;
        private String faceName;
        private String serverPersonKey;
        private String faceContentHash;

        // Getters and Setters
        public long getId() { return id; }
        public void setId(long id) { this.id = id; }

        public String getFaceId() { return faceId; }
        public void setFaceId(String faceId) { this.faceId = faceId; }

        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public String getEmbedding() { return embedding; }
        public void setEmbedding(String embedding) { this.embedding = embedding; }

        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }

        public long getUpdateTime() { return updateTime; }
        public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

        public int getSyncStatus() { return syncStatus; }
        public void setSyncStatus(int syncStatus) { this.syncStatus = syncStatus; }

        public int getSource() { return source; }
        public void setSource(int source) { this.source = source; }

        public String getFaceName() { return faceName; }
        public void setFaceName(String faceName) { this.faceName = faceName; }

        public String getServerPersonKey() { return serverPersonKey; }
        public void setServerPersonKey(String serverPersonKey) { this.serverPersonKey = serverPersonKey; }

        public String getFaceContentHash() { return faceContentHash; }
        public void setFaceContentHash(String faceContentHash) { this.faceContentHash = faceContentHash; }
    }
}
