/*
 * Inflates or binds the activity_t3acttime layout and exposes its LinearLayout root with an image
 * button and a web view. inflate may attach the root to a parent and then calls bind, which finds
 * both children by id and either builds the holder or throws naming the first missing id.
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

public final class ActivityT3acttimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3AstBack;

  /**
   * Unlike the other field, this one maps to the bare id webview, with no screen prefix.
   */
  @NonNull
  public final WebView webview;

  private ActivityT3acttimeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3AstBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t3AstBack = t3AstBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3acttimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3acttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root stays detached until the check below.
    View root = inflater.inflate(R.layout.activity_t3acttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3acttimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The back button is checked first, so if both views are absent only t3_ast_back is reported.
    missingId: {
      id = R.id.t3_ast_back;
      ImageButton t3AstBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AstBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT3acttimeBinding((LinearLayout) rootView, t3AstBack, webview);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
