/*
 * Binds the activity_userlogin layout, a LinearLayout root with two buttons, a check box, three
 * text inputs and a text view, to seven typed fields. inflate builds the tree and hands its root
 * to bind. bind looks up every child by id in a fixed order and only constructs the holder once
 * all seven are present. Every field is final and annotated non-null, so callers can use each view
 * without null checks.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

@SuppressWarnings("unused")
public final class ActivityUserloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ulBtnBack;

  @NonNull
  public final Button ulBtnSave;

  @NonNull
  public final CheckBox ulChkPwd;

  /**
   * ulDcode, ulPwd and ulUid are all EditText, so they share one API and differ only in the id
   * they were bound from.
   */
  @NonNull
  public final EditText ulDcode;

  @NonNull
  public final EditText ulPwd;

  @NonNull
  public final EditText ulUid;

  @NonNull
  public final TextView ulVername;

  private ActivityUserloginBinding(@NonNull LinearLayout rootView, @NonNull Button ulBtnBack,
      @NonNull Button ulBtnSave, @NonNull CheckBox ulChkPwd, @NonNull EditText ulDcode,
      @NonNull EditText ulPwd, @NonNull EditText ulUid, @NonNull TextView ulVername) {
    this.rootView = rootView;
    this.ulBtnBack = ulBtnBack;
    this.ulBtnSave = ulBtnSave;
    this.ulChkPwd = ulChkPwd;
    this.ulDcode = ulDcode;
    this.ulPwd = ulPwd;
    this.ulUid = ulUid;
    this.ulVername = ulVername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is false so the inflated root, not parent, is returned and bound. A non-null parent
    // is required when attachToRoot is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_userlogin, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserloginBinding bind(@NonNull View rootView) {
    Button ulBtnBack;
    Button ulBtnSave;
    CheckBox ulChkPwd;
    EditText ulDcode;
    EditText ulPwd;
    EditText ulUid;
    TextView ulVername;
    int id;
    // Lookups run in the order back button, save button, check box, ul_dcode, password, ul_uid,
    // version text, and stop at the first null. id then names that view; for example, if the first
    // three are found but ul_dcode is absent, the message names ul_dcode and the last three are
    // never searched.
    missingId: {
      id = R.id.ul_btn_back;
      ulBtnBack = ViewBindings.findChildViewById(rootView, id);
     if (ulBtnBack == null) {
        break missingId;
      }

      id = R.id.ul_btn_save;
      ulBtnSave = ViewBindings.findChildViewById(rootView, id);
     if (ulBtnSave == null) {
        break missingId;
      }

      id = R.id.ul_chk_pwd;
      ulChkPwd = ViewBindings.findChildViewById(rootView, id);
     if (ulChkPwd == null) {
        break missingId;
      }

      id = R.id.ul_dcode;
      ulDcode = ViewBindings.findChildViewById(rootView, id);
     if (ulDcode == null) {
        break missingId;
      }

      id = R.id.ul_pwd;
      ulPwd = ViewBindings.findChildViewById(rootView, id);
     if (ulPwd == null) {
        break missingId;
      }

      id = R.id.ul_uid;
      ulUid = ViewBindings.findChildViewById(rootView, id);
     if (ulUid == null) {
        break missingId;
      }

      id = R.id.ul_vername;
      ulVername = ViewBindings.findChildViewById(rootView, id);
     if (ulVername == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list, since several arguments
      // share the type EditText and a swap would still compile. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityUserloginBinding((LinearLayout) rootView, ulBtnBack, ulBtnSave, ulChkPwd,
          ulDcode, ulPwd, ulUid, ulVername);
    }
    // The resource name in the exception identifies the first missing view, and nothing is
    // returned on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
