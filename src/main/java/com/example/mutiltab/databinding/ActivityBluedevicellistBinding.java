/*
 * Wraps the views of the activity_bluedevicellist layout so callers reach two buttons and a list
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind checks each required child in a fixed order and either builds the
 * holder or throws at the first one absent. The fields are set once by the private constructor, so
 * bind is the only way to get an instance.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityBluedevicellistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBace;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ListView pairedDevices;

  private ActivityBluedevicellistBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBace, @NonNull Button buttonScan, @NonNull ListView pairedDevices) {
    this.rootView = rootView;
    this.buttonBace = buttonBace;
    this.buttonScan = buttonScan;
    this.pairedDevices = pairedDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluedevicellistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluedevicellistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. A non-null
    // parent still supplies layout parameters, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_bluedevicellist, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluedevicellistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_bace;
      Button buttonBace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBace == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityBluedevicellistBinding((LinearLayout) rootView, buttonBace, buttonScan,
          pairedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
