/*
 * Gives each of the code's names for a resource holder a single target. Code that uses any alias
 * reads the same generated constants as code that names R directly.
 */
package unnamed

import ru.fenroria.news.R

// The resource-id holders that the code names: each is aapt's R class of its resource type.
typealias LayoutIds = R.layout
/**
 * Several aliases point at one class, so a layout constant read through LayoutRes, LayoutRes2 or
 * WidgetLayouts is the same id.
 */
typealias LayoutRes = R.layout
typealias LayoutRes2 = R.layout
typealias LayoutResources = R.layout
typealias LayoutsRes = R.layout
typealias WidgetLayouts = R.layout
typealias IdRes = R.id
typealias IdRes2 = R.id
typealias IdRes3 = R.id
typealias IdResources = R.id
typealias ViewIds = R.id
typealias WidgetIds = R.id
typealias WidgetIdRes = R.id
typealias GazetaRes = R.id
typealias StringIds = R.string
typealias StringRes = R.string
typealias StringResources = R.string
typealias CoreStrings = R.string
typealias ColorRes = R.color
typealias ColorResources = R.color
typealias ColorIds = R.color
typealias ColorsRes = R.color
typealias WidgetColorRes = R.color
/**
 * ResIds names R.color, so only color resources resolve through it, not ids of other types.
 */
typealias ResIds = R.color
typealias DimenRes = R.dimen
typealias DimenResources = R.dimen
typealias DimensionResources = R.dimen
typealias DimenIds = R.dimen
typealias AnimRes = R.anim
typealias AnimResources = R.anim
typealias BoolRes = R.bool
typealias BoolResources = R.bool
typealias PluralsResources = R.plurals
typealias IconRes = R.drawable
typealias DrawableRes = R.drawable
typealias StyleResources = R.style
typealias MenuRes = R.menu
typealias MenuResources = R.menu
typealias ArrayRes = R.array
typealias ArrayResources = R.array
typealias FontIds = R.font
