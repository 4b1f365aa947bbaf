/*
 * Binds the views of the activity_t1speed layout to typed, final fields so callers do not need
 * repeated findViewById lookups. Control runs through inflate, which builds the tree from
 * R.layout.activity_t1speed and can add it to a parent. It then passes to bind, which looks up
 * twenty required child views by id and hands them, with the ScrollView root, to the private
 * constructor. Only bind calls that constructor, so every instance comes from it. A missing view
 * aborts binding with a NullPointerException naming the first absent id.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1speedBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; getRoot hands it back so a caller can pass the whole
   * tree to setContentView or a container.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds a child view found by bind; all are final and non-null once the
   * constructor returns, so callers can read them without null checks.
   */
  @NonNull
  public final Button t1SpAdd;

  @NonNull
  public final ImageButton t1SpBack;

  @NonNull
  public final CheckBox t1SpChk;

  @NonNull
  public final EditText t1SpDate;

  @NonNull
  public final EditText t1SpKhbh;

  @NonNull
  public final ListView t1SpListview;

  @NonNull
  public final EditText t1SpLq;

  @NonNull
  public final EditText t1SpMon;

  @NonNull
  public final EditText t1SpMs;

  @NonNull
  public final EditText t1SpNum;

  @NonNull
  public final Button t1SpOk;

  @NonNull
  public final EditText t1SpPri;

  @NonNull
  public final Spinner t1SpPro;

  @NonNull
  public final EditText t1SpQtext;

  @NonNull
  public final Spinner t1SpSkhbh;

  @NonNull
  public final EditText t1SpSsje;

  @NonNull
  public final Spinner t1SpStype;

  @NonNull
  public final TextView t1SpSy;

  @NonNull
  public final TextView t1SpZje;

  @NonNull
  public final EditText t1SpZnum;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityT1speedBinding(@NonNull ScrollView rootView, @NonNull Button t1SpAdd,
      @NonNull ImageButton t1SpBack, @NonNull CheckBox t1SpChk, @NonNull EditText t1SpDate,
      @NonNull EditText t1SpKhbh, @NonNull ListView t1SpListview, @NonNull EditText t1SpLq,
      @NonNull EditText t1SpMon, @NonNull EditText t1SpMs, @NonNull EditText t1SpNum,
      @NonNull Button t1SpOk, @NonNull EditText t1SpPri, @NonNull Spinner t1SpPro,
      @NonNull EditText t1SpQtext, @NonNull Spinner t1SpSkhbh, @NonNull EditText t1SpSsje,
      @NonNull Spinner t1SpStype, @NonNull TextView t1SpSy, @NonNull TextView t1SpZje,
      @NonNull EditText t1SpZnum) {
    this.rootView = rootView;
    this.t1SpAdd = t1SpAdd;
    this.t1SpBack = t1SpBack;
    this.t1SpChk = t1SpChk;
    this.t1SpDate = t1SpDate;
    this.t1SpKhbh = t1SpKhbh;
    this.t1SpListview = t1SpListview;
    this.t1SpLq = t1SpLq;
    this.t1SpMon = t1SpMon;
    this.t1SpMs = t1SpMs;
    this.t1SpNum = t1SpNum;
    this.t1SpOk = t1SpOk;
    this.t1SpPri = t1SpPri;
    this.t1SpPro = t1SpPro;
    this.t1SpQtext = t1SpQtext;
    this.t1SpSkhbh = t1SpSkhbh;
    this.t1SpSsje = t1SpSsje;
    this.t1SpStype = t1SpStype;
    this.t1SpSy = t1SpSy;
    this.t1SpZje = t1SpZje;
    this.t1SpZnum = t1SpZnum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1speedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout parameters to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1speedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own ScrollView
    // rather than the parent; a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_t1speed, parent, false);
    // parent is dereferenced here, so a caller passing attachToParent true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after addView, so on failure the inflated root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityT1speedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both t1_sp_add and t1_sp_ok are absent, only t1_sp_add
      // is reported because the block exits at the first null.
      id = R.id.t1_sp_add;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is what each check below tests.
      Button t1SpAdd = ViewBindings.findChildViewById(rootView, id);
      if (t1SpAdd == null) {
        break missingId;
      }

      id = R.id.t1_sp_back;
      ImageButton t1SpBack = ViewBindings.findChildViewById(rootView, id);
      if (t1SpBack == null) {
        break missingId;
      }

      id = R.id.t1_sp_chk;
      CheckBox t1SpChk = ViewBindings.findChildViewById(rootView, id);
      if (t1SpChk == null) {
        break missingId;
      }

      id = R.id.t1_sp_date;
      EditText t1SpDate = ViewBindings.findChildViewById(rootView, id);
      if (t1SpDate == null) {
        break missingId;
      }

      id = R.id.t1_sp_khbh;
      EditText t1SpKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t1SpKhbh == null) {
        break missingId;
      }

      id = R.id.t1_sp_listview;
      ListView t1SpListview = ViewBindings.findChildViewById(rootView, id);
      if (t1SpListview == null) {
        break missingId;
      }

      id = R.id.t1_sp_lq;
      EditText t1SpLq = ViewBindings.findChildViewById(rootView, id);
      if (t1SpLq == null) {
        break missingId;
      }

      id = R.id.t1_sp_mon;
      EditText t1SpMon = ViewBindings.findChildViewById(rootView, id);
      if (t1SpMon == null) {
        break missingId;
      }

      id = R.id.t1_sp_ms;
      EditText t1SpMs = ViewBindings.findChildViewById(rootView, id);
      if (t1SpMs == null) {
        break missingId;
      }

      id = R.id.t1_sp_num;
      EditText t1SpNum = ViewBindings.findChildViewById(rootView, id);
      if (t1SpNum == null) {
        break missingId;
      }

      id = R.id.t1_sp_ok;
      Button t1SpOk = ViewBindings.findChildViewById(rootView, id);
      if (t1SpOk == null) {
        break missingId;
      }

      id = R.id.t1_sp_pri;
      EditText t1SpPri = ViewBindings.findChildViewById(rootView, id);
      if (t1SpPri == null) {
        break missingId;
      }

      id = R.id.t1_sp_pro;
      Spinner t1SpPro = ViewBindings.findChildViewById(rootView, id);
      if (t1SpPro == null) {
        break missingId;
      }

      id = R.id.t1_sp_qtext;
      EditText t1SpQtext = ViewBindings.findChildViewById(rootView, id);
      if (t1SpQtext == null) {
        break missingId;
      }

      id = R.id.t1_sp_skhbh;
      Spinner t1SpSkhbh = ViewBindings.findChildViewById(rootView, id);
      if (t1SpSkhbh == null) {
        break missingId;
      }

      id = R.id.t1_sp_ssje;
      EditText t1SpSsje = ViewBindings.findChildViewById(rootView, id);
      if (t1SpSsje == null) {
        break missingId;
      }

      id = R.id.t1_sp_stype;
      Spinner t1SpStype = ViewBindings.findChildViewById(rootView, id);
      if (t1SpStype == null) {
        break missingId;
      }

      id = R.id.t1_sp_sy;
      TextView t1SpSy = ViewBindings.findChildViewById(rootView, id);
      if (t1SpSy == null) {
        break missingId;
      }

      id = R.id.t1_sp_zje;
      TextView t1SpZje = ViewBindings.findChildViewById(rootView, id);
      if (t1SpZje == null) {
        break missingId;
      }

      id = R.id.t1_sp_znum;
      EditText t1SpZnum = ViewBindings.findChildViewById(rootView, id);
      if (t1SpZnum == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast assumes rootView is the layout's
      // ScrollView root, so binding a view of another type fails here with ClassCastException.
      return new ActivityT1speedBinding((ScrollView) rootView, t1SpAdd, t1SpBack, t1SpChk, t1SpDate,
          t1SpKhbh, t1SpListview, t1SpLq, t1SpMon, t1SpMs, t1SpNum, t1SpOk, t1SpPri, t1SpPro,
          t1SpQtext, t1SpSkhbh, t1SpSsje, t1SpStype, t1SpSy, t1SpZje, t1SpZnum);
    }
    // Turns the numeric id into its full resource name, for example
    // com.example.mutiltab:id/t1_sp_add, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially bound object is ever returned; the caller gets either a complete binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
