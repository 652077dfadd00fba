package anywheresoftware.b4a.agraham.reflection;

/** Calls a public method of Target by name, with parameter types given as class names. */
public class Reflection
{
  public Object Target;
  
  private static Class<?> type(String name)
    throws ClassNotFoundException
  {
    return "java.lang.int".equals(name) ? int.class : Class.forName(name);
  }
  
  /** Calls the method with one parameter, turning the string into the named type. */
  public Object RunMethod2(String method, String param, String paramType)
    throws Exception
  {
    Class<?> type = type(paramType);
    return this.Target.getClass().getMethod(method, type).invoke(this.Target, type == int.class ? Integer.valueOf(param) : param);
  }
  
  public Object RunMethod4(String method, Object[] params, String[] types)
    throws Exception
  {
    Class<?>[] classes = new Class<?>[types.length];
    for (int i = 0; i < types.length; i++) {
      classes[i] = type(types[i]);
    }
    return this.Target.getClass().getMethod(method, classes).invoke(this.Target, params);
  }
}
