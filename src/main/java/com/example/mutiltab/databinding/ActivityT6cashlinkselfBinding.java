/*
 * Gives typed access to the views of the activity_t6cashlinkself layout: an ImageButton, a
 * CheckBox, two TextViews, a ListView, two EditTexts and two Buttons, held under a LinearLayout
 * root. Callers get an instance from inflate, which inflates and then calls bind, or from bind on
 * an existing tree. bind checks the nine ids in the order the fields are declared and stops at the
 * first that has no matching view under the root, throwing with that id's name. Only when all nine
 * are present does it build the binding, whose final fields then stay non-null.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6cashlinkselfBinding implements ViewBinding {
  /**
   * getRoot returns this view; the other nine fields refer to views that bind found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6ClsBack;

  @NonNull
  public final CheckBox t6ClsChk;

  @NonNull
  public final TextView t6ClsCtitle;

  @NonNull
  public final TextView t6ClsCtype;

  @NonNull
  public final ListView t6ClsCuslv;

  @NonNull
  public final EditText t6ClsEdate;

  @NonNull
  public final Button t6ClsFresh;

  @NonNull
  public final Button t6ClsOk;

  @NonNull
  public final EditText t6ClsSdate;

  private ActivityT6cashlinkselfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6ClsBack, @NonNull CheckBox t6ClsChk, @NonNull TextView t6ClsCtitle,
      @NonNull TextView t6ClsCtype, @NonNull ListView t6ClsCuslv, @NonNull EditText t6ClsEdate,
      @NonNull Button t6ClsFresh, @NonNull Button t6ClsOk, @NonNull EditText t6ClsSdate) {
    this.rootView = rootView;
    this.t6ClsBack = t6ClsBack;
    this.t6ClsChk = t6ClsChk;
    this.t6ClsCtitle = t6ClsCtitle;
    this.t6ClsCtype = t6ClsCtype;
    this.t6ClsCuslv = t6ClsCuslv;
    this.t6ClsEdate = t6ClsEdate;
    this.t6ClsFresh = t6ClsFresh;
    this.t6ClsOk = t6ClsOk;
    this.t6ClsSdate = t6ClsSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashlinkselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashlinkselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View the layout's root, which bind later
    // casts to LinearLayout; attaching is done by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t6cashlinkself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashlinkselfBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_cls_back;
      ImageButton t6ClsBack = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsBack == null) {
        break missingId;
      }

      id = R.id.t6_cls_chk;
      CheckBox t6ClsChk = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsChk == null) {
        break missingId;
      }

      id = R.id.t6_cls_ctitle;
      TextView t6ClsCtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsCtitle == null) {
        break missingId;
      }

      id = R.id.t6_cls_ctype;
      TextView t6ClsCtype = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsCtype == null) {
        break missingId;
      }

      id = R.id.t6_cls_cuslv;
      ListView t6ClsCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsCuslv == null) {
        break missingId;
      }

      id = R.id.t6_cls_edate;
      EditText t6ClsEdate = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsEdate == null) {
        break missingId;
      }

      id = R.id.t6_cls_fresh;
      Button t6ClsFresh = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsFresh == null) {
        break missingId;
      }

      id = R.id.t6_cls_ok;
      Button t6ClsOk = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsOk == null) {
        break missingId;
      }

      id = R.id.t6_cls_sdate;
      EditText t6ClsSdate = ViewBindings.findChildViewById(rootView, id);
      if (t6ClsSdate == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast here throws ClassCastException if the root is not a
      // LinearLayout, after all nine children were already found.
      return new ActivityT6cashlinkselfBinding((LinearLayout) rootView, t6ClsBack, t6ClsChk,
          t6ClsCtitle, t6ClsCtype, t6ClsCuslv, t6ClsEdate, t6ClsFresh, t6ClsOk, t6ClsSdate);
    }
    // Builds the message from the id of the failed lookup, in the form package:id/entry; for
    // example, if t6_cls_chk were absent, bind stops there and never tries the seven ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
