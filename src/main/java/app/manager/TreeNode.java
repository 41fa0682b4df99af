package app.manager;

/**
 * A node in the tree of request managers.
 */
public interface TreeNode {
}
