/*
 * Runs a comment-answer form inside a given root view. It looks up its widgets once, wires text
 * watchers, focus listeners, the anonymous switch and the buttons at construction, and forwards
 * each user edit or click to the callbacks passed in. bind then fills the form from a
 * CommentDraft: the quoted comment (or a hidden container when there is none), the author's avatar
 * and nick, the anonymous state, the stored name and the answer text. The remote config flag
 * "comments_anonymous" hides the anonymous switch and the auth button whenever it is false.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.Comment2

import unnamed.DateImageUtils
import unnamed.GenderDrawables
import unnamed.HtmlTextUtils
import unnamed.R
import unnamed.ViewUtils

internal class CommentFormHolder(private val rootView: View,
                                 private val anonymousNameListener: (String) -> Unit,
                                 private val switchListener: (Boolean) -> Unit,
                                 private val commentAnswerListener: (String) -> Unit,
                                 private val commentInfoClickListener: () -> Unit,
                                 private val authClickListener: () -> Unit) {

    /**
     * Views are looked up once from rootView. Any of them can be null if the layout lacks that id,
     * so every later use goes through a safe call.
     */
    private var nickText: TextView? = rootView.findViewById(R.id.nickText)
    private var usernameField: TextInputEditText? = rootView.findViewById(R.id.field_username)
    private var answerField: TextInputEditText? = rootView.findViewById(R.id.field_commentAnswerText)

    private var usernameLayout: TextInputLayout? = rootView.findViewById(R.id.username)
    private var answerLayout: TextInputLayout? = rootView.findViewById(R.id.aboutText)

    private var anonymousSwitch: Switch? = rootView.findViewById(R.id.anonymousSwitch)
    private var authButton: ImageView? = rootView.findViewById(R.id.authButton)
    private var infoButton: ImageView? = rootView.findViewById(R.id.infoButton)

    private var commentContainer: ConstraintLayout? = rootView.findViewById(R.id.commentContainer)
    private var commentAvatar: ImageView? = rootView.findViewById(R.id.commentAvatar)
    private var commentNickText: TextView? = rootView.findViewById(R.id.commentNickText)
    private var commentText: TextView? = rootView.findViewById(R.id.commentText)
    private var dateText: TextView? = rootView.findViewById(R.id.date)

    private var avatar: ImageView? = rootView.findViewById(R.id.avatar)

    /**
     * Each change sends the whole current username to anonymousNameListener and clears any error
     * set by showUsernameError, so the message goes away as soon as the user types.
     */
    private val usernameWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            anonymousNameListener.invoke(s.toString())
            usernameLayout?.error = ""
        }
    }

    /**
     * Mirrors the username watcher for the answer text: it reports the full text to
     * commentAnswerListener and clears the error set by showAnswerLimitError.
     */
    private val commentAnswerWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            commentAnswerListener.invoke(s.toString())
            answerLayout?.error = ""
        }
    }

    /**
     * Leaving a field also clears its error, even if the text did not change.
     */
    private val fieldFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) usernameLayout?.error = "" }

    private val fieldAnswerFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) answerLayout?.error = "" }

    private fun setupUsernameField() {
        usernameField?.onFocusChangeListener = fieldFocusChangeListener
        usernameField?.addTextChangedListener(usernameWatcher)
    }

    private fun setupCommentAnswerField() {
        answerField?.onFocusChangeListener = fieldAnswerFocusChangeListener
        answerField?.addTextChangedListener(commentAnswerWatcher)
    }

    private fun setupAnonymousSwitch() {
        // When the flag is false the switch is hidden and gets no listener, so switchListener
        // never fires from it.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("comments_anonymous")) {
            anonymousSwitch?.let {
                ViewUtils.hide(it)
            }
        } else {
            anonymousSwitch?.setOnCheckedChangeListener { _, isChecked ->
                switchListener(isChecked)
            }
        }
    }

    /**
     * Runs from init and again on every bind, so the remote flag is re-read and the click listener
     * reset each time.
     */
    private fun setupAuthButton() {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("comments_anonymous")) {
            authButton?.let {
                ViewUtils.hide(it)
            }
        } else {
            authButton?.showContextMenu()
            authButton?.setOnClickListener {
                authClickListener.invoke()
            }
        }
    }

    private fun setupInfoButton() {
        infoButton?.setOnClickListener {
            commentInfoClickListener.invoke()
        }
    }

    /**
     * SRC_IN keeps each icon's shape but paints it entirely in the accent color.
     */
    private fun applyAccentTint() {
        authButton?.setColorFilter(ContextCompat.getColor(rootView.context,
                R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        infoButton?.setColorFilter(ContextCompat.getColor(rootView.context,
                R.color.colorAccent), PorterDuff.Mode.SRC_IN)
    }

    fun showUsernameError() {
        usernameLayout?.error = rootView.resources.getString(R.string.enter_more_symbols_username)
    }

    fun getUsernameLayout(): TextInputLayout? {
        return usernameLayout
    }

    fun getAnswerLayout(): TextInputLayout? {
        return answerLayout
    }

    fun showAnswerLimitError() {
        answerLayout?.error = rootView.resources.getString(R.string.comment_answer_limit_exceeded)
    }

    /**
     * bindComment runs first, but bindAnswerData reads the quoted comment from the draft itself,
     * so the two do not depend on each other's results.
     */
    fun bind(answerData: CommentDraft) {
        bindComment(answerData.comment)
        bindAnswerData(answerData)
        setupAuthButton()
    }

    private fun bindComment(comment: Comment2?) {
        // With no quoted comment the container is hidden and none of its views are filled.
        if (comment == null) {
            commentContainer?.let {
                ViewUtils.setVisible(it, false)
            }
            return
        }

        commentAvatar?.let {
            GenderDrawables.loadAvatar(
                    comment.commentData.user.avatar,
                    comment.commentData.user.sex ?: "",
                    it)
        }

        commentNickText?.let {
            it.text = comment.commentData.user.nick
            GenderDrawables.setNickIcon(comment.commentData.user.trusted ?: false,
                    it)
        }

        // A user id of 0 gets the plain text color, and any other id gets the accent color.
        if (comment.commentData.user.id == 0.toLong()) {
            commentNickText?.setTextColor(ContextCompat.getColor(rootView.context, R.color.text_color))
        } else {
            commentNickText?.setTextColor(ContextCompat.getColor(rootView.context, R.color.colorAccent))
        }

        commentText?.let {
            HtmlTextUtils.setHtmlText(it, comment.commentData.text, null)
        }

        dateText?.let {
            it.text = DateImageUtils.formatDate(comment.commentData.date,
                    DateImageUtils.uiDateFormat(), true)
        }
    }

    private fun bindAnswerData(answerData: CommentDraft) {
        avatar?.let {
            // With no author the avatar falls back to an empty string. The gender becomes the text
            // "null", because toString on a null value yields that text.
            GenderDrawables.loadAvatar(
                    answerData.author?.avatar ?: "",
                    answerData.author?.gender.toString(),
                    it)
        }

        bindNickText(answerData)

        bindAnonymousSwitch(answerData)

        // The name field shows when posting anonymously or when nobody is logged in. For example,
        // isAnonymous false with author null still shows it.
        bindUsername(answerData.anonymousName, answerData.isAnonymous || answerData.author == null)

        // The nick of the quoted comment's author is passed on, or null when the draft has no
        // comment.
        fillCommentAnswer(answerData.answerText, answerData.comment?.commentData?.user?.nick)

        // The login icon shows when there is no author, and the logout icon otherwise.
        if (answerData.author == null) {
            authButton?.setImageDrawable(ContextCompat.getDrawable(rootView.context, R.drawable.ic_login))
        } else {
            authButton?.setImageDrawable(ContextCompat.getDrawable(rootView.context, R.drawable.ic_logout_comment))
        }
    }

    // Restores the typed answer, or starts an empty answer with the addressee's nickname
    @SuppressLint("SetTextI18n")
    private fun fillCommentAnswer(text: String, author: String?) {
        // Example: text "" with author "Ann" fills the field with "Ann, ". Text "hi" that already
        // matches the field leaves it untouched. Text "" with a null author leaves the field as it
        // is.
        when {
            text.isNotEmpty() && text != answerField?.text.toString() -> answerField?.let {
                it.setText(text)
            }
            author != null && text.isEmpty() -> answerField?.let {
                it.setText("$author, ")
            }
        }
    }

    private fun bindNickText(answerData: CommentDraft) {
        nickText?.text = answerData.author?.nick
        // The nick shows only for a logged-in author who is not posting anonymously.
        nickText?.let { ViewUtils.setVisible(it, !answerData.isAnonymous && answerData.author != null) }
        nickText?.let { GenderDrawables.setNickIcon(answerData.author?.trusted ?: false, it) }
    }

    private fun bindAnonymousSwitch(answerData: CommentDraft) {
        // The switch shows only for a logged-in author. Setting isChecked fires the change
        // listener when the state actually changes, so switchListener hears the draft's value
        // echoed back.
        anonymousSwitch?.let { ViewUtils.setVisible(it, answerData.author != null) }
        anonymousSwitch?.isChecked = answerData.isAnonymous

        // The remote flag overrides the visibility set just above.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("comments_anonymous")) {
            anonymousSwitch?.let {
                ViewUtils.hide(it)
            }
        }
    }

    private fun bindUsername(username: String, visibility: Boolean) {
        // The field is written only when the text differs, because setText fires usernameWatcher
        // and would report the name back to anonymousNameListener.
        if (username != usernameField?.text.toString()) {
            usernameField?.setText(username)
        }
        usernameLayout?.let { ViewUtils.setVisible(it, visibility) }
    }

    /**
     * Listeners and the tint are set up here, once per holder. Everything that depends on data
     * waits for bind.
     */
    init {
        setupUsernameField()
        setupCommentAnswerField()
        setupAnonymousSwitch()
        setupInfoButton()
        setupAuthButton()
        applyAccentTint()
    }
}
