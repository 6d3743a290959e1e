package com.android.internal.util;

/**
 * Stand-in for the platform's internal Predicate interface, which Android has since removed
 * and which Fresco 1.3's image pipeline still calls.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
