/*
 * Holds typed references to the forty-four views of the activity_t2basenew layout, whose root is a
 * LinearLayout. Thirty-one t2Bn fields mix EditText, Spinner, ImageButton and Button, and thirteen
 * t2Cn fields are TextViews. inflate turns the layout into views and passes the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves every id in a fixed order,
 * then builds the instance through the private constructor, or throws naming the first id it could
 * not resolve. Fields are public and final, so callers read them directly and they keep pointing
 * at the same views.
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

public final class ActivityT2basenewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText t2BnAddress;

  @NonNull
  public final EditText t2BnAihao;

  /**
   * Declared as ImageButton, so the view with id t2_bn_back must be an ImageButton or a subclass
   * of it. A plain ImageView with that id fails at the cast in bind.
   */
  @NonNull
  public final ImageButton t2BnBack;

  @NonNull
  public final EditText t2BnBirth;

  @NonNull
  public final Spinner t2BnConsta;

  @NonNull
  public final EditText t2BnIdcard;

  @NonNull
  public final EditText t2BnJibing;

  @NonNull
  public final EditText t2BnJinian;

  @NonNull
  public final Spinner t2BnLnktime;

  @NonNull
  public final Spinner t2BnLnktype;

  @NonNull
  public final Spinner t2BnMarsex;

  @NonNull
  public final Spinner t2BnMinzu;

  @NonNull
  public final EditText t2BnMobile;

  @NonNull
  public final EditText t2BnName;

  @NonNull
  public final Button t2BnOk;

  @NonNull
  public final EditText t2BnPhone;

  @NonNull
  public final EditText t2BnResult;

  @NonNull
  public final ImageButton t2BnSel1;

  @NonNull
  public final ImageButton t2BnSel2;

  @NonNull
  public final ImageButton t2BnSel3;

  @NonNull
  public final Spinner t2BnSex;

  @NonNull
  public final Spinner t2BnSource;

  @NonNull
  public final Spinner t2BnTerm;

  @NonNull
  public final Spinner t2BnType;

  @NonNull
  public final EditText t2BnUnit;

  @NonNull
  public final EditText t2BnUsems;

  @NonNull
  public final Spinner t2BnUsetype;

  @NonNull
  public final Spinner t2BnWorkstate;

  @NonNull
  public final Spinner t2BnWorktype;

  @NonNull
  public final EditText t2BnYear;

  @NonNull
  public final Spinner t2BnYinli;

  /**
   * The t2Cn fields are typed as TextView, so the layout may place a TextView or any subclass,
   * such as EditText or Button, under these ids without breaking bind.
   */
  @NonNull
  public final TextView t2CnAihao;

  @NonNull
  public final TextView t2CnJibing;

  @NonNull
  public final TextView t2CnLnktime;

  @NonNull
  public final TextView t2CnLnktype;

  @NonNull
  public final TextView t2CnMarsex;

  @NonNull
  public final TextView t2CnMinzu;

  @NonNull
  public final TextView t2CnSource;

  @NonNull
  public final TextView t2CnTerm;

  @NonNull
  public final TextView t2CnUnit;

  @NonNull
  public final TextView t2CnUsems;

  @NonNull
  public final TextView t2CnUsetype;

  @NonNull
  public final TextView t2CnWorkstate;

  @NonNull
  public final TextView t2CnWorktype;

  /**
   * Private and reached only from bind, which calls it after all forty-four lookups succeed, so
   * every field is non-null. Arguments are positional and many share a type. Swapping two EditText
   * or two Spinner arguments would still compile, but it would attach those fields to the wrong
   * views.
   */
  private ActivityT2basenewBinding(@NonNull LinearLayout rootView, @NonNull EditText t2BnAddress,
      @NonNull EditText t2BnAihao, @NonNull ImageButton t2BnBack, @NonNull EditText t2BnBirth,
      @NonNull Spinner t2BnConsta, @NonNull EditText t2BnIdcard, @NonNull EditText t2BnJibing,
      @NonNull EditText t2BnJinian, @NonNull Spinner t2BnLnktime, @NonNull Spinner t2BnLnktype,
      @NonNull Spinner t2BnMarsex, @NonNull Spinner t2BnMinzu, @NonNull EditText t2BnMobile,
      @NonNull EditText t2BnName, @NonNull Button t2BnOk, @NonNull EditText t2BnPhone,
      @NonNull EditText t2BnResult, @NonNull ImageButton t2BnSel1, @NonNull ImageButton t2BnSel2,
      @NonNull ImageButton t2BnSel3, @NonNull Spinner t2BnSex, @NonNull Spinner t2BnSource,
      @NonNull Spinner t2BnTerm, @NonNull Spinner t2BnType, @NonNull EditText t2BnUnit,
      @NonNull EditText t2BnUsems, @NonNull Spinner t2BnUsetype, @NonNull Spinner t2BnWorkstate,
      @NonNull Spinner t2BnWorktype, @NonNull EditText t2BnYear, @NonNull Spinner t2BnYinli,
      @NonNull TextView t2CnAihao, @NonNull TextView t2CnJibing, @NonNull TextView t2CnLnktime,
      @NonNull TextView t2CnLnktype, @NonNull TextView t2CnMarsex, @NonNull TextView t2CnMinzu,
      @NonNull TextView t2CnSource, @NonNull TextView t2CnTerm, @NonNull TextView t2CnUnit,
      @NonNull TextView t2CnUsems, @NonNull TextView t2CnUsetype, @NonNull TextView t2CnWorkstate,
      @NonNull TextView t2CnWorktype) {
    this.rootView = rootView;
    this.t2BnAddress = t2BnAddress;
    this.t2BnAihao = t2BnAihao;
    this.t2BnBack = t2BnBack;
    this.t2BnBirth = t2BnBirth;
    this.t2BnConsta = t2BnConsta;
    this.t2BnIdcard = t2BnIdcard;
    this.t2BnJibing = t2BnJibing;
    this.t2BnJinian = t2BnJinian;
    this.t2BnLnktime = t2BnLnktime;
    this.t2BnLnktype = t2BnLnktype;
    this.t2BnMarsex = t2BnMarsex;
    this.t2BnMinzu = t2BnMinzu;
    this.t2BnMobile = t2BnMobile;
    this.t2BnName = t2BnName;
    this.t2BnOk = t2BnOk;
    this.t2BnPhone = t2BnPhone;
    this.t2BnResult = t2BnResult;
    this.t2BnSel1 = t2BnSel1;
    this.t2BnSel2 = t2BnSel2;
    this.t2BnSel3 = t2BnSel3;
    this.t2BnSex = t2BnSex;
    this.t2BnSource = t2BnSource;
    this.t2BnTerm = t2BnTerm;
    this.t2BnType = t2BnType;
    this.t2BnUnit = t2BnUnit;
    this.t2BnUsems = t2BnUsems;
    this.t2BnUsetype = t2BnUsetype;
    this.t2BnWorkstate = t2BnWorkstate;
    this.t2BnWorktype = t2BnWorktype;
    this.t2BnYear = t2BnYear;
    this.t2BnYinli = t2BnYinli;
    this.t2CnAihao = t2CnAihao;
    this.t2CnJibing = t2CnJibing;
    this.t2CnLnktime = t2CnLnktime;
    this.t2CnLnktype = t2CnLnktype;
    this.t2CnMarsex = t2CnMarsex;
    this.t2CnMinzu = t2CnMinzu;
    this.t2CnSource = t2CnSource;
    this.t2CnTerm = t2CnTerm;
    this.t2CnUnit = t2CnUnit;
    this.t2CnUsems = t2CnUsems;
    this.t2CnUsetype = t2CnUsetype;
    this.t2CnWorkstate = t2CnWorkstate;
    this.t2CnWorktype = t2CnWorktype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityT2basenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The root is added by hand when attachToParent is true. In that case parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityT2basenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's own root rather than parent, and
    // that root is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_t2basenew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from activity_t2basenew, whether from inflate or elsewhere. It
   * only reads the tree, by looking up ids and resources, and never changes it.
   */
  @NonNull
  public static ActivityT2basenewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so it survives the break. Every lookup assigns id
    // first, so after any break it holds the id that failed. Locals such as t2BnAddress exist only
    // inside the block, which is why the constructor call sits at its end.
    missingId: {
      id = R.id.t2_bn_address;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // of an unrelated class with this id throws ClassCastException here, not the
      // NullPointerException below.
      EditText t2BnAddress = ViewBindings.findChildViewById(rootView, id);
      if (t2BnAddress == null) {
        break missingId;
      }

      id = R.id.t2_bn_aihao;
      EditText t2BnAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2BnAihao == null) {
        break missingId;
      }

      id = R.id.t2_bn_back;
      ImageButton t2BnBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BnBack == null) {
        break missingId;
      }

      id = R.id.t2_bn_birth;
      EditText t2BnBirth = ViewBindings.findChildViewById(rootView, id);
      if (t2BnBirth == null) {
        break missingId;
      }

      id = R.id.t2_bn_consta;
      Spinner t2BnConsta = ViewBindings.findChildViewById(rootView, id);
      if (t2BnConsta == null) {
        break missingId;
      }

      id = R.id.t2_bn_idcard;
      EditText t2BnIdcard = ViewBindings.findChildViewById(rootView, id);
      if (t2BnIdcard == null) {
        break missingId;
      }

      id = R.id.t2_bn_jibing;
      EditText t2BnJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2BnJibing == null) {
        break missingId;
      }

      id = R.id.t2_bn_jinian;
      EditText t2BnJinian = ViewBindings.findChildViewById(rootView, id);
      if (t2BnJinian == null) {
        break missingId;
      }

      id = R.id.t2_bn_lnktime;
      Spinner t2BnLnktime = ViewBindings.findChildViewById(rootView, id);
      if (t2BnLnktime == null) {
        break missingId;
      }

      id = R.id.t2_bn_lnktype;
      Spinner t2BnLnktype = ViewBindings.findChildViewById(rootView, id);
      if (t2BnLnktype == null) {
        break missingId;
      }

      id = R.id.t2_bn_marsex;
      Spinner t2BnMarsex = ViewBindings.findChildViewById(rootView, id);
      if (t2BnMarsex == null) {
        break missingId;
      }

      id = R.id.t2_bn_minzu;
      Spinner t2BnMinzu = ViewBindings.findChildViewById(rootView, id);
      if (t2BnMinzu == null) {
        break missingId;
      }

      id = R.id.t2_bn_mobile;
      EditText t2BnMobile = ViewBindings.findChildViewById(rootView, id);
      if (t2BnMobile == null) {
        break missingId;
      }

      id = R.id.t2_bn_name;
      EditText t2BnName = ViewBindings.findChildViewById(rootView, id);
      if (t2BnName == null) {
        break missingId;
      }

      id = R.id.t2_bn_ok;
      Button t2BnOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BnOk == null) {
        break missingId;
      }

      id = R.id.t2_bn_phone;
      EditText t2BnPhone = ViewBindings.findChildViewById(rootView, id);
      if (t2BnPhone == null) {
        break missingId;
      }

      id = R.id.t2_bn_result;
      EditText t2BnResult = ViewBindings.findChildViewById(rootView, id);
      if (t2BnResult == null) {
        break missingId;
      }

      // The three ids t2_bn_sel1 to t2_bn_sel3 are each required on their own. A layout with only
      // t2_bn_sel1 present fails at t2_bn_sel2, the first of them that is absent.
      id = R.id.t2_bn_sel1;
      ImageButton t2BnSel1 = ViewBindings.findChildViewById(rootView, id);
      if (t2BnSel1 == null) {
        break missingId;
      }

      id = R.id.t2_bn_sel2;
      ImageButton t2BnSel2 = ViewBindings.findChildViewById(rootView, id);
      if (t2BnSel2 == null) {
        break missingId;
      }

      id = R.id.t2_bn_sel3;
      ImageButton t2BnSel3 = ViewBindings.findChildViewById(rootView, id);
      if (t2BnSel3 == null) {
        break missingId;
      }

      id = R.id.t2_bn_sex;
      Spinner t2BnSex = ViewBindings.findChildViewById(rootView, id);
      if (t2BnSex == null) {
        break missingId;
      }

      id = R.id.t2_bn_source;
      Spinner t2BnSource = ViewBindings.findChildViewById(rootView, id);
      if (t2BnSource == null) {
        break missingId;
      }

      id = R.id.t2_bn_term;
      Spinner t2BnTerm = ViewBindings.findChildViewById(rootView, id);
      if (t2BnTerm == null) {
        break missingId;
      }

      id = R.id.t2_bn_type;
      Spinner t2BnType = ViewBindings.findChildViewById(rootView, id);
      if (t2BnType == null) {
        break missingId;
      }

      id = R.id.t2_bn_unit;
      EditText t2BnUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2BnUnit == null) {
        break missingId;
      }

      id = R.id.t2_bn_usems;
      EditText t2BnUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2BnUsems == null) {
        break missingId;
      }

      id = R.id.t2_bn_usetype;
      Spinner t2BnUsetype = ViewBindings.findChildViewById(rootView, id);
      if (t2BnUsetype == null) {
        break missingId;
      }

      id = R.id.t2_bn_workstate;
      Spinner t2BnWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2BnWorkstate == null) {
        break missingId;
      }

      id = R.id.t2_bn_worktype;
      Spinner t2BnWorktype = ViewBindings.findChildViewById(rootView, id);
      if (t2BnWorktype == null) {
        break missingId;
      }

      id = R.id.t2_bn_year;
      EditText t2BnYear = ViewBindings.findChildViewById(rootView, id);
      if (t2BnYear == null) {
        break missingId;
      }

      id = R.id.t2_bn_yinli;
      Spinner t2BnYinli = ViewBindings.findChildViewById(rootView, id);
      if (t2BnYinli == null) {
        break missingId;
      }

      // Lookups follow id order, with every t2_bn_ id checked before any t2_cn_ id. So a layout
      // missing both t2_bn_year and t2_cn_term reports only t2_bn_year.
      id = R.id.t2_cn_aihao;
      TextView t2CnAihao = ViewBindings.findChildViewById(rootView, id);
      if (t2CnAihao == null) {
        break missingId;
      }

      id = R.id.t2_cn_jibing;
      TextView t2CnJibing = ViewBindings.findChildViewById(rootView, id);
      if (t2CnJibing == null) {
        break missingId;
      }

      id = R.id.t2_cn_lnktime;
      TextView t2CnLnktime = ViewBindings.findChildViewById(rootView, id);
      if (t2CnLnktime == null) {
        break missingId;
      }

      id = R.id.t2_cn_lnktype;
      TextView t2CnLnktype = ViewBindings.findChildViewById(rootView, id);
      if (t2CnLnktype == null) {
        break missingId;
      }

      id = R.id.t2_cn_marsex;
      TextView t2CnMarsex = ViewBindings.findChildViewById(rootView, id);
      if (t2CnMarsex == null) {
        break missingId;
      }

      id = R.id.t2_cn_minzu;
      TextView t2CnMinzu = ViewBindings.findChildViewById(rootView, id);
      if (t2CnMinzu == null) {
        break missingId;
      }

      id = R.id.t2_cn_source;
      TextView t2CnSource = ViewBindings.findChildViewById(rootView, id);
      if (t2CnSource == null) {
        break missingId;
      }

      id = R.id.t2_cn_term;
      TextView t2CnTerm = ViewBindings.findChildViewById(rootView, id);
      if (t2CnTerm == null) {
        break missingId;
      }

      id = R.id.t2_cn_unit;
      TextView t2CnUnit = ViewBindings.findChildViewById(rootView, id);
      if (t2CnUnit == null) {
        break missingId;
      }

      id = R.id.t2_cn_usems;
      TextView t2CnUsems = ViewBindings.findChildViewById(rootView, id);
      if (t2CnUsems == null) {
        break missingId;
      }

      id = R.id.t2_cn_usetype;
      TextView t2CnUsetype = ViewBindings.findChildViewById(rootView, id);
      if (t2CnUsetype == null) {
        break missingId;
      }

      id = R.id.t2_cn_workstate;
      TextView t2CnWorkstate = ViewBindings.findChildViewById(rootView, id);
      if (t2CnWorkstate == null) {
        break missingId;
      }

      // This is the last of the forty-four checks, so reaching the return below means none was
      // null. A miss here is found only after all forty-three earlier lookups have run.
      id = R.id.t2_cn_worktype;
      TextView t2CnWorktype = ViewBindings.findChildViewById(rootView, id);
      if (t2CnWorktype == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so a different root type throws
      // ClassCastException here, after every child lookup has passed. The argument order must
      // match the constructor's parameter order exactly.
      return new ActivityT2basenewBinding((LinearLayout) rootView, t2BnAddress, t2BnAihao, t2BnBack,
          t2BnBirth, t2BnConsta, t2BnIdcard, t2BnJibing, t2BnJinian, t2BnLnktime, t2BnLnktype,
          t2BnMarsex, t2BnMinzu, t2BnMobile, t2BnName, t2BnOk, t2BnPhone, t2BnResult, t2BnSel1,
          t2BnSel2, t2BnSel3, t2BnSex, t2BnSource, t2BnTerm, t2BnType, t2BnUnit, t2BnUsems,
          t2BnUsetype, t2BnWorkstate, t2BnWorktype, t2BnYear, t2BnYinli, t2CnAihao, t2CnJibing,
          t2CnLnktime, t2CnLnktype, t2CnMarsex, t2CnMinzu, t2CnSource, t2CnTerm, t2CnUnit,
          t2CnUsems, t2CnUsetype, t2CnWorkstate, t2CnWorktype);
    }
    // Turns the failing numeric id into its full resource name: the package, then id/, then an
    // entry such as t2_cn_worktype. This way the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
