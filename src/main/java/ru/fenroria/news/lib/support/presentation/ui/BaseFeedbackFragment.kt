/*
 * Shared by the feedback screens. Subclasses supply the toolbar title, how errors are shown, the
 * up-arrow action and what happens to a submitted form. onViewCreated wires a PhotoPicker whose
 * photos become FileGalleryItems in the FeedbackView's gallery. It also adds a gallery button that
 * launches the picker, capped at MAX_PHOTOS, and a submit button that hands the form to
 * FeedbackView. Photo paths are copied from the gallery into the request both in formData and
 * before onFormDataReady. The picker's state is saved under PICKER_STATE and restored in
 * onViewCreated, and activity and permission results go to the picker.
 */
package ru.fenroria.news.lib.support.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.support.presentation.widget.FeedbackView
import ru.fenroria.news.lib.support.presentation.widget.gallery.ButtonGalleryAddingItem
import ru.fenroria.news.lib.support.presentation.widget.gallery.FileGalleryItem
import ru.fenroria.news.lib.support.presentation.widget.gallery.LinearGalleryAddingItemView
import unnamed.HasSubscription
import unnamed.PhotoPicker
import unnamed.ProgressListener
import unnamed.R
import unnamed.RequestCache
import unnamed.Router
import unnamed.SupportRequest
import unnamed.TextListener

/**
 * The feedback forms (a message to support, news for the editors): a contact, a message and up to
 * five attached photos, taken with the camera or picked from the gallery. A valid form goes to
 * onFormDataReady with the photos' paths; the refresh indicator shows while it is sent.
 */
abstract class BaseFeedbackFragment : BaseViewFragment(), HasSubscription {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var formStorage: RequestCache

    /**
     * Protected so subclasses can show or hide the refreshing spinner; onViewCreated disables the
     * swipe gesture, so only code changes it.
     */
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Both are null until onViewCreated; the methods below reach them through null-safe calls.
     */
    private var feedbackView: FeedbackView? = null
    private var photoPicker: PhotoPicker? = null

    override val layoutRes: Int = R.layout.fragment_feedback

    /**
     * Read once in onViewCreated for the toolbar title.
     */
    abstract val titleText: String

    /**
     * Gets the FeedbackView's messages and the picker's errors, the latter already turned into
     * text with getString.
     */
    abstract fun showError(string: String)

    /**
     * Its result is returned from onOptionsItemSelected for the up arrow, so true means the press
     * was handled.
     */
    abstract fun handleHomeAction(): Boolean

    /**
     * Reached only through the FeedbackView's submitter, with photos already replaced by the
     * gallery's paths.
     */
    abstract fun onFormDataReady(data: SupportRequest)

    /**
     * What the form holds now, the attached photos' paths included.
     */
    val formData: SupportRequest
        get() {
            // Before onViewCreated there is no form, so an empty SupportRequest is returned.
            val view = feedbackView ?: return SupportRequest()
            // Sets photos on the object feedbackData returns. mapNotNull drops any gallery item
            // whose getPath is null, so only items with a path are listed.
            return view.feedbackData.also { data -> data.photos = view.gallery.items.mapNotNull { it.getPath() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for the up arrow to reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = titleText
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With the gesture off, the spinner shows only when a subclass sets it.
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply { isEnabled = false }
        photoPicker = PhotoPicker(this).apply {
            // On first creation there is no saved bundle and null is passed; later the bundle
            // written in onSaveInstanceState is restored.
            restoreState(savedInstanceState?.getBundle(PICKER_STATE))
            setPhotoReceiver(object : TextListener {
                override fun onText(s: String) {
                    // An empty path is ignored; each non-empty one adds one image to the gallery.
                    if (s.isNotEmpty()) feedbackView?.gallery?.addItem(FileGalleryItem(s))
                }
            })
            setErrorHandler(object : ProgressListener {
                override fun onProgress(progress: Int) {
                    // The picker's Int here is used as a string resource id and resolved with
                    // getString before reaching showError.
                    showError(getString(progress))
                }
            })
        }
        feedbackView = view.findViewById<FeedbackView>(R.id.feedback).apply {
            postFeedbackExecutor = object : FeedbackView.FeedbackSubmitter {
                override fun onFeedbackReady(data: SupportRequest) {
                    // Photos are replaced from the gallery here, as in formData, so the two never
                    // disagree.
                    onFormDataReady(data.also { it.photos = gallery.items.mapNotNull { item -> item.getPath() } })
                }
            }
            errorHandler = object : FeedbackView.ErrorHandler {
                override fun onError(message: String) {
                    showError(message)
                }
            }
            // The gallery's add button takes MAX_PHOTOS as its limit, and a tap asks the picker
            // for another photo.
            gallery.insertItem(ButtonGalleryAddingItem(MAX_PHOTOS, getString(R.string.feedback_add_photo),
                object : LinearGalleryAddingItemView.OnAddClickListener {
                    override fun onAddClick() {
                        photoPicker?.pickPhoto()
                    }
                }))
        }
        // Submission goes through FeedbackView rather than straight to onFormDataReady.
        view.findViewById<Button>(R.id.submitButton).setOnClickListener { feedbackView?.submit() }
    }

    /**
     * Replaces both the fields and the gallery, each photo path becoming a FileGalleryItem. Before
     * onViewCreated it does nothing.
     */
    fun setFormData(formData: SupportRequest) {
        feedbackView?.let {
            it.feedbackData = formData
            it.gallery.setItems(formData.photos.map { path -> FileGalleryItem(path) })
        }
    }

    fun showMessage(text: String, success: Boolean) {
        // For example, a success shows a short toast and a failure a long one.
        Toast.makeText(context, text, if (success) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    fun resetFeedback() {
        feedbackView?.reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked image comes back as a uri; a photo taken with the camera is the file the picker
        // prepared.
        val uri = data?.data
        // A uri counts only with RESULT_OK. Any other case goes to onPhotoResult with true only
        // for RESULT_OK.
        if (resultCode == Activity.RESULT_OK && uri != null) photoPicker?.onUriReceived(uri)
        else photoPicker?.onPhotoResult(resultCode == Activity.RESULT_OK)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        photoPicker?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under PICKER_STATE, the same key onViewCreated reads back.
        photoPicker?.let { outState.putBundle(PICKER_STATE, it.saveState()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) handleHomeAction() else super.onOptionsItemSelected(item)

    companion object {
        // The gallery button's limit on attached photos.
        private const val MAX_PHOTOS = 5
        private const val PICKER_STATE = "photo_picker_state"
    }
}
