/*
 * Binds the views of the activity_t2basecons layout, whose root is a ScrollView, to twenty-five
 * typed public fields: buttons, text inputs, spinners, a check box, a list view and a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and then pass the root to bind. bind resolves each id in a fixed order, keeping the
 * current id in a local that the error path reads. It builds the binding only once all twenty-five
 * views are found. Any absent view stops the sequence and raises a NullPointerException naming
 * that id, so callers never see a half-filled binding.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baseconsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ScrollView, so binding a view of
   * another type fails with ClassCastException even when every child id is present.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor from a non-null lookup
   * result, so code that uses the binding can read it without null checks.
   */
  @NonNull
  public final Button t2BcoAdd;

  @NonNull
  public final ImageButton t2BcoBack;

  @NonNull
  public final Button t2BcoBesign;

  @NonNull
  public final CheckBox t2BcoChk;

  @NonNull
  public final Button t2BcoCtadd;

  @NonNull
  public final EditText t2BcoDate;

  @NonNull
  public final TextView t2BcoKhbh;

  @NonNull
  public final LinearLayout t2BcoLesign;

  @NonNull
  public final ListView t2BcoListview;

  @NonNull
  public final EditText t2BcoLq;

  @NonNull
  public final EditText t2BcoMon;

  @NonNull
  public final EditText t2BcoMs;

  @NonNull
  public final EditText t2BcoNum;

  @NonNull
  public final Button t2BcoOk;

  @NonNull
  public final EditText t2BcoPri;

  @NonNull
  public final Spinner t2BcoPro;

  @NonNull
  public final Spinner t2BcoPtype;

  @NonNull
  public final EditText t2BcoQtext;

  @NonNull
  public final Button t2BcoQur;

  @NonNull
  public final EditText t2BcoSsje;

  @NonNull
  public final Spinner t2BcoStype;

  @NonNull
  public final TextView t2BcoSy;

  @NonNull
  public final TextView t2BcoTesign;

  @NonNull
  public final TextView t2BcoZje;

  @NonNull
  public final EditText t2BcoZnum;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations. The
   * call at the end of bind must keep that order: neighbouring parameters such as t2BcoLq,
   * t2BcoMon, t2BcoMs and t2BcoNum are all EditText, so a swap would still compile but bind the
   * wrong views.
   */
  private ActivityT2baseconsBinding(@NonNull ScrollView rootView, @NonNull Button t2BcoAdd,
      @NonNull ImageButton t2BcoBack, @NonNull Button t2BcoBesign, @NonNull CheckBox t2BcoChk,
      @NonNull Button t2BcoCtadd, @NonNull EditText t2BcoDate, @NonNull TextView t2BcoKhbh,
      @NonNull LinearLayout t2BcoLesign, @NonNull ListView t2BcoListview, @NonNull EditText t2BcoLq,
      @NonNull EditText t2BcoMon, @NonNull EditText t2BcoMs, @NonNull EditText t2BcoNum,
      @NonNull Button t2BcoOk, @NonNull EditText t2BcoPri, @NonNull Spinner t2BcoPro,
      @NonNull Spinner t2BcoPtype, @NonNull EditText t2BcoQtext, @NonNull Button t2BcoQur,
      @NonNull EditText t2BcoSsje, @NonNull Spinner t2BcoStype, @NonNull TextView t2BcoSy,
      @NonNull TextView t2BcoTesign, @NonNull TextView t2BcoZje, @NonNull EditText t2BcoZnum) {
    this.rootView = rootView;
    this.t2BcoAdd = t2BcoAdd;
    this.t2BcoBack = t2BcoBack;
    this.t2BcoBesign = t2BcoBesign;
    this.t2BcoChk = t2BcoChk;
    this.t2BcoCtadd = t2BcoCtadd;
    this.t2BcoDate = t2BcoDate;
    this.t2BcoKhbh = t2BcoKhbh;
    this.t2BcoLesign = t2BcoLesign;
    this.t2BcoListview = t2BcoListview;
    this.t2BcoLq = t2BcoLq;
    this.t2BcoMon = t2BcoMon;
    this.t2BcoMs = t2BcoMs;
    this.t2BcoNum = t2BcoNum;
    this.t2BcoOk = t2BcoOk;
    this.t2BcoPri = t2BcoPri;
    this.t2BcoPro = t2BcoPro;
    this.t2BcoPtype = t2BcoPtype;
    this.t2BcoQtext = t2BcoQtext;
    this.t2BcoQur = t2BcoQur;
    this.t2BcoSsje = t2BcoSsje;
    this.t2BcoStype = t2BcoStype;
    this.t2BcoSy = t2BcoSy;
    this.t2BcoTesign = t2BcoTesign;
    this.t2BcoZje = t2BcoZje;
    this.t2BcoZnum = t2BcoZnum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance on every call, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityT2baseconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the root themselves. With no parent, the root's own layout_
    // attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root instead of parent, which
    // bind needs, while parent still supplies layout params. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_t2basecons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseconsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and each assignment to id comes before its lookup, so on a break
    // id names exactly the view that was not found. ViewBindings.findChildViewById searches below
    // rootView, so a root that carries one of these ids is not itself a match.
    missingId: {
      id = R.id.t2_bco_add;
      Button t2BcoAdd = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoAdd == null) {
        break missingId;
      }

      id = R.id.t2_bco_back;
      ImageButton t2BcoBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoBack == null) {
        break missingId;
      }

      id = R.id.t2_bco_besign;
      Button t2BcoBesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoBesign == null) {
        break missingId;
      }

      id = R.id.t2_bco_chk;
      CheckBox t2BcoChk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoChk == null) {
        break missingId;
      }

      id = R.id.t2_bco_ctadd;
      Button t2BcoCtadd = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoCtadd == null) {
        break missingId;
      }

      id = R.id.t2_bco_date;
      EditText t2BcoDate = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoDate == null) {
        break missingId;
      }

      id = R.id.t2_bco_khbh;
      TextView t2BcoKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bco_lesign;
      // The view with this id must be a LinearLayout or a subclass. A different widget type fails
      // at this assignment with ClassCastException rather than at the null check.
      LinearLayout t2BcoLesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoLesign == null) {
        break missingId;
      }

      id = R.id.t2_bco_listview;
      ListView t2BcoListview = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoListview == null) {
        break missingId;
      }

      id = R.id.t2_bco_lq;
      EditText t2BcoLq = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoLq == null) {
        break missingId;
      }

      id = R.id.t2_bco_mon;
      EditText t2BcoMon = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoMon == null) {
        break missingId;
      }

      id = R.id.t2_bco_ms;
      EditText t2BcoMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoMs == null) {
        break missingId;
      }

      id = R.id.t2_bco_num;
      EditText t2BcoNum = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoNum == null) {
        break missingId;
      }

      id = R.id.t2_bco_ok;
      Button t2BcoOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoOk == null) {
        break missingId;
      }

      id = R.id.t2_bco_pri;
      EditText t2BcoPri = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoPri == null) {
        break missingId;
      }

      id = R.id.t2_bco_pro;
      Spinner t2BcoPro = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoPro == null) {
        break missingId;
      }

      id = R.id.t2_bco_ptype;
      Spinner t2BcoPtype = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoPtype == null) {
        break missingId;
      }

      id = R.id.t2_bco_qtext;
      EditText t2BcoQtext = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoQtext == null) {
        break missingId;
      }

      id = R.id.t2_bco_qur;
      Button t2BcoQur = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoQur == null) {
        break missingId;
      }

      id = R.id.t2_bco_ssje;
      EditText t2BcoSsje = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoSsje == null) {
        break missingId;
      }

      id = R.id.t2_bco_stype;
      Spinner t2BcoStype = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoStype == null) {
        break missingId;
      }

      id = R.id.t2_bco_sy;
      TextView t2BcoSy = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoSy == null) {
        break missingId;
      }

      id = R.id.t2_bco_tesign;
      TextView t2BcoTesign = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoTesign == null) {
        break missingId;
      }

      id = R.id.t2_bco_zje;
      TextView t2BcoZje = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoZje == null) {
        break missingId;
      }

      id = R.id.t2_bco_znum;
      EditText t2BcoZnum = ViewBindings.findChildViewById(rootView, id);
      if (t2BcoZnum == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The ScrollView cast happens here, after
      // the lookups, so a missing child is reported ahead of a wrong root type.
      return new ActivityT2baseconsBinding((ScrollView) rootView, t2BcoAdd, t2BcoBack, t2BcoBesign,
          t2BcoChk, t2BcoCtadd, t2BcoDate, t2BcoKhbh, t2BcoLesign, t2BcoListview, t2BcoLq, t2BcoMon,
          t2BcoMs, t2BcoNum, t2BcoOk, t2BcoPri, t2BcoPro, t2BcoPtype, t2BcoQtext, t2BcoQur,
          t2BcoSsje, t2BcoStype, t2BcoSy, t2BcoTesign, t2BcoZje, t2BcoZnum);
    }
    // getResourceName gives the full package:id/name form. For example, if the first eighteen
    // lookups succeed and t2_bco_qur is absent, the message ends in id/t2_bco_qur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
