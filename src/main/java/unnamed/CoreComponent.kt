package unnamed

/**
 * The component CoreApp gives as coreComponent (the comments component): the comments facade,
 * whose new answers count the bottom bar shows.
 */
interface CoreComponent : Item {
    val commentsRepository: CommentsRepository4
}
