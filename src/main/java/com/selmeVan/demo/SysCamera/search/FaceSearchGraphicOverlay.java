/*
 * An empty View made from layout XML; it adds no drawing of its own.
 */
package com.selmeVan.demo.SysCamera.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸搜索结果绘制层
 */
public class FaceSearchGraphicOverlay extends View {
    public FaceSearchGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
