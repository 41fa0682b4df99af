package app.reflect;

/**
 * Joins KDeclarationContainer and KAnnotatedElement and declares no members of its own.
 */
public interface KCallableOwner extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement {
}
