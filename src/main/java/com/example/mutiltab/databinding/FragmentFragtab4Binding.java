/*
 * Holds typed references to the views of the fragment_fragtab4 layout: a LinearLayout root with
 * two Spinners, a ListView, a TextView and four Buttons. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind finds every child by id before the private constructor runs, so a built instance never
 * holds a null view.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class FragmentFragtab4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner t3Date;

  @NonNull
  public final Spinner t3Hsta;

  @NonNull
  public final ListView t3Listview;

  @NonNull
  public final TextView t3Msg;

  @NonNull
  public final Button t3Refresh;

  @NonNull
  public final Button t3Scaned;

  @NonNull
  public final Button t3Scanset;

  @NonNull
  public final Button t3Tour;

  private FragmentFragtab4Binding(@NonNull LinearLayout rootView, @NonNull Spinner t3Date,
      @NonNull Spinner t3Hsta, @NonNull ListView t3Listview, @NonNull TextView t3Msg,
      @NonNull Button t3Refresh, @NonNull Button t3Scaned, @NonNull Button t3Scanset,
      @NonNull Button t3Tour) {
    this.rootView = rootView;
    this.t3Date = t3Date;
    this.t3Hsta = t3Hsta;
    this.t3Listview = t3Listview;
    this.t3Msg = t3Msg;
    this.t3Refresh = t3Refresh;
    this.t3Scaned = t3Scaned;
    this.t3Scanset = t3Scanset;
    this.t3Tour = t3Tour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragtab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragtab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root while still
    // using parent, if any, to build layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_fragtab4, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragtab4Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if t3_hsta is absent, id is R.id.t3_hsta when the error path below runs.
    missingId: {
      id = R.id.t3_date;
      Spinner t3Date = ViewBindings.findChildViewById(rootView, id);
      if (t3Date == null) {
        break missingId;
      }

      id = R.id.t3_hsta;
      Spinner t3Hsta = ViewBindings.findChildViewById(rootView, id);
      if (t3Hsta == null) {
        break missingId;
      }

      id = R.id.t3_listview;
      ListView t3Listview = ViewBindings.findChildViewById(rootView, id);
      if (t3Listview == null) {
        break missingId;
      }

      id = R.id.t3_msg;
      TextView t3Msg = ViewBindings.findChildViewById(rootView, id);
      if (t3Msg == null) {
        break missingId;
      }

      id = R.id.t3_refresh;
      Button t3Refresh = ViewBindings.findChildViewById(rootView, id);
      if (t3Refresh == null) {
        break missingId;
      }

      id = R.id.t3_scaned;
      Button t3Scaned = ViewBindings.findChildViewById(rootView, id);
      if (t3Scaned == null) {
        break missingId;
      }

      id = R.id.t3_scanset;
      Button t3Scanset = ViewBindings.findChildViewById(rootView, id);
      if (t3Scanset == null) {
        break missingId;
      }

      id = R.id.t3_tour;
      Button t3Tour = ViewBindings.findChildViewById(rootView, id);
      if (t3Tour == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentFragtab4Binding((LinearLayout) rootView, t3Date, t3Hsta, t3Listview, t3Msg,
          t3Refresh, t3Scaned, t3Scanset, t3Tour);
    }
    // getResourceName yields a package:type/entry string such as com.example.mutiltab:id/t3_msg,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
