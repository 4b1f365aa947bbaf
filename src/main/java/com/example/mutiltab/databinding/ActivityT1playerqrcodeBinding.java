/*
 * Gives typed access to an ImageButton, two TextViews and a WebView inside one inflated
 * LinearLayout screen. Both inflate overloads inflate the layout and call bind. bind checks the
 * four children in order and returns an instance only when all are present; otherwise it throws,
 * naming the first one missing.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1playerqrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1PcBack;

  @NonNull
  public final TextView t1PcPcode;

  @NonNull
  public final TextView t1PcPname;

  @NonNull
  public final WebView t1PcWebview;

  /**
   * Private, so every instance comes from bind with all four views already checked.
   */
  private ActivityT1playerqrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1PcBack, @NonNull TextView t1PcPcode, @NonNull TextView t1PcPname,
      @NonNull WebView t1PcWebview) {
    this.rootView = rootView;
    this.t1PcBack = t1PcBack;
    this.t1PcPcode = t1PcPcode;
    this.t1PcPname = t1PcPname;
    this.t1PcWebview = t1PcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1playerqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1playerqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout's own root; the addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t1playerqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1playerqrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t1_pc_back;
      ImageButton t1PcBack = ViewBindings.findChildViewById(rootView, id);
      if (t1PcBack == null) {
        break missingId;
      }

      id = R.id.t1_pc_pcode;
      // If a view with this ID exists but is not a TextView, the generic lookup's implicit cast
      // throws ClassCastException rather than reporting it as missing.
      TextView t1PcPcode = ViewBindings.findChildViewById(rootView, id);
      if (t1PcPcode == null) {
        break missingId;
      }

      id = R.id.t1_pc_pname;
      TextView t1PcPname = ViewBindings.findChildViewById(rootView, id);
      if (t1PcPname == null) {
        break missingId;
      }

      id = R.id.t1_pc_webview;
      WebView t1PcWebview = ViewBindings.findChildViewById(rootView, id);
      if (t1PcWebview == null) {
        break missingId;
      }

      return new ActivityT1playerqrcodeBinding((LinearLayout) rootView, t1PcBack, t1PcPcode,
          t1PcPname, t1PcWebview);
    }
    // id still holds the lookup that returned null, so this names the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
