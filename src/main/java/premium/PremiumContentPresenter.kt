package premium

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.mvp.Presenter

/** Presenter of the premium content screen; the store fragment inside it does the buying. */
interface PremiumContentPresenter : Presenter<BaseView>

class PremiumContentPresenterImpl(context: Context) : BasePresenter<BaseView>(context), PremiumContentPresenter
