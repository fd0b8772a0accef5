/*
 * Holds typed references to the LinearLayout root and ten child views of the coupon_unused_item
 * layout. Both inflate methods end in bind, and bind can also be given a view inflated elsewhere.
 * bind looks each child up by id in a fixed order and builds the object only if all are found;
 * otherwise it throws, naming the first missing id. All fields are final and set once, so the
 * references stay tied to the root passed to bind.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.commlib.weigit.DividerView;
import com.cynonor.slg.R;

public final class CouponUnusedItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
     * root to that class.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final DividerView line;

    @androidx.annotation.NonNull
    public final LinearLayout llContainer;

    @androidx.annotation.NonNull
    public final LinearLayout llDetailed;

    @androidx.annotation.NonNull
    public final TextView tvCoupon;

    @androidx.annotation.NonNull
    public final TextView tvCouponDetailed;

    @androidx.annotation.NonNull
    public final TextView tvCouponMoney;

    @androidx.annotation.NonNull
    public final TextView tvCouponName;

    @androidx.annotation.NonNull
    public final TextView tvCouponTime;

    @androidx.annotation.NonNull
    public final TextView tvCouponType;

    @androidx.annotation.NonNull
    public final TextView tvIsShowDetailed;

    /**
     * Private so that bind is the only way to construct one, which guarantees every field was
     * found and is non-null.
     */
    private CouponUnusedItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull DividerView line, @androidx.annotation.NonNull LinearLayout llContainer,
            @androidx.annotation.NonNull LinearLayout llDetailed, @androidx.annotation.NonNull TextView tvCoupon,
            @androidx.annotation.NonNull TextView tvCouponDetailed,
            @androidx.annotation.NonNull TextView tvCouponMoney,
            @androidx.annotation.NonNull TextView tvCouponName,
            @androidx.annotation.NonNull TextView tvCouponTime,
            @androidx.annotation.NonNull TextView tvCouponType,
            @androidx.annotation.NonNull TextView tvIsShowDetailed) {
        this.rootView = rootView;
        this.line = line;
        this.llContainer = llContainer;
        this.llDetailed = llDetailed;
        this.tvCoupon = tvCoupon;
        this.tvCouponDetailed = tvCouponDetailed;
        this.tvCouponMoney = tvCouponMoney;
        this.tvCouponName = tvCouponName;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponType = tvCouponType;
        this.tvIsShowDetailed = tvIsShowDetailed;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with no parent the inflater has nothing to build
     * layout params from, so the root's layout attributes are not applied.
     */
    @androidx.annotation.NonNull
    public static CouponUnusedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the view is added to it
     * directly.
     */
    @androidx.annotation.NonNull
    public static CouponUnusedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies layout
        // params; the explicit addView below then attaches, so bind always receives the inflated
        // root itself rather than the parent.
        View root = inflater.inflate(R.layout.coupon_unused_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CouponUnusedItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break leaves id holding the id that
        // failed; findViewById searches the root and its descendants, and the first missing view
        // in this order is the one reported.
        missingId: {
            id = R.id.line;
            DividerView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // The container under id ll is stored in the field llContainer.
            id = R.id.ll;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_detailed;
            LinearLayout llDetailed = rootView.findViewById(id);
            if (llDetailed == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_detailed;
            TextView tvCouponDetailed = rootView.findViewById(id);
            if (tvCouponDetailed == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money;
            TextView tvCouponMoney = rootView.findViewById(id);
            if (tvCouponMoney == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            TextView tvCouponName = rootView.findViewById(id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            TextView tvCouponTime = rootView.findViewById(id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type;
            TextView tvCouponType = rootView.findViewById(id);
            if (tvCouponType == null) {
                break missingId;
            }

            id = R.id.tv_is_show_detailed;
            TextView tvIsShowDetailed = rootView.findViewById(id);
            if (tvIsShowDetailed == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root passed in is not a LinearLayout.
            return new CouponUnusedItemBinding((LinearLayout) rootView, line, llContainer, llDetailed,
                    tvCoupon, tvCouponDetailed, tvCouponMoney, tvCouponName, tvCouponTime,
                    tvCouponType, tvIsShowDetailed);
        }
        // getResourceName turns the failing id into its full package:type/name form for the
        // message, and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
