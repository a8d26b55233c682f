/*
 * Lets the user dial one of several phone numbers. A single number goes straight to the dialer
 * through ACTION_DIAL, which fills in the number but does not place the call. Two or more numbers
 * appear as a list in a dialog, and tapping a row dials that number and closes the dialog. The
 * builder, the dialog and the adapter are created on the first call with several numbers and
 * reused afterwards; later calls only replace the adapter's data.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PhoneDialogHelper(private val context: Context) {

    /**
     * All three fields stay null until the first call with two or more numbers.
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    private var dialog: AlertDialog? = null
    private var adapter: PhoneAdapter? = null

    private fun dialNumber(n: String) {
        // Opens the dialer with the number filled in.
        val callIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$n")
        )
        try {
            context.startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            // No app handles ACTION_DIAL, so a long toast reports it and nothing is thrown.
            Toast.makeText(context, StringRes.error_call_app_not_found, Toast.LENGTH_LONG).show()
        }

    }

    fun showPhones(phones: List<String>) {
        // An empty list does nothing.
        if (phones.isEmpty()) {
            return
        }

        if (phones.size == 1) {
            dialNumber(phones[0])
        } else {
            // Built once; later calls reuse the same dialog and adapter.
            if (dialogBuilder == null) {

                dialogBuilder = AlertDialog.Builder(context)
                adapter = PhoneAdapter()

                val view = LayoutInflater.from(this.context)
                    .inflate(LayoutRes.exchange_phones_list, null)

                val phoneListView = view.findViewById<View>(IdRes.list) as RecyclerView
                phoneListView.layoutManager = LinearLayoutManager(context)
                phoneListView.adapter = adapter
                dialogBuilder!!.setView(view)
                dialogBuilder!!.setTitle(context.resources.getString(StringRes.choose_number))

                dialog = dialogBuilder!!.create()
            }

            // Replaces the rows: for example, a call with three numbers after one with two shows
            // exactly three rows.
            adapter?.setPhones(phones)

            dialog!!.show()
        }
    }


    inner class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val phoneView: TextView = itemView.findViewById(IdRes.phone)

        fun bindPhone(phone: String) {
            phoneView.text = phone
            // Every bind sets a new listener for this row's number, so a recycled row dials the
            // number it shows.
            this.itemView.setOnClickListener { onPhoneClicked(phone, it) }
        }

    }

    private fun onPhoneClicked(phone: String, view: View) {
        dialNumber(phone)
        // Runs even when no dialer was found, because dialNumber catches that failure.
        dialog?.dismiss()
    }

    inner class PhoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val phones = mutableListOf<String>()

        override fun getItemCount(): Int {
            return phones.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PhoneViewHolder).bindPhone(phones[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PhoneViewHolder(inflate(parent, LayoutRes.phone_item))
        }

        fun setPhones(phones: List<String>) {
            this.phones.clear()
            this.phones.addAll(phones)
            notifyDataSetChanged()
        }
    }
}
