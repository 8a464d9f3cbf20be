package app.jalletor.callbacks

import cover.BranchCoverView

/** The view of the branch novel cover presenters under the name JalleTorView gives it. */
typealias JalleTorCallBack = BranchCoverView
