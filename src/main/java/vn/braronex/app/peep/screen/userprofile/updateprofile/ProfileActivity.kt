/*
 * Lets the user edit a profile. populateViews fills the name field, avatar and the age, gender and
 * genre labels from the UserProfile in the launching intent, then wires each label to an
 * OptionPicker whose selection writes back an index field and the label text. The image button
 * asks the presenter to open the gallery; the chosen image returns through onActivityResult, is
 * copied into app storage, checked for size and extension, shown as a bordered circle and kept for
 * saving. saveProfile turns the labels and indexes back into values and hands them, with any kept
 * avatar file, to the presenter's updateProfile. The three shown flags let the back key close an
 * open picker before leaving, and onClick drops taps that come within a second of the last
 * accepted one.
 */
package vn.braronex.app.peep.screen.userprofile.updateprofile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.imageload.gone
import app.imageload.loadCircleImage
import app.imageload.viewContext
import app.imageload.visible
import jp.peep.app.R
import media.ImageFormats
import app.model.UserProfile
import picker.OptionPicker
import presenter.ProfileHeaderListener
import presenter.ProfilePresenter
import presenter.ProfileView
import app.util.AGE_RANGE
import app.util.applyFitsSystemWindow
import app.util.AppUtils.showAlertDialog
import app.util.AppUtils.showRetryDialog
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView
import app.choice.view.AppDialog
import app.choice.view.BorderTransformation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Acts as the ProfileView for ProfilePresenter and as the single click listener for the back
 * button, the image button, the three labels and the save label.
 */
class ProfileActivity : MvpActivity<ProfilePresenter>(), ProfileView, View.OnClickListener {
    /**
     * Each dialog field holds the last dialog of its kind, so a new one dismisses the old before
     * replacing it; onDestroy dismisses and clears all four.
     */
    private var avtDialog: AppDialog? = null
    private var validationDialog: AppDialog? = null
    private var closeDialog: AppDialog? = null
    private var permissionDialog: AppDialog? = null

    @BindView(R.id.cstr_header)
    lateinit var cstrHeader: ConstraintLayout
    @BindView(R.id.frl_profile)
    lateinit var frlProfile: RelativeLayout
    @BindView(R.id.img_avt)
    lateinit var imgAvt: ImageView
    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView
    @BindView(R.id.lbl_age)
    lateinit var lblAge: RegularTextView
    @BindView(R.id.lbl_gender)
    lateinit var lblGender: RegularTextView
    @BindView(R.id.lbl_genre)
    lateinit var lblGenre: RegularTextView
    @BindView(R.id.lbl_save)
    lateinit var lblSave: BoldTextView
    @BindView(R.id.lbl_select_image)
    lateinit var lblSelectImage: ImageView
    @BindView(R.id.lbl_title)
    lateinit var lblTitle: BoldTextView
    @BindView(R.id.loading_view)
    lateinit var loadingView: View
    @BindView(R.id.txt_name)
    lateinit var txtName: EditText

    /**
     * Set only after a picked image passes the size and extension check, so saveProfile passes
     * null here until then.
     */
    private var avatarFile: File? = null
    /**
     * Created in populateViews, so they must not be used before it runs; onDestroy checks
     * isInitialized before dismissing the age and gender pickers.
     */
    private lateinit var agePicker: OptionPicker<String>
    private lateinit var genderPicker: OptionPicker<String>
    private lateinit var genrePicker: OptionPicker<String>

    /**
     * Each flag is set when a label tap shows its picker and cleared by that picker's onDismiss or
     * by onBackPressed.
     */
    private var agePickerShown = false
    private var genderPickerShown = false
    private var genrePickerShown = false

    /**
     * elapsedRealtime of the last accepted click; starting at 0 lets the first tap through once
     * more than a second has passed since boot.
     */
    private var lastClickTime = 0L

    /**
     * Positions in each picker's item list. They seed setSelectedIndex on every open, and
     * genreIndex also picks the favourite sent by saveProfile.
     */
    private var ageIndex = 0
    private var genderIndex = 0
    private var genreIndex = 0

    private val lazyDependency = lazy {
        intent.extras
    }

    /**
     * The extra key is the class's simple name; a missing or differently typed extra gives null.
     * Reads go through the profileData getter, so the cast runs once.
     */
    private val lazyProfileData = lazy {
        intent.getSerializableExtra(UserProfile::class.java.simpleName) as? UserProfile
    }

    override val layoutResId
        get() = R.layout.activity_profile

