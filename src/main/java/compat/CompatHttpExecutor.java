package compat;

import app.core.HttpExecutor;

/**
 * The executor of the SDK's second statistics copy; it sends like HttpExecutor.
 */
public class CompatHttpExecutor extends HttpExecutor {
}
