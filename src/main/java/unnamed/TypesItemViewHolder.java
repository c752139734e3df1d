/*
 * Binding ties the holder to a TypesItem in both directions. setItemData makes the holder the
 * item's listener and progress view, then draws the content and status once. Later the item calls
 * onItemStatusChanged, which hides every toggled view and shows only those of the new status. It
 * also calls refreshMediaContent, which redraws the title, preview and size labels from the item's
 * record. Both methods read the current item field, so they draw whichever item was bound last.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;
import com.dallelio.bluetube.view.custom.CircularProgressBar;

import java.util.Locale;

/**
 * Header row of the Download tab. It shows the controls of the item's status: the social app
 * icons when there is nothing yet, a spinner while a link is processed, the record's preview with
 * its download, play, share or retry buttons, the progress ring while downloading, or a message.
 * While bound it is the item's listener and its progress view, so status and progress changes
 * reach it directly. Every button goes to the list's click listener.
 */
public final class TypesItemViewHolder extends BaseViewHolder implements TypesItemListener {
    public final View socialLayout;
    public final View processingView;
    public final View previewLayout;
    public final ImageView previewImage;
    public final TextView titleText;
    public final TextView statusText;
    public final CircularProgressBar progressBar;
    public final TextView loginButton;
    public final TextView retryButton;
    public final TextView hdButton;
    public final TextView sdButton;
    public final TextView playButton;
    public final TextView shareVideoButton;
    public final TextView openBulkButton;
    public final TextView shareBulkButton;
    public final TextView downloadBulkButton;
    public final TextView waitingListButton;
    /**
     * Null until the first bind. Before then, refreshMediaContent clears the title and preview and
     * onItemStatusChanged does nothing.
     */
    public TypesItem item;

