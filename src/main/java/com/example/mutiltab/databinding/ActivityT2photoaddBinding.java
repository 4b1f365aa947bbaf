/*
 * Gives typed access to the activity_t2photoadd layout: a back image button, an image view and two
 * plain buttons under a LinearLayout root. Callers either inflate the layout here or pass an
 * existing root to bind. Both paths end in bind, which resolves the four children and builds the
 * instance only when every one is found.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2photoaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2PtaBack;

  @NonNull
  public final ImageView t2PtaImage;

  @NonNull
  public final Button t2PtaPut;

  @NonNull
  public final Button t2PtaQuery;

  private ActivityT2photoaddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2PtaBack, @NonNull ImageView t2PtaImage, @NonNull Button t2PtaPut,
      @NonNull Button t2PtaQuery) {
    this.rootView = rootView;
    this.t2PtaBack = t2PtaBack;
    this.t2PtaImage = t2PtaImage;
    this.t2PtaPut = t2PtaPut;
    this.t2PtaQuery = t2PtaQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2photoaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2photoaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t2photoadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2photoaddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null. If the image view is absent,
      // the back button is found, id is left holding R.id.t2_pta_image when the block breaks, the
      // exception names that ID, and the two buttons are never searched for.
      id = R.id.t2_pta_back;
      ImageButton t2PtaBack = ViewBindings.findChildViewById(rootView, id);
      if (t2PtaBack == null) {
        break missingId;
      }

      id = R.id.t2_pta_image;
      ImageView t2PtaImage = ViewBindings.findChildViewById(rootView, id);
      if (t2PtaImage == null) {
        break missingId;
      }

      id = R.id.t2_pta_put;
      Button t2PtaPut = ViewBindings.findChildViewById(rootView, id);
      if (t2PtaPut == null) {
        break missingId;
      }

      id = R.id.t2_pta_query;
      Button t2PtaQuery = ViewBindings.findChildViewById(rootView, id);
      if (t2PtaQuery == null) {
        break missingId;
      }

      return new ActivityT2photoaddBinding((LinearLayout) rootView, t2PtaBack, t2PtaImage, t2PtaPut,
          t2PtaQuery);
    }
    // getResourceName turns the integer in id into its package:type/entry name, so the message
    // shows the layout's ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
