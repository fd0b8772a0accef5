/*
 * Binds invite_activity: a LinearLayout root with a TextView for the invite link and an ImageView
 * for its QR code. inflate builds the tree and hands it to bind, which finds tv_invite_url then
 * iv_qr_code and throws on the first missing. The binding only supplies the two views; nothing
 * here produces the link text or the QR image.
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
 * View binding for R.layout.invite_activity: the invite link as text and as a QR code.
 */
public final class InviteActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInviteUrl;

    @NonNull
    public final ImageView ivQrCode;

    private InviteActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInviteUrl, @NonNull ImageView ivQrCode) {
        this.rootView = rootView;
        this.tvInviteUrl = tvInviteUrl;
        this.ivQrCode = ivQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only if attachToParent is true; the flag must
        // not be true with a null parent.
        View root = inflater.inflate(R.layout.invite_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteActivityBinding bind(@NonNull View rootView) {
        int id;
        // If tv_invite_url is missing, iv_qr_code is never searched and the error names
        // tv_invite_url.
        missingId: {
            id = R.id.tv_invite_url;
            TextView tvInviteUrl = rootView.findViewById(id);
            if (tvInviteUrl == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            // Both views are non-null here; the cast throws ClassCastException if the layout root
            // is not a LinearLayout.
            return new InviteActivityBinding((LinearLayout) rootView, tvInviteUrl, ivQrCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
