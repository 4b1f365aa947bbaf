/*
 * Gives typed access to the views of the activity_t6totalactadd layout: an image button, a button,
 * two spinners and a WebView. Both inflate overloads end in bind, which resolves the five children
 * by id in declaration order. bind builds the object only when none is absent and otherwise throws
 * with the first missing id's name.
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

public final class ActivityT6totalactaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6AaBack;

  @NonNull
  public final Button t6AaBtnok;

  @NonNull
  public final Spinner t6AaDate;

  @NonNull
  public final Spinner t6AaDep;

  @NonNull
  public final WebView webview;

  /**
   * Private constructor; bind is its only caller and passes views it has already checked for null.
   */
  private ActivityT6totalactaddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6AaBack, @NonNull Button t6AaBtnok, @NonNull Spinner t6AaDate,
      @NonNull Spinner t6AaDep, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t6AaBack = t6AaBack;
    this.t6AaBtnok = t6AaBtnok;
    this.t6AaDate = t6AaDate;
    this.t6AaDep = t6AaDep;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalactaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalactaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true the
    // caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_t6totalactadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalactaddBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Checks stop at the first absent view. With t6_aa_back, t6_aa_btnok and t6_aa_date present
    // but t6_aa_dep absent, id ends holding the t6_aa_dep id and webview is not searched.
    missingId: {
      id = R.id.t6_aa_back;
      ImageButton t6AaBack = ViewBindings.findChildViewById(rootView, id);
      if (t6AaBack == null) {
        break missingId;
      }

      id = R.id.t6_aa_btnok;
      Button t6AaBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t6AaBtnok == null) {
        break missingId;
      }

      id = R.id.t6_aa_date;
      Spinner t6AaDate = ViewBindings.findChildViewById(rootView, id);
      if (t6AaDate == null) {
        break missingId;
      }

      id = R.id.t6_aa_dep;
      Spinner t6AaDep = ViewBindings.findChildViewById(rootView, id);
      if (t6AaDep == null) {
        break missingId;
      }

      // Looked up under the plain webview id, unlike the t6_aa-prefixed ids above.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All five lookups succeeded here. The root cast requires the layout's top view to be a
      // LinearLayout, otherwise ClassCastException.
      return new ActivityT6totalactaddBinding((LinearLayout) rootView, t6AaBack, t6AaBtnok,
          t6AaDate, t6AaDep, webview);
    }
    // The id's resource name, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
