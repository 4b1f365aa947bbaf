/*
 * Binds the views of the activity_t2basenewis layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by ID and builds
 * the instance only once all four are found, so every field of a built instance holds a view.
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

public final class ActivityT2basenewisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BnisBack;

  @NonNull
  public final ListView t2BnisListview;

  @NonNull
  public final Button t2BnisOk;

  @NonNull
  public final TextView t2BnisTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityT2basenewisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BnisBack, @NonNull ListView t2BnisListview, @NonNull Button t2BnisOk,
      @NonNull TextView t2BnisTitle) {
    this.rootView = rootView;
    this.t2BnisBack = t2BnisBack;
    this.t2BnisListview = t2BnisListview;
    this.t2BnisOk = t2BnisOk;
    this.t2BnisTitle = t2BnisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basenewisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basenewisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent; a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_t2basenewis, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basenewisBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Views are checked in declared order and the first miss ends the block, so if back and title
    // are both missing, only back is reported.
    missingId: {
      id = R.id.t2_bnis_back;
      ImageButton t2BnisBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BnisBack == null) {
        break missingId;
      }

      id = R.id.t2_bnis_listview;
      ListView t2BnisListview = ViewBindings.findChildViewById(rootView, id);
      if (t2BnisListview == null) {
        break missingId;
      }

      id = R.id.t2_bnis_ok;
      Button t2BnisOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BnisOk == null) {
        break missingId;
      }

      id = R.id.t2_bnis_title;
      TextView t2BnisTitle = ViewBindings.findChildViewById(rootView, id);
      if (t2BnisTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityT2basenewisBinding((LinearLayout) rootView, t2BnisBack, t2BnisListview,
          t2BnisOk, t2BnisTitle);
    }
    // Reports the resource name, not the number, of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
