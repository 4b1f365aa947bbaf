/*
 * Binds the activity_t1workdis layout to typed fields: an ImageButton, a WebView, a Button, three
 * CheckBoxes and an EditText under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_t1workdis and hands its root to bind. bind looks up all seven children by id
 * and constructs the binding only when each one exists. The fields are final, so the references
 * stay fixed for the life of the binding.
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

public final class ActivityT1workdisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1AwdBack;

  /**
   * The WebView is held like any other child; the binding does no setup on it.
   */
  @NonNull
  public final WebView t1AwdWebview;

  @NonNull
  public final Button t1AweBtnok;

  @NonNull
  public final CheckBox t1AweLink;

  @NonNull
  public final CheckBox t1AweMsg;

  @NonNull
  public final CheckBox t1AweSms;

  @NonNull
  public final EditText t1AweZms;

  /**
   * Stores the references bind found; it is private so no instance can hold a null view.
   */
  private ActivityT1workdisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1AwdBack, @NonNull WebView t1AwdWebview, @NonNull Button t1AweBtnok,
      @NonNull CheckBox t1AweLink, @NonNull CheckBox t1AweMsg, @NonNull CheckBox t1AweSms,
      @NonNull EditText t1AweZms) {
    this.rootView = rootView;
    this.t1AwdBack = t1AwdBack;
    this.t1AwdWebview = t1AwdWebview;
    this.t1AweBtnok = t1AweBtnok;
    this.t1AweLink = t1AweLink;
    this.t1AweMsg = t1AweMsg;
    this.t1AweSms = t1AweSms;
    this.t1AweZms = t1AweZms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1workdisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is inflated standalone, without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1workdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the inflated root rather than parent, which bind needs as
    // its starting view.
    View root = inflater.inflate(R.layout.activity_t1workdis, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1workdisBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go from t1_awd_back through t1_awe_zms; the first one that returns null ends the
      // block, so later ids are never checked.
      id = R.id.t1_awd_back;
      ImageButton t1AwdBack = ViewBindings.findChildViewById(rootView, id);
      if (t1AwdBack == null) {
        break missingId;
      }

      id = R.id.t1_awd_webview;
      WebView t1AwdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t1AwdWebview == null) {
        break missingId;
      }

      id = R.id.t1_awe_btnok;
      Button t1AweBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1AweBtnok == null) {
        break missingId;
      }

      id = R.id.t1_awe_link;
      CheckBox t1AweLink = ViewBindings.findChildViewById(rootView, id);
      if (t1AweLink == null) {
        break missingId;
      }

      id = R.id.t1_awe_msg;
      CheckBox t1AweMsg = ViewBindings.findChildViewById(rootView, id);
      if (t1AweMsg == null) {
        break missingId;
      }

      id = R.id.t1_awe_sms;
      CheckBox t1AweSms = ViewBindings.findChildViewById(rootView, id);
      if (t1AweSms == null) {
        break missingId;
      }

      id = R.id.t1_awe_zms;
      EditText t1AweZms = ViewBindings.findChildViewById(rootView, id);
      if (t1AweZms == null) {
        break missingId;
      }

      // All seven views were found; rootView must be the LinearLayout the layout declares, or this
      // cast throws ClassCastException.
      return new ActivityT1workdisBinding((LinearLayout) rootView, t1AwdBack, t1AwdWebview,
          t1AweBtnok, t1AweLink, t1AweMsg, t1AweSms, t1AweZms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
