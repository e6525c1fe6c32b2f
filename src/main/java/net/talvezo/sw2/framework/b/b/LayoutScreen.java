/*
 * Base screen that renders an Android XML layout on the host. On each resume, initScreen inflates
 * getLayoutId() locally and hands the parsed ControlViewGroup to bindView. It then sends
 * buildLayout's bundles to the host with showLayout and calls initViews. Host object clicks that
 * have a target are routed to that view group by click type. A back press builds menu bundles from
 * the event queue. Pause calls bindData.
 */
package net.talvezo.sw2.framework.b.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.control.ControlViewGroup;

import net.talvezo.sw2.framework.EventQueue;
import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.sw2.framework.b.a.LayoutBuilder;

/**
 * onResume() runs loadData, then setScreenState(3), then initScreen, so layout-building code can
 * rely on loaded data.
 */
public abstract class LayoutScreen extends EventScreen {
    /**
     * Assigned only in inflateView, so it stays null before the first resume or whenever
     * parseLayout returns null.
     */
    private ControlViewGroup view;
    /**
     * Built once, so every initScreen passes the same builder to buildLayout, and items added on
     * earlier resumes stay in its list.
     */
    private final LayoutBuilder layoutBuilder;
    private final EventQueue eventQueue;
    
    public LayoutScreen(Context context, String hostAppPackageName, ManagedControl topLevelContainer, Intent data) { 
        super(context, hostAppPackageName, topLevelContainer, data);
        
        this.eventQueue = new EventQueue(this.context);
        this.layoutBuilder = new LayoutBuilder(this.context);
    }

    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is not attached to any window hierarchy.
        View layout = inflater.inflate(getLayoutId(), null);
        // parseLayout(layout) may return null; then bindView is skipped and view stays null.
        view = parseLayout(layout);
        
        if (view != null)
            bindView(view);
    }
    
    public abstract void bindView(ControlViewGroup view);
    
    @Override
    public boolean handleBack() {
        // Clearing pending events happens before buildEvents, which then fills the queue; a null
        // result shows no menu.
        eventQueue.clearPending();
        Bundle[] events = buildEvents(eventQueue);            
        if (events != null)
            showMenu(events);
        
        // Returns false whether or not a menu was shown.
        return false;
    }

    protected void initScreen() {
        inflateView();
        
        // The same layout id used for local inflation is sent to the host together with the
        // builder's bundles.
        showLayout(getLayoutId(), buildLayout(layoutBuilder));
        
        // Runs last, after view is set and the layout has been sent.
        initViews();
    }
    
    @Override
    public void onRequestListItem(int layoutReference, int listCount) {
    }

    @Override
    public void onListItemSelected(com.sonyericsson.extras.liveware.extension.util.control.ControlListItem listItem) {
        super.onListItemSelected(listItem);
    }

    @Override
    public void onListItemClick(com.sonyericsson.extras.liveware.extension.util.control.ControlListItem listItem, int layoutReference, int position) {
    }
    
    @Override
    public void onObjectClick(com.sonyericsson.extras.liveware.extension.util.control.ControlObjectClickEvent event) {
        super.onObjectClick(event);
        
        // -1: the event has no target view
        if (event.getLayoutReference() == -1)
            return;

        // Action 0 goes to view.onClick and 1 to view.onLongClick; other actions are ignored. A null
        // view would throw here.
        switch (event.getClickType()) {
        case 0:
            view.onClick(event.getLayoutReference());
            break;
        case 1:
            view.onLongClick(event.getLayoutReference());
            break;
        }
    }
    
    protected abstract Bundle[] buildLayout(LayoutBuilder layoutBuilder);
    
    protected abstract Bundle[] buildEvents(EventQueue eventQueue);
    
    @Override
    public void onListRefreshRequest(int layoutReference) {
    }
    
    @Override
    public void onResume() {
        super.onResume();
        loadData();
        setScreenState(3);
        initScreen();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Called after super.onPause(), so bindData runs once the superclass has handled the
        // callback.
        bindData();
    }

    @Override
    public Context getContext() {
        // Returns the inherited context field, which inflateView uses to get the LayoutInflater.
        return context;
    }
    
    public abstract int getLayoutId();
    
    public abstract void initViews();
    
    public abstract void bindData();
    
    public abstract void loadData();
}
