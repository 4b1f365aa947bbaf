/*
 * Binds the activity_t6totalact layout: one back image button, one button, three spinners and a
 * WebView, all required, under a LinearLayout root. Either inflate method creates the tree and
 * hands its root to bind. bind resolves each child by id in a fixed order and either returns a
 * fully populated instance or throws naming the first id it could not find, so a returned object
 * never holds a null field.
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

public final class ActivityT6totalactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6AcBack;

  @NonNull
  public final Button t6AcBtnok;

  @NonNull
  public final Spinner t6AcDate;

  @NonNull
  public final Spinner t6AcDep;

  @NonNull
  public final Spinner t6AcHdbh;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after every lookup below has returned a non-null view.
   */
  private ActivityT6totalactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6AcBack, @NonNull Button t6AcBtnok, @NonNull Spinner t6AcDate,
      @NonNull Spinner t6AcDep, @NonNull Spinner t6AcHdbh, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t6AcBack = t6AcBack;
    this.t6AcBtnok = t6AcBtnok;
    this.t6AcDate = t6AcDate;
    this.t6AcDep = t6AcDep;
    this.t6AcHdbh = t6AcHdbh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalactBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the new root stays detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards makes the returned view the layout root in
    // both cases. attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_t6totalact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalactBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Each step assigns id before searching, so after a break id names exactly the view that was
    // missing. For example, a missing t6_ac_dep stops the search before t6_ac_hdbh and webview.
    missingId: {
      id = R.id.t6_ac_back;
      ImageButton t6AcBack = ViewBindings.findChildViewById(rootView, id);
      if (t6AcBack == null) {
        break missingId;
      }

      id = R.id.t6_ac_btnok;
      Button t6AcBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t6AcBtnok == null) {
        break missingId;
      }

      id = R.id.t6_ac_date;
      Spinner t6AcDate = ViewBindings.findChildViewById(rootView, id);
      if (t6AcDate == null) {
        break missingId;
      }

      id = R.id.t6_ac_dep;
      Spinner t6AcDep = ViewBindings.findChildViewById(rootView, id);
      if (t6AcDep == null) {
        break missingId;
      }

      id = R.id.t6_ac_hdbh;
      Spinner t6AcHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t6AcHdbh == null) {
        break missingId;
      }

      // This id is named plainly webview rather than with the t6_ac prefix of the other five ids.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached after all six finds succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityT6totalactBinding((LinearLayout) rootView, t6AcBack, t6AcBtnok, t6AcDate,
          t6AcDep, t6AcHdbh, webview);
    }
    // Turns the stored id into its resource name for the message; the exception type is
    // NullPointerException even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
