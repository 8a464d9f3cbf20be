package app.remote.api

import lh.s_2
import vn.braronex.app.peep.api.dto.ServiceUnavailableDTO

interface ServiceStatusApi {
    /**
     * Takes no arguments and yields a ServiceUnavailableDTO.
     */
    fun checkServiceStatus(): s_2<ServiceUnavailableDTO>
}
