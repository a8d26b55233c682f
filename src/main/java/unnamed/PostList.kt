/*
 * Wraps the posts returned by one new-posts request.
 */
package unnamed

class PostList(val posts: List<Post>) {

}
