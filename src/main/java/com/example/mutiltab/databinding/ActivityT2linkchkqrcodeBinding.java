/*
 * Holds typed references to the activity_t2linkchkqrcode layout: a LinearLayout root with an
 * ImageButton, a TextView and a WebView. inflate builds the layout and passes its root to bind,
 * which looks up all three children by id and builds the object only when every one was found. A
 * missing child produces a NullPointerException naming its id.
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

public final class ActivityT2linkchkqrcodeBinding implements ViewBinding {
  /**
   * Private root, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once from the lookup in bind with the matching id.
   */
  @NonNull
  public final ImageButton t2LcqBack;

  @NonNull
  public final TextView t2LcqSplayer;

  @NonNull
  public final WebView t2LcqWebview;

  /**
   * Only bind calls this, after all three views were found.
   */
  private ActivityT2linkchkqrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t2LcqBack, @NonNull TextView t2LcqSplayer, @NonNull WebView t2LcqWebview) {
    this.rootView = rootView;
    this.t2LcqBack = t2LcqBack;
    this.t2LcqSplayer = t2LcqSplayer;
    this.t2LcqWebview = t2LcqWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2linkchkqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given LayoutParams by a parent.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivityT2linkchkqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of parent, which is the view that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_t2linkchkqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2linkchkqrcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The three lookups run in order and stop at the first miss; with t2_lcq_splayer and
    // t2_lcq_webview both absent, the exception names t2_lcq_splayer.
    missingId: {
      id = R.id.t2_lcq_back;
      ImageButton t2LcqBack = ViewBindings.findChildViewById(rootView, id);
      if (t2LcqBack == null) {
        break missingId;
      }

      id = R.id.t2_lcq_splayer;
      TextView t2LcqSplayer = ViewBindings.findChildViewById(rootView, id);
      if (t2LcqSplayer == null) {
        break missingId;
      }

      id = R.id.t2_lcq_webview;
      WebView t2LcqWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2LcqWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityT2linkchkqrcodeBinding((LinearLayout) rootView, t2LcqBack, t2LcqSplayer,
          t2LcqWebview);
    }
    // Reached only via a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
