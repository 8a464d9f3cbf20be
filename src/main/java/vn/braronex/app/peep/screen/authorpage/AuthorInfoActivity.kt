/*
 * Shows an author's page: a blurred cover header with avatar, name, expandable description, genre
 * tags and an optional Twitter link, above a paged list of the author's stories. The author id
 * comes either from the last path segment of an ACTION_VIEW link or from the "key_author_id"
 * extra, and is handed to the presenter on first launch and on every new intent. The AuthorView
 * overrides render the author details and story pages they receive. Picking a story opens its
 * cover, and more stories are requested as the list nears its end. The blur runs only while the
 * screen is resumed, and onDestroy releases the adapter, scroll listeners and any open dialog.
 */
package vn.braronex.app.peep.screen.authorpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.author.AuthorPresenter
import app.author.AuthorPresenterImpl
import app.author.AuthorView
import eightbitlab.com.blurview.RenderScriptBlur
import butterknife.BindView
import com.nex3z.flowlayout.FlowLayout
import eightbitlab.com.blurview.BlurView
import jp.peep.app.R
import app.peep.listener.StoryActionListener
import app.peep.listener.StoryListAdapter
import app.imageload.loadCircleImage
import app.imageload.loadWithCacheStrategy
import app.imageload.ViewUtils
import app.imageload.hide
import app.util.AppUtils
import app.util.ViewClicks
import vn.braronex.app.peep.api.entity.AuthorInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView
import app.choice.view.AppDialog
import app.choice.view.EndlessScrollListener

class AuthorInfoActivity : MvpActivity<AuthorPresenter>(), AuthorView {
  @BindView(R.id.blur_view)
  lateinit var blurView: BlurView
  @BindView(R.id.img_author_avatar)
  lateinit var imgAvatar: ImageView
  @BindView(R.id.img_author_cover)
  lateinit var imgCover: ImageView
  @BindView(R.id.img_back)
  lateinit var imgBack: View
  @BindView(R.id.v_author_description)
  lateinit var vAuthorDescription: TextView
  @BindView(R.id.v_author_description_layout)
  lateinit var vAuthorDescriptionLayout: LinearLayout
  @BindView(R.id.v_author_name)
  lateinit var vAuthorName: TextView
  @BindView(R.id.v_author_twitter)
  lateinit var vAuthorTwitter: ImageView
  @BindView(R.id.v_btn_read_more)
  lateinit var vBtnReadMore: TextView
  @BindView(R.id.v_genres)
  lateinit var vGenres: FlowLayout
  @BindView(R.id.v_loading)
  lateinit var vLoading: LoadingView
  @BindView(R.id.v_stories)
  lateinit var vStories: RecyclerView

  /**
   * Created in setupViews and cleared in onDestroy, so showStories does nothing before setup or
   * after destroy.
   */
  private var storiesAdapter: StoryListAdapter? = null

  companion object {
    const val ZERO_VALUE = 0
  }

  /**
   * Holds the retry dialog from isReady so it can be dismissed before a new one opens and when the
   * screen is destroyed.
   */
  private var loadingDialog: AppDialog? = null
  private var isLoaded = false

  override fun getLayoutId(): Int {
    return R.layout.activity_author_page
  }

