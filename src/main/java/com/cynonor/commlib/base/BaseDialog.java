/*
 * Base for dialog fragments built from a view binding. onCreate applies the subclass style with no
 * title, and onCreateView creates the binding and hands it to bindView. For the bottom type,
 * onStart pins the window to the bottom at full width. showDialog adds the dialog to the
 * activity's fragment manager under getDialogTag, and bindToLifecycleS gives the MVP view contract
 * the RxLifecycle transformer.
 */
package com.cynonor.commlib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.cynonor.commlib.mvpbase.IView;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * Dialog from a view binding; bottom = full-width sheet at the bottom, mid = centred.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends RxDialogFragment implements IView {
    public enum DialogType { bottom, mid }

    protected VB binding;
    /**
     * Defaults to mid, which leaves the window as the style sets it. setDialogType must run before
     * onStart for bottom to take effect.
     */
    private DialogType dialogType = DialogType.mid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);
        bindView(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized in onStart, after the dialog has been created. A null window keeps
        // the default layout.
        Window window = getDialog().getWindow();
        if (dialogType == DialogType.bottom && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract String getDialogTag();

    protected abstract int getDialogStyle();

    protected abstract void bindView(Bundle bundle);

    public void setDialogType(DialogType type) {
        dialogType = type;
    }

    public VB getBinding() {
        return binding;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getDialogTag());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleS() {
        return bindToLifecycle();
    }
}
