package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.R;
import com.selbevik.easydriod.view.LoadingUtils;

/**
 * Tab listing the downloaded records, newest first, 20 at a time: the next page loads when the
 * list's last row comes into view. The list loads again (refreshMedia) when its view is created
 * and when a record is stored or deleted. The rows are the base adapter's, so the record popup and
 * removal work as in the other lists.
 */
public class SearchFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public MenuAdapter resultAdapter;
    /** List position kept while the view is gone, applied when the next page arrives. */
    public Parcelable listState;
    /** Start time of the page last asked for, so each page is asked for once. */
    public long requestedFromTime = -1;
    /** Counts the times the rows were replaced, so a page asked for before that is not added. */
    private volatile int pageGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultAdapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(resultAdapter);
        if (resultAdapter.isEmpty()) {
            setLoadingState(LoadingUtils.State.LOADING);
        }
        // The rows kept from an earlier view may be outdated: the records load again.
        refreshMedia();
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            listState = recyclerView.getLayoutManager().onSaveInstanceState();
        }
        super.onDestroyView();
    }

    public final boolean isViewReady() {
        return isFragmentAlive();
    }

    public final void setLoadingState(LoadingUtils.State state) {
        onLoadingStateChanged(state);
    }

    /** Reads the page after the last record shown, on its own thread; the result comes back through onResult. */
    public final void loadNextPage() {
        long fromTime = resultAdapter.getFromTime();
        if (fromTime == requestedFromTime) {
            return;
        }
        requestedFromTime = fromTime;
        final CallbackAdapter nextPage = new CallbackAdapter(this, 2);
        final int generation = pageGeneration;
        new Thread(new MediaRecordLoader(mediaRepository, fromTime, results -> {
            if (generation == pageGeneration) {
                nextPage.onResult(results);
            }
        })).start();
    }

    /**
     * Reads the first page again, on its own thread; when it comes it takes the place of the rows
     * shown, and the next pages load from it as before.
     */
    @Override
    public void refreshMedia() {
        final CallbackAdapter pageShown = new CallbackAdapter(this, 2);
        new Thread(new MediaRecordLoader(mediaRepository, System.currentTimeMillis(), results -> {
            if (isViewReady()) {
                pageGeneration++;
                resultAdapter.items.clear();
                resultAdapter.notifyDataSetChanged();
                requestedFromTime = -1;
                pageShown.onResult(results);
                // The kept position is for the first page after the view came back, not later ones.
                listState = null;
            }
        })).start();
    }

    @Override
    public void onReload() {
        requestedFromTime = -1;
        loadNextPage();
    }
}
