/*
 * Binds the nine views of the activity_t2basesms layout (three Spinners, two EditTexts, a
 * CheckBox, a TextView, a Button and an ImageButton) to public final fields on a binding rooted at
 * a LinearLayout. Each inflate overload inflates the layout and delegates to bind, and bind can
 * also wrap an already inflated tree. bind resolves all nine IDs before constructing, so a
 * returned binding never has a null field and a failed lookup throws instead.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2basesmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BsBack;

  @NonNull
  public final EditText t2BsDate;

  @NonNull
  public final Spinner t2BsHour;

  @NonNull
  public final TextView t2BsKhbh;

  @NonNull
  public final Spinner t2BsMinute;

  @NonNull
  public final EditText t2BsMs;

  @NonNull
  public final Button t2BsOk;

  @NonNull
  public final CheckBox t2BsTset;

  @NonNull
  public final Spinner t2BsType;

  /**
   * Private, so the only path to an instance runs through the checks in bind.
   */
  private ActivityT2basesmsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2BsBack,
      @NonNull EditText t2BsDate, @NonNull Spinner t2BsHour, @NonNull TextView t2BsKhbh,
      @NonNull Spinner t2BsMinute, @NonNull EditText t2BsMs, @NonNull Button t2BsOk,
      @NonNull CheckBox t2BsTset, @NonNull Spinner t2BsType) {
    this.rootView = rootView;
    this.t2BsBack = t2BsBack;
    this.t2BsDate = t2BsDate;
    this.t2BsHour = t2BsHour;
    this.t2BsKhbh = t2BsKhbh;
    this.t2BsMinute = t2BsMinute;
    this.t2BsMs = t2BsMs;
    this.t2BsOk = t2BsOk;
    this.t2BsTset = t2BsTset;
    this.t2BsType = t2BsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basesmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basesmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which is what bind expects; a
    // non-null parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_t2basesms, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basesmsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // One failed lookup skips all later lookups and the constructor. If t2_bs_hour and
    // t2_bs_minute are both missing, only t2_bs_hour is named, since it is checked third and
    // t2_bs_minute fifth.
    missingId: {
      id = R.id.t2_bs_back;
      ImageButton t2BsBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BsBack == null) {
        break missingId;
      }

      id = R.id.t2_bs_date;
      EditText t2BsDate = ViewBindings.findChildViewById(rootView, id);
      if (t2BsDate == null) {
        break missingId;
      }

      id = R.id.t2_bs_hour;
      Spinner t2BsHour = ViewBindings.findChildViewById(rootView, id);
      if (t2BsHour == null) {
        break missingId;
      }

      id = R.id.t2_bs_khbh;
      TextView t2BsKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BsKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bs_minute;
      Spinner t2BsMinute = ViewBindings.findChildViewById(rootView, id);
      if (t2BsMinute == null) {
        break missingId;
      }

      id = R.id.t2_bs_ms;
      EditText t2BsMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BsMs == null) {
        break missingId;
      }

      id = R.id.t2_bs_ok;
      Button t2BsOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BsOk == null) {
        break missingId;
      }

      id = R.id.t2_bs_tset;
      CheckBox t2BsTset = ViewBindings.findChildViewById(rootView, id);
      if (t2BsTset == null) {
        break missingId;
      }

      id = R.id.t2_bs_type;
      Spinner t2BsType = ViewBindings.findChildViewById(rootView, id);
      if (t2BsType == null) {
        break missingId;
      }

      // Casting the root here requires it to be a LinearLayout.
      return new ActivityT2basesmsBinding((LinearLayout) rootView, t2BsBack, t2BsDate, t2BsHour,
          t2BsKhbh, t2BsMinute, t2BsMs, t2BsOk, t2BsTset, t2BsType);
    }
    // Uses the resource name, not the int ID, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
