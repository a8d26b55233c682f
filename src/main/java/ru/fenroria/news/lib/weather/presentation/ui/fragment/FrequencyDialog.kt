/*
 * Shows a titled list dialog of refresh frequency labels and reports the integer value of the
 * picked entry to the parent fragment. onAttach resolves the listener and loads the value array
 * before onCreateDialog builds the list. A click maps the clicked position into that array, so the
 * label and value arrays must be in the same order and the same length.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import unnamed.R

class FrequencyDialog : DialogFragment() {
    private var listener: FrequencyDialogListener? = null
    private lateinit var values: IntArray

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as FrequencyDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NoticeDialogListener")
        }
        values = context.resources.getIntArray(R.array.refresh_value)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.update)
                .setItems(R.array.refresh_frequency) { _, which ->
                    listener?.onFrequencyClicked(values[which])
                }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    interface FrequencyDialogListener {
        fun onFrequencyClicked(frequency: Int)
    }

    companion object
}
