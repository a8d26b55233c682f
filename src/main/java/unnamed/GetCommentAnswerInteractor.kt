package unnamed

/** The answer form's draft loader, as its presenter names it. */
typealias GetCommentAnswerInteractor = CommentsInteractor
