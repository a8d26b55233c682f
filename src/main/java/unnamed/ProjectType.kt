package unnamed

/**
 * The publisher's other apps listed on the about screen (OtherAppsView): icon, title and the page
 * a tap opens (isWebLink) or, for a non-web item, the text a tap shows.
 */
enum class ProjectType(val iconId: Int, val titleId: Int, val link: String, val isWebLink: Boolean) {
    N1(R.drawable.other_app_n1, R.string.other_app_n1, "http://www.publisher.example/projects/n1/", true),
    ZARPLATA(R.drawable.other_app_zarplata, R.string.other_app_zarplata, "http://www.publisher.example/projects/zarplata/", true),
    DO(R.drawable.other_app_do, R.string.other_app_do, "http://www.publisher.example/projects/do/", true)
}

typealias AppLink = ProjectType
