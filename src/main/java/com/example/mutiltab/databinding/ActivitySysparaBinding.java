/*
 * Collects two Buttons and five EditTexts from the activity_syspara layout into final fields, with
 * the LinearLayout root kept for getRoot. inflate inflates the layout detached, optionally adds it
 * to a parent, and hands the root to bind. bind checks the seven ids one after another. The first
 * missing id breaks out to the throw, so a holder exists only when all seven views are present.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivitySysparaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button spBtnBack;

  @NonNull
  public final Button spBtnSave;

  @NonNull
  public final EditText spDcode;

  @NonNull
  public final EditText spPcode;

  @NonNull
  public final EditText spSer;

  @NonNull
  public final EditText spSer2;

  @NonNull
  public final EditText spUid;

  /**
   * Only bind calls this, passing the seven views it found, so each public field is non-null for
   * the holder's lifetime.
   */
  private ActivitySysparaBinding(@NonNull LinearLayout rootView, @NonNull Button spBtnBack,
      @NonNull Button spBtnSave, @NonNull EditText spDcode, @NonNull EditText spPcode,
      @NonNull EditText spSer, @NonNull EditText spSer2, @NonNull EditText spUid) {
    this.rootView = rootView;
    this.spBtnBack = spBtnBack;
    this.spBtnSave = spBtnSave;
    this.spDcode = spDcode;
    this.spPcode = spPcode;
    this.spSer = spSer;
    this.spSer2 = spSer2;
    this.spUid = spUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysparaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysparaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself even when a parent is given; the
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_syspara, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysparaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The seven lookups run in field order, from sp_btn_back to sp_uid. For example, if sp_ser2
      // and sp_uid are both missing, the first five succeed, the break fires at sp_ser2, and only
      // sp_ser2 is named.
      id = R.id.sp_btn_back;
      Button spBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (spBtnBack == null) {
        break missingId;
      }

      id = R.id.sp_btn_save;
      Button spBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (spBtnSave == null) {
        break missingId;
      }

      id = R.id.sp_dcode;
      EditText spDcode = ViewBindings.findChildViewById(rootView, id);
      if (spDcode == null) {
        break missingId;
      }

      id = R.id.sp_pcode;
      EditText spPcode = ViewBindings.findChildViewById(rootView, id);
      if (spPcode == null) {
        break missingId;
      }

      id = R.id.sp_ser;
      EditText spSer = ViewBindings.findChildViewById(rootView, id);
      if (spSer == null) {
        break missingId;
      }

      id = R.id.sp_ser2;
      EditText spSer2 = ViewBindings.findChildViewById(rootView, id);
      if (spSer2 == null) {
        break missingId;
      }

      id = R.id.sp_uid;
      EditText spUid = ViewBindings.findChildViewById(rootView, id);
      if (spUid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivitySysparaBinding((LinearLayout) rootView, spBtnBack, spBtnSave, spDcode,
          spPcode, spSer, spSer2, spUid);
    }
    // id holds whichever lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
