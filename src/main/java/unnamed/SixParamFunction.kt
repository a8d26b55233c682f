/*
 * Six-argument function type returning R; it declares no invoke method.
 */
package unnamed

interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
