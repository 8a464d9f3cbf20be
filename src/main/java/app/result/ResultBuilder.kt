package app.result

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.HttpException
import vn.braronex.app.peep.api.dto.ErrorDTO
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Observer of one request, filled with callbacks before it is subscribed (the `result { }`
 * blocks configure it). A success goes to [onSuccess]. A failure is turned into a code and a
 * message: the HTTP status with the server's error_message, 204 for an empty answer (no content),
 * 408 for a timeout, 1 for no connection, 0 for anything else; the code goes to [onErrorCode],
 * then code and message to [onError]. [onComplete] runs last in both cases. Unset callbacks are
 * skipped. Being a Disposable, it cancels the request when disposed.
 */
class ResultBuilder<T : Any> : DisposableSingleObserver<T>() {

    @JvmField
    var onSuccess: ((T) -> @JvmWildcard Any?)? = null

    @JvmField
    var onError: ((Int, String) -> @JvmWildcard Any?)? = null

    @JvmField
    var onErrorCode: ((Int) -> @JvmWildcard Any?)? = null

    @JvmField
    var onComplete: (() -> @JvmWildcard Any?)? = null

    override fun onSuccess(value: T) {
        onSuccess?.invoke(value)
        onComplete?.invoke()
    }

    override fun onError(e: Throwable) {
        val code = when (e) {
            is HttpException -> e.code()
            is NoSuchElementException -> 204
            is SocketTimeoutException -> 408
            is IOException -> 1
            else -> 0
        }
        val message = if (e is HttpException) {
            val body = e.response()?.errorBody()?.string()
            val error = try {
                Gson().fromJson(body, ErrorDTO::class.java)
            } catch (parseError: JsonParseException) {
                null
            }
            error?.errorMessage ?: e.message()
        } else {
            e.message ?: ""
        }
        onErrorCode?.invoke(code)
        onError?.invoke(code, message)
        onComplete?.invoke()
    }
}
