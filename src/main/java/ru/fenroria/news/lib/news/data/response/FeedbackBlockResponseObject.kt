package ru.fenroria.news.lib.news.data.response

/**
 * The editorial contacts block: its text and the contact's id, title, phone, email and networks.
 */
class FeedbackBlockResponseObject(
    val id: Long?,
    val text: String,
    val title: String,
    val phone: String,
    val email: String,
    val instagram: String,
    val telegram: String,
    val viber: String,
    val vk: String,
    val whatsApp: String,
    val youtube: String
) : BlockElementResponseObject
