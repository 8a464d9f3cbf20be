/*
 * Lists notifications passed in the intent and sends taps through the presenter. setupViews reads
 * the extras and builds a NotificationAdapter whose tap callback reports the id to the presenter
 * and then opens the url. It also wires the more and close buttons. openNotificationList, the view
 * callback, starts NotificationPeepActivity.
 */
package vn.braronex.app.peep.screen.notificationcoverpage

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talnevan.NotificationAdapter
import app.talnevan.TalneVanPresenter
import app.talnevan.TalneVanPresenterImpl
import app.talnevan.TalneVanView
import app.util.AppUtils
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.notification.NotificationPeepActivity

/**
 * The notifications of a story cover (the "notifications" extra), with the story's quests (the
 * "quests" extra) under the last one. A notification opens its link; "more" opens the full
 * notification list.
 */
class TalneVanPageActivity : MvpActivity<TalneVanPresenter>(), TalneVanView {

    override val layoutResId: Int
        get() = R.layout.activity_notification_cover_page

    override fun initModules() {
        presenter = TalneVanPresenterImpl(this)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun setupViews() {
        // A missing notifications extra gives an empty list, so the list just has no rows. Without
        // a quests extra, quests stays null and the adapter gets it that way.
        val notifications = intent.getParcelableArrayListExtra<Notification>("notifications") ?: arrayListOf()
        val quests = intent.getParcelableArrayListExtra<Quest>("quests")
        val adapter = NotificationAdapter(quests) { url, id ->
            presenter.onNotificationDetailTapped(id)
            AppUtils.openUrl(this, url)
        }
        val list = findViewById<RecyclerView>(R.id.notification_cover_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.submitList(notifications)
        findViewById<View>(R.id.notification_cover_more).setOnClickListener { presenter.onMoreTapped() }
        // The close button acts the same as the back key.
        findViewById<View>(R.id.notification_cover_close).setOnClickListener { onBackPressed() }
    }

    override fun openNotificationList() {
        openActivity(Intent(this, NotificationPeepActivity::class.java), null)
    }

    companion object {
        const val initMarker = 0
    }
}
