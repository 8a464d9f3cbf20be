package app.peep.mapper

/**
 * A marker value that stands for a state (for example "CONDITION_FALSE"), told apart from real
 * values by identity.
 */
class Sentinel(val symbol: String)
