package app.model

/**
 * The comeback login-bonus state of the user: logins in a row and when the last bonus was given.
 */
data class ComebackLoginBonus(
    val continuousLogins: Int,
    val lastLoginBonusAt: String
) : java.io.Serializable
