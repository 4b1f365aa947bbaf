/*
 * Binds the activity_t2baseshare layout's five views (two Spinners, a TextView, a Button and an
 * ImageButton) to public final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves the IDs one after another and constructs the binding only if all are
 * present, so callers can use every field without null checks.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baseshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2ShBack;

  @NonNull
  public final Spinner t2ShDepart;

  @NonNull
  public final TextView t2ShKhbh;

  @NonNull
  public final Button t2ShOk;

  @NonNull
  public final Spinner t2ShPlayer;

  private ActivityT2baseshareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2ShBack,
      @NonNull Spinner t2ShDepart, @NonNull TextView t2ShKhbh, @NonNull Button t2ShOk,
      @NonNull Spinner t2ShPlayer) {
    this.rootView = rootView;
    this.t2ShBack = t2ShBack;
    this.t2ShDepart = t2ShDepart;
    this.t2ShKhbh = t2ShKhbh;
    this.t2ShOk = t2ShOk;
    this.t2ShPlayer = t2ShPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseshareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_t2baseshare, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseshareBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The first failed search ends the block. With t2_sh_depart and t2_sh_player both absent,
    // t2_sh_depart is reported because it is checked earlier.
    missingId: {
      id = R.id.t2_sh_back;
      ImageButton t2ShBack = ViewBindings.findChildViewById(rootView, id);
      if (t2ShBack == null) {
        break missingId;
      }

      id = R.id.t2_sh_depart;
      Spinner t2ShDepart = ViewBindings.findChildViewById(rootView, id);
      if (t2ShDepart == null) {
        break missingId;
      }

      id = R.id.t2_sh_khbh;
      TextView t2ShKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2ShKhbh == null) {
        break missingId;
      }

      id = R.id.t2_sh_ok;
      Button t2ShOk = ViewBindings.findChildViewById(rootView, id);
      if (t2ShOk == null) {
        break missingId;
      }

      id = R.id.t2_sh_player;
      Spinner t2ShPlayer = ViewBindings.findChildViewById(rootView, id);
      if (t2ShPlayer == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityT2baseshareBinding((LinearLayout) rootView, t2ShBack, t2ShDepart, t2ShKhbh,
          t2ShOk, t2ShPlayer);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
