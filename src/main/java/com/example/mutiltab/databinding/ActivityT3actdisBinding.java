/*
 * Inflates or binds the activity_t3actdis layout and exposes its LinearLayout root with an image
 * button, a text view and a web view. inflate creates the view tree, optionally attaches it to a
 * parent and passes it to bind. bind checks all three children in turn and either returns a filled
 * holder or throws naming the first absent id.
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

public final class ActivityT3actdisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3AdBack;

  @NonNull
  public final TextView t3AdTitle;

  @NonNull
  public final WebView t3AdWebview;

  private ActivityT3actdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3AdBack,
      @NonNull TextView t3AdTitle, @NonNull WebView t3AdWebview) {
    this.rootView = rootView;
    this.t3AdBack = t3AdBack;
    this.t3AdTitle = t3AdTitle;
    this.t3AdWebview = t3AdWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3actdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3actdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the check that
    // follows.
    View root = inflater.inflate(R.layout.activity_t3actdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3actdisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run back, title, then webview, and the first null one breaks out with id still
    // pointing at it.
    missingId: {
      id = R.id.t3_ad_back;
      ImageButton t3AdBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AdBack == null) {
        break missingId;
      }

      id = R.id.t3_ad_title;
      TextView t3AdTitle = ViewBindings.findChildViewById(rootView, id);
      if (t3AdTitle == null) {
        break missingId;
      }

      id = R.id.t3_ad_webview;
      WebView t3AdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t3AdWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws before any field is stored.
      return new ActivityT3actdisBinding((LinearLayout) rootView, t3AdBack, t3AdTitle, t3AdWebview);
    }
    // The numeric id is turned back into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
