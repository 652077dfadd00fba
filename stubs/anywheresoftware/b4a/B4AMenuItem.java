package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item that a module adds in code. */
public class B4AMenuItem
{
  public CharSequence title;
  public Drawable drawable;
  public boolean addToBar;
  public String eventName;
}
