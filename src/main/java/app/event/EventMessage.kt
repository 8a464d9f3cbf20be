package app.event

/**
 * One message on the shared event bus: [key] says what happened, [data] carries its payload (or
 * null). Subscribers receive both through Presenter.handleEvent(key, data).
 */
class EventMessage(@JvmField val key: Int, @JvmField val data: Any?)
