/*
 * Wraps the activity_t6twcons layout, a LinearLayout root containing a list, a back image button
 * and a title text, in one object with a field per view. Both inflate overloads end in bind. bind
 * resolves the children in the order list, back button, title, and builds the holder only once all
 * three are found.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

@SuppressWarnings("unused")
public final class ActivityT6twconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView t6Cons;

  @NonNull
  public final ImageButton t6TwconsBack;

  @NonNull
  public final TextView t6TwconsTitle;

  private ActivityT6twconsBinding(@NonNull LinearLayout rootView, @NonNull ListView t6Cons,
      @NonNull ImageButton t6TwconsBack, @NonNull TextView t6TwconsTitle) {
    this.rootView = rootView;
    this.t6Cons = t6Cons;
    this.t6TwconsBack = t6TwconsBack;
    this.t6TwconsTitle = t6TwconsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6twconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6twconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the inflated root as the return value, and the addView below does any
    // attaching. That path needs a non-null parent whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_t6twcons, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6twconsBinding bind(@NonNull View rootView) {
    ListView t6Cons;
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so only the first missing
    // view is reported; a missing title, for example, gives a message ending in t6_twcons_title.
    missingId: {
      id = R.id.t6_cons;
      t6Cons = ViewBindings.findChildViewById(rootView, id);
     if (t6Cons == null) {
        break missingId;
      }

      ImageButton t6TwconsBack;
      id = R.id.t6_twcons_back;
      t6TwconsBack = ViewBindings.findChildViewById(rootView, id);
     if (t6TwconsBack == null) {
        break missingId;
      }

      TextView t6TwconsTitle;
      id = R.id.t6_twcons_title;
      t6TwconsTitle = ViewBindings.findChildViewById(rootView, id);
     if (t6TwconsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // exists.
      return new ActivityT6twconsBinding((LinearLayout) rootView, t6Cons, t6TwconsBack,
          t6TwconsTitle);
    }
    // The resource name turns the int id into a readable package:id/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
