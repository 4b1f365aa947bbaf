/*
 * Groups five views of the activity_mainprinter layout, namely two TextViews, two Buttons and an
 * ImageButton, under their LinearLayout root. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five ids in a fixed order and builds the holder only
 * when every lookup succeeds. The first failed lookup ends the search, so the exception names a
 * single id even when several views are missing.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityMainprinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectAddress;

  @NonNull
  public final TextView connectName;

  @NonNull
  public final Button connectPrint;

  @NonNull
  public final Button connectState;

  @NonNull
  public final ImageButton tpMainBack;

  /**
   * Private, and fed only by bind, so every instance holds five non-null views taken from the same
   * tree.
   */
  private ActivityMainprinterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectAddress, @NonNull TextView connectName,
      @NonNull Button connectPrint, @NonNull Button connectState,
      @NonNull ImageButton tpMainBack) {
    this.rootView = rootView;
    this.connectAddress = connectAddress;
    this.connectName = connectName;
    this.connectPrint = connectPrint;
    this.connectState = connectState;
    this.tpMainBack = tpMainBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainprinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainprinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToRoot stays false, and attaching happens
    // in the check that follows.
    View root = inflater.inflate(R.layout.activity_mainprinter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainprinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is connect_address, connect_name, connect_print, connect_state, tp_main_back. If
    // connect_print and tp_main_back are both missing, the break fires with connect_print's id,
    // and only that id is reported.
    missingId: {
      id = R.id.connect_address;
      TextView connectAddress = ViewBindings.findChildViewById(rootView, id);
      if (connectAddress == null) {
        break missingId;
      }

      id = R.id.connect_name;
      TextView connectName = ViewBindings.findChildViewById(rootView, id);
      if (connectName == null) {
        break missingId;
      }

      id = R.id.connect_print;
      Button connectPrint = ViewBindings.findChildViewById(rootView, id);
      if (connectPrint == null) {
        break missingId;
      }

      id = R.id.connect_state;
      Button connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.tp_main_back;
      ImageButton tpMainBack = ViewBindings.findChildViewById(rootView, id);
      if (tpMainBack == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityMainprinterBinding((LinearLayout) rootView, connectAddress, connectName,
          connectPrint, connectState, tpMainBack);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
