/*
 * Shows the reading-finish comments in a RecyclerView, each as text with an author avatar.
 * onCreateViewHolder inflates a row and its holder binds the views. onBindViewHolder then fills
 * them from the comments list and routes text clicks to onItemClick. The divider is hidden on the
 * last row.
 */
package vn.braronex.app.peep.screen.story.readingfinish.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import app.imageload.makeGone
import extensions.click
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Comment

@JvmSuppressWildcards
class CommentReadingFinishAdapter(
    @JvmField
    var onItemClick: (Comment) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not refresh the rows by itself. Item count and binding read it
     * directly.
     */
    var comments: List<Comment> = ArrayList()

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes
        // CommentReadingFinishViewHolder.
        val holderCasted = holder as CommentReadingFinishViewHolder

        val item = comments[position]

        holderCasted.apply {
            // The holder fields are nullable, but ButterKnife.bind in the holder's init fills them
            // before any bind call.
            tvContent!!.text = item.body

            // While the image loads, or if it fails, the gray avatar placeholder is shown.
            ivAvatar!!.loadWithCacheStrategy(item.author.avatar, placeholder = R.drawable.ic_ava_gray)

            // A new listener is set on every bind. A recycled row therefore reports the comment
            // now shown in it, not the one it showed before.
            tvContent!!.click {
                onItemClick(item)
            }

            // The last item has no divider below it
            vDivider!!.makeGone = adapterPosition == comments.size - 1
        }
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, because
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment_normal_story, parent, false)
        return CommentReadingFinishViewHolder(
            view
        )
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class CommentReadingFinishViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        @BindView(R.id.tv_comment)
        var tvContent: TextView? = null

        @JvmField
        @BindView(R.id.iv_user_avatar)
        var ivAvatar: AppCompatImageView? = null

        @JvmField
        @BindView(R.id.v_divider)
        var vDivider: View? = null

        /**
         * Fills the annotated fields from the row view as soon as the holder is built.
         */
        init {
            ButterKnife.bind(this, view)
        }
    }
}
