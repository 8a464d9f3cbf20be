/*
 * Builds Glide requests for ImageViews. Each function picks a lifecycle owner (the view's context,
 * the result of ViewUtils.activityOf, or a fragment) and sets RequestOptions such as crop,
 * placeholder, caching and transforms. It then either loads straight into the view or submits a
 * detached request whose listener decides what reaches the view and the caller's callbacks.
 * loadImage first checks isContextAlive and fires a cache-only probe through loadFromCacheOnly
 * before the real load. The two category functions use no network: they map a category name to a
 * bundled drawable and a pixel size, or hide the view for an unknown name.
 */
package app.imageload

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.choice.view.BorderTransformation
import app.choice.view.RoundedTransformation
import app.util.AnalyticsHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import jp.peep.app.R
import logging.Logger
import weakcallback.LifecycleCallback

// Probes the cache only; a miss is reported as a delayed image load.
fun loadFromCacheOnly(context: Context, model: Any?) {
    // A null model, or one whose text form is empty, is skipped, so no request and no delayed-load
    // event is produced for it.
    if (model == null || model.toString().isEmpty()) return
    val options = RequestOptions().onlyRetrieveFromCache(true)
    // preload() starts the request with no view attached; because of onlyRetrieveFromCache, data
    // not already cached ends in onLoadFailed rather than in a fetch.
    Glide.with(context).load(model).apply(options).addListener(object : RequestListener<Drawable> {
        // A cache hit needs no action; false leaves Glide's normal handling in place.
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Both the analytics event and the log line are sent on each miss, with no extra
            // parameters.
            AnalyticsHolder.firebaseAnalytics.logEvent("image_loading_delayed", null)
            Logger.tag("Firebase-Event").log("Event: image_loading_delayed </br> +++++ Extra data: null")
            return false
        }
    }).preload()
}

/**
 * Only activities are checked for being dead here: a null context is dead, a destroyed or
 * finishing Activity is dead, and any other kind of context counts as alive.
 */
fun isContextAlive(context: Context?): Boolean {
    if (context == null) return false
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) return false
    }
    return true
}

/**
 * skipMemoryCache(true) makes each call decode again instead of reusing a drawable held in memory;
 * disk caching stays at Glide's default.
 */
fun loadImageUrl(view: ImageView, imageUrl: String) {
    Glide.with(view.context)
        .asDrawable()
        .load(imageUrl)
        .skipMemoryCache(true)
        .into(view)
}

fun ImageView.loadImage(
    model: Any?,
    @ColorRes placeholder: Int = R.color.transparent,
    clearBeforeLoad: Boolean = true
) {
    // Returning early avoids starting Glide on a dead activity; the view keeps whatever image it
    // had.
    if (!isContextAlive(context)) return
    // The cache probe runs first and on its own, so a miss is logged even though the load below
    // still fetches the image.
    loadFromCacheOnly(context, model)
    if (clearBeforeLoad) {
        // Clearing first stops an old image from showing while the new request runs; with
        // clearBeforeLoad = false the old image stays until something replaces it.
        setImageDrawable(null)
    }
    // The same color resource serves as placeholder and as error image, so a failed load looks the
    // same as one still loading.
    val options = RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .priority(Priority.IMMEDIATE)
        .error(placeholder)
    // submit() loads into a detached target rather than this view, so putting the result on screen
    // is left to ImageLoadListener, which is handed this view.
    Glide.with(context)
        .load(model)
        .apply(options)
        .addListener(ImageLoadListener(this))
        .submit()
}


fun ImageView.loadTransformed(
    model: Any?,
    radius: Int,
    @DrawableRes placeholder: Int = R.drawable.bg_gray_gradient,
    @DrawableRes error: Int = R.drawable.bg_gray_gradient
) {
    // A null model is ignored entirely: no request starts, no placeholder is shown and the current
    // image stays.
    if (model == null) return
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .transform(RoundedTransformation(radius, 0))
    // Glide ties the request to whatever ViewUtils.activityOf returns for this view, not to the
    // view's own context.
    Glide.with(ViewUtils.activityOf(this)).load(model).apply(options).into(this)
}

