// Stand-in for RongCloud IMKit's ProviderManager (library not served): the providers of a list, first match wins.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    public final List<IViewProvider<T>> list = new ArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        list.add(provider);
    }

    public void replaceProvider(Class<?> oldProvider, IViewProvider<T> provider) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getClass() == oldProvider) {
                list.set(i, provider);
                return;
            }
        list.add(provider);
    }

    public int typeOf(T item) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).isItemViewType(item)) return i;
        return -1;
    }
}
