/*
 * Binds the activity_t6totalsign layout to typed fields: an ImageButton, a Button, four Spinners
 * and a ListView under a LinearLayout root. Both inflate overloads lead to bind, which looks the
 * seven views up in a fixed order and throws on the first one absent. Since the constructor is
 * private and called only from bind, a binding exists only when every field holds a found view.
 * Code using it reaches the widgets through the public final fields and the tree through
 * getRoot().
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TsBack;

  @NonNull
  public final Button t1TsBtnok;

  @NonNull
  public final Spinner t1TsDate;

  @NonNull
  public final Spinner t1TsDepart;

  @NonNull
  public final Spinner t1TsLink;

  @NonNull
  public final Spinner t1TsPlan;

  @NonNull
  public final ListView t1TsTollv;

  /**
   * The parameter order matches the lookup order in bind; adding a view means changing the field,
   * this constructor, the lookup and the call in bind together.
   */
  private ActivityT6totalsignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TsBack, @NonNull Button t1TsBtnok, @NonNull Spinner t1TsDate,
      @NonNull Spinner t1TsDepart, @NonNull Spinner t1TsLink, @NonNull Spinner t1TsPlan,
      @NonNull ListView t1TsTollv) {
    this.rootView = rootView;
    this.t1TsBack = t1TsBack;
    this.t1TsBtnok = t1TsBtnok;
    this.t1TsDate = t1TsDate;
    this.t1TsDepart = t1TsDepart;
    this.t1TsLink = t1TsLink;
    this.t1TsPlan = t1TsPlan;
    this.t1TsTollv = t1TsTollv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalsignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent and bind would
    // search the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_t6totalsign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalsignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.t1_ts_back;
      ImageButton t1TsBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TsBack == null) {
        break missingId;
      }

      id = R.id.t1_ts_btnok;
      Button t1TsBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TsBtnok == null) {
        break missingId;
      }

      id = R.id.t1_ts_date;
      Spinner t1TsDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TsDate == null) {
        break missingId;
      }

      // The four Spinners share one type, so a wrong id here would still compile and bind the
      // wrong widget.
      id = R.id.t1_ts_depart;
      Spinner t1TsDepart = ViewBindings.findChildViewById(rootView, id);
      if (t1TsDepart == null) {
        break missingId;
      }

      id = R.id.t1_ts_link;
      Spinner t1TsLink = ViewBindings.findChildViewById(rootView, id);
      if (t1TsLink == null) {
        break missingId;
      }

      id = R.id.t1_ts_plan;
      Spinner t1TsPlan = ViewBindings.findChildViewById(rootView, id);
      if (t1TsPlan == null) {
        break missingId;
      }

      id = R.id.t1_ts_tollv;
      ListView t1TsTollv = ViewBindings.findChildViewById(rootView, id);
      if (t1TsTollv == null) {
        break missingId;
      }

      // Four Spinner arguments sit side by side, so swapping two of them compiles without
      // complaint; keep their order in line with the constructor.
      return new ActivityT6totalsignBinding((LinearLayout) rootView, t1TsBack, t1TsBtnok, t1TsDate,
          t1TsDepart, t1TsLink, t1TsPlan, t1TsTollv);
    }
    // Only the first missing view is reported; if both t1_ts_link and t1_ts_plan are absent, the
    // break happens at t1_ts_link and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
