package ru.fenroria.news.lib.core

import ru.fenroria.news.R

// The resource-id holders that the code names in this package: aapt's R class of each type.
typealias LayoutIds = R.layout
typealias CoreLayoutIds = R.layout
typealias ViewIds = R.id
typealias CoreStrings = R.string
typealias ColorRes = R.color
typealias DimenRes = R.dimen
