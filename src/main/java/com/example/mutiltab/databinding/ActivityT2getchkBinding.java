/*
 * Binds the activity_t2getchk layout to typed fields: fifteen children under a LinearLayout root,
 * namely one ImageButton, five Buttons, five TextViews, two nested LinearLayouts, one EditText and
 * one Spinner. inflate builds the hierarchy from the layout resource and hands its root to bind,
 * while bind alone can also wrap a hierarchy that already exists. bind resolves every id in a
 * fixed order and only then calls the private constructor, so a returned object always holds all
 * fifteen views. If any view cannot be found, bind throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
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

public final class ActivityT2getchkBinding implements ViewBinding {
  /**
   * Root view, kept private and handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final references below are set once in the constructor; callers read and change the
   * views through them but cannot replace them.
   */
  @NonNull
  public final ImageButton t2GtcBack;

  @NonNull
  public final Button t2GtcBesign;

  @NonNull
  public final TextView t2GtcCdate;

  @NonNull
  public final TextView t2GtcKhbh;

  /**
   * The two LinearLayout fields are containers nested inside the root, separate from rootView, and
   * each is looked up by its own id in bind.
   */
  @NonNull
  public final LinearLayout t2GtcLesign;

  @NonNull
  public final LinearLayout t2GtcLgetchk;

  @NonNull
  public final Button t2GtcOk;

  @NonNull
  public final Button t2GtcPrint;

  @NonNull
  public final TextView t2GtcPro;

  @NonNull
  public final Button t2GtcSchk;

  /**
   * Typed as EditText, so the view under t2_gtc_scode offers editable text rather than the plain
   * TextView type used for the other text fields.
   */
  @NonNull
  public final EditText t2GtcScode;

  /**
   * Typed as Spinner; callers reach its adapter and selection through this reference.
   */
  @NonNull
  public final Spinner t2GtcSdh;

  @NonNull
  public final TextView t2GtcSl;

  @NonNull
  public final Button t2GtcSsend;

  @NonNull
  public final TextView t2GtcTesign;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityT2getchkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2GtcBack,
      @NonNull Button t2GtcBesign, @NonNull TextView t2GtcCdate, @NonNull TextView t2GtcKhbh,
      @NonNull LinearLayout t2GtcLesign, @NonNull LinearLayout t2GtcLgetchk,
      @NonNull Button t2GtcOk, @NonNull Button t2GtcPrint, @NonNull TextView t2GtcPro,
      @NonNull Button t2GtcSchk, @NonNull EditText t2GtcScode, @NonNull Spinner t2GtcSdh,
      @NonNull TextView t2GtcSl, @NonNull Button t2GtcSsend, @NonNull TextView t2GtcTesign) {
    this.rootView = rootView;
    this.t2GtcBack = t2GtcBack;
    this.t2GtcBesign = t2GtcBesign;
    this.t2GtcCdate = t2GtcCdate;
    this.t2GtcKhbh = t2GtcKhbh;
    this.t2GtcLesign = t2GtcLesign;
    this.t2GtcLgetchk = t2GtcLgetchk;
    this.t2GtcOk = t2GtcOk;
    this.t2GtcPrint = t2GtcPrint;
    this.t2GtcPro = t2GtcPro;
    this.t2GtcSchk = t2GtcSchk;
    this.t2GtcScode = t2GtcScode;
    this.t2GtcSdh = t2GtcSdh;
    this.t2GtcSl = t2GtcSl;
    this.t2GtcSsend = t2GtcSsend;
    this.t2GtcTesign = t2GtcTesign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2getchkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left unattached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, since addView is invoked
   * on it.
   */
  @NonNull
  public static ActivityT2getchkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root, while a non-null parent
    // can still supply LayoutParams for it; passing true would return parent instead, which bind
    // could not use.
    View root = inflater.inflate(R.layout.activity_t2getchk, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, so root is both added to parent and the view that is
      // bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2getchkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: with both t2_gtc_khbh and t2_gtc_sdh
    // absent, the block is left at t2_gtc_khbh and t2_gtc_sdh is never searched.
    missingId: {
      id = R.id.t2_gtc_back;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself,
      // and yields null when nothing has the id.
      ImageButton t2GtcBack = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcBack == null) {
        break missingId;
      }

      id = R.id.t2_gtc_besign;
      Button t2GtcBesign = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcBesign == null) {
        break missingId;
      }

      id = R.id.t2_gtc_cdate;
      TextView t2GtcCdate = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcCdate == null) {
        break missingId;
      }

      id = R.id.t2_gtc_khbh;
      TextView t2GtcKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcKhbh == null) {
        break missingId;
      }

      id = R.id.t2_gtc_lesign;
      // A LinearLayout is looked up here like any leaf view; the views inside it are found
      // separately by their own ids.
      LinearLayout t2GtcLesign = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcLesign == null) {
        break missingId;
      }

      id = R.id.t2_gtc_lgetchk;
      LinearLayout t2GtcLgetchk = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcLgetchk == null) {
        break missingId;
      }

      id = R.id.t2_gtc_ok;
      Button t2GtcOk = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcOk == null) {
        break missingId;
      }

      id = R.id.t2_gtc_print;
      Button t2GtcPrint = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcPrint == null) {
        break missingId;
      }

      id = R.id.t2_gtc_pro;
      TextView t2GtcPro = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcPro == null) {
        break missingId;
      }

      id = R.id.t2_gtc_schk;
      Button t2GtcSchk = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcSchk == null) {
        break missingId;
      }

      id = R.id.t2_gtc_scode;
      EditText t2GtcScode = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcScode == null) {
        break missingId;
      }

      id = R.id.t2_gtc_sdh;
      Spinner t2GtcSdh = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcSdh == null) {
        break missingId;
      }

      id = R.id.t2_gtc_sl;
      TextView t2GtcSl = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcSl == null) {
        break missingId;
      }

      id = R.id.t2_gtc_ssend;
      Button t2GtcSsend = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcSsend == null) {
        break missingId;
      }

      id = R.id.t2_gtc_tesign;
      TextView t2GtcTesign = ViewBindings.findChildViewById(rootView, id);
      if (t2GtcTesign == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; with another root type the cast throws
      // ClassCastException even though all children were found.
      return new ActivityT2getchkBinding((LinearLayout) rootView, t2GtcBack, t2GtcBesign,
          t2GtcCdate, t2GtcKhbh, t2GtcLesign, t2GtcLgetchk, t2GtcOk, t2GtcPrint, t2GtcPro,
          t2GtcSchk, t2GtcScode, t2GtcSdh, t2GtcSl, t2GtcSsend, t2GtcTesign);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full name, for
    // example one ending in id/t2_gtc_sdh.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised here rather than returning null, so callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
