/*
 * Binds the activity_custom_camera layout: a ConstraintLayout root holding a back ImageView, a
 * DemoFaceCoverView and a fragment container. bind finds the three children by id and fails on the
 * first one that is absent. The root needs no lookup because it is the view passed in.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;
import com.selmeVan.demo.base.view.DemoFaceCoverView;

public final class ActivityCustomCameraBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final FragmentContainerView fragmentCamerax;

  /**
   * This is the same instance as rootLayout, exposed as a public field. It is never null because
   * it is the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityCustomCameraBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
      @NonNull DemoFaceCoverView faceCover, @NonNull FragmentContainerView fragmentCamerax,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.faceCover = faceCover;
    this.fragmentCamerax = fragmentCamerax;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns the new root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.face_cover;
      DemoFaceCoverView faceCover = ViewBindings.findChildViewById(rootView, id);
      if (faceCover == null) {
        break missingId;
      }

      id = R.id.fragment_camerax;
      FragmentContainerView fragmentCamerax = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerax == null) {
        break missingId;
      }

      // The root is reused as the rootView field instead of being looked up, so this step cannot
      // report a missing view. If the root is not a ConstraintLayout, both casts throw
      // ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ActivityCustomCameraBinding((ConstraintLayout) rootView, back, faceCover,
          fragmentCamerax, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
