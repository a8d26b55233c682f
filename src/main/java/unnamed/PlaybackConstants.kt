package unnamed

/** A player's state, as PlaybackListener.onStateChanged reports it (the YouTube iframe player's states). */
enum class PlaybackState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

/** The quality a player plays in, as PlaybackListener.onQualityChanged reports it. */
enum class PlaybackQuality { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }

/** Why a player failed, as PlaybackListener.onErrorOccurred reports it. */
enum class PlaybackError { UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER }

/** The speed a player plays at, as PlaybackListener.onRateChanged reports it. */
enum class PlaybackRate { UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2 }
