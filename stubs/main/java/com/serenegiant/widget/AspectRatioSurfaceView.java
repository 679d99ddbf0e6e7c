// Stand-in for the UVC camera library's AspectRatioSurfaceView (not served): a plain SurfaceView
// that the UVC layouts inflate.
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AspectRatioSurfaceView extends SurfaceView {
    public AspectRatioSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
