/*
 * Shows an in-feed app rating prompt as an adapter delegate that claims only list positions
 * holding an AppRateItem. Each created row inflates view_app_rate and shares the adapter's single
 * RatingContract controller. On bind the row registers itself as the controller's DialogCallbacks
 * and wires its two buttons: positive calls hideRating and negative calls showFeedback. The
 * controller then drives the row through those callbacks, which rewrite the question and button
 * texts or toggle visibility. Recycling the row calls the controller's dismiss.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.CoreStrings
import ru.fenroria.news.lib.core.LayoutIds
import ru.fenroria.news.lib.core.ViewIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

public class AppRateAdapter(
  private val appRateController: RatingContract
) :
  AdapterDelegate<List<Any>>() {

  /**
   * The cast to a star-projected list lets matchesItems test any element; only the item at this
   * position is checked.
   */
  override fun isForViewType(items: List<Any>, i: Int): Boolean = matchesItems(items as List<*>, i)

  override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, list: List<Any>) {
    bindItems(items, i, holder, list)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // Every holder receives the same controller instance, so all rows built by this delegate
    // report to one RatingContract.
    return AppRateViewHolder(
      ViewUtils.inflate(
        parent,
        LayoutIds.view_app_rate
      ), appRateController
    )
  }

  protected fun matchesItems(list: List<*>, position: Int): Boolean {
    return list[position] is AppRateItem
  }

  /**
   * The cast holds because isForViewType sends only AppRateItem positions here and
   * onCreateViewHolder builds only AppRateViewHolder; the item and payload lists are ignored,
   * since the holder takes its state from the controller.
   */
  protected fun bindItems(
    list: List<*>,
    i: Int,
    viewHolder: RecyclerView.ViewHolder,
    list2: List<*>
  ) {
    (viewHolder as AppRateViewHolder).bind()
  }

  private inner class AppRateViewHolder(
    itemView: View,
    private val controller: RatingContract
  ) : RecyclerView.ViewHolder(itemView), Recyclable, RatingContract.DialogCallbacks {
    /**
     * Used for string lookups; showLoading casts its application context to CoreApp, so the app
     * must run with CoreApp as its Application.
     */
    private val context: Context = itemView.context
    private val negativeButton: MaterialButton = itemView.findViewById(ViewIds.negativeButton)
    private val positiveButton: Button = itemView.findViewById(ViewIds.positiveButton)
    private val questionView: TextView = itemView.findViewById(ViewIds.question)
    private val bottomDivider: View = itemView.findViewById(ViewIds.bottomDivider)

    private fun onPositiveClicked(v: View) {
      controller.hideRating()
    }

    private fun onNegativeClicked(v: View) {
      controller.showFeedback()
    }

    /**
     * Each of these callbacks sets all three texts at once, so the row never mixes the prompts of
     * two stages.
     */
    override fun showLoading() {
      val appName = (context.applicationContext as CoreApp).appName
      questionView.text = context.getString(CoreStrings.do_you_like_the_app, appName)
      positiveButton.text = context.getString(CoreStrings.yes)
      negativeButton.text = context.getString(CoreStrings.no)
    }

    override fun hideLoading() {
      questionView.text = context.getString(CoreStrings.rate_the_app)
      positiveButton.text = context.getString(CoreStrings.agree)
      negativeButton.text = context.getString(CoreStrings.dont_want)
    }

    /**
     * The Recyclable hook hands the release over to the controller's dismiss.
     */
    override fun recycle() {
      controller.dismiss()
    }

    override fun setEnabled(visible: Boolean) {
      // the question and buttons are shown together, the divider only when they are hidden
      ViewUtils.setVisible(negativeButton, visible)
      ViewUtils.setVisible(positiveButton, visible)
      ViewUtils.setVisible(questionView, visible)
      ViewUtils.setVisible(bottomDivider, !visible)
    }

    override fun onClose() {
      questionView.text = context.getString(CoreStrings.whats_wrong)
      positiveButton.text = context.getString(CoreStrings.ill_report)
      negativeButton.text = context.getString(CoreStrings.wont_say)
    }

    /**
     * This holder is registered with the controller again on every bind, before the click
     * listeners are set.
     */
    fun bind() {
      controller.setDialogListener(this)
      positiveButton.setOnClickListener(this::onPositiveClicked)
      negativeButton.setOnClickListener(this::onNegativeClicked)
    }
  }

}
