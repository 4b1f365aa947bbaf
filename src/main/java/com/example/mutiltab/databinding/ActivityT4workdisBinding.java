/*
 * Binds a LinearLayout-rooted screen that holds just a back ImageButton and a WebView. Both
 * inflate overloads end in bind, which finds the two views and returns an instance, or throws if
 * either is absent.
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

public final class ActivityT4workdisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t4TcwBack;

  @NonNull
  public final WebView t4TcwWebview;

  private ActivityT4workdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t4TcwBack,
      @NonNull WebView t4TcwWebview) {
    this.rootView = rootView;
    this.t4TcwBack = t4TcwBack;
    this.t4TcwWebview = t4TcwWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT4workdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT4workdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind; addView performs any attachment
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t4workdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT4workdisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Break target for failed lookups: a missing view skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.t4_tcw_back;
      ImageButton t4TcwBack = ViewBindings.findChildViewById(rootView, id);
      if (t4TcwBack == null) {
        break missingId;
      }

      id = R.id.t4_tcw_webview;
      WebView t4TcwWebview = ViewBindings.findChildViewById(rootView, id);
      if (t4TcwWebview == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityT4workdisBinding((LinearLayout) rootView, t4TcwBack, t4TcwWebview);
    }
    // With two lookups, id is the back id if the first fails, and the webview id if only the
    // second does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
