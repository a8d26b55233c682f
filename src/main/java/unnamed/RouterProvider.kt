/*
 * Declares something that exposes a Router.
 */
package unnamed

interface RouterProvider {
    val router: Router
}
