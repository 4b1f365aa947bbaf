/*
 * Binds the activity_t6cash layout, whose nine looked-up views are four Spinners, two Buttons, and
 * one each of ImageButton, ListView and TextView. Either inflate overload builds the tree from the
 * resource and hands the root to bind. bind resolves each view under that root, in field-name
 * order, and stores them through the private constructor. Code that holds a binding can therefore
 * use every field without null checks, because a missing view makes bind throw before any instance
 * exists.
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

public final class ActivityT6cashBinding implements ViewBinding {
  /**
   * Set only in the constructor and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6Back;

  @NonNull
  public final Spinner t6Chk;

  @NonNull
  public final Spinner t6Date;

  @NonNull
  public final Button t6Fresh;

  @NonNull
  public final ListView t6Listview;

  @NonNull
  public final TextView t6Msg;

  @NonNull
  public final Button t6Ok;

  @NonNull
  public final Spinner t6Self;

  @NonNull
  public final Spinner t6Type;

  private ActivityT6cashBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6Back,
      @NonNull Spinner t6Chk, @NonNull Spinner t6Date, @NonNull Button t6Fresh,
      @NonNull ListView t6Listview, @NonNull TextView t6Msg, @NonNull Button t6Ok,
      @NonNull Spinner t6Self, @NonNull Spinner t6Type) {
    this.rootView = rootView;
    this.t6Back = t6Back;
    this.t6Chk = t6Chk;
    this.t6Date = t6Date;
    this.t6Fresh = t6Fresh;
    this.t6Listview = t6Listview;
    this.t6Msg = t6Msg;
    this.t6Ok = t6Ok;
    this.t6Self = t6Self;
    this.t6Type = t6Type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6cashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so layout params from a parent
    // are not applied to the root at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6cashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t6cash, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6cashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run from t6_back to t6_type. The first one that returns null breaks out here, and
    // any later ids are never checked.
    missingId: {
      id = R.id.t6_back;
      ImageButton t6Back = ViewBindings.findChildViewById(rootView, id);
      if (t6Back == null) {
        break missingId;
      }

      id = R.id.t6_chk;
      Spinner t6Chk = ViewBindings.findChildViewById(rootView, id);
      if (t6Chk == null) {
        break missingId;
      }

      id = R.id.t6_date;
      Spinner t6Date = ViewBindings.findChildViewById(rootView, id);
      if (t6Date == null) {
        break missingId;
      }

      id = R.id.t6_fresh;
      Button t6Fresh = ViewBindings.findChildViewById(rootView, id);
      if (t6Fresh == null) {
        break missingId;
      }

      id = R.id.t6_listview;
      ListView t6Listview = ViewBindings.findChildViewById(rootView, id);
      if (t6Listview == null) {
        break missingId;
      }

      id = R.id.t6_msg;
      TextView t6Msg = ViewBindings.findChildViewById(rootView, id);
      if (t6Msg == null) {
        break missingId;
      }

      id = R.id.t6_ok;
      Button t6Ok = ViewBindings.findChildViewById(rootView, id);
      if (t6Ok == null) {
        break missingId;
      }

      id = R.id.t6_self;
      Spinner t6Self = ViewBindings.findChildViewById(rootView, id);
      if (t6Self == null) {
        break missingId;
      }

      id = R.id.t6_type;
      Spinner t6Type = ViewBindings.findChildViewById(rootView, id);
      if (t6Type == null) {
        break missingId;
      }

      // Nine views plus the root go to the constructor in the same order as the fields are
      // declared.
      return new ActivityT6cashBinding((LinearLayout) rootView, t6Back, t6Chk, t6Date, t6Fresh,
          t6Listview, t6Msg, t6Ok, t6Self, t6Type);
    }
    // Reached only through a break, so id always names a view that was not found rather than one
    // from a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
