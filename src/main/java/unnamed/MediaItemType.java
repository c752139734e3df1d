package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a media list item.
 */
public final class MediaItemType extends ListItem {

    // region Fields

    public final List<MediaRecord> mediaRecords;

    public MediaItemListener callback;

    /**
     * Index of the selected media item, -1 when none is set.
     */
    public int selectedIndex = -1;

    // endregion

    // region Constructors

    public MediaItemType(final ArrayList<MediaRecord> mediaRecords) {
        // The list is kept by reference, so later changes by the caller show in this item.
        this.mediaRecords = mediaRecords;
    }

    // endregion

    @Override
    public final ItemType getListItemType() {
        return ItemTypes.MEDIA;
    }
}
