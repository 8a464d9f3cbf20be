package app

import app.provider.DeviceFactory
import app.provider.FragmentServiceFactory
import app.provider.ServiceFactory
import app.provider.SystemServiceFactory
import app.remote.api.AccountApi
import app.remote.api.QuestApi
import app.remote.api.SessionApi
import app.remote.api.StoreApi
import app.remote.api.StoryApi

/**
 * Hands out the app's repositories, one instance of each, created on first use by the providers
 * of app.provider: the account repository (user, session and settings), the story API client, the
 * quest repository, the store and the session repositories. The callers name them in several ways;
 * each name returns the same instance.
 */
object AppContainer {

    private val appRepository = lazy(SystemServiceFactory.APP_REPOSITORY)
    private val storyApiClient = lazy(FragmentServiceFactory.STORY_API_CLIENT)
    private val questRepository = lazy(SystemServiceFactory.QUEST_REPOSITORY)
    private val contentPrefs = lazy(ServiceFactory.PREFS)
    private val startupPrefs = lazy(DeviceFactory.STARTUP_PREFS)

    // Account

    @get:JvmName("accountApiValue")
    val accountApi: AccountApi
        get() = appRepository.value as AccountApi

    fun accountApi(): AccountApi = accountApi

    fun getAccountApi(): AccountApi = accountApi

    fun provideAccountApi(): AccountApi = accountApi

    fun accountRepository(): AccountApi = accountApi

    fun prefs(): AccountApi = accountApi

    fun get(): AccountApi = accountApi

    val repository: AccountApi
        get() = accountApi

    fun userRepository(): AccountApi = accountApi

    @JvmStatic
    fun getUserRepository(): AccountApi = accountApi

    // Stories

    @get:JvmName("storyApiValue")
    val storyApi: StoryApi
        get() = storyApiClient.value as StoryApi

    fun storyApi(): StoryApi = storyApi

    fun getStoryApi(): StoryApi = storyApi

    fun provideStoryApi(): StoryApi = storyApi

    fun storyRepository(): StoryApi = storyApi

    fun repository(): StoryApi = storyApi

    /** The finish page's advertisements come from the story API. */
    fun adApi(): StoryApi = storyApi

    // Quests

    fun questApi(): QuestApi = questRepository.value as QuestApi

    fun questRepository(): QuestApi = questApi()

    // Store and session

    fun storeApi(): StoreApi = contentPrefs.value as StoreApi

    fun sessionApi(): SessionApi = startupPrefs.value as SessionApi
}
