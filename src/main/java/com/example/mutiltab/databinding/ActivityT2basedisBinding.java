/*
 * Binds the views of the activity_t2basedis layout to typed final fields, so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every required child by id in a fixed order. It either builds the binding from all of them or
 * throws on the first one it cannot find, naming that id. The root must be a ScrollView, and
 * getRoot hands that same view back to the caller.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned.
 */
public final class ActivityT2basedisBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts it to ScrollView, so a layout
   * with another root type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child view found under the matching t2_bd_ or t2_bdc_ id. The
   * declared widget type must match the layout's element, since the generic lookup result is
   * assigned to this type and a mismatch surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final TextView t2BdAddress;

  @NonNull
  public final TextView t2BdAihao;

  @NonNull
  public final ImageButton t2BdBack;

  @NonNull
  public final Button t2BdBesign;

  @NonNull
  public final Button t2BdBuss;

  @NonNull
  public final ImageButton t2BdCmobile;

  @NonNull
  public final TextView t2BdConsta;

  @NonNull
  public final ImageButton t2BdCphone;

  @NonNull
  public final Button t2BdEsf;

  @NonNull
  public final TextView t2BdJibing;

  @NonNull
  public final TextView t2BdKhbh;

  /**
   * Unlike the neighbouring fields, this one holds a LinearLayout container rather than a single
   * text or button widget.
   */
  @NonNull
  public final LinearLayout t2BdLesign;

  @NonNull
  public final Button t2BdLinked;

  @NonNull
  public final TextView t2BdMon;

  @NonNull
  public final TextView t2BdPhone;

  @NonNull
  public final TextView t2BdPhoto;

  @NonNull
  public final TextView t2BdPlay;

  @NonNull
  public final Button t2BdQrcode;

  @NonNull
  public final TextView t2BdResult;

  @NonNull
  public final Button t2BdServ;

  @NonNull
  public final TextView t2BdSex;

  @NonNull
  public final Button t2BdShared;

  @NonNull
  public final TextView t2BdTesign;

  @NonNull
  public final TextView t2BdType;

  @NonNull
  public final TextView t2BdUnit;

  @NonNull
  public final TextView t2BdUsems;

  @NonNull
  public final TextView t2BdVip;

  @NonNull
  public final TextView t2BdWorkstate;

  @NonNull
  public final Button t2BdWxsend;

  @NonNull
  public final TextView t2BdWxsta;

  @NonNull
  public final TextView t2BdWxstad;

  @NonNull
  public final TextView t2BdcAihao;

  @NonNull
  public final TextView t2BdcJibing;

  @NonNull
  public final TextView t2BdcUnit;

  @NonNull
  public final TextView t2BdcUsems;

  /**
   * Not a separate child: bind assigns it the same root view as rootView, so both fields refer to
   * one ScrollView.
   */
  @NonNull
  public final ScrollView t2Scrollview;

  /**
   * Receives views that bind has already found and null-checked; it only stores them and does no
   * lookup or validation of its own.
   */
  private ActivityT2basedisBinding(@NonNull ScrollView rootView, @NonNull TextView t2BdAddress,
      @NonNull TextView t2BdAihao, @NonNull ImageButton t2BdBack, @NonNull Button t2BdBesign,
      @NonNull Button t2BdBuss, @NonNull ImageButton t2BdCmobile, @NonNull TextView t2BdConsta,
      @NonNull ImageButton t2BdCphone, @NonNull Button t2BdEsf, @NonNull TextView t2BdJibing,
      @NonNull TextView t2BdKhbh, @NonNull LinearLayout t2BdLesign, @NonNull Button t2BdLinked,
      @NonNull TextView t2BdMon, @NonNull TextView t2BdPhone, @NonNull TextView t2BdPhoto,
      @NonNull TextView t2BdPlay, @NonNull Button t2BdQrcode, @NonNull TextView t2BdResult,
      @NonNull Button t2BdServ, @NonNull TextView t2BdSex, @NonNull Button t2BdShared,
      @NonNull TextView t2BdTesign, @NonNull TextView t2BdType, @NonNull TextView t2BdUnit,
      @NonNull TextView t2BdUsems, @NonNull TextView t2BdVip, @NonNull TextView t2BdWorkstate,
      @NonNull Button t2BdWxsend, @NonNull TextView t2BdWxsta, @NonNull TextView t2BdWxstad,
      @NonNull TextView t2BdcAihao, @NonNull TextView t2BdcJibing, @NonNull TextView t2BdcUnit,
      @NonNull TextView t2BdcUsems, @NonNull ScrollView t2Scrollview) {
    this.rootView = rootView;
    this.t2BdAddress = t2BdAddress;
    this.t2BdAihao = t2BdAihao;
    this.t2BdBack = t2BdBack;
    this.t2BdBesign = t2BdBesign;
    this.t2BdBuss = t2BdBuss;
    this.t2BdCmobile = t2BdCmobile;
    this.t2BdConsta = t2BdConsta;
    this.t2BdCphone = t2BdCphone;
    this.t2BdEsf = t2BdEsf;
    this.t2BdJibing = t2BdJibing;
    this.t2BdKhbh = t2BdKhbh;
    this.t2BdLesign = t2BdLesign;
    this.t2BdLinked = t2BdLinked;
    this.t2BdMon = t2BdMon;
    this.t2BdPhone = t2BdPhone;
    this.t2BdPhoto = t2BdPhoto;
    this.t2BdPlay = t2BdPlay;
    this.t2BdQrcode = t2BdQrcode;
    this.t2BdResult = t2BdResult;
    this.t2BdServ = t2BdServ;
    this.t2BdSex = t2BdSex;
    this.t2BdShared = t2BdShared;
    this.t2BdTesign = t2BdTesign;
    this.t2BdType = t2BdType;
    this.t2BdUnit = t2BdUnit;
    this.t2BdUsems = t2BdUsems;
    this.t2BdVip = t2BdVip;
    this.t2BdWorkstate = t2BdWorkstate;
    this.t2BdWxsend = t2BdWxsend;
    this.t2BdWxsta = t2BdWxsta;
    this.t2BdWxstad = t2BdWxstad;
    this.t2BdcAihao = t2BdcAihao;
    this.t2BdcJibing = t2BdcJibing;
    this.t2BdcUnit = t2BdcUnit;
    this.t2BdcUsems = t2BdcUsems;
    this.t2Scrollview = t2Scrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basedisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basedisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // parent. Attachment happens on the next line, and bind then receives the layout root it
    // expects.
    View root = inflater.inflate(R.layout.activity_t2basedis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basedisBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still set.
    int id;
    // Normal completion returns from inside this labeled block, so the code after it runs only
    // after a break, that is, only when a view was missing.
    missingId: {
      // id is assigned before each lookup so the failure path can report which one failed. Checks
      // run in field order, so only the first missing view is reported. For example, with
      // t2_bd_address present and t2_bd_aihao absent, the break leaves id equal to
      // R.id.t2_bd_aihao, and later ids are never checked.
      id = R.id.t2_bd_address;
      TextView t2BdAddress = ViewBindings.findChildViewById(rootView, id);
      if (t2BdAddress == null) {
        break missingId;
      }

      id = R.id.t2_bd_aihao;
      TextView t2BdAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2BdAihao == null) {
        break missingId;
      }

      id = R.id.t2_bd_back;
      ImageButton t2BdBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BdBack == null) {
        break missingId;
      }

      id = R.id.t2_bd_besign;
      Button t2BdBesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BdBesign == null) {
        break missingId;
      }

      id = R.id.t2_bd_buss;
      Button t2BdBuss = ViewBindings.findChildViewById(rootView, id);
      if (t2BdBuss == null) {
        break missingId;
      }

      id = R.id.t2_bd_cmobile;
      ImageButton t2BdCmobile = ViewBindings.findChildViewById(rootView, id);
      if (t2BdCmobile == null) {
        break missingId;
      }

      id = R.id.t2_bd_consta;
      TextView t2BdConsta = ViewBindings.findChildViewById(rootView, id);
      if (t2BdConsta == null) {
        break missingId;
      }

      id = R.id.t2_bd_cphone;
      ImageButton t2BdCphone = ViewBindings.findChildViewById(rootView, id);
      if (t2BdCphone == null) {
        break missingId;
      }

      id = R.id.t2_bd_esf;
      Button t2BdEsf = ViewBindings.findChildViewById(rootView, id);
      if (t2BdEsf == null) {
        break missingId;
      }

      id = R.id.t2_bd_jibing;
      TextView t2BdJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2BdJibing == null) {
        break missingId;
      }

      id = R.id.t2_bd_khbh;
      TextView t2BdKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BdKhbh == null) {
        break missingId;
      }

      // The view under this id must be a LinearLayout, matching the t2BdLesign field's type.
      id = R.id.t2_bd_lesign;
      LinearLayout t2BdLesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BdLesign == null) {
        break missingId;
      }

      id = R.id.t2_bd_linked;
      Button t2BdLinked = ViewBindings.findChildViewById(rootView, id);
      if (t2BdLinked == null) {
        break missingId;
      }

      id = R.id.t2_bd_mon;
      TextView t2BdMon = ViewBindings.findChildViewById(rootView, id);
      if (t2BdMon == null) {
        break missingId;
      }

      id = R.id.t2_bd_phone;
      TextView t2BdPhone = ViewBindings.findChildViewById(rootView, id);
      if (t2BdPhone == null) {
        break missingId;
      }

      id = R.id.t2_bd_photo;
      TextView t2BdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (t2BdPhoto == null) {
        break missingId;
      }

      id = R.id.t2_bd_play;
      TextView t2BdPlay = ViewBindings.findChildViewById(rootView, id);
      if (t2BdPlay == null) {
        break missingId;
      }

      id = R.id.t2_bd_qrcode;
      Button t2BdQrcode = ViewBindings.findChildViewById(rootView, id);
      if (t2BdQrcode == null) {
        break missingId;
      }

      id = R.id.t2_bd_result;
      TextView t2BdResult = ViewBindings.findChildViewById(rootView, id);
      if (t2BdResult == null) {
        break missingId;
      }

      id = R.id.t2_bd_serv;
      Button t2BdServ = ViewBindings.findChildViewById(rootView, id);
      if (t2BdServ == null) {
        break missingId;
      }

      id = R.id.t2_bd_sex;
      TextView t2BdSex = ViewBindings.findChildViewById(rootView, id);
      if (t2BdSex == null) {
        break missingId;
      }

      id = R.id.t2_bd_shared;
      Button t2BdShared = ViewBindings.findChildViewById(rootView, id);
      if (t2BdShared == null) {
        break missingId;
      }

      id = R.id.t2_bd_tesign;
      TextView t2BdTesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BdTesign == null) {
        break missingId;
      }

      id = R.id.t2_bd_type;
      TextView t2BdType = ViewBindings.findChildViewById(rootView, id);
      if (t2BdType == null) {
        break missingId;
      }

      id = R.id.t2_bd_unit;
      TextView t2BdUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2BdUnit == null) {
        break missingId;
      }

      id = R.id.t2_bd_usems;
      TextView t2BdUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2BdUsems == null) {
        break missingId;
      }

      id = R.id.t2_bd_vip;
      TextView t2BdVip = ViewBindings.findChildViewById(rootView, id);
      if (t2BdVip == null) {
        break missingId;
      }

      id = R.id.t2_bd_workstate;
      TextView t2BdWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2BdWorkstate == null) {
        break missingId;
      }

      id = R.id.t2_bd_wxsend;
      Button t2BdWxsend = ViewBindings.findChildViewById(rootView, id);
      if (t2BdWxsend == null) {
        break missingId;
      }

      id = R.id.t2_bd_wxsta;
      TextView t2BdWxsta = ViewBindings.findChildViewById(rootView, id);
      if (t2BdWxsta == null) {
        break missingId;
      }

      id = R.id.t2_bd_wxstad;
      TextView t2BdWxstad = ViewBindings.findChildViewById(rootView, id);
      if (t2BdWxstad == null) {
        break missingId;
      }

      id = R.id.t2_bdc_aihao;
      TextView t2BdcAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2BdcAihao == null) {
        break missingId;
      }

      id = R.id.t2_bdc_jibing;
      TextView t2BdcJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2BdcJibing == null) {
        break missingId;
      }

      id = R.id.t2_bdc_unit;
      TextView t2BdcUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2BdcUnit == null) {
        break missingId;
      }

      id = R.id.t2_bdc_usems;
      TextView t2BdcUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2BdcUsems == null) {
        break missingId;
      }

      // Found without any lookup: the root itself doubles as t2Scrollview, and a root that is not
      // a ScrollView throws ClassCastException here.
      ScrollView t2Scrollview = (ScrollView) rootView;

      // Every local is known non-null at this point, which matches the constructor's @NonNull
      // parameters. rootView is cast a second time for the root argument, so root and t2Scrollview
      // end up as the same object.
      return new ActivityT2basedisBinding((ScrollView) rootView, t2BdAddress, t2BdAihao, t2BdBack,
          t2BdBesign, t2BdBuss, t2BdCmobile, t2BdConsta, t2BdCphone, t2BdEsf, t2BdJibing, t2BdKhbh,
          t2BdLesign, t2BdLinked, t2BdMon, t2BdPhone, t2BdPhoto, t2BdPlay, t2BdQrcode, t2BdResult,
          t2BdServ, t2BdSex, t2BdShared, t2BdTesign, t2BdType, t2BdUnit, t2BdUsems, t2BdVip,
          t2BdWorkstate, t2BdWxsend, t2BdWxsta, t2BdWxstad, t2BdcAihao, t2BdcJibing, t2BdcUnit,
          t2BdcUsems, t2Scrollview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as
    // com.example.mutiltab:id/t2_bd_aihao in the example above, so the message names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. The binding is never partly built, so a caller either gets every
    // field set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
