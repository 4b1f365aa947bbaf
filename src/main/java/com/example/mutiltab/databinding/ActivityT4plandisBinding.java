/*
 * Holds final references to the five child views of a LinearLayout-rooted screen: a back
 * ImageButton, a title TextView, a WebView, a Button and an EditText. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves every view in a fixed order and returns
 * only a complete instance, throwing otherwise.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT4plandisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t4PdBack;

  @NonNull
  public final TextView t4PdTitle;

  @NonNull
  public final WebView t4PdWebview;

  @NonNull
  public final Button t4PduBok;

  @NonNull
  public final EditText t4PduCms;

  /**
   * Private, so the only way to build an instance is through bind's checked lookups.
   */
  private ActivityT4plandisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t4PdBack,
      @NonNull TextView t4PdTitle, @NonNull WebView t4PdWebview, @NonNull Button t4PduBok,
      @NonNull EditText t4PduCms) {
    this.rootView = rootView;
    this.t4PdBack = t4PdBack;
    this.t4PdTitle = t4PdTitle;
    this.t4PdWebview = t4PdWebview;
    this.t4PduBok = t4PduBok;
    this.t4PduCms = t4PduCms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT4plandisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment; adding getRoot() to the hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT4plandisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the result is the layout's own root that bind expects.
    View root = inflater.inflate(R.layout.activity_t4plandis, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT4plandisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // On the first null lookup, control leaves this block for the throw and skips all later
    // lookups.
    missingId: {
      id = R.id.t4_pd_back;
      ImageButton t4PdBack = ViewBindings.findChildViewById(rootView, id);
      if (t4PdBack == null) {
        break missingId;
      }

      id = R.id.t4_pd_title;
      TextView t4PdTitle = ViewBindings.findChildViewById(rootView, id);
      if (t4PdTitle == null) {
        break missingId;
      }

      id = R.id.t4_pd_webview;
      WebView t4PdWebview = ViewBindings.findChildViewById(rootView, id);
      if (t4PdWebview == null) {
        break missingId;
      }

      id = R.id.t4_pdu_bok;
      Button t4PduBok = ViewBindings.findChildViewById(rootView, id);
      if (t4PduBok == null) {
        break missingId;
      }

      id = R.id.t4_pdu_cms;
      EditText t4PduCms = ViewBindings.findChildViewById(rootView, id);
      if (t4PduCms == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException even
      // though all five views were found.
      return new ActivityT4plandisBinding((LinearLayout) rootView, t4PdBack, t4PdTitle, t4PdWebview,
          t4PduBok, t4PduCms);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
