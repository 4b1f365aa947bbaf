/*
 * Wraps the activity_t2basehome layout, holding its LinearLayout root and fifteen typed child
 * views: nine EditTexts, two Buttons, two Spinners, one ImageButton and one TextView. Callers get
 * an instance from inflate, which builds the view tree and hands it to bind, or from bind directly
 * when the tree already exists. bind resolves every id before the constructor runs, so a built
 * object never holds a null view. The object only reads the tree; it keeps no state beyond these
 * references.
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

public final class ActivityT2basehomeBinding implements ViewBinding {
  /**
   * The root that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once from a lookup that bind already
   * checked for null.
   */
  @NonNull
  public final EditText t2BhAddr;

  @NonNull
  public final ImageButton t2BhBack;

  @NonNull
  public final Button t2BhBhome;

  @NonNull
  public final EditText t2BhBirth;

  @NonNull
  public final Button t2BhBrela;

  @NonNull
  public final EditText t2BhCard;

  @NonNull
  public final EditText t2BhIdc;

  @NonNull
  public final EditText t2BhMobile;

  @NonNull
  public final EditText t2BhName;

  @NonNull
  public final EditText t2BhPhone;

  @NonNull
  public final Spinner t2BhRela;

  @NonNull
  public final Spinner t2BhSex;

  @NonNull
  public final TextView t2BhSkhbh;

  @NonNull
  public final EditText t2BhYear;

  @NonNull
  public final EditText t2BhYinli;

  /**
   * Only bind calls this, after all fifteen lookups succeed, so the parameters arrive in the same
   * alphabetical id order bind uses.
   */
  private ActivityT2basehomeBinding(@NonNull LinearLayout rootView, @NonNull EditText t2BhAddr,
      @NonNull ImageButton t2BhBack, @NonNull Button t2BhBhome, @NonNull EditText t2BhBirth,
      @NonNull Button t2BhBrela, @NonNull EditText t2BhCard, @NonNull EditText t2BhIdc,
      @NonNull EditText t2BhMobile, @NonNull EditText t2BhName, @NonNull EditText t2BhPhone,
      @NonNull Spinner t2BhRela, @NonNull Spinner t2BhSex, @NonNull TextView t2BhSkhbh,
      @NonNull EditText t2BhYear, @NonNull EditText t2BhYinli) {
    this.rootView = rootView;
    this.t2BhAddr = t2BhAddr;
    this.t2BhBack = t2BhBack;
    this.t2BhBhome = t2BhBhome;
    this.t2BhBirth = t2BhBirth;
    this.t2BhBrela = t2BhBrela;
    this.t2BhCard = t2BhCard;
    this.t2BhIdc = t2BhIdc;
    this.t2BhMobile = t2BhMobile;
    this.t2BhName = t2BhName;
    this.t2BhPhone = t2BhPhone;
    this.t2BhRela = t2BhRela;
    this.t2BhSex = t2BhSex;
    this.t2BhSkhbh = t2BhSkhbh;
    this.t2BhYear = t2BhYear;
    this.t2BhYinli = t2BhYinli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basehomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root still has
    // to be placed somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflated layout root, not the parent, is returned
    // and passed to bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_t2basehome, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basehomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id last looked up.
    int id;
    missingId: {
      id = R.id.t2_bh_addr;
      // If a view with this id exists but is not an EditText, the cast implied by the generic
      // return throws ClassCastException rather than taking the missing-view path.
      EditText t2BhAddr = ViewBindings.findChildViewById(rootView, id);
      if (t2BhAddr == null) {
        break missingId;
      }

      id = R.id.t2_bh_back;
      ImageButton t2BhBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BhBack == null) {
        break missingId;
      }

      id = R.id.t2_bh_bhome;
      Button t2BhBhome = ViewBindings.findChildViewById(rootView, id);
      if (t2BhBhome == null) {
        break missingId;
      }

      id = R.id.t2_bh_birth;
      EditText t2BhBirth = ViewBindings.findChildViewById(rootView, id);
      if (t2BhBirth == null) {
        break missingId;
      }

      id = R.id.t2_bh_brela;
      Button t2BhBrela = ViewBindings.findChildViewById(rootView, id);
      if (t2BhBrela == null) {
        break missingId;
      }

      id = R.id.t2_bh_card;
      EditText t2BhCard = ViewBindings.findChildViewById(rootView, id);
      if (t2BhCard == null) {
        break missingId;
      }

      id = R.id.t2_bh_idc;
      EditText t2BhIdc = ViewBindings.findChildViewById(rootView, id);
      if (t2BhIdc == null) {
        break missingId;
      }

      id = R.id.t2_bh_mobile;
      EditText t2BhMobile = ViewBindings.findChildViewById(rootView, id);
      if (t2BhMobile == null) {
        break missingId;
      }

      id = R.id.t2_bh_name;
      EditText t2BhName = ViewBindings.findChildViewById(rootView, id);
      if (t2BhName == null) {
        break missingId;
      }

      id = R.id.t2_bh_phone;
      EditText t2BhPhone = ViewBindings.findChildViewById(rootView, id);
      if (t2BhPhone == null) {
        break missingId;
      }

      id = R.id.t2_bh_rela;
      Spinner t2BhRela = ViewBindings.findChildViewById(rootView, id);
      if (t2BhRela == null) {
        break missingId;
      }

      id = R.id.t2_bh_sex;
      Spinner t2BhSex = ViewBindings.findChildViewById(rootView, id);
      if (t2BhSex == null) {
        break missingId;
      }

      id = R.id.t2_bh_skhbh;
      TextView t2BhSkhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BhSkhbh == null) {
        break missingId;
      }

      id = R.id.t2_bh_year;
      EditText t2BhYear = ViewBindings.findChildViewById(rootView, id);
      if (t2BhYear == null) {
        break missingId;
      }

      id = R.id.t2_bh_yinli;
      EditText t2BhYinli = ViewBindings.findChildViewById(rootView, id);
      if (t2BhYinli == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a tree whose root has another class
      // fails only after all fifteen children were found.
      return new ActivityT2basehomeBinding((LinearLayout) rootView, t2BhAddr, t2BhBack, t2BhBhome,
          t2BhBirth, t2BhBrela, t2BhCard, t2BhIdc, t2BhMobile, t2BhName, t2BhPhone, t2BhRela,
          t2BhSex, t2BhSkhbh, t2BhYear, t2BhYinli);
    }
    // With several views missing, only the first in lookup order is named: if t2_bh_addr and
    // t2_bh_yinli are both absent, the loop stops at t2_bh_addr and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the full resource name that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
