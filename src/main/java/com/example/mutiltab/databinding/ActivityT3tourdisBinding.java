/*
 * Collects typed, final references to the fourteen child views of one LinearLayout-rooted screen
 * so callers can reach them without their own id lookups. Both inflate overloads build the view
 * tree and hand its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind finds each view in a fixed order and either returns a fully populated instance
 * or throws, so every field of an existing instance is non-null. Instances hold no other state,
 * and the references never change after construction.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3tourdisBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so the root is reached through the ViewBinding
   * interface, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3TdisBack;

  @NonNull
  public final Button t3TdisBesign;

  @NonNull
  public final TextView t3TdisCdate;

  @NonNull
  public final Button t3TdisChk;

  @NonNull
  public final TextView t3TdisKhbh;

  @NonNull
  public final LinearLayout t3TdisLesign;

  @NonNull
  public final TextView t3TdisLms;

  @NonNull
  public final TextView t3TdisMbol;

  @NonNull
  public final Button t3TdisMok;

  @NonNull
  public final TextView t3TdisName;

  @NonNull
  public final TextView t3TdisPhone;

  @NonNull
  public final TextView t3TdisTesign;

  @NonNull
  public final TextView t3TdisTour;

  @NonNull
  public final TextView t3TdisType;

  /**
   * Private, so instances come only from bind after every view has been found; this keeps the
   * non-null guarantee on all fields.
   */
  private ActivityT3tourdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t3TdisBack,
      @NonNull Button t3TdisBesign, @NonNull TextView t3TdisCdate, @NonNull Button t3TdisChk,
      @NonNull TextView t3TdisKhbh, @NonNull LinearLayout t3TdisLesign,
      @NonNull TextView t3TdisLms, @NonNull TextView t3TdisMbol, @NonNull Button t3TdisMok,
      @NonNull TextView t3TdisName, @NonNull TextView t3TdisPhone, @NonNull TextView t3TdisTesign,
      @NonNull TextView t3TdisTour, @NonNull TextView t3TdisType) {
    this.rootView = rootView;
    this.t3TdisBack = t3TdisBack;
    this.t3TdisBesign = t3TdisBesign;
    this.t3TdisCdate = t3TdisCdate;
    this.t3TdisChk = t3TdisChk;
    this.t3TdisKhbh = t3TdisKhbh;
    this.t3TdisLesign = t3TdisLesign;
    this.t3TdisLms = t3TdisLms;
    this.t3TdisMbol = t3TdisMbol;
    this.t3TdisMok = t3TdisMok;
    this.t3TdisName = t3TdisName;
    this.t3TdisPhone = t3TdisPhone;
    this.t3TdisTesign = t3TdisTesign;
    this.t3TdisTour = t3TdisTour;
    this.t3TdisType = t3TdisType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3tourdisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container;
    // the caller must place getRoot() into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3tourdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false because an attaching LayoutInflater.inflate returns the
    // parent instead of the layout's root, and bind needs the root. A given parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_t3tourdis, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3tourdisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and success returns
    // from inside, so code past the block runs only when a view is missing.
    missingId: {
      id = R.id.t3_tdis_back;
      // Searches rootView's descendants. The result is cast to the variable's type, so a view with
      // this id but another class throws ClassCastException rather than reaching the break.
      ImageButton t3TdisBack = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisBack == null) {
        break missingId;
      }

      id = R.id.t3_tdis_besign;
      Button t3TdisBesign = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisBesign == null) {
        break missingId;
      }

      id = R.id.t3_tdis_cdate;
      TextView t3TdisCdate = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisCdate == null) {
        break missingId;
      }

      id = R.id.t3_tdis_chk;
      Button t3TdisChk = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisChk == null) {
        break missingId;
      }

      id = R.id.t3_tdis_khbh;
      TextView t3TdisKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisKhbh == null) {
        break missingId;
      }

      id = R.id.t3_tdis_lesign;
      LinearLayout t3TdisLesign = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisLesign == null) {
        break missingId;
      }

      id = R.id.t3_tdis_lms;
      TextView t3TdisLms = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisLms == null) {
        break missingId;
      }

      id = R.id.t3_tdis_mbol;
      TextView t3TdisMbol = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisMbol == null) {
        break missingId;
      }

      id = R.id.t3_tdis_mok;
      Button t3TdisMok = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisMok == null) {
        break missingId;
      }

      id = R.id.t3_tdis_name;
      TextView t3TdisName = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisName == null) {
        break missingId;
      }

      id = R.id.t3_tdis_phone;
      TextView t3TdisPhone = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisPhone == null) {
        break missingId;
      }

      id = R.id.t3_tdis_tesign;
      TextView t3TdisTesign = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisTesign == null) {
        break missingId;
      }

      id = R.id.t3_tdis_tour;
      TextView t3TdisTour = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisTour == null) {
        break missingId;
      }

      id = R.id.t3_tdis_type;
      TextView t3TdisType = ViewBindings.findChildViewById(rootView, id);
      if (t3TdisType == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityT3tourdisBinding((LinearLayout) rootView, t3TdisBack, t3TdisBesign,
          t3TdisCdate, t3TdisChk, t3TdisKhbh, t3TdisLesign, t3TdisLms, t3TdisMbol, t3TdisMok,
          t3TdisName, t3TdisPhone, t3TdisTesign, t3TdisTour, t3TdisType);
    }
    // Lookups run in declaration order, so the first missing view is the one reported. Example: if
    // t3_tdis_back is found but t3_tdis_besign is not, id holds the besign id and the message ends
    // with com.example.mutiltab:id/t3_tdis_besign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
