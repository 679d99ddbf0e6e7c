/*
 * Binds the activity_liveness_detection layout. bind looks up six child views by id under the
 * root, casts the root to ConstraintLayout, and passes everything to the private constructor. The
 * root is kept as one object in two fields: the private one behind getRoot and the public
 * rootView. A missing view stops bind with a NullPointerException naming its id, so any instance
 * that exists has all fields non-null.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;
import com.selmeVan.demo.base.view.DemoFaceCoverView;

public final class ActivityLivenessDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final FragmentContainerView fragmentCamerax;

  /**
   * The same view as root, since bind passes the cast rootView for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView secondTipsView;

  @NonNull
  public final TextView silentScore;

  @NonNull
  public final TextView tipsView;

  private ActivityLivenessDetectionBinding(@NonNull ConstraintLayout root, @NonNull ImageView back,
      @NonNull DemoFaceCoverView faceCover, @NonNull FragmentContainerView fragmentCamerax,
      @NonNull ConstraintLayout rootView, @NonNull TextView secondTipsView,
      @NonNull TextView silentScore, @NonNull TextView tipsView) {
    this.root = root;
    this.back = back;
    this.faceCover = faceCover;
    this.fragmentCamerax = fragmentCamerax;
    this.rootView = rootView;
    this.secondTipsView = secondTipsView;
    this.silentScore = silentScore;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params, and inflate returns the
    // layout's own top view. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessDetectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Stops at the first id with no view, in the order written. For example, if back is found but
    // face_cover is not, the reported name is face_cover.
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

      // Cast midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after fragment_camerax is found, so second_tips_view, silent_Score and
      // tips_view are never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.second_tips_view;
      TextView secondTipsView = ViewBindings.findChildViewById(rootView, id);
      if (secondTipsView == null) {
        break missingId;
      }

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

      // The cast rootView and root are the same object, so getRoot and the public rootView return
      // one view.
      return new ActivityLivenessDetectionBinding((ConstraintLayout) rootView, back, faceCover,
          fragmentCamerax, root, secondTipsView, silentScore, tipsView);
    }
    // Looks up the resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
