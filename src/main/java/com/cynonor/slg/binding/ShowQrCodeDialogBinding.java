/*
 * Binds show_qr_code_dialog: a LinearLayout root with a close control, an ImageView for the QR
 * code and an address TextView. Callers inflate through either overload or wrap an existing view
 * with bind. bind finds the three children in order and refuses to build a binding if any is
 * absent.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.show_qr_code_dialog.
 */
public final class ShowQrCodeDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvAddress;

    private ShowQrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
            @NonNull ImageView ivQrCode, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivQrCode = ivQrCode;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attachment happens during inflation; the optional addView below does it and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.show_qr_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowQrCodeDialogBinding bind(@NonNull View rootView) {
        // id keeps the current lookup so that the code below the block can name the absent view.
        int id;
        missingId: {
            id = R.id.btn_close;
            // btn_close is resolved as a TextView; a view of another type with this id throws
            // ClassCastException on assignment.
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            // Only reached when all three children exist; the LinearLayout cast then constrains
            // the root element's type.
            return new ShowQrCodeDialogBinding((LinearLayout) rootView, btnClose, ivQrCode,
                    tvAddress);
        }
        // Example: if iv_qr_code is absent, id stays R.id.iv_qr_code and the message ends with its
        // id/iv_qr_code resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
