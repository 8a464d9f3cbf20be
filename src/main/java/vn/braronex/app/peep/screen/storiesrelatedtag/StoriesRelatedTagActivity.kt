package vn.braronex.app.peep.screen.storiesrelatedtag

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import app.empty.EmptyPresenter
import app.empty.EmptyPresenterImpl
import app.remote.api.StoryApi
import app.util.AsyncRunner
import com.bumptech.glide.Glide
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * The stories of a related tag (GET related_tags/{id}/stories, page by page), over the blurred
 * cover of the first one. The tag comes as the last part of the link that opened the screen, or
 * as the "related_tag_id" extra.
 */
class StoriesRelatedTagActivity : MvpActivity<EmptyPresenter>() {

    lateinit var vStoryCover: ImageView
    lateinit var vGenreTitle: TextView
    lateinit var vStoriesList: RecyclerView
    lateinit var blurView: BlurView
    lateinit var imgClose: ImageView
    lateinit var vLoading: LoadingView

    val storyApi: StoryApi = AppContainer.storyApi()
    val stories = ArrayList<Story>()
    var tagId = -1
    var page = 1
    var isLoading = false
    var hasMore = true

    override val layoutResId: Int
        get() = R.layout.activity_stories_related_tag

    override fun initModules() {
        presenter = EmptyPresenterImpl(this)
    }

    override fun setupViews() {
        imgClose.setOnClickListener { finish() }
        val container = vStoryCover.parent as ViewGroup
        blurView.setupWith(container)
            .setFrameClearDrawable(container.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)
        val layoutManager = LinearLayoutManager(this)
        vStoriesList.layoutManager = layoutManager
        vStoriesList.adapter = StoryAdapter()
        vStoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findLastVisibleItemPosition() >= stories.size - 1) {
                    loadPage()
                }
            }
        })
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        tagId = if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.lastPathSegment?.toIntOrNull() ?: -1
        } else {
            intent.getIntExtra("related_tag_id", -1)
        }
        stories.clear()
        vStoriesList.adapter?.notifyDataSetChanged()
        page = 1
        hasMore = true
        loadPage()
    }

    fun loadPage() {
        if (isLoading || !hasMore || tagId == -1) return
        isLoading = true
        vLoading.visibility = View.VISIBLE
        disposables.add(AsyncRunner.subscribeBy(storyApi.getSaveSlot(tagId, page)) {
            it.onSuccess = { response ->
                vGenreTitle.text = response.title
                if (page == 1 && response.stories.isNotEmpty()) {
                    Glide.with(vStoryCover).load(response.stories[0].coverUrl).into(vStoryCover)
                }
                val start = stories.size
                stories.addAll(response.stories)
                vStoriesList.adapter?.notifyItemRangeInserted(start, response.stories.size)
                hasMore = response.stories.isNotEmpty()
                page++
            }
            it.onComplete = {
                isLoading = false
                vLoading.visibility = View.GONE
            }
        })
    }

    fun openStory(story: Story) {
        openStoryCover(story, null, TrackingStoryCoverParam("related_tag", "StoriesRelatedTagActivity"))
    }

    inner class StoryAdapter : RecyclerView.Adapter<StoryRelatedTagViewHolder>() {

        override fun getItemCount(): Int = stories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryRelatedTagViewHolder =
            StoryRelatedTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_story_related_tag, parent, false))

        override fun onBindViewHolder(holder: StoryRelatedTagViewHolder, position: Int) {
            val story = stories[position]
            Glide.with(holder.vStoryImage1).load(story.coverUrl).into(holder.vStoryImage1)
            holder.vStoryTitle1.text = story.title
            holder.vStoryAuthor1.text = story.authorName
            holder.vStoryGenre1.text = story.genre
            holder.vDaily0Yen1.visibility = if (story.isWaitFree) View.VISIBLE else View.GONE
            holder.vStory1.setOnClickListener { openStory(story) }
        }
    }
}
