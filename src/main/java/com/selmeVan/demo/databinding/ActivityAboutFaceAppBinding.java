/*
 * Holds typed references to the seven child views of the activity_about_face_app layout and to its
 * ConstraintLayout root. Both inflate methods end in bind, which looks each view up by id in a
 * fixed order and builds the object only when all are found; otherwise it throws with the first
 * absent id. The fields are final, so a binding keeps pointing at the tree it was built from.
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

public final class ActivityAboutFaceAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copyTips;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView moreAboutMe;

  @NonNull
  public final TextView newAppCheck;

  @NonNull
  public final TextView systemInfo;

  @NonNull
  public final TextView wechat;

  private ActivityAboutFaceAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView copyTips, @NonNull TextView email, @NonNull TextView moreAboutMe,
      @NonNull TextView newAppCheck, @NonNull TextView systemInfo, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.back = back;
    this.copyTips = copyTips;
    this.email = email;
    this.moreAboutMe = moreAboutMe;
    this.newAppCheck = newAppCheck;
    this.systemInfo = systemInfo;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutFaceAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutFaceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below so that bind always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_about_face_app, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutFaceAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // If back is found but copy_tips is not, id still holds R.id.copy_tips when the block is left.
    // The message then names copy_tips, and the remaining five views are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy_tips;
      TextView copyTips = ViewBindings.findChildViewById(rootView, id);
      if (copyTips == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.more_about_me;
      TextView moreAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutMe == null) {
        break missingId;
      }

      id = R.id.new_app_check;
      TextView newAppCheck = ViewBindings.findChildViewById(rootView, id);
      if (newAppCheck == null) {
        break missingId;
      }

      id = R.id.system_info;
      TextView systemInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemInfo == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityAboutFaceAppBinding((ConstraintLayout) rootView, back, copyTips, email,
          moreAboutMe, newAppCheck, systemInfo, wechat);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, and that
    // name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
