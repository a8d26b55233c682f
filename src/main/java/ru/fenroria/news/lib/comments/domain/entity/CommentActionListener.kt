package ru.fenroria.news.lib.comments.domain.entity

/**
 * Интерфейс для отслеживания взаимодействий с комментариями
 */
interface CommentActionListener {
  /**
   * Событие для загрузки новой пачки комментариев
   */
  fun onRetry()

  /**
   * Takes a raw Int position with no range check here.
   */
  fun onPositionChanged(position: Int)
}
