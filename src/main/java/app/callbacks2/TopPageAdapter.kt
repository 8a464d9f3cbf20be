/*
 * Backs a RecyclerView home screen with one heterogeneous list that holds a carousel list, an
 * optional sub menu bar, section objects and an optional trailing banner. getItemViewType maps
 * each entry's runtime class to an integer, onCreateViewHolder maps that integer to a holder
 * class, and onBindViewHolder branches on the holder class and casts the entry at the same
 * position back to its model type. setContent rebuilds the list in a fixed order. refreshBanner,
 * updateFreeCampaign and updateQuest rely on that order, because they look up rows by fixed
 * positions. The story flags and isRankingLoading are adapter state that is read during binding,
 * so a change to them shows only after a row is bound again.
 */
package app.callbacks2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.peep.app.R
import app.model.BaseSection
import app.model.Carousel
import app.model.KeywordSection
import app.model.LinkedSection
import app.model.MiniCarousel
import app.model.RankingSection
import app.model.StorySection
import app.model.SubMenuBar
import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.screen.toppage.TopPageBannerViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageCarouselViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageGenreBannerViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageGenreViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageHorizontalRankingViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageLinkAreaViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageMiniCarouselViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageRankingViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageSubMenuViewHolder
import vn.braronex.app.peep.screen.toppage.TopPageCallback
import vn.braronex.app.peep.screen.toppage.RankingPagerAdapter
import app.imageload.ViewUtils
import app.imageload.loadWithCacheStrategy
import app.util.ViewClicks
import app.callback2.ChoiceResultLambda
import app.genre.GenreSectionClick

/**
 * items is the caller's own list object, not a copy. setContent clears and refills it in place, so
 * the caller's list changes as well. horizontalMode is only passed on to the genre holders and the
 * horizontal ranking holders.
 */
