package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The parts of a loaded Five ad that are needed to show it: the worker that loaded it and the
 * Five SDK's FiveAdNative instance (used by reflection, e.g. through this package's FiveAdNative).
 */
class FiveParts(val lightAdWorker: LightAdWorker?, val fiveAdNative: Any?)
