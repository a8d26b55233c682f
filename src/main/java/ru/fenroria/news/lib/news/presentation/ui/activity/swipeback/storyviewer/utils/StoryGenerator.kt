/*
 * Maps each poll answer, in order, to one StoryUser page, and each answer's slides, in order, to
 * Story entries.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils

import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.Story
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import unnamed.PollResults

/** Turns the stories the digest saved into the viewer's pages: one per story, one entry per slide. */
object StoryGenerator {

    fun generateStories(bundle: PollResults): ArrayList<StoryUser> {
        val users = ArrayList<StoryUser>()
        for (item in bundle.answers) {
            val slides = ArrayList<Story>()
            for (slide in item.slides) {
                // Every slide takes its answer's updatedAt rather than a time of its own. A slide
                // with no button gets empty text and an empty url instead of null.
                slides.add(
                    Story(
                        slide.imageLink,
                        item.updatedAt,
                        slide.button?.text ?: "",
                        slide.button?.url ?: "",
                        slide.status,
                        slide.id
                    )
                )
            }
            // position is copied from the answer, so it need not equal the page's index in the
            // returned list.
            users.add(StoryUser(item.id, item.title, item.imageLink, slides, item.position))
        }
        return users
    }
}
