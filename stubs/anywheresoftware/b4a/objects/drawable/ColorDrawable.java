package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** A plain colour with rounded corners. */
public class ColorDrawable
{
  private final GradientDrawable drawable = new GradientDrawable();
  
  public void Initialize(int color, int cornerRadius)
  {
    this.drawable.setColor(color);
    this.drawable.setCornerRadius(cornerRadius);
  }
  
  public Drawable getObject()
  {
    return this.drawable;
  }
}
