/*
 * Wraps a movie-ad failure as one MovieErrorType and derives a numeric code and an English message
 * from it. The no-argument constructor leaves the type at OTHER_ERROR. The type can be reassigned
 * only from inside the module. errorCode is the enum ordinal, so it depends on the declaration
 * order of MovieErrorType.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class AdfurikunMovieError {

    var errorType = MovieErrorType.OTHER_ERROR
        /**
         * Code outside the module can read the type but cannot change it after construction.
         */
        internal set

    constructor()

    constructor(errorType: MovieErrorType) {
        this.errorType = errorType
    }

    /**
     * The ordinal gives the number: NO_AD is 0, LOADING is 2 and OTHER_ERROR is 8.
     */
    val errorCode: Int
        get() = errorType.ordinal

    val errorMessage: String
        get() {
            // Each MovieErrorType constant has its own branch and maps to a fixed lowercase
            // string.
            return when (errorType) {
                AdfurikunMovieError.MovieErrorType.NO_AD -> "no ad"
                AdfurikunMovieError.MovieErrorType.NO_NETWORK -> "no network"
                AdfurikunMovieError.MovieErrorType.LOADING -> "loading"
                AdfurikunMovieError.MovieErrorType.INVALID_APP_ID -> "invalid app id"
                AdfurikunMovieError.MovieErrorType.API_REQUEST_FAILURE -> "api request failure"
                AdfurikunMovieError.MovieErrorType.NO_SUPPORT_API_VERSION -> "not supported api version"
                AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_LOAD_FAILURE -> "player item load failure"
                AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE -> "player item play failure"
                AdfurikunMovieError.MovieErrorType.OTHER_ERROR -> "other error"
                else -> "unkonwn error"
            }
        }

    enum class BannerErrorType {
        NOT_NATIVE_ID,
        SETTING_EMPTY,
        BAD_REQUEST,
        ADAPI_ERR,
        CONNECT_ERR,
        UNKNOWN_ERR,
        AD_EMPTY,
        NOT_FOUND,
        NO_SUPPORT_API,
        NO_SUPPORT_TYPE,
        NO_ERROR,
    }

    /**
     * Reordering or inserting constants here changes the errorCode of every constant after that
     * point.
     */
    enum class MovieErrorType {
        // 需要なし
        NO_AD,
        // ネットワークなし
        NO_NETWORK,
        // 読み込み中
        LOADING,
        // 無効なアプリID
        INVALID_APP_ID,
        // APIリクエストに失敗
        API_REQUEST_FAILURE,
        // 未サポートのAPIバージョン
        NO_SUPPORT_API_VERSION,
        // プレイヤーアイテムのロードに失敗
        PLAYER_ITEM_LOAD_FAILURE,
        // プレイヤーアイテムの再生に失敗
        PLAYER_ITEM_PLAY_FAILURE,
        // その他のエラー
        OTHER_ERROR,
    }
}
