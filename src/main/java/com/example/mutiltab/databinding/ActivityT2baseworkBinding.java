/*
 * Binds the activity_t2basework layout to typed references: a LinearLayout root and eight views,
 * namely two spinners, two check boxes, an edit box, a button, an image button and a text view.
 * Callers get an instance from either inflate overload, which inflates the layout and then binds
 * it, or by calling bind on a root they already have. bind checks the ids one by one in
 * declaration order and returns an instance only when none is missing, so each public field of an
 * instance is non-null. Every field is final and is set once.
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

public final class ActivityT2baseworkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as LinearLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BwBack;

  @NonNull
  public final TextView t2BwKhbh;

  @NonNull
  public final Button t2BwOk;

  @NonNull
  public final Spinner t2BwWdep;

  @NonNull
  public final EditText t2BwWms;

  @NonNull
  public final CheckBox t2BwWmsg;

  @NonNull
  public final Spinner t2BwWplay;

  @NonNull
  public final CheckBox t2BwWsms;

  /**
   * Reachable only through bind, which passes the constructor views it has already found.
   */
  private ActivityT2baseworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BwBack, @NonNull TextView t2BwKhbh, @NonNull Button t2BwOk,
      @NonNull Spinner t2BwWdep, @NonNull EditText t2BwWms, @NonNull CheckBox t2BwWmsg,
      @NonNull Spinner t2BwWplay, @NonNull CheckBox t2BwWsms) {
    this.rootView = rootView;
    this.t2BwBack = t2BwBack;
    this.t2BwKhbh = t2BwKhbh;
    this.t2BwOk = t2BwOk;
    this.t2BwWdep = t2BwWdep;
    this.t2BwWms = t2BwWms;
    this.t2BwWmsg = t2BwWmsg;
    this.t2BwWplay = t2BwWplay;
    this.t2BwWsms = t2BwWsms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The root keeps whatever
    // layout params inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The addView below attaches the root, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t2basework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labelled block turns every missing view into a single exit to the throw after it. Each
    // lookup overwrites id before it runs, so id always names the view that failed.
    missingId: {
      id = R.id.t2_bw_back;
      ImageButton t2BwBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BwBack == null) {
        break missingId;
      }

      id = R.id.t2_bw_khbh;
      TextView t2BwKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BwKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bw_ok;
      Button t2BwOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BwOk == null) {
        break missingId;
      }

      id = R.id.t2_bw_wdep;
      Spinner t2BwWdep = ViewBindings.findChildViewById(rootView, id);
      if (t2BwWdep == null) {
        break missingId;
      }

      id = R.id.t2_bw_wms;
      EditText t2BwWms = ViewBindings.findChildViewById(rootView, id);
      if (t2BwWms == null) {
        break missingId;
      }

      id = R.id.t2_bw_wmsg;
      CheckBox t2BwWmsg = ViewBindings.findChildViewById(rootView, id);
      if (t2BwWmsg == null) {
        break missingId;
      }

      id = R.id.t2_bw_wplay;
      Spinner t2BwWplay = ViewBindings.findChildViewById(rootView, id);
      if (t2BwWplay == null) {
        break missingId;
      }

      id = R.id.t2_bw_wsms;
      CheckBox t2BwWsms = ViewBindings.findChildViewById(rootView, id);
      if (t2BwWsms == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned views.
      return new ActivityT2baseworkBinding((LinearLayout) rootView, t2BwBack, t2BwKhbh, t2BwOk,
          t2BwWdep, t2BwWms, t2BwWmsg, t2BwWplay, t2BwWsms);
    }
    // Example: with t2_bw_wmsg missing, the first five lookups succeed, id is left at
    // R.id.t2_bw_wmsg, and the thrown message carries that resource name. t2_bw_wplay and
    // t2_bw_wsms are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
