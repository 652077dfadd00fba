package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Holds one view of a module; its events are named after the view. */
public class ViewWrapper<T extends View>
{
  /** The last id given to a view made in code; each new activity starts again from 0. */
  public static int lastId;
  protected T object;
  protected String eventName;
  
  public void innerInitialize(final BA ba, String eventName, T view)
  {
    this.object = view;
    this.eventName = eventName.toLowerCase(BA.cul);
    if (view.getId() == View.NO_ID) {
      view.setId(++lastId);
    }
    if (ba.subExists(this.eventName + "_click")) {
      view.setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
    }
  }
  
  public T getObject()
  {
    return this.object;
  }
  
  private BALayout.LayoutParams params()
  {
    return (BALayout.LayoutParams)this.object.getLayoutParams();
  }
  
  public void setLeft(int left)
  {
    params().left = left;
    this.object.requestLayout();
  }
  
  public void setTop(int top)
  {
    params().top = top;
    this.object.requestLayout();
  }
  
  public int getWidth()
  {
    return params().width;
  }
  
  public void setWidth(int width)
  {
    params().width = width;
    this.object.requestLayout();
  }
  
  public int getHeight()
  {
    return params().height;
  }
  
  public void setHeight(int height)
  {
    params().height = height;
    this.object.requestLayout();
  }
}
