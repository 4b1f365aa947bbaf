/*
 * Wraps the activity_t6tolprosel layout so its views can be reached through typed fields. The
 * inflate methods build the view tree and pass its root to bind. bind looks up six required
 * children by id and, only if all are found, stores them with the LinearLayout root in a new
 * instance. Callers then use the public final fields and getRoot, and no lookup happens after bind
 * returns.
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

public final class ActivityT6tolproselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button t6TpsAll;

  @NonNull
  public final ImageButton t6TpsBack;

  @NonNull
  public final ListView t6TpsCuslv;

  @NonNull
  public final Button t6TpsOk;

  @NonNull
  public final Spinner t6TpsPtype;

  @NonNull
  public final Button t6TpsZero;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityT6tolproselBinding(@NonNull LinearLayout rootView, @NonNull Button t6TpsAll,
      @NonNull ImageButton t6TpsBack, @NonNull ListView t6TpsCuslv, @NonNull Button t6TpsOk,
      @NonNull Spinner t6TpsPtype, @NonNull Button t6TpsZero) {
    this.rootView = rootView;
    this.t6TpsAll = t6TpsAll;
    this.t6TpsBack = t6TpsBack;
    this.t6TpsCuslv = t6TpsCuslv;
    this.t6TpsOk = t6TpsOk;
    this.t6TpsPtype = t6TpsPtype;
    this.t6TpsZero = t6TpsZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6tolproselBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and attachToParent false, so the result
    // is never added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6tolproselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, not parent, and bind
    // gets the right view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_t6tolprosel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6tolproselBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Lookups run in field order. If t6_tps_all and t6_tps_back are found but t6_tps_cuslv is not,
    // id keeps the cuslv id and the last three ids are never searched.
    missingId: {
      id = R.id.t6_tps_all;
      Button t6TpsAll = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsAll == null) {
        break missingId;
      }

      id = R.id.t6_tps_back;
      ImageButton t6TpsBack = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsBack == null) {
        break missingId;
      }

      id = R.id.t6_tps_cuslv;
      ListView t6TpsCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsCuslv == null) {
        break missingId;
      }

      id = R.id.t6_tps_ok;
      Button t6TpsOk = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsOk == null) {
        break missingId;
      }

      id = R.id.t6_tps_ptype;
      Spinner t6TpsPtype = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsPtype == null) {
        break missingId;
      }

      id = R.id.t6_tps_zero;
      Button t6TpsZero = ViewBindings.findChildViewById(rootView, id);
      if (t6TpsZero == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new ActivityT6tolproselBinding((LinearLayout) rootView, t6TpsAll, t6TpsBack,
          t6TpsCuslv, t6TpsOk, t6TpsPtype, t6TpsZero);
    }
    // getResourceName maps the numeric id to its full package:type/entry name, so the message ends
    // in a readable name such as one ending id/t6_tps_cuslv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
