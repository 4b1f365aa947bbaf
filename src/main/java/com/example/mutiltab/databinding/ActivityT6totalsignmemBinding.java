/*
 * Binds the activity_t6totalsignmem layout to typed fields: an ImageButton, a Button and a
 * ListView under a LinearLayout root. Both inflate overloads finish in bind, which checks all
 * three ids before the private constructor runs, so every field of a built binding is non-null.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalsignmemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TsmBack;

  @NonNull
  public final Button t1TsmOk;

  @NonNull
  public final ListView t1TsmTollv;

  private ActivityT6totalsignmemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TsmBack, @NonNull Button t1TsmOk, @NonNull ListView t1TsmTollv) {
    this.rootView = rootView;
    this.t1TsmBack = t1TsmBack;
    this.t1TsmOk = t1TsmOk;
    this.t1TsmTollv = t1TsmTollv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalsignmemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalsignmemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root; with true it would return the
    // parent.
    View root = inflater.inflate(R.layout.activity_t6totalsignmem, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalsignmemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.t1_tsm_back;
      ImageButton t1TsmBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TsmBack == null) {
        break missingId;
      }

      id = R.id.t1_tsm_ok;
      Button t1TsmOk = ViewBindings.findChildViewById(rootView, id);
      if (t1TsmOk == null) {
        break missingId;
      }

      id = R.id.t1_tsm_tollv;
      ListView t1TsmTollv = ViewBindings.findChildViewById(rootView, id);
      if (t1TsmTollv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityT6totalsignmemBinding((LinearLayout) rootView, t1TsmBack, t1TsmOk,
          t1TsmTollv);
    }
    // Reached only by a break, with id set to the failing lookup; e.g. if t1_tsm_ok is missing,
    // the message names it and t1_tsm_tollv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