  override fun attachView() {
    (mPresenter as AuthorPresenter).attachView(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replacing the stored intent makes later reads of `intent`, such as the retry in isReady, use
    // this newest intent instead of the launch one.
    setIntent(intent)
    handleIntent(intent)
  }

  /**
   * A null intent is ignored. For ACTION_VIEW, a URI ending in "/42" sets author id 42. Any other
   * action reads the extra and falls back to -1 when it is absent.
   */
  private fun handleIntent(intent: Intent?) {
    if (intent == null) return

    try {
      val action = intent.action
      val data = intent.data
      if (action == Intent.ACTION_VIEW) {
        if (data != null) {
          val id = data.lastPathSegment
          // A URI with no path gives a null segment, so no id is set. A non-numeric segment throws
          // NumberFormatException, which is caught below, so no id is set in that case either.
          if (id != null) mPresenter.setAuthorId(id.toInt())
        }
      } else {
        mPresenter.setAuthorId(intent.getIntExtra("key_author_id", -1))
      }
    } catch (e: NumberFormatException) {
      e.printStackTrace()
    }
  }

  override fun onBackPressed() {
    // handleBackPressed gets the first chance to consume the press; the default back behaviour
    // runs only when it returns false.
    if (!handleBackPressed()) super.onBackPressed()
  }

  override fun setupPresenter() {
    setPresenter(AuthorPresenterImpl(this))
  }

  override fun showLoading() {
    ViewUtils.visible(vLoading)
  }

  override fun hideLoading() {
    vLoading.hide()
  }

  /**
   * The previous dialog is dismissed first so at most one retry dialog is open. Retry re-reads the
   * latest intent.
   */
  override fun isReady(): Boolean {
    loadingDialog?.dismiss()
    loadingDialog = AppUtils.showRetryDialog(this, {
      handleIntent(intent)
    })
    return true
  }

  override fun showStories(
    datas: List<Story>?,
    isFirstPage: Boolean,
    isLastPage: Boolean
  ) {
    // A null page is treated as an empty list. The third argument is always false on this screen.
    storiesAdapter?.updateStories(datas.orEmpty(), isFirstPage, false, isLastPage)
  }

  override fun showFollowResult(url: String) {
    AppUtils.openUrl(this, url)
  }

  override fun showAuthorInfo(data: AuthorInfo) {
    imgCover.loadWithCacheStrategy(data.imageUrl)
    imgAvatar.loadCircleImage(data.imageUrl)
    vAuthorName.text = data.name
    vAuthorDescription.text = data.description

    val genres = data.genres
    // With no genres the tag row is hidden entirely, so it leaves no empty gap.
    if (genres.isEmpty()) {
      ViewUtils.gone(vGenres)
    } else {
      // Existing tags are cleared first so a repeated showAuthorInfo call does not append
      // duplicate tags.
      vGenres.removeAllViews()
      ViewUtils.visible(vGenres)
      genres.forEach { genre ->

        val tvTag =
          layoutInflater.inflate(R.layout.item_genre_tag_transparent, null).apply {
            findViewById<TextView>(R.id.tv_genre).text = genre.title
          }
        vGenres.addView(tvTag)

        tvTag.setOnClickListener {
        }
      }
    }

    // Show the read-more button only once the description has been laid out
    vAuthorDescription.post {
      // A description that reaches maxLines is treated as possibly cut off. With maxLines 3, a
      // text of exactly 3 lines still shows the button.
      if (vAuthorDescription.lineCount >= vAuthorDescription.maxLines) {
        ViewUtils.visible(vBtnReadMore)
      } else {
        ViewUtils.gone(vBtnReadMore)
      }
    }

    // With an empty URL the icon is hidden; otherwise a tap opens the URL through
    // showFollowResult.
    if (data.twitterUrl.isNotEmpty()) {
      ViewUtils.visible(vAuthorTwitter)
      ViewClicks.onClick(vAuthorTwitter) { _ ->
        showFollowResult(data.twitterUrl)
      }
    } else {
      ViewUtils.gone(vAuthorTwitter)
    }
  }

  override fun showLike(story: Story) {
    // The tracking source is "author" plus this class's simple name. finishIfFromStore is called
    // before the story cover opens.
    val trackingStoryCoverParam = TrackingStoryCoverParam(
      "author",
      this::class.java.simpleName
    )
    AppUtils.finishIfFromStore(this)
    openStoryCover(story, null, trackingStoryCoverParam)
  }

  override fun setupViews() {

    blurView.apply {
      var radius = 10f
      // The blur source is the cover image's parent layout, and that layout's background is used
      // to clear each blurred frame.
      val decorView = imgCover.parent as ViewGroup

      val windowBackground = decorView.background

      setupWith(decorView)
        .setFrameClearDrawable(windowBackground)
        .setBlurAlgorithm(RenderScriptBlur(this@AuthorInfoActivity))
        .setBlurRadius(radius)
        .setHasFixedTransformationMatrix(true)
    }

    imgBack.setOnClickListener {
      closeScreen()
    }

    val layoutManager = LinearLayoutManager(this)
    vStories.layoutManager = layoutManager
    storiesAdapter = StoryListAdapter(
      "author_info",
      object : StoryActionListener {
        override fun onStoryClick(story: Story) {
          mPresenter.likeStory(story)
        }

        override fun onStoryMoreClick(story: Story) {
        }
      })
    vStories.adapter = storiesAdapter
    // Item animations are turned off, so page updates to the list appear without animation.
    vStories.itemAnimator = null
    vStories.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
      // The page and count passed in are ignored, so the presenter decides which page loadStories
      // fetches next.
      override fun onLoadMore(page: Int, totalItemsCount: Int) {
        mPresenter.loadStories()
      }
    })

    vAuthorDescriptionLayout.setOnClickListener {
      // Tapping the description area lifts the line limit and hides the button. No collapse action
      // is set here.
      vAuthorDescription.maxLines = Int.MAX_VALUE
      ViewUtils.gone(vBtnReadMore)
    }
  }


  override fun onResume() {
    super.onResume()
    // Blur is enabled only between onResume and onPause, so it does no work while the screen is
    // not in the foreground.
    blurView.setBlurEnabled(true)
  }

  override fun onPause() {
    super.onPause()
    blurView.setBlurEnabled(false)
  }

  override fun onDestroy() {
    if (::vStories.isInitialized) vStories.adapter = null
    storiesAdapter = null
    vStories.clearOnScrollListeners()

    // A dialog still showing when the activity is destroyed would leak its window, so it is
    // dismissed first.
    loadingDialog?.dismiss()
    loadingDialog = null
    super.onDestroy()
  }
}
