/*
 * Binds the activity_t2conschkqrcode layout to typed references: a LinearLayout root plus seven
 * views, namely five text views, a WebView and an image button. The two inflate overloads inflate
 * the layout and then call bind, and bind can also be used on a root inflated elsewhere. bind
 * checks each id in a fixed order and throws as soon as one is missing, so an instance exists only
 * when all seven views were found. Every field is final and is set once in the private
 * constructor.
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

public final class ActivityT2conschkqrcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2CcqBack;

  @NonNull
  public final TextView t2CcqGmdate;

  @NonNull
  public final TextView t2CcqName;

  @NonNull
  public final TextView t2CcqSplayer;

  @NonNull
  public final TextView t2CcqStype;

  @NonNull
  public final WebView t2CcqWebview;

  @NonNull
  public final TextView t2CcqYmoney;

  /**
   * Only bind calls this, after confirming that each view argument is non-null.
   */
  private ActivityT2conschkqrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2CcqBack, @NonNull TextView t2CcqGmdate, @NonNull TextView t2CcqName,
      @NonNull TextView t2CcqSplayer, @NonNull TextView t2CcqStype, @NonNull WebView t2CcqWebview,
      @NonNull TextView t2CcqYmoney) {
    this.rootView = rootView;
    this.t2CcqBack = t2CcqBack;
    this.t2CcqGmdate = t2CcqGmdate;
    this.t2CcqName = t2CcqName;
    this.t2CcqSplayer = t2CcqSplayer;
    this.t2CcqStype = t2CcqStype;
    this.t2CcqWebview = t2CcqWebview;
    this.t2CcqYmoney = t2CcqYmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2conschkqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2conschkqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root fitting layout params. Attaching is never done by
    // inflation here, only by the addView below, so attachToParent must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_t2conschkqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2conschkqrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labelled block collects every failed lookup into a single exit to the throw. Without the
    // breaks, a null view would reach the constructor despite the non-null contract on its fields.
    missingId: {
      id = R.id.t2_ccq_back;
      ImageButton t2CcqBack = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqBack == null) {
        break missingId;
      }

      id = R.id.t2_ccq_gmdate;
      TextView t2CcqGmdate = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqGmdate == null) {
        break missingId;
      }

      id = R.id.t2_ccq_name;
      TextView t2CcqName = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqName == null) {
        break missingId;
      }

      id = R.id.t2_ccq_splayer;
      TextView t2CcqSplayer = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqSplayer == null) {
        break missingId;
      }

      id = R.id.t2_ccq_stype;
      TextView t2CcqStype = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqStype == null) {
        break missingId;
      }

      id = R.id.t2_ccq_webview;
      WebView t2CcqWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqWebview == null) {
        break missingId;
      }

      id = R.id.t2_ccq_ymoney;
      TextView t2CcqYmoney = ViewBindings.findChildViewById(rootView, id);
      if (t2CcqYmoney == null) {
        break missingId;
      }

      // Every lookup passed; a root that is not a LinearLayout still fails here with a
      // ClassCastException.
      return new ActivityT2conschkqrcodeBinding((LinearLayout) rootView, t2CcqBack, t2CcqGmdate,
          t2CcqName, t2CcqSplayer, t2CcqStype, t2CcqWebview, t2CcqYmoney);
    }
    // Example: with t2_ccq_stype absent, four lookups succeed, id holds R.id.t2_ccq_stype at the
    // break, and the message names it. The WebView and t2_ccq_ymoney are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
