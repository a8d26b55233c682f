/*
 * Shows a bottom sheet that lists the items of an ItemProvider chosen by a FilterType name passed
 * in the fragment arguments. Tapping an item hands it to the provider and closes the sheet. The
 * companion create writes the type's toString under "list_bottom_sheet_type", and initSheetType
 * reads that string back with FilterType.valueOf. The provider is built from the FilterController
 * that onCreate injects, so injection has to happen before onViewCreated. On tablets the sheet's
 * peek height comes from a dimension resource.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.CitiesAdapter
import unnamed.DimenRes
import unnamed.FilterController
import unnamed.FilterType
import unnamed.IdRes
import unnamed.ItemProvider
import unnamed.LayoutIds
import unnamed.getCoreAppComponent
import unnamed.isTablet

class ListBottomSheetFragment : BottomSheetDialogFragment() {
    private var titleView: TextView? = null
    private var closeIconView: ImageView? = null
    private var listView: RecyclerView? = null

    private var adapter: CitiesAdapter? = null
    /**
     * Assigned in initSheetType; bindHeader and setupRecycler both read it, so it must be set
     * before either of them runs.
     */
    private lateinit var bottomSheetLogic: ItemProvider

    @Inject
    lateinit var filterController: FilterController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.getCoreAppComponent()?.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The peek height is applied in the show listener, so it takes effect when the dialog
        // appears, and only on tablets.
        if (requireContext().isTablet()) dialog.setOnShowListener { setSheetPeekHeight(dialog, it) }
        return dialog
    }

    override fun onDestroyView() {
        // Drops the adapter and layout manager along with the view; setupRecycler builds new ones
        // if the view is created again.
        adapter = null
        listView?.adapter = null
        listView?.layoutManager = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.list_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(IdRes.title)
        closeIconView = view.findViewById(IdRes.closeIcon)
        listView = view.findViewById(IdRes.listBottomRecyclerView)

        // Keep this order: the header label and the list items both come from the provider that
        // initSheetType creates.
        initSheetType()
        bindHeader()
        setupRecycler()
    }

    private fun initSheetType() {
        val name = arguments?.getString("list_bottom_sheet_type") ?: ""
        if (name.isEmpty()) dismiss()
        bottomSheetLogic = FilterType.valueOf(name).createItemProvider(filterController)
    }

    private fun setupRecycler() {
        // A tapped item goes to the provider's select, and the sheet is dismissed right after.
        adapter = CitiesAdapter { item ->
            bottomSheetLogic.select(item).also { dismiss() }
        }
        listView?.layoutManager = LinearLayoutManager(context)
        listView?.adapter = adapter
        adapter?.setItems(bottomSheetLogic.items)
    }

    private fun bindHeader() {
        titleView?.setText(bottomSheetLogic.getLabel(requireContext()))
        closeIconView?.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setSheetPeekHeight(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        dialog.behavior.setPeekHeight(resources.getDimensionPixelSize(DimenRes.bottom_sheet_height))
    }

    companion object {
        /**
         * The key and string format must match what initSheetType reads, because it parses the
         * value with FilterType.valueOf.
         */
        fun create(sheetType: FilterType): ListBottomSheetFragment {
            val args = Bundle().also {
                it.putString("list_bottom_sheet_type", sheetType.toString())
            }
            return ListBottomSheetFragment().also { it.arguments = args }
        }
    }
}
