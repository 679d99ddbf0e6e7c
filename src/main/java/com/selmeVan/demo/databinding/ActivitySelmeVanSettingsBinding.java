/*
 * Gives typed access to the settings screen laid out in activity_face_ai_settings. Its
 * ConstraintLayout root holds a back ImageView and a NestedScrollView, with LinearLayout rows for
 * camera switching, camera degree, RGB and IR UVC camera choices and search navigation, plus
 * TextViews for tips and the degree text. inflate inflates that layout, adds it to the parent only
 * when asked, and passes the root to bind. bind checks sixteen child ids in a fixed order and
 * throws on the first absent one, so a returned instance has all sixteen public fields set; each
 * bind call builds a new instance from fresh lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class ActivitySelmeVanSettingsBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout binocularCameraSearchNavi;

  @NonNull
  public final TextView binocularCameraTips;

  @NonNull
  public final TextView binocularCameraTipsMore;

  /**
   * Unlike the LinearLayout rows around it, this is a TextView, so callers can set its text
   * directly.
   */
  @NonNull
  public final TextView cameraDegreeText;

  @NonNull
  public final LinearLayout irUvcCameraHorizontal;

  @NonNull
  public final LinearLayout irUvcCameraSelect;

  @NonNull
  public final LinearLayout irUvcCameraSwitch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout rgbUvcCameraHorizontal;

  @NonNull
  public final LinearLayout rgbUvcCameraSelect;

  @NonNull
  public final LinearLayout rgbUvcCameraSwitch;

  @NonNull
  public final LinearLayout switchCamera;

  @NonNull
  public final LinearLayout switchCameraDegree;

  @NonNull
  public final LinearLayout systemCameraSearchNavi;

  @NonNull
  public final TextView systemCameraTips;

  /**
   * The constructor is private, so instances exist only through bind; its arguments come in the
   * same order as the lookups in bind.
   */
  private ActivitySelmeVanSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout binocularCameraSearchNavi, @NonNull TextView binocularCameraTips,
      @NonNull TextView binocularCameraTipsMore, @NonNull TextView cameraDegreeText,
      @NonNull LinearLayout irUvcCameraHorizontal, @NonNull LinearLayout irUvcCameraSelect,
      @NonNull LinearLayout irUvcCameraSwitch, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout rgbUvcCameraHorizontal, @NonNull LinearLayout rgbUvcCameraSelect,
      @NonNull LinearLayout rgbUvcCameraSwitch, @NonNull LinearLayout switchCamera,
      @NonNull LinearLayout switchCameraDegree, @NonNull LinearLayout systemCameraSearchNavi,
      @NonNull TextView systemCameraTips) {
    this.rootView = rootView;
    this.back = back;
    this.binocularCameraSearchNavi = binocularCameraSearchNavi;
    this.binocularCameraTips = binocularCameraTips;
    this.binocularCameraTipsMore = binocularCameraTipsMore;
    this.cameraDegreeText = cameraDegreeText;
    this.irUvcCameraHorizontal = irUvcCameraHorizontal;
    this.irUvcCameraSelect = irUvcCameraSelect;
    this.irUvcCameraSwitch = irUvcCameraSwitch;
    this.nestedScrollView = nestedScrollView;
    this.rgbUvcCameraHorizontal = rgbUvcCameraHorizontal;
    this.rgbUvcCameraSelect = rgbUvcCameraSelect;
    this.rgbUvcCameraSwitch = rgbUvcCameraSwitch;
    this.switchCamera = switchCamera;
    this.switchCameraDegree = switchCameraDegree;
    this.systemCameraSearchNavi = systemCameraSearchNavi;
    this.systemCameraTips = systemCameraTips;
  }

  /**
   * Returning the concrete ConstraintLayout narrows ViewBinding's View return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelmeVanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelmeVanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is activity_face_ai_settings, and bind expects that layout's ids.
    // The parent is used only for layout params; attachment is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_ai_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelmeVanSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step assigns id before the lookup, so a break leaves id naming the view that failed.
    // For example, if back is found but binocular_camera_search_navi is not, the block exits with
    // id equal to R.id.binocular_camera_search_navi, and the remaining fourteen ids are never
    // looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.binocular_camera_tips_more;
      TextView binocularCameraTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (binocularCameraTipsMore == null) {
        break missingId;
      }

      id = R.id.camera_degree_text;
      TextView cameraDegreeText = ViewBindings.findChildViewById(rootView, id);
      if (cameraDegreeText == null) {
        break missingId;
      }

      id = R.id.ir_uvc_camera_horizontal;
      LinearLayout irUvcCameraHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (irUvcCameraHorizontal == null) {
        break missingId;
      }

      id = R.id.ir_uvc_camera_select;
      LinearLayout irUvcCameraSelect = ViewBindings.findChildViewById(rootView, id);
      if (irUvcCameraSelect == null) {
        break missingId;
      }

      id = R.id.ir_uvc_camera_switch;
      LinearLayout irUvcCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (irUvcCameraSwitch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rgb_uvc_camera_horizontal;
      LinearLayout rgbUvcCameraHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rgbUvcCameraHorizontal == null) {
        break missingId;
      }

      id = R.id.rgb_uvc_camera_select;
      LinearLayout rgbUvcCameraSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgbUvcCameraSelect == null) {
        break missingId;
      }

      id = R.id.rgb_uvc_camera_switch;
      LinearLayout rgbUvcCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgbUvcCameraSwitch == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      LinearLayout switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_camera_degree;
      LinearLayout switchCameraDegree = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraDegree == null) {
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

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivitySelmeVanSettingsBinding((ConstraintLayout) rootView, back,
          binocularCameraSearchNavi, binocularCameraTips, binocularCameraTipsMore,
          cameraDegreeText, irUvcCameraHorizontal, irUvcCameraSelect, irUvcCameraSwitch,
          nestedScrollView, rgbUvcCameraHorizontal, rgbUvcCameraSelect, rgbUvcCameraSwitch,
          switchCamera, switchCameraDegree, systemCameraSearchNavi, systemCameraTips);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. The
    // NullPointerException signals a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
