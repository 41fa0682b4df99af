package com.google.gson;

/**
 * A marker kept with the instance constructors.
 */
public interface p_2 {
}
