/*
 * Maps the thirteen child views of the activity_face_ai_navi layout, whose root is a
 * ConstraintLayout, to typed fields. Most are TextViews, plus two CardViews, a LinearLayout and an
 * ImageView. Both inflate methods route through bind, which checks each id in field order and
 * constructs the object only after all thirteen are present; otherwise it throws naming the first
 * absent id.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class ActivitySelmeVanNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView binocularCamera;

  @NonNull
  public final TextView changeBaseImg;

  @NonNull
  public final TextView customCamera;

  @NonNull
  public final CardView faceSearch;

  @NonNull
  public final TextView faceVerify;

  @NonNull
  public final CardView faceVerifyCard;

  @NonNull
  public final TextView liveness;

  @NonNull
  public final TextView livenessDetection;

  @NonNull
  public final TextView moreAboutMe;

  @NonNull
  public final TextView paramsSetting;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Here system_info is bound as an ImageView, while the about layout binds the same id name as a
   * TextView. Each binding searches only under its own root and casts to its own type, so a
   * system_info of another type here would throw ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView systemInfo;

  @NonNull
  public final TextView twoFaceVerify;

  /**
   * The parameters take the thirteen views plus the root, in the same order as the fields. bind
   * passes them by position, so reordering the parameters means changing that call too.
   */
  private ActivitySelmeVanNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView binocularCamera, @NonNull TextView changeBaseImg,
      @NonNull TextView customCamera, @NonNull CardView faceSearch, @NonNull TextView faceVerify,
      @NonNull CardView faceVerifyCard, @NonNull TextView liveness,
      @NonNull TextView livenessDetection, @NonNull TextView moreAboutMe,
      @NonNull TextView paramsSetting, @NonNull LinearLayout shareLayout,
      @NonNull ImageView systemInfo, @NonNull TextView twoFaceVerify) {
    this.rootView = rootView;
    this.binocularCamera = binocularCamera;
    this.changeBaseImg = changeBaseImg;
    this.customCamera = customCamera;
    this.faceSearch = faceSearch;
    this.faceVerify = faceVerify;
    this.faceVerifyCard = faceVerifyCard;
    this.liveness = liveness;
    this.livenessDetection = livenessDetection;
    this.moreAboutMe = moreAboutMe;
    this.paramsSetting = paramsSetting;
    this.shareLayout = shareLayout;
    this.systemInfo = systemInfo;
    this.twoFaceVerify = twoFaceVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelmeVanNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelmeVanNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind requires, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_face_ai_navi, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelmeVanNaviBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // For example, if every view through more_about_me exists but params_setting is missing, id
    // equals R.id.params_setting at the break. The last three views are then never searched for.
    missingId: {
      id = R.id.binocular_camera;
      TextView binocularCamera = ViewBindings.findChildViewById(rootView, id);
      if (binocularCamera == null) {
        break missingId;
      }

      id = R.id.change_base_img;
      TextView changeBaseImg = ViewBindings.findChildViewById(rootView, id);
      if (changeBaseImg == null) {
        break missingId;
      }

      id = R.id.custom_camera;
      TextView customCamera = ViewBindings.findChildViewById(rootView, id);
      if (customCamera == null) {
        break missingId;
      }

      id = R.id.face_search;
      CardView faceSearch = ViewBindings.findChildViewById(rootView, id);
      if (faceSearch == null) {
        break missingId;
      }

      id = R.id.face_verify;
      TextView faceVerify = ViewBindings.findChildViewById(rootView, id);
      if (faceVerify == null) {
        break missingId;
      }

      id = R.id.face_verify_card;
      CardView faceVerifyCard = ViewBindings.findChildViewById(rootView, id);
      if (faceVerifyCard == null) {
        break missingId;
      }

      id = R.id.liveness;
      TextView liveness = ViewBindings.findChildViewById(rootView, id);
      if (liveness == null) {
        break missingId;
      }

      id = R.id.liveness_detection;
      TextView livenessDetection = ViewBindings.findChildViewById(rootView, id);
      if (livenessDetection == null) {
        break missingId;
      }

      id = R.id.more_about_me;
      TextView moreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutMe == null) {
        break missingId;
      }

      id = R.id.params_setting;
      TextView paramsSetting = ViewBindings.findChildViewById(rootView, id);
      if (paramsSetting == null) {
        break missingId;
      }

      id = R.id.share_layout;
      // The share area is a LinearLayout; a different container type under share_layout would fail
      // the implicit cast from the generic lookup.
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.system_info;
      ImageView systemInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemInfo == null) {
        break missingId;
      }

      id = R.id.two_face_verify;
      TextView twoFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (twoFaceVerify == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed, and the root must be a
      // ConstraintLayout for this cast.
      return new ActivitySelmeVanNaviBinding((ConstraintLayout) rootView, binocularCamera,
          changeBaseImg, customCamera, faceSearch, faceVerify, faceVerifyCard, liveness,
          livenessDetection, moreAboutMe, paramsSetting, shareLayout, systemInfo, twoFaceVerify);
    }
    // The int id is turned into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
