/*
 * Declares social sign-in requests for Twitter, Line and Yahoo: each provider has a login, a
 * register and a link call that takes that provider's DTO and answers a UserResponse through a
 * Single.
 */
package app.remote.api

import io.reactivex.Single
import vn.braronex.app.peep.api.dto.LineDTO
import vn.braronex.app.peep.api.dto.NonceDTO
import vn.braronex.app.peep.api.dto.ProviderDTO
import vn.braronex.app.peep.api.dto.TwitterDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.dto.YahooDTO

interface SocialLoginApi {
    fun loginWithTwitter(credential: TwitterDTO): Single<UserResponse>
    fun registerWithTwitter(credential: TwitterDTO): Single<UserResponse>
    /**
     * Takes a ProviderDTO and answers a NonceDTO, the one call here that does not answer a
     * UserResponse.
     */
    fun requestNonce(provider: ProviderDTO): Single<NonceDTO>
    fun loginWithLine(credential: LineDTO): Single<UserResponse>
    fun registerWithLine(credential: LineDTO): Single<UserResponse>
    fun loginWithYahoo(credential: YahooDTO): Single<UserResponse>
    fun linkTwitter(credential: TwitterDTO): Single<UserResponse>
    fun linkLine(credential: LineDTO): Single<UserResponse>
    fun registerWithYahoo(credential: YahooDTO): Single<UserResponse>
    fun linkYahoo(credential: YahooDTO): Single<UserResponse>
}
