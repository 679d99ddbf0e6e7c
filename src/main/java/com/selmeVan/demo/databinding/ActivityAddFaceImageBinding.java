/*
 * Gives typed access to the six child views of the activity_add_face_image layout, whose root is a
 * RelativeLayout. inflate creates the view tree and hands its root to bind. bind resolves the back
 * button, the DemoFaceCoverView, the fragment container and three text views by id, and it calls
 * the private constructor only after none of them is absent.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;
import com.selmeVan.demo.base.view.DemoFaceCoverView;

public final class ActivityAddFaceImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DemoFaceCoverView faceCover;

  /**
   * This is the container view that hosts a fragment, not the fragment itself.
   */
  @NonNull
  public final FragmentContainerView fragmentCamerax;

  @NonNull
  public final TextView secondTipsView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView title;

  private ActivityAddFaceImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull DemoFaceCoverView faceCover, @NonNull FragmentContainerView fragmentCamerax,
      @NonNull TextView secondTipsView, @NonNull TextView tipsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.faceCover = faceCover;
    this.fragmentCamerax = fragmentCamerax;
    this.secondTipsView = secondTipsView;
    this.tipsView = tipsView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFaceImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root, which bind needs. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_face_image, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFaceImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookups run in the order back, face_cover, fragment_camerax, second_tips_view, tips_view,
    // title. When two views are absent, only the earlier one is reported.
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

      id = R.id.second_tips_view;
      TextView secondTipsView = ViewBindings.findChildViewById(rootView, id);
      if (secondTipsView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and a root that is not a RelativeLayout
      // fails this cast.
      return new ActivityAddFaceImageBinding((RelativeLayout) rootView, back, faceCover,
          fragmentCamerax, secondTipsView, tipsView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name; for example, a missing
    // tips_view gives a message ending in id/tips_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
