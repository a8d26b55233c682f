/*
 * Kotlin enum with six constants, one for each social network.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

enum class SocialNetworks {
    INSTAGRAM, TELEGRAM, VIBER, VK, WHATS_APP, YOUTUBE
}
