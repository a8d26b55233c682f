package unnamed

/** The news module's logger, as ServiceModule provides it. */
interface Logger

class LoggerImpl : Logger
