/*
 * Runs the app inside Robolectric and reports what it shows. main hands the command-line words to
 * the run test, which boots the app, carries out each command and prints the foreground activity's
 * view tree after each step. stack stands in for Android's task, with one ActivityController per
 * live activity. Every action goes through follow, which returns the activity then in front.
 */
package akay.yazilim.worldmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric from main, then the commands given as arguments:
 * "tap ID", "row N", "back", "shot FILE.png" (see README). The tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher
{
  /** The live activities, the foreground one last. */
  static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
  
  public static void main(String[] args)
  {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    // The arguments travel in a system property because JUnitCore creates the test class itself
    // and passes it nothing.
    System.setProperty("worldmap.commands", String.join(" ", args));
    // Runs run() below, prints its failures and exits: Robolectric leaves threads running.
    JUnitCore.main(Launcher.class.getName());
  }
  
  @Test
  public void run()
    throws Exception
  {
    print(boot());
    // With no arguments, the property is empty and split gives one empty word, which the isEmpty
    // check skips. For "tap button4 row 3 back", the loop prints "> tap button4", "> row 3" and ">
    // back", each followed by the resulting screen.
    String[] words = System.getProperty("worldmap.commands").split("\\s+");
    for (int i = 0; i < words.length; i++)
    {
      String command = words[i];
      if (command.equals("shot")) {
        shot(words[++i]);
      } else if (!command.isEmpty()) {
        System.out.println("> " + command + (command.equals("back") ? "" : " " + words[i + 1]));
        print(command.equals("tap") ? tap(words[++i]) : command.equals("row") ? row(Integer.parseInt(words[++i])) : back());
      }
    }
  }
  
  /** A new process: each module's statics as a fresh class loader leaves them, then main launched. */
  static Activity boot()
    throws Exception
  {
    for (Class<?> module : new Class<?>[] { main.class, kitalist.class, kitamap.class, mtharita.class, info.class, ServiceHelper.StarterHelper.class }) {
      for (Field f : module.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
        {
          f.setAccessible(true);
          // Booleans become false, except isFirst, which becomes true, matching the initial values
          // in the shown modules. Every other static becomes null, so each processBA is created
          // again and processGlobalsRun lets the process globals run again. Final fields are
          // skipped because Field.set throws on static finals.
          f.set(null, f.getType() == boolean.class ? f.getName().equals("isFirst") : null);
        }
      }
    }
    stack.clear();
    stack.add(Robolectric.buildActivity(main.class).setup());
    return follow();
  }
  
  /** Starts what was started and ends what finished, as Android would, until all is still. */
  static Activity follow()
    throws Exception
  {
    while (true)
    {
      // Runs the work the app has posted to the main thread that is due.
      shadowOf(Looper.getMainLooper()).idle();
      ActivityController<? extends Activity> top = stack.get(stack.size() - 1), done = null;
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null)
      {
        // Follows Android's order: the old top is paused, then the new activity is created and
        // resumed with the started intent, then the old one is stopped. The loop repeats in case
        // the new one starts another activity.
        top.pause();
        stack.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
        top.stop();
        continue;
      }
      for (ActivityController<? extends Activity> c : stack) {
        if (c.get().isFinishing()) {
          done = c;
        }
      }
      if (done == null) {
        return top.get();
      }
      // A finishing activity below the top, such as the main that a new main finished, has already
      // been stopped, so it is destroyed directly.
      if (done == top) {
        top.pause().stop();
      }
      stack.remove(done.destroy());
      if (stack.isEmpty()) {
        return null;
      }
      if (done == top) {
        stack.get(stack.size() - 1).restart().resume();
      }
    }
  }
  
  static Activity top()
  {
    return stack.get(stack.size() - 1).get();
  }
  
  static View view(String id)
  {
    return top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()));
  }
  
  static Activity tap(String id)
    throws Exception
  {
    view(id).performClick();
    return follow();
  }
  
  static Activity row(int n)
    throws Exception
  {
    ListView list = (ListView)view("listview1");
    // ListView has children only for its visible rows, so row n is child n minus the first visible
    // position. n is passed as both the position and the id.
    list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, n);
    return follow();
  }
  
  static Activity back()
    throws Exception
  {
    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    return follow();
  }
  
  static void shot(String file)
    throws Exception
  {
    View screen = top().getWindow().getDecorView();
    // Draws the whole window, decor included, at its current size. The class's NATIVE graphics
    // mode makes the drawing produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved " + file);
  }
  
  static void print(Activity activity)
  {
    System.out.println("== " + (activity == null ? "the app has closed" : activity.getClass().getSimpleName()));
    if (activity != null) {
      print(((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0), "");
    }
  }
  
  private static void print(View v, String indent)
  {
    // Resource ids are above 0xFFFF, so those views are printed by entry name; any other view is
    // printed by class name.
    String name = v.getId() > 0xFFFF ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    String text = v instanceof TextView ? " \"" + ((TextView)v).getText() + "\"" : v instanceof WebView ? " " + ((WebView)v).getUrl() : "";
    // Where the app placed the view: Robolectric gives a WebView no bounds of its own.
    BALayout.LayoutParams p = v.getLayoutParams() instanceof BALayout.LayoutParams ? (BALayout.LayoutParams)v.getLayoutParams() : new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
    System.out.println(indent + name + text + " [" + p.left + "," + p.top + " " + p.width + "x" + p.height + "]");
    for (int i = 0; (v instanceof ViewGroup) && !(v instanceof WebView) && i < ((ViewGroup)v).getChildCount(); i++) {
      print(((ViewGroup)v).getChildAt(i), indent + "  ");
    }
  }
}
