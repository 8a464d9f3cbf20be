/*
 * Turns a chapter's list of balloons into RecyclerView rows for the reading screen, choosing one
 * of sixteen view types from each balloon's status, type and align and from the story type.
 * getItemViewType maps a balloon to a number, onCreateViewHolder maps that number to a holder
 * class and layout, and onBindViewHolder hands either the balloon or its position to that holder.
 * The holders read shared adapter state (balloons, chapter, isLocked, isUserScrolling, storyType
 * and playingPositions) and attach click listeners that carry the adapter on to the reader through
 * tracker and listener. Sound rows are driven from outside by startSoundEffect and
 * stopSoundEffect, which record the position in playingPositions so that a later rebind restores
 * the animated icon. onAttachedToRecyclerView must run before any scrolling or sound call, because
 * those calls use the recyclerView it stores.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import branch.ClickListener

import app.peep.mapper.DateFormatter

import com.bumptech.glide.Glide

import jp.peep.app.R

import app.chapter.ChapterBalloonView

import app.listeners.ItemClickListener

import com.bumptech.glide.request.RequestOptions

import app.listener2.ActionClickListener2

import reader.ReaderItemClickListener
import reader.ReaderNormalClickListener
import reader.ReaderSoundClickListener
import reader.ReaderInfoClickListener
import reader.ReaderImageLeftClickListener
import reader.ReaderImageRightClickListener
import reader.ReaderLineClickListener
import reader.ReaderVideoClickListener
import reader.ReaderVideoStarClickListener

import app.peep.balloonclick.NovelMessageClickListener
import app.peep.balloonclick.ReadingMessageClickListener

import app.callback2.ClickDispatchListener

import app.banner.BannerClickListener
import reading.ReadingListener

import app.choice.view.BorderTransformation

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.imageload.ViewUtils
import imageload.loadPlain
import imageload.loadDrawable
import imageload.loadBorderImage
import app.imageload.loadWithCacheStrategy

import app.AppContainer

import vn.braronex.app.peep.PeepApp
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question

/**
 * balloonPadding is the top and bottom padding, in pixels, that NormalMessageViewHolder gives its
 * text when no character name is shown. Every holder is an inner class, so each one reads this
 * adapter's fields directly instead of receiving them as arguments.
 */
class ReadingNormalStoryAdapter(var balloonPadding: Int) : RecyclerView.Adapter<ReadingNormalStoryAdapter.BaseViewHolder>() {

    companion object {
        // The tap on the row of a left image (ActionClickListener2 kind 6)
        /** A tap on the row of a left-side image brings the list to its newest balloon. */
        @JvmStatic
        fun handleImageClick(adapter: ReadingNormalStoryAdapter) = scrollToBottom(adapter)

        /**
         * Scrolls smoothly to the last index, balloons.size - 1, unless isUserScrolling is set.
         * With 20 balloons the target is position 19. It uses the recyclerView stored by
         * onAttachedToRecyclerView.
         */
        @JvmStatic
        fun scrollToBottom(adapter: ReadingNormalStoryAdapter) {
            if (!adapter.isUserScrolling) {
                adapter.recyclerView.smoothScrollToPosition(adapter.balloons.size - 1)
            }
        }

        /**
         * Looks up a question of the current chapter by id. It returns null when the chapter or
         * its questions list is null or when no question matches, and the first match wins. The
         * comparison is ==, so a null id matches a question whose id is also null. The
         * updateChoiceBranch methods call it for the last row.
         */
        fun findQuestion(adapter: ReadingNormalStoryAdapter, id: String?): Question? {
            val chapter = adapter.chapter ?: return null
            return chapter.questions?.firstOrNull { it.id == id }
        }

        /**
         * A balloon counts as locked only when requiresStars is exactly true, purchased is exactly
         * false, an account exists and its isUnlimited is exactly false. A null in any of these
         * flags gives false. For example, requiresStars = true with purchased = null returns
         * false, and the row is drawn as unlocked. ImageViewHolder and VideoViewHolder call this
         * to decide whether to show the star price.
         */
        fun isLockedBalloon(adapter: ReadingNormalStoryAdapter, position: Int): Boolean {
            if (adapter.balloons[position].requiresStars == true && adapter.balloons[position].purchased == false) {
                val account = adapter.storyRepository.getAccount()
                return account != null && account.isUnlimited == false
            } else {
                return false
            }
        }
    }


    /**
     * The chapter being read. Its premium flag makes every image and video row premium, and its
     * questions feed findQuestion. When it is null, only each balloon's own premium flag counts.
     */
    var chapter: DetailedChapter? = null
    /**
     * Set by onAttachedToRecyclerView. scrollToBottom, startSoundEffect and stopSoundEffect read
     * it, and reading it before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Read by ImageViewHolder and VideoViewHolder, and only for premium content. When true, the
     * image row loads the full url with no lock icon and the video row shows the play or replay
     * text. When false, the image row shows its preview with the lock and the video row shows the
     * premium replay text.
     */
    var isLocked = false
    /**
     * The rows in display order. An adapter position is an index into this list, and items exposes
     * the same list object.
     */
    @JvmField
    val balloons = arrayListOf<ChapterBalloon>()
    /**
     * Receives the listener's calls. The image row's tap reaches it only when it is a
     * ReadingNormalStoryFragment, because a failed as? cast yields null and the tap then does
     * nothing.
     */
    @JvmField
    var tracker: ChapterBalloonView? = null
    /**
     * Only its getAccount is used, by isLockedBalloon, to learn whether the reader's account is
     * unlimited.
     */
    val storyRepository = AppContainer.accountRepository()
    /**
     * When true, scrollToBottom does nothing and video rows show play_video instead of
     * replay_video.
     */
    var isUserScrolling = false
    /**
     * "normal" and "character" go through getTextViewType; any other value selects the line-style
     * mapping in getItemViewType.
     */
    var storyType = "normal"
    /**
     * Adapter positions whose sound effect is playing, kept up to date by startSoundEffect and
     * stopSoundEffect. Each sound row checks this list on bind to decide whether to show the
     * animated icon. The same position can appear in it more than once.
     */
    var playingPositions = arrayListOf<Int>()


    /**
     * There is one row per balloon, and typing balloons take a row too.
     */
    override fun getItemCount() = balloons.size

