package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Loads a layout: res/layout/NAME.xml gives the views, in file order, and
 * designerscripts.LS_NAME places them.
 */
public class LayoutBuilder
{
  private static double scaleRate;
  private static int width;
  private static int height;
  
  public static class ViewWrapperAndAnchor
  {
    public final ViewWrapper<View> vw;
    
    ViewWrapperAndAnchor(ViewWrapper<View> vw)
    {
      this.vw = vw;
    }
  }
  
  @SuppressWarnings("unchecked")
  public static void loadLayout(String name, BA ba)
    throws Exception
  {
    Context context = ba.context;
    ViewGroup file = (ViewGroup)LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), null);
    LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
    while (file.getChildCount() > 0)
    {
      View view = file.getChildAt(0);
      file.removeViewAt(0);
      ba.layout.addView(view, new BALayout.LayoutParams(0, 0, view.getLayoutParams().width, view.getLayoutParams().height));
      String id = context.getResources().getResourceEntryName(view.getId());
      ViewWrapper<View> vw;
      try
      {
        vw = (ViewWrapper<View>)ba.activity.getClass().getField("_" + id).get(ba.activity);
      }
      catch (NoSuchFieldException e)
      {
        vw = new ViewWrapper<View>();
      }
      vw.innerInitialize(ba, id, view);
      views.put(id, new ViewWrapperAndAnchor(vw));
    }
    width = ba.layout.getWidth();
    height = ba.layout.getHeight();
    Class.forName(context.getPackageName() + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
  }
  
  public static void setScaleRate(double rate)
  {
    scaleRate = rate;
  }
  
  /** Scales each view's size and text to the screen, against a 750 dip sum of width and height. */
  public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views)
  {
    double scale = 1.0D + scaleRate * ((width + height) / (Common.Density * 750.0D) - 1.0D);
    // Only width, height and text size are scaled in this stub, while left and top stay as they
    // were, unlike B4A's AutoScaleAll, which scales each view's position as well.
    for (ViewWrapperAndAnchor v : views.values())
    {
      v.vw.setWidth((int)(v.vw.getWidth() * scale));
      v.vw.setHeight((int)(v.vw.getHeight() * scale));
      if (v.vw.getObject() instanceof TextView)
      {
        TextView text = (TextView)v.vw.getObject();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(text.getTextSize() * scale));
      }
    }
  }
}
