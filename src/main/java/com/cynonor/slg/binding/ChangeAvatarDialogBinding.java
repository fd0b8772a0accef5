/*
 * Binds the avatar-change dialog's five TextViews, title, close, camera, photo and cancel, to
 * final fields under a LinearLayout root. A dialog can build it through inflate or hand an already
 * inflated view to bind. Either way, bind checks the ids in declaration order and throws on the
 * first one missing, so a returned binding never holds a null view.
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
 * View binding for R.layout.change_avatar_dialog.
 */
public final class ChangeAvatarDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView close;

    /**
     * camera and photo are TextViews, so click handlers go on them directly; no separate button
     * views are bound.
     */
    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView photo;

    @NonNull
    public final TextView cancel;

    private ChangeAvatarDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView close, @NonNull TextView camera, @NonNull TextView photo,
            @NonNull TextView cancel) {
        this.rootView = rootView;
        this.title = title;
        this.close = close;
        this.camera = camera;
        this.photo = photo;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout_width and layout_height are not applied as
     * LayoutParams.
     */
    @NonNull
    public static ChangeAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, not parent, which
        // bind requires for its LinearLayout cast.
        View root = inflater.inflate(R.layout.change_avatar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAvatarDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in field order, title first and cancel last, so a layout missing
            // several of these ids reports only the earliest one.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.camera;
            TextView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }
            id = R.id.photo;
            TextView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }
            return new ChangeAvatarDialogBinding((LinearLayout) rootView, title, close, camera,
                    photo, cancel);
        }
        // getResourceName yields the full package:id/name form; for a missing cancel view, for
        // example, the message ends with id/cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
