package app.reflect;

/**
 * Joins MemberContainer and ReflectElement and declares no members of its own.
 */
public interface KCallableOwner extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement {
}
