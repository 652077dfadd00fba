package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** A list of rows, each an icon beside two lines of text styled by getTwoLinesAndBitmap(). */
public class ListViewWrapper
  extends ViewWrapper<ListView>
{
  private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
  private ArrayAdapter<Object[]> rows;
  
  /** The style of every two-lines-and-bitmap row, read again each time a row is drawn. */
  public static class TwoLinesAndBitmapLayout
  {
    /**
     * This stub offers only the two labels, and only their text size and colour reach the rows,
     * unlike B4A, whose layout also has an ImageView, an item height and a background.
     */
    public final LabelWrapper Label = new LabelWrapper();
    public final LabelWrapper SecondLabel = new LabelWrapper();
  }
  
  private static TextView line(Context context, Object text, LabelWrapper style)
  {
    TextView line = new TextView(context);
    line.setText((CharSequence)text);
    line.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.object.getTextSize());
    line.setTextColor(style.object.getTextColors());
    return line;
  }
  
  public void innerInitialize(final BA ba, String eventName, final ListView view)
  {
    super.innerInitialize(ba, eventName, view);
    this.twoLinesAndBitmap.Label.object = new TextView(ba.context);
    this.twoLinesAndBitmap.SecondLabel.object = new TextView(ba.context);
    this.rows = new ArrayAdapter<Object[]>(ba.context, 0)
    {
      public View getView(int position, View convertView, ViewGroup parent)
      {
        Object[] row = getItem(position);
        LinearLayout item = new LinearLayout(ba.context);
        item.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(ba.context);
        icon.setImageBitmap((Bitmap)row[2]);
        item.addView(icon, Common.DipToCurrent(50), Common.DipToCurrent(50));
        LinearLayout lines = new LinearLayout(ba.context);
        lines.setOrientation(LinearLayout.VERTICAL);
        lines.addView(line(ba.context, row[0], ListViewWrapper.this.twoLinesAndBitmap.Label));
        lines.addView(line(ba.context, row[1], ListViewWrapper.this.twoLinesAndBitmap.SecondLabel));
        item.addView(lines);
        return item;
      }
    };
    view.setAdapter(this.rows);
    view.setOnItemClickListener((parent, item, position, id) -> ba.raiseEvent(view, this.eventName + "_itemclick", position, this.rows.getItem(position)[0]));
  }
  
  public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap)
  {
    this.rows.add(new Object[] { text1, text2, bitmap });
  }
  
  public TwoLinesAndBitmapLayout getTwoLinesAndBitmap()
  {
    return this.twoLinesAndBitmap;
  }
}
