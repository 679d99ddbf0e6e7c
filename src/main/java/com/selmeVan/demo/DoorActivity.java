package com.selmeVan.demo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.face.uniplugin.door.InlineDoorCameraXOverlay;

/**
 * The host's part for the door plug-in: starts the overlay over itself and shows the result JSON.
 */
public class DoorActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView resultView = new TextView(this);
        setContentView(resultView);
        // The result is set through runOnUiThread, so the view is touched only on the main thread,
        // whichever thread calls back.
        InlineDoorCameraXOverlay.start(this, new InlineDoorCameraXOverlay.Options(),
                result -> runOnUiThread(() -> resultView.setText(result.toJSONString())));
    }
}
