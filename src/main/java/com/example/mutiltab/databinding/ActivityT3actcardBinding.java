/*
 * Inflates or binds the activity_t3actcard layout and exposes its LinearLayout root and eight
 * required children: two buttons, an image button, an edit text, a list view, two text views and a
 * check box. The one-argument inflate delegates to the three-argument one, which inflates and
 * optionally attaches the view, then hands it to bind. bind resolves every child before calling
 * the private constructor, so every public field is set once and is never null afterwards.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3actcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button t3AcaAdd;

  @NonNull
  public final ImageButton t3AcaBack;

  @NonNull
  public final EditText t3AcaCard;

  @NonNull
  public final ListView t3AcaCuslv;

  @NonNull
  public final TextView t3AcaKhbh;

  @NonNull
  public final TextView t3AcaName;

  @NonNull
  public final Button t3AcaOk;

  @NonNull
  public final CheckBox t3AcaScore;

  private ActivityT3actcardBinding(@NonNull LinearLayout rootView, @NonNull Button t3AcaAdd,
      @NonNull ImageButton t3AcaBack, @NonNull EditText t3AcaCard, @NonNull ListView t3AcaCuslv,
      @NonNull TextView t3AcaKhbh, @NonNull TextView t3AcaName, @NonNull Button t3AcaOk,
      @NonNull CheckBox t3AcaScore) {
    this.rootView = rootView;
    this.t3AcaAdd = t3AcaAdd;
    this.t3AcaBack = t3AcaBack;
    this.t3AcaCard = t3AcaCard;
    this.t3AcaCuslv = t3AcaCuslv;
    this.t3AcaKhbh = t3AcaKhbh;
    this.t3AcaName = t3AcaName;
    this.t3AcaOk = t3AcaOk;
    this.t3AcaScore = t3AcaScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3actcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3actcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while the view stays detached; attaching is
    // decided by attachToParent alone.
    View root = inflater.inflate(R.layout.activity_t3actcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3actcardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first absent id ends the search. For example, if
    // both t3_aca_card and t3_aca_name are missing, the loop stops at t3_aca_card, the third
    // lookup, and only that id is reported.
    missingId: {
      id = R.id.t3_aca_add;
      Button t3AcaAdd = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaAdd == null) {
        break missingId;
      }

      id = R.id.t3_aca_back;
      ImageButton t3AcaBack = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaBack == null) {
        break missingId;
      }

      id = R.id.t3_aca_card;
      EditText t3AcaCard = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaCard == null) {
        break missingId;
      }

      id = R.id.t3_aca_cuslv;
      ListView t3AcaCuslv = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaCuslv == null) {
        break missingId;
      }

      id = R.id.t3_aca_khbh;
      TextView t3AcaKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaKhbh == null) {
        break missingId;
      }

      id = R.id.t3_aca_name;
      TextView t3AcaName = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaName == null) {
        break missingId;
      }

      id = R.id.t3_aca_ok;
      Button t3AcaOk = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaOk == null) {
        break missingId;
      }

      id = R.id.t3_aca_score;
      CheckBox t3AcaScore = ViewBindings.findChildViewById(rootView, id);
      if (t3AcaScore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new ActivityT3actcardBinding((LinearLayout) rootView, t3AcaAdd, t3AcaBack, t3AcaCard,
          t3AcaCuslv, t3AcaKhbh, t3AcaName, t3AcaOk, t3AcaScore);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
