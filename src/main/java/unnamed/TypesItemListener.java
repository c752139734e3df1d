package unnamed;

/**
 * Told by TypesItem about its changes: a new status, or new media content under an unchanged
 * OPEN_SHARE_DOWNLOAD status. The header row's view holder is the listener while it shows the item.
 */
public interface TypesItemListener {
    void onItemStatusChanged();

    void refreshMediaContent();
}
