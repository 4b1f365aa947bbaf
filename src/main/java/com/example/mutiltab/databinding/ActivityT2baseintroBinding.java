/*
 * Wraps the activity_t2baseintro layout: a LinearLayout root plus ten child views, of which three
 * are Buttons, four EditTexts, two Spinners and one ImageButton. inflate builds the tree without
 * attaching it through the inflater, optionally adds it to a parent, and then calls bind. bind
 * resolves every id in alphabetical order before constructing the object, so the public fields are
 * either all set or the call throws.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baseintroBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind has already cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BiBack;

  @NonNull
  public final EditText t2BiCard;

  @NonNull
  public final EditText t2BiEkey;

  @NonNull
  public final Spinner t2BiKhbh;

  @NonNull
  public final EditText t2BiName;

  @NonNull
  public final Button t2BiOk;

  @NonNull
  public final EditText t2BiPho;

  @NonNull
  public final Button t2BiQuery;

  @NonNull
  public final Spinner t2BiRela;

  @NonNull
  public final Button t2BiSave;

  /**
   * Reached only from bind once all ten views are found, so no argument is null when it runs.
   */
  private ActivityT2baseintroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2BiBack, @NonNull EditText t2BiCard, @NonNull EditText t2BiEkey,
      @NonNull Spinner t2BiKhbh, @NonNull EditText t2BiName, @NonNull Button t2BiOk,
      @NonNull EditText t2BiPho, @NonNull Button t2BiQuery, @NonNull Spinner t2BiRela,
      @NonNull Button t2BiSave) {
    this.rootView = rootView;
    this.t2BiBack = t2BiBack;
    this.t2BiCard = t2BiCard;
    this.t2BiEkey = t2BiEkey;
    this.t2BiKhbh = t2BiKhbh;
    this.t2BiName = t2BiName;
    this.t2BiOk = t2BiOk;
    this.t2BiPho = t2BiPho;
    this.t2BiQuery = t2BiQuery;
    this.t2BiRela = t2BiRela;
    this.t2BiSave = t2BiSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baseintroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baseintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects, whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_t2baseintro, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baseintroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id last looked up.
    int id;
    missingId: {
      id = R.id.t2_bi_back;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error.
      ImageButton t2BiBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BiBack == null) {
        break missingId;
      }

      id = R.id.t2_bi_card;
      EditText t2BiCard = ViewBindings.findChildViewById(rootView, id);
      if (t2BiCard == null) {
        break missingId;
      }

      id = R.id.t2_bi_ekey;
      EditText t2BiEkey = ViewBindings.findChildViewById(rootView, id);
      if (t2BiEkey == null) {
        break missingId;
      }

      id = R.id.t2_bi_khbh;
      Spinner t2BiKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BiKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bi_name;
      EditText t2BiName = ViewBindings.findChildViewById(rootView, id);
      if (t2BiName == null) {
        break missingId;
      }

      id = R.id.t2_bi_ok;
      Button t2BiOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BiOk == null) {
        break missingId;
      }

      id = R.id.t2_bi_pho;
      EditText t2BiPho = ViewBindings.findChildViewById(rootView, id);
      if (t2BiPho == null) {
        break missingId;
      }

      id = R.id.t2_bi_query;
      Button t2BiQuery = ViewBindings.findChildViewById(rootView, id);
      if (t2BiQuery == null) {
        break missingId;
      }

      id = R.id.t2_bi_rela;
      Spinner t2BiRela = ViewBindings.findChildViewById(rootView, id);
      if (t2BiRela == null) {
        break missingId;
      }

      id = R.id.t2_bi_save;
      Button t2BiSave = ViewBindings.findChildViewById(rootView, id);
      if (t2BiSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityT2baseintroBinding((LinearLayout) rootView, t2BiBack, t2BiCard, t2BiEkey,
          t2BiKhbh, t2BiName, t2BiOk, t2BiPho, t2BiQuery, t2BiRela, t2BiSave);
    }
    // For example, if only t2_bi_save is absent, the nine earlier lookups succeed, id holds
    // R.id.t2_bi_save, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
