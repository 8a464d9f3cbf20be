/*
 * Backs a RecyclerView of the user's comments: each row shows a title formatted from the comment's
 * story and chapter titles, its createdAt text as given, and its body. The owner fills the public
 * items list and must notify the adapter itself, since nothing here calls a notify method. Row
 * views are looked up once per holder, while the delete listener is rebuilt on every bind.
 */
package vn.braronex.app.peep.screen.userprofile.commenthistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener2.MultiArgClickListener
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Comment

/**
 * The user's comments, each with its story and chapter; the delete button hands the comment and
 * its row to [onDelete] (with 0 in the middle).
 */
class CommentHistoryAdapter(
    private val onDelete: (Comment, Int, CommentViewHolder) -> Unit
) : RecyclerView.Adapter<CommentHistoryAdapter.CommentViewHolder>() {

    val items = ArrayList<Comment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_history, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = items[position]
        holder.bind(comment)
        // Built on each bind rather than in onCreateViewHolder because a recycled holder shows
        // another comment, and the listener must carry the comment now at this position together
        // with its holder.
        holder.deleteView.setOnClickListener(MultiArgClickListener(onDelete, comment, holder, 1))
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tv_comment_title)
        private val date: TextView = itemView.findViewById(R.id.tv_comment_date)
        private val body: TextView = itemView.findViewById(R.id.tv_comment)
        val deleteView: View = itemView.findViewById(R.id.tv_delete_comment)

        fun bind(comment: Comment) {
            title.text = itemView.context.getString(R.string.comment_history_title, comment.storyTitle, comment.chapterTitle)
            date.text = comment.createdAt
            body.text = comment.body
        }

        companion object {
            @JvmField
            val CLASS_INIT = 0
        }
    }
}
