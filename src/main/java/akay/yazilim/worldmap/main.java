/*
 * Runs the start screen, which shows two pictures and, from its button subs, starts one of three
 * other activities: the world map, the continent list or the info screen. Its lifecycle follows
 * the same two-step layout pattern as the other activity classes, with two additions. The first is
 * initializeProcessGlobals, which every activity class calls and which runs kitalist's process
 * globals once per process. The second is previousOne, a weak reference to a main that paused
 * without finishing; a new main instance finishes it in onCreate, so only one main stays open.
 */
package akay.yazilim.worldmap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main
  extends Activity
  implements B4AActivity
{
  public static main mostCurrent;
  static boolean afterFirstLayout;
  static boolean isFirst = true;
  BALayout layout;
  public static BA processBA;
  BA activityBA;
  ActivityWrapper _activity;
  /**
   * Set in onPause only when the activity is not finishing. Because the reference is weak, it does
   * not keep that activity from being collected.
   */
  public static WeakReference<Activity> previousOne;
  private static boolean processGlobalsRun = false;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null)
    {
      processBA = new BA(getApplicationContext(), null, null, "akay.yazilim.worldmap", "akay.yazilim.worldmap.main");
      processBA.loadHtSubs(getClass());
      BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if ((previousOne != null) && (previousOne.get() != null) && (previousOne.get() != this))
    {
      // When the process BA already exists, a new main that replaces one left in the back stack
      // finishes the old one. backOnListFinishesItAndLeavesOneMain checks that only one main
      // remains.
      previousOne.get().finish();
    }
    processBA.setActivityPaused(true);
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    processBA.sharedProcessBA.activityBA = null;
    this.layout = new BALayout(this);
    setContentView(this.layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
      BA.handler.postDelayed(wl, 5L);
    }
  }
  
  private void afterFirstLayout()
  {
    if (this != mostCurrent) {
      return;
    }
    this.activityBA = new BA(this, this.layout, processBA, "akay.yazilim.worldmap", "akay.yazilim.worldmap.main");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
    ViewWrapper.lastId = 0;
    this._activity = new ActivityWrapper(this.activityBA, "activity");
    initializeProcessGlobals();
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    processBA.raiseEvent2(null, true, "activity_create", false, new Object[] { Boolean.valueOf(isFirst) });
    isFirst = false;
    if (this == mostCurrent) {
      processBA.setActivityPaused(false);
    }
  }
  
  public static Class<?> getObject()
  {
    return main.class;
  }
  
  public void onPause()
  {
    super.onPause();
    if ((this._activity != null) && (this == mostCurrent))
    {
      processBA.setActivityPaused(true);
      mostCurrent = null;
      // A finishing main is leaving anyway, so it is not recorded for the next main to close.
      if (!isFinishing()) {
        previousOne = new WeakReference<Activity>(this);
      }
    }
  }
  
  public void onResume()
  {
    super.onResume();
    mostCurrent = this;
    if (this.activityBA != null) {
      processBA.setActivityPaused(false);
    }
  }
  
  public static void initializeProcessGlobals()
  {
    // Runs once per process: whichever activity reaches afterFirstLayout first triggers it. The
    // flag is set before the call, so a failing _process_globals is not run again. Its checked
    // exception is rethrown unchecked.
    if (processGlobalsRun) {
      return;
    }
    processGlobalsRun = true;
    try
    {
      kitalist._process_globals();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  public ImageViewWrapper _imageview1 = null;
  public ImageViewWrapper _imageview2 = null;
  
  public static String _activity_create(boolean _firsttime)
    throws Exception
  {
    mostCurrent._activity.LoadLayout("main", mostCurrent.activityBA);
    mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "main1.jpg").getObject());
    mostCurrent._imageview2.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "main2.png").getObject());
    return "";
  }
  
  public static String _globals()
    throws Exception
  {
    mostCurrent._imageview1 = new ImageViewWrapper();
    mostCurrent._imageview2 = new ImageViewWrapper();
    return "";
  }
  
  /**
   * loadHtSubs registers this sub under the name button3_click. Tapping button3, labelled World
   * Map, raises it and opens mtharita.
   */
  public static String _button3_click()
    throws Exception
  {
    Common.StartActivity(processBA, mtharita.getObject());
    return "";
  }
  
  public static String _button4_click()
    throws Exception
  {
    Common.StartActivity(processBA, kitalist.getObject());
    return "";
  }
  
  public static String _button5_click()
    throws Exception
  {
    Common.StartActivity(processBA, info.getObject());
    return "";
  }
  
  static class WaitForLayout
    implements Runnable
  {
    public void run()
    {
      // afterFirstLayout is reset in every onCreate, so the poll does its work once per instance
      // and then returns at once.
      if ((main.afterFirstLayout) || (main.mostCurrent == null)) {
        return;
      }
      if (main.mostCurrent.layout.getWidth() == 0)
      {
        BA.handler.postDelayed(this, 5L);
        return;
      }
      main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
      main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
      main.afterFirstLayout = true;
      main.mostCurrent.afterFirstLayout();
    }
  }
}
