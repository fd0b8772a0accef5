package com.cynonor.slg.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Static helpers that build dialogs through DialogBuilder. Every entry point returns null when the
 * activity or context is null; otherwise it returns the shown Dialog.
 */
public class DialogUtils {
    public DialogUtils() {
    }

    /**
     * Int arguments are string resource ids, and -1 leaves that part out. A button only appears
     * when both its label and its listener are non-null.
     */
    public static Dialog showTwoButtonDialog(Activity activity, int title, int message, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return createDialog(activity, title, message, (View)null, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, int title, int message, int confirm, OnClickListener confirmListener) {
        // Passing -1 and null for the cancel side leaves only the confirm button on the right.
        return createDialog(activity, title, message, (View)null, confirm, -1, confirmListener, (OnClickListener)null);
    }

    public static Dialog showTwoButtonDialogNoTitle(Activity activity, int message, int confirm, int cancel, OnClickListener confirmListener, OnClickListener canceListenerListener) {
        return createDialog(activity, -1, message, (View)null, confirm, cancel, confirmListener, canceListenerListener);
    }

    public static Dialog showSingleButtonDialogNoTitle(Activity activity, int message, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, -1, message, (View)null, confirm, -1, confirmListener, (OnClickListener)null);
    }

    /**
     * Confirm goes to the right button and cancel to the left. The title is set whenever its id
     * resolves, but an empty message string is skipped. Unlike showDialog, this method does not
     * set cancel on an outside touch.
     */
    private static Dialog createDialog(Activity activity, int title, int message, View cutsomView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        if (activity == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(activity);
            String tilteStr = title == -1 ? null : activity.getString(title);
            String messageStr = message == -1 ? null : activity.getString(message);
            String confirmStr = confirm == -1 ? null : activity.getString(confirm);
            String cancelStr = cancel == -1 ? null : activity.getString(cancel);
            if (tilteStr != null) {
                builder.setTitle(tilteStr);
            }

            if (!TextUtils.isEmpty(messageStr)) {
                builder.setMessage(messageStr);
            }

            if (cutsomView != null) {
                builder.setCustomView(cutsomView);
            }

            if (confirmStr != null && confirmListener != null) {
                builder.setRightButton(confirmStr, confirmListener);
            }

            if (cancelStr != null && cancelListener != null) {
                builder.setLeftButton(cancelStr, cancelListener);
            }

            return builder.show();
        }
    }

    /**
     * Same assembly as createDialog, plus an OnCancelListener that is attached only when non-null.
     */
    public static Dialog showCancelableDialog(Activity activity, int title, int message, View cutsomView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener, OnCancelListener cancelListener2) {
        if (activity == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(activity);
            String tilteStr = title == -1 ? null : activity.getString(title);
            String messageStr = message == -1 ? null : activity.getString(message);
            String confirmStr = confirm == -1 ? null : activity.getString(confirm);
            String cancelStr = cancel == -1 ? null : activity.getString(cancel);
            if (tilteStr != null) {
                builder.setTitle(tilteStr);
            }

            if (!TextUtils.isEmpty(messageStr)) {
                builder.setMessage(messageStr);
            }

            if (cutsomView != null) {
                builder.setCustomView(cutsomView);
            }

            if (confirmStr != null && confirmListener != null) {
                builder.setRightButton(confirmStr, confirmListener);
            }

            if (cancelStr != null && cancelListener != null) {
                builder.setLeftButton(cancelStr, cancelListener);
            }

            if (cancelListener2 != null) {
                builder.setOnCancelListener(cancelListener2);
            }

            return builder.show();
        }
    }

