/*
 * Binds the activity_t3qrcode layout to typed fields. inflate creates the view tree, and bind
 * looks up an ImageButton, two TextViews and a WebView by ID, constructing the binding only if all
 * four exist. A missing one ends the lookup and throws with its resource name.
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

public final class ActivityT3qrcodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3QcBack;

  @NonNull
  public final TextView t3QcHdbh;

  @NonNull
  public final TextView t3QcHname;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller, after its null checks.
   */
  private ActivityT3qrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3QcBack,
      @NonNull TextView t3QcHdbh, @NonNull TextView t3QcHname, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t3QcBack = t3QcBack;
    this.t3QcHdbh = t3QcHdbh;
    this.t3QcHname = t3QcHname;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3qrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3qrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t3qrcode, parent, false);
    // parent may be null only when attachToParent is false; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3qrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order back, hdbh, hname, webview. id is reassigned before each one, so a
    // break leaves it on the one that failed.
    missingId: {
      id = R.id.t3_qc_back;
      ImageButton t3QcBack = ViewBindings.findChildViewById(rootView, id);
      if (t3QcBack == null) {
        break missingId;
      }

      id = R.id.t3_qc_hdbh;
      TextView t3QcHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t3QcHdbh == null) {
        break missingId;
      }

      id = R.id.t3_qc_hname;
      TextView t3QcHname = ViewBindings.findChildViewById(rootView, id);
      if (t3QcHname == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // At this point every lookup returned non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityT3qrcodeBinding((LinearLayout) rootView, t3QcBack, t3QcHdbh, t3QcHname,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
