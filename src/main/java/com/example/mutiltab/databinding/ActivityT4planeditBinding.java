/*
 * Wraps the six child views of a LinearLayout-rooted screen, among them two EditTexts, a Spinner
 * and a Button, as final typed fields. The inflate overloads build the tree and call bind. bind
 * finds each view in order and returns an instance only when all six exist; otherwise it throws,
 * naming the first absent id. Nothing changes after construction.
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

public final class ActivityT4planeditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t4PeBack;

  @NonNull
  public final EditText t4PeDate;

  @NonNull
  public final TextView t4PeKhbh;

  @NonNull
  public final EditText t4PeMs;

  @NonNull
  public final Button t4PeOk;

  @NonNull
  public final Spinner t4PeType;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private ActivityT4planeditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t4PeBack,
      @NonNull EditText t4PeDate, @NonNull TextView t4PeKhbh, @NonNull EditText t4PeMs,
      @NonNull Button t4PeOk, @NonNull Spinner t4PeType) {
    this.rootView = rootView;
    this.t4PeBack = t4PeBack;
    this.t4PeDate = t4PeDate;
    this.t4PeKhbh = t4PeKhbh;
    this.t4PeMs = t4PeMs;
    this.t4PeOk = t4PeOk;
    this.t4PeType = t4PeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT4planeditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT4planeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root; when attachToParent is true,
    // addView below attaches it.
    View root = inflater.inflate(R.layout.activity_t4planedit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT4planeditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Labeled block used as a jump target: a break lands on the throw, and a complete set of
    // lookups returns.
    missingId: {
      id = R.id.t4_pe_back;
      ImageButton t4PeBack = ViewBindings.findChildViewById(rootView, id);
      if (t4PeBack == null) {
        break missingId;
      }

      id = R.id.t4_pe_date;
      EditText t4PeDate = ViewBindings.findChildViewById(rootView, id);
      if (t4PeDate == null) {
        break missingId;
      }

      id = R.id.t4_pe_khbh;
      TextView t4PeKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t4PeKhbh == null) {
        break missingId;
      }

      id = R.id.t4_pe_ms;
      EditText t4PeMs = ViewBindings.findChildViewById(rootView, id);
      if (t4PeMs == null) {
        break missingId;
      }

      id = R.id.t4_pe_ok;
      Button t4PeOk = ViewBindings.findChildViewById(rootView, id);
      if (t4PeOk == null) {
        break missingId;
      }

      id = R.id.t4_pe_type;
      // Cast to Spinner on assignment: a view with this id of another class throws
      // ClassCastException, not the missing-view error.
      Spinner t4PeType = ViewBindings.findChildViewById(rootView, id);
      if (t4PeType == null) {
        break missingId;
      }

      return new ActivityT4planeditBinding((LinearLayout) rootView, t4PeBack, t4PeDate, t4PeKhbh,
          t4PeMs, t4PeOk, t4PeType);
    }
    // Example: if only t4_pe_type is missing, every earlier lookup passes, id is the type id, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
