/*
 * Hosts a StoreFragment as the screen's whole content. setupViews builds the fragment from the
 * launching intent's extras, using -1 for missing numbers and fixed defaults for missing strings.
 * Intents arriving in onCreate and onNewIntent go through handleIntent, which passes every
 * non-VIEW intent to the presenter. The activity keeps the fragment reference so that finish can
 * ask it to schedule a user-info request once the screen is closing.
 */
package vn.braronex.app.peep.screen.peepout

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import butterknife.BindView
import jp.peep.app.R
import belvaria.IntentHandler
import belvaria.BelvaRiaPresenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.store.StoreFragment

class CoinsOutActivity : MvpActivity<IntentHandler>() {
    @BindView(R.id.btn_close)
    lateinit var vClose: View
    /**
     * Null until setupViews creates the fragment; finish uses a safe call, so finishing earlier
     * skips the user-info request.
     */
    var storeFragment: StoreFragment? = null

    /**
     * A null intent is ignored, and ACTION_VIEW intents are not forwarded; any other intent goes
     * to the presenter.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        if (Intent.ACTION_VIEW != intent.action) {
            presenter.handleIntent(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the request is scheduled while the activity is already
        // finishing, through the fragment reference this activity still holds.
        storeFragment?.scheduleUserInfoRequest()
    }

    override fun injectComponent() {
        (presenter as IntentHandler).attachView(this)
    }

    override fun onBackPressed() {
        // closeScreen runs only when hasOnBackPressed reports that nothing else consumed the back
        // press; the close button routes through here too.
        if (!hasOnBackPressed()) closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first intent takes the same path as later ones delivered through onNewIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun initModules() {
        presenter = BelvaRiaPresenter(this)
    }

    override val layoutResId: Int
        get() = R.layout.activity_store

    override fun setupViews() {
        // Listeners
        vClose.setOnClickListener { onBackPressed() }

        // Extract data
        val story = intent.getParcelableExtra<Parcelable>("story") as? Story
        // Missing integer extras become -1, and chapter_uuid_store may stay null, so StoreFragment
        // must treat -1 and null as "not given".
        val chapterIdStore = intent.getIntExtra("chapter_id_store", -1)
        val chapterUuidStore = intent.getStringExtra("chapter_uuid_store")
        val coinsToFinish = intent.getIntExtra("coins_to_finish", -1)
        val numChapters = intent.getIntExtra("num_chapters", -1)
        // The two coin-type strings default to empty rather than null; location_store gets a fixed
        // non-empty default instead.
        val coinsTypeToFinish = intent.getStringExtra("coins_type_to_finish") ?: ""
        val reselectCoinsToFinish = intent.getIntExtra("reselect_coins_to_finish", -1)
        val reselectCoinsTypeToFinish = intent.getStringExtra("reselect_coins_type_to_finish") ?: ""
        val locationStore = intent.getStringExtra("location_store") ?: "ホーム"
        val option = intent.getStringExtra("option") ?: ""
        val requestCode = intent.getIntExtra("request_code", -1)
        val screenCode = intent.getIntExtra("key_screen_code", -1)
        val tag = intent.getIntExtra("key_tag", -1)

        // Attach fragment
        storeFragment = StoreFragment.newInstance(
            story = story,
            chapterIdStore = chapterIdStore,
            chapterUuidStore = chapterUuidStore,
            coinsToFinish = coinsToFinish,
            numChapters = numChapters,
            coinsTypeToFinish = coinsTypeToFinish,
            reselectCoinsToFinish = reselectCoinsToFinish,
            reselectCoinsTypeToFinish = reselectCoinsTypeToFinish,
            locationStore = locationStore,
            option = option,
            requestCode = requestCode,
            screenCode = screenCode,
            tag = tag
        )
        // The fragment goes into R.id.cl_main of the activity_store layout; the let only guards
        // the nullable property type.
        storeFragment?.let { attachFragment(R.id.cl_main, it) }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
