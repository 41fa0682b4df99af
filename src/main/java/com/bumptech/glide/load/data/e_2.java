package com.bumptech.glide.load.data;

/**
 * Fetches the data of one model.
 */
public interface e_2 {
}
