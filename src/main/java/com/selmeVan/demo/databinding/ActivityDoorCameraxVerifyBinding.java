/*
 * Binds the activity_door_camerax_verify layout, a FrameLayout holding a CameraX PreviewView and a
 * hint TextView. Either inflate path ends in bind, which resolves hintText and then previewView,
 * and throws with the resource name of whichever is missing first.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class ActivityDoorCameraxVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintText;

  /**
   * CameraX view for showing the camera preview.
   */
  @NonNull
  public final PreviewView previewView;

  private ActivityDoorCameraxVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hintText, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorCameraxVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorCameraxVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below so that bind gets the
    // inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.activity_door_camerax_verify, parent, false);
    if (attachToParent) {
      // The parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorCameraxVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // If both ids are absent, only hintText is reported, since it is checked first.
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // This fails with ClassCastException if the root is not a FrameLayout.
      return new ActivityDoorCameraxVerifyBinding((FrameLayout) rootView, hintText, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
