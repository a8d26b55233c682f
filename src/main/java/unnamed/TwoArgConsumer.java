/*
 * Callback that takes two arguments of independent types and returns nothing.
 */
package unnamed;

public interface TwoArgConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
