/*
 * Holds typed references to the fourteen ImageButtons of the fragment_fragtab5 layout under a
 * LinearLayout root. The inflate overloads inflate that layout and delegate to bind. bind resolves
 * every button by id and only then calls the private constructor, so each public field is non-null
 * once an instance exists. Callers reach the whole tree through getRoot.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class FragmentFragtab5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6BtnAct;

  @NonNull
  public final ImageButton t6BtnAdd;

  @NonNull
  public final ImageButton t6BtnCash;

  @NonNull
  public final ImageButton t6BtnCon;

  @NonNull
  public final ImageButton t6BtnCpro;

  @NonNull
  public final ImageButton t6BtnCus;

  @NonNull
  public final ImageButton t6BtnGet;

  @NonNull
  public final ImageButton t6BtnLink;

  @NonNull
  public final ImageButton t6BtnMon;

  @NonNull
  public final ImageButton t6BtnPro;

  @NonNull
  public final ImageButton t6BtnShop;

  @NonNull
  public final ImageButton t6BtnStype;

  @NonNull
  public final ImageButton t6BtnTotal;

  @NonNull
  public final ImageButton t6BtnWork;

  /**
   * Private so that the only way to get an instance is through bind, after every argument has been
   * checked.
   */
  private FragmentFragtab5Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6BtnAct, @NonNull ImageButton t6BtnAdd, @NonNull ImageButton t6BtnCash,
      @NonNull ImageButton t6BtnCon, @NonNull ImageButton t6BtnCpro, @NonNull ImageButton t6BtnCus,
      @NonNull ImageButton t6BtnGet, @NonNull ImageButton t6BtnLink, @NonNull ImageButton t6BtnMon,
      @NonNull ImageButton t6BtnPro, @NonNull ImageButton t6BtnShop, @NonNull ImageButton t6BtnStype,
      @NonNull ImageButton t6BtnTotal, @NonNull ImageButton t6BtnWork) {
    this.rootView = rootView;
    this.t6BtnAct = t6BtnAct;
    this.t6BtnAdd = t6BtnAdd;
    this.t6BtnCash = t6BtnCash;
    this.t6BtnCon = t6BtnCon;
    this.t6BtnCpro = t6BtnCpro;
    this.t6BtnCus = t6BtnCus;
    this.t6BtnGet = t6BtnGet;
    this.t6BtnLink = t6BtnLink;
    this.t6BtnMon = t6BtnMon;
    this.t6BtnPro = t6BtnPro;
    this.t6BtnShop = t6BtnShop;
    this.t6BtnStype = t6BtnStype;
    this.t6BtnTotal = t6BtnTotal;
    this.t6BtnWork = t6BtnWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragtab5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragtab5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself; parent is
    // still used to build its layout params, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_fragtab5, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragtab5Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so when several buttons are
    // missing only the first in this order is reported; if both t6_btn_act and t6_btn_work are
    // absent, the message names t6_btn_act.
    missingId: {
      id = R.id.t6_btn_act;
      ImageButton t6BtnAct = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnAct == null) {
        break missingId;
      }

      id = R.id.t6_btn_add;
      ImageButton t6BtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnAdd == null) {
        break missingId;
      }

      id = R.id.t6_btn_cash;
      ImageButton t6BtnCash = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCash == null) {
        break missingId;
      }

      id = R.id.t6_btn_con;
      ImageButton t6BtnCon = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCon == null) {
        break missingId;
      }

      id = R.id.t6_btn_cpro;
      ImageButton t6BtnCpro = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCpro == null) {
        break missingId;
      }

      id = R.id.t6_btn_cus;
      ImageButton t6BtnCus = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnCus == null) {
        break missingId;
      }

      id = R.id.t6_btn_get;
      ImageButton t6BtnGet = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnGet == null) {
        break missingId;
      }

      id = R.id.t6_btn_link;
      ImageButton t6BtnLink = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnLink == null) {
        break missingId;
      }

      id = R.id.t6_btn_mon;
      ImageButton t6BtnMon = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnMon == null) {
        break missingId;
      }

      id = R.id.t6_btn_pro;
      ImageButton t6BtnPro = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnPro == null) {
        break missingId;
      }

      id = R.id.t6_btn_shop;
      ImageButton t6BtnShop = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnShop == null) {
        break missingId;
      }

      id = R.id.t6_btn_stype;
      ImageButton t6BtnStype = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnStype == null) {
        break missingId;
      }

      id = R.id.t6_btn_total;
      ImageButton t6BtnTotal = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnTotal == null) {
        break missingId;
      }

      // Last lookup; id keeps the value set here if only this button is missing, and the error
      // path below reads it.
      id = R.id.t6_btn_work;
      ImageButton t6BtnWork = ViewBindings.findChildViewById(rootView, id);
      if (t6BtnWork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every button was found.
      return new FragmentFragtab5Binding((LinearLayout) rootView, t6BtnAct, t6BtnAdd, t6BtnCash,
          t6BtnCon, t6BtnCpro, t6BtnCus, t6BtnGet, t6BtnLink, t6BtnMon, t6BtnPro, t6BtnShop,
          t6BtnStype, t6BtnTotal, t6BtnWork);
    }
    // Turns the failing integer id into its resource name, for example
    // com.example.mutiltab:id/t6_btn_get; getResourceName throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null return, so callers never
    // receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