fun ImageView.loadUrlWithCallback(
    imageUrl: String,
    onError: (() -> Unit)?,
    onSuccess: ((Drawable) -> Unit)?,
    optionValue: Int? = null,
    useDiskCache: Boolean = false,
    animate: Boolean = true
) {

    // Kotlin's scope function apply runs the option calls on this builder and then yields the
    // builder itself, so the chain continues with it. The request is submitted without the view as
    // target; AuthorErrorHandler receives onError, onSuccess, animate and the view and is left to
    // deliver the outcome.
    Glide.with(context)
        .load(imageUrl)
        .apply {
            priority(Priority.IMMEDIATE)
            // When optionValue is not null it becomes Glide's request timeout in milliseconds;
            // null keeps the default.
            optionValue?.let { timeout(it) }
            if (useDiskCache) {
                // DATA keeps the fetched source bytes on disk; without the flag Glide's default
                // strategy applies.
                diskCacheStrategy(DiskCacheStrategy.DATA)
            }
        }
        .addListener(AuthorErrorHandler(onError, onSuccess, animate, this))
        .submit()
}

/**
 * Loads imageUrl as a drawable and sets it on the view by hand after checking whether the holder
 * inside callback is still usable; on failure callback.dispatch() is called instead.
 */
fun <T : Any> loadUrlIntoWeakTarget(
    view: ImageView,
    imageUrl: String,
    callback: LifecycleCallback<T>
) {
    Glide.with(view.context)
        .asDrawable()
        .load(imageUrl)
        .addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // A null drawable ends the request with true, so the view is left unchanged and
                // the callback is not touched.
                val drawable = resource ?: return true
                val ref = callback.ref.get()
                if (ref != null) {
                    // Only notify a holder that is still alive
                    val finished = ref is Activity && (ref.isFinishing || ref.isDestroyed)
                    if (!finished && (ref !is Fragment || ref.isAdded)) {
                        callback.onCancel(ref)
                    }
                }
                // The drawable is set whether or not the holder was present or alive.
                view.setImageDrawable(drawable)
                // true tells Glide that the listener handled the result, so the detached target
                // from submit() does not receive it.
                return true
            }


            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Failure goes through dispatch, not onCancel; false leaves Glide's own failure
                // handling to run.
                callback.dispatch()
                return false
            }
        })
        .submit()
}

/**
 * The default DATA strategy caches the source bytes; pass another DiskCacheStrategy to change what
 * is kept on disk.
 */
fun ImageView.loadWithCacheStrategy(
    model: Any?,
    @DrawableRes placeholder: Int = R.drawable.bg_gray_gradient,
    @DrawableRes error: Int = R.drawable.bg_gray_gradient,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DATA
) {
    if (model == null) return
    val options = RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(cacheStrategy)
    Glide.with(ViewUtils.activityOf(this)).load(model).apply(options).into(this)
}

@Suppress("unused")
fun loadCenterCrop(view: ImageView, model: Any?) {
    // Unlike its neighbours, this adds no placeholder, no error image and no null check; a null
    // model is passed to Glide as is.
    val options = RequestOptions().centerCrop()
    Glide.with(ViewUtils.activityOf(view)).load(model).apply(options).into(view)
}

fun loadTransitionImage(
    view: ImageView,
    fragment: Fragment,
    imageUrl: String,
    oldImage: String
) {
    val placeholder = R.drawable.bg_gray_gradient_reading
    // A blank string is replaced by the placeholder resource id, so Glide loads that drawable
    // instead. For example, imageUrl "" with oldImage "a.jpg" shows a.jpg as the thumbnail and
    // then settles on the placeholder drawable.
    val url = if (imageUrl.isBlank()) placeholder else imageUrl
    val old = if (oldImage.isBlank()) placeholder else oldImage

    val options = RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.bg_gray_gradient_reading)
        .error(R.drawable.bg_gray_gradient_reading)

    // The thumbnail request uses only centerCrop, so if it fails it shows no error image of its
    // own; the main request's placeholder and error image cover the view.
    val options2 = RequestOptions().centerCrop()
    // Both requests share the fragment's RequestManager, so both follow the fragment's lifecycle.
    val requestManager = Glide.with(fragment)
    // thumbnail() runs the old-image request alongside and shows it until the new image is ready,
    // which keeps the previous picture on screen during the switch. The 800 ms fade with crossfade
    // disabled fades the new image in over the old one without fading the old one out.
    requestManager
        .load(url)
        .apply(options)
        .thumbnail(requestManager.load(old).apply(options2))
        .transition(DrawableTransitionOptions().transition(
            DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(false).build()
        ))
        .into(view)
}

