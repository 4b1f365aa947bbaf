/*
 * Gives typed access to the views of the activity_t6cashlink layout: an ImageButton, three
 * Buttons, a TextView and a WebView under a LinearLayout root. The inflate methods create the view
 * tree and pass it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds an instance only after all six are
 * found, so a returned binding never holds a null field. If any lookup fails, it throws and
 * nothing is built.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6cashlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6ClBack;

  @NonNull
  public final Button t6ClCons;

  @NonNull
  public final Button t6ClPhoto;

  @NonNull
  public final Button t6ClSelf;

  @NonNull
  public final TextView t6ClTitle;

  @NonNull
  public final WebView t6ClWebview;

  private ActivityT6cashlinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6ClBack, @NonNull Button t6ClCons, @NonNull Button t6ClPhoto,
      @NonNull Button t6ClSelf, @NonNull TextView t6ClTitle, @NonNull WebView t6ClWebview) {
    this.rootView = rootView;
    this.t6ClBack = t6ClBack;
    this.t6ClCons = t6ClCons;
    this.t6ClPhoto = t6ClPhoto;
    this.t6ClSelf = t6ClSelf;
    this.t6ClTitle = t6ClTitle;
    this.t6ClWebview = t6ClWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added below instead, because inflating with
    // attach true would return parent rather than the layout's own root; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_t6cashlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashlinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_cl_back;
      ImageButton t6ClBack = ViewBindings.findChildViewById(rootView, id);
      if (t6ClBack == null) {
        break missingId;
      }

      id = R.id.t6_cl_cons;
      Button t6ClCons = ViewBindings.findChildViewById(rootView, id);
      if (t6ClCons == null) {
        break missingId;
      }

      id = R.id.t6_cl_photo;
      Button t6ClPhoto = ViewBindings.findChildViewById(rootView, id);
      if (t6ClPhoto == null) {
        break missingId;
      }

      id = R.id.t6_cl_self;
      Button t6ClSelf = ViewBindings.findChildViewById(rootView, id);
      if (t6ClSelf == null) {
        break missingId;
      }

      id = R.id.t6_cl_title;
      TextView t6ClTitle = ViewBindings.findChildViewById(rootView, id);
      if (t6ClTitle == null) {
        break missingId;
      }

      id = R.id.t6_cl_webview;
      WebView t6ClWebview = ViewBindings.findChildViewById(rootView, id);
      if (t6ClWebview == null) {
        break missingId;
      }

      return new ActivityT6cashlinkBinding((LinearLayout) rootView, t6ClBack, t6ClCons, t6ClPhoto,
          t6ClSelf, t6ClTitle, t6ClWebview);
    }
    // Only reached by a break, so id names the failed lookup; getResourceName gives it as
    // package:id/entry, for example ending in id/t6_cl_title when that TextView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
