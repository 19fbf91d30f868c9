// Stand-in for XPopup's PopupAnimation, in the app's renamed package (library not served).
package anim;

/**
 * This stub has only one value; XPopup's enum lists many animations.
 */
public enum PopupAnimation { TranslateFromTop }
