package com.bumptech.glide;

/**
 * Base of the change notifier that a polyline's options hold.
 */
public class PlaceholderTargetBase {
}
