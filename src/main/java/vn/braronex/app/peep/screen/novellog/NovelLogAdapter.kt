/*
 * Shows a novel chapter's balloons as a scrolling log, one row per balloon, with the row layout
 * picked from the balloon's type and, for text, whether it names characters. Each holder fills its
 * own views and then calls the shared base bind, which draws a branch question and its choices
 * when the balloon carries a question id. Taps on sound, images, videos and "choice again" go to
 * the listener. Sound icon state is shared through animatingPositions: bind starts the animation
 * for any position in it, and refreshItemAt removes a position and puts the static icon back. The
 * RecyclerView is captured on attach, and refreshItemAt needs it.
 */
package vn.braronex.app.peep.screen.novellog

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import app.choice.view.ChoiceView
import app.AppContainer
import app.imageload.hide
import app.imageload.loadPlain
import app.imageload.loadWithCacheStrategy
import app.imageload.setHidden
import app.imageload.show
import app.peep.balloonclick.NovelLogListener
import app.util.clicks
import app.util.setTextValue
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Size

/**
 * total is the row count and maxWidth is the pixel width cap for image and video cards. Positions
 * index balloons directly, so total must not exceed the chapter's balloon count.
 */
class NovelLogAdapter(
    val chapter: NovelChapter,
    val total: Int,
    val maxWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Set in onAttachedToRecyclerView. Calling refreshItemAt before the adapter is attached
     * throws, because this lateinit is still unset.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Only read inside click handlers, so it must be assigned before the user can tap a row.
     */
    lateinit var listener: NovelLogListener
    var isPlaying = false
    /**
     * Read during base bind to check whether the current account is unlimited when rendering
     * choices.
     */
    val presenter = AppContainer.accountApi()
    /**
     * A separate list filled once from chapter.balloons at construction, so later changes to that
     * list are not seen here.
     */
    val balloons = ArrayList<ChapterNovelBalloon>()
    /**
     * Positions whose sound icon should show the running animation. remove takes out one matching
     * value, not the element at that index.
     */
    var animatingPositions = ArrayList<Int>()

    init {
        balloons.addAll(chapter.balloons)
    }

    override fun getItemCount() = total

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // View types: 1 message, 2 information, 3 image/background, 4 video, 5 character, 6 none
    override fun getItemViewType(position: Int): Int {
        val item = balloons[position]
        return when (item.type) {
            "text" -> {
                // A null or empty characters list gives a plain message row (1); any named
                // character gives a character row (5).
                if (item.characters.isNullOrEmpty()) 1 else 5
            }
            "only_background" -> 3
            "image" -> 3
            "video" -> 4
            "information" -> 2
            else -> 6
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type outside 1 to 5, including 6, gets the empty holder.
        return when (viewType) {
            3 -> ImageViewHolder(inflater.inflate(R.layout.item_novel_image, parent, false))
            2 -> InformationMessageViewHolder(inflater.inflate(R.layout.item_novel_infomation, parent, false))
            1 -> NormalMessageViewHolder(inflater.inflate(R.layout.item_novel_message, parent, false))
            4 -> VideoViewHolder(inflater.inflate(R.layout.item_novel_video, parent, false))
            5 -> CharacterViewHolder(inflater.inflate(R.layout.item_novel_character, parent, false))
            else -> EmptyMessageViewHolder(inflater.inflate(R.layout.item_novel_none, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because every holder created above extends MessageViewHolder.
        val item = balloons[position]
        (holder as MessageViewHolder).bind(item)
    }

    open inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.layout_branch) @Nullable lateinit var vLayoutBranch: View
        @BindView(R.id.tv_question) @Nullable lateinit var vQuestion: TextView
        @BindView(R.id.layout_choices) @Nullable lateinit var vChoices: LinearLayout
        @BindView(R.id.layout_choice_again) @Nullable lateinit var vChoiceAgain: LinearLayout

        init
        {
            // Runs in the base init, resolving these fields and the subclass's @BindView fields
            // against itemView in one call.
            ButterKnife.bind(this, itemView)
        }

        open fun bind(balloon: ChapterNovelBalloon){
            if(balloon.questionId.isNotEmpty())
            {
                // If no question in the chapter matches the id, the branch area is hidden and the
                // choices are not built.
                val question = chapter.questions.find { it.id == balloon.questionId }
                if(question == null){
                    vLayoutBranch.hide()
                    return
                }
                vLayoutBranch.show()
                vQuestion.text = question.text
                // Holders are recycled, so choices from the previously bound balloon must be
                // cleared or they would pile up.
                vChoices.removeAllViews()
                for (choice in question.choices) {
                    val choiceView = ChoiceView(itemView.context)
                    // The last flag is true only when an account exists and is unlimited; a null
                    // account gives false.
                    choiceView.bind(choice, true, true, presenter.getAccount()?.isUnlimited == true)
                    vChoices.addView(choiceView)
                }
                // The listener receives the balloon itself rather than its position.
                vChoiceAgain.clicks {
                    listener.onChoiceAgainClick(balloon)
                }
            }else{
                vLayoutBranch.hide()
            }
        }

        /**
         * No-op by default, so refreshItemAt can call it on any visible holder; holders without a
         * sound icon simply ignore it.
         */
        open fun resetSoundIcon(){}
    }

    inner class NormalMessageViewHolder(view: View) : MessageViewHolder(view) {
        @BindView(R.id.tv_message) lateinit var vMessage: TextView
        @BindView(R.id.iv_play_sound) lateinit var vPlaySound: ImageView
        @BindView(R.id.layout_card_view) lateinit var vCardView: CardView

        override fun bind(item: ChapterNovelBalloon) {
            vMessage.text = item.content?.text
            // The content colour is hex without a leading '#', so "FF8800" becomes "#FF8800". A
            // null or empty colour uses the force-dark resource.
            vCardView.setCardBackgroundColor( if(item.content?.color.isNullOrEmpty()) ContextCompat.getColor(itemView.context, R.color.novel_bg_message_force_dark)
                                              else Color.parseColor("#" + item.content?.color))
            val soundEffect = item.soundEffect
            if (!soundEffect?.url.isNullOrEmpty()) {
                vPlaySound.show()
                // Checking the current adapter position lets a recycled row show the animation
                // only if its new item is still marked as playing.
                if(animatingPositions.contains(adapterPosition))
                {
                    // The cast on the next line requires this drawable to be an animation list.
                    vPlaySound.setImageResource(R.drawable.animation_sound_effect)
                    (vPlaySound.drawable as AnimationDrawable).start()
                }else{
                    vPlaySound.loadPlain(R.drawable.icon_sound_black)
                }
                itemView.setOnClickListener {
                    listener.onSoundEffectClick(this@NormalMessageViewHolder, item, soundEffect)
                }
            } else {
                vPlaySound.hide()
                // Replaces any handler left over from a recycled row that had a sound effect, so
                // taps on this row do nothing.
                itemView.setOnClickListener { }
            }
            // Called last so the branch area is drawn on top of this row's own content.
            super.bind(item)
        }

        override fun resetSoundIcon() {
            vPlaySound.loadPlain(R.drawable.icon_sound_black)
        }
    }

    inner class CharacterViewHolder(view: View) : MessageViewHolder(view) {
        @BindView(R.id.tv_character) lateinit var vCharacterName: TextView
        @BindView(R.id.iv_play_sound) lateinit var vPlaySound: ImageView
        @BindView(R.id.tv_message) lateinit var vMessage: TextView
        @BindView(R.id.layout_card_view) lateinit var vCardViewMessage: CardView
        @BindView(R.id.layout_card_view_character) lateinit var vCardViewMessageCharacter: CardView

        override fun bind(item: ChapterNovelBalloon) {
            vCharacterName.setTextValue(item.content?.name ?: "")
            // One colour is shared by the name text, the message card and the name card.
            val color = if(item.content?.color.isNullOrEmpty()) ContextCompat.getColor(itemView.context, R.color.novel_bg_message_force_dark)
                        else Color.parseColor("#" + item.content?.color)
            vCharacterName.setTextColor(color)
            vCardViewMessage.setCardBackgroundColor(color)
            vCardViewMessageCharacter.setCardBackgroundColor(color)
            // The name card is hidden when the name is null or empty, even though the colour was
            // still applied.
            vCardViewMessageCharacter.setHidden(item.content?.name.isNullOrEmpty())
            vMessage.text = item.content?.text
            val soundEffect = item.soundEffect
            if (!soundEffect?.url.isNullOrEmpty()) {
                vPlaySound.show()
                if(animatingPositions.contains(adapterPosition))
                {
                    vPlaySound.setImageResource(R.drawable.animation_sound_effect)
                    (vPlaySound.drawable as AnimationDrawable).start()
                }else{
                    vPlaySound.loadPlain(R.drawable.icon_sound_black)
                }
                itemView.setOnClickListener {
                    listener.onSoundEffectClick(this@CharacterViewHolder, item, soundEffect)
                }
            } else {
                vPlaySound.hide()
                itemView.setOnClickListener { }
            }
            super.bind(item)
        }

        override fun resetSoundIcon() {
            vPlaySound.loadPlain(R.drawable.icon_sound_black)
        }
    }

    inner class InformationMessageViewHolder(view: View) : MessageViewHolder(view) {
        @BindView(R.id.tv_message) lateinit var vBody: TextView
        @BindView(R.id.iv_play_sound) lateinit var vPlaySound: ImageView

        override fun bind(item: ChapterNovelBalloon) {
            vBody.text = item.content?.text
            val soundEffect = item.soundEffect
            if (!soundEffect?.url.isNullOrEmpty()) {
                vPlaySound.show()
                if(animatingPositions.contains(adapterPosition))
                {
                    // Information rows use the white icon set on both the animated and static
                    // paths, matching resetSoundIcon below.
                    vPlaySound.setImageResource(R.drawable.animation_sound_effect_white)
                    (vPlaySound.drawable as AnimationDrawable).start()
                }else{
                    vPlaySound.loadPlain(R.drawable.icon_sound_white)
                }
                itemView.setOnClickListener {
                    listener.onSoundEffectClick(this@InformationMessageViewHolder, item, soundEffect)
                }
            } else {
                vPlaySound.hide()
                itemView.setOnClickListener { }
            }
            super.bind(item)
        }

        override fun resetSoundIcon() {
            vPlaySound.loadPlain(R.drawable.icon_sound_white)
        }
    }

    inner class ImageViewHolder(view: View) : MessageViewHolder(view) {
        @BindView(R.id.iv_play_sound) lateinit var vPlaySound : ImageView
        @BindView(R.id.cv_background) lateinit var vCardViewBackground : CardView
        @BindView(R.id.iv_background) lateinit var vBackground: ImageView

        override fun bind(item: ChapterNovelBalloon) {
            val maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.novel_max_height_image)
            // Null when no chapter background matches, in which case its width, height and url
            // fall back below.
            val background = chapter.backgroundImages.firstOrNull { it.id == item.background.id }
            // "image" rows size from the content's own size; other types here (only_background)
            // use the matched background, and anything missing becomes 1 by 1.
            val size = when(item.type) {
                "image" -> item.content?.size ?: Size(1,1)
                else -> Size(background?.width ?: 1, background?.height ?: 1)
            }
            val ratio = size.width.toFloat() / size.height
            val layoutParams = vCardViewBackground.layoutParams as ConstraintLayout.LayoutParams
            // For a 1.5 ratio this gives "1.5:1".
            layoutParams.dimensionRatio = "$ratio:1"
            // Wider than the maxWidth:maxHeight box: use maxWidth as the card's width and derive the
            // height. Otherwise cap the height at maxHeight and derive the width. With maxWidth
            // 1080 and maxHeight 600, the threshold is 1.8, so 1.78 gives 600 high and 1066 wide.
            if (ratio >= maxWidth.toFloat()/maxHeight) {
                layoutParams.width  = maxWidth
                layoutParams.height = (maxWidth / ratio).toInt()
            } else {
                layoutParams.width  = (maxHeight * ratio).toInt()
                layoutParams.height = maxHeight
            }
            // Reassigning the params makes the card lay out again at the new size.
            vCardViewBackground.layoutParams = layoutParams
            // The url follows the same split as the size, so it may be null when no background or
            // content image exists.
            val url = when(item.type)
            {
                "image" -> item.content?.imageUrl
                else -> background?.url
            }
            vBackground.loadWithCacheStrategy(url)
            val soundEffect = item.soundEffect
            if (!soundEffect?.url.isNullOrEmpty()) {
                vPlaySound.show()
                if(animatingPositions.contains(adapterPosition))
                {
                    vPlaySound.setImageResource(R.drawable.animation_sound_effect_white)
                    (vPlaySound.drawable as AnimationDrawable).start()
                }else{
                    vPlaySound.loadPlain(R.drawable.icon_sound_white)
                }
            } else {
                vPlaySound.hide()
                // This row never sets a tap handler on the sound icon; it only clears one.
                vPlaySound.setOnClickListener { }
            }
            // The tap on the picture, not the sound icon, is what reports to the listener, passing
            // the url even when it is null.
            vBackground.clicks {
                listener.onImageClick(url, this@ImageViewHolder, item)
            }
            super.bind(item)
        }

        override fun resetSoundIcon() {
            vPlaySound.loadPlain(R.drawable.icon_sound_white)
        }
    }

    inner class EmptyMessageViewHolder(view: View) : MessageViewHolder(view) {
        /**
         * Skips the base bind too, so the branch views are never touched on empty rows.
         */
        override fun bind(item: ChapterNovelBalloon) {
            // No op
        }
    }

    inner class VideoViewHolder(view: View) : MessageViewHolder(view) {
        @BindView(R.id.cv_background) lateinit var vCardViewBackground : CardView
        @BindView(R.id.iv_background) lateinit var vBackground: ImageView

        override fun bind(item: ChapterNovelBalloon) {
            val maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.novel_max_height_image)
            val thumbnail = item.content?.thumbnail
            // Missing thumbnail dimensions count as 1, so a thumbnail with no size gives a square
            // 1.0 ratio.
            val ratio = (thumbnail?.width ?: 1).toFloat() / (thumbnail?.height ?: 1)
            val layoutParams  = vCardViewBackground.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "$ratio:1"
            // Uses the same width-or-height cap as image rows, against the same maxWidth and
            // maxHeight.
            if (ratio >= maxWidth.toFloat()/maxHeight) {
                layoutParams.width  = maxWidth
                layoutParams.height = (maxWidth / ratio).toInt()
            } else {
                layoutParams.width  = (maxHeight * ratio).toInt()
                layoutParams.height = maxHeight
            }
            vCardViewBackground.layoutParams = layoutParams
            vBackground.loadWithCacheStrategy(thumbnail?.url)
            vBackground.clicks {
                // The listener gets the balloon; no url or holder is passed for videos.
                listener.onVideoClick(item)
            }
            super.bind(item)
        }
    }

    /**
     * Ends a row's sound animation. The position is removed from animatingPositions before the
     * bounds check, so out-of-range values are still cleared.
     */
    fun refreshItemAt(position: Int) {
        animatingPositions.remove(position)
        if(position < 0 || position >= total) return
        // A visible row resets its own icon in place. A null holder means the row is off screen,
        // so it is marked changed and shows the static icon when bound again.
        when (val holder = recyclerView.findViewHolderForAdapterPosition(position))
        {
            is NovelLogAdapter.MessageViewHolder -> holder.resetSoundIcon()
            else -> notifyItemChanged(position)
        }
    }
}
