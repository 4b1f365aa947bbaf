/*
 * Gives typed access to an ImageButton and a WebView inside one inflated LinearLayout screen; the
 * inflate overloads hand the new view to bind, which constructs an instance only when both
 * children are found.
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

public final class ActivityT1msgdisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1MgdBack;

  @NonNull
  public final WebView t1MgdWebview;

  private ActivityT1msgdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t1MgdBack,
      @NonNull WebView t1MgdWebview) {
    this.rootView = rootView;
    this.t1MgdBack = t1MgdBack;
    this.t1MgdWebview = t1MgdWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1msgdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1msgdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's root. Attaching, when asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t1msgdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1msgdisBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's ID. The
    // block ends in a return, so only a break can reach the code after it.
    missingId: {
      id = R.id.t1_mgd_back;
      ImageButton t1MgdBack = ViewBindings.findChildViewById(rootView, id);
      if (t1MgdBack == null) {
        break missingId;
      }

      id = R.id.t1_mgd_webview;
      WebView t1MgdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t1MgdWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException even though both children were found.
      return new ActivityT1msgdisBinding((LinearLayout) rootView, t1MgdBack, t1MgdWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
