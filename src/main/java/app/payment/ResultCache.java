/*
 * Exposes one static ConcurrentHashMap with raw types, shared process-wide.
 */
package app.payment;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ResultCache {

  public static final ConcurrentHashMap entries = new ConcurrentHashMap();

}
