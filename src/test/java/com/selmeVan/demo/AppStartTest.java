/*
 * Starts the app under Robolectric. Checks that the Application created the face folder, and that
 * the launcher activity shows the result text above the overlay's hint and camera preview.
 */
package com.selmeVan.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Drops the database and data singletons left by an earlier test, which belong to an
        // earlier Application.
        TestSupport.resetSingletons();
    }

    @Test
    public void appStartsWithTheDoorOverlayOverTheLauncher() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FaceApplication);
        assertTrue(new File(FaceSDKConfig.CACHE_BASE_FACE_DIR).isDirectory());

        // The screen dump indents each level by two spaces, which the startsWith check below
        // depends on.
        Activity activity = StartApp.launch();
        String screen = StartApp.screen(activity.findViewById(android.R.id.content), "");
        assertEquals(DoorActivity.class, activity.getClass());
        // The result text (empty until a face is matched), then the overlay: its hint and the camera.
        assertTrue(screen, screen.startsWith("FrameLayout\n  TextView \"\"\n  FrameLayout\n    TextView \"识别中…\"\n"));
        assertTrue(screen, screen.contains("PreviewView"));
    }
}
