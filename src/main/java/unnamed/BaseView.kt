package unnamed

import moxy.MvpView

/** The base of the news screens' view contracts: a Moxy view. */
interface BaseView : MvpView
