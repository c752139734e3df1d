/*
 * A list item that tracks one media record's download state as an ItemStatus and drives a circular
 * progress view. setMediaRecord and setDownloadQueue supply records, refreshStatus derives the
 * status from the record, and updateStatus stores it and notifies the listener and the EventBus.
 */
package com.dallelio.bluetube.model.vo.items;

import com.dallelio.bluetube.controller.events.TypesStatusUpdatedEvent;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.view.custom.CircularProgressBar;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.DownloadComponents;
import unnamed.ItemHolder;
import unnamed.ListItemHolder;
import unnamed.ProgressView;
import unnamed.Type;
import unnamed.TypesItemListener;
import unnamed.TypesItemViewHolder;
import unnamed.TypesListItemType;

public final class TypesItem extends ListItemHolder {

  public final ItemHolder holder = new ItemHolder();
  public ItemStatus status = ItemStatus.NONE;
  public MediaRecord mediaRecord;

  public int progress;
  public ProgressView progressView;
  public String title;
  public TypesItemListener listener;
  public String mediaId;

  @Override
  public Type getListItemType() {
    return TypesListItemType.INSTANCE;
  }

  public void setProgress(int progress) {
    this.progress = progress;
    if (progressView != null) {
      CircularProgressBar bar = (CircularProgressBar) progressView;
      // Convert the percentage into degrees of the circle
      bar.maxProgress = progress * 360 / 100;
      bar.progressText.setText(String.format(Locale.ENGLISH, "%d%%", progress));
      bar.progressWheel.setProgress(bar.maxProgress);
    }
  }

  public void refreshStatus() {
    if (mediaRecord == null) {
      updateStatus(ItemStatus.NONE);
      return;
    }

    ItemStatus newStatus;
    // The order matters: downloading wins over everything, sub-records or a picture win over a
    // video, and a video splits on whether it is downloaded.
    if (mediaRecord.isDownloading()) {
      newStatus = ItemStatus.DOWNLOADING;
    } else if (mediaRecord.hasSubMediaRecords()
        || mediaRecord.hasPicture()) {
      newStatus = ItemStatus.OPEN_SHARE_DOWNLOAD;
    } else if (mediaRecord.hasVideo()) {
      if (mediaRecord.isVideoDownloaded()) {
        newStatus = ItemStatus.PLAY_SHARE;
      } else {
        newStatus = ItemStatus.READY_TO_DOWNLOAD;
      }
    } else {
      newStatus = ItemStatus.NONE;
    }

    // Keeps RETRY when the new status would only be READY_TO_DOWNLOAD for the same media key; a
    // different record or any other status replaces it.
    if (status != ItemStatus.RETRY ||
        newStatus != ItemStatus.READY_TO_DOWNLOAD ||
        !Objects.equals(mediaId, mediaRecord.getUniqueKey())) {
      updateStatus(newStatus);
    }
  }

  public void setMediaRecord(MediaRecord media) {
    this.mediaRecord = media;
    refreshStatus();
  }

  /**
   * Takes the header record as the download queue now stores it, so its status follows the saved
   * state. Nothing changes without a record or when the queue does not hold it.
   */
  public void setDownloadQueue(DownloadComponents downloadQueue) {
    if (mediaRecord == null) {
      return;
    }
    MediaRecord stored = downloadQueue.findByTypeAndId(mediaRecord.type, mediaRecord.objectId);
    if (stored != null) {
      setMediaRecord(stored);
    }
  }

  /**
   * Every TypesItem equals every other, and all share one hash code, so hash-based collections
   * treat them as a single item.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof TypesItem;
  }

  @Override
  public int hashCode() {
    return TypesItem.class.getName().hashCode();
  }

  public void updateStatus(final ItemStatus newStatus) {
    // statusChange is true when the status is unchanged.
    final boolean statusChange = newStatus.equals(status);
    status = newStatus;
    // The key is stored even without a listener, so refreshStatus's RETRY check compares against
    // the record from the last update.
    mediaId = (mediaRecord != null) ? mediaRecord.getUniqueKey() : null;

    if (listener == null) {
      return;
    }

    // For an unchanged status, only OPEN_SHARE_DOWNLOAD refreshes the content and no event is
    // posted. The cast requires the listener to be a TypesItemViewHolder.
    if (statusChange) {
      if (newStatus == ItemStatus.OPEN_SHARE_DOWNLOAD) {
        ((TypesItemViewHolder) listener).refreshMediaContent();
      }

      return;
    }

    ((TypesItemViewHolder) listener).onItemStatusChanged();

    // Posted only when the status actually changed and a listener is set.
    EventBus.getDefault().post(new TypesStatusUpdatedEvent(TypesItem.class, newStatus));
  }

  public enum ItemStatus {
    NONE,
    PROCESSING,
    READY_TO_DOWNLOAD,
    DOWNLOADING,
    LOGIN_REQUIRED,
    PLAY_SHARE,
    OPEN_SHARE_DOWNLOAD,
    NO_MEDIA,
    ADD_TO_WAITING,
    ALREADY_PENDING, RETRY,
    UNRECOGNIZED_LINK
  }
}
