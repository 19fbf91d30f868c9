// Stand-in for XPopup's image loader type, in the app's renamed package (library not served).
package loader;

/**
 * Declares no methods, unlike XPopup's image loader, which loads images into views and gives their
 * files.
 */
public interface ImageLoader {
}