fun ImageView.loadBorderedImage(model: Any?, placeholder: Int, error: Int) {
    // The border width is a dimension resource truncated to whole pixels (for example 2.75 becomes
    // 2) and is passed with Color.WHITE to BorderTransformation.
    val options: RequestOptions = RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .transform(BorderTransformation(Color.WHITE, ViewUtils.activityOf(this).resources.getDimension(R.dimen.size_image_border).toInt()))
        .error(error)
    // withCrossFade fades the loaded image in over the placeholder.
    Glide.with(ViewUtils.activityOf(this)).load(model).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadCircleImage(
    model: Any?,
    placeholder: Int = R.drawable.bg_img_circle_border,
    error: Int = R.drawable.bg_img_circle_border
) {
    // Delegates to loadBorderedImage with circle-border drawables as defaults; no circleCrop is
    // added here.
    loadBorderedImage(model, placeholder, error)
}

fun ImageView.loadCircleCropped(
    model: Any?,
    @DrawableRes placeholder: Int = R.drawable.bg_gray_gradient,
    @DrawableRes error: Int = R.drawable.bg_gray_gradient,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE
) {
    if (model == null) return
    // With NONE as the default disk strategy plus skipMemoryCache, each call fetches and decodes
    // the image again; circleCrop clips the result to a circle.
    val options = RequestOptions()
        .circleCrop()
        .placeholder(placeholder)
        .diskCacheStrategy(cacheStrategy)
        .skipMemoryCache(true)
        .error(error)
    Glide.with(ViewUtils.activityOf(this)).load(model).apply(options).into(this)
}

fun loadUrlWithPlaceholder(view: ImageView, url: String) {
    val options = RequestOptions()
        .dontAnimate()
        .placeholder(R.drawable.bg_gray_gradient)
    Glide.with(view.context).load(url).apply(options).into(view)
}

fun ImageView.loadPlain(model: Any?) {
    // No options are set, so Glide's defaults for placeholder, caching and scaling apply.
    Glide.with(ViewUtils.activityOf(this)).load(model).into(this)
}

fun loadUrlWithAspectRatio(
    view: ImageView,
    imageUrl: String,
    onError: (() -> Unit)?,
    onSuccess: ((aspectRatio: Float) -> Unit)?
) {
    // skipMemoryCache applies here too, so a drawable held in memory is not reused.
    Glide.with(ViewUtils.activityOf(view))
        .load(imageUrl)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Both callbacks are optional; false lets Glide carry on with its own failure
                // handling for the view.
                onError?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource == null) {
                    onError?.invoke()
                } else {
                    // The ratio is height over width; for example, 600 high by 400 wide gives 1.5.
                    // Returning false below still lets Glide set the drawable on the view.
                    val aspectRatio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                    onSuccess?.invoke(aspectRatio)
                }
                return false
            }
        })
        .skipMemoryCache(true)
        .into(view)
}

fun loadBitmapWithCallback(
    view: ImageView,
    imageUrl: String,
    onError: (() -> Any?)?,
    onSuccess: ((Bitmap) -> Any?)?
) {
    // asBitmap makes the listener receive a Bitmap; whatever the callbacks return is ignored.
    Glide.with(ViewUtils.activityOf(view))
        .asBitmap()
        .load(imageUrl)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onError?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource == null) {
                    onError?.invoke()
                } else {
                    // onSuccess runs before Glide sets the bitmap on the view, because false hands
                    // the resource on to the target.
                    onSuccess?.invoke(resource)
                }
                return false
            }
        })
        .into(view)
}

fun ImageView.loadBorderImage(
    model: Any?,
    @DrawableRes errorRes: Int = R.drawable.bg_img_border
) {
    // The corner radius comes from a dimension resource in pixels; the fixed border drawable is
    // always the placeholder, while errorRes can differ.
    val options = RequestOptions()
        .dontAnimate()
        .placeholder(R.drawable.bg_img_border)
        .transform(
            RoundedCorners(
                context.resources.getDimensionPixelSize(
                    R.dimen.size_border_image
                )
            )
        )
        .error(errorRes)
    Glide.with(ViewUtils.activityOf(this))
        .load(model)
        .apply(options)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}


fun ImageView.loadUrlCenterCropped(url: String) {
    val options = RequestOptions().centerCrop().placeholder(R.drawable.bg_gray_gradient)
    Glide.with(context).load(url).apply(options).into(this)
}

