/*
 * Gives typed access to the widgets of the activity_t3tour layout. Both inflate overloads create
 * the tree and hand its root to bind. bind looks up eight widgets by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one absent. The binding
 * holds references only; it reads or changes no widget state.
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

public final class ActivityT3tourBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once, after bind found it non-null; each widget field below follows the same rule.
   */
  @NonNull
  public final ImageButton t3TouBack;

  @NonNull
  public final ListView t3TouCuslv;

  @NonNull
  public final Button t3TouFresh;

  @NonNull
  public final EditText t3TouInval;

  @NonNull
  public final Spinner t3TouItem;

  @NonNull
  public final TextView t3TouMsg;

  @NonNull
  public final Button t3TouNew;

  @NonNull
  public final Spinner t3TouTour;

  /**
   * Private, so a binding can only come from bind with all views present.
   */
  private ActivityT3tourBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3TouBack,
      @NonNull ListView t3TouCuslv, @NonNull Button t3TouFresh, @NonNull EditText t3TouInval,
      @NonNull Spinner t3TouItem, @NonNull TextView t3TouMsg, @NonNull Button t3TouNew,
      @NonNull Spinner t3TouTour) {
    this.rootView = rootView;
    this.t3TouBack = t3TouBack;
    this.t3TouCuslv = t3TouCuslv;
    this.t3TouFresh = t3TouFresh;
    this.t3TouInval = t3TouInval;
    this.t3TouItem = t3TouItem;
    this.t3TouMsg = t3TouMsg;
    this.t3TouNew = t3TouNew;
    this.t3TouTour = t3TouTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3tourBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3tourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, which is what bind must
    // receive. A requested attach is done by the addView below, which throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_t3tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3tourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.t3_tou_back;
      ImageButton t3TouBack = ViewBindings.findChildViewById(rootView, id);
      if (t3TouBack == null) {
        break missingId;
      }

      id = R.id.t3_tou_cuslv;
      ListView t3TouCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3TouCuslv == null) {
        break missingId;
      }

      id = R.id.t3_tou_fresh;
      Button t3TouFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3TouFresh == null) {
        break missingId;
      }

      id = R.id.t3_tou_inval;
      EditText t3TouInval = ViewBindings.findChildViewById(rootView, id);
      if (t3TouInval == null) {
        break missingId;
      }

      id = R.id.t3_tou_item;
      Spinner t3TouItem = ViewBindings.findChildViewById(rootView, id);
      if (t3TouItem == null) {
        break missingId;
      }

      id = R.id.t3_tou_msg;
      TextView t3TouMsg = ViewBindings.findChildViewById(rootView, id);
      if (t3TouMsg == null) {
        break missingId;
      }

      id = R.id.t3_tou_new;
      Button t3TouNew = ViewBindings.findChildViewById(rootView, id);
      if (t3TouNew == null) {
        break missingId;
      }

      id = R.id.t3_tou_tour;
      Spinner t3TouTour = ViewBindings.findChildViewById(rootView, id);
      if (t3TouTour == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityT3tourBinding((LinearLayout) rootView, t3TouBack, t3TouCuslv, t3TouFresh,
          t3TouInval, t3TouItem, t3TouMsg, t3TouNew, t3TouTour);
    }
    // For example, if t3_tou_inval is missing, the first three lookups pass, id is
    // R.id.t3_tou_inval at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
