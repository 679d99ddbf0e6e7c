/*
 * Robolectric tests that drive FaceDataManager through its asynchronous callback methods and then
 * check the rows in FaceDatabaseManager, the cached image files and the embedding files. Each test
 * clears the singletons, then takes the manager and the database for the test application. Results
 * are read through await as one string per call, which the assertions expect to start with "ok: "
 * or "fail: ". The photos are generated bitmaps encoded to base64 PNG or JPEG. A one-colour image
 * plays a photo with no face, and a run of percent signs plays text that is not base64.
 */
package com.selmeVan.demo.manager;

import static com.selmeVan.demo.TestSupport.await;
import static com.selmeVan.demo.TestSupport.base64;
import static com.selmeVan.demo.TestSupport.oneColour;
import static com.selmeVan.demo.TestSupport.ids;
import static com.selmeVan.demo.TestSupport.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.selmeVan.demo.FaceSDKConfig;
import com.selmeVan.demo.TestSupport;
import com.selmeVan.demo.database.FaceDatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.RejectedExecutionException;

@RunWith(RobolectricTestRunner.class)
public class FaceDataManagerTest {
    /**
     * Each constant is encoded once for the class. Mixing PNG and JPEG covers both decodings, and
     * photos 0, 1 and 2 differ, so their embeddings differ as well.
     */
    private static final String PNG_0 = base64(photo(0), Bitmap.CompressFormat.PNG);
    private static final String JPEG_1 = base64(photo(1), Bitmap.CompressFormat.JPEG);
    private static final String PNG_2 = base64(photo(2), Bitmap.CompressFormat.PNG);
    /**
     * disposeBaseFaceImage finds no grey-level contrast across its 8x8 grid in one flat colour, so
     * it reports that no face was found.
     */
    private static final String NO_FACE = base64(oneColour(), Bitmap.CompressFormat.PNG);
    private static final String NOT_BASE64 = "%%% not base64 %%%";

    private Context context;
    private FaceDataManager manager;
    private FaceDatabaseManager db;

    @Before
    public void setUp() throws Exception {
        // This runs before each getInstance call below, so the test does not reuse a manager or
        // database left by an earlier test.
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        manager = FaceDataManager.getInstance(context);
        db = FaceDatabaseManager.getInstance(context);
    }

    /**
     * The path is built the same way the manager stores it, so it can be compared with
     * getImagePath.
     */
    private File image(String faceId) {
        return new File(FaceSDKConfig.CACHE_BASE_FACE_DIR + faceId);
    }

    /**
     * Enrols with source 0 and the name "N" + faceId, so face "a" is named "Na".
     */
    private String add(String faceId, String photo) throws InterruptedException {
        return await(cb -> manager.addFaceFromBase64(faceId, photo, 0, "N" + faceId, cb));
    }

    @Test
    public void enrolsAFaceFromABase64Photo() throws Exception {
        // 64 values result from averaging grey levels over an 8x8 grid, 8 * 8 = 64, stored
        // comma-separated.
        assertEquals("ok: 人脸数据添加成功", add("a", PNG_0));
        FaceDatabaseManager.FaceData a = db.getFace("a");
        assertEquals("Na", a.getFaceName());
        assertEquals(image("a").getPath(), a.getImagePath());
        assertTrue(image("a").isFile());
        assertTrue(new File(context.getFilesDir(), "face_embedding/a").isFile());
        assertEquals(64, a.getEmbedding().split(",").length);

        // The longer overload also stores a server person key and a content hash. A null name is
        // stored as an empty string.
        assertEquals("ok: 人脸数据添加成功", await(cb ->
                manager.addFaceFromBase64("b", JPEG_1, 1, null, "K", "H", cb)));
        assertEquals("K", db.getFace("b").getServerPersonKey());
        assertEquals("H", db.getFace("b").getFaceContentHash());
        assertEquals("", db.getFace("b").getFaceName());
        // Adding an id that already exists fails at the database save rather than overwriting face
        // "a".
        assertEquals("fail: 数据库保存失败", add("a", PNG_2));
    }

    @Test
    public void refusesTextThatIsNoBase64AndPhotosWithNoFace() throws Exception {
        // Neither failure leaves a row or an image file behind.
        assertEquals("fail: Base64图片解析失败", add("x", NOT_BASE64));
        assertEquals("fail: 图片中未检测到人脸", add("y", NO_FACE));
        assertEquals(0, db.getFaceCount());
        assertFalse(image("x").exists() || image("y").exists());
    }

