package unnamed;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MiscUtils {

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends RecyclerView's exception label (the view, its adapter, layout manager and context),
     * built from the public getters since the label method itself is not public.
     */
    public static String appendViewInfo(RecyclerView rv, StringBuilder builder) {
        builder.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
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
     * The coroutines main-dispatcher factories found by ServiceLoader.
     */
    public static Iterator loadServices() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }

}
