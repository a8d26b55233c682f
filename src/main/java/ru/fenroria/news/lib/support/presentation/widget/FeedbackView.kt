/*
 * Builds a support form from an inflated layout with a contact field, a description field and an
 * attachment gallery, validates it, and on submit hands a SupportRequest to a FeedbackSubmitter.
 * When a field loses focus only that field is checked; validateAll checks everything and gathers
 * the failures as bit flags. Field errors are shown on their TextInputLayout, and only a gallery
 * failure goes to the ErrorHandler. Error-clearing watchers and the required-field hint suffix are
 * attached when the window becomes visible; when it goes GONE they are detached and current errors
 * are cleared, while SavedState keeps error texts across recreation.
 */
package ru.fenroria.news.lib.support.presentation.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import ru.fenroria.news.lib.support.R
import unnamed.SupportRequest

class FeedbackView : LinearLayout {

    companion object {
        /**
         * Each flag is a distinct bit, so validateAll can OR several failures into one mask; e.g.
         * an empty description plus an unready gallery gives 0x0002 or 0x0010 = 0x0012.
         */
        private const val ERROR_DESCRIPTION = 0x0002
        private const val ERROR_CONTACT = 0x0004
        private const val ERROR_CONTACT_FORMAT = 0x0008
        private const val ERROR_GALLERY = 0x0010
    }

    lateinit var fieldContact: EditText
    lateinit var fieldDescription: EditText
    lateinit var gallery: LinearGalleryView
    lateinit var galleryMessage: TextView

    /**
     * While null, submit still validates but returns false and sends nothing.
     */
    var postFeedbackExecutor: FeedbackSubmitter? = null
    /**
     * When null, the gallery check always passes.
     */
    var galleryValidator: GalleryValidator? = null
    /**
     * Receives only the gallery validation message, and only from validateAll called with notify
     * set to true.
     */
    var errorHandler: ErrorHandler? = null

    /**
     * Appends " *" to the hints of both inputs each time the window becomes visible.
     */
    private var fieldDecorator: FieldDecorator = HintSuffixDecorator(" *")
    private lateinit var inputContact: TextInputLayout
    private lateinit var inputDescription: TextInputLayout
    private lateinit var root: LinearLayout
    /**
     * Assigned in init after initViews, because each watcher captures an input layout that
     * initViews looks up first.
     */
    private val contactWatcher: ErrorClearingWatcher
    private val descriptionWatcher: ErrorClearingWatcher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs for every constructor overload after the LinearLayout constructor; the views must be
     * found before the watchers are built.
     */
    init {
        initViews(context)
        contactWatcher = ErrorClearingWatcher(inputContact)
        descriptionWatcher = ErrorClearingWatcher(inputDescription)
    }

    /**
     * Only digit characters are counted, so separators are ignored; e.g. "+7 (912) 345-67-89"
     * gives 11.
     */
    private fun countDigits(s: String): Int {
        var count = 0

        val length = s.length
        for (i in 0 until length) {
            if (Character.isDigit(s[i]))
                count++
        }
        return count
    }

    private fun initViews(context: Context) {
        // Inflates into this layout itself, so every id looked up below is expected to be in
        // view_send_feedback.
        LayoutInflater.from(context).inflate(ru.fenroria.news.lib.support.R.layout.view_send_feedback, this)
        root = findViewById(ru.fenroria.news.lib.support.R.id.root)
        fieldContact = findViewById(ru.fenroria.news.lib.support.R.id.field_contact)
        fieldDescription = findViewById(ru.fenroria.news.lib.support.R.id.field_description)
        inputContact = findViewById(ru.fenroria.news.lib.support.R.id.field_contact_input)
        inputDescription = findViewById(ru.fenroria.news.lib.support.R.id.field_description_input)
        gallery = findViewById(ru.fenroria.news.lib.support.R.id.gallery)
        galleryMessage = findViewById(ru.fenroria.news.lib.support.R.id.gallery_message)
        // Inside the lambda, this is the FeedbackView, which the handler receives as an explicit
        // argument.
        fieldContact.setOnFocusChangeListener { v, hasFocus ->
            run {
                onContactFocusChanged(this, v, hasFocus)
            }
        }
        fieldDescription.setOnFocusChangeListener { v, hasFocus ->
            run {
                onDescriptionFocusChanged(this, v, hasFocus)
            }
        }
    }

