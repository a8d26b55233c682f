/*
 * Pairs a link string with its display name; both are read-only.
 */
package ru.fenroria.news.lib.core.entity

class NamedLink(val link: String, val name: String)
