package app.model

/**
 * Answer to signing in on this device (PUT android/registrations): the account's user, and
 * whether the account was newly registered rather than logged in to.
 */
class ApiSettingsResult(
    @JvmField val user: UserProfile?,
    @JvmField val registerStatus: RegisterStatus?
) {
    class RegisterStatus(@JvmField val isRegister: Boolean)
}
