package akay.yazilim.worldmap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The starter service: started once per process before the first activity; it has no work. */
public class starter
  extends Service
{
  /**
   * Returning null means the service can only be started, not bound.
   */
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
