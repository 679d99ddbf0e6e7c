/*
 * Binds the activity_face_verify_welcome layout, whose top view is a LinearLayout. bind looks up
 * five child views by id; if all are present, the private constructor stores them together with
 * the root. The first id with no view ends bind with a NullPointerException naming that id.
 * Because only bind constructs instances, each public field is non-null once an instance exists.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class ActivityFaceVerifyWelcomeBinding implements ViewBinding {
  /**
   * The inflated top view, cast from the view handed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFaceFromCamera;

  @NonNull
  public final LinearLayout addFaceFromPhoto;

  @NonNull
  public final TextView cameraMode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFaceVerifyWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addFaceFromCamera, @NonNull LinearLayout addFaceFromPhoto,
      @NonNull TextView cameraMode, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addFaceFromCamera = addFaceFromCamera;
    this.addFaceFromPhoto = addFaceFromPhoto;
    this.cameraMode = cameraMode;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params. The view is attached below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_verify_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Ids are checked in order and the first missing one is reported. For example, if
    // add_face_from_camera exists but add_face_from_photo does not, id is R.id.add_face_from_photo
    // at the break.
    missingId: {
      id = R.id.add_face_from_camera;
      LinearLayout addFaceFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (addFaceFromCamera == null) {
        break missingId;
      }

      id = R.id.add_face_from_photo;
      LinearLayout addFaceFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addFaceFromPhoto == null) {
        break missingId;
      }

      id = R.id.camera_mode;
      TextView cameraMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraMode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to the appcompat Toolbar type, so a view of another class at this
      // id throws ClassCastException rather than being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. If the top element is not a
      // LinearLayout, it throws ClassCastException here.
      return new ActivityFaceVerifyWelcomeBinding((LinearLayout) rootView, addFaceFromCamera,
          addFaceFromPhoto, cameraMode, recyclerView, toolbar);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
