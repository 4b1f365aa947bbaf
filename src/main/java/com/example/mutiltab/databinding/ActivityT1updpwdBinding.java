/*
 * Binds the activity_t1updpwd layout. inflate builds the view tree and can attach it to a parent,
 * then bind finds five required children, three EditTexts and two Buttons, under a LinearLayout
 * root and wraps them in final, non-null fields. A missing child stops binding with a
 * NullPointerException naming its id.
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

public final class ActivityT1updpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button t1UpCancel;

  @NonNull
  public final EditText t1UpNew1;

  @NonNull
  public final EditText t1UpNew2;

  @NonNull
  public final Button t1UpOk;

  @NonNull
  public final EditText t1UpOld;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private ActivityT1updpwdBinding(@NonNull LinearLayout rootView, @NonNull Button t1UpCancel,
      @NonNull EditText t1UpNew1, @NonNull EditText t1UpNew2, @NonNull Button t1UpOk,
      @NonNull EditText t1UpOld) {
    this.rootView = rootView;
    this.t1UpCancel = t1UpCancel;
    this.t1UpNew1 = t1UpNew1;
    this.t1UpNew2 = t1UpNew2;
    this.t1UpOk = t1UpOk;
    this.t1UpOld = t1UpOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1updpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1updpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; when attachment is
    // requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t1updpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1updpwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if t1_up_new1 and t1_up_old are both absent, the error
      // names t1_up_new1.
      id = R.id.t1_up_cancel;
      Button t1UpCancel = ViewBindings.findChildViewById(rootView, id);
      if (t1UpCancel == null) {
        break missingId;
      }

      id = R.id.t1_up_new1;
      EditText t1UpNew1 = ViewBindings.findChildViewById(rootView, id);
      if (t1UpNew1 == null) {
        break missingId;
      }

      id = R.id.t1_up_new2;
      EditText t1UpNew2 = ViewBindings.findChildViewById(rootView, id);
      if (t1UpNew2 == null) {
        break missingId;
      }

      id = R.id.t1_up_ok;
      Button t1UpOk = ViewBindings.findChildViewById(rootView, id);
      if (t1UpOk == null) {
        break missingId;
      }

      id = R.id.t1_up_old;
      EditText t1UpOld = ViewBindings.findChildViewById(rootView, id);
      if (t1UpOld == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as the layout's root is.
      return new ActivityT1updpwdBinding((LinearLayout) rootView, t1UpCancel, t1UpNew1, t1UpNew2,
          t1UpOk, t1UpOld);
    }
    // getResourceName gives the package-qualified name, such as com.example.mutiltab:id/t1_up_ok,
    // for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
