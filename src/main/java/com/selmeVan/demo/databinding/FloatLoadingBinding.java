/*
 * Wraps the views of the float_loading layout in typed fields so callers skip repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind, which finds the one
 * required child and builds the instance. bind can also be called on a view that already holds
 * this layout. The FrameLayout root is reachable both through getRoot and as rlContent, because
 * both refer to the same object.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selmeVan.demo.R;

public final class FloatLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView entry;

  @NonNull
  public final FrameLayout rlContent;

  private FloatLoadingBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView entry,
      @NonNull FrameLayout rlContent) {
    this.rootView = rootView;
    this.entry = entry;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the next step.
    View root = inflater.inflate(R.layout.float_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry;
      LottieAnimationView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      // No lookup is needed because rlContent is the root view itself; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rlContent = (FrameLayout) rootView;

      return new FloatLoadingBinding((FrameLayout) rootView, entry, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
