/*
 * Runs a stack of watch screens on top of ForwardingControl's lifecycle forwarding. At
 * construction, the subclass's getControlClass() is instantiated by reflection as the first
 * current screen. List, click and refresh callbacks go to that screen. Key releases of codes 8 and
 * 7 become finishControl(), which calls the screen's handleBack(), and goBack(). goBack pops the
 * stack, copies the outgoing screen's results into the previous screen's intent and swaps it in
 * through setControl, or asks the host to stop once nothing is left.
 */
package net.talvezo.sw2.framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Stack;

import net.talvezo.sw2.framework.a.IntentKeys;
import net.talvezo.sw2.framework.b.b.EventScreen;
import net.talvezo.sw2.wface.model_a07.R;

public abstract class ManagedControl extends ForwardingControl {

    private Stack<EventScreen> controlStack = new Stack<EventScreen>();

    /**
     * Pixel sizes come from dimension resources, so ExtensionRegistration's size check follows
     * whatever those resources define.
     */
    public static int getControlWidth(Context context) {
        return context.getResources().getDimensionPixelSize(
                R.dimen.smart_watch_2_control_width);
    }

    public static int getControlHeight(Context context) {
        return context.getResources().getDimensionPixelSize(
                R.dimen.smart_watch_2_control_height);
    }

    /**
     * The class needs a public (Context, String, ManagedControl, Intent) constructor whose result
     * is an IntentControl, or construction leaves the control null.
     */
    public abstract Class getControlClass();

    public ManagedControl(Context context, String hostAppPackageName) {
        super(context, hostAppPackageName);

        // This call runs in ManagedControl's constructor, before subclass field initializers, so
        // getControlClass() must not rely on subclass instance state.
        this.control = instantiateControl(getControlClass());
    }

    public EventScreen instantiateControl(Class cls) {
        try {
            // getConstructor finds only public constructors with exactly these parameter types; if
            // there is none, NoSuchMethodException is thrown and the method returns null.
            Constructor<?> constructor = cls.getConstructor(Context.class, String.class, ManagedControl.class, Intent.class);
            if(constructor != null) {
                // Each screen gets a new explicit intent naming its own class, and popControl
                // later reads the class name and result extras from it.
                Object result = constructor.newInstance(context, hostAppPackageName, this, new Intent(context, cls));
                if(!(result instanceof IntentControl)) {
                    Log.w(Sw2ExtensionService.TAG, "Created object not an IntentControl");
                    return null;

                } else {
                    return (EventScreen) result;
                }
            }
        }catch(SecurityException e) {
            // Every reflection failure is logged and falls through to null, so callers must cope
            // with a null screen.
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        } catch (NoSuchMethodException e) {
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        } catch (IllegalArgumentException e) {
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        } catch (InstantiationException e) {
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        } catch (IllegalAccessException e) {
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        } catch (InvocationTargetException e) {
            Log.w(Sw2ExtensionService.TAG, "ControlManager: Failed in creating control", e);
        }
        return null;
    }


    @Override
    public void onRequestListItem(int layoutReference, int listCount) {
        if(control != null) {
            control.onRequestListItem(layoutReference, listCount);
        }
    }

    @Override
    public void onKey(int action, int keyCode, long timeStamp) {
        // A release (action 1) of key 8 or 7 is consumed here and never reaches the control.
        if(action == 1 && keyCode == 8) {
            finishControl();
        } else if(action == 1 && keyCode == 7) {
            goBack();
        } else if(control != null) {
            // Presses and other keys reach the current screen through ForwardingControl.
            super.onKey(action, keyCode, timeStamp);
        }
    }

    @Override
    public void onListItemSelected(com.sonyericsson.extras.liveware.extension.util.control.ControlListItem listItem) {
        if(control != null) {
            control.onListItemSelected(listItem);
        }
    }

    @Override
    public void onListItemClick(com.sonyericsson.extras.liveware.extension.util.control.ControlListItem listItem, int layoutRefId, int listItemPosition) {
        if(control != null) {
            control.onListItemClick(listItem, layoutRefId, listItemPosition);
        }
    }

    @Override
    public void onObjectClick(com.sonyericsson.extras.liveware.extension.util.control.ControlObjectClickEvent objectClick) {
        if(control != null) {
            control.onObjectClick(objectClick);
        }
    }

    /**
     * A locked screen stays unless forceUnlock is set. Otherwise the previous screen is popped and
     * its intent receives the outgoing screen's class name, file path, result command and result
     * value before it becomes current. With an empty stack, stopRequest() is called instead. Any
     * exception is printed and swallowed.
     */
    public void popControl(boolean forceUnlock) {
        if(control != null) {
            try {
                boolean isLocked = control.isLocked();
                if(forceUnlock) {
                    isLocked = false;
                }
                Intent oldIntent = control.getIntent();
                // The component is present because instantiateControl builds each intent with an
                // explicit class.
                String className = oldIntent.getComponent().getClassName();
                String path = oldIntent.getStringExtra(IntentKeys.filePath);
                if(!isLocked) {
                    if(!controlStack.isEmpty()) {
                        EventScreen prev = controlStack.pop();
                        prev.getIntent().putExtra(IntentKeys.prevScreenClassName,className);
                        prev.getIntent().putExtra(IntentKeys.prevScreenSelectedPath,path);
                        prev.getIntent().putExtra(IntentKeys.screenCmd,oldIntent.getStringExtra(IntentKeys.screenResultCmd));
                        prev.getIntent().putExtra(IntentKeys.screenCmdValue,oldIntent.getStringExtra(IntentKeys.screenResultCmdValue));

                        // setControl winds the outgoing screen down to destroyed and brings prev
                        // up to the same started or resumed state.
                        setControl(prev);
                    } else {
                        // With no earlier screen left, the whole control is asked to stop.
                        stopRequest();
                    }

                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListRefreshRequest(int layoutReference) {
        if(control != null) {
            control.onListRefreshRequest(layoutReference);
        }
    }

    public void finishControl() {
        if(control != null) {
            // The current screen decides what back means.
            control.handleBack();
        }
    }

    public void goBack() {
        // Back never overrides a lock; only popControl(true) does.
        popControl(false);
    }

}
