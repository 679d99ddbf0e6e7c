// Stand-in for the face engine SDK's SelmeVanUtils (its maker's product, not to be had): a plain
// image check and a pixel-grid embedding instead of real face detection and recognition.
package com.ai.face.base.baseImage;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class SelmeVanUtils {

    public interface Callback {
        void onSuccess(@NonNull Bitmap disposedBitmap, @NonNull float[] faceEmbedding);

        void onFailed(@NotNull String msg, int errorCode);
    }

    public static final Companion Companion = new Companion();

    private static final int MIN_SIZE = 32;
    private static final int GRID = 8;
    private static final float MIN_CONTRAST = 4f;

    private static SelmeVanUtils instance;

    public static final class Companion {
        private Companion() {
        }

        public synchronized SelmeVanUtils getInstance(Application application) {
            if (instance == null) {
                instance = new SelmeVanUtils();
            }
            return instance;
        }
    }

    /**
     * Calls back before returning: onFailed for an image that is too small or of one flat colour,
     * else onSuccess with a copy of the image and the mean-centred grey levels of an 8x8 grid.
     */
    public void disposeBaseFaceImage(Context context, Bitmap bitmap, Callback callback) {
        if (bitmap == null || bitmap.getWidth() < MIN_SIZE || bitmap.getHeight() < MIN_SIZE) {
            callback.onFailed("图片太小，未检测到人脸", 1);
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] sums = new float[GRID * GRID];
        int[] counts = new int[GRID * GRID];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                float grey = 0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF);
                int cell = (y * GRID / h) * GRID + x * GRID / w;
                sums[cell] += grey;
                counts[cell]++;
            }
        }
        float mean = 0f;
        for (int i = 0; i < sums.length; i++) {
            sums[i] /= counts[i];
            mean += sums[i] / sums.length;
        }
        float spread = 0f;
        for (int i = 0; i < sums.length; i++) {
            sums[i] -= mean;
            spread = Math.max(spread, Math.abs(sums[i]));
        }
        if (spread < MIN_CONTRAST) {
            callback.onFailed("未检测到人脸", 2);
            return;
        }
        callback.onSuccess(bitmap.copy(Bitmap.Config.ARGB_8888, false), sums);
    }
}