    /**
     * Trimming rewrites the text, which fires the contact watcher when attached and clears the old
     * error before the checks run. An empty contact keeps the empty-field error because
     * validateContact accepts empty text and sets nothing; non-empty text in a bad format gets the
     * format error.
     */
    private fun onContactFocusChanged(feedbackView: FeedbackView, v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (feedbackView.inputContact.editText != null) {
                feedbackView.inputContact.editText!!.setText(feedbackView.inputContact.editText!!.text.trim())
            }

            feedbackView.validateNotEmpty(feedbackView.inputContact)
            feedbackView.validateContact(feedbackView.inputContact)
        }
    }

    /**
     * Only the empty check applies to the description when it loses focus.
     */
    private fun onDescriptionFocusChanged(feedbackView: FeedbackView, v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            feedbackView.validateNotEmpty(feedbackView.inputDescription)
        }
    }

    /**
     * Called when the window goes GONE; it clears errors and detaches the watchers but leaves the
     * hint suffix in place.
     */
    private fun removeWatchers() {
        clearErrors()
        fieldContact.removeTextChangedListener(contactWatcher)
        fieldDescription.removeTextChangedListener(descriptionWatcher)
    }

    /**
     * Called each time the window becomes VISIBLE; the decorator's saved tag keeps repeated calls
     * from stacking suffixes.
     */
    private fun addWatchers() {
        fieldDecorator.decorate(inputContact)
        fieldDecorator.decorate(inputDescription)
        fieldContact.addTextChangedListener(contactWatcher)
        fieldDescription.addTextChangedListener(descriptionWatcher)

    }

    private fun clearError(input: TextInputLayout) {
        // Blanking the text removes the message, and disabling error mode also hides the error
        // area.
        input.error = ""
        input.isErrorEnabled = false
    }

    private fun clearErrors() {
        clearError(inputDescription)
        clearError(inputContact)
    }

    /**
     * A null or empty message, or a missing handler, is ignored.
     */
    private fun notifyError(message: String?) {
        if (!TextUtils.isEmpty(message) && errorHandler != null) {
            errorHandler!!.onError(message!!)
        }
    }

    // An empty contact is accepted; otherwise it must be an e-mail or a phone number with 11 digits.
    private fun validateContact(input: TextInputLayout): Boolean {
        // If there is no EditText, the text is empty but the check below still fails, because the
        // editText null test comes first.
        val text = input.editText?.text?.trim() ?: ""
        if (input.editText != null && (TextUtils.isEmpty(text) || Patterns.EMAIL_ADDRESS.matcher(text).matches() || (Patterns.PHONE
                        .matcher(text).matches()) && countDigits(text.toString()) == 11)
        ) {
            return true
        }
        input.error = context.getString(R.string.contact_incorrect_format)
        return false
    }

    private fun validateGallery(): Boolean {
        var result = true
        // Only a set validator that reports not ready fails the check.
        if (galleryValidator != null && !galleryValidator!!.isReady) {
            result = false

        }

        return result
    }

    private fun validateNotEmpty(input: TextInputLayout): Boolean {
        var result = false
        if (input.editText != null) {
            // Trims every character up to the space, control characters included; whitespace-only
            // text counts as empty.
            val text = input.editText!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(text)) {
                input.error = context.getString(R.string.empty_field)
            } else result = true

        } else result = true
        return result
    }

    /**
     * The getter builds a new SupportRequest from the trimmed texts, contact first and then
     * message. The setter writes the values untrimmed, which fires the watchers when attached.
     */
    var feedbackData: SupportRequest
        get() = SupportRequest(fieldContact.text.toString().trim { it <= ' ' }, fieldDescription.text
                .toString().trim { it <= ' ' })
        set(formData) {
            fieldContact.setText(formData.contact)
            fieldDescription.setText(formData.message)

        }

    /**
     * validateAll(true) runs even without a submitter, so errors still appear; the result is true
     * only when the data was handed on.
     */
    fun submit(): Boolean {
        var result = true
        if (!validateAll(true) || postFeedbackExecutor == null) {
            result = false
        } else {
            val data = feedbackData
            if (postFeedbackExecutor != null) {
                postFeedbackExecutor!!.onFeedbackReady(data)
            }
        }

        return result
    }

    /**
     * Errors are cleared first; the setText calls that follow run no validation, so the emptied
     * fields stay unmarked.
     */
    fun reset() {
        clearErrors()
        fieldContact.setText("")
        fieldDescription.setText("")
        gallery.clearItems()
        galleryMessage.visibility = View.GONE
    }

    /**
     * Every check runs without short-circuiting, so all field errors are shown at once. Example:
     * an empty description and contact "abc" set 0x0002 and 0x0008, giving mask 0x000A and false,
     * and no ErrorHandler call because the gallery bit is clear. An empty contact sets 0x0004 even
     * though validateContact itself accepts empty text.
     */
    fun validateAll(notify: Boolean): Boolean {
        var validationResult = 0x0000
        if (!validateNotEmpty(inputDescription))
            validationResult = validationResult or ERROR_DESCRIPTION
        if (!validateNotEmpty(inputContact))
            validationResult = validationResult or ERROR_CONTACT
        if (!validateContact(inputContact))
            validationResult = validationResult or ERROR_CONTACT_FORMAT
        if (!validateGallery())
            validationResult = validationResult or ERROR_GALLERY
        if (notify && validationResult != 0x0000) {
            // Only the gallery failure is passed on; field failures show only on their layouts.
            if (validationResult and ERROR_GALLERY == ERROR_GALLERY && galleryValidator != null) {
                notifyError(galleryValidator!!.validationMessage)
            }
        }
        return validationResult == 0x0000
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state of another type goes straight to the superclass; a restored error is applied
        // only when it is non-empty, since an empty string means no error.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val contactError = state.contactError
        if (!TextUtils.isEmpty(contactError)) {
            inputContact.error = contactError
        }
        val messageError = state.descriptionError
        if (!TextUtils.isEmpty(messageError)) {
            inputDescription.error = messageError
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // With no superclass state nothing is saved; an absent error is stored as an empty string.
        if (superState == null) return null
        val state = SavedState(superState)

        val contactError = inputContact.error
        if (!TextUtils.isEmpty(contactError)) {
            state.contactError = contactError!!.toString()

        }
        val alertError = inputDescription.error
        if (!TextUtils.isEmpty(alertError)) {
            state.descriptionError = alertError!!.toString()
        }
        return state
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE attaches the watchers and hint suffixes, GONE detaches them and clears errors,
        // and INVISIBLE changes nothing.
        when (visibility) {
            View.VISIBLE -> addWatchers()
            View.GONE -> removeWatchers()
        }
    }

    /**
     * Any edit blanks the error text of its layout; the other callbacks do nothing.
     */
    private class ErrorClearingWatcher(private val input: TextInputLayout) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            input.error = ""
        }

        override fun afterTextChanged(s: Editable) {

        }
    }


    class SavedState : View.BaseSavedState {
        private var extra: String = ""
        var contactError: String = ""
        var descriptionError: String = ""

        constructor(source: Parcelable) : super(source)

        /**
         * Reads the strings in the same order writeToParcel writes them, and a null read becomes
         * an empty string.
         */
        constructor(parcel: Parcel) : super(parcel) {
            extra = parcel.readString() ?: ""
            contactError = parcel.readString() ?: ""
            descriptionError = parcel.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(extra)
            out.writeString(contactError)
            out.writeString(descriptionError)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up
             * by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * isReady false fails the gallery check in validateAll, and validationMessage is what reaches
     * the ErrorHandler.
     */
    interface GalleryValidator {
        val isReady: Boolean
        val validationMessage: String
    }


    interface FeedbackSubmitter {
        fun onFeedbackReady(data: SupportRequest)
    }

    interface ErrorHandler {
        fun onError(message: String)
    }

    /**
     * Appends the suffix to a field's hint while keeping the undecorated hint in a view tag under
     * normal_hint.
     */
    class HintSuffixDecorator(private val suffix: String) : FieldDecorator {

        companion object {
            private val hintTagKey = ru.fenroria.news.lib.support.R.id.normal_hint
        }

        // The original hint is kept in a tag so the suffix is not appended twice.
        private fun resolveHint(field: TextInputLayout): CharSequence? {
            return if (TextUtils.isEmpty(suffix)) {
                field.hint
            } else {
                // A tag from an earlier call takes precedence over the current, already suffixed
                // hint; e.g. "Contact" becomes "Contact *", and a second call reads "Contact" from
                // the tag and again yields "Contact *".
                field.getTag(hintTagKey) as CharSequence? ?: field.hint

            }
        }

        override fun decorate(field: TextInputLayout) {
            // An empty suffix or an empty hint leaves the field untouched, so normalHint is
            // non-null below.
            if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(field.hint)) {
                val normalHint = resolveHint(field)
                field.setTag(hintTagKey, normalHint)
                field.hint = normalHint!!.toString() + suffix
            }
        }
    }

    interface FieldDecorator {
        fun decorate(field: TextInputLayout)
    }


}
