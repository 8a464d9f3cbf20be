/*
 * One request, answering a CodeInviteDTO once through an RxJava Single.
 */
package app.remote.api

import io.reactivex.Single
import vn.braronex.app.peep.api.dto.CodeInviteDTO

interface InviteApi {
    fun fetchInviteCode(): Single<CodeInviteDTO>
}
