package app.prefs

/**
 * A session of the app's API (the stored token and the API service of [BaseSession]), handed out
 * by ProviderFactory kind 1 as its siblings' factories hand out the other sessions.
 */
class Observable : BaseSession()
