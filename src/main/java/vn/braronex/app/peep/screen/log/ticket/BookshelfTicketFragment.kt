/*
 * Shows a list of bookshelf tickets, or an empty-state panel when there are none, and passes user
 * actions to a TicketPresenter. The presenter is created in injectComponent, loads tickets for
 * logType, and calls back into showTickets, bindEmptyState, the loading methods and
 * sendBadgeUpdate. The adapter built in setupListeners must exist before showTickets runs, since
 * showTickets writes into it. Badge changes go back to the caller through the ResultReceiver taken
 * from the fragment arguments.
 */
package vn.braronex.app.peep.screen.log.ticket

import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.EventTracker
import butterknife.BindView
import butterknife.OnClick
import dq.TicketAdapter
import dq.TicketPresenter
import dq.TicketPresenterImpl
import dq.TicketView
import app.mvp.BaseFragment
import app.util.AppUtils
import app.util.ViewClicks
import java.util.Objects
import jp.peep.app.R
import app.model.BookshelfTicket
import app.event.EventBusHolder
import app.event.EventMessage
import app.imageload.ViewUtils

class BookshelfTicketFragment : BaseFragment<TicketPresenter>(), TicketView {


	@BindView(R.id.v_loading)
	lateinit var vLoading: View

	@BindView(R.id.tv_title)
	lateinit var vTitle: TextView

	@BindView(R.id.tv_ctaTicket)
	lateinit var vCtaTicket: TextView

	@BindView(R.id.sample)
	lateinit var vSample: TextView

	@BindView(R.id.tv_total_ticket)
	lateinit var vTotalTicket: TextView

	@BindView(R.id.stories)
	lateinit var vStories: RecyclerView
	@BindView(R.id.empty_list)
	lateinit var vEmptyList: ConstraintLayout
	@BindView(R.id.tv_retry)
	lateinit var vRetry: View

	private lateinit var adapter: TicketAdapter
	/**
	 * Starts at 2 and is overwritten by initArguments; the value 2 also decides whether onResume
	 * posts an event.
	 */
	private var logType = 2
	/**
	 * Stays null when the arguments hold no ResultReceiver, and then badge updates are dropped.
	 */
	private var resultReceiver: ResultReceiver? = null
	private val eventTracker: EventTracker by lazy { EventTracker() }

	override fun getLayoutId(): Int =
		R.layout.fragment_booksheld_ticket

	/**
	 * The retry view is hidden before the forced refresh, so it cannot be tapped again while that
	 * request runs.
	 */
	@OnClick(R.id.tv_retry)
	fun onClick(v: View) {
		when (v.id) {
			R.id.tv_retry -> {
				ViewUtils.setInvisible(vRetry)
				presenter.refresh(true)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Every resume asks for a non-forced refresh, unlike the retry button, which passes true.
		presenter.refresh(false)
		if (logType == 2) {
			// Reading the lazy property here creates the EventTracker on first resume.
			Objects.requireNonNull(eventTracker)
			// Lazily create the shared instance
			var eventBus = EventBusHolder.instance
			if (eventBus == null) {
				eventBus = EventBusHolder()
				EventBusHolder.instance = eventBus
			}
			// Posted only for log type 2, on the shared bus created just above if none existed
			// yet.
			eventBus.post(EventMessage(64, null))
		}
	}

	override fun isReady(): Boolean {
		ViewUtils.setVisible(vRetry)
		return true
	}

	override fun onPresenterReady() {
		presenter.attachView(this)
	}

	override fun showLoading() {
		ViewUtils.setVisible(vLoading)
	}

	override fun hideLoading() {
		ViewUtils.setInvisible(vLoading)
	}

	override fun injectComponent() {
		// Loads with logType as it is at this moment, so initArguments must already have run for
		// the argument value to apply.
		presenter = TicketPresenterImpl(requireContext())
		presenter.loadTickets(logType)
	}

	override fun initArguments() {
		// Bundle.getInt returns 0 when "log_type" is missing, which replaces the default of 2.
		logType = requireArguments().getInt("log_type")
		val receiver = requireArguments()
			.getParcelable<Parcelable>("result_receiver")
		// Any Parcelable that is not a ResultReceiver is ignored rather than cast.
		resultReceiver = if (receiver is ResultReceiver) receiver else null
	}

	override fun sendBadgeUpdate(showBadge: Boolean) {
		val receiver = resultReceiver
		if (receiver != null) {
			val bundle = Bundle()
			bundle.putBoolean("show_badge_gacha_ticket", showBadge)
			// Result code 1 carries the "show_badge_gacha_ticket" flag; with no receiver nothing
			// is sent.
			receiver.send(1, bundle)
		}
	}

	override fun setupListeners() {
		// A tap on a row hands that row's ticket to the presenter.
		adapter = TicketAdapter { ticket -> presenter.onTicketClicked(ticket) }
		vStories.adapter = adapter
	}

	override fun showTickets(items: List<BookshelfTicket>, totalFormat: String, hasBadge: Boolean) {
		ViewUtils.setVisible(vStories)
		ViewUtils.setVisible(vTotalTicket)
		ViewUtils.setInvisible(vEmptyList)

		// The count is filled into the presenter's format, so "%d tickets" with 3 items shows "3
		// tickets".
		vTotalTicket.text = String.format(totalFormat, items.size)

		adapter.hasBadge = hasBadge
		// The list is replaced in full rather than merged, and the whole adapter is redrawn.
		adapter.items.clear()
		adapter.items.addAll(items)
		adapter.notifyDataSetChanged()
	}

	override fun bindEmptyState(type: String) {
		// Only the exact type "gift" picks the gift texts; any other value, empty included, gets
		// the gacha texts.
		if (type == "gift") {
			vTitle.text = getString(R.string.bookshelf_empty_gift_ticket_title)
			vSample.text = getString(R.string.bookshelf_empty_gift_ticket_sample)
			vCtaTicket.text = getString(R.string.bookshelf_cta_gift_ticket)
		} else {
			vTitle.text = getString(R.string.bookshelf_empty_gacha_ticket_title)
			vSample.text = getString(R.string.bookshelf_empty_gacha_ticket_sample)
			vCtaTicket.text = getString(R.string.bookshelf_cta_gacha_ticket)
		}
		// Both empty-state variants lead to the same presenter action.
		ViewClicks.setClickListener(vCtaTicket) { presenter.openBookshelfLegacy() }

		ViewUtils.setInvisible(vStories)
		ViewUtils.setInvisible(vTotalTicket)
		ViewUtils.setVisible(vEmptyList)
	}

	override fun openDeepLink(deepLink: String, title: String?) {
		AppUtils.openUrl(requireContext(), deepLink, title)
	}

	companion object {
		// Read by the factories; carries nothing
		@JvmField
		val `$stable` = 0
	}
}
