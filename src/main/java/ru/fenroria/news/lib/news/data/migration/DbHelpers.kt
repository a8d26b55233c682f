package ru.fenroria.news.lib.news.data.migration

/**
 * The old apps' databases under the names ServiceModule builds them by: the NGS news database,
 * the Rugion one and the Fontanka one, in the order the migration workers take them.
 */
typealias NewsDbHelper = NgsDbHelper

typealias LegacyDbHelper = RugionDbHelper

typealias ArchiveDbHelper = FontankaDbHelper
