package ru.fenroria.news.lib.core.entity

/**
 * Has no state or behaviour; instances differ only by identity.
 */
class Placeholder {

}
