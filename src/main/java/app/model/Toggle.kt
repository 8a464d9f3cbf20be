/*
 * A single Boolean flag, false by default, exposed to Java as a plain field.
 */
package app.model

class Toggle(
    @JvmField
    val enabled: Boolean = false
)
