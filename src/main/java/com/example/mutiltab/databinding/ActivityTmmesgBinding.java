/*
 * Binds the activity_tmmesg layout, a LinearLayout root with a back image button, a plain button
 * and a list, to typed fields. inflate produces the tree and forwards it to bind. bind resolves
 * the three children in the order back, fresh, list, and builds the holder only when none are
 * missing.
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

@SuppressWarnings("unused")
public final class ActivityTmmesgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is an ImageButton, while tmFresh below is a plain Button, so the two need
   * different widget APIs.
   */
  @NonNull
  public final ImageButton tmBack;

  @NonNull
  public final Button tmFresh;

  @NonNull
  public final ListView tmListview;

  private ActivityTmmesgBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tmBack,
      @NonNull Button tmFresh, @NonNull ListView tmListview) {
    this.rootView = rootView;
    this.tmBack = tmBack;
    this.tmFresh = tmFresh;
    this.tmListview = tmListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmmesgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmmesgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater does not attach, so the layout root is what gets bound. On request addView
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tmmesg, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmmesgBinding bind(@NonNull View rootView) {
    ImageButton tmBack;
    Button tmFresh;
    ListView tmListview;
    int id;
    // The break leaves id set to the first view that was not found; if tm_back exists but tm_fresh
    // does not, the message names tm_fresh and tm_listview is never looked up.
    missingId: {
      id = R.id.tm_back;
      tmBack = ViewBindings.findChildViewById(rootView, id);
     if (tmBack == null) {
        break missingId;
      }

      id = R.id.tm_fresh;
      tmFresh = ViewBindings.findChildViewById(rootView, id);
     if (tmFresh == null) {
        break missingId;
      }

      id = R.id.tm_listview;
      tmListview = ViewBindings.findChildViewById(rootView, id);
     if (tmListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityTmmesgBinding((LinearLayout) rootView, tmBack, tmFresh, tmListview);
    }
    // getResourceName converts the failing id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
