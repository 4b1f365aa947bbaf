/*
 * Holds the sixteen required views of the activity_t6totalchk layout under its LinearLayout root:
 * an image button, a button, five spinners, a checkbox, seven text views and a list view. Both
 * inflate overloads create the tree and delegate to bind. bind searches for each child by id in
 * declaration order and stops at the first one missing. Only a complete set reaches the private
 * constructor, so every public field is non-null once an instance exists and stays fixed for its
 * lifetime.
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

public final class ActivityT6totalchkBinding implements ViewBinding {
  /**
   * The view passed to bind, kept after the cast; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TkBack;

  @NonNull
  public final Button t1TkBtnok;

  @NonNull
  public final Spinner t1TkCitem;

  @NonNull
  public final CheckBox t1TkCpx;

  @NonNull
  public final Spinner t1TkDate;

  @NonNull
  public final Spinner t1TkDepart;

  @NonNull
  public final TextView t1TkLdate;

  @NonNull
  public final TextView t1TkLname;

  @NonNull
  public final TextView t1TkLphoto;

  @NonNull
  public final TextView t1TkLplayer;

  @NonNull
  public final TextView t1TkLtype;

  @NonNull
  public final TextView t1TkLvip;

  @NonNull
  public final TextView t1TkMs;

  @NonNull
  public final Spinner t1TkPitem;

  @NonNull
  public final Spinner t1TkPlayer;

  @NonNull
  public final ListView t1TkTollv;

  /**
   * Argument order matches the field order and the lookup order in bind. Adding a view means
   * updating all three together.
   */
  private ActivityT6totalchkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TkBack, @NonNull Button t1TkBtnok, @NonNull Spinner t1TkCitem,
      @NonNull CheckBox t1TkCpx, @NonNull Spinner t1TkDate, @NonNull Spinner t1TkDepart,
      @NonNull TextView t1TkLdate, @NonNull TextView t1TkLname, @NonNull TextView t1TkLphoto,
      @NonNull TextView t1TkLplayer, @NonNull TextView t1TkLtype, @NonNull TextView t1TkLvip,
      @NonNull TextView t1TkMs, @NonNull Spinner t1TkPitem, @NonNull Spinner t1TkPlayer,
      @NonNull ListView t1TkTollv) {
    this.rootView = rootView;
    this.t1TkBack = t1TkBack;
    this.t1TkBtnok = t1TkBtnok;
    this.t1TkCitem = t1TkCitem;
    this.t1TkCpx = t1TkCpx;
    this.t1TkDate = t1TkDate;
    this.t1TkDepart = t1TkDepart;
    this.t1TkLdate = t1TkLdate;
    this.t1TkLname = t1TkLname;
    this.t1TkLphoto = t1TkLphoto;
    this.t1TkLplayer = t1TkLplayer;
    this.t1TkLtype = t1TkLtype;
    this.t1TkLvip = t1TkLvip;
    this.t1TkMs = t1TkMs;
    this.t1TkPitem = t1TkPitem;
    this.t1TkPlayer = t1TkPlayer;
    this.t1TkTollv = t1TkTollv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalchkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // belongs to no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalchkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than parent, which
    // is what bind needs. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_t6totalchk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalchkBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Sixteen lookups follow, one per field, each setting id before searching. If the first six
    // are found but t1_tk_ldate is missing, id keeps that id and the nine later ids are never
    // searched.
    missingId: {
      id = R.id.t1_tk_back;
      ImageButton t1TkBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TkBack == null) {
        break missingId;
      }

      id = R.id.t1_tk_btnok;
      Button t1TkBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TkBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tk_citem;
      Spinner t1TkCitem = ViewBindings.findChildViewById(rootView, id);
      if (t1TkCitem == null) {
        break missingId;
      }

      // A view found under this id that is not a CheckBox fails with ClassCastException at the
      // assignment, not with the missing-view exception. The same holds for every typed lookup
      // here.
      id = R.id.t1_tk_cpx;
      CheckBox t1TkCpx = ViewBindings.findChildViewById(rootView, id);
      if (t1TkCpx == null) {
        break missingId;
      }

      id = R.id.t1_tk_date;
      Spinner t1TkDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TkDate == null) {
        break missingId;
      }

      id = R.id.t1_tk_depart;
      Spinner t1TkDepart = ViewBindings.findChildViewById(rootView, id);
      if (t1TkDepart == null) {
        break missingId;
      }

      // Seven TextView lookups start here and run in the order the fields are declared.
      id = R.id.t1_tk_ldate;
      TextView t1TkLdate = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLdate == null) {
        break missingId;
      }

      id = R.id.t1_tk_lname;
      TextView t1TkLname = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLname == null) {
        break missingId;
      }

      id = R.id.t1_tk_lphoto;
      TextView t1TkLphoto = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLphoto == null) {
        break missingId;
      }

      id = R.id.t1_tk_lplayer;
      TextView t1TkLplayer = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLplayer == null) {
        break missingId;
      }

      id = R.id.t1_tk_ltype;
      TextView t1TkLtype = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLtype == null) {
        break missingId;
      }

      id = R.id.t1_tk_lvip;
      TextView t1TkLvip = ViewBindings.findChildViewById(rootView, id);
      if (t1TkLvip == null) {
        break missingId;
      }

      id = R.id.t1_tk_ms;
      TextView t1TkMs = ViewBindings.findChildViewById(rootView, id);
      if (t1TkMs == null) {
        break missingId;
      }

      // The remaining Spinner, Spinner and ListView lookups complete the sixteen; a miss on any of
      // them still discards all views found so far.
      id = R.id.t1_tk_pitem;
      Spinner t1TkPitem = ViewBindings.findChildViewById(rootView, id);
      if (t1TkPitem == null) {
        break missingId;
      }

      id = R.id.t1_tk_player;
      Spinner t1TkPlayer = ViewBindings.findChildViewById(rootView, id);
      if (t1TkPlayer == null) {
        break missingId;
      }

      id = R.id.t1_tk_tollv;
      ListView t1TkTollv = ViewBindings.findChildViewById(rootView, id);
      if (t1TkTollv == null) {
        break missingId;
      }

      // Reached only with all sixteen views found. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityT6totalchkBinding((LinearLayout) rootView, t1TkBack, t1TkBtnok, t1TkCitem,
          t1TkCpx, t1TkDate, t1TkDepart, t1TkLdate, t1TkLname, t1TkLphoto, t1TkLplayer, t1TkLtype,
          t1TkLvip, t1TkMs, t1TkPitem, t1TkPlayer, t1TkTollv);
    }
    // getResourceName yields the full package:type/entry name of the first missing id, so the
    // message ends in a name such as one ending id/t1_tk_ldate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
