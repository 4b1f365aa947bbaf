/*
 * Gives typed access to the widgets of the activity_t6totalscanlistedt layout: an ImageButton, a
 * Spinner and a Button under a LinearLayout root. Both inflate overloads end in bind, which either
 * finds all three by id or throws, so no instance ever holds a missing view.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalscanlistedtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3SleBack;

  @NonNull
  public final Spinner t3SleHdbh;

  @NonNull
  public final Button t3SleOk;

  private ActivityT6totalscanlistedtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3SleBack, @NonNull Spinner t3SleHdbh, @NonNull Button t3SleOk) {
    this.rootView = rootView;
    this.t3SleBack = t3SleBack;
    this.t3SleHdbh = t3SleHdbh;
    this.t3SleOk = t3SleOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalscanlistedtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalscanlistedtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching inside the inflater would return the parent
    // instead of the new root that bind needs; the parent is still passed so the root gets fitting
    // layout params.
    View root = inflater.inflate(R.layout.activity_t6totalscanlistedt, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalscanlistedtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.t3_sle_back;
      ImageButton t3SleBack = ViewBindings.findChildViewById(rootView, id);
      if (t3SleBack == null) {
        break missingId;
      }

      id = R.id.t3_sle_hdbh;
      Spinner t3SleHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t3SleHdbh == null) {
        break missingId;
      }

      id = R.id.t3_sle_ok;
      Button t3SleOk = ViewBindings.findChildViewById(rootView, id);
      if (t3SleOk == null) {
        break missingId;
      }

      return new ActivityT6totalscanlistedtBinding((LinearLayout) rootView, t3SleBack, t3SleHdbh,
          t3SleOk);
    }
    // Only reached through a break, so id holds the lookup that failed; if t3_sle_back is found
    // but t3_sle_hdbh is not, the message names t3_sle_hdbh and t3_sle_ok is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
