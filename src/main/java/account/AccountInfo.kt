package account

/**
 * The SNS account linked to the user: its provider, its e-mail and its name there; empty strings
 * when none is linked.
 */
data class AccountInfo(
    val provider: String,
    val email: String,
    val snsName: String
) : java.io.Serializable {
    /** The provider: "line", "twitter" or "yahoojp". */
    val snsType: String
        get() = provider
}
