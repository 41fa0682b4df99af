package app.reflect;

import kotlin.Function;

/**
 * A KCallable that is also a kotlin Function, adding queries for function modifiers.
 */
public interface KFunction extends KCallable, Function {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
