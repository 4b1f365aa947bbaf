/*
 * Binds the views of the activity_t6totalcpro layout to typed final fields, giving callers an
 * ImageButton, two Buttons, three Spinners and a WebView without their own lookups. Both inflate
 * methods build the view tree and pass it to bind. bind finds each view by id in a fixed order and
 * only then calls the private constructor, and it also works on a tree inflated elsewhere.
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

public final class ActivityT6totalcproBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6TcpBack;

  @NonNull
  public final Button t6TcpBtnok;

  @NonNull
  public final Spinner t6TcpDate;

  @NonNull
  public final Spinner t6TcpDep;

  @NonNull
  public final Spinner t6TcpDis;

  @NonNull
  public final Button t6TcpPro;

  @NonNull
  public final WebView webview;

  private ActivityT6totalcproBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t6TcpBack, @NonNull Button t6TcpBtnok, @NonNull Spinner t6TcpDate,
      @NonNull Spinner t6TcpDep, @NonNull Spinner t6TcpDis, @NonNull Button t6TcpPro,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.t6TcpBack = t6TcpBack;
    this.t6TcpBtnok = t6TcpBtnok;
    this.t6TcpDate = t6TcpDate;
    this.t6TcpDep = t6TcpDep;
    this.t6TcpDis = t6TcpDis;
    this.t6TcpPro = t6TcpPro;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalcproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalcproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; parent is still passed
    // so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_t6totalcpro, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // asking to attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalcproBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it searched
    // for; reaching the return means all seven views were found.
    missingId: {
      id = R.id.t6_tcp_back;
      ImageButton t6TcpBack = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpBack == null) {
        break missingId;
      }

      id = R.id.t6_tcp_btnok;
      Button t6TcpBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpBtnok == null) {
        break missingId;
      }

      id = R.id.t6_tcp_date;
      Spinner t6TcpDate = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpDate == null) {
        break missingId;
      }

      id = R.id.t6_tcp_dep;
      Spinner t6TcpDep = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpDep == null) {
        break missingId;
      }

      id = R.id.t6_tcp_dis;
      Spinner t6TcpDis = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpDis == null) {
        break missingId;
      }

      id = R.id.t6_tcp_pro;
      Button t6TcpPro = ViewBindings.findChildViewById(rootView, id);
      if (t6TcpPro == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityT6totalcproBinding((LinearLayout) rootView, t6TcpBack, t6TcpBtnok,
          t6TcpDate, t6TcpDep, t6TcpDis, t6TcpPro, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
