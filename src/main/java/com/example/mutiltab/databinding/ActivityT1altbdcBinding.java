/*
 * Gives field access to an ImageButton, a ListView, a Spinner, a TextView and a Button from the
 * activity_t1altbdc layout, under a LinearLayout root. inflate creates the tree detached, adds it
 * to the parent only on request, and hands the root to bind. bind tries the five ids in order. It
 * returns a holder when all are present, or throws an exception naming the first id without a
 * matching child.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1altbdcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1BdcBack;

  @NonNull
  public final ListView t1BdcCuslv;

  @NonNull
  public final Spinner t1BdcDate;

  @NonNull
  public final TextView t1BdcMsg;

  @NonNull
  public final Button t1BdcRefresh;

  /**
   * Private, so the only route to an instance is bind; each view it receives is already checked to
   * be non-null.
   */
  private ActivityT1altbdcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1BdcBack, @NonNull ListView t1BdcCuslv,
      @NonNull Spinner t1BdcDate, @NonNull TextView t1BdcMsg, @NonNull Button t1BdcRefresh) {
    this.rootView = rootView;
    this.t1BdcBack = t1BdcBack;
    this.t1BdcCuslv = t1BdcCuslv;
    this.t1BdcDate = t1BdcDate;
    this.t1BdcMsg = t1BdcMsg;
    this.t1BdcRefresh = t1BdcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1altbdcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1altbdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned unattached. The parent, when given,
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.activity_t1altbdc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1altbdcBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order is t1_bdc_back, t1_bdc_cuslv, t1_bdc_date, t1_bdc_msg, t1_bdc_refresh. With
      // t1_bdc_date and t1_bdc_refresh both missing, the break happens at t1_bdc_date, and only
      // that id is reported.
      id = R.id.t1_bdc_back;
      ImageButton t1BdcBack = ViewBindings.findChildViewById(rootView, id);
      if (t1BdcBack == null) {
        break missingId;
      }

      id = R.id.t1_bdc_cuslv;
      ListView t1BdcCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t1BdcCuslv == null) {
        break missingId;
      }

      id = R.id.t1_bdc_date;
      Spinner t1BdcDate = ViewBindings.findChildViewById(rootView, id);
      if (t1BdcDate == null) {
        break missingId;
      }

      id = R.id.t1_bdc_msg;
      TextView t1BdcMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1BdcMsg == null) {
        break missingId;
      }

      id = R.id.t1_bdc_refresh;
      Button t1BdcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (t1BdcRefresh == null) {
        break missingId;
      }

      // Reached once all five views exist; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityT1altbdcBinding((LinearLayout) rootView, t1BdcBack, t1BdcCuslv, t1BdcDate,
          t1BdcMsg, t1BdcRefresh);
    }
    // id still holds the value from the step that broke out, so the message names the view that
    // failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
