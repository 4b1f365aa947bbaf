/*
 * Binds the activity_t2basebuss layout, whose LinearLayout root holds an ImageButton, a Spinner
 * and a WebView, to final fields. inflate builds the tree and can attach it to a parent, then bind
 * finds the three children by id in a fixed order. bind constructs the binding only if all three
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2basebussBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BbBack;

  @NonNull
  public final Spinner t2BbCdate;

  @NonNull
  public final WebView t2BbWebview;

  private ActivityT2basebussBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BbBack, @NonNull Spinner t2BbCdate, @NonNull WebView t2BbWebview) {
    this.rootView = rootView;
    this.t2BbBack = t2BbBack;
    this.t2BbCdate = t2BbCdate;
    this.t2BbWebview = t2BbWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basebussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basebussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t2basebuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basebussBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If both t2_bb_back and t2_bb_webview are absent, the block exits at t2_bb_back and only
      // that id is reported.
      id = R.id.t2_bb_back;
      ImageButton t2BbBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BbBack == null) {
        break missingId;
      }

      id = R.id.t2_bb_cdate;
      Spinner t2BbCdate = ViewBindings.findChildViewById(rootView, id);
      if (t2BbCdate == null) {
        break missingId;
      }

      id = R.id.t2_bb_webview;
      WebView t2BbWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2BbWebview == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of this layout.
      return new ActivityT2basebussBinding((LinearLayout) rootView, t2BbBack, t2BbCdate,
          t2BbWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
