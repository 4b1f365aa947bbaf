/*
 * Binds the four views of the activity_t2baseeditis layout to final fields: a back ImageButton, a
 * ListView, a Button and a title TextView. Inflation and lookup follow the same path as
 * ActivityT2baseeditBinding. inflate feeds bind, which checks each id in order and then either
 * builds the instance or throws NullPointerException naming the first missing id.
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

public final class ActivityT2baseeditisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BeisBack;

  @NonNull
  public final ListView t2BeisListview;

  @NonNull
  public final Button t2BeisOk;

  @NonNull
  public final TextView t2BeisTitle;

  private ActivityT2baseeditisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BeisBack, @NonNull ListView t2BeisListview, @NonNull Button t2BeisOk,
      @NonNull TextView t2BeisTitle) {
    this.rootView = rootView;
    this.t2BeisBack = t2BeisBack;
    this.t2BeisListview = t2BeisListview;
    this.t2BeisOk = t2BeisOk;
    this.t2BeisTitle = t2BeisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseeditisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseeditisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_t2baseeditis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order back, listview, ok, title. If both t2_beis_ok and t2_beis_title are
   * absent, the message names t2_beis_ok.
   */
  @NonNull
  public static ActivityT2baseeditisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.t2_beis_back;
      ImageButton t2BeisBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BeisBack == null) {
        break missingId;
      }

      id = R.id.t2_beis_listview;
      ListView t2BeisListview = ViewBindings.findChildViewById(rootView, id);
      if (t2BeisListview == null) {
        break missingId;
      }

      id = R.id.t2_beis_ok;
      Button t2BeisOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BeisOk == null) {
        break missingId;
      }

      id = R.id.t2_beis_title;
      TextView t2BeisTitle = ViewBindings.findChildViewById(rootView, id);
      if (t2BeisTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityT2baseeditisBinding((LinearLayout) rootView, t2BeisBack, t2BeisListview,
          t2BeisOk, t2BeisTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
