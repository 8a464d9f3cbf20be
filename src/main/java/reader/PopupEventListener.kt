package reader

import app.model.EventPopup
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/** Keeps the finish screen's event popup up to date from the remote database. */
class PopupEventListener(private val presenter: ReadingPresenter) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        presenter.popupData = if (snapshot.exists()) EventPopup.from(snapshot.value) else null
    }

    override fun onCancelled(error: DatabaseError) {
        presenter.popupData = null
    }
}
