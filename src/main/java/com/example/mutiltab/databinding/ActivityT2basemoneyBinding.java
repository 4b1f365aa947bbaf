/*
 * Holds typed references to the fourteen views of the activity_t2basemoney layout, whose root is a
 * ScrollView. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or they call bind directly on a root inflated elsewhere. bind looks up each required id
 * in a fixed order. It then either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Every field is final, so the references never change for
 * the life of the instance.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2basemoneyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton t2BcmBack;

  @NonNull
  public final EditText t2BcmDmoney;

  @NonNull
  public final TextView t2BcmFmoney;

  @NonNull
  public final EditText t2BcmInmoney;

  @NonNull
  public final TextView t2BcmKhbh;

  @NonNull
  public final Button t2BcmOk;

  @NonNull
  public final EditText t2BcmPro;

  @NonNull
  public final Button t2BcmQchk;

  @NonNull
  public final TextView t2BcmQk;

  @NonNull
  public final Spinner t2BcmRenxh;

  @NonNull
  public final TextView t2BcmSy;

  @NonNull
  public final TextView t2BcmYmoney;

  @NonNull
  public final TextView t2BcmYsk;

  @NonNull
  public final Spinner t2BcmZftype;

  /**
   * Private, so bind is the only way to build an instance. bind reaches this call only after every
   * lookup has returned a non-null view, so no field is ever null.
   */
  private ActivityT2basemoneyBinding(@NonNull ScrollView rootView, @NonNull ImageButton t2BcmBack,
      @NonNull EditText t2BcmDmoney, @NonNull TextView t2BcmFmoney, @NonNull EditText t2BcmInmoney,
      @NonNull TextView t2BcmKhbh, @NonNull Button t2BcmOk, @NonNull EditText t2BcmPro,
      @NonNull Button t2BcmQchk, @NonNull TextView t2BcmQk, @NonNull Spinner t2BcmRenxh,
      @NonNull TextView t2BcmSy, @NonNull TextView t2BcmYmoney, @NonNull TextView t2BcmYsk,
      @NonNull Spinner t2BcmZftype) {
    this.rootView = rootView;
    this.t2BcmBack = t2BcmBack;
    this.t2BcmDmoney = t2BcmDmoney;
    this.t2BcmFmoney = t2BcmFmoney;
    this.t2BcmInmoney = t2BcmInmoney;
    this.t2BcmKhbh = t2BcmKhbh;
    this.t2BcmOk = t2BcmOk;
    this.t2BcmPro = t2BcmPro;
    this.t2BcmQchk = t2BcmQchk;
    this.t2BcmQk = t2BcmQk;
    this.t2BcmRenxh = t2BcmRenxh;
    this.t2BcmSy = t2BcmSy;
    this.t2BcmYmoney = t2BcmYmoney;
    this.t2BcmYsk = t2BcmYsk;
    this.t2BcmZftype = t2BcmZftype;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basemoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true. In that case parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityT2basemoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t2basemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basemoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id holding
    // that view's id for the message below. Checks run in the listed order and stop at the first
    // miss. For example, if both t2_bcm_ok and t2_bcm_sy were absent, only t2_bcm_ok would be
    // reported.
    missingId: {
      id = R.id.t2_bcm_back;
      ImageButton t2BcmBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmBack == null) {
        break missingId;
      }

      id = R.id.t2_bcm_dmoney;
      EditText t2BcmDmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmDmoney == null) {
        break missingId;
      }

      id = R.id.t2_bcm_fmoney;
      TextView t2BcmFmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmFmoney == null) {
        break missingId;
      }

      id = R.id.t2_bcm_inmoney;
      EditText t2BcmInmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmInmoney == null) {
        break missingId;
      }

      id = R.id.t2_bcm_khbh;
      TextView t2BcmKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bcm_ok;
      Button t2BcmOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmOk == null) {
        break missingId;
      }

      id = R.id.t2_bcm_pro;
      EditText t2BcmPro = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmPro == null) {
        break missingId;
      }

      id = R.id.t2_bcm_qchk;
      Button t2BcmQchk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmQchk == null) {
        break missingId;
      }

      id = R.id.t2_bcm_qk;
      TextView t2BcmQk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmQk == null) {
        break missingId;
      }

      id = R.id.t2_bcm_renxh;
      Spinner t2BcmRenxh = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmRenxh == null) {
        break missingId;
      }

      id = R.id.t2_bcm_sy;
      TextView t2BcmSy = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmSy == null) {
        break missingId;
      }

      id = R.id.t2_bcm_ymoney;
      TextView t2BcmYmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmYmoney == null) {
        break missingId;
      }

      id = R.id.t2_bcm_ysk;
      TextView t2BcmYsk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmYsk == null) {
        break missingId;
      }

      id = R.id.t2_bcm_zftype;
      Spinner t2BcmZftype = ViewBindings.findChildViewById(rootView, id);
      if (t2BcmZftype == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, even after all fourteen lookups succeed.
      return new ActivityT2basemoneyBinding((ScrollView) rootView, t2BcmBack, t2BcmDmoney,
          t2BcmFmoney, t2BcmInmoney, t2BcmKhbh, t2BcmOk, t2BcmPro, t2BcmQchk, t2BcmQk, t2BcmRenxh,
          t2BcmSy, t2BcmYmoney, t2BcmYsk, t2BcmZftype);
    }
    // getResourceName gives the full package:type/entry form, so a missing t2_bcm_ok is named as
    // the package, then id/t2_bcm_ok, rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
