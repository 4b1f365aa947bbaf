/*
 * Gathers typed, final references to the thirteen child views of a LinearLayout-rooted screen,
 * including five EditTexts and two Spinners, so callers can read inputs and wire buttons without
 * looking up ids. Inflation through either inflate overload ends in bind, and bind can also wrap a
 * root inflated elsewhere. bind resolves the views one by one and returns an instance only when
 * all are present; otherwise it throws, so no field of a built instance is null.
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

/**
 * The fields are final, but the view objects they point to stay mutable, so text and listeners are
 * set through them directly.
 */
public final class ActivityT3tournewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t3TnewAdded;

  @NonNull
  public final ImageButton t3TnewBack;

  @NonNull
  public final EditText t3TnewCard;

  @NonNull
  public final EditText t3TnewEkey;

  @NonNull
  public final Button t3TnewFresh;

  @NonNull
  public final Spinner t3TnewKhbh;

  @NonNull
  public final EditText t3TnewLms;

  @NonNull
  public final TextView t3TnewMnum;

  @NonNull
  public final TextView t3TnewMsy;

  @NonNull
  public final EditText t3TnewName;

  @NonNull
  public final Button t3TnewOk;

  @NonNull
  public final EditText t3TnewPhone;

  @NonNull
  public final Spinner t3TnewTour;

  /**
   * Reachable only through bind, which supplies arguments it has already checked for null.
   */
  private ActivityT3tournewBinding(@NonNull LinearLayout rootView, @NonNull TextView t3TnewAdded,
      @NonNull ImageButton t3TnewBack, @NonNull EditText t3TnewCard, @NonNull EditText t3TnewEkey,
      @NonNull Button t3TnewFresh, @NonNull Spinner t3TnewKhbh, @NonNull EditText t3TnewLms,
      @NonNull TextView t3TnewMnum, @NonNull TextView t3TnewMsy, @NonNull EditText t3TnewName,
      @NonNull Button t3TnewOk, @NonNull EditText t3TnewPhone, @NonNull Spinner t3TnewTour) {
    this.rootView = rootView;
    this.t3TnewAdded = t3TnewAdded;
    this.t3TnewBack = t3TnewBack;
    this.t3TnewCard = t3TnewCard;
    this.t3TnewEkey = t3TnewEkey;
    this.t3TnewFresh = t3TnewFresh;
    this.t3TnewKhbh = t3TnewKhbh;
    this.t3TnewLms = t3TnewLms;
    this.t3TnewMnum = t3TnewMnum;
    this.t3TnewMsy = t3TnewMsy;
    this.t3TnewName = t3TnewName;
    this.t3TnewOk = t3TnewOk;
    this.t3TnewPhone = t3TnewPhone;
    this.t3TnewTour = t3TnewTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3tournewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflation with no parent; the root then carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3tournewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even for attaching calls, since an attaching inflate would return the
    // parent rather than the layout root that bind must receive; addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.activity_t3tournew, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3tournewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any null lookup jumps past the return to the throw at the end, so reaching that code means
    // id names the view that was missing.
    missingId: {
      id = R.id.t3_tnew_added;
      TextView t3TnewAdded = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewAdded == null) {
        break missingId;
      }

      id = R.id.t3_tnew_back;
      ImageButton t3TnewBack = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewBack == null) {
        break missingId;
      }

      id = R.id.t3_tnew_card;
      EditText t3TnewCard = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewCard == null) {
        break missingId;
      }

      id = R.id.t3_tnew_ekey;
      EditText t3TnewEkey = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewEkey == null) {
        break missingId;
      }

      id = R.id.t3_tnew_fresh;
      Button t3TnewFresh = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewFresh == null) {
        break missingId;
      }

      id = R.id.t3_tnew_khbh;
      // Generic lookup: the found view is cast to Spinner on assignment, so a differently typed
      // view with this id throws ClassCastException instead of breaking out.
      Spinner t3TnewKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewKhbh == null) {
        break missingId;
      }

      id = R.id.t3_tnew_lms;
      EditText t3TnewLms = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewLms == null) {
        break missingId;
      }

      id = R.id.t3_tnew_mnum;
      TextView t3TnewMnum = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewMnum == null) {
        break missingId;
      }

      id = R.id.t3_tnew_msy;
      TextView t3TnewMsy = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewMsy == null) {
        break missingId;
      }

      id = R.id.t3_tnew_name;
      EditText t3TnewName = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewName == null) {
        break missingId;
      }

      id = R.id.t3_tnew_ok;
      Button t3TnewOk = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewOk == null) {
        break missingId;
      }

      id = R.id.t3_tnew_phone;
      EditText t3TnewPhone = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewPhone == null) {
        break missingId;
      }

      id = R.id.t3_tnew_tour;
      Spinner t3TnewTour = ViewBindings.findChildViewById(rootView, id);
      if (t3TnewTour == null) {
        break missingId;
      }

      // Several arguments share a type, so a swapped order would still compile and bind the wrong
      // views; keep this aligned with the constructor's parameters. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityT3tournewBinding((LinearLayout) rootView, t3TnewAdded, t3TnewBack,
          t3TnewCard, t3TnewEkey, t3TnewFresh, t3TnewKhbh, t3TnewLms, t3TnewMnum, t3TnewMsy,
          t3TnewName, t3TnewOk, t3TnewPhone, t3TnewTour);
    }
    // getResourceName yields a package:type/entry string. Example: if added and back are found but
    // the card lookup fails, the message ends with com.example.mutiltab:id/t3_tnew_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
