package app.remote.api

import io.reactivex.Single
import vn.braronex.app.peep.api.dto.ServiceUnavailableDTO

interface ServiceStatusApi {
    /**
     * Takes no arguments and yields a ServiceUnavailableDTO.
     */
    fun checkServiceStatus(): Single<ServiceUnavailableDTO>

    // The name the maintenance screen's retry callback calls
    fun checkMaintenance(): Single<ServiceUnavailableDTO> = checkServiceStatus()
}
