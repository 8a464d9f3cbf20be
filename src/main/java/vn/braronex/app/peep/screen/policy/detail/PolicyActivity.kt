/*
 * Shows the terms page inside an OthersFragment, given a fixed URL and the R.string.term title.
 * The fragment replaces the content of R.id.policy_root with slide animations and is added to the
 * back stack under BaseFragment.TAG. Back finishes the activity unless hasOnBackPressed reports
 * that the press was consumed.
 */
package vn.braronex.app.peep.screen.policy.detail

import android.os.Bundle
import app.empty.EmptyPresenter
import app.empty.EmptyPresenterImpl
import app.mvp.BaseFragment
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.userprofile.term.OthersFragment

class PolicyActivity : MvpActivity<EmptyPresenter>() {
    override fun onBackPressed() {
        if (!hasOnBackPressed()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add fragment to activity
        val openFrag = OthersFragment.newInstance("https://service.example/statics/terms", getString(R.string.term))

        val trans = supportFragmentManager.beginTransaction()
        // The four animations are the enter and exit pair for this transaction and the pair used
        // when it is popped from the back stack.
        trans.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val fragmentTag = BaseFragment.TAG
        trans.replace(R.id.policy_root, openFrag, fragmentTag).addToBackStack(fragmentTag)
        trans.commit()
    }

    override fun initModules() {
        presenter = EmptyPresenterImpl(this)
    }

    override val layoutResId: Int
        get() = R.layout.activity_policy

    override fun injectComponent() {
        (presenter as EmptyPresenter).attachView(this)
    }
}
