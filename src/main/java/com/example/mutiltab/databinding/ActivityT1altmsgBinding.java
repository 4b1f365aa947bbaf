/*
 * Binds the activity_t1altmsg layout to its LinearLayout root and five child views: an
 * ImageButton, a ListView, a Spinner, a TextView and a Button. inflate builds the tree and passes
 * its root to bind, and bind may also be called directly on an existing tree. bind resolves the
 * five ids in order and throws a NullPointerException naming the first one absent, so a returned
 * binding has every field set.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * Holds final references only, and construction goes through bind.
 */
public final class ActivityT1altmsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t1AmgBack;

    @NonNull
    public final ListView t1AmgCuslv;

    @NonNull
    public final Spinner t1AmgDate;

    @NonNull
    public final TextView t1AmgMsg;

    @NonNull
    public final Button t1AmgRefresh;

    private ActivityT1altmsgBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton t1AmgBack, @NonNull ListView t1AmgCuslv,
            @NonNull Spinner t1AmgDate, @NonNull TextView t1AmgMsg,
            @NonNull Button t1AmgRefresh) {
        this.rootView = rootView;
        this.t1AmgBack = t1AmgBack;
        this.t1AmgCuslv = t1AmgCuslv;
        this.t1AmgDate = t1AmgDate;
        this.t1AmgMsg = t1AmgMsg;
        this.t1AmgRefresh = t1AmgRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityT1altmsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1altmsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below instead of by the inflater, which keeps
        // root as the layout's own top view for bind. With a null parent and true, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_t1altmsg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1altmsgBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Trace: with t1_amg_back and t1_amg_cuslv present and t1_amg_date absent, the break
            // leaves id at R.id.t1_amg_date, and t1_amg_msg and t1_amg_refresh are never searched.
            id = R.id.t1_amg_back;
            ImageButton t1AmgBack = ViewBindings.findChildViewById(rootView, id);
            if (t1AmgBack == null) {
                break missingId;
            }

            id = R.id.t1_amg_cuslv;
            ListView t1AmgCuslv = ViewBindings.findChildViewById(rootView, id);
            if (t1AmgCuslv == null) {
                break missingId;
            }

            id = R.id.t1_amg_date;
            Spinner t1AmgDate = ViewBindings.findChildViewById(rootView, id);
            if (t1AmgDate == null) {
                break missingId;
            }

            id = R.id.t1_amg_msg;
            TextView t1AmgMsg = ViewBindings.findChildViewById(rootView, id);
            if (t1AmgMsg == null) {
                break missingId;
            }

            id = R.id.t1_amg_refresh;
            Button t1AmgRefresh = ViewBindings.findChildViewById(rootView, id);
            if (t1AmgRefresh == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout is reported by
            // ClassCastException only when every child was found.
            return new ActivityT1altmsgBinding((LinearLayout) rootView, t1AmgBack, t1AmgCuslv,
                    t1AmgDate, t1AmgMsg, t1AmgRefresh);
        }
        // The id left by the break is turned into its full resource name, such as
        // com.example.mutiltab:id/t1_amg_date, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
