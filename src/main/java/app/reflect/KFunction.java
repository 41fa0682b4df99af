package app.reflect;

import app.functions.FunctionType;

/**
 * A KCallable that is also a FunctionType, adding queries for function modifiers.
 */
public interface KFunction extends KCallable, FunctionType {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
