package unnamed;

import java.io.IOException;

public final class FlushTask extends ne1 {
    public final rb0 connection;

    public FlushTask(final String name, rb0 connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long a() {
        rb0 connection = this.connection;
        // Returns -1 on both paths; an IOException goes to connection.j, while other exceptions
        // propagate.
        try {
            connection.F.u(2, 0, false);
            return -1;
        } catch (IOException e) {
            connection.j(e);
            return -1;
        }
    }
}
