/*
 * Gives typed access to the eight widgets of the activity_t3actzprolist layout. The inflate
 * overloads create the tree and call bind. bind looks each widget up by ID in a fixed order and
 * either returns a fully filled instance or throws, naming the first missing ID. Nothing is looked
 * up again after construction, so the fields keep pointing at the views of that one tree.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityT3actzprolistBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns this same instance every time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, after bind has checked that it is not null; the same holds for
   * every widget field below.
   */
  @NonNull
  public final ImageButton t3AzlBack;

  @NonNull
  public final ListView t3AzlCuslv;

  @NonNull
  public final Spinner t3AzlDate;

  @NonNull
  public final Button t3AzlFresh;

  @NonNull
  public final TextView t3AzlKhbh;

  @NonNull
  public final CheckBox t3AzlLsel;

  @NonNull
  public final Button t3AzlOk;

  @NonNull
  public final Spinner t3AzlZpro;

  private ActivityT3actzprolistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3AzlBack, @NonNull ListView t3AzlCuslv, @NonNull Spinner t3AzlDate,
      @NonNull Button t3AzlFresh, @NonNull TextView t3AzlKhbh, @NonNull CheckBox t3AzlLsel,
      @NonNull Button t3AzlOk, @NonNull Spinner t3AzlZpro) {
    this.rootView = rootView;
    this.t3AzlBack = t3AzlBack;
    this.t3AzlCuslv = t3AzlCuslv;
    this.t3AzlDate = t3AzlDate;
    this.t3AzlFresh = t3AzlFresh;
    this.t3AzlKhbh = t3AzlKhbh;
    this.t3AzlLsel = t3AzlLsel;
    this.t3AzlOk = t3AzlOk;
    this.t3AzlZpro = t3AzlZpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3actzprolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree stays detached, and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3actzprolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent.
    // When attachToParent is true, the root is added by hand just after.
    View root = inflater.inflate(R.layout.activity_t3actzprolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3actzprolistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.t3_azl_back;
      ImageButton t3AzlBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlBack == null) {
        break missingId;
      }

      id = R.id.t3_azl_cuslv;
      ListView t3AzlCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlCuslv == null) {
        break missingId;
      }

      id = R.id.t3_azl_date;
      Spinner t3AzlDate = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlDate == null) {
        break missingId;
      }

      id = R.id.t3_azl_fresh;
      Button t3AzlFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlFresh == null) {
        break missingId;
      }

      id = R.id.t3_azl_khbh;
      TextView t3AzlKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlKhbh == null) {
        break missingId;
      }

      id = R.id.t3_azl_lsel;
      CheckBox t3AzlLsel = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlLsel == null) {
        break missingId;
      }

      id = R.id.t3_azl_ok;
      Button t3AzlOk = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlOk == null) {
        break missingId;
      }

      id = R.id.t3_azl_zpro;
      Spinner t3AzlZpro = ViewBindings.findChildViewById(rootView, id);
      if (t3AzlZpro == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view. A root that is not a LinearLayout
      // makes the cast throw ClassCastException.
      return new ActivityT3actzprolistBinding((LinearLayout) rootView, t3AzlBack, t3AzlCuslv,
          t3AzlDate, t3AzlFresh, t3AzlKhbh, t3AzlLsel, t3AzlOk, t3AzlZpro);
    }
    // For example, if only t3_azl_zpro is absent, the first seven lookups pass, id ends as
    // R.id.t3_azl_zpro, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
