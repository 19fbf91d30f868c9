// Stand-in for RongCloud IMKit's list adapter (library not served): items drawn by a ProviderManager's providers.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ProviderAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final ProviderManager<T> providers;
    private final IViewProviderListener<T> listener;
    private final List<T> data = new ArrayList<>();

    public ProviderAdapter(ProviderManager<T> providers, IViewProviderListener<T> listener) {
        this.providers = providers;
        this.listener = listener;
    }

    /** Shows the items some provider draws. */
    public void setData(List<T> items) {
        data.clear();
        for (T t : items) if (providers.typeOf(t) >= 0) data.add(t);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return providers.typeOf(data.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.list.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        providers.list.get(getItemViewType(position)).bindViewHolder(holder, data.get(position), position, data, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
