package homescreen

/**
 * Created with each top page presenter; it holds nothing the presenter reads.
 */
class LoadingController