    public TypesItemViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
        super(view, listener);
        socialLayout = findView(R.id.layout_social);
        processingView = findView(R.id.progress_processing);
        previewLayout = findView(R.id.layout_preview);
        previewImage = findView(R.id.img_preview);
        titleText = findView(R.id.txt_preview_title);
        statusText = findView(R.id.txt_types_status);
        progressBar = findView(R.id.progress_download);
        loginButton = findView(R.id.btn_multipart_login);
        retryButton = findView(R.id.btn_multipart_retry);
        hdButton = findView(R.id.btn_multipart_hd);
        sdButton = findView(R.id.btn_multipart_sd);
        playButton = findView(R.id.btn_multipart_play);
        shareVideoButton = findView(R.id.btn_multipart_share_video);
        openBulkButton = findView(R.id.btn_multipart_open_bulk);
        shareBulkButton = findView(R.id.btn_multipart_share_bulk);
        downloadBulkButton = findView(R.id.btn_multipart_download_bulk);
        waitingListButton = findView(R.id.txt_add_to_waiting_list);
        // The social icons and every button go to the base holder's click wiring; a new button
        // must be added here to reach the list's listener.
        setClickListeners(findView(R.id.img_facebook), findView(R.id.img_instagram), findView(R.id.img_twitter),
                loginButton, retryButton, hdButton, sdButton, playButton, shareVideoButton, openBulkButton,
                shareBulkButton, downloadBulkButton, waitingListButton);
        // The progress ring takes the base holder's actionHandler directly, and only when there is
        // one.
        if (actionHandler != null) {
            progressBar.setOnItemClickListener(actionHandler);
        }
    }

    @Override
    public void setItemData(ListItemHolder listItem) {
        super.setItemData(listItem);
        item = (TypesItem) listItem;
        // Registering replaces whatever listener and progress view the item had, so the latest
        // holder bound to it gets its updates.
        item.listener = this;
        item.progressView = progressBar;
        // Content is drawn first, then status, which decides which views show. The stored progress
        // is then pushed again, now that progressBar is the item's progress view.
        refreshMediaContent();
        onItemStatusChanged();
        item.setProgress(item.progress);
    }

    @Override
    public void refreshMediaContent() {
        MediaRecord record = item != null ? item.mediaRecord : null;
        if (record == null) {
            titleText.setText(null);
            previewImage.setImageDrawable(null);
            return;
        }
        titleText.setText(record.text);
        // A stored local preview path wins over the URL.
        String picture = record.getPreviewImagePath() != null ? record.getPreviewImagePath() : record.getPreviewImageUrl();
        Glide.with(previewImage).load(picture).into(previewImage);
        bindMediaInfo(record.mediaInfo);
    }

    /**
     * Puts the known sizes on the SD and HD buttons, in megabytes with one decimal; an unknown
     * size (0) shows the plain label.
     */
    public void bindMediaInfo(MediaInfo mediaInfo) {
        sdButton.setText(sizedLabel(R.string.download_sd, mediaInfo.size));
        hdButton.setText(sizedLabel(R.string.download_hd, mediaInfo.sizeHD));
    }

    public String sizedLabel(int labelRes, int size) {
        String label = getString2(labelRes);
        if (size <= 0) {
            return label;
        }
        // The size is read as bytes, so 1,572,864 gives 1.5 MB. Locale.ENGLISH keeps the decimal
        // point a dot in every device language.
        return String.format(Locale.ENGLISH, "%s (%.1f MB)", label, size / 1024.0f / 1024.0f);
    }

    @Override
    public void onItemStatusChanged() {
        if (item == null) {
            return;
        }
        TypesItem.ItemStatus status = item.status;
        MediaRecord record = item.mediaRecord;
        // Hiding everything first means each status shows only the views it turns on here,
        // whatever the previous status showed.
        hideAll();
        switch (status) {
            case NONE:
                socialLayout.setVisibility(View.VISIBLE);
                break;
            case PROCESSING:
                processingView.setVisibility(View.VISIBLE);
                break;
            case READY_TO_DOWNLOAD:
                previewLayout.setVisibility(View.VISIBLE);
                // Each quality button shows only when its video URL is known; a null record shows
                // neither.
                boolean hasHd = record != null && record.mediaInfo.videoUrlHD != null;
                boolean hasSd = record != null && record.mediaInfo.videoUrl != null;
                hdButton.setVisibility(hasHd ? View.VISIBLE : View.GONE);
                sdButton.setVisibility(hasSd ? View.VISIBLE : View.GONE);
                break;
            case DOWNLOADING:
                previewLayout.setVisibility(View.VISIBLE);
                // While downloading, the preview stays visible with the ring in place of any
                // buttons.
                progressBar.setVisibility(View.VISIBLE);
                break;
            // LOGIN_REQUIRED, NO_MEDIA and UNRECOGNIZED_LINK show a message without the preview;
            // ALREADY_PENDING shows both.
            case LOGIN_REQUIRED:
                showMessage(R.string.types_login_required);
                loginButton.setVisibility(View.VISIBLE);
                break;
            case PLAY_SHARE:
                previewLayout.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                shareVideoButton.setVisibility(View.VISIBLE);
                break;
            case OPEN_SHARE_DOWNLOAD:
                previewLayout.setVisibility(View.VISIBLE);
                openBulkButton.setVisibility(View.VISIBLE);
                shareBulkButton.setVisibility(View.VISIBLE);
                downloadBulkButton.setVisibility(View.VISIBLE);
                break;
            case NO_MEDIA:
                showMessage(R.string.types_no_media);
                break;
            case ADD_TO_WAITING:
                previewLayout.setVisibility(View.VISIBLE);
                waitingListButton.setVisibility(View.VISIBLE);
                break;
            case ALREADY_PENDING:
                previewLayout.setVisibility(View.VISIBLE);
                showMessage(R.string.types_already_pending);
                break;
            case RETRY:
                previewLayout.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                break;
            case UNRECOGNIZED_LINK:
                showMessage(R.string.types_unrecognized_link);
                break;
        }
    }

    public void showMessage(int textRes) {
        // statusText is the one message view, so each status that shows a message replaces the
        // last text.
        statusText.setText(textRes);
        statusText.setVisibility(View.VISIBLE);
    }

    public void hideAll() {
        // Every view that a status case can show must be listed here, or it stays visible after
        // the status changes.
        View[] views = {socialLayout, processingView, previewLayout, statusText, progressBar, loginButton,
                retryButton, hdButton, sdButton, playButton, shareVideoButton, openBulkButton, shareBulkButton,
                downloadBulkButton, waitingListButton};
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
