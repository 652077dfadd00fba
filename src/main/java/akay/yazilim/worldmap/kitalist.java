/*
 * Shows a screen listing six continents under a header image, with a banner ad along the bottom;
 * tapping a row stores the row's position as text in the static _k1 and starts kitamap. Android
 * lifecycle callbacks are forwarded into the BA event runtime. onCreate builds an empty layout,
 * WaitForLayout polls until it has a width, and afterFirstLayout then creates the activity BA,
 * runs the globals and raises activity_create and activity_resume. The static mostCurrent marks
 * the live instance, and callbacks and posted runnables check it so that a stale instance does
 * nothing.
 */
package akay.yazilim.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class kitalist
  extends Activity
  implements B4AActivity
{
  /**
   * Set in onCreate and onResume and cleared in onPause; posted runnables compare against it
   * before touching the activity.
   */
  public static kitalist mostCurrent;
  /**
   * Reset to false on each onCreate and set true by WaitForLayout, so afterFirstLayout runs once
   * per created instance.
   */
  static boolean afterFirstLayout;
  /**
   * Passed to activity_create as its first-time flag and cleared right after, so only the first
   * creation in the process sees true.
   */
  static boolean isFirst = true;
  BALayout layout;
  /**
   * Weak link to an instance that paused without finishing; a later onCreate finishes it if it is
   * a different object, and onDestroy clears it.
   */
  public static WeakReference<Activity> previousOne;
  public static final boolean fullScreen = true;
  public static final boolean includeTitle = false;
  public static BA processBA;
  BA activityBA;
  ActivityWrapper _activity;
  ArrayList<B4AMenuItem> menuItems;
  private static boolean processGlobalsRun = false;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // processBA is shared by all instances and built only once per process; on later creations the
    // leftover paused instance, if any, is finished instead.
    if (processBA == null)
    {
      processBA = new BA(getApplicationContext(), null, null, "akay.yazilim.worldmap", "akay.yazilim.worldmap.kitalist");
      processBA.loadHtSubs(getClass());
      BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null)
    {
      Activity activity = previousOne.get();
      if ((activity != null) && (activity != this)) {
        BA.LogInfo("Killing previous instance (kitalist).");
        activity.finish();
      }
    }
    // Stays paused until afterFirstLayout has raised activity_resume.
    this.processBA.setActivityPaused(true);
    this.processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
      // requestFeature must come before setContentView, or Android throws.
      getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // Drops the link to the old activity BA so nothing targets it until afterFirstLayout publishes
    // the new one.
    this.processBA.sharedProcessBA.activityBA = null;
    this.layout = new BALayout(this);
    setContentView(this.layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // wl is also handed to the helper; the 5 ms poll is posted here only when the helper returns
    // true.
    if (ServiceHelper.StarterHelper.startFromActivity(this.processBA, wl, false)) {
      BA.handler.postDelayed(wl, 5L);
    }
  }
  
  /**
   * Builds activityBA bound to the measured layout and publishes it weakly through
   * sharedProcessBA, then raises create and resume. Returns at once if another instance became
   * current while the layout was pending.
   */
  private void afterFirstLayout()
  {
    if (this != mostCurrent) {
      return;
    }
    this.activityBA = new BA(this, this.layout, processBA, "akay.yazilim.worldmap", "akay.yazilim.worldmap.kitalist");
    
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(this.activityBA);
    ViewWrapper.lastId = 0;
    this._activity = new ActivityWrapper(this.activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode an extra SHELL event (first creation only) and a CREATE event carrying the
    // runtime objects are raised first.
    if (BA.isShellModeRuntimeCheck(this.processBA))
    {
      if (isFirst) {
        processBA.raiseEvent2(null, true, "SHELL", false, new Object[0]);
      }
      this.processBA.raiseEvent2(null, true, "CREATE", true, new Object[] { "akay.yazilim.worldmap.kitalist", processBA, this.activityBA, this._activity, Common.Density, mostCurrent });
      
      this._activity.reinitializeForShell(this.activityBA, "activity");
    }
    // Process globals come first, then _globals, which creates the wrappers that _activity_create
    // dereferences; raising activity_create earlier would hit null fields.
    initializeProcessGlobals();
    initializeGlobals();
    
    BA.LogInfo("** Activity (kitalist) Create, isFirst = " + isFirst + " **");
    this.processBA.raiseEvent2(null, true, "activity_create", false, new Object[] { Boolean.valueOf(isFirst) });
    isFirst = false;
    // Re-checked after the create handler ran; if another instance is now current, this one is not
    // resumed.
    if (this != mostCurrent) {
      return;
    }
    this.processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (kitalist) Resume **");
    this.processBA.raiseEvent(null, "activity_resume", new Object[0]);
    // invalidateOptionsMenu is looked up by reflection so menu items added during create get
    // shown; a failure is only logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      try
      {
        Activity.class.getMethod("invalidateOptionsMenu", new Class[0]).invoke(this, (Object[])null);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Items are collected here and turned into real menu entries in onCreateOptionsMenu; the list is
   * created on first use.
   */
  public void addMenuItem(B4AMenuItem item)
  {
    if (this.menuItems == null) {
      this.menuItems = new ArrayList<B4AMenuItem>();
    }
    this.menuItems.add(item);
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    try
    {
      // The home button is enabled only when a handler for it exists; it is reached by reflection,
      // so a device without these methods ends in the caught exception.
      if (this.processBA.subExists("activity_actionbarhomeclick"))
      {
        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", new Class[] { Boolean.TYPE }).invoke(getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), new Object[] { Boolean.valueOf(true) });
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // A hook that returns true takes over the menu entirely.
    if (this.processBA.runHook("oncreateoptionsmenu", this, new Object[] { menu })) {
      return true;
    }
    // With no items the method returns false and Android shows no menu.
    if (this.menuItems == null) {
      return false;
    }
    for (B4AMenuItem bmi : this.menuItems)
    {
      MenuItem mi = menu.add(bmi.title);
      if (bmi.drawable != null) {
        mi.setIcon(bmi.drawable);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        try
        {
          if (bmi.addToBar)
          {
            // Items flagged addToBar are shown in the action bar when there is room.
            MenuItem.class.getMethod("setShowAsAction", new Class[] { Integer.TYPE }).invoke(mi, new Object[] { Integer.valueOf(MenuItem.SHOW_AS_ACTION_IF_ROOM) });
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      // The event name is lowercased with BA.cul and gets "_click" appended on click, so an item
      // named "Save" raises "save_click".
      mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // android.R.id.home is the action bar home button enabled in onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home)
    {
      this.processBA.raiseEvent(null, "activity_actionbarhomeclick", new Object[0]);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    super.onPrepareOptionsMenu(menu);
    this.processBA.runHook("onprepareoptionsmenu", this, new Object[] { menu });
    return true;
  }
  
  protected void onStart()
  {
    super.onStart();
    this.processBA.runHook("onstart", this, null);
  }
  
  protected void onStop()
  {
    super.onStop();
    this.processBA.runHook("onstop", this, null);
  }
  
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    // Raised only when a handler exists.
    if (this.processBA.subExists("activity_windowfocuschanged")) {
      this.processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, new Object[] { Boolean.valueOf(hasFocus) });
    }
  }
  
  private class B4AMenuItemsClickListener
    implements MenuItem.OnMenuItemClickListener
  {
    private final String eventName;
    
    public B4AMenuItemsClickListener(String eventName)
    {
      this.eventName = eventName;
    }
    
    public boolean onMenuItemClick(MenuItem item)
    {
      kitalist.this.processBA.raiseEventFromUI(item.getTitle(), this.eventName + "_click", new Object[0]);
      return true;
    }
  }
  
  public static Class<?> getObject()
  {
    return kitalist.class;
  }
  
  /**
   * Cached subExists results; null means not looked up yet.
   */
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (this.processBA.runHook("onkeydown", this, new Object[] { Integer.valueOf(keyCode), event })) {
      return true;
    }
    if (this.onKeySubExist == null) {
      this.onKeySubExist = Boolean.valueOf(this.processBA.subExists("activity_keypress"));
    }
    if (this.onKeySubExist.booleanValue()) {
      // Back on API 18 and later is consumed at once and the keypress event is posted to run after
      // onKeyDown returns; other keys run the event inline.
      if ((keyCode == KeyCodes.KEYCODE_BACK) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2))
      {
        HandleKeyDelayed hke = new HandleKeyDelayed();
        hke.keyCode = keyCode;
        BA.handler.post(hke);
        return true;
      }
      if (new HandleKeyDelayed().runDirectly(keyCode)) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    if (this.processBA.runHook("onkeyup", this, new Object[] { Integer.valueOf(keyCode), event })) {
      return true;
    }
    if (this.onKeyUpSubExist == null) {
      this.onKeyUpSubExist = Boolean.valueOf(this.processBA.subExists("activity_keyup"));
    }
    if (this.onKeyUpSubExist.booleanValue())
    {
      Boolean res = (Boolean)this.processBA.raiseEvent2(this._activity, false, "activity_keyup", false, new Object[] { Integer.valueOf(keyCode) });
      // A null result counts as consumed, so only an explicit false falls through to default
      // handling.
      if ((res == null) || (res.booleanValue())) {
        return true;
      }
    }
    return super.onKeyUp(keyCode, event);
  }
  
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    this.processBA.runHook("onnewintent", this, new Object[] { intent });
  }
  
  /**
   * Skips everything if creation never finished (_activity null) or another instance is current.
   * Otherwise it raises activity_pause with isFinishing as the user-closed flag, marks the process
   * paused, clears mostCurrent and keeps itself in previousOne only when not finishing.
   */
  public void onPause()
  {
    super.onPause();
    if (this._activity == null) {
      return;
    }
    if (this != mostCurrent) {
      return;
    }
    Msgbox.dismiss(true);
    BA.LogInfo("** Activity (kitalist) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null) {
      this.processBA.raiseEvent2(this._activity, true, "activity_pause", false, new Object[] { Boolean.valueOf(this.activityBA.activity.isFinishing()) });
    }
    this.processBA.setActivityPaused(true);
    mostCurrent = null;
    if (!this.activityBA.activity.isFinishing()) {
      previousOne = new WeakReference<Activity>(this);
    }
    Msgbox.isDismissing = false;
    this.processBA.runHook("onpause", this, null);
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    previousOne = null;
    this.processBA.runHook("ondestroy", this, null);
  }
  
  public void onResume()
  {
    super.onResume();
    // A first creation has no activityBA yet, so its resume is raised by afterFirstLayout; later
    // resumes go through a posted ResumeMessage.
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (this.activityBA != null)
    {
      BA.handler.post(new ResumeMessage(mostCurrent));
    }
    this.processBA.runHook("onresume", this, null);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The full result goes to processBA first; the hook receives only the two codes, not the data.
    this.processBA.onActivityResult(requestCode, resultCode, data);
    this.processBA.runHook("onactivityresult", this, new Object[] { Integer.valueOf(requestCode), Integer.valueOf(resultCode) });
  }
  
  private static void initializeGlobals()
  {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
  }
  
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // With permissions {CAMERA, RECORD_AUDIO} and grantResults {PERMISSION_GRANTED,
    // PERMISSION_DENIED}, the events are (CAMERA, true) and then (RECORD_AUDIO, false).
    for (int i = 0; i < permissions.length; i++)
    {
      // One event is raised for each permission, with the grant flag at the same index.
      processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] { permissions[i], Boolean.valueOf(grantResults[i] == PackageManager.PERMISSION_GRANTED) });
    }
  }
  
  public static void initializeProcessGlobals()
  {
    // Process globals are initialized by the main module.
    try
    {
      // The main class is found by package name plus ".main"; any reflection failure is rethrown
      // as a RuntimeException, which aborts afterFirstLayout.
      Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  public Common __c = null;
  public ImageViewWrapper _imageview1 = null;
  public AdViewWrapper _bannerad = null;
  public ListViewWrapper _listview1 = null;
  /**
   * Tapped row position as text; tapping Europe, row 2, stores "2". Empty until a row is tapped,
   * and reset by _process_globals.
   */
  public static String _k1 = "";
  public main _main = null;
  public info _info = null;
  public starter _starter = null;
  public mtharita _mtharita = null;
  public kitamap _kitamap = null;
  public httputils2service _httputils2service = null;
  
  /**
   * Back finishes this screen and starts main, returning true so runDirectly treats the key as
   * consumed; other keys return false and get default handling.
   */
  public static boolean _activity_keypress(int _keycode)
    throws Exception
  {
    if (_keycode == KeyCodes.KEYCODE_BACK)
    {
      mostCurrent._activity.Finish();
      Common.StartActivity(processBA, main.getObject());
      return true;
    }
    return false;
  }
  
  public static String _activity_create(boolean _firsttime)
    throws Exception
  {
    // The layout must load first; the lines below use _imageview1 and _listview1.
    mostCurrent._activity.LoadLayout("list", mostCurrent.activityBA);
    mostCurrent._imageview1.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "main1.jpg").getObject());
    // Rows are added in a fixed order, so positions 0 to 5 run from Africa to South America;
    // _listview1_itemclick stores that position.
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Africa "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Asia "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Europe "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("North America "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Oceania "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("South America "), BA.ObjectToCharSequence("World Map"), Common.LoadBitmap(Common.File.getDirAssets(), "dd.png").getObject());
    
    mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(14.0F);
    mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.White);
    mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize(12.0F);
    mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(Common.Colors.Gray);
    
    _setdivider(mostCurrent._listview1, Common.Colors.RGB(168, 103, 0), Common.DipToCurrent(1));
    
    // Initialize2 must run before the banner is added and LoadAd is called.
    mostCurrent._bannerad.Initialize2(mostCurrent.activityBA, "BannerAd", "ca-app-pub-0000000000000000/0000000000", mostCurrent._bannerad.SIZE_SMART_BANNER);
    
    // Banner height depends on screen size and orientation
    int bannerHeight = 0;
    // A screen under 6 inches gets 32 dip in landscape (100%x > 100%y) and 50 dip in portrait;
    // larger screens get 90 dip.
    if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 6.0D)
    {
      if (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) > Common.PerYToCurrent(100.0F, mostCurrent.activityBA)) {
        bannerHeight = Common.DipToCurrent(32);
      } else {
        bannerHeight = Common.DipToCurrent(50);
      }
    }
    else {
      bannerHeight = Common.DipToCurrent(90);
    }
    // Placed full width at the bottom: on a 1920 px tall portrait phone with density 3, 50 dip is
    // 150 px, so the banner starts at y = 1770.
    mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(), 
      Common.DipToCurrent(0), Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - bannerHeight, 
      Common.PerXToCurrent(100.0F, mostCurrent.activityBA), bannerHeight);
    
    mostCurrent._bannerad.LoadAd();
    
    return "";
  }
  
  public static String _activity_pause(boolean _userclosed)
    throws Exception
  {
    return "";
  }
  
  public static String _activity_resume()
    throws Exception
  {
    return "";
  }
  
  /**
   * Runs on each creation through the "globals" event, so every instance gets fresh wrappers.
   */
  public static String _globals()
    throws Exception
  {
    mostCurrent._imageview1 = new ImageViewWrapper();
    mostCurrent._bannerad = new AdViewWrapper();
    mostCurrent._listview1 = new ListViewWrapper();
    return "";
  }
  
  /**
   * Position 3 becomes "3" (North America) before kitamap starts; this screen is not finished.
   */
  public static String _listview1_itemclick(int _position, Object _value)
    throws Exception
  {
    _k1 = BA.NumberToString(_position);
    Common.StartActivity(processBA, kitamap.getObject());
    return "";
  }
  
  public static String _process_globals()
    throws Exception
  {
    _k1 = "";
    return "";
  }
  
  /**
   * Sets the ListView divider by reflection: a ColorDrawable of _color passes to setDivider, and
   * _h in pixels passes as a string that RunMethod2 converts to int for setDividerHeight.
   */
  public static String _setdivider(ListViewWrapper _list1, int _color, int _h)
    throws Exception
  {
    Reflection r = new Reflection();
    r.Target = _list1.getObject();
    ColorDrawable cd = new ColorDrawable();
    
    cd.Initialize(_color, 0);
    r.RunMethod4("setDivider", new Object[] { cd.getObject() }, new String[] { "android.graphics.drawable.Drawable" });
    r.RunMethod2("setDividerHeight", BA.NumberToString(_h), "java.lang.int");
    return "";
  }
  
  /**
   * Posted from onResume; raises activity_resume only if the instance it was built for is still
   * mostCurrent when it runs. The weak reference keeps it from holding a finished activity alive.
   */
  private static class ResumeMessage
    implements Runnable
  {
    private final WeakReference<Activity> activity;
    
    public ResumeMessage(Activity activity)
    {
      this.activity = new WeakReference<Activity>(activity);
    }
    
    public void run()
    {
      kitalist mc = kitalist.mostCurrent;
      if ((mc == null) || (mc != this.activity.get())) {
        return;
      }
      kitalist.processBA.setActivityPaused(false);
      BA.LogInfo("** Activity (kitalist) Resume **");
      if (mc != kitalist.mostCurrent) {
        return;
      }
      kitalist.processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
  }
  
  /**
   * runDirectly raises activity_keypress; null or true counts as consumed, and false on back
   * finishes the activity, so back always ends the screen unless the handler handled it.
   */
  private class HandleKeyDelayed
    implements Runnable
  {
    int keyCode;
    
    private HandleKeyDelayed() {}
    
    public void run()
    {
      runDirectly(this.keyCode);
    }
    
    public boolean runDirectly(int keyCode)
    {
      Boolean res = (Boolean)kitalist.this.processBA.raiseEvent2(kitalist.this._activity, false, "activity_keypress", false, new Object[] { Integer.valueOf(keyCode) });
      if ((res == null) || (res.booleanValue()))
      {
        return true; }
      if (keyCode == KeyCodes.KEYCODE_BACK)
      {
        kitalist.this.finish();
        return true;
      }
      return false;
    }
  }
  
  /**
   * Polls every 5 ms until the layout has a nonzero width, pins its layout params to the measured
   * size and calls afterFirstLayout once. It stops if that already happened or no instance is
   * current.
   */
  static class WaitForLayout
    implements Runnable
  {
    public void run()
    {
      if (kitalist.afterFirstLayout) {
        return;
      }
      if (kitalist.mostCurrent == null) {
        return;
      }
      if (kitalist.mostCurrent.layout.getWidth() == 0)
      {
        BA.handler.postDelayed(this, 5L);
        return;
      }
      kitalist.mostCurrent.layout.getLayoutParams().height = kitalist.mostCurrent.layout.getHeight();
      kitalist.mostCurrent.layout.getLayoutParams().width = kitalist.mostCurrent.layout.getWidth();
      kitalist.afterFirstLayout = true;
      kitalist.mostCurrent.afterFirstLayout();
    }
  }
}
