/*
 * Holds typed references to the views of the activity_t2flowdis layout: a LinearLayout root, one
 * ImageButton, two Buttons and eight TextViews. An instance comes either from inflate, which
 * builds the layout and passes its root to bind, or from bind called directly on a hierarchy
 * already built from that layout. bind looks up every child by id and either returns a fully
 * populated object or throws. The constructor is reachable only from bind, so no field of a
 * returned instance is null.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2flowdisBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and exposed only through getRoot so callers cannot swap
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child reference is assigned once in the constructor and points at the view that
   * bind found under the matching R.id.
   */
  @NonNull
  public final ImageButton t2FldBack;

  @NonNull
  public final Button t2FldCancel;

  @NonNull
  public final TextView t2FldDid;

  @NonNull
  public final TextView t2FldDms;

  @NonNull
  public final TextView t2FldName;

  @NonNull
  public final TextView t2FldPname;

  @NonNull
  public final Button t2FldPrn;

  @NonNull
  public final TextView t2FldRmoney;

  @NonNull
  public final TextView t2FldScore;

  @NonNull
  public final TextView t2FldSdate;

  @NonNull
  public final TextView t2FldXmoney;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check by the time it arrives here.
   */
  private ActivityT2flowdisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2FldBack, @NonNull Button t2FldCancel, @NonNull TextView t2FldDid,
      @NonNull TextView t2FldDms, @NonNull TextView t2FldName, @NonNull TextView t2FldPname,
      @NonNull Button t2FldPrn, @NonNull TextView t2FldRmoney, @NonNull TextView t2FldScore,
      @NonNull TextView t2FldSdate, @NonNull TextView t2FldXmoney) {
    this.rootView = rootView;
    this.t2FldBack = t2FldBack;
    this.t2FldCancel = t2FldCancel;
    this.t2FldDid = t2FldDid;
    this.t2FldDms = t2FldDms;
    this.t2FldName = t2FldName;
    this.t2FldPname = t2FldPname;
    this.t2FldPrn = t2FldPrn;
    this.t2FldRmoney = t2FldRmoney;
    this.t2FldScore = t2FldScore;
    this.t2FldSdate = t2FldSdate;
    this.t2FldXmoney = t2FldXmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2flowdisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached and no parent supplies LayoutParams for it.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityT2flowdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply LayoutParams for the root, and makes
    // inflate return the layout's own root rather than parent, which is the view bind has to
    // receive.
    View root = inflater.inflate(R.layout.activity_t2flowdis, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so that the root joins parent while root stays
      // the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2flowdisBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first in this
    // sequence is reported; if both t2_fld_did and t2_fld_name are missing, id still holds
    // t2_fld_did when the block is left.
    missingId: {
      id = R.id.t2_fld_back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id.
      ImageButton t2FldBack = ViewBindings.findChildViewById(rootView, id);
      if (t2FldBack == null) {
        break missingId;
      }

      id = R.id.t2_fld_cancel;
      Button t2FldCancel = ViewBindings.findChildViewById(rootView, id);
      if (t2FldCancel == null) {
        break missingId;
      }

      id = R.id.t2_fld_did;
      TextView t2FldDid = ViewBindings.findChildViewById(rootView, id);
      if (t2FldDid == null) {
        break missingId;
      }

      id = R.id.t2_fld_dms;
      TextView t2FldDms = ViewBindings.findChildViewById(rootView, id);
      if (t2FldDms == null) {
        break missingId;
      }

      id = R.id.t2_fld_name;
      TextView t2FldName = ViewBindings.findChildViewById(rootView, id);
      if (t2FldName == null) {
        break missingId;
      }

      id = R.id.t2_fld_pname;
      TextView t2FldPname = ViewBindings.findChildViewById(rootView, id);
      if (t2FldPname == null) {
        break missingId;
      }

      id = R.id.t2_fld_prn;
      Button t2FldPrn = ViewBindings.findChildViewById(rootView, id);
      if (t2FldPrn == null) {
        break missingId;
      }

      id = R.id.t2_fld_rmoney;
      TextView t2FldRmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2FldRmoney == null) {
        break missingId;
      }

      id = R.id.t2_fld_score;
      TextView t2FldScore = ViewBindings.findChildViewById(rootView, id);
      if (t2FldScore == null) {
        break missingId;
      }

      id = R.id.t2_fld_sdate;
      TextView t2FldSdate = ViewBindings.findChildViewById(rootView, id);
      if (t2FldSdate == null) {
        break missingId;
      }

      id = R.id.t2_fld_xmoney;
      TextView t2FldXmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2FldXmoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after every child lookup has succeeded.
      return new ActivityT2flowdisBinding((LinearLayout) rootView, t2FldBack, t2FldCancel,
          t2FldDid, t2FldDms, t2FldName, t2FldPname, t2FldPrn, t2FldRmoney, t2FldScore, t2FldSdate,
          t2FldXmoney);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message ends in something like id/t2_fld_back instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
