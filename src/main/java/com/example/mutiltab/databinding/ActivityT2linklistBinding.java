/*
 * Gives typed access to the two views of the activity_t2linklist layout, a back image button and a
 * web view, under a LinearLayout root. Both inflate overloads build the layout and pass its root
 * to bind. Bind looks up each child by ID and throws on the first one absent, and it can also take
 * a root inflated elsewhere. All fields are final and set once by the private constructor, which
 * only bind calls.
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

public final class ActivityT2linklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2LlBack;

  @NonNull
  public final WebView t2LlWebview;

  private ActivityT2linklistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2LlBack, @NonNull WebView t2LlWebview) {
    this.rootView = rootView;
    this.t2LlBack = t2LlBack;
    this.t2LlWebview = t2LlWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2linklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2linklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of the parent, while the
    // parent, if any, still supplies layout parameters; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_t2linklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2linklistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.t2_ll_back;
      ImageButton t2LlBack = ViewBindings.findChildViewById(rootView, id);
      if (t2LlBack == null) {
        break missingId;
      }

      id = R.id.t2_ll_webview;
      WebView t2LlWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2LlWebview == null) {
        break missingId;
      }

      return new ActivityT2linklistBinding((LinearLayout) rootView, t2LlBack, t2LlWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
