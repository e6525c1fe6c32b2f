package net.talvezo.sw2.framework.b.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.a.j;

import net.talvezo.sw2.framework.EventQueue;
import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.sw2.framework.b.a.LayoutBuilder;

/**
 * k() runs loadData, then d(3), then initScreen, so layout-building code can rely on loaded data.
 */
public abstract class LayoutScreen extends EventScreen {
    private j view;
    private final LayoutBuilder layoutBuilder;
    private final EventQueue viewSource;
    
    public LayoutScreen(Context context, String hostAppPackageName, ManagedControl topLevelContainer, Intent data) { 
        super(context, hostAppPackageName, topLevelContainer, data);
        
        this.viewSource = new EventQueue(this.context);
        this.layoutBuilder = new LayoutBuilder(this.context);
    }

    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(getLayoutId(), null);
        // a(layout) may return null; then bindView is skipped and view stays null.
        view = a(layout);
        
        if (view != null)
            bindView(view);
    }
    
    public abstract void bindView(j view);
    
    @Override
    public boolean handleBack() {
        // Pending events are cleared before buildEvents, so it sees only what it adds now.
        viewSource.clearPending();
        Bundle[] events = buildEvents(viewSource);            
        if (events != null)
            a(events);
        
        // Always returns false, even after sending events.
        return false;
    }

    protected void initScreen() {
        inflateView();
        
        // inflateView must run first so bindView sees the view before the layout bundles go out.
        a(getLayoutId(), buildLayout(layoutBuilder));
        
        initViews();
    }
    
    @Override
    public void a(int type, int value) {
    }

    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.a.c swipe) {
        super.a(swipe);
    }

    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.a.c swipeEvent, int xA, int xB) {
    }
    
    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.a.d event) {
        super.a(event);
        
        // -1: the event has no target view
        if (event.b() == -1)
            return;

        // Action 0 goes to view.a and 1 to view.b; other actions are ignored. A null view would
        // throw here.
        switch (event.a()) {
        case 0:
            view.a(event.b());
            break;
        case 1:
            view.b(event.b());
            break;
        }
    }
    
    protected abstract Bundle[] buildLayout(LayoutBuilder layoutBuilder);
    
    protected abstract Bundle[] buildEvents(EventQueue viewSource);
    
    @Override
    public void c(int visibility) {
    }
    
    @Override
    public void k() {
        super.k();
        loadData();
        // Runs before initScreen, so it precedes the first layout sent.
        d(3);
        initScreen();
    }
    
    @Override
    public void j() {
        super.j();
        // Called after super.j(), so bindData runs once the superclass has handled the callback.
        bindData();
    }

    @Override
    public Context getContext() {
        return context;
    }
    
    public abstract int getLayoutId();
    
    public abstract void initViews();
    
    public abstract void bindData();
    
    public abstract void loadData();
}
