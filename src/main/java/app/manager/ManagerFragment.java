package app.manager;

/**
 * The fragment that keeps a page's image requests.
 */
public class ManagerFragment {
}
