/*
 * Holds typed references to the ls_cashlinkself layout: a CheckBox and five TextViews under a
 * LinearLayout root. The inflate overloads inflate that layout and defer to bind. bind finds
 * t6cls_cb and then the TextViews in field order, building the instance only when all six are
 * present, so no public field is ever null.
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

public final class LsCashlinkselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox t6clsCb;

  @NonNull
  public final TextView t6clsLcmoney;

  @NonNull
  public final TextView t6clsLdate;

  @NonNull
  public final TextView t6clsLplay;

  @NonNull
  public final TextView t6clsLtitle;

  @NonNull
  public final TextView t6clsLtype;

  private LsCashlinkselfBinding(@NonNull LinearLayout rootView, @NonNull CheckBox t6clsCb,
      @NonNull TextView t6clsLcmoney, @NonNull TextView t6clsLdate, @NonNull TextView t6clsLplay,
      @NonNull TextView t6clsLtitle, @NonNull TextView t6clsLtype) {
    this.rootView = rootView;
    this.t6clsCb = t6clsCb;
    this.t6clsLcmoney = t6clsLcmoney;
    this.t6clsLdate = t6clsLdate;
    this.t6clsLplay = t6clsLplay;
    this.t6clsLtitle = t6clsLtitle;
    this.t6clsLtype = t6clsLtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsCashlinkselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsCashlinkselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when parent is given; attachment
    // is left to addView.
    View root = inflater.inflate(R.layout.ls_cashlinkself, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsCashlinkselfBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress; a break leaves it at the failing id, e.g. R.id.t6cls_ldate
    // when the CheckBox and t6cls_lcmoney exist but that view does not.
    missingId: {
      id = R.id.t6cls_cb;
      CheckBox t6clsCb = ViewBindings.findChildViewById(rootView, id);
      if (t6clsCb == null) {
        break missingId;
      }

      id = R.id.t6cls_lcmoney;
      TextView t6clsLcmoney = ViewBindings.findChildViewById(rootView, id);
      if (t6clsLcmoney == null) {
        break missingId;
      }

      id = R.id.t6cls_ldate;
      TextView t6clsLdate = ViewBindings.findChildViewById(rootView, id);
      if (t6clsLdate == null) {
        break missingId;
      }

      id = R.id.t6cls_lplay;
      TextView t6clsLplay = ViewBindings.findChildViewById(rootView, id);
      if (t6clsLplay == null) {
        break missingId;
      }

      id = R.id.t6cls_ltitle;
      TextView t6clsLtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6clsLtitle == null) {
        break missingId;
      }

      id = R.id.t6cls_ltype;
      TextView t6clsLtype = ViewBindings.findChildViewById(rootView, id);
      if (t6clsLtype == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else it throws ClassCastException, even though all
      // six children were found.
      return new LsCashlinkselfBinding((LinearLayout) rootView, t6clsCb, t6clsLcmoney, t6clsLdate,
          t6clsLplay, t6clsLtitle, t6clsLtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so any code holding an instance can use every field
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
