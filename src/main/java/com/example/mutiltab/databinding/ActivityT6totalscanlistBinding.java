/*
 * Binds the activity_t6totalscanlist layout to typed final fields for thirteen views: an
 * ImageButton, four Buttons, five Spinners, a ListView, a CheckBox and a TextView. The two inflate
 * methods build the tree from the layout resource and hand it to bind. bind resolves the thirteen
 * ids one by one in a fixed order and runs the private constructor only when every one is found,
 * so a caller never sees a binding with a missing view. Fields are final and public, and the root
 * is reached through getRoot.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityT6totalscanlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3SlBack;

  @NonNull
  public final Button t3SlChange;

  @NonNull
  public final ListView t3SlCuslv;

  @NonNull
  public final Spinner t3SlDate;

  @NonNull
  public final Spinner t3SlDepart;

  @NonNull
  public final Spinner t3SlDevid;

  @NonNull
  public final Button t3SlFresh;

  @NonNull
  public final Spinner t3SlHdbh;

  @NonNull
  public final CheckBox t3SlLsel;

  @NonNull
  public final TextView t3SlMsg;

  @NonNull
  public final Spinner t3SlTime;

  @NonNull
  public final Button t3SlUpdate;

  @NonNull
  public final Button t3SlZpro;

  /**
   * Takes the root plus all thirteen views in the same order bind finds them; each is stored as
   * given and never reassigned.
   */
  private ActivityT6totalscanlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3SlBack, @NonNull Button t3SlChange, @NonNull ListView t3SlCuslv,
      @NonNull Spinner t3SlDate, @NonNull Spinner t3SlDepart, @NonNull Spinner t3SlDevid,
      @NonNull Button t3SlFresh, @NonNull Spinner t3SlHdbh, @NonNull CheckBox t3SlLsel,
      @NonNull TextView t3SlMsg, @NonNull Spinner t3SlTime, @NonNull Button t3SlUpdate,
      @NonNull Button t3SlZpro) {
    this.rootView = rootView;
    this.t3SlBack = t3SlBack;
    this.t3SlChange = t3SlChange;
    this.t3SlCuslv = t3SlCuslv;
    this.t3SlDate = t3SlDate;
    this.t3SlDepart = t3SlDepart;
    this.t3SlDevid = t3SlDevid;
    this.t3SlFresh = t3SlFresh;
    this.t3SlHdbh = t3SlHdbh;
    this.t3SlLsel = t3SlLsel;
    this.t3SlMsg = t3SlMsg;
    this.t3SlTime = t3SlTime;
    this.t3SlUpdate = t3SlUpdate;
    this.t3SlZpro = t3SlZpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalscanlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalscanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; attaching by hand below keeps the returned tree rooted at the
    // inflated LinearLayout rather than at parent.
    View root = inflater.inflate(R.layout.activity_t6totalscanlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalscanlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.t3_sl_back;
      ImageButton t3SlBack = ViewBindings.findChildViewById(rootView, id);
      if (t3SlBack == null) {
        break missingId;
      }

      id = R.id.t3_sl_change;
      Button t3SlChange = ViewBindings.findChildViewById(rootView, id);
      if (t3SlChange == null) {
        break missingId;
      }

      id = R.id.t3_sl_cuslv;
      // A ListView here and a CheckBox and TextView below: if a view under one of these ids has an
      // unrelated type, the assignment throws ClassCastException instead of taking the null path.
      ListView t3SlCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3SlCuslv == null) {
        break missingId;
      }

      id = R.id.t3_sl_date;
      Spinner t3SlDate = ViewBindings.findChildViewById(rootView, id);
      if (t3SlDate == null) {
        break missingId;
      }

      id = R.id.t3_sl_depart;
      Spinner t3SlDepart = ViewBindings.findChildViewById(rootView, id);
      if (t3SlDepart == null) {
        break missingId;
      }

      id = R.id.t3_sl_devid;
      Spinner t3SlDevid = ViewBindings.findChildViewById(rootView, id);
      if (t3SlDevid == null) {
        break missingId;
      }

      id = R.id.t3_sl_fresh;
      Button t3SlFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3SlFresh == null) {
        break missingId;
      }

      id = R.id.t3_sl_hdbh;
      Spinner t3SlHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t3SlHdbh == null) {
        break missingId;
      }

      id = R.id.t3_sl_lsel;
      CheckBox t3SlLsel = ViewBindings.findChildViewById(rootView, id);
      if (t3SlLsel == null) {
        break missingId;
      }

      id = R.id.t3_sl_msg;
      TextView t3SlMsg = ViewBindings.findChildViewById(rootView, id);
      if (t3SlMsg == null) {
        break missingId;
      }

      id = R.id.t3_sl_time;
      Spinner t3SlTime = ViewBindings.findChildViewById(rootView, id);
      if (t3SlTime == null) {
        break missingId;
      }

      id = R.id.t3_sl_update;
      Button t3SlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (t3SlUpdate == null) {
        break missingId;
      }

      id = R.id.t3_sl_zpro;
      Button t3SlZpro = ViewBindings.findChildViewById(rootView, id);
      if (t3SlZpro == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen lookups pass, so a wrong root type is
      // caught here rather than earlier.
      return new ActivityT6totalscanlistBinding((LinearLayout) rootView, t3SlBack, t3SlChange,
          t3SlCuslv, t3SlDate, t3SlDepart, t3SlDevid, t3SlFresh, t3SlHdbh, t3SlLsel, t3SlMsg,
          t3SlTime, t3SlUpdate, t3SlZpro);
    }
    // Example: if t3_sl_hdbh is absent, the seven lookups before it succeed, id equals
    // R.id.t3_sl_hdbh, the last five are skipped, and the message ends in id/t3_sl_hdbh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
