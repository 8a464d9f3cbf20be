package app.prefs

import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import common.AppContextHolder
import app.remote.api.AccountApi
import item.ReviewItem
import kotlin.reflect.KClass
import mapper.toReviewItem
import mapper.toUser
import app.model.PushSetting
import app.model.UserProfile
import story.AutoTapSpeed
import vn.braronex.app.peep.api.dto.BonusMapDetailDTO
import vn.braronex.app.peep.api.dto.BonusTypeDTO
import vn.braronex.app.peep.api.dto.CampaignCodeDTO
import vn.braronex.app.peep.api.dto.ChangeStarDTO
import vn.braronex.app.peep.api.dto.PushSettingDTO
import vn.braronex.app.peep.api.dto.PushSettingResponse
import vn.braronex.app.peep.api.dto.UserDTO
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.TwitterOauth
import vn.braronex.app.peep.local.LocalDB
import timber.log.Timber

// Account and preference accessors backed by the remote API, the local database
// and the stored preferences.
class AppRepository : BaseSession(), AccountApi {

  /**
   * Each remote call in this class sends the access token in the form "Token <accessToken>".
   */
  override fun fetchAccountSummary(starCount: Int): Single<UserProfile> =
    api.changeStarNumber("3.80.1", "Token ${settings.accessToken}", ChangeStarDTO(starCount))
      .map { it.toUser() }

  override fun setNeedSendEventTutorialStepComplete(value: Boolean) {
    // Stores the flag under "need_send_event_tutorial_step_complete", which has no reader in this
    // class.
    settings.prefs["need_send_event_tutorial_step_complete"] = value
  }

  override fun getReviewItems(id: Int?): Single<List<ReviewItem>> {
    val context = AppContextHolder.appContext
    val dao = LocalDB.getInstance(context).historyDao()
    val result: Single<List<ReviewItem>>
    // A null id selects every history row. Otherwise only the rows from getById are used, and each
    // one is mapped with toReviewItem.
    if (id != null) {
      result = dao.getById(id).map { list -> list.map { it.toReviewItem() } }
    } else {
      result = dao.getAll().map { list -> list.map { it.toReviewItem() } }
    }
    return result
  }

  override fun reportRewardVideoWatched(bonusType: String): Single<Pair<UserProfile, GetBonus>> =
    api.reportRewardVideoWatched("3.80.1", "Token ${settings.accessToken}", BonusTypeDTO(bonusType))
      .map { Pair(it.user.toUser(), it.bonus) }

  override fun activityCurrent(): Boolean {
    val prefs = settings.prefs
    val defaultValue: Boolean? = true
    // The stored value is read with the getter that matches the expected type.
    val type: KClass<*> = Boolean::class
    // type is fixed to Boolean, so only the getBoolean branch runs.
    val value: Boolean? = when (type) {
      String::class -> prefs.sharedPreferences.getString("need_show_comeback_modal", defaultValue as? String) as Boolean?
      Int::class -> prefs.sharedPreferences.getInt("need_show_comeback_modal", (defaultValue as? Int) ?: -1) as Boolean?
      Boolean::class -> prefs.sharedPreferences.getBoolean("need_show_comeback_modal", defaultValue ?: false)
      Float::class -> prefs.sharedPreferences.getFloat("need_show_comeback_modal", (defaultValue as? Float) ?: -1.0f) as Boolean?
      Long::class -> prefs.sharedPreferences.getLong("need_show_comeback_modal", (defaultValue as? Long) ?: -1L) as Boolean?
      else -> throw UnsupportedOperationException()
    }
    // A missing key reads as true.
    return value ?: true
  }

  override fun sendCampaignCode(code: String): Single<String> =
    api.sendCampaignCode("3.80.1", "Token ${settings.accessToken}", CampaignCodeDTO(code))
      .map { it.message }

