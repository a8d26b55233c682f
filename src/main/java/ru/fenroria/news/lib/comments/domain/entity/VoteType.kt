/*
 * Vote direction with its numeric weight, plus one or minus one.
 */
package ru.fenroria.news.lib.comments.domain.entity

enum class VoteType(val value: Int) {
  POSITIVE(1),
  NEGATIVE(-1)
}
