/*
 * Binds the activity_face_search_mn layout to typed fields: a ConstraintLayout root with a camera
 * FragmentContainerView, a FaceSearchGraphicOverlay and two TextViews. inflate inflates the layout
 * without attaching it, adds it to the parent afterwards if asked, and passes the root to bind;
 * bind can also be called alone on an existing tree. An instance is built only through bind, after
 * all four lookups succeed.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;
import com.selmeVan.demo.SysCamera.search.FaceSearchGraphicOverlay;

public final class ActivityFaceSearchMnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentCamerax;

  @NonNull
  public final FaceSearchGraphicOverlay graphicOverlay;

  @NonNull
  public final TextView searchTips;

  @NonNull
  public final TextView tips;

  private ActivityFaceSearchMnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentCamerax,
      @NonNull FaceSearchGraphicOverlay graphicOverlay, @NonNull TextView searchTips,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.fragmentCamerax = fragmentCamerax;
    this.graphicOverlay = graphicOverlay;
    this.searchTips = searchTips;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSearchMnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSearchMnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take its layout params from the
    // container, while the later addView controls attachment.
    View root = inflater.inflate(R.layout.activity_face_search_mn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSearchMnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // On a break, id still holds the id just looked up, and getResourceName turns it into a
    // qualified name. For example, a missing graphicOverlay yields a message ending in
    // id/graphicOverlay.
    missingId: {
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ActivityFaceSearchMnBinding((ConstraintLayout) rootView, fragmentCamerax,
          graphicOverlay, searchTips, tips);
    }
    // Reached only through a break, since a run where every lookup succeeds returns from inside
    // the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
