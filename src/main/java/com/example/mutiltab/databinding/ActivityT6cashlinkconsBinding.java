/*
 * Gives typed access to the views of the activity_t6cashlinkcons layout: an ImageButton, a
 * CheckBox, two TextViews, a ListView, two EditTexts and two Buttons, all under a LinearLayout
 * root. Both inflate overloads end in bind, which callers may also use on a tree they inflated
 * themselves. bind resolves the nine children one at a time in a fixed order and leaves the block
 * on the first failure. It constructs the binding only once all nine exist, so the final public
 * fields are non-null for the binding's whole life.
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

public final class ActivityT6cashlinkconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6ClcBack;

  @NonNull
  public final CheckBox t6ClcChk;

  @NonNull
  public final TextView t6ClcCtitle;

  @NonNull
  public final TextView t6ClcCtype;

  @NonNull
  public final ListView t6ClcCuslv;

  @NonNull
  public final EditText t6ClcEdate;

  @NonNull
  public final Button t6ClcFresh;

  @NonNull
  public final Button t6ClcOk;

  @NonNull
  public final EditText t6ClcSdate;

  private ActivityT6cashlinkconsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6ClcBack, @NonNull CheckBox t6ClcChk, @NonNull TextView t6ClcCtitle,
      @NonNull TextView t6ClcCtype, @NonNull ListView t6ClcCuslv, @NonNull EditText t6ClcEdate,
      @NonNull Button t6ClcFresh, @NonNull Button t6ClcOk, @NonNull EditText t6ClcSdate) {
    // Only bind calls this private constructor, and only with views it has already found, so no
    // argument here is null.
    this.rootView = rootView;
    this.t6ClcBack = t6ClcBack;
    this.t6ClcChk = t6ClcChk;
    this.t6ClcCtitle = t6ClcCtitle;
    this.t6ClcCtype = t6ClcCtype;
    this.t6ClcCuslv = t6ClcCuslv;
    this.t6ClcEdate = t6ClcEdate;
    this.t6ClcFresh = t6ClcFresh;
    this.t6ClcOk = t6ClcOk;
    this.t6ClcSdate = t6ClcSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashlinkconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashlinkconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t6cashlinkcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashlinkconsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_clc_back;
      // findChildViewById searches beneath rootView; if the view found under this id is not an
      // ImageButton, the assignment throws ClassCastException instead of taking the break.
      ImageButton t6ClcBack = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcBack == null) {
        break missingId;
      }

      id = R.id.t6_clc_chk;
      CheckBox t6ClcChk = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcChk == null) {
        break missingId;
      }

      id = R.id.t6_clc_ctitle;
      TextView t6ClcCtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcCtitle == null) {
        break missingId;
      }

      id = R.id.t6_clc_ctype;
      TextView t6ClcCtype = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcCtype == null) {
        break missingId;
      }

      id = R.id.t6_clc_cuslv;
      ListView t6ClcCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcCuslv == null) {
        break missingId;
      }

      id = R.id.t6_clc_edate;
      EditText t6ClcEdate = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcEdate == null) {
        break missingId;
      }

      id = R.id.t6_clc_fresh;
      Button t6ClcFresh = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcFresh == null) {
        break missingId;
      }

      id = R.id.t6_clc_ok;
      Button t6ClcOk = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcOk == null) {
        break missingId;
      }

      id = R.id.t6_clc_sdate;
      EditText t6ClcSdate = ViewBindings.findChildViewById(rootView, id);
      if (t6ClcSdate == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView to LinearLayout
      // happens here, after the children, so a wrong root type shows as ClassCastException rather
      // than a missing-view error.
      return new ActivityT6cashlinkconsBinding((LinearLayout) rootView, t6ClcBack, t6ClcChk,
          t6ClcCtitle, t6ClcCtype, t6ClcCuslv, t6ClcEdate, t6ClcFresh, t6ClcOk, t6ClcSdate);
    }
    // id still holds the lookup that failed, so with only t6_clc_sdate absent the message ends in
    // id/t6_clc_sdate even though the eight earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
