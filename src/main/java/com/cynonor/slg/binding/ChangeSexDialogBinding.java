/*
 * Binds the change_sex_dialog layout: its LinearLayout root, three TextViews and a WheelView.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id and
 * fails fast if any is absent. Every public field of a returned instance is therefore non-null.
 * Callers read the fields directly; nothing here attaches listeners or data.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.contrarywind.view.WheelView;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.change_sex_dialog.
 */
public final class ChangeSexDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final WheelView wh;

    private ChangeSexDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView close, @NonNull TextView confirm, @NonNull WheelView wh) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.wh = wh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeSexDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_sex_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeSexDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // holding the id that was not found. For example, if cancel and close resolve but confirm
        // does not, the message names confirm and wh is never searched.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.wh;
            WheelView wh = rootView.findViewById(id);
            if (wh == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException rather than the missing-view error.
            return new ChangeSexDialogBinding((LinearLayout) rootView, cancel, close, confirm, wh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
