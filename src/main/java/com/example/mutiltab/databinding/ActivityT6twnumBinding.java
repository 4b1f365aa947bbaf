/*
 * Maps the activity_t6twnum layout, a LinearLayout root with a list and a back image button, onto
 * final fields. Creation goes through inflate into bind, or through bind alone for an existing
 * tree. bind checks both children by id, the list first and the back button second, before
 * building the holder.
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
public final class ActivityT6twnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Num;

  @NonNull
  public final ImageButton t6TwnumBack;

  private ActivityT6twnumBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Num,
      @NonNull ImageButton t6TwnumBack) {
    this.rootView = rootView;
    this.t6Num = t6Num;
    this.t6TwnumBack = t6TwnumBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The tree is inflated without attaching so the layout root comes back. addView then attaches
    // it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_t6twnum, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twnumBinding bind(@NonNull View rootView) {
    ListView t6Num;
    int id;
    // On the first null lookup the break leaves id holding that view's id, so the message names
    // exactly one missing view, the first one in lookup order.
    missingId: {
      id = R.id.t6_num;
      t6Num = ViewBindings.findChildViewById(rootView, id);
     if (t6Num == null) {
        break missingId;
      }

      ImageButton t6TwnumBack;
      id = R.id.t6_twnum_back;
      t6TwnumBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwnumBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the tree's root is a LinearLayout.
      return new ActivityT6twnumBinding((LinearLayout) rootView, t6Num, t6TwnumBack);
    }
    // The error names the missing view by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
