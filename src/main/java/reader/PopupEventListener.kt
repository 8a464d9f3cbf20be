package reader

import model.SelectionOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Keeps the finish screen's event popup up to date from the remote database. */
class PopupEventListener(private val presenter: ReadingPresenter) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        presenter.popupData = if (snapshot.exists()) selectionOptionsFrom(snapshot.value) else null
    }

    override fun onCancelled(error: DatabaseError) {
        presenter.popupData = null
    }
}

/** The event popup from its database value (a map of image_url and url); null when absent. */
fun selectionOptionsFrom(value: Any?): SelectionOptions? {
    val map = value as? Map<*, *> ?: return null
    val imageUrl = map["image_url"] as? String ?: return null
    return SelectionOptions(imageUrl, map["url"] as? String ?: "")
}
