/*
 * Binds the activity_t1bdcdis layout to its LinearLayout root, an ImageButton and a WebView.
 * inflate inflates the layout and passes the root to bind, which finds both children by id and
 * throws a NullPointerException naming the first missing one.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1bdcdisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t1BddBack;

    @NonNull
    public final WebView t1BddWebview;

    private ActivityT1bdcdisBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton t1BddBack, @NonNull WebView t1BddWebview) {
        this.rootView = rootView;
        this.t1BddBack = t1BddBack;
        this.t1BddWebview = t1BddWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityT1bdcdisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1bdcdisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching afterwards keeps root as the layout's own top view, and true
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_t1bdcdis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1bdcdisBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // If t1_bdd_back is missing, id stays R.id.t1_bdd_back and the WebView is never looked
            // up. If only t1_bdd_webview is missing, id has moved on to it.
            id = R.id.t1_bdd_back;
            ImageButton t1BddBack = ViewBindings.findChildViewById(rootView, id);
            if (t1BddBack == null) {
                break missingId;
            }

            id = R.id.t1_bdd_webview;
            WebView t1BddWebview = ViewBindings.findChildViewById(rootView, id);
            if (t1BddWebview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, which is
            // checked only after both views are found.
            return new ActivityT1bdcdisBinding((LinearLayout) rootView, t1BddBack, t1BddWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
