/*
 * Binds one device row from fragment_device_item: a RelativeLayout root holding a RadioButton and
 * two TextViews. inflate and bind work as a pair. bind checks the three children in the order the
 * fields are declared and stops at the first one that is absent, so an instance exists only when
 * all of them were found.
 */
package com.selmeVan.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeVan.demo.R;

public final class FragmentDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbDeviceSelected;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvProductName;

  private FragmentDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbDeviceSelected, @NonNull TextView tvDeviceName,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.rbDeviceSelected = rbDeviceSelected;
    this.tvDeviceName = tvDeviceName;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached by the inflater; it is added below only if attachToParent
    // is set.
    View root = inflater.inflate(R.layout.fragment_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block sends every failed lookup to one shared error path, and id always holds
      // the last identifier tried.
      id = R.id.rbDeviceSelected;
      RadioButton rbDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceSelected == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDeviceItemBinding((RelativeLayout) rootView, rbDeviceSelected, tvDeviceName,
          tvProductName);
    }
    // For example, if rbDeviceSelected is found but tvDeviceName is not, id still equals
    // R.id.tvDeviceName, so the message names that view and not the earlier ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
