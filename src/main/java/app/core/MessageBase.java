package app.core;

/**
 * Base of the message tables written through BitWriter.
 */
public abstract class MessageBase {
}
