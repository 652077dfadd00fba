package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A module's activity: its layout's views and the activity itself. */
public class ActivityWrapper
{
  private final BA ba;
  
  public ActivityWrapper(BA ba, String eventName)
  {
    this.ba = ba;
  }
  
  public void LoadLayout(String layoutFile, BA ba)
    throws Exception
  {
    LayoutBuilder.loadLayout(layoutFile, ba);
  }
  
  public void AddView(View view, int left, int top, int width, int height)
  {
    this.ba.layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
  }
  
  public void Finish()
  {
    this.ba.activity.finish();
  }
  
  /** Stand-in for the B4A debugger's shell mode, which is never on. */
  public void reinitializeForShell(BA ba, String eventName) {}
}
