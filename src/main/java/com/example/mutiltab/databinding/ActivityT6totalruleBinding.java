/*
 * Binds the activity_t6totalrule layout to typed final fields for one ImageButton, one Button, one
 * Spinner and one WebView. inflate builds the tree and passes it to bind, which looks up the four
 * ids in order and constructs the binding only when all are present.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalruleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TrBack;

  @NonNull
  public final Button t1TrBtnok;

  @NonNull
  public final Spinner t1TrDate;

  @NonNull
  public final WebView webview;

  /**
   * Private; the five references are stored once and, being final, stay tied to the tree that bind
   * searched.
   */
  private ActivityT6totalruleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TrBack, @NonNull Button t1TrBtnok, @NonNull Spinner t1TrDate,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TrBack = t1TrBack;
    this.t1TrBtnok = t1TrBtnok;
    this.t1TrDate = t1TrDate;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when asked to attach, the code adds the root to parent itself,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_t6totalrule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalruleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With only four lookups, leaving this block early always means one of these four ids, held in
    // id, was not found under rootView.
    missingId: {
      id = R.id.t1_tr_back;
      ImageButton t1TrBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TrBack == null) {
        break missingId;
      }

      id = R.id.t1_tr_btnok;
      Button t1TrBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TrBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tr_date;
      Spinner t1TrDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TrDate == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT6totalruleBinding((LinearLayout) rootView, t1TrBack, t1TrBtnok, t1TrDate,
          webview);
    }
    // Example: if the webview view is missing, the three earlier lookups succeed, id equals
    // R.id.webview, and the message ends with id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
