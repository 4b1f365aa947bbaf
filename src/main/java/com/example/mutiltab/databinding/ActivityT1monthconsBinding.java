/*
 * Binds the activity_t1monthcons layout to its LinearLayout root and eight children: an
 * ImageButton, two Spinners t1MosDate and t1MosDebet, a ListView, a Button and three TextViews
 * t1MosInmoney, t1MosMsg and t1MosYmoney. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also take a tree built elsewhere. bind resolves the eight ids one after
 * another. It either returns a binding with every view set or throws a NullPointerException naming
 * the first id it did not find.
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
 * All view fields are public and final, and the private constructor leaves bind as the only way to
 * get an instance.
 */
public final class ActivityT1monthconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t1MosBack;

    @NonNull
    public final Spinner t1MosDate;

    @NonNull
    public final Spinner t1MosDebet;

    @NonNull
    public final TextView t1MosInmoney;

    @NonNull
    public final ListView t1MosListview;

    @NonNull
    public final TextView t1MosMsg;

    @NonNull
    public final Button t1MosRefresh;

    @NonNull
    public final TextView t1MosYmoney;

    private ActivityT1monthconsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton t1MosBack, @NonNull Spinner t1MosDate, @NonNull Spinner t1MosDebet,
            @NonNull TextView t1MosInmoney, @NonNull ListView t1MosListview,
            @NonNull TextView t1MosMsg, @NonNull Button t1MosRefresh,
            @NonNull TextView t1MosYmoney) {
        this.rootView = rootView;
        this.t1MosBack = t1MosBack;
        this.t1MosDate = t1MosDate;
        this.t1MosDebet = t1MosDebet;
        this.t1MosInmoney = t1MosInmoney;
        this.t1MosListview = t1MosListview;
        this.t1MosMsg = t1MosMsg;
        this.t1MosRefresh = t1MosRefresh;
        this.t1MosYmoney = t1MosYmoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated tree detached, and the caller is responsible for placing getRoot() in a
     * hierarchy.
     */
    @NonNull
    public static ActivityT1monthconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1monthconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because with true it would return parent instead of
        // the layout root. parent is still supplied so the root's layout params fit it.
        View root = inflater.inflate(R.layout.activity_t1monthcons, parent, false);
        // Attaching with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1monthconsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.t1_mos_back;
            ImageButton t1MosBack = ViewBindings.findChildViewById(rootView, id);
            if (t1MosBack == null) {
                break missingId;
            }

            id = R.id.t1_mos_date;
            Spinner t1MosDate = ViewBindings.findChildViewById(rootView, id);
            if (t1MosDate == null) {
                break missingId;
            }

            id = R.id.t1_mos_debet;
            Spinner t1MosDebet = ViewBindings.findChildViewById(rootView, id);
            if (t1MosDebet == null) {
                break missingId;
            }

            // Example: with t1_mos_back, t1_mos_date and t1_mos_debet found and t1_mos_inmoney
            // missing, id is R.id.t1_mos_inmoney at the break and the four later lookups do not
            // run.
            id = R.id.t1_mos_inmoney;
            TextView t1MosInmoney = ViewBindings.findChildViewById(rootView, id);
            if (t1MosInmoney == null) {
                break missingId;
            }

            id = R.id.t1_mos_listview;
            ListView t1MosListview = ViewBindings.findChildViewById(rootView, id);
            if (t1MosListview == null) {
                break missingId;
            }

            id = R.id.t1_mos_msg;
            TextView t1MosMsg = ViewBindings.findChildViewById(rootView, id);
            if (t1MosMsg == null) {
                break missingId;
            }

            id = R.id.t1_mos_refresh;
            Button t1MosRefresh = ViewBindings.findChildViewById(rootView, id);
            if (t1MosRefresh == null) {
                break missingId;
            }

            id = R.id.t1_mos_ymoney;
            TextView t1MosYmoney = ViewBindings.findChildViewById(rootView, id);
            if (t1MosYmoney == null) {
                break missingId;
            }

            return new ActivityT1monthconsBinding((LinearLayout) rootView, t1MosBack, t1MosDate,
                    t1MosDebet, t1MosInmoney, t1MosListview, t1MosMsg, t1MosRefresh, t1MosYmoney);
        }
        // For that case the message is Missing required view with ID:
        // com.example.mutiltab:id/t1_mos_inmoney.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
