/*
 * Binds the activity_t6totalget layout to typed final fields holding an ImageButton, two Buttons,
 * three Spinners and a WebView. Each inflate method hands the new tree to bind. bind searches for
 * the seven views by id in a fixed order and either returns a complete binding or throws, never
 * returning a partial one.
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

public final class ActivityT6totalgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TgtBack;

  @NonNull
  public final Button t1TgtBtnok;

  @NonNull
  public final Spinner t1TgtDate;

  @NonNull
  public final Button t1TgtPsel;

  @NonNull
  public final Spinner t1TgtSel;

  @NonNull
  public final Spinner t1TgtUitem;

  @NonNull
  public final WebView webview;

  private ActivityT6totalgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TgtBack, @NonNull Button t1TgtBtnok, @NonNull Spinner t1TgtDate,
      @NonNull Button t1TgtPsel, @NonNull Spinner t1TgtSel, @NonNull Spinner t1TgtUitem,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TgtBack = t1TgtBack;
    this.t1TgtBtnok = t1TgtBtnok;
    this.t1TgtDate = t1TgtDate;
    this.t1TgtPsel = t1TgtPsel;
    this.t1TgtSel = t1TgtSel;
    this.t1TgtUitem = t1TgtUitem;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view to attach or show, while the
    // public fields point at views beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityT6totalgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it, while the
    // check below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_t6totalget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so that, after any break, it still names the view whose
    // lookup returned null.
    missingId: {
      id = R.id.t1_tgt_back;
      ImageButton t1TgtBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtBack == null) {
        break missingId;
      }

      id = R.id.t1_tgt_btnok;
      Button t1TgtBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tgt_date;
      Spinner t1TgtDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtDate == null) {
        break missingId;
      }

      // A Button, not a Spinner: if the view with this id has another type, the assignment fails
      // with a ClassCastException rather than taking the null path.
      id = R.id.t1_tgt_psel;
      Button t1TgtPsel = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtPsel == null) {
        break missingId;
      }

      id = R.id.t1_tgt_sel;
      Spinner t1TgtSel = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtSel == null) {
        break missingId;
      }

      id = R.id.t1_tgt_uitem;
      Spinner t1TgtUitem = ViewBindings.findChildViewById(rootView, id);
      if (t1TgtUitem == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT6totalgetBinding((LinearLayout) rootView, t1TgtBack, t1TgtBtnok,
          t1TgtDate, t1TgtPsel, t1TgtSel, t1TgtUitem, webview);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/t1_tgt_psel when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
