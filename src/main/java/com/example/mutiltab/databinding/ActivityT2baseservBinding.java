/*
 * Binds the activity_t2baseserv layout's ImageButton, Spinner and WebView to public final fields,
 * with the LinearLayout root exposed through getRoot. Either inflate overload inflates the layout
 * and passes the root to bind. bind checks the three IDs in order and either returns a fully
 * populated binding or throws naming the first missing ID.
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

public final class ActivityT2baseservBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BseBack;

  @NonNull
  public final Spinner t2BseCdate;

  @NonNull
  public final WebView t2BseWebview;

  private ActivityT2baseservBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BseBack, @NonNull Spinner t2BseCdate, @NonNull WebView t2BseWebview) {
    this.rootView = rootView;
    this.t2BseBack = t2BseBack;
    this.t2BseCdate = t2BseCdate;
    this.t2BseWebview = t2BseWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseservBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseservBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_t2baseserv, parent, false);
    // Callers passing true must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseservBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // A break skips the constructor and the remaining lookups, so if t2_bse_cdate and
    // t2_bse_webview are both absent, only t2_bse_cdate is named.
    missingId: {
      id = R.id.t2_bse_back;
      ImageButton t2BseBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BseBack == null) {
        break missingId;
      }

      id = R.id.t2_bse_cdate;
      Spinner t2BseCdate = ViewBindings.findChildViewById(rootView, id);
      if (t2BseCdate == null) {
        break missingId;
      }

      id = R.id.t2_bse_webview;
      WebView t2BseWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2BseWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityT2baseservBinding((LinearLayout) rootView, t2BseBack, t2BseCdate,
          t2BseWebview);
    }
    // The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
