package reading

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a reading option screen: keeps the option chosen last. */
class ReadingOptionPresenter(context: Context) : BasePresenter<ReadingOptionView>(context) {

    /** The option chosen last. */
    var chosenOption: Int = 0
}
