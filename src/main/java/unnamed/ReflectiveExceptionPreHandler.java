/*
 * On Android API levels 26 and 27 only, forwards a coroutine exception to the handler returned by
 * the static Thread method getUncaughtExceptionPreHandler, which is found once by reflection. The
 * _preHandler field serves both as the cache and as the marker that the lookup has run, so later
 * calls skip reflection.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

public final class ReflectiveExceptionPreHandler extends AbstractCoroutineElement implements ExceptionHandler {
    // Holds "this" until the reflective lookup ran, then the found Method or null
    private volatile Object _preHandler = this;

    public ReflectiveExceptionPreHandler() {
        super(ExceptionHandler.Key.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // On every other API level the exception is not handled here.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object _preHandler = this._preHandler;
            Method method;
            if (_preHandler != this) {
                method = (Method) _preHandler;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = method.getModifiers();
                    // A method that is not both public and static counts as absent; that null is
                    // cached too, so the lookup is never retried.
                    method = Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) ? method : null;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object ret = method != null ? method.invoke(null) : null;
            // A null or non-handler return value means nothing is invoked.
            Thread.UncaughtExceptionHandler eh = ret instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) ret : null;
            if (eh != null) {
                eh.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
