package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Gives typed access to the activity_t2pubdis layout, whose root is a ScrollView holding one back
 * image button, two buttons and twenty-two text views. The inflate overloads build the tree and
 * pass it to bind. Bind takes the root itself as the scroll view field, then resolves the
 * twenty-five children one by one and builds the instance only if all are found. The constructor
 * takes twenty-seven arguments, most of them TextView, so the order used in bind's return must
 * match the parameter list exactly.
 */
public final class ActivityT2pubdisBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as t2Pscrollview, since bind casts the one root
   * view into both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * No lookup is made for this field; it is the root view under a second name.
   */
  @NonNull
  public final ScrollView t2Pscrollview;

  @NonNull
  public final TextView t2PudAddress;

  @NonNull
  public final TextView t2PudAihao;

  @NonNull
  public final ImageButton t2PudBack;

  @NonNull
  public final TextView t2PudConsta;

  @NonNull
  public final Button t2PudEsf;

  @NonNull
  public final TextView t2PudJibing;

  @NonNull
  public final TextView t2PudKhbh;

  @NonNull
  public final Button t2PudLinked;

  @NonNull
  public final TextView t2PudMon;

  @NonNull
  public final TextView t2PudPhone;

  @NonNull
  public final TextView t2PudPhoto;

  @NonNull
  public final TextView t2PudPlay;

  @NonNull
  public final TextView t2PudResult;

  @NonNull
  public final TextView t2PudSex;

  @NonNull
  public final TextView t2PudType;

  @NonNull
  public final TextView t2PudUnit;

  @NonNull
  public final TextView t2PudUsems;

  @NonNull
  public final TextView t2PudVip;

  @NonNull
  public final TextView t2PudWorkstate;

  @NonNull
  public final TextView t2PudWxsta;

  @NonNull
  public final TextView t2PudWxstad;

  @NonNull
  public final TextView t2PudcAihao;

  @NonNull
  public final TextView t2PudcJibing;

  @NonNull
  public final TextView t2PudcUnit;

  @NonNull
  public final TextView t2PudcUsems;

  /**
   * Twenty-two of the parameters are TextView, so the compiler cannot catch two of them swapped; a
   * swap would leave a field pointing at another field's view with no error. Keep this order, the
   * field list and the call in bind aligned.
   */
  private ActivityT2pubdisBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView t2Pscrollview, @NonNull TextView t2PudAddress,
      @NonNull TextView t2PudAihao, @NonNull ImageButton t2PudBack,
      @NonNull TextView t2PudConsta, @NonNull Button t2PudEsf, @NonNull TextView t2PudJibing,
      @NonNull TextView t2PudKhbh, @NonNull Button t2PudLinked, @NonNull TextView t2PudMon,
      @NonNull TextView t2PudPhone, @NonNull TextView t2PudPhoto, @NonNull TextView t2PudPlay,
      @NonNull TextView t2PudResult, @NonNull TextView t2PudSex, @NonNull TextView t2PudType,
      @NonNull TextView t2PudUnit, @NonNull TextView t2PudUsems, @NonNull TextView t2PudVip,
      @NonNull TextView t2PudWorkstate, @NonNull TextView t2PudWxsta,
      @NonNull TextView t2PudWxstad, @NonNull TextView t2PudcAihao, @NonNull TextView t2PudcJibing,
      @NonNull TextView t2PudcUnit, @NonNull TextView t2PudcUsems) {
    this.rootView = rootView;
    this.t2Pscrollview = t2Pscrollview;
    this.t2PudAddress = t2PudAddress;
    this.t2PudAihao = t2PudAihao;
    this.t2PudBack = t2PudBack;
    this.t2PudConsta = t2PudConsta;
    this.t2PudEsf = t2PudEsf;
    this.t2PudJibing = t2PudJibing;
    this.t2PudKhbh = t2PudKhbh;
    this.t2PudLinked = t2PudLinked;
    this.t2PudMon = t2PudMon;
    this.t2PudPhone = t2PudPhone;
    this.t2PudPhoto = t2PudPhoto;
    this.t2PudPlay = t2PudPlay;
    this.t2PudResult = t2PudResult;
    this.t2PudSex = t2PudSex;
    this.t2PudType = t2PudType;
    this.t2PudUnit = t2PudUnit;
    this.t2PudUsems = t2PudUsems;
    this.t2PudVip = t2PudVip;
    this.t2PudWorkstate = t2PudWorkstate;
    this.t2PudWxsta = t2PudWxsta;
    this.t2PudWxstad = t2PudWxstad;
    this.t2PudcAihao = t2PudcAihao;
    this.t2PudcJibing = t2PudcJibing;
    this.t2PudcUnit = t2PudcUnit;
    this.t2PudcUsems = t2PudcUsems;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2pubdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2pubdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own ScrollView; inflating with attachToRoot true
    // would hand bind the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_t2pubdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2pubdisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any ID is stored in id, so a root that is not a ScrollView ends in
      // ClassCastException, never in the missing-view path, which needs id assigned.
      ScrollView t2Pscrollview = (ScrollView) rootView;

      // Each step stores the ID before searching so the throw below can name it. For example, if
      // t2_pud_consta is absent, the address, first aihao text view and back button are found, id
      // holds R.id.t2_pud_consta at the break, and the remaining twenty-one children are not
      // searched.
      id = R.id.t2_pud_address;
      TextView t2PudAddress = ViewBindings.findChildViewById(rootView, id);
      if (t2PudAddress == null) {
        break missingId;
      }

      id = R.id.t2_pud_aihao;
      TextView t2PudAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2PudAihao == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from this assignment, so a view under this
      // ID that is not an ImageButton fails with ClassCastException rather than giving a null
      // result.
      id = R.id.t2_pud_back;
      ImageButton t2PudBack = ViewBindings.findChildViewById(rootView, id);
      if (t2PudBack == null) {
        break missingId;
      }

      id = R.id.t2_pud_consta;
      TextView t2PudConsta = ViewBindings.findChildViewById(rootView, id);
      if (t2PudConsta == null) {
        break missingId;
      }

      id = R.id.t2_pud_esf;
      Button t2PudEsf = ViewBindings.findChildViewById(rootView, id);
      if (t2PudEsf == null) {
        break missingId;
      }

      id = R.id.t2_pud_jibing;
      TextView t2PudJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2PudJibing == null) {
        break missingId;
      }

      id = R.id.t2_pud_khbh;
      TextView t2PudKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2PudKhbh == null) {
        break missingId;
      }

      id = R.id.t2_pud_linked;
      Button t2PudLinked = ViewBindings.findChildViewById(rootView, id);
      if (t2PudLinked == null) {
        break missingId;
      }

      id = R.id.t2_pud_mon;
      TextView t2PudMon = ViewBindings.findChildViewById(rootView, id);
      if (t2PudMon == null) {
        break missingId;
      }

      id = R.id.t2_pud_phone;
      TextView t2PudPhone = ViewBindings.findChildViewById(rootView, id);
      if (t2PudPhone == null) {
        break missingId;
      }

      id = R.id.t2_pud_photo;
      TextView t2PudPhoto = ViewBindings.findChildViewById(rootView, id);
      if (t2PudPhoto == null) {
        break missingId;
      }

      id = R.id.t2_pud_play;
      TextView t2PudPlay = ViewBindings.findChildViewById(rootView, id);
      if (t2PudPlay == null) {
        break missingId;
      }

      id = R.id.t2_pud_result;
      TextView t2PudResult = ViewBindings.findChildViewById(rootView, id);
      if (t2PudResult == null) {
        break missingId;
      }

      id = R.id.t2_pud_sex;
      TextView t2PudSex = ViewBindings.findChildViewById(rootView, id);
      if (t2PudSex == null) {
        break missingId;
      }

      id = R.id.t2_pud_type;
      TextView t2PudType = ViewBindings.findChildViewById(rootView, id);
      if (t2PudType == null) {
        break missingId;
      }

      id = R.id.t2_pud_unit;
      TextView t2PudUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2PudUnit == null) {
        break missingId;
      }

      id = R.id.t2_pud_usems;
      TextView t2PudUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2PudUsems == null) {
        break missingId;
      }

      id = R.id.t2_pud_vip;
      TextView t2PudVip = ViewBindings.findChildViewById(rootView, id);
      if (t2PudVip == null) {
        break missingId;
      }

      id = R.id.t2_pud_workstate;
      TextView t2PudWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2PudWorkstate == null) {
        break missingId;
      }

      id = R.id.t2_pud_wxsta;
      TextView t2PudWxsta = ViewBindings.findChildViewById(rootView, id);
      if (t2PudWxsta == null) {
        break missingId;
      }

      id = R.id.t2_pud_wxstad;
      TextView t2PudWxstad = ViewBindings.findChildViewById(rootView, id);
      if (t2PudWxstad == null) {
        break missingId;
      }

      // The t2_pudc_ IDs are distinct from the t2_pud_ ones, so t2PudAihao and t2PudcAihao hold
      // different views.
      id = R.id.t2_pudc_aihao;
      TextView t2PudcAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2PudcAihao == null) {
        break missingId;
      }

      id = R.id.t2_pudc_jibing;
      TextView t2PudcJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2PudcJibing == null) {
        break missingId;
      }

      id = R.id.t2_pudc_unit;
      TextView t2PudcUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2PudcUnit == null) {
        break missingId;
      }

      id = R.id.t2_pudc_usems;
      TextView t2PudcUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2PudcUsems == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null, so every @NonNull field is
      // set; rootView is cast again here and passed alongside t2Pscrollview.
      return new ActivityT2pubdisBinding((ScrollView) rootView, t2Pscrollview, t2PudAddress,
          t2PudAihao, t2PudBack, t2PudConsta, t2PudEsf, t2PudJibing, t2PudKhbh, t2PudLinked,
          t2PudMon, t2PudPhone, t2PudPhoto, t2PudPlay, t2PudResult, t2PudSex, t2PudType, t2PudUnit,
          t2PudUsems, t2PudVip, t2PudWorkstate, t2PudWxsta, t2PudWxstad, t2PudcAihao, t2PudcJibing,
          t2PudcUnit, t2PudcUsems);
    }
    // Reached only by a break, when id holds the first ID whose lookup failed; getResourceName
    // turns it into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
