package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper
{
  public static class StarterHelper
  {
    private static boolean started;
    
    /**
     * Starts the app's starter service once per process. It has nothing to set up, so it is ready
     * at once and the caller may go on with waitForLayout itself.
     */
    public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWaitForStarter)
    {
      if (!started)
      {
        started = true;
        processBA.context.startService(new Intent().setClassName(processBA.context, processBA.context.getPackageName() + ".starter"));
      }
      return true;
    }
  }
}
