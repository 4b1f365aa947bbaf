/*
 * Gives typed access to the views of the activity_t6cashnew layout: an ImageButton, four
 * EditTexts, five Spinners and a Button under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_t6cashnew and passes it to bind, which may also be called on a tree inflated
 * elsewhere. bind looks up the eleven children by id in a fixed order and keeps the current id in
 * a local, so a failed lookup can be reported by name. It constructs the binding only after all
 * eleven are found.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6cashnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6CnBack;

  @NonNull
  public final EditText t6CnCbz;

  @NonNull
  public final EditText t6CnCdate;

  @NonNull
  public final EditText t6CnCmoney;

  @NonNull
  public final Spinner t6CnCone;

  @NonNull
  public final EditText t6CnCtitle;

  @NonNull
  public final Spinner t6CnCtwo;

  @NonNull
  public final Spinner t6CnCtype;

  @NonNull
  public final Spinner t6CnDone;

  @NonNull
  public final Spinner t6CnDtwo;

  @NonNull
  public final Button t6CnOk;

  /**
   * Private and called only from bind with eleven views already checked for null, so the public
   * fields are set once and never null.
   */
  private ActivityT6cashnewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6CnBack,
      @NonNull EditText t6CnCbz, @NonNull EditText t6CnCdate, @NonNull EditText t6CnCmoney,
      @NonNull Spinner t6CnCone, @NonNull EditText t6CnCtitle, @NonNull Spinner t6CnCtwo,
      @NonNull Spinner t6CnCtype, @NonNull Spinner t6CnDone, @NonNull Spinner t6CnDtwo,
      @NonNull Button t6CnOk) {
    this.rootView = rootView;
    this.t6CnBack = t6CnBack;
    this.t6CnCbz = t6CnCbz;
    this.t6CnCdate = t6CnCdate;
    this.t6CnCmoney = t6CnCmoney;
    this.t6CnCone = t6CnCone;
    this.t6CnCtitle = t6CnCtitle;
    this.t6CnCtwo = t6CnCtwo;
    this.t6CnCtype = t6CnCtype;
    this.t6CnDone = t6CnDone;
    this.t6CnDtwo = t6CnDtwo;
    this.t6CnOk = t6CnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the new root is returned detached
    // and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout root that bind expects; when
    // attachToParent is true the root is added by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_t6cashnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashnewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_cn_back;
      ImageButton t6CnBack = ViewBindings.findChildViewById(rootView, id);
      if (t6CnBack == null) {
        break missingId;
      }

      id = R.id.t6_cn_cbz;
      EditText t6CnCbz = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCbz == null) {
        break missingId;
      }

      id = R.id.t6_cn_cdate;
      EditText t6CnCdate = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCdate == null) {
        break missingId;
      }

      id = R.id.t6_cn_cmoney;
      EditText t6CnCmoney = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCmoney == null) {
        break missingId;
      }

      id = R.id.t6_cn_cone;
      // The generic lookup infers Spinner from the target; a view of another class under
      // t6_cn_cone throws ClassCastException on assignment rather than breaking out.
      Spinner t6CnCone = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCone == null) {
        break missingId;
      }

      id = R.id.t6_cn_ctitle;
      EditText t6CnCtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCtitle == null) {
        break missingId;
      }

      id = R.id.t6_cn_ctwo;
      Spinner t6CnCtwo = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCtwo == null) {
        break missingId;
      }

      id = R.id.t6_cn_ctype;
      Spinner t6CnCtype = ViewBindings.findChildViewById(rootView, id);
      if (t6CnCtype == null) {
        break missingId;
      }

      id = R.id.t6_cn_done;
      Spinner t6CnDone = ViewBindings.findChildViewById(rootView, id);
      if (t6CnDone == null) {
        break missingId;
      }

      id = R.id.t6_cn_dtwo;
      Spinner t6CnDtwo = ViewBindings.findChildViewById(rootView, id);
      if (t6CnDtwo == null) {
        break missingId;
      }

      id = R.id.t6_cn_ok;
      Button t6CnOk = ViewBindings.findChildViewById(rootView, id);
      if (t6CnOk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast happens last, so a
      // non-LinearLayout root fails only after every child was found.
      return new ActivityT6cashnewBinding((LinearLayout) rootView, t6CnBack, t6CnCbz, t6CnCdate,
          t6CnCmoney, t6CnCone, t6CnCtitle, t6CnCtwo, t6CnCtype, t6CnDone, t6CnDtwo, t6CnOk);
    }
    // id holds the first failed lookup; for example, if both t6_cn_cmoney and t6_cn_ok are absent,
    // the message names t6_cn_cmoney, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
