/*
 * Binds the fragment_uvc_camera_add_face layout: a ConstraintLayout root with IR and RGB
 * AspectRatioSurfaceView surfaces, a face cover, a back button and three text views for tips and a
 * score. Either inflate overload inflates the layout and then calls bind. bind looks up the seven
 * children in field order and builds the wrapper only when all of them resolve. A missing child
 * ends the call with a NullPointerException that names its resource.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;
import com.selmeVan.demo.base.view.DemoFaceCoverView;
import com.serenegiant.widget.AspectRatioSurfaceView;

public final class FragmentUvcCameraAddFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final AspectRatioSurfaceView irCameraView;

  @NonNull
  public final AspectRatioSurfaceView rgbCameraView;

  @NonNull
  public final TextView secondTipsView;

  @NonNull
  public final TextView silentScore;

  @NonNull
  public final TextView tipsView;

  private FragmentUvcCameraAddFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull DemoFaceCoverView faceCover, @NonNull AspectRatioSurfaceView irCameraView,
      @NonNull AspectRatioSurfaceView rgbCameraView, @NonNull TextView secondTipsView,
      @NonNull TextView silentScore, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.back = back;
    this.faceCover = faceCover;
    this.irCameraView = irCameraView;
    this.rgbCameraView = rgbCameraView;
    this.secondTipsView = secondTipsView;
    this.silentScore = silentScore;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUvcCameraAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUvcCameraAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its layout params come from
    // parent and the attach is left to the check that follows.
    View root = inflater.inflate(R.layout.fragment_uvc_camera_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUvcCameraAddFaceBinding bind(@NonNull View rootView) {
    // Each lookup stores its identifier in id first; a failure breaks out of the block with id
    // still naming that view.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in field order, so a missing back button is reported even if later children
      // are also missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.face_cover;
      DemoFaceCoverView faceCover = ViewBindings.findChildViewById(rootView, id);
      if (faceCover == null) {
        break missingId;
      }

      id = R.id.ir_camera_view;
      // Both the IR and the RGB surface are required, and each is checked by its own identifier.
      AspectRatioSurfaceView irCameraView = ViewBindings.findChildViewById(rootView, id);
      if (irCameraView == null) {
        break missingId;
      }

      id = R.id.rgb_camera_view;
      AspectRatioSurfaceView rgbCameraView = ViewBindings.findChildViewById(rootView, id);
      if (rgbCameraView == null) {
        break missingId;
      }

      id = R.id.second_tips_view;
      TextView secondTipsView = ViewBindings.findChildViewById(rootView, id);
      if (secondTipsView == null) {
        break missingId;
      }

      // The identifier is used with the mixed case it has in the resource table; the field name
      // silentScore differs from it.
      id = R.id.silent_Score;
      TextView silentScore = ViewBindings.findChildViewById(rootView, id);
      if (silentScore == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root; a layout with another root type throws
      // ClassCastException here.
      return new FragmentUvcCameraAddFaceBinding((ConstraintLayout) rootView, back, faceCover,
          irCameraView, rgbCameraView, secondTipsView, silentScore, tipsView);
    }
    // For example, if tips_view is the only absent child, the six earlier lookups succeed, id
    // equals R.id.tips_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
