/*
 * Holds typed references to the ls_cashlinkcon layout: a CheckBox and five TextViews under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks up the
 * CheckBox first, then the five TextViews, and returns a binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing id.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class LsCashlinkconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox t6clcCb;

  @NonNull
  public final TextView t6clcLgmdate;

  @NonNull
  public final TextView t6clcLinmoney;

  @NonNull
  public final TextView t6clcLname;

  @NonNull
  public final TextView t6clcLstype;

  @NonNull
  public final TextView t6clcLymoney;

  /**
   * Private so that instances come only from bind, with views already verified non-null.
   */
  private LsCashlinkconBinding(@NonNull LinearLayout rootView, @NonNull CheckBox t6clcCb,
      @NonNull TextView t6clcLgmdate, @NonNull TextView t6clcLinmoney, @NonNull TextView t6clcLname,
      @NonNull TextView t6clcLstype, @NonNull TextView t6clcLymoney) {
    this.rootView = rootView;
    this.t6clcCb = t6clcCb;
    this.t6clcLgmdate = t6clcLgmdate;
    this.t6clcLinmoney = t6clcLinmoney;
    this.t6clcLname = t6clcLname;
    this.t6clcLstype = t6clcLstype;
    this.t6clcLymoney = t6clcLymoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsCashlinkconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsCashlinkconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root that bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.ls_cashlinkcon, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsCashlinkconBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order matters for the error: if both t6clc_cb and t6clc_lname are missing, only
    // t6clc_cb is reported because the break happens at the first null.
    missingId: {
      id = R.id.t6clc_cb;
      CheckBox t6clcCb = ViewBindings.findChildViewById(rootView, id);
      if (t6clcCb == null) {
        break missingId;
      }

      id = R.id.t6clc_lgmdate;
      TextView t6clcLgmdate = ViewBindings.findChildViewById(rootView, id);
      if (t6clcLgmdate == null) {
        break missingId;
      }

      id = R.id.t6clc_linmoney;
      TextView t6clcLinmoney = ViewBindings.findChildViewById(rootView, id);
      if (t6clcLinmoney == null) {
        break missingId;
      }

      id = R.id.t6clc_lname;
      TextView t6clcLname = ViewBindings.findChildViewById(rootView, id);
      if (t6clcLname == null) {
        break missingId;
      }

      id = R.id.t6clc_lstype;
      TextView t6clcLstype = ViewBindings.findChildViewById(rootView, id);
      if (t6clcLstype == null) {
        break missingId;
      }

      id = R.id.t6clc_lymoney;
      TextView t6clcLymoney = ViewBindings.findChildViewById(rootView, id);
      if (t6clcLymoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LsCashlinkconBinding((LinearLayout) rootView, t6clcCb, t6clcLgmdate, t6clcLinmoney,
          t6clcLname, t6clcLstype, t6clcLymoney);
    }
    // Converts the failing integer id into a readable name like
    // com.example.mutiltab:id/t6clc_lymoney; if these resources do not know the id,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
