package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper
  extends ViewWrapper<TextView>
{
  public void setText(CharSequence text)
  {
    this.object.setText(text);
  }
  
  public void setTextSize(float size)
  {
    this.object.setTextSize(size);
  }
  
  public void setTextColor(int color)
  {
    this.object.setTextColor(color);
  }
}
