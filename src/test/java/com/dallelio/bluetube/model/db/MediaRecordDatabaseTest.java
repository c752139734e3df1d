/*
 * Exercises the app's Room media-record database through the DownloadComponents object that the
 * app's component graph provides. Records are written with the same calls the app uses and read
 * back with its loader, queue poll and DAO queries. setUp drops any database instance left from an
 * earlier test and clears the in-memory recent-record cache, each test opens the database itself
 * with open(), and tearDown closes and drops it again. Writes report on the main thread, so
 * write() and page() drive the Robolectric main looper until the result arrives. The migration
 * test builds a version 7 file by hand before opening, so Room has an old file to upgrade.
 */
package com.dallelio.bluetube.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import unnamed.AppRoot;
import unnamed.DownloadComponents;
import unnamed.MediaRecordDao;
import unnamed.MediaRecordLoader;
import unnamed.MediaRecordUpdater;
import unnamed.RecentMediaRecords;
import unnamed.StatusUpdateTask;

/** J9, data side: the app's Room database "blue-tube-database" (v8) through DownloadComponents. */
@RunWith(RobolectricTestRunner.class)
public class MediaRecordDatabaseTest {

    /**
     * Set only by open(), so a test can prepare the database file on disk before Room opens it, as
     * the migration test does.
     */
    private DownloadComponents components;
    private MediaRecordDao dao;

    @Before
    public void openTheAppsDatabase() {
        BlueTubeDatabase.destroyInstance(); // the instance of an earlier test is bound to its files
        // Clears the static recent-record cache so that an object held in memory from an earlier
        // test is never found in place of a stored row.
        RecentMediaRecords.recentRecords.clear();
    }

    @After
    public void closeTheDatabase() {
        // Closes the shared instance before dropping the reference, so the next test's open() gets
        // an instance bound to a fresh file.
        BlueTubeDatabase.getDatabase(RuntimeEnvironment.getApplication()).close();
        BlueTubeDatabase.destroyInstance();
        // Resets the pattern that statusAndFavouriteUpdatesReachTheStoredRecords sets, so that
        // other tests see it null.
        AppRoot.instance.status.instagramPattern.decryptedValue = null;
    }

    private void open() {
        // Takes the components from the application's own dependency graph, so the test runs
        // against what the app itself is given rather than a separately built database.
        components = ((BlueTubeApp) RuntimeEnvironment.getApplication())
                .appComponent.downloadComponentsProvider.get();
        dao = components.database.mediaRecordDao();
    }

    private static MediaRecord record(String id, int status, long indate) {
        MediaRecord record = new MediaRecord();
        record.type = SocialType.INSTAGRAM;
        record.postUrl = record.userPostUrl = "https://www.instagram.com/p/" + id + "/";
        record.objectId = id;
        record.status = status;
        record.indate = indate;
        return record;
    }

    /** Runs a write that reports to a callback on the main thread, and waits for the report. */
    private static void write(Consumer<DownloadComponents.Callback> write) throws Exception {
        // A one-element array, because a lambda can only capture effectively final locals.
        boolean[] done = {false};
        write.accept(() -> done[0] = true);
        // Polls up to 200 times at 10 ms, about two seconds of sleep. Each round idles the main
        // looper so that a callback posted there can run.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the callback never came within the limit.
        assertTrue(done[0]);
    }

