/*
 * Gives typed access to the back image button and web view of the activity_t2photo layout, whose
 * root is a LinearLayout. The inflate overloads create the view tree and hand it to bind. Bind is
 * the only caller of the private constructor, so every instance has all three references set.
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

public final class ActivityT2photoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2PdBack;

  @NonNull
  public final WebView t2PdWebview;

  private ActivityT2photoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2PdBack,
      @NonNull WebView t2PdWebview) {
    this.rootView = rootView;
    this.t2PdBack = t2PdBack;
    this.t2PdWebview = t2PdWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2photoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2photoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t2photo, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null with false and so never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2photoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.t2_pd_back;
      ImageButton t2PdBack = ViewBindings.findChildViewById(rootView, id);
      if (t2PdBack == null) {
        break missingId;
      }

      id = R.id.t2_pd_webview;
      WebView t2PdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2PdWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here instead of the missing-view exception.
      return new ActivityT2photoBinding((LinearLayout) rootView, t2PdBack, t2PdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
