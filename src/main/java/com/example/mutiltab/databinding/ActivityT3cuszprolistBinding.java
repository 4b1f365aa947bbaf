/*
 * Binds the activity_t3cuszprolist layout. inflate builds the tree, and bind finds its three
 * widgets (an ImageButton, a TextView and a WebView) by ID. bind returns an instance only if all
 * three are present and throws otherwise.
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

public final class ActivityT3cuszprolistBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, so the binding and the caller share one
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3CzlBack;

  @NonNull
  public final TextView t3CzlKhbh;

  @NonNull
  public final WebView webview;

  private ActivityT3cuszprolistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3CzlBack, @NonNull TextView t3CzlKhbh, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t3CzlBack = t3CzlBack;
    this.t3CzlKhbh = t3CzlKhbh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3cuszprolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3cuszprolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below does the attaching, so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_t3cuszprolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3cuszprolistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.t3_czl_back;
      ImageButton t3CzlBack = ViewBindings.findChildViewById(rootView, id);
      if (t3CzlBack == null) {
        break missingId;
      }

      id = R.id.t3_czl_khbh;
      TextView t3CzlKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3CzlKhbh == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so a view with the same webview ID in
      // another tree is not picked up.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT3cuszprolistBinding((LinearLayout) rootView, t3CzlBack, t3CzlKhbh,
          webview);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null. For
    // example, it is R.id.t3_czl_khbh when the ImageButton is found but the TextView is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
