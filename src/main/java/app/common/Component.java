/*
 * Empty marker interface with no members to implement.
 */
package app.common;

public interface Component {
}
