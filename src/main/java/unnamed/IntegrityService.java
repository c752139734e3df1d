package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Play Integrity's remote service: asked for a token, it answers through the callback. */
public interface IntegrityService {
    void requestIntegrityToken(Bundle bundle, IntegrityCallback callback) throws RemoteException;
}
