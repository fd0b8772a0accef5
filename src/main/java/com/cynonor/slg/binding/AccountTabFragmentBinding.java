/*
 * Looks up every view of the account tab layout once and keeps each one in a final field, so a
 * fragment can read views without repeated findViewById calls. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated root straight to bind.
 * bind checks each required id in a fixed order and fails on the first one that is absent, naming
 * it in the exception. The root must be a LinearLayout, because bind casts it before building the
 * object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for R.layout.account_tab_fragment. iv_message and iv_setting are worded TextViews.
 */
public final class AccountTabFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated layout root; it is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so only View methods such as visibility or layout params are
     * available without a cast.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Typed as SmartRefreshLayout, so the refresh library's methods can be called on it directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Declared as TextView, so ImageView methods such as setImageResource are not available on it;
     * set any drawable through TextView methods instead.
     */
    @NonNull
    public final TextView ivMessage;

    /**
     * Also a TextView; if the layout turns this id into an ImageView, the assignment in bind
     * throws ClassCastException at runtime.
     */
    @NonNull
    public final TextView ivSetting;

    /**
     * Signed-out container, paired with llLogin for the signed-in state; both are required by bind
     * whatever the login state is.
     */
    @NonNull
    public final LinearLayout llNoLogin;

    @NonNull
    public final ImageView ivNoLoginAvatar;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserId;

    /**
     * The ll containers and count fields are declared in pairs: llCollect with tvCollectCount,
     * llShop with tvFollowCount, llFootprint with tvFootprintCount, llCoupon with tvCouponCount;
     * llShop's count is named for follows, not shops.
     */
    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final TextView tvCollectCount;

    @NonNull
    public final LinearLayout llShop;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final LinearLayout llFootprint;

    @NonNull
    public final TextView tvFootprintCount;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final TextView tvCouponCount;

    /**
     * llIntegral is followed by three separate totals, tvCoinAll, tvAssets and tvBalance, each
     * bound to its own id.
     */
    @NonNull
    public final LinearLayout llIntegral;

    @NonNull
    public final TextView tvCoinAll;

    @NonNull
    public final TextView tvAssets;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvAllOrder;

    /**
     * The five account-prefixed TextViews use account_ ids in the layout rather than tv_ ids, so
     * search for them under that prefix.
     */
    @NonNull
    public final TextView accountPendingPayment;

    @NonNull
    public final TextView accountPickedUp;

    @NonNull
    public final TextView accountBeReceived;

    @NonNull
    public final TextView accountBeEvaluated;

    @NonNull
    public final TextView accountAfterSale;

    /**
     * The TextViews from tvInvite to tvAuction are bound last, so a missing id among them is
     * reported only after every earlier id is found.
     */
    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvComplaint;

    @NonNull
    public final TextView tvAuction;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling here.
     */
    private AccountTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView ivMessage,
            @NonNull TextView ivSetting, @NonNull LinearLayout llNoLogin,
            @NonNull ImageView ivNoLoginAvatar, @NonNull LinearLayout llLogin,
            @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvUserId,
            @NonNull LinearLayout llCollect, @NonNull TextView tvCollectCount,
            @NonNull LinearLayout llShop, @NonNull TextView tvFollowCount,
            @NonNull LinearLayout llFootprint, @NonNull TextView tvFootprintCount,
            @NonNull LinearLayout llCoupon, @NonNull TextView tvCouponCount,
            @NonNull LinearLayout llIntegral, @NonNull TextView tvCoinAll,
            @NonNull TextView tvAssets, @NonNull TextView tvBalance, @NonNull TextView tvAllOrder,
            @NonNull TextView accountPendingPayment, @NonNull TextView accountPickedUp,
            @NonNull TextView accountBeReceived, @NonNull TextView accountBeEvaluated,
            @NonNull TextView accountAfterSale, @NonNull TextView tvInvite,
            @NonNull TextView tvAddress, @NonNull TextView tvCustomerService,
            @NonNull TextView tvComplaint, @NonNull TextView tvAuction) {
        // Plain field copies; the @NonNull contract rests on bind's checks, because this
        // constructor does not test its arguments.
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.refreshLayout = refreshLayout;
        this.ivMessage = ivMessage;
        this.ivSetting = ivSetting;
        this.llNoLogin = llNoLogin;
        this.ivNoLoginAvatar = ivNoLoginAvatar;
        this.llLogin = llLogin;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.tvUserId = tvUserId;
        this.llCollect = llCollect;
        this.tvCollectCount = tvCollectCount;
        this.llShop = llShop;
        this.tvFollowCount = tvFollowCount;
        this.llFootprint = llFootprint;
        this.tvFootprintCount = tvFootprintCount;
        this.llCoupon = llCoupon;
        this.tvCouponCount = tvCouponCount;
        this.llIntegral = llIntegral;
        this.tvCoinAll = tvCoinAll;
        this.tvAssets = tvAssets;
        this.tvBalance = tvBalance;
        this.tvAllOrder = tvAllOrder;
        this.accountPendingPayment = accountPendingPayment;
        this.accountPickedUp = accountPickedUp;
        this.accountBeReceived = accountBeReceived;
        this.accountBeEvaluated = accountBeEvaluated;
        this.accountAfterSale = accountAfterSale;
        this.tvInvite = tvInvite;
        this.tvAddress = tvAddress;
        this.tvCustomerService = tvCustomerService;
        this.tvComplaint = tvComplaint;
        this.tvAuction = tvAuction;
    }

    /**
     * Returns the root as its concrete LinearLayout type, narrowing the View return type declared
     * by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout_width and layout_height are not turned into
     * LayoutParams.
     */
    @NonNull
    public static AccountTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and true,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static AccountTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root rather than the parent,
        // which bind needs for its LinearLayout cast; adding to the parent happens below only on
        // request.
        View root = inflater.inflate(R.layout.account_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated hierarchy; rootView must itself be the layout's LinearLayout, or
     * the cast at the end throws ClassCastException.
     */
    @NonNull
    public static AccountTabFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can read whichever id failed.
        int id;
        // Each lookup sets id first and then breaks out of the block on null, so leaving the block
        // means id names the missing view. Example: if tv_coupon_count is absent, the 17 earlier
        // lookups succeed, id holds R.id.tv_coupon_count, and the exception names it.
        missingId: {
            id = R.id.status_bar_view;
            // findViewById searches rootView itself and all its descendants, so a matching id
            // anywhere in the tree is accepted.
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // The generic findViewById casts to the declared type on assignment, so a view with
            // this id but another class throws ClassCastException here instead of taking the
            // missing-id path.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.iv_message;
            TextView ivMessage = rootView.findViewById(id);
            if (ivMessage == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            TextView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.ll_no_login;
            LinearLayout llNoLogin = rootView.findViewById(id);
            if (llNoLogin == null) {
                break missingId;
            }
            id = R.id.iv_no_login_avatar;
            ImageView ivNoLoginAvatar = rootView.findViewById(id);
            if (ivNoLoginAvatar == null) {
                break missingId;
            }
            id = R.id.ll_login;
            LinearLayout llLogin = rootView.findViewById(id);
            if (llLogin == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_user_id;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }
            id = R.id.ll_collect;
            LinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }
            id = R.id.tv_collect_count;
            TextView tvCollectCount = rootView.findViewById(id);
            if (tvCollectCount == null) {
                break missingId;
            }
            id = R.id.ll_shop;
            LinearLayout llShop = rootView.findViewById(id);
            if (llShop == null) {
                break missingId;
            }
            id = R.id.tv_follow_count;
            TextView tvFollowCount = rootView.findViewById(id);
            if (tvFollowCount == null) {
                break missingId;
            }
            id = R.id.ll_footprint;
            LinearLayout llFootprint = rootView.findViewById(id);
            if (llFootprint == null) {
                break missingId;
            }
            id = R.id.tv_footprint_count;
            TextView tvFootprintCount = rootView.findViewById(id);
            if (tvFootprintCount == null) {
                break missingId;
            }
            id = R.id.ll_coupon;
            LinearLayout llCoupon = rootView.findViewById(id);
            if (llCoupon == null) {
                break missingId;
            }
            id = R.id.tv_coupon_count;
            TextView tvCouponCount = rootView.findViewById(id);
            if (tvCouponCount == null) {
                break missingId;
            }
            id = R.id.ll_integral;
            LinearLayout llIntegral = rootView.findViewById(id);
            if (llIntegral == null) {
                break missingId;
            }
            id = R.id.tv_coin_all;
            TextView tvCoinAll = rootView.findViewById(id);
            if (tvCoinAll == null) {
                break missingId;
            }
            id = R.id.tv_assets;
            TextView tvAssets = rootView.findViewById(id);
            if (tvAssets == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_all_order;
            TextView tvAllOrder = rootView.findViewById(id);
            if (tvAllOrder == null) {
                break missingId;
            }
            // These five lookups use account_ ids; renaming one in the layout needs the same
            // rename here, or bind breaks on it.
            id = R.id.account_pending_payment;
            TextView accountPendingPayment = rootView.findViewById(id);
            if (accountPendingPayment == null) {
                break missingId;
            }
            id = R.id.account_picked_up;
            TextView accountPickedUp = rootView.findViewById(id);
            if (accountPickedUp == null) {
                break missingId;
            }
            id = R.id.account_be_received;
            TextView accountBeReceived = rootView.findViewById(id);
            if (accountBeReceived == null) {
                break missingId;
            }
            id = R.id.account_be_evaluated;
            TextView accountBeEvaluated = rootView.findViewById(id);
            if (accountBeEvaluated == null) {
                break missingId;
            }
            id = R.id.account_after_sale;
            TextView accountAfterSale = rootView.findViewById(id);
            if (accountAfterSale == null) {
                break missingId;
            }
            id = R.id.tv_invite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_customer_service;
            TextView tvCustomerService = rootView.findViewById(id);
            if (tvCustomerService == null) {
                break missingId;
            }
            id = R.id.tv_complaint;
            TextView tvComplaint = rootView.findViewById(id);
            if (tvComplaint == null) {
                break missingId;
            }
            // Last required view; reaching the return below means all 33 lookups found a view.
            id = R.id.tv_auction;
            TextView tvAuction = rootView.findViewById(id);
            if (tvAuction == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so it needs no id; a root that is not a
            // LinearLayout throws ClassCastException even after every child was found.
            return new AccountTabFragmentBinding((LinearLayout) rootView, statusBarView,
                    refreshLayout, ivMessage, ivSetting, llNoLogin, ivNoLoginAvatar, llLogin,
                    ivAvatar, tvUserName, tvUserId, llCollect, tvCollectCount, llShop,
                    tvFollowCount, llFootprint, tvFootprintCount, llCoupon, tvCouponCount,
                    llIntegral, tvCoinAll, tvAssets, tvBalance, tvAllOrder, accountPendingPayment,
                    accountPickedUp, accountBeReceived, accountBeEvaluated, accountAfterSale,
                    tvInvite, tvAddress, tvCustomerService, tvComplaint, tvAuction);
        }
        // Reached only when a lookup broke out; getResourceName turns the int id into its
        // package:type/name form for the message, and throws Resources.NotFoundException if the id
        // is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
