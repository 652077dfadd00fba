package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper
  extends ViewWrapper<WebView>
{
  public void LoadUrl(String url)
  {
    this.object.loadUrl(url);
  }
  
  public void setZoomEnabled(boolean enabled)
  {
    this.object.getSettings().setBuiltInZoomControls(enabled);
  }
}
