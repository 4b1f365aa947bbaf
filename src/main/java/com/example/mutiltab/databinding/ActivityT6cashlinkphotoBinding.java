/*
 * Gives typed access to the views of the activity_t6cashlinkphoto layout: an ImageButton, two
 * TextViews, an ImageView and two Buttons under a LinearLayout root. inflate creates the tree and
 * hands it to bind, and bind can also take a tree inflated elsewhere. The six lookups run in a
 * fixed order and the binding is built only when all succeed; otherwise bind throws, naming the
 * first id it could not find.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6cashlinkphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6ClpBack;

  @NonNull
  public final TextView t6ClpCtitle;

  @NonNull
  public final TextView t6ClpCtype;

  @NonNull
  public final ImageView t6ClpImage;

  @NonNull
  public final Button t6ClpPut;

  @NonNull
  public final Button t6ClpQuery;

  private ActivityT6cashlinkphotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6ClpBack, @NonNull TextView t6ClpCtitle, @NonNull TextView t6ClpCtype,
      @NonNull ImageView t6ClpImage, @NonNull Button t6ClpPut, @NonNull Button t6ClpQuery) {
    this.rootView = rootView;
    this.t6ClpBack = t6ClpBack;
    this.t6ClpCtitle = t6ClpCtitle;
    this.t6ClpCtype = t6ClpCtype;
    this.t6ClpImage = t6ClpImage;
    this.t6ClpPut = t6ClpPut;
    this.t6ClpQuery = t6ClpQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashlinkphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashlinkphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and addView does the attaching, so the value handed to bind
    // is the inflated root, not parent; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_t6cashlinkphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashlinkphotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_clp_back;
      ImageButton t6ClpBack = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpBack == null) {
        break missingId;
      }

      id = R.id.t6_clp_ctitle;
      TextView t6ClpCtitle = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpCtitle == null) {
        break missingId;
      }

      id = R.id.t6_clp_ctype;
      TextView t6ClpCtype = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpCtype == null) {
        break missingId;
      }

      id = R.id.t6_clp_image;
      // A view under t6_clp_image of any type other than ImageView makes this assignment throw
      // ClassCastException; only a null result leads to the break.
      ImageView t6ClpImage = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpImage == null) {
        break missingId;
      }

      id = R.id.t6_clp_put;
      Button t6ClpPut = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpPut == null) {
        break missingId;
      }

      id = R.id.t6_clp_query;
      Button t6ClpQuery = ViewBindings.findChildViewById(rootView, id);
      if (t6ClpQuery == null) {
        break missingId;
      }

      return new ActivityT6cashlinkphotoBinding((LinearLayout) rootView, t6ClpBack, t6ClpCtitle,
          t6ClpCtype, t6ClpImage, t6ClpPut, t6ClpQuery);
    }
    // Runs only after a break, never after the return above, so id here is always one of the six
    // lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
