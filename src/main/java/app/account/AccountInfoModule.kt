package app.account

/** The part of a screen that shows the account's information and loads it again on request. */
interface AccountInfoModule {
    fun loadAccountInfo()
}
