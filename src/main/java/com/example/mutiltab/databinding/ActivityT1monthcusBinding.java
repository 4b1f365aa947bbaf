/*
 * Gives typed access to nine child views of one inflated LinearLayout screen. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each child by ID in a fixed order and gives up at the first one that is absent. It constructs
 * the object only when all nine are found, so every public field is non-null on any instance, and
 * each call yields a fresh object over the given view tree.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1monthcusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1McsBack;

  @NonNull
  public final Button t1McsBtnok;

  @NonNull
  public final Button t1McsBtnpl;

  @NonNull
  public final Button t1McsBtnre;

  @NonNull
  public final ListView t1McsCuslv;

  @NonNull
  public final TextView t1McsLdate;

  @NonNull
  public final CheckBox t1McsLsel;

  @NonNull
  public final TextView t1McsMnum;

  @NonNull
  public final TextView t1McsMsg;

  /**
   * Private, so bind is the only caller and no instance can exist with an unchecked field.
   */
  private ActivityT1monthcusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1McsBack, @NonNull Button t1McsBtnok, @NonNull Button t1McsBtnpl,
      @NonNull Button t1McsBtnre, @NonNull ListView t1McsCuslv, @NonNull TextView t1McsLdate,
      @NonNull CheckBox t1McsLsel, @NonNull TextView t1McsMnum, @NonNull TextView t1McsMsg) {
    this.rootView = rootView;
    this.t1McsBack = t1McsBack;
    this.t1McsBtnok = t1McsBtnok;
    this.t1McsBtnpl = t1McsBtnpl;
    this.t1McsBtnre = t1McsBtnre;
    this.t1McsCuslv = t1McsCuslv;
    this.t1McsLdate = t1McsLdate;
    this.t1McsLsel = t1McsLsel;
    this.t1McsMnum = t1McsMnum;
    this.t1McsMsg = t1McsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1monthcusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1monthcusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the root returned here is the inflated layout itself
    // and not the parent. A supplied parent still provides layout parameters, and it must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_t1monthcus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1monthcusBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.t1_mcs_back;
      ImageButton t1McsBack = ViewBindings.findChildViewById(rootView, id);
      if (t1McsBack == null) {
        break missingId;
      }

      id = R.id.t1_mcs_btnok;
      Button t1McsBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1McsBtnok == null) {
        break missingId;
      }

      id = R.id.t1_mcs_btnpl;
      Button t1McsBtnpl = ViewBindings.findChildViewById(rootView, id);
      if (t1McsBtnpl == null) {
        break missingId;
      }

      id = R.id.t1_mcs_btnre;
      Button t1McsBtnre = ViewBindings.findChildViewById(rootView, id);
      if (t1McsBtnre == null) {
        break missingId;
      }

      id = R.id.t1_mcs_cuslv;
      ListView t1McsCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t1McsCuslv == null) {
        break missingId;
      }

      id = R.id.t1_mcs_ldate;
      TextView t1McsLdate = ViewBindings.findChildViewById(rootView, id);
      if (t1McsLdate == null) {
        break missingId;
      }

      id = R.id.t1_mcs_lsel;
      CheckBox t1McsLsel = ViewBindings.findChildViewById(rootView, id);
      if (t1McsLsel == null) {
        break missingId;
      }

      id = R.id.t1_mcs_mnum;
      TextView t1McsMnum = ViewBindings.findChildViewById(rootView, id);
      if (t1McsMnum == null) {
        break missingId;
      }

      id = R.id.t1_mcs_msg;
      TextView t1McsMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1McsMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it runs only after all nine
      // lookups succeed.
      return new ActivityT1monthcusBinding((LinearLayout) rootView, t1McsBack, t1McsBtnok,
          t1McsBtnpl, t1McsBtnre, t1McsCuslv, t1McsLdate, t1McsLsel, t1McsMnum, t1McsMsg);
    }
    // Reached only through a break; getResourceName gives the ID in package:type/entry form, so
    // the message identifies the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
