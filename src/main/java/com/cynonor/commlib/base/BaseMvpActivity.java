/*
 * Base activity for the MVP screens. onCreate registers the screen with ActivityManager, builds
 * the content from the binding or from getLayoutId, attaches the presenter to the view from
 * createView, optionally joins the EventBus, and then runs the subclass hooks in a fixed order.
 * onDestroy undoes these steps: it detaches the presenter, leaves the EventBus and unregisters
 * from ActivityManager. Clicks on views that use this activity as listener reach widgetClick, and
 * EventMessage posts reach receiveEvent on the main thread.
 */
package com.cynonor.commlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.applib.core.manager.ActivityManager;
import com.cynonor.commlib.eventbean.EventMessage;
import com.cynonor.commlib.mvpbase.IPresenter;
import com.cynonor.commlib.mvpbase.IView;
import com.cynonor.commlib.utils.EventBusUtil;
import com.cynonor.commlib.utils.ToolbarHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP activity: content from the binding, then initParms, initToolbar, initView, setListener,
 * doBusiness and initData, in that order.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, V extends IView, P extends IPresenter<V>>
        extends RxAppCompatActivity implements IView, View.OnClickListener {
    protected VB binding;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any other setup, so exitApp reaches every screen that has been
        // created.
        ActivityManager.getInstance().addActivity(this);
        binding = onCreateViewBinding(getLayoutInflater());
        // A null binding falls back to inflating getLayoutId, so a subclass must either return a
        // binding or override getLayoutId.
        View root = binding != null ? binding.getRoot() : getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        presenter = createPresenter();
        V view = createView();
        // The attach happens only when both the presenter and the view are non-null.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Screens started without extras still get an empty Bundle, so initParms never sees null.
        Bundle extras = getIntent().getExtras();
        initParms(extras != null ? extras : new Bundle());
        // The helper searches this root for a Toolbar, and the ImmersionBar builder is passed to
        // initToolbar, which configures the status bar with it.
        initToolbar(new ToolbarHelper(root), ImmersionBar.with(this));
        initView(root);
        setListener();
        // doBusiness and initData run last, after views and listeners exist, so they can fill the
        // screen with data.
        doBusiness(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // EventBusUtil checks registration first, so this call also holds for screens that never
        // joined the bus.
        EventBusUtil.unregister(this);
        ActivityManager.getInstance().removeActivity(this);
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    /** Layout used only when onCreateViewBinding gives no binding. */
    public int getLayoutId() {
        return 0;
    }

    /** 0: the content layout carries its own title bar. */
    protected int setToolbarLayout() {
        return 0;
    }

    protected abstract void initToolbar(ToolbarHelper toolbarHelper, ImmersionBar immersionBar);

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void setListener();

    public void doBusiness(Context mContext) {
    }

    public void initData() {
    }

    public abstract void widgetClick(View v);

    public abstract V createView();

    public abstract P createPresenter();

    /**
     * Return true to receive EventMessage posts. The check is made once, in onCreate.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    public void receiveEvent(EventMessage<?> event) {
    }

    /**
     * Main-thread delivery lets receiveEvent touch views, and null events never reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<?> event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Views that are given this activity as their listener have every click forwarded to
     * widgetClick.
     */
    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleS() {
        // Satisfies IView with RxLifecycle's own bindToLifecycle, which ends streams at the
        // matching lifecycle event.
        return bindToLifecycle();
    }

    public VB getBinding() {
        return binding;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void closeActivity(Activity activity) {
        activity.finish();
    }

    public void exitApp() {
        // Finishes every activity registered with ActivityManager, this one included.
        ActivityManager.getInstance().finishAllActivity();
    }
}