  override fun getCurrentAccount(): UserProfile? {
    val settings = settings
    val prefs = settings.prefs
    val type: KClass<*> = String::class
    var user: UserProfile? = null
    // type is fixed to String, so only the getString branch runs. A missing key gives null, and
    // the method then returns null.
    val string: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("user_before_login", null)
      Int::class -> prefs.sharedPreferences.getInt("user_before_login", -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("user_before_login", false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("user_before_login", -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("user_before_login", -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    if (string != null) {
      // A stored value that is not valid JSON for UserDTO is logged and the method returns null
      // instead of throwing.
      try {
        val dto: UserDTO? = settings.gson.fromJson(string, UserDTO::class.java)
        // Gson returns null for empty input, which also leaves the result null.
        if (dto != null) {
          user = dto.toUser()
        }
      } catch (e: JsonSyntaxException) {
        e.printStackTrace()
      } catch (e: NullPointerException) {
        e.printStackTrace()
      }
    }
    return user
  }

  override fun getPushSetting(): Single<PushSettingResponse> =
    api.getPushSetting("3.80.1", "Token ${settings.accessToken}")
      .map { it.data }

  override fun getWalletInfo(): AutoTapSpeed {
    return try {
      val prefs = settings.prefs
      val defaultValue: String? = AutoTapSpeed.DEFAULT.name
      val type: KClass<*> = String::class
      val value: String? = when (type) {
        String::class -> prefs.sharedPreferences.getString("key_speed_normal_story", defaultValue)
        Int::class -> prefs.sharedPreferences.getInt("key_speed_normal_story", (defaultValue as? Int) ?: -1) as String?
        Boolean::class -> prefs.sharedPreferences.getBoolean("key_speed_normal_story", (defaultValue as? Boolean) ?: false) as String?
        Float::class -> prefs.sharedPreferences.getFloat("key_speed_normal_story", (defaultValue as? Float) ?: -1.0f) as String?
        Long::class -> prefs.sharedPreferences.getLong("key_speed_normal_story", (defaultValue as? Long) ?: -1L) as String?
        else -> throw UnsupportedOperationException()
      }
      // A stored name that is not an AutoTapSpeed constant makes valueOf throw
      // IllegalArgumentException. The catch below then returns DEFAULT instead of failing the
      // caller.
      AutoTapSpeed.valueOf(value ?: AutoTapSpeed.DEFAULT.name)
    } catch (e: IllegalArgumentException) {
      Timber.e(e)
      AutoTapSpeed.DEFAULT
    }
  }

  override fun fetchEmailStatus(): Single<Unit> {
    // The resetAccount result is returned unmapped.
    return api.resetAccount("3.80.1", "Token ${settings.accessToken}")
  }

  override fun doClickHomeNoticeMessage(id: String): Single<Any> =
    api.doClickHomeNoticeMessage("3.80.1", "Token ${settings.accessToken}", id)

  /**
   * Returns the string stored under "first_day_show_tooltip_in_book_shelf", or "" when it was
   * never written.
   */
  override fun getAuthCookie(): String {
    val prefs = settings.prefs
    val defaultValue: String? = ""
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("first_day_show_tooltip_in_book_shelf", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("first_day_show_tooltip_in_book_shelf", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("first_day_show_tooltip_in_book_shelf", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("first_day_show_tooltip_in_book_shelf", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("first_day_show_tooltip_in_book_shelf", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    return value ?: ""
  }

  override fun setSessionId(s: String) {
    // Stores the value under "device_token".
    settings.prefs["device_token"] = s
  }

  override fun linkTwitter(oauth: TwitterOauth, onSuccess: () -> Unit): Disposable {
    // onSuccess runs only when connectTwitter succeeds. Errors are only printed and never reach
    // the caller.
    val single = Single.fromCallable { oauth }.flatMap { twitter ->
      api.connectTwitter("3.80.1", "Token ${settings.accessToken}", twitter)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    val observer = single.subscribe({ onSuccess() }, { it.printStackTrace() })
    // The returned object is the same observer passed to single.c, so the caller holds that
    // subscriber.
    return observer
  }

  override fun saveBonusMapDetail(bonus: BonusMapDetailDTO) {
    // Stored as Gson JSON, so reading it back needs a type with the same field layout as
    // BonusMapDetailDTO.
    settings.prefs["bonus"] = settings.gson.toJson(bonus)
  }

  /**
   * Pairs with setLast_seen_time, which writes the same "time_open_book_shelf" key.
   */
  override fun getLast_seen_time(): Long {
    val prefs = settings.prefs
    val defaultValue: Long? = 0L
    val type: KClass<*> = Long::class
    // Only the getLong branch runs. A missing key gives 0.
    val value: Long? = when (type) {
      String::class -> prefs.sharedPreferences.getString("time_open_book_shelf", defaultValue as? String) as Long?
      Int::class -> prefs.sharedPreferences.getInt("time_open_book_shelf", (defaultValue as? Int) ?: -1) as Long?
      Boolean::class -> prefs.sharedPreferences.getBoolean("time_open_book_shelf", (defaultValue as? Boolean) ?: false) as Long?
      Float::class -> prefs.sharedPreferences.getFloat("time_open_book_shelf", (defaultValue as? Float) ?: -1.0f) as Long?
      Long::class -> prefs.sharedPreferences.getLong("time_open_book_shelf", defaultValue ?: -1L)
      else -> throw UnsupportedOperationException()
    }
    return value ?: 0L
  }

  override fun setPurchaseResult(result: PushSetting) {
    // The four fields are copied in order, first to fourth, and then stored as a JSON string under
    // "push_setting".
    val dto = PushSettingDTO(result.first, result.second, result.third, result.fourth)
    settings.prefs["push_setting"] = settings.gson.toJson(dto)
  }

  /**
   * Returns the string stored under "current_date_star_out", or "" when absent.
   */
  override fun getDeviceToken(): String {
    val prefs = settings.prefs
    val defaultValue: String? = ""
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("current_date_star_out", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("current_date_star_out", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("current_date_star_out", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("current_date_star_out", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("current_date_star_out", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    return value ?: ""
  }

  override fun resetFlags() {
    // Always writes true, whatever the previous value was.
    settings.prefs["requested_permission_write"] = true
  }

  override fun isWelcomeShown(): Boolean {
    val prefs = settings.prefs
    val defaultValue: String? = "normal"
    val type: KClass<*> = String::class
    val value: String? = when (type) {
      String::class -> prefs.sharedPreferences.getString("key_new_user_recommend_display", defaultValue)
      Int::class -> prefs.sharedPreferences.getInt("key_new_user_recommend_display", (defaultValue as? Int) ?: -1) as String?
      Boolean::class -> prefs.sharedPreferences.getBoolean("key_new_user_recommend_display", (defaultValue as? Boolean) ?: false) as String?
      Float::class -> prefs.sharedPreferences.getFloat("key_new_user_recommend_display", (defaultValue as? Float) ?: -1.0f) as String?
      Long::class -> prefs.sharedPreferences.getLong("key_new_user_recommend_display", (defaultValue as? Long) ?: -1L) as String?
      else -> throw UnsupportedOperationException()
    }
    // Only the exact string "list" gives true. A missing key reads as "normal" and gives false.
    return (value ?: "normal") == "list"
  }

  override fun setNotifySound(go: Boolean) {
    // Stores the flag under "device_token_uploaded".
    settings.prefs["device_token_uploaded"] = go
  }

  override fun getPremiumStatus() = settings.premiumStatus

  override fun isReviewed(): Boolean {
    // True only when refreshToken is neither null nor empty.
    return settings.refreshToken.isNullOrEmpty().not()
  }

  override fun setLast_seen_time(data: Long) {
    settings.prefs["time_open_book_shelf"] = data
  }

  override fun isRatingPrompted(): Boolean {
    val prefs = settings.prefs
    val defaultValue: Boolean? = true
    val type: KClass<*> = Boolean::class
    // Only the getBoolean branch runs. A missing "is_open_setting_novel" key reads as true.
    val value: Boolean? = when (type) {
      String::class -> prefs.sharedPreferences.getString("is_open_setting_novel", defaultValue as? String) as Boolean?
      Int::class -> prefs.sharedPreferences.getInt("is_open_setting_novel", (defaultValue as? Int) ?: -1) as Boolean?
      Boolean::class -> prefs.sharedPreferences.getBoolean("is_open_setting_novel", defaultValue ?: false)
      Float::class -> prefs.sharedPreferences.getFloat("is_open_setting_novel", (defaultValue as? Float) ?: -1.0f) as Boolean?
      Long::class -> prefs.sharedPreferences.getLong("is_open_setting_novel", (defaultValue as? Long) ?: -1L) as Boolean?
      else -> throw UnsupportedOperationException()
    }
    return value ?: true
  }
}
