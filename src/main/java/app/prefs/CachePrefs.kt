/*
 * Hands each sign-in, registration and linking call straight to the matching ApiEndPoint request
 * and returns its Single unmapped. The access token is read from the stored session on every call,
 * not kept in this object, so a token saved after construction is the one sent. Only versionApp is
 * held per instance, and a caller may pass another value in place of the default.
 */
package app.prefs

import app.remote.api.SocialLoginApi
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.LineDTO
import vn.braronex.app.peep.api.dto.NonceDTO
import vn.braronex.app.peep.api.dto.ProviderDTO
import vn.braronex.app.peep.api.dto.TwitterDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.dto.YahooDTO

/**
 * The user's SNS accounts (Twitter, LINE, Yahoo! JAPAN): signing in with one on this device
 * (a model change), registering one for the account, and linking one in place of the account's
 * current one. Every request sends [versionApp] and "Token " followed by the stored access token.
 */
class CachePrefs(private val versionApp: String = "3.80.1") : BaseSession(), SocialLoginApi {

    /**
     * Uses the change-device request; linkTwitter sends the same credential type to the
     * switch-account request instead.
     */
    override fun loginWithTwitter(credential: TwitterDTO): Single<UserResponse> {
        return api().changeDeviceWithTwitter(versionApp, "Token " + userSession().getToken(), credential)
    }

    override fun registerWithTwitter(credential: TwitterDTO): Single<UserResponse> {
        return api().registerAccountWithTwitter(versionApp, "Token " + userSession().getToken(), credential)
    }

    /**
     * Sends only the provider; the nonce in the answer goes back to the caller and is not stored
     * here.
     */
    override fun requestNonce(provider: ProviderDTO): Single<NonceDTO> {
        return api().getSocialIntegrationNonce(versionApp, "Token " + userSession().getToken(), provider)
    }

    override fun loginWithLine(credential: LineDTO): Single<UserResponse> {
        return api().changeDeviceWithLine(versionApp, "Token " + userSession().getToken(), credential)
    }

    override fun registerWithLine(credential: LineDTO): Single<UserResponse> {
        return api().registerAccountWithLine(versionApp, "Token " + userSession().getToken(), credential)
    }

    override fun loginWithYahoo(credential: YahooDTO): Single<UserResponse> {
        return api().changeDeviceWithYahoo(versionApp, "Token " + userSession().getToken(), credential)
    }

    /**
     * Same headers and credential as loginWithTwitter; only the endpoint differs.
     */
    override fun linkTwitter(credential: TwitterDTO): Single<UserResponse> {
        return api().switchAccountWithTwitter(versionApp, "Token " + userSession().getToken(), credential)
    }

    override fun linkLine(credential: LineDTO): Single<UserResponse> {
        return api().switchAccountWithLine(versionApp, "Token " + userSession().getToken(), credential)
    }

    override fun registerWithYahoo(credential: YahooDTO): Single<UserResponse> {
        return api().registerAccountWithYahoo(versionApp, "Token " + userSession().getToken(), credential)
    }

    /**
     * Each of the three services has exactly one sign-in, one register and one link method, all
     * built the same way.
     */
    override fun linkYahoo(credential: YahooDTO): Single<UserResponse> {
        return api().switchAccountWithYahoo(versionApp, "Token " + userSession().getToken(), credential)
    }
}
