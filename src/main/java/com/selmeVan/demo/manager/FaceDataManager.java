/*
 * Manages stored face records. It turns Base64 or file images into face embeddings through
 * SelmeVanUtils, writes the image file, the embedding file and a database row, and also deletes,
 * lists, exports, imports, backs up and restores those records. Every write and bulk operation
 * runs on one shared four-thread pool and reports only through a FaceDataCallback, so callers get
 * no return value. This code never posts callbacks to the main thread. Enrollment paths share one
 * order: decode, let disposeBaseFaceImage detect the face and produce an embedding, then save the
 * image, the embedding and the row. Read methods call the database manager directly on the
 * caller's thread, and restore hands a backup file's text to the JSON import.
 */
package com.selmeVan.demo.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ai.face.base.baseImage.SelmeVanUtils;
import com.ai.face.base.baseImage.FaceEmbedding;
import com.alibaba.fastjson.JSONObject;
import com.selmeVan.demo.FaceSDKConfig;
import com.selmeVan.demo.base.utils.BitmapUtils;
import com.selmeVan.demo.database.FaceDatabaseManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * 人脸数据管理器
 * 统一管理人脸数据的添加、删除、查询、导入、导出等操作
 */
public class FaceDataManager {

    private static final String TAG = "FaceDataManager";
    
    /**
     * Single shared instance, created lazily under the class lock in getInstance and never reset
     * by this class.
     */
    private static FaceDataManager instance;
    /**
     * Holds the application context taken in the constructor, so the singleton does not pin an
     * Activity; it is also cast to Application for SelmeVanUtils.
     */
    private Context context;
    private FaceDatabaseManager databaseManager;
    /**
     * Fixed pool of four threads shared by every asynchronous method: at most four tasks run at
     * once and the rest wait in the pool's queue.
     */
    private ExecutorService executorService;
    
    /**
     * 人脸数据操作回调接口
     */
    public interface FaceDataCallback {
        /**
         * Receives the outcome text; for exportFacesToJson this is the whole exported JSON,
         * elsewhere it is a human-readable status.
         */
        void onSuccess(String message);
        void onFailure(String error);
    }
    
    /**
     * Only getInstance calls this; the database manager is fetched once here and reused by every
     * operation.
     */
    private FaceDataManager(Context context) {
        this.context = context.getApplicationContext();
        this.databaseManager = FaceDatabaseManager.getInstance(context);
        this.executorService = Executors.newFixedThreadPool(4);
    }
    
