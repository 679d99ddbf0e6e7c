// Test-only stand-in for YuvImage's native JPEG encoder, which Robolectric lacks: a Robolectric
// shadow that converts NV21 to RGB and writes a JPEG through javax.imageio.
package com.selmeVan.demo.shadows;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage realYuvImage;

    /**
     * The quality argument is ignored and only NV21 is encoded, unlike Android, which applies
     * quality, also encodes YUY2, and throws for a quality outside 0 to 100 or a rectangle outside
     * the image.
     */
    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        if (realYuvImage.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] yuv = realYuvImage.getYuvData();
        int[] strides = realYuvImage.getStrides();
        int chromaStart = strides[0] * realYuvImage.getHeight();
        BufferedImage image = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = rectangle.top; y < rectangle.bottom; y++) {
            for (int x = rectangle.left; x < rectangle.right; x++) {
                int lum = yuv[y * strides[0] + x] & 0xFF;
                int vu = chromaStart + (y / 2) * strides[1] + (x & ~1);
                int v = (yuv[vu] & 0xFF) - 128;
                int u = (yuv[vu + 1] & 0xFF) - 128;
                int r = clamp(lum + 1.402f * v);
                int g = clamp(lum - 0.344f * u - 0.714f * v);
                int b = clamp(lum + 1.772f * u);
                image.setRGB(x - rectangle.left, y - rectangle.top, (r << 16) | (g << 8) | b);
            }
        }
        try {
            return ImageIO.write(image, "jpg", stream);
        } catch (IOException e) {
            return false;
        }
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
