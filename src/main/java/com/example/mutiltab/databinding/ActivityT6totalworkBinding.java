/*
 * Binds the activity_t6totalwork layout to typed fields: an ImageButton, a Button, three Spinners
 * and fourteen TextViews under a LinearLayout root. Both inflate overloads lead to bind, which
 * looks up all nineteen views in a fixed order and throws at the first absent one. The constructor
 * is private and called only from bind, so every public field of a built binding refers to a view
 * found in the layout. Code using it reaches the widgets through these public final fields and the
 * tree through getRoot().
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalworkBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(), while the child widgets are exposed
   * directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TwBack;

  @NonNull
  public final Button t1TwBtnok;

  @NonNull
  public final TextView t1TwCnbase;

  @NonNull
  public final TextView t1TwCnvip;

  @NonNull
  public final TextView t1TwCscnum;

  @NonNull
  public final TextView t1TwCsnum;

  @NonNull
  public final Spinner t1TwDate;

  @NonNull
  public final Spinner t1TwDepart;

  @NonNull
  public final TextView t1TwPdnum;

  @NonNull
  public final Spinner t1TwPlay;

  @NonNull
  public final TextView t1TwPnum;

  @NonNull
  public final TextView t1TwTcash;

  @NonNull
  public final TextView t1TwTcin;

  @NonNull
  public final TextView t1TwTcmoney;

  @NonNull
  public final TextView t1TwTcnum;

  @NonNull
  public final TextView t1TwTdebt;

  @NonNull
  public final TextView t1TwTdmon;

  @NonNull
  public final TextView t1TwTfmon;

  @NonNull
  public final TextView t1TwTml;

  /**
   * The nineteen view parameters follow the lookup order in bind, which runs in id order; a new
   * view has to be added to the field list, this constructor, the lookups and the constructor call
   * together, or the arguments shift.
   */
  private ActivityT6totalworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TwBack, @NonNull Button t1TwBtnok, @NonNull TextView t1TwCnbase,
      @NonNull TextView t1TwCnvip, @NonNull TextView t1TwCscnum, @NonNull TextView t1TwCsnum,
      @NonNull Spinner t1TwDate, @NonNull Spinner t1TwDepart, @NonNull TextView t1TwPdnum,
      @NonNull Spinner t1TwPlay, @NonNull TextView t1TwPnum, @NonNull TextView t1TwTcash,
      @NonNull TextView t1TwTcin, @NonNull TextView t1TwTcmoney, @NonNull TextView t1TwTcnum,
      @NonNull TextView t1TwTdebt, @NonNull TextView t1TwTdmon, @NonNull TextView t1TwTfmon,
      @NonNull TextView t1TwTml) {
    this.rootView = rootView;
    this.t1TwBack = t1TwBack;
    this.t1TwBtnok = t1TwBtnok;
    this.t1TwCnbase = t1TwCnbase;
    this.t1TwCnvip = t1TwCnvip;
    this.t1TwCscnum = t1TwCscnum;
    this.t1TwCsnum = t1TwCsnum;
    this.t1TwDate = t1TwDate;
    this.t1TwDepart = t1TwDepart;
    this.t1TwPdnum = t1TwPdnum;
    this.t1TwPlay = t1TwPlay;
    this.t1TwPnum = t1TwPnum;
    this.t1TwTcash = t1TwTcash;
    this.t1TwTcin = t1TwTcin;
    this.t1TwTcmoney = t1TwTcmoney;
    this.t1TwTcnum = t1TwTcnum;
    this.t1TwTdebt = t1TwTdebt;
    this.t1TwTdmon = t1TwTdmon;
    this.t1TwTfmon = t1TwTfmon;
    this.t1TwTml = t1TwTml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater applies no parent layout params to the root and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, since attaching there would make it return the parent
    // and bind would then search that parent instead of the inflated root; the parent is passed
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_t6totalwork, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // The lookups run one after another, and each failure jumps straight past the remaining ones
      // to the throw below the block.
      id = R.id.t1_tw_back;
      ImageButton t1TwBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TwBack == null) {
        break missingId;
      }

      id = R.id.t1_tw_btnok;
      Button t1TwBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TwBtnok == null) {
        break missingId;
      }

      // Most of the views from here on are TextViews, so pointing a lookup at the wrong TextView
      // id still compiles and binds the wrong widget.
      id = R.id.t1_tw_cnbase;
      TextView t1TwCnbase = ViewBindings.findChildViewById(rootView, id);
      if (t1TwCnbase == null) {
        break missingId;
      }

      id = R.id.t1_tw_cnvip;
      TextView t1TwCnvip = ViewBindings.findChildViewById(rootView, id);
      if (t1TwCnvip == null) {
        break missingId;
      }

      id = R.id.t1_tw_cscnum;
      TextView t1TwCscnum = ViewBindings.findChildViewById(rootView, id);
      if (t1TwCscnum == null) {
        break missingId;
      }

      id = R.id.t1_tw_csnum;
      TextView t1TwCsnum = ViewBindings.findChildViewById(rootView, id);
      if (t1TwCsnum == null) {
        break missingId;
      }

      // The three Spinners are spread through the order rather than grouped, because the lookups
      // run in id order.
      id = R.id.t1_tw_date;
      Spinner t1TwDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TwDate == null) {
        break missingId;
      }

      id = R.id.t1_tw_depart;
      Spinner t1TwDepart = ViewBindings.findChildViewById(rootView, id);
      if (t1TwDepart == null) {
        break missingId;
      }

      id = R.id.t1_tw_pdnum;
      TextView t1TwPdnum = ViewBindings.findChildViewById(rootView, id);
      if (t1TwPdnum == null) {
        break missingId;
      }

      id = R.id.t1_tw_play;
      Spinner t1TwPlay = ViewBindings.findChildViewById(rootView, id);
      if (t1TwPlay == null) {
        break missingId;
      }

      id = R.id.t1_tw_pnum;
      TextView t1TwPnum = ViewBindings.findChildViewById(rootView, id);
      if (t1TwPnum == null) {
        break missingId;
      }

      id = R.id.t1_tw_tcash;
      TextView t1TwTcash = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTcash == null) {
        break missingId;
      }

      id = R.id.t1_tw_tcin;
      TextView t1TwTcin = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTcin == null) {
        break missingId;
      }

      id = R.id.t1_tw_tcmoney;
      TextView t1TwTcmoney = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTcmoney == null) {
        break missingId;
      }

      id = R.id.t1_tw_tcnum;
      TextView t1TwTcnum = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTcnum == null) {
        break missingId;
      }

      id = R.id.t1_tw_tdebt;
      TextView t1TwTdebt = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTdebt == null) {
        break missingId;
      }

      id = R.id.t1_tw_tdmon;
      TextView t1TwTdmon = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTdmon == null) {
        break missingId;
      }

      id = R.id.t1_tw_tfmon;
      TextView t1TwTfmon = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTfmon == null) {
        break missingId;
      }

      // Last lookup: a missing t1_tw_tml is reported only after all eighteen earlier views were
      // found.
      id = R.id.t1_tw_tml;
      TextView t1TwTml = ViewBindings.findChildViewById(rootView, id);
      if (t1TwTml == null) {
        break missingId;
      }

      // Fourteen TextView arguments sit in a row, so swapping two compiles silently and sends each
      // value to the other field; the cast of rootView throws a ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ActivityT6totalworkBinding((LinearLayout) rootView, t1TwBack, t1TwBtnok,
          t1TwCnbase, t1TwCnvip, t1TwCscnum, t1TwCsnum, t1TwDate, t1TwDepart, t1TwPdnum, t1TwPlay,
          t1TwPnum, t1TwTcash, t1TwTcin, t1TwTcmoney, t1TwTcnum, t1TwTdebt, t1TwTdmon, t1TwTfmon,
          t1TwTml);
    }
    // Only the first missing view is reported; if t1_tw_pnum and t1_tw_tdebt are both absent, the
    // break happens at t1_tw_pnum and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
