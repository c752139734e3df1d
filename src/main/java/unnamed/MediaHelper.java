package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Media operations on records that fragments share; one instance per app, from AppDependencies.
 */
public final class MediaHelper {
    /**
     * Host and port the connectivity check connects to (a public DNS server unless the setting
     * bluetube.checkHost names another, e.g. this machine), and its timeout.
     */
    public static String checkHost = System.getProperty("bluetube.checkHost", "8.8.8.8");
    public static int checkPort = 53;
    public static final int CHECK_TIMEOUT_MS = 1500;

    /**
     * A Single that, when subscribed, tells whether the internet is reachable: true when a TCP
     * connection to checkHost opens within the timeout. It blocks while connecting, so callers
     * subscribe on a background scheduler.
     */
    public static Single<Boolean> newSingle() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                boolean online;
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(checkHost, checkPort), CHECK_TIMEOUT_MS);
                    online = true;
                } catch (IOException e) {
                    online = false;
                }
                emitter.onSuccess(online);
            }
        });
    }

    /**
     * Readies a record (and its sub-records) for an action on its media: the post URL is rebuilt
     * from the record's fields and missing file names are filled in from the media URLs.
     */
    public static void prepare(MediaRecord record) {
        record.updatePostUrl();
        record.mediaInfo.fillMissingFileNames();
        for (MediaRecord subRecord : record.getSubMediaRecords()) {
            subRecord.mediaInfo.fillMissingFileNames();
        }
    }
}
