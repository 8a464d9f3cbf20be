/*
 * Declares the client side of the app's HTTP API as a Retrofit interface: Retrofit builds an
 * implementation at runtime, and each method becomes one request whose verb, path, headers, query,
 * path segments and body come from its annotations and arguments. Almost every method sends the
 * app version in the X-Peep-aOS-Version header and the caller's credential in Authorization. The
 * exceptions are refreshToken and updateSubscription, which send no Authorization, and
 * downloadFile, which sends neither header. Most methods return an RxJava Single, so nothing is
 * sent until subscription, and each subscription issues the request again. Relative paths resolve
 * under the base URL, paths starting with a slash resolve from the host root, and absolute URLs or
 * @Url arguments override the base entirely. The interface holds no state, so any ordering between
 * calls lives with the callers.
 */
package vn.braronex.app.peep.api

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import vn.braronex.app.peep.api.dto.AdvertisementDTO
import vn.braronex.app.peep.api.dto.AdvertisementIdDTO
import vn.braronex.app.peep.api.dto.AfterReadingComponentDTO
import vn.braronex.app.peep.api.dto.AllStoriesByGenreDTO
import vn.braronex.app.peep.api.dto.AuthorDTO
import vn.braronex.app.peep.api.dto.BannerReadStoryDTO
import vn.braronex.app.peep.api.dto.BlockUserRequestDTO
import vn.braronex.app.peep.api.dto.BlockUserResponseDTO
import vn.braronex.app.peep.api.dto.BodyDTO
import vn.braronex.app.peep.api.dto.BodyIntDTO
import vn.braronex.app.peep.api.dto.BonusHistoryListDTO
import vn.braronex.app.peep.api.dto.BonusMapDTO
import vn.braronex.app.peep.api.dto.BonusTypeDTO
import vn.braronex.app.peep.api.dto.BonusUserResponseDTO
import vn.braronex.app.peep.api.dto.BookshelfTicketsDTO
import vn.braronex.app.peep.api.dto.BranchChapterPreloadDTO
import vn.braronex.app.peep.api.dto.BranchHistoriesDTO
import vn.braronex.app.peep.api.dto.BranchMarkerDTO
import vn.braronex.app.peep.api.dto.BranchReadingChapterDTO
import vn.braronex.app.peep.api.dto.BranchReadingChapterDetailDTO
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDetailDTO
import vn.braronex.app.peep.api.dto.BuyBulkResponseDTO
import vn.braronex.app.peep.api.dto.BulkDTO
import vn.braronex.app.peep.api.dto.CM0YenStatusResponseDTO
import vn.braronex.app.peep.api.dto.CampaignCodeDTO
import vn.braronex.app.peep.api.dto.CampaignMessageDTO
import vn.braronex.app.peep.api.dto.CarouselDTO
import vn.braronex.app.peep.api.dto.CashBackCampaignDTO
import vn.braronex.app.peep.api.dto.ChangeRentalTicketDTO
import vn.braronex.app.peep.api.dto.ChangeStarDTO
import vn.braronex.app.peep.api.dto.ChapterBaseContentDTO
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import vn.braronex.app.peep.api.dto.ChapterIdsDTO
import vn.braronex.app.peep.api.dto.ChapterListDTO
import vn.braronex.app.peep.api.dto.ChapterPreloadDTO
import vn.braronex.app.peep.api.dto.ChapterUserRelatedDTO
import vn.braronex.app.peep.api.dto.ChaptersListDraftDTO
import vn.braronex.app.peep.api.dto.CharactersInStoryDTO
import vn.braronex.app.peep.api.dto.ChoiceChapterDTO
import vn.braronex.app.peep.api.dto.ChoiceRequestDTO
import vn.braronex.app.peep.api.dto.ChoiceStoryDTO
import vn.braronex.app.peep.api.dto.CodeInviteDTO
import vn.braronex.app.peep.api.dto.ComebackRecommendDTO
import vn.braronex.app.peep.api.dto.CommentRequestDTO
import vn.braronex.app.peep.api.dto.CommentResponseDTO
import vn.braronex.app.peep.api.dto.CommercialStoriesDTO
import vn.braronex.app.peep.api.dto.ContinueReadingModalDTO
import vn.braronex.app.peep.api.dto.CoverStoriesDTO
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.DefferedDTO
import vn.braronex.app.peep.api.dto.DefferedResponseDTO
import vn.braronex.app.peep.api.dto.EmailDTO
import vn.braronex.app.peep.api.dto.FavoriteStoriesNotificationDTO
import vn.braronex.app.peep.api.dto.ForceUpdateDTO
import vn.braronex.app.peep.api.dto.GetAllBonusDTO
import vn.braronex.app.peep.api.dto.GroupGachaStoryDTO
import vn.braronex.app.peep.api.dto.GroupListVariableDTO
import vn.braronex.app.peep.api.dto.GroupListVariableMasterDTO
import vn.braronex.app.peep.api.dto.HistoryPurchaseResponseDTO
import vn.braronex.app.peep.api.dto.HomeBannerDTO
import vn.braronex.app.peep.api.dto.HomeDTO
import vn.braronex.app.peep.api.dto.HomeNoticeMessageDTO
import vn.braronex.app.peep.api.dto.HomeUserDTO
import vn.braronex.app.peep.api.dto.ImageDTO
import vn.braronex.app.peep.api.dto.InitialBonusDTO
import vn.braronex.app.peep.api.dto.InputInvitationCodeDTO
import vn.braronex.app.peep.api.dto.InstagramSharingImageDTO
import vn.braronex.app.peep.api.dto.LikeDTO
import vn.braronex.app.peep.api.dto.LineDTO
import vn.braronex.app.peep.api.dto.ListCommentDTO
import vn.braronex.app.peep.api.dto.ListNotificationPeepDTO
import vn.braronex.app.peep.api.dto.LoginDTO
import vn.braronex.app.peep.api.dto.LoginResponseDTO
import vn.braronex.app.peep.api.dto.MarkerDTO
import vn.braronex.app.peep.api.dto.MemoDTO
import vn.braronex.app.peep.api.dto.MyListRecommendDTO
import vn.braronex.app.peep.api.dto.NewUserRecommendDTO
import vn.braronex.app.peep.api.dto.NextSoundDTO
import vn.braronex.app.peep.api.dto.NonceDTO
import vn.braronex.app.peep.api.dto.PlayStoreStatusDTO
import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse
import vn.braronex.app.peep.api.dto.ProviderDTO
import vn.braronex.app.peep.api.dto.PurchaseHistoriesCommonResponseDTO
import vn.braronex.app.peep.api.dto.PushSettingResponse
import vn.braronex.app.peep.api.dto.PutChoiceNovelResponseDTO
import vn.braronex.app.peep.api.dto.PutChoiceResponseDTO
import vn.braronex.app.peep.api.dto.QuestUserDTO
import vn.braronex.app.peep.api.dto.ReachedEndingMessageDTO
import vn.braronex.app.peep.api.dto.ReadMethodsAndCurrencyDTO
import vn.braronex.app.peep.api.dto.ReadingBalloonDTO
import vn.braronex.app.peep.api.dto.ReadingChapterDTO
import vn.braronex.app.peep.api.dto.ReadingChapterDetailDTO
import vn.braronex.app.peep.api.dto.ReadingChapterNovelDTO
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDTO
import vn.braronex.app.peep.api.dto.ReadingNovelChapterDetailDTO
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.braronex.app.peep.api.dto.RefreshTokenDTO
import vn.braronex.app.peep.api.dto.RelateStoryDTO
import vn.braronex.app.peep.api.dto.RentedByDTO
import vn.braronex.app.peep.api.dto.RestoreCountDTO
import vn.braronex.app.peep.api.dto.RestoreStatusDTO
import vn.braronex.app.peep.api.dto.SaveDataDTO
import vn.braronex.app.peep.api.dto.ServiceUnavailableDTO
import vn.braronex.app.peep.api.dto.StoreProductsResponse
import vn.braronex.app.peep.api.dto.StoryCollectionDTO
import vn.braronex.app.peep.api.dto.StoryCollectionsResponseDTO
import vn.braronex.app.peep.api.dto.StoryDTO
import vn.braronex.app.peep.api.dto.StoryIdDTO
import vn.braronex.app.peep.api.dto.StoryRelatedTagResponseDTO
import vn.braronex.app.peep.api.dto.SubMenusResponse
import vn.braronex.app.peep.api.dto.SubscriptionHistoryListDTO
import vn.braronex.app.peep.api.dto.SuggestSearchDTO
import vn.braronex.app.peep.api.dto.TutorialStoryDTO
import vn.braronex.app.peep.api.dto.TwitterDTO
import vn.braronex.app.peep.api.dto.TwitterShareContentDTO
import vn.braronex.app.peep.api.dto.UpdateDeviceTokenDTO
import vn.braronex.app.peep.api.dto.UserDTO
import vn.braronex.app.peep.api.dto.UserResponse
import vn.braronex.app.peep.api.dto.VideoAdCountDTO
import vn.braronex.app.peep.api.dto.WDayStoriesDTO
import vn.braronex.app.peep.api.dto.YahooDTO

