/*
 * Stand-in for the B4A runtime's BA (the host program that loads this library; no registry serves
 * it). Only the members that this project's files call. Events reach the program's subs the way a
 * compiled B4A program holds them: a method named "_" plus the lower-case event name, on the
 * object that the program hands in.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public final Context context;
    public final Activity activity;
    private final Object program;

    /**
     * The program's subs are the methods of program; context is its activity (or service).
     */
    public BA(Context context, Object program) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.program = program;
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    private Method sub(String event) {
        String name = "_" + event.toLowerCase(cul);
        for (Method m : program.getClass().getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    public boolean subExists(String event) {
        return sub(event) != null;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub and returns what it returns; a missing sub gives null, or an error when
     * throwErrorIfMissingSub is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = sub(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return m.invoke(program, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void LogError(String message) {
        Log.e("B4A", String.valueOf(message));
    }

    public static void LogInfo(String message) {
        Log.i("B4A", String.valueOf(message));
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface DesignerName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RaisesSynchronousEvents {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {
    }
}
