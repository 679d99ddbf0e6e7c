/*
 * Builds test inputs and clears shared state for the Robolectric tests. It makes synthetic
 * 96-pixel photos and their Base64 forms, and fake YUV camera frames built as dynamic proxies. It
 * also wraps FaceDataManager callbacks with a latch so they return a string, and resets both
 * singletons by reflection. Tests call resetSingletons first in setUp, because each test gets a
 * new Application while the static instances survive.
 */
package com.selmeVan.demo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.util.Base64;

import androidx.camera.core.ImageProxy;

import com.selmeVan.demo.database.FaceDatabaseManager;
import com.selmeVan.demo.manager.FaceDataManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** Photos, camera frames and singleton resets shared by the tests. */
public final class TestSupport {
    /**
     * Width and height of every generated photo; it is even, so yuvFrame's 2x2 chroma blocks fit
     * exactly.
     */
    public static final int SIZE = 96;

    private TestSupport() {
    }

    /** Each test has a new Application and data folder: drops the singletons kept from the last one. */
    public static void resetSingletons() throws Exception {
        // Reads the private static instance by reflection. The old database is closed before the
        // field is cleared.
        Field db = FaceDatabaseManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((FaceDatabaseManager) db.get(null)).close();
        }
        db.set(null, null);
        Field data = FaceDataManager.class.getDeclaredField("instance");
        data.setAccessible(true);
        // Same for the data manager: cleanup runs on the old instance, then the field is cleared.
        if (data.get(null) != null) {
            ((FaceDataManager) data.get(null)).cleanup();
        }
        data.set(null, null);
    }

    /** A photo from a pixel array: 0 shades left to right, 1 top to bottom, 2 is four quadrants. */
    public static Bitmap photo(int pattern) {
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pattern 0: x=0 gives 0 and x=95 gives 255*95/95=255. Pattern 2 gives 220 where x
                // and y fall on the same side of 48, which is the top-left and bottom-right
                // quadrants, and 40 elsewhere.
                int v = pattern == 0 ? x * 255 / (SIZE - 1)
                        : pattern == 1 ? y * 255 / (SIZE - 1)
                        : (x < SIZE / 2) == (y < SIZE / 2) ? 220 : 40;
                // v sets red and green while blue stays at 128, so the patterns differ only in
                // those two channels; alpha is opaque.
                pixels[y * SIZE + x] = 0xFF000000 | v << 16 | v << 8 | 128;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }

    public static List<String> ids(List<FaceDatabaseManager.FaceData> faces) {
        List<String> ids = new ArrayList<>();
        for (FaceDatabaseManager.FaceData face : faces) {
            ids.add(face.getFaceId());
        }
        return ids;
    }

    /**
     * A single flat colour with no edges or shading.
     */
    public static Bitmap oneColour() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF7799AA);
        return bitmap;
    }

    /**
     * Quality 95 only affects lossy formats such as JPEG; PNG ignores it. NO_WRAP keeps the text
     * on one line.
     */
    public static String base64(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 95, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Runs an async FaceDataManager call and returns "ok: message" or "fail: error". */
    public static String await(Consumer<FaceDataManager.FaceDataCallback> call) throws InterruptedException {
        // The callback may arrive on any thread. The latch publishes result[0] to the test thread,
        // and the one-element array lets the anonymous class write to it.
        CountDownLatch latch = new CountDownLatch(1);
        String[] result = new String[1];
        call.accept(new FaceDataManager.FaceDataCallback() {
            @Override
            public void onSuccess(String message) {
                result[0] = "ok: " + message;
                latch.countDown();
            }

            @Override
            public void onFailure(String error) {
                result[0] = "fail: " + error;
                latch.countDown();
            }
        });
        // Fails the test if neither callback fires within ten seconds, instead of hanging.
        assertTrue("callback", latch.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    /**
     * A YUV_420_888 camera frame of the bitmap, laid out as phones give it: a Y plane, and U and V
     * planes with pixel stride 2 over one interleaved VU buffer. closed is set when it is closed.
     */
    public static ImageProxy yuvFrame(Bitmap bitmap, AtomicBoolean closed) {
        // Interleaved chroma and Y rows with no padding.
        return yuvFrame(bitmap, closed, 2, bitmap.getWidth());
    }

    /**
     * As above with chroma pixel stride 2 (interleaved) or 1 (separate planar U and V planes), and
     * Y rows yRowStride bytes apart.
     */
    public static ImageProxy yuvFrame(Bitmap bitmap, AtomicBoolean closed, int chromaStride, int yRowStride) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Bytes per chroma row. For width 96 there are 48 samples: 96 bytes when interleaved
        // (stride 2) or 48 when planar (stride 1).
        int chromaRow = w / 2 * chromaStride;
        // The last Y row holds only w bytes, with no trailing padding. With yRowStride 100 at
        // 96x96, the buffer is 100*95+96=9596 bytes.
        byte[] lum = new byte[yRowStride * (h - 1) + w];
        // One chroma row covers two image rows. For 96x96 interleaved, that is 96*48=4608 bytes.
        byte[] v = new byte[chromaRow * h / 2];
        // With stride 2, U and V share one array, V at even and U at odd offsets. With stride 1
        // they are two separate arrays.
        byte[] u = chromaStride == 2 ? v : new byte[v.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = bitmap.getPixel(x, y);
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                lum[y * yRowStride + x] = (byte) Math.round(0.299f * r + 0.587f * g + 0.114f * b);
                // One chroma sample per 2x2 block, taken from the block's top-left pixel.
                if (x % 2 == 0 && y % 2 == 0) {
                    // i is chroma row y/2 times the row size, plus column x/2 times the stride. U
                    // is written at i+1 when interleaved (V first) and at i when planar.
                    int i = (y / 2) * chromaRow + x / 2 * chromaStride;
                    // Full-range BT.601 coefficients, as JPEG uses; the byte cast keeps the low 8
                    // bits.
                    v[i] = (byte) Math.round(0.5f * r - 0.419f * g - 0.081f * b + 128);
                    u[i + chromaStride - 1] = (byte) Math.round(-0.169f * r - 0.331f * g + 0.5f * b + 128);
                }
            }
        }
        ImageProxy.PlaneProxy[] planes = new ImageProxy.PlaneProxy[3];
        planes[0] = plane(ByteBuffer.wrap(lum), 1, yRowStride);
        // Interleaved, U reads the shared array from byte 1 to its end and V from byte 0 to one
        // byte before its end. Both are n-1 bytes, as the overlapping buffers of phones are.
        // Planar, each plane is its whole array. slice makes position 0 the first sample.
        planes[1] = plane(ByteBuffer.wrap(u, chromaStride - 1, u.length - chromaStride + 1).slice(), chromaStride, chromaRow);
        planes[2] = plane(ByteBuffer.wrap(v, 0, v.length - chromaStride + 1).slice(), chromaStride, chromaRow);
        // Only getFormat, getWidth, getHeight, getPlanes and close are answered. Any other method
        // returns null, which throws for methods with primitive return types, so code under test
        // must use only these.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[] {ImageProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return ImageFormat.YUV_420_888;
                        case "getWidth": return w;
                        case "getHeight": return h;
                        case "getPlanes": return planes;
                        // close only records the call, so tests can check that the frame was
                        // closed.
                        case "close": closed.set(true); return null;
                        default: return null;
                    }
                });
    }

    /**
     * Every method other than getBuffer and getPixelStride returns the row stride, which covers
     * getRowStride.
     */
    private static ImageProxy.PlaneProxy plane(ByteBuffer buffer, int pixelStride, int rowStride) {
        return (ImageProxy.PlaneProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[] {ImageProxy.PlaneProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBuffer": return buffer;
                        case "getPixelStride": return pixelStride;
                        default: return rowStride;
                    }
                });
    }
}
