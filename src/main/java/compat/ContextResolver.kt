package compat

import android.content.Context
import androidx.fragment.app.Fragment

/** The context of a fragment that is attached. */
object ContextResolver {
    @JvmStatic
    fun resolve(fragment: Fragment): Context = fragment.requireContext()
}
