/*
 * Holds typed references to the activity_t6twmml layout, a LinearLayout root with one list and one
 * back image button. Callers reach bind either directly with an existing tree or through inflate.
 * bind returns a filled holder only when both children exist, and otherwise throws.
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
public final class ActivityT6twmmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Mml;

  @NonNull
  public final ImageButton t6TwmmlBack;

  private ActivityT6twmmlBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Mml,
      @NonNull ImageButton t6TwmmlBack) {
    this.rootView = rootView;
    this.t6Mml = t6Mml;
    this.t6TwmmlBack = t6TwmmlBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twmmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twmmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attach set to false makes the layout root the return value; parent only lends
    // its layout params. The addView that follows requires a non-null parent when attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.activity_t6twmml, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twmmlBinding bind(@NonNull View rootView) {
    ListView t6Mml;
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found,
    // for example t6_twmml_back when only the list is present.
    missingId: {
      id = R.id.t6_mml;
      t6Mml = ViewBindings.findChildViewById(rootView, id);
     if (t6Mml == null) {
        break missingId;
      }

      ImageButton t6TwmmlBack;
      id = R.id.t6_twmml_back;
      t6TwmmlBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwmmlBack == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a LinearLayout.
      return new ActivityT6twmmlBinding((LinearLayout) rootView, t6Mml, t6TwmmlBack);
    }
    // The exception text ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
