package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

/** The B4A keywords that the app's modules call. */
public class Common
{
  public static float Density = 1.0F;
  
  public static class File
  {
    public static String getDirAssets()
    {
      return "AssetsDir";
    }
  }
  
  public static class Colors
  {
    public static final int White = 0xFFFFFFFF;
    public static final int Gray = 0xFF888888;
    
    public static int RGB(int r, int g, int b)
    {
      return 0xFF000000 | r << 16 | g << 8 | b;
    }
  }
  
  public static class BitmapWrapper
  {
    private final Bitmap bitmap;
    
    BitmapWrapper(Bitmap bitmap)
    {
      this.bitmap = bitmap;
    }
    
    public Bitmap getObject()
    {
      return this.bitmap;
    }
  }
  
  public static class LayoutValues
  {
    private final DisplayMetrics metrics;
    
    LayoutValues(DisplayMetrics metrics)
    {
      this.metrics = metrics;
    }
    
    /** The screen's diagonal in inches, taking 160 dots to the inch at density 1. */
    public double getApproximateScreenSize()
    {
      return Math.hypot(this.metrics.widthPixels, this.metrics.heightPixels) / (160.0D * this.metrics.density);
    }
  }
  
  /** Starts the activity class from the activity that the process BA currently shows. */
  public static void StartActivity(BA mine, Class<?> activity)
  {
    BA current = mine.sharedProcessBA.activityBA.get();
    current.activity.startActivity(new Intent(current.activity, activity));
  }
  
  /** The app's bitmaps all come from File.getDirAssets(), the apk's assets. */
  public static BitmapWrapper LoadBitmap(String dir, String fileName)
    throws IOException
  {
    // The dir argument is ignored here and the file is always opened from the apk's assets, unlike
    // B4A, which loads the bitmap from the folder it is given.
    try (InputStream in = BA.applicationContext.getAssets().open(fileName))
    {
      return new BitmapWrapper(BitmapFactory.decodeStream(in));
    }
  }
  
  public static int DipToCurrent(int length)
  {
    return (int)(Density * length);
  }
  
  public static int PerXToCurrent(float percent, BA ba)
  {
    return (int)(ba.layout.getWidth() * percent / 100.0F);
  }
  
  public static int PerYToCurrent(float percent, BA ba)
  {
    return (int)(ba.layout.getHeight() * percent / 100.0F);
  }
  
  public static LayoutValues GetDeviceLayoutValues(BA ba)
  {
    return new LayoutValues(ba.context.getResources().getDisplayMetrics());
  }
}
