/*
 * Fragment that shows one image preview inside a draggable layout. onCreate reads the image holder
 * and focus flag from the arguments; onViewCreated wires the dragging layout with the host
 * listener and a BackdropController built from the image rect and status bar height, then loads
 * the image. A local file path is preferred when that file exists, otherwise the holder's URL is
 * used. loadImage fetches a bitmap with Glide and cross-fades it into the photo view through a
 * PreviewImageTarget.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.selbevik.easydroid.preview.ImageDraggingLayout;
import com.selbevik.easydroid.preview.SingleImageHolder;
import com.dallelio.bluetube.R;

import java.io.File;

public class ImagePreviewFragment extends Fragment {

    public PreviewActionListener listener;
    public SingleImageHolder holder;
    public View rootView;
    public ImageView photoView;
    public View loadingView;
    public ImageDraggingLayout draggingLayout;
    public boolean focused;
    public boolean viewShown;
    public boolean unusedFlag;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host does not implement PreviewActionListener, and that null
        // is handed to the dragging layout as is.
        if (context instanceof PreviewActionListener) {
            listener = (PreviewActionListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("POSITION");
            // The arguments must carry SINGLE_IMAGE_HOLDER, since onViewCreated reads
            // holder.imageRect and the preview paths without a null check.
            holder = getArguments().getParcelable("SINGLE_IMAGE_HOLDER");
            focused = getArguments().getBoolean("FOCUSED");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_preview, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        photoView = rootView.findViewById(R.id.img_photo);
        if (LayoutFlags.mirrored) {
            photoView.setScaleX(-1f);
        }
        loadingView = rootView.findViewById(R.id.loading);

        draggingLayout = rootView.findViewById(R.id.layout_dragging);

        Rect trueImageResolution = holder.imageRect;

        draggingLayout.listener = listener;

        // Status bar height, 0 when the system dimension is missing
        Resources resources = draggingLayout.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;

        // The backdrop shares the dragging layout's own drag state object rather than a copy made
        // here.
        DragState dragSettings = draggingLayout.dragState;
        draggingLayout.backdrop =
                new BackdropController(draggingLayout, dragSettings, trueImageResolution, statusBarHeight);

        // The black background is skipped only for the focused page on its first view creation;
        // because viewShown is set right after, a recreated view of the focused page also gets
        // black.
        if (!focused || viewShown) {
            draggingLayout.setBackgroundColor(Color.BLACK);
        }

        viewShown = true;

        final String imageFilePath = holder.getPreviewImagePath();

        // Falls back to the URL both when there is no local path and when the file at that path no
        // longer exists.
        if (imageFilePath != null && new File(imageFilePath).exists()) {
            loadImage(imageFilePath);
        } else {
            loadImage(holder.getPreviewImageUrl());
        }
    }

    /**
     * Builds a bitmap request with a 300 ms cross-fade and delivers the result to a
     * PreviewImageTarget bound to this fragment and photoView, so it must run after onViewCreated
     * has set photoView.
     */
    public final void loadImage(final String path) {
        RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(this)
                .asBitmap()
                .load(path);
        BitmapTransitionOptions transitionOptions = new BitmapTransitionOptions();
        DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder(300).build();
        transitionOptions.transition(new BitmapTransitionFactory(fadeFactory));
        RequestBuilder<Bitmap> request = bitmapTypeRequest.transition(transitionOptions);
        request.into(new PreviewImageTarget(this, photoView));
    }
}
