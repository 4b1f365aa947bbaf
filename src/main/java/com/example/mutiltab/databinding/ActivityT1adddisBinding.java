/*
 * Exposes an ImageButton, a WebView, a Button, a CheckBox and an EditText from the
 * activity_t1adddis layout, plus the LinearLayout root. inflate builds the tree detached and
 * optionally adds it to a parent before calling bind. bind resolves the five ids in a fixed order.
 * It either constructs the holder from the found views or throws an exception naming the first id
 * it could not find.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1adddisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1AadBack;

  @NonNull
  public final WebView t1AadWebview;

  @NonNull
  public final Button t1AaeBtnok;

  @NonNull
  public final CheckBox t1AaeCl;

  @NonNull
  public final EditText t1AaeCms;

  /**
   * The private constructor only stores what bind passes in, so callers get instances solely
   * through bind or inflate.
   */
  private ActivityT1adddisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1AadBack, @NonNull WebView t1AadWebview,
      @NonNull Button t1AaeBtnok, @NonNull CheckBox t1AaeCl, @NonNull EditText t1AaeCms) {
    this.rootView = rootView;
    this.t1AadBack = t1AadBack;
    this.t1AadWebview = t1AadWebview;
    this.t1AaeBtnok = t1AaeBtnok;
    this.t1AaeCl = t1AaeCl;
    this.t1AaeCms = t1AaeCms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1adddisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root free of any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1adddisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating this layout also constructs its WebView. attachToRoot stays false, and attaching
    // is done by the check below.
    View root = inflater.inflate(R.layout.activity_t1adddis, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1adddisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go t1_aad_back, t1_aad_webview, t1_aae_btnok, t1_aae_cl, t1_aae_cms. If the
      // WebView and the CheckBox are both absent, the break happens at the WebView, and only its
      // id reaches the message.
      id = R.id.t1_aad_back;
      ImageButton t1AadBack = ViewBindings.findChildViewById(rootView, id);
      if (t1AadBack == null) {
        break missingId;
      }

      id = R.id.t1_aad_webview;
      WebView t1AadWebview = ViewBindings.findChildViewById(rootView, id);
      if (t1AadWebview == null) {
        break missingId;
      }

      id = R.id.t1_aae_btnok;
      Button t1AaeBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1AaeBtnok == null) {
        break missingId;
      }

      id = R.id.t1_aae_cl;
      CheckBox t1AaeCl = ViewBindings.findChildViewById(rootView, id);
      if (t1AaeCl == null) {
        break missingId;
      }

      id = R.id.t1_aae_cms;
      EditText t1AaeCms = ViewBindings.findChildViewById(rootView, id);
      if (t1AaeCms == null) {
        break missingId;
      }

      // All five views were found by this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityT1adddisBinding((LinearLayout) rootView, t1AadBack, t1AadWebview,
          t1AaeBtnok, t1AaeCl, t1AaeCms);
    }
    // getResourceName turns the numeric id left from the failed step into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
