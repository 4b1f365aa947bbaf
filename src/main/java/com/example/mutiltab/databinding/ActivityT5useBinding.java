/*
 * Binds the activity_t5use layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds eight views by id and hands them, with the root, to the private
 * constructor. Since bind is the only caller of that constructor, every returned binding has all
 * of its fields set. If any view is missing, bind throws instead of returning.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityT5useBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t5Back;

  @NonNull
  public final Spinner t5Date;

  @NonNull
  public final Button t5Fresh;

  @NonNull
  public final EditText t5Inval;

  @NonNull
  public final Spinner t5Item;

  @NonNull
  public final ListView t5Listview;

  @NonNull
  public final TextView t5Msg;

  @NonNull
  public final Spinner t5Pro;

  private ActivityT5useBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t5Back,
      @NonNull Spinner t5Date, @NonNull Button t5Fresh, @NonNull EditText t5Inval,
      @NonNull Spinner t5Item, @NonNull ListView t5Listview, @NonNull TextView t5Msg,
      @NonNull Spinner t5Pro) {
    this.rootView = rootView;
    this.t5Back = t5Back;
    this.t5Date = t5Date;
    this.t5Fresh = t5Fresh;
    this.t5Inval = t5Inval;
    this.t5Item = t5Item;
    this.t5Listview = t5Listview;
    this.t5Msg = t5Msg;
    this.t5Pro = t5Pro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT5useBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must place getRoot() itself, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT5useBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to it, while attaching is done by
    // hand below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_t5use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT5useBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, with id still set to the view that
    // was not found. For example, if t5_date is absent, t5Back has already been found but is
    // dropped, and the message names t5_date.
    missingId: {
      id = R.id.t5_back;
      // The element type is inferred from the assignment, so a view with this id of another class
      // throws ClassCastException here rather than yielding null.
      ImageButton t5Back = ViewBindings.findChildViewById(rootView, id);
      if (t5Back == null) {
        break missingId;
      }

      id = R.id.t5_date;
      Spinner t5Date = ViewBindings.findChildViewById(rootView, id);
      if (t5Date == null) {
        break missingId;
      }

      id = R.id.t5_fresh;
      Button t5Fresh = ViewBindings.findChildViewById(rootView, id);
      if (t5Fresh == null) {
        break missingId;
      }

      id = R.id.t5_inval;
      EditText t5Inval = ViewBindings.findChildViewById(rootView, id);
      if (t5Inval == null) {
        break missingId;
      }

      id = R.id.t5_item;
      Spinner t5Item = ViewBindings.findChildViewById(rootView, id);
      if (t5Item == null) {
        break missingId;
      }

      id = R.id.t5_listview;
      ListView t5Listview = ViewBindings.findChildViewById(rootView, id);
      if (t5Listview == null) {
        break missingId;
      }

      id = R.id.t5_msg;
      TextView t5Msg = ViewBindings.findChildViewById(rootView, id);
      if (t5Msg == null) {
        break missingId;
      }

      id = R.id.t5_pro;
      Spinner t5Pro = ViewBindings.findChildViewById(rootView, id);
      if (t5Pro == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException even
      // when all eight children were found.
      return new ActivityT5useBinding((LinearLayout) rootView, t5Back, t5Date, t5Fresh, t5Inval,
          t5Item, t5Listview, t5Msg, t5Pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
