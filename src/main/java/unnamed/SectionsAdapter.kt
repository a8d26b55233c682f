/*
 * Shows StoryItem sections through one stories delegate; bindModel replaces every item and redraws
 * the whole list.
 */
package unnamed

internal class SectionsAdapter(
    onSectionClickListener: SectionClickListener
) : BaseItemAdapter<Any, List<StoryItem>>() {

    init {
        delegatesManager.addDelegate(StoriesDelegate(onSectionClickListener))
    }

    fun bindModel(model: List<StoryItem>) {
        items.clear()
        items.addAll(model)
        notifyDataSetChanged()
    }
}
