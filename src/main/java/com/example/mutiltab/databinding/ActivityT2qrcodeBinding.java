/*
 * Gives typed access to the activity_t2qrcode layout: a back image button, three text views and a
 * web view under a LinearLayout root. Inflating passes the new root straight to bind. Bind
 * resolves the five children in a fixed order, returning an instance only when all are present and
 * otherwise throwing with the first missing ID.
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

public final class ActivityT2qrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2QcBack;

  @NonNull
  public final TextView t2QcIdcard;

  @NonNull
  public final TextView t2QcName;

  @NonNull
  public final TextView t2QcPhone;

  @NonNull
  public final WebView t2QcWebview;

  /**
   * The three TextView parameters sit side by side, so bind must pass t2QcIdcard, t2QcName and
   * t2QcPhone in exactly this order; a swap would compile and silently mislabel the fields.
   */
  private ActivityT2qrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2QcBack,
      @NonNull TextView t2QcIdcard, @NonNull TextView t2QcName, @NonNull TextView t2QcPhone,
      @NonNull WebView t2QcWebview) {
    this.rootView = rootView;
    this.t2QcBack = t2QcBack;
    this.t2QcIdcard = t2QcIdcard;
    this.t2QcName = t2QcName;
    this.t2QcPhone = t2QcPhone;
    this.t2QcWebview = t2QcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2qrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2qrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_t2qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2qrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.t2_qc_back;
      ImageButton t2QcBack = ViewBindings.findChildViewById(rootView, id);
      if (t2QcBack == null) {
        break missingId;
      }

      // If the idcard view is missing, the back button has been found, id holds R.id.t2_qc_idcard
      // at the break, and the name, phone and web view lookups are skipped.
      id = R.id.t2_qc_idcard;
      TextView t2QcIdcard = ViewBindings.findChildViewById(rootView, id);
      if (t2QcIdcard == null) {
        break missingId;
      }

      id = R.id.t2_qc_name;
      TextView t2QcName = ViewBindings.findChildViewById(rootView, id);
      if (t2QcName == null) {
        break missingId;
      }

      id = R.id.t2_qc_phone;
      TextView t2QcPhone = ViewBindings.findChildViewById(rootView, id);
      if (t2QcPhone == null) {
        break missingId;
      }

      id = R.id.t2_qc_webview;
      WebView t2QcWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2QcWebview == null) {
        break missingId;
      }

      return new ActivityT2qrcodeBinding((LinearLayout) rootView, t2QcBack, t2QcIdcard, t2QcName,
          t2QcPhone, t2QcWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
