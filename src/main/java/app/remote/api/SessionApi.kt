package app.remote.api

interface SessionApi {
    fun logEvent(trackingId: String)
    /**
     * The outcome arrives through the two callbacks, and the failure callback receives a String.
     */
    fun requestLogin(token: String, errorCode: String, onSuccess: () -> Unit, onFailure: (String) -> Unit)
    fun saveTags(token: String, tags: List<String>)
    fun clearSession()

    // Keeps the avatar url of the image the launch screen fetched
    fun setAvatarUrl(url: String)
}
