/*
 * Holds typed references to the views of activity_face_search: a ConstraintLayout root with a
 * close ImageView, a DemoFaceCoverView, a FragmentContainerView for the camera fragment, a
 * FaceSearchGraphicOverlay and three TextViews. inflate(LayoutInflater) delegates to the
 * three-argument inflate with no parent, which inflates the layout and then calls bind. bind
 * resolves the seven children in a fixed order and either returns a fully populated instance or
 * throws, so no field is null once construction succeeds.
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
import com.selmeVan.demo.SysCamera.search.FaceSearchGraphicOverlay;
import com.selmeVan.demo.base.view.DemoFaceCoverView;

public final class ActivityFaceSearchBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DemoFaceCoverView faceCover;

  @NonNull
  public final FragmentContainerView fragmentCamerax;

  @NonNull
  public final FaceSearchGraphicOverlay graphicOverlay;

  @NonNull
  public final TextView searchTips;

  @NonNull
  public final TextView secondSearchTips;

  @NonNull
  public final TextView tips;

  private ActivityFaceSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull DemoFaceCoverView faceCover, @NonNull FragmentContainerView fragmentCamerax,
      @NonNull FaceSearchGraphicOverlay graphicOverlay, @NonNull TextView searchTips,
      @NonNull TextView secondSearchTips, @NonNull TextView tips) {
    this.rootView = rootView;
    this.close = close;
    this.faceCover = faceCover;
    this.fragmentCamerax = fragmentCamerax;
    this.graphicOverlay = graphicOverlay;
    this.searchTips = searchTips;
    this.secondSearchTips = secondSearchTips;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than through the inflater, so a
    // true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_face_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first and breaks on null, so the first missing view in this order is the
    // one reported: close, face_cover, fragment_camerax, graphicOverlay, searchTips,
    // secondSearchTips, tips. Views after it are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.graphicOverlay;
      FaceSearchGraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.searchTips;
      TextView searchTips = ViewBindings.findChildViewById(rootView, id);
      if (searchTips == null) {
        break missingId;
      }

      id = R.id.secondSearchTips;
      TextView secondSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (secondSearchTips == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all seven lookups succeed.
      return new ActivityFaceSearchBinding((ConstraintLayout) rootView, close, faceCover,
          fragmentCamerax, graphicOverlay, searchTips, secondSearchTips, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
