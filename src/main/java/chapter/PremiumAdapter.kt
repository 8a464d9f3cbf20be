package chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.ViewUtils
import app.imageload.loadPlain
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.GachaStory
import vn.braronex.app.peep.api.entity.PremiumStory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.cover.GachaStoryViewHolder
import vn.braronex.app.peep.screen.story.cover.PremiumStoryViewHolder

/**
 * The gacha tab of a story's cover: one row per gacha of [story], with its progress (premium
 * stories opened of all), its tickets, and its premium stories when expanded. A gacha not
 * published yet shows its release and the push toggle. Taps go to [onGachaClick] (the gacha
 * page, also from a premium story), [onStoryClick] (the story the gacha belongs to, from the
 * description) and [onPushClick] (the release push).
 */
class PremiumAdapter(
    private val context: Context,
    private val onGachaClick: (String) -> Unit,
    private val onStoryClick: (Story) -> Unit,
    private val onPushClick: (GachaStory) -> Unit
) : RecyclerView.Adapter<GachaStoryViewHolder>() {

    var story: Story? = null

    var gachaStories: ArrayList<GachaStory> = ArrayList()

    override fun getItemCount(): Int = gachaStories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GachaStoryViewHolder =
        GachaStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gacha_story, parent, false))

    override fun onBindViewHolder(holder: GachaStoryViewHolder, position: Int) {
        val gacha = gachaStories[position]
        holder.vImageGachaStory.loadPlain(gacha.imageUrl)
        holder.vImageGachaStory.setOnClickListener { openGacha(gacha) }
        holder.vLayoutDescription.setOnClickListener {
            val story = story ?: return@setOnClickListener
            onStoryClick(story)
        }

        // Progress: premium stories opened of all; complete once every one is opened.
        val all = gacha.allPremiumStoryNum
        val opened = gacha.openedPremiumStoryNum
        holder.vProgressRate.max = if (all > 0) all else 1
        holder.vProgressRate.progress = opened
        holder.vCompletionRate.text = context.getString(R.string.gacha_completion_rate, opened, all)
        if (all in 1..opened) ViewUtils.show(holder.vCompleted) else ViewUtils.hide(holder.vCompleted)
        // The complete premium story comes once the required number is opened.
        val left = gacha.requiredNumForGetCompletePremiumStory - opened
        if (left > 0) {
            holder.vNumberIncentive.text = left.toString()
            ViewUtils.show(holder.vLayoutProgress)
        } else {
            ViewUtils.hide(holder.vLayoutProgress)
        }
        if (gacha.numTickets > 0) {
            holder.vNumberGachaTicket.text = gacha.numTickets.toString()
            ViewUtils.show(holder.vNumberGachaTicket)
        } else {
            ViewUtils.hide(holder.vNumberGachaTicket)
        }

        val unpublished = gacha.unpublishedInfo
        if (unpublished != null) {
            ViewUtils.show(holder.vLayoutUnpublishedInfo)
            ViewUtils.show(holder.vLayoutGachaIncoming)
            holder.vIncomingTitle.text = unpublished.releaseSchedule
            holder.vPushNotification.setImageResource(
                if (unpublished.isPushEnabled) android.R.drawable.ic_popup_reminder else android.R.drawable.ic_lock_silent_mode
            )
            holder.vLayoutPush.setOnClickListener { onPushClick(gacha) }
        } else {
            ViewUtils.hide(holder.vLayoutUnpublishedInfo)
            ViewUtils.hide(holder.vLayoutGachaIncoming)
        }

        // The premium stories show while the row is expanded; the arrow toggles it.
        val premiumStories = gacha.premiumStories
        if (gacha.selected && (unpublished == null || unpublished.premiumStoriesDisplayable)) {
            ViewUtils.show(holder.vPremiumStories)
            holder.vPremiumStories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.vPremiumStories.adapter = StoriesAdapter(gacha, premiumStories)
        } else {
            ViewUtils.hide(holder.vPremiumStories)
        }
        holder.vButtonDropDown.rotation = if (gacha.selected) 180f else 0f
        holder.vButtonDropDown.setOnClickListener {
            gacha.selected = !gacha.selected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun openGacha(gacha: GachaStory) {
        val story = story ?: return
        onGachaClick(context.getString(R.string.gacha_page_url, story.uuid, gacha.uid))
    }

    /** The premium stories of one gacha; they are read on the gacha page. */
    private inner class StoriesAdapter(private val gacha: GachaStory, private val items: List<PremiumStory>) :
        RecyclerView.Adapter<PremiumStoryViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumStoryViewHolder =
            PremiumStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_premium_story, parent, false))

        override fun onBindViewHolder(holder: PremiumStoryViewHolder, position: Int) {
            val item = items[position]
            holder.vImageStory.loadPlain(item.coverUrl)
            holder.vTitle.text = item.title
            holder.vStatus.visibility = if (item.uuid.isEmpty()) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { openGacha(gacha) }
        }
    }
}
