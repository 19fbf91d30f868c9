// Stand-in for RongCloud IMKit's IViewProviderListener (library not served): clicks on list items.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
