/*
 * Shows a verification-success screen from a view binding and has no MVP wiring of its own, since
 * both the presenter and the view contract are null. Its only state is a loading dialog, created
 * once in initData, and a public token that callers set directly. The private show and hide
 * helpers assume initData has already run.
 */
package com.cynonor.slg.ui.fragment.verified

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.slg.binding.VerifiedSuccessFragmentBinding
import com.cynonor.slg.ui.dialog.LoadingDialog

class VerifiedSuccessFragment :
    BaseMvpFragment<VerifiedSuccessFragmentBinding, IView, IPresenter<IView>>() {
    private var loadingDialog: LoadingDialog? = null

    var token: String? = null

    override fun setToolbarLayout() = 0
    override fun initParams(bundle: Bundle) {}
    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater argument, and
     * passes false so the view is not attached to the parent here.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = VerifiedSuccessFragmentBinding.inflate(
        layoutInflater, parent, false
    )

    override fun createPresenter(): IPresenter<IView>? {
        return null
    }

    override fun createView(): IView? {
        return null
    }

    override fun setListener() {}
    override fun initView() {}
    override fun initData() {
        // The dialog is built once and reused, so calling initData again does not replace it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity);
        }
    }

    override fun doBusiness(mActivity: Activity) {

    }

    override fun initImmersionBar() {}
    private fun hideLoadingDialog() {
        // Only valid after initData has created the dialog; before that the !! throws a
        // NullPointerException.
        if (loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // Showing only when not already visible means repeated calls are harmless; the same
        // initData precondition applies.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    companion object {
        /**
         * The arguments bundle is empty, so token is not carried in it and must be assigned on the
         * returned instance.
         */
        fun newInstance(): VerifiedSuccessFragment {
            val fragment = VerifiedSuccessFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
