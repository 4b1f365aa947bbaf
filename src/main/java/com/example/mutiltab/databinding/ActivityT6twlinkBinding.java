/*
 * Binds the activity_t6twlink layout, a LinearLayout root with a list and a back image button, to
 * typed fields. inflate creates the view tree and delegates to bind. bind finds both children by
 * id and either returns the holder or throws when one is absent.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

@SuppressWarnings("unused")
public final class ActivityT6twlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Link;

  @NonNull
  public final ImageButton t6TwlinkBack;

  private ActivityT6twlinkBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Link,
      @NonNull ImageButton t6TwlinkBack) {
    this.rootView = rootView;
    this.t6Link = t6Link;
    this.t6TwlinkBack = t6TwlinkBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root is inflated unattached, so bind receives it rather than the parent. Attaching
    // happens through addView only when attachToRoot is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t6twlink, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twlinkBinding bind(@NonNull View rootView) {
    ListView t6Link;
    int id;
    // A null lookup breaks out with id naming that view. The list is checked before the back
    // button, so if both are absent only the list is reported.
    missingId: {
      id = R.id.t6_link;
      t6Link = ViewBindings.findChildViewById(rootView, id);
     if (t6Link == null) {
        break missingId;
      }

      ImageButton t6TwlinkBack;
      id = R.id.t6_twlink_back;
      t6TwlinkBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwlinkBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityT6twlinkBinding((LinearLayout) rootView, t6Link, t6TwlinkBack);
    }
    // The exception carries the missing view's full package:id/entry name instead of the bare int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
