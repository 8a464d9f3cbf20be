/*
 * Base MVP activity whose finishes report RESULT_OK to the caller.
 */
package vn.braronex.app.peep.ads

import android.app.Activity

import app.mvp.Presenter

import vn.braronex.app.peep.mvp.MvpActivity

abstract class ReadingFinishAdsActivity<P : Presenter<*>> : MvpActivity<P>() {

    open fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The back press goes through finishWithResultOk, so it also reports OK unless a subclass
     * overrides that method.
     */
    override fun onBackPressed() {
        finishWithResultOk()
    }
}
