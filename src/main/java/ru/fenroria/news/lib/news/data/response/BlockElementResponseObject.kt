package ru.fenroria.news.lib.news.data.response

/**
 * One block of an article body as NewsBlocksDeserializer builds it from the "type" of each entry;
 * DetailsResponseMapper turns each kind into its stored block.
 */
interface BlockElementResponseObject
