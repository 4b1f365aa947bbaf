/*
 * Binds the activity_t2baseadd layout to eight typed child views, among them three Spinners, two
 * EditTexts and a TextView, under a LinearLayout root. Callers use inflate, which builds the tree
 * from R.layout.activity_t2baseadd, or call bind on an existing tree. Both paths end in bind's
 * ordered id lookups and the private constructor. If any child is absent, no binding is created
 * and a NullPointerException with that view's resource name is thrown.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baseaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor, from a view that bind has confirmed is
   * present.
   */
  @NonNull
  public final ImageButton t2BaBack;

  @NonNull
  public final EditText t2BaDate;

  @NonNull
  public final Spinner t2BaHd;

  @NonNull
  public final Spinner t2BaKhbh;

  @NonNull
  public final EditText t2BaMs;

  @NonNull
  public final Button t2BaOk;

  @NonNull
  public final TextView t2BaPkhbh;

  @NonNull
  public final Spinner t2BaType;

  private ActivityT2baseaddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BaBack, @NonNull EditText t2BaDate, @NonNull Spinner t2BaHd,
      @NonNull Spinner t2BaKhbh, @NonNull EditText t2BaMs, @NonNull Button t2BaOk,
      @NonNull TextView t2BaPkhbh, @NonNull Spinner t2BaType) {
    this.rootView = rootView;
    this.t2BaBack = t2BaBack;
    this.t2BaDate = t2BaDate;
    this.t2BaHd = t2BaHd;
    this.t2BaKhbh = t2BaKhbh;
    this.t2BaMs = t2BaMs;
    this.t2BaOk = t2BaOk;
    this.t2BaPkhbh = t2BaPkhbh;
    this.t2BaType = t2BaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityT2baseaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout parameters but
    // still returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_t2baseadd, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseaddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with t2_ba_hd and t2_ba_type both missing,
      // the message names t2_ba_hd.
      id = R.id.t2_ba_back;
      ImageButton t2BaBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BaBack == null) {
        break missingId;
      }

      id = R.id.t2_ba_date;
      EditText t2BaDate = ViewBindings.findChildViewById(rootView, id);
      if (t2BaDate == null) {
        break missingId;
      }

      id = R.id.t2_ba_hd;
      Spinner t2BaHd = ViewBindings.findChildViewById(rootView, id);
      if (t2BaHd == null) {
        break missingId;
      }

      id = R.id.t2_ba_khbh;
      Spinner t2BaKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BaKhbh == null) {
        break missingId;
      }

      id = R.id.t2_ba_ms;
      EditText t2BaMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BaMs == null) {
        break missingId;
      }

      id = R.id.t2_ba_ok;
      Button t2BaOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BaOk == null) {
        break missingId;
      }

      id = R.id.t2_ba_pkhbh;
      TextView t2BaPkhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BaPkhbh == null) {
        break missingId;
      }

      id = R.id.t2_ba_type;
      Spinner t2BaType = ViewBindings.findChildViewById(rootView, id);
      if (t2BaType == null) {
        break missingId;
      }

      return new ActivityT2baseaddBinding((LinearLayout) rootView, t2BaBack, t2BaDate, t2BaHd,
          t2BaKhbh, t2BaMs, t2BaOk, t2BaPkhbh, t2BaType);
    }
    // Reached only through a break, when id holds the first failing lookup; getResourceName gives
    // a name such as com.example.mutiltab:id/t2_ba_hd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
