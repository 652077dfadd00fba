/*
 * Shows the world map image from the assets in a zoomable web view, opened by main's button3.
 * onCreate creates this class's process BA on first use, installs a full-screen BALayout and
 * leaves the rest to WaitForLayout. WaitForLayout waits for a measured layout before
 * afterFirstLayout raises the globals and activity_create subs. The process BA stays paused from
 * onCreate until that point, and again from onPause to onResume.
 */
package akay.yazilim.worldmap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class mtharita
  extends Activity
  implements B4AActivity
{
  public static mtharita mostCurrent;
  static boolean afterFirstLayout;
  static boolean isFirst = true;
  BALayout layout;
  public static BA processBA;
  BA activityBA;
  ActivityWrapper _activity;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null)
    {
      processBA = new BA(getApplicationContext(), null, null, "akay.yazilim.worldmap", "akay.yazilim.worldmap.mtharita");
      processBA.loadHtSubs(getClass());
      BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    processBA.setActivityPaused(true);
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Clears the shared reference until afterFirstLayout points it at the new activity BA.
    processBA.sharedProcessBA.activityBA = null;
    this.layout = new BALayout(this);
    setContentView(this.layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The first poll is posted from here, 5 ms later, only when this call returns true.
    if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
      BA.handler.postDelayed(wl, 5L);
    }
  }
  
  private void afterFirstLayout()
  {
    if (this != mostCurrent) {
      return;
    }
    this.activityBA = new BA(this, this.layout, processBA, "akay.yazilim.worldmap", "akay.yazilim.worldmap.mtharita");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
    ViewWrapper.lastId = 0;
    this._activity = new ActivityWrapper(this.activityBA, "activity");
    main.initializeProcessGlobals();
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    processBA.raiseEvent2(null, true, "activity_create", false, new Object[] { Boolean.valueOf(isFirst) });
    // Cleared after the first activity_create, so a recreated instance receives false. A test
    // checks this for the list screen.
    isFirst = false;
    if (this == mostCurrent) {
      processBA.setActivityPaused(false);
    }
  }
  
  public static Class<?> getObject()
  {
    return mtharita.class;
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
    // Any resumed instance becomes current, even one whose first layout is still pending.
    mostCurrent = this;
    if (this.activityBA != null) {
      processBA.setActivityPaused(false);
    }
  }
  
  public WebViewWrapper _webview1 = null;
  
  public static String _activity_create(boolean _firsttime)
    throws Exception
  {
    mostCurrent._activity.LoadLayout("webzoom", mostCurrent.activityBA);
    mostCurrent._webview1.setZoomEnabled(true);
    // dunya.png must exist in the assets; worldMapButtonShowsTheWorldMap checks this by opening it
    // through the map helper.
    mostCurrent._webview1.LoadUrl("file:///android_asset/dunya.png");
    return "";
  }
  
  public static String _globals()
    throws Exception
  {
    // Runs before activity_create, so the webview1 wrapper exists when setZoomEnabled is called on
    // it.
    mostCurrent._webview1 = new WebViewWrapper();
    return "";
  }
  
  static class WaitForLayout
    implements Runnable
  {
    public void run()
    {
      if ((mtharita.afterFirstLayout) || (mtharita.mostCurrent == null)) {
        return;
      }
      if (mtharita.mostCurrent.layout.getWidth() == 0)
      {
        // Keeps rescheduling itself every 5 ms while the layout has no width.
        BA.handler.postDelayed(this, 5L);
        return;
      }
      mtharita.mostCurrent.layout.getLayoutParams().height = mtharita.mostCurrent.layout.getHeight();
      mtharita.mostCurrent.layout.getLayoutParams().width = mtharita.mostCurrent.layout.getWidth();
      mtharita.afterFirstLayout = true;
      mtharita.mostCurrent.afterFirstLayout();
    }
  }
}
