/*
 * Binds the activity_t2cardflowmem layout to a LinearLayout root, an image button and a WebView.
 * Both inflate overloads finish in bind, which returns an instance only when both views are found
 * below the root.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2cardflowmemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2CfmBack;

  @NonNull
  public final WebView t2CfmWebview;

  private ActivityT2cardflowmemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2CfmBack, @NonNull WebView t2CfmWebview) {
    this.rootView = rootView;
    this.t2CfmBack = t2CfmBack;
    this.t2CfmWebview = t2CfmWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2cardflowmemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2cardflowmemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout params here. Attaching is done by addView below,
    // so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t2cardflowmem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2cardflowmemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Either missing view breaks to the throw below, with id naming it.
    missingId: {
      id = R.id.t2_cfm_back;
      ImageButton t2CfmBack = ViewBindings.findChildViewById(rootView, id);
      if (t2CfmBack == null) {
        break missingId;
      }

      id = R.id.t2_cfm_webview;
      WebView t2CfmWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2CfmWebview == null) {
        break missingId;
      }

      return new ActivityT2cardflowmemBinding((LinearLayout) rootView, t2CfmBack, t2CfmWebview);
    }
    // Example: if only t2_cfm_webview is missing, the back-button lookup succeeds and id ends as
    // R.id.t2_cfm_webview, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
