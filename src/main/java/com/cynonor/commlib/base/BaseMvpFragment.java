/*
 * Base fragment for the MVP screens. onAttach captures the context and the host activity, and
 * onCreateView returns the binding root or an inflated layout. onViewCreated attaches the
 * presenter, optionally joins the EventBus and runs the setup hooks in order. Every resume reruns
 * initImmersionBar and fetchUserCount, and onDestroy detaches the presenter and leaves the
 * EventBus. Unlike the activity base, most hooks here have empty defaults, so only createPresenter
 * and setListener must be written.
 */
package com.cynonor.commlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.cynonor.commlib.eventbean.EventMessage;
import com.cynonor.commlib.mvpbase.IPresenter;
import com.cynonor.commlib.mvpbase.IView;
import com.cynonor.commlib.utils.EventBusUtil;
import com.cynonor.commlib.utils.ToolbarHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP fragment. Once the view exists: initParams, initToolbar, initView, setRefreshHeader,
 * setListener, doBusiness, initData.
 * Each time it resumes: initImmersionBar, fetchUserCount.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, V extends IView, P extends IPresenter<? extends V>>
        extends RxFragment implements IView {
    protected VB binding;
    protected P presenter;
    /**
     * mActivity and activity hold the same host, both set in onAttach. mContext is the attach
     * context used for toasts and intents.
     */
    public Activity mActivity;
    protected FragmentActivity activity;
    protected Context mContext;
    protected Class<?> target;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // super.onAttach has already run, so the host activity is available, and onAttachActivity
        // receives it before any view exists.
        mActivity = activity = requireActivity();
        onAttachActivity(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);
        // The binding wins. getLayoutId is consulted only when onCreateViewBinding returns null,
        // which is its default.
        return binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter is created on every view creation, so a view rebuilt from the back stack
        // gets a fresh one. Because createView defaults to null, a subclass that does not override
        // it gets no attach.
        presenter = createPresenter();
        V mvpView = createView();
        if (presenter != null && mvpView != null) {
            // raw: subclasses may name P for a nullable V (IPresenter<View> with V = View?)
            ((IPresenter) presenter).attachView(mvpView);
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Missing arguments become an empty Bundle, so initParams never receives null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        initParams(args);
        // The Toolbar lookup covers only this fragment's view, not the activity's.
        initToolbar(new ToolbarHelper(view));
        initView();
        // setRefreshHeader runs after initView, so views set up there already exist when the
        // header is configured.
        setRefreshHeader(mActivity);
        setListener();
        doBusiness(mActivity);
        initData();
    }

    @Override
    public void onResume() {
        // These two run on every resume, for example when the user comes back from another screen,
        // so anything they fetch is refreshed each time.
        super.onResume();
        initImmersionBar();
        fetchUserCount();
    }

    @Override
    public void onDestroy() {
        // Cleanup happens when the fragment itself is destroyed. EventBusUtil ignores a subscriber
        // that never registered.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        EventBusUtil.unregister(this);
    }

    public abstract P createPresenter();

    public V createView() {
        return null;
    }

    protected VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** Layout used only when no binding is given. */
    protected int getLayoutId() {
        return 0;
    }

    /** 0: the content layout carries its own title bar. */
    protected int setToolbarLayout() {
        return 0;
    }

    protected void initToolbar(ToolbarHelper toolbarHelper) {
    }

    public abstract void setListener();

    public void initParams(Bundle bundle) {
    }

    public void initImmersionBar() {
    }

    public void initView() {
    }

    public void doBusiness(Activity mActivity) {
    }

    public void initData() {
    }

    public void setRefreshHeader(Activity activity) {
    }

    public void fetchUserCount() {
    }

    protected void onAttachActivity(Activity activity) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void receiveEvent(EventMessage<?> event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<?> event) {
        // Delivered on the main thread, and null events never reach receiveEvent.
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleS() {
        return bindToLifecycle();
    }

    public VB getBinding() {
        return binding;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens target when there is one, then closes the host activity. */
    public void navigate(Class<?> target) {
        // This target is the parameter, not the field of the same name. With null, only the host
        // activity is finished.
        if (target != null) {
            startActivity(target);
        }
        mActivity.finish();
    }
}
