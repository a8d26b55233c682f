/*
 * Binds a profile-editing screen's views (username, about text, sex spinner, birth date and
 * avatar) to a profile and passes user edits to the callbacks given in the constructor. The init
 * block looks up and wires most views once. bind then fills them from a Profile while isUpdating
 * is set, so the text watchers and spinner listener stay silent for programmatic changes and
 * report only what the user types or picks. Avatar picking goes through the MediaProvider:
 * initMediaProvider installs its photo and error callbacks and restores saved state, and the host
 * passes permission results, picked Uris and state saving through the matching methods.
 */
package unnamed

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.util.Calendar

class BirthdayFieldsController(
        private val view: View,
        private val mediaProvider: MediaProvider,
        private val birthdayListener: (String) -> Unit,
        private val sexListener: (Int) -> Unit,
        private val avatarDeleteListener: () -> Unit,
        private val avatarChangeListener: (String) -> Unit,
        onUsernameChangeListener: (String) -> Unit,
        onAboutChangeListener: (String) -> Unit,
        showError: (Int) -> Unit
) {
    private val usernameChangeListener = onUsernameChangeListener
    private val aboutChangeListener = onAboutChangeListener
    private val errorListener = showError

    /**
     * True only while bind runs; while it is set, the username and about watchers and the spinner
     * listener skip their callbacks, so values written from the profile are not reported back as
     * user edits.
     */
    private var isUpdating = false

    private var removeButton: ImageView? = null
    private var editButton: ImageView? = null
    private var usernameField: TextInputEditText? = null
    private var usernameLayout: TextInputLayout? = null
    private var aboutField: TextInputEditText? = null
    private var aboutLayout: TextInputLayout? = null
    private var sexSpinner: Spinner? = null
    private var ageText: TextView? = null
    private var ageContainer: LinearLayout? = null

    private var avatarView: ImageView? = null

    companion object {}

    init {
        // bind's avatar loaders draw only when this view was found, so a layout without it simply
        // shows no avatar.
        avatarView = view.findViewById(IdResources.avatar)
        bindUsernameField()
        bindAvatarButtons()
        bindSexSpinner()
        bindAboutField()
    }

    private fun bindUsernameField() {
        usernameField = view.findViewById(IdResources.field_username)
        usernameLayout = view.findViewById(IdResources.username)
        // Leaving the field clears any error shown under it; typing also clears it in
        // onTextChanged below.
        usernameField?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                usernameLayout?.error = ""
            }
        }
        usernameField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Receives the whole current text on every change, not just the inserted part, so the
            // listener always gets the full username.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isUpdating) {
                    usernameChangeListener.invoke(s.toString())
                    usernameLayout?.error = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setStoragePermission(permission: Boolean) {
        mediaProvider.onPhotoResult(permission)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        mediaProvider.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun saveState(outState: Bundle) {
        // The provider's state is stored under the same key that initMediaProvider reads back; if
        // saving throws, outState is left without that entry.
        try {
            outState.putBundle("mediaProviderState", mediaProvider.saveState())
        } catch (ignored: Exception) {
        }

    }

    fun onUriReceived(resultUri: Uri) {
        mediaProvider.onUriReceived(resultUri)
    }

    /**
     * Must run before the provider delivers a photo, since it installs the receiver and error
     * handler; a missing saved bundle reaches restoreState as null.
     */
    fun initMediaProvider(savedInstanceState: Bundle?) {
        mediaProvider.setPhotoReceiver(object : OnAvatarPathListener {
            override fun onText(text: String) {
                // Only paths that exist on disk reach avatarChangeListener; any other text is
                // dropped without notice.
                if (fileExists(text)) {
                    avatarChangeListener.invoke(text)
                }
            }
        })
        mediaProvider.setErrorHandler(object : ProgressListener {
            override fun onProgress(state: Int) {
                errorListener.invoke(state)
            }
        })
        mediaProvider.setDialogItemLayout(LayoutResources.dialog_item_material)
        if (savedInstanceState != null) {
            mediaProvider.restoreState(savedInstanceState.getBundle("mediaProviderState"))
        }
    }

    /**
     * A null path counts as missing, so a File is built only from a non-null string.
     */
    private fun fileExists(text: String?) =
            if (text == null) {
                false
            } else File(text).exists()

    private fun loadPlaceholderAvatar(placeholder: Int) {
        avatarView?.let { Glide.with(view).load(placeholder).apply(avatarRequestOptions()).into(it) }
    }

    private fun loadAvatarFile(avatarFile: File) {
        avatarView?.let { Glide.with(view).load(avatarFile).apply(avatarRequestOptions()).into(it) }
    }

    private fun loadAvatarUri(avatar: String) {
        avatarView?.let { Glide.with(view).load(Uri.parse(avatar)).apply(avatarRequestOptions()).into(it) }
    }

    private fun showDatePicker(calendar: Calendar) {
        // DatePickerDialog reports months from zero, so year 2001, month 2, day 5 becomes
        // "2001-03-05"; month and day are padded to two digits to form a yyyy-MM-dd string.
        val datePickerDialog = DatePickerDialog(view.context, StyleResources.DatePickerStyle, { _, year, month, day ->
            val monthString = if (month + 1 < 10) "0" + (month + 1) else "" + (month + 1)
            val dayString = if (day < 10) "0$day" else "" + day
            birthdayListener.invoke("$year-$monthString-$dayString")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        // Taps one of the picker's touchable views; its index depends on the API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            datePickerDialog.datePicker.touchables[0].performClick()
        } else {
            datePickerDialog.datePicker.touchables[1].performClick()
        }
        // The latest selectable moment is now; start is then reused for the lower bound.
        val start = Calendar.getInstance()
        datePickerDialog.datePicker.maxDate = start.time.time
        // Calendar month 0 is January, so this moves start to January 1 of the year one hundred
        // years before the current one, keeping the current time of day.
        start.set(start.get(Calendar.YEAR) - 100, 0, 1)
        datePickerDialog.datePicker.minDate = start.time.time
        datePickerDialog.show()
    }

    private fun setAboutText(aboutText: String) {
        // An empty about text never overwrites the field, and matching text is not written again,
        // which keeps the user's cursor where it is.
        if (aboutText.isNotEmpty() && aboutText != aboutField?.text.toString()) {
            aboutField?.setText(aboutText)
        }
    }

    private fun bindAvatar(userProfile: Profile, avatarPath: String?) {
        // The remove button is shown when the profile has a stored avatar or a local file path is
        // pending.
        removeButton?.setVisible(userProfile.avatar.isNotEmpty() || avatarPath != null)
        // A local avatarPath takes priority over the profile's avatar string; if loading it
        // throws, the gender placeholder is shown instead.
        if (avatarPath != null) {
            try {
                loadAvatarFile(File(avatarPath))
            } catch (e: Exception) {
                loadPlaceholderAvatar(GenderDrawables.getAvatarPlaceholder(userProfile.gender))
            }

        } else if (userProfile.avatar.isEmpty()) {
            loadPlaceholderAvatar(GenderDrawables.getAvatarPlaceholder(userProfile.gender))
        } else {
            loadAvatarUri(userProfile.avatar)
        }
        // Listeners are set again on each bind, replacing those from bindAvatarButtons with
        // equivalent ones.
        removeButton?.setOnClickListener { avatarDeleteListener.invoke() }
        editButton?.setOnClickListener { mediaProvider.pickPhoto() }
    }

    private fun bindAge(birthday: String) {
        // These views are looked up on every bind call rather than in init.
        ageContainer = view.findViewById(IdResources.ageContainer)
        ageText = view.findViewById(IdResources.age)
        ageText?.text = if (birthday.isEmpty()) {
            view.resources.getString(StringResources.unknown)
        } else {
            DateImageUtils.formatDateString(birthday, DateImageUtils.getDateFullFormat(), false, DateImageUtils.getIsoDateFormat())
        }
        // The picker opens at the stored birthday when there is one and otherwise at today; the
        // click listener captures this calendar, so each bind replaces it.
        val calendar =
                if (birthday.isNotEmpty()) {
                    DateImageUtils.parseCalendar(birthday, DateImageUtils.getIsoDateFormat())
                } else {
                    Calendar.getInstance()
                }
        ageContainer?.setOnClickListener { showDatePicker(calendar) }
    }

    private fun setSex(gender: Gender) {
        // Spinner positions used here: 0 for MALE, 1 for FEMALE and 2 for any other Gender value.
        val pos = when (gender) {
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            else -> 2
        }
        // Passing false selects the item without animating the change.
        sexSpinner?.setSelection(pos, false)
    }

    private fun setUsername(username: String) {
        // setText runs only when the text differs, so an echo of what the user just typed does not
        // reset the field.
        if (username != usernameField?.text.toString()) {
            usernameField?.setText(username)
        }
    }

    private fun bindAboutField() {
        aboutField = view.findViewById(IdResources.field_aboutText)
        aboutLayout = view.findViewById(IdResources.aboutText)
        aboutField?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                aboutLayout?.error = ""
            }
        }
        aboutField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isUpdating) {
                    aboutChangeListener.invoke(s.toString())
                    aboutLayout?.error = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun showAboutLimitError() {
        // Cleared again when the user types in the about field or leaves it.
        aboutLayout?.error = view.resources.getString(StringResources.about_limit_exceeded)
    }

    fun showUsernameError() {
        usernameLayout?.error = view.resources.getString(StringResources.enter_more_symbols)
    }

    private fun bindAvatarButtons() {
        removeButton = view.findViewById(IdResources.removeButton)
        editButton = view.findViewById(IdResources.editButton)
        removeButton?.setOnClickListener { avatarDeleteListener.invoke() }
        editButton?.setOnClickListener { mediaProvider.pickPhoto() }
    }

    private fun bindSexSpinner() {
        sexSpinner = view.findViewById(IdResources.sexSpinner)
        val adapter = ArrayAdapter.createFromResource(view.context,
                ArrayResources.sex,
                android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sexSpinner?.adapter = adapter
        sexSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The raw position is passed on, using the same index scheme that setSex writes.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isUpdating) {
                    sexListener.invoke(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Each load gets new options: no animation, only the transformed image is disk-cached, and the
     * image is cropped to a circle.
     */
    private fun avatarRequestOptions(): RequestOptions {
        return RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop()
    }

    fun bind(userProfile: Profile, avatarPath: String?) {
        // isUpdating brackets all setters so that none of their writes reaches the listeners; it
        // is cleared only after the last setter returns.
        isUpdating = true
        setUsername(userProfile.nick)
        bindAvatar(userProfile, avatarPath)
        setSex(userProfile.gender)
        bindAge(userProfile.birthDate)
        setAboutText(userProfile.about)
        isUpdating = false
    }
}
