/*
 * Ordinals follow declaration order, so reordering changes ordinal() and comparisons.
 */
package location;

public enum LocationMode {
    Battery_Saving, Device_Sensors, Hight_Accuracy
}