    public static Dialog showViewTwoButtonDialog(Activity activity, int title, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return createDialog(activity, title, -1, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showResViewOneButtonDialog(Activity activity, int title, View customView, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, title, -1, customView, confirm, -1, confirmListener, (OnClickListener)null);
    }

    /**
     * The String-based variants go through showDialog, which also makes the dialog cancel on an
     * outside touch.
     */
    public static Dialog showViewOnlyDialog(Activity activity, View customView) {
        return showDialog(activity, (String)null, (String)null, customView, (String)null, (String)null, (OnClickListener)null, (OnClickListener)null);
    }

    public static Dialog showViewResTwoButtonDialog(Activity activity, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return createDialog(activity, -1, -1, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showViewOneButtonDialog(Activity activity, View customView, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, -1, -1, customView, confirm, -1, confirmListener, (OnClickListener)null);
    }

    public static Dialog showStringViewDialog(Activity activity, View customView, String confirm, OnClickListener confirmListener) {
        return showDialog(activity, (String)null, (String)null, customView, confirm, (String)null, confirmListener, (OnClickListener)null);
    }

    public static Dialog showStringViewTwoButtonDialog(Activity activity, View customView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, (String)null, (String)null, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showTitleViewMessageDialog(Activity activity, String title, View customView, String confirm, OnClickListener confirmListener) {
        return showDialog(activity, title, (String)null, customView, confirm, (String)null, confirmListener, (OnClickListener)null);
    }

    public static Dialog showTitleViewButtonsDialog(Activity activity, String title, View customView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, title, (String)null, customView, confirm, cancel, confirmListener, cancelListener);
    }

    /**
     * Arguments move to other slots here. The title is shown as the message body, the message
     * becomes the confirm button label, and no title is set.
     */
    public static Dialog showTitleMessageDialog(Activity activity, String title, String message, final OnClickListener listener) {
        return showDialog(activity, (String)null, title, (View)null, message, (String)null, listener, (OnClickListener)null);
    }

    private static Dialog showMessageTwoButtonDialog(Activity activity, String cancel, String message, final OnClickListener confirmListener, final OnClickListener cancelListener) {
        return showDialog(activity, (String)null, (String)null, (View)null, cancel, message, confirmListener, cancelListener);
    }

    /**
     * Title, tips and contentView are independent, and any of them may be null. A null title is
     * skipped, but an empty title string is still set, while an empty tips string is not.
     */
    public static Dialog showDialog(Activity activity, String title, String tips, View contentView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        if (activity == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(activity);
            if (title != null) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(tips)) {
                builder.setMessage(tips);
            }

            if (contentView != null) {
                builder.setCustomView(contentView);
            }

            if (confirm != null && confirmListener != null) {
                builder.setRightButton(confirm, confirmListener);
            }

            if (cancel != null && cancelListener != null) {
                builder.setLeftButton(cancel, cancelListener);
            }

            // Every dialog from this method can be dismissed by touching outside it.
            builder.setCanceledOnTouchOutside(true);
            return builder.show();
        }
    }

    public static Dialog showTitleMessageButtonDialog(Activity activity, String title, String message, String confirm, OnClickListener confirmListener) {
        return showDialog(activity, title, message, (View)null, confirm, (String)null, confirmListener, (OnClickListener)null);
    }

    /**
     * Arguments move to other slots here. The title becomes the message body, tips the confirm
     * label and confirm the cancel label, and no title is set.
     */
    public static Dialog showMessageButtonsDialog(Activity activity, String title, String tips, String confirm, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, (String)null, title, (View)null, tips, confirm, confirmListener, cancelListener);
    }

    public static Dialog showTitleButtonsDialog(Activity activity, String title, String tips, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, title, tips, (View)null, confirm, cancel, confirmListener, cancelListener);
    }

    /**
     * Only the item listener is passed, so this dialog gets no title, message, custom list or
     * buttons.
     */
    public static Dialog showListDialog(Context context, AdapterView.OnItemClickListener itemClickListener) {
        return showListDialog(context, (String)null, (String)null, (ListView)null, (String)null, (String)null, (OnClickListener)null, (OnClickListener)null, itemClickListener);
    }

    /**
     * Accepts any Context rather than an Activity. The ListView becomes the custom view, and the
     * item click listener is set separately, only when non-null.
     */
    public static Dialog showListDialog(Context context, String title, String tips, ListView listView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener, AdapterView.OnItemClickListener itemClickListener) {
        if (context == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(context);
            if (title != null) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(tips)) {
                builder.setMessage(tips);
            }

            if (listView != null) {
                builder.setCustomView(listView);
            }

            if (confirm != null && confirmListener != null) {
                builder.setRightButton(confirm, confirmListener);
            }

            if (cancel != null && cancelListener != null) {
                builder.setLeftButton(cancel, cancelListener);
            }

            if (itemClickListener != null) {
                builder.setOnItemClickListener2(itemClickListener);
            }

            return builder.show();
        }
    }
}
