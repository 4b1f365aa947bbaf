/*
 * Wraps the ls_bonddevice layout, a RelativeLayout root holding one TextView, deviceName. inflate
 * inflates that layout and hands its root to bind, which returns an instance only if device_name
 * is found under the root.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class LsBonddeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceName;

  private LsBonddeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsBonddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsBonddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView attaches the root only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ls_bonddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsBonddeviceBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its resource name.
    int id;
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, else it throws ClassCastException.
      return new LsBonddeviceBinding((RelativeLayout) rootView, deviceName);
    }
    // Yields a name such as com.example.mutiltab:id/device_name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
