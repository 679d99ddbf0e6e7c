/*
 * Binds the fragment_uvc_camera layout: a ConstraintLayout root holding IR and RGB
 * AspectRatioSurfaceView surfaces, a face cover, back and base_face images, and three text views.
 * Either inflate overload builds the tree and calls bind. bind looks up eight children in field
 * order and creates the wrapper only when every lookup succeeds. Otherwise a NullPointerException
 * names the first missing resource. Apart from the base_face ImageView, the fields match the
 * add-face binding, but this class reads its own layout.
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

public final class FragmentUvcCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView baseFace;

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

  private FragmentUvcCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView baseFace, @NonNull DemoFaceCoverView faceCover,
      @NonNull AspectRatioSurfaceView irCameraView, @NonNull AspectRatioSurfaceView rgbCameraView,
      @NonNull TextView secondTipsView, @NonNull TextView silentScore,
      @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.back = back;
    this.baseFace = baseFace;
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
  public static FragmentUvcCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUvcCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the view joins parent only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_uvc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUvcCameraBinding bind(@NonNull View rootView) {
    // id tracks the identifier being resolved, so after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.back;
      // The search order follows the fields, so back is checked before every other child.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_face;
      // base_face is required like the other children; a layout without it cannot be bound even if
      // all the others are present.
      ImageView baseFace = ViewBindings.findChildViewById(rootView, id);
      if (baseFace == null) {
        break missingId;
      }

      id = R.id.face_cover;
      DemoFaceCoverView faceCover = ViewBindings.findChildViewById(rootView, id);
      if (faceCover == null) {
        break missingId;
      }

      id = R.id.ir_camera_view;
      // The generic lookup casts its result to the declared type; a view with this id but a
      // different class throws ClassCastException.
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

      // silent_Score keeps the mixed case of its resource identifier, which the field name does
      // not.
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

      // All eight children were found when this line runs; the ConstraintLayout cast can still
      // fail if the root has another type.
      return new FragmentUvcCameraBinding((ConstraintLayout) rootView, back, baseFace, faceCover,
          irCameraView, rgbCameraView, secondTipsView, silentScore, tipsView);
    }
    // For example, if base_face is absent, the lookup stops after back, id equals R.id.base_face,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