    /**
     * Synchronized so concurrent first calls create one instance; the context passed on the first
     * call is the one kept, and later arguments are ignored once the instance exists.
     */
    public static synchronized FaceDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceDataManager(context);
        }
        return instance;
    }
    
    /**
     * 单张照片入库流程（Base64 输入）：
     * - 输入 Base64 图片
     * - 使用 SelmeVanUtils 检测并微调人脸
     * - 成功则保存图片与特征、写入数据库，并回调成功信息
     * - 失败不入库，回调错误信息
     */
    public void addFaceFromBase64(String faceId,
                                  String faceBase64,
                                  int source,
                                  String faceName,
                                  FaceDataCallback callback) {
        // Delegates with an empty server person key and content hash, so rows added this way carry
        // no server link.
        addFaceFromBase64(faceId, faceBase64, source, faceName, "", "", callback);
    }

    /**
     * 校验人脸照片（Base64），不入库。
     * onSuccess -> "审核通过"
     * onFailure -> 审核失败原因
     */
    public void validateFaceBase64(String faceBase64, FaceDataCallback callback) {
        // Runs the same decode and detection as enrollment but writes nothing, because the
        // disposed bitmap and embedding are dropped, so a photo can be vetted before an add or
        // upsert.
        executorService.execute(() -> {
            try {
                Bitmap bitmap = BitmapUtils.base64ToBitmap(faceBase64);
                if (bitmap == null) {
                    if (callback != null) {
                        callback.onFailure("Base64图片解析失败");
                    }
                    return;
                }
                SelmeVanUtils.Companion.getInstance((Application) context.getApplicationContext())
                        .disposeBaseFaceImage(context, bitmap, new SelmeVanUtils.Callback() {
                            @Override
                            public void onSuccess(@NonNull Bitmap disposedBitmap,
                                                  @NonNull float[] faceEmbedding) {
                                if (callback != null) callback.onSuccess("审核通过");
                            }

                            @Override
                            public void onFailed(@NotNull String msg, int errorCode) {
                                if (callback != null) {
                                    // A null or empty SDK message is replaced by a generic failure
                                    // text, so the caller always gets a non-empty reason.
                                    callback.onFailure((msg == null || msg.isEmpty()) ? "审核失败" : msg);
                                }
                            }
                        });
            } catch (Exception e) {
                // Turns errors thrown on the pool thread during decoding or the detection call,
                // such as the Application cast, into onFailure.
                Log.e(TAG, "审核人脸异常", e);
                if (callback != null) {
                    callback.onFailure("审核异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 服务器下发单张照片入库。
     * 按 serverPersonKey 查找已有记录覆盖，否则新增。
     */
    public void upsertServerFaceFromBase64(String faceBase64,
                                           String faceName,
                                           String serverPersonKey,
                                           String faceContentHash,
                                           FaceDataCallback callback) {
        // Passes an empty existingFaceId, so the record is matched only by serverPersonKey.
        upsertServerFaceFromBase64(faceBase64, faceName, serverPersonKey, "", faceContentHash, callback);
    }

    /**
     * 服务器下发单张照片入库（支持指定 faceId）：
     * - 若传了 existingFaceId：按该 id 查找本地记录并覆盖
     * - 若未传：按 serverPersonKey 查找已有记录覆盖，否则分配五位 id 新增
     */
    public void upsertServerFaceFromBase64(String faceBase64,
                                           String faceName,
                                           String serverPersonKey,
                                           String existingFaceId,
                                           String faceContentHash,
                                           FaceDataCallback callback) {
        // The lookup and id choice happen before the image is decoded, so a blank id fails fast
        // without decoding.
        executorService.execute(() -> {
            try {
                // Null keys become empty strings and whitespace is trimmed, so ' abc ' and 'abc'
                // match the same record.
                final String spk = serverPersonKey == null ? "" : serverPersonKey.trim();
                final String forcedId = existingFaceId == null ? "" : existingFaceId.trim();

                FaceDatabaseManager.FaceData existing;
                // A forced id wins over the person key. Trace: a forcedId of '00012' that is not
                // in the database gives existing null, so a fresh id is allocated and a new row
                // inserted rather than one under '00012'. With no forced id and an empty key,
                // existing is always null.
                if (!forcedId.isEmpty()) {
                    existing = databaseManager.getFace(forcedId);
                } else {
                    existing = spk.isEmpty() ? null : databaseManager.getServerFaceByPersonKey(spk);
                }
                // Reusing the existing row's id keeps the image, the embedding file and the row
                // under one key on overwrite; otherwise the database hands out the next five-digit
                // id.
                final String faceId = existing != null
                        ? existing.getFaceId()
                        : databaseManager.allocateNextFiveDigitFaceId();
                // Guards against allocation returning null or blank, which would otherwise make
                // the image path the bare cache directory.
                if (faceId == null || faceId.trim().isEmpty()) {
                    if (callback != null) callback.onFailure("本地 faceId 分配失败");
                    return;
                }

                Bitmap bitmap = BitmapUtils.base64ToBitmap(faceBase64);
                if (bitmap == null) {
                    if (callback != null) callback.onFailure("Base64图片解析失败");
                    return;
                }

                SelmeVanUtils.Companion.getInstance((Application) context.getApplicationContext())
                        .disposeBaseFaceImage(context, bitmap, new SelmeVanUtils.Callback() {
                            @Override
                            public void onSuccess(@NonNull Bitmap disposedBitmap,
                                                  @NonNull float[] faceEmbedding) {
                                try {
                                    // The image file is named by faceId with no extension; for
                                    // example, faceId '00007' gives the cache directory followed
                                    // by '00007', and deleteFace rebuilds the same path.
                                    String imagePath = FaceSDKConfig.CACHE_BASE_FACE_DIR + faceId;
                                    // Stores the decoded input bitmap rather than disposedBitmap,
                                    // unlike addFaceFromBase64.
                                    BitmapUtils.saveOriginalBitmap(bitmap, FaceSDKConfig.CACHE_BASE_FACE_DIR, faceId);

                                    // The files are written before the row; the row write result
                                    // only decides which callback fires.
                                    FaceEmbedding.saveEmbedding(context, faceId, faceEmbedding);

                                    // The row stores the embedding as comma-joined text produced
                                    // by arrayToString.
                                    String embeddingStr = arrayToString(faceEmbedding);

                                    boolean ok;
                                    // existing was captured before detection, so the choice
                                    // between update and insert reflects the database state at
                                    // lookup time, not at save time.
                                    if (existing != null) {
                                        ok = databaseManager.updateServerFace(
                                                faceId,
                                                imagePath,
                                                embeddingStr,
                                                faceName == null ? "" : faceName,
                                                spk,
                                                faceContentHash == null ? "" : faceContentHash
                                        );
                                    } else {
                                        // New server rows are inserted with source 1 and the
                                        // trimmed person key; a null name or hash becomes an empty
                                        // string.
                                        ok = databaseManager.insertFace(faceId,
                                                imagePath,
                                                embeddingStr,
                                                1,
                                                faceName == null ? "" : faceName,
                                                spk,
                                                faceContentHash == null ? "" : faceContentHash);
                                    }

                                    if (callback != null) {
                                        // The success text tells the caller whether an existing
                                        // row was overwritten or a new one added.
                                        if (ok) callback.onSuccess(existing != null ? "覆盖入库成功" : "新增入库成功");
                                        else callback.onFailure("数据库保存失败");
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "服务器下发入库失败", e);
                                    if (callback != null) callback.onFailure("保存失败: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(@NotNull String msg, int errorCode) {
                                // Uses the SDK message when present, and a fixed no-face text only
                                // when it is null.
                                if (callback != null) callback.onFailure(msg != null ? msg : "图片中未检测到人脸");
                            }
                        });
            } catch (Exception e) {
                // Reached for errors thrown on the pool thread before or during the detection
                // call, including errors from the database lookup and id allocation.
                Log.e(TAG, "服务器下发入库异常", e);
                if (callback != null) callback.onFailure("入库异常: " + e.getMessage());
            }
        });
    }

    /**
     * Enrolls a face under a caller-chosen id: decode, detect, then save the disposed bitmap, the
     * embedding file and a new row with the given source. No lookup is done, so the outcome for an
     * id already present is whatever insertFace does with it.
     */
    public void addFaceFromBase64(String faceId,
                                  String faceBase64,
                                  int source,
                                  String faceName,
                                  String serverPersonKey,
                                  String faceContentHash,
                                  FaceDataCallback callback) {
        executorService.execute(() -> {
            try {
                Bitmap bitmap = BitmapUtils.base64ToBitmap(faceBase64);
                // Undecodable Base64 is reported before the SDK is touched, and nothing is
                // written.
                if (bitmap == null) {
                    if (callback != null) callback.onFailure("Base64图片解析失败");
                    return;
                }

                SelmeVanUtils.Companion.getInstance((Application) context.getApplicationContext())
                        .disposeBaseFaceImage(context, bitmap, new SelmeVanUtils.Callback() {
                            @Override
                            public void onSuccess(@NonNull Bitmap disposedBitmap,
                                                  @NonNull float[] faceEmbedding) {
                                try {
                                    String imagePath = FaceSDKConfig.CACHE_BASE_FACE_DIR + faceId;
                                    // Saves the SDK's disposed bitmap, so the stored image is the
                                    // processed face rather than the raw upload.
                                    BitmapUtils.saveDisposedBitmap(disposedBitmap, FaceSDKConfig.CACHE_BASE_FACE_DIR, faceId);
                                    FaceEmbedding.saveEmbedding(context, faceId, faceEmbedding);

                                    String embeddingStr = arrayToString(faceEmbedding);
                                    // The database result alone picks onSuccess or onFailure.
                                    boolean success = databaseManager.insertFace(faceId,
                                            imagePath,
                                            embeddingStr,
                                            source,
                                            faceName == null ? "" : faceName,
                                            serverPersonKey == null ? "" : serverPersonKey,
                                            faceContentHash == null ? "" : faceContentHash);

                                    if (callback != null) {
                                        if (success) {
                                            callback.onSuccess("人脸数据添加成功");
                                        } else {
                                            callback.onFailure("数据库保存失败");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "保存人脸数据失败", e);
                                    if (callback != null) callback.onFailure("保存人脸数据失败: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(@NotNull String msg, int errorCode) {
                                // The SDK message and error code are only logged; the caller
                                // always gets the same no-face text, whatever the cause.
                                Log.e(TAG, "人脸图片处理失败: " + msg + ", 错误码: " + errorCode);
                                if (callback != null) callback.onFailure("图片中未检测到人脸");
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, "添加人脸数据异常", e);
                if (callback != null) callback.onFailure("添加人脸数据异常: " + e.getMessage());
            }
        });
    }
    
    /**
     * 删除人脸数据
     */
    public void deleteFace(String faceId, FaceDataCallback callback) {
        // Removes the row first, then the image file at the path enrollment built from the same
        // faceId.
        executorService.execute(() -> {
            try {
                // 删除数据库记录
                boolean dbSuccess = databaseManager.deleteFace(faceId);
                
                // 删除图片文件
                String imagePath = FaceSDKConfig.CACHE_BASE_FACE_DIR + faceId;
                File imageFile = new File(imagePath);
                // fileSuccess starts true, so an image that is already gone counts as deleted;
                // only a failed File.delete on an existing file makes it false.
                boolean fileSuccess = true;
                if (imageFile.exists()) {
                    fileSuccess = imageFile.delete();
                }
                
                if (callback != null) {
                    if (dbSuccess && fileSuccess) {
                        callback.onSuccess("人脸数据删除成功");
                    } else {
                        // Both flags are reported; for example, a missing row with the file
                        // removed yields '数据库: false, 文件: true'.
                        callback.onFailure("删除失败，数据库: " + dbSuccess + ", 文件: " + fileSuccess);
                    }
                }
                
            } catch (Exception e) {
                Log.e(TAG, "删除人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("删除人脸数据异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 批量删除人脸数据
     */
    public void batchDeleteFaces(List<String> faceIds, FaceDataCallback callback) {
        // Deletes each id in list order on one pool thread; a null list throws inside the task and
        // comes back as onFailure.
        executorService.execute(() -> {
            try {
                int successCount = 0;
                // totalCount includes duplicates, so deleting ['1','1'] reports 1/2 if the second
                // database delete returns false.
                int totalCount = faceIds.size();
                
                for (String faceId : faceIds) {
                    // 删除数据库记录
                    boolean dbSuccess = databaseManager.deleteFace(faceId);
                    
                    // 删除图片文件
                    String imagePath = FaceSDKConfig.CACHE_BASE_FACE_DIR + faceId;
                    File imageFile = new File(imagePath);
                    if (imageFile.exists()) {
                        // The result of the file delete is ignored; only the database result
                        // counts toward successCount.
                        imageFile.delete();
                    }
                    
                    if (dbSuccess) {
                        successCount++;
                    }
                }
                
                if (callback != null) {
                    // Always calls onSuccess once the loop ends, with a count such as '批量删除完成:
                    // 3/5', so partial failures show only in the numbers.
                    callback.onSuccess("批量删除完成: " + successCount + "/" + totalCount);
                }
                
            } catch (Exception e) {
                Log.e(TAG, "批量删除人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("批量删除异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 获取单个人脸数据
     */
    public FaceDatabaseManager.FaceData getFace(String faceId) {
        // Synchronous read on the caller's thread, unlike the methods that use the pool.
        return databaseManager.getFace(faceId);
    }
    
    /**
     * 获取所有人脸数据
     */
    public List<FaceDatabaseManager.FaceData> getAllFaces() {
        return databaseManager.getAllFaces();
    }
    
    /**
     * 分页获取人脸数据
     */
    public List<FaceDatabaseManager.FaceData> getFacesWithPagination(int page, int pageSize) {
        // page is zero-based: page 2 with pageSize 20 gives offset 40, so it returns rows 41 to 60
        // if that many exist.
        int offset = page * pageSize;
        return databaseManager.getFacesWithPagination(offset, pageSize);
    }
    
    /**
     * 获取同步状态统计
     */
    public JSONObject getFaceStats() {
        // Returns the statistics object the database builds; no computation happens here.
        return databaseManager.getSyncStatusStats();
    }
    
    /**
     * 导出人脸数据为JSON
     */
    public void exportFacesToJson(List<String> faceIds, FaceDataCallback callback) {
        executorService.execute(() -> {
            try {
                List<FaceDatabaseManager.FaceData> faces;
                
                // A null or empty id list exports every face. Otherwise unknown ids are skipped
                // silently, so totalCount can be smaller than the list; three ids with one missing
                // give totalCount 2.
                if (faceIds != null && !faceIds.isEmpty()) {
                    faces = new ArrayList<>();
                    for (String faceId : faceIds) {
                        FaceDatabaseManager.FaceData face = databaseManager.getFace(faceId);
                        if (face != null) {
                            faces.add(face);
                        }
                    }
                } else {
                    faces = databaseManager.getAllFaces();
                }
                
                JSONObject exportData = new JSONObject();
                // exportTime is in epoch milliseconds; import reads only the faces array, so the
                // header fields are informational.
                exportData.put("exportTime", System.currentTimeMillis());
                exportData.put("totalCount", faces.size());
                exportData.put("faces", faces);
                
                if (callback != null) {
                    // The whole JSON comes back as the success message, with each FaceData
                    // serialized by fastjson.
                    callback.onSuccess(exportData.toJSONString());
                }
                
            } catch (Exception e) {
                Log.e(TAG, "导出人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("导出异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 从JSON导入人脸数据
     */
    public void importFacesFromJson(String jsonData, FaceDataCallback callback) {
        executorService.execute(() -> {
            try {
                // Expects an object with a 'faces' array of FaceData fields; bad JSON or a missing
                // array throws and ends in one onFailure with no faces imported.
                JSONObject importData = JSONObject.parseObject(jsonData);
                List<FaceDatabaseManager.FaceData> faces = importData.getJSONArray("faces").toJavaList(FaceDatabaseManager.FaceData.class);

                // Atomic counters, because the detection callbacks capture and update them from
                // inside anonymous classes, possibly on another thread.
                AtomicInteger successCount = new AtomicInteger(0);
                AtomicInteger failCount = new AtomicInteger(0);

                for (FaceDatabaseManager.FaceData face : faces) {
                    try {
                        // 检查图片文件是否存在
                        File imageFile = new File(face.getImagePath());
                        // Only the image file named by imagePath is used; embeddings in the JSON
                        // are not read, so each face is detected again and its embedding
                        // recomputed.
                        if (imageFile.exists()) {
                            // 重新处理图片并保存数据
                            Bitmap bitmap = BitmapFactory.decodeFile(face.getImagePath());
                            if (bitmap != null) {
                                // 重新检测并处理人脸图片
                                SelmeVanUtils.Companion.getInstance((Application) context.getApplicationContext()).disposeBaseFaceImage(
                                        context, 
                                        bitmap, 
                                        new SelmeVanUtils.Callback() {
                                            @Override
                                            public void onSuccess(@NonNull Bitmap disposedBitmap, @NonNull float[] floats) {
                                                try {
                                                    // 保存特征数据
                                                    FaceEmbedding.saveEmbedding(context, face.getFaceId(), floats);
                                                    
                                                    // 保存到数据库
                                                    String embeddingStr = arrayToString(floats);
                                                    // A null name becomes empty.
                                                    String importName = face.getFaceName() != null ? face.getFaceName() : "";
                                                    // Uses the five-argument insertFace, so imported
                                                    // rows get no server person key or content hash, but
                                                    // the exported id and source are kept.
                                                    boolean success = databaseManager.insertFace(
                                                            face.getFaceId(),
                                                            face.getImagePath(),
                                                            embeddingStr,
                                                            face.getSource(),
                                                            importName
                                                    );
                                                    
                                                    if (success) {
                                                        successCount.incrementAndGet();
                                                    } else {
                                                        failCount.incrementAndGet();
                                                    }
                                                    
                                                } catch (Exception e) {
                                                    Log.e(TAG, "导入人脸数据失败: " + face.getFaceId(), e);
                                                    failCount.incrementAndGet();
                                                }
                                            }

                                            @Override
                                            public void onFailed(@NotNull String msg, int errorCode) {
                                                // A face the SDK rejects counts as a failure and
                                                // does not stop the loop.
                                                Log.e(TAG, "处理导入的人脸图片失败: " + face.getFaceId() + ", " + msg);
                                                failCount.incrementAndGet();
                                            }
                                        }
                                );
                            } else {
                                // An existing file that BitmapFactory cannot decode counts as a
                                // failure.
                                failCount.incrementAndGet();
                            }
                        } else {
                            Log.w(TAG, "图片文件不存在: " + face.getImagePath());
                            failCount.incrementAndGet();
                        }
                        
                    } catch (Exception e) {
                        // The per-face catch keeps one bad entry from aborting the rest; a null
                        // imagePath, for example, makes new File throw.
                        Log.e(TAG, "导入人脸数据异常: " + face.getFaceId(), e);
                        failCount.incrementAndGet();
                    }
                }
                
                if (callback != null) {
                    // Reports the counter values as read when the loop finishes.
                    callback.onSuccess("导入完成，成功: " + successCount.get() + ", 失败: " + failCount.get());
                }
                
            } catch (Exception e) {
                Log.e(TAG, "导入人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("导入异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 备份人脸数据到文件
     */
    public void backupFaces(String backupPath, FaceDataCallback callback) {
        // Snapshots all rows into JSON with a backupTime, a fixed version of '1.0' and the count,
        // then writes that text to backupPath.
        executorService.execute(() -> {
            try {
                List<FaceDatabaseManager.FaceData> faces = databaseManager.getAllFaces();
                
                JSONObject backupData = new JSONObject();
                backupData.put("backupTime", System.currentTimeMillis());
                backupData.put("version", "1.0");
                backupData.put("totalCount", faces.size());
                backupData.put("faces", faces);
                
                File backupFile = new File(backupPath);
                File parentDir = backupFile.getParentFile();
                // Missing parent directories are created first, so a path inside a new folder can
                // be written.
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                
                // The writer replaces any existing file at backupPath, and is closed even when
                // writing fails.
                try (FileWriter writer = new FileWriter(backupFile)) {
                    writer.write(backupData.toJSONString());
                }
                
                if (callback != null) {
                    callback.onSuccess("备份完成，文件: " + backupPath);
                }
                
            } catch (Exception e) {
                Log.e(TAG, "备份人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("备份异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 从备份文件恢复人脸数据
     */
    public void restoreFaces(String backupPath, FaceDataCallback callback) {
        executorService.execute(() -> {
            try {
                File backupFile = new File(backupPath);
                // A missing file fails before any reading.
                if (!backupFile.exists()) {
                    if (callback != null) {
                        callback.onFailure("备份文件不存在");
                    }
                    return;
                }
                
                StringBuilder jsonBuilder = new StringBuilder();
                // The readers are closed even when reading fails.
                try (FileReader reader = new FileReader(backupFile);
                     BufferedReader bufferedReader = new BufferedReader(reader)) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // Lines are joined without separators; raw newlines cannot occur inside
                        // JSON strings, so only whitespace between tokens is lost and the text
                        // still parses.
                        jsonBuilder.append(line);
                    }
                }
                
                // Queues the import as a second pool task, so the callback gets the import's
                // counts or error; this task's own catch covers only the file read.
                importFacesFromJson(jsonBuilder.toString(), callback);
                
            } catch (Exception e) {
                Log.e(TAG, "恢复人脸数据异常", e);
                if (callback != null) {
                    callback.onFailure("恢复异常: " + e.getMessage());
                }
            }
        });
    }
    
    /**
     * 清理资源
     */
    public void cleanup() {
        // Shuts down the shared pool, and already-queued tasks still run. The singleton keeps this
        // executor, so later asynchronous calls on the manager throw from execute.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
    
    /**
     * 将浮点数组转换为字符串
     */
    private String arrayToString(float[] array) {
        // Null or empty input gives an empty string.
        if (array == null || array.length == 0) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // Each value uses Java's float text form, so [0.5f, -1.25f] becomes '0.5,-1.25' with
            // no spaces.
            sb.append(array[i]);
        }
        return sb.toString();
    }
    
    /**
     * 将字符串转换为浮点数组
     */
    private float[] stringToArray(String str) {
        // Null or empty text gives an empty array.
        if (str == null || str.isEmpty()) {
            return new float[0];
        }
        
        String[] parts = str.split(",");
        float[] array = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                // Parts are trimmed, so '0.5, -1.25' parses; one bad part, such as the empty piece
                // in '1,,2', discards the whole vector and returns an empty array.
                array[i] = Float.parseFloat(parts[i].trim());
            } catch (NumberFormatException e) {
                Log.e(TAG, "解析特征向量失败: " + parts[i], e);
                return new float[0];
            }
        }
        return array;
    }
}