interface ApiEndPoint {
    @POST("android/registrations")
    fun createUser(
        @Header("X-Peep-aOS-Version")
        versionApp: String
    ): Single<UserResponse>

    /**
     * Single<Unit> discards the response body. The Single succeeds with Unit on any 2xx status; a
     * non-2xx status ends it with an HttpException instead.
     */
    @POST("user/accounts/registrations")
    fun createAccount(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: CreateAccountDTO
    ): Single<Unit>

    /**
     * The twitter, line and yahoojp registrations share one shape. They differ only in the last
     * path segment and the credential DTO that the registered converter serialises. Unlike
     * createAccount, they parse the reply into a UserResponse.
     */
    @POST("user/accounts/registrations/twitter")
    fun registerAccountWithTwitter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: TwitterDTO
    ): Single<UserResponse>

    @POST("user/accounts/registrations/line")
    fun registerAccountWithLine(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: LineDTO
    ): Single<UserResponse>

    @POST("user/accounts/registrations/yahoojp")
    fun registerAccountWithYahoo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: YahooDTO
    ): Single<UserResponse>

    /**
     * Same path and body type as createAccount, but sent as PUT, and it parses the reply into a
     * UserResponse instead of discarding it. Only the HTTP verb separates this from account
     * creation on the same URL.
     */
    @PUT("user/accounts/registrations")
    fun switchAccount(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: CreateAccountDTO
    ): Single<UserResponse>

    @PUT("user/accounts/registrations/twitter")
    fun switchAccountWithTwitter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: TwitterDTO
    ): Single<UserResponse>

    @PUT("user/accounts/registrations/line")
    fun switchAccountWithLine(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: LineDTO
    ): Single<UserResponse>

    @PUT("user/accounts/registrations/yahoojp")
    fun switchAccountWithYahoo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: YahooDTO
    ): Single<UserResponse>

    /**
     * The email form of model change lives under user/accounts/registrations/model_change. The
     * three provider forms that follow use user/accounts/model_changes/{provider} instead. The two
     * families differ in both prefix and spelling, so one cannot be derived from the other by
     * swapping the last segment.
     */
    @PUT("user/accounts/registrations/model_change")
    fun changeDevice(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: CreateAccountDTO
    ): Single<UserResponse>

    @PUT("user/accounts/model_changes/twitter")
    fun changeDeviceWithTwitter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: TwitterDTO
    ): Single<UserResponse>

    @PUT("user/accounts/model_changes/line")
    fun changeDeviceWithLine(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: LineDTO
    ): Single<UserResponse>

    @PUT("user/accounts/model_changes/yahoojp")
    fun changeDeviceWithYahoo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: YahooDTO
    ): Single<UserResponse>

    @POST("me/login_bonus")
    fun login(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<UserDTO>

    @GET("me")
    fun getCurrentUser(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<UserResponse>

    /**
     * Unlike the other calls, this one has no Authorization header and returns a plain retrofit2
     * Call. It can therefore be run with execute() on the calling thread or with enqueue(). The
     * same PUT sessions endpoint with the same body is also declared as updateSubscription, which
     * returns Single instead.
     */
    @PUT("sessions")
    fun refreshToken(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Body
        body: RefreshTokenDTO
    ): Call<UserResponse>

    /**
     * PUT to the same android/registrations path that createUser POSTs to. This call sends a
     * LoginDTO and parses a LoginResponseDTO, a different type from createUser's reply.
     */
    @PUT("android/registrations")
    fun updateUser(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: LoginDTO
    ): Single<LoginResponseDTO>

    /**
     * DELETE with no body. The reply body is discarded as Unit, so success shows only as a 2xx
     * status.
     */
    @DELETE("android/reset")
    fun resetAccount(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<Unit>

    @PUT("me/emails")
    fun changeEmail(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: EmailDTO
    ): Single<Unit>

    @POST("me/comeback_login_bonus")
    fun loginComeback(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<UserDTO>

    @GET("home/banner")
    fun getBanner(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<HomeBannerDTO>

    /**
     * page is a String here and is placed in the query as given. Other paged calls take an Int,
     * which Retrofit converts to its decimal text, so both produce the same page=N parameter.
     */
    @GET("video_reward_rentable_stories")
    fun getCommercialListStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("page")
        page: String
    ): Single<CommercialStoriesDTO>

    /**
     * The recommend, series and author after_readings calls share one shape and all parse into
     * StoryCollectionDTO. Only the last path segment differs.
     */
    @GET("stories/{story_id}/after_readings/recommend_stories")
    fun getRecommendStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<StoryCollectionDTO>

    @GET("stories/{story_id}/after_readings/series_stories")
    fun getSeriesStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<StoryCollectionDTO>

    @GET("stories/{story_id}/after_readings/author_stories")
    fun getAuthorStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<StoryCollectionDTO>

    /**
     * Unlike the three list calls above, components parses into AfterReadingComponentDTO.
     * getBranchComponentStory parses the same type from a uuid-keyed cover path.
     */
    @GET("stories/{story_id}/after_readings/components")
    fun getComponentStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<AfterReadingComponentDTO>

    @GET("popular_favorite_stories")
    fun getRecommendMyListStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<MyListRecommendDTO>

    /**
     * A POST under me/video_ad_histories whose body names the chapter. The reply is a
     * ReadingChapterDTO, the same type returned by buyChapter and the chapters/{id}/rent calls.
     */
    @POST("me/video_ad_histories/rent_chapters")
    fun getChapterRental(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ChapterIdDTO
    ): Single<ReadingChapterDTO>

    @GET
    fun getAllStoriesByGenre(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Url
        url: String,
        @Query("page")
        page: Int
    ): Single<AllStoriesByGenreDTO>

    /**
     * page is nullable: a null page leaves the parameter out entirely, while order is always sent.
     * For example, chapterId 12, page null and order o produce GET
     * me/chapters/12/comments?order=o.
     */
    @GET("me/chapters/{chapterId}/comments")
    fun getComments(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Query("page")
        page: Int?,
        @Query("order")
        order: String
    ): Single<ListCommentDTO>

    /**
     * Same paging rules as getComments, but over the me/comments list, which has no chapter
     * segment.
     */
    @GET("me/comments")
    fun getMyComments(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("page")
        page: Int?,
        @Query("order")
        order: String
    ): Single<ListCommentDTO>

    /**
     * Posts a CommentRequestDTO to the chapter's comment list. The result is declared Single<Any>,
     * so the declared type gives callers no fields to read from the reply.
     */
    @POST("me/chapters/{chapterId}/comments")
    fun feedback(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Body
        body: CommentRequestDTO
    ): Single<Any>

    @DELETE("me/chapters/{chapterId}/comments/{Id}")
    fun deleteComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Path("Id")
        commentId: Int?
    ): Single<CommentResponseDTO>

    /**
     * PUT adds the like, and deleteLikeComment sends DELETE to the same path to remove it; both
     * parse CommentResponseDTO. The same non-null requirement on commentId applies to both.
     */
    @PUT("me/chapters/{chapterId}/comments/{commentId}/like")
    fun likeComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Path("commentId")
        commentId: Int?
    ): Single<CommentResponseDTO>

    @PUT("me/chapters/{chapterId}/comments/{commentId}/report")
    fun reportComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Path("commentId")
        commentId: Int?
    ): Single<CommentResponseDTO>

    /**
     * Deletes by comment id alone, with no chapter segment in the path. Unlike deleteComment, it
     * returns an untyped Single<Any>, and commentId again must not be null.
     */
    @DELETE("me/comments/{Id}")
    fun deleteMyComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("Id")
        commentId: Int?
    ): Single<Any>

    @DELETE("me/chapters/{chapterId}/comments/{commentId}/like")
    fun deleteLikeComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Path("commentId")
        commentId: Int?
    ): Single<CommentResponseDTO>

    /**
     * Posts a BlockUserRequestDTO to me/blocked_users and parses the reply into
     * BlockUserResponseDTO. Nothing in the path refers to a comment or chapter.
     */
    @POST("me/blocked_users")
    fun blockComment(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: BlockUserRequestDTO
    ): Single<BlockUserResponseDTO>

    /**
     * Deletes one story's entry from me/read_histories. It yields a StoryCollectionDTO, the same
     * type getHistoryStories reads from that list.
     */
    @DELETE("me/read_histories/{storyId}")
    fun removeHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<StoryCollectionDTO>

    @POST("me/code_campaigns")
    fun sendCampaignCode(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: CampaignCodeDTO
    ): Single<CampaignMessageDTO>

    @GET("me/common_purchase_histories")
    fun getCommonPurchasingHistories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<PurchaseHistoriesCommonResponseDTO>

    /**
     * The annotation holds an absolute URL, so this request goes to that host whatever base URL
     * the Retrofit instance has, and the version and Authorization headers go there too. type and
     * genre are non-null Strings, so both query parameters are always sent.
     */
    @GET("https://cdn-api.service.example/api/stories/ranking")
    fun getStoriesRanking(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("type")
        type: String,
        @Query("genre")
        genre: String
    ): Single<SubMenusResponse>

    @GET
    fun getStoriesByGenre(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Url
        url: String,
        @Query("page")
        page: String
    ): Single<StoryCollectionsResponseDTO>

    /**
     * Both queries are nullable, and a null value drops its parameter. With genreId and page both
     * null, the request is a bare GET genre_stories.
     */
    @GET("genre_stories")
    fun getStoriesListByGenre(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("genre_id")
        genreId: Int?,
        @Query("page")
        page: Int?
    ): Single<StoryCollectionsResponseDTO>

    @GET("stories/{story_id}/characters")
    fun getStoryCharacters(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<CharactersInStoryDTO>

    /**
     * Parses the chapter's read_methods into ReadMethodsAndCurrencyDTO. getBranchReadMethods
     * returns the same type for a choice chapter keyed by uuid.
     */
    @GET("chapters/{chapterId}/read_methods")
    fun getReadMethods(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int
    ): Single<ReadMethodsAndCurrencyDTO>

    @GET("me/read_histories")
    fun getHistoryStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<StoryCollectionDTO>

    /**
     * Two overloads share the name getStoryInfo and the stories/{...} path. This one fills the
     * segment from an Int and the next from a String, and Kotlin picks by the argument type. This
     * overload also gives versionApp a fixed default, so Kotlin callers can skip it by naming
     * token and storyId; the String overload has no default.
     */
    @GET("stories/{story_id}")
    fun getStoryInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String = "3.80.1",
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<CarouselDTO>

    @GET("stories/{story_uuid}")
    fun getStoryInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyId: String
    ): Single<CarouselDTO>

    /**
     * PUT with a FavoriteStoriesNotificationDTO body. removeFavoriteStories sends DELETE to the
     * same path with no body, while hideStory posts to a separate unfavorite path.
     */
    @PUT("stories/{story_id}/favorite")
    fun addFavoriteStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int,
        @Body
        body: FavoriteStoriesNotificationDTO
    ): Single<StoryDTO>

    /**
     * Reads a chapter by numeric id into ReadingChapterDetailDTO. getDraftDetailChapter and
     * shareReward parse their replies into the same type.
     */
    @GET("chapters/{chapter_id}")
    fun getChapterReading(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ReadingChapterDetailDTO>

    @POST("chapters/{chapter_id}/purchase")
    fun buyChapter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ReadingChapterDTO>

    /**
     * The argument named storyId fills the {chapterId} segment, so callers pass the chapter id
     * there; balloonId fills {balloonId}. For example, storyId 5 and balloonId 9 give POST
     * chapters/5/balloons/9/collectable_image/collect.
     */
    @POST("chapters/{chapterId}/balloons/{balloonId}/collectable_image/collect")
    fun collectImage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        storyId: Int,
        @Path("balloonId")
        balloonId: Int
    ): Single<Any>

    /**
     * POST creates the score, and changeScore PUTs to the same path with the same BodyIntDTO. Both
     * take chapterId as a String, whereas updateLikeScore fills its chapter segment from an Int.
     */
    @POST("chapters/{chapter_id}/score")
    fun score(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: String,
        @Body
        body: BodyIntDTO
    ): Single<Any>

    @POST("chapters/{chapterId}/like_score")
    fun updateLikeScore(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Body
        body: LikeDTO
    ): Single<Any>

    @PUT("chapters/{chapter_id}/score")
    fun changeScore(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: String,
        @Body
        body: BodyIntDTO
    ): Single<Any>

    /**
     * The after_readings and plain wait_free_status reads both parse into RestoreStatusDTO.
     * togglePushRestore returns the same type, so its reply can replace the status a caller
     * already holds.
     */
    @GET("stories/{storyId}/after_readings/wait_free_status")
    fun getAfterReadingRestoreStatus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<RestoreStatusDTO>

    @GET("stories/{storyId}/wait_free_status")
    fun getRestoreStatus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<RestoreStatusDTO>

    @PUT("stories/{storyId}/wait_free_status/push_available")
    fun togglePushRestore(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<RestoreStatusDTO>

    @GET("me/wait_free_available_count")
    fun getRestoreCount(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<RestoreCountDTO>

    @GET("chapters/{chapter_id}/illust_novel")
    fun getChapterNovel(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ReadingNovelChapterDetailDTO>

    /**
     * Rentals come in three parallel families. chapters/{id}/rent returns ReadingChapterDTO,
     * chapters/{id}/illust_novel/rent returns ReadingNovelChapterDTO, and
     * illust_novel_game/chapters/{uuid}/rent returns BranchReadingNovelChapterDTO. Only the
     * by_ticket forms send a RentedByDTO body; by_wait_free and by_cmzero send an empty body.
     */
    @POST("chapters/{chapterId}/rent/by_ticket")
    fun rentalByTicket(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Body
        body: RentedByDTO
    ): Single<ReadingChapterDTO>

    @POST("chapters/{chapterId}/rent/by_wait_free")
    fun rentalByWaitFree(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int
    ): Single<ReadingChapterDTO>

    @POST("chapters/{chapterId}/illust_novel/rent/by_ticket")
    fun rentalNovelChapterByTicket(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int,
        @Body
        body: RentedByDTO
    ): Single<ReadingNovelChapterDTO>

    @POST("chapters/{chapterId}/illust_novel/rent/by_wait_free")
    fun rentalNovelChapterByWaitFree(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int
    ): Single<ReadingNovelChapterDTO>

    @POST("chapters/{chapter_id}/illust_novel/rent/by_cmzero")
    fun rentalNovelChapterByCmZero(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ReadingNovelChapterDTO>

    /**
     * Numeric-id counterpart of getBranchChapterPreloadItem, which takes a uuid and parses
     * BranchChapterPreloadDTO.
     */
    @GET("chapters/{chapter_id}/preload_items")
    fun getChapterPreloadItem(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ChapterPreloadDTO>

    /**
     * Sits under chapters like the numeric-id calls, but takes a String uuid bound through the
     * chapter_uuid placeholder.
     */
    @GET("chapters/{chapter_uuid}/after_readings/base_contents")
    fun getChapterBaseContent(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String
    ): Single<ChapterBaseContentDTO>

    /**
     * The two POSTs that follow report a click and a display for the same chapter, each with an
     * AdvertisementIdDTO body and an untyped reply.
     */
    @GET("chapters/{chapter_id}/after_readings/advertisement")
    fun getAdvertisement(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<AdvertisementDTO>

    /**
     * PUTs a StoryIdDTO to me/continue_reading_modal_history and discards the reply as Unit.
     * getContinueReadingModal reads the modal content from a separate path.
     */
    @PUT("me/continue_reading_modal_history")
    fun putContinueReading(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: StoryIdDTO
    ): Single<Unit>

    @POST("chapters/{chapter_id}/after_readings/advertisement/click")
    fun sendAdvertisingIdAfterClickDeepLink(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int,
        @Body
        body: AdvertisementIdDTO
    ): Single<Any>

    @POST("chapters/{chapter_id}/after_readings/advertisement/display")
    fun sendAdvertisingIdAfterDisplay(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int,
        @Body
        body: AdvertisementIdDTO
    ): Single<Any>

    /**
     * getChapters and getChaptersLimited hit the same path. Passing a null limit to
     * getChaptersLimited omits the parameter and sends exactly what getChapters sends. For
     * example, storyId 7 and limit 3 give GET stories/7/chapters?limit=3.
     */
    @GET("stories/{storyId}/chapters")
    fun getChapters(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<ChapterListDTO>

    @GET("stories/{storyId}/chapters")
    fun getChaptersLimited(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int,
        @Query("limit")
        limit: Int?
    ): Single<ChapterListDTO>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL; paths without the slash append to it. A null storyId omits story_id from the
     * query.
     */
    @GET("/api/draft/chapters")
    fun getChaptersDraftByStoryID(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("story_id")
        storyId: Int?
    ): Single<ChaptersListDraftDTO>

    /**
     * Same host-root resolution as the draft list above. The reply parses into the
     * ReadingChapterDetailDTO used for published chapters.
     */
    @GET("/api/draft/chapters/{chapter_id}")
    fun getDraftDetailChapter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int
    ): Single<ReadingChapterDetailDTO>

    @GET("stories/new_user_modal")
    fun getNewUserRecommend(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<NewUserRecommendDTO>

    @GET("me/continue_reading_modal_info")
    fun getContinueReadingModal(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<ContinueReadingModalDTO>

    /**
     * The home_type query is fixed inside the annotation, so the comic and novel variants differ
     * only in that literal. Both start with a slash and resolve from the host root.
     */
    @GET("/api/home/user_related_infos?home_type=comic")
    fun getMangaHomeUserInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<HomeUserDTO>

    @GET("/api/home/user_related_infos?home_type=novel")
    fun getNovelHomeUserInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<HomeUserDTO>

    @GET("notification_messages")
    fun getHomeNoticeMessage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<HomeNoticeMessageDTO>

    /**
     * The click and close calls post with no body, so the message is identified only by the String
     * id in the path.
     */
    @POST("notification_messages/{messageId}/click")
    fun doClickHomeNoticeMessage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("messageId")
        messageId: String
    ): Single<Any>

    @POST("notification_messages/{messageId}/close")
    fun doCloseHomeNoticeMessage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("messageId")
        messageId: String
    ): Single<Any>

    /**
     * Parses the same CarouselDTO as getStoryInfo but reads it from push_notification/{story_id}.
     */
    @GET("push_notification/{story_id}")
    fun getDraftStoryInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<CarouselDTO>

    @GET("stories/comeback_user_modal")
    fun getComebackRecommend(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<ComebackRecommendDTO>

    /**
     * Keyed by the story uuid. doShowRelateStory then posts a StoryIdDTO to a display_histories
     * path under me.
     */
    @GET("stories/{storyUuid}/cover/concurrent_reading_promotion_modal_infos")
    fun getRelateStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyUuid")
        storyUuid: String
    ): Single<RelateStoryDTO>

    @POST("me/concurrent_reading_promotion_modal_display_histories")
    fun doShowRelateStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: StoryIdDTO
    ): Single<Any>

    /**
     * Posts to me/ticket/alert_histories with the same StoryIdDTO body shape as doShowRelateStory.
     */
    @POST("me/ticket/alert_histories")
    fun doShowTicketAlert(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: StoryIdDTO
    ): Single<Any>

    @GET("stories/{story_id}/after_readings/banner")
    fun getBannerReadStoryReadingFinish(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<BannerReadStoryDTO>

    @PUT("stories/{storyId}/gachas/{uid}")
    fun updateGachaPush(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: String,
        @Path("uid")
        gachaUid: String
    ): Single<Any>

    @GET("stories/{storyId}/story_gachas")
    fun getGachaStoryList(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<GroupGachaStoryDTO>

    /**
     * One endpoint returns BookshelfTicketsDTO for different ticket kinds, chosen by the non-null
     * type query.
     */
    @GET("me/tickets")
    fun getGiftOrGachaTicket(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("type")
        type: String
    ): Single<BookshelfTicketsDTO>

    @GET("stories/{storyUuid}/cover/detail")
    fun getCoverStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyUuid")
        storyUuid: String
    ): Single<CoverStoriesDTO>

    /**
     * As in the Int getStoryInfo overload, versionApp has a default here, so Kotlin callers can
     * leave it out by naming token and storyId.
     */
    @GET("choice_stories/{uuid}")
    fun getChoiceStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String = "3.80.1",
        @Header("Authorization")
        token: String,
        @Path("uuid")
        storyId: String
    ): Single<ChoiceStoryDTO>

    @GET("choice_stories/{uuid}/chapters")
    fun getChoiceChapters(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        storyId: String
    ): Single<ChoiceChapterDTO>

    @GET("choice_chapters/{chapterUuid}/read_methods")
    fun getBranchReadMethods(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterUuid")
        chapterUuid: String
    ): Single<ReadMethodsAndCurrencyDTO>

    /**
     * The choice_chapters calls key chapters by uuid Strings. getBranchChapterReading,
     * getBranchQuestion and resetStory all parse into BranchReadingChapterDetailDTO, so a question
     * lookup or a reset returns a chapter detail of the same shape.
     */
    @GET("choice_chapters/{uuid}")
    fun getBranchChapterReading(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        chapterId: String
    ): Single<BranchReadingChapterDetailDTO>

    @GET("choice_chapters/{chapter_uuid}/preload_items")
    fun getBranchChapterPreloadItem(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String
    ): Single<BranchChapterPreloadDTO>

    @GET("choice_chapter_questions/{uuid}/choice_chapter")
    fun getBranchQuestion(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        questionId: String
    ): Single<BranchReadingChapterDetailDTO>

    /**
     * The parameter names cross the two placeholders: the argument named uuid fills
     * {choice_chapter_uuid}, and questionId fills {uuid}. For example, uuid c1 and questionId q2
     * give PUT choice_chapters/c1/choices/q2, with the ChoiceRequestDTO as body.
     */
    @PUT("choice_chapters/{choice_chapter_uuid}/choices/{uuid}")
    fun putChoiceQuestion(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("choice_chapter_uuid")
        uuid: String,
        @Path("uuid")
        questionId: String,
        @Body
        body: ChoiceRequestDTO
    ): Single<PutChoiceResponseDTO>

    /**
     * PUT changes the score, and the next method POSTs to the same path. Here groupId is a String,
     * while updateLikeScoreBranch and getPreloadSound take it as an Int.
     */
    @PUT("choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/score")
    fun changeScoreBranch(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String,
        @Path("balloon_group_id")
        groupId: String,
        @Body
        body: BodyIntDTO
    ): Single<Any>

    @POST("choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/score")
    fun scoreBranch(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String,
        @Path("balloon_group_id")
        groupId: String,
        @Body
        body: BodyIntDTO
    ): Single<Any>

    /**
     * Sends a BodyDTO rather than the BodyIntDTO used by the score calls, and discards the reply
     * body as Unit.
     */
    @POST("choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/feedback")
    fun feedbackBranch(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String,
        @Path("balloon_group_id")
        groupId: String,
        @Body
        body: BodyDTO
    ): Single<Unit>

    @POST("choice_chapters/{chapterUuid}/balloon_groups/{balloonGroupId}/like_score")
    fun updateLikeScoreBranch(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterUuid")
        chapterId: String,
        @Path("balloonGroupId")
        groupId: Int,
        @Body
        body: LikeDTO
    ): Single<Any>

    /**
     * Sits under chapters but takes a uuid String; the reply parses into ChapterUserRelatedDTO.
     */
    @GET("chapters/{chapter_uuid}/after_readings/user_related_contents")
    fun getChapterUserRelatedContent(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String
    ): Single<ChapterUserRelatedDTO>

    @GET("choice_chapters/{chapter_uuid}/after_readings/advertisement")
    fun getBranchNovelAdvertisement(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_uuid")
        chapterId: String
    ): Single<AdvertisementDTO>

    /**
     * buyBranchChapter and purchaseByGiftTicket both POST with no body and return
     * BranchReadingChapterDTO; only the by_ticket suffix tells them apart.
     */
    @POST("choice_chapters/{uuid}/purchase")
    fun buyBranchChapter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        chapterId: String
    ): Single<BranchReadingChapterDTO>

    @POST("choice_chapters/{chapterUuid}/purchase/by_ticket")
    fun purchaseByGiftTicket(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterUuid")
        chapterId: String
    ): Single<BranchReadingChapterDTO>

    /**
     * A PUT to choice_reread with no body; the reply parses into the same chapter-detail type as
     * getBranchChapterReading.
     */
    @PUT("choice_reread/stories/{uuid}")
    fun resetStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        storyId: String
    ): Single<BranchReadingChapterDetailDTO>

    @GET("choice_chapters/{chapterUuid}/balloon_groups/{balloonGroupId}/next_sounds")
    fun getPreloadSound(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterUuid")
        chapterId: String,
        @Path("balloonGroupId")
        groupId: Int
    ): Single<NextSoundDTO>

    /**
     * In the save_data family, GET lists the saves as BranchHistoriesDTO and POST creates one. The
     * {story_uuid}/save_data/{uuid} paths fetch, load, edit the memo of, or overwrite a single
     * save. Every call after the list parses into ChoiceChapterDTO.
     */
    @GET("choice_stories/{uuid}/save_data")
    fun getBranchHistories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        storyId: String
    ): Single<BranchHistoriesDTO>

    /**
     * The argument named saveDataId fills the story's {uuid} segment, since this path has no
     * save-data placeholder, so the story uuid goes here.
     */
    @POST("choice_stories/{uuid}/save_data")
    fun saveBranchData(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        saveDataId: String,
        @Body
        body: SaveDataDTO
    ): Single<ChoiceChapterDTO>

    @GET("choice_stories/{story_uuid}/save_data/{uuid}")
    fun getBranchDetailHistories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyId: String,
        @Path("uuid")
        saveDataId: String
    ): Single<ChoiceChapterDTO>

    @PUT("choice_stories/{story_uuid}/save_data/{uuid}/load")
    fun loadBranchData(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyId: String,
        @Path("uuid")
        saveDataId: String
    ): Single<ChoiceChapterDTO>

    /**
     * Returns a UserResponse, as putStoryMarker does for numeric story ids.
     */
    @PUT("choice_stories/{uuid}/marker")
    fun putBranchStoryMarker(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        storyId: String,
        @Body
        body: BranchMarkerDTO
    ): Single<UserResponse>

    /**
     * editMemo and overrideBranchData both send a MemoDTO. They differ only in the trailing /memo
     * segment: the override PUTs to the save itself.
     */
    @PUT("choice_stories/{story_uuid}/save_data/{uuid}/memo")
    fun editMemo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyId: String,
        @Path("uuid")
        saveDataId: String,
        @Body
        body: MemoDTO
    ): Single<ChoiceChapterDTO>

    @PUT("choice_stories/{story_uuid}/save_data/{uuid}")
    fun overrideBranchData(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyId: String,
        @Path("uuid")
        saveDataId: String,
        @Body
        body: MemoDTO
    ): Single<ChoiceChapterDTO>

    @GET("stories/{story_id}/instagram_share_image")
    fun getInstagramSharingImage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<InstagramSharingImageDTO>

    @GET("stories/{story_id}/twitter_share_word")
    fun getTwitterShareContent(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<TwitterShareContentDTO>

    /**
     * The illust_novel_game calls take a uuid in a parameter named systemId, which fills the
     * {uuid} placeholder each time.
     */
    @POST("illust_novel_game/chapters/{uuid}/rent/by_wait_free")
    fun rentalBranchNovelByWaitFree(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<BranchReadingNovelChapterDTO>

    @POST("illust_novel_game/chapters/{uuid}/rent/by_ticket")
    fun rentalBranchNovelByTicket(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String,
        @Body
        body: RentedByDTO
    ): Single<BranchReadingNovelChapterDTO>

    @POST("illust_novel_game/chapters/{uuid}/rent/by_cmzero")
    fun rentalBranchNovelByCmZero(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<BranchReadingNovelChapterDTO>

    @POST("illust_novel_game/chapters/{uuid}/purchase")
    fun buyBranchNovelChapter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<BranchReadingNovelChapterDTO>

    @GET("illust_novel_game/chapters/{uuid}")
    fun getBranchNovelChapterReading(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<BranchReadingNovelChapterDetailDTO>

    @GET("illust_novel_game/chapter_questions/{uuid}/chapter")
    fun getBranchNovelQuestion(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<BranchReadingNovelChapterDetailDTO>

    /**
     * Same crossed binding as putChoiceQuestion: uuid fills {choice_chapter_uuid} and questionId
     * fills {uuid}. The reply parses into PutChoiceNovelResponseDTO.
     */
    @PUT("illust_novel_game/chapters/{choice_chapter_uuid}/choices/{uuid}")
    fun putChoiceQuestionNovel(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("choice_chapter_uuid")
        uuid: String,
        @Path("uuid")
        questionId: String,
        @Body
        body: ChoiceRequestDTO
    ): Single<PutChoiceNovelResponseDTO>

    @GET("illust_novel_game/stories/{uuid}/reached_ending_message")
    fun getEndingNovelStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        systemId: String
    ): Single<ReachedEndingMessageDTO>

    /**
     * The v2 prefix is just part of the relative path, so it resolves under the base URL like any
     * other segment.
     */
    @GET("v2/me/video_ad")
    fun getCountVideoReward(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<VideoAdCountDTO>

    @GET("choice_stories/{story_uuid}/characters")
    fun getBranchStoryCharacters(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        systemId: String
    ): Single<CharactersInStoryDTO>

    /**
     * Here systemId is an Int that fills {story_id}, unlike the String uuids that the
     * illust_novel_game calls pass under the same name.
     */
    @GET("stories/{story_id}/after_readings/quests")
    fun getQuestsAfterReading(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        systemId: Int
    ): Single<QuestUserDTO>

    /**
     * A POST with no body to the story's unfavorite path. It is separate from
     * removeFavoriteStories, which sends DELETE to the favorite path.
     */
    @POST("stories/{story_id}/unfavorite")
    fun hideStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        systemId: Int
    ): Single<Any>

    @DELETE("stories/{story_id}/favorite")
    fun removeFavoriteStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        systemId: Int
    ): Single<Any>

    /**
     * Two Int path segments and an empty body; the reply parses into ReadingBalloonDTO.
     */
    @POST("chapters/{chapter_id}/balloons/{balloon_id}/purchase")
    fun buyBalloon(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapter_id")
        chapterId: Int,
        @Path("balloon_id")
        balloonId: Int
    ): Single<ReadingBalloonDTO>

    /**
     * The argument named chapterId fills {balloonId}. The path has no chapter segment, so the
     * balloon id alone selects the image.
     */
    @POST("illust_novel_game/balloons/{balloonId}/collectable_image/collect")
    fun collectImageBranchNovel(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("balloonId")
        chapterId: Int
    ): Single<Any>

    @POST("chapters/{chapterId}/illust_novel/purchase")
    fun buyNovelChapter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int
    ): Single<ReadingNovelChapterDTO>

    /**
     * A POST with no body; the chapter id in the path is the only input, and the reply is untyped.
     */
    @POST("chapters/{chapterId}/read_complete")
    fun readComplete(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("chapterId")
        chapterId: Int
    ): Single<Any>

    @GET("tutorial_story")
    fun getTutorialStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
    ): Single<TutorialStoryDTO>

    /**
     * A POST to me/agree_with_terms with an empty body and an untyped reply.
     */
    @POST("me/agree_with_terms")
    fun setShowedPolicy(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
    ): Single<Any>

    /**
     * Reads v2/stories/{storyId} as CarouselDTO, the type getStoryInfo reads from the unversioned
     * path. postListBulkPurchase keys the purchase by story uuid, so a bulk purchase flow needs
     * both the numeric id and the uuid.
     */
    @GET("v2/stories/{storyId}")
    fun getListBulkPurchase(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int
    ): Single<CarouselDTO>

    /**
     * POSTs the chosen ChapterIdsDTO to the same cover/bulk_purchase path that
     * getBulkPurchaseStories reads, and parses BuyBulkResponseDTO.
     */
    @POST("stories/{storyUuid}/cover/bulk_purchase")
    fun postListBulkPurchase(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyUuid")
        storyId: String,
        @Body
        body: ChapterIdsDTO
    ): Single<BuyBulkResponseDTO>

    /** The chapters of the story (and its series) that can be bought together, with the discount. */
    @GET("stories/{storyUuid}/cover/bulk_purchase")
    fun getBulkPurchaseStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyUuid")
        storyUuid: String
    ): Single<BulkDTO>

    @GET("me/subscription_plans")
    fun getSubscriptionHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
    ): Single<SubscriptionHistoryListDTO>

    @Multipart
    @PATCH("me/profile")
    fun updateProfile(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        token: String,
        @Part("profile[name]") name: RequestBody?,
        @Part("profile[gender]") gender: RequestBody?,
        @Part("profile[age]") age: RequestBody?,
        @Part part: MultipartBody.Part?,
        @Part("profile[genre]") genre: RequestBody?
    ): Single<UserResponse>

    @GET("me/splash_image")
    fun getSplashImage(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<ImageDTO>

    /**
     * token is nullable, and Retrofit leaves a header out when its value is null, so this call can
     * go out with no Authorization header.
     */
    @GET("search_page")
    fun getSuggestSearch(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String?
    ): Single<SuggestSearchDTO>

    /**
     * The search text goes in the str query, which Retrofit URL-encodes, so callers pass the raw
     * text rather than text that is already encoded. page is a String.
     */
    @GET("stories/search")
    fun getSearchingStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("str")
        query: String,
        @Query("page")
        page: String
    ): Single<StoryCollectionsResponseDTO>

    /**
     * A null page omits the page parameter. In getWDayStories below, weekday is non-null and is
     * always sent as wday.
     */
    @GET("finished_wday_stories")
    fun getFinishedStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("page")
        page: Int?
    ): Single<WDayStoriesDTO>

    @GET("wday_stories")
    fun getWDayStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("page")
        page: Int?,
        @Query("wday")
        weekday: String
    ): Single<WDayStoriesDTO>

    /**
     * relatedTagId is a non-null path segment, while page is optional and omitted when null.
     */
    @GET("related_tags/{relatedTagId}/stories")
    fun getRelatedTagStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("relatedTagId")
        relatedTagId: Int,
        @Query("page")
        page: Int?
    ): Single<StoryRelatedTagResponseDTO>

    /**
     * The two tutorial lists take the credential in a parameter named authorization, and both
     * parse StoryCollectionDTO; a null page is left out of the query.
     */
    @GET("tutorial/advertising_stories")
    fun getTutorialAdvertisingStory(
        @Header("X-Peep-aOS-Version") version: String,
        @Header("Authorization") authorization: String,
        @Query("page") page: Int?
    ): Single<StoryCollectionDTO>

    @GET("tutorial/recommend_stories")
    fun getTutorialRecommendStory(
        @Header("X-Peep-aOS-Version") version: String,
        @Header("Authorization") authorization: String,
        @Query("page") page: Int?
    ): Single<StoryCollectionDTO>

    /**
     * PUTs an UpdateDeviceTokenDTO to me/device_token with an untyped reply.
     */
    @PUT("me/device_token")
    fun updateDeviceToken(
        @Header("X-Peep-aOS-Version") version: String,
        @Header("Authorization") authorization: String,
        @Body
        body: UpdateDeviceTokenDTO
    ): Single<Any>

    /**
     * A PUT with no body to a story-scoped quest progress path. putQuest updates progress through
     * me/quests/{quest_id} without a story segment.
     */
    @PUT("stories/{storyId}/after_readings/quests/{questId}/progress")
    fun doShowQuestToast(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("storyId")
        storyId: Int,
        @Path("questId")
        questId: Int
    ): Single<Any>

    @PUT("stories/{story_id}/marker")
    fun putStoryMarker(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int,
        @Body
        body: MarkerDTO
    ): Single<UserResponse>

    @GET("stories/{story_id}/cm0yen_status")
    fun getCM0YenStatus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_id")
        storyId: Int
    ): Single<CM0YenStatusResponseDTO>

    @PUT("me/quests/{quest_id}/progress")
    fun putQuest(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("quest_id")
        questId: Int
    ): Single<Unit>

    /**
     * receiveQuest names one quest in the path and returns BonusUserResponseDTO. receiveQuests
     * posts a GetAllBonusDTO to me/quests/receive and returns an untyped result.
     */
    @POST("me/quests/{questId}/receive")
    fun receiveQuest(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("questId")
        questId: Int
    ): Single<BonusUserResponseDTO>

    @POST("me/quests/receive")
    fun receiveQuests(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: GetAllBonusDTO
    ): Single<Any>

    @GET("me/invite_code")
    fun getInviteCode(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<CodeInviteDTO>

    /**
     * Posts an InputInvitationCodeDTO to me/inviter and parses a UserDTO, the same type login
     * returns.
     */
    @POST("me/inviter")
    fun inputInvitationCode(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: InputInvitationCodeDTO
    ): Single<UserDTO>

    @GET("me/bonus_map")
    fun getBonus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<BonusMapDTO>

    /**
     * page is a non-null Int here, so the page parameter is always present.
     */
    @GET("me/bonus_histories")
    fun getBonusHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("page") page: Int
    ): Single<BonusHistoryListDTO>

    @GET("me/quests")
    fun getQuests(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<QuestUserDTO>

    /**
     * Retrofit keeps the trailing slash, so the request goes to
     * me/quests/by_type/?quest_type=value. The argument named productType supplies quest_type.
     */
    @GET("me/quests/by_type/")
    fun getQuestByType(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("quest_type") productType: String
    ): Single<QuestUserDTO>

    /**
     * The follow bonus and initial bonus calls POST with no body. Each parses its own reply type.
     */
    @POST("me/twitter_follow_bonus")
    fun getBonusFollowTwitter(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<BonusUserResponseDTO>

    @POST("me/initial_bonus")
    fun getInitialBonus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<InitialBonusDTO>

    /**
     * shareReward and shareRewardNovel send the same POST with the same ChapterIdDTO body. Only
     * the type the reply is parsed into differs, so the caller chooses the method by the DTO it
     * needs.
     */
    @POST("me/share_reward/twitter")
    fun shareReward(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ChapterIdDTO
    ): Single<ReadingChapterDetailDTO>

    @POST("me/share_reward/twitter")
    fun shareRewardNovel(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ChapterIdDTO
    ): Single<ReadingChapterNovelDTO>

    /**
     * POSTs a BonusTypeDTO under the v2 prefix and parses BonusUserResponseDTO, the type
     * receiveQuest also returns.
     */
    @POST("v2/me/video_ad_view")
    fun reportRewardVideoWatched(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: BonusTypeDTO
    ): Single<BonusUserResponseDTO>

    /**
     * Under the admin prefix, this PUTs a ChangeRentalTicketDTO and returns the resulting
     * UserResponse. changeStarNumber below does the same with a ChangeStarDTO.
     */
    @PUT("admin/rental_ticket")
    fun changeRentalTicketNumber(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ChangeRentalTicketDTO
    ): Single<UserResponse>

    @PUT("admin/star")
    fun changeStarNumber(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ChangeStarDTO
    ): Single<UserResponse>

    /**
     * The author's profile and paged stories share the author_id segment. In getAuthorStories,
     * page is a non-null Int and is always sent.
     */
    @GET("authors/{author_id}/profile")
    fun getAuthorInformation(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("author_id")
        authorId: Int
    ): Single<AuthorDTO>

    @GET("authors/{author_id}/stories")
    fun getAuthorStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("author_id")
        authorId: Int,
        @Query("page")
        page: Int
    ): Single<StoryCollectionDTO>

    /**
     * versionApp has a default, so Kotlin callers can call this with just a named token.
     */
    @GET("me/favorite_stories")
    fun getFavouriteStories(
        @Header("X-Peep-aOS-Version")
        versionApp: String = "3.80.1",
        @Header("Authorization")
        token: String
    ): Single<StoryCollectionDTO>

    @PUT("me/play_store/subscription_billing_dialog_status")
    fun getPlayStoreStatus(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
    ): Single<PlayStoreStatusDTO>

    @GET("play_store/products")
    fun getStoreProducts(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<StoreProductsResponse>

    /**
     * product_id is a non-null String and is always sent.
     */
    @GET("cashback_campaign")
    fun getCashBackCampaign(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("product_id")
        productId: String
    ): Single<CashBackCampaignDTO>

    /**
     * The path keeps the deffered spelling also used by the DTO names, and editing it changes the
     * URL the request goes to.
     */
    @POST("deffered_deep_link")
    fun getDeferredDeepLink(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: DefferedDTO
    ): Single<DefferedResponseDTO>

    /**
     * The consumption, subscription and subscription/restore calls all send a ReceiptHashDTO and
     * parse a UserResponse. Only the path tells them apart.
     */
    @POST("me/play_store/purchase_history/consumption")
    fun createConsumptionPurchaseHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ReceiptHashDTO
    ): Single<UserResponse>

    @POST("me/play_store/purchase_history/subscription")
    fun createSubscriptionPurchaseHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ReceiptHashDTO
    ): Single<UserResponse>

    @POST("me/play_store/purchase_history/subscription/restore")
    fun restoreSubscriptionPurchaseHistory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ReceiptHashDTO
    ): Single<UserResponse>

    /**
     * A POST with no body; the reply parses into PrePurchaseTokenResponse.
     */
    @POST("me/play_store/pre_purchase_token")
    fun getPrePurchaseToken(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<PrePurchaseTokenResponse>

    /**
     * The variables calls are keyed by the group uuid. GET random reads values, POST sends a
     * GroupListVariableDTO, and PUT bulk_update sends one too; all three parse
     * GroupListVariableMasterDTO.
     */
    @GET("choice_story_groups/{choice_story_group_uuid}/variables/random")
    fun randomVariable(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("choice_story_group_uuid")
        groupStoryId: String
    ): Single<GroupListVariableMasterDTO>

    @POST("choice_story_groups/{choice_story_group_uuid}/variables")
    fun settingStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("choice_story_group_uuid")
        groupStoryId: String,
        @Body
        body: GroupListVariableDTO
    ): Single<GroupListVariableMasterDTO>

    @PUT("choice_story_groups/{choice_story_group_uuid}/variables/bulk_update")
    fun updateSettingStory(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("choice_story_group_uuid")
        groupStoryId: String,
        @Body
        body: GroupListVariableDTO
    ): Single<GroupListVariableMasterDTO>

    /**
     * Returns Single, so the PUT is sent on subscription rather than through execute or enqueue.
     * As with refreshToken, only the version header goes with it.
     */
    @PUT("sessions")
    fun updateSubscription(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Body
        body: RefreshTokenDTO
    ): Single<UserResponse>

    /**
     * user_code is a non-null String and is always sent as a query parameter.
     */
    @GET("me/forced_update_screens")
    fun getForceUpdate(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Query("user_code")
        userCode: String
    ): Single<ForceUpdateDTO>

    /**
     * The reply parses into ServiceUnavailableDTO.
     */
    @GET("under_maintenance")
    fun getMaintenanceInfo(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String
    ): Single<ServiceUnavailableDTO>

    /**
     * PATCH sends a PushSettingResponse as the body and parses the same type back. getPushSetting
     * reads that type with a plain GET.
     */
    @PATCH("me/push_settings")
    fun updatePushSetting(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Body
        body: PushSettingResponse
    ): Single<PushSettingResponse>

    @GET("me/push_settings")
    fun getPushSetting(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
    ): Single<PushSettingResponse>

    /**
     * page and type are both non-null and always sent.
     */
    @GET("me/transactions")
    fun getPurchasedHistory(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        token: String,
        @Query("page")
        page: Int,
        @Query("type")
        type: String
    ): Single<HistoryPurchaseResponseDTO>

    /**
     * An absolute URL, as in getStoriesRanking, so the version and Authorization headers are sent
     * to that host as well.
     */
    @GET("https://cdn-api.service.example/api/notifications")
    fun getNotificationPeep(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        token: String
    ): Single<ListNotificationPeepDTO>

    @GET
    @Streaming
    fun downloadFile(
        @Url link: String
    ): Call<ResponseBody>

    /**
     * POSTs a ProviderDTO and parses a NonceDTO.
     */
    @POST("social_integration_nonces")
    fun getSocialIntegrationNonce(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        token: String,
        @Body
        body: ProviderDTO
    ): Single<NonceDTO>

    @GET("stories/{uuid}/cover/recommend_area_components")
    fun getBranchComponentStory(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        token: String,
        @Path("uuid")
        uuid: String
    ): Single<AfterReadingComponentDTO>

    /**
     * genreId is a required path segment here, whereas getStoriesListByGenre takes it as an
     * optional query. page stays optional and is dropped when null.
     */
    @GET("stories/{story_uuid}/cover/genre_stories/{genre_id}")
    fun getBranchStoriesListByGenre(
        @Header("X-Peep-aOS-Version")
        versionApp: String,
        @Header("Authorization")
        token: String,
        @Path("story_uuid")
        storyUuid: String,
        @Path("genre_id")
        genreId: Int,
        @Query("page")
        page: Int?
    ): Single<StoryCollectionsResponseDTO>

    /**
     * An absolute URL, as in getStoriesRanking. The three nullable filters are dropped when null,
     * Booleans go out as true or false, and home_type is always sent. For example, isUnlimited
     * true, type null, isNewUser false, gender null and homeType h give
     * ?is_unlimited_readable=true&is_new_user=false&home_type=h.
     */
    @GET("https://cdn-api.service.example/api/home/v2/base_infos")
    fun getHomeBaseInfo(
        @Header("X-Peep-aOS-Version")
        version: String,
        @Header("Authorization")
        authorization: String,
        @Query("is_unlimited_readable")
        isUnlimited: Boolean?,
        @Query("selected_genre")
        type: String?,
        @Query("is_new_user")
        isNewUser: Boolean?,
        @Query("gender")
        gender: String?,
        @Query("home_type")
        homeType: String
    ): Single<HomeDTO>


}
