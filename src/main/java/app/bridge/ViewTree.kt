package app.bridge

import app.node.ViewNode

/**
 * The views known to the bridge. The view hierarchy tasks send their payload to the nodes whose ids
 * they were given.
 */
class ViewTree {
    val allNodes: MutableList<ViewNode> = ArrayList()

    companion object {
        @JvmField
        var instance: ViewTree? = null
    }
}
