/*
 * Shows a camera preview over the host activity, takes frames at a throttled rate and turns each
 * one into a face feature array through SelmeVanUtils. It then compares that array by cosine
 * similarity against every stored face and reports the first accepted match as JSON. startInternal
 * builds the overlay view, mounts MyCameraXFragment in it and routes its frames to analyze.
 * analyze converts each frame to a Bitmap, and the feature callback runs searchLocalFaces on the
 * result. The busy flag limits work to one frame at a time, lastAnalyzeAtMs spaces frames apart,
 * and stopped (set by stop or by a match) makes any later frame return at once.
 */
package io.face.uniplugin.door;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ai.face.base.baseImage.SelmeVanUtils;
import com.ai.face.base.view.camera.CameraXBuilder;
import com.alibaba.fastjson.JSONObject;
import com.selmeVan.demo.FaceSDKConfig;
import com.selmeVan.demo.SysCamera.camera.MyCameraXFragment;
import com.selmeVan.demo.database.FaceDatabaseManager;
import com.selmeVan.demo.manager.FaceDataManager;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * 内嵌CameraX门禁识别（只识别，不做活体）。
 */
public class InlineDoorCameraXOverlay {

    /**
     * Called synchronously from start when the activity is not a FragmentActivity (code 0), and
     * from analyze only when a face matches (code 1); frames that do not match are never reported.
     */
    public interface ResultCallback {
        void onResult(JSONObject result);
    }

    /**
     * startInternal clamps these fields in place, so the caller's own Options instance may come
     * back changed.
     */
    public static class Options {
        // 识别阈值
        public float strongThreshold = 0.70f;
        public float weakThreshold = 0.65f;
        /**
         * Used only when the best score falls between the weak and strong thresholds: best 0.68
         * with second 0.60 passes (gap 0.08), while best 0.68 with second 0.66 fails (gap 0.02 <
         * 0.03).
         */
        public float minGap = 0.03f;

        // 每次检测的最小间隔
        public long analyzeIntervalMs = 350L;

        // 预览区域（px）；如果宽高 <=0 则全屏覆盖
        public int leftPx = 0;
        public int topPx = 0;
        public int widthPx = 0;
        public int heightPx = 0;
    }

    private final FragmentActivity activity;
    private final Options options;
    private final ResultCallback callback;

    private FrameLayout container;
    private MyCameraXFragment cameraXFragment;
    private TextView hint;

    /**
     * Set by the one frame that wins compareAndSet in analyze, and cleared on every path except a
     * match, which leaves it set so no further frame is processed.
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Updated only by the frame that wins busy, so frames dropped for being busy do not push the
     * next allowed time back.
     */
    private long lastAnalyzeAtMs = 0L;
    /**
     * Volatile because it is written from the feature callback and from stop, and read at the top
     * of analyze for each frame.
     */
    private volatile boolean stopped = false;

    private InlineDoorCameraXOverlay(FragmentActivity activity, Options options, ResultCallback callback) {
        this.activity = activity;
        this.options = options;
        this.callback = callback;
    }

