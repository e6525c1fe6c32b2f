/*
 * A control that registers ScreenCastAppDelegate as its control class and initializes
 * SettingsHolder from its context when it is constructed.
 */
package net.talvezo.sw2.framework.a;

import android.content.Context;

import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.sw2.sensor.ScreenCastAppDelegate;
import net.talvezo.sw2.sensor.SettingsHolder;

public class ScreenPlugin extends ManagedControl
{
  
  public ScreenPlugin(Context hostContext, String hostAppPackageName)
  {
    super(hostContext, hostAppPackageName);
    // Uses the inherited context field, so it runs only after the super constructor.
    SettingsHolder.init(context);
  }
  
  
  @Override
  public Class getControlClass()
  {
    return ScreenCastAppDelegate.class;
  }

}