    override fun hideLoadingView() {
        loadingView.gone()
    }

    /**
     * Only request code 256 with RESULT_OK and a non-null Intent is handled here; every other
     * result goes only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 256 && resultCode == Activity.RESULT_OK && data != null) {
            val inputStream = contentResolver.openInputStream(Uri.parse(data.data.toString()))
            var file: File? = null

            // The copy always lands in avatar.png inside a "Cached Image" folder under internal
            // files, so each new pick overwrites the last one.
            val dir = File(filesDir, "Cached Image")

            if (!dir.exists()) {
                dir.mkdir()
            }

            try {
                val filename = File(dir, "avatar.png")
                if (!filename.exists()) {
                    filename.createNewFile()
                }

                // Copies 1024 bytes at a time, writing exactly the count read and stopping when
                // read returns -1. If openInputStream gave null, len is null and len!! throws a
                // NullPointerException, which the RuntimeException catch absorbs.
                val fileOutputStream = FileOutputStream(filename)
                val buf = ByteArray(1024)
                var len: Int?

                do {
                    len = inputStream?.read(buf, 0, buf.size)
                    if (len == -1) {
                        break
                    }
                    fileOutputStream.write(buf, 0, len!!)
                } while (true)

                fileOutputStream.close()
                inputStream?.close()
                // Assigned only after both streams are closed, so any exception above leaves file
                // null and the else branch below shows the format message.
                file = File(dir, "avatar.png")

            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

            if (file != null) {
                // Because the copy is always named avatar.png, this is "png" whatever the source
                // image's type; a name with no dot would give the empty default.
                val extension = file.getName().substringAfterLast('.', "").lowercase(java.util.Locale.getDefault())
                // Avatars are limited to 10 MB
                if (file.length() <= 10485760L && extension in ImageFormats.AVATAR_ACCEPT) {
                    val view = imgAvt
                    // Disk and memory caching are off because every pick reuses the same path,
                    // which Glide would otherwise serve from its cache as the previous image.
                    val options = RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.bg_img_circle_border)
                        .transform(BorderTransformation(Color.WHITE, view.viewContext().resources.getDimension(R.dimen.size_image_border).toInt()))
                        .error(R.drawable.bg_img_circle_border)
                    Glide.with(view.viewContext())
                        .load(file.absolutePath)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view)
                    avatarFile = file
                } else {
                    showAlertDialog(this, R.string.msg_avt_format, positiveText = R.string.close)
                }
            } else {
                avtDialog?.dismiss()
                avtDialog = showAlertDialog(this, R.string.msg_avt_format, positiveText = R.string.close)
            }
        }
    }

    /**
     * One press closes at most one open picker, checked in age, gender, genre order. Only with
     * none open is handleBackPress asked, and default back handling runs when it returns false.
     */
    override fun onBackPressed() {
        when {
            agePickerShown -> {
                agePicker.dismiss()
                agePickerShown = false
            }

            genderPickerShown -> {
                genderPicker.dismiss()
                genderPickerShown = false
            }

            genrePickerShown -> {
                genrePicker.dismiss()
                genrePickerShown = false
            }

            !handleBackPress() -> {
                super.onBackPressed()
            }
        }
    }

    override fun onClick(view: View?) {
        // Ignore clicks within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return
        }

        // Updated before dispatch, so even taps on views not matched below start a new one-second
        // window.
        lastClickTime = SystemClock.elapsedRealtime()

