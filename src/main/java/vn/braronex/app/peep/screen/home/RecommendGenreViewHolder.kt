/*
 * Binds one genre row: its title, a horizontal StoryListAdapter over the genre's stories, and a
 * view-all button. A tap on a story or on view-all goes to callback, which RecommendAdapter sets
 * before it calls bind.
 */
package vn.braronex.app.peep.screen.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.StoryListAdapter
import app.model.GenreRecommend
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * A genre row of the recommend sheet: its title, its stories side by side, and a view-all button.
 */
class RecommendGenreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    @BindView(R.id.rv_story)
    lateinit var vStories: RecyclerView

    @BindView(R.id.iv_view_all)
    lateinit var vViewAll: ImageView

    @JvmField
    var callback: RecommendAdapter.RecommendGenreCallback? = null

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(genre: GenreRecommend, isNewUser: Boolean) {
        vTitle.text = genre.title
        // A new layout manager and adapter are made on every bind, so a recycled row shows only
        // the new genre's stories.
        vStories.layoutManager = LinearLayoutManager(vStories.context, LinearLayoutManager.HORIZONTAL, false)
        // The lambda's second argument is ignored; the story is reported with the isNewUser that
        // was given to bind.
        vStories.adapter = StoryListAdapter("story_list", genre.stories, false, false, false) { story, _ ->
            callback?.openStoryCover(story, isNewUser)
        }
        vViewAll.setOnClickListener { callback?.loadViewAllPath(genre.viewAllPath) }
    }
}
