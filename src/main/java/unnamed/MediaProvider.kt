package unnamed

/** The photo picker under the names the profile form uses for it. */
typealias MediaProvider = PhotoPicker

typealias OnAvatarPathListener = TextListener
