package unnamed;

/**
 * Calls release on the given releasable each time it is executed.
 */
public final class ReleaseTask extends BaseTask {

    public final Releasable releasable;

    public ReleaseTask(FrameConnection.WriterReleasable releasable, String TAG) {
        super(TAG, true);
        this.releasable = releasable;
    }

    @Override
    public long execute() {
        releasable.release();
        return -1;
    }
}
