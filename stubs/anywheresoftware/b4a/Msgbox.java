package anywheresoftware.b4a;

/** Message boxes: the app shows none, so there is none to dismiss. */
public class Msgbox
{
  public static boolean isDismissing;
  
  public static void dismiss(boolean force) {}
}
