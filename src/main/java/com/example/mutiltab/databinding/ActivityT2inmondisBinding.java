/*
 * Maps the activity_t2inmondis layout onto typed fields: a LinearLayout root holding one
 * ImageButton, two Buttons and nine TextViews. inflate builds the hierarchy and passes its root to
 * bind, and bind can also be applied directly to an existing hierarchy. bind resolves the twelve
 * ids in a fixed order and calls the private constructor only when all twelve were found, so a
 * returned instance has no null field. If a view is missing, a NullPointerException carrying that
 * view's resource name is thrown instead.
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

public final class ActivityT2inmondisBinding implements ViewBinding {
  /**
   * Private root, obtained by callers through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view references are final and assigned once in the constructor from the views bind
   * located.
   */
  @NonNull
  public final ImageButton t2ImdBack;

  @NonNull
  public final Button t2ImdCancel;

  @NonNull
  public final TextView t2ImdImoney;

  @NonNull
  public final TextView t2ImdIms;

  @NonNull
  public final TextView t2ImdIndate;

  @NonNull
  public final TextView t2ImdInid;

  @NonNull
  public final TextView t2ImdIplayer;

  @NonNull
  public final TextView t2ImdItype;

  @NonNull
  public final TextView t2ImdMchk;

  @NonNull
  public final TextView t2ImdName;

  /**
   * Together with t2ImdCancel, one of the two Button children; all other children except the back
   * ImageButton are TextViews.
   */
  @NonNull
  public final Button t2ImdPrn;

  @NonNull
  public final TextView t2ImdZftype;

  /**
   * Private; bind is the only caller, and it passes views that have all been null-checked.
   */
  private ActivityT2inmondisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2ImdBack, @NonNull Button t2ImdCancel, @NonNull TextView t2ImdImoney,
      @NonNull TextView t2ImdIms, @NonNull TextView t2ImdIndate, @NonNull TextView t2ImdInid,
      @NonNull TextView t2ImdIplayer, @NonNull TextView t2ImdItype, @NonNull TextView t2ImdMchk,
      @NonNull TextView t2ImdName, @NonNull Button t2ImdPrn, @NonNull TextView t2ImdZftype) {
    this.rootView = rootView;
    this.t2ImdBack = t2ImdBack;
    this.t2ImdCancel = t2ImdCancel;
    this.t2ImdImoney = t2ImdImoney;
    this.t2ImdIms = t2ImdIms;
    this.t2ImdIndate = t2ImdIndate;
    this.t2ImdInid = t2ImdInid;
    this.t2ImdIplayer = t2ImdIplayer;
    this.t2ImdItype = t2ImdItype;
    this.t2ImdMchk = t2ImdMchk;
    this.t2ImdName = t2ImdName;
    this.t2ImdPrn = t2ImdPrn;
    this.t2ImdZftype = t2ImdZftype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2inmondisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and receives no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityT2inmondisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the layout's own root, which bind needs; a true flag
    // would return parent, while a non-null parent still supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_t2inmondis, parent, false);
    if (attachToParent) {
      // Attaching separately adds the root to parent without changing which view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2inmondisBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view, so the order sets what is reported: with t2_imd_ims
    // and t2_imd_zftype both missing, the exception names t2_imd_ims.
    missingId: {
      id = R.id.t2_imd_back;
      // findChildViewById searches beneath rootView, not rootView itself, and gives null when no
      // descendant has the id.
      ImageButton t2ImdBack = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdBack == null) {
        break missingId;
      }

      id = R.id.t2_imd_cancel;
      Button t2ImdCancel = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdCancel == null) {
        break missingId;
      }

      id = R.id.t2_imd_imoney;
      TextView t2ImdImoney = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdImoney == null) {
        break missingId;
      }

      id = R.id.t2_imd_ims;
      TextView t2ImdIms = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdIms == null) {
        break missingId;
      }

      id = R.id.t2_imd_indate;
      TextView t2ImdIndate = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdIndate == null) {
        break missingId;
      }

      id = R.id.t2_imd_inid;
      TextView t2ImdInid = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdInid == null) {
        break missingId;
      }

      id = R.id.t2_imd_iplayer;
      TextView t2ImdIplayer = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdIplayer == null) {
        break missingId;
      }

      id = R.id.t2_imd_itype;
      TextView t2ImdItype = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdItype == null) {
        break missingId;
      }

      id = R.id.t2_imd_mchk;
      TextView t2ImdMchk = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdMchk == null) {
        break missingId;
      }

      id = R.id.t2_imd_name;
      TextView t2ImdName = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdName == null) {
        break missingId;
      }

      id = R.id.t2_imd_prn;
      Button t2ImdPrn = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdPrn == null) {
        break missingId;
      }

      id = R.id.t2_imd_zftype;
      TextView t2ImdZftype = ViewBindings.findChildViewById(rootView, id);
      if (t2ImdZftype == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // at this cast even though all twelve lookups succeeded.
      return new ActivityT2inmondisBinding((LinearLayout) rootView, t2ImdBack, t2ImdCancel,
          t2ImdImoney, t2ImdIms, t2ImdIndate, t2ImdInid, t2ImdIplayer, t2ImdItype, t2ImdMchk,
          t2ImdName, t2ImdPrn, t2ImdZftype);
    }
    // Only reached via a break; getResourceName produces the full resource name, for example one
    // ending in id/t2_imd_prn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
