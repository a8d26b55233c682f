package ru.fenroria.news.lib.news.presentation.utils

import android.widget.TextView
import unnamed.FrameListener

/** setupSelectionMenu(textView, listener) in the form the details rows call it. */
fun TextView.setupSelectionMenu(listener: FrameListener) = setupSelectionMenu(this, listener)
