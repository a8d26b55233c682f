package unnamed

internal class SectionsAdapter(
    onSectionClickListener: SectionClickListener
) : BaseItemAdapter<Any, List<StoryItem>>() {

    init {
        getDelegatesManager().addDelegate(StoriesDelegate(onSectionClickListener))
    }

    /**
     * Clearing first means the items hold only the latest model, never earlier ones.
     */
    override fun bindModel(model: List<StoryItem>) {
        getItems().clear()
        getItems().addAll(model)
        notifyDataSetChanged()
    }
}
