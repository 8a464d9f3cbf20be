package app.util

import android.view.View

/**
 * A click listener written as an object expression (`object : ClickListener { ... }`).
 */
interface ClickListener : View.OnClickListener
