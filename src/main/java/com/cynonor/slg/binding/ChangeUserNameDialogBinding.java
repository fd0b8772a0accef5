/*
 * Binds change_user_name_dialog: an EditText for the name plus clear, confirm, cancel and close
 * TextViews under a LinearLayout root. The two inflate overloads build the tree from the layout
 * and delegate to bind. bind resolves each child by id in a fixed order and throws on the first
 * one missing. A returned binding therefore always holds all five views, and because the
 * constructor is private, bind is the only way to obtain one.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.change_user_name_dialog.
 */
public final class ChangeUserNameDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final TextView btnClear;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnClose;

    private ChangeUserNameDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etUserName, @NonNull TextView btnClear, @NonNull TextView btnConfirm,
            @NonNull TextView btnCancel, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.etUserName = etUserName;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeUserNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.change_user_name_dialog, parent, false);
        // attachToParent true requires a non-null parent. The one-argument overload passes false,
        // so its result has no parent and no parent-derived layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeUserNameDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches rootView and its descendants, so an id that occurs twice in
            // the layout yields whichever match the search meets first.
            id = R.id.et_user_name;
            EditText etUserName = rootView.findViewById(id);
            if (etUserName == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            TextView btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            return new ChangeUserNameDialogBinding((LinearLayout) rootView, etUserName, btnClear,
                    btnConfirm, btnCancel, btnClose);
        }
        // Reached only via break. getResourceName turns the numeric id into its package:type/entry
        // name, so the exception text identifies the missing view. For example, the name ends in
        // id/btn_cancel when only the EditText, clear and confirm views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
