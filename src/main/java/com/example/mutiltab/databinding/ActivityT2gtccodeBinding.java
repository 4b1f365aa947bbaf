/*
 * Gives typed access to the activity_t2gtccode layout, whose LinearLayout root holds an
 * ImageButton, four TextViews and a WebView. inflate builds the layout and passes the root to
 * bind, while bind can also take a hierarchy that was built elsewhere. bind resolves all six ids
 * before constructing the object, so a returned binding never has a null field, and a missing view
 * ends in a NullPointerException that names its id.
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

public final class ActivityT2gtccodeBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, from the lookup in bind with the matching id.
   */
  @NonNull
  public final ImageButton t2GccBack;

  @NonNull
  public final TextView t2GccName;

  @NonNull
  public final TextView t2GccNumber;

  @NonNull
  public final TextView t2GccProduct;

  @NonNull
  public final TextView t2GccSdate;

  /**
   * Typed as WebView, so callers can load content into t2_gcc_webview without casting.
   */
  @NonNull
  public final WebView t2GccWebview;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityT2gtccodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2GccBack, @NonNull TextView t2GccName, @NonNull TextView t2GccNumber,
      @NonNull TextView t2GccProduct, @NonNull TextView t2GccSdate, @NonNull WebView t2GccWebview) {
    this.rootView = rootView;
    this.t2GccBack = t2GccBack;
    this.t2GccName = t2GccName;
    this.t2GccNumber = t2GccNumber;
    this.t2GccProduct = t2GccProduct;
    this.t2GccSdate = t2GccSdate;
    this.t2GccWebview = t2GccWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2gtccodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent has to be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityT2gtccodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout's root, not parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_t2gtccode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2gtccodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first miss, so with t2_gcc_name and t2_gcc_webview
    // both missing, only t2_gcc_name is reported.
    missingId: {
      id = R.id.t2_gcc_back;
      ImageButton t2GccBack = ViewBindings.findChildViewById(rootView, id);
      if (t2GccBack == null) {
        break missingId;
      }

      id = R.id.t2_gcc_name;
      TextView t2GccName = ViewBindings.findChildViewById(rootView, id);
      if (t2GccName == null) {
        break missingId;
      }

      id = R.id.t2_gcc_number;
      TextView t2GccNumber = ViewBindings.findChildViewById(rootView, id);
      if (t2GccNumber == null) {
        break missingId;
      }

      id = R.id.t2_gcc_product;
      TextView t2GccProduct = ViewBindings.findChildViewById(rootView, id);
      if (t2GccProduct == null) {
        break missingId;
      }

      id = R.id.t2_gcc_sdate;
      TextView t2GccSdate = ViewBindings.findChildViewById(rootView, id);
      if (t2GccSdate == null) {
        break missingId;
      }

      id = R.id.t2_gcc_webview;
      // The WebView is the last view resolved, so it is looked up only when all five earlier views
      // were found.
      WebView t2GccWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2GccWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new ActivityT2gtccodeBinding((LinearLayout) rootView, t2GccBack, t2GccName,
          t2GccNumber, t2GccProduct, t2GccSdate, t2GccWebview);
    }
    // Reached only through a break; the resource name, for example one ending in id/t2_gcc_sdate,
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
