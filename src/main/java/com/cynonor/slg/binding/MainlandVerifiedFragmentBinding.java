/*
 * Binds mainland_verified_fragment, exposing its LinearLayout root along with two EditTexts, an
 * ImageView and a TextView, all required. inflate creates the hierarchy and passes it to bind, and
 * bind can also be used on a root inflated elsewhere. bind checks et_idCard, et_name, iv_positive
 * and tv_submit in that order and throws naming the first one absent, so a returned instance never
 * holds a null view.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.slg.R;

public final class MainlandVerifiedFragmentBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final EditText etIdCard;

    @androidx.annotation.NonNull
    public final EditText etName;

    @androidx.annotation.NonNull
    public final ImageView ivPositive;

    @androidx.annotation.NonNull
    public final TextView tvSubmit;

    /**
     * Private, so instances come only from bind once all four views are found.
     */
    private MainlandVerifiedFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull EditText etIdCard, @androidx.annotation.NonNull EditText etName,
            @androidx.annotation.NonNull ImageView ivPositive, @androidx.annotation.NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivPositive = ivPositive;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainlandVerifiedFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the root through addView.
     */
    @androidx.annotation.NonNull
    public static MainlandVerifiedFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here means the returned view is always the layout root, not the parent,
        // which is what bind must be given.
        View root = inflater.inflate(R.layout.mainland_verified_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainlandVerifiedFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step sets id, searches the root's hierarchy and breaks out on null, leaving id to
        // name the missing view in the exception.
        missingId: {
            id = R.id.et_idCard;
            EditText etIdCard = rootView.findViewById(id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_positive;
            ImageView ivPositive = rootView.findViewById(id);
            if (ivPositive == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new MainlandVerifiedFragmentBinding((LinearLayout) rootView, etIdCard, etName,
                    ivPositive, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
