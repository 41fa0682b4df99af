/*
 * Declares the Kotlin reflection view of a callable: invoking it by position or by a parameter
 * map, and querying its parameters, types, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface KCallable extends kotlin.reflect.KAnnotatedElement {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   kotlin.reflect.KType getReturnType();

   List getTypeParameters();

   kotlin.reflect.KVisibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
