/*
 * Holds typed references to the three TextViews of the ls_alt_msg layout under a LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind looks up t1_lmg_ldate,
 * t1_lmg_lms and t1_lmg_lplay in that order and builds the instance only when all three exist.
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

public final class LsAltMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t1LmgLdate;

  @NonNull
  public final TextView t1LmgLms;

  @NonNull
  public final TextView t1LmgLplay;

  private LsAltMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView t1LmgLdate,
      @NonNull TextView t1LmgLms, @NonNull TextView t1LmgLplay) {
    this.rootView = rootView;
    this.t1LmgLdate = t1LmgLdate;
    this.t1LmgLms = t1LmgLms;
    this.t1LmgLplay = t1LmgLplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsAltMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsAltMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, when given,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.ls_alt_msg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsAltMsgBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // On a break, id holds the last id tried; if t1_lmg_lms is missing, the message below names it
    // and t1_lmg_lplay is never looked up.
    missingId: {
      id = R.id.t1_lmg_ldate;
      TextView t1LmgLdate = ViewBindings.findChildViewById(rootView, id);
      if (t1LmgLdate == null) {
        break missingId;
      }

      id = R.id.t1_lmg_lms;
      TextView t1LmgLms = ViewBindings.findChildViewById(rootView, id);
      if (t1LmgLms == null) {
        break missingId;
      }

      id = R.id.t1_lmg_lplay;
      TextView t1LmgLplay = ViewBindings.findChildViewById(rootView, id);
      if (t1LmgLplay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LsAltMsgBinding((LinearLayout) rootView, t1LmgLdate, t1LmgLms, t1LmgLplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
