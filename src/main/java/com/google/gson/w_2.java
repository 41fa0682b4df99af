package com.google.gson;

/**
 * Makes a new, empty instance of one type.
 */
public interface w_2 {
    Object k();
}
