/*
 * Binds the activity_t3scansetedt layout. inflate creates the tree, and bind finds an ImageButton,
 * a TextView, a Spinner and a Button by ID, building the binding only if all four are present.
 * Fields are final, so the binding refers to one tree for its lifetime.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT3scansetedtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t3SseBack;

  @NonNull
  public final TextView t3SseDid;

  @NonNull
  public final Spinner t3SseHdbh;

  @NonNull
  public final Button t3SseOk;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityT3scansetedtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t3SseBack, @NonNull TextView t3SseDid, @NonNull Spinner t3SseHdbh,
      @NonNull Button t3SseOk) {
    this.rootView = rootView;
    this.t3SseBack = t3SseBack;
    this.t3SseDid = t3SseDid;
    this.t3SseHdbh = t3SseHdbh;
    this.t3SseOk = t3SseOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT3scansetedtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT3scansetedtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself. The parent, if given,
    // only supplies layout params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_t3scansetedt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT3scansetedtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The break keeps id on the failed lookup's ID, which the code after the block turns into a
    // name.
    missingId: {
      id = R.id.t3_sse_back;
      ImageButton t3SseBack = ViewBindings.findChildViewById(rootView, id);
      if (t3SseBack == null) {
        break missingId;
      }

      id = R.id.t3_sse_did;
      TextView t3SseDid = ViewBindings.findChildViewById(rootView, id);
      if (t3SseDid == null) {
        break missingId;
      }

      id = R.id.t3_sse_hdbh;
      Spinner t3SseHdbh = ViewBindings.findChildViewById(rootView, id);
      if (t3SseHdbh == null) {
        break missingId;
      }

      id = R.id.t3_sse_ok;
      Button t3SseOk = ViewBindings.findChildViewById(rootView, id);
      if (t3SseOk == null) {
        break missingId;
      }

      return new ActivityT3scansetedtBinding((LinearLayout) rootView, t3SseBack, t3SseDid,
          t3SseHdbh, t3SseOk);
    }
    // For example, if t3_sse_hdbh is missing, id was last set to R.id.t3_sse_hdbh, and the
    // NullPointerException message ends with its package:id/t3_sse_hdbh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
