/*
 * Static helpers that assemble a dialog through DialogBuilder and return the shown Dialog, or null
 * when the activity or context is null. The int overloads pass string resource ids to
 * createDialog, where -1 marks a part as absent. The String overloads pass text to showDialog,
 * which also makes the dialog cancel on a touch outside. showCancelableDialog and showListDialog
 * are standalone variants of the same steps. In every path a title is set when non-null and a
 * message only when non-empty. A button appears only when both its label and its listener are
 * non-null, with confirm on the right and cancel on the left.
 */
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

public class DialogUtils {
    public DialogUtils() {
    }

    /**
     * Title and message are both resource ids, and the dialog has no custom view.
     */
    public static Dialog showTwoButtonDialog(Activity activity, int title, int message, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return createDialog(activity, title, message, null, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showSingleButtonDialog(Activity activity, int title, int message, int confirm, OnClickListener confirmListener) {
        // Passing -1 for cancel leaves only the right-hand confirm button.
        return createDialog(activity, title, message, null, confirm, -1, confirmListener, null);
    }

    public static Dialog showTwoButtonDialogNoTitle(Activity activity, int message, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        // Passing -1 for the title means no title is set.
        return createDialog(activity, -1, message, null, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showSingleButtonDialogNoTitle(Activity activity, int message, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, -1, message, null, confirm, -1, confirmListener, null);
    }

    /**
     * Unlike showDialog, this path does not call setCanceledOnTouchOutside, so that setting stays
     * at whatever DialogBuilder starts with.
     */
    private static Dialog createDialog(Activity activity, int title, int message, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        if (activity == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(activity);
            // Checking for -1 skips getString, which would throw Resources.NotFoundException for
            // an id that does not exist; any other value must be a valid string resource.
            String titleStr = title == -1 ? null : activity.getString(title);
            String messageStr = message == -1 ? null : activity.getString(message);
            String confirmStr = confirm == -1 ? null : activity.getString(confirm);
            String cancelStr = cancel == -1 ? null : activity.getString(cancel);
            if (titleStr != null) {
                builder.setTitle(titleStr);
            }

            if (!TextUtils.isEmpty(messageStr)) {
                builder.setMessage(messageStr);
            }

            if (customView != null) {
                builder.setCustomView(customView);
            }

            // Both the label and the listener are needed, so a label with a null listener shows no
            // button.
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
     * Runs the same steps as createDialog, plus an optional cancel listener, and it also leaves
     * touch-outside cancelling unset.
     */
    public static Dialog showCancelableDialog(Activity activity, int title, int message, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener, OnCancelListener onCancelListener) {
        if (activity == null) {
            return null;
        } else {
            DialogBuilder builder = new DialogBuilder(activity);
            String titleStr = title == -1 ? null : activity.getString(title);
            String messageStr = message == -1 ? null : activity.getString(message);
            String confirmStr = confirm == -1 ? null : activity.getString(confirm);
            String cancelStr = cancel == -1 ? null : activity.getString(cancel);
            if (titleStr != null) {
                builder.setTitle(titleStr);
            }

            if (!TextUtils.isEmpty(messageStr)) {
                builder.setMessage(messageStr);
            }

            if (customView != null) {
                builder.setCustomView(customView);
            }

            if (confirmStr != null && confirmListener != null) {
                builder.setRightButton(confirmStr, confirmListener);
            }

            if (cancelStr != null && cancelListener != null) {
                builder.setLeftButton(cancelStr, cancelListener);
            }

            // Registered only when non-null, so passing null adds no cancel listener from this
            // call.
            if (onCancelListener != null) {
                builder.setOnCancelListener(onCancelListener);
            }

            return builder.show();
        }
    }

    public static Dialog showViewTwoButtonDialog(Activity activity, int title, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return createDialog(activity, title, -1, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showResViewOneButtonDialog(Activity activity, int title, View customView, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, title, -1, customView, confirm, -1, confirmListener, null);
    }

    public static Dialog showViewOnlyDialog(Activity activity, View customView) {
        // All text and listeners are null, so only the custom view is set: the dialog has no
        // buttons and is set to cancel on a touch outside.
        return showDialog(activity, null, null, customView, null, null, null, null);
    }

    public static Dialog showViewResTwoButtonDialog(Activity activity, View customView, int confirm, int cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        // Both title and message are -1, so the custom view is the whole body.
        return createDialog(activity, -1, -1, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showViewOneButtonDialog(Activity activity, View customView, int confirm, OnClickListener confirmListener) {
        return createDialog(activity, -1, -1, customView, confirm, -1, confirmListener, null);
    }

    public static Dialog showStringViewDialog(Activity activity, View customView, String confirm, OnClickListener confirmListener) {
        // A null confirm label or a null listener leaves the dialog with no button.
        return showDialog(activity, null, null, customView, confirm, null, confirmListener, null);
    }

    public static Dialog showStringViewTwoButtonDialog(Activity activity, View customView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        // The strings go straight to the builder with no resource lookup, so any non-null text,
        // including an empty label, is used as given.
        return showDialog(activity, null, null, customView, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showTitleViewMessageDialog(Activity activity, String title, View customView, String confirm, OnClickListener confirmListener) {
        // tips is passed as null, so no message text is set and the view is the body under the
        // title.
        return showDialog(activity, title, null, customView, confirm, null, confirmListener, null);
    }

    public static Dialog showTitleViewButtonsDialog(Activity activity, String title, View customView, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, title, null, customView, confirm, cancel, confirmListener, cancelListener);
    }

    /**
     * No title is set: the message is the body and confirm the button's label.
     */
    public static Dialog showTitleMessageDialog(Activity activity, String message, String confirm, final OnClickListener listener) {
        return showDialog(activity, null, message, null, confirm, null, listener, null);
    }

    private static Dialog showMessageTwoButtonDialog(Activity activity, String confirm, String cancel, final OnClickListener confirmListener, final OnClickListener cancelListener) {
        // With title, message and view all null, the dialog carries only the buttons.
        return showDialog(activity, null, null, null, confirm, cancel, confirmListener, cancelListener);
    }

    /**
     * tips is the message text: null and empty strings both skip it through TextUtils.isEmpty,
     * while an empty title is still set.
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

            // Set on every dialog built here, after the content, so all the String-based helpers
            // cancel on an outside touch.
            builder.setCanceledOnTouchOutside(true);
            return builder.show();
        }
    }

    public static Dialog showTitleMessageButtonDialog(Activity activity, String title, String message, String confirm, OnClickListener confirmListener) {
        // Only the confirm button can appear, because cancel is null.
        return showDialog(activity, title, message, null, confirm, null, confirmListener, null);
    }

    /**
     * No title is set: the message is the body, with confirm and cancel buttons.
     */
    public static Dialog showMessageButtonsDialog(Activity activity, String message, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        return showDialog(activity, null, message, null, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showTitleButtonsDialog(Activity activity, String title, String tips, String confirm, String cancel, OnClickListener confirmListener, OnClickListener cancelListener) {
        // tips is the message shown under the title.
        return showDialog(activity, title, tips, null, confirm, cancel, confirmListener, cancelListener);
    }

    public static Dialog showListDialog(Context context, AdapterView.OnItemClickListener itemClickListener) {
        // Everything except the item listener is null, so no title, message, list view or button
        // is set.
        return showListDialog(context, null, null, null, null, null, null, null, itemClickListener);
    }

    /**
     * Takes a Context rather than an Activity and makes no touch-outside setting. The item
     * listener is registered only when non-null, and the ListView, when given, is added as the
     * custom view.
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
                builder.setOnItemClickListener(itemClickListener);
            }

            return builder.show();
        }
    }
}
