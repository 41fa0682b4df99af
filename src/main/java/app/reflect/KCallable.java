package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * Callable element: call takes positional arguments, and callBy takes a map of arguments.
 */
public interface KCallable extends ReflectElement {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   TypeRef getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
