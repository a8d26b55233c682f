package unnamed

/***
 * Placeholder entity
 */
private class Placeholder