    /**
     * Returns the page of finished top-level records whose indate is below fromTime. The loader
     * hands its result over through the main looper, so the looper is idled before the list is
     * returned.
     */
    private List<MediaRecord> page(long fromTime) {
        List<MediaRecord> page = new ArrayList<>();
        // Calls run() directly, so the query itself runs on the test thread.
        new MediaRecordLoader(components, fromTime, page::addAll).run();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static List<String> ids(List<MediaRecord> records) {
        return records.stream().map(r -> r.objectId).collect(Collectors.toList());
    }

    @Test
    public void recordsWrittenThroughTheAppAreReadBackByItsQueries() throws Exception {
        open();
        // The carousel (indate 5000) is the newest finished record; the queued record at 9000 is
        // newer but is not finished.
        MediaRecord carousel = record("carousel", 3, 5000);
        carousel.isFavorite = true;
        carousel.owner = "owner";
        carousel.mediaInfo.videoUrl = "https://cdn.example/v.mp4";
        carousel.mediaInfo.size = 1234;
        carousel.mediaInfo.audioSeparate = true;
        List<MediaRecord> children = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MediaRecord child = record("child" + i, 3, 5000);
            child.parentPostUrl = carousel.postUrl;
            // child0 gets index 1 and child1 gets index 0, so the expected order child1, child0
            // shows that sub-records come back by index, not by insertion order.
            child.index_ = 1 - i;
            children.add(child);
        }
        carousel.setSubMediaRecords(children);
        // The carousel goes in through enqueue with its two children attached, and the children
        // are read back at the end of the test.
        write(callback -> components.enqueue(carousel, callback));
        for (int i = 0; i < 20; i++) {
            // indates 1000 to 1019 make r0 the oldest and r19 the newest of these.
            MediaRecord finished = record("r" + i, 3, 1000 + i);
            write(callback -> components.submitRecord(finished, callback));
        }
        // Status 2 with the newest indate: it must stay out of the pages and yet be the record
        // that pollNextRecord returns.
        write(callback -> components.submitRecord(record("queued", 2, 9000), callback));

        // newest first, 20 at a time, finished top-level records only
        List<MediaRecord> first = page(Long.MAX_VALUE);
        // There are 21 finished top-level records (the carousel plus r0 to r19). The children
        // don't count, so the first page holds 20: carousel, then r19 down to r1.
        assertEquals(20, first.size());
        assertEquals("carousel", first.get(0).objectId);
        assertEquals("r19", first.get(1).objectId);
        assertEquals("r1", first.get(19).objectId);
        // The next page starts below r1's indate of 1001, which leaves only r0 at 1000.
        assertEquals(Arrays.asList("r0"), ids(page(first.get(19).indate)));

        // The fields checked below include embedded mediaInfo fields, showing that the info
        // columns are stored and read back with the record.
        MediaRecord stored = first.get(0);
        assertEquals(SocialType.INSTAGRAM, stored.type);
        assertEquals("owner", stored.owner);
        assertEquals("https://cdn.example/v.mp4", stored.mediaInfo.videoUrl);
        assertEquals(1234, stored.mediaInfo.size);
        assertTrue(stored.mediaInfo.audioSeparate);

        assertEquals("queued", components.pollNextRecord().objectId); // the download queue: by status
        assertEquals(Arrays.asList("carousel"), ids(dao.findFavorites()));
        assertEquals(Arrays.asList("child1", "child0"), ids(components.collectSubRecords(stored)));
    }

    @Test
    public void statusAndFavouriteUpdatesReachTheStoredRecords() throws Exception {
        open();
        MediaRecord downloading = record("downloading", 1, 100);
        MediaRecord queued = record("queued", 2, 200);
        // Has the same object id as the Instagram queued record but the type twitter, so any
        // lookup by type and object id must keep the two rows apart.
        MediaRecord twitter = record("queued", 2, 300);
        twitter.type = SocialType.TWITTER;
        twitter.postUrl = twitter.userPostUrl = "https://twitter.com/u/status/1";
        // Writes straight through the DAO, with no callback and no looper involved.
        dao.upsertAll(downloading, queued, twitter);
        // Puts this very object in the recent-record cache; the check at 162 then shows that
        // MediaRecordUpdater changed that in-memory instance.
        RecentMediaRecords.updateRecord(queued);

        // the downloader's stop: records left downloading go back to idle, queued ones stay
        dao.clearQueue();
        // Both status-2 rows, Instagram and Twitter, survive clearQueue.
        assertEquals(Arrays.asList("queued", "queued"), ids(dao.findAllByStatuses(new int[]{2})));
        // The record that had status 1 now reads status 4.
        assertEquals(4, dao.findFirstByTypeAndObjectId("instagram", "downloading").status);

        // the Download tab queues a post again by its URL
        AppRoot.instance.status.instagramPattern.decryptedValue = "instagram.com";
        write(callback -> new StatusUpdateTask(components, downloading.postUrl, 2, callback).run());
        // The two queued rows plus the re-queued "downloading" row make 3.
        assertEquals(3, dao.findAllByStatuses(new int[]{2}).size());

        // Marks a favourite by type, post URL and object id. Only the Instagram row becomes a
        // favourite, although the Twitter row shares its object id.
        new MediaRecordUpdater(components, SocialType.INSTAGRAM, queued.postUrl, "queued", true).run();
        assertTrue(queued.isFavorite); // the copy in memory
        assertEquals(Arrays.asList(SocialType.INSTAGRAM),
                dao.findFavorites().stream().map(r -> r.type).collect(Collectors.toList()));

        // The three numbers land in size, sizeHD and duration, in that order.
        dao.updateMediaInfo(queued.postUrl, "instagram", "queued", 10, 20, 30);
        MediaRecord sized = dao.findFirstByTypeAndObjectId("instagram", "queued");
        assertEquals(Arrays.asList(10, 20, 30),
                Arrays.asList(sized.mediaInfo.size, sized.mediaInfo.sizeHD, sized.mediaInfo.duration));

        // the download thread stores the finished record as a whole
        sized.status = 3;
        dao.update(sized);
        assertEquals(3, dao.findFirstByTypeAndObjectId("instagram", "queued").status);
        dao.deleteList(Arrays.asList(sized)); // the item's delete: its row, by post URL
        assertNull(dao.findFirstByTypeAndObjectId("instagram", "queued"));
    }

