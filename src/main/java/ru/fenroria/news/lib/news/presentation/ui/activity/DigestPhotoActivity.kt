package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment
import unnamed.DragSource

/**
 * Hosts the photo of the day screen that the digest opens for a result: an article chosen there
 * comes back under "extra target url". The page hears drags of the screen through DragSource.
 */
class DigestPhotoActivity : AppCompatActivity(), DragSource {

    private var dragListener: DragSource.DragListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DigestPhotoFragment())
                .commit()
        }
    }

    override fun setDragListener(listener: DragSource.DragListener) {
        dragListener = listener
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DigestPhotoActivity::class.java)
    }
}
