/*
 * Robolectric tests that drive the app through Launcher's static helpers. boot resets the app's
 * statics and launches main. tap, row and back act on the foreground activity and return whichever
 * activity is in front afterwards. view finds a view of that activity by its resource id name. The
 * tests check the layouts, the navigation between the five activities, the sizes that depend on
 * the screen, and that events are dropped while an activity is paused.
 */
package akay.yazilim.worldmap;

import static akay.yazilim.worldmap.Launcher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
  static String text(String id)
  {
    return ((TextView)view(id)).getText().toString();
  }
  
  /** The map that a web view shows, checked to be in the assets. */
  static String map(Activity a)
    throws Exception
  {
    WebView web = (WebView)view("webview1");
    assertTrue(web.getSettings().getBuiltInZoomControls());
    a.getAssets().open(web.getUrl().substring(22)).close();
    return web.getUrl();
  }
  
  @Test
  public void mainOpensPlacedByItsDesignerScript()
    throws Exception
  {
    assertTrue(boot() instanceof main);
    assertEquals("World Map", text("button3"));
    assertEquals("Button1", text("button1"));
    BALayout.LayoutParams button3 = (BALayout.LayoutParams)view("button3").getLayoutParams();
    assertEquals(16, button3.left);
    assertEquals(131, button3.top);
    assertNotNull(((ImageView)view("imageview2")).getDrawable());
    assertEquals("akay.yazilim.worldmap.starter", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
  }
  
  @Test
  public void continentsListsSixStyledRowsOverABottomBanner()
    throws Exception
  {
    boot();
    assertTrue(tap("button4") instanceof kitalist);
    ListView list = (ListView)view("listview1");
    assertEquals(6, list.getCount());
    // Row 5 is the last continent, and child 1 of its view is the group that holds the two text
    // views.
    ViewGroup row = (ViewGroup)((ViewGroup)list.getAdapter().getView(5, null, list)).getChildAt(1);
    TextView first = (TextView)row.getChildAt(0), second = (TextView)row.getChildAt(1);
    assertEquals("South America ", first.getText().toString());
    assertEquals(14.0F, first.getTextSize(), 0.0F);
    assertEquals(Color.WHITE, first.getCurrentTextColor());
    assertEquals("World Map", second.getText().toString());
    assertEquals(12.0F, second.getTextSize(), 0.0F);
    assertEquals(Color.rgb(168, 103, 0), ((GradientDrawable)list.getDivider()).getColor().getDefaultColor());
    assertEquals(1, list.getDividerHeight());
    assertNotNull(((ImageView)view("imageview1")).getDrawable());
    assertBanner(50);
  }
  
  static void assertBanner(int height)
  {
    ViewGroup layout = (ViewGroup)view("listview1").getParent();
    BALayout.LayoutParams banner = (BALayout.LayoutParams)layout.getChildAt(2).getLayoutParams();
    assertEquals(height, banner.height);
    // The banner is the layout's third child and sits at the bottom: its top is the layout height
    // minus its own height.
    assertEquals(layout.getHeight() - height, banner.top);
  }
  
  @Test
  @Config(qualifiers="w470dp-h320dp-land-xhdpi")
  public void bannerIs32DipOnASmallLandscapeScreen()
    throws Exception
  {
    boot();
    tap("button4");
    // xhdpi has a density of 2, so 64 pixels are 32 dip. The default screen used by the other
    // tests gets 50.
    assertBanner(64);
  }
  
  @Test
  @Config(qualifiers="w800dp-h1280dp-xhdpi")
  public void bannerIs90DipFromSixInchesAndTextScalesToTheScreen()
    throws Exception
  {
    Activity main = boot();
    // LS_main and LS_info each scale once, by 1 + 0.3 * ((1600 + 2560) / (2 * 750) - 1).
    float scale = 1.0F + 0.3F * (4160.0F / 1500.0F - 1.0F);
    // text is the default size of a plain Button, which the scripts scale. 4160 / 1500 is about
    // 2.773, so scale is about 1.532.
    float text = new Button(main).getTextSize();
    assertEquals(text * scale, ((TextView)view("button3")).getTextSize(), 0.01F);
    tap("button5");
    assertEquals(text * scale, ((TextView)view("button5")).getTextSize(), 0.01F);
    back();
    tap("button4");
    // 180 pixels at density 2 are 90 dip.
    assertBanner(180);
  }
  
  @Test
  public void rowOpensThatContinentsMap()
    throws Exception
  {
    boot();
    tap("button4");
    Activity map = row(3);
    // Tapping row 3 stores "3" in kitalist._k1, which kitamap turns into kita3.png.
    assertEquals("3", kitalist._k1);
    assertTrue(map instanceof kitamap);
    assertEquals("file:///android_asset/kita3.png", map(map));
  }
  
  @Test
  public void backOnListFinishesItAndLeavesOneMain()
    throws Exception
  {
    Activity first = boot();
    tap("button4");
    Activity main = back();
    assertTrue(main instanceof main);
    // Back from the list brings a new main. That main's onCreate finishes the first one through
    // previousOne, which leaves one activity on the stack.
    assertNotSame(first, main);
    assertTrue(first.isFinishing());
    assertEquals(1, stack.size());
  }
  
  @Test
  public void worldMapButtonShowsTheWorldMap()
    throws Exception
  {
    boot();
    Activity map = tap("button3");
    assertTrue(map instanceof mtharita);
    assertEquals("file:///android_asset/dunya.png", map(map));
  }
  
  @Test
  public void infoShowsItsTextAndButtonsAndBackCloses()
    throws Exception
  {
    boot();
    assertTrue(tap("button5") instanceof info);
    assertTrue(text("label1").contains("six continents"));
    assertEquals("Button4", text("button4"));
    assertNotNull(((ImageView)view("imageview1")).getDrawable());
    assertTrue(back() instanceof main);
  }
  
  @Test
  public void rowTapIsDroppedWhileThePausedListResumes()
    throws Exception
  {
    boot();
    tap("button4");
    stack.get(1).pause();
    // With the list paused, the row click is dropped: the list stays in front and _k1 is still
    // empty.
    assertTrue(row(1) instanceof kitalist);
    assertEquals("", kitalist._k1);
    stack.get(1).resume();
    follow();
    assertTrue(row(1) instanceof kitamap);
    assertEquals("1", kitalist._k1);
  }
  
  @Test
  public void recreatedListGetsActivityCreateWithFalse()
    throws Exception
  {
    boot();
    tap("button4");
    // recreate replaces the list with a new instance of the same class while the process statics
    // stay in place, so only the first instance of the process sees isFirst true.
    stack.get(1).recreate();
    // Advancing 50 ms lets the new instance's 5 ms layout polls run.
    shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("** Activity (kitalist) Create, isFirst = false **")));
    assertEquals(6, ((ListView)view("listview1")).getCount());
  }
}
