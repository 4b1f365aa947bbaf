/*
 * Binds the activity_t6totalpro layout to typed final fields for an ImageButton, two Buttons,
 * three Spinners and a WebView. inflate creates the tree from the layout resource and passes it to
 * bind, which resolves all seven ids against that tree before constructing the binding. After that
 * the fields are read directly and never reassigned.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6totalproBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TcpBack;

  @NonNull
  public final Button t1TcpBtnok;

  @NonNull
  public final Spinner t1TcpDate;

  @NonNull
  public final Spinner t1TcpDis;

  @NonNull
  public final Spinner t1TcpItem;

  @NonNull
  public final Button t1TcpPsel;

  @NonNull
  public final WebView webview;

  /**
   * Reached only from bind once all seven lookups returned non-null views, which is what lets
   * every field carry NonNull.
   */
  private ActivityT6totalproBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TcpBack, @NonNull Button t1TcpBtnok, @NonNull Spinner t1TcpDate,
      @NonNull Spinner t1TcpDis, @NonNull Spinner t1TcpItem, @NonNull Button t1TcpPsel,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TcpBack = t1TcpBack;
    this.t1TcpBtnok = t1TcpBtnok;
    this.t1TcpDate = t1TcpDate;
    this.t1TcpDis = t1TcpDis;
    this.t1TcpItem = t1TcpItem;
    this.t1TcpPsel = t1TcpPsel;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalproBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_t6totalpro, parent, false);
    if (attachToParent) {
      // Added by hand after inflation so that bind always receives the inflated root itself; with
      // attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalproBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null check breaks to the shared error path; the order of the checks decides which
    // missing view is reported when several are absent.
    missingId: {
      id = R.id.t1_tcp_back;
      ImageButton t1TcpBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpBack == null) {
        break missingId;
      }

      id = R.id.t1_tcp_btnok;
      Button t1TcpBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tcp_date;
      Spinner t1TcpDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpDate == null) {
        break missingId;
      }

      id = R.id.t1_tcp_dis;
      Spinner t1TcpDis = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpDis == null) {
        break missingId;
      }

      id = R.id.t1_tcp_item;
      Spinner t1TcpItem = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpItem == null) {
        break missingId;
      }

      id = R.id.t1_tcp_psel;
      Button t1TcpPsel = ViewBindings.findChildViewById(rootView, id);
      if (t1TcpPsel == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a tree with another root type passes all
      // lookups and then fails with a ClassCastException.
      return new ActivityT6totalproBinding((LinearLayout) rootView, t1TcpBack, t1TcpBtnok,
          t1TcpDate, t1TcpDis, t1TcpItem, t1TcpPsel, webview);
    }
    // Example: a layout without t1_tcp_dis leaves id equal to R.id.t1_tcp_dis, skips the item,
    // psel and webview lookups, and yields a message ending in id/t1_tcp_dis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
