package app.chapter.actions

import reader.selectionOptionsFrom
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Reads the branch novel finish screen's event popup once from the remote database. */
class EventPopupListener(private val presenter: NovelReadingPresenter) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        presenter.popup = if (snapshot.exists()) selectionOptionsFrom(snapshot.value) else null
    }

    override fun onCancelled(error: DatabaseError) {
        presenter.popup = null
    }
}

