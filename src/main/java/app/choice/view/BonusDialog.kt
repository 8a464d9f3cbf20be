package app.choice.view

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ViewBinderTask
import app.imageload.loadPlain
import app.peep.dispatch.LambdaDispatcher
import databinding.DialogBonusBinding
import dialog.DialogAction
import app.dispatch2.DeferredViewAction
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.view.DailyBonusViewPagerAdapter

/**
 * The top page's bonus dialog: one page per bonus, with a tab row above them, opened at
 * selectedIndex. Picking a bonus on a page hands its type to onItemSelected and, but for the offer
 * wall, covers the dialog with its loading view until releaseAdsFeature.
 */
class BonusDialog(
    fragment: Fragment,
    bonuses: List<GetBonus>,
    private val selectedIndex: Int,
    @JvmField val onItemSelected: (String) -> Any?
) : AppDialog(fragment.requireContext(), R.style.DialogFullScreen) {

    @JvmField
    var bonusItems: List<GetBonus> = bonuses

    val binding: DialogBonusBinding by lazy { DialogBonusBinding.inflate(layoutInflater) }

    private val tabListener: DialogAction by lazy { DeferredViewAction(this, 27).invoke() as DialogAction }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val close = LambdaDispatcher(this, 24)
        binding.vClose.setOnClickListener { close.invoke(it) }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        showBonuses()
        if (selectedIndex >= 0) {
            binding.tabLayout.getTabAt(selectedIndex)?.select()
        }
    }

    /** Shows a new list of bonuses, on a new page adapter. */
    fun initAdapterList(list: List<GetBonus>) {
        bonusItems = list
        showBonuses()
    }

    /** Takes the loading cover away once the screen is done with the picked bonus. */
    fun releaseAdsFeature() {
        binding.vLoading.isVisible = false
    }

    private fun showBonuses() {
        binding.viewPager.adapter = ViewBinderTask(this, 10).invoke() as DailyBonusViewPagerAdapter
        binding.tabLayout.removeAllTabs()
        for (bonus in bonusItems) {
            val icon = ImageView(context)
            icon.loadPlain(bonus.tabImageUrl)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(icon))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
