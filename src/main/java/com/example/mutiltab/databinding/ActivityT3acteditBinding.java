/*
 * Inflates or binds the activity_t3actedit layout and holds its LinearLayout root with eleven
 * required children: six edit texts, two check boxes, an image button, a text view and a button.
 * The inflate overloads create the tree and pass it to bind; bind resolves each child by id, in
 * alphabetical order of id name. A holder is built only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first absent id, so the final fields are never left
 * unset.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3acteditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText t3AeAddr;

  @NonNull
  public final ImageButton t3AeBack;

  @NonNull
  public final CheckBox t3AeCmod;

  @NonNull
  public final EditText t3AeDate;

  @NonNull
  public final EditText t3AeHms;

  @NonNull
  public final TextView t3AeKhbh;

  @NonNull
  public final EditText t3AeMs;

  @NonNull
  public final EditText t3AeName;

  @NonNull
  public final Button t3AeOk;

  @NonNull
  public final EditText t3AeScore;

  @NonNull
  public final CheckBox t3AeSmod;

  /**
   * The parameter order must match the argument order in bind; each value is stored unchanged in a
   * final field.
   */
  private ActivityT3acteditBinding(@NonNull LinearLayout rootView, @NonNull EditText t3AeAddr,
      @NonNull ImageButton t3AeBack, @NonNull CheckBox t3AeCmod, @NonNull EditText t3AeDate,
      @NonNull EditText t3AeHms, @NonNull TextView t3AeKhbh, @NonNull EditText t3AeMs,
      @NonNull EditText t3AeName, @NonNull Button t3AeOk, @NonNull EditText t3AeScore,
      @NonNull CheckBox t3AeSmod) {
    this.rootView = rootView;
    this.t3AeAddr = t3AeAddr;
    this.t3AeBack = t3AeBack;
    this.t3AeCmod = t3AeCmod;
    this.t3AeDate = t3AeDate;
    this.t3AeHms = t3AeHms;
    this.t3AeKhbh = t3AeKhbh;
    this.t3AeMs = t3AeMs;
    this.t3AeName = t3AeName;
    this.t3AeOk = t3AeOk;
    this.t3AeScore = t3AeScore;
    this.t3AeSmod = t3AeSmod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3acteditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3acteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params from that container while keeping it detached
    // at this point.
    View root = inflater.inflate(R.layout.activity_t3actedit, parent, false);
    // If this is true with a null parent, the addView call fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3acteditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each step stores its id, looks the view up under the root, and breaks out of the block on
    // null. Later steps are not run once one fails.
    missingId: {
      id = R.id.t3_ae_addr;
      EditText t3AeAddr = ViewBindings.findChildViewById(rootView, id);
      if (t3AeAddr == null) {
        break missingId;
      }

      id = R.id.t3_ae_back;
      ImageButton t3AeBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AeBack == null) {
        break missingId;
      }

      id = R.id.t3_ae_cmod;
      CheckBox t3AeCmod = ViewBindings.findChildViewById(rootView, id);
      if (t3AeCmod == null) {
        break missingId;
      }

      id = R.id.t3_ae_date;
      EditText t3AeDate = ViewBindings.findChildViewById(rootView, id);
      if (t3AeDate == null) {
        break missingId;
      }

      id = R.id.t3_ae_hms;
      EditText t3AeHms = ViewBindings.findChildViewById(rootView, id);
      if (t3AeHms == null) {
        break missingId;
      }

      id = R.id.t3_ae_khbh;
      TextView t3AeKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AeKhbh == null) {
        break missingId;
      }

      id = R.id.t3_ae_ms;
      EditText t3AeMs = ViewBindings.findChildViewById(rootView, id);
      if (t3AeMs == null) {
        break missingId;
      }

      id = R.id.t3_ae_name;
      EditText t3AeName = ViewBindings.findChildViewById(rootView, id);
      if (t3AeName == null) {
        break missingId;
      }

      id = R.id.t3_ae_ok;
      Button t3AeOk = ViewBindings.findChildViewById(rootView, id);
      if (t3AeOk == null) {
        break missingId;
      }

      id = R.id.t3_ae_score;
      EditText t3AeScore = ViewBindings.findChildViewById(rootView, id);
      if (t3AeScore == null) {
        break missingId;
      }

      id = R.id.t3_ae_smod;
      CheckBox t3AeSmod = ViewBindings.findChildViewById(rootView, id);
      if (t3AeSmod == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the cast requires a LinearLayout root.
      return new ActivityT3acteditBinding((LinearLayout) rootView, t3AeAddr, t3AeBack, t3AeCmod,
          t3AeDate, t3AeHms, t3AeKhbh, t3AeMs, t3AeName, t3AeOk, t3AeScore, t3AeSmod);
    }
    // For example, if t3_ae_cmod is absent, the addr and back lookups pass, the third breaks out,
    // and the message carries the full name of t3_ae_cmod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
