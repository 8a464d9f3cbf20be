package app.node

import app.state.ViewState

/**
 * A view known to the bridge, by id, with its bridge state.
 */
class ViewNode(@JvmField val viewId: String, @JvmField val state: ViewState)