    /**
     * Typing balloons become loading rows: type 5 for normal and character stories, otherwise 9 or
     * 10 by the animation's align, or 13 when the align is neither side. All other balloons go
     * through getTextViewType for normal and character stories. For any other story type, text is
     * 7, 8 or 15 and image is 11, 12 or 3 by align, video is 4 and anything else is 5. Example: a
     * line-style story with a text balloon aligned "right" gives 8, which becomes a
     * LineRightMessageViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val balloon = this.balloons[position]
        // status is compared with the nullable equals, so a null status is not treated as typing.
        if (balloon.status.equals("typing")) {
            if (this.storyType == "normal" || this.storyType == "character") {
                return 5
            } else {
                // The align here is read from the balloon's animation, not from the balloon itself
                // as in the non-typing branch. A null animation matches neither side and falls
                // through to 13.
                if (balloon.animation?.align.equals("left")) {
                    return 9;
                } else if (balloon.animation?.align.equals("right")) {
                    return 10;
                } else if (balloon.animation?.align.equals("left") == false && balloon.animation?.align.equals("right")) {
                    return 14;
                }
                return 13;
            }
        } else {
            when (this.storyType) {
                "normal" -> {
                    return getTextViewType(balloon, isCharacter = false);
                }
                "character" -> {
                    return getTextViewType(balloon, isCharacter = true);
                }
                else -> {
                    if (balloon.type.equals("text")) {
                        return if (balloon.align.equals("left")) {
                            7;
                        } else if (balloon.align.equals("right")) {
                            8;
                        } else {
                            return 15;
                        }
                    } else if (balloon.type.equals("image")) {
                        return if (balloon.align.equals("left")) {
                            11;
                        } else if (balloon.align.equals("right")) {
                            12;
                        } else {
                            3;
                        }
                    } else if (balloon.type.equals("video")) {
                        return 4;
                    } else {
                        return 5;
                    }
                }
            }
        }
    }

    /**
     * Chooses the message layout for normal stories (isCharacter false) and character stories. A
     * text balloon with any align is an information row, type 2. Otherwise, a character with an
     * avatar, or in character stories one with a name, gives 16 for character stories and 6 for
     * normal ones; any other text gives 1. Because && binds tighter than ||, in a normal story a
     * character with a name but no avatar gives 1. Images are 3, videos 4, questions 1 and any
     * other type 5.
     */
    fun getTextViewType(balloon: ChapterBalloon, isCharacter: Boolean): Int {
        return if (balloon.type.equals("text")) {
            when {
                !TextUtils.isEmpty(balloon.align) -> {
                    2;
                }
                balloon.character != null && (!TextUtils.isEmpty(
                    balloon.character!!.avatar
                ) || !TextUtils.isEmpty(balloon.character!!.name) && isCharacter) -> {
                    if (isCharacter) 16;
                    else 6;
                }
                else -> {
                    return 1;
                }
            }
        } else if (balloon.type.equals("image")) {
            return 3;
        } else if (balloon.type.equals("video")) {
            return 4;
        } else if (balloon.type.equals("question")) {
            return 1;
        } else {
            5;
        }
    }


    /**
     * Stores the RecyclerView for the scrolling and sound methods. Then, only while
     * PeepApp.isDebugEnabled() is true, it lets the shared pool keep up to 50 spare views for each
     * of the sixteen view types, 1 through 16, instead of the pool's default limit.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (PeepApp.isDebugEnabled()) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(5, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(15, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(4, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(6, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(16, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(7, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(8, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(11, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(12, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(9, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(13, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(10, 50);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(14, 50);
        }
    }

    /**
     * The video, image and two line-image holders take the position and read balloons[position]
     * themselves, because their click listeners are built with that position; every other holder
     * gets the balloon. A holder must override whichever method matches this split, since the base
     * versions do nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val balloon = this.balloons[position]
        if (holder is ReadingNormalStoryAdapter.VideoViewHolder || holder is ReadingNormalStoryAdapter.ImageViewHolder || holder is ReadingNormalStoryAdapter.LineImageLeftMessageViewHolder || holder is ReadingNormalStoryAdapter.LineImageRightMessageViewHolder) {
            holder.bindPosition(position);
        } else {
            holder.bind(balloon);
        }
    }

    /**
     * Turns a type from getItemViewType into a holder and its layout, inflating the layout without
     * attaching it to parent. Some types share pieces. Types 2 and 15 are both
     * InformationMessageViewHolder with different layouts. Types 9 and 13 use the same left
     * loading layout, and 10 and 14 the same right one, each pair with different holders. Type 5
     * has no branch of its own, so like any unknown type it falls to else and gets the typing
     * LoadingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingNormalStoryAdapter.BaseViewHolder {
        val context = parent.context
        return when (viewType) {
            1 -> {
                NormalMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_tutorial_story_message_default, parent, false)
                );
            }
            2 -> {
                InformationMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_normal_infomation, parent, false)
                );
            }
            3 -> {
                ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reading_normal_image, parent, false));
            }
            4 -> {
                VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reading_normal_video, parent, false));
            }
            6 -> {
                ComicMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_story_normal_message_default, parent, false)
                );
            }
            7 -> {
                LineLeftMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reading_line_left, parent, false));
            }
            8 -> {
                LineRightMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reading_line_right, parent, false));
            }
            9 -> {
                LoadingLineViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_loading_line_left, parent, false)
                );
            }
            10 -> {
                LoadingLineViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_loading_line_right, parent, false)
                );
            }
            11 -> {
                LineImageLeftMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_line_image_left, parent, false)
                );
            }
            12 -> {
                LineImageRightMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_line_image_right, parent, false)
                );
            }
            13 -> {
                LoadingLineInformationViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_loading_line_left, parent, false)
                );
            }
            14 -> {
                LoadingLineInformationViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_loading_line_right, parent, false)
                );
            }
            15 -> {
                InformationMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_line_infomation, parent, false)
                );
            }
            16 -> {
                CharacterMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_reading_story_character, parent, false)
                );
            }
            else -> {
                LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reading_normal_typing, parent, false));
            }
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Receives the balloon from onBindViewHolder for holders that do not take a position; it
         * does nothing unless overridden.
         */
        open fun bind(balloon: ChapterBalloon) {

        }

        /**
         * Receives the position for the video, image and line-image holders.
         */
        open fun bindPosition(position: Int) {

        }

        /**
         * Shows or hides the choose-again view; only the three holders that have
         * vChoiceBranchAgain override it.
         */
        open fun updateChoiceBranch() {

        }

        /**
         * Called by the adapter's startSoundEffect on whatever holder sits at that position.
         * Holder types without sound leave it as a no-op.
         */
        open fun startSoundEffect() {

        }

        open fun stopSoundEffect() {

        }

