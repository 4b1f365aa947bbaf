/*
 * Binds the activity_t6totalscanlistzpro layout to typed fields: an ImageButton, a Button and a
 * Spinner under a LinearLayout root. Inflation goes through the inflate overloads into bind, and
 * the private constructor is reached only after bind has found every view, so the public fields
 * are always non-null.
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

public final class ActivityT6totalscanlistzproBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3SlzBack;

  @NonNull
  public final Button t3SlzOk;

  @NonNull
  public final Spinner t3SlzZpro;

  private ActivityT6totalscanlistzproBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3SlzBack, @NonNull Button t3SlzOk, @NonNull Spinner t3SlzZpro) {
    this.rootView = rootView;
    this.t3SlzBack = t3SlzBack;
    this.t3SlzOk = t3SlzOk;
    this.t3SlzZpro = t3SlzZpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalscanlistzproBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalscanlistzproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root rather than the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_t6totalscanlistzpro, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalscanlistzproBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.t3_slz_back;
      ImageButton t3SlzBack = ViewBindings.findChildViewById(rootView, id);
      if (t3SlzBack == null) {
        break missingId;
      }

      id = R.id.t3_slz_ok;
      Button t3SlzOk = ViewBindings.findChildViewById(rootView, id);
      if (t3SlzOk == null) {
        break missingId;
      }

      id = R.id.t3_slz_zpro;
      Spinner t3SlzZpro = ViewBindings.findChildViewById(rootView, id);
      if (t3SlzZpro == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityT6totalscanlistzproBinding((LinearLayout) rootView, t3SlzBack, t3SlzOk,
          t3SlzZpro);
    }
    // id still holds the last id tried; e.g. with t3_slz_ok absent, the message names t3_slz_ok
    // and t3_slz_zpro is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
