/*
 * Binds the activity_t2cardflow layout to typed references: a LinearLayout root plus eight views,
 * namely three edit boxes, three text views, a button and an image button. Callers either inflate
 * the layout through one of the inflate overloads, which then call bind, or pass an inflated root
 * straight to bind. bind looks up each id in turn and stops at the first one it cannot find. It
 * builds an instance only when every view is present, so all public fields of an instance are
 * non-null. The fields are final and never change after construction.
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

public final class ActivityT2cardflowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2CfBack;

  @NonNull
  public final TextView t2CfCardid;

  @NonNull
  public final TextView t2CfCtype;

  @NonNull
  public final TextView t2CfKhbh;

  @NonNull
  public final EditText t2CfMs;

  @NonNull
  public final Button t2CfOk;

  @NonNull
  public final EditText t2CfRmoney;

  @NonNull
  public final EditText t2CfXmoney;

  /**
   * Private, so bind is the only way in, and it has already null-checked each argument.
   */
  private ActivityT2cardflowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2CfBack, @NonNull TextView t2CfCardid, @NonNull TextView t2CfCtype,
      @NonNull TextView t2CfKhbh, @NonNull EditText t2CfMs, @NonNull Button t2CfOk,
      @NonNull EditText t2CfRmoney, @NonNull EditText t2CfXmoney) {
    this.rootView = rootView;
    this.t2CfBack = t2CfBack;
    this.t2CfCardid = t2CfCardid;
    this.t2CfCtype = t2CfCtype;
    this.t2CfKhbh = t2CfKhbh;
    this.t2CfMs = t2CfMs;
    this.t2CfOk = t2CfOk;
    this.t2CfRmoney = t2CfRmoney;
    this.t2CfXmoney = t2CfXmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2cardflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2cardflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the inflated root's layout params. Attaching happens
    // separately through addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_t2cardflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2cardflowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any missing view ends the block early through break. The only way out of the block without
    // breaking is the return at its end.
    missingId: {
      id = R.id.t2_cf_back;
      ImageButton t2CfBack = ViewBindings.findChildViewById(rootView, id);
      if (t2CfBack == null) {
        break missingId;
      }

      id = R.id.t2_cf_cardid;
      TextView t2CfCardid = ViewBindings.findChildViewById(rootView, id);
      if (t2CfCardid == null) {
        break missingId;
      }

      id = R.id.t2_cf_ctype;
      TextView t2CfCtype = ViewBindings.findChildViewById(rootView, id);
      if (t2CfCtype == null) {
        break missingId;
      }

      id = R.id.t2_cf_khbh;
      TextView t2CfKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2CfKhbh == null) {
        break missingId;
      }

      id = R.id.t2_cf_ms;
      EditText t2CfMs = ViewBindings.findChildViewById(rootView, id);
      if (t2CfMs == null) {
        break missingId;
      }

      id = R.id.t2_cf_ok;
      Button t2CfOk = ViewBindings.findChildViewById(rootView, id);
      if (t2CfOk == null) {
        break missingId;
      }

      id = R.id.t2_cf_rmoney;
      EditText t2CfRmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2CfRmoney == null) {
        break missingId;
      }

      id = R.id.t2_cf_xmoney;
      EditText t2CfXmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2CfXmoney == null) {
        break missingId;
      }

      // All eight views were found, so the only step left that can fail is the LinearLayout cast.
      return new ActivityT2cardflowBinding((LinearLayout) rootView, t2CfBack, t2CfCardid, t2CfCtype,
          t2CfKhbh, t2CfMs, t2CfOk, t2CfRmoney, t2CfXmoney);
    }
    // Example: if t2_cf_rmoney is absent, the seventh check breaks with id equal to
    // R.id.t2_cf_rmoney, and the NullPointerException message ends with its resource name.
    // t2_cf_xmoney is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
