/*
 * Binds the activity_t2basetour layout to typed references: one LinearLayout root and eight views
 * below it, namely a spinner, an edit box, a button, an image button and four text views. Both
 * inflate overloads end in bind, and bind can also be called on a root that was inflated
 * elsewhere. bind looks up every id in a fixed order and builds an instance only once all eight
 * are found, so code holding an instance can use each public field without null checks. Every
 * field is final and is set once, in the private constructor.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2basetourBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot hands back. bind casts the given view to LinearLayout,
   * so a root of any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t2TourAdded;

  @NonNull
  public final ImageButton t2TourBack;

  @NonNull
  public final TextView t2TourKhbh;

  @NonNull
  public final EditText t2TourLms;

  @NonNull
  public final TextView t2TourMnum;

  @NonNull
  public final TextView t2TourMsy;

  @NonNull
  public final Button t2TourOk;

  @NonNull
  public final Spinner t2TourTour;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null.
   */
  private ActivityT2basetourBinding(@NonNull LinearLayout rootView, @NonNull TextView t2TourAdded,
      @NonNull ImageButton t2TourBack, @NonNull TextView t2TourKhbh, @NonNull EditText t2TourLms,
      @NonNull TextView t2TourMnum, @NonNull TextView t2TourMsy, @NonNull Button t2TourOk,
      @NonNull Spinner t2TourTour) {
    this.rootView = rootView;
    this.t2TourAdded = t2TourAdded;
    this.t2TourBack = t2TourBack;
    this.t2TourKhbh = t2TourKhbh;
    this.t2TourLms = t2TourLms;
    this.t2TourMnum = t2TourMnum;
    this.t2TourMsy = t2TourMsy;
    this.t2TourOk = t2TourOk;
    this.t2TourTour = t2TourTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basetourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basetourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and is done by the addView below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t2basetour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basetourBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw. Control cannot
    // fall out of the block's end, because its last statement returns.
    missingId: {
      id = R.id.t2_tour_added;
      TextView t2TourAdded = ViewBindings.findChildViewById(rootView, id);
      if (t2TourAdded == null) {
        break missingId;
      }

      id = R.id.t2_tour_back;
      ImageButton t2TourBack = ViewBindings.findChildViewById(rootView, id);
      if (t2TourBack == null) {
        break missingId;
      }

      id = R.id.t2_tour_khbh;
      TextView t2TourKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2TourKhbh == null) {
        break missingId;
      }

      id = R.id.t2_tour_lms;
      EditText t2TourLms = ViewBindings.findChildViewById(rootView, id);
      if (t2TourLms == null) {
        break missingId;
      }

      id = R.id.t2_tour_mnum;
      TextView t2TourMnum = ViewBindings.findChildViewById(rootView, id);
      if (t2TourMnum == null) {
        break missingId;
      }

      id = R.id.t2_tour_msy;
      TextView t2TourMsy = ViewBindings.findChildViewById(rootView, id);
      if (t2TourMsy == null) {
        break missingId;
      }

      id = R.id.t2_tour_ok;
      Button t2TourOk = ViewBindings.findChildViewById(rootView, id);
      if (t2TourOk == null) {
        break missingId;
      }

      id = R.id.t2_tour_tour;
      Spinner t2TourTour = ViewBindings.findChildViewById(rootView, id);
      if (t2TourTour == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast is the one remaining way for bind
      // to fail.
      return new ActivityT2basetourBinding((LinearLayout) rootView, t2TourAdded, t2TourBack,
          t2TourKhbh, t2TourLms, t2TourMnum, t2TourMsy, t2TourOk, t2TourTour);
    }
    // Example: if t2_tour_lms is absent, id still holds R.id.t2_tour_lms after the fourth check,
    // and the message ends with that id's full resource name. The four views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
