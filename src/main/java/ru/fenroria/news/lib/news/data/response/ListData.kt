package ru.fenroria.news.lib.news.data.response

/**
 * An item of a digest section's list (news, photos, videos, currencies, opinions).
 */
interface ListData
