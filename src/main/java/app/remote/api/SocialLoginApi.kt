package app.remote.api

import lh.s_2
import vn.braronex.app.peep.api.dto.LineDTO
import vn.braronex.app.peep.api.dto.NonceDTO
import vn.braronex.app.peep.api.dto.ProviderDTO
import vn.braronex.app.peep.api.dto.TwitterDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.dto.YahooDTO

interface SocialLoginApi {
    fun loginWithTwitter(credential: TwitterDTO): s_2<UserResponse>
    fun registerWithTwitter(credential: TwitterDTO): s_2<UserResponse>
    /**
     * Yields a nonce for the given provider. The calls below take only their own provider's
     * credential type.
     */
    fun requestNonce(provider: ProviderDTO): s_2<NonceDTO>
    fun loginWithLine(credential: LineDTO): s_2<UserResponse>
    fun registerWithLine(credential: LineDTO): s_2<UserResponse>
    fun loginWithYahoo(credential: YahooDTO): s_2<UserResponse>
    /**
     * Linking uses the same credential type as logging in or registering with that provider, so
     * the type alone cannot tell these calls apart.
     */
    fun linkTwitter(credential: TwitterDTO): s_2<UserResponse>
    fun linkLine(credential: LineDTO): s_2<UserResponse>
    fun registerWithYahoo(credential: YahooDTO): s_2<UserResponse>
    fun linkYahoo(credential: YahooDTO): s_2<UserResponse>
}
