/*
 * Binds the activity_t5useedit layout. inflate turns the resource into views and calls bind on the
 * root, and bind collects eight child views by id, in a fixed order, before building the binding.
 * Widgets are then reached through the public final fields and the whole tree through getRoot. A
 * view absent from the layout stops bind with an exception naming its id, so a partly filled
 * binding is never returned.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT5useeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t5UeBack;

  @NonNull
  public final TextView t5UeKhbh;

  @NonNull
  public final EditText t5UeMs;

  @NonNull
  public final Button t5UeOk;

  @NonNull
  public final TextView t5UePro;

  @NonNull
  public final EditText t5UeSysl;

  @NonNull
  public final TextView t5UeTitle;

  @NonNull
  public final EditText t5UeZdate;

  /**
   * Reached only from bind, after all eight lookups have succeeded, so none of its arguments is
   * ever null.
   */
  private ActivityT5useeditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t5UeBack,
      @NonNull TextView t5UeKhbh, @NonNull EditText t5UeMs, @NonNull Button t5UeOk,
      @NonNull TextView t5UePro, @NonNull EditText t5UeSysl, @NonNull TextView t5UeTitle,
      @NonNull EditText t5UeZdate) {
    this.rootView = rootView;
    this.t5UeBack = t5UeBack;
    this.t5UeKhbh = t5UeKhbh;
    this.t5UeMs = t5UeMs;
    this.t5UeOk = t5UeOk;
    this.t5UePro = t5UePro;
    this.t5UeSysl = t5UeSysl;
    this.t5UeTitle = t5UeTitle;
    this.t5UeZdate = t5UeZdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT5useeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT5useeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView only when
    // the flag is true, and bind then runs on it in either case.
    View root = inflater.inflate(R.layout.activity_t5useedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT5useeditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the first
    // id, in this order, whose view is missing. Lookups after that point never run, which means
    // only one missing view is reported per call.
    missingId: {
      id = R.id.t5_ue_back;
      ImageButton t5UeBack = ViewBindings.findChildViewById(rootView, id);
      if (t5UeBack == null) {
        break missingId;
      }

      id = R.id.t5_ue_khbh;
      TextView t5UeKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t5UeKhbh == null) {
        break missingId;
      }

      id = R.id.t5_ue_ms;
      EditText t5UeMs = ViewBindings.findChildViewById(rootView, id);
      if (t5UeMs == null) {
        break missingId;
      }

      id = R.id.t5_ue_ok;
      Button t5UeOk = ViewBindings.findChildViewById(rootView, id);
      if (t5UeOk == null) {
        break missingId;
      }

      id = R.id.t5_ue_pro;
      TextView t5UePro = ViewBindings.findChildViewById(rootView, id);
      if (t5UePro == null) {
        break missingId;
      }

      id = R.id.t5_ue_sysl;
      EditText t5UeSysl = ViewBindings.findChildViewById(rootView, id);
      if (t5UeSysl == null) {
        break missingId;
      }

      id = R.id.t5_ue_title;
      TextView t5UeTitle = ViewBindings.findChildViewById(rootView, id);
      if (t5UeTitle == null) {
        break missingId;
      }

      id = R.id.t5_ue_zdate;
      EditText t5UeZdate = ViewBindings.findChildViewById(rootView, id);
      if (t5UeZdate == null) {
        break missingId;
      }

      return new ActivityT5useeditBinding((LinearLayout) rootView, t5UeBack, t5UeKhbh, t5UeMs,
          t5UeOk, t5UePro, t5UeSysl, t5UeTitle, t5UeZdate);
    }
    // For a layout lacking t5_ue_ms, for example, this yields a name ending in id/t5_ue_ms, which
    // concat appends to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
