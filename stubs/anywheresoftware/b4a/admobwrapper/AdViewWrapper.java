package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob banner: a plain grey bar that shows where the ad goes. It asks no ad
 * server for anything.
 */
public class AdViewWrapper
  extends ViewWrapper<TextView>
{
  public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
  
  public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize)
  {
    // adUnitId and adSize are ignored here; AdMob's banner uses both.
    TextView bar = new TextView(ba.context);
    bar.setGravity(Gravity.CENTER);
    bar.setBackgroundColor(Color.DKGRAY);
    bar.setTextColor(Color.WHITE);
    innerInitialize(ba, eventName, bar);
  }
  
  /** Shows the placeholder in place of an ad. */
  public void LoadAd()
  {
    this.object.setText("Ad");
  }
}
