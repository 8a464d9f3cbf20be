package app.jalletor.callbacks

import app.mvp.View2

/**
 * The view that a branch novel cover presenter (JalleTorView, JalleTorPresenter) is attached to;
 * BranchCoverView gives its calls.
 */
interface JalleTorCallBack : View2
