/*
 * Robolectric tests for the door camera overlay. They cover recognition from enrolment through
 * DoorActivity to a match and the overlay's removal, the private conversion from camera frames to
 * bitmaps, refusal of a host that is not a FragmentActivity, and removal by stop. Frames are built
 * from bitmaps by TestSupport.yuvFrame and passed straight to the fragment's analyze method, the
 * way CameraX would deliver them. The main looper is advanced by hand with idle, so that posted UI
 * work and any timed intervals run in a known order.
 */
package io.face.uniplugin.door;

import static com.selmeVan.demo.TestSupport.await;
import static com.selmeVan.demo.TestSupport.base64;
import static com.selmeVan.demo.TestSupport.oneColour;
import static com.selmeVan.demo.TestSupport.photo;
import static com.selmeVan.demo.TestSupport.SIZE;
import static com.selmeVan.demo.TestSupport.yuvFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ai.face.base.view.camera.CameraXBuilder;
import com.alibaba.fastjson.JSONObject;
import com.selmeVan.demo.DoorActivity;
import com.selmeVan.demo.SysCamera.camera.MyCameraXFragment;
import com.selmeVan.demo.TestSupport;
import com.selmeVan.demo.manager.FaceDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class InlineDoorCameraXOverlayTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * The paused main looper runs only the tasks that fall due within this span of virtual time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the first attached MyCameraXFragment, or null once the overlay has removed it.
     */
    private static MyCameraXFragment cameraFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCameraXFragment) {
                return (MyCameraXFragment) fragment;
            }
        }
        return null;
    }

    /** Past the overlay's analyze interval, then one frame handed to the fragment as CameraX would. */
    private static void frame(MyCameraXFragment fragment, Bitmap bitmap) {
        idle(400);
        AtomicBoolean closed = new AtomicBoolean();
        fragment.analyze(yuvFrame(bitmap, closed));
        assertTrue("the fragment closes each frame", closed.get());
    }

    /** Drawn last among its siblings: higher Z, or equal Z and added later. */
    private static boolean onTop(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View other = parent.getChildAt(i);
            if (other != view && (other.getZ() > view.getZ()
                    || other.getZ() == view.getZ() && i > parent.indexOfChild(view))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void recognisesAnEnrolledFaceFromCameraFrames() throws Exception {
        // These preference values reach the camera: the builder read below reports lens facing 1
        // and rotation 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("FaceAISDK_SP", 0).edit()
                .putInt("cameraFlag", 1).putInt("cameraDegree", 3).commit();
        FaceDataManager manager = FaceDataManager.getInstance(RuntimeEnvironment.getApplication());
        // Two faces are enrolled from photos 0 and 1, under ids 10001 ("Ann") and 10002 ("Bo").
        assertEquals("ok: 人脸数据添加成功", await(cb ->
                manager.addFaceFromBase64("10001", base64(photo(0), Bitmap.CompressFormat.PNG), 0, "Ann", cb)));
        assertEquals("ok: 人脸数据添加成功", await(cb ->
                manager.addFaceFromBase64("10002", base64(photo(1), Bitmap.CompressFormat.JPEG), 0, "Bo", cb)));

        // setup takes the activity to resumed. Idling 500 ms lets the overlay attach its container
        // and fragment.
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class).setup().get();
        idle(500);
        // The expected layout puts the result text at content child 0 and the overlay container at
        // child 1, with the hint as the container's first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView result = (TextView) content.getChildAt(0);
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        TextView hint = (TextView) container.getChildAt(0);
        MyCameraXFragment fragment = cameraFragment(activity);
        assertEquals(container, fragment.getView().getParent());
        // cameraXBuilder is private, so it is read through reflection.
        Field builderField = MyCameraXFragment.class.getDeclaredField("cameraXBuilder");
        builderField.setAccessible(true);
        CameraXBuilder builder = (CameraXBuilder) builderField.get(fragment);
        assertEquals(1, builder.getCameraLensFacing());
        assertEquals(3, builder.getRotation());

        // Photo 2 was never enrolled, so no result is written and the hint stays on the
        // recognising text.
        frame(fragment, photo(2));
        assertEquals("an unknown face keeps it running", "", result.getText().toString());
        assertEquals("识别中…", hint.getText().toString());

        // A flat frame changes the hint to "no face", and the hint must still draw above the
        // camera view.
        frame(fragment, oneColour());
        assertEquals("未检测到人脸", hint.getText().toString());
        assertTrue(onTop(hint));

        // Photo 1 matches 10002. The result JSON then has code 1, the face id and name, and a
        // similarity of at least 0.70.
        frame(fragment, photo(1));
        JSONObject json = JSONObject.parseObject(result.getText().toString());
        assertEquals(1, json.getIntValue("code"));
        assertEquals("10002", json.getString("matchedFaceId"));
        assertEquals("Bo", json.getString("matchedFaceName"));
        assertTrue(json.getFloatValue("similarity") >= 0.70f);
        // The container is detached at once. The fragment is removed after a further 100 ms of
        // idling, leaving only the result text in content.
        assertNull(container.getParent());
        idle(100);
        assertNull(cameraFragment(activity));
        assertEquals(1, content.getChildCount());
    }

    /** Frames of four coloured quadrants keep their colours, to the last pixel, in each layout. */
    @Test
    public void convertsFramesOfEachPlaneLayout() throws Exception {
        // Each pixel picks a colour by quadrant. The column half adds 0 or 1 and the row half adds
        // 0 or 2; for example, the top-right quadrant gets index 1, which is 0xFF30C030.
        int[] quadrants = {0xFFC03030, 0xFF30C030, 0xFF3030C0, 0xFFC0C030};
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = quadrants[(i % SIZE < SIZE / 2 ? 0 : 1) + (i / SIZE < SIZE / 2 ? 0 : 2)];
        }
        Bitmap colours = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // imageProxyToBitmap is private and static, so it is invoked through reflection with a
        // null receiver.
        Method convert = InlineDoorCameraXOverlay.class.getDeclaredMethod("imageProxyToBitmap", ImageProxy.class);
        convert.setAccessible(true);
        // Each pair becomes yuvFrame's two layout arguments. The third pair repeats the first with
        // SIZE + 32 in place of SIZE.
        int[][] layouts = {{2, SIZE}, {1, SIZE}, {2, SIZE + 32}};
        // The last sample is the bottom-right pixel, the final one of the frame.
        int[][] points = {{24, 24}, {72, 24}, {24, 72}, {72, 72}, {SIZE - 1, SIZE - 1}};
        for (int[] layout : layouts) {
            Bitmap out = (Bitmap) convert.invoke(null, yuvFrame(colours, new AtomicBoolean(), layout[0], layout[1]));
            for (int[] point : points) {
                int expected = colours.getPixel(point[0], point[1]);
                int actual = out.getPixel(point[0], point[1]);
                // Shifts 0, 8 and 16 compare the blue, green and red bytes. A gap below 48 per
                // channel is allowed because converting to YUV and back is not exact.
                for (int shift = 0; shift <= 16; shift += 8) {
                    assertTrue("layout " + layout[0] + "/" + layout[1] + " at " + point[0] + "," + point[1],
                            Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 48);
                }
            }
        }
    }

    @Test
    public void refusesAPlainActivity() {
        // start refuses a plain Activity. It returns null and has already called back with code 0,
        // because result[0] is read without idling.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject[] result = new JSONObject[1];
        assertNull(InlineDoorCameraXOverlay.start(activity, new InlineDoorCameraXOverlay.Options(), r -> result[0] = r));
        assertEquals(0, result[0].getIntValue("code"));
    }

    @Test
    public void stopRemovesTheOverlay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay adds one view to content and, after idling, a camera fragment.
        InlineDoorCameraXOverlay overlay = InlineDoorCameraXOverlay.start(activity,
                new InlineDoorCameraXOverlay.Options(), r -> { });
        idle(500);
        assertNotNull(cameraFragment(activity));
        assertEquals(1, content.getChildCount());
        // stop detaches the view at once. The fragment is gone after 100 ms of idling.
        overlay.stop();
        idle(100);
        assertEquals(0, content.getChildCount());
        assertNull(cameraFragment(activity));
    }
}
