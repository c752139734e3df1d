package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.selbevik.easydriod.view.LoadingUtils;

import java.util.ArrayList;

/**
 * Lists the records marked favourite, newest first. The list is read again (refreshMedia) each
 * time the view is created and when a record is stored or deleted.
 */
public class FavoritesFragment extends BaseFragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        refreshMedia();
    }

    /** Reads the favourites on its own thread and shows them on the main thread, if the view is still there. */
    @Override
    public final void refreshMedia() {
        onLoadingStateChanged(LoadingUtils.State.LOADING);
        final DownloadComponents repository = mediaRepository;
        new Thread(() -> {
            final ArrayList<MediaRecord> records = repository.database.mediaRecordDao().findFavorites();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFragmentAlive()) {
                    return;
                }
                adapter.items.clear();
                adapter.items.addAll(MenuAdapter.toItems(records));
                adapter.notifyDataSetChanged();
                onLoadingStateChanged(adapter.isEmpty() ? LoadingUtils.State.NO_DATA : LoadingUtils.State.DONE);
            });
        }).start();
    }

    @Override
    public void onReload() {
        refreshMedia();
    }
}
