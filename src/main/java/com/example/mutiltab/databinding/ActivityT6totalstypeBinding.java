/*
 * Binds the activity_t6totalstype layout to typed fields: an ImageButton, a Button, five Spinners
 * and a WebView under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the eight views in a fixed order and throws at the first absent one.
 * The constructor is private and called only from bind, so a binding never holds a null view.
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

public final class ActivityT6totalstypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6AsBack;

  @NonNull
  public final Button t6AsBtnok;

  @NonNull
  public final Spinner t6AsCmp;

  @NonNull
  public final Spinner t6AsDate;

  @NonNull
  public final Spinner t6AsDep;

  @NonNull
  public final Spinner t6AsHdbh;

  @NonNull
  public final Spinner t6AsMon;

  /**
   * Unlike the other fields, this one's id carries no t6_as_ prefix, so its name in R.id is plain
   * webview.
   */
  @NonNull
  public final WebView webview;

  /**
   * The parameters follow the lookup order in bind; a new view has to be added to the field list,
   * this constructor, the lookups and the constructor call alike.
   */
  private ActivityT6totalstypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6AsBack, @NonNull Button t6AsBtnok, @NonNull Spinner t6AsCmp,
      @NonNull Spinner t6AsDate, @NonNull Spinner t6AsDep, @NonNull Spinner t6AsHdbh,
      @NonNull Spinner t6AsMon, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t6AsBack = t6AsBack;
    this.t6AsBtnok = t6AsBtnok;
    this.t6AsCmp = t6AsCmp;
    this.t6AsDate = t6AsDate;
    this.t6AsDep = t6AsDep;
    this.t6AsHdbh = t6AsHdbh;
    this.t6AsMon = t6AsMon;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalstypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalstypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the new root, which bind needs; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_t6totalstype, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalstypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.t6_as_back;
      ImageButton t6AsBack = ViewBindings.findChildViewById(rootView, id);
      if (t6AsBack == null) {
        break missingId;
      }

      id = R.id.t6_as_btnok;
      Button t6AsBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t6AsBtnok == null) {
        break missingId;
      }

      id = R.id.t6_as_cmp;
      Spinner t6AsCmp = ViewBindings.findChildViewById(rootView, id);
      if (t6AsCmp == null) {
        break missingId;
      }

      id = R.id.t6_as_date;
      Spinner t6AsDate = ViewBindings.findChildViewById(rootView, id);
      if (t6AsDate == null) {
        break missingId;
      }

      id = R.id.t6_as_dep;
      Spinner t6AsDep = ViewBindings.findChildViewById(rootView, id);
      if (t6AsDep == null) {
        break missingId;
      }

      id = R.id.t6_as_hdbh;
      Spinner t6AsHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t6AsHdbh == null) {
        break missingId;
      }

      id = R.id.t6_as_mon;
      Spinner t6AsMon = ViewBindings.findChildViewById(rootView, id);
      if (t6AsMon == null) {
        break missingId;
      }

      // Looked up last, so a missing WebView is reported only if all seven earlier views were
      // found.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Five Spinner arguments share one type, so swapping two of them compiles silently; keep the
      // order matching the constructor.
      return new ActivityT6totalstypeBinding((LinearLayout) rootView, t6AsBack, t6AsBtnok,
          t6AsCmp, t6AsDate, t6AsDep, t6AsHdbh, t6AsMon, webview);
    }
    // id holds the first lookup that failed; if t6_as_cmp and t6_as_mon are both missing, the
    // break happens at t6_as_cmp and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
