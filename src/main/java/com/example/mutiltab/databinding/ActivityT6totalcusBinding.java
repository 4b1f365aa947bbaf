/*
 * Binds the activity_t6totalcus layout to typed final fields: an ImageButton, one Button, four
 * Spinners and a WebView. A caller gets an instance from either inflate method or from bind on an
 * existing tree. The private constructor runs only after bind has found every view, so no public
 * field is left null.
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

public final class ActivityT6totalcusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TkhBack;

  @NonNull
  public final Button t1TkhBtnok;

  @NonNull
  public final Spinner t1TkhDate;

  @NonNull
  public final Spinner t1TkhDis;

  @NonNull
  public final Spinner t1TkhItem;

  @NonNull
  public final Spinner t1TkhUnit;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way in; each argument is stored unchanged and the fields are
   * final, tying the binding to one view tree.
   */
  private ActivityT6totalcusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TkhBack, @NonNull Button t1TkhBtnok, @NonNull Spinner t1TkhDate,
      @NonNull Spinner t1TkhDis, @NonNull Spinner t1TkhItem, @NonNull Spinner t1TkhUnit,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TkhBack = t1TkhBack;
    this.t1TkhBtnok = t1TkhBtnok;
    this.t1TkhDate = t1TkhDate;
    this.t1TkhDis = t1TkhDis;
    this.t1TkhItem = t1TkhItem;
    this.t1TkhUnit = t1TkhUnit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalcusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalcusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t6totalcus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalcusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, so a layout lacking several of these views reports only
    // the first one in this sequence.
    missingId: {
      id = R.id.t1_tkh_back;
      ImageButton t1TkhBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhBack == null) {
        break missingId;
      }

      id = R.id.t1_tkh_btnok;
      Button t1TkhBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tkh_date;
      Spinner t1TkhDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhDate == null) {
        break missingId;
      }

      id = R.id.t1_tkh_dis;
      Spinner t1TkhDis = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhDis == null) {
        break missingId;
      }

      id = R.id.t1_tkh_item;
      Spinner t1TkhItem = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhItem == null) {
        break missingId;
      }

      id = R.id.t1_tkh_unit;
      Spinner t1TkhUnit = ViewBindings.findChildViewById(rootView, id);
      if (t1TkhUnit == null) {
        break missingId;
      }

      // The webview id is searched only within rootView, so the other layouts that use the same id
      // do not interfere with this lookup.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT6totalcusBinding((LinearLayout) rootView, t1TkhBack, t1TkhBtnok,
          t1TkhDate, t1TkhDis, t1TkhItem, t1TkhUnit, webview);
    }
    // Example: if t1_tkh_item is absent, id still equals R.id.t1_tkh_item when the block is left,
    // the unit and webview lookups are skipped, and the message ends with a name of the form
    // package:id/t1_tkh_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
