/*
 * Keeps typed references to the widgets of the activity_t3actzpro layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eleven child widgets by ID and
 * creates an instance only if all of them are found; otherwise it throws. Callers that inflated
 * the layout themselves can call bind directly. All fields are final, so an instance stays tied to
 * one view tree.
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

public final class ActivityT3actzproBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each widget field below is set once from its lookup in bind. bind checks every lookup for null
   * first, so no field is null on an instance.
   */
  @NonNull
  public final ImageButton t3AzBack;

  @NonNull
  public final Spinner t3AzCl;

  @NonNull
  public final ListView t3AzCuslv;

  @NonNull
  public final Spinner t3AzDs;

  @NonNull
  public final Button t3AzFresh;

  @NonNull
  public final TextView t3AzKhbh;

  @NonNull
  public final CheckBox t3AzLsel;

  @NonNull
  public final EditText t3AzNum;

  @NonNull
  public final Button t3AzOk;

  @NonNull
  public final Spinner t3AzPg;

  @NonNull
  public final Spinner t3AzZpro;

  /**
   * Private, so instances come only from bind and its checks.
   */
  private ActivityT3actzproBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3AzBack,
      @NonNull Spinner t3AzCl, @NonNull ListView t3AzCuslv, @NonNull Spinner t3AzDs,
      @NonNull Button t3AzFresh, @NonNull TextView t3AzKhbh, @NonNull CheckBox t3AzLsel,
      @NonNull EditText t3AzNum, @NonNull Button t3AzOk, @NonNull Spinner t3AzPg,
      @NonNull Spinner t3AzZpro) {
    this.rootView = rootView;
    this.t3AzBack = t3AzBack;
    this.t3AzCl = t3AzCl;
    this.t3AzCuslv = t3AzCuslv;
    this.t3AzDs = t3AzDs;
    this.t3AzFresh = t3AzFresh;
    this.t3AzKhbh = t3AzKhbh;
    this.t3AzLsel = t3AzLsel;
    this.t3AzNum = t3AzNum;
    this.t3AzOk = t3AzOk;
    this.t3AzPg = t3AzPg;
    this.t3AzZpro = t3AzZpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3actzproBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree comes back detached, and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3actzproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so the view returned here is the layout's own root.
    View root = inflater.inflate(R.layout.activity_t3actzpro, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3actzproBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before every lookup, so after a break it still holds the first ID not found, and
    // the views after it are not looked up.
    missingId: {
      id = R.id.t3_az_back;
      ImageButton t3AzBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AzBack == null) {
        break missingId;
      }

      id = R.id.t3_az_cl;
      Spinner t3AzCl = ViewBindings.findChildViewById(rootView, id);
      if (t3AzCl == null) {
        break missingId;
      }

      id = R.id.t3_az_cuslv;
      ListView t3AzCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3AzCuslv == null) {
        break missingId;
      }

      id = R.id.t3_az_ds;
      Spinner t3AzDs = ViewBindings.findChildViewById(rootView, id);
      if (t3AzDs == null) {
        break missingId;
      }

      id = R.id.t3_az_fresh;
      Button t3AzFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3AzFresh == null) {
        break missingId;
      }

      id = R.id.t3_az_khbh;
      TextView t3AzKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AzKhbh == null) {
        break missingId;
      }

      id = R.id.t3_az_lsel;
      CheckBox t3AzLsel = ViewBindings.findChildViewById(rootView, id);
      if (t3AzLsel == null) {
        break missingId;
      }

      id = R.id.t3_az_num;
      EditText t3AzNum = ViewBindings.findChildViewById(rootView, id);
      if (t3AzNum == null) {
        break missingId;
      }

      id = R.id.t3_az_ok;
      Button t3AzOk = ViewBindings.findChildViewById(rootView, id);
      if (t3AzOk == null) {
        break missingId;
      }

      id = R.id.t3_az_pg;
      Spinner t3AzPg = ViewBindings.findChildViewById(rootView, id);
      if (t3AzPg == null) {
        break missingId;
      }

      id = R.id.t3_az_zpro;
      Spinner t3AzZpro = ViewBindings.findChildViewById(rootView, id);
      if (t3AzZpro == null) {
        break missingId;
      }

      return new ActivityT3actzproBinding((LinearLayout) rootView, t3AzBack, t3AzCl, t3AzCuslv,
          t3AzDs, t3AzFresh, t3AzKhbh, t3AzLsel, t3AzNum, t3AzOk, t3AzPg, t3AzZpro);
    }
    // getResourceName gives the "package:id/name" form. For example, if the back and cl views
    // exist but t3_az_cuslv does not, id was last set to R.id.t3_az_cuslv and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
