/*
 * Binds the views of the activity_t2basecard layout, a LinearLayout root with nine required child
 * views, to typed public fields. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each id in a fixed order and builds the object only when all nine are found. Otherwise
 * it throws, naming the first absent id, so a returned binding never holds a null view.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityT2basecardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot. bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2BcBack;

  @NonNull
  public final EditText t2BcId;

  @NonNull
  public final TextView t2BcKhbh;

  @NonNull
  public final Spinner t2BcNum;

  @NonNull
  public final Button t2BcOk;

  @NonNull
  public final EditText t2BcPwd;

  @NonNull
  public final EditText t2BcPwd2;

  @NonNull
  public final Spinner t2BcType;

  @NonNull
  public final WebView t2CardWebview;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityT2basecardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2BcBack,
      @NonNull EditText t2BcId, @NonNull TextView t2BcKhbh, @NonNull Spinner t2BcNum,
      @NonNull Button t2BcOk, @NonNull EditText t2BcPwd, @NonNull EditText t2BcPwd2,
      @NonNull Spinner t2BcType, @NonNull WebView t2CardWebview) {
    this.rootView = rootView;
    this.t2BcBack = t2BcBack;
    this.t2BcId = t2BcId;
    this.t2BcKhbh = t2BcKhbh;
    this.t2BcNum = t2BcNum;
    this.t2BcOk = t2BcOk;
    this.t2BcPwd = t2BcPwd;
    this.t2BcPwd2 = t2BcPwd2;
    this.t2BcType = t2BcType;
    this.t2CardWebview = t2CardWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2basecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2basecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here. Passing parent lets the inflater build layout params for
    // the root, while attachToRoot false makes inflate return the root itself rather than the
    // parent, which bind needs. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_t2basecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2basecardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.t2_bc_back;
      ImageButton t2BcBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BcBack == null) {
        break missingId;
      }

      id = R.id.t2_bc_id;
      EditText t2BcId = ViewBindings.findChildViewById(rootView, id);
      if (t2BcId == null) {
        break missingId;
      }

      id = R.id.t2_bc_khbh;
      TextView t2BcKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BcKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bc_num;
      Spinner t2BcNum = ViewBindings.findChildViewById(rootView, id);
      if (t2BcNum == null) {
        break missingId;
      }

      id = R.id.t2_bc_ok;
      Button t2BcOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BcOk == null) {
        break missingId;
      }

      id = R.id.t2_bc_pwd;
      EditText t2BcPwd = ViewBindings.findChildViewById(rootView, id);
      if (t2BcPwd == null) {
        break missingId;
      }

      id = R.id.t2_bc_pwd2;
      EditText t2BcPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (t2BcPwd2 == null) {
        break missingId;
      }

      id = R.id.t2_bc_type;
      Spinner t2BcType = ViewBindings.findChildViewById(rootView, id);
      if (t2BcType == null) {
        break missingId;
      }

      id = R.id.t2_card_webview;
      WebView t2CardWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2CardWebview == null) {
        break missingId;
      }

      return new ActivityT2basecardBinding((LinearLayout) rootView, t2BcBack, t2BcId, t2BcKhbh,
          t2BcNum, t2BcOk, t2BcPwd, t2BcPwd2, t2BcType, t2CardWebview);
    }
    // id holds the first lookup that returned null, in the order above. For example, if t2_bc_back
    // is found but t2_bc_id is not, the message ends with the full resource name of t2_bc_id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
