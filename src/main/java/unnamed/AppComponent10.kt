package unnamed

/**
 * What the profile screens take from the application's component: the comments facade (unread
 * answers count, the user's comments), under the two names they read it by.
 */
interface AppComponent10 {
    val profileDependencies: CommentsRepository4

    fun getViewActionController(): CommentsRepository4
}
