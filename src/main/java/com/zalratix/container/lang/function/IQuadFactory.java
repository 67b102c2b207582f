/*
 * Functional interface that builds a result from four typed arguments.
 */
package com.zalratix.container.lang.function;

public interface IQuadFactory<T1, T2, T3, T4, R> {

    R create(T1 first, T2 second, T3 third, T4 fourth);
}
