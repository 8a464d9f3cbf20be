package app.remote.api

import lh.s_2
import vn.braronex.app.peep.api.dto.CodeInviteDTO

interface InviteApi {
    /**
     * Takes no arguments, so nothing from the caller selects the code.
     */
    fun fetchInviteCode(): s_2<CodeInviteDTO>
}
