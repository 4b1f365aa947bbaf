/*
 * Binds seven views of the activity_t1altadd layout, namely an ImageButton, three Spinners, a
 * ListView, a TextView and a Button, to typed fields under a LinearLayout root. The inflate
 * overloads produce the view tree and pass its root to bind. bind checks every id in a fixed order
 * and stops at the first miss. A holder is therefore built only when all seven children exist.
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

public final class ActivityT1altaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1AaBack;

  @NonNull
  public final Spinner t1AaCl;

  @NonNull
  public final ListView t1AaCuslv;

  @NonNull
  public final Spinner t1AaDate;

  @NonNull
  public final Spinner t1AaItem;

  @NonNull
  public final TextView t1AaMsg;

  @NonNull
  public final Button t1AaRefresh;

  /**
   * Every field is assigned exactly once here, and bind is the only caller, so no field is null
   * after construction.
   */
  private ActivityT1altaddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1AaBack, @NonNull Spinner t1AaCl, @NonNull ListView t1AaCuslv,
      @NonNull Spinner t1AaDate, @NonNull Spinner t1AaItem, @NonNull TextView t1AaMsg,
      @NonNull Button t1AaRefresh) {
    this.rootView = rootView;
    this.t1AaBack = t1AaBack;
    this.t1AaCl = t1AaCl;
    this.t1AaCuslv = t1AaCuslv;
    this.t1AaDate = t1AaDate;
    this.t1AaItem = t1AaItem;
    this.t1AaMsg = t1AaMsg;
    this.t1AaRefresh = t1AaRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1altaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is detached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1altaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false. The parent, if
    // any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_t1altadd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1altaddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The seven lookups follow field order, from t1_aa_back through t1_aa_refresh. If
      // t1_aa_cuslv and t1_aa_msg are both missing, the break fires at t1_aa_cuslv, and the later
      // views are never searched.
      id = R.id.t1_aa_back;
      ImageButton t1AaBack = ViewBindings.findChildViewById(rootView, id);
      if (t1AaBack == null) {
        break missingId;
      }

      id = R.id.t1_aa_cl;
      Spinner t1AaCl = ViewBindings.findChildViewById(rootView, id);
      if (t1AaCl == null) {
        break missingId;
      }

      id = R.id.t1_aa_cuslv;
      ListView t1AaCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t1AaCuslv == null) {
        break missingId;
      }

      id = R.id.t1_aa_date;
      Spinner t1AaDate = ViewBindings.findChildViewById(rootView, id);
      if (t1AaDate == null) {
        break missingId;
      }

      id = R.id.t1_aa_item;
      Spinner t1AaItem = ViewBindings.findChildViewById(rootView, id);
      if (t1AaItem == null) {
        break missingId;
      }

      id = R.id.t1_aa_msg;
      TextView t1AaMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1AaMsg == null) {
        break missingId;
      }

      id = R.id.t1_aa_refresh;
      Button t1AaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (t1AaRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityT1altaddBinding((LinearLayout) rootView, t1AaBack, t1AaCl, t1AaCuslv,
          t1AaDate, t1AaItem, t1AaMsg, t1AaRefresh);
    }
    // Each step assigns id before its lookup, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
