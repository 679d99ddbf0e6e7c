/*
 * Binds the activity_face_search_navi layout. inflate builds the view tree from the layout
 * resource, and bind then looks up fourteen child views by id under its root. bind passes those
 * views, with the root cast to ConstraintLayout, to the private constructor. Callers reach the
 * views through the public final fields and reach the root through getRoot. An instance exists
 * only when every lookup succeeded, so each field is set once and is non-null; otherwise bind
 * throws and nothing is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class ActivityFaceSearchNaviBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, which is the object bind received. It is not found by id
   * but cast directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout binocularCameraAddFace;

  @NonNull
  public final LinearLayout binocularCameraSearch;

  @NonNull
  public final LinearLayout binocularCameraSearchNavi;

  @NonNull
  public final TextView binocularCameraTips;

  @NonNull
  public final TextView cameraTips;

  @NonNull
  public final TextView copyFaceImages;

  @NonNull
  public final LinearLayout editFaceImage;

  @NonNull
  public final LinearLayout switchCamera;

  @NonNull
  public final LinearLayout systemCameraAddFace;

  @NonNull
  public final LinearLayout systemCameraSearch;

  @NonNull
  public final LinearLayout systemCameraSearchMn;

  @NonNull
  public final LinearLayout systemCameraSearchNavi;

  @NonNull
  public final TextView systemCameraTips;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * in.
   */
  private ActivityFaceSearchNaviBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout binocularCameraAddFace, @NonNull LinearLayout binocularCameraSearch,
      @NonNull LinearLayout binocularCameraSearchNavi, @NonNull TextView binocularCameraTips,
      @NonNull TextView cameraTips, @NonNull TextView copyFaceImages,
      @NonNull LinearLayout editFaceImage, @NonNull LinearLayout switchCamera,
      @NonNull LinearLayout systemCameraAddFace, @NonNull LinearLayout systemCameraSearch,
      @NonNull LinearLayout systemCameraSearchMn, @NonNull LinearLayout systemCameraSearchNavi,
      @NonNull TextView systemCameraTips) {
    this.rootView = rootView;
    this.back = back;
    this.binocularCameraAddFace = binocularCameraAddFace;
    this.binocularCameraSearch = binocularCameraSearch;
    this.binocularCameraSearchNavi = binocularCameraSearchNavi;
    this.binocularCameraTips = binocularCameraTips;
    this.cameraTips = cameraTips;
    this.copyFaceImages = copyFaceImages;
    this.editFaceImage = editFaceImage;
    this.switchCamera = switchCamera;
    this.systemCameraAddFace = systemCameraAddFace;
    this.systemCameraSearch = systemCameraSearch;
    this.systemCameraSearchMn = systemCameraSearchMn;
    this.systemCameraSearchNavi = systemCameraSearchNavi;
    this.systemCameraTips = systemCameraTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityFaceSearchNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSearchNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToRoot is false so that inflate
    // returns the inflated view itself rather than the parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_face_search_navi, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one with no matching view. For example, if
   * back is found but binocular_camera_add_face is not, id is left at
   * R.id.binocular_camera_add_face and that name is reported, even if later views are missing too.
   */
  @NonNull
  public static ActivityFaceSearchNaviBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The block ends in a return, so only a break reaches the error code after it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.binocular_camera_add_face;
      LinearLayout binocularCameraAddFace = ViewBindings.findChildViewById(rootView, id);
      if (binocularCameraAddFace == null) {
        break missingId;
      }

      id = R.id.binocular_camera_search;
      LinearLayout binocularCameraSearch = ViewBindings.findChildViewById(rootView, id);
      if (binocularCameraSearch == null) {
        break missingId;
      }

      id = R.id.binocular_camera_search_navi;
      LinearLayout binocularCameraSearchNavi = ViewBindings.findChildViewById(rootView, id);
      if (binocularCameraSearchNavi == null) {
        break missingId;
      }

      id = R.id.binocular_camera_tips;
      TextView binocularCameraTips = ViewBindings.findChildViewById(rootView, id);
      if (binocularCameraTips == null) {
        break missingId;
      }

      id = R.id.camera_tips;
      TextView cameraTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTips == null) {
        break missingId;
      }

      id = R.id.copyFaceImages;
      TextView copyFaceImages = ViewBindings.findChildViewById(rootView, id);
      if (copyFaceImages == null) {
        break missingId;
      }

      id = R.id.edit_face_image;
      LinearLayout editFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (editFaceImage == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      LinearLayout switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.system_camera_add_face;
      LinearLayout systemCameraAddFace = ViewBindings.findChildViewById(rootView, id);
      if (systemCameraAddFace == null) {
        break missingId;
      }

      id = R.id.system_camera_search;
      LinearLayout systemCameraSearch = ViewBindings.findChildViewById(rootView, id);
      if (systemCameraSearch == null) {
        break missingId;
      }

      id = R.id.system_camera_search_mn;
      LinearLayout systemCameraSearchMn = ViewBindings.findChildViewById(rootView, id);
      if (systemCameraSearchMn == null) {
        break missingId;
      }

      id = R.id.system_camera_search_navi;
      LinearLayout systemCameraSearchNavi = ViewBindings.findChildViewById(rootView, id);
      if (systemCameraSearchNavi == null) {
        break missingId;
      }

      id = R.id.system_camera_tips;
      TextView systemCameraTips = ViewBindings.findChildViewById(rootView, id);
      if (systemCameraTips == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here, after all fourteen lookups have passed.
      return new ActivityFaceSearchNaviBinding((ConstraintLayout) rootView, back,
          binocularCameraAddFace, binocularCameraSearch, binocularCameraSearchNavi,
          binocularCameraTips, cameraTips, copyFaceImages, editFaceImage, switchCamera,
          systemCameraAddFace, systemCameraSearch, systemCameraSearchMn, systemCameraSearchNavi,
          systemCameraTips);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
