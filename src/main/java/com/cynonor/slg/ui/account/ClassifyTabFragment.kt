/*
 * Shows a two-level category browser: a vertical list of top categories (rvFirst), a three-column
 * grid of their subcategories (rvSecond), and a banner for the selected top category. initData
 * asks the presenter for top categories. getFirstCategorySuccess builds the list, shows the first
 * entry's banner and asks for its subcategories, and getCategorySuccess fills the grid. Tapping a
 * top category repeats the banner-and-request step for that item. Tapping a subcategory or the
 * search bar opens WebActivity with a URL stored under the "URL" key of the shared bundle. That
 * bundle is created in initView, so initView must run before any click.
 */
package com.cynonor.slg.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.commlib.base.BaseApplication
import com.cynonor.commlib.base.BaseMvpFragment
import com.cynonor.slg.util.CornerTransform
import com.cynonor.commlib.utils.ToolbarHelper
import com.cynonor.commlib.weigit.DividerItemDecoration
import com.cynonor.slg.R
import com.cynonor.slg.bean.base.BaseListBean
import com.cynonor.slg.bean.response_bean.CategoryBean
import com.cynonor.slg.config.WebConfig
import com.cynonor.slg.binding.ClassifyTabFragmentBinding
import com.cynonor.slg.contract.IClassifyTabContract
import com.cynonor.slg.mvp.presenter.ClassifyTabPresenter
import com.cynonor.slg.ui.activity.WebActivity
import com.cynonor.slg.ui.adapter.ClassifyAdapter
import com.cynonor.slg.ui.adapter.ClassifyDetailsAdapter
import com.cynonor.slg.util.GlideHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxImageTool
import com.trello.rxlifecycle3.LifecycleTransformer

class ClassifyTabFragment : BaseMvpFragment<ClassifyTabFragmentBinding, IClassifyTabContract.View, IClassifyTabContract.Presenter>(),
    IClassifyTabContract.View, View.OnClickListener {

    var classifyAdapter: ClassifyAdapter? = null
    var classifyDetailsAdapter: ClassifyDetailsAdapter? = null
    /**
     * One Bundle is reused for every launch, and each launch overwrites its "URL" entry.
     */
    var bundle: Bundle? = null

    override fun setListener() {
        binding.llSearch.setOnClickListener(this)
    }

    override fun createPresenter(): IClassifyTabContract.Presenter {
        return ClassifyTabPresenter()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ClassifyTabFragmentBinding {
        return ClassifyTabFragmentBinding.inflate(inflater)
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.llBar)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
        presenter.getFirstCategory()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_search -> {
                // If bundle is still null, the URL is never stored and WebActivity starts without
                // it.
                bundle?.putString("URL", WebConfig.getUrl("search"))
                startActivity(WebActivity::class.java, bundle)
            }
        }
    }

     override fun initView() {
         bundle = Bundle()
         initImmersionBar()
        // The subcategory grid has three columns, and the top list scrolls vertically.
        val glm = GridLayoutManager(mActivity, 3)
        val llm = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvSecond.layoutManager = glm
        // Two transparent decorations add spacing: 10dp for the one built with 1 and 18dp for the
        // one built with 0.
        binding.rvSecond.addItemDecoration(
            DividerItemDecoration(
                mActivity,
                1,
                RxImageTool.dp2px(10.0f),
                binding.rvSecond.resources.getColor(R.color.transparent)
            )
        )
        binding.rvSecond.addItemDecoration(
            DividerItemDecoration(
                mActivity,
                0,
                RxImageTool.dp2px(18.0f),
                binding.rvSecond.resources.getColor(R.color.transparent)
            )
        )
         binding.rvFirst.layoutManager = llm
         // The details adapter is created once here but is attached to rvSecond only on the first
         // getCategorySuccess.
         classifyDetailsAdapter = ClassifyDetailsAdapter(R.layout.classify_details_item)

     }

    override fun <T : Any?> bindToLifecycleS(): LifecycleTransformer<T> {
        return bindToLifecycle();
    }

    override fun getCategorySuccess(bean: BaseListBean<CategoryBean>?) {
        // The same adapter is set again on every success, so the grid always shows the newest
        // list.
        binding.rvSecond.adapter = classifyDetailsAdapter
        // setNewInstance replaces the whole list, so subcategories from the previously selected
        // top category do not remain.
        classifyDetailsAdapter!!.setNewInstance(bean?.data as MutableList<CategoryBean>)
        // The listener is replaced on each success; getItem reads the adapter's current list, so
        // the position always maps to a visible item.
        classifyDetailsAdapter!!.setOnItemClickListener { _, _, position ->
            val category = classifyDetailsAdapter!!.getItem(position)
            // The %s is filled with the category id, so id 42 yields search-result?categoryId=42
            // before WebConfig.getUrl is applied.
            bundle?.putString("URL", WebConfig.getUrl(WebConfig.format("search-result?categoryId=%s", category.categoryId)))
            startActivity(WebActivity::class.java, bundle)
        }
    }

    override fun getCategoryError(msg: String?) {

    }

    override fun getFirstCategorySuccess(bean: BaseListBean<CategoryBean>?) {
        // Both the bean and its data must be non-null here.
        classifyAdapter = ClassifyAdapter(R.layout.classify_first_item, bean!!.data!!)
        binding.rvFirst.adapter = classifyAdapter
        // With an empty list there is no banner, no subcategory request and no grid, but the click
        // listener is still set.
        if (bean.data.isNotEmpty()) {
            val firstCategory = classifyAdapter!!.getItem(0)
            // Builds a 6dp corner transform and passes false for all four setSquareCorners flags.
            val glideTransform = CornerTransform(BaseApplication.getApp(), RxImageTool.dp2px(6.0f))
            glideTransform.setSquareCorners(false, false, false, false)
            GlideHelper.getSupportFragmentRequestManager(this)
                .load(firstCategory.adThumb)
                .transform(glideTransform)
                .into(binding.ivBanner)
            // Index 0 is loaded up front, so the screen opens on the first top category.
            presenter.getCategory(firstCategory.categoryId)
        }
        classifyAdapter!!.setOnItemClickListener { _, _, position ->
            classifyAdapter!!.select(position)
            val firstCategory = classifyAdapter!!.getItem(position)
            val glideTransform = CornerTransform(BaseApplication.getApp(), RxImageTool.dp2px(6.0f))
            glideTransform.setSquareCorners(false, false, false, false)
            GlideHelper.getSupportFragmentRequestManager(this)
                .load(firstCategory.adThumb)
                .transform(glideTransform)
                .into(binding.ivBanner)
            // Every tap, even on the selected item, sends a new request, and its result replaces
            // the grid through getCategorySuccess.
            presenter.getCategory(firstCategory.categoryId)
        }

    }

    override fun getFirstCategoryError(msg: String?) {

    }

    override fun initParams(bundle: Bundle?) {

    }

    override fun createView(): IClassifyTabContract.View {
        return this
    }

    protected override fun initToolbar(toolbarHelper: ToolbarHelper?) {
    }

    protected override fun setToolbarLayout(): Int = 0


    override fun doBusiness(mActivity: Activity?) {
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the presenter after initData.
         */
        fun newInstance(): ClassifyTabFragment {
            val fragment = ClassifyTabFragment()
            return fragment
        }
    }
}
