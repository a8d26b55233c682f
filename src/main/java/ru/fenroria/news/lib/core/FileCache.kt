package ru.fenroria.news.lib.core

/** A database file the cache housekeeping measures and compacts (RealmFileCache): a Timer. */
typealias FileCache = Timer
