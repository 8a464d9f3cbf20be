/*
 * A vertical layout of a title over a horizontal recycler, both filled from a StoryListStatus by
 * bindStatus. An empty story list calls onEmpty and returns before any view changes, so the
 * visibility stays as it was. Otherwise each bind replaces the adapter with a new one over a copy
 * of the stories. A tapped story opens its cover through the hosting activity.
 */
package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.StoryListAdapter
import app.model.StoryListStatus
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * The empty My List page: a title and stories recommended to add, each opening its cover. With
 * nothing to recommend, onEmpty runs (the page offers a retry).
 */
class LayoutMyListEmpty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val vTitle = TextView(context)
    val vStories = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(vTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(vStories, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        vStories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bindStatus(status: StoryListStatus, animated: Boolean, onEmpty: () -> Any?) {
        if (status.stories.isEmpty()) {
            onEmpty()
            return
        }
        vTitle.text = status.title
        // The ArrayList copy keeps the adapter's list apart from status.stories. If the view's
        // context is not an MvpActivity, taps do nothing.
        vStories.adapter = StoryListAdapter("story_list", ArrayList(status.stories), false, false, false) { story, _ ->
            (context as? MvpActivity<*>)?.openStoryCover(story, null, TrackingStoryCoverParam("my_list_recommend", "LayoutMyListEmpty"))
        }
        // The fade plays only when asked; either way the page is made visible afterwards.
        if (animated) {
            startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
        }
        visibility = View.VISIBLE
    }
}
