/*
 * Binds the fragment_device_list layout: a RelativeLayout root containing a RecyclerView and an
 * empty-state TextView. inflate produces the root and delegates to bind, which resolves both
 * children and fails fast if either is absent. The wrapper keeps the references it was given and
 * does nothing else with them.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvEmptyTip;

  private FragmentDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.rvDeviceList = rvDeviceList;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater supplies its layout params, while the actual attach is left to
    // the check that follows.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDeviceList;
      // findChildViewById searches below rootView rather than rootView itself, so a matching id on
      // the root would not satisfy this lookup.
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new FragmentDeviceListBinding((RelativeLayout) rootView, rvDeviceList, tvEmptyTip);
    }
    // id here is whichever identifier failed last, R.id.rvDeviceList or R.id.tvEmptyTip, so the
    // message points to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
