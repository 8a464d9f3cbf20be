package app.accountlogin

/** The account login screen's presenter, as its callbacks see it. */
interface AccountPresenterContract {
    /** Loads the e-mail address of the signed-in account. */
    fun loadAccountEmail()
}