fun ImageView.applyCategoryImage(
    categoryName: String,
    bigVertical: Boolean = true,
    horizontal: Boolean = false,
    overrideSize: Boolean = true
) {
    val res: Int?
    val size: Size?
    val resources = this.resources
    // Each known name picks a bundled drawable id and a pixel size from dimension resources. The
    // two manga names check horizontal first and then bigVertical, so horizontal = true wins even
    // when bigVertical is also true.
    when (categoryName) {
        "ノベル" -> {
            res = 2131231694
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_novel),
                resources.getDimensionPixelSize(R.dimen.height_category_novel)

            )
        }
        "ノベルゲーム" -> {
            res = 2131231689
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_game),
                resources.getDimensionPixelSize(R.dimen.height_category_game)
            )
        }
        "イラストノベル" -> {
            res = 2131231690
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_illust),
                resources.getDimensionPixelSize(R.dimen.height_category_illust)
            )
        }
        "マンガ" -> {
            if (horizontal) {
                res = 2131231692
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_manga_horizontal),
                    resources.getDimensionPixelSize(R.dimen.height_category_manga_horizontal)
                )
            } else if (bigVertical) {
                res = 2131231691
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_manga_big_vertical),
                    resources.getDimensionPixelSize(R.dimen.height_category_manga_big_vertical)
                )
            } else {
                res = 2131231693
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_manga_small_vertical),
                    resources.getDimensionPixelSize(R.dimen.height_category_manga_small_vertical)
                )
            }
        }
        "縦カラーマンガ" -> {
            if (horizontal) {
                res = 2131231696
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_webtoon_horizontal),
                    resources.getDimensionPixelSize(R.dimen.height_category_webtoon_horizontal)
                )
            } else if (bigVertical) {
                res = 2131231695
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_webtoon_big_vertical),
                    resources.getDimensionPixelSize(R.dimen.height_category_webtoon_big_vertical)
                )
            } else {
                res = 2131231697
                size = Size(
                    resources.getDimensionPixelSize(R.dimen.width_category_webtoon_small_vertical),
                    resources.getDimensionPixelSize(R.dimen.height_category_webtoon_small_vertical)
                )
            }
        }
        "シネマノベル" -> {
            res = 2131231688
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_cinema),
                resources.getDimensionPixelSize(R.dimen.height_category_cinema)
            )
        }
        else -> {
            res = null
            size = null
        }
    }
    // An unknown name hides the view and leaves its old image and size as they were.
    if (res == null || size == null) {
        ViewUtils.hide(this)
    } else {
        ViewUtils.show(this)
        setImageResource(res)
        // adjustViewBounds is set even when overrideSize is false; in that case the layout size
        // and scale type stay as the caller set them.
        adjustViewBounds = true
        val layoutParams = this.layoutParams
        if (overrideSize) {
            // The layout params must be assigned back for the new size to take effect; FIT_XY then
            // stretches the drawable to fill exactly that size.
            layoutParams.width = size.width
            layoutParams.height = size.height
            this.layoutParams = layoutParams
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}

/**
 * Uses the same name matching as applyCategoryImage but with its own drawable ids and horizontal
 * dimension sizes, and it has no layout variants.
 */
fun applyCategoryHorizontalImage(view: ImageView, categoryName: String) {
    val res: Int?
    val size: Size?
    val resources = view.resources
    when (categoryName) {
        "ノベル" -> {
            res = 2131230978
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_novel),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_novel)

            )
        }
        "ノベルゲーム" -> {
            res = 2131230975
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_game),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_game)
            )
        }
        "イラストノベル" -> {
            res = 2131230976
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_illust),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_illust)
            )
        }
        "マンガ" -> {
            res = 2131230977
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_manga),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_manga)
            )

        }
        "縦カラーマンガ" -> {
            res = 2131230979
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_webtoon),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_webtoon)
            )
        }
        "シネマノベル" -> {
            res = 2131230974
            size = Size(
                resources.getDimensionPixelSize(R.dimen.width_category_horizontal_cinema),
                resources.getDimensionPixelSize(R.dimen.height_category_horizontal_cinema)
            )
        }
        else -> {
            res = null
            size = null
        }
    }
    if (res == null || size == null) {
        ViewUtils.hide(view)
    } else {
        ViewUtils.show(view)
        view.setImageResource(res)
        view.adjustViewBounds = true
        val layoutParams = view.layoutParams
        // There is no overrideSize option here, so every known name always gets the fixed size and
        // FIT_XY.
        layoutParams.width = size.width
        layoutParams.height = size.height
        view.layoutParams = layoutParams
        view.scaleType = ImageView.ScaleType.FIT_XY
    }
}
