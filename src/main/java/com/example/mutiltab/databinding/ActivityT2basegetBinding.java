/*
 * Inflates or wraps the activity_t2baseget layout and holds typed references to its LinearLayout
 * root and ten child views. Both inflate overloads end in bind, which is the only caller of the
 * private constructor. bind looks each id up once, in alphabetical id order, and either returns an
 * object with every field filled or throws. Instances hold no other state, so each field points at
 * the same view object for the object's whole life.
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

public final class ActivityT2basegetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BgBack;

  @NonNull
  public final TextView t2BgBdsy;

  @NonNull
  public final EditText t2BgCms;

  @NonNull
  public final TextView t2BgGksy;

  @NonNull
  public final TextView t2BgKhbh;

  @NonNull
  public final EditText t2BgMs;

  @NonNull
  public final Button t2BgOk;

  @NonNull
  public final Spinner t2BgPro;

  @NonNull
  public final Spinner t2BgRenxh;

  @NonNull
  public final EditText t2BgSl;

  /**
   * Private so that only bind can create an instance, and only after all ten lookups succeed; the
   * arguments are stored without further checks.
   */
  private ActivityT2basegetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BgBack, @NonNull TextView t2BgBdsy, @NonNull EditText t2BgCms,
      @NonNull TextView t2BgGksy, @NonNull TextView t2BgKhbh, @NonNull EditText t2BgMs,
      @NonNull Button t2BgOk, @NonNull Spinner t2BgPro, @NonNull Spinner t2BgRenxh,
      @NonNull EditText t2BgSl) {
    this.rootView = rootView;
    this.t2BgBack = t2BgBack;
    this.t2BgBdsy = t2BgBdsy;
    this.t2BgCms = t2BgCms;
    this.t2BgGksy = t2BgGksy;
    this.t2BgKhbh = t2BgKhbh;
    this.t2BgMs = t2BgMs;
    this.t2BgOk = t2BgOk;
    this.t2BgPro = t2BgPro;
    this.t2BgRenxh = t2BgRenxh;
    this.t2BgSl = t2BgSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basegetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout_ attributes have nothing to be resolved
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basegetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate would otherwise return the parent
    // rather than the layout root that bind needs; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_t2baseget, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basegetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id last looked up.
    int id;
    missingId: {
      id = R.id.t2_bg_back;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class throws ClassCastException instead of being reported as missing.
      ImageButton t2BgBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BgBack == null) {
        break missingId;
      }

      id = R.id.t2_bg_bdsy;
      TextView t2BgBdsy = ViewBindings.findChildViewById(rootView, id);
      if (t2BgBdsy == null) {
        break missingId;
      }

      id = R.id.t2_bg_cms;
      EditText t2BgCms = ViewBindings.findChildViewById(rootView, id);
      if (t2BgCms == null) {
        break missingId;
      }

      id = R.id.t2_bg_gksy;
      TextView t2BgGksy = ViewBindings.findChildViewById(rootView, id);
      if (t2BgGksy == null) {
        break missingId;
      }

      id = R.id.t2_bg_khbh;
      TextView t2BgKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BgKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bg_ms;
      EditText t2BgMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BgMs == null) {
        break missingId;
      }

      id = R.id.t2_bg_ok;
      Button t2BgOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BgOk == null) {
        break missingId;
      }

      id = R.id.t2_bg_pro;
      Spinner t2BgPro = ViewBindings.findChildViewById(rootView, id);
      if (t2BgPro == null) {
        break missingId;
      }

      id = R.id.t2_bg_renxh;
      Spinner t2BgRenxh = ViewBindings.findChildViewById(rootView, id);
      if (t2BgRenxh == null) {
        break missingId;
      }

      id = R.id.t2_bg_sl;
      EditText t2BgSl = ViewBindings.findChildViewById(rootView, id);
      if (t2BgSl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ActivityT2basegetBinding((LinearLayout) rootView, t2BgBack, t2BgBdsy, t2BgCms,
          t2BgGksy, t2BgKhbh, t2BgMs, t2BgOk, t2BgPro, t2BgRenxh, t2BgSl);
    }
    // For example, if t2_bg_back is found but t2_bg_bdsy is not, id still holds R.id.t2_bg_bdsy
    // here, so the message names that view and no later missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