    @Test
    public void reviewsAPhotoWithoutStoringIt() throws Exception {
        // Validation decodes the photo and detects a face but stores nothing, so there are no rows
        // and the cache folder stays empty.
        assertEquals("ok: 审核通过", await(cb -> manager.validateFaceBase64(JPEG_1, cb)));
        // The no-face message carries further detail after its prefix, so only the prefix is
        // compared.
        assertTrue(await(cb -> manager.validateFaceBase64(NO_FACE, cb)).startsWith("fail: 未检测到人脸"));
        assertEquals("fail: Base64图片解析失败", await(cb -> manager.validateFaceBase64(NOT_BASE64, cb)));
        assertEquals(0, db.getFaceCount());
        assertEquals(0, new File(FaceSDKConfig.CACHE_BASE_FACE_DIR).list().length);
    }

    @Test
    public void upsertsServerFacesByKeyOrId() throws Exception {
        // With no stored face holding key K1, the upsert inserts a face with a generated id, here
        // 10001, and marks it source 1.
        assertEquals("ok: 新增入库成功", await(cb -> manager.upsertServerFaceFromBase64(PNG_0, "Ann", "K1", "H", cb)));
        FaceDatabaseManager.FaceData first = db.getFace("10001");
        assertEquals("K1", first.getServerPersonKey());
        assertEquals(1, first.getSource());

        // " K1 " matches K1 once it is trimmed. The face is overwritten in place: the count stays
        // 1, and the name and embedding are replaced.
        assertEquals("ok: 覆盖入库成功", await(cb -> manager.upsertServerFaceFromBase64(JPEG_1, "Ann2", " K1 ", "H2", cb)));
        FaceDatabaseManager.FaceData second = db.getFace("10001");
        assertEquals(1, db.getFaceCount());
        assertEquals("Ann2", second.getFaceName());
        assertNotEquals(first.getEmbedding(), second.getEmbedding());

        add("local", PNG_2);
        // With faceId "local" given, that face is updated and becomes source 1, even though key K1
        // belongs to 10001, which stays unchanged.
        assertEquals("ok: 覆盖入库成功", await(cb ->
                manager.upsertServerFaceFromBase64(PNG_0, "Bo", "K1", "local", "", cb)));
        assertEquals("Bo", db.getFace("local").getFaceName());
        assertEquals(1, db.getFace("local").getSource());
        assertEquals("Ann2", db.getFace("10001").getFaceName());

        // A blank or null key never matches, so each call inserts: C gets 10002 and D gets 10003.
        assertEquals("ok: 新增入库成功", await(cb -> manager.upsertServerFaceFromBase64(PNG_0, "C", " ", "", cb)));
        assertEquals("ok: 新增入库成功", await(cb -> manager.upsertServerFaceFromBase64(PNG_0, "D", null, "", cb)));
        assertEquals("D", db.getFace("10003").getFaceName());
        // Failed uploads add nothing. The four rows are 10001, local, 10002 and 10003.
        assertTrue(await(cb -> manager.upsertServerFaceFromBase64(NO_FACE, "E", "K9", "", cb)).startsWith("fail: "));
        assertEquals("fail: Base64图片解析失败", await(cb -> manager.upsertServerFaceFromBase64(NOT_BASE64, "E", "K9", "", cb)));
        assertEquals(4, db.getFaceCount());
    }

    @Test
    public void deletesFacesAndTheirImages() throws Exception {
        add("a", PNG_0);
        add("b", JPEG_1);
        add("c", PNG_2);
        assertEquals("ok: 人脸数据删除成功", await(cb -> manager.deleteFace("a", cb)));
        assertFalse(image("a").exists());
        assertNull(db.getFace("a"));
        // Deleting "a" again fails on the database side because the row is gone, while the missing
        // file still counts as deleted.
        assertEquals("fail: 删除失败，数据库: false, 文件: true", await(cb -> manager.deleteFace("a", cb)));

        // The message reports deleted over requested: b and c succeed and "nobody" fails, which
        // gives 2/3.
        assertEquals("ok: 批量删除完成: 2/3", await(cb -> manager.batchDeleteFaces(Arrays.asList("b", "c", "nobody"), cb)));
        assertFalse(image("b").exists() || image("c").exists());
        assertEquals(0, db.getFaceCount());
    }

