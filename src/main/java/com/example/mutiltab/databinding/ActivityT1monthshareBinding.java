/*
 * Gives typed access to five child views of one inflated LinearLayout screen. The inflate
 * overloads create the view tree and pass it to bind. bind finds each child by ID and stops at the
 * first absent one. Otherwise it wraps the root and children in a new instance whose fields are
 * therefore all non-null.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1monthshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1MshBack;

  @NonNull
  public final ListView t1MshListview;

  @NonNull
  public final TextView t1MshMsg;

  @NonNull
  public final Button t1MshRefresh;

  @NonNull
  public final Spinner t1MshType;

  /**
   * Private, so construction goes through bind and its null checks.
   */
  private ActivityT1monthshareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1MshBack, @NonNull ListView t1MshListview, @NonNull TextView t1MshMsg,
      @NonNull Button t1MshRefresh, @NonNull Spinner t1MshType) {
    this.rootView = rootView;
    this.t1MshBack = t1MshBack;
    this.t1MshListview = t1MshListview;
    this.t1MshMsg = t1MshMsg;
    this.t1MshRefresh = t1MshRefresh;
    this.t1MshType = t1MshType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1monthshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1monthshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps bind working on the layout's
    // root rather than on the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t1monthshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1monthshareBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report whichever ID came back null.
    int id;
    missingId: {
      id = R.id.t1_msh_back;
      ImageButton t1MshBack = ViewBindings.findChildViewById(rootView, id);
      if (t1MshBack == null) {
        break missingId;
      }

      id = R.id.t1_msh_listview;
      ListView t1MshListview = ViewBindings.findChildViewById(rootView, id);
      if (t1MshListview == null) {
        break missingId;
      }

      id = R.id.t1_msh_msg;
      TextView t1MshMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1MshMsg == null) {
        break missingId;
      }

      id = R.id.t1_msh_refresh;
      Button t1MshRefresh = ViewBindings.findChildViewById(rootView, id);
      if (t1MshRefresh == null) {
        break missingId;
      }

      id = R.id.t1_msh_type;
      Spinner t1MshType = ViewBindings.findChildViewById(rootView, id);
      if (t1MshType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all five
      // lookups have passed.
      return new ActivityT1monthshareBinding((LinearLayout) rootView, t1MshBack, t1MshListview,
          t1MshMsg, t1MshRefresh, t1MshType);
    }
    // The resource name, in package:type/entry form, makes the message point at the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
