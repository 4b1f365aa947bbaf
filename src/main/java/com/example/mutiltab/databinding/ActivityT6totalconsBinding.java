/*
 * Binds the activity_t6totalcons layout, whose LinearLayout root holds seven required views: an
 * image button, a button, four spinners and a WebView. Both inflate overloads inflate the layout
 * and feed its root to bind. bind fetches each child by id in declaration order and only
 * constructs the object once all seven are present. A missing view aborts the whole bind with an
 * exception naming its id, so no partial binding is ever returned.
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

public final class ActivityT6totalconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TcBack;

  @NonNull
  public final Button t1TcBtnok;

  @NonNull
  public final Spinner t1TcDate;

  @NonNull
  public final Spinner t1TcDis;

  @NonNull
  public final Spinner t1TcItem;

  @NonNull
  public final Spinner t1TcUnit;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind with views already checked for null; argument order mirrors the field
   * order.
   */
  private ActivityT6totalconsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TcBack, @NonNull Button t1TcBtnok, @NonNull Spinner t1TcDate,
      @NonNull Spinner t1TcDis, @NonNull Spinner t1TcItem, @NonNull Spinner t1TcUnit,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TcBack = t1TcBack;
    this.t1TcBtnok = t1TcBtnok;
    this.t1TcDate = t1TcDate;
    this.t1TcDis = t1TcDis;
    this.t1TcItem = t1TcItem;
    this.t1TcUnit = t1TcUnit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself, which bind requires.
    // attachToParent true is valid only with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_t6totalcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalconsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Seven lookups in field order. If t1_tc_back, t1_tc_btnok and t1_tc_date are found but
    // t1_tc_dis is not, id holds the dis id and the item, unit and webview lookups are skipped.
    missingId: {
      id = R.id.t1_tc_back;
      ImageButton t1TcBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TcBack == null) {
        break missingId;
      }

      id = R.id.t1_tc_btnok;
      Button t1TcBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TcBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tc_date;
      Spinner t1TcDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TcDate == null) {
        break missingId;
      }

      id = R.id.t1_tc_dis;
      Spinner t1TcDis = ViewBindings.findChildViewById(rootView, id);
      if (t1TcDis == null) {
        break missingId;
      }

      // t1_tc_item is the one spinner this layout has beyond the date, dis and unit spinners it
      // shares in naming with the conlnk binding.
      id = R.id.t1_tc_item;
      Spinner t1TcItem = ViewBindings.findChildViewById(rootView, id);
      if (t1TcItem == null) {
        break missingId;
      }

      id = R.id.t1_tc_unit;
      Spinner t1TcUnit = ViewBindings.findChildViewById(rootView, id);
      if (t1TcUnit == null) {
        break missingId;
      }

      // Looked up under the plain webview id rather than a t1_tc-prefixed one.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityT6totalconsBinding((LinearLayout) rootView, t1TcBack, t1TcBtnok, t1TcDate,
          t1TcDis, t1TcItem, t1TcUnit, webview);
    }
    // getResourceName converts the stored id to its package:type/entry name, so the message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
