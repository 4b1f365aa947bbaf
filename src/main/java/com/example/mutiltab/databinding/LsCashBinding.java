/*
 * Holds typed references to the six TextViews of the ls_cash layout, all under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves the views in field order from
 * t6_lp_ldate to t6_lp_ltype. It calls the private constructor only after all six are found, so
 * each public field is non-null on any instance.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class LsCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t6LpLdate;

  @NonNull
  public final TextView t6LpLmoney;

  @NonNull
  public final TextView t6LpLname;

  @NonNull
  public final TextView t6LpLstate;

  @NonNull
  public final TextView t6LpLtitle;

  @NonNull
  public final TextView t6LpLtype;

  /**
   * Private; bind is the one place that creates instances, and it passes only views it has
   * checked.
   */
  private LsCashBinding(@NonNull LinearLayout rootView, @NonNull TextView t6LpLdate,
      @NonNull TextView t6LpLmoney, @NonNull TextView t6LpLname, @NonNull TextView t6LpLstate,
      @NonNull TextView t6LpLtitle, @NonNull TextView t6LpLtype) {
    this.rootView = rootView;
    this.t6LpLdate = t6LpLdate;
    this.t6LpLmoney = t6LpLmoney;
    this.t6LpLname = t6LpLname;
    this.t6LpLstate = t6LpLstate;
    this.t6LpLtitle = t6LpLtitle;
    this.t6LpLtype = t6LpLtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root and not parent; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.ls_cash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsCashBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching; breaking out leaves id at the first failing one,
    // e.g. R.id.t6_lp_lstate if that is the first absent view.
    missingId: {
      id = R.id.t6_lp_ldate;
      TextView t6LpLdate = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLdate == null) {
        break missingId;
      }

      id = R.id.t6_lp_lmoney;
      TextView t6LpLmoney = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLmoney == null) {
        break missingId;
      }

      id = R.id.t6_lp_lname;
      TextView t6LpLname = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLname == null) {
        break missingId;
      }

      id = R.id.t6_lp_lstate;
      TextView t6LpLstate = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLstate == null) {
        break missingId;
      }

      id = R.id.t6_lp_ltitle;
      TextView t6LpLtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLtitle == null) {
        break missingId;
      }

      id = R.id.t6_lp_ltype;
      TextView t6LpLtype = ViewBindings.findChildViewById(rootView, id);
      if (t6LpLtype == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LsCashBinding((LinearLayout) rootView, t6LpLdate, t6LpLmoney, t6LpLname,
          t6LpLstate, t6LpLtitle, t6LpLtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
