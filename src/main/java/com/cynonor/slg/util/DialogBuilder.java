/*
 * Builds a Dialog from one inflated layout. The constructor inflates the view tree, the setters
 * fill its text views and set has* flags, and create() turns those flags into visibility, padding
 * and click wiring on a new Dialog. Button and item listeners are wrapped so the dialog is
 * dismissed before the caller's listener runs. All setters must be called before create() or
 * show(), because create() reads the flags and listeners only at that moment.
 */
package com.cynonor.slg.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.cynonor.slg.R;

import com.cynonor.commlib.log.LogUtils;

public class DialogBuilder {

    private Context context;
    /**
     * Inflated once in the constructor with no parent, and every other view field points into this
     * tree, so each builder hands this same tree to the Dialog made by create().
     */
    private View rootView;

    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    private View titleLayout;
    private TextView titleView;

    private View contentView;
    private LinearLayout contentLayout;
    private TextView messageView;
    private View aboveLayout;
    private View bottomLayout;
    private TextView leftButton;
    private TextView rightButton;

    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Presence flags are set by the setters and read only in create(). Nothing resets them to
     * false, so a part that has been set once stays shown.
     */
    boolean hasTitle = false;
    boolean hasMessage = false;
    boolean hasContent = false;
    boolean hasLeftButton = false;
    boolean hasRightButton = false;
    boolean cancelable = true; // 点击返回键是否能取消弹窗
    boolean canceledOnTouchOutside = false; // 点击外部布局是否取消弹窗

    /**
     * Kept so create() can attach the item listener when the view is a ListView. The same view is
     * also the child placed in contentLayout.
     */
    private View customView;


    /**
     * Views are inflated here so the setters can write text into them at once, and every setter
     * relies on initViews having run.
     */
    public DialogBuilder(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * A click dismisses the dialog first and then runs the listener if it is non-null. A null
     * listener still gives a button that just closes the dialog.
     */
    private View.OnClickListener dismissOnClick(final Dialog dialog,
                                                final View.OnClickListener clickListener) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        };
    }

    private void initViews() {
        // Inflated with a null parent because the tree is attached later, by dialog.setContentView
        // in create().
        rootView = LayoutInflater.from(context).inflate(
                R.layout.base_dialog_custom, null);
        titleLayout = rootView.findViewById(R.id.title_layout);
        titleView = (TextView) rootView.findViewById(R.id.title_textview);
        contentView = rootView.findViewById(R.id.content);
        aboveLayout = rootView.findViewById(R.id.above_layout);
        messageView = (TextView) rootView.findViewById(R.id.message_textview);
        rightButton = (TextView) rootView.findViewById(R.id.dialog_button_right);
        leftButton = (TextView) rootView.findViewById(R.id.dialog_button_left);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
        bottomLayout = rootView.findViewById(R.id.bottom);
    }

    /**
     * Same dismiss-then-forward pattern as dismissOnClick, for list item clicks. Position and id
     * are passed through unchanged.
     */
    private AdapterView.OnItemClickListener dismissOnItemClick(final Dialog dialog,
                                                               final AdapterView.OnItemClickListener itemListener) {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(parent, view, position, id);
                }
            }
        };
    }

    public Dialog create() {

        final Dialog dialog = new Dialog(context);
        // A transparent window background means only the layout's own background is drawn behind
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(rootView);

        if (hasTitle) { // 设置标题
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // With neither title nor message, the root padding is removed so that a custom view alone
        // reaches the root's edges. The aboveLayout padding is cleared further down for the same
        // case.
        if (!hasTitle && !hasMessage) {
            LogUtils.debug("dialog", "create setPadding");
            rootView.setPadding(0, 0, 0, 0);
        }

        if (hasMessage || hasContent) { // 有文本或自定义界面时显示中间区域
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (hasMessage) { // 文本内容
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (hasContent) { // 自定义界面
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Each visible button gets a new dismissing wrapper bound to this particular dialog.
        if (hasRightButton) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(dismissOnClick(dialog,
                    rightClickListener));
        } else {
            rightButton.setVisibility(View.GONE);
        }

        if (hasLeftButton) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(dismissOnClick(dialog,
                    leftClickListener));
        } else {
            leftButton.setVisibility(View.GONE);
        }


        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }


        // The bottom bar is only ever hidden here, when both buttons are absent. Its visible state
        // otherwise comes from the layout.
        if (!hasRightButton && !hasLeftButton) {
            bottomLayout.setVisibility(View.GONE);
        }


        // Item clicks are wired only for a ListView custom view. setOnItemClickListener must be
        // called before create() to take effect.
        if (customView != null) {
            if (customView instanceof ListView && itemClickListener != null) {
                ((ListView) customView)
                        .setOnItemClickListener(dismissOnItemClick(dialog,
                                itemClickListener));
            }
        }

        if (!hasTitle && !hasMessage) {
            if (hasContent) { // 只有自定义界面时，上方布局的padding设为0
                aboveLayout.setPadding(0, 0, 0, 0);
            }
        }

        // Order matters here: on Android, setCanceledOnTouchOutside(true) also makes the dialog
        // cancelable. For example, setCancelable(false) combined with canceledOnTouchOutside true
        // still lets the back key cancel.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return dialog;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Unlike setMessage, this leaves the text color as the layout or an earlier call set it.
     */
    public DialogBuilder setMessageRes(int res) {
        messageView.setText(res);
        hasMessage = true;
        return this;
    }

    /**
     * Passes -1 as the color id, which setMessageWithColor treats as a request for its fixed
     * default color.
     */
    public DialogBuilder setMessage(String message) {
        return setMessageWithColor(message, -1);
    }

    /**
     * A colorId of -1 selects the hard-coded default color. Any other value is looked up as a
     * color resource, so it must be a valid id or getColor throws Resources.NotFoundException.
     */
    public DialogBuilder setMessageWithColor(String message,
                                             @ColorRes int colorId) {
        messageView.setText(message);
        if (colorId == -1) {
            messageView.setTextColor(Color.parseColor("#FF474747"));
        } else {
            messageView.setTextColor(context.getResources().getColor(colorId));
        }
        hasMessage = true;
        return this;
    }

    /**
     * The text is applied immediately, while the listener is only stored; create() later wraps it
     * so that a click also dismisses the dialog.
     */
    public DialogBuilder setLeftButton(String text, View.OnClickListener listener) {
        leftButton.setText(text);
        leftClickListener = listener;
        hasLeftButton = true;
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
        return this;
    }

    public DialogBuilder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public DialogBuilder setRightButton(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightClickListener = listener;
        hasRightButton = true;
        return this;
    }

    public DialogBuilder setTitleRes(int res) {
        titleView.setText(res);
        hasTitle = true;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        titleView.setText(title);
        hasTitle = true;
        return this;
    }

    /**
     * hasContent becomes true even for a null view, in which case contentLayout is only emptied
     * and shows nothing. A non-null view is first detached from its current parent, since a View
     * can have only one parent and addView would otherwise throw IllegalStateException.
     */
    public DialogBuilder setCustomView(View view) {
        hasContent = true;
        customView = view;
        contentLayout.removeAllViews();
        if (customView != null) {
            if (customView.getParent() != null && customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            // The custom view's width matches contentLayout and its height wraps its own content.
            contentLayout.addView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Calls create() and then show(), and returns the shown dialog so the caller can dismiss it
     * later.
     */
    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }
}
