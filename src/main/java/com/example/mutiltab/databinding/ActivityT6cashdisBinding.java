/*
 * Binds the activity_t6cashdis layout, which needs only three views: an ImageButton, a TextView
 * and a WebView. inflate builds the tree and passes the root to bind. bind either returns a
 * binding holding all three plus the root, or throws naming the first id it could not find.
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

public final class ActivityT6cashdisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6CdBack;

  @NonNull
  public final TextView t6CdTitle;

  @NonNull
  public final WebView t6CdWebview;

  /**
   * Private, so a binding comes into being only from bind, after all three lookups have passed.
   */
  private ActivityT6cashdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6CdBack,
      @NonNull TextView t6CdTitle, @NonNull WebView t6CdWebview) {
    this.rootView = rootView;
    this.t6CdBack = t6CdBack;
    this.t6CdTitle = t6CdTitle;
    this.t6CdWebview = t6CdWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params even when attachToParent is false. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_t6cashdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashdisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With three lookups, a failure at t6_cd_title leaves id on that view, and t6_cd_webview is
    // never searched for.
    missingId: {
      id = R.id.t6_cd_back;
      ImageButton t6CdBack = ViewBindings.findChildViewById(rootView, id);
      if (t6CdBack == null) {
        break missingId;
      }

      id = R.id.t6_cd_title;
      TextView t6CdTitle = ViewBindings.findChildViewById(rootView, id);
      if (t6CdTitle == null) {
        break missingId;
      }

      id = R.id.t6_cd_webview;
      WebView t6CdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t6CdWebview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // have already passed.
      return new ActivityT6cashdisBinding((LinearLayout) rootView, t6CdBack, t6CdTitle,
          t6CdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
