/*
 * Gives typed access to the activity_tprivacy layout, a LinearLayout root holding a back image
 * button, a title text and a WebView. Both inflate overloads inflate the layout and call bind.
 * bind looks the views up in the order back, title, WebView, and throws at the first one it cannot
 * find.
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

@SuppressWarnings("unused")
public final class ActivityTprivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton tpBack;

  @NonNull
  public final TextView tpTitle;

  @NonNull
  public final WebView tpWebview;

  private ActivityTprivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tpBack,
      @NonNull TextView tpTitle, @NonNull WebView tpWebview) {
    this.rootView = rootView;
    this.tpBack = tpBack;
    this.tpTitle = tpTitle;
    this.tpWebview = tpWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating unattached returns the layout root itself, and parent only contributes layout
    // params. When attachToRoot is true, addView runs on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_tprivacy, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTprivacyBinding bind(@NonNull View rootView) {
    ImageButton tpBack;
    TextView tpTitle;
    WebView tpWebview;
    int id;
    // Because id is reassigned before every lookup, the break leaves it naming the missing view; a
    // layout without tp_webview, for example, fails with a message ending in tp_webview.
    missingId: {
      id = R.id.tp_back;
      tpBack = ViewBindings.findChildViewById(rootView, id);
     if (tpBack == null) {
        break missingId;
      }

      id = R.id.tp_title;
      tpTitle = ViewBindings.findChildViewById(rootView, id);
     if (tpTitle == null) {
        break missingId;
      }

      id = R.id.tp_webview;
      tpWebview = ViewBindings.findChildViewById(rootView, id);
     if (tpWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityTprivacyBinding((LinearLayout) rootView, tpBack, tpTitle, tpWebview);
    }
    // The thrown NullPointerException names the missing view by its full resource name, so no
    // partially filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