        when (view) {
            imgBack -> {
                onBackPressed()
            }

            lblSelectImage -> {
                // 256: gallery request code, 1: permission request code
                presenter.openGallery(this, 256, 1)
            }

            // Each open re-applies the stored index so the wheel starts at the last confirmed
            // value.
            lblAge -> {
                agePicker.setSelectedIndex(ageIndex)
                agePicker.show()
                agePickerShown = true
            }

            lblGender -> {
                genderPicker.setSelectedIndex(genderIndex)
                genderPicker.show()
                genderPickerShown = true
            }

            lblGenre -> {
                genrePicker.setSelectedIndex(genreIndex)
                genrePicker.show()
                genrePickerShown = true
            }

            lblSave -> {
                saveProfile()
            }
        }
    }

    override fun onDestroy() {
        avtDialog?.dismiss()
        avtDialog = null

        validationDialog?.dismiss()
        validationDialog = null

        closeDialog?.dismiss()
        closeDialog = null

        permissionDialog?.dismiss()
        permissionDialog = null

        if (::agePicker.isInitialized) {
            agePicker.dismiss()
        }

        if (::genderPicker.isInitialized) {
            genderPicker.dismiss()
        }

        super.onDestroy()
    }

    /**
     * Code 1 matches the permission code passed to openGallery; the gallery reopens only when the
     * first result is granted, so a denial ends here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.openGallery(this, 256, 1)
            }
        }
    }

    override fun setupHeader() {
        setHeaderListener(ProfileHeaderListener(this))
    }

    /**
     * Replaces any earlier rationale dialog with a retry dialog whose button reopens the gallery
     * flow, and returns true in every case.
     */
    override fun showPermissionRationale(): Boolean {
        permissionDialog?.dismiss()
        permissionDialog = showRetryDialog(this) { _, dialog ->
            dialog.dismiss()
            presenter.openGallery(this, 256, 1)
            true
        }

        return true
    }

    /**
     * The closable message that finishes the activity appears only when the intent's profile was
     * not a new user and the returned data is one; every other case, including a null intent
     * profile, goes through onBackPressed.
     */
    override fun showProfileError(data: UserProfile, message: String) {
        val profData = profileData
        if (profData != null && !profData.isNewUser && data.isNewUser) {
            closeDialog?.dismiss()
            closeDialog = showAlertDialog(this, message, positiveText = R.string.close, onPositiveClick = {
                finish()
            })
        } else {
            onBackPressed()
        }
    }

    override fun showLoadingView() {
        loadingView.visible()
    }

    override fun showNameError() {
        validationDialog?.dismiss()
        validationDialog = showAlertDialog(this, R.string.err_validation_title, R.string.err_name_not_valid, R.string.text_ok)
    }

    override fun attachPresenterView() {
        presenter.attachView(this)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun populateViews() {
        applyFitsSystemWindow(this, frlProfile)

        lblTitle.text = getString(R.string.update_profile)

        // A null URL, including when profileData is null, also compares unequal here and takes
        // this branch.
        if (profileData?.favouriteGenreInfo?.iconUrl != "") {
            imgAvt.loadCircleImage(profileData?.favouriteGenreInfo?.iconUrl, placeholder = R.drawable.bg_img_circle_border)
            imgAvt.setColorFilter(ContextCompat.getColor(this, R.color.transparent))
        } else {
            imgAvt.loadCircleImage(R.drawable.bg_img_circle_border)
            imgAvt.setColorFilter(ContextCompat.getColor(this, R.color.background_change_profile))
        }
        // Falls back to the no_name string when the profile or its name is null.
        txtName.setText(profileData?.favouriteGenreInfo?.name ?: getString(R.string.no_name))

        // Picker items are the string forms of AGE_RANGE, so ageIndex is found by string; an age
        // outside the range gives indexOf -1.
        val ages = ArrayList(AGE_RANGE.map { it.toString() })

        // Both null and -1 mean no age: the label keeps the hint text, which saveProfile later
        // parses to null.
        if (profileData?.favouriteGenreInfo?.age == null) {
            lblAge.text = getString(R.string.tap_to_enter)
            ageIndex = 0
        } else {
            if (profileData?.favouriteGenreInfo?.age == -1) {
                lblAge.text = getString(R.string.tap_to_enter)
                ageIndex = 0
            } else {
                lblAge.text = "${profileData?.favouriteGenreInfo?.age}"
                ageIndex = ages.indexOf("${profileData?.favouriteGenreInfo?.age}")
                lblAge.setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }
        }

        agePicker = setupAgePicker(ages)

        val genders = arrayListOf(
            getString(R.string.male),
            getString(R.string.female),
            getString(R.string.others)
        )

        // The stored strings "male", "female" and "other" map to positions 0, 1 and 2. Anything
        // else keeps the hint and DEFAULT_FLAG, which is 0, so the wheel opens on male.
        when (profileData?.favouriteGenreInfo?.gender) {
            "male" -> {
                lblGender.text = getString(R.string.male)
                genderIndex = 0
                lblGender.setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }

            "female" -> {
                lblGender.text = getString(R.string.female)
                genderIndex = 1
                lblGender.setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }

            "other" -> {
                lblGender.text = getString(R.string.others)
                genderIndex = 2
                lblGender.setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }

            else -> {
                lblGender.text = getString(R.string.tap_to_enter)
                genderIndex = DEFAULT_FLAG
            }
        }

        genderPicker = setupGenderPicker(genders)

        // genres and genreIds come from the same favourites list, so position i in one matches
        // position i in the other.
        val genres = arrayListOf<String>()
        genres.addAll(profileData?.favourites?.map { it.title.orEmpty() } ?: listOf())

        val genreIds = arrayListOf<String>()
        genreIds.addAll(profileData?.favourites?.map { it.genreId.orEmpty() } ?: listOf())
        // An id not found gives -1, raised to 0, so the first favourite is shown. For ids [a, b,
        // c] and genre "b" the index is 1. With no favourites, 0 is not below size 0 and the label
        // keeps its layout text.
        val index = genreIds.indexOfFirst { it == profileData?.favouriteGenreInfo?.genre }.coerceAtLeast(0)
        if (index < genres.size) {
            lblGenre.text = genres[index]
            lblGenre.setTextColor(resources.getColor(R.color.text_color_main_1, null))
        }

        // index is already at least 0, so this keeps it unchanged.
        genreIndex = index.coerceAtLeast(DEFAULT_FLAG)
        genrePicker = setupGenrePicker(genres)

        imgBack.setOnClickListener(this)
        lblAge.setOnClickListener(this)
        lblGender.setOnClickListener(this)
        lblGenre.setOnClickListener(this)
        lblSave.setOnClickListener(this)
        lblSelectImage.setOnClickListener(this)
    }

    /**
     * onItemSelected stores the position and writes the label in the same string resources
     * saveProfile matches on; any position above 1 maps to others.
     */
    private fun setupGenderPicker(genders: List<String>) = OptionPicker<String>(this).apply {
        setItems(genders)
        setCyclic(false)
        setCancelable(false)
        setSelectedIndex(genderIndex)
        setCancelText(R.string.cancel)
        setConfirmText(R.string.done)
        onItemSelected = { pos ->
            genderIndex = pos
            lblGender.apply {
                text = when (pos) {
                    0 -> getString(R.string.male)
                    1 -> getString(R.string.female)
                    else -> getString(R.string.others)
                }
                setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }
        }
        (cancelButton as? Button)?.isAllCaps = false
        (confirmButton as? Button)?.isAllCaps = false
        onDismiss = {
            genderPickerShown = false
        }
    }

    /**
     * The label gets ages[pos], the same string form saveProfile parses back with toIntOrNull.
     */
    private fun setupAgePicker(ages: List<String>) = OptionPicker<String>(this).apply {
        setItems(ages)
        setCyclic(false)
        setCancelable(false)
        setSelectedIndex(ageIndex)
        setCancelText(R.string.cancel)
        setConfirmText(R.string.done)
        onItemSelected = { pos ->
            ageIndex = pos
            lblAge.apply {
                text = ages[pos]
                setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }
        }
        (cancelButton as? Button)?.isAllCaps = false
        (confirmButton as? Button)?.isAllCaps = false
        onDismiss = {
            agePickerShown = false
        }
    }

    /**
     * Same shape as the other pickers but leaves the button caps setting untouched; genres[pos]
     * becomes the label text.
     */
    private fun setupGenrePicker(genres: List<String>) = OptionPicker<String>(this).apply {
        setItems(genres)
        setCyclic(false)
        setCancelable(false)
        setSelectedIndex(genreIndex)
        setCancelText(R.string.cancel)
        setConfirmText(R.string.done)
        onItemSelected = { pos ->
            genreIndex = pos
            lblGenre.apply {
                text = genres[pos]
                setTextColor(resources.getColor(R.color.text_color_main_1, null))
            }
        }
        onDismiss = {
            genrePickerShown = false
        }
    }
    private val profileData
        get() = lazyProfileData.value

    /**
     * Gender and age come from the label texts, not the indexes, so a label still showing the hint
     * gives null. Genre uses genreIndex into favourites, and getOrNull gives null when the list is
     * missing or too short.
     */
    fun saveProfile() {
        val name = txtName.text.toString().trim()

        // Matching on displayed text works because the gender label is only ever set from these
        // three resources or the hint.
        val gender = when (lblGender.text.toString()) {
            getString(R.string.male) -> "male"
            getString(R.string.female) -> "female"
            getString(R.string.others) -> "other"
            else -> null
        }

        val age = lblAge.text.toString().toIntOrNull()

        val genre = profileData?.favourites?.getOrNull(genreIndex)?.genreId

        presenter.updateProfile(name, gender, age, genre, avatarFile)
    }

    companion object {
        /**
         * Fallback gender index, also the floor applied to genreIndex.
         */
        const val DEFAULT_FLAG = 0
    }
}
