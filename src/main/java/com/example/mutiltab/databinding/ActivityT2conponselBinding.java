/*
 * Binds the activity_t2conponsel layout to typed references: a LinearLayout root plus a list view,
 * a button, an image button and a text view. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing root to bind. bind looks up the four ids in order and
 * builds an instance only when all are found, so each public field of an instance is non-null.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2conponselBinding implements ViewBinding {
  /**
   * The root given to bind, typed as LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2CpsBack;

  @NonNull
  public final ListView t2CpsListview;

  @NonNull
  public final Button t2CpsOk;

  @NonNull
  public final TextView t2CpsTitle;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityT2conponselBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2CpsBack, @NonNull ListView t2CpsListview, @NonNull Button t2CpsOk,
      @NonNull TextView t2CpsTitle) {
    this.rootView = rootView;
    this.t2CpsBack = t2CpsBack;
    this.t2CpsListview = t2CpsListview;
    this.t2CpsOk = t2CpsOk;
    this.t2CpsTitle = t2CpsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2conponselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2conponselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t2conponsel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2conponselBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup sets id first, then breaks on null, so the throw below always sees the id that
    // was missing.
    missingId: {
      id = R.id.t2_cps_back;
      ImageButton t2CpsBack = ViewBindings.findChildViewById(rootView, id);
      if (t2CpsBack == null) {
        break missingId;
      }

      id = R.id.t2_cps_listview;
      ListView t2CpsListview = ViewBindings.findChildViewById(rootView, id);
      if (t2CpsListview == null) {
        break missingId;
      }

      id = R.id.t2_cps_ok;
      Button t2CpsOk = ViewBindings.findChildViewById(rootView, id);
      if (t2CpsOk == null) {
        break missingId;
      }

      id = R.id.t2_cps_title;
      TextView t2CpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (t2CpsTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast is the last step that
      // can fail.
      return new ActivityT2conponselBinding((LinearLayout) rootView, t2CpsBack, t2CpsListview,
          t2CpsOk, t2CpsTitle);
    }
    // Example: if t2_cps_ok is missing, the back and list lookups succeed, id stays
    // R.id.t2_cps_ok, and t2_cps_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