    /**
     * Returns null when the activity type is wrong, after the callback has already received the
     * error, so callers must null-check the returned overlay.
     */
    public static InlineDoorCameraXOverlay start(Activity activity, Options options, ResultCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            JSONObject r = new JSONObject();
            r.put("code", 0);
            r.put("msg", "Activity必须是FragmentActivity");
            callback.onResult(r);
            return null;
        }
        InlineDoorCameraXOverlay overlay = new InlineDoorCameraXOverlay((FragmentActivity) activity, options, callback);
        overlay.startInternal();
        return overlay;
    }

    /**
     * The flag is set before cleanup so that frames still queued for analyze return early instead
     * of touching the view or fragment being removed.
     */
    public void stop() {
        stopped = true;
        cleanup();
    }

    private void startInternal() {
        FaceSDKConfig.init(activity);

        // 基础参数兜底（避免外部传参误用）
        if (options.weakThreshold > options.strongThreshold) {
            options.weakThreshold = options.strongThreshold;
        }
        if (options.minGap < 0f) options.minGap = 0f;
        // Raises the frame spacing to at least 150 ms, so a value of 100 becomes 150.
        if (options.analyzeIntervalMs < 150L) options.analyzeIntervalMs = 150L;

        // 容器
        container = new FrameLayout(activity);
        container.setId(ViewGroup.generateViewId());

        FrameLayout.LayoutParams lp;
        // Both sizes must be positive to get a fixed box; width 600 with height 0 still falls back
        // to full screen. Negative margins are clamped to 0.
        if (options.widthPx > 0 && options.heightPx > 0) {
            lp = new FrameLayout.LayoutParams(options.widthPx, options.heightPx);
            lp.leftMargin = Math.max(0, options.leftPx);
            lp.topMargin = Math.max(0, options.topPx);
            lp.gravity = Gravity.TOP | Gravity.START;
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
        }

        // The container is added to the activity's content root, so it sits above whatever layout
        // the activity already shows.
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(container, lp);

        // 提示文本
        hint = new TextView(activity);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLp.gravity = Gravity.TOP;
        hint.setLayoutParams(hintLp);
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0x66000000);
        hint.setPadding(24, 18, 24, 18);
        hint.setTextSize(16);
        hint.setText("识别中…");
        // Raised above the camera fragment's preview, whose view joins the container later.
        hint.setTranslationZ(1f);
        container.addView(hint);

        // Lens facing and rotation come from saved preferences; without saved values the front
        // camera and the display's current rotation are used.
        SharedPreferences sharedPref = activity.getSharedPreferences("FaceAISDK_SP", Context.MODE_PRIVATE);
        int cameraLensFacing = sharedPref.getInt("cameraFlag", CameraSelector.LENS_FACING_FRONT);
        int degree = sharedPref.getInt("cameraDegree", activity.getWindowManager().getDefaultDisplay().getRotation());

        CameraXBuilder cameraXBuilder = new CameraXBuilder.Builder()
                .setCameraLensFacing(cameraLensFacing)
                .setLinearZoom(0.0001f)
                .setRotation(degree)
                .create();

        cameraXFragment = MyCameraXFragment.newInstance(cameraXBuilder);
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is committed synchronously into the container's id, so the container must
        // already be attached to root, which is why it was added first.
        fm.beginTransaction().replace(container.getId(), cameraXFragment).commitNowAllowingStateLoss();

        // From here on, each frame the fragment delivers goes to analyze.
        cameraXFragment.setOnAnalyzerListener(this::analyze);
    }

    /**
     * Frames are dropped in this order: after stop or a match, when they arrive sooner than
     * analyzeIntervalMs after the last accepted frame, and while another frame is still being
     * processed.
     */
    private void analyze(@NonNull ImageProxy imageProxy) {
        if (stopped) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        if (now - lastAnalyzeAtMs < options.analyzeIntervalMs) {
            return;
        }
        // Only one frame at a time can move busy from false to true; every other frame returns
        // without changing the timestamp.
        if (!busy.compareAndSet(false, true)) {
            return;
        }
        lastAnalyzeAtMs = now;

        // A frame that is not YUV_420_888 or fails conversion yields null; busy is released so the
        // next frame can try.
        Bitmap bitmap = imageProxyToBitmap(imageProxy);
        if (bitmap == null) {
            busy.set(false);
            return;
        }

        SelmeVanUtils selmeVanUtils = SelmeVanUtils.Companion.getInstance(activity.getApplication());
        selmeVanUtils.disposeBaseFaceImage(activity, bitmap, new SelmeVanUtils.Callback() {
            @Override
            public void onSuccess(@NonNull Bitmap disposedImageBitmap, @NonNull float[] featureArray) {
                try {
                    JSONObject result = searchLocalFaces(featureArray);
                    // On a match, stopped is set and the overlay is torn down before the callback
                    // runs, so the caller gets the result with the preview already removed.
                    if (result.getIntValue("code") == 1) {
                        stopped = true;
                        cleanup();
                        callback.onResult(result);
                    } else {
                        // The hint is reset on the UI thread because this callback may run on
                        // another thread; releasing busy lets the next spaced frame proceed.
                        activity.runOnUiThread(() -> hint.setText("识别中…"));
                        busy.set(false);
                    }
                } catch (Exception e) {
                    busy.set(false);
                }
            }

            @Override
            public void onFailed(@NotNull String msg, int errorCode) {
                // 不直接结束，继续识别下一帧
                activity.runOnUiThread(() -> hint.setText("未检测到人脸"));
                busy.set(false);
            }
        });
    }

    private JSONObject searchLocalFaces(float[] queryEmbedding) {
        FaceDataManager dataManager = FaceDataManager.getInstance(activity);
        List<FaceDatabaseManager.FaceData> allFaces = dataManager.getAllFaces();

        // Scores start at 0, so a face whose similarity is 0 or below is never picked as best, and
        // bestMatchFaceId stays empty when no stored face scores above 0.
        float maxSimilarity = 0.0f;
        float secondSimilarity = 0.0f;
        String bestMatchFaceId = "";
        String bestMatchFaceName = "";

        if (allFaces != null) {
            // Rows with a missing or unparseable embedding are skipped, and any exception for one
            // row only skips that row.
            for (FaceDatabaseManager.FaceData faceData : allFaces) {
                try {
                    float[] storedEmbedding = null;
                    String embeddingStr = faceData.getEmbedding();
                    if (embeddingStr != null && !embeddingStr.trim().isEmpty()) {
                        storedEmbedding = parseEmbedding(embeddingStr);
                    }

                    if (storedEmbedding == null || storedEmbedding.length == 0) {
                        continue;
                    }

                    float similarity = calculateCosineSimilarity(queryEmbedding, storedEmbedding);
                    // Keeps the top two scores in a single pass: scores 0.5, 0.8 and 0.6 leave max
                    // = 0.8 and second = 0.6. A score equal to the current max only competes for
                    // second place.
                    if (similarity > maxSimilarity) {
                        secondSimilarity = maxSimilarity;
                        maxSimilarity = similarity;
                        bestMatchFaceId = faceData.getFaceId();
                        bestMatchFaceName = faceData.getFaceName() != null ? faceData.getFaceName() : "";
                    } else if (similarity > secondSimilarity) {
                        secondSimilarity = similarity;
                    }
                } catch (Exception ignore) {
                }
            }
        }

        boolean matched = false;
        // An empty id means no stored face scored above 0, so nothing can match.
        if (!bestMatchFaceId.isEmpty()) {
            // 高于强阈值直接通过；介于弱、强阈值之间时需与次优结果拉开差距
            if (maxSimilarity >= options.strongThreshold) {
                matched = true;
            } else if (maxSimilarity >= options.weakThreshold) {
                matched = (maxSimilarity - secondSimilarity) >= options.minGap;
            }
        }

        JSONObject result = new JSONObject();
        if (!matched) {
            result.put("code", 0);
            result.put("msg", "人脸未找到");
            result.put("hasFace", true);
            result.put("matchedFaceId", "");
            result.put("matchedFaceName", "");
            result.put("faceName", "");
            // On no match, similarity is reported as 0, while bestSimilarity and secondSimilarity
            // still carry the real top scores for diagnostics.
            result.put("similarity", 0.0f);
            result.put("bestSimilarity", maxSimilarity);
            result.put("secondSimilarity", secondSimilarity);
            // Counts every stored row, including those skipped for bad embeddings.
            result.put("libraryCount", allFaces != null ? allFaces.size() : 0);
        } else {
            result.put("code", 1);
            result.put("msg", "验证成功");
            result.put("hasFace", true);
            result.put("matchedFaceId", bestMatchFaceId);
            result.put("matchedFaceName", bestMatchFaceName);
            result.put("faceName", bestMatchFaceName);
            result.put("similarity", maxSimilarity);
            result.put("bestSimilarity", maxSimilarity);
            result.put("secondSimilarity", secondSimilarity);
            result.put("libraryCount", allFaces != null ? allFaces.size() : 0);
        }

        return result;
    }

    /**
     * Returns dot(a,b)/(|a|·|b|) in double precision. For example, a = [1,0] and b = [1,1] give
     * 1/(1·√2) ≈ 0.707. Arrays of different lengths are compared only over the shorter prefix.
     */
    private static float calculateCosineSimilarity(float[] a, float[] b) {
        if (a == null || b == null || a.length == 0 || b.length == 0) {
            return 0.0f;
        }

        int len = Math.min(a.length, b.length);
        double dot = 0.0;
        double na = 0.0;
        double nb = 0.0;
        for (int i = 0; i < len; i++) {
            dot += a[i] * b[i];
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        // An all-zero vector would divide by zero, so it scores 0 instead.
        if (na == 0.0 || nb == 0.0) {
            return 0.0f;
        }
        return (float) (dot / (Math.sqrt(na) * Math.sqrt(nb)));
    }

    /**
     * Accepts comma-separated floats, with or without surrounding brackets. "[0.1, 0.2]" becomes
     * {0.1f, 0.2f}, while "[]" or any part that does not parse returns null for the whole string.
     */
    private static float[] parseEmbedding(String embeddingStr) {
        try {
            if (embeddingStr == null) {
                return null;
            }
            embeddingStr = embeddingStr.trim();
            if (embeddingStr.isEmpty()) {
                return null;
            }
            if (embeddingStr.startsWith("[") && embeddingStr.endsWith("]") && embeddingStr.length() >= 2) {
                embeddingStr = embeddingStr.substring(1, embeddingStr.length() - 1).trim();
            }
            if (embeddingStr.isEmpty()) {
                return null;
            }
            // Splitting "1,2," drops the trailing empty part, giving two values; an empty part in
            // the middle throws, and the method then returns null.
            String[] parts = embeddingStr.split(",");
            float[] embedding = new float[parts.length];
            for (int i = 0; i < parts.length; i++) {
                embedding[i] = Float.parseFloat(parts[i].trim());
            }
            return embedding;
        } catch (Exception e) {
            return null;
        }
    }

    // ImageProxy（YUV_420_888）-> NV21 -> JPEG -> Bitmap
    private static Bitmap imageProxyToBitmap(@NonNull ImageProxy imageProxy) {
        try {
            if (imageProxy.getFormat() != ImageFormat.YUV_420_888) {
                return null;
            }

            ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
            if (planes == null || planes.length < 3) {
                return null;
            }

            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();

            int ySize = yBuffer.remaining();
            int uSize = uBuffer.remaining();
            int vSize = vBuffer.remaining();

            // The Y bytes are read first into the start of the array; each chroma plane is copied
            // into its own buffer so the interleaving below can write over the rest of the array
            // freely.
            byte[] nv21 = new byte[ySize + uSize + vSize];
            yBuffer.get(nv21, 0, ySize);

            byte[] vBytes = new byte[vSize];
            byte[] uBytes = new byte[uSize];

            vBuffer.get(vBytes);
            uBuffer.get(uBytes);

            int pixelStride = planes[2].getPixelStride();
            int rowStride = planes[2].getRowStride();

            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();
            // With 4:2:0 sampling, a 640×480 frame has 320×240 chroma samples, written as 153,600
            // VU byte pairs after 307,200 Y bytes.
            int chromaHeight = height / 2;
            int chromaWidth = width / 2;

            // Y rows are moved up one by one, in place, so padding past the width in each row is
            // left out.
            int yRowStride = planes[0].getRowStride();
            // Each destination offset is at most its source offset (for example width 640 with
            // stride 704 moves row 1 from 704 to 640), so copying rows from top to bottom never
            // overwrites a row that has not been moved yet.
            for (int row = 0; row < height; row++) {
                System.arraycopy(nv21, row * yRowStride, nv21, row * width, width);
            }

            int offset = width * height;
            // Chroma rows that hold a whole row of samples, interleaved (pixel stride 2) or planar
            // (pixel stride 1), are read sample by sample; each step copies one V byte then one U
            // byte, giving NV21's VU order. The bounds check drops a pair rather than read past
            // either plane.
            if (rowStride >= chromaWidth * pixelStride) {
                for (int row = 0; row < chromaHeight; row++) {
                    int rowStart = row * rowStride;
                    for (int col = 0; col < chromaWidth; col++) {
                        int vuIndex = rowStart + col * pixelStride;
                        if (vuIndex < vBytes.length && vuIndex < uBytes.length) {
                            nv21[offset++] = vBytes[vuIndex];
                            nv21[offset++] = uBytes[vuIndex];
                        }
                    }
                }
            } else {
                // When rows are shorter than a full sample row, the two planes are appended whole,
                // V first and then U.
                System.arraycopy(vBytes, 0, nv21, offset, vSize);
                System.arraycopy(uBytes, 0, nv21, offset + vSize, uSize);
            }

            YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG quality is 85; the whole frame is encoded and then decoded back to a Bitmap for
            // the feature extractor.
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 85, out);
            byte[] imageBytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Can run more than once: the container field is nulled after removal and the fragment field
     * after removal, so a second call only repeats the fragment-manager lookup.
     */
    private void cleanup() {
        if (container != null) {
            try {
                ViewGroup root = activity.findViewById(android.R.id.content);
                root.removeView(container);
            } catch (Throwable ignore) {
            }
            container = null;
        }

        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (cameraXFragment != null) {
                // Removal is committed asynchronously and allows state loss, so it does not throw
                // when the activity has already saved its state.
                fm.beginTransaction().remove(cameraXFragment).commitAllowingStateLoss();
            }
        } catch (Throwable ignore) {
        }
        cameraXFragment = null;
    }
}
