package com.selmeVan.demo.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Decodes Base64 text of an image; null when the text is not Base64 or no image. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray gives null for bytes that are not an image. Bad Base64 throws and is
            // caught below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * dir must end with a separator, because the file path is dir + name with nothing between
     * them.
     */
    public static void saveOriginalBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        // Written to dir + name exactly, with no extension: the delete and import paths use that.
        try (FileOutputStream out = new FileOutputStream(dir + name)) {
            // PNG is lossless, so the quality of 100 is ignored and the pixels are kept exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void saveDisposedBitmap(Bitmap bitmap, String dir, String name) throws IOException {
        // Uses the same format and location as the original save.
        saveOriginalBitmap(bitmap, dir, name);
    }
}
