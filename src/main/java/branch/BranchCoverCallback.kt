package branch

/** The presenter of a branch story's list, as the end of its requests sees it. */
interface BranchCoverCallback {
    /** Loads the list's data again. */
    fun loadData()
}
