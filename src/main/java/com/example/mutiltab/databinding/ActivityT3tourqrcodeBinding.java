/*
 * Binds a LinearLayout-rooted screen with a back ImageButton, three TextViews and a WebView into
 * one object with final public fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up all five views and throws if any is absent, so a returned instance
 * has no null field.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3tourqrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3TcBack;

  @NonNull
  public final TextView t3TcCdate;

  @NonNull
  public final TextView t3TcName;

  @NonNull
  public final TextView t3TcPhone;

  @NonNull
  public final WebView t3TcWebview;

  private ActivityT3tourqrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3TcBack, @NonNull TextView t3TcCdate, @NonNull TextView t3TcName,
      @NonNull TextView t3TcPhone, @NonNull WebView t3TcWebview) {
    this.rootView = rootView;
    this.t3TcBack = t3TcBack;
    this.t3TcCdate = t3TcCdate;
    this.t3TcName = t3TcName;
    this.t3TcPhone = t3TcPhone;
    this.t3TcWebview = t3TcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3tourqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added to a window or view
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3tourqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root, not the parent; attachment happens
    // only through addView.
    View root = inflater.inflate(R.layout.activity_t3tourqrcode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3tourqrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Failed lookups break to the throw below; only a full set of views reaches the return inside.
    missingId: {
      id = R.id.t3_tc_back;
      ImageButton t3TcBack = ViewBindings.findChildViewById(rootView, id);
      if (t3TcBack == null) {
        break missingId;
      }

      id = R.id.t3_tc_cdate;
      TextView t3TcCdate = ViewBindings.findChildViewById(rootView, id);
      if (t3TcCdate == null) {
        break missingId;
      }

      id = R.id.t3_tc_name;
      TextView t3TcName = ViewBindings.findChildViewById(rootView, id);
      if (t3TcName == null) {
        break missingId;
      }

      id = R.id.t3_tc_phone;
      TextView t3TcPhone = ViewBindings.findChildViewById(rootView, id);
      if (t3TcPhone == null) {
        break missingId;
      }

      id = R.id.t3_tc_webview;
      // The found view is cast to WebView on assignment, so a view of another type with this id
      // throws ClassCastException.
      WebView t3TcWebview = ViewBindings.findChildViewById(rootView, id);
      if (t3TcWebview == null) {
        break missingId;
      }

      return new ActivityT3tourqrcodeBinding((LinearLayout) rootView, t3TcBack, t3TcCdate, t3TcName,
          t3TcPhone, t3TcWebview);
    }
    // Example: if all TextViews are found but t3_tc_webview is missing, id is left at the webview
    // id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
