// Stand-in for the face engine SDK's FaceEmbedding store (its maker's product, not to be had):
// keeps each face's vector as a text file under the app's files folder.
package com.ai.face.base.baseImage;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FaceEmbedding {

    /** Writes the vector to files/face_embedding/faceId, replacing an earlier one. */
    public static void saveEmbedding(Context context, String faceId, float[] embedding) throws IOException {
        File dir = new File(context.getFilesDir(), "face_embedding");
        dir.mkdirs();
        StringBuilder sb = new StringBuilder();
        for (float v : embedding) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(v);
        }
        try (FileWriter writer = new FileWriter(new File(dir, faceId))) {
            writer.write(sb.toString());
        }
    }
}
