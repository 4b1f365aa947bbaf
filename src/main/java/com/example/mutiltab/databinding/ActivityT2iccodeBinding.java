/*
 * Wraps the activity_t2iccode layout, whose LinearLayout root holds an ImageButton and a WebView,
 * in typed fields. inflate builds the layout and then calls bind, which finds both children by id
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityT2iccodeBinding implements ViewBinding {
  /**
   * Root view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2IcBack;

  @NonNull
  public final WebView t2IcWebview;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private ActivityT2iccodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2IcBack,
      @NonNull WebView t2IcWebview) {
    this.rootView = rootView;
    this.t2IcBack = t2IcBack;
    this.t2IcWebview = t2IcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2iccodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it with addView.
   */
  @NonNull
  public static ActivityT2iccodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than parent, so it can
    // be passed to bind.
    View root = inflater.inflate(R.layout.activity_t2iccode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2iccodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only two lookups: if t2_ic_back is absent, t2_ic_webview is never searched and the back
    // button's id is reported.
    missingId: {
      id = R.id.t2_ic_back;
      ImageButton t2IcBack = ViewBindings.findChildViewById(rootView, id);
      if (t2IcBack == null) {
        break missingId;
      }

      id = R.id.t2_ic_webview;
      WebView t2IcWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2IcWebview == null) {
        break missingId;
      }

      // Fails with ClassCastException when the layout root is not a LinearLayout.
      return new ActivityT2iccodeBinding((LinearLayout) rootView, t2IcBack, t2IcWebview);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
