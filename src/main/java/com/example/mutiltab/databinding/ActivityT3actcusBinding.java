/*
 * Inflates or binds the activity_t3actcus layout and holds its LinearLayout root with thirteen
 * required children: four buttons, four spinners, an image button, a list view, a text view, a
 * check box and an edit text. Inflation goes through the three-argument inflate, which may attach
 * the root to a parent before passing it to bind. bind finds every child by id under the root,
 * throws on the first one it cannot find, and otherwise stores them all in final fields for the
 * caller's lifetime of the binding.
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3actcusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button t3AcAct;

  @NonNull
  public final ImageButton t3AcBack;

  @NonNull
  public final Button t3AcCancel;

  @NonNull
  public final Spinner t3AcCl;

  @NonNull
  public final ListView t3AcCuslv;

  @NonNull
  public final Button t3AcFresh;

  @NonNull
  public final TextView t3AcKhbh;

  @NonNull
  public final CheckBox t3AcLsel;

  @NonNull
  public final EditText t3AcMs;

  @NonNull
  public final Button t3AcOk;

  @NonNull
  public final Spinner t3AcPg;

  @NonNull
  public final Spinner t3AcPhdbh;

  @NonNull
  public final Spinner t3AcXpg;

  /**
   * Arguments follow the alphabetical order of the field names. Only bind calls this, after each
   * view has been found non-null.
   */
  private ActivityT3actcusBinding(@NonNull LinearLayout rootView, @NonNull Button t3AcAct,
      @NonNull ImageButton t3AcBack, @NonNull Button t3AcCancel, @NonNull Spinner t3AcCl,
      @NonNull ListView t3AcCuslv, @NonNull Button t3AcFresh, @NonNull TextView t3AcKhbh,
      @NonNull CheckBox t3AcLsel, @NonNull EditText t3AcMs, @NonNull Button t3AcOk,
      @NonNull Spinner t3AcPg, @NonNull Spinner t3AcPhdbh, @NonNull Spinner t3AcXpg) {
    this.rootView = rootView;
    this.t3AcAct = t3AcAct;
    this.t3AcBack = t3AcBack;
    this.t3AcCancel = t3AcCancel;
    this.t3AcCl = t3AcCl;
    this.t3AcCuslv = t3AcCuslv;
    this.t3AcFresh = t3AcFresh;
    this.t3AcKhbh = t3AcKhbh;
    this.t3AcLsel = t3AcLsel;
    this.t3AcMs = t3AcMs;
    this.t3AcOk = t3AcOk;
    this.t3AcPg = t3AcPg;
    this.t3AcPhdbh = t3AcPhdbh;
    this.t3AcXpg = t3AcXpg;
  }

  /**
   * Returns the same root instance that bind cast and stored, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3actcusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3actcusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params are applied to the root, but the view is not yet
    // added to the parent.
    View root = inflater.inflate(R.layout.activity_t3actcus, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3actcusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // ViewBindings.findChildViewById searches below the root, not the root itself. A null at any
    // of the thirteen steps breaks out with id set to that step's id.
    missingId: {
      id = R.id.t3_ac_act;
      Button t3AcAct = ViewBindings.findChildViewById(rootView, id);
      if (t3AcAct == null) {
        break missingId;
      }

      id = R.id.t3_ac_back;
      ImageButton t3AcBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AcBack == null) {
        break missingId;
      }

      id = R.id.t3_ac_cancel;
      Button t3AcCancel = ViewBindings.findChildViewById(rootView, id);
      if (t3AcCancel == null) {
        break missingId;
      }

      id = R.id.t3_ac_cl;
      Spinner t3AcCl = ViewBindings.findChildViewById(rootView, id);
      if (t3AcCl == null) {
        break missingId;
      }

      id = R.id.t3_ac_cuslv;
      ListView t3AcCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3AcCuslv == null) {
        break missingId;
      }

      id = R.id.t3_ac_fresh;
      Button t3AcFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3AcFresh == null) {
        break missingId;
      }

      id = R.id.t3_ac_khbh;
      TextView t3AcKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AcKhbh == null) {
        break missingId;
      }

      id = R.id.t3_ac_lsel;
      CheckBox t3AcLsel = ViewBindings.findChildViewById(rootView, id);
      if (t3AcLsel == null) {
        break missingId;
      }

      id = R.id.t3_ac_ms;
      EditText t3AcMs = ViewBindings.findChildViewById(rootView, id);
      if (t3AcMs == null) {
        break missingId;
      }

      id = R.id.t3_ac_ok;
      Button t3AcOk = ViewBindings.findChildViewById(rootView, id);
      if (t3AcOk == null) {
        break missingId;
      }

      id = R.id.t3_ac_pg;
      Spinner t3AcPg = ViewBindings.findChildViewById(rootView, id);
      if (t3AcPg == null) {
        break missingId;
      }

      id = R.id.t3_ac_phdbh;
      Spinner t3AcPhdbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AcPhdbh == null) {
        break missingId;
      }

      id = R.id.t3_ac_xpg;
      Spinner t3AcXpg = ViewBindings.findChildViewById(rootView, id);
      if (t3AcXpg == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed; the root is cast to LinearLayout,
      // so a different root type throws ClassCastException here.
      return new ActivityT3actcusBinding((LinearLayout) rootView, t3AcAct, t3AcBack, t3AcCancel,
          t3AcCl, t3AcCuslv, t3AcFresh, t3AcKhbh, t3AcLsel, t3AcMs, t3AcOk, t3AcPg, t3AcPhdbh,
          t3AcXpg);
    }
    // For example, if only t3_ac_phdbh is absent, the first eleven lookups pass, the twelfth
    // breaks out, and the message names t3_ac_phdbh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
