/*
 * A view interface that adds nothing to BaseView.
 */
package unnamed

interface LoadingView : BaseView
