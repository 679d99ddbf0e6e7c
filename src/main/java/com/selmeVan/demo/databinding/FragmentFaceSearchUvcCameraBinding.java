/*
 * Binds the fragment_face_search_uvc_camera layout, whose ConstraintLayout root holds two
 * AspectRatioSurfaceView camera surfaces, a face cover, a search graphic overlay, a close button
 * and three text views. inflate builds the tree and hands the root to bind. bind resolves all
 * eight children in a fixed order and returns the wrapper only when every one is present.
 * Otherwise it throws a NullPointerException naming the first child it could not find, so a layout
 * change that drops or renames a view fails here, at binding time.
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
import com.selmeVan.demo.SysCamera.search.FaceSearchGraphicOverlay;
import com.selmeVan.demo.base.view.DemoFaceCoverView;
import com.serenegiant.widget.AspectRatioSurfaceView;

public final class FragmentFaceSearchUvcCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final FaceSearchGraphicOverlay graphicOverlay;

  @NonNull
  public final AspectRatioSurfaceView irCameraView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final AspectRatioSurfaceView rgbCameraView;

  @NonNull
  public final TextView searchTips;

  @NonNull
  public final TextView secondSearchTips;

  private FragmentFaceSearchUvcCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull DemoFaceCoverView faceCover,
      @NonNull FaceSearchGraphicOverlay graphicOverlay,
      @NonNull AspectRatioSurfaceView irCameraView, @NonNull TextView logText,
      @NonNull AspectRatioSurfaceView rgbCameraView, @NonNull TextView searchTips,
      @NonNull TextView secondSearchTips) {
    this.rootView = rootView;
    this.close = close;
    this.faceCover = faceCover;
    this.graphicOverlay = graphicOverlay;
    this.irCameraView = irCameraView;
    this.logText = logText;
    this.rgbCameraView = rgbCameraView;
    this.searchTips = searchTips;
    this.secondSearchTips = secondSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceSearchUvcCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceSearchUvcCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_search_uvc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceSearchUvcCameraBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the shared error path after the block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.close;
      // The lookups follow field order; if close is absent, none of the later children are
      // searched.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.face_cover;
      DemoFaceCoverView faceCover = ViewBindings.findChildViewById(rootView, id);
      if (faceCover == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but another class throws ClassCastException.
      FaceSearchGraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.ir_camera_view;
      // The IR and RGB surfaces have separate identifiers and both are required, so a layout with
      // only one camera surface cannot be bound.
      AspectRatioSurfaceView irCameraView = ViewBindings.findChildViewById(rootView, id);
      if (irCameraView == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.rgb_camera_view;
      AspectRatioSurfaceView rgbCameraView = ViewBindings.findChildViewById(rootView, id);
      if (rgbCameraView == null) {
        break missingId;
      }

      id = R.id.search_tips;
      TextView searchTips = ViewBindings.findChildViewById(rootView, id);
      if (searchTips == null) {
        break missingId;
      }

      id = R.id.second_search_tips;
      TextView secondSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (secondSearchTips == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout root type; any other root throws
      // ClassCastException even when all children were found.
      return new FragmentFaceSearchUvcCameraBinding((ConstraintLayout) rootView, close, faceCover,
          graphicOverlay, irCameraView, logText, rgbCameraView, searchTips, secondSearchTips);
    }
    // For example, if the first seven lookups succeed and second_search_tips does not, id equals
    // R.id.second_search_tips and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
