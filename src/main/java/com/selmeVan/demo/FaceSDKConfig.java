package com.selmeVan.demo;

import android.content.Context;

import java.io.File;

/**
 * 人脸SDK配置：人脸图片缓存目录
 */
public class FaceSDKConfig {

    // Ends with a separator: callers append the faceId directly.
    public static String CACHE_BASE_FACE_DIR;

    /**
     * Sets the face image folder under the app's files folder and makes it; calling it again is
     * harmless.
     */
    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "faceAI");
        dir.mkdirs();
        // If the files folder is F, this gives "F/faceAI/", and faceId 10001 then names the file
        // F/faceAI/10001.
        CACHE_BASE_FACE_DIR = dir.getPath() + File.separator;
    }
}
