/*
 * A View made from layout XML, with no drawing or behaviour of its own.
 */
package com.selmeVan.demo.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸取景框遮罩
 */
public class DemoFaceCoverView extends View {
    public DemoFaceCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
