/*
 * Shows a paged, non-looping guide whose pages come from a JSON asset, and lets the user continue
 * to MainActivity from the third page. initView takes the pager and indicator from the binding,
 * attaches the page-change callback and the adapter, and builds the pager. doBusiness then styles
 * the indicator, reads guide/GuideJson.json, parses it into GuideBean items and hands them to the
 * pager, so initView must run first or both fields are still null. The go button and the indicator
 * swap visibility as pages change, and a click on the go button opens MainActivity.
 */
package com.cynonor.slg.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.commlib.base.BaseMvpActivity;
import com.cynonor.slg.R;
import com.cynonor.slg.bean.response_bean.GuideBean;
import com.cynonor.slg.binding.GuideActivityBinding;
import com.cynonor.slg.util.GlideHelper;
import com.cynonor.slg.util.ImageUtils;
import com.cynonor.slg.ui.MainActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxImageTool;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.enums.IndicatorStyle;

import java.util.List;

import com.cynonor.commlib.mvpbase.IPresenter;
import com.cynonor.commlib.mvpbase.IView;
import com.cynonor.commlib.utils.JsonUtils;
import com.cynonor.commlib.utils.ToolbarHelper;

/**
 * desc:引导界面
 */
public class GuideActivity extends BaseMvpActivity<GuideActivityBinding, IView, IPresenter<IView>> {

    /**
     * Both fields are assigned from the binding in initView and used again in doBusiness.
     */
    private IndicatorView indicatorView;
    private BannerViewPager bannerPager;

    @Override
    protected GuideActivityBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return GuideActivityBinding.inflate(inflater);
    }

    @Override
    public void doBusiness(Context context) {
        // Indicator sliders are rounded rectangles that scale on selection, colored white1 and
        // red, with widths of 39dp and 38dp, 6dp high and 1dp apart; dp2px converts each size to
        // pixels so it holds across screen densities.
        indicatorView.setIndicatorStyle(IndicatorStyle.ROUND_RECT).setSlideMode(IndicatorSlideMode.SCALE)
                .setSliderColor(getResources().getColor(R.color.white1), getResources().getColor(R.color.red))
                .setSliderWidth(RxImageTool.dp2px(39.0F), RxImageTool.dp2px(38.0F))
                .setSliderHeight(RxImageTool.dp2px(6.0F))
                .setSliderGap(RxImageTool.dp2px(1.0F));
        // The asset text is parsed as a list of GuideBean, and refreshData loads it into the
        // pager, so the page count equals the number of entries in the file.
        String result = ImageUtils.readAssetFile(this, "guide/GuideJson.json");
        List<GuideBean> guides = JsonUtils.parseList(result, GuideBean.class);
        bannerPager.refreshData(guides);

    }

    @Override
    public void initView(View view) {
        indicatorView = getBinding().indicatorView;
        bannerPager = getBinding().viewpager;
        // Looping is off, so positions run from 0 to n-1 without wrapping, which the fixed index
        // check in onPageSelected relies on.
        bannerPager.setIndicatorView(indicatorView)
                .setCanLoop(false)
                .setIndicatorSliderColor(getResources().getColor(R.color.red), getResources().getColor(R.color.red))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Index 2 is the third page: there the go button appears and the indicator
                        // hides. Every other page does the reverse, so swiping back from the third
                        // page hides the button again.
                        if (position == 2) {
                            getBinding().tvGo.setVisibility(View.VISIBLE);
                            getBinding().indicatorView.setVisibility(View.GONE);
                        } else {
                            getBinding().tvGo.setVisibility(View.GONE);
                            getBinding().indicatorView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setAdapter(new BaseBannerAdapter<GuideBean>() {
                    @Override
                    protected void bindData(BaseViewHolder<GuideBean> holder, GuideBean data, int position, int pageSize) {
                        // Each page shows its image, title image and subtitle from one GuideBean,
                        // using views looked up in the item layout.
                        ImageView imageView = holder.findView(R.id.iv);
                        ImageView titleIv = holder.findView(R.id.iv_title);
                        TextView tvSubTitle = holder.findView(R.id.tv_sub_title);
                        GlideHelper.getSupportActivityRequestManager(GuideActivity.this).load(data.getImgUrl()).into(imageView);
                        GlideHelper.getSupportActivityRequestManager(GuideActivity.this).load(data.getTitle()).into(titleIv);
                        SpannableString spannableString = new SpannableString(data.getTitle());
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSubTitle.setText(data.getSubTitle());

                    }

                    @Override
                    public int getLayoutId(int position) {
                        // Every page uses the same item layout, whatever its position.
                        return R.layout.guide_banner_item;
                    }
                }).create();
    }

    @Override
    protected void initToolbar(ToolbarHelper titleBar, ImmersionBar immersionBar) {
        // Only the navigation bar is hidden, and init applies the setting.
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void widgetClick(View view) {
        // Only tv_go is handled and opens MainActivity; clicks on any other id do nothing.
        int i = view.getId();
        if (i == R.id.tv_go) {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setListener() {
        // tv_go is the only view registered here, with the activity itself as the listener.
        getBinding().tvGo.setOnClickListener(this);
    }

    @Override
    public IPresenter<IView> createPresenter() {
        // No presenter or contract view is created for this screen.
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

}
