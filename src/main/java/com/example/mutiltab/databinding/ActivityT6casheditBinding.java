/*
 * Binds the activity_t6cashedit layout, the largest here with twelve looked-up views: five
 * Spinners, four EditTexts, a CheckBox, an ImageButton and a Button. inflate builds the tree from
 * the resource and forwards the root to bind. bind checks each id under that root in field-name
 * order before calling the private constructor. Because of that order, a binding exists only when
 * all twelve were found. The first absent one ends bind with an exception naming its resource.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6casheditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6CeBack;

  @NonNull
  public final EditText t6CeCbz;

  @NonNull
  public final EditText t6CeCdate;

  @NonNull
  public final CheckBox t6CeChk;

  @NonNull
  public final EditText t6CeCmoney;

  @NonNull
  public final Spinner t6CeCone;

  @NonNull
  public final EditText t6CeCtitle;

  @NonNull
  public final Spinner t6CeCtwo;

  @NonNull
  public final Spinner t6CeCtype;

  @NonNull
  public final Spinner t6CeDone;

  @NonNull
  public final Spinner t6CeDtwo;

  @NonNull
  public final Button t6CeOk;

  /**
   * The twelve widget arguments follow the same order as the fields and the lookups in bind, so
   * adding a view means changing all three places together.
   */
  private ActivityT6casheditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6CeBack,
      @NonNull EditText t6CeCbz, @NonNull EditText t6CeCdate, @NonNull CheckBox t6CeChk,
      @NonNull EditText t6CeCmoney, @NonNull Spinner t6CeCone, @NonNull EditText t6CeCtitle,
      @NonNull Spinner t6CeCtwo, @NonNull Spinner t6CeCtype, @NonNull Spinner t6CeDone,
      @NonNull Spinner t6CeDtwo, @NonNull Button t6CeOk) {
    this.rootView = rootView;
    this.t6CeBack = t6CeBack;
    this.t6CeCbz = t6CeCbz;
    this.t6CeCdate = t6CeCdate;
    this.t6CeChk = t6CeChk;
    this.t6CeCmoney = t6CeCmoney;
    this.t6CeCone = t6CeCone;
    this.t6CeCtitle = t6CeCtitle;
    this.t6CeCtwo = t6CeCtwo;
    this.t6CeCtype = t6CeCtype;
    this.t6CeDone = t6CeDone;
    this.t6CeDtwo = t6CeDtwo;
    this.t6CeOk = t6CeOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6casheditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6casheditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater. When it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_t6cashedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6casheditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves id set to the failing lookup. If t6_ce_chk were missing, for instance, the
    // views from t6_ce_back through t6_ce_cdate would be found and dropped, and the message would
    // name t6_ce_chk.
    missingId: {
      id = R.id.t6_ce_back;
      ImageButton t6CeBack = ViewBindings.findChildViewById(rootView, id);
      if (t6CeBack == null) {
        break missingId;
      }

      id = R.id.t6_ce_cbz;
      EditText t6CeCbz = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCbz == null) {
        break missingId;
      }

      id = R.id.t6_ce_cdate;
      EditText t6CeCdate = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCdate == null) {
        break missingId;
      }

      id = R.id.t6_ce_chk;
      // The lookup's type comes from this declaration, so a view with this id that is not a
      // CheckBox throws ClassCastException instead of being treated as missing.
      CheckBox t6CeChk = ViewBindings.findChildViewById(rootView, id);
      if (t6CeChk == null) {
        break missingId;
      }

      id = R.id.t6_ce_cmoney;
      EditText t6CeCmoney = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCmoney == null) {
        break missingId;
      }

      id = R.id.t6_ce_cone;
      Spinner t6CeCone = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCone == null) {
        break missingId;
      }

      id = R.id.t6_ce_ctitle;
      EditText t6CeCtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCtitle == null) {
        break missingId;
      }

      id = R.id.t6_ce_ctwo;
      Spinner t6CeCtwo = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCtwo == null) {
        break missingId;
      }

      id = R.id.t6_ce_ctype;
      Spinner t6CeCtype = ViewBindings.findChildViewById(rootView, id);
      if (t6CeCtype == null) {
        break missingId;
      }

      id = R.id.t6_ce_done;
      Spinner t6CeDone = ViewBindings.findChildViewById(rootView, id);
      if (t6CeDone == null) {
        break missingId;
      }

      id = R.id.t6_ce_dtwo;
      Spinner t6CeDtwo = ViewBindings.findChildViewById(rootView, id);
      if (t6CeDtwo == null) {
        break missingId;
      }

      id = R.id.t6_ce_ok;
      Button t6CeOk = ViewBindings.findChildViewById(rootView, id);
      if (t6CeOk == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the root is cast to LinearLayout, which fails if
      // the layout's top view is of another class.
      return new ActivityT6casheditBinding((LinearLayout) rootView, t6CeBack, t6CeCbz, t6CeCdate,
          t6CeChk, t6CeCmoney, t6CeCone, t6CeCtitle, t6CeCtwo, t6CeCtype, t6CeDone, t6CeDtwo,
          t6CeOk);
    }
    // Only the first missing id is named, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
