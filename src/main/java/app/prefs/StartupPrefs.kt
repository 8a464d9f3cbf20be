package app.prefs

import app.remote.api.SessionApi
import app.util.AnalyticsHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.dto.DeviceTokenDTO
import vn.braronex.app.peep.api.dto.RefreshTokenDTO
import vn.braronex.app.peep.api.dto.UpdateDeviceTokenDTO

/**
 * The session of this device with the server: signing in again with a refresh token, the push
 * token the server sends notifications to, and clearing the stored tokens.
 */
class StartupPrefs : BaseSession(), SessionApi {

    /**
     * Logs an analytics event named trackingId, with no parameters.
     */
    override fun logEvent(trackingId: String) {
        AnalyticsHolder.logEvent(trackingId, null)
    }

    /**
     * Opens a new session with the refresh token (PUT sessions) and stores the tokens it returns.
     * onFailure receives errorCode when the server refuses.
     */
    override fun requestLogin(token: String, errorCode: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        api().updateSubscription("3.80.1", RefreshTokenDTO(token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val tokens = response.userDTO?.tokens
                settings.prefs.put("access_token", tokens?.accessToken)
                settings.prefs.put("refresh_token", tokens?.refreshToken)
                onSuccess()
            }, { onFailure(errorCode) })
    }

    /**
     * Sends the push token to the server (PUT me/device_token) and keeps the tags it is
     * registered with.
     */
    override fun saveTags(token: String, tags: List<String>) {
        settings.prefs.put("device_token", token)
        settings.prefs.put("push_tags", tags.joinToString(","))
        api().updateDeviceToken("3.80.1", "Token " + userSession().getToken(), UpdateDeviceTokenDTO(DeviceTokenDTO(token)))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Forgets the stored access and refresh tokens.
     */
    override fun clearSession() {
        settings.prefs.put("access_token", null)
        settings.prefs.put("refresh_token", null)
    }

    // j4
    /**
     * Keeps the url of the avatar image.
     */
    override fun setAvatarUrl(url: String) {
        settings.prefs.put("avatar_url", url)
    }
}
