/*
 * Binds personal_information_activity: an avatar ImageView, a user-id TextView and three
 * RelativeLayout rows, each paired with the TextView that displays its value. The rows cover user
 * name, sex and birthday. The rows and their value texts are separate fields, so the row and its
 * text can be handled independently. bind resolves all eight children in field order, and the
 * first one it cannot find ends the process with a NullPointerException naming that id. Callers
 * get a binding either by inflating the layout or by wrapping an existing root.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.slg.R;

/**
 * View binding for R.layout.personal_information_activity.
 */
public final class PersonalInformationActivityBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final RelativeLayout rlUserName;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final RelativeLayout rlUserSex;

    @NonNull
    public final TextView tvUserSex;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final TextView tvBirthday;

    private PersonalInformationActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvUserId,
            @NonNull RelativeLayout rlUserName, @NonNull TextView tvUserName,
            @NonNull RelativeLayout rlUserSex, @NonNull TextView tvUserSex,
            @NonNull RelativeLayout rlBirthday, @NonNull TextView tvBirthday) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvUserId = tvUserId;
        this.rlUserName = rlUserName;
        this.tvUserName = tvUserName;
        this.rlUserSex = rlUserSex;
        this.tvUserSex = tvUserSex;
        this.rlBirthday = rlBirthday;
        this.tvBirthday = tvBirthday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching; a non-null parent only supplies layout
        // parameters until the optional addView below runs.
        View root = inflater.inflate(R.layout.personal_information_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInformationActivityBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that the code after the labeled block can report
        // which view stopped it.
        int id;
        missingId: {
            // Example: if rl_userSex is absent, the first four views resolve, id ends as
            // R.id.rl_userSex, and tv_user_sex, rl_birthday and tv_birthday are not searched.
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }
            // The row ids mix camel case (rl_userName, rl_userSex) with the underscore style of
            // the text ids. A renamed layout id must match these constants exactly, or bind
            // reports it missing.
            id = R.id.rl_userName;
            RelativeLayout rlUserName = rootView.findViewById(id);
            if (rlUserName == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.rl_userSex;
            RelativeLayout rlUserSex = rootView.findViewById(id);
            if (rlUserSex == null) {
                break missingId;
            }
            id = R.id.tv_user_sex;
            TextView tvUserSex = rootView.findViewById(id);
            if (tvUserSex == null) {
                break missingId;
            }
            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = rootView.findViewById(id);
            if (rlBirthday == null) {
                break missingId;
            }
            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }
            // Construction happens only after all eight lookups succeed. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new PersonalInformationActivityBinding((LinearLayout) rootView, ivIcon, tvUserId,
                    rlUserName, tvUserName, rlUserSex, tvUserSex, rlBirthday, tvBirthday);
        }
        // getResourceName converts the recorded id to package:id/entry text; in the example above
        // the message ends with id/rl_userSex.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
