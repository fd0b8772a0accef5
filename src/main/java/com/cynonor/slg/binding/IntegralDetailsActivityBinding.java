/*
 * Binds integral_details_activity, whose LinearLayout root holds four TextViews for amount, type,
 * status and time. inflate builds the tree and passes it to bind, which checks each id in turn and
 * throws a NullPointerException naming the first that is missing. The activity receives the four
 * views as final fields and fills in their text itself; nothing here formats or sets values.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.integral_details_activity: one integral record.
 */
public final class IntegralDetailsActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    private IntegralDetailsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvType,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvType = tvType;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true, so parent must
        // not be null in that case.
        View root = inflater.inflate(R.layout.integral_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralDetailsActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before searching, so when a lookup fails, id names that view.
        // For example, if tv_amount and tv_type exist but tv_status does not, the error names
        // tv_status and tv_time is never looked up.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new IntegralDetailsActivityBinding((LinearLayout) rootView, tvAmount, tvType, tvStatus, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
