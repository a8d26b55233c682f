/*
 * Shows a list whose rows are all handled by a single AnswerPicturesDelegate, built once in init
 * from the constructor arguments. setItems clears and refills the item list in place but sends no
 * change notification, so the caller must refresh the view after calling it.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.AnswerPicturesDelegate
import unnamed.AuthFacade
import unnamed.BaseItemAdapter
import unnamed.CurrencyChartView
import unnamed.ImagesPollItem
import unnamed.PollImagesController
import unnamed.ResultView

class AnswerWithPicturesAdapter(
    onAnswerWithPicturesClickListener: ResultView,
    fontController: CurrencyChartView,
    private var imagesPollItem: ImagesPollItem,
    authFacade: AuthFacade,
    galleryPurchasePage: Int,
    pollImagesController: PollImagesController
) : BaseItemAdapter<Any, List<Any>>() {

    init {
        delegateManager.apply {
            addDelegate(
                AnswerPicturesDelegate(
                    onAnswerWithPicturesClickListener,
                    fontController,
                    imagesPollItem,
                    authFacade,
                    galleryPurchasePage,
                    pollImagesController
                )
            )
        }
    }

    fun setItems(model: List<Any>) {
        items.clear()
        items.addAll(model)
    }
}
