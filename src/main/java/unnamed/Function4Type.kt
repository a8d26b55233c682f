package unnamed

/**
 * Function type marker with four contravariant parameters and a covariant result.
 */
public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>
