package unnamed

import android.content.SharedPreferences
import java.util.LinkedHashSet

/**
 * Persists form data to SharedPreferences
 * @param sharedPreferences app shared preferences
 */
class FeedbackFormStorage(
    private val sharedPreferences: SharedPreferences
) : RequestCache {

    /**
     * Get last persisted form data
     * @param feedbackType current form data type
     * @return persisted data for [feedbackType]
     */
    override fun get(feedbackType: CacheKey2): SupportRequest {
        // Each form type prefixes its keys so that types never overwrite each other's data.
        val prefix = feedbackType.key
        val contact = sharedPreferences.getString("${prefix}$KEY_CONTACT", "") ?: ""
        val message = sharedPreferences.getString("${prefix}$KEY_MESSAGE", "") ?: ""
        // The stored value is a set, so duplicate photos collapse and the original order is not
        // guaranteed.
        val photos = sharedPreferences.getStringSet("${prefix}$KEY_PHOTOS", LinkedHashSet())
            ?: emptyList()

        // toList copies the set, so the instance returned by preferences is never modified.
        return SupportRequest(contact, message, photos.toList())
    }

    /**
     * Persists passed form [formData]
     * @param feedbackType current form data type
     * @param formData data for persisting
     */
    override fun put(feedbackType: CacheKey2, formData: SupportRequest) {
        val prefix = feedbackType.key
        // apply writes asynchronously, and one edit keeps the three values together.
        sharedPreferences
            .edit()
            .putString("${prefix}$KEY_CONTACT", formData.contact)
            .putString("${prefix}$KEY_MESSAGE", formData.message)
            .putStringSet("${prefix}$KEY_PHOTOS", formData.photos.toSet())
            .apply()
    }

    companion object {
        const val KEY_CONTACT = "key_contact"
        const val KEY_MESSAGE = "key_message"
        const val KEY_PHOTOS = "key_photos"
    }

}
