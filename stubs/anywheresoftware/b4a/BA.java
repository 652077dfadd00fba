/*
 * In this stub, a process BA keeps each method of its class whose name starts with an underscore,
 * under the rest of the name. An activity BA forwards every event and sub lookup to its process
 * BA. An event raised without allowDuringPause while the process BA is paused runs nothing and
 * returns null.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/**
 * Replacement for the B4A runtime's BA: one per activity class for the process, holding that
 * class's subs, and one per activity instance, which hands its events to the process one.
 */
public class BA
{
  public static final Handler handler = new Handler(Looper.getMainLooper());
  public static final Locale cul = Locale.US;
  public static Context applicationContext;
  public final Context context;
  public final Activity activity;
  public final BALayout layout;
  public SharedProcessBA sharedProcessBA;
  private final BA processBA;
  private final HashMap<String, Method> subs = new HashMap<String, Method>();
  private boolean paused;
  
  public static class SharedProcessBA
  {
    public WeakReference<BA> activityBA;
  }
  
  public BA(Context context, BALayout layout, BA processBA, String packageName, String className)
  {
    this.context = context;
    this.layout = layout;
    this.processBA = processBA;
    this.activity = (context instanceof Activity) ? (Activity)context : null;
    this.sharedProcessBA = (processBA == null) ? new SharedProcessBA() : processBA.sharedProcessBA;
    applicationContext = context.getApplicationContext();
  }
  
  public void loadHtSubs(Class<?> module)
  {
    for (Method m : module.getDeclaredMethods()) {
      if (m.getName().startsWith("_")) {
        this.subs.put(m.getName().substring(1), m);
      }
    }
  }
  
  public void setActivityPaused(boolean paused)
  {
    this.paused = paused;
  }
  
  public boolean subExists(String name)
  {
    if (this.processBA != null) {
      return this.processBA.subExists(name);
    }
    return this.subs.containsKey(name.toLowerCase(cul));
  }
  
  public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params)
  {
    if (this.processBA != null) {
      return this.processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
    }
    if (this.paused && !allowDuringPause) {
      return null;
    }
    Method sub = this.subs.get(event.toLowerCase(cul));
    if (sub == null)
    {
      if (throwErrorIfMissing) {
        throw new RuntimeException("Sub " + event + " was not found.");
      }
      return null;
    }
    try
    {
      return sub.invoke(null, params);
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException((e instanceof InvocationTargetException) ? e.getCause() : e);
    }
  }
  
  public Object raiseEvent(Object sender, String event, Object... params)
  {
    return raiseEvent2(sender, false, event, false, params);
  }
  
  public void raiseEventFromUI(final Object sender, final String event, final Object... params)
  {
    handler.post(() -> raiseEvent(sender, event, params));
  }
  
  public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params)
  {
    handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
  }
  
  /** True only when a sub of that name returns true. */
  public boolean runHook(String name, Object target, Object[] args)
  {
    return Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
  }
  
  /** The app starts no activity for a result. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
  
  /** Stand-in for the B4A debugger: the app never runs in its shell mode. */
  public static boolean isShellModeRuntimeCheck(BA ba)
  {
    return false;
  }
  
  public static void LogInfo(String message)
  {
    Log.i("B4A", message);
  }
  
  public static CharSequence ObjectToCharSequence(Object o)
  {
    return (o instanceof CharSequence) ? (CharSequence)o : String.valueOf(o);
  }
  
  public static String NumberToString(int number)
  {
    return String.valueOf(number);
  }
}