    @Test
    public void version7DatabaseIsMigratedToVersion8WithItsRowsKept() {
        // Opens the file at the app's own database path with plain SQLiteDatabase, before open(),
        // so Room finds an existing file to migrate.
        SQLiteDatabase v7 = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(BlueTubeDatabase.DB_NAME), null);
        // the v8 tables without the audio columns that MIGRATION_7_8 adds
        String info = "post_url` TEXT NOT NULL, `video_url` TEXT, `video_url_hd` TEXT, `video_url_to_download` TEXT, `mp4_file_name` TEXT, `mp4_file_name_hd` TEXT, `video_file_path` TEXT, `video_file_path_hd` TEXT, `size` INTEGER NOT NULL, `size_hd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `indate` INTEGER NOT NULL, `update_date` INTEGER NOT NULL";
        v7.execSQL("CREATE TABLE `media_info` (`" + info + ", PRIMARY KEY(`post_url`))");
        // The record table repeats the info columns with an info_ prefix and without NOT NULL. The
        // leading literal turns post_url into info_post_url, and the replacements turn, for
        // example, "`size` INTEGER NOT NULL" into "`info_size` INTEGER".
        v7.execSQL("CREATE TABLE `media_record` (`post_url` TEXT NOT NULL, `user_post_url` TEXT, `parent_post_url` TEXT, `object_id` TEXT, `user_object_id` TEXT, `type` TEXT, `picture` TEXT, `picture_file_path` TEXT, `thumb_file_path` TEXT, `owner` TEXT, `owner_id` TEXT, `text` TEXT, `code` TEXT, `screen_name` TEXT, `is_favorite` INTEGER NOT NULL, `status` INTEGER NOT NULL, `index_` INTEGER NOT NULL DEFAULT -1, `category` INTEGER NOT NULL DEFAULT 1, `child_count` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, `indate` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `info_"
                + info.replace(" NOT NULL", "").replace(", `", ", `info_")
                + ", PRIMARY KEY(`post_url`), FOREIGN KEY(`parent_post_url`) REFERENCES `media_record`(`post_url`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        v7.execSQL("CREATE UNIQUE INDEX `index_media_record_type_object_id_user_object_id_index_` ON `media_record` (`type`, `object_id`, `user_object_id`, `index_`)");
        v7.execSQL("CREATE UNIQUE INDEX `index_media_record_post_url_index_` ON `media_record` (`post_url`, `index_`)");
        v7.execSQL("CREATE UNIQUE INDEX `index_media_record_user_post_url_index_` ON `media_record` (`user_post_url`, `index_`)");
        v7.execSQL("CREATE INDEX `index_media_record_parent_post_url` ON `media_record` (`parent_post_url`)");
        v7.execSQL("CREATE INDEX `index_media_record_category` ON `media_record` (`category`)");
        // Only the needed columns are given. The others are null or take their defaults (index_
        // -1, category 1), which leaves a finished, top-level, favourite row.
        v7.execSQL("INSERT INTO media_record (post_url, object_id, type, is_favorite, status, child_count, creation_date, indate, update_date, info_video_url, info_size) "
                + "VALUES ('https://www.instagram.com/p/old/', 'old', 'instagram', 1, 3, 0, 0, 42, 0, 'https://cdn.example/old.mp4', 7)");
        // Stamps version 7 so that opening through Room runs the 7 to 8 migration.
        v7.setVersion(7);
        // Closed here so that Room can open the file itself.
        v7.close();

        open();
        // The old row has status 3 and indate 42, so it is the only entry on the first page.
        List<MediaRecord> kept = page(Long.MAX_VALUE);
        assertEquals(Arrays.asList("old"), ids(kept));
        assertEquals("https://cdn.example/old.mp4", kept.get(0).mediaInfo.videoUrl);
        assertEquals(7, kept.get(0).mediaInfo.size);
        assertFalse(kept.get(0).mediaInfo.audioSeparate); // the migration's new column, default 0
        // Confirms the file now carries version 8.
        assertEquals(8, components.database.getOpenHelper().getReadableDatabase().getVersion());
    }
}
