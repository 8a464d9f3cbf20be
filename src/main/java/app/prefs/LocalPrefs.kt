package app.prefs

import app.remote.api.InviteApi
import app.remote.api.ServiceStatusApi
import io.reactivex.Single
import vn.braronex.app.peep.api.dto.CodeInviteDTO
import vn.braronex.app.peep.api.dto.ServiceUnavailableDTO

/**
 * The user's invite code and the server's maintenance state. Every request sends the literal
 * "3.80.1" and "Token " followed by the stored access token.
 */
class LocalPrefs : BaseSession(), InviteApi, ServiceStatusApi {

    override fun fetchInviteCode(): Single<CodeInviteDTO> {
        return api().getInviteCode("3.80.1", "Token " + userSession().getToken())
    }

    override fun checkServiceStatus(): Single<ServiceUnavailableDTO> {
        return api().getMaintenanceInfo("3.80.1", "Token " + userSession().getToken())
    }
}
