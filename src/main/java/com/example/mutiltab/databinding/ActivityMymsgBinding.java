/*
 * Binds a TextView and a Button from the activity_mymsg layout to fields, alongside the
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * both ids in turn and either returns a filled holder or throws an exception for the first id that
 * has no matching child.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityMymsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mymsgMsg;

  @NonNull
  public final Button mymsgOk;

  /**
   * Stores the views bind resolved; because the constructor is private, a holder cannot be built
   * with null views.
   */
  private ActivityMymsgBinding(@NonNull LinearLayout rootView, @NonNull TextView mymsgMsg,
      @NonNull Button mymsgOk) {
    this.rootView = rootView;
    this.mymsgMsg = mymsgMsg;
    this.mymsgOk = mymsgOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMymsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; the optional add
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_mymsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // mymsg_msg is checked first, so if both views are missing, its id is the one reported.
      id = R.id.mymsg_msg;
      TextView mymsgMsg = ViewBindings.findChildViewById(rootView, id);
      if (mymsgMsg == null) {
        break missingId;
      }

      id = R.id.mymsg_ok;
      Button mymsgOk = ViewBindings.findChildViewById(rootView, id);
      if (mymsgOk == null) {
        break missingId;
      }

      // The cast requires the layout to have a LinearLayout at its root; otherwise
      // ClassCastException is thrown.
      return new ActivityMymsgBinding((LinearLayout) rootView, mymsgMsg, mymsgOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
