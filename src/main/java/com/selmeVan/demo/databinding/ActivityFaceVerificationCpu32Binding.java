/*
 * Binds the activity_face_verification_cpu32 layout. bind looks up eight child views by id in a
 * fixed order, and a missing one stops it with a NullPointerException naming that id. All the
 * found views, plus the root cast to ConstraintLayout, go to the private constructor. The root
 * appears twice as one object: the private field behind getRoot and the public rootView. Only
 * inflate and bind create instances, so every field is non-null.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityFaceVerificationCpu32Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView baseFace;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final FragmentContainerView fragmentCamerax;

  /**
   * The same ConstraintLayout as root, exposed publicly. bind supplies one cast view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView secondTipsView;

  @NonNull
  public final TextView silentScore;

  @NonNull
  public final Button startVerify;

  @NonNull
  public final TextView tipsView;

  private ActivityFaceVerificationCpu32Binding(@NonNull ConstraintLayout root,
      @NonNull ImageView back, @NonNull ImageView baseFace, @NonNull DemoFaceCoverView faceCover,
      @NonNull FragmentContainerView fragmentCamerax, @NonNull ConstraintLayout rootView,
      @NonNull TextView secondTipsView, @NonNull TextView silentScore,
      @NonNull Button startVerify, @NonNull TextView tipsView) {
    this.root = root;
    this.back = back;
    this.baseFace = baseFace;
    this.faceCover = faceCover;
    this.fragmentCamerax = fragmentCamerax;
    this.rootView = rootView;
    this.secondTipsView = secondTipsView;
    this.silentScore = silentScore;
    this.startVerify = startVerify;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFaceVerificationCpu32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationCpu32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view, and the parent serves
    // only for layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_face_verification_cpu32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationCpu32Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if
    // start_verify is missing while the six views before it exist, the message names start_verify.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_face;
      ImageView baseFace = ViewBindings.findChildViewById(rootView, id);
      if (baseFace == null) {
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

      // Cast before the remaining lookups. A root of another type throws ClassCastException here,
      // once back through fragment_camerax have been found, and the last four ids are never
      // checked.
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

      id = R.id.start_verify;
      // The lookup result is assigned to a Button. If the view at this id is of another class, the
      // assignment throws ClassCastException instead of breaking out.
      Button startVerify = ViewBindings.findChildViewById(rootView, id);
      if (startVerify == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The cast rootView and root are the same object, filling both root fields.
      return new ActivityFaceVerificationCpu32Binding((ConstraintLayout) rootView, back, baseFace,
          faceCover, fragmentCamerax, root, secondTipsView, silentScore, startVerify, tipsView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
