/*
 * Declares a factory that builds one R value from three typed arguments.
 */
package com.zalratix.container.lang.function;

public interface ITripleFactory<T1, T2, T3, R>
{
    R create(T1 t1, T2 t2, T3 t3);
}
