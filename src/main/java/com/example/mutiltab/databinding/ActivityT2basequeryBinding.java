/*
 * Binds the three views of the activity_t2basequery layout, an ImageButton, a ListView and a
 * Button, to fields on an object whose root is a LinearLayout. inflate builds the tree and calls
 * bind. bind returns an instance only when every ID is found, and otherwise throws naming the
 * first absent one.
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

public final class ActivityT2basequeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BqBack;

  @NonNull
  public final ListView t2BqLtype;

  @NonNull
  public final Button t2BqOk;

  private ActivityT2basequeryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BqBack, @NonNull ListView t2BqLtype, @NonNull Button t2BqOk) {
    this.rootView = rootView;
    this.t2BqBack = t2BqBack;
    this.t2BqLtype = t2BqLtype;
    this.t2BqOk = t2BqOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basequeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basequeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_t2basequery, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basequeryBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Order matters only for the message: if t2_bq_ltype and t2_bq_ok are both missing,
    // t2_bq_ltype is the one named.
    missingId: {
      id = R.id.t2_bq_back;
      ImageButton t2BqBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BqBack == null) {
        break missingId;
      }

      id = R.id.t2_bq_ltype;
      ListView t2BqLtype = ViewBindings.findChildViewById(rootView, id);
      if (t2BqLtype == null) {
        break missingId;
      }

      id = R.id.t2_bq_ok;
      Button t2BqOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BqOk == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ActivityT2basequeryBinding((LinearLayout) rootView, t2BqBack, t2BqLtype, t2BqOk);
    }
    // Looks up the readable name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
