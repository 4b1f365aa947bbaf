/*
 * Exposes the activity_t6twplan layout, a LinearLayout root with a list and a back image button,
 * as typed fields. inflate builds the tree and passes its root to bind. bind resolves the list and
 * then the back button, and returns the holder or throws on the first one absent.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

@SuppressWarnings("unused")
public final class ActivityT6twplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Plan;

  @NonNull
  public final ImageButton t6TwplanBack;

  private ActivityT6twplanBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Plan,
      @NonNull ImageButton t6TwplanBack) {
    this.rootView = rootView;
    this.t6Plan = t6Plan;
    this.t6TwplanBack = t6TwplanBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout root, not parent, is returned because attach is false. parent only shapes layout
    // params here, but it must be non-null if attachToRoot is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_t6twplan, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twplanBinding bind(@NonNull View rootView) {
    ListView t6Plan;
    int id;
    // Each lookup sets id first, so after a break it identifies the missing view, for example
    // t6_plan when the list is absent, even if the back button is also missing.
    missingId: {
      id = R.id.t6_plan;
      t6Plan = ViewBindings.findChildViewById(rootView, id);
     if (t6Plan == null) {
        break missingId;
      }

      ImageButton t6TwplanBack;
      id = R.id.t6_twplan_back;
      t6TwplanBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwplanBack == null) {
        break missingId;
      }

      // Any root other than a LinearLayout makes this cast throw ClassCastException.
      return new ActivityT6twplanBinding((LinearLayout) rootView, t6Plan, t6TwplanBack);
    }
    // The full resource name makes the exception name the missing view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
