/*
 * Checks the points screen and its three record lists: all, expenditure and income. The first test
 * reads the asset summary, copies the address, opens the QR dialog, waits for all three lists to
 * load, refreshes one, opens a record's details and finally feeds each tab an empty result. The
 * second test binds one record of every type into each adapter outside any screen, and checks that
 * the expenditure and income lists between them give each type the same label and sign as the all
 * list, with the details screen showing the same label.
 */
package com.cynonor.slg.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cynonor.commlib.utils.JsonUtils
import com.cynonor.slg.R
import com.cynonor.slg.TestSupport
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean
import com.cynonor.slg.bean.response_bean.GetOwnAssetListBean.DataBean
import com.cynonor.slg.mvp.contract.IIntegralAllContract
import com.cynonor.slg.ui.adapter.IntegralAllAdapter
import com.cynonor.slg.ui.adapter.IntegralExpenditureAdapter
import com.cynonor.slg.ui.adapter.IntegralIncomeAdapter
import com.cynonor.slg.ui.dialog.ShowQRCodeDialog
import com.cynonor.slg.ui.integral.IntegralAllFragment
import com.cynonor.slg.ui.integral.IntegralExpenditureFragment
import com.cynonor.slg.ui.integral.IntegralIncomeFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tamsiree.rxkit.RxTimeTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntegralTest {

    /** "label sign+amount" of each row the adapter holds, bound as the list binds it. */
    private fun rows(adapter: BaseQuickAdapter<DataBean, BaseViewHolder>): List<String> {
        // A detached RecyclerView gives created view holders a parent to inflate into, so every
        // row of the adapter can be bound, not just the visible ones.
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        return adapter.data.indices.map { i ->
            val row = adapter.createViewHolder(parent, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            row.getView<TextView>(R.id.tv_type).text.toString() + " " + row.getView<TextView>(R.id.tv_number).text
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun list(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<DataBean, BaseViewHolder>?

    @Test
    fun showsAssetsTabsAndTheTappedRecord() {
        TestSupport.login("13800040001")
        val screen = Robolectric.buildActivity(MyIntegralActivity::class.java).setup().get()
        val b = screen.binding
        // The address text begins with 0x only once the summary has arrived.
        TestSupport.idleUntil("the asset summary") { b.tvAddress.text.startsWith("0x") }
        assertEquals("75.00", b.tvFrozen.text.toString())
        assertEquals("318.00", b.tvAmount.text.toString())
        val address = b.tvAddress.text.toString()

        b.tvCopy.performClick()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        // The copy button must place the displayed address on the clipboard as its first item.
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(address, clip.getItemAt(0).text.toString())
        b.ivEcode.performClick()
        // The dialog is added asynchronously, and its QR image is drawn after that, hence two
        // waits.
        TestSupport.idleUntil("the QR code") { screen.supportFragmentManager.fragments.any { it is ShowQRCodeDialog } }
        val qr = screen.supportFragmentManager.fragments.filterIsInstance<ShowQRCodeDialog>().single()
        TestSupport.idleUntil("the QR image") { qr.binding.ivQrCode.drawable != null }
        assertEquals(address, qr.binding.tvAddress.text.toString())
        qr.binding.btnClose.performClick()

        // Moving to the last page leaves all three tab fragments in the fragment manager, so each
        // can be found by class.
        b.viewPager.currentItem = 2
        val tabs = screen.supportFragmentManager.fragments
        val all = tabs.filterIsInstance<IntegralAllFragment>().single()
        val pay = tabs.filterIsInstance<IntegralExpenditureFragment>().single()
        val income = tabs.filterIsInstance<IntegralIncomeFragment>().single()
        TestSupport.idleUntil("the three lists") { listOf(all, pay, income).all { list(it)?.data?.isNotEmpty() == true } }
        // The all tab holds 10 records; only its first three rows are checked by text.
        assertEquals(10, list(all)!!.data.size)
        assertEquals(listOf("抵扣退回 +8.0", "发布转让 -25.0", "外部Token转入 +40.0"), rows(list(all)!!).take(3))
        assertEquals(listOf("发布转让 -25.0", "向外划转 -15.0", "提货 -50.0", "转赠 -30.0", "购买 -20.0"), rows(list(pay)!!))
        assertEquals(listOf("抵扣退回 +8.0", "外部Token转入 +40.0", "邀请奖励 +10.0", "退款 +20.0", "充值 +200.0", "评论奖励 +5.0", "注册奖励 +100.0"),
            rows(list(income)!!))

        // pull to refresh loads the list again
        list(pay)!!.setNewInstance(mutableListOf())
        pay.binding.refreshLayout.autoRefresh()
        TestSupport.idleUntil("the refreshed list") { list(pay)!!.data.size == 5 }

        b.viewPager.currentItem = 1
        // After switching to the expenditure page, waits until its second row is bound so it can
        // be tapped.
        TestSupport.idleUntil("the expenditure rows") { pay.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        pay.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric does not launch the started intent, so it is handed to a new
        // IntegralDetailsActivity here.
        val details = Robolectric.buildActivity(IntegralDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The tapped row is the second expenditure row, -15.0; details show the amount without a
        // sign.
        assertEquals("15.0", details.binding.tvAmount.text.toString())
        assertEquals("类型：向外划转", details.binding.tvType.text.toString())
        assertEquals("状态：已完成", details.binding.tvStatus.text.toString())
        // The expected time goes through the same RxTimeTool call, so the check does not hang on
        // the test machine's time zone.
        assertEquals("时间：" + RxTimeTool.milliseconds2String(1716940800000), details.binding.tvTime.text.toString())

        // a refresh that finds no records clears the old rows, so the empty view shows
        val none = Gson().fromJson<BaseObjectBean<GetOwnAssetListBean>>("{\"data\":{\"data\":[]}}",
            object : TypeToken<BaseObjectBean<GetOwnAssetListBean>>() {}.type)
        for (tab in listOf(all, pay, income)) {
            (tab as IIntegralAllContract.View).getOwnAssetListSuccess(none)
            assertTrue(list(tab)!!.data.isEmpty() && list(tab)!!.hasEmptyView())
        }
    }

    @Test
    fun everyTypeHasOneLabelAndSignAcrossTheListsAndTheDetails() {
        // Every record type the lists are expected to label.
        val types = listOf(7, 9, 10, 11, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30)
        val records = { json: String -> JsonUtils.parseList(json, DataBean::class.java).toMutableList() }
        // One record per type, each with the same amount, so rows differ only in label and sign.
        val json = types.joinToString(",", "[", "]") { """{"type":$it,"amount":1.5,"status":1,"createTime":0}""" }
        val all = rows(IntegralAllAdapter(R.layout.integral_all_item).apply { setNewInstance(records(json)) })
        // The types that count as expenditure; all the rest count as income.
        val pay = listOf(9, 17, 18, 21, 25, 28)
        val split = rows(IntegralExpenditureAdapter(R.layout.integral_expenditure_item).apply { setNewInstance(records(json).filter { it.type in pay }.toMutableList()) }) +
            rows(IntegralIncomeAdapter(R.layout.integral_income_item).apply { setNewInstance(records(json).filter { it.type !in pay }.toMutableList()) })
        // Sorting both sides means only the set of rows must match, not their order across the two
        // split lists.
        assertEquals(all.sorted(), split.sorted())
        for ((i, type) in types.withIndex()) {
            // The row is the assertion message, so a failure names the offending row; expenditure
            // types must show a minus, all others a plus.
            assertTrue(all[i], all[i].endsWith((if (type in pay) " -" else " +") + "1.5"))
            val extras = Bundle().apply { putInt("type", type) }
            // The details screen gets only the type extra, and its type label must match that
            // type's row label.
            val details = Robolectric.buildActivity(IntegralDetailsActivity::class.java,
                android.content.Intent(RuntimeEnvironment.getApplication(), IntegralDetailsActivity::class.java).putExtras(extras)).setup().get()
            assertEquals("类型：" + all[i].substringBefore(" "), details.binding.tvType.text.toString())
        }
    }
}
