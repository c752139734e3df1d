/*
 * Keeps a static in-memory list of media records with update logic over it, plus predicates for
 * finding records by file name or by social post. findRecord searches a given list for the first
 * record whose SD or HD mp4 name matches. updateRecord moves a top-level record to the end of the
 * static list or swaps a sub-record into its parents. The two social predicates match on type plus
 * a post URL or object id.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class RecentMediaRecords {

    public static MediaRecord findRecord(MediaInfo mediaInfo, List<MediaRecord> recentRecords) {
        // Searches a copy of the list and returns null when no record matches.
        return new ArrayList<>(recentRecords).stream()
                .filter(new MediaFileNamePredicate(mediaInfo.mp4FileName, mediaInfo.mp4FileNameHD))
                .findFirst()
                .orElse(null);
    }

    public static void updateRecord(MediaRecord mediaRecord) {
        // remove and add work by equals and move a top-level record to the end of the list, so the
        // last entry is the latest update; a record not yet present is simply appended.
        if (mediaRecord.isTopLevel()) {
            recentRecords.remove(mediaRecord);
            recentRecords.add(mediaRecord);
            return;
        }
        // For a sub-record, each top-level record holding an equal sub-record gets it replaced by
        // this instance, only at the first equal position in that parent; when no parent holds it,
        // nothing changes.
        for (MediaRecord topRecord : new ArrayList<>(recentRecords)) {
            int index = topRecord.getSubMediaRecords().indexOf(mediaRecord);
            if (index >= 0) {
                topRecord.getSubMediaRecords().set(index, mediaRecord);
            }
        }
    }

    /**
     * Shared mutable list with no locking of its own.
     */
    public static final ArrayList<MediaRecord> recentRecords = new ArrayList<>();

    public static final class MediaFileNamePredicate implements Predicate<MediaRecord> {

        public final String mp4FileName;
        public final String mp4FileNameHd;

        public MediaFileNamePredicate(String mp4FileName, String mp4FileNameHd) {
            this.mp4FileName = mp4FileName;
            this.mp4FileNameHd = mp4FileNameHd;
        }

        @Override
        public boolean test(MediaRecord mediaRecord) {
            // A null file name on the predicate side never matches, so a record is found by its SD
            // name, its HD name, or either.
            return mediaRecord != null &&
                    (
                            (mp4FileName != null && mp4FileName.equals(mediaRecord.mediaInfo.mp4FileName)) ||
                                    (mp4FileNameHd != null && mp4FileNameHd.equals(mediaRecord.mediaInfo.mp4FileNameHD))
                    );
        }
    }

    public static final class SocialStatusPredicate implements Predicate<MediaRecord> {

        public final SocialType socialType;
        public final String postUrl, objectId;
        public final int status;

        public SocialStatusPredicate(int status, SocialType socialType, String postUrl, String objectId) {
            this.socialType = socialType;
            this.postUrl = postUrl;
            this.objectId = objectId;
            this.status = status;
        }

        @Override
        public boolean test(MediaRecord mediaRecord) {
            // Arrays.asList(...).contains uses equals and accepts null, so a null postUrl matches
            // a record whose postUrl or userPostUrl is null; the same holds for objectId.
            return mediaRecord != null && status == mediaRecord.status && socialType == mediaRecord.type &&
                    (
                            Arrays.asList(mediaRecord.postUrl, mediaRecord.userPostUrl)
                                    .contains(postUrl) ||
                                    Arrays.asList(mediaRecord.objectId, mediaRecord.userObjectId)
                                            .contains(objectId)
                    );
        }
    }

    public static final class SocialPostPredicate implements Predicate<MediaRecord> {

        public final SocialType socialType;
        public final String postUrl, objectId;

        public SocialPostPredicate(SocialType socialType, String postUrl, String objectId) {
            this.socialType = socialType;
            this.postUrl = postUrl;
            this.objectId = objectId;
        }

        @Override
        public boolean test(MediaRecord mediaRecord) {
            // Same match as SocialStatusPredicate, without the status check.
            return mediaRecord != null && socialType == mediaRecord.type &&
                    (
                            Arrays.asList(mediaRecord.postUrl, mediaRecord.userPostUrl)
                                    .contains(postUrl) ||
                                    Arrays.asList(mediaRecord.objectId, mediaRecord.userObjectId)
                                            .contains(objectId)
                    );
        }
    }
}
