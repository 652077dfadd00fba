package anywheresoftware.b4a;

/** Marks the app's activity modules. */
public interface B4AActivity {}