        companion object {
            // Read by the holders' click callbacks; carries nothing
            const val INITIAL_VALUE = 0
        }
    }

    /**
     * Type 1: a plain text message that can show a colored character name, a sound-effect icon and
     * a choose-again view.
     */
    inner class NormalMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.layout_root)
        lateinit var layoutRoot: RelativeLayout

        @BindView(R.id.iv_play_sound)
        lateinit var ivPlaySound: ImageView

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        @BindView(R.id.content)
        lateinit var content: TextView

        @BindView(R.id.v_choice_branch_again)
        lateinit var vChoiceBranchAgain: LinearLayout
        /**
         * Mirrors whether this row's position is in playingPositions. It is set on bind and by the
         * start and stop hooks.
         */
        var isSoundPlaying = false

        override fun bind(balloon: ChapterBalloon) {
            // The root's params are cast to RecyclerView.LayoutParams, so layout_root must be the
            // item's root view. Character stories set both the top and bottom margins; other
            // stories set only the top and leave the bottom as the layout defines it.
            val params = this.layoutRoot.layoutParams as RecyclerView.LayoutParams;
            if (this@ReadingNormalStoryAdapter.storyType == "character") {
                params.topMargin = this.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.margin_top_balloons_character
                )
                params.bottomMargin =
                    this.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_bottom_balloons_character)
            } else {
                params.topMargin = this.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.margin_default
                );
            }
            this.layoutRoot.layoutParams = params;

            val soundEffect = balloon.soundContent
            this.content.text = balloon.text;
            val ivPlayParams = this.ivPlaySound.layoutParams as RelativeLayout.LayoutParams;
            var playerMarginTop =
                this.content.resources.getDimensionPixelSize(R.dimen.margin_default);
            val storyCharacter = balloon.character
            val soundType = soundEffect?.mediaContent?.type
            // The name shows only when both the color and the name are non-empty. The color is
            // prefixed with # and parsed, so it must be six or eight hex digits or
            // Color.parseColor throws IllegalArgumentException.
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.color) && !TextUtils.isEmpty(
                    storyCharacter.name
                )
            ) {
                this.characterName.text = storyCharacter.name;
                this.characterName.setTextColor(Color.parseColor("#" + storyCharacter.color));
                this.characterName.visibility = View.VISIBLE
                // With a name shown, the text has no padding at all.
                this.content.setPadding(0, 0, 0, 0);
            } else {
                this.characterName.visibility = View.GONE
                // leave room on the right for the sound icon
                val contentPaddingRight = if (soundType.equals("se")) {
                    this.content.resources.getDimensionPixelSize(R.dimen.reading_sound_size)
                } else {
                    0
                }
                // Without a name, the text gets balloonPadding above and below and, for a sound
                // effect, the icon's width on the right. The icon also moves down to
                // reading_sound_margin_top.
                val padding = this@ReadingNormalStoryAdapter.balloonPadding;
                this.content.setPadding(0, padding, contentPaddingRight, padding);
                playerMarginTop =
                    this.content.resources.getDimensionPixelSize(R.dimen.reading_sound_margin_top);
            }
            // The icon always keeps margin_default on its end side; only its top margin depends on
            // the branch above.
            ivPlayParams.setMargins(
                0,
                playerMarginTop,
                this.content.resources.getDimensionPixelSize(R.dimen.margin_default),
                0
            );
            this.ivPlaySound.layoutParams = ivPlayParams;
            // A balloon without a questionId hides the choose-again view; otherwise
            // updateChoiceBranch decides.
            if (balloon.questionId.isNullOrEmpty()) {
                ViewUtils.hide(this.vChoiceBranchAgain);
            } else {
                this.updateChoiceBranch();
            }
            // This default tap listener is replaced below when the balloon has a sound effect,
            // because setOnClickListener keeps only the last listener, so the order of the two
            // calls matters.
            this.itemView.setOnClickListener(
                ReaderNormalClickListener(
                    this@ReadingNormalStoryAdapter,
                    1
                )
            );
            this.vChoiceBranchAgain.setOnClickListener(
                BannerClickListener(
                    this@ReadingNormalStoryAdapter,
                    this,
                    6
                )
            );
            // The nullable equals makes a missing sound or media type count as no sound.
            // playingPositions is checked against adapterPosition, so a rebound row whose sound is
            // still playing restarts the animation instead of showing the still icon.
            if (soundType.equals("se")) {
                ViewUtils.show(this.ivPlaySound)
                this.isSoundPlaying =
                    this@ReadingNormalStoryAdapter.playingPositions.contains(this.adapterPosition);
                if (this.isSoundPlaying) {
                    // The drawable is cast to AnimationDrawable and started. The cast throws
                    // ClassCastException if this resource ever becomes another kind of drawable.
                    this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect);
                    (this.ivPlaySound.getDrawable() as AnimationDrawable).start();
                } else {
                    loadDrawable(
                        this.ivPlaySound,
                        2131231870
                    );
                }
                this.itemView.setOnClickListener(
                    NovelMessageClickListener(
                        this,
                        this@ReadingNormalStoryAdapter,
                        soundEffect,
                        balloon,
                        1
                    )
                );
            } else {
                ViewUtils.hide(this.ivPlaySound);
            }
        }

        /**
         * Called through the adapter while this row is on screen. It switches the icon to the
         * animation without a rebind.
         */
        override fun startSoundEffect() {
            this.isSoundPlaying = true;
            this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect);
            (this.ivPlaySound.getDrawable() as AnimationDrawable).start();
        }

        /**
         * Restores the still icon with the same loadDrawable call that bind uses.
         */
        override fun stopSoundEffect() {
            this.isSoundPlaying = false;
            loadDrawable(
                this.ivPlaySound,
                2131231870
            );
        }

        /**
         * Only the last row can hide the view. On the last row, the view stays shown only when its
         * question is found and its status is "active"; a missing question hides it. Every earlier
         * row always shows it. Example: with 10 balloons, position 9 whose question has status
         * "closed" hides the view, while position 4 with the same question shows it.
         */
        override fun updateChoiceBranch() {
            if (this@ReadingNormalStoryAdapter.getItemCount() - 1 == this.adapterPosition) {
                val question = findQuestion(
                    this@ReadingNormalStoryAdapter,
                    this@ReadingNormalStoryAdapter.balloons[this.adapterPosition].questionId
                );
                if (question?.status != "active") {
                    ViewUtils.hide(this.vChoiceBranchAgain);
                    return;
                }
            }
            ViewUtils.show(this.vChoiceBranchAgain);
        }
    }

    /**
     * Type 6: a normal-story message with a round character avatar, a name, a sound icon and a
     * choose-again view.
     */
    inner class ComicMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.iv_play_sound)
        lateinit var ivPlaySound: ImageView

        @BindView(R.id.character_icon)
        lateinit var characterIcon: ImageView

        @BindView(R.id.content)
        lateinit var content: TextView

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        @BindView(R.id.v_choice_branch_again)
        lateinit var vChoiceBranchAgain: LinearLayout
        var isSoundPlaying = false;

        override fun startSoundEffect() {
            this.isSoundPlaying = true;
            this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect);
            (this.ivPlaySound.getDrawable() as AnimationDrawable).start();
        }

        override fun stopSoundEffect() {
            this.isSoundPlaying = false;
            loadDrawable(
                this.ivPlaySound,
                2131231870
            );
        }

        override fun bind(balloon: ChapterBalloon) {
            this.content.text = balloon.text;
            val storyCharacter = balloon.character
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.color) && !TextUtils.isEmpty(
                    storyCharacter.name
                )
            ) {
                this.characterName.setText(storyCharacter.name);
                this.characterName.setTextColor(Color.parseColor("#" + storyCharacter.color));
                val avatarUrl = storyCharacter.avatar
                // Glide crops the avatar to a circle, then draws a black border whose width is the
                // size_image_border dimension truncated to whole pixels. The circle-border
                // drawable is shown while loading and on error. A null or empty avatarUrl is
                // passed to Glide unchanged.
                val requestOptions =
                    RequestOptions().circleCrop()
                        .placeholder(R.drawable.bg_img_circle_border)
                        .transform(
                            BorderTransformation(
                                Color.BLACK,
                                ViewUtils.contextOf(this.characterIcon).resources.getDimension(
                                    R.dimen.size_image_border
                                ).toInt()
                            )
                        ).error(R.drawable.bg_img_circle_border)
                Glide.with(ViewUtils.contextOf(this.characterIcon))
                    .load(avatarUrl)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(
                    this.characterIcon
                );
                this.characterName.visibility = View.VISIBLE
            } else {
                this.characterName.visibility = View.GONE;
                // Clearing the Glide request before nulling the image cancels any load started by
                // an earlier bind of this recycled view, so that load cannot fill the icon later.
                Glide.with(ViewUtils.contextOf(this.characterIcon)).clear(this.characterIcon);
                this.characterIcon.setImageDrawable(null);
            }
            // As in NormalMessageViewHolder, this default listener is replaced further down for
            // sound rows.
            this.itemView.setOnClickListener(
                ReaderNormalClickListener(
                    this@ReadingNormalStoryAdapter,
                    0
                )
            );
            // The avatar listener is set even when the branch above cleared the icon, and it
            // carries the balloon.
            this.characterIcon.setOnClickListener(
                BannerClickListener(
                    this@ReadingNormalStoryAdapter,
                    balloon,
                    5
                )
            );
            if (balloon.questionId.isNullOrEmpty()) {
                ViewUtils.hide(this.vChoiceBranchAgain);
            } else {
                this.updateChoiceBranch();
            }
            // Unlike the normal row, the choose-again tap here goes through ClickDispatchListener.
            this.vChoiceBranchAgain.setOnClickListener(
                ClickDispatchListener(
                    this@ReadingNormalStoryAdapter,
                    this,
                    4
                )
            );
            val soundEffect = balloon.soundContent
            val soundType = soundEffect?.mediaContent?.type
            // This follows the same sound rule as the normal row, but the sound tap here uses
            // ReaderSoundClickListener.
            if (soundType.equals("se")) {
                ViewUtils.show(this.ivPlaySound);
                this.isSoundPlaying =
                    this@ReadingNormalStoryAdapter.playingPositions.contains(this.adapterPosition);
                if (this.isSoundPlaying) {
                    this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect);
                    (this.ivPlaySound.getDrawable() as AnimationDrawable).start();
                } else {
                    loadDrawable(
                        this.ivPlaySound,
                        2131231870
                    );
                }
                this.itemView.setOnClickListener(
                    ReaderSoundClickListener(
                        this,
                        this@ReadingNormalStoryAdapter,
                        soundEffect,
                        balloon
                    )
                );
            } else {
                ViewUtils.hide(this.ivPlaySound);
            }
        }

        override fun updateChoiceBranch() {
            if (this@ReadingNormalStoryAdapter.getItemCount() - 1 == this.adapterPosition) {
                val question = findQuestion(
                    this@ReadingNormalStoryAdapter,
                    this@ReadingNormalStoryAdapter.balloons[this.adapterPosition].questionId
                );
                if (question?.status != "active") {
                    ViewUtils.hide(this.vChoiceBranchAgain);
                    return;
                }
            }
            ViewUtils.show(this.vChoiceBranchAgain);
        }
    }

    /**
     * Types 2 and 15: a narration band whose background comes from the balloon's theme, with an
     * optional white sound icon.
     */
    inner class InformationMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_root)
        lateinit var vRoot: LinearLayout

        @BindView(R.id.v_body)
        lateinit var vBody: TextView

        @Nullable
        @BindView(R.id.iv_play_sound)
        lateinit var ivPlaySound: ImageView
        var isSoundPlaying = false;

        /**
         * Uses the white animation, unlike the other sound rows.
         */
        override fun startSoundEffect() {
            this.isSoundPlaying = true;
            this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect_white);
            (ivPlaySound.getDrawable() as AnimationDrawable).start();
        }

        override fun stopSoundEffect() {
            this.isSoundPlaying = false;
            loadDrawable(
                this.ivPlaySound,
                2131231947
            );
        }

        override fun bind(balloon: ChapterBalloon) {
            // Only character stories change a margin here: the bottom margin becomes
            // margin_default.
            val params = this.vRoot.layoutParams as RecyclerView.LayoutParams;
            if (this@ReadingNormalStoryAdapter.storyType == "character") {
                params.bottomMargin = this.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.margin_default
                )
            }
            this.vRoot.layoutParams = params

            val context = this.itemView.context;
            this.vBody.text = balloon.text;
            // theme is dereferenced with !!, so every balloon reaching this row must carry a theme
            // or the bind throws NullPointerException. DateFormatter.backgroundColorRes turns the
            // theme into a color resource for getColor.
            this.vRoot.setBackgroundColor(
                context.getColor(
                    DateFormatter.backgroundColorRes(
                        balloon.theme!!
                    )
                )
            );
            // This info listener is replaced by ReadingMessageClickListener further down when the
            // balloon has a sound effect.
            this.itemView.setOnClickListener(
                ReaderInfoClickListener(
                    this@ReadingNormalStoryAdapter,
                    0
                )
            );
            val soundEffect = balloon.soundContent
            val soundType = soundEffect?.mediaContent?.type
            if (soundType.equals("se")) {
                ViewUtils.show(this.ivPlaySound);
                this.isSoundPlaying =
                    this@ReadingNormalStoryAdapter.playingPositions.contains(this.adapterPosition);
                if (this.isSoundPlaying) {
                    ivPlaySound.setImageResource(R.drawable.animation_sound_effect_white);
                    (ivPlaySound.getDrawable() as AnimationDrawable).start();
                } else {
                    loadDrawable(
                        this.ivPlaySound,
                        2131231947
                    );
                }
                this.itemView.setOnClickListener(
                    ReadingMessageClickListener(
                        this,
                        this@ReadingNormalStoryAdapter,
                        soundEffect,
                        balloon,
                        2
                    )
                );
            } else {
                ViewUtils.hide(this.ivPlaySound);
            }
        }
    }

    /**
     * Type 3: a full-width image that may show a star price, a premium lock or the picture itself.
     */
    inner class ImageViewHolder(view: View) : BaseViewHolder(view) {
        /** The adapter this row belongs to. */
        val adapter: ReadingNormalStoryAdapter
            get() = this@ReadingNormalStoryAdapter

        @BindView(R.id.v_content)
        lateinit var vContent: ConstraintLayout

        @BindView(R.id.v_background_premium)
        lateinit var vBackgroundPremium: ImageView

        @BindView(R.id.v_balloon_price)
        lateinit var vBalloonPrice: LinearLayout

        @BindView(R.id.v_lock)
        lateinit var vLock: ImageView

        @BindView(R.id.v_background)
        lateinit var vBackground: ImageView

        @BindView(R.id.v_star_flag)
        lateinit var vStarFlag: ImageView

        @BindView(R.id.v_star_number)
        lateinit var vStarNumber: TextView

        /**
         * Chooses among three cases. A balloon locked by isLockedBalloon shows its starPrice and
         * the preview url and keeps the default ratio. Otherwise, premium content (the balloon's
         * own flag or the chapter's) shows the full url with no lock when isLocked is true, or the
         * preview with the lock when it is false. Plain content shows the full url. In both
         * unlocked cases, the media's aspectRatio may replace the default.
         */
        override fun bindPosition(position: Int) {
            val balloon = this@ReadingNormalStoryAdapter.balloons[position]
            // The default ratio is width over height; the video row uses the same value for its
            // star cover.
            var aspectRatio = 1.5934579f;
            var thumbUrl: String?;
            if (isLockedBalloon(this@ReadingNormalStoryAdapter, position)) {
                this.vStarNumber.text = "" + balloon.starPrice;
                ViewUtils.show(this.vBackgroundPremium);
                ViewUtils.hide(this.vLock);
                ViewUtils.show(this.vStarFlag);
                ViewUtils.show(this.vBalloonPrice);
                thumbUrl = balloon.media?.mediaContent?.previewUrl;
            } else {
                ViewUtils.hide(this.vStarFlag);
                ViewUtils.hide(this.vBalloonPrice);
                if (balloon.premium == true || this@ReadingNormalStoryAdapter.chapter?.premium == true) {
                    if (this@ReadingNormalStoryAdapter.isLocked) {
                        ViewUtils.hide(this.vLock);
                        ViewUtils.hide(this.vBackgroundPremium);
                        thumbUrl = balloon.media?.mediaContent?.url;
                    } else {
                        ViewUtils.show(this.vLock);
                        ViewUtils.show(this.vBackgroundPremium);
                        thumbUrl = balloon.media?.mediaContent?.previewUrl;
                    }
                } else {
                    ViewUtils.hide(this.vLock);
                    ViewUtils.hide(this.vBackgroundPremium);
                    thumbUrl = balloon.media?.mediaContent?.url;
                }
                // The default is passed in, and a null media also leaves the default in place.
                aspectRatio = balloon.media?.aspectRatio(aspectRatio) ?: aspectRatio;
            }
            // Sets the ratio string and fixes the height from the view's current width. Example: a
            // width of 638 px with the default ratio gives 638 / 1.5934579 = 400.39, which is
            // truncated to 400 px, with dimensionRatio "1.5934579:1".
            val params = this.vBackground.layoutParams as ConstraintLayout.LayoutParams;
            params.dimensionRatio = aspectRatio.toString() + ":1"
            params.width = this.vBackground.width;
            params.height = (this.vBackground.width / aspectRatio).toInt()
            this.vBackground.layoutParams = params;
            // thumbUrl is null when the media or its content is absent, and it is passed on
            // unchanged.
            loadWithCacheStrategy(
                this.vBackground,
                thumbUrl
            )
            // A tap on the image goes to the reader (onImageClicked): its detail, or its purchase when locked.
            this.vContent.setOnClickListener { (this@ReadingNormalStoryAdapter.tracker as? ReadingNormalStoryFragment)?.onImageClicked(it) }
        }
    }

    /**
     * Type 4: a video band that shows a star price when locked, or a play or replay control
     * otherwise.
     */
    inner class VideoViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_star_root)
        lateinit var vStarRoot: RelativeLayout

        @BindView(R.id.v_star_flag)
        lateinit var vStarFlag: ImageView

        @BindView(R.id.v_other)
        lateinit var vOther: ConstraintLayout

        @BindView(R.id.v_balloon_price)
        lateinit var vBalloonPrice: LinearLayout

        @BindView(R.id.v_replay)
        lateinit var vReplay: ImageView

        @BindView(R.id.v_root)
        lateinit var vRoot: LinearLayout

        @BindView(R.id.v_body)
        lateinit var vBody: TextView

        @BindView(R.id.v_star_number)
        lateinit var vStarNumber: TextView

        /**
         * A locked balloon hides the play area and shows the star cover with its price. Otherwise,
         * premium content with isLocked false shows the premium replay icon and text. Every other
         * case shows the plain icon, with play_video while the user is scrolling and replay_video
         * when not.
         */
        override fun bindPosition(position: Int) {
            val balloon = this@ReadingNormalStoryAdapter.balloons[position];
            if (isLockedBalloon(this@ReadingNormalStoryAdapter, position)) {
                this.vStarNumber.text = "" + balloon.starPrice
                ViewUtils.hide(this.vBody)
                ViewUtils.hide(this.vRoot)
                ViewUtils.show(this.vStarRoot)
                ViewUtils.show(this.vStarFlag)
                ViewUtils.show(this.vBalloonPrice)
            } else {
                ViewUtils.hide(this.vStarFlag)
                ViewUtils.hide(this.vBalloonPrice)
                ViewUtils.hide(this.vStarRoot)
                ViewUtils.show(this.vBody)
                ViewUtils.show(this.vRoot)
                if (balloon.premium == true || this@ReadingNormalStoryAdapter.chapter?.premium == true) {
                    if (!this@ReadingNormalStoryAdapter.isLocked) {
                        loadDrawable(this.vReplay, 2131231898)
                        this.vBody.setText(R.string.replay_video_premium)
                    } else {
                        loadDrawable(this.vReplay, 2131231810)
                        this.vBody.setText(
                            if (this@ReadingNormalStoryAdapter.isUserScrolling) R.string.play_video else R.string.replay_video
                        )
                    }
                } else {
                    loadDrawable(this.vReplay, 2131231810)
                    this.vBody.setText(
                        if (this@ReadingNormalStoryAdapter.isUserScrolling) R.string.play_video else R.string.replay_video
                    )
                }
            }
            // All three listeners are set on every bind, whichever part is visible. The video and
            // star listeners receive the position.
            this.vRoot.setOnClickListener(
                ReaderVideoClickListener(balloon, this@ReadingNormalStoryAdapter, position, 0)
            )
            this.vStarRoot.setOnClickListener(
                ReaderVideoStarClickListener(this@ReadingNormalStoryAdapter, position)
            )
            this.vOther.setOnClickListener(
                ReaderLineClickListener(
                    this@ReadingNormalStoryAdapter,
                    1
                )
            )
            // Copies vOther's current constraints, sets the star cover's ratio to 1.5934579:1 (the
            // image row's default), and writes the set back. The rest of the set equals what was
            // cloned, so only that ratio changes.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this.vOther)
            constraintSet.setDimensionRatio(
                R.id.v_star_root, "1.5934579:1"
            )
            constraintSet.applyTo(this.vOther)
        }
    }

    /**
     * Type 7: a left line-style text bubble. The name appears only when the character has both a
     * non-empty color and name, yet its text color comes from the theme rather than from the
     * character's color.
     */
    inner class LineLeftMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_root)
        lateinit var vRoot: View

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        @BindView(R.id.content)
        lateinit var content: TextView

        override fun bind(balloon: ChapterBalloon) {
            val context = this.itemView.context;
            this.content.text = balloon.text;
            val storyCharacter = balloon.character;
            if (storyCharacter != null && TextUtils.isEmpty(storyCharacter.color) == false && TextUtils.isEmpty(
                    storyCharacter.name
                ) == false
            ) {
                this.characterName.text = storyCharacter.name;
                this.characterName.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                );
                this.characterName.visibility = View.VISIBLE;
            } else {
                this.characterName.visibility = View.GONE;
            }
            // theme must be non-null here too, since both the name color and this background
            // dereference it with !!.
            this.vRoot.setBackgroundColor(
                context.getColor(
                    DateFormatter.backgroundColorRes(
                        balloon.theme!!
                    )
                )
            );
            // This is the only listener this row sets; it has no sound branch to replace it.
            this.itemView.setOnClickListener(
                ReaderInfoClickListener(
                    this@ReadingNormalStoryAdapter,
                    1
                )
            );
        }
    }

    /**
     * Type 8: the right-side twin of the left bubble. Apart from layout, the only difference is
     * its tap listener, ReaderLineClickListener with 0.
     */
    inner class LineRightMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_root)
        lateinit var vRoot: View

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        @BindView(R.id.content)
        lateinit var content: TextView

        override fun bind(balloon: ChapterBalloon) {
            val context = this.itemView.context;
            this.content.text = balloon.text;
            val storyCharacter = balloon.character;
            if (storyCharacter != null && TextUtils.isEmpty(storyCharacter.color) == false && TextUtils.isEmpty(storyCharacter.name) == false) {
                this.characterName.text = storyCharacter.name;
                this.characterName.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                );
                this.characterName.visibility = View.VISIBLE;
            } else {
                this.characterName.visibility = View.GONE;
            }
            this.vRoot.setBackgroundColor(
                context.getColor(
                    DateFormatter.backgroundColorRes(
                        balloon.theme!!
                    )
                )
            );
            this.itemView.setOnClickListener(
                ReaderLineClickListener(
                    this@ReadingNormalStoryAdapter,
                    0
                )
            );
        }
    }

    /**
     * Type 11: a left line-style image with a bordered picture, loaded from the full media url
     * without any lock or price check.
     */
    inner class LineImageLeftMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_root)
        lateinit var vRoot: View

        @BindView(R.id.img_content)
        lateinit var imgContent: ImageView

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        override fun bindPosition(position: Int) {
            val context = this.itemView.context;
            val balloon = this@ReadingNormalStoryAdapter.balloons[position];
            loadBorderImage(
                this.imgContent,
                balloon.media?.mediaContent?.url
            )
            val storyCharacter = balloon.character;
            if (storyCharacter != null && TextUtils.isEmpty(storyCharacter.color) == false && TextUtils.isEmpty(storyCharacter.name) == false) {
                this.characterName.text = storyCharacter.name;
                this.characterName.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                );
                this.characterName.visibility = View.VISIBLE;
            } else {
                this.characterName.visibility = View.GONE;
            }
            this.vRoot.setBackgroundColor(
                context.getColor(
                    DateFormatter.backgroundColorRes(
                        balloon.theme!!
                    )
                )
            );
            // The picture and the rest of the row have separate listeners, and only the picture's
            // listener receives the position.
            this.imgContent.setOnClickListener(
                ReaderImageLeftClickListener(
                    this@ReadingNormalStoryAdapter,
                    position,
                    0
                )
            );
            this.vRoot.setOnClickListener(
                ActionClickListener2(
                    this@ReadingNormalStoryAdapter,
                    6
                )
            );
        }
    }

    /**
     * Type 12: the right-side twin, whose row tap goes to ReaderItemClickListener instead.
     */
    inner class LineImageRightMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_root)
        lateinit var vRoot: View

        @BindView(R.id.img_content)
        lateinit var imgContent: ImageView

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        override fun bindPosition(position: Int) {
            val context = this.itemView.context;
            val balloon = this@ReadingNormalStoryAdapter.balloons[position];
            loadBorderImage(
                this.imgContent,
                balloon.media?.mediaContent?.url
            )
            val storyCharacter = balloon.character;
            if (storyCharacter != null && TextUtils.isEmpty(storyCharacter.color) == false && TextUtils.isEmpty(storyCharacter.name) == false) {
                this.characterName.text = storyCharacter.name;
                this.characterName.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                );
                this.characterName.visibility = View.VISIBLE;
            } else {
                this.characterName.visibility = View.GONE;
            }
            this.vRoot.setBackgroundColor(
                context.getColor(
                    DateFormatter.backgroundColorRes(
                        balloon.theme!!
                    )
                )
            );
            this.imgContent.setOnClickListener(
                ReaderImageRightClickListener(this@ReadingNormalStoryAdapter, position, 0)
            );
            this.vRoot.setOnClickListener(
                ReaderItemClickListener(this@ReadingNormalStoryAdapter, 1)
            );
        }
    }

    /**
     * Types 9 and 10: a typing indicator for line-style stories. The name is first taken from the
     * balloon's character, but the animation branch below always decides the final state. With no
     * animation, or with an animation character that has no name, the name is hidden, so only the
     * animation character's name can stay visible. Both branches color the name from the theme,
     * which must not be null. The loading image must hold an AnimationDrawable, and it is started
     * on every bind.
     */
    inner class LoadingLineViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_loading)
        lateinit var vLoading: ImageView

        @BindView(R.id.character)
        lateinit var character: TextView

        override fun bind(balloon: ChapterBalloon) {
            val context = this.itemView.context
            val storyCharacter = balloon.character
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.name)) {
                this.character.text = storyCharacter.name
                this.character.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                )
                this.character.visibility = View.VISIBLE
            } else {
                this.character.visibility = View.GONE
            }
            val animation = balloon.animation
            if (animation != null) {
                val animationCharacter = animation.character
                if (!TextUtils.isEmpty(animationCharacter?.name)) {
                    this.character.text = animation.character?.name
                    this.character.setTextColor(
                        context.getColor(
                            DateFormatter.textColorRes(
                                balloon.theme!!
                            )
                        )
                    )
                    this.character.visibility = View.VISIBLE
                } else {
                    this.character.visibility = View.GONE
                }
            } else {
                this.character.visibility = View.GONE
            }
            (this.vLoading.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Types 13 and 14: the same binding as LoadingLineViewHolder, over the same two layouts.
     */
    inner class LoadingLineInformationViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_loading)
        lateinit var vLoading: ImageView

        @BindView(R.id.character)
        lateinit var character: TextView

        override fun bind(balloon: ChapterBalloon) {
            val context = this.itemView.context
            val storyCharacter = balloon.character
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.name)) {
                this.character.text = storyCharacter.name
                this.character.setTextColor(
                    context.getColor(
                        DateFormatter.textColorRes(
                            balloon.theme!!
                        )
                    )
                )
                this.character.visibility = View.VISIBLE
            } else {
                this.character.visibility = View.GONE
            }
            val animation = balloon.animation
            if (animation != null) {
                val animationCharacter = animation.character
                if (!TextUtils.isEmpty(animationCharacter?.name)) {
                    this.character.text = animation.character?.name
                    this.character.setTextColor(
                        context.getColor(
                            DateFormatter.textColorRes(
                                balloon.theme!!
                            )
                        )
                    )
                    this.character.visibility = View.VISIBLE
                } else {
                    this.character.visibility = View.GONE
                }
            } else {
                this.character.visibility = View.GONE
            }
            (this.vLoading.getDrawable() as AnimationDrawable).start()
        }
    }

    /**
     * Type 5 and any unknown type: the typing indicator for message stories. The name follows the
     * same rule as the line indicators, where the animation's character decides, but its color is
     * parsed from the character's own hex color instead of the theme.
     */
    inner class LoadingViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.v_loading)
        lateinit var vLoading: ImageView

        @BindView(R.id.content)
        lateinit var content: TextView

        override fun bind(balloon: ChapterBalloon) {
            val storyCharacter = balloon.character;
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.name)) {
                this.content.text = storyCharacter.name;
                this.content.setTextColor(
                    Color.parseColor("#" + balloon.character?.color)
                );
                this.content.visibility = View.VISIBLE;
            } else {
                this.content.visibility = View.GONE;
            }
            val animation = balloon.animation
            if (animation != null) {
                val animationCharacter = animation.character;
                if (!TextUtils.isEmpty(animationCharacter?.name)) {
                    this.content.text = animation.character?.name;
                    this.content.setTextColor(
                        Color.parseColor("#" + animation.character?.color)
                    );
                    this.content.visibility = View.VISIBLE;
                } else {
                    this.content.visibility = View.GONE;
                }
            } else {
                this.content.visibility = View.GONE;
            }
            (this.vLoading.getDrawable() as AnimationDrawable).start();
        }
    }

    /**
     * Type 16: a character-story message in a card with an avatar, a name, a sound icon and a
     * choose-again view.
     */
    inner class CharacterMessageViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.card_view)
        lateinit var cardView: CardView;

        @BindView(R.id.content)
        lateinit var content: TextView

        @BindView(R.id.character_name)
        lateinit var characterName: TextView

        @BindView(R.id.character_icon)
        lateinit var characterIcon: ImageView

        @BindView(R.id.iv_play_sound)
        lateinit var ivPlaySound: ImageView

        @BindView(R.id.v_choice_branch_again)
        lateinit var vChoiceBranchAgain: LinearLayout
        var isSoundPlaying = false

        override fun startSoundEffect() {
            this.isSoundPlaying = true
            this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect)
            (this.ivPlaySound.getDrawable() as AnimationDrawable).start()
        }

        override fun stopSoundEffect() {
            this.isSoundPlaying = false
            loadDrawable(
                this.ivPlaySound,
                2131231870
            )
        }

        override fun bind(balloon: ChapterBalloon) {
            val context = this.itemView.context;
            // These params are changed in every branch and set back on the card after the if.
            val layoutParams = this.cardView.getLayoutParams() as RelativeLayout.LayoutParams;
            val storyCharacter = balloon.character;
            if (storyCharacter != null && !TextUtils.isEmpty(storyCharacter.color) && !TextUtils.isEmpty(
                    storyCharacter.name
                )
            ) {
                val avatarUrl = storyCharacter.avatar;
                val color = Color.parseColor("#" + storyCharacter.color);
                this.characterName.setText(storyCharacter.name);
                this.characterName.setTextColor(color);
                ViewUtils.show(this.characterName)
                // The avatar is loaded before the empty check below, so loadPlain also receives an
                // empty or null url.
                loadPlain(this.characterIcon, avatarUrl);
                // layoutParams2 is the same object as layoutParams, so the margin set through it
                // is the one setLayoutParams applies below.
                val layoutParams2: RelativeLayout.LayoutParams;
                // With no avatar the card starts at margin_default_tutorial, the same as when
                // there is no character at all; with an avatar it starts at
                // margin_with_character_icon.
                if (avatarUrl.isNullOrEmpty()) {
                    ViewUtils.hide(this.characterIcon)
                    layoutParams2 = layoutParams;
                    layoutParams2.setMarginStart(
                        context.resources.getDimensionPixelSize(R.dimen.margin_default_tutorial)
                    );
                } else {
                    ViewUtils.show(this.characterIcon)
                    layoutParams2 = layoutParams;
                    layoutParams2.setMarginStart(
                        context.resources.getDimensionPixelSize(R.dimen.margin_with_character_icon)
                    );
                }
                this.characterIcon.setOnClickListener(
                    ItemClickListener(
                        avatarUrl,
                        this@ReadingNormalStoryAdapter,
                        balloon,
                        1
                    )
                );
            } else {
                layoutParams.setMarginStart(
                    context.resources.getDimensionPixelSize(R.dimen.margin_default_tutorial)
                );
                ViewUtils.hide(this.characterIcon);
                ViewUtils.hide(this.characterName);
            }
            // Applied after both branches so the margin change takes effect.
            this.cardView.setLayoutParams(layoutParams);
            this.itemView.setOnClickListener(
                ReaderItemClickListener(
                    this@ReadingNormalStoryAdapter,
                    0
                )
            );
            val soundEffect = balloon.soundContent;
            val contentLayoutParams = this.content.getLayoutParams() as RelativeLayout.LayoutParams;
            val soundType = soundEffect?.mediaContent?.type;
            // The text reserves reading_sound_size_character at its end only when the name is
            // hidden and the balloon has a sound effect. Example: no character with an "se" sound
            // gives that margin, while a named character with the same sound gives 0. This reads
            // the visibility set just above, so it must stay after the character block.
            contentLayoutParams.setMarginEnd(
                if (this.characterName.getVisibility() == View.GONE && soundType.equals("se")) {
                    context.resources.getDimensionPixelSize(R.dimen.reading_sound_size_character)
                } else {
                    0
                }
            );
            this.content.setLayoutParams(contentLayoutParams);
            this.content.setText(balloon.text);
            if (balloon.questionId.isNullOrEmpty()) {
                ViewUtils.hide(this.vChoiceBranchAgain);
            } else {
                this.updateChoiceBranch();
            }
            // The choose-again tap here goes through ClickListener.
            this.vChoiceBranchAgain.setOnClickListener(
                ClickListener(
                    this@ReadingNormalStoryAdapter,
                    this,
                    8
                )
            );
            if (soundType.equals("se")) {
                ViewUtils.show(this.ivPlaySound);
                this.isSoundPlaying =
                    this@ReadingNormalStoryAdapter.playingPositions.contains(this.adapterPosition);
                if (this.isSoundPlaying) {
                    this.ivPlaySound.setImageResource(R.drawable.animation_sound_effect);
                    (this.ivPlaySound.getDrawable() as AnimationDrawable).start();
                } else {
                    loadDrawable(
                        this.ivPlaySound,
                        2131231870
                    );
                }
                // Replaces the ReaderItemClickListener set above, for sound rows only.
                this.itemView.setOnClickListener(
                    ReadingMessageClickListener(
                        this,
                        this@ReadingNormalStoryAdapter,
                        soundEffect,
                        balloon,
                        1
                    )
                );
            } else {
                ViewUtils.hide(this.ivPlaySound);
            }
        }

        override fun updateChoiceBranch() {
            if (this@ReadingNormalStoryAdapter.getItemCount() - 1 == this.adapterPosition) {
                val question = findQuestion(
                    this@ReadingNormalStoryAdapter,
                    this@ReadingNormalStoryAdapter.balloons[this.adapterPosition].questionId
                );
                if (question?.status != "active") {
                    ViewUtils.hide(this.vChoiceBranchAgain);
                    return;
                }
            }
            ViewUtils.show(this.vChoiceBranchAgain);
        }
    }

    /**
     * Records the position first, even when it is out of range, so a later bind sees it. For an
     * in-range position, the visible holder animates at once. When no holder is laid out there,
     * findViewHolderForAdapterPosition returns null, and notifyItemChanged makes the next bind
     * read playingPositions instead. Example: start(3) with row 3 off screen adds 3 and marks item
     * 3 as changed.
     */
    fun startSoundEffect(position: Int) {
        this.playingPositions.add(position);
        if (position >= 0 && position < this.getItemCount()) {
            val viewHolder =
                this.recyclerView.findViewHolderForAdapterPosition(position)
            // Every holder this adapter creates is a BaseViewHolder, so this check in effect
            // separates a found holder from null.
            if (viewHolder is ReadingNormalStoryAdapter.BaseViewHolder) {
                viewHolder.startSoundEffect();
            } else {
                this.notifyItemChanged(position);
            }
        }
    }

    /**
     * remove with an Int removes that value, not the element at that index, and only its first
     * occurrence. A position started twice therefore stays in playingPositions after one stop. The
     * rest works like startSoundEffect, through the holder or a rebind.
     */
    fun stopSoundEffect(position: Int) {
        this.playingPositions.remove(position);
        if (position >= 0 && position < this.getItemCount()) {
            val viewHolder =
                this.recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder is ReadingNormalStoryAdapter.BaseViewHolder) {
                viewHolder.stopSoundEffect();
            } else {
                this.notifyItemChanged(position);
            }
        }
    }

    /**
     * Scans from the last index down to 0 and returns the first index whose id equals id, which is
     * the highest matching position. It returns -1 when nothing matches or the list is empty. The
     * post-decrement in the while test means index 0 is checked before the loop ends. Example: ids
     * [3, 7, 3] with id 3 return 2, and id 5 returns -1.
     */
    fun findBalloonPosition(id: Int): Int {
        var i: Int = -1;
        var index = this.balloons.size - 1;
        if (index >= 0) {
            do {
                if (this.balloons[index].id == id) {
                    return index;
                }
            } while (index-- != 0);
            // After a full scan, index is already -1, and this line and the assignments after it
            // keep -1 as the result.
            index = i;
        }
        i = index;
        return i;
    }

    // Members the Java callbacks call

    /** The rows, as the click listeners read them (the same list as [balloons]). */
    @JvmField
    val items: List<ChapterBalloon> = balloons

    /** Told the taps of a row's character icon and "choose again" button; they go to the [tracker]. */
    @JvmField
    var listener: ReadingListener? = object : ReadingListener {
        // Does nothing while tracker is null.
        override fun onBalloonClick(balloon: ChapterBalloon) {
            tracker?.showBalloonInfo(balloon)
        }

        // Passes the purchase flag through to setBalloonVisible unchanged; a null tracker drops
        // the call.
        override fun onMessageClick(purchase: Boolean, balloon: ChapterBalloon) {
            tracker?.setBalloonVisible(purchase, balloon)
        }
    }
}
