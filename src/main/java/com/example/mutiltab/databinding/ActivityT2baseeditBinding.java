/*
 * Holds typed references to the views of the activity_t2baseedit layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up 48 descendants by id in a fixed order and calls the private
 * constructor only after all of them are found. As a result, an instance exists only when every
 * view was present with the expected class. A missing id stops bind with a NullPointerException
 * naming that id.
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

public final class ActivityT2baseeditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The t2Be fields are filled by bind from the t2_be_* ids and mix EditText, Spinner, TextView,
   * ImageButton and Button types. Each declared class must match the view the layout places under
   * that id, or the assignment inside bind fails.
   */
  @NonNull
  public final EditText t2BeAddress;

  @NonNull
  public final EditText t2BeAihao;

  @NonNull
  public final ImageButton t2BeBack;

  @NonNull
  public final EditText t2BeBirth;

  @NonNull
  public final Spinner t2BeConsta;

  @NonNull
  public final EditText t2BeIdcard;

  @NonNull
  public final EditText t2BeJibing;

  @NonNull
  public final EditText t2BeJinian;

  @NonNull
  public final TextView t2BeKhbh;

  @NonNull
  public final Spinner t2BeLnktime;

  @NonNull
  public final Spinner t2BeLnktype;

  @NonNull
  public final Spinner t2BeMarsex;

  @NonNull
  public final Spinner t2BeMinzu;

  @NonNull
  public final EditText t2BeMobile;

  @NonNull
  public final EditText t2BeName;

  @NonNull
  public final Button t2BeOk;

  @NonNull
  public final EditText t2BePhone;

  @NonNull
  public final TextView t2BePhoto;

  @NonNull
  public final EditText t2BeResult;

  @NonNull
  public final ImageButton t2BeSel1;

  @NonNull
  public final ImageButton t2BeSel2;

  @NonNull
  public final ImageButton t2BeSel3;

  @NonNull
  public final Spinner t2BeSex;

  @NonNull
  public final Spinner t2BeSource;

  @NonNull
  public final Spinner t2BeTerm;

  @NonNull
  public final TextView t2BeTitle;

  @NonNull
  public final Spinner t2BeType;

  @NonNull
  public final EditText t2BeUnit;

  @NonNull
  public final EditText t2BeUsems;

  @NonNull
  public final Spinner t2BeUsesta;

  @NonNull
  public final Spinner t2BeUsetype;

  @NonNull
  public final Spinner t2BeWorkstate;

  @NonNull
  public final Spinner t2BeWorktype;

  @NonNull
  public final EditText t2BeYear;

  @NonNull
  public final Spinner t2BeYinli;

  /**
   * The t2Ca TextViews come from the t2_ca_* ids. Each shares its suffix with a t2Be field, such
   * as t2CaAihao with t2BeAihao or t2CaWorktype with t2BeWorktype, though nothing here links the
   * two.
   */
  @NonNull
  public final TextView t2CaAihao;

  @NonNull
  public final TextView t2CaJibing;

  @NonNull
  public final TextView t2CaLnktime;

  @NonNull
  public final TextView t2CaLnktype;

  @NonNull
  public final TextView t2CaMarsex;

  @NonNull
  public final TextView t2CaMinzu;

  @NonNull
  public final TextView t2CaSource;

  @NonNull
  public final TextView t2CaTerm;

  @NonNull
  public final TextView t2CaUnit;

  @NonNull
  public final TextView t2CaUsems;

  @NonNull
  public final TextView t2CaUsetype;

  @NonNull
  public final TextView t2CaWorkstate;

  @NonNull
  public final TextView t2CaWorktype;

  /**
   * Private, so bind is the only way to build an instance. It receives views already checked for
   * null and only stores them. Its parameter order must match the call at the end of bind when a
   * view is added or removed.
   */
  private ActivityT2baseeditBinding(@NonNull LinearLayout rootView, @NonNull EditText t2BeAddress,
      @NonNull EditText t2BeAihao, @NonNull ImageButton t2BeBack, @NonNull EditText t2BeBirth,
      @NonNull Spinner t2BeConsta, @NonNull EditText t2BeIdcard, @NonNull EditText t2BeJibing,
      @NonNull EditText t2BeJinian, @NonNull TextView t2BeKhbh, @NonNull Spinner t2BeLnktime,
      @NonNull Spinner t2BeLnktype, @NonNull Spinner t2BeMarsex, @NonNull Spinner t2BeMinzu,
      @NonNull EditText t2BeMobile, @NonNull EditText t2BeName, @NonNull Button t2BeOk,
      @NonNull EditText t2BePhone, @NonNull TextView t2BePhoto, @NonNull EditText t2BeResult,
      @NonNull ImageButton t2BeSel1, @NonNull ImageButton t2BeSel2, @NonNull ImageButton t2BeSel3,
      @NonNull Spinner t2BeSex, @NonNull Spinner t2BeSource, @NonNull Spinner t2BeTerm,
      @NonNull TextView t2BeTitle, @NonNull Spinner t2BeType, @NonNull EditText t2BeUnit,
      @NonNull EditText t2BeUsems, @NonNull Spinner t2BeUsesta, @NonNull Spinner t2BeUsetype,
      @NonNull Spinner t2BeWorkstate, @NonNull Spinner t2BeWorktype, @NonNull EditText t2BeYear,
      @NonNull Spinner t2BeYinli, @NonNull TextView t2CaAihao, @NonNull TextView t2CaJibing,
      @NonNull TextView t2CaLnktime, @NonNull TextView t2CaLnktype, @NonNull TextView t2CaMarsex,
      @NonNull TextView t2CaMinzu, @NonNull TextView t2CaSource, @NonNull TextView t2CaTerm,
      @NonNull TextView t2CaUnit, @NonNull TextView t2CaUsems, @NonNull TextView t2CaUsetype,
      @NonNull TextView t2CaWorkstate, @NonNull TextView t2CaWorktype) {
    this.rootView = rootView;
    this.t2BeAddress = t2BeAddress;
    this.t2BeAihao = t2BeAihao;
    this.t2BeBack = t2BeBack;
    this.t2BeBirth = t2BeBirth;
    this.t2BeConsta = t2BeConsta;
    this.t2BeIdcard = t2BeIdcard;
    this.t2BeJibing = t2BeJibing;
    this.t2BeJinian = t2BeJinian;
    this.t2BeKhbh = t2BeKhbh;
    this.t2BeLnktime = t2BeLnktime;
    this.t2BeLnktype = t2BeLnktype;
    this.t2BeMarsex = t2BeMarsex;
    this.t2BeMinzu = t2BeMinzu;
    this.t2BeMobile = t2BeMobile;
    this.t2BeName = t2BeName;
    this.t2BeOk = t2BeOk;
    this.t2BePhone = t2BePhone;
    this.t2BePhoto = t2BePhoto;
    this.t2BeResult = t2BeResult;
    this.t2BeSel1 = t2BeSel1;
    this.t2BeSel2 = t2BeSel2;
    this.t2BeSel3 = t2BeSel3;
    this.t2BeSex = t2BeSex;
    this.t2BeSource = t2BeSource;
    this.t2BeTerm = t2BeTerm;
    this.t2BeTitle = t2BeTitle;
    this.t2BeType = t2BeType;
    this.t2BeUnit = t2BeUnit;
    this.t2BeUsems = t2BeUsems;
    this.t2BeUsesta = t2BeUsesta;
    this.t2BeUsetype = t2BeUsetype;
    this.t2BeWorkstate = t2BeWorkstate;
    this.t2BeWorktype = t2BeWorktype;
    this.t2BeYear = t2BeYear;
    this.t2BeYinli = t2BeYinli;
    this.t2CaAihao = t2CaAihao;
    this.t2CaJibing = t2CaJibing;
    this.t2CaLnktime = t2CaLnktime;
    this.t2CaLnktype = t2CaLnktype;
    this.t2CaMarsex = t2CaMarsex;
    this.t2CaMinzu = t2CaMinzu;
    this.t2CaSource = t2CaSource;
    this.t2CaTerm = t2CaTerm;
    this.t2CaUnit = t2CaUnit;
    this.t2CaUsems = t2CaUsems;
    this.t2CaUsetype = t2CaUsetype;
    this.t2CaWorkstate = t2CaWorkstate;
    this.t2CaWorktype = t2CaWorktype;
  }

  /**
   * Returns the view bind received, cast to LinearLayout. With the one-argument inflate this
   * hierarchy is detached, and the caller still has to place it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static ActivityT2baseeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root from that parent even
   * though attachToRoot is false on the next line; attaching is then done by hand. With
   * attachToParent true and parent null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityT2baseeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t2baseedit, parent, false);
    // The root is added before bind runs, so it is already inside parent if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so views elsewhere in parent are never matched even when
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. rootView must be a LinearLayout and hold all 48
   * ids below among its descendants. Each ViewBindings.findChildViewById result is generic and is
   * cast to the local's declared type at the assignment.
   */
  @NonNull
  public static ActivityT2baseeditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the single exit for every failure. The return sits inside it, so
    // reaching the code after the block means some lookup broke out, and id still holds that
    // lookup's resource id.
    missingId: {
      id = R.id.t2_be_address;
      // If a view with this id exists but is not an EditText, the implicit cast throws
      // ClassCastException here rather than reaching the missing-id path.
      EditText t2BeAddress = ViewBindings.findChildViewById(rootView, id);
      if (t2BeAddress == null) {
        break missingId;
      }

      id = R.id.t2_be_aihao;
      EditText t2BeAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2BeAihao == null) {
        break missingId;
      }

      id = R.id.t2_be_back;
      ImageButton t2BeBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BeBack == null) {
        break missingId;
      }

      id = R.id.t2_be_birth;
      EditText t2BeBirth = ViewBindings.findChildViewById(rootView, id);
      if (t2BeBirth == null) {
        break missingId;
      }

      id = R.id.t2_be_consta;
      Spinner t2BeConsta = ViewBindings.findChildViewById(rootView, id);
      if (t2BeConsta == null) {
        break missingId;
      }

      id = R.id.t2_be_idcard;
      EditText t2BeIdcard = ViewBindings.findChildViewById(rootView, id);
      if (t2BeIdcard == null) {
        break missingId;
      }

      id = R.id.t2_be_jibing;
      EditText t2BeJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2BeJibing == null) {
        break missingId;
      }

      id = R.id.t2_be_jinian;
      EditText t2BeJinian = ViewBindings.findChildViewById(rootView, id);
      if (t2BeJinian == null) {
        break missingId;
      }

      // t2_be_khbh is bound as a TextView, so this field exposes no EditText methods. A layout
      // that declares an EditText under this id still binds, because EditText extends TextView.
      id = R.id.t2_be_khbh;
      TextView t2BeKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BeKhbh == null) {
        break missingId;
      }

      id = R.id.t2_be_lnktime;
      Spinner t2BeLnktime = ViewBindings.findChildViewById(rootView, id);
      if (t2BeLnktime == null) {
        break missingId;
      }

      id = R.id.t2_be_lnktype;
      Spinner t2BeLnktype = ViewBindings.findChildViewById(rootView, id);
      if (t2BeLnktype == null) {
        break missingId;
      }

      id = R.id.t2_be_marsex;
      Spinner t2BeMarsex = ViewBindings.findChildViewById(rootView, id);
      if (t2BeMarsex == null) {
        break missingId;
      }

      id = R.id.t2_be_minzu;
      Spinner t2BeMinzu = ViewBindings.findChildViewById(rootView, id);
      if (t2BeMinzu == null) {
        break missingId;
      }

      id = R.id.t2_be_mobile;
      EditText t2BeMobile = ViewBindings.findChildViewById(rootView, id);
      if (t2BeMobile == null) {
        break missingId;
      }

      id = R.id.t2_be_name;
      EditText t2BeName = ViewBindings.findChildViewById(rootView, id);
      if (t2BeName == null) {
        break missingId;
      }

      // t2BeOk is the only Button; t2BeBack and the three t2BeSel views are ImageButtons. A layout
      // edit that swaps one of these widget classes must be mirrored in the field and local types,
      // or the cast here fails.
      id = R.id.t2_be_ok;
      Button t2BeOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BeOk == null) {
        break missingId;
      }

      id = R.id.t2_be_phone;
      EditText t2BePhone = ViewBindings.findChildViewById(rootView, id);
      if (t2BePhone == null) {
        break missingId;
      }

      id = R.id.t2_be_photo;
      TextView t2BePhoto = ViewBindings.findChildViewById(rootView, id);
      if (t2BePhoto == null) {
        break missingId;
      }

      id = R.id.t2_be_result;
      EditText t2BeResult = ViewBindings.findChildViewById(rootView, id);
      if (t2BeResult == null) {
        break missingId;
      }

      id = R.id.t2_be_sel1;
      ImageButton t2BeSel1 = ViewBindings.findChildViewById(rootView, id);
      if (t2BeSel1 == null) {
        break missingId;
      }

      id = R.id.t2_be_sel2;
      ImageButton t2BeSel2 = ViewBindings.findChildViewById(rootView, id);
      if (t2BeSel2 == null) {
        break missingId;
      }

      id = R.id.t2_be_sel3;
      ImageButton t2BeSel3 = ViewBindings.findChildViewById(rootView, id);
      if (t2BeSel3 == null) {
        break missingId;
      }

      id = R.id.t2_be_sex;
      Spinner t2BeSex = ViewBindings.findChildViewById(rootView, id);
      if (t2BeSex == null) {
        break missingId;
      }

      id = R.id.t2_be_source;
      Spinner t2BeSource = ViewBindings.findChildViewById(rootView, id);
      if (t2BeSource == null) {
        break missingId;
      }

      id = R.id.t2_be_term;
      Spinner t2BeTerm = ViewBindings.findChildViewById(rootView, id);
      if (t2BeTerm == null) {
        break missingId;
      }

      id = R.id.t2_be_title;
      TextView t2BeTitle = ViewBindings.findChildViewById(rootView, id);
      if (t2BeTitle == null) {
        break missingId;
      }

      id = R.id.t2_be_type;
      Spinner t2BeType = ViewBindings.findChildViewById(rootView, id);
      if (t2BeType == null) {
        break missingId;
      }

      id = R.id.t2_be_unit;
      EditText t2BeUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2BeUnit == null) {
        break missingId;
      }

      id = R.id.t2_be_usems;
      EditText t2BeUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2BeUsems == null) {
        break missingId;
      }

      id = R.id.t2_be_usesta;
      Spinner t2BeUsesta = ViewBindings.findChildViewById(rootView, id);
      if (t2BeUsesta == null) {
        break missingId;
      }

      id = R.id.t2_be_usetype;
      Spinner t2BeUsetype = ViewBindings.findChildViewById(rootView, id);
      if (t2BeUsetype == null) {
        break missingId;
      }

      id = R.id.t2_be_workstate;
      Spinner t2BeWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2BeWorkstate == null) {
        break missingId;
      }

      id = R.id.t2_be_worktype;
      Spinner t2BeWorktype = ViewBindings.findChildViewById(rootView, id);
      if (t2BeWorktype == null) {
        break missingId;
      }

      id = R.id.t2_be_year;
      EditText t2BeYear = ViewBindings.findChildViewById(rootView, id);
      if (t2BeYear == null) {
        break missingId;
      }

      id = R.id.t2_be_yinli;
      Spinner t2BeYinli = ViewBindings.findChildViewById(rootView, id);
      if (t2BeYinli == null) {
        break missingId;
      }

      // From here the t2_ca_* TextViews are checked. When several ids are absent, only the first
      // in this order is reported, so any missing t2_be_* view hides a missing t2_ca_* view.
      id = R.id.t2_ca_aihao;
      TextView t2CaAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2CaAihao == null) {
        break missingId;
      }

      id = R.id.t2_ca_jibing;
      TextView t2CaJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2CaJibing == null) {
        break missingId;
      }

      id = R.id.t2_ca_lnktime;
      TextView t2CaLnktime = ViewBindings.findChildViewById(rootView, id);
      if (t2CaLnktime == null) {
        break missingId;
      }

      id = R.id.t2_ca_lnktype;
      TextView t2CaLnktype = ViewBindings.findChildViewById(rootView, id);
      if (t2CaLnktype == null) {
        break missingId;
      }

      id = R.id.t2_ca_marsex;
      TextView t2CaMarsex = ViewBindings.findChildViewById(rootView, id);
      if (t2CaMarsex == null) {
        break missingId;
      }

      id = R.id.t2_ca_minzu;
      TextView t2CaMinzu = ViewBindings.findChildViewById(rootView, id);
      if (t2CaMinzu == null) {
        break missingId;
      }

      id = R.id.t2_ca_source;
      TextView t2CaSource = ViewBindings.findChildViewById(rootView, id);
      if (t2CaSource == null) {
        break missingId;
      }

      id = R.id.t2_ca_term;
      TextView t2CaTerm = ViewBindings.findChildViewById(rootView, id);
      if (t2CaTerm == null) {
        break missingId;
      }

      id = R.id.t2_ca_unit;
      TextView t2CaUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2CaUnit == null) {
        break missingId;
      }

      id = R.id.t2_ca_usems;
      TextView t2CaUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2CaUsems == null) {
        break missingId;
      }

      id = R.id.t2_ca_usetype;
      TextView t2CaUsetype = ViewBindings.findChildViewById(rootView, id);
      if (t2CaUsetype == null) {
        break missingId;
      }

      id = R.id.t2_ca_workstate;
      TextView t2CaWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2CaWorkstate == null) {
        break missingId;
      }

      id = R.id.t2_ca_worktype;
      TextView t2CaWorktype = ViewBindings.findChildViewById(rootView, id);
      if (t2CaWorktype == null) {
        break missingId;
      }

      // Reached only when all 48 lookups returned non-null. The LinearLayout cast of rootView
      // happens only here, so a wrong root class is reported after any missing-id error, not
      // before.
      return new ActivityT2baseeditBinding((LinearLayout) rootView, t2BeAddress, t2BeAihao,
          t2BeBack, t2BeBirth, t2BeConsta, t2BeIdcard, t2BeJibing, t2BeJinian, t2BeKhbh,
          t2BeLnktime, t2BeLnktype, t2BeMarsex, t2BeMinzu, t2BeMobile, t2BeName, t2BeOk, t2BePhone,
          t2BePhoto, t2BeResult, t2BeSel1, t2BeSel2, t2BeSel3, t2BeSex, t2BeSource, t2BeTerm,
          t2BeTitle, t2BeType, t2BeUnit, t2BeUsems, t2BeUsesta, t2BeUsetype, t2BeWorkstate,
          t2BeWorktype, t2BeYear, t2BeYinli, t2CaAihao, t2CaJibing, t2CaLnktime, t2CaLnktype,
          t2CaMarsex, t2CaMinzu, t2CaSource, t2CaTerm, t2CaUnit, t2CaUsems, t2CaUsetype,
          t2CaWorkstate, t2CaWorktype);
    }
    // Turns the numeric id into its package:type/entry name. For example, if t2_be_address is
    // found but t2_be_aihao is not, id is R.id.t2_be_aihao and the name ends in :id/t2_be_aihao.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so a missing view is told apart from other null
    // failures by its text, not by its exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
