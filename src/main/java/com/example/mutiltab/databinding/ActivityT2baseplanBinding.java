/*
 * Binds the seven views of the activity_t2baseplan layout, among them three EditTexts, a Spinner
 * and a TextView, to public final fields. The inflate overloads produce the layout's root and hand
 * it to bind. bind resolves each ID in turn and constructs the binding only when none is missing;
 * otherwise it throws before any object exists. getRoot then returns that same LinearLayout root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baseplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText t2BpAid;

  @NonNull
  public final ImageButton t2BpBack;

  @NonNull
  public final EditText t2BpDate;

  @NonNull
  public final TextView t2BpKhbh;

  @NonNull
  public final EditText t2BpMs;

  @NonNull
  public final Button t2BpOk;

  @NonNull
  public final Spinner t2BpType;

  private ActivityT2baseplanBinding(@NonNull LinearLayout rootView, @NonNull EditText t2BpAid,
      @NonNull ImageButton t2BpBack, @NonNull EditText t2BpDate, @NonNull TextView t2BpKhbh,
      @NonNull EditText t2BpMs, @NonNull Button t2BpOk, @NonNull Spinner t2BpType) {
    this.rootView = rootView;
    this.t2BpAid = t2BpAid;
    this.t2BpBack = t2BpBack;
    this.t2BpDate = t2BpDate;
    this.t2BpKhbh = t2BpKhbh;
    this.t2BpMs = t2BpMs;
    this.t2BpOk = t2BpOk;
    this.t2BpType = t2BpType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the inflated root, rather than the parent, as
    // what bind receives.
    View root = inflater.inflate(R.layout.activity_t2baseplan, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseplanBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // A labeled block lets any failed lookup jump straight to the error code. With t2_bp_date and
    // t2_bp_ms both absent, the message names t2_bp_date, since it is checked first and the later
    // lookup never runs.
    missingId: {
      id = R.id.t2_bp_aid;
      EditText t2BpAid = ViewBindings.findChildViewById(rootView, id);
      if (t2BpAid == null) {
        break missingId;
      }

      id = R.id.t2_bp_back;
      ImageButton t2BpBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BpBack == null) {
        break missingId;
      }

      id = R.id.t2_bp_date;
      EditText t2BpDate = ViewBindings.findChildViewById(rootView, id);
      if (t2BpDate == null) {
        break missingId;
      }

      id = R.id.t2_bp_khbh;
      TextView t2BpKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BpKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bp_ms;
      EditText t2BpMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BpMs == null) {
        break missingId;
      }

      id = R.id.t2_bp_ok;
      Button t2BpOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BpOk == null) {
        break missingId;
      }

      id = R.id.t2_bp_type;
      Spinner t2BpType = ViewBindings.findChildViewById(rootView, id);
      if (t2BpType == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root.
      return new ActivityT2baseplanBinding((LinearLayout) rootView, t2BpAid, t2BpBack, t2BpDate,
          t2BpKhbh, t2BpMs, t2BpOk, t2BpType);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
