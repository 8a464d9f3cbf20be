/*
 * Shows one comic chapter in a LayoutViewComic, driven by a presenter created as a
 * RewardRepository in injectComponent and attached in onPresenterReady. When the presenter calls
 * showComicChapter, the page URLs from the chapter's balloons fill the layout's list, the seekbar
 * and page counter are set, and a ComicAdapter is built over that same list with the child
 * fragment manager and the layout as listener. handleBackPress and onReadingPause then read the
 * adapter's pageCount and the layout's current page. Child fragments are cleared on each new
 * chapter so the adapter builds fresh recommend and finish fragments.
 */
package vn.braronex.app.peep.screen.story.comic.reading

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import anim.SwipeAnimationListener
import butterknife.BindView
import chapter.ChapterPresenter
import app.util.ViewClicks
import app.imageload.visible
import formatter.NumberFormatter
import jp.peep.app.R
import reader.ComicData
import reader.ContentRepository
import reader.Repositories
import reader.RewardRepository
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment
import vn.braronex.app.peep.view.LayoutViewComic

class ReadingComicStoryFragment : BaseReadingStoryFragment<Repositories, ContentRepository>(), ContentRepository {

    @BindView(R.id.layoutComic)
    lateinit var layoutComic: LayoutViewComic

    @BindView(R.id.back)
    lateinit var vBtnBack: ImageView

    @BindView(R.id.share)
    lateinit var vBtnShare: ImageView

    override fun getLayoutId() = R.layout.fragment_reading_comic

    override fun injectComponent() {
        presenter = RewardRepository(requireContext())
        super.injectComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base view setup. The bundle is null on first creation and is passed to
        // the presenter as is.
        presenter.restoreState(savedInstanceState)
    }

    override fun onCleared() {}

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun handleBackPress(): Boolean {
        // Before layoutComic is bound, back is always allowed.
        if (::layoutComic.isInitialized) {
            val comic = layoutComic
            var isBack = true
            // The pager and its adapter are lateinit in the layout and may not be set yet
            val viewPager = runCatching { comic.vViewPagerComic }.getOrNull()
            val adapter = runCatching { comic.adapterComic }.getOrNull()
            if (viewPager != null && adapter != null) {
                // On an ad or the recommend page, back moves one page earlier. With 10 pages and 15 items,
                // positions 10 to 13 step back, while positions 0 to 9 and the finish page at 14
                // fall through.
                if (viewPager.currentItem >= adapter.pageCount && viewPager.currentItem < adapter.itemCount - 1) {
                    viewPager.currentItem = viewPager.currentItem - 1
                    isBack = false
                }
            }
            // Returns false only when the pager was moved back one page.
            return isBack
        }
        return true
    }

    /**
     * Saves the layout's current page through the presenter cast to ChapterPresenter.
     */
    override fun onReadingPause() {
        (presenter as ChapterPresenter).savePage(layoutComic.currentPageComic)
    }

    override fun setupListeners() {
        ViewClicks.setOnClick(vBtnBack) { activity?.onBackPressed() }
        ViewClicks.setOnClick(vBtnShare) { }
    }

    override fun showChapterTitle(title: String, chapterId: Int) {
        // The chapter id is formatted with NumberFormatter into the chapter_current string.
        val chapter = getString(R.string.chapter_current).format(NumberFormatter.format(chapterId))
        layoutComic.run {
            vStoryName.text = title
            vChapterName.text = chapter
        }
    }

    /**
     * The pages come from presenter.currentChapter through readingData, not from the chapter
     * parameter.
     */
    override fun showComicChapter(chapter: DetailedChapter, advertisement: DetailAdvertisement?) {
        val comic = layoutComic
        val readingData = ComicData(
            receiver = (activity as ReadingStoryActivity).storyReceiver,
            story = presenter.story,
            chapter = presenter.currentChapter,
            components = presenter.components,
            isShowAds = presenter.isAdAvailable(),
        )
        comic.isLoaded = false
        // Removing every child fragment stops the new adapter's lookup from finding the previous
        // chapter's finish or recommend fragment and showing its old data.
        for (fragment in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        comic.showControls(false)
        comic.listImage.clear()
        for (balloon in readingData.chapter.balloons) {
            // A balloon with no media URL still adds an entry, so there is one page per balloon.
            comic.listImage.add(balloon.content?.media?.url ?: "")
        }
        // This must run before the adapter is built, because the adapter appends five extra
        // entries to the same list. With 10 images, the max is 9 × seekbarStep and the total shows
        // "10".
        comic.vSeekbar.max = (comic.listImage.size - 1) * comic.seekbarStep
        comic.vTotalPage.text = comic.listImage.size.toString()
        // The adapter shares comic.listImage, so from here on the list also holds the five extra
        // entries.
        val adapter = ComicAdapter(comic.listImage, childFragmentManager, readingData, comic)
        comic.adapterComic = adapter
        comic.vViewPagerComic.adapter = adapter
        // Jumps to the first page without animation, and the seekbar and counter are reset to
        // match.
        comic.vViewPagerComic.setCurrentItem(0, false)
        comic.vSeekbar.progress = 0
        comic.vCurrentPage.text = "1"
        comic.vAnimationSwipe.visible()
        comic.vAnimationSwipe.playAnimation()
        comic.vAnimationSwipe.addAnimatorListener(SwipeAnimationListener(comic))
        if (advertisement != null) {
            comic.bindAdvertisement(advertisement)
        }
        layoutComic.setListener(object : LayoutViewComic.ComicListener {})
    }

    override fun showAdvertisement(advertAdvertisement: DetailAdvertisement) {
        layoutComic.bindAdvertisement(advertAdvertisement)
    }

    /**
     * questionUuid and showUnlockGift are not used. The chapter is opened through the presenter
     * cast to ChapterPresenter.
     */
    override fun onChapterAction(chapter: DetailedChapter, questionUuid: String, showUnlockGift: Boolean) {
        (presenter as ChapterPresenter).openChapter(chapter)
    }
}
