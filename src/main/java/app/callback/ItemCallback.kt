/*
 * Receives a Reply together with its position in a list.
 */
package app.callback

import app.data.Reply

interface ItemCallback {
    fun onResult(pos: Int, data: Reply)
}
