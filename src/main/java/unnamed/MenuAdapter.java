package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selbevik.easydriod.view.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter over a list of ListItemHolder rows. Each row's Type gives its layout and
 * holder; clicks go to the listener. The adapter works on the list instance it was given.
 */
public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public final ArrayList<ListItemHolder> items;
    public final ItemClickHandler.ItemClickListener listener;
    /** View types in order of first use; a view type is an index into this list. */
    public final ArrayList<Type> types = new ArrayList<>();
    /** Stable row ids by row key (see getItemId). */
    public final HashMap<Object, Long> ids = new HashMap<>();
    public LoadingUtils loadingUtils;
    public InterstitialAdManager adManager;
    public RecyclerView recyclerView;
    public boolean attached;
    public boolean visible;

    public MenuAdapter(Context context, ArrayList<ListItemHolder> items, ItemClickHandler.ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** One media row per record, in the records' order. */
    public static List<ListItemHolder> toItems(List<MediaRecord> records) {
        ArrayList<ListItemHolder> result = new ArrayList<>();
        for (MediaRecord record : records) {
            result.add(new MediaItemModel(record));
        }
        return result;
    }

    public ListItemHolder getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void notifyItemAt(int position) {
        notifyItemChanged(position);
    }

    /** Drops the load-more rows, so the next page can be appended after the media rows. */
    public void clearItems() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof LoadMoreItem) {
                removeItem(i);
            }
        }
    }

    /** Appends the given rows. */
    public void updateItems(List<ListItemHolder> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** Restores a list position saved from the layout manager; null or no list leaves it as it is. */
    public void applyState(Parcelable state) {
        if (state != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    /** Insertion time of the oldest media row, the start of the next page; now when there is none. */
    public long getFromTime() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof MediaItemModel) {
                return ((MediaItemModel) items.get(i)).record.indate;
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * Keeps the ad manager and, when ads are on and a native ad has loaded, adds one ad row at the
     * end of the list.
     */
    public void setAdManager(InterstitialAdManager adManager) {
        this.adManager = adManager;
        if (adManager != null && adManager.adsEnabled && !adManager.nativeAds.isEmpty() && !items.isEmpty()) {
            NativeAd nativeAd = adManager.nativeAds.get(0);
            items.add(new AdItemModel(nativeAd));
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * A row's stable id, given in order of first use: a record's row is keyed by the record's
     * unique key, any other row (header, hint, rating and feedback prompts) by its Type.
     */
    @Override
    public long getItemId(int position) {
        ListItemHolder item = items.get(position);
        Object key = item instanceof MediaItemModel ? ((MediaItemModel) item).record.getUniqueKey() : item.getListItemType();
        Long id = ids.get(key);
        if (id == null) {
            id = (long) ids.size();
            ids.put(key, id);
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        Type type = items.get(position).getListItemType();
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Type type = types.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(type.layoutRes, parent, false);
        return type.createViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setItemData(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.attached = true;
        this.visible = true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        this.attached = false;
        this.visible = false;
    }
}
