package app.choice.view

/** A list of choices whose items report their position when tapped. */
class ToggleAction(@JvmField val onItemClick: (Int) -> Unit)
