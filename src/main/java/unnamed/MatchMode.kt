/*
 * Three matching modes; no behaviour is attached to them here.
 */
package unnamed

public enum class MatchMode {
    EXACT,

    INEXACT,

    AUTOMATIC
}