class TopPageAdapter(
        private val items: MutableList<Any>,
        private val listener: TopPageCallback,
        private val horizontalMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three flags are handed to every story list adapter built in onBindViewHolder.
     * setContent overwrites them before it rebinds everything.
     */
    var showStoryTitle = false
    var showStoryBadge = false
    var showStoryCount = false
    /**
     * Holds the last banner passed to setContent. refreshBanner derives showBanner from it.
     */
    var banner: Banner? = null
    /**
     * Read when a TopPageBannerViewHolder is bound. When it is false, the banner row is collapsed
     * even though the Banner is still in items.
     */
    var showBanner = false
    /**
     * setContent sets this to true and binding a ranking row sets it back to false. Only the first
     * ranking bind after setContent therefore builds the pager and tabs. Later binds only report
     * the stories that are shown.
     */
    var isRankingLoading = false

    /**
     * Rebinds the last position only when a Banner sits there. Otherwise showBanner changes but only
     * shows at that row's next bind.
     */
    fun refreshBanner() {
        showBanner = banner != null
        if (items.isNotEmpty()) {
            // Only the last index is checked, because setContent appends the banner after every
            // section.
            if (items[items.size - 1] is Banner) {
                notifyItemChanged(items.size - 1)
            }
        }
    }

    /**
     * Replaces all rows in this order: carousel list at 0, then the sub menu bar if non-null, then
     * every section in allGenre, then the banner if non-null. For example, 3 carousels, a sub
     * menu, 5 sections and a banner give 8 rows: index 0 is the list, 1 is the sub menu, 2 to 6
     * are sections and 7 is the banner.
     */
    fun setContent(listCarouse: ArrayList<Carousel>,
                   subMenu: SubMenuBar?,
                   bannerItem: Banner?,
                   allGenre: ArrayList<BaseSection>,
                   showStoryTitle: Boolean,
                   showStoryBadge: Boolean,
                   showStoryCount: Boolean) {
        // Arms the one-time ranking setup for the next bind of a ranking row.
        this.isRankingLoading = true
        this.banner = bannerItem
        this.showStoryTitle = showStoryTitle
        this.showStoryBadge = showStoryBadge
        this.showStoryCount = showStoryCount
        items.clear()
        // The whole carousel list is stored as a single entry, so all carousels occupy one row and
        // getItemViewType matches it as an ArrayList.
        items.add(listCarouse)
        subMenu?.let {
            items.add(it)
        }
        // Each section becomes its own row. Its view type is decided by its runtime class.
        items.addAll(allGenre)
        bannerItem?.let {
            items.add(it)
        }
        // Set before the notify call so that banner rows are bound with the new value.
        showBanner = bannerItem != null
        // A full refresh, because the row count and the order of types can change arbitrarily.
        notifyDataSetChanged()
    }

    /**
     * Stores the ticket badge state in the sub menu model at index 1, so later binds show it. It
     * also updates the holder at position 1 directly if that row is laid out right now. Without a
     * sub menu, index 1 holds a section, so both safe casts yield null and nothing changes.
     */
    fun updateFreeCampaign(recyclerView: RecyclerView, isShowTicket: Boolean, totalTicket: Int) {
        // Guards the index access. A list with only the carousel row has no position 1.
        if (items.size > 1) {
            (items[1] as? SubMenuBar)?.let {
                (it.ticketData)?.isShowBadgeTicket = isShowTicket
            }
            (items[1] as? SubMenuBar)?.let {
                (it.ticketData)?.totalTicket = totalTicket
            }
        }
        // findViewHolderForAdapterPosition returns null when the row is not laid out, and then
        // only the model update takes effect.
        val holder = (recyclerView.findViewHolderForAdapterPosition(1) as? TopPageSubMenuViewHolder)
        holder?.updateTicketBadge(isShowTicket, totalTicket)
    }

    /**
     * Same two-step update as updateFreeCampaign, but for the quest badge: write into questData of
     * the SubMenuBar at index 1, then update the visible holder at position 1 if it is a sub menu
     * holder.
     */
    fun updateQuest(recyclerView: RecyclerView, isShowQuest: Boolean, totalQuest: Int) {
        if (items.size > 1) {
            (items[1] as? SubMenuBar)?.let {
                (it.questData)?.isShowBadgeQuest = isShowQuest
            }
            (items[1] as? SubMenuBar)?.let {
                (it.questData)?.totalQuest = totalQuest
            }
        }
        val holder = (recyclerView.findViewHolderForAdapterPosition(1) as? TopPageSubMenuViewHolder)
        holder?.updateQuestBadge(isShowQuest, totalQuest)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The checks run top to bottom and the first match wins. Any ArrayList gets type 0 and any
        // object matching none of the listed classes gets 3, which becomes a
        // TopPageGenreViewHolder.
        return when (items[position]) {
            is ArrayList<*> -> 0
            is SubMenuBar -> 1
            is Banner -> 2
            is KeywordSection -> 6
            is RankingSection -> 5
            is LinkedSection -> 4
            is MiniCarousel -> 7
            is StorySection -> 8
            else -> 3
        }
    }

    /**
     * Each type gets a freshly inflated layout with attachToRoot false, because RecyclerView
     * attaches the item view itself. Every holder receives the same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TopPageCarouselViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_toppage_header, parent, false),
                        listener)
            }
            1 -> {
                TopPageSubMenuViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.layout_sub_menu_bar, parent, false),
                        listener)
            }
            2 -> {
                TopPageBannerViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false),
                        listener)
            }
            // Type 4, a LinkedSection, reuses the banner layout but with the genre banner holder.
            // Its bind branch reads the section's genreBanner rather than a Banner entry.
            4 -> {
                TopPageGenreBannerViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false),
                        listener)
            }
            5 -> {
                TopPageRankingViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.top_page_item_ranking, parent, false),
                        listener)
            }
            // Type 6, a KeywordSection, is shown by the link area holder, which renders the
            // section's keywords as tappable views.
            6 -> {
                TopPageLinkAreaViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_link_area_toppage, parent, false),
                        listener)
            }
            7 -> {
                TopPageMiniCarouselViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_toppage_mini_carousel, parent, false),
                        listener)
            }
            // Type 8, a StorySection, uses the genre layout with the horizontal ranking holder.
            8 -> {
                TopPageHorizontalRankingViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_genre, parent, false),
                        listener,
                        horizontalMode)
            }
            else -> {
                // Types 3 and 9 or higher fall through here. This includes type 3, which
                // getItemViewType returns for unmatched entries.
                TopPageGenreViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_genre, parent, false),
                        horizontalMode,
                        listener)
            }
        }
    }

    /**
     * The carousel holder only has an adapter while it is attached. Each attach builds a new
     * adapter from the list the holder remembered at its last bind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? TopPageCarouselViewHolder)?.run {
            // A holder that was never bound has a null carouselList and gets an adapter over an
            // empty list.
            carouselView().adapter = createCarouselAdapter(carouselList ?: arrayListOf())
        }
        (holder as? TopPageMiniCarouselViewHolder)?.run {
        }
    }

    /**
     * Counterpart of onViewAttachedToWindow: it removes the carousel adapter so a detached row
     * holds none until it is attached again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? TopPageCarouselViewHolder)?.run {
            vCarousel?.let {
                // Only runs when vCarousel is non-null.
                carouselView().adapter = null
            }
        }
        (holder as? TopPageMiniCarouselViewHolder)?.run {
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Each branch casts items[position] to the model type that getItemViewType matched for that
     * position. The entry type and the holder type must stay paired through both mappings, or the
     * cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopPageCarouselViewHolder -> {
                holder.run {
                    // The element type is unchecked. setContent is the place that puts an
                    // ArrayList<Carousel> at this position.
                    val listCarousel = items[position] as ArrayList<Carousel>
                    // Compares with ArrayList equality, which is element by element. An equal list
                    // skips the rebuild, so rebinding with the same content keeps the current page
                    // and indicators.
                    if (carouselList != listCarousel) {
                        // Reset before the loop, so exactly the first indicator, index 0, is
                        // marked selected.
                        currentPosition = 0
                        carouselList = listCarousel
                        indicatorContainer().removeAllViews()
                        val sizeCarousel = listCarousel.size
                        // Inflates one indicator view per carousel. For example, 4 carousels give
                        // 4 indicators with only the first one selected.
                        for (index in 0 until sizeCarousel) {
                            val view = LayoutInflater.from(itemView.context)
                                    .inflate(R.layout.view_indicator, indicatorContainer(), false)
                            if (currentPosition == index) {
                                view.isSelected = true
                            }

                            indicatorContainer().addView(view)
                        }
                        // The adapter is set here as well as in onViewAttachedToWindow, because a
                        // bind of an already attached holder does not trigger attach again.
                        carouselView().adapter = createCarouselAdapter(listCarousel)
                        carouselView().resumeAutoScroll()
                        // Auto-scroll is resumed before the pager is moved to item 1.
                        carouselView().setCurrentItem(1)
                    }
                }
            }
            is TopPageMiniCarouselViewHolder -> {
                holder.run {
                    // The row's background is set on every bind. The rest runs only when the image
                    // list differs from the one the holder last showed.
                    val listCarousel = items[position] as MiniCarousel
                    itemView.rootView.setBackgroundResource(R.color.background_front)

                    if(images != listCarousel.images) {
                        images = listCarousel.images
                        titleView().text = listCarousel.title
                        // An empty title hides the title view, so no blank title space is left.
                        if(listCarousel.title.isEmpty()) {
                            ViewUtils.hide(titleView())
                        }else{
                            ViewUtils.show(titleView())
                        }
                        imageSlider().setImages(listCarousel.images)
                        // The slide listener is given this holder, the row position and the model.
                        // It is replaced whenever the images change.
                        imageSlider().setViewpagerSlideListener(MiniCarouselListener(this, position, listCarousel))
                    }
                }

            }
            is TopPageSubMenuViewHolder -> {
                holder.run {
                    // Icons and labels switch between two variants based on the isShowQuest and
                    // isShowTicket flags.
                    val sub = items[position] as SubMenuBar
                    vQuest.setImageResource(if (sub.questData.isShowQuest) R.drawable.submenu_quest_on else R.drawable.submenu_adnow_on)
                    vTextQuest.setText(if (sub.questData.isShowQuest) R.string.sub_menu_quest else R.string.sub_menu_ad_now)

                    vFreeCampaign.setImageResource(if (sub.ticketData.isShowTicket) R.drawable.ic_gift_and_gacha_ticket else R.drawable.submenu_hot_on)
                    vTextFreeCampaign.setText(if (sub.ticketData.isShowTicket) R.string.sub_menu_gift_and_gacha else R.string.sub_menu_hot)
                    // The badge values come from the model, so counts stored earlier by
                    // updateQuest and updateFreeCampaign survive recycling and rebinds.
                    updateQuestBadge(sub.questData.isShowBadgeQuest, sub.questData.totalQuest)
                    updateTicketBadge(sub.ticketData.isShowBadgeTicket, sub.ticketData.totalTicket)
                    // The four click targets call holder methods. They are set on every bind
                    // because holders are reused.
                    ViewClicks.setOnClick(vLayoutNewStories, { onClickNewStories() })
                    ViewClicks.setOnClick(vLayoutQuest, { onClickQuest() })
                    //GiftTicket
                    ViewClicks.setOnClick(vLayoutGiftTicket, { onClickFreeGachaCampaign() })
                    ViewClicks.setOnClick(vLayoutRanking, { onClickRanking() })
                }
            }
            is TopPageBannerViewHolder -> {
                holder.run {
                    val item = items[position] as Banner
                    // A hidden banner row also gets 0 by 0 layout params, so it takes no space in
                    // the list. The else branch restores full width with wrapped height, because a
                    // recycled holder may have been collapsed before.
                    if (!showBanner) {
                        holder.itemView.run {
                            ViewUtils.hide(this)
                            layoutParams = RecyclerView.LayoutParams(0, 0)
                        }
                    } else {
                        holder.itemView.run {
                            ViewUtils.show(this)
                            layoutParams =
                                    RecyclerView.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        // The aspect ratio is only applied when both sides are positive. For
                        // example, width 640 and height 200 give the ratio string "640:200" for
                        // cardView. A 0 on either side keeps the ratio already in the layout.
                        if (item.width > 0 && item.height > 0) {
                            val imageContainerConstrainSet = ConstraintSet()
                            imageContainerConstrainSet.clone(layoutContent)
                            imageContainerConstrainSet.setDimensionRatio(
                                    R.id.cardView,
                                    "${item.width}:${item.height}")
                            imageContainerConstrainSet.applyTo(layoutContent)
                        }
                        // The image is loaded and the click is set only in the visible branch. A
                        // collapsed row keeps whatever its holder was showing before.
                        vBanner.loadWithCacheStrategy(item.imageUrl)
                        ViewClicks.setOnClick(vBanner, { onClickBanner(item) })
                    }
                }
            }
            is TopPageGenreBannerViewHolder -> {
                // The entry is a LinkedSection, and the banner comes from its genreBanner. A null
                // genreBanner collapses the row the same way a hidden Banner row is collapsed.
                val item = items[position] as BaseSection
                val currentBanner = item.genreBanner
                holder.run {
                    if (currentBanner == null) {
                        holder.itemView.run {
                            ViewUtils.hide(this)
                            layoutParams = RecyclerView.LayoutParams(0, 0)
                        }
                    } else {
                        holder.itemView.run {
                            ViewUtils.show(this)
                            layoutParams =
                                    RecyclerView.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        if (currentBanner.width > 0 && currentBanner.height > 0) {
                            val imageContainerConstrainSet = ConstraintSet()
                            imageContainerConstrainSet.clone(layoutContent)
                            imageContainerConstrainSet.setDimensionRatio(
                                    R.id.cardView,
                                    "${currentBanner.width}:${currentBanner.height}")
                            imageContainerConstrainSet.applyTo(layoutContent)
                        }
                        vBanner.loadWithCacheStrategy(currentBanner.imageUrl)
                        // The click passes the banner together with the row position to
                        // onClickGenreBanner.
                        ViewClicks.setOnClick(vBanner, { onClickGenreBanner(currentBanner, position) })
                    }
                }
            }
            is TopPageGenreViewHolder -> {
                holder.run {
                    // The story flags are copied from the adapter at bind time. The lambda passed
                    // to the adapter also captures genre, position and isCarouselItem from this
                    // bind.
                    val genre = items[position] as BaseSection
                    val showGenreStoryTitle = showStoryTitle
                    val showGenreStoryBadge = showStoryBadge
                    val showGenreStoryCount = showStoryCount
                    val genreContainer = itemView.context.resources
                    // Sections of type "sub_carousel" get a fixed background, never a banner, a
                    // horizontal list, and a different click handler for their stories.
                    val isCarouselItem = genre.type == "sub_carousel"
                    // The padding is the same for every section type. It is reset on each bind so
                    // recycled holders stay consistent.
                    container().setPadding(
                            genreContainer.getDimensionPixelSize(R.dimen.list_story_padding_horizontal),
                            0,
                            genreContainer.getDimensionPixelSize(R.dimen.list_story_padding_horizontal),
                            genreContainer.getDimensionPixelSize(R.dimen.sub_carousel_padding_bottom))

                    if (isCarouselItem) {
                        container().setBackgroundColor(genreContainer.getColor(R.color.color_bg_item_sub_carousel, null))
                        ViewUtils.hide(bannerLayout())

                    } else {
                        // With useThemeColor, only three exact hex strings map to color resources,
                        // and every other value falls back to background_front. Without it, the
                        // hex string itself is parsed.
                        if (useThemeColor) {
                            container().setBackgroundColor(
                                    genreContainer.getColor(
                                            when (genre.color) {
                                                "#EDAC00" -> R.color.background_home_section_1
                                                "#00A7E9" -> R.color.background_home_section_2
                                                "#1C1D1D" -> R.color.background_front
                                                else -> R.color.background_front
                                            },
                                            null))

                        } else {
                            container().setBackgroundColor(
                                    try {
                                        // parseColor throws for a string it cannot parse, and the
                                        // catch then uses black. For example, "#00A7E9" parses,
                                        // while an empty string falls back to Color.BLACK.
                                        Color.parseColor(genre.color)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                        Color.BLACK
                                    })

                        }
                        // The banner block is hidden when the section has no banner. Otherwise the
                        // ratio is applied, the image is loaded, and the block is shown again in
                        // case this holder hid it on an earlier bind.
                        val currentBanner = genre.banner
                        if (currentBanner == null) {
                            ViewUtils.hide(bannerLayout())

                        } else {
                            if (currentBanner.bannerWidth > 0 && currentBanner.bannerHeight > 0) {
                                val imageContainerConstrainSet = ConstraintSet()
                                imageContainerConstrainSet.clone(bannerLayout())
                                imageContainerConstrainSet.setDimensionRatio(
                                        R.id.cardView,
                                        "${currentBanner.bannerWidth}:${currentBanner.bannerHeight}")
                                imageContainerConstrainSet.applyTo(bannerLayout())
                            }
                            // This load passes DiskCacheStrategy.ALL explicitly. The other banner
                            // loads in this adapter use the helper's default.
                            vBanner.loadWithCacheStrategy(currentBanner.bannerUrl, cacheStrategy = DiskCacheStrategy.ALL)
                            ViewClicks.setOnClick(vBanner, { onClickBanner(currentBanner) })
                            ViewUtils.show(bannerLayout())
                        }
                    }

                    titleView().text = genre.title
                    val adapter =
                            if (genre.type == "read_histories") {
                                // Reading history is capped at 25 stories. A list of 40 yields a
                                // new list of its first 25, while 25 or fewer are used as they
                                // are. A null list becomes empty.
                                val readHistories = if ((genre.stories ?: arrayListOf()).size > 25) {
                                    ArrayList((genre.stories ?: arrayListOf()).subList(0, 25))
                                } else {
                                    genre.stories ?: arrayListOf()
                                }
                                // The shown stories are reported on every bind of this row, with a
                                // fixed label in place of the section title.
                                listener?.onStoriesShown(readHistories, "続きから読む", genre.type)
                                ContinueReadingAdapter(
                                        readHistories,
                                        showStoryTitle) { story, _ ->
                                    val storyItem =
                                            story.toGenreStory("続きから読む", position, genre)
                                    itemStory(storyItem)
                                }
                            } else {
                                // Of the remaining types, only "story_list" and
                                // "weekly_story_list" report their stories as shown.
                                if (genre.type == "story_list" || genre.type == "weekly_story_list") {
                                    listener?.onStoriesShown(genre.stories ?: arrayListOf(), genre.title, genre.type)
                                }
                                StoryListAdapter(
                                        genre.type,
                                        genre.stories ?: arrayListOf(),
                                        showGenreStoryTitle,
                                        showGenreStoryBadge,
                                        showGenreStoryCount) { story, sameGenre ->
                                    val storyItem =
                                            story.toGenreStory(
                                                    genre.title,
                                                    position,
                                                    genre,
                                                    sameGenre,
                                                    isCarouselItem)
                                    // A click in a sub carousel goes to itemSameGenreStory, and
                                    // other sections go to itemStory. Both receive the story
                                    // converted with the section title and row position.
                                    if (isCarouselItem) {
                                        itemSameGenreStory(storyItem)
                                    } else {
                                        itemStory(storyItem)
                                    }
                                }
                            }
                    // An empty link hides the view-all button. The title then gets an empty click
                    // action instead of the action from the section this holder showed before.
                    if (genre.link.isEmpty()) {
                        ViewUtils.hide(viewAllButton())
                        ViewClicks.setOnClick(titleView(), { })
                    } else {
                        ViewUtils.show(viewAllButton())
                        // The same ChoiceResultLambda arguments are used for both the button and
                        // the title, so both perform one action.
                        ViewClicks.setOnClick(viewAllButton(), ChoiceResultLambda(genre, holder, position, 3))
                        ViewClicks.setOnClick(titleView(), ChoiceResultLambda(genre, holder, position, 3))
                    }
                    // Normal story lists use a 3-column grid, so 7 stories fill 3 rows. Sub
                    // carousels and reading history scroll horizontally in one row.
                    val layoutManager =
                            if (!isCarouselItem && genre.type != "read_histories") {
                                GridLayoutManager(itemView.context, 3)
                            } else {
                                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                            }
                    vStories.layoutManager = layoutManager

                    // A new layout manager and a new adapter are created on every bind, so no list
                    // state is carried over from the holder's previous section.
                    vStories.adapter = adapter
                }
            }
            is TopPageHorizontalRankingViewHolder -> {
                holder.run {
                    // Same color rules as the genre branch. Story clicks go to the holder's
                    // onStoryClick, and there is no banner or grid.
                    val genre = items[position] as BaseSection
                    val showGenreStoryTitle = showStoryTitle
                    val showGenreStoryBadge = showStoryBadge
                    val showGenreStoryCount = showStoryCount
                    if (useThemeColor) {
                        container().setBackgroundColor(
                                container().resources.getColor(
                                        when (genre.color) {
                                            "#EDAC00" -> R.color.background_home_section_1
                                            "#00A7E9" -> R.color.background_home_section_2
                                            "#1C1D1D" -> R.color.background_front
                                            else -> R.color.background_front
                                        },
                                        null))
                    } else {
                        container().setBackgroundColor(
                                try {
                                    Color.parseColor(genre.color)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    Color.BLACK
                                })
                    }
                    val genreContainer = itemView.context.resources

                    // Only the bottom padding of the container and the end padding of the list are
                    // set.
                    container().setPadding(
                            0,
                            0,
                            0,
                            genreContainer.getDimensionPixelSize(R.dimen.list_story_padding_bottom))

                    storyList().setPadding(
                            0,
                            0,
                            genreContainer.getDimensionPixelSize(R.dimen.padding_16),
                            0)

                    titleView().text = genre.title
                    // This branch calls no onStoriesShown for its stories.
                    val adapter =
                            StoryListAdapter(
                                    genre.type,
                                    genre.stories ?: arrayListOf(),
                                    showGenreStoryTitle,
                                    showGenreStoryBadge,
                                    showGenreStoryCount) { story, sameGenre ->
                                onStoryClick(story, sameGenre)
                            }
                    // An empty link is handled as in the genre branch. Note that
                    // ChoiceResultLambda here takes the holder first, the genre second and the
                    // constant 4.
                    if (genre.link.isEmpty()) {
                        ViewUtils.hide(viewAllButton())
                        ViewClicks.setOnClick(titleView(), { })
                    } else {
                        ViewUtils.show(viewAllButton())
                        ViewClicks.setOnClick(viewAllButton(), ChoiceResultLambda(holder, genre, position, 4))
                        ViewClicks.setOnClick(titleView(), ChoiceResultLambda(holder, genre, position, 4))
                    }

                    val layoutManager =
                            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

                    // The decoration is added only once per RecyclerView. A recycled holder
                    // already has one, and adding another on each bind would stack the spacing.
                    if (storyList().itemDecorationCount == 0) {
                        storyList().addItemDecoration(StoryItemDecoration())
                    }
                    // Like the genre branch, a fresh horizontal layout manager and adapter are set
                    // on each bind.
                    storyList().layoutManager = layoutManager
                    storyList().adapter = adapter
                }
            }
            is TopPageRankingViewHolder -> {
                holder.run {
                    // A ranking row has two modes. Right after setContent, isRankingLoading is
                    // true and the full pager and tab setup runs. On later binds, it only reports
                    // the stories on the pager's current page.
                    val genre = items[position] as BaseSection
                    val showGenreStoryTitle = showStoryTitle
                    val showGenreStoryBadge = showStoryBadge
                    val showGenreStoryCount = showStoryCount
                    val isLoading = isRankingLoading
                    // A null ripple color removes the tab press ripple.
                    tabLayout().setTabRippleColor(null)

                    if (!isLoading) {
                        val rankings = genre.rankingGenres
                        // Reports the ranking under the pager's current page, so a rebind reports
                        // the page the user left it on. This only happens when the rankings are
                        // non-empty.
                        if (!rankings.isNullOrEmpty() && rankingPager().currentItem >= 0) {
                            listener?.onStoriesShown(rankings[rankingPager().currentItem].stories, genre.title, "ranking")
                        }
                    } else {
                        // Title, padding and click actions are only set up during this one-time
                        // setup.
                        val genreContainer = itemView.context.resources
                        vTitle.text = genre.title
                        vRoot.setPadding(
                                0,
                                0,
                                0,
                                genreContainer.getDimensionPixelSize(R.dimen.list_story_padding_bottom))
                        ViewClicks.setOnClick(vViewAll, { onClickViewAll(position, genre) })
                        ViewClicks.setOnClick(vTitle, { onClickTitle() })
                        // A null rankingGenres skips the pager and tab setup entirely.
                        // isRankingLoading is still cleared at the end of the branch.
                        genre.rankingGenres?.let { rankings ->
                            val adapterRanking =
                                    RankingPagerAdapter(
                                            itemView.context,
                                            rankings,
                                            listener,
                                            showGenreStoryTitle,
                                            showGenreStoryBadge,
                                            showGenreStoryCount,
                                            position - 1)
                            // The pager is unlocked before the new adapter is attached.
                            rankingPager().setLock(false)
                            rankingPager().adapter = adapterRanking
                            // Setting the offscreen limit to the number of rankings keeps every
                            // ranking page alive, so switching tabs does not rebuild pages.
                            rankingPager().offscreenPageLimit = rankings.size
                            // Clearing has to come before setupWithViewPager, because that call
                            // registers the TabLayout's own page listener on the pager. Clearing
                            // afterwards would stop the tabs from following swipes.
                            rankingPager().clearOnPageChangeListeners()
                            // Tabs are generated from the pager adapter's pages.
                            tabLayout().setupWithViewPager(rankingPager())
                            // Page 0 is reported right away, because the listener added next only
                            // fires on later page changes.
                            if (rankings.isNotEmpty()) {
                                listener?.onStoriesShown(rankings[0].stories, genre.title, "ranking")
                            }
                            // Reports the stories of each newly selected ranking page.
                            rankingPager().addOnPageChangeListener(
                                    RankingPageChangeListener(holder, rankings, genre))

                            // Tab weights follow the title length, never below the average length
                            val listGenre = rankings
                            // The code reads the TabLayout's first child as the strip that holds
                            // the tab views, and sizes each of those children.
                            val tabStrip = tabLayout()
                            val firstTabView =
                                    if (tabStrip.childCount > 0) tabStrip.getChildAt(0) else null
                            val firstViewGroup = firstTabView as? ViewGroup
                            // Average title length as a float. Names of 2, 4 and 6 characters give
                            // 4.0, so each tab gets weight max(4.0, its own name length). With an
                            // empty ranking list this is 0f / 0, which gives NaN rather than
                            // throwing.
                            firstViewGroup?.let { firstTab ->
                                val totalCharDefault =
                                        (listGenre.sumOf { it.title.length }.toFloat()) / listGenre.size
                                // Each tab child is paired with the ranking at the same index.
                                // This relies on the tabs having been created from the rankings
                                // just above.
                                for (index in 0 until firstTab.childCount) {
                                    val tabView = firstTab.getChildAt(index)
                                    val tabViewGroup = tabView as? ViewGroup
                                    tabViewGroup?.let { tab ->
                                        val layoutParams =
                                                tab.layoutParams as? LinearLayout.LayoutParams
                                        layoutParams?.let { layout ->
                                            val charLength = listGenre[index].title.length.toFloat()
                                            // Titles shorter than the average are raised to it,
                                            // and longer titles keep their own length as weight.
                                            val actualChar =
                                                    if (charLength < totalCharDefault) {
                                                        totalCharDefault
                                                    } else {
                                                        charLength
                                                    }
                                            // Weight together with WRAP_CONTENT width means each
                                            // tab keeps its content width, and the leftover strip
                                            // width is shared in proportion to these weights.
                                            layout.weight = actualChar
                                            layout.width = LinearLayout.LayoutParams.WRAP_CONTENT
                                            tab.layoutParams = layout
                                        }
                                    }
                                }
                                // Layout params were changed on existing views, so a new layout
                                // pass is requested for the strip.
                                tabLayout().requestLayout()
                            }
                        }
                    }
                    // Cleared after any ranking bind, so the setup above runs only once per
                    // setContent call.
                    isRankingLoading = false
                }
            }
            is TopPageLinkAreaViewHolder -> {
                holder.run {
                    // The link area is drawn from a KeywordSection. A highlight that is null or
                    // false counts as non-transparent.
                    val linkArea = items[position] as BaseSection
                    val isTransparent = linkArea.highlight == true
                    val linkAreaContainer = itemView.context.resources
                    vTitle.text = linkArea.title
                    // The title is shown only for highlighted areas, which also get a transparent
                    // background and the smaller margins: margin_4 and _8dp instead of margin_18
                    // and _24dp.
                    ViewUtils.setVisible(vTitle, isTransparent)

                    vRoot.setBackgroundResource(
                            if (isTransparent) {
                                R.color.transparent
                            } else {
                                R.color.colorLightBlack
                            })

                    // This cast requires the keyword container to sit in a RelativeLayout. The
                    // modified params are assigned back so the new margins take effect.
                    keywordContainer().layoutParams = (keywordContainer().layoutParams as RelativeLayout.LayoutParams).apply {
                        topMargin = linkAreaContainer.getDimensionPixelSize(
                                if (isTransparent) {
                                    R.dimen.margin_4
                                } else {
                                    R.dimen.margin_18
                                })
                        bottomMargin = linkAreaContainer.getDimensionPixelSize(
                                if (isTransparent) {
                                    R.dimen._8dp
                                } else {
                                    R.dimen._24dp
                                })
                    }

                    // Removing all views first keeps rebinds from appending a second set of
                    // keywords.
                    keywordContainer().removeAllViews()

                    // A null keyword list leaves the container empty. Highlighted keywords use a
                    // different layout.
                    linkArea.keywords?.forEachIndexed { index, keyword ->
                        val view = LayoutInflater.from(itemView.context).inflate(if (keyword.isHighlighted) R.layout.item_keyword_toppage_highlighted else R.layout.item_keyword_toppage, null)
                        view.findViewById<TextView>(R.id.tv_keyword).text = keyword.title
                        keywordContainer().addView(view)
                        // Each keyword's action gets the holder, the keyword, the row position,
                        // the keyword's index and the constant 0.
                        ViewClicks.setOnClick(view, LinkAreaLambda(holder, keyword, position, index, 0))
                    }
                }
            }
        }
    }
}
