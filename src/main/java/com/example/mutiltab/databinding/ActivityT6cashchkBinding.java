/*
 * Binds the activity_t6cashchk layout, whose six looked-up views are an ImageButton, two Buttons,
 * two TextViews and a WebView. inflate creates the tree from the resource and optionally adds it
 * to a parent, then bind finds each view by id under the root. bind returns a binding only once
 * all six are present. Otherwise it throws an exception that carries the resource name of the
 * first absent id.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6cashchkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6CcBack;

  @NonNull
  public final Button t6CcCcancel;

  @NonNull
  public final Button t6CcCchk;

  @NonNull
  public final TextView t6CcSta;

  @NonNull
  public final TextView t6CcTitle;

  /**
   * Held like the other fields; this binding only looks the WebView up and does no setup on it.
   */
  @NonNull
  public final WebView t6CcWebview;

  private ActivityT6cashchkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6CcBack,
      @NonNull Button t6CcCcancel, @NonNull Button t6CcCchk, @NonNull TextView t6CcSta,
      @NonNull TextView t6CcTitle, @NonNull WebView t6CcWebview) {
    this.rootView = rootView;
    this.t6CcBack = t6CcBack;
    this.t6CcCcancel = t6CcCcancel;
    this.t6CcCchk = t6CcCchk;
    this.t6CcSta = t6CcSta;
    this.t6CcTitle = t6CcTitle;
    this.t6CcWebview = t6CcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashchkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashchkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because attach is false. Attaching, when asked for, happens
    // through addView on the next line.
    View root = inflater.inflate(R.layout.activity_t6cashchk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashchkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.t6_cc_back;
      ImageButton t6CcBack = ViewBindings.findChildViewById(rootView, id);
      if (t6CcBack == null) {
        break missingId;
      }

      id = R.id.t6_cc_ccancel;
      Button t6CcCcancel = ViewBindings.findChildViewById(rootView, id);
      if (t6CcCcancel == null) {
        break missingId;
      }

      id = R.id.t6_cc_cchk;
      Button t6CcCchk = ViewBindings.findChildViewById(rootView, id);
      if (t6CcCchk == null) {
        break missingId;
      }

      id = R.id.t6_cc_sta;
      TextView t6CcSta = ViewBindings.findChildViewById(rootView, id);
      if (t6CcSta == null) {
        break missingId;
      }

      id = R.id.t6_cc_title;
      TextView t6CcTitle = ViewBindings.findChildViewById(rootView, id);
      if (t6CcTitle == null) {
        break missingId;
      }

      id = R.id.t6_cc_webview;
      // Last of six checks, so reaching the return below means every view was found with the
      // expected type.
      WebView t6CcWebview = ViewBindings.findChildViewById(rootView, id);
      if (t6CcWebview == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, which is also the type getRoot returns.
      return new ActivityT6cashchkBinding((LinearLayout) rootView, t6CcBack, t6CcCcancel, t6CcCchk,
          t6CcSta, t6CcTitle, t6CcWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
