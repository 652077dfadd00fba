/*
 * Shows a screen with a picture and a fixed line of text, opened by main's button5. onCreate
 * installs an empty full-screen BALayout and schedules WaitForLayout. WaitForLayout polls every 5
 * ms until the layout has a width, then calls afterFirstLayout. afterFirstLayout builds the
 * activity BA and raises globals and then activity_create through this class's static process BA.
 * mostCurrent is shared by all the static members and names the instance on screen; onPause clears
 * it, so a pending poll stops.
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
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class info
  extends Activity
  implements B4AActivity
{
  public static info mostCurrent;
  static boolean afterFirstLayout;
  /**
   * True until the first activity_create of the process has been raised. A later instance of this
   * class, such as one recreated after a configuration change, gets false.
   */
  static boolean isFirst = true;
  BALayout layout;
  public static BA processBA;
  BA activityBA;
  ActivityWrapper _activity;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Set before anything else, because WaitForLayout and the static subs reach the activity only
    // through mostCurrent.
    mostCurrent = this;
    // processBA is static, so this class's subs are loaded and the device scale is set once per
    // process. Each new instance reuses them.
    if (processBA == null)
    {
      processBA = new BA(getApplicationContext(), null, null, "akay.yazilim.worldmap", "akay.yazilim.worldmap.info");
      processBA.loadHtSubs(getClass());
      BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    // Stays paused until afterFirstLayout, so events raised without allowDuringPause are dropped
    // in the meantime.
    processBA.setActivityPaused(true);
    // requestFeature has to come before setContentView; otherwise Android throws.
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
    this.activityBA = new BA(this, this.layout, processBA, "akay.yazilim.worldmap", "akay.yazilim.worldmap.info");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
    ViewWrapper.lastId = 0;
    this._activity = new ActivityWrapper(this.activityBA, "activity");
    main.initializeProcessGlobals();
    // globals must run before activity_create, because _activity_create uses the wrappers that
    // _globals creates. Both pass allowDuringPause because the process BA is still paused at this
    // point.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    processBA.raiseEvent2(null, true, "activity_create", false, new Object[] { Boolean.valueOf(isFirst) });
    isFirst = false;
    if (this == mostCurrent) {
      processBA.setActivityPaused(false);
    }
  }
  
  public static Class<?> getObject()
  {
    return info.class;
  }
  
  public void onPause()
  {
    super.onPause();
    if ((this._activity != null) && (this == mostCurrent))
    {
      processBA.setActivityPaused(true);
      mostCurrent = null;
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
  
  public ImageViewWrapper _imageview1 = null;
  public LabelWrapper _label1 = null;
  
  public static String _activity_create(boolean _firsttime)
    throws Exception
  {
    // The image and label wrappers are null until _globals has run, so calling this sub first
    // would fail on them.
    mostCurrent._activity.LoadLayout("info", mostCurrent.activityBA);
    mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "main1.jpg").getObject());
    mostCurrent._label1.setText(BA.ObjectToCharSequence("World Map holds a map of the world and a map of each of its six continents: Africa, Asia, Europe, North America, Oceania and South America."));
    return "";
  }
  
  public static String _globals()
    throws Exception
  {
    mostCurrent._imageview1 = new ImageViewWrapper();
    mostCurrent._label1 = new LabelWrapper();
    return "";
  }
  
  static class WaitForLayout
    implements Runnable
  {
    public void run()
    {
      if ((info.afterFirstLayout) || (info.mostCurrent == null)) {
        return;
      }
      if (info.mostCurrent.layout.getWidth() == 0)
      {
        BA.handler.postDelayed(this, 5L);
        return;
      }
      info.mostCurrent.layout.getLayoutParams().height = info.mostCurrent.layout.getHeight();
      info.mostCurrent.layout.getLayoutParams().width = info.mostCurrent.layout.getWidth();
      info.afterFirstLayout = true;
      info.mostCurrent.afterFirstLayout();
    }
  }
}
