/*
 * Gives typed access to six child views of one inflated LinearLayout screen, two of them Spinners.
 * Either inflate overload inflates the layout and delegates to bind, which can also take a view
 * inflated elsewhere. bind checks each child in declaration order and builds the object only when
 * none is absent, so all public fields are non-null on any instance.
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

public final class ActivityT1monthlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1MolBack;

  @NonNull
  public final Spinner t1MolDate;

  @NonNull
  public final ListView t1MolListview;

  @NonNull
  public final TextView t1MolMsg;

  @NonNull
  public final Button t1MolRefresh;

  @NonNull
  public final Spinner t1MolType;

  /**
   * Only bind calls this, after it has found every view passed in.
   */
  private ActivityT1monthlinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1MolBack, @NonNull Spinner t1MolDate, @NonNull ListView t1MolListview,
      @NonNull TextView t1MolMsg, @NonNull Button t1MolRefresh, @NonNull Spinner t1MolType) {
    this.rootView = rootView;
    this.t1MolBack = t1MolBack;
    this.t1MolDate = t1MolDate;
    this.t1MolListview = t1MolListview;
    this.t1MolMsg = t1MolMsg;
    this.t1MolRefresh = t1MolRefresh;
    this.t1MolType = t1MolType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1monthlinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, so the view is created detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1monthlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root. Attaching is
    // done by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t1monthlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1monthlinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t1_mol_back;
      ImageButton t1MolBack = ViewBindings.findChildViewById(rootView, id);
      if (t1MolBack == null) {
        break missingId;
      }

      id = R.id.t1_mol_date;
      // findChildViewById is generic, so this assignment casts: a view with this ID but another
      // class throws ClassCastException instead of being treated as absent.
      Spinner t1MolDate = ViewBindings.findChildViewById(rootView, id);
      if (t1MolDate == null) {
        break missingId;
      }

      id = R.id.t1_mol_listview;
      ListView t1MolListview = ViewBindings.findChildViewById(rootView, id);
      if (t1MolListview == null) {
        break missingId;
      }

      id = R.id.t1_mol_msg;
      TextView t1MolMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1MolMsg == null) {
        break missingId;
      }

      id = R.id.t1_mol_refresh;
      Button t1MolRefresh = ViewBindings.findChildViewById(rootView, id);
      if (t1MolRefresh == null) {
        break missingId;
      }

      id = R.id.t1_mol_type;
      Spinner t1MolType = ViewBindings.findChildViewById(rootView, id);
      if (t1MolType == null) {
        break missingId;
      }

      return new ActivityT1monthlinkBinding((LinearLayout) rootView, t1MolBack, t1MolDate,
          t1MolListview, t1MolMsg, t1MolRefresh, t1MolType);
    }
    // Only a break reaches here, with id still set to the lookup that returned null, so the
    // exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