    @Test
    public void readsFacesByPageAndStats() throws Exception {
        add("a", PNG_0);
        // The short sleeps separate the creation times, so the newest-first order asserted below
        // is stable. The upserted 10001 was added last.
        Thread.sleep(3);
        add("b", JPEG_1);
        Thread.sleep(3);
        await(cb -> manager.upsertServerFaceFromBase64(PNG_2, "S", "K", "", cb));
        assertEquals("Nb", manager.getFace("b").getFaceName());
        assertEquals(Arrays.asList("10001", "b", "a"), ids(manager.getAllFaces()));
        // Pages count from 0. With a page size of 2, page 0 holds 10001 and b, and page 1 holds
        // the remaining a.
        assertEquals(Arrays.asList("10001", "b"), ids(manager.getFacesWithPagination(0, 2)));
        assertEquals(Arrays.asList("a"), ids(manager.getFacesWithPagination(1, 2)));
        JSONObject stats = manager.getFaceStats();
        // Stats split the faces by source: two local adds (source 0) and one server upsert (source
        // 1).
        assertEquals(3, stats.getIntValue("total"));
        assertEquals(2, stats.getIntValue("local"));
        assertEquals(1, stats.getIntValue("server"));
    }

    @Test
    public void exportsFacesToJson() throws Exception {
        add("a", PNG_0);
        add("b", JPEG_1);
        // The success string is "ok: " followed by JSON, so substring(4) strips the four-character
        // prefix before parsing.
        JSONObject all = JSONObject.parseObject(await(cb -> manager.exportFacesToJson(null, cb)).substring(4));
        assertEquals(2, all.getIntValue("totalCount"));
        JSONObject some = JSONObject.parseObject(
                await(cb -> manager.exportFacesToJson(Arrays.asList("b", "nobody"), cb)).substring(4));
        assertEquals(1, some.getIntValue("totalCount"));
        assertEquals("b", some.getJSONArray("faces").getJSONObject(0).getString("faceId"));
        assertEquals(image("b").getPath(), some.getJSONArray("faces").getJSONObject(0).getString("imagePath"));
    }

    @Test
    public void importsFacesFromJsonAndCountsMissingImages() throws Exception {
        add("a", PNG_0);
        add("b", JPEG_1);
        String json = await(cb -> manager.exportFacesToJson(null, cb)).substring(4);
        String embedding = db.getFace("a").getEmbedding();
        // Only the rows are cleared. The image files stay, except b's, which is deleted next.
        db.clearAllFaces();
        assertTrue(image("b").delete());

        // Face a comes back with its name and embedding from the JSON. Face b fails because its
        // image file is gone, which gives 1 success and 1 failure.
        assertEquals("ok: 导入完成，成功: 1, 失败: 1", await(cb -> manager.importFacesFromJson(json, cb)));
        assertEquals("Na", db.getFace("a").getFaceName());
        assertEquals(embedding, db.getFace("a").getEmbedding());
        assertNull(db.getFace("b"));
        // JSON without the exported content makes the import report an exception instead of a
        // count.
        assertTrue(await(cb -> manager.importFacesFromJson("{}", cb)).startsWith("fail: 导入异常"));
    }

    @Test
    public void backsUpToAFileAndRestores() throws Exception {
        add("a", PNG_0);
        add("b", JPEG_1);
        // The backup path lies in folders this test never creates.
        String path = new File(context.getFilesDir(), "backup/new/faces.json").getPath();
        assertEquals("ok: 备份完成，文件: " + path, await(cb -> manager.backupFaces(path, cb)));
        db.clearAllFaces();
        // Restoring reads the backup file and reports in the same form as an import: both faces
        // come back.
        assertEquals("ok: 导入完成，成功: 2, 失败: 0", await(cb -> manager.restoreFaces(path, cb)));
        assertEquals(2, db.getFaceCount());
        // A missing backup file is reported before any parsing.
        assertEquals("fail: 备份文件不存在", await(cb -> manager.restoreFaces(path + ".missing", cb)));
    }

    @Test
    public void cleanupShutsTheWorkerPool() throws Exception {
        // Once the worker pool is shut down, a later call throws at submission and never reaches
        // the callback, which is why a null callback is acceptable here.
        manager.cleanup();
        assertThrows(RejectedExecutionException.class, () -> manager.validateFaceBase64(PNG_0, null));
    }
}
