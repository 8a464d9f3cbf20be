package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Wraps the credentials under "login"; the nested value may be null.
 */
data class LoginDTO (
    @JsonName("login") val login: EmailAndPassDTO?
        )
