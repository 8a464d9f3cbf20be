package branchhistory

/** Told the text sent from a branch history's memo field. */
interface BranchHistoryListener {
    fun onTextSent(text: String)
}
