/*
 * Gives typed access to the activity_t6twbase layout, which has a LinearLayout root holding a
 * list, a back image button and a title text. Both inflate overloads build the layout and hand its
 * root to bind. bind looks up each required child by id and either returns one holder of all four
 * views or throws.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

@SuppressWarnings("unused")
public final class ActivityT6twbaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Base;

  @NonNull
  public final ImageButton t6TwbaseBack;

  @NonNull
  public final TextView t6TwbaseTitle;

  private ActivityT6twbaseBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Base,
      @NonNull ImageButton t6TwbaseBack, @NonNull TextView t6TwbaseTitle) {
    this.rootView = rootView;
    this.t6Base = t6Base;
    this.t6TwbaseBack = t6TwbaseBack;
    this.t6TwbaseTitle = t6TwbaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twbaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twbaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here, so the returned view is the layout root and not the
    // parent, while parent still supplies layout params. When attachToRoot is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_t6twbase, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twbaseBinding bind(@NonNull View rootView) {
    ListView t6Base;
    int id;
    // id always keeps the last id tried, so a break leaves it naming the first missing view; for
    // example, if the list is found but the back button is not, the message names t6_twbase_back.
    missingId: {
      id = R.id.t6_base;
      t6Base = ViewBindings.findChildViewById(rootView, id);
     if (t6Base == null) {
        break missingId;
      }

      ImageButton t6TwbaseBack;
      id = R.id.t6_twbase_back;
      t6TwbaseBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwbaseBack == null) {
        break missingId;
      }

      TextView t6TwbaseTitle;
      id = R.id.t6_twbase_title;
      t6TwbaseTitle = ViewBindings.findChildViewById(rootView, id);
     if (t6TwbaseTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityT6twbaseBinding((LinearLayout) rootView, t6Base, t6TwbaseBack,
          t6TwbaseTitle);
    }
    // getResourceName gives the full name in package:id/entry form, and no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
