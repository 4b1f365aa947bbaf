/*
 * Binds the nine views of the activity_t2basepub layout, including a CheckBox, a ListView, a
 * Spinner, an EditText and two Buttons, to public final fields. Inflation and binding are split:
 * each inflate overload builds the view tree and delegates to bind, and bind may also be called on
 * a tree inflated elsewhere. bind checks all nine IDs before constructing, so an instance is never
 * created with a missing view.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityT2basepubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BpuBack;

  @NonNull
  public final CheckBox t2BpuChk;

  @NonNull
  public final ListView t2BpuCuslv;

  @NonNull
  public final EditText t2BpuInval;

  @NonNull
  public final Spinner t2BpuItem;

  @NonNull
  public final Button t2BpuLink;

  @NonNull
  public final TextView t2BpuLphone;

  @NonNull
  public final TextView t2BpuMsg;

  @NonNull
  public final Button t2BpuSearch;

  /**
   * Stores the views exactly as bind found them; being private, it cannot be reached with
   * unchecked arguments.
   */
  private ActivityT2basepubBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2BpuBack,
      @NonNull CheckBox t2BpuChk, @NonNull ListView t2BpuCuslv, @NonNull EditText t2BpuInval,
      @NonNull Spinner t2BpuItem, @NonNull Button t2BpuLink, @NonNull TextView t2BpuLphone,
      @NonNull TextView t2BpuMsg, @NonNull Button t2BpuSearch) {
    this.rootView = rootView;
    this.t2BpuBack = t2BpuBack;
    this.t2BpuChk = t2BpuChk;
    this.t2BpuCuslv = t2BpuCuslv;
    this.t2BpuInval = t2BpuInval;
    this.t2BpuItem = t2BpuItem;
    this.t2BpuLink = t2BpuLink;
    this.t2BpuLphone = t2BpuLphone;
    this.t2BpuMsg = t2BpuMsg;
    this.t2BpuSearch = t2BpuSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basepubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basepubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with a non-null parent, the root
    // still takes that parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_t2basepub, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basepubBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Lookups run in the order the fields are declared and the first miss leaves the block. So of
    // several missing views only the earliest is reported, for example t2_bpu_back ahead of
    // t2_bpu_search.
    missingId: {
      id = R.id.t2_bpu_back;
      ImageButton t2BpuBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuBack == null) {
        break missingId;
      }

      id = R.id.t2_bpu_chk;
      CheckBox t2BpuChk = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuChk == null) {
        break missingId;
      }

      id = R.id.t2_bpu_cuslv;
      ListView t2BpuCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuCuslv == null) {
        break missingId;
      }

      id = R.id.t2_bpu_inval;
      EditText t2BpuInval = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuInval == null) {
        break missingId;
      }

      id = R.id.t2_bpu_item;
      Spinner t2BpuItem = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuItem == null) {
        break missingId;
      }

      id = R.id.t2_bpu_link;
      Button t2BpuLink = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuLink == null) {
        break missingId;
      }

      id = R.id.t2_bpu_lphone;
      TextView t2BpuLphone = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuLphone == null) {
        break missingId;
      }

      id = R.id.t2_bpu_msg;
      TextView t2BpuMsg = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuMsg == null) {
        break missingId;
      }

      id = R.id.t2_bpu_search;
      Button t2BpuSearch = ViewBindings.findChildViewById(rootView, id);
      if (t2BpuSearch == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new ActivityT2basepubBinding((LinearLayout) rootView, t2BpuBack, t2BpuChk, t2BpuCuslv,
          t2BpuInval, t2BpuItem, t2BpuLink, t2BpuLphone, t2BpuMsg, t2BpuSearch);
    }
    // Uses the ID's resource name rather than its int value, so the exception points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
