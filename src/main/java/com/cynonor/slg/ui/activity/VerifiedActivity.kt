/*
 * Hosts the real-name verification screen and fills the R.id.fl container with one of two
 * fragments. initView starts location updates and stores each fix in latitude and longitude. It
 * also forwards each fix to the container's fragment when that fragment is a
 * MainlandVerifiedFragment. doBusiness uses authStatus to show either that form, built with the
 * current coordinates, or the success page. An event whose code is 4473924 swaps the container to
 * the success page, and onDestroy unregisters the location updates.
 */
package com.cynonor.slg.ui.activity

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cynonor.commlib.base.BaseMvpActivity
import com.cynonor.slg.R
import com.cynonor.slg.binding.VerifiedActivityBinding
import com.cynonor.slg.ui.fragment.verified.MainlandVerifiedFragment
import com.cynonor.slg.ui.fragment.verified.VerifiedSuccessFragment
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxLocationTool
import com.cynonor.commlib.eventbean.EventMessage
import com.cynonor.commlib.mvpbase.IPresenter
import com.cynonor.commlib.mvpbase.IView
import com.cynonor.commlib.utils.ToolbarHelper

/**
 * 功能描述 : 实名认证
 */
class VerifiedActivity : BaseMvpActivity<VerifiedActivityBinding?, IView?, IPresenter<IView?>?>() {
    /**
     * Selects the fragment doBusiness shows: 1 shows the verification form and 2 the success page;
     * any other value leaves the container as it is.
     */
    private val authStatus = 1

    /** 纬度 */
    private var latitude = 0.0

    /** 经度 */
    private var longitude = 0.0

    protected override fun isRegisterEventBus(): Boolean {
        return true
    }

    public override fun createPresenter(): IPresenter<IView?>? {
        return null
    }

    public override fun getLayoutId(): Int {
        return 0
    }

    protected override fun onCreateViewBinding(layoutInflater: LayoutInflater): VerifiedActivityBinding {
        return VerifiedActivityBinding.inflate(layoutInflater)
    }

    public override fun createView(): IView? {
        return null
    }

    public override fun initParms(parms: Bundle?) {}

    public override fun initView(view: View) {
        // The listener stores the last known location, then each later fix, and hands them to the
        // form. Latitude and longitude stay 0.0 until one arrives.
        RxLocationTool.registerLocation(this, 600000, 1000, object : RxLocationTool.OnLocationChangeListener {
            override fun onLocationChanged(location: Location) {
                // These fields keep the newest fix so that a form created later in doBusiness
                // starts with it, not with the 0.0 defaults.
                latitude = location.latitude
                longitude = location.longitude
                (supportFragmentManager.findFragmentById(R.id.fl) as? MainlandVerifiedFragment)?.setLocation(latitude, longitude)
            }

            override fun getLastKnownLocation(location: Location) = onLocationChanged(location)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        })
    }

    public override fun setListener() {}
    public override fun doBusiness(mContext: Context) {
        // Both branches use replace, so whatever fragment R.id.fl already holds is removed and
        // only one fragment occupies it.
        if (authStatus == 1) {
            // The coordinates are passed as they are now; later fixes reach the form through
            // setLocation.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, MainlandVerifiedFragment.newInstance(latitude, longitude))
                .commit()
        } else if (authStatus == 2) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, VerifiedSuccessFragment.newInstance())
                .commit()
        }
    }

    public override fun widgetClick(v: View) {}

    override fun initToolbar(toolbarHelper: ToolbarHelper, immersionBar: ImmersionBar) {
        // The navigation button closes this activity through closeActivity instead of relying on
        // default back handling.
        toolbarHelper.setTitle("实名认证")
        toolbarHelper.setNavigationIcon(R.mipmap.title_back)
        toolbarHelper.setNavigationClickListener { closeActivity(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the updates started in initView, so the listener no longer writes into this
        // activity or looks up its fragments after it is destroyed.
        RxLocationTool.unRegisterLocation()
    }

    override fun receiveEvent(event: EventMessage<*>) {
        // Only this code is acted on; every other event is ignored, and the form in the container
        // is replaced by the success page.
        if (event.getCode() == 4473924) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, VerifiedSuccessFragment.newInstance())
                .commit()
        }
    }
}
