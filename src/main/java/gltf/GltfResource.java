package gltf;

/**
 * One resource file of a glTF overlay.
 */
public final class GltfResource {
}
