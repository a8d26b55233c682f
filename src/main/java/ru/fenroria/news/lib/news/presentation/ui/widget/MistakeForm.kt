/*
 * Binds a mistake report form with three parts: a text view showing the reported mistake, a radio
 * choice between typo and factual error, and a description field with an error state. The init
 * block finds the views under the send-mistake container. It then attaches listeners that push
 * every description edit and type choice out through the two callbacks. showMistake fills the form
 * from a MistakeData. Checking a radio button and setting the text fire those same listeners, so
 * filling the form also reports back through the callbacks.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import unnamed.IdRes2
import unnamed.MistakeData
import unnamed.MistakeType
import unnamed.StringResources

class MistakeForm(
    private val viewGroup: ViewGroup,
    private val mistakeTypeListener: (MistakeType) -> Unit,
    private val descriptionTextListener: (String) -> Unit
) {
    private var descriptionEditText: TextInputEditText? = null
    private var descriptionLayout: TextInputLayout? = null
    private var typeRadioGroup: RadioGroup? = null
    private var mistakeTextView: TextView? = null

    /**
     * Skipping empty or unchanged text stops the text watcher from echoing the same value back and
     * keeps the cursor in place; an empty description never clears the field.
     */
    private fun setDescriptionText(text: String) {
        if (text.isNotEmpty() && text != (descriptionEditText?.text.toString())) {
            descriptionEditText?.setText(text)
        }
    }

    /**
     * Any type other than TYPO selects the factual button.
     */
    private fun updateMistakeType(mistake: MistakeData) {
        if (mistake.mistakeType == MistakeType.TYPO) {
            typeRadioGroup?.check(IdRes2.typoButton)
        } else {
            typeRadioGroup?.check(IdRes2.factualButton)
        }
    }

    private fun setupDescriptionListeners() {
        // Leaving the field clears any description error.
        descriptionEditText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus.not()) {
                descriptionLayout?.error = ""
            }
        }

        descriptionEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                descriptionTextListener.invoke(text.toString())
                descriptionLayout?.error = ""
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Only the typo and factual ids map to a type; any other checked id is ignored.
     */
    private fun setupTypeListener() {
        typeRadioGroup?.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                IdRes2.typoButton -> {
                    mistakeTypeListener.invoke(MistakeType.TYPO)
                }
                IdRes2.factualButton -> {
                    mistakeTypeListener.invoke(MistakeType.FACT)
                }
            }
        }
    }

    fun getDescriptionLayout() = descriptionLayout

    fun showDescriptionError() {
        descriptionLayout?.error = viewGroup.resources.getString(StringResources.enter_description)
    }

    fun showMistake(mistake: MistakeData) {
        mistakeTextView?.text = mistake.text
        updateMistakeType(mistake)
        setDescriptionText(mistake.description)
    }

    /**
     * The views are assigned before the setup calls, since those calls use safe calls and would
     * attach nothing to null fields.
     */
    init {
        with(viewGroup.findViewById<View>(IdRes2.viewSendMistake)) {
            descriptionEditText = findViewById(IdRes2.fieldDescriptionText)
            descriptionLayout = findViewById(IdRes2.mistakeDescriptionText)
            typeRadioGroup = findViewById(IdRes2.mistakeRadioGroup)
            mistakeTextView = findViewById(IdRes2.mistakeText)
        }

        setupDescriptionListeners()
        setupTypeListener()
    }
}
