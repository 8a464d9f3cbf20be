package picker

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a screen with a picker: keeps the index picked last. */
class PickerPresenter(context: Context) : BasePresenter<PickerView>(context) {

    /** The index the picker reported last. */
    var pickedValue: Int = 0
}
