/*
 * Inflates or binds the activity_t2wxsend layout and gives typed, non-null access to its
 * LinearLayout root and four child views: an image button, a text view, a button and an edit text.
 * Both inflate overloads end in bind. bind looks up every required child by id and then either
 * builds the holder or throws, naming the first id that is absent, so a caller never receives a
 * partly filled object.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityT2wxsendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t2WsBack;

  @NonNull
  public final TextView t2WsKhbh;

  @NonNull
  public final Button t2WsOk;

  @NonNull
  public final EditText t2WsWms;

  private ActivityT2wxsendBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2WsBack,
      @NonNull TextView t2WsKhbh, @NonNull Button t2WsOk, @NonNull EditText t2WsWms) {
    this.rootView = rootView;
    this.t2WsBack = t2WsBack;
    this.t2WsKhbh = t2WsKhbh;
    this.t2WsOk = t2WsOk;
    this.t2WsWms = t2WsWms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2wxsendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2wxsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build layout params for the root from its layout
    // attributes. The false flag keeps the root detached, so attaching happens only in the step
    // below.
    View root = inflater.inflate(R.layout.activity_t2wxsend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2wxsendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the constructor and lands on the exception, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.t2_ws_back;
      ImageButton t2WsBack = ViewBindings.findChildViewById(rootView, id);
      if (t2WsBack == null) {
        break missingId;
      }

      id = R.id.t2_ws_khbh;
      TextView t2WsKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2WsKhbh == null) {
        break missingId;
      }

      id = R.id.t2_ws_ok;
      Button t2WsOk = ViewBindings.findChildViewById(rootView, id);
      if (t2WsOk == null) {
        break missingId;
      }

      id = R.id.t2_ws_wms;
      EditText t2WsWms = ViewBindings.findChildViewById(rootView, id);
      if (t2WsWms == null) {
        break missingId;
      }

      return new ActivityT2wxsendBinding((LinearLayout) rootView, t2WsBack, t2WsKhbh, t2WsOk,
          t2WsWms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
