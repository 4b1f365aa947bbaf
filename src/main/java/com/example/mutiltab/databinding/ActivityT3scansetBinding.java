/*
 * Binds the activity_t3scanset layout. The inflate overloads produce the view tree, and bind finds
 * its ImageButton, ListView, Button and TextView by ID, so callers use fields instead of repeated
 * lookups. An instance exists only when all four were found.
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

public final class ActivityT3scansetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on an instance, since bind checks each widget before calling the constructor; the
   * same goes for the fields below.
   */
  @NonNull
  public final ImageButton t3SsBack;

  @NonNull
  public final ListView t3SsCuslv;

  @NonNull
  public final Button t3SsFresh;

  @NonNull
  public final TextView t3SsMsg;

  private ActivityT3scansetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3SsBack,
      @NonNull ListView t3SsCuslv, @NonNull Button t3SsFresh, @NonNull TextView t3SsMsg) {
    this.rootView = rootView;
    this.t3SsBack = t3SsBack;
    this.t3SsCuslv = t3SsCuslv;
    this.t3SsFresh = t3SsFresh;
    this.t3SsMsg = t3SsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3scansetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3scansetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind needs because it
    // casts that view to LinearLayout. Attaching happens by hand next.
    View root = inflater.inflate(R.layout.activity_t3scanset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3scansetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks here with id set to that lookup's ID; the views after it are not
    // searched.
    missingId: {
      id = R.id.t3_ss_back;
      ImageButton t3SsBack = ViewBindings.findChildViewById(rootView, id);
      if (t3SsBack == null) {
        break missingId;
      }

      id = R.id.t3_ss_cuslv;
      ListView t3SsCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3SsCuslv == null) {
        break missingId;
      }

      id = R.id.t3_ss_fresh;
      Button t3SsFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3SsFresh == null) {
        break missingId;
      }

      id = R.id.t3_ss_msg;
      TextView t3SsMsg = ViewBindings.findChildViewById(rootView, id);
      if (t3SsMsg == null) {
        break missingId;
      }

      return new ActivityT3scansetBinding((LinearLayout) rootView, t3SsBack, t3SsCuslv, t3SsFresh,
          t3SsMsg);
    }
    // For example, with t3_ss_fresh missing, the back and cuslv lookups pass, the break happens at
    // the third lookup, and the message names t3_ss_fresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
