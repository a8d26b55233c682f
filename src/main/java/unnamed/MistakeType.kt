package unnamed

/** What a reader's mistake report is about: a typo in the text, or a wrong fact (which needs a comment). */
enum class MistakeType {
    TYPO,
    FACT
}
