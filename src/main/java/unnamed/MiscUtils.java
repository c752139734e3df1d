package unnamed;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class MiscUtils {

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendViewInfo(RecyclerView rv, StringBuilder builder) {
        builder.append(rv.B());
        return builder.toString();
    }
    /**
     * Returns the builder's whole contents, including anything appended before this call.
     */
    public static String appendBoth(StringBuilder builder, String id, String type) {
        builder.append(id);
        builder.append(type);
        return builder.toString();
    }
    public static String concatFragment(String prefix, Fragment base, String suffix) {
        return new StringBuilder(prefix).append(base).append(suffix).toString();
    }
    /**
     * The parcel is recycled after reading, so the caller must not use it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }
    /**
     * Any failure while building the fixed one-factory list is rethrown as
     * ServiceConfigurationError, with the original as its cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable t) {
            ServiceConfigurationError ser =
                    new ServiceConfigurationError(t.getMessage(), t);
            throw ser;
        }
    }

}
